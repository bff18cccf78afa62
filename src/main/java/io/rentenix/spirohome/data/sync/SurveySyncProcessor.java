/*
 * Uploads locally stored surveys that are not yet synced, one at a time, through a chain of
 * callbacks. startSyncProcess loads the queue and sets Running. checkAsynchronousSurveyFromQueue
 * takes the next survey. upsertSurvey sends it, and every outcome calls back into
 * checkAsynchronousSurveyFromQueue until the queue is empty, which sets Completed. For example, a
 * queue of three surveys gives three requests in sequence, then Completed.
 */
package io.rentenix.spirohome.data.sync;

import io.rentenix.spirohome.data.local.LocalDataManager;
import io.rentenix.spirohome.data.pref.SharedPref;
import io.rentenix.spirohome.data.server.RequestListener;
import io.rentenix.spirohome.data.server.SurveyService;
import io.rentenix.spirohome.models.base.patient.Patient;
import io.rentenix.spirohome.models.serviceModels.BaseResponse;
import io.rentenix.spirohome.models.serviceModels.Result;
import io.rentenix.spirohome.models.serviceModels.survey.SurveyRequest;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class SurveySyncProcessor extends SyncProcessor{

    /**
     * Holds the surveys still to send in this pass; it is replaced wholesale at each start.
     */
    List<SurveyRequest> queue;

    public SurveySyncProcessor(){
        queue = new ArrayList<>();
    }

    @Override
    protected void startSyncProcess() {
        // While a pass is running, new triggers are dropped rather than reloading the queue under
        // the active chain.
        if (syncStatus == SyncSessionService.SyncStatus.Running) return;

        syncStatus = SyncSessionService.SyncStatus.Running;

        queue = LocalDataManager.getAsynchronousSurveys();
        checkAsynchronousSurveyFromQueue();
    }

    void checkAsynchronousSurveyFromQueue(){
        if (queue.size() != 0){
            // Removing the head before sending guarantees progress: each survey is tried at most
            // once per pass, whatever its outcome.
            SurveyRequest survey = queue.remove(0);
            // A survey with a null or empty subject id is given the stored patient's id before
            // sending.
            if (survey.getSubjectId() == null || survey.getSubjectId().isEmpty()){
                Patient patient = SharedPref.getSharedInstance().getPatient();
                // With no stored patient, the survey is skipped for this pass and the chain moves
                // on to the next one.
                if (patient == null){
                    checkAsynchronousSurveyFromQueue();
                    return;
                }
                survey.setSubjectId(patient.get_id());
            }
            upsertSurvey(survey);
        }else{
            syncStatus = SyncSessionService.SyncStatus.Completed;
        }
    }

    void upsertSurvey(SurveyRequest survey) {
        SurveyService.upsertSurvey(survey, new RequestListener<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                BaseResponse baseResponse = response.body();
                // An empty body is treated as a failure by substituting an unsuccessful Result.
                Result result = baseResponse != null ? baseResponse.getResult() : new Result(false);
                if (result.isSuccess()){
                    // Only a successful upload marks the survey COMPLETED locally. The chain
                    // continues after the local update, whatever the synced flag reports.
                    LocalDataManager.updateSurvey(survey.getSurveyId(), survey, LocalDataManager.SyncStatus.COMPLETED.toString(), new LocalDataManager.SurveyUpdateListener() {
                        @Override
                        public void onSurveySynced(boolean synced) {
                            checkAsynchronousSurveyFromQueue();
                        }
                    });
                }else{
                    // Failed surveys are not marked, so a later pass picks them up again.
                    checkAsynchronousSurveyFromQueue();
                }
            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {
                checkAsynchronousSurveyFromQueue();
            }
        });
    }
}
