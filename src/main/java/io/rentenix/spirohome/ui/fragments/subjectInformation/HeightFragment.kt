/*
 * Collects the subject's height on a number picker that shows centimetres or inches, while the
 * presenter's subject always holds centimetres. setupViews fills the header and calls updateViews,
 * which reads the unit flag from SharedPref, sets the picker range and shows the stored height in
 * that unit. The unit buttons rewrite the flag and redraw, and the picker listener converts inches
 * back to centimetres before storing. The weight screen reads the same flag, so a unit chosen here
 * carries over to it.
 */
package io.rentenix.spirohome.ui.fragments.subjectInformation

import io.rentenix.spirohome.R
import io.rentenix.spirohome.analytics.Logger
import io.rentenix.spirohome.data.pref.SharedPref
import io.rentenix.spirohome.databinding.FragmentSubjectHeightBinding
import io.rentenix.spirohome.definition.HeightAndWeightDefinition
import io.rentenix.spirohome.helpers.Convert
import io.rentenix.spirohome.ui.activities.subjectInformation.SubjectInformationPresenter
import io.rentenix.spirohome.ui.base.BaseFragmentForKotlin

class HeightFragment :
    BaseFragmentForKotlin<FragmentSubjectHeightBinding, SubjectInformationPresenter>() {

    // The presenter is supplied through newInstance instead
    override fun getPresenter(): SubjectInformationPresenter? {
        return null
    }

    override fun getViewBinding(): FragmentSubjectHeightBinding {
        return FragmentSubjectHeightBinding.inflate(layoutInflater)
    }

    /**
     * Called on an existing instance, it returns a fresh fragment holding the given presenter;
     * with a null presenter the listener stores nothing and updateViews shows 0.
     */
    fun newInstance(presenter: SubjectInformationPresenter?): HeightFragment {
        val fragment = HeightFragment()
        fragment.presenter = presenter
        return fragment

    }

    override fun setupViews() {
        super.setupViews()

        binding.lytHeader.ivContent.setImageResource(R.drawable.img_patient_height);
        binding.lytHeader.tvTitle.text = getString(R.string.setup_account_height_title)
        binding.lytHeader.tvDesc.text = getString(R.string.setup_account_height_description)

        updateViews()
    }

    override fun setupListeners() {
        super.setupListeners()

        binding.tvHeightCm.setOnClickListener {
            SharedPref.getSharedInstance().isUSSelected = false
            updateViews()
        }
        binding.tvHeightInch.setOnClickListener {
            SharedPref.getSharedInstance().isUSSelected = true
            updateViews()
        }
        // The value arrives in the shown unit; in US mode Convert.inToCm turns it back into
        // centimetres. A null value throws at !!, which is logged, and the height is left
        // unchanged.
        binding.dnpHeight.setListener { value ->
            try {
                if (!SharedPref.getSharedInstance().isUSSelected)
                    presenter?.subject?.height = value!!
                else {
                    presenter?.subject?.height = Convert.inToCm(value!!)
                }
            } catch (e: Exception) {
                Logger.logCatchError(e)
            }
        }
    }


    /**
     * The range is set before the value, and the stored centimetres are converted to inches only
     * in US mode. The blue background marks the chosen unit and the grey one marks the other.
     */
    private fun updateViews() {
        if (SharedPref.getSharedInstance().isUSSelected) {
            binding.dnpHeight.setIntegerMinMaxValue(HeightAndWeightDefinition.HEIGHT_MIN_US, HeightAndWeightDefinition.HEIGHT_MAX_US)
            binding.dnpHeight.setValue(Convert.cmToIn(presenter?.subject?.height ?: 0.0f))
            binding.tvHeightCm.setBackgroundResource(R.drawable.oval_grey_button)
            binding.tvHeightInch.setBackgroundResource(R.drawable.oval_blue_button)
        } else {
            binding.dnpHeight.setIntegerMinMaxValue(HeightAndWeightDefinition.HEIGHT_MIN, HeightAndWeightDefinition.HEIGHT_MAX)
            binding.dnpHeight.setValue(presenter?.subject?.height ?: 0.0f)
            binding.tvHeightCm.setBackgroundResource(R.drawable.oval_blue_button)
            binding.tvHeightInch.setBackgroundResource(R.drawable.oval_grey_button)
        }
    }

}
