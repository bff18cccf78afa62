/*
 * Runs the diagnosis step of the subject setup as one radio group, built at runtime with a button
 * for each Diagnosis constant. Each button's tag carries the constant name. Both the preselection
 * from the subject and the change listener work through that tag, so the presenter always receives
 * constant names rather than labels or indexes.
 */
package io.rentenix.spirohome.ui.fragments.subjectInformation

import android.view.View
import android.widget.RadioButton
import io.rentenix.spirohome.R
import io.rentenix.spirohome.analytics.Logger
import io.rentenix.spirohome.databinding.FragmentSubjectDiagnosisBinding
import io.rentenix.spirohome.definition.Diagnosis
import io.rentenix.spirohome.ui.activities.subjectInformation.SubjectInformationPresenter
import io.rentenix.spirohome.ui.base.BaseFragmentForKotlin

class DiagnosisFragment: BaseFragmentForKotlin<FragmentSubjectDiagnosisBinding, SubjectInformationPresenter>() {

    override fun getViewBinding(): FragmentSubjectDiagnosisBinding {
        return FragmentSubjectDiagnosisBinding.inflate(layoutInflater)
    }

    override fun getPresenter(): SubjectInformationPresenter? {
        return null
    }

    fun newInstance(presenter: SubjectInformationPresenter?): DiagnosisFragment{
        val activityPresenter = DiagnosisFragment()
        activityPresenter.presenter = presenter
        return activityPresenter
    }

    override fun setupViews() {
        super.setupViews()
        binding.lytHeader.ivContent.setImageResource(R.drawable.img_patient_diagnosis)
        binding.lytHeader.tvTitle.text = getString(R.string.setup_account_diagnosis_title)
        binding.lytHeader.tvDesc.text = getString(R.string.setup_account_diagnosis_description)

        // Buttons appear in the enum's declaration order.
        val items = Diagnosis.values()
        for (i in items.indices) {
            val item = items[i]
            val radioButton = RadioButton(context, null, R.attr.radioButtonStyle)
            val nameDefine = item.name
            // getIdentifier returns 0 when no string resource is named after the constant.
            // getString(0) then throws, and the button shows the raw constant name instead.
            val resId = resources.getIdentifier(nameDefine, "string", requireContext().packageName)
            try {
                radioButton.text = getString(resId)
            } catch (e: Exception) {
                Logger.logCatchError(e)
                radioButton.text = nameDefine
            }
            // The index only makes the id unique inside the group. Lookups go by the tag.
            radioButton.id = i
            radioButton.tag = nameDefine
            binding.radioGroupDiagnosis.addView(radioButton)
        }
        // An empty or missing diagnosis is stored as "" and no button is checked.
        val diagnosisDefine = presenter?.subject?.diagnosis
        if (diagnosisDefine.isNullOrEmpty())
            presenter?.setDiagnosis("")
        else {
            // The stored diagnosis must equal a constant name. The non-null cast needs a button
            // with that tag.
            val radioButton = binding.radioGroupDiagnosis.findViewWithTag<View>(diagnosisDefine) as RadioButton
            radioButton.isChecked = true
        }
    }

    override fun setupListeners() {
        super.setupListeners()
        // checkedId is the index assigned above. Its button's tag (the constant name) is passed to
        // the presenter.
        binding.radioGroupDiagnosis.setOnCheckedChangeListener { group, checkedId ->
            val radio = group.findViewById<RadioButton>(checkedId)
            presenter?.setDiagnosis(radio!!.tag as String)
        }
    }
}
