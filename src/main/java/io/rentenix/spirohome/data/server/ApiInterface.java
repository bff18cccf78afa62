/*
 * Declares the server endpoints as a Retrofit service interface: Retrofit generates the
 * implementation, and callers enqueue the Call objects it returns. Most methods send a model
 * object as the request body, serialised by the client's converter, while some put ids in the
 * path, query or form fields instead. Paths that begin with "/" resolve from the host root of the
 * client's base URL. Whether a request carries authorisation depends on the client the interface
 * is created from, such as ApiClient.getClient() or getAuthorizeClient(token), not on these
 * declarations.
 */
package io.rentenix.spirohome.data.server;

import io.rentenix.spirohome.models.base.patient.Patient;
import io.rentenix.spirohome.models.base.session.Session;
import io.rentenix.spirohome.models.serviceModels.BaseResponse;
import io.rentenix.spirohome.models.serviceModels.account.LoginRequest;
import io.rentenix.spirohome.models.serviceModels.account.LoginResponse;
import io.rentenix.spirohome.models.serviceModels.account.RegisterRequest;
import io.rentenix.spirohome.models.serviceModels.account.RegisterResponse;
import io.rentenix.spirohome.models.serviceModels.clinicLink.LinkListRequest;
import io.rentenix.spirohome.models.serviceModels.clinicLink.LinkListResponse;
import io.rentenix.spirohome.models.serviceModels.clinicLink.RespondLinkRequest;
import io.rentenix.spirohome.models.serviceModels.clinicLink.UnlinkPatientRequest;
import io.rentenix.spirohome.models.serviceModels.integrations.EnabizIntegrationRequest;
import io.rentenix.spirohome.models.serviceModels.integrations.IntegrationsResponse;
import io.rentenix.spirohome.models.serviceModels.integrations.UpdateIntegrationStatusRequest;
import io.rentenix.spirohome.models.serviceModels.oad.CheckFirmwareUpdateRequest;
import io.rentenix.spirohome.models.serviceModels.oad.CheckFirmwareUpdateResponse;
import io.rentenix.spirohome.models.serviceModels.oad.FirmwareUpdateCompletedRequest;
import io.rentenix.spirohome.models.serviceModels.password.ChangePasswordRequest;
import io.rentenix.spirohome.models.serviceModels.password.ForgotPasswordRequest;
import io.rentenix.spirohome.models.serviceModels.session.SessionIdsResponse;
import io.rentenix.spirohome.models.serviceModels.session.SessionRequest;
import io.rentenix.spirohome.models.serviceModels.session.SessionResponse;
import io.rentenix.spirohome.models.serviceModels.session.SessionsRequest;
import io.rentenix.spirohome.models.serviceModels.session.SessionsResult;
import io.rentenix.spirohome.models.serviceModels.survey.SurveyRequest;
import io.rentenix.spirohome.models.serviceModels.survey.SurveyResponse;
import io.rentenix.spirohome.models.serviceModels.survey.SurveyTemplatesResponse;
import io.rentenix.spirohome.models.serviceModels.survey.SurveysResponse;
import io.rentenix.spirohome.models.serviceModels.virtualSpirometry.IncompleteVirtualSpirometryCallResponse;
import io.rentenix.spirohome.models.serviceModels.virtualSpirometry.VirtualSpirometryActivitiesRequest;
import io.rentenix.spirohome.models.serviceModels.virtualSpirometry.VirtualSpirometryActivitiesResponse;
import io.rentenix.spirohome.models.serviceModels.virtualSpirometry.VirtualSpirometryTokenRequest;
import io.rentenix.spirohome.models.serviceModels.virtualSpirometry.VirtualSpirometryTokenResponse;
import io.rentenix.spirohome.models.serviceModels.weather.WeatherResult;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Url;

/**
 * Each method maps one Java call to one HTTP request, and the returned Call is executed or
 * enqueued by the caller.
 */
public interface ApiInterface {
    @POST("/personal/register")
    Call<RegisterResponse> register(@Body RegisterRequest model);

    @POST("/personal/forgotPassword")
    Call<BaseResponse> forgotPassword(@Body ForgotPasswordRequest model);

    @POST("/personal/login")
    Call<LoginResponse> loginPatientUser(@Body LoginRequest model);

    /**
     * Retrofit fills {subjectId} from the argument and URL-encodes it by default.
     */
    @GET("/personal/subjects/{subjectId}/integration")
    Call<IntegrationsResponse> getIntegrations(@Path("subjectId") String subjectId);

