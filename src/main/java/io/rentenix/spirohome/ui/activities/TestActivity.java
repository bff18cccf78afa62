package io.rentenix.spirohome.ui.activities;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import io.rentenix.spirohome.R;
import io.rentenix.spirohome.data.pref.SharedPref;
import io.rentenix.spirohome.databinding.ActivityTestBinding;
import io.rentenix.spirohome.helpers.FragmentTransaction;
import io.rentenix.spirohome.ui.base.BaseActivity;
import io.rentenix.spirohome.ui.fragments.result.SessionResultFragment;
import io.rentenix.spirohome.ui.fragments.test.BeforeSessionFragment;
import io.rentenix.spirohome.ui.fragments.test.HowToTestFragment;

/**
 * Hosts the screens around a test. With a "sessionId" extra it shows that session's result
 * ("isNew": just measured, "showSurvey": open the survey tab); without one it starts a new test
 * with the before-session advice, or straight with the how-to step once that advice was declined.
 */
public class TestActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityTestBinding binding = ActivityTestBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        Intent intent = getIntent();
        String sessionId = intent.getStringExtra("sessionId");
        Fragment fragment;
        if (sessionId != null) {
            fragment = SessionResultFragment.newInstance(sessionId,
                    intent.getBooleanExtra("isNew", false), intent.getBooleanExtra("showSurvey", false));
        } else if (SharedPref.getSharedInstance().isBeforeSessionDoNotShowAgain()) {
            fragment = HowToTestFragment.newInstance(true);
        } else {
            fragment = new BeforeSessionFragment();
        }
        FragmentTransaction.Trans(R.id.container, fragment, getSupportFragmentManager(),
                fragment.getClass().getSimpleName());
    }
}
