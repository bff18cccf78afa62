/*
 * Sends registration, login and patient-update requests to the server through Retrofit and hands
 * each outcome to the caller's RequestListener. Register and login first obtain the push device
 * token from SharedPref, which may finish asynchronously, and only then build and enqueue the
 * call. The request therefore carries whatever token was available, possibly null. Every server
 * response is logged together with its request, with the password briefly replaced by "***" and
 * restored before the listener runs.
 */
package io.rentenix.spirohome.data.server;

import io.rentenix.spirohome.analytics.Analytics;
import io.rentenix.spirohome.analytics.Logger;
import io.rentenix.spirohome.data.pref.SharedPref;
import io.rentenix.spirohome.models.base.patient.Patient;
import io.rentenix.spirohome.models.serviceModels.BaseResponse;
import io.rentenix.spirohome.models.serviceModels.account.LoginRequest;
import io.rentenix.spirohome.models.serviceModels.account.LoginResponse;
import io.rentenix.spirohome.models.serviceModels.account.RegisterRequest;
import io.rentenix.spirohome.models.serviceModels.account.RegisterResponse;

import java.util.Calendar;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AccountService extends WebService {

    public static void register(String email, String password, String name, RequestListener<RegisterResponse> listener) {
        RegisterRequest registerRequest = new RegisterRequest(email, password, name);
        // The HTTP call starts inside the token callback, so it waits for a Firebase fetch when no
        // token is cached.
        SharedPref.getSharedInstance().getDeviceToken(deviceToken -> {
            registerRequest.setDeviceToken(deviceToken);
            ApiClient.getClient().create(ApiInterface.class).register(registerRequest).enqueue(new Callback<RegisterResponse>() {
                @Override
                public void onResponse(Call<RegisterResponse> call, Response<RegisterResponse> response) {
                    // Masking and then restoring keeps the real password out of the log and leaves
                    // the request object as it was.
                    String tmp = registerRequest.getPassword();
                    registerRequest.setPassword("***");
                    Logger.logApiError(response, call.request().url(), registerRequest);
                    registerRequest.setPassword(tmp);
                    // Set on any server response whatever its HTTP status, but not on a network
                    // failure, which goes straight to the listener.
                    Analytics.setProperty("Sign Up Date", Calendar.getInstance().getTime());

                    listener.onResponse(call, response);
                }

                @Override
                public void onFailure(Call<RegisterResponse> call, Throwable t) {
                    listener.onFailure(call, t);
                }
            });
        });

    }

    /**
     * Same flow as register, against the login endpoint, and it records a sign-in date instead.
     */
    public static void login(String email, String password, RequestListener<LoginResponse> listener) {
        LoginRequest loginRequest = new LoginRequest(email, password);
        SharedPref.getSharedInstance().getDeviceToken(deviceToken -> {
            loginRequest.setDeviceToken(deviceToken);
            ApiClient.getClient().create(ApiInterface.class).loginPatientUser(loginRequest).enqueue(new Callback<LoginResponse>() {
                @Override
                public void onResponse(Call<LoginResponse> call, Response<LoginResponse> response) {
                    String tmp = loginRequest.getPassword();
                    loginRequest.setPassword("***");
                    Logger.logApiError(response, call.request().url(), loginRequest);
                    loginRequest.setPassword(tmp);
                    Analytics.setProperty("Sign In Date", Calendar.getInstance().getTime());

                    listener.onResponse(call, response);
                }

                @Override
                public void onFailure(Call<LoginResponse> call, Throwable t) {
                    listener.onFailure(call, t);
                }
            });
        });
    }

    public static void updatePatient(Patient patient, RequestListener<BaseResponse> listener) {
        // Copies the id into the patientId field before sending. The call uses the stored auth
        // token and reaches the updatePatient endpoint through createPatient.
        patient.setPatientId(patient.get_id());
        getApiServiceAuthorize(SharedPref.getSharedInstance().getToken()).createPatient(patient).enqueue(new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                String tmp = patient.getPassword();
                patient.setPassword("***");
                Logger.logApiError(response, call.request().url(), patient);
                patient.setPassword(tmp);

                listener.onResponse(call, response);
            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {
                listener.onFailure(call, t);
            }
        });
    }
}
