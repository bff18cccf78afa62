/*
 * Callbacks the sign-in presenter uses to report messages or navigation.
 */
package io.rentenix.spirohome.ui.fragments.signIn

interface SignInListener {
    fun onSignFeedback(feedback: String?)
    fun onStartMainActivity()
    fun onStartPatientCreateFragment()
}
