/*
 * Builds password-change and forgot-password requests and sends them through an authorized client
 * made by its own private helper from the saved token. Each response is logged and then passed to
 * the listener, while failures go straight through.
 */
package io.rentenix.spirohome.data.server;

import io.rentenix.spirohome.analytics.Logger;
import io.rentenix.spirohome.data.pref.SharedPref;
import io.rentenix.spirohome.models.serviceModels.BaseResponse;
import io.rentenix.spirohome.models.serviceModels.password.ChangePasswordRequest;
import io.rentenix.spirohome.models.serviceModels.password.ForgotPasswordRequest;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PasswordService {

    /**
     * Builds a new authorized client from ApiClient for the given token on every call.
     */
    private static ApiInterface getApiServiceAuthorize(String token) {
        return ApiClient.getAuthorizeClient(token).create(ApiInterface.class);
    }


    public static void changePassword(String password, String newPassword, final RequestListener<BaseResponse> listener) {
        // The patient id comes from the patient stored in SharedPref, so a patient must already be
        // saved before this runs.
        final ChangePasswordRequest reset = new ChangePasswordRequest(SharedPref.getSharedInstance().getPatient().get_id(), password, newPassword);
        ApiInterface apiInterface = getApiServiceAuthorize(SharedPref.getSharedInstance().getToken());
        Call<BaseResponse> call = apiInterface.changePassword(reset);
        call.enqueue(new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                // Both password fields are blanked before logging, so the request object handed to
                // Logger carries no passwords; by this point the call has completed, so the real
                // request was sent with the values intact.
                reset.setPassword("");
                reset.setNewPassword("");
                Logger.logApiError(response, call.request().url(), reset);
                listener.onResponse(call, response);
            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {
                listener.onFailure(call, t);
            }
        });
    }

    public static void forgotPassword(String email, final RequestListener<BaseResponse> listener) {
        final ForgotPasswordRequest reset = new ForgotPasswordRequest(email);
        // The same authorized client is used as in changePassword, with whatever token SharedPref
        // currently holds.
        ApiInterface apiInterface = getApiServiceAuthorize(SharedPref.getSharedInstance().getToken());
        Call<BaseResponse> call = apiInterface.forgotPassword(reset);
        call.enqueue(new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                Logger.logApiError(response, call.request().url(), reset);
                listener.onResponse(call, response);
            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {
                listener.onFailure(call, t);
            }
        });
    }
}
