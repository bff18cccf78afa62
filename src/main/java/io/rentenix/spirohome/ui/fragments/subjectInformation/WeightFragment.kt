/*
 * Collects the subject's weight on a number picker that shows kilograms or pounds, while the
 * presenter's subject always holds kilograms. setupViews fills the header and calls updateViews,
 * which reads the unit flag from SharedPref, sets the picker range and shows the stored weight in
 * that unit. The unit buttons rewrite the flag and redraw, and the picker listener converts pounds
 * back to kilograms before storing. The height screen reads the same flag, so a unit chosen here
 * carries over to it.
 */
package io.rentenix.spirohome.ui.fragments.subjectInformation

import io.rentenix.spirohome.R
import io.rentenix.spirohome.analytics.Logger
import io.rentenix.spirohome.data.pref.SharedPref
import io.rentenix.spirohome.databinding.FragmentSubjectWeightBinding
import io.rentenix.spirohome.definition.HeightAndWeightDefinition
import io.rentenix.spirohome.helpers.Convert
import io.rentenix.spirohome.ui.activities.subjectInformation.SubjectInformationPresenter
import io.rentenix.spirohome.ui.base.BaseFragmentForKotlin

class WeightFragment : BaseFragmentForKotlin<FragmentSubjectWeightBinding, SubjectInformationPresenter>() {

    // The presenter is supplied through newInstance instead
    override fun getPresenter(): SubjectInformationPresenter? {
        return null
    }

    override fun getViewBinding(): FragmentSubjectWeightBinding {
        return FragmentSubjectWeightBinding.inflate(layoutInflater)
    }

    /**
     * Called on an existing instance, it returns a fresh fragment holding the given presenter;
     * with a null presenter the listener stores nothing and updateViews shows 0.
     */
    fun newInstance(presenter: SubjectInformationPresenter?): WeightFragment {
        val fragment = WeightFragment()
        fragment.presenter = presenter
        return fragment

    }

    override fun setupViews() {
        super.setupViews()

        binding.lytHeader.ivContent.setImageResource(R.drawable.img_patient_weight)
        binding.lytHeader.tvTitle.text = getString(R.string.setup_account_weigh_title)
        binding.lytHeader.tvDesc.text = getString(R.string.setup_account_weigh_description)

        updateViews()
    }

    override fun setupListeners() {
        super.setupListeners()

        binding.tvWeightKg.setOnClickListener {
            SharedPref.getSharedInstance().isUSSelected = false
            updateViews()
        }
        binding.tvWeightLb.setOnClickListener {
            SharedPref.getSharedInstance().isUSSelected = true
            updateViews()
        }
        // The value arrives in the shown unit; in US mode Convert.lbToKg turns it back into
        // kilograms. A null value throws at !!, which is logged, and the weight is left unchanged.
        binding.dnpWeight.setListener { value ->
            try {
                if (!SharedPref.getSharedInstance().isUSSelected)
                    presenter?.subject?.weight = value!!
                else {
                    presenter?.subject?.weight = Convert.lbToKg(value!!)
                }
            } catch (e: Exception) {
                Logger.logCatchError(e)
            }
        }
    }

    /**
     * The range is set before the value, and the stored kilograms are converted to pounds only in
     * US mode. The blue background marks the chosen unit and the grey one marks the other.
     */
    private fun updateViews() {
        if (SharedPref.getSharedInstance().isUSSelected) {
            binding.dnpWeight.setIntegerMinMaxValue(HeightAndWeightDefinition.WEIGHT_MIN_US, HeightAndWeightDefinition.WEIGHT_MAX_US)
            binding.dnpWeight.setValue(Convert.kgToLb(presenter?.subject?.weight ?: 0.0f))
            binding.tvWeightKg.setBackgroundResource(R.drawable.oval_grey_button)
            binding.tvWeightLb.setBackgroundResource(R.drawable.oval_blue_button)
        } else {
            binding.dnpWeight.setIntegerMinMaxValue(HeightAndWeightDefinition.WEIGHT_MIN, HeightAndWeightDefinition.WEIGHT_MAX)
            binding.dnpWeight.setValue(presenter?.subject?.weight ?: 0.0f)
            binding.tvWeightKg.setBackgroundResource(R.drawable.oval_blue_button)
            binding.tvWeightLb.setBackgroundResource(R.drawable.oval_grey_button)
        }
    }
}
