/*
 * Base for sync workers, holding their run status and start method.
 */
package io.rentenix.spirohome.data.sync;

abstract class SyncProcessor {
    protected SyncSessionService.SyncStatus syncStatus = SyncSessionService.SyncStatus.None;

    protected abstract void startSyncProcess();
}
