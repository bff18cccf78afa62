/*
 * Collects the subject's first name and surname in two text fields and passes them to the
 * presenter as the user types. setupViews fills the header and hints, then either copies an
 * existing name into the fields or, when none is stored, sends an empty pair to the presenter. One
 * TextWatcher serves both fields and reads both on every change, so the presenter always receives
 * the name and surname together.
 */
package io.rentenix.spirohome.ui.fragments.subjectInformation

import android.text.Editable
import android.text.TextWatcher
import io.rentenix.spirohome.R
import io.rentenix.spirohome.databinding.FragmentSubjectNameSurnameBinding
import io.rentenix.spirohome.ui.activities.subjectInformation.SubjectInformationPresenter
import io.rentenix.spirohome.ui.base.BaseFragmentForKotlin

class NameSurnameFragment :
    BaseFragmentForKotlin<FragmentSubjectNameSurnameBinding, SubjectInformationPresenter>() {

    // The presenter is supplied through newInstance instead
    override fun getPresenter(): SubjectInformationPresenter? {
        return null
    }

    override fun getViewBinding(): FragmentSubjectNameSurnameBinding {
        return FragmentSubjectNameSurnameBinding.inflate(layoutInflater)
    }

    /**
     * Called on an existing instance, it returns a fresh fragment holding the given presenter;
     * with a null presenter no text reaches any subject.
     */
    fun newInstance(presenter: SubjectInformationPresenter?
    ): NameSurnameFragment {
        val fragment = NameSurnameFragment()
        fragment.presenter = presenter

        return fragment
    }

    override fun setupViews() {
        super.setupViews()

        binding.lytHeader.ivContent.setImageResource(R.drawable.img_patient_name_surname);
        binding.lytHeader.tvTitle.text = getString(R.string.setup_account_full_name_title)
        binding.lytHeader.tvDesc.text = getString(R.string.setup_account_full_name_description)

        binding.etUserName.hint = getString(R.string.setup_account_name_hint)
        binding.etUserSurname.hint = getString(R.string.setup_account_surname_hint)

        // Only the name is checked, so a stored surname with an empty name is replaced by an empty
        // surname, and both fields stay blank.
        if (presenter?.subject?.name.isNullOrEmpty()) {
            presenter?.setNameAndSurname("", "")
        } else {
            binding.etUserName.setText(presenter?.subject?.name)
            binding.etUserSurname.setText(presenter?.subject?.surname)
        }
    }

    override fun setupListeners() {
        super.setupListeners()

        binding.etUserName.addTextChangedListener(textWatcher)
        binding.etUserSurname.addTextChangedListener(textWatcher)
    }

    /**
     * This is a property initializer, so it is built with the fragment and is ready before
     * setupListeners attaches it. Both fields are trimmed, so a typed " Ann " reaches the
     * presenter as "Ann" while the field still shows the spaces.
     */
    private val textWatcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}
        override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {
            val name = binding.etUserName.text.toString().trim()
            val surname = binding.etUserSurname.text.toString().trim()
            presenter?.setNameAndSurname(name, surname)
        }
        override fun afterTextChanged(editable: Editable) {}
    }

}
