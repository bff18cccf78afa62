/*
 * These are the presenter callbacks for the setup screen, and each one defaults to doing nothing,
 * so implementers override only what they need.
 */
package io.rentenix.spirohome.ui.activities.subjectInformation

interface SubjectInformationListener {

    fun openEthnicityInformation() {

    }

    fun onButtonClickable(isClickable: Boolean) {

    }

    fun onSuccess() {

    }

    fun onError(code: String?) {

    }
}
