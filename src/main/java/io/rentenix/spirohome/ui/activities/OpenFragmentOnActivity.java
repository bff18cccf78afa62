/*
 * Reads the screen index from the intent and builds the matching fragment. It hands the whole
 * extras bundle to that fragment as arguments and places it in the container view through the
 * FragmentTransaction helper. Only HOW_TO_TEST is built through a factory, called with false.
 * Every other case uses a no-argument constructor. The switch is the only place that maps an index
 * to a screen, so a new ScreenType needs a case here; otherwise it falls to default and the
 * activity just finishes.
 */
package io.rentenix.spirohome.ui.activities;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import io.rentenix.spirohome.R;
import io.rentenix.spirohome.databinding.FragmentContentBinding;
import io.rentenix.spirohome.helpers.FragmentTransaction;
import io.rentenix.spirohome.ui.base.BaseActivity;
import io.rentenix.spirohome.ui.base.BaseFragment;
import io.rentenix.spirohome.ui.base.BaseFragment.ScreenType;
import io.rentenix.spirohome.ui.fragments.clinics.ClinicsFragment;
import io.rentenix.spirohome.ui.fragments.help.HelpFragment;
import io.rentenix.spirohome.ui.fragments.oad.FirmwareUpdateFragment;
import io.rentenix.spirohome.ui.fragments.predictedReferences.PredictedReferencesFragment;
import io.rentenix.spirohome.ui.fragments.profile.ProfileFragment;
import io.rentenix.spirohome.ui.fragments.reminder.ReminderFragment;
import io.rentenix.spirohome.ui.fragments.reminder.add.AddReminderFragment;
import io.rentenix.spirohome.ui.fragments.setting.SettingsFragment;
import io.rentenix.spirohome.ui.fragments.test.HowToTestFragment;
import io.rentenix.spirohome.ui.fragments.userManuel.UserManuelFragment;
import io.rentenix.spirohome.ui.fragments.virtualSpirometry.BeforeVirtualSpirometryFragment;
import io.rentenix.spirohome.ui.fragments.virtualSpirometry.WhatIsVirtualSpirometryFragment;

/**
 * Hosts one fragment chosen by the int ScreenType in the "fragmentIndex" extra; the Java twin of
 * OpenFragmentOnActivityForKotlin. Every extra becomes the fragment's arguments (AddReminderFragment
 * reads reminder_uuid and reminder_extra from them). An unknown index closes the screen.
 */
public class OpenFragmentOnActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding is used only for its root view; the fragment is placed into R.id.container
        // of that layout below.
        setContentView(FragmentContentBinding.inflate(getLayoutInflater()).getRoot());

        Fragment fragment;
        // When the extra is absent, getIntExtra returns -1, and that value goes through the same
        // switch.
        switch (getIntent().getIntExtra(BaseFragment.FRAGMENT_INDEX_INTENT_KEY, -1)) {
            case ScreenType.PROFILE: fragment = new ProfileFragment(); break;
            case ScreenType.CLINICS: fragment = new ClinicsFragment(); break;
            // Here HowToTestFragment gets false, while TestActivity passes true when it starts a
            // new test.
            case ScreenType.HOW_TO_TEST: fragment = HowToTestFragment.newInstance(false); break;
            case ScreenType.REMINDER: fragment = new ReminderFragment(); break;
            case ScreenType.USER_MANUAL: fragment = new UserManuelFragment(); break;
            case ScreenType.HELP: fragment = new HelpFragment(); break;
            case ScreenType.SETTINGS: fragment = new SettingsFragment(); break;
            case ScreenType.PREDICTED_REFERENCES: fragment = new PredictedReferencesFragment(); break;
            case ScreenType.FIRMWARE_UPDATE: fragment = new FirmwareUpdateFragment(); break;
            case ScreenType.ADD_REMINDER: fragment = new AddReminderFragment(); break;
            case ScreenType.WHAT_IS_VIRTUAL_SPIROMETRY: fragment = new WhatIsVirtualSpirometryFragment(); break;
            case ScreenType.BEFORE_VIRTUAL_SPIROMETRY: fragment = new BeforeVirtualSpirometryFragment(); break;
            default:
                // The return is required: finish only schedules the close, and fragment has no
                // value on this path, so the code below must not run.
                finish();
                return;
        }
        // The fragment gets the intent's extras as they are; if the intent carried no extras,
        // getExtras gives null and the fragment has no arguments.
        fragment.setArguments(getIntent().getExtras());
        // TestActivity uses the same helper but passes the fragment's class name as the tag.
        FragmentTransaction.Trans(R.id.container, fragment, getSupportFragmentManager(), "");
    }
}
