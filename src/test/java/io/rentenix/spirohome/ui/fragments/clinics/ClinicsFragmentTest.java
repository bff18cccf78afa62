/*
 * Drives the clinics screen end to end against a ServerStandIn. Setup signs in and seeds the
 * patient's links. open() starts the screen through OpenFragmentOnActivityForKotlin and waits for
 * loading to end. Each test taps list rows, then checks both the rows on screen through rows() and
 * the links the server holds through accepted() or server.links. Every test gets its own server,
 * started before the test and stopped after it.
 */
package io.rentenix.spirohome.ui.fragments.clinics;

import static io.rentenix.spirohome.AppHost.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import io.rentenix.spirohome.AppHost;
import io.rentenix.spirohome.R;
import io.rentenix.spirohome.definition.ScreenType;
import io.rentenix.spirohome.stubs.ServerStandIn;
import io.rentenix.spirohome.ui.activities.OpenFragmentOnActivityForKotlin;
import io.rentenix.spirohome.ui.base.BaseFragmentForKotlin;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** More → Clinics lists the link requests and linked clinics, accepts or rejects a request, unlinks a clinic. */
@RunWith(RobolectricTestRunner.class)
public class ClinicsFragmentTest {
    private final ServerStandIn server = new ServerStandIn();
    private String id;
    private Activity clinics;

    @Before
    public void signedIn() throws Exception {
        server.start();
        // The returned id is kept because server.links(id) and accepted() look up this patient's
        // links by it.
        id = AppHost.signIn(server, "ada@example.test", null);
        server.links(id); // seeds one pending request (Anna Berg) and one linked clinic (Omar Haddad)
    }

    @After
    public void stop() {
        server.stop();
    }

    private void open() {
        clinics = AppHost.start(new Intent(RuntimeEnvironment.getApplication(), OpenFragmentOnActivityForKotlin.class)
                .putExtra(BaseFragmentForKotlin.FRAGMENT_TYPE_INTENT_KEY, ScreenType.CLINICS));
        // Waits up to five seconds for the loading spinner to hide, so callers read the list only
        // after the first load has ended, whether it succeeded or failed.
        assertTrue(AppHost.runUntil(() -> !clinics.findViewById(R.id.pbLoading).isShown(), 5000));
    }

    /** The texts of the list's rows: a header's title, or a clinic's staff name. */
    private List<String> rows() {
        // Returns an empty list when the list view is not shown, as when the empty view replaces
        // it.
        ViewGroup list = clinics.findViewById(R.id.rvContent);
        List<String> texts = new ArrayList<>();
        for (int i = 0; list.isShown() && i < list.getChildCount(); i++) {
            // Header rows carry tvTitle and clinic rows carry tvClinicName, so a missing title
            // means the row is a clinic.
            TextView title = list.getChildAt(i).findViewById(R.id.tvTitle);
            texts.add((title != null ? title : (TextView) list.getChildAt(i).findViewById(R.id.tvClinicName)).getText().toString());
        }
        return texts;
    }

    /**
     * True when the server holds a link with this staff name that has an isAccepted field; the
     * field's value is not read.
     */
    private boolean accepted(String staffName) {
        // Holds the server's monitor while reading its links, as the later read of server.links in
        // these tests also does.
        synchronized (server) {
            return server.links(id).stream().anyMatch(l -> l.get("staffName").getAsString().equals(staffName) && l.has("isAccepted"));
        }
    }

    @Test
    public void acceptingARequestMovesItToTheLinkedClinics() {
        open();
        // Before any action the pending section comes first, headed by its count, and the linked
        // section second.
        assertEquals(List.of("1 new access requests", "Anna Berg", "Registered Clinics", "Omar Haddad"), rows());

        // Child 1 is the pending request's row, directly under the pending header.
        tap(((ViewGroup) clinics.findViewById(R.id.rvContent)).getChildAt(1).findViewById(R.id.btnAccept));
        // Three rows means the pending header and request are gone and the accepted clinic has
        // joined the linked section.
        assertTrue(AppHost.runUntil(() -> rows().size() == 3, 5000));
        assertEquals(List.of("Registered Clinics", "Anna Berg", "Omar Haddad"), rows());
        assertTrue(accepted("Anna") && accepted("Omar"));
    }

    @Test
    public void rejectingAndUnlinkingLeaveTheEmptyView() {
        open();
        // Ignoring rejects the request, which leaves only the linked section's two rows.
        tap(((ViewGroup) clinics.findViewById(R.id.rvContent)).getChildAt(1).findViewById(R.id.btnIgnore));
        assertTrue(AppHost.runUntil(() -> rows().size() == 2, 5000));
        assertEquals(List.of("Registered Clinics", "Omar Haddad"), rows());

        // Child 1 is now the one linked clinic; tapping it asks for confirmation in an AlertDialog
        // whose positive button unlinks it.
        tap(((ViewGroup) clinics.findViewById(R.id.rvContent)).getChildAt(1));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        tap(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        assertTrue(AppHost.runUntil(() -> clinics.findViewById(R.id.lytEmpty).isShown(), 5000));
        // rows() returns nothing here, either because the list is hidden behind the empty view or
        // because it has no children.
        assertEquals(List.of(), rows());
        synchronized (server) {
            assertTrue(server.links(id).isEmpty());
        }
    }

    @Test
    public void anUnreachableServerIsToldInAToast() {
        // The server is down before the screen opens, so the first load fails and the toast
        // appears in place of rows.
        server.setDown(true);
        open();
        assertEquals(clinics.getString(R.string._100), ShadowToast.getTextOfLatestToast());
    }
}
