/*
 * Drives the sign-in screen: it locks the form and shows a progress bar, passes the typed email
 * and password to SignInFragmentPresenter, and restores the form when the presenter reports back
 * through SignInListener. One Snackbar, built in setupViews, is reused for every feedback message.
 * Each listener method posts its work through runOnUiThread, so the presenter can call it from its
 * request callback. A successful sign-in opens either MainActivity as a new task or
 * SubjectCreateActivity, as the presenter decides.
 */
package io.rentenix.spirohome.ui.fragments.signIn

import android.content.Intent
import android.graphics.Color
import android.view.View
import com.google.android.material.snackbar.Snackbar
import io.rentenix.spirohome.R
import io.rentenix.spirohome.application.ApplicationClass
import io.rentenix.spirohome.databinding.FragmentSignInBinding
import io.rentenix.spirohome.helpers.FragmentTransaction
import io.rentenix.spirohome.helpers.GeneralHelpers
import io.rentenix.spirohome.ui.activities.main.MainActivity
import io.rentenix.spirohome.ui.activities.pair.DevicePairActivity
import io.rentenix.spirohome.ui.activities.subjectInformation.SubjectCreateActivity
import io.rentenix.spirohome.ui.base.BaseFragmentForKotlin
import io.rentenix.spirohome.ui.fragments.forgetPassword.ForgetPasswordFragment

class SignInFragment : BaseFragmentForKotlin<FragmentSignInBinding, SignInFragmentPresenter>(), SignInListener,
        View.OnClickListener {

    private var mSnackbar: Snackbar? = null

    override fun getViewBinding(): FragmentSignInBinding {
        return FragmentSignInBinding.inflate(layoutInflater)
    }

    override fun getPresenter(): SignInFragmentPresenter {
        return SignInFragmentPresenter(context, this)
    }

    override fun setupViews() {
        super.setupViews()

        // The Snackbar starts with the register alert text. onSignFeedback replaces that text
        // before each show, and the OK action only dismisses it.
        mSnackbar = Snackbar.make(binding.lytSnackBar, getString(R.string.register_alert_message), Snackbar.LENGTH_LONG)
        if (mSnackbar != null) {
            mSnackbar!!.setActionTextColor(Color.WHITE)
        }
        if (mSnackbar != null) {
            mSnackbar!!.setAction(R.string.okay) { mSnackbar?.dismiss() }
        }
    }

    override fun setupListeners() {
        super.setupListeners()
        binding.btnBack.setOnClickListener(this)
        binding.btnSignIn.setOnClickListener(this)
        binding.btnRegister.setOnClickListener(this)
        binding.btnForgetPassword.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        // Dispatches on the clicked view's id. A null view gives a null id, which matches no
        // branch, so nothing happens.
        val integer = v?.id
        if (integer != null && integer == R.id.btnBack) {
            requireActivity().onBackPressed()
        } else if (integer != null && integer == R.id.btnSignIn) {
            // Hides any message left over from the previous attempt before a new one starts.
            if (mSnackbar != null && mSnackbar!!.isShown) {
                mSnackbar!!.dismiss()
            }

            GeneralHelpers.hideKeyboard(activity)
            // Every input and button is disabled, and the button label is blanked behind the
            // progress bar, so no second request can start. Only onSignFeedback turns them back
            // on.
            binding.btnForgetPassword.isEnabled = false
            binding.btnRegister.isEnabled = false
            binding.etPassword.isEnabled = false
            binding.etUserName.isEnabled = false
            binding.btnSignIn.isEnabled = false
            binding.btnSignIn.text = ""
            binding.pbLoading.visibility = View.VISIBLE
            // The presenter validates the input first, so even an empty email comes back through
            // onSignFeedback, and that call is what unlocks the form again.
            presenter?.signIn(binding.etUserName.text.toString(), binding.etPassword.text.toString())
        } else if (integer != null && integer == R.id.btnForgetPassword) {
            // Shows ForgetPasswordFragment in container_sign through the helper, passing tags for
            // this fragment and the new one.
            FragmentTransaction.TransBackStackAnimations(
                    R.id.container_sign,
                    ForgetPasswordFragment(),
                    parentFragmentManager,
                    "SignInFragment",
                    "ForgetPasswordFragment"
            )
        } else if (integer != null && integer == R.id.btnRegister) {
            val registerIntent = Intent(requireActivity(), DevicePairActivity::class.java)
            startActivity(registerIntent)

            // Finishing the host activity means Back from device pairing does not return to this
            // sign-in screen.
            requireActivity().finish()
            requireActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
        }
    }

    override fun onSignFeedback(feedback: String?) {
        runOnUiThread(Runnable {
            binding.etPassword.isEnabled = true
            binding.etUserName.isEnabled = true
            binding.btnForgetPassword.isEnabled = true
            binding.btnRegister.isEnabled = true
            binding.btnSignIn.isEnabled = true
            binding.btnSignIn.setText(R.string.login_login_button_text)
            binding.pbLoading.visibility = View.GONE
            if (mSnackbar != null) mSnackbar!!.setText(feedback!!)

            mSnackbar?.show()
        })
    }

    override fun onStartMainActivity() {
        runOnUiThread(Runnable {
            val mainActivityIntent = Intent(requireActivity(), MainActivity::class.java)

            // NEW_TASK combined with CLEAR_TASK discards the current task, so Back from the main
            // screen cannot lead back to sign-in.
            mainActivityIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            mainActivityIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            mainActivityIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

            requireActivity().startActivity(mainActivityIntent)
            requireActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
        })
    }

    override fun onStartPatientCreateFragment() {
        runOnUiThread(Runnable {
            // An onboarding activity held by ApplicationClass is finished and its reference
            // cleared, so neither it nor this activity stays behind subject creation.
            if (ApplicationClass.getOnBoardActivity() != null) {
                ApplicationClass.getOnBoardActivity()!!.finish()
                ApplicationClass.setOnBoardActivity(null)
            }
            requireActivity().finish()
            val subjectSetupIntent = Intent(context, SubjectCreateActivity::class.java)
            startActivity(subjectSetupIntent)
        })
    }
}
