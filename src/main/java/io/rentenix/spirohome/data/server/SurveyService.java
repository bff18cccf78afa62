/*
 * Sends survey upsert and read calls for a subject through an authorized client built from the
 * saved token. Each Retrofit result is passed to a RequestListener. The upsert is the only call
 * that also changes local data: when the server answers with the not-participant error code, the
 * matching survey is deleted through LocalDataManager before the listener is told. All four calls
 * log responses through Logger with the survey or subject id as context. Failures are forwarded
 * unchanged.
 */
package io.rentenix.spirohome.data.server;

import io.rentenix.spirohome.analytics.Logger;
import io.rentenix.spirohome.data.local.LocalDataManager;
import io.rentenix.spirohome.data.pref.SharedPref;
import io.rentenix.spirohome.definition.ResponseCode;
import io.rentenix.spirohome.models.serviceModels.BaseResponse;
import io.rentenix.spirohome.models.serviceModels.survey.SurveyRequest;
import io.rentenix.spirohome.models.serviceModels.survey.SurveyResponse;
import io.rentenix.spirohome.models.serviceModels.survey.SurveyTemplatesResponse;
import io.rentenix.spirohome.models.serviceModels.survey.SurveysResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SurveyService {

    public static void upsertSurvey(final SurveyRequest surveyRequest, final RequestListener<BaseResponse> listener) {
        // Both ids are copied out before sending, so the callback works with the ids as they were
        // at send time even if the request object is changed afterwards.
        final String surveyId = surveyRequest.getSurveyId();
        final String subjectId = surveyRequest.getSubjectId();
        ApiInterface apiInterface = WebService.getApiServiceAuthorize(SharedPref.getSharedInstance().getToken());
        // Subject and survey ids travel as separate arguments next to the full request body.
        Call<BaseResponse> request = apiInterface.upsertSurvey(subjectId, surveyId, surveyRequest);
        request.enqueue(new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                //In case of subject is not a participant anymore
                if (response.body() != null && response.body().getResult() != null
                        && response.body().getResult().getErrorCode() == ResponseCode.SUBJECT_NOT_PARTICIPANT.getValue())
                {
                    //Delete upserting survey
                    LocalDataManager.deleteSurvey(surveyId);

                }

                // The local deletion above runs only when the body and its result were both parsed
                // and carry the not-participant code, so an HTTP error without a parsed body
                // deletes nothing. Either way the listener gets the response unchanged, possibly
                // after the local survey is already gone.
                Logger.logApiError(response, call.request().url(), surveyId);
                listener.onResponse(call, response);
            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {
                // A network failure leaves the local survey untouched.
                listener.onFailure(call, t);
            }
        });
    }

    public static void getAllSurveyTemplates(final String subjectId, final RequestListener<SurveyTemplatesResponse> listener) {
        ApiInterface apiInterface = WebService.getApiServiceAuthorize(SharedPref.getSharedInstance().getToken());
        Call<SurveyTemplatesResponse> request = apiInterface.getAllSurveyTemplates(subjectId);
        request.enqueue(new Callback<SurveyTemplatesResponse>() {
            @Override
            public void onResponse(Call<SurveyTemplatesResponse> call, Response<SurveyTemplatesResponse> response) {
                Logger.logApiError(response, call.request().url(), subjectId);
                listener.onResponse(call, response);
            }

            @Override
            public void onFailure(Call<SurveyTemplatesResponse> call, Throwable t) {
                listener.onFailure(call, t);
            }
        });
    }

    public static void getSurvey(final String subjectId, final String surveyId, final RequestListener<SurveyResponse> listener) {
        ApiInterface apiInterface = WebService.getApiServiceAuthorize(SharedPref.getSharedInstance().getToken());
        // The survey is addressed by both subject and survey id, but only the survey id is logged
        // as context.
        Call<SurveyResponse> request = apiInterface.getSurvey(subjectId, surveyId);
        request.enqueue(new Callback<SurveyResponse>() {
            @Override
            public void onResponse(Call<SurveyResponse> call, Response<SurveyResponse> response) {
                Logger.logApiError(response, call.request().url(), surveyId);
                listener.onResponse(call, response);
            }

            @Override
            public void onFailure(Call<SurveyResponse> call, Throwable t) {
                listener.onFailure(call, t);
            }
        });
    }

    public static void getAllSurveys(final String subjectId, final RequestListener<SurveysResponse> listener) {
        ApiInterface apiInterface = WebService.getApiServiceAuthorize(SharedPref.getSharedInstance().getToken());
        // Like getAllSurveyTemplates, only the subject id is sent and logged as context.
        Call<SurveysResponse> request = apiInterface.getAllSurveys(subjectId);
        request.enqueue(new Callback<SurveysResponse>() {
            @Override
            public void onResponse(Call<SurveysResponse> call, Response<SurveysResponse> response) {
                Logger.logApiError(response, call.request().url(), subjectId);
                listener.onResponse(call, response);
            }

            @Override
            public void onFailure(Call<SurveysResponse> call, Throwable t) {
                listener.onFailure(call, t);
            }
        });
    }
}
