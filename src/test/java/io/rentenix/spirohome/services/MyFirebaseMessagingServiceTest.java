/*
 * Feeds data messages straight into the messaging service's callbacks and checks the outcome in
 * preferences and the shadowed NotificationManager. Before each test a patient with a fixed id is
 * stored in preferences and a new service instance is created. message builds each message from
 * key, value pairs. The tests cover keeping a new token, link messages whose notification opens
 * the clinics screen, and call messages that post a full-screen call notification only when their
 * subjectId matches the stored patient.
 */
package io.rentenix.spirohome.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;

import com.google.firebase.messaging.RemoteMessage;

import io.rentenix.spirohome.AppHost;
import io.rentenix.spirohome.R;
import io.rentenix.spirohome.data.pref.SharedPref;
import io.rentenix.spirohome.models.base.patient.Patient;
import io.rentenix.spirohome.ui.activities.IncomingCallActivity;
import io.rentenix.spirohome.ui.activities.OpenFragmentOnActivity;
import io.rentenix.spirohome.ui.base.BaseFragment;
import io.rentenix.spirohome.ui.fragments.clinics.ClinicsFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** Push messages for the signed-in patient: a new token is kept, link messages open clinics, calls ring. */
@RunWith(RobolectricTestRunner.class)
public class MyFirebaseMessagingServiceTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private MyFirebaseMessagingService service;

    @Before
    public void signedIn() {
        Patient patient = new Patient();
        // Call messages compare their subjectId with this id.
        patient.set_id("64a0c0ffee00000000000b01");
        SharedPref.getSharedInstance().setPatient(patient);
        service = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
    }

    @Test
    public void aNewTokenIsKept() {
        service.onNewToken("fcm-token-1");
        String[] kept = new String[1];
        // The value is read right after the call, so this expects getDeviceToken to answer
        // synchronously.
        SharedPref.getSharedInstance().getDeviceToken(token -> kept[0] = token);
        assertEquals("fcm-token-1", kept[0]);
    }

    @Test
    public void linkMessagesPostANotificationThatOpensTheClinics() {
        // Types "0" and "1" are both treated as link messages here, and each posts its own
        // notification.
        for (String type : new String[]{"0", "1"}) {
            service.onMessageReceived(message("type", type, "organizationName", "Riverside Chest Clinic", "staffName", "Anna"));
        }
        List<Notification> posted = notifications();
        assertEquals(2, posted.size());
        for (Notification n : posted) {
            // The shadow keeps the intent this notification's PendingIntent would launch.
            Intent opens = shadowOf(n.contentIntent).getSavedIntent();
            assertEquals(OpenFragmentOnActivity.class.getName(), opens.getComponent().getClassName());
            assertEquals(BaseFragment.ScreenType.CLINICS, opens.getIntExtra(BaseFragment.FRAGMENT_INDEX_INTENT_KEY, -1));
            // The title begins with the organization name taken from the message data.
            assertTrue(shadowOf(n).getContentTitle().toString().startsWith("Riverside Chest Clinic"));
        }
        // Launching that intent opens the fragment host with ClinicsFragment in its container.
        OpenFragmentOnActivity clinics = AppHost.start(shadowOf(posted.get(0).contentIntent).getSavedIntent());
        assertTrue(clinics.getSupportFragmentManager().findFragmentById(R.id.container) instanceof ClinicsFragment);
    }

    @Test
    public void aCallForThisPatientRingsAndOneForAnotherIsIgnored() {
        // This subjectId differs from the signed-in patient's id, so no notification may be
        // posted.
        service.onMessageReceived(message("type", "3", "subjectId", "64a0c0ffee00000000000b02", "activityId", "a1",
                "sessionId", "s1", "organizationName", "Hillview Lung Centre", "staffName", "Omar", "staffSurname", "Haddad"));
        assertTrue(notifications().isEmpty());

        service.onMessageReceived(message("type", "3", "subjectId", "64a0c0ffee00000000000b01", "activityId", "a1",
                "sessionId", "s1", "organizationName", "Hillview Lung Centre", "staffName", "Omar", "staffSurname", "Haddad"));
        // The same call, now addressed to this patient; the first notification posted is the call.
        Notification call = notifications().get(0);
        // The full-screen intent, not the content intent, is the one that opens the call screen.
        Intent opens = shadowOf(call.fullScreenIntent).getSavedIntent();
        assertEquals(IncomingCallActivity.class.getName(), opens.getComponent().getClassName());
        assertEquals(Notification.CATEGORY_CALL, call.category);
        assertTrue(AppHost.start(opens) instanceof IncomingCallActivity);
    }

    /** A data message as Firebase delivers it. */
    private static RemoteMessage message(String... data) {
        RemoteMessage.Builder builder = new RemoteMessage.Builder("spirohome@fcm.googleapis.com");
        // Reads the arguments as key, value pairs, so it expects an even number of them.
        for (int i = 0; i < data.length; i += 2) {
            builder.addData(data[i], data[i + 1]);
        }
        return builder.build();
    }

    private List<Notification> notifications() {
        // Every notification posted through the system NotificationManager during the test.
        return shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications();
    }
}
