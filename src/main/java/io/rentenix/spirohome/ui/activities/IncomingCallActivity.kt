/*
 * Shows a full-screen incoming-call prompt and carries out accept or decline, either from its
 * buttons or straight away from the actionId in the launching intent's IncomingCallViewModel
 * extra. onCreate reads the extra and then runs startAction with the stored actionId before wiring
 * the views, so a launch that already names an action is handled at once and the activity
 * finishes. Accepting opens SplashActivity and asks for the keyguard to be dismissed. Declining
 * reports the rejection through VirtualSpirometryService. Both paths cancel the notification by
 * its id and finish the activity.
 */
package io.rentenix.spirohome.ui.activities

import android.app.KeyguardManager
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.WindowManager

import io.rentenix.spirohome.data.server.VirtualSpirometryService
import io.rentenix.spirohome.databinding.ActivityIncomingCallBinding
import io.rentenix.spirohome.models.viewModels.IncomingCallViewModel
import io.rentenix.spirohome.ui.activities.splash.SplashActivity

class IncomingCallActivity : FullScreenActivity() {

  // region Constants
  companion object {
    const val ACTION_ACCEPT_INCOMING_CALL = "ACTION_ACCEPT_INCOMING_CALL"
    const val ACTION_DECLINE_INCOMING_CALL = "ACTION_DECLINE_INCOMING_CALL"
    const val INTENT_EXTRAS = "INTENT_EXTRAS"

  }
  // endregion

  // region Fields
  private lateinit var binding: ActivityIncomingCallBinding
  /**
   * Null when the intent lacks the INTENT_EXTRAS extra; every action then does nothing, and the
   * clinic text is cleared.
   */
  private var incomingCallData: IncomingCallViewModel? = null
  // endregion

  // region Methods
  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    binding = ActivityIncomingCallBinding.inflate(layoutInflater)
    // Must run before startAction and initViews, since both read incomingCallData.
    getIntentExtras()
    setContentView(binding.root)
    // A null actionId, or one matching neither constant, leaves the screen waiting for a button
    // press.
    startAction(incomingCallData?.actionId)
    initViews()

  }

  //region getIntentExtras
  private fun getIntentExtras() {
    incomingCallData = intent.getParcelableExtra(INTENT_EXTRAS)
  }
  //endregion

  //region openLockScreen
  private fun openLockScreen() {
    // From API 26 the keyguard is asked to dismiss itself; older versions only keep the screen on.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      val keyguardManager = getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager
      keyguardManager.requestDismissKeyguard(this, null)
    } else {
      window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }
  }
  //endregion

  //region initViews
  fun initViews() {
    binding.tvClinicName.text = incomingCallData?.notificationContent
    binding.btnAccept.setOnClickListener {
      startAction(ACTION_ACCEPT_INCOMING_CALL)
    }
    binding.btnReject.setOnClickListener {
      startAction(ACTION_DECLINE_INCOMING_CALL)
    }
  }

  //endregion

  //region startAction
  private fun startAction(actionType: String?) {
     if (actionType == ACTION_ACCEPT_INCOMING_CALL) {
      incomingCallData?.let {
        acceptCall(it.notificationId)
      }
    } else if (actionType == ACTION_DECLINE_INCOMING_CALL) {
      incomingCallData?.let {
        declineCall(it.notificationId, it.activityId)
      }
    }
  }

  private fun acceptCall(notificationId: Int) {
    startActivity(Intent(this, SplashActivity::class.java))
    // clearNotification also finishes this activity; openLockScreen is still called afterwards.
    clearNotification(notificationId)
    openLockScreen()
  }

  private fun declineCall(notificationId: Int, incomingVirtualSpirometryId: String?) {
    // The extra's activityId identifies the call being rejected.
    VirtualSpirometryService.rejectCall(incomingVirtualSpirometryId,null)
    clearNotification(notificationId)
  }
  //endregion

  //region clearNotification
  private fun clearNotification(notificationId: Int) {
    val notificationManager =
            getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    // Cancelling an id with no posted notification has no effect.
    notificationManager.cancel(notificationId)
    finish()
  }
  //endregion

  // endregion
}
