/*
 * Lists, answers and removes links between the stored patient and clinics on the server, each
 * through an authorised Retrofit client built from the token in SharedPref. All three methods
 * follow one pattern: build a request model and enqueue the call. Every response is logged against
 * its request model and passed to the caller's RequestListener. Network failures go straight to
 * the listener without logging.
 */
package io.rentenix.spirohome.data.server;

import io.rentenix.spirohome.analytics.Logger;
import io.rentenix.spirohome.data.pref.SharedPref;
import io.rentenix.spirohome.models.serviceModels.BaseResponse;
import io.rentenix.spirohome.models.serviceModels.clinicLink.Link;
import io.rentenix.spirohome.models.serviceModels.clinicLink.LinkListRequest;
import io.rentenix.spirohome.models.serviceModels.clinicLink.LinkListResponse;
import io.rentenix.spirohome.models.serviceModels.clinicLink.RespondLinkRequest;
import io.rentenix.spirohome.models.serviceModels.clinicLink.UnlinkPatientRequest;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ClinicLinkService {

    /**
     * Called per request with the token read at that moment from SharedPref.
     */
    private static ApiInterface getApiServiceAuthorize(String token) {
        return ApiClient.getAuthorizeClient(token).create(ApiInterface.class);
    }

    public static void links(RequestListener<LinkListResponse> listener) {
        // Requires a saved patient, because getPatient() returns null when none is stored and
        // get_id() is called on its result directly.
        LinkListRequest model = new LinkListRequest(SharedPref.getSharedInstance().getPatient().get_id());
        getApiServiceAuthorize(SharedPref.getSharedInstance().getToken()).links(model).enqueue(new Callback<LinkListResponse>() {
            @Override
            public void onResponse(Call<LinkListResponse> call, Response<LinkListResponse> response) {
                Logger.logApiError(response, call.request().url(), model);
                listener.onResponse(call, response);
            }

            @Override
            public void onFailure(Call<LinkListResponse> call, Throwable t) {
                listener.onFailure(call, t);
            }
        });
    }

    public static void respondLinkRequest(Link link, boolean accept, RequestListener<BaseResponse> listener) {
        // Only the link's id and the accept flag are sent.
        RespondLinkRequest model = new RespondLinkRequest(link.getId(), accept);

        getApiServiceAuthorize(SharedPref.getSharedInstance().getToken()).respondLinkRequest(model).enqueue(new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                Logger.logApiError(response, call.request().url(), model);
                listener.onResponse(call, response);
            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {
                listener.onFailure(call, t);
            }
        });
    }

    public static void unlinkPatient(Link link, RequestListener<BaseResponse> listener) {
        // Identified by the link id alone; unlike links(), no patient id is sent.
        UnlinkPatientRequest model = new UnlinkPatientRequest(link.getId());
        getApiServiceAuthorize(SharedPref.getSharedInstance().getToken()).unlinkPatient(model).enqueue(new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                Logger.logApiError(response, call.request().url(), model);
                listener.onResponse(call, response);
            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {
                listener.onFailure(call, t);
            }
        });
    }
}
