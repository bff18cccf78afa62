/*
 * Runs the birth-date step of the subject setup. It seeds a date picker from the presenter's
 * subject and bounds it with two dates from DateHelpers. Each date the user picks is written
 * straight back to the subject's birthdate as a yyyy-MM-dd string.
 */
package io.rentenix.spirohome.ui.fragments.subjectInformation

import io.rentenix.spirohome.R
import io.rentenix.spirohome.databinding.FragmentSubjectBirthYearBinding
import io.rentenix.spirohome.helpers.DateHelpers
import io.rentenix.spirohome.ui.activities.subjectInformation.SubjectInformationPresenter
import io.rentenix.spirohome.ui.base.BaseFragmentForKotlin
import java.util.Calendar
import java.util.Locale

class BirthYearFragment: BaseFragmentForKotlin<FragmentSubjectBirthYearBinding, SubjectInformationPresenter>() {

    override fun getViewBinding(): FragmentSubjectBirthYearBinding {
        return FragmentSubjectBirthYearBinding.inflate(layoutInflater)
    }

    override fun getPresenter(): SubjectInformationPresenter? {
        return null
    }

    /**
     * Builds a fresh fragment and gives it the presenter; the receiver is left unchanged. Every
     * presenter call here uses a safe call, so a null presenter turns them all into no-ops.
     */
    fun newInstance(presenter: SubjectInformationPresenter?): BirthYearFragment{
        val activityPresenter = BirthYearFragment()
        activityPresenter.presenter = presenter
        return activityPresenter
    }

    override fun setupViews() {
        super.setupViews()
        binding.lytHeader.ivContent.setImageResource(R.drawable.img_patient_birth_year)
        binding.lytHeader.tvTitle.text = getString(R.string.setup_account_birthyear_title)
        binding.lytHeader.tvDesc.text = getString(R.string.setup_account_birthyear_description)
        initBirthDateYearScrollingValuePicker()
    }

    private fun initBirthDateYearScrollingValuePicker() {
        // When the stored birthdate converts to null, the picker starts on the same date that
        // serves as its lower bound.
        val preSelectedBirthDate = DateHelpers.convert(presenter?.subject?.birthdate, "yyyy-MM-dd")?: DateHelpers.getBeforeYear(95)
        val calendar = Calendar.getInstance()
        calendar.time = preSelectedBirthDate

        // The picker only offers dates between getBeforeYear(95) and getBeforeYear(5).
        binding.dpBirthYear.minDate = DateHelpers.getBeforeYear(95).time
        binding.dpBirthYear.maxDate = DateHelpers.getBeforeYear(5).time
        // Calendar months are zero-based on both sides, so picking 15 March 1980 reports
        // monthOfYear 2 and stores "1980-03-15".
        binding.dpBirthYear.init(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)) { _, year, monthOfYear, dayOfMonth ->
            val cal = Calendar.getInstance()
            cal.set(year, monthOfYear, dayOfMonth)
            // Locale.US keeps the stored digits ASCII whatever the device language.
            val dateStr = DateHelpers.convert(cal.time, "yyyy-MM-dd", Locale.US)
            presenter?.subject?.birthdate = dateStr
        }
    }
}
