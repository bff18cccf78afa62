/*
 * Handles Firebase Cloud Messaging: it stores each new registration token and turns incoming data
 * messages into notifications. onMessageReceived reads string fields from the data payload and
 * parses type as an integer. Access-request and access-removed messages go to
 * sendLinkNotification, and virtual test messages go to sendIncomingCallNotification. The
 * incoming-call path builds a VirtualSpirometryActivity from the payload and shows a ringing
 * call-style notification whose body, accept and decline actions each open IncomingCallActivity
 * with an IncomingCallViewModel. SharedPref is the shared state: it supplies the stored patient,
 * which gates both paths, and the notification id for each notification.
 */
package io.rentenix.spirohome.services;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.AudioAttributes;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import io.rentenix.spirohome.R;
import io.rentenix.spirohome.data.pref.SharedPref;
import io.rentenix.spirohome.models.base.patient.Patient;
import io.rentenix.spirohome.models.base.virtualSpirometry.VirtualSpirometryActivity;
import io.rentenix.spirohome.models.base.virtualSpirometry.VirtualSpirometryActivityContent;
import io.rentenix.spirohome.models.viewModels.IncomingCallViewModel;
import io.rentenix.spirohome.ui.activities.IncomingCallActivity;
import io.rentenix.spirohome.ui.activities.OpenFragmentOnActivity;
import io.rentenix.spirohome.ui.activities.remoteSpirometry.VirtualSpirometryPresenter;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    /**
     * Values of the data payload's type field. A type with no constant here, such as 2, matches no
     * case and is ignored.
     */
    static class NotificationType {
        public static final int ACCESS_REQUEST = 0;
        public static final int ACCESS_REMOVED = 1;
        public static final int VIRTUAL_TEST = 3;
    }

    public static final String TAG = "io.rentenix.spirohome.services.MyFirebaseMessagingService";
    /**
     * Both notification kinds post on this one channel id. ShowNotification uses the same string.
     */
    public final static String NOTIFICATION_CHANNEL_ID = "notification_channel";

    @Override
    public void onNewToken(String token) {
        super.onNewToken(token);
        // The stored token is replaced each time FCM issues a new one.
        SharedPref.getSharedInstance().saveDeviceToken(token);
    }

    @Override
    public void onMessageReceived(RemoteMessage message) {
        if (message == null) {
            return;
        }

        // Every field is read from the data map, and absent keys come back null.
        String notificationType = message.getData().get("type");
        String staffName = message.getData().get("staffName");
        String staffSurname = message.getData().get("staffSurname");
        String organizationName = message.getData().get("organizationName");

        // Without a type there is nothing to route, so the message is dropped.
        if (notificationType == null) {
            return;
        }

        // The type must be a decimal integer string; anything else makes parseInt throw
        // NumberFormatException.
        switch (Integer.parseInt(notificationType)) {
            case NotificationType.ACCESS_REQUEST:
                sendLinkNotification(organizationName
                                + " "
                                + getString(R.string.notification_link_request_title),
                        staffName,
                        getString(R.string.notification_link_request_message));
                break;
            case NotificationType.ACCESS_REMOVED:
                sendLinkNotification(organizationName
                                + " "
                                + getString(R.string.notification_unlink_title),
                        staffName,
                        getString(R.string.notification_unlink_message));
                break;
            case NotificationType.VIRTUAL_TEST:
                // These ids are read only for virtual tests.
                String activityId = message.getData().get("activityId");
                String sessionId = message.getData().get("sessionId");
                String subjectId = message.getData().get("subjectId");

                Patient patient = SharedPref.getSharedInstance().getPatient();

                // The call notification shows only when a patient is stored and the message's
                // subjectId equals that patient's id. Otherwise the message is dropped without any
                // notification.
                if(patient != null && subjectId != null && subjectId.equals(patient.get_id())) {
                    VirtualSpirometryActivity virtualSpirometryActivity = new VirtualSpirometryActivity();
                    virtualSpirometryActivity.set_id(activityId);
                    virtualSpirometryActivity.setSessionId(sessionId);

                    VirtualSpirometryActivityContent content = new VirtualSpirometryActivityContent();
                    content.setStaffName(staffName);
                    content.setStaffSurname(staffSurname);
                    content.setOrganization(organizationName);

                    // The staff and organization names go into the content object, and its
                    // getContentText supplies the message shown in the call notification.
                    virtualSpirometryActivity.setVirtualSpirometryActivityContent(content);

                    sendIncomingCallNotification(virtualSpirometryActivity);
                }
                break;
        }
    }

    private void sendLinkNotification(String title, String subTitle, String message) {
        SharedPref sharedPref = SharedPref.getSharedInstance();

        // Link notifications are shown only while a patient is stored.
        if (sharedPref.getPatient() == null) { return; }

        // The notification id comes from SharedPref on each call, while the PendingIntent request
        // code below stays fixed at 0.
        int notificationId = sharedPref.getNewNotificationId();

        Intent intent = new Intent(this, OpenFragmentOnActivity.class);
        // Opens OpenFragmentOnActivity with fragmentIndex 1. CLEAR_TOP closes activities above an
        // existing instance rather than adding another one.
        intent.putExtra("fragmentIndex", 1);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        PendingIntent pendingIntent;

        // FLAG_IMMUTABLE exists from Android 6.0 (M), so older versions get only
        // FLAG_UPDATE_CURRENT. All link notifications use request code 0 and identical extras, so
        // they share one PendingIntent.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        } else {
            pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        }

        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        NotificationCompat.Builder notificationBuilder =
                new NotificationCompat.Builder(getApplicationContext(), NOTIFICATION_CHANNEL_ID)
                        .setSmallIcon(R.drawable.ic_notification)
                        .setContentTitle(title)
                        .setSubText(subTitle)
                        .setContentText(message)
                        .setAutoCancel(true)
                        .setColor(getResources().getColor(R.color.azure))
                        .setSound(defaultSoundUri)
                        .setPriority(Notification.PRIORITY_HIGH)
                        .setContentIntent(pendingIntent);

        NotificationManager notificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        // On Android 8.0 and later, the channel's importance decides how the notification alerts.
        // setPriority and setSound on the builder apply only below that version.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(NOTIFICATION_CHANNEL_ID,
                    "Spirohome",
                    NotificationManager.IMPORTANCE_HIGH);
            notificationManager.createNotificationChannel(channel);
            notificationBuilder.setChannelId(NOTIFICATION_CHANNEL_ID);
        }

        notificationManager.notify(notificationId, notificationBuilder.build());
    }

    private void sendIncomingCallNotification(VirtualSpirometryActivity virtualSpirometryActivity) {
        SharedPref sharedPref = SharedPref.getSharedInstance();
        int notificationId = sharedPref.getNewNotificationId();

        // This full-screen intent and the accept and decline intents all target
        // IncomingCallActivity. Only request codes 0, 1 and 2 keep them apart, since extras are
        // ignored when PendingIntents are compared. With FLAG_UPDATE_CURRENT, a later call reuses
        // the same three and overwrites their extras.
        PendingIntent pendingIntent = createIncomingVirtualCallIntent(new IncomingCallViewModel(
                virtualSpirometryActivity.get_id(),
                "",
                notificationId,
                virtualSpirometryActivity.getVirtualSpirometryActivityContent().getContentText()),
                0);

        RemoteViews notificationLayout = createIncomingCallNotificationView(virtualSpirometryActivity, notificationId);
        // Wait 1000 ms, then vibrate for 1000 ms.
        long[] vibratePattern = new long[]{ 1000, 1000 };

        Uri soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE);
        // setOngoing keeps the notification from being swiped away. setTimeoutAfter removes it
        // once VirtualSpirometryPresenter.WAITING_TIME_FOR_REMOTE_PARTICIPANT milliseconds have
        // passed, which also ends its sound.
        Notification notification =
                new NotificationCompat.Builder(this, NOTIFICATION_CHANNEL_ID)
                        .setSmallIcon(R.drawable.ic_notification)
                        .setPriority(Notification.PRIORITY_HIGH)
                        .setOngoing(true)
                        .setAutoCancel(true)
                        .setCategory(NotificationCompat.CATEGORY_CALL)
                        .setFullScreenIntent(pendingIntent, true)
                        .setVibrate(vibratePattern)
                        .setTimeoutAfter(VirtualSpirometryPresenter.WAITING_TIME_FOR_REMOTE_PARTICIPANT)
                        .setStyle(new NotificationCompat.DecoratedCustomViewStyle())
                        .setCustomContentView(notificationLayout)
                        .setSound(soundUri)
                        .build();

        // FLAG_INSISTENT is set on the built Notification and makes its sound repeat until the
        // notification is cancelled or the notification shade is opened.
        notification.flags = notification.flags | Notification.FLAG_INSISTENT;

        NotificationManager notificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        // On Android 8.0 and later, the ringtone and vibration come from the channel, so they are
        // set there with ringtone audio attributes. Older versions use the builder's setSound and
        // setVibrate instead.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            AudioAttributes audioAttributes = new AudioAttributes.Builder()
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                    .setUsage(AudioAttributes.USAGE_NOTIFICATION_RINGTONE)
                    .build();

            NotificationChannel channel = new NotificationChannel(NOTIFICATION_CHANNEL_ID,
                    "Spirohome",
                    NotificationManager.IMPORTANCE_HIGH);

            channel.setVibrationPattern(vibratePattern);
            channel.enableVibration(true);
            channel.setSound(soundUri, audioAttributes);
            notificationManager.createNotificationChannel(channel);
        }

        notificationManager.notify(notificationId, notification);
    }

    private RemoteViews createIncomingCallNotificationView(VirtualSpirometryActivity virtualSpirometryActivity,
                                                           int notificationId) {
        // The accept and decline intents carry the same activity id, notification id and message.
        // They differ only in the second argument and in request code 1 or 2.
        String activityId = virtualSpirometryActivity.get_id();
        String message = virtualSpirometryActivity.getVirtualSpirometryActivityContent().getContentText();

        PendingIntent acceptPendingIntent =
                createIncomingVirtualCallIntent(new IncomingCallViewModel(
                        activityId,
                        "ACTION_ACCEPT_INCOMING_CALL",
                        notificationId,
                        message),
                        1);

        PendingIntent declinePendingIntent =
                createIncomingVirtualCallIntent(new IncomingCallViewModel(
                        activityId,
                        "ACTION_DECLINE_INCOMING_CALL",
                        notificationId,
                        message),
                        2);

        RemoteViews notificationView =
                new RemoteViews(getPackageName(), R.layout.notification_incoming_call);
        // The custom layout shows the message text and wires its accept and reject buttons to the
        // two intents.
        notificationView.setTextViewText(R.id.tvIncomingCallDesc, message);
        notificationView.setOnClickPendingIntent(R.id.btnAccept, acceptPendingIntent);
        notificationView.setOnClickPendingIntent(R.id.btnReject, declinePendingIntent);

        return notificationView;
    }

    private PendingIntent createIncomingVirtualCallIntent(IncomingCallViewModel incomingCallViewModel,
                                                          int requestCode) {

        Intent intent = new Intent(this, IncomingCallActivity.class);
        intent.putExtra("INTENT_EXTRAS", incomingCallViewModel);

        PendingIntent pendingIntent;

        // Android 12 (S) and later require a mutability flag, so FLAG_IMMUTABLE is added there.
        // Older versions use FLAG_UPDATE_CURRENT alone.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            pendingIntent = PendingIntent.getActivity(this, requestCode, intent,
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        } else {
            pendingIntent = PendingIntent.getActivity(this, requestCode, intent,
                    PendingIntent.FLAG_UPDATE_CURRENT);
        }

        return pendingIntent;
    }
}
