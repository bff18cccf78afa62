/*
 * Carries a SyncSessionService.SyncStatus value, fixed at construction, so listeners can read the
 * sync status from the event.
 */
package io.rentenix.spirohome.events;

import io.rentenix.spirohome.data.sync.SyncSessionService;

public class EventSyncStatus {
    private final SyncSessionService.SyncStatus syncStatus;

    public EventSyncStatus(SyncSessionService.SyncStatus syncStatus) {
        this.syncStatus = syncStatus;
    }

    public SyncSessionService.SyncStatus getSyncStatus() {
        return syncStatus;
    }

}
