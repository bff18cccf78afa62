/*
 * Shows a static ethnicity explanation from its layout alone, with no presenter and no setup of
 * its own.
 */
package io.rentenix.spirohome.ui.fragments.subjectInformation

import io.rentenix.spirohome.databinding.FragmentSubjectEthnicityInformationBinding
import io.rentenix.spirohome.ui.base.BaseFragmentForKotlin
import io.rentenix.spirohome.ui.base.BasePresenter

class EthnicityInformationFragment: BaseFragmentForKotlin<FragmentSubjectEthnicityInformationBinding, BasePresenter>() {

    override fun getViewBinding(): FragmentSubjectEthnicityInformationBinding {
        return FragmentSubjectEthnicityInformationBinding.inflate(layoutInflater)
    }

    override fun getPresenter(): BasePresenter? {
        return null
    }
}
