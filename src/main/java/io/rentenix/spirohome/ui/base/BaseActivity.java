/*
 * Lets any attached BaseFragment handle the back key before the activity's own back navigation,
 * then plays a slide animation. initViews binds ButterKnife views when a subclass calls it.
 */
package io.rentenix.spirohome.ui.base;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import java.util.List;

import butterknife.ButterKnife;

import io.rentenix.spirohome.R;

public class BaseActivity extends AppCompatActivity {

    @Override
    public void onBackPressed() {
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        boolean actionSet = false;
        for (Fragment fragment1 : fragments) {
            if (fragment1 instanceof BaseFragment) {
                // The first BaseFragment that returns true consumes the event: later fragments are
                // not asked, and super.onBackPressed is skipped.
                actionSet = ((BaseFragment) fragment1).onBackPressed();
                if (actionSet)
                    break;
            }
        }
        if (!actionSet) {
            super.onBackPressed();
        }
        // This runs even when a fragment consumed the press, so the transition is requested in
        // both cases.
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    protected void initViews() {
        ButterKnife.bind(this);
    }

    protected void setTexts() {
    }
}
