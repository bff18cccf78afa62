/*
 * Holds the subject being edited and sits between the edit screens and storage. The subject is
 * read from shared preferences when the presenter is built. The screens change its fields through
 * the setters, and each setter tells the registered listener whether the save button may be
 * enabled. Saving goes either to the server through updatePatient or to local storage plus a
 * background sync job through updateSubjectToLocalDatabase, and both report the outcome to the
 * listener.
 */
package io.rentenix.spirohome.ui.activities.subjectInformation

import android.content.Intent
import io.rentenix.spirohome.analytics.Logger
import io.rentenix.spirohome.application.ApplicationClass
import io.rentenix.spirohome.data.pref.SharedPref
import io.rentenix.spirohome.data.server.AccountService
import io.rentenix.spirohome.data.server.ErrorHelper
import io.rentenix.spirohome.data.server.RequestListener
import io.rentenix.spirohome.data.sync.SyncService
import io.rentenix.spirohome.definition.Gender
import io.rentenix.spirohome.models.base.patient.Patient
import io.rentenix.spirohome.models.serviceModels.BaseResponse
import io.rentenix.spirohome.ui.base.BasePresenter
import retrofit2.Call
import retrofit2.Response

class SubjectInformationPresenter : BasePresenter() {
    /**
     * No-op listener used before register and after unregister, so callbacks that arrive then,
     * such as a late server response, are dropped without any null checks.
     */
    private val emptyListener = object : SubjectInformationListener {
        override fun onButtonClickable(isClickable: Boolean) {
            // listener is empty and will be overwritten when calling register
        }

        override fun onSuccess() {
            // listener is empty and will be overwritten when calling register
        }


        override fun onError(info: String?) {
            // listener is empty and will be overwritten when calling register
        }

        override fun openEthnicityInformation() {
            // listener is empty and will be overwritten when calling register
        }
    }

    val subject: Patient = SharedPref.getSharedInstance().patient
    private var listener: SubjectInformationListener = emptyListener

    init {
        // Defaults are filled in only when the name is null or empty, so a subject that already
        // has a name keeps its stored birthdate, height and weight.
        if (subject.name.isNullOrEmpty()) {
            // default values for a subject without a name yet
            subject.birthdate = "1985-01-01"
            subject.height = 170f
            subject.weight = 60f
        }
    }

    fun register(subjectInformationListener: SubjectInformationListener) {
        this.listener = subjectInformationListener
    }

    fun unregister() {
        this.listener = emptyListener
    }

    fun setNameAndSurname(name: String, surname: String) {
        subject.name = name
        subject.surname = surname
        // The button is enabled only when both parts are non-empty; for example, "Ann" with an
        // empty surname disables it.
        listener.onButtonClickable(name.isNotEmpty() && surname.isNotEmpty())
    }

    fun setGender(gender: Gender?) {
        // A null gender clears the stored value to an empty string and disables the button.
        gender?.let {
            subject.gender = it.name
            listener.onButtonClickable(true)
        } ?: kotlin.run {
            subject.gender = ""
            listener.onButtonClickable(false)
        }
    }

    fun setEthnicity(ethnicity: String) {
        subject.ethnicity = ethnicity
        listener.onButtonClickable(ethnicity.isNotEmpty())
    }

    fun setDiagnosis(diagnosis: String) {
        subject.diagnosis = diagnosis
        listener.onButtonClickable(diagnosis.isNotEmpty())
    }


    fun openEthnicityInformation() {
        listener.openEthnicityInformation()
    }

    fun updatePatient() {
        AccountService.updatePatient(subject, object :
            RequestListener<BaseResponse> {
            override fun onResponse(
                call: Call<BaseResponse>,
                response: Response<BaseResponse>?
            ) {
                // A missing response or body counts as an unexpected error, while a body whose
                // result is not a success is turned into feedback from its error code.
                response?.body()?.let { body ->
                    if (body.result.isSuccess) {
                        // The subject is written back to preferences only after the server reports
                        // success.
                        SharedPref.getSharedInstance().patient = subject
                        listener.onSuccess()
                    } else {
                        listener.onError(ErrorHelper.getErrorFeedback(body.result.errorCode))
                    }
                } ?: kotlin.run {
                    listener.onError(ErrorHelper.getUnexpectedError())
                }
            }

            override fun onFailure(call: Call<BaseResponse>, t: Throwable) {
                listener.onError(ErrorHelper.getNetworkError())
            }
        })
    }

    fun updateSubjectToLocalDatabase() {
        subject.isSyncAvailable = true
        SharedPref.getSharedInstance().patient = subject
        // Success is reported before the sync job is enqueued, so a failure to enqueue is only
        // logged and never reaches the listener.
        listener.onSuccess()

        try {
            val intent = Intent(ApplicationClass.getContext(), SyncService::class.java)
            intent.action = "subjectUpdate"
            SyncService.enqueueWork(ApplicationClass.getContext(), intent)
        } catch (e: Exception) {
            Logger.logCatchError(e)
        }
    }
}