    /**
     * Despite the method name, this posts to the update endpoint, and it is what
     * AccountService.updatePatient calls.
     */
    @POST("/personal/updatePatient")
    Call<BaseResponse> createPatient(@Body Patient patient);

    @POST("/personal/changePassword")
    Call<BaseResponse> changePassword(@Body ChangePasswordRequest changePasswordRequest);

    @POST("/personal/createSession")
    Call<BaseResponse> createSession(@Body Session session);

    /**
     * sessionIds and sessions take the same request type but return different response models.
     */
    @POST("/personal/sessionIds")
    Call<SessionIdsResponse> sessionIds(@Body SessionsRequest sessionRequest);

    @POST("/personal/sessions")
    Call<SessionsResult> sessions(@Body SessionsRequest sessionsRequest);

    @POST("/personal/getSession")
    Call<SessionResponse> getSession(@Body SessionRequest sessionRequest);

    /**
     * The only DELETE here: the session id travels in the path, and no body is sent.
     */
    @DELETE("/personal/sessions/{sessionId}")
    Call<BaseResponse> deleteSession(@Path("sessionId") String sessionId);

    /**
     * Has no leading slash, so it is appended to the base URL's path. mode=json is fixed, and the
     * three query values are added after it, e.g. weather?mode=json&appid=K&lat=41.0&lon=29.0.
     */
    @GET("weather?mode=json")
    Call<WeatherResult> getCurrentWeather(@Query("appid") String appId, @Query("lat") double lat, @Query("lon") double lon);

    @GET("/personal/subjects/{subjectId}/surveys")
    Call<SurveysResponse> getAllSurveys(@Path("subjectId") String subjectId);

    @GET("/personal/subjects/{subjectId}/survey-templates")
    Call<SurveyTemplatesResponse> getAllSurveyTemplates(@Path("subjectId") String subjectId);

    /**
     * POST with both ids in the path plus a body; getSurvey reads the same path back with GET.
     */
    @POST("/personal/subjects/{subjectId}/surveys/{surveyId}")
    Call<BaseResponse> upsertSurvey(@Path("subjectId") String subjectId, @Path("surveyId") String surveyId, @Body SurveyRequest surveyRequest);

    @GET("/personal/subjects/{subjectId}/surveys/{surveyId}")
    Call<SurveyResponse> getSurvey(@Path("subjectId") String subjectId, @Path("surveyId") String surveyId);

    @POST("/personal/call/token")
    Call<VirtualSpirometryTokenResponse> virtualSpirometryToken(@Body VirtualSpirometryTokenRequest model);

    @POST("/personal/getActivities")
    Call<VirtualSpirometryActivitiesResponse> virtualSpirometryActivities(@Body VirtualSpirometryActivitiesRequest model);

    @FormUrlEncoded
    @POST("/personal/call/incomplete")
    Call<IncompleteVirtualSpirometryCallResponse> incompleteSpirometryCall(@Field("subjectId") String subjectId);

    @FormUrlEncoded
    @POST("/personal/call/rejected")
    Call<BaseResponse> rejectVirtualSpirometryCall(@Field("activityId") String activityId);

    @POST("/personal/unlinkPatient")
    Call<BaseResponse> unlinkPatient(@Body UnlinkPatientRequest model);

    @POST("/personal/links")
    Call<LinkListResponse> links(@Body LinkListRequest model);

    @POST("/personal/respondLinkRequest")
    Call<BaseResponse> respondLinkRequest(@Body RespondLinkRequest model);

    @POST("/personal/checkFirmwareUpdate")
    Call<CheckFirmwareUpdateResponse> checkFirmwareUpdate(@Body CheckFirmwareUpdateRequest model);

    @POST("/personal/updateFirmwareUpdateStatus")
    Call<BaseResponse> updateFirmwareUpdateStatus(@Body FirmwareUpdateCompletedRequest model);

    @GET
    Call<ResponseBody> downloadFileWithDynamicUrlSync(@Url String fileUrl);

    /**
     * Sends the subject in the path plus a body; the status update below uses the plural
     * "integrations" path segment.
     */
    @POST("/personal/subjects/{subjectId}/integration/enabiz")
    Call<BaseResponse> setIntegrationForEnabiz(@Path("subjectId") String subjectId, @Body EnabizIntegrationRequest model);

    @POST("/personal/subjects/{subjectId}/integrations/status")
    Call<BaseResponse> updateEnabızIntegrationStatus(@Path("subjectId") String subjectId, @Body UpdateIntegrationStatusRequest model);
}
