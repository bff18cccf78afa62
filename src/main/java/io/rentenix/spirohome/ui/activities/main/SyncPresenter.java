/*
 * Restarts the session sync service when a session upsert asks for sync, but only once the last
 * sync status received over the event bus is Completed. The constructor registers on the bus and
 * destroy() unregisters.
 */
package io.rentenix.spirohome.ui.activities.main;

import android.content.Context;
import android.content.Intent;

import com.squareup.otto.Subscribe;

import io.rentenix.spirohome.analytics.Logger;
import io.rentenix.spirohome.application.ApplicationClass;
import io.rentenix.spirohome.data.sync.SyncSessionService;
import io.rentenix.spirohome.events.EventSyncStatus;
import io.rentenix.spirohome.events.UpsertSessionEvent;

public class SyncPresenter {

    private final Context context;
    /**
     * Starts at None, so upsert events arrive ignored until a Completed status has been received.
     */
    private SyncSessionService.SyncStatus syncSessionStatus = SyncSessionService.SyncStatus.None;

    public SyncPresenter(Context context) {
        ApplicationClass.getEventBus().register(this);
        this.context = context;
    }

    void startSyncSessionService() {
        try {
            Context applicationContext = context.getApplicationContext();
            Intent intent = new Intent(applicationContext, SyncSessionService.class);
            context.startService(intent);
        } catch (Exception e) {
            Logger.logCatchError(e);
        }
    }

    @Subscribe
    public void upsertSessionEvent(UpsertSessionEvent upsertSessionEvent) {
        // While a sync runs or before any status arrives, the request is dropped rather than
        // queued.
        if (upsertSessionEvent.isStartSync() && syncSessionStatus == SyncSessionService.SyncStatus.Completed) {
            startSyncSessionService();
        }
    }

    @Subscribe
    public void syncSessionStatus(EventSyncStatus syncStatus) {
        this.syncSessionStatus = syncStatus.getSyncStatus();
    }

    void destroy() {
        ApplicationClass.getEventBus().unregister(this);
    }
}
