/*
 * These are the screens SplashPresenter can send the user to after checking the stored login.
 */
package io.rentenix.spirohome.ui.activities.splash

interface SplashListener {

    fun openOnBoardingPage()

    fun openPatientCreatePage()

    fun openMainPage()
}
