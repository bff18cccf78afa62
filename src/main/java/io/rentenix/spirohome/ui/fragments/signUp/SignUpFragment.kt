/*
 * Shows the registration screen: it builds a snackbar for feedback, turns the HTML links in the
 * contract text into clickable spans, and passes the entered name and passwords to
 * SignUpFragmentPresenter. Pressing sign-up locks the form and shows a progress bar. The presenter
 * then answers through SignUpListener. onSignFeedback unlocks the form and shows the message,
 * while onStartPatientCreateFragment finishes the current activities and opens
 * SubjectCreateActivity. The snackbar is made in setupViews and reused by both the click handler
 * and the feedback callback, so setupViews has to run before either.
 */
package io.rentenix.spirohome.ui.fragments.signUp

import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.text.Html
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.view.View

import com.google.android.material.snackbar.Snackbar

import io.rentenix.spirohome.R
import io.rentenix.spirohome.application.ApplicationClass
import io.rentenix.spirohome.databinding.FragmentSignUpBinding
import io.rentenix.spirohome.helpers.FragmentTransaction
import io.rentenix.spirohome.helpers.GeneralHelpers
import io.rentenix.spirohome.ui.activities.subjectInformation.SubjectCreateActivity
import io.rentenix.spirohome.ui.base.BaseFragmentForKotlin
import io.rentenix.spirohome.ui.fragments.signIn.SignInFragment

class SignUpFragment :
    BaseFragmentForKotlin<FragmentSignUpBinding, SignUpFragmentPresenter>(),
    View.OnClickListener, SignUpListener {

    /**
     * Created once in setupViews and null until then. Each later feedback message only replaces
     * its text.
     */
    private var mSnackbar: Snackbar? = null

    override fun getViewBinding() = FragmentSignUpBinding.inflate(layoutInflater)

    /**
     * The presenter gets this fragment as its SignUpListener, so its results come back to
     * onSignFeedback or onStartPatientCreateFragment.
     */
    override fun getPresenter() = SignUpFragmentPresenter(requireActivity(), this)

    override fun setupViews() {
        super.setupViews()
        // notifier
        mSnackbar = Snackbar.make(
            binding.lytSnackBar,
            getString(R.string.register_alert_message),
            Snackbar.LENGTH_LONG
        )
        mSnackbar?.setActionTextColor(Color.WHITE)
        mSnackbar?.setAction(
            R.string.okay
        ) { mSnackbar?.dismiss() }
        // make the links in the alert message clickable
        val register_alert_message = getString(R.string.register_alert_message)
        // The alert string is parsed as HTML so that its anchor tags become URLSpan objects, which
        // the next lines look up.
        val text: Spanned = Html.fromHtml(register_alert_message)
        val sp = SpannableStringBuilder(text)
        val uSpans =
            sp.getSpans(0, text.length, URLSpan::class.java)
        // Each URLSpan is replaced by a ClickableSpan over the same range. The LinkMovementMethod
        // set below is what lets those spans receive taps.
        for (span in uSpans) makeLinkClickable(sp, span)
        binding.tvContract.text = sp
        binding.tvContract.movementMethod = LinkMovementMethod.getInstance()
    }

    override fun setupListeners() {
        super.setupListeners()
        binding.btnBack.setOnClickListener(this)
        binding.btnSignUp.setOnClickListener(this)
        binding.btnSignIn.setOnClickListener(this)
    }

    /**
     * Swaps one URLSpan for a ClickableSpan with the same start, end and flags. Tapping it opens
     * the span's URL with an ACTION_VIEW intent.
     */
    private fun makeLinkClickable(
        strBuilder: SpannableStringBuilder,
        span: URLSpan
    ) {
        val start = strBuilder.getSpanStart(span)
        val end = strBuilder.getSpanEnd(span)
        val flags = strBuilder.getSpanFlags(span)
        val clickable: ClickableSpan = object : ClickableSpan() {
            override fun onClick(view: View) {
                // Ignores the tap when the fragment is no longer attached to an activity.
                if (activity != null) {
                    val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse(span.url))
                    requireActivity().startActivity(browserIntent)
                }
            }
        }
        // Start, end and flags were read from the old span, so the new span is added before the
        // old one is removed.
        strBuilder.setSpan(clickable, start, end, flags)
        strBuilder.removeSpan(span)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btnBack -> requireActivity().onBackPressed()
            R.id.btnSignIn -> {
                FragmentTransaction.TransBackStackAnimations(
                    R.id.container_sign, SignInFragment(),
                    parentFragmentManager, "SignInFragment", "SignInFragment"
                )
            }
            R.id.btnSignUp -> {
                if (mSnackbar?.isShown!!) mSnackbar?.dismiss()
                GeneralHelpers.hideKeyboard(activity)
                // Locks the form while the request runs. Only onSignFeedback unlocks it, so every
                // failure path in the presenter has to call it.
                binding.btnSignUp.isEnabled = false
                binding.btnSignUp.text = ""
                binding.pbLoading.visibility = View.VISIBLE
                binding.etPassword.isEnabled = false
                binding.etPasswordRepeat.isEnabled = false
                binding.etUserName.isEnabled = false
                presenter?.signUp(
                    binding.etUserName.text.toString(),
                    binding.etPassword.text.toString(),
                    binding.etPasswordRepeat.text.toString()
                )
            }
        }
    }

    override fun onSignFeedback(feedback: String?) {
        // Wrapped in runOnUiThread so the presenter can call this from its request callback.
        runOnUiThread {
            binding.btnSignUp.isEnabled = true
            binding.btnSignUp.text = getString(R.string.register_register_button_text)
            binding.pbLoading.visibility = View.GONE
            binding.etPassword.isEnabled = true
            binding.etPasswordRepeat.isEnabled = true
            binding.etUserName.isEnabled = true
            mSnackbar?.setText(feedback!!)
            mSnackbar?.show()
        }
    }

    override fun onStartPatientCreateFragment() {
        runOnUiThread {
            // Finishes the stored onboarding activity first and clears the stored reference.
            if (ApplicationClass.getOnBoardActivity() != null) {
                ApplicationClass.getOnBoardActivity().finish()
                ApplicationClass.setOnBoardActivity(null)
            }
            // The hosting activity is finished as well, so going back from SubjectCreateActivity
            // does not return to sign-up.
            requireActivity().finish()
            startActivity(Intent(context, SubjectCreateActivity::class.java))
        }
    }
}
