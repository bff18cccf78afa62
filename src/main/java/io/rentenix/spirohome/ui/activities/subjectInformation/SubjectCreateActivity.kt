/*
 * Runs the seven-step patient setup wizard. Each step fragment receives the shared
 * SubjectInformationPresenter through newInstance. The bottom button takes the last fragment in
 * the manager as the current step and pushes the next one onto the back stack, and the step
 * counter and indicators are derived from the back stack count. On the last step, the button turns
 * into a progress bar and presenter.updatePatient is called. The presenter answers through
 * SubjectInformationListener: onButtonClickable enables or disables the button, onSuccess opens
 * MainActivity, and onError restores the button and shows a dialog. The ethnicity information page
 * is a side page that hides the bottom controls and shows the back button instead.
 */
package io.rentenix.spirohome.ui.activities.subjectInformation

import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import io.rentenix.spirohome.R
import io.rentenix.spirohome.databinding.ActivitySubjectCreateBinding
import io.rentenix.spirohome.helpers.FragmentTransaction
import io.rentenix.spirohome.ui.activities.main.MainActivity
import io.rentenix.spirohome.ui.base.BaseActivityForKotlin
import io.rentenix.spirohome.ui.fragments.subjectInformation.BirthYearFragment
import io.rentenix.spirohome.ui.fragments.subjectInformation.DiagnosisFragment
import io.rentenix.spirohome.ui.fragments.subjectInformation.EthnicityFragment
import io.rentenix.spirohome.ui.fragments.subjectInformation.EthnicityInformationFragment
import io.rentenix.spirohome.ui.fragments.subjectInformation.GenderFragment
import io.rentenix.spirohome.ui.fragments.subjectInformation.HeightFragment
import io.rentenix.spirohome.ui.fragments.subjectInformation.NameSurnameFragment
import io.rentenix.spirohome.ui.fragments.subjectInformation.WeightFragment

