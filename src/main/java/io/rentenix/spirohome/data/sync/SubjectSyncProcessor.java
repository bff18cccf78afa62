/*
 * Pushes the locally stored patient to the server when it is flagged as needing a sync, then
 * clears that flag on success. The inherited syncStatus acts as a run guard: it is Running while a
 * request is in flight and Completed once any outcome arrives.
 */
package io.rentenix.spirohome.data.sync;

import io.rentenix.spirohome.data.pref.SharedPref;
import io.rentenix.spirohome.data.server.AccountService;
import io.rentenix.spirohome.data.server.RequestListener;
import io.rentenix.spirohome.models.base.patient.Patient;
import io.rentenix.spirohome.models.serviceModels.BaseResponse;

import retrofit2.Call;
import retrofit2.Response;

public class SubjectSyncProcessor extends SyncProcessor{

    @Override
    protected void startSyncProcess() {
        // A call made while a request is still in flight is ignored, so overlapping events never
        // send the patient twice.
        if (syncStatus == SyncSessionService.SyncStatus.Running) return;

        syncStatus = SyncSessionService.SyncStatus.Running;
        Patient patient = SharedPref.getSharedInstance().getPatient();

        // When there is nothing to send, the pass finishes at once, so the next event can start a
        // new one.
        if (patient == null || !patient.isSyncAvailable()){
            syncStatus = SyncSessionService.SyncStatus.Completed;
            return;
        }
        updatePatient(patient);

    }

    void updatePatient(Patient patient){
        AccountService.updatePatient(patient, new RequestListener<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                BaseResponse baseResponse = response.body();
                // The flag is cleared and saved only on a confirmed success. An empty body, a
                // missing result or a failure leaves it set, so the next pass sends the patient
                // again.
                if (baseResponse != null && baseResponse.getResult() != null
                        && baseResponse.getResult().isSuccess()){
                    patient.setSyncAvailable(false);
                    SharedPref.getSharedInstance().setPatient(patient);
                }
                syncStatus = SyncSessionService.SyncStatus.Completed;
            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {
                // A transport failure also ends the pass, with the patient still flagged.
                syncStatus = SyncSessionService.SyncStatus.Completed;
            }
        });
    }
}
