/*
 * Callbacks the presenter uses to make the profile screen show a logout confirmation.
 */
package io.rentenix.spirohome.ui.fragments.profile

interface ProfileListener {
    fun showLogoutAlert()
    fun showRemoveLocalDataAlert()
}
