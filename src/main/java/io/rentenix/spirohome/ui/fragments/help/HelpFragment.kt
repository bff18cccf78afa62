/*
 * Shows the help screen: a back button, four rows that open web pages and one row that opens
 * another screen. setupListeners sends clicks on all six views to onClick. onClick matches the
 * clicked view against the binding and does one of three things: goes back, opens a URL from a
 * string resource through CustomTabsHelper with a WebViewFallback, or calls openFragmentOnActivity
 * for the predicted-references screen. The fragment stays registered on the application event bus
 * from onAttach until onDetach.
 */
package io.rentenix.spirohome.ui.fragments.help

import android.content.Context
import android.view.View
import io.rentenix.spirohome.R
import io.rentenix.spirohome.application.ApplicationClass
import io.rentenix.spirohome.databinding.FragmentHelpBinding
import io.rentenix.spirohome.definition.ScreenType
import io.rentenix.spirohome.helpers.customTabs.CustomTabsHelper
import io.rentenix.spirohome.helpers.customTabs.WebViewFallback
import io.rentenix.spirohome.ui.base.BaseFragmentForKotlin
import io.rentenix.spirohome.ui.base.BasePresenter

class HelpFragment : BaseFragmentForKotlin<FragmentHelpBinding, BasePresenter>(),
    View.OnClickListener {

    override fun getViewBinding(): FragmentHelpBinding =
        FragmentHelpBinding.inflate(layoutInflater)

    override fun getPresenter(): BasePresenter? {
        // No presenter backs this screen, so all of its behaviour lives in the click handler.
        return null
    }

    override fun onClick(v: View?) {
        // Compares the clicked view with each bound view; a null or unlisted view matches no
        // branch and nothing happens.
        when (v) {
            binding.btnBack -> {
                requireActivity().onBackPressed()
            }

            binding.tvContactUs -> CustomTabsHelper.openCustomTab(
                requireContext(),
                getString(R.string.url_contact_us),
                WebViewFallback())

            binding.tvFAQ -> CustomTabsHelper.openCustomTab(
                requireContext(),
                getString(R.string.url_faq),
                WebViewFallback())

            binding.tvTermOfUse -> CustomTabsHelper.openCustomTab(
                requireContext(),
                getString(R.string.url_terms_of_use),
                WebViewFallback())

            binding.tvConfidentialityAgreement -> CustomTabsHelper.openCustomTab(
                requireContext(),
                getString(R.string.url_privacy),
                WebViewFallback())

            binding.tvPredictedReferences -> openFragmentOnActivity(
                requireContext(), ScreenType.PREDICTED_REFERENCES)
        }
    }

    override fun setupViews() {
        super.setupViews()
        // The help screen adds nothing to the options menu.
        setHasOptionsMenu(false)

        binding.tvHeader.text = getString(R.string.help_title)
    }

    /**
     * Each view handled in onClick must also be registered here, or its branch is never reached.
     */
    override fun setupListeners() {
        super.setupListeners()
        binding.btnBack.setOnClickListener(this)
        binding.tvContactUs.setOnClickListener(this)
        binding.tvFAQ.setOnClickListener(this)
        binding.tvTermOfUse.setOnClickListener(this)
        binding.tvConfidentialityAgreement.setOnClickListener(this)
        binding.tvPredictedReferences.setOnClickListener(this)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        ApplicationClass.getEventBus().register(this)
    }

    override fun onDetach() {
        super.onDetach()
        // Balances the registration made in onAttach, so the bus does not keep a reference to a
        // detached fragment.
        ApplicationClass.getEventBus().unregister(this)
    }

}
