/*
 * Callbacks the sign-up presenter uses to report a message or success.
 */
package io.rentenix.spirohome.ui.fragments.signUp

interface SignUpListener {
    fun onSignFeedback(feedback: String?)
    fun onStartPatientCreateFragment()
}
