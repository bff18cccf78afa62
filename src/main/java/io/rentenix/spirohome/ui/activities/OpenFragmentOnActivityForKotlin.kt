/*
 * Generic host activity that shows a single fragment, chosen by the ScreenType in the intent's
 * fragmentType extra. onCreate maps that type to a fragment instance and forwards the intent's
 * extras to it as arguments. It then hands the container id, the fragment and the support fragment
 * manager to FragmentTransaction.Trans. Every ScreenType except STORE has a branch. The class is
 * open, so other activities can extend it and inherit this routing.
 */
package io.rentenix.spirohome.ui.activities

import android.os.Bundle

import androidx.fragment.app.Fragment

import io.rentenix.spirohome.R
import io.rentenix.spirohome.databinding.FragmentContentBinding
import io.rentenix.spirohome.definition.ScreenType
import io.rentenix.spirohome.helpers.FragmentTransaction
import io.rentenix.spirohome.ui.base.BaseActivityForKotlin
import io.rentenix.spirohome.ui.base.BasePresenter
import io.rentenix.spirohome.ui.fragments.clinics.ClinicsFragment
import io.rentenix.spirohome.ui.fragments.help.HelpFragment
import io.rentenix.spirohome.ui.fragments.oad.FirmwareUpdateFragment
import io.rentenix.spirohome.ui.fragments.predictedReferences.PredictedReferencesFragment
import io.rentenix.spirohome.ui.fragments.profile.ProfileFragment
import io.rentenix.spirohome.ui.fragments.reminder.ReminderFragment
import io.rentenix.spirohome.ui.fragments.reminder.add.AddReminderFragment
import io.rentenix.spirohome.ui.fragments.setting.SettingsFragment
import io.rentenix.spirohome.ui.fragments.test.HowToTestFragment
import io.rentenix.spirohome.ui.fragments.userManuel.UserManuelFragment
import io.rentenix.spirohome.ui.fragments.virtualSpirometry.BeforeVirtualSpirometryFragment
import io.rentenix.spirohome.ui.fragments.virtualSpirometry.WhatIsVirtualSpirometryFragment

open class OpenFragmentOnActivityForKotlin :
    BaseActivityForKotlin<FragmentContentBinding, BasePresenter>() {
    /**
     * Set only by the when in onCreate, before the argument and transaction steps read it.
     */
    private lateinit var fragment: Fragment

    override fun getViewBinding(): FragmentContentBinding =
        FragmentContentBinding.inflate(layoutInflater)
    override fun getPresenter(): BasePresenter? =
        null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // getSerializableExtra returns Any?; when compares it by equality, and an enum
        // deserializes back to the same constant, so the matching works across the intent
        // boundary.
        when (intent.getSerializableExtra("fragmentType")) {
            ScreenType.CLINICS -> {
                fragment = ClinicsFragment()
            }
            ScreenType.HOW_TO_TEST -> {
                // Only HowToTestFragment is built through a factory, with false; the others use
                // plain constructors.
                fragment = HowToTestFragment.newInstance(
                    false
                )
            }
            ScreenType.USER_MANUAL -> {
                fragment = UserManuelFragment()
            }
            ScreenType.HELP -> {
                fragment = HelpFragment()
            }
            ScreenType.PREDICTED_REFERENCES -> {
                fragment = PredictedReferencesFragment()
            }
            ScreenType.SETTINGS -> {
                fragment = SettingsFragment()
            }
            ScreenType.FIRMWARE_UPDATE -> {
                fragment = FirmwareUpdateFragment()
            }
            ScreenType.PROFILE -> {
                fragment = ProfileFragment()
            }
            ScreenType.REMINDER -> {
                fragment = ReminderFragment()
            }
            ScreenType.ADD_REMINDER -> {
                fragment = AddReminderFragment()
            }
            ScreenType.WHAT_IS_VIRTUAL_SPIROMETRY -> {
                fragment = WhatIsVirtualSpirometryFragment()
            }
            ScreenType.BEFORE_VIRTUAL_SPIROMETRY -> {
                fragment = BeforeVirtualSpirometryFragment()
            }
        }
        // All extras, including fragmentType itself, become the fragment's arguments, so each
        // fragment sees the same keys the intent carried.
        if (intent.extras != null) {
            fragment.arguments = intent.extras
        }
        // The tag passed to Trans is left empty.
        FragmentTransaction.Trans(R.id.container, fragment, supportFragmentManager, "")
    }
}
