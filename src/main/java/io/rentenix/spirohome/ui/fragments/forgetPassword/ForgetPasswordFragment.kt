/*
 * Validates the typed address locally, then calls PasswordService.forgotPassword. The reply
 * becomes one message: the success text, the error feedback for the server's error code, or a
 * generic unexpected or network error. setSending locks the form and swaps the button label for a
 * progress bar while the request is out. onFeedback undoes that and shows the message in a long
 * snack bar with an okay action. No presenter is used, so getPresenter returns null.
 */
package io.rentenix.spirohome.ui.fragments.forgetPassword

import android.graphics.Color
import android.view.View
import com.google.android.material.snackbar.Snackbar
import io.rentenix.spirohome.R
import io.rentenix.spirohome.data.server.ErrorHelper
import io.rentenix.spirohome.data.server.PasswordService
import io.rentenix.spirohome.data.server.RequestListener
import io.rentenix.spirohome.databinding.FragmentForgetPasswordBinding
import io.rentenix.spirohome.helpers.GeneralHelpers
import io.rentenix.spirohome.helpers.sign.Check
import io.rentenix.spirohome.models.serviceModels.BaseResponse
import io.rentenix.spirohome.ui.base.BaseFragmentForKotlin
import io.rentenix.spirohome.ui.base.BasePresenter
import retrofit2.Call
import retrofit2.Response

/**
 * Asks the server to mail a password reset to the given address. The outcome is shown in the snack
 * bar; back returns to sign in.
 */
class ForgetPasswordFragment : BaseFragmentForKotlin<FragmentForgetPasswordBinding, BasePresenter>(),
    View.OnClickListener {

    /**
     * Holds the button label saved when sending starts, put back when sending ends; it is null
     * until the first send.
     */
    private var sendText: CharSequence? = null

    override fun getViewBinding() = FragmentForgetPasswordBinding.inflate(layoutInflater)

    override fun getPresenter(): BasePresenter? = null

    override fun setupListeners() {
        super.setupListeners()
        binding.btnBack.setOnClickListener(this)
        binding.btnSend.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        if (v == binding.btnBack) {
            requireActivity().onBackPressed()
        } else if (v == binding.btnSend) {
            // The text is trimmed, so an address made only of spaces counts as empty and gets the
            // empty-email message.
            val email = binding.etUserName.text.toString().trim()
            if (email.isEmpty()) {
                showFeedback(getString(R.string.login_empty_email_alert_message))
            } else if (!Check.isMail(email)) {
                showFeedback(getString(R.string.login_invalid_mail_alert_message))
            } else {
                sendResetMail(email)
            }
        }
    }

    private fun sendResetMail(email: String) {
        GeneralHelpers.hideKeyboard(activity)
        setSending(true)
        PasswordService.forgotPassword(email, object : RequestListener<BaseResponse> {
            override fun onResponse(call: Call<BaseResponse>, response: Response<BaseResponse>?) {
                // A null response, a missing body or a missing result all collapse to null here
                // and produce the unexpected-error message.
                val result = response?.body()?.result
                when {
                    result == null -> onFeedback(ErrorHelper.getUnexpectedError())
                    // The server can answer with a body whose result is not a success; in that
                    // case its errorCode picks the message.
                    result.isSuccess -> onFeedback(getString(R.string.forget_password_success_message))
                    else -> onFeedback(ErrorHelper.getErrorFeedback(result.errorCode))
                }
            }

            // Any transport failure, with no reply at all, gives the network error message.
            override fun onFailure(call: Call<BaseResponse>, t: Throwable) {
                onFeedback(ErrorHelper.getNetworkError())
            }
        })
    }

    private fun onFeedback(feedback: String) {
        // The reply can come after the user has left this screen.
        if (!isAdded) return
        // The listener's thread is not fixed by this code, so the view changes are moved to the UI
        // thread.
        runOnUiThread {
            setSending(false)
            showFeedback(feedback)
        }
    }

    /**
     * While sending, the fields are locked and the button shows the progress bar instead of its
     * label.
     */
    private fun setSending(sending: Boolean) {
        // The label is saved only when entering the sending state, so every return to false
        // restores the same text.
        if (sending) sendText = binding.btnSend.text
        binding.etUserName.isEnabled = !sending
        binding.btnSend.isEnabled = !sending
        binding.btnSend.text = if (sending) "" else sendText
        binding.pbLoading.visibility = if (sending) View.VISIBLE else View.GONE
    }

    private fun showFeedback(feedback: String) {
        // The bar is anchored to lytSnackBar, and its okay action only dismisses it.
        val snackbar = Snackbar.make(binding.lytSnackBar, feedback, Snackbar.LENGTH_LONG)
        snackbar.setActionTextColor(Color.WHITE)
        snackbar.setAction(R.string.okay) { snackbar.dismiss() }
        snackbar.show()
    }
}