class SubjectCreateActivity :
    BaseActivityForKotlin<ActivitySubjectCreateBinding, SubjectInformationPresenter>(),
    View.OnClickListener, SubjectInformationListener {

    /**
     * There are seven indicators in step order, and updateCurrentStepIndex colours them by list
     * index.
     */
    private lateinit var listIndicatorViews: List<View>

    override fun getViewBinding() = ActivitySubjectCreateBinding.inflate(layoutInflater)

    override fun getPresenter() = SubjectInformationPresenter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        listIndicatorViews = listOf(
            binding.indicator1,
            binding.indicator2,
            binding.indicator3,
            binding.indicator4,
            binding.indicator5,
            binding.indicator6,
            binding.indicator7,
        )
    }

    override fun setupViews() {
        // The activity registers as the presenter's listener before the first step is shown, and
        // unregisters in onDestroy.
        presenter?.register(this)
        super.setupViews()
        val fragment = NameSurnameFragment().newInstance(presenter)
        FragmentTransaction.Trans(
            R.id.container,
            fragment,
            supportFragmentManager,
            fragment.tag
        )
        setSaveButtonText(getString(R.string.setup_account_save_button))
        binding.tvCompleted.text = getString(R.string.setup_account_completed_information)
    }

    override fun setupListeners() {
        super.setupListeners()
        binding.btnBack.setOnClickListener(this)
        binding.lytSpirohomeButton.tvButton.setOnClickListener(this)
    }

    /**
     * An empty text means busy: the progress bar is shown in place of the label. Any non-empty
     * text hides the progress bar again.
     */
    private fun setSaveButtonText(text: String) {
        if (text.isEmpty()) {
            binding.lytSpirohomeButton.pbButton.visibility = View.VISIBLE
        } else {
            binding.lytSpirohomeButton.pbButton.visibility = View.GONE
        }
        binding.lytSpirohomeButton.tvButton.text = text
    }

    override fun onClick(view: View?) {
        view?.let {
            if (view == binding.btnBack) {
                onBackPressed()
            } else if (view == binding.lytSpirohomeButton.tvButton) {
                nextPage()
            }
        }
    }

    /**
     * When the last fragment is EthnicityFragment, the user is coming back from the information
     * page, so the controls that openEthnicityInformation hid are shown again.
     */
    override fun onBackPressed() {
        super.onBackPressed()

        supportFragmentManager.fragments.let {
            if (it[it.size - 1] is EthnicityFragment) {
                binding.lytCompletedInformation.visibility = View.VISIBLE
                binding.lytSpirohomeButton.tvButton.visibility = View.VISIBLE
                binding.btnBack.visibility = View.GONE
            }
        }

        updateCurrentStepIndex(false)
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right)
    }

    private fun updateCurrentStepIndex(isNext: Boolean) {
        // With backStackEntryCount 2, moving forward gives 4/7 and marks indicators 0 to 3 as
        // completed. Going back gives 3/7 and marks indicators 0 to 2.
        val currentIndex = supportFragmentManager.backStackEntryCount + if (isNext) 2 else 1
        binding.tvCompletedStepIndex.text = "$currentIndex/7"
        listIndicatorViews.forEachIndexed { index, view ->
            if (index < currentIndex) {
                listIndicatorViews[index]
                    .setBackgroundResource(R.drawable.complated_indicator)
            } else {
                listIndicatorViews[index]
                    .setBackgroundResource(R.drawable.tab_indicator_default)
            }
        }
    }

    private fun nextPage() {
        // The last fragment in the manager is taken as the current step, and each case pushes the
        // step that follows it.
        supportFragmentManager.fragments.let {
            val currentFragment = it[it.size - 1]
            when (currentFragment) {
                is NameSurnameFragment -> {
                    changeCurrentFragment(GenderFragment().newInstance(presenter))
                }
                is GenderFragment -> {
                    changeCurrentFragment(BirthYearFragment().newInstance(presenter))
                }
                is BirthYearFragment -> {
                    changeCurrentFragment(HeightFragment().newInstance(presenter))
                }
                is HeightFragment -> {
                    changeCurrentFragment(WeightFragment().newInstance(presenter))
                }
                is WeightFragment -> {
                    changeCurrentFragment(EthnicityFragment().newInstance(presenter))
                }
                is EthnicityFragment -> {
                    changeCurrentFragment(DiagnosisFragment().newInstance(presenter))
                }
                is DiagnosisFragment -> {
                    // Diagnosis is the final step, so no fragment is pushed. The button shows its
                    // progress bar until the presenter calls onSuccess or onError.
                    setSaveButtonText("")
                    presenter?.updatePatient()
                }
            }
        }
    }

    private fun changeCurrentFragment(fragment: Fragment) {
        // The transaction and the counter update run on the main thread even when this method is
        // called from another thread.
        runOnUiThread {
            // The fragment's tag is used both as its tag and as the back stack name, so back
            // returns to the previous step.
            FragmentTransaction.TransBackStackAnimations(
                R.id.container,
                fragment,
                supportFragmentManager,
                fragment.tag,
                fragment.tag
            )

            updateCurrentStepIndex(true)
        }
    }

    /**
     * The side page counts as a forward step in updateCurrentStepIndex, like any other fragment
     * pushed through changeCurrentFragment.
     */
    override fun openEthnicityInformation() {
        binding.lytCompletedInformation.visibility = View.INVISIBLE
        binding.lytSpirohomeButton.tvButton.visibility = View.INVISIBLE
        binding.btnBack.visibility = View.VISIBLE

        changeCurrentFragment(EthnicityInformationFragment())
    }

    /**
     * When true, the button is blue and clickable; when false, it is grey and ignores clicks.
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
        startActivity(Intent(this, MainActivity::class.java))
        finish()
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
    }

    /**
     * The label is restored in place of the progress bar so the user can press save again. The
     * dialog shows the same message whatever the code is.
     */
    override fun onError(code: String?) {
        super.onError(code)
        setSaveButtonText(getString(R.string.setup_account_save_button))
        val builder = AlertDialog.Builder(this)
        builder.setMessage(R.string._201).setCancelable(true).setPositiveButton(R.string.cancel) { dialog, _ -> dialog.dismiss() }
        builder.create().show()
    }

    override fun onDestroy() {
        super.onDestroy()
        // This pairs with register in setupViews.
        presenter?.unregister()
    }
}
