/*
 * Sends a subject's integration calls: enabling an integration, listing integrations and updating
 * an integration's status. Each result is passed to a RequestListener. The class does not extend
 * WebService but calls its static getApiServiceAuthorize, with the token read from SharedPref on
 * each call. Every response that arrives is logged through Logger, with the request or the subject
 * id as context, before being forwarded. Transport failures are forwarded unchanged.
 */
package io.rentenix.spirohome.data.server;

import io.rentenix.spirohome.analytics.Logger;
import io.rentenix.spirohome.data.pref.SharedPref;
import io.rentenix.spirohome.models.serviceModels.BaseResponse;
import io.rentenix.spirohome.models.serviceModels.integrations.EnabizIntegrationRequest;
import io.rentenix.spirohome.models.serviceModels.integrations.IntegrationsResponse;
import io.rentenix.spirohome.models.serviceModels.integrations.UpdateIntegrationStatusRequest;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class IntegrationService {


    public static void setIntegrationForEnabiz(final EnabizIntegrationRequest enabizIntegrationRequest, final RequestListener<BaseResponse> listener) {
        ApiInterface apiInterface = WebService.getApiServiceAuthorize(SharedPref.getSharedInstance().getToken());
        // The subject id is read out of the request and sent as a separate argument next to the
        // full request body, so the request must already carry its subject id.
        Call<BaseResponse> request = apiInterface.setIntegrationForEnabiz(enabizIntegrationRequest.getSubjectId(), enabizIntegrationRequest);
        request.enqueue(new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                Logger.logApiError(response, call.request().url(), enabizIntegrationRequest);
                listener.onResponse(call, response);
            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {
                // Transport failures skip Logger; only responses that actually arrived are logged.
                listener.onFailure(call, t);
            }
        });
    }

    public static void getIntegrations(final String subjectId, final RequestListener<IntegrationsResponse> listener) {
        ApiInterface apiInterface = WebService.getApiServiceAuthorize(SharedPref.getSharedInstance().getToken());
        Call<IntegrationsResponse> request = apiInterface.getIntegrations(subjectId);
        request.enqueue(new Callback<IntegrationsResponse>() {
            @Override
            public void onResponse(Call<IntegrationsResponse> call, Response<IntegrationsResponse> response) {
                // Only the subject id string serves as logging context, because this call has no
                // request object.
                Logger.logApiError(response, call.request().url(), subjectId);
                listener.onResponse(call, response);
            }

            @Override
            public void onFailure(Call<IntegrationsResponse> call, Throwable t) {
                listener.onFailure(call, t);
            }
        });
    }

    public static void updateEnabızIntegrationStatus(final UpdateIntegrationStatusRequest updateIntegrationStatusRequest, final RequestListener<BaseResponse> listener) {
        ApiInterface apiInterface = WebService.getApiServiceAuthorize(SharedPref.getSharedInstance().getToken());
        // As in setIntegrationForEnabiz, the subject id is taken from the request itself and
        // passed alongside it.
        Call<BaseResponse> request = apiInterface.updateEnabızIntegrationStatus(updateIntegrationStatusRequest.getSubjectId(), updateIntegrationStatusRequest);
        request.enqueue(new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                Logger.logApiError(response, call.request().url(), updateIntegrationStatusRequest);
                listener.onResponse(call, response);
            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {
                listener.onFailure(call, t);
            }
        });
    }
}
