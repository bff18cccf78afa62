/*
 * Runs the ethnicity step of the subject setup. It builds one radio button per Ethnicity constant,
 * labelled from a string resource of the same name, and restores the subject's saved choice by
 * tag. The change listener reports the checked constant name to the presenter. A separate button
 * asks the presenter to open the ethnicity explanation.
 */
package io.rentenix.spirohome.ui.fragments.subjectInformation

import android.view.View
import android.widget.RadioButton
import io.rentenix.spirohome.R
import io.rentenix.spirohome.analytics.Logger
import io.rentenix.spirohome.databinding.FragmentSubjectEthnicityBinding
import io.rentenix.spirohome.definition.Ethnicity
import io.rentenix.spirohome.ui.activities.subjectInformation.SubjectInformationPresenter
import io.rentenix.spirohome.ui.base.BaseFragmentForKotlin

class EthnicityFragment: BaseFragmentForKotlin<FragmentSubjectEthnicityBinding, SubjectInformationPresenter>() {

    override fun getViewBinding(): FragmentSubjectEthnicityBinding {
        return FragmentSubjectEthnicityBinding.inflate(layoutInflater)
    }

    override fun getPresenter(): SubjectInformationPresenter? {
        return null
    }

    fun newInstance(presenter: SubjectInformationPresenter?): EthnicityFragment{
        val activityPresenter = EthnicityFragment()
        activityPresenter.presenter = presenter
        return activityPresenter
    }

    override fun setupViews() {
        super.setupViews()
        binding.lytHeader.ivContent.setImageResource(R.drawable.img_patient_ethinicity)
        binding.lytHeader.tvTitle.text = getString(R.string.setup_account_ethnicity_title)
        binding.lytHeader.tvDesc.text = getString(R.string.setup_account_ethnicity_description)

        // The childCount check stops a second pass of setupViews on the same binding from adding a
        // duplicate set of buttons. The preselection below runs only on that first pass too.
        val items = Ethnicity.values()
        if (binding.radioGroupEthnic.childCount == 0) {
            for (i in items.indices) {
                val item = items[i]
                val radioButton = RadioButton(context, null, R.attr.radioButtonStyle)
                val nameDefine = item.name
                // A missing resource gives id 0, so getString throws, and the catch shows the
                // constant name as the label.
                val resId = resources.getIdentifier(nameDefine, "string", requireContext().packageName)
                try {
                    radioButton.text = getString(resId)
                }catch (e: Exception) {
                    Logger.logCatchError(e)
                    radioButton.text = nameDefine
                }
                // The id is the enum index and the tag is the constant name. Preselection and the
                // listener both match on the tag.
                radioButton.id = i
                radioButton.tag = nameDefine
                binding.radioGroupEthnic.addView(radioButton)
            }
            val ethnicityDefine = presenter?.subject?.ethnicity
            if (ethnicityDefine.isNullOrEmpty())
                // Like the other presenter calls, this one is skipped when the presenter is not
                // set.
                presenter?.setEthnicity("")
            else {
                // This cast succeeds only when the saved ethnicity equals one of the constant
                // names.
                val radioButton = binding.radioGroupEthnic.findViewWithTag<View>(ethnicityDefine) as RadioButton
                radioButton.isChecked = true
            }
        }
    }

    override fun setupListeners() {
        super.setupListeners()
        binding.btnWhatIsEtch.setOnClickListener {
            presenter?.openEthnicityInformation()
        }
        // The tag read here is the constant name set while building the buttons, never the
        // translated label.
        binding.radioGroupEthnic.setOnCheckedChangeListener { group, checkedId ->
            val radio = group.findViewById<RadioButton>(checkedId)
            presenter?.setEthnicity(radio!!.tag as String)
        }
    }
}
