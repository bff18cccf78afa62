package io.rentenix.spirohome.application;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import io.rentenix.spirohome.AppHost;
import io.rentenix.spirohome.StoredSessions;
import io.rentenix.spirohome.data.pref.SharedPref;
import io.rentenix.spirohome.stubs.ServerStandIn;
import io.rentenix.spirohome.ui.activities.main.MainActivity;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class CheckUpdatePresenterTest {
    private final ServerStandIn server = new ServerStandIn();

    @Before
    public void setUp() throws Exception {
        server.start();
        StoredSessions.signIn(server);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Main checks the store page on start; the titles of the dialogs it then shows. */
    private List<String> dialogsOnStart() {
        AppHost.start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        // Waits up to 5 s for the store request to reach the server, then idles another 500 ms so
        // the app can handle the response and show its dialogs.
        AppHost.runUntil(() -> server.requests().contains("GET /store/apps/details"), 5000);
        AppHost.idle(500);
        // ShadowDialog keeps every dialog shown during the test, including dismissed ones, so only
        // those still showing are counted.
        return ShadowDialog.getShownDialogs().stream().filter(Dialog::isShowing).map(CheckUpdatePresenterTest::title)
                .collect(Collectors.toList());
    }

    private static String title(Dialog dialog) {
        TextView title = dialog.findViewById(androidx.appcompat.R.id.alertTitle);
        // A dialog without an AppCompat alert title gives an empty string instead of failing.
        return title == null ? "" : title.getText().toString();
    }

    @Test
    public void aNewerStoreVersionOffersTheUpdate() {
        // Set before main starts, so the store check sees this version.
        server.setStoreVersion("3.17.0", "Faster sync");
        List<String> titles = dialogsOnStart();
        assertTrue(titles.toString(), titles.contains("Update Available"));
    }

    @Test
    public void theSameVersionTellsWhatIsNewOnceAndOffersNoUpdate() {
        List<String> titles = dialogsOnStart();
        assertTrue(titles.toString(), titles.contains("What's New") && !titles.contains("Update Available"));
        AlertDialog whatsNew = (AlertDialog) ShadowDialog.getShownDialogs().stream().filter(d -> title(d).equals("What's New")).findFirst().get();
        // Confirming "What's New" writes the running version to preferences, and the second start
        // below checks that this keeps it from showing again.
        whatsNew.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppHost.idle(100);
        assertEquals("3.16.13", SharedPref.getSharedInstance().getAppVersion());

        // Clears the recorded dialogs so the second start's titles are not mixed with the first.
        ShadowDialog.reset();
        titles = dialogsOnStart();
        assertTrue(titles.toString(), !titles.contains("What's New") && !titles.contains("Update Available"));
    }
}
