package io.rentenix.spirohome;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import io.rentenix.spirohome.analytics.Logger;
import io.rentenix.spirohome.data.sync.SyncService;

/**
 * Registered by MainPresenter for connectivity changes. Whenever a connection is up it queues
 * SyncService's network-connection work, which retries the patient and the pending surveys.
 */
public class NetworkChangeReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        ConnectivityManager connectivityManager =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = connectivityManager == null ? null : connectivityManager.getActiveNetworkInfo();
        if (activeNetwork == null || !activeNetwork.isConnected()) {
            return;
        }

        try {
            Intent work = new Intent(context, SyncService.class);
            work.setAction(SyncService.NETWORK_CONNECTION_EVENT);
            SyncService.enqueueWork(context, work);
        } catch (Exception e) {
            Logger.logCatchError(e);
        }
    }
}
