/*
 * Background job that maps an intent action to the sync processors it starts. A network event
 * starts both processors, and an update event starts only the matching one. Each processor returns
 * once its asynchronous work is started, and its own Running status suppresses duplicate starts.
 */
package io.rentenix.spirohome.data.sync;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.core.app.JobIntentService;

import io.rentenix.spirohome.analytics.Logger;

public class SyncService extends JobIntentService {

    public static final String NETWORK_CONNECTION_EVENT = "networkConnection";
    public static final String SURVEY_UPDATE_EVENT = "surveyUpdate";
    public static final String SUBJECT_UPDATE_EVENT = "subjectUpdate";

    private SurveySyncProcessor surveySyncProcessor;
    private SubjectSyncProcessor subjectSyncProcessor;

    /**
     * Unique job ID for this service.
     */
    private static final int JOB_ID = 1;

    /**
     * Every request shares the fixed JOB_ID, so all sync work goes through one job queue.
     */
    public static void enqueueWork(Context context, Intent work) {
        enqueueWork(context, SyncService.class, JOB_ID, work);
    }

    @Override
    protected void onHandleWork(@NonNull Intent intent) {
        try {
            // Switching on a null action throws a NullPointerException, which the catch below
            // logs. Unknown actions do nothing.
            switch (intent.getAction()) {
                // The patient update is started before the survey upload.
                case NETWORK_CONNECTION_EVENT: {
                    startSubjectSyncProcessor();
                    startSurveySyncProcessor();
                    break;
                }
                case SURVEY_UPDATE_EVENT: {
                    startSurveySyncProcessor();
                    break;
                }
                case SUBJECT_UPDATE_EVENT: {
                    startSubjectSyncProcessor();
                    break;
                }
            }
        } catch (Exception e) {
            Logger.logCatchError(e);
        }
    }

    private void startSubjectSyncProcessor(){
        // Processors are created lazily and kept on this instance, so repeated intents handled by
        // it share one run guard.
        if (subjectSyncProcessor == null){
            subjectSyncProcessor = new SubjectSyncProcessor();
        }
        subjectSyncProcessor.startSyncProcess();
    }

    private void startSurveySyncProcessor(){
        if (surveySyncProcessor == null){
            surveySyncProcessor = new SurveySyncProcessor();
        }
        surveySyncProcessor.startSyncProcess();
    }
}
