/*
 * One test walks the pager page by page, comparing each page's title with its string resource. It
 * then taps both buttons and reads each started intent from AppHost right after its tap, so each
 * intent is matched to the button that started it.
 */
package io.rentenix.spirohome.ui.activities;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import io.rentenix.spirohome.AppHost;
import io.rentenix.spirohome.R;
import io.rentenix.spirohome.ui.activities.pair.DevicePairActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The onboarding pager shows its four pages with dots; its buttons open sign-in and pairing. */
@RunWith(RobolectricTestRunner.class)
public class OnBoardActivityTest {

    @Test
    public void pagesAndButtons() {
        OnBoardActivity activity = AppHost.start(new Intent(RuntimeEnvironment.getApplication(), OnBoardActivity.class));
        ViewPager pager = activity.findViewById(R.id.vpIntro);
        assertEquals(4, pager.getAdapter().getCount());
        assertEquals(4, ((TabLayout) activity.findViewById(R.id.tabDots)).getTabCount());
        int[] titles = {R.string.onboard_title_1, R.string.onboard_title_2, R.string.onboard_title_3, R.string.onboard_title_4};
        for (int i = 0; i < 4; i++) {
            // Switching without smooth scroll and then idling lets the pager create the page, so
            // its view exists when it is read below.
            pager.setCurrentItem(i, false);
            AppHost.idle(50);
            // Asks the adapter for the fragment at position i, so that its view can be searched
            // for the title.
            Fragment page = (Fragment) pager.getAdapter().instantiateItem(pager, i);
            assertEquals(activity.getString(titles[i]),
                    page.requireView().<TextView>findViewById(R.id.tvTitleOnBoard).getText().toString());
        }

        AppHost.tap(activity.findViewById(R.id.btnSignIn));
        Intent signIn = AppHost.nextStarted();
        assertEquals(SignActivity.class.getName(), signIn.getComponent().getClassName());
        // The REF extra tells sign-in apart from sign-up; the default of -1 makes a missing extra
        // fail the check.
        assertEquals(SignActivity.SIGN_IN, signIn.getIntExtra(SignActivity.REF, -1));
        AppHost.tap(activity.findViewById(R.id.btnSignUp));
        assertEquals(DevicePairActivity.class.getName(), AppHost.nextStarted().getComponent().getClassName());
    }
}
