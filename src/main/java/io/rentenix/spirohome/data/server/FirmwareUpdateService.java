/*
 * Wraps three firmware-update HTTP calls so callers get results through a RequestListener instead
 * of raw Retrofit callbacks. The class keeps no state between calls and enforces no order among
 * them. The check and completion calls read the saved token from SharedPref at call time and use
 * an authorized client. The download uses the plain client with no token. Every call is enqueued,
 * so the listener fires later, and only the two authorized calls log API errors before forwarding.
 */
package io.rentenix.spirohome.data.server;

import io.rentenix.spirohome.R;
import io.rentenix.spirohome.analytics.Logger;
import io.rentenix.spirohome.application.ApplicationClass;
import io.rentenix.spirohome.data.pref.SharedPref;
import io.rentenix.spirohome.models.serviceModels.BaseResponse;
import io.rentenix.spirohome.models.serviceModels.oad.CheckFirmwareUpdateRequest;
import io.rentenix.spirohome.models.serviceModels.oad.CheckFirmwareUpdateResponse;
import io.rentenix.spirohome.models.serviceModels.oad.FirmwareUpdateCompletedRequest;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * OAD firmware update service
 * Uses ApiInterface: checkFirmwareUpdate, downloadFileWithDynamicUrlSync, updateFirmwareUpdateStatus
 */
public class FirmwareUpdateService extends WebService {

    /**
     * Check if firmware update is available
     * @param request CheckFirmwareUpdateRequest
     * @param listener Response callback
     */
    public static void checkFirmwareUpdate(final CheckFirmwareUpdateRequest request, final RequestListener<CheckFirmwareUpdateResponse> listener) {
        // The token is read from SharedPref on every call rather than held in this class, so
        // whatever token is saved at that moment is used.
        ApiInterface apiInterface = getApiServiceAuthorize(SharedPref.getSharedInstance().getToken());
        Call<CheckFirmwareUpdateResponse> call = apiInterface.checkFirmwareUpdate(request);
        call.enqueue(new Callback<CheckFirmwareUpdateResponse>() {
            @Override
            public void onResponse(Call<CheckFirmwareUpdateResponse> call, Response<CheckFirmwareUpdateResponse> response) {
                // Logging runs before the listener, so the response is recorded even if the
                // listener throws; onFailure forwards without logging.
                Logger.logApiError(response, call.request().url(), request);
                listener.onResponse(call, response);
            }

            @Override
            public void onFailure(Call<CheckFirmwareUpdateResponse> call, Throwable t) {
                listener.onFailure(call, t);
            }
        });
    }

    /**
     * Download firmware file from server
     * @param serialNumber Device serial number
     * @param uuid Firmware UUID
     * @param listener Response callback with the file's ResponseBody
     */
    public static void downloadFirmwareFile(String serialNumber, String uuid, final RequestListener<ResponseBody> listener) {
        // The address is the resource base URL plus a fixed path and query, e.g. base "B" with
        // serial "S1" and uuid "U9" gives "B/downloadOADFile?serialNumber=S1&UUID=U9"; both values
        // are joined as given, so they must already be valid inside a query string.
        String url = ApplicationClass.getContext().getString(R.string.firmware_download_url) + "/downloadOADFile?serialNumber=" + serialNumber + "&UUID=" + uuid;
        // No token is attached here, unlike the other two calls in this class.
        ApiInterface apiInterface = getApiService();
        Call<ResponseBody> call = apiInterface.downloadFileWithDynamicUrlSync(url);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // The ResponseBody is handed over unread, so the listener is responsible for
                // consuming and closing it; download responses are not logged.
                listener.onResponse(call, response);
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                listener.onFailure(call, t);
            }
        });
    }

    /**
     * Notify server that firmware update has been completed
     * @param request FirmwareUpdateCompletedRequest
     * @param listener Response callback
     */
    public static void sendFirmwareUpdateCompleted(final FirmwareUpdateCompletedRequest request, final RequestListener<BaseResponse> listener) {
        ApiInterface apiInterface = getApiServiceAuthorize(SharedPref.getSharedInstance().getToken());
        Call<BaseResponse> call = apiInterface.updateFirmwareUpdateStatus(request);
        call.enqueue(new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                Logger.logApiError(response, call.request().url(), request);
                listener.onResponse(call, response);
            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {
                listener.onFailure(call, t);
            }
        });
    }
}
