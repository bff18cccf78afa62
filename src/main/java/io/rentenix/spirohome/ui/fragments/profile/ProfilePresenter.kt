/*
 * Chooses which logout confirmation the profile screen shows and performs the logout itself.
 * checkLogout picks the alert from the count of stored asynchronous sessions. logout runs after
 * the user confirms: it wipes the default Realm database and the shared preferences, then about
 * one second later unpairs the device and opens SignActivity.
 */
package io.rentenix.spirohome.ui.fragments.profile

import android.content.Context
import android.content.Intent
import android.os.CountDownTimer
import io.rentenix.spirohome.analytics.Logger
import io.rentenix.spirohome.application.ApplicationClass
import io.rentenix.spirohome.data.local.LocalDataManager
import io.rentenix.spirohome.data.pref.SharedPref
import io.rentenix.spirohome.ui.activities.SignActivity
import io.rentenix.spirohome.ui.base.BasePresenter
import io.realm.Realm

class ProfilePresenter(    val context: Context,
                             val listener: ProfileListener
) : BasePresenter() {
    init {
        ApplicationClass.getEventBus().register(this)
    }

    fun checkLogout() {
        // Any non-zero count, for example 3, selects the alert about removing local data; zero
        // selects the plain logout alert.
        if(LocalDataManager.getAsynchronousSessionsCount() != 0) {
            listener.showRemoveLocalDataAlert()
        } else {
            listener.showLogoutAlert()
        }
    }
    fun logout() {
        try {
            val realm = Realm.getDefaultInstance()
            realm.beginTransaction()
            realm.deleteAll()
            realm.commitTransaction()
            realm.close()
            SharedPref.getSharedInstance().removeAll()
            Logger.setUserId("")

            // A single 1000 ms countdown with a 1000 ms interval only delays the final steps;
            // onTick has nothing to do.
            object : CountDownTimer(1000, 1000) {
                override fun onTick(millisUntilFinished: Long) {

                }

                override fun onFinish() {
                    ApplicationClass.unpairSpiroHomeDevice()

                    val intent = Intent(context, SignActivity::class.java)
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    // CLEAR_TASK works only together with NEW_TASK. With both flags the existing
                    // task is cleared and SignActivity becomes its root, so back cannot return to
                    // the profile.
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    context.startActivity(intent)
                }
            }.start()
        } catch (e: Exception) {
            // A failure at any step, such as in the Realm transaction, skips all remaining steps,
            // including navigation, and is only logged.
            Logger.logCatchError(e)
        }
    }
}
