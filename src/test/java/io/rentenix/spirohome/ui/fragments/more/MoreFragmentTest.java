/*
 * Checks that each entry of the More tab, and of the Help, user manual and how-to-test screens,
 * leads where it should. A ServerStandIn runs and a stored session is signed in before each test.
 * Taps are checked through AppHost.nextStarted(), which yields the intent a tap started; the test
 * then starts that intent with AppHost.start and asks shown() which fragment landed in the
 * container. open() builds the host activity for a single ScreenType.
 */
package io.rentenix.spirohome.ui.fragments.more;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.github.barteksc.pdfviewer.PDFView;

import io.rentenix.spirohome.AppHost;
import io.rentenix.spirohome.R;
import io.rentenix.spirohome.StoredSessions;
import io.rentenix.spirohome.definition.ScreenType;
import io.rentenix.spirohome.stubs.ServerStandIn;
import io.rentenix.spirohome.ui.activities.OpenFragmentOnActivityForKotlin;
import io.rentenix.spirohome.ui.activities.VideoPlayerActivity;
import io.rentenix.spirohome.ui.activities.main.MainActivity;

import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MoreFragmentTest {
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

    private static Fragment shown(AppCompatActivity activity) {
        // Gives the host 100 ms so a pending fragment transaction can commit before the container
        // is read; findFragmentById returns null if nothing was added.
        AppHost.idle(100);
        return activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    private static AppCompatActivity open(ScreenType type) {
        return AppHost.start(new Intent(RuntimeEnvironment.getApplication(), OpenFragmentOnActivityForKotlin.class)
                .putExtra("fragmentType", type));
    }

    @Test
    public void eachEntryOpensItsScreen() {
        MainActivity main = AppHost.start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        AppHost.tap(main.findViewById(R.id.navigation_more));
        AppHost.settle(main);
        // Drains the intent Main started on its own, so the first nextStarted() in the loop
        // returns what the first row's tap started.
        AppHost.nextStarted(); // whatever Main opened on its own
        RecyclerView rows = main.findViewById(R.id.rvMore);
        // One expected fragment name per row, in adapter order; null marks the row that opens the
        // store page instead of a screen.
        List<String> screens = Arrays.asList("ProfileFragment", "ClinicsFragment", "HowToTestFragment", "ReminderFragment",
                null, "UserManuelFragment", "HelpFragment", "SettingsFragment");
        // The row count must match, so an added or removed entry fails here rather than shifting
        // every later name.
        assertEquals(screens.size(), rows.getAdapter().getItemCount());
        for (int i = 0; i < screens.size(); i++) {
            // findViewHolderForAdapterPosition returns null for a position that is not laid out,
            // so each row is scrolled into view and given 50 ms before the tap.
            rows.scrollToPosition(i);
            AppHost.idle(50);
            AppHost.tap(rows.findViewHolderForAdapterPosition(i).itemView);
            Intent next = AppHost.nextStarted();
            // The row index in the message tells which entry started nothing.
            assertNotNull("row " + i, next);
            if (screens.get(i) == null) {
                assertEquals(Uri.parse(main.getString(R.string.url_store)), next.getData()); // the store page in a browser
            } else {
                // Starting the intent and reading the container's fragment class by simple name
                // checks the screen itself, not just the host activity.
                assertEquals(screens.get(i), shown(AppHost.start(next)).getClass().getSimpleName());
            }
        }
    }

    @Test
    public void helpOpensItsWebPagesAndThePredictedReferences() {
        AppCompatActivity help = open(ScreenType.HELP);
        shown(help);
        // rows[i] and urls[i] are paired by index: each help row must fire ACTION_VIEW with its
        // own URL.
        int[] rows = {R.id.tvContactUs, R.id.tvFAQ, R.id.tvTermOfUse, R.id.tvConfidentialityAgreement};
        int[] urls = {R.string.url_contact_us, R.string.url_faq, R.string.url_terms_of_use, R.string.url_privacy};
        for (int i = 0; i < rows.length; i++) {
            AppHost.tap(help.findViewById(rows[i]));
            Intent next = AppHost.nextStarted();
            assertEquals(Intent.ACTION_VIEW, next.getAction());
            assertEquals(Uri.parse(help.getString(urls[i])), next.getData());
        }
        // Predicted references opens an in-app screen, so its intent is started, and its fragment
        // and heading text are checked instead.
        AppHost.tap(help.findViewById(R.id.tvPredictedReferences));
        AppCompatActivity references = AppHost.start(AppHost.nextStarted());
        assertEquals("PredictedReferencesFragment", shown(references).getClass().getSimpleName());
        assertTrue(AppHost.shows(references.getWindow().getDecorView(), references.getString(R.string.predicted_references_gli)));
    }

    @Test
    public void userManualShowsTheBundledManualOfTheLanguage() {
        AppCompatActivity manual = open(ScreenType.USER_MANUAL);
        shown(manual);
        PDFView pdf = manual.findViewById(R.id.pdfView);
        // A count of at least one shows the bundled PDF was found and parsed; the page content is
        // not checked.
        assertTrue(pdf.getPageCount() >= 1);
    }

    @Test
    public void howToTestPlaysItsVideo() {
        AppCompatActivity howTo = open(ScreenType.HOW_TO_TEST);
        shown(howTo);
        AppHost.tap(howTo.findViewById(R.id.btnPlay));
        Intent next = AppHost.nextStarted();
        // The play button must target VideoPlayerActivity, and starting that intent must yield a
        // running instance of it.
        assertEquals(VideoPlayerActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(AppHost.start(next) instanceof VideoPlayerActivity);
    }
}
