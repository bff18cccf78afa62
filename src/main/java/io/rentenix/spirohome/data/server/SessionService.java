/*
 * Sends session calls to create, list, list ids, fetch and delete sessions. Each call uses an
 * authorized client built from the token saved in SharedPref at call time. createSession alone
 * changes its input: it settles the device serial number on the session's pre-test before sending.
 * Every call except getSessions logs the response through Logger, with its request or id as
 * context, before forwarding it. Network failures are forwarded without logging.
 */
package io.rentenix.spirohome.data.server;

import io.rentenix.spirohome.analytics.Logger;
import io.rentenix.spirohome.data.pref.SharedPref;
import io.rentenix.spirohome.models.base.session.Session;
import io.rentenix.spirohome.models.serviceModels.BaseResponse;
import io.rentenix.spirohome.models.serviceModels.session.SessionIdsResponse;
import io.rentenix.spirohome.models.serviceModels.session.SessionRequest;
import io.rentenix.spirohome.models.serviceModels.session.SessionResponse;
import io.rentenix.spirohome.models.serviceModels.session.SessionsRequest;
import io.rentenix.spirohome.models.serviceModels.session.SessionsResult;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SessionService {

    /**
     * Builds a new authorized client from ApiClient for the given token on each call.
     */
    private static ApiInterface getApiServiceAuthorize(String token) {
        return ApiClient.getAuthorizeClient(token).create(ApiInterface.class);
    }

    public static void createSession(final Session session, final RequestListener<BaseResponse> listener) {
        // The pre-test and its serial number must be non-null, since isEmpty is called on the
        // value directly.
        String serialNumber = session.getPreTest().getDeviceSerialNumber();
        if (serialNumber.isEmpty()) {
            // An empty serial falls back to the one saved in SharedPref, and if that is empty too,
            // to a fixed default.
            serialNumber = SharedPref.getSharedInstance().getDeviceSerialNumber();
            if (serialNumber.isEmpty()) serialNumber = "S010000000";
        }
        // Everything from the first colon on is dropped, e.g. "ABC123:2" becomes "ABC123"; a
        // serial without a colon is kept whole.
        if (serialNumber.contains(":")) serialNumber = serialNumber.split(":")[0];
        // The settled serial is written back into the caller's own session object, so the caller
        // sees the change as well.
        session.getPreTest().setDeviceSerialNumber(serialNumber);
        ApiInterface apiInterface = getApiServiceAuthorize(SharedPref.getSharedInstance().getToken());
        // The session is sent as the request body and logged as context, so the logged copy
        // already holds the settled serial.
        Call<BaseResponse> call = apiInterface.createSession(session);
        call.enqueue(new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                Logger.logApiError(response, call.request().url(), session);
                listener.onResponse(call, response);
            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {
                listener.onFailure(call, t);
            }
        });
    }

    public static void getSessions(SessionsRequest sessionsRequest, final RequestListener<SessionsResult> listener) {
        ApiInterface apiInterface = getApiServiceAuthorize(SharedPref.getSharedInstance().getToken());
        Call<SessionsResult> call = apiInterface.sessions(sessionsRequest);
        call.enqueue(new Callback<SessionsResult>() {
            @Override
            public void onResponse(Call<SessionsResult> call, Response<SessionsResult> response) {
                // This is the one call here whose response is forwarded without going through
                // Logger.
                listener.onResponse(call, response);
            }

            @Override
            public void onFailure(Call<SessionsResult> call, Throwable t) {
                listener.onFailure(call, t);
            }
        });
    }


    public static void getSessionIds(final SessionsRequest sessionsRequest, final RequestListener<SessionIdsResponse> listener) {

        ApiInterface apiInterface = getApiServiceAuthorize(SharedPref.getSharedInstance().getToken());
        Call<SessionIdsResponse> call = apiInterface.sessionIds(sessionsRequest);
        call.enqueue(new Callback<SessionIdsResponse>() {
            @Override
            public void onResponse(Call<SessionIdsResponse> call, Response<SessionIdsResponse> response) {
                Logger.logApiError(response, call.request().url(), sessionsRequest);
                listener.onResponse(call, response);
            }

            @Override
            public void onFailure(Call<SessionIdsResponse> call, Throwable t) {
                listener.onFailure(call, t);
            }
        });

    }

    public static void getSession(String sessionId, final RequestListener<SessionResponse> listener) {
        // The bare id is wrapped in a SessionRequest so it can be sent as a body and also logged
        // as that object.
        final SessionRequest sessionRequest = new SessionRequest();
        sessionRequest.setSessionId(sessionId);
        ApiInterface apiInterface = getApiServiceAuthorize(SharedPref.getSharedInstance().getToken());
        Call<SessionResponse> call = apiInterface.getSession(sessionRequest);
        call.enqueue(new Callback<SessionResponse>() {
            @Override
            public void onResponse(Call<SessionResponse> call, Response<SessionResponse> response) {
                Logger.logApiError(response, call.request().url(), sessionRequest);
                listener.onResponse(call, response);
            }

            @Override
            public void onFailure(Call<SessionResponse> call, Throwable t) {
                listener.onFailure(call, t);
            }
        });
    }


    public static void deleteSession(final String id, final RequestListener<BaseResponse> listener) {
        ApiInterface apiInterface = getApiServiceAuthorize(SharedPref.getSharedInstance().getToken());
        // Only the id is sent, and the same id is the logging context.
        Call<BaseResponse> call = apiInterface.deleteSession(id);
        call.enqueue(new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                Logger.logApiError(response, call.request().url(), id);
                listener.onResponse(call, response);
            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {
                listener.onFailure(call, t);
            }
        });
    }
}
