/*
 * Synchronizes sessions in two phases for each intent, reporting progress as EventSyncStatus posts
 * on the event bus. First it downloads every session the server lists that is missing locally,
 * saving each one as COMPLETED. Then it uploads every locally unsynced session. Both phases walk
 * their list one item at a time. Each network or database callback triggers the next step, and the
 * fields carry the lists and last status across those callbacks. The SyncStatus enum defined here
 * is also the run status used by the sync processors.
 */
package io.rentenix.spirohome.data.sync;

import android.app.IntentService;
import android.content.Intent;

import io.rentenix.spirohome.application.ApplicationClass;
import io.rentenix.spirohome.data.local.LocalDataManager;
import io.rentenix.spirohome.data.server.RequestListener;
import io.rentenix.spirohome.data.server.SessionService;
import io.rentenix.spirohome.events.EventSyncStatus;
import io.rentenix.spirohome.events.EventSynchronizationLocalData;
import io.rentenix.spirohome.events.UpsertSessionEvent;
import io.rentenix.spirohome.models.base.session.Session;
import io.rentenix.spirohome.models.serviceModels.BaseResponse;
import io.rentenix.spirohome.models.serviceModels.session.SessionIdsResponse;
import io.rentenix.spirohome.models.serviceModels.session.SessionResponse;
import io.rentenix.spirohome.models.serviceModels.session.SessionsRequest;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class SyncSessionService extends IntentService {

    /**
     * Upload queue, filled only once the download phase ends and consumed from the front with pop.
     */
    private LinkedList<Session> localSessions = new LinkedList<>();
    /**
     * Server session ids not yet saved locally; the list is trimmed from the front as each one is
     * fetched.
     */
    private List<String> unsavedSessionIds = new ArrayList<>();
    /**
     * The last status posted; getSessions reads it to decide whether to announce finished
     * downloads.
     */
    private SyncSessionService.SyncStatus syncStatus = SyncSessionService.SyncStatus.None;
    public SyncSessionService() {
        super("SyncSessionService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // Running is posted before any request, so listeners see the pass start even if the id
        // request fails.
        sendSyncStatus(SyncSessionService.SyncStatus.Running);
        getSessionIds();
    }

    private void getSessionIds(){
        SessionService.getSessionIds(new SessionsRequest(), new RequestListener<SessionIdsResponse>() {
            @Override
            public void onResponse(Call<SessionIdsResponse> call, Response<SessionIdsResponse> response) {
                SessionIdsResponse sessionIdsResponse = response.body();
                if (sessionIdsResponse!=null){
                    unsavedSessionIds = sessionIdsResponse.getSessionIds();
                    mergeSessionIds();
                }else{
                    // A failed or empty answer ends the pass, so a later event can start a new one.
                    sendSyncStatus(SyncSessionService.SyncStatus.Completed);
                }
            }

            @Override
            public void onFailure(Call<SessionIdsResponse> call, Throwable t) {
                sendSyncStatus(SyncSessionService.SyncStatus.Completed);
            }
        });
    }

    private void mergeSessionIds(){
        List<String> savedSessionIds = LocalDataManager.getSessionIds();
        // For example, server ids [a, b, c] with local ids [b] leave [a, c] to download.
        unsavedSessionIds.removeAll(savedSessionIds);

        // FetchingNewSessions is posted only when something is missing, and only that state leads
        // to FetchedNewSessions later.
        if (unsavedSessionIds.size() != 0){
            sendSyncStatus(SyncSessionService.SyncStatus.FetchingNewSessions);
        }
        getSessions();
    }

    private void getSessions(){
        // An empty id list ends the download phase and starts the upload phase.
        if (unsavedSessionIds.size() == 0){
            localSessions = new LinkedList<>(LocalDataManager.getAsynchronousSessions());
            if (syncStatus == SyncSessionService.SyncStatus.FetchingNewSessions){
                sendSyncStatus(SyncSessionService.SyncStatus.FetchedNewSessions);
            }

            sendLocalSession();
            return;
        }
        String sessionId = unsavedSessionIds.get(0);
        // The id is removed before the request, so every outcome shrinks the list and the
        // recursion ends.
        unsavedSessionIds.remove(0);

        SessionService.getSession(sessionId, new RequestListener<SessionResponse>() {
            @Override
            public void onResponse(Call<SessionResponse> call, Response<SessionResponse> response) {
                SessionResponse sessionResponse = response.body();
                // A null body, a missing result, an unsuccessful result, a save error or a
                // transport failure all skip the id for this pass and move on.
                if (sessionResponse!= null && sessionResponse.getResult()!=null && sessionResponse.getResult().isSuccess()){
                    Session session = sessionResponse.getSession();
                    LocalDataManager.upsertSession(session, LocalDataManager.SyncStatus.COMPLETED, new LocalDataManager.LocalSessionSavedListener() {
                        @Override
                        public void onSavedLocalSession(String newSessionId) {
                            // UpsertSessionEvent is posted only after the session is stored
                            // locally.
                            ApplicationClass.getEventBus().post(new UpsertSessionEvent(session,true,false));
                            getSessions();
                        }

                        @Override
                        public void onError() {
                            getSessions();
                        }
                    });
                }else{
                    getSessions();
                }
            }

            @Override
            public void onFailure(Call<SessionResponse> call, Throwable t) {
                getSessions();
            }
        });
    }

    private void sendLocalSession(){
        // The remaining count is posted before each upload, including zero at the end. For
        // example, two pending sessions post 2, then 1, then 0, followed by Completed.
        ApplicationClass.getEventBus().post(new EventSynchronizationLocalData(localSessions.size()));

        if (localSessions.size() == 0){
            sendSyncStatus(SyncSessionService.SyncStatus.Completed);
        }else{
            Session session = localSessions.pop();
            SessionService.createSession(session, new RequestListener<BaseResponse>() {
                @Override
                public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                    BaseResponse baseResponse = response.body();
                    // Only a confirmed success marks the session COMPLETED. Other outcomes leave
                    // it unsynced for a later pass, but the chain still continues.
                    if (baseResponse!= null && baseResponse.getResult()!=null && baseResponse.getResult().isSuccess()){
                        LocalDataManager.updateSessionSynchronizationStatus(session.get_id(), LocalDataManager.SyncStatus.COMPLETED);
                    }
                    sendLocalSession();
                }

                @Override
                public void onFailure(Call<BaseResponse> call, Throwable t) {
                    sendLocalSession();
                }
            });
        }
    }

    /**
     * Records the status before posting it, so the status that getSessions checks always matches
     * the last posted event.
     */
    private void sendSyncStatus(SyncStatus syncStatus){
        this.syncStatus = syncStatus;
        ApplicationClass.getEventBus().post(new EventSyncStatus(this.syncStatus));
    }



    public enum SyncStatus {
        None,
        Completed,
        Running,
        FetchingNewSessions,
        FetchedNewSessions,
        UpdatedLocalDatabase
    }
}
