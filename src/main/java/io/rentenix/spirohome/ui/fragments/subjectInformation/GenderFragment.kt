package io.rentenix.spirohome.ui.fragments.subjectInformation

import io.rentenix.spirohome.R
import io.rentenix.spirohome.databinding.FragmentSubjectGenderBinding
import io.rentenix.spirohome.definition.Gender
import io.rentenix.spirohome.ui.activities.subjectInformation.SubjectInformationPresenter
import io.rentenix.spirohome.ui.base.BaseFragmentForKotlin

/**
 * Runs the birth-sex step of the subject setup. Instead of a radio group, it uses two buttons
 * whose backgrounds and text colours are swapped by hand. Both the initial state and each click go
 * through selectMale or selectFemale, which record the choice in the presenter before restyling
 * both buttons.
 */
class GenderFragment: BaseFragmentForKotlin<FragmentSubjectGenderBinding, SubjectInformationPresenter>() {

    override fun getViewBinding(): FragmentSubjectGenderBinding {
        return FragmentSubjectGenderBinding.inflate(layoutInflater)
    }

    override fun getPresenter(): SubjectInformationPresenter? {
        return null
    }

    fun newInstance(presenter: SubjectInformationPresenter?): GenderFragment{
        val activityPresenter = GenderFragment()
        activityPresenter.presenter = presenter
        return activityPresenter
    }

    override fun setupViews() {
        super.setupViews()
        binding.lytHeader.ivContent.setImageResource(R.drawable.img_patient_gender)
        binding.lytHeader.tvTitle.text = getString(R.string.setup_account_birth_sex_title)
        binding.lytHeader.tvDesc.text = getString(R.string.setup_account_birth_sex_title_description)

        // The saved gender is compared with the enum names. An empty value clears it in the
        // presenter with null, and any value matching neither name leaves both buttons unstyled
        // and the presenter unchanged.
        val gender = presenter?.subject?.gender
        if (gender.isNullOrEmpty())
            presenter?.setGender(null)
        else {
            if (gender == Gender.MALE.name)
                selectMale()
            else if (gender == Gender.FEMALE.name)
                selectFemale()
        }
    }

    override fun setupListeners() {
        super.setupListeners()
        // Clicking the already chosen button runs the selection again, so the presenter receives
        // the same value a second time.
        binding.btnMale.setOnClickListener {
            selectMale()
        }
        binding.btnFemale.setOnClickListener {
            selectFemale()
        }
    }

    /**
     * This sets the male button's selected look and the female button's unselected look, so
     * exactly one of them appears chosen. selectFemale mirrors it.
     */
    private fun selectMale() {
        presenter?.setGender(Gender.MALE)
        binding.btnMale.setBackgroundResource(R.drawable.male_select)
        binding.tvMale.setTextColor(resources.getColor(R.color.azure))
        binding.btnFemale.setBackgroundResource(R.drawable.female)
        binding.tvFemale.setTextColor(resources.getColor(R.color.battleship_grey))
    }

    private fun selectFemale() {
        presenter?.setGender(Gender.FEMALE)
        binding.btnFemale.setBackgroundResource(R.drawable.female_select)
        binding.tvFemale.setTextColor(resources.getColor(R.color.azure))
        binding.btnMale.setBackgroundResource(R.drawable.male)
        binding.tvMale.setTextColor(resources.getColor(R.color.battleship_grey))
    }
}
