/*
 * Posts the survey-incomplete notification each time the survey alarm starts this service, then
 * asks to stop. Each notification gets an id from SharedPref and opens MainActivity when tapped.
 * It uses the channel id string shared with MyFirebaseMessagingService and creates no channel
 * itself.
 */
package io.rentenix.spirohome.services;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;

import io.rentenix.spirohome.R;
import io.rentenix.spirohome.data.pref.SharedPref;
import io.rentenix.spirohome.ui.activities.main.MainActivity;

/**
 * Started by the survey alarm in AlarmReceiver. Each start posts the notification, and the service
 * stops itself after the latest start.
 */
public class ShowNotification extends Service {

    /**
     * Same value as MyFirebaseMessagingService.NOTIFICATION_CHANNEL_ID, so survey notifications
     * land in that channel.
     */
    public final static String NOTIFICATION_CHANNEL_ID = "notification_channel";

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        SharedPref sharedPref = SharedPref.getSharedInstance();
        int notificationId = sharedPref.getNewNotificationId();

        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        Intent notificationIntent = new Intent(this, MainActivity.class);
        // Request code 0 with FLAG_UPDATE_CURRENT means every survey notification reuses one
        // PendingIntent to MainActivity.
        PendingIntent pendingIntent =
                PendingIntent.getActivity(this, 0, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        NotificationCompat.Builder builder =
                new NotificationCompat.Builder(this, NOTIFICATION_CHANNEL_ID)
                        .setContentIntent(pendingIntent)
                        .setSmallIcon(R.drawable.ic_notification)
                        .setContentTitle(getString(R.string.survey_incomplete_notification_title))
                        .setContentText(getString(R.string.survey_incomplete_notification_message))
                        .setAutoCancel(true)
                        .setWhen(System.currentTimeMillis())
                        .setDefaults(Notification.DEFAULT_ALL)
                        .setPriority(Notification.PRIORITY_HIGH)
                        .setColor(getResources().getColor(R.color.azure))
                        .setSound(defaultSoundUri);

        NotificationManager notificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        notificationManager.notify(notificationId, builder.build());
        // Passing startId means a start that arrives in the meantime keeps the service alive for
        // its own pass.
        stopSelf(startId);
        // If the process is killed, the system does not restart the service; it runs again only
        // when the alarm next starts it.
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) { return null; }
}
