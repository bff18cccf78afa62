/*
 * Wraps the virtual spirometry calls: fetching a call token for an activity, paging through a
 * subject's activities, finding a subject's incomplete call and rejecting a call. It extends
 * WebService and uses its getApiServiceAuthorize, with the token read from SharedPref on each
 * call. Each response is logged through Logger, with the request or an id as context, then
 * forwarded to the listener. Failures are forwarded without logging. Only rejectCall accepts a
 * null listener.
 */
package io.rentenix.spirohome.data.server;

import io.rentenix.spirohome.analytics.Logger;
import io.rentenix.spirohome.data.pref.SharedPref;
import io.rentenix.spirohome.models.serviceModels.BaseResponse;
import io.rentenix.spirohome.models.serviceModels.virtualSpirometry.IncompleteVirtualSpirometryCallResponse;
import io.rentenix.spirohome.models.serviceModels.virtualSpirometry.VirtualSpirometryActivitiesRequest;
import io.rentenix.spirohome.models.serviceModels.virtualSpirometry.VirtualSpirometryActivitiesResponse;
import io.rentenix.spirohome.models.serviceModels.virtualSpirometry.VirtualSpirometryTokenRequest;
import io.rentenix.spirohome.models.serviceModels.virtualSpirometry.VirtualSpirometryTokenResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class VirtualSpirometryService extends WebService {


    public static void getToken(final String activityId, final RequestListener<VirtualSpirometryTokenResponse> listener) {
        // The activity id is wrapped in a request object, which is both sent and used as the
        // logging context.
        final VirtualSpirometryTokenRequest virtualSpirometryTokenRequest = new VirtualSpirometryTokenRequest();
        virtualSpirometryTokenRequest.setActivityId(activityId);
        ApiInterface apiInterface = getApiServiceAuthorize(SharedPref.getSharedInstance().getToken());
        Call<VirtualSpirometryTokenResponse> call = apiInterface.virtualSpirometryToken(virtualSpirometryTokenRequest);
        call.enqueue(new Callback<VirtualSpirometryTokenResponse>() {
            @Override
            public void onResponse(Call<VirtualSpirometryTokenResponse> call, Response<VirtualSpirometryTokenResponse> response) {
                Logger.logApiError(response, call.request().url(), virtualSpirometryTokenRequest);
                // The listener must be non-null here, since it is called without a check, unlike
                // in rejectCall.
                listener.onResponse(call, response);
            }

            @Override
            public void onFailure(Call<VirtualSpirometryTokenResponse> call, Throwable t) {
                listener.onFailure(call, t);
            }
        });
    }

    public static void getActivities(String patientId, final int skip, final RequestListener<VirtualSpirometryActivitiesResponse> listener) {
        final VirtualSpirometryActivitiesRequest virtualSpirometryActivitiesRequest = new VirtualSpirometryActivitiesRequest();
        // The patient id is sent under the name subjectId.
        virtualSpirometryActivitiesRequest.setSubjectId(patientId);
        // skip is copied into the request unchanged, with no range check.
        virtualSpirometryActivitiesRequest.setSkip(skip);
        ApiInterface apiInterface = getApiServiceAuthorize(SharedPref.getSharedInstance().getToken());
        Call<VirtualSpirometryActivitiesResponse> call = apiInterface.virtualSpirometryActivities(virtualSpirometryActivitiesRequest);
        call.enqueue(new Callback<VirtualSpirometryActivitiesResponse>() {
            @Override
            public void onResponse(Call<VirtualSpirometryActivitiesResponse> call, Response<VirtualSpirometryActivitiesResponse> response) {
                Logger.logApiError(response, call.request().url(), virtualSpirometryActivitiesRequest);
                listener.onResponse(call, response);
            }

            @Override
            public void onFailure(Call<VirtualSpirometryActivitiesResponse> call, Throwable t) {
                listener.onFailure(call, t);
            }
        });
    }

    /**
     * This is used for getting the incomplete virtual spirometry call of the subject
     */
    public static void getIncompleteVirtualSpirometryCall(final String patientId, final RequestListener<IncompleteVirtualSpirometryCallResponse> listener) {
        ApiInterface apiInterface = getApiServiceAuthorize(SharedPref.getSharedInstance().getToken());
        // The patient id goes to the server as given and is also the only logging context.
        Call<IncompleteVirtualSpirometryCallResponse> call = apiInterface.incompleteSpirometryCall(patientId);
        call.enqueue(new Callback<IncompleteVirtualSpirometryCallResponse>() {
            @Override
            public void onResponse(Call<IncompleteVirtualSpirometryCallResponse> call, Response<IncompleteVirtualSpirometryCallResponse> response) {
                Logger.logApiError(response, call.request().url(), patientId);
                listener.onResponse(call, response);
            }

            @Override
            public void onFailure(Call<IncompleteVirtualSpirometryCallResponse> call, Throwable t) {
                listener.onFailure(call, t);
            }
        });
    }

    public static void rejectCall(final String activityId, final RequestListener<BaseResponse> listener) {
        ApiInterface apiInterface = getApiServiceAuthorize(SharedPref.getSharedInstance().getToken());
        // Unlike getToken and getActivities, no request object is built; only the activity id is
        // sent.
        Call<BaseResponse> call = apiInterface.rejectVirtualSpirometryCall(activityId);
        call.enqueue(new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                Logger.logApiError(response, call.request().url(), activityId);
                // A null listener is allowed, so a caller can reject a call without waiting for
                // the result; the response is still logged.
                if (listener != null) {
                    listener.onResponse(call, response);
                }
            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {
                // With a null listener, a failure is ignored, since nothing here logs it.
                if (listener != null) {
                    listener.onFailure(call, t);
                }
            }
        });
    }
}
