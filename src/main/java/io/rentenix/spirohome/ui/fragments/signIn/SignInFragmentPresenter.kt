/*
 * Validates the sign-in input and, if it passes, calls AccountService.login, turning every outcome
 * into exactly one SignInListener call. The checks run in order: empty email, email format, then
 * blank password, and only the first failing message is reported. A successful response stores the
 * patient and the token in SharedPref. It then routes to subject creation or to the main screen,
 * depending on whether the patient has a name.
 */
package io.rentenix.spirohome.ui.fragments.signIn

import android.content.Context
import io.rentenix.spirohome.R
import io.rentenix.spirohome.analytics.Logger
import io.rentenix.spirohome.data.pref.SharedPref
import io.rentenix.spirohome.data.server.AccountService
import io.rentenix.spirohome.data.server.ErrorHelper
import io.rentenix.spirohome.data.server.RequestListener
import io.rentenix.spirohome.helpers.sign.Check
import io.rentenix.spirohome.models.serviceModels.account.LoginResponse
import io.rentenix.spirohome.ui.base.BasePresenter
import retrofit2.Call
import retrofit2.Response

class SignInFragmentPresenter(private val context: Context?, private val listener: SignInListener) :
        BasePresenter() {
    fun signIn(userName: String, password: String) {
        // The email is not trimmed, so an entry of only spaces passes this test and fails the
        // mail-format check instead. The password is trimmed only for the blank test and is sent
        // exactly as typed.
        if (userName == "") {
            listener.onSignFeedback(context?.getString(R.string.login_empty_email_alert_message))
        } else if (!Check.isMail(userName)) {
            listener.onSignFeedback(context?.getString(R.string.login_invalid_mail_alert_message))
        } else if (password.trim() == "") {
            listener.onSignFeedback(context?.getString(R.string.login_empty_password_alert_message))
        } else {
            login(userName, password)
        }
    }

    private fun login(email: String, password: String) {

        AccountService.login(email, password, object : RequestListener<LoginResponse?> {
            override fun onResponse(call: Call<LoginResponse?>, response: Response<LoginResponse?>?) {
                // Retrofit leaves body() null for non-2xx replies, so those replies and a missing
                // response are both reported as an unexpected error.
                val loginResponse = response?.body()

                if (loginResponse == null) {
                    listener.onSignFeedback(ErrorHelper.getUnexpectedError())
                    return
                }

                if (loginResponse.result.isSuccess) {

                    val patient = loginResponse.patient

                    // The typed password is set on the patient object, so it is saved to
                    // SharedPref together with it.
                    patient.password = password

                    SharedPref.getSharedInstance().patient = patient
                    SharedPref.getSharedInstance().token = loginResponse.token

                    Logger.setUserId(patient._id)

                    if (patient.name.isNullOrEmpty()) {
                        listener.onStartPatientCreateFragment()
                    } else {
                        listener.onStartMainActivity()
                    }
                } else {
                    // A rejection from the server maps the result's error code to a message
                    // through ErrorHelper.
                    val hintText = ErrorHelper.getErrorFeedback(loginResponse.result.errorCode)
                    listener.onSignFeedback(hintText)
                }
            }

            override fun onFailure(call: Call<LoginResponse?>, t: Throwable) {
                // Any transport failure, whatever the throwable, produces the same network error
                // text.
                listener.onSignFeedback(ErrorHelper.getNetworkError())
            }
        })
    }

}
