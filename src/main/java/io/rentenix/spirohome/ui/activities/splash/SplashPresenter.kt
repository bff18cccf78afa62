/*
 * At start-up, the stored patient is logged in again with its saved email and password through
 * AccountService, and the listener is then told which screen to open. A successful response
 * replaces the stored patient and token. A network failure or an empty body keeps the stored
 * patient. Only a missing stored patient or an explicit failed result wipes Realm and the shared
 * preferences and sends the user to onboarding. Otherwise the user goes to patient creation if the
 * patient has no name, or to the main page if it does.
 */
package io.rentenix.spirohome.ui.activities.splash

import io.rentenix.spirohome.analytics.Logger
import io.rentenix.spirohome.data.pref.SharedPref
import io.rentenix.spirohome.data.server.AccountService
import io.rentenix.spirohome.data.server.RequestListener
import io.rentenix.spirohome.models.base.patient.Patient
import io.rentenix.spirohome.models.serviceModels.account.LoginResponse
import io.rentenix.spirohome.ui.base.BasePresenter
import io.realm.Realm
import retrofit2.Call
import retrofit2.Response

class SplashPresenter(private val listener: SplashListener) : BasePresenter() {

    private val sharedPref: SharedPref = SharedPref.getSharedInstance()

    fun login() {
        val mSubject = sharedPref.patient
        if (mSubject != null) {
            val mSubjectPassword: String = mSubject.password
            val email: String = mSubject.email
            AccountService.login(email, mSubjectPassword,
                object : RequestListener<LoginResponse> {
                    override fun onResponse(
                        call: Call<LoginResponse>?,
                        response: Response<LoginResponse>?,
                    ) {
                        // A missing body keeps the stored patient, as on a network failure. A
                        // missing result counts as success, so only an explicit failure clears
                        // the session.
                        if (response?.body() == null) {
                            redirectUserToPage(mSubject)
                            return
                        }
                        val isSuccess = response.body()?.result?.isSuccess ?: true
                        if (isSuccess) {
                            val mSubject = response?.body()?.patient
                            // The patient from the server gets the locally kept password, so the
                            // next login() can send it again.
                            mSubject?.password = mSubjectPassword
                            sharedPref.patient = mSubject
                            sharedPref.token = response?.body()?.token
                            // The analytics user id follows the refreshed patient.
                            Logger.setUserId(mSubject?._id)

                            redirectUserToPage(mSubject)
                        } else {
                            clearLocalData()
                            listener.openOnBoardingPage()
                        }
                    }

                    override fun onFailure(call: Call<LoginResponse>?, t: Throwable?) {
                        redirectUserToPage(mSubject)
                    }
                })
        } else {
            clearLocalData()
            listener.openOnBoardingPage()
        }
    }

    /**
     * A null patient or a patient with a null or empty name goes to patient creation, and any
     * named patient goes to the main page.
     */
    private fun redirectUserToPage(subject: Patient?) {
        subject.let {
            if (subject?.name.isNullOrEmpty()) {
                listener.openPatientCreatePage()
            } else {
                listener.openMainPage()
            }
        }
    }

    private fun clearLocalData() {
        val realmDefaultInstance = Realm.getDefaultInstance()
        // Realm allows writes only inside a transaction, so deleteAll sits between begin and
        // commit.
        realmDefaultInstance.beginTransaction()
        realmDefaultInstance.deleteAll()
        realmDefaultInstance.commitTransaction()
        realmDefaultInstance.close()
        // The preferences are cleared as well, so the next login() finds no stored patient and
        // goes straight to onboarding.
        SharedPref.getSharedInstance().removeAll()
        Logger.setUserId("")
    }
}
