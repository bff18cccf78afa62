/*
 * Validates the sign-up form and registers a new account through AccountService, reporting every
 * outcome to a SignUpListener. signUp runs its checks in order and stops at the first failure with
 * a specific message; only input that passes all of them reaches createPatientUser. On a
 * successful response the presenter stores the token and a Patient built from the entered email,
 * password and a locally made id, then tells the listener to move on. Every other outcome goes to
 * onSignFeedback.
 */
package io.rentenix.spirohome.ui.fragments.signUp

import android.content.Context

import io.rentenix.spirohome.R
import io.rentenix.spirohome.analytics.Logger
import io.rentenix.spirohome.data.pref.SharedPref
import io.rentenix.spirohome.data.server.AccountService
import io.rentenix.spirohome.data.server.ErrorHelper
import io.rentenix.spirohome.data.server.RequestListener
import io.rentenix.spirohome.helpers.sign.Check
import io.rentenix.spirohome.models.base.patient.Patient
import io.rentenix.spirohome.models.serviceModels.account.RegisterResponse
import io.rentenix.spirohome.ui.base.BasePresenter

import retrofit2.Call
import retrofit2.Response

class SignUpFragmentPresenter(private val context: Context, private val mListener: SignUpListener) :
    BasePresenter() {

    /**
     * The checks run in order: Check.isMail on the email, then password not blank, repeat not
     * blank, Check.checkPassword, and finally equality. For example, a valid email with the
     * password "  " stops at the second check with the empty-password message.
     */
    fun signUp(userName: String?, password: String, passwordRepeat: String) {
        if (Check.isMail(userName)) {
            // Trimming every char up to ' ' means a password made only of spaces or control
            // characters counts as empty.
            if (password.trim { it <= ' ' } != "") {
                if (passwordRepeat.trim { it <= ' ' } != "") {
                    if (Check.checkPassword(password)) {
                        // Equality is compared on the untrimmed strings, so a trailing space in
                        // only one field causes a mismatch.
                        if (password == passwordRepeat)
                            createPatientUser(userName!!, password)
                        else mListener.onSignFeedback(
                            context.getString(R.string.register_passwords_not_match_alert_message)
                        )
                    } else mListener.onSignFeedback(
                        context.getString(R.string.register_invalid_password_alert_message)
                    )
                } else mListener.onSignFeedback(
                    context.getString(R.string.register_empty_password_alert_message)
                )
            } else mListener.onSignFeedback(
                context.getString(R.string.register_empty_password_alert_message)
            )
        } else mListener.onSignFeedback(
            context.getString(R.string.register_invalid_mail_alert_message)
        )
    }


    private fun createPatientUser(_email: String, _password: String) {
        // The id is made on the client and sent with the request. On success the same value is
        // saved as the patient's _id.
        val patientId = ObjectIdGenerator.generate()
        AccountService.register(patientId, _email, _password, object :
                RequestListener<RegisterResponse> {
                override fun onResponse(
                    call: Call<RegisterResponse>,
                    response: Response<RegisterResponse>?
                ) {
                    val registerResponse = response?.body()
                    // A null response or a missing body is reported as an unexpected error.
                    if (registerResponse == null) {
                        mListener.onSignFeedback(ErrorHelper.getUnexpectedError()); return
                    }

                    if (registerResponse.result.isSuccess) {
                        val patient = Patient()
                        patient.email = _email
                        patient.password = _password
                        patient._id = patientId
                        // The token and patient are saved before the listener is told to leave the
                        // screen.
                        SharedPref.getSharedInstance().token = registerResponse.token
                        SharedPref.getSharedInstance().patient = patient
                        Logger.setUserId(patient._id)
                        mListener.onStartPatientCreateFragment()
                    } else {
                        // ErrorHelper turns the server's error code into the message shown to the
                        // user.
                        val err_feedback: String =
                            ErrorHelper.getErrorFeedback(registerResponse.result.errorCode)
                        mListener.onSignFeedback(err_feedback)
                    }
                }

                override fun onFailure(call: Call<RegisterResponse>, t: Throwable) {
                    // Every transport failure gives the same network error message.
                    mListener.onSignFeedback(ErrorHelper.getNetworkError())
                }
            })
    }
}
