/*
 * Displays a PDF user manual bundled in the app's assets, chosen by the app's language code, with
 * a back button and an analytics event on exit. It fills the base fragment's binding, view-setup
 * and listener-setup hooks, and registers itself as load, page-error and page-change listener for
 * the PDF viewer.
 */
package io.rentenix.spirohome.ui.fragments.userManuel

import com.github.barteksc.pdfviewer.PDFView
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener
import com.github.barteksc.pdfviewer.listener.OnPageErrorListener
import io.rentenix.spirohome.analytics.Analytics
import io.rentenix.spirohome.application.ApplicationClass
import io.rentenix.spirohome.databinding.FragmentUserManuelBinding
import io.rentenix.spirohome.ui.base.BaseFragmentForKotlin
import io.rentenix.spirohome.ui.base.BasePresenter
import java.util.Locale

class UserManuelFragment :
    BaseFragmentForKotlin<FragmentUserManuelBinding, BasePresenter>(),
    OnLoadCompleteListener,
    OnPageErrorListener,
    OnPageChangeListener {
    override fun getViewBinding(): FragmentUserManuelBinding {
        return FragmentUserManuelBinding.inflate(layoutInflater)
    }

    /**
     * This screen has no presenter, so getPresenter always returns null.
     */
    override fun getPresenter(): BasePresenter? =
        null

    override fun setupViews() {
        super.setupViews()
        // Lowercasing with Locale.ROOT keeps the asset name independent of the device locale, so a
        // code "TR" always yields personal_user_manual_tr.pdf.
        val appLanguage = ApplicationClass.getLanguageCode()
        val pdfView: PDFView = binding.pdfView
        // The manual is bundled per language as an asset named after the language code
        pdfView.fromAsset("personal_user_manual_" + appLanguage.lowercase(Locale.ROOT) + ".pdf")
            .onLoad(this).onPageError(this).onPageChange(this)
            .load()
    }

    override fun setupListeners() {
        super.setupListeners()
        binding.btnBack.setOnClickListener {
            requireActivity().onBackPressed()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The event is logged when the fragment is destroyed, so it fires on leaving the manual,
        // not on opening it.
        Analytics.clickedUserManuals()
    }

    /**
     * These callbacks take no action; they satisfy the listener interfaces registered with the
     * viewer in setupViews.
     */
    override fun loadComplete(nbPages: Int) {
    }

    override fun onPageError(page: Int, t: Throwable?) {
    }

    override fun onPageChanged(page: Int, pageCount: Int) {
    }
}
