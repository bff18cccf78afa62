/*
 * Screen that edits one field of the subject at a time. The ProfileTabs value passed under
 * CONTENT_TYPE picks the fragment placed in the container, and every fragment gets this activity's
 * presenter to report changes through. The activity registers itself as the presenter's listener.
 * The presenter's callbacks then enable or grey out the save button, open the ethnicity
 * information page and close the screen after saving.
 */
package io.rentenix.spirohome.ui.activities.subjectInformation

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import io.rentenix.spirohome.R
import io.rentenix.spirohome.databinding.ActivitySubjectUpdateBinding
import io.rentenix.spirohome.definition.ProfileTabs
import io.rentenix.spirohome.helpers.FragmentTransaction
import io.rentenix.spirohome.ui.base.BaseActivityForKotlin
import io.rentenix.spirohome.ui.fragments.subjectInformation.BirthYearFragment
import io.rentenix.spirohome.ui.fragments.subjectInformation.DiagnosisFragment
import io.rentenix.spirohome.ui.fragments.subjectInformation.EthnicityFragment
import io.rentenix.spirohome.ui.fragments.subjectInformation.EthnicityInformationFragment
import io.rentenix.spirohome.ui.fragments.subjectInformation.GenderFragment
import io.rentenix.spirohome.ui.fragments.subjectInformation.HeightFragment
import io.rentenix.spirohome.ui.fragments.subjectInformation.NameSurnameFragment
import io.rentenix.spirohome.ui.fragments.subjectInformation.WeightFragment

class SubjectUpdateActivity : BaseActivityForKotlin<ActivitySubjectUpdateBinding, SubjectInformationPresenter>(),
    View.OnClickListener, SubjectInformationListener {


    override fun getViewBinding(): ActivitySubjectUpdateBinding =
        ActivitySubjectUpdateBinding.inflate(layoutInflater)

    override fun getPresenter(): SubjectInformationPresenter? {
        // Each call builds a new presenter, which reads the current subject from preferences when
        // it is constructed.
        return SubjectInformationPresenter()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Until this runs, the presenter sends its callbacks to its own no-op listener, so button
        // state changes are not shown.
        presenter?.register(this)
    }

    override fun setupViews() {
        super.setupViews()
        val contentType = intent.getSerializableExtra(CONTENT_TYPE) as ProfileTabs?
        binding.lytSpirohomeButton.tvButton.text = getString(R.string.setup_account_save_button)

        // A missing or unrecognised extra matches no branch and leaves the container without a
        // field fragment.
        when (contentType) {
            ProfileTabs.NAME -> {
                changeCurrentFragment(NameSurnameFragment().newInstance(presenter))
            }
            ProfileTabs.GENDER -> {
                changeCurrentFragment(GenderFragment().newInstance(presenter))
            }
            ProfileTabs.BIRTHDAY -> {
                changeCurrentFragment(BirthYearFragment().newInstance(presenter))
            }
            ProfileTabs.HEIGHT -> {
                changeCurrentFragment(HeightFragment().newInstance(presenter))
            }
            ProfileTabs.WEIGHT -> {
                changeCurrentFragment(WeightFragment().newInstance(presenter))
            }
            ProfileTabs.ETHNICITY -> {
                changeCurrentFragment(EthnicityFragment().newInstance(presenter))
            }

            ProfileTabs.DIAGNOSIS -> {
                changeCurrentFragment(DiagnosisFragment().newInstance(presenter))
            }

            else -> {}
        }
    }

    override fun setupListeners() {
        super.setupListeners()
        binding.btnBack.setOnClickListener(this)
        binding.lytSpirohomeButton.tvButton.setOnClickListener(this)
    }

    companion object {
        const val CONTENT_TYPE = "CONTENT_TYPE"
    }

    private fun changeCurrentFragment(fragment: Fragment) {
        // Posted to the UI thread so the fragment transaction runs there whatever thread calls
        // this.
        runOnUiThread {
            FragmentTransaction.TransAnim(
                R.id.container, fragment, supportFragmentManager,
                fragment.tag
            )
        }
    }

    override fun onClick(view: View?) {
        if (view == binding.btnBack) {
            // Makes the save button visible again in case it was hidden while the ethnicity
            // information page was shown.
            onBackPressed()
            binding.lytSpirohomeButton.tvButton.visibility = View.VISIBLE
        } else if (view == binding.lytSpirohomeButton.tvButton) {
            // The spinner replaces the label while saving. The local save calls onSuccess before
            // it returns, which closes the screen.
            binding.lytSpirohomeButton.pbButton.visibility = View.VISIBLE
            binding.lytSpirohomeButton.tvButton.text = ""

            // the subject is saved locally and synced in the background
            presenter?.updateSubjectToLocalDatabase()
        }
    }

    override fun openEthnicityInformation() {
        // The information page goes through a different transaction helper than the field
        // fragments, and the save button is hidden while it is shown.
        val fragment: Fragment = EthnicityInformationFragment()
        binding.lytSpirohomeButton.tvButton.visibility = View.INVISIBLE
        runOnUiThread {
            FragmentTransaction.TransBackStackAnimations(
                R.id.container, fragment, supportFragmentManager,
                fragment.tag, fragment.tag
            )
        }
    }

    /**
     * Background and clickability change together, so a grey button also ignores taps.
     */
    override fun onButtonClickable(isClickable: Boolean) {
        if (isClickable) {
            binding.lytSpirohomeButton.tvButton.setBackgroundResource(R.drawable.oval_blue_button)
        } else {
            binding.lytSpirohomeButton.tvButton.setBackgroundResource(R.drawable.oval_grey_button)
        }
        binding.lytSpirohomeButton.tvButton.isClickable = isClickable
    }


    override fun onSuccess() {
        // A successful save closes the screen by going back.
        onBackPressed()
    }
}
