/*
 * Shows the settings screen: app version, local-data sync status, the paired device (serial number
 * plus connection or battery state), and a start-with-tidal switch backed by SharedPref.
 * setupViews binds the tidal-information bottom sheet and fills the initial values. setupListeners
 * attaches handlers and needs that sheet field to be set already. All taps go through one onClick
 * that dispatches by view identity. The fragment is registered on the application's Otto bus from
 * attach to detach, and device-state and synchronization events redraw the matching sections on
 * the UI thread.
 */
package io.rentenix.spirohome.ui.fragments.setting

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.CompoundButton
import android.widget.LinearLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.squareup.otto.Subscribe
import io.rentenix.spirohome.R
import io.rentenix.spirohome.application.ApplicationClass
import io.rentenix.spirohome.data.local.LocalDataManager
import io.rentenix.spirohome.data.pref.SharedPref
import io.rentenix.spirohome.databinding.FragmentSettingBinding
import io.rentenix.spirohome.events.EventSpiroHomeDeviceState
import io.rentenix.spirohome.events.EventSynchronizationLocalData
import io.rentenix.spirohome.helpers.FragmentTransaction
import io.rentenix.spirohome.ui.activities.pair.DevicePairActivity
import io.rentenix.spirohome.ui.base.BaseFragmentForKotlin
import io.rentenix.spirohome.ui.base.BasePresenter
import io.rentenix.spirohome.ui.fragments.deviceDetail.DeviceDetailFragment

class SettingsFragment : BaseFragmentForKotlin<FragmentSettingBinding, BasePresenter>() , View.OnClickListener{

    /**
     * Assigned in setupViews; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var bottomSheetTidalInformation: LinearLayout
    private lateinit var tidalInformationBottomSheetBehavior: BottomSheetBehavior<*>

    override fun getViewBinding(): FragmentSettingBinding =
        FragmentSettingBinding.inflate(layoutInflater)

    /**
     * This screen has no presenter, so the base class receives null.
     */
    override fun getPresenter(): BasePresenter? =
        null


    override fun setupViews() {
        super.setupViews()
        // The !! throws if the fragment's view does not exist yet, so this relies on being called
        // after the view is created.
        bottomSheetTidalInformation = view?.findViewById<LinearLayout>(R.id.bottomSheetTidalInformation)!!
        var appVersion = getString(R.string.app_name) + " 3.16.13 (89)"
        binding.tvAppVersion.text = appVersion
        // Sets the sync section from the stored count of unsynchronized sessions;
        // onSynchronization updates it later.
        setSynchronousInformation(LocalDataManager.getAsynchronousSessionsCount())
        binding.swStartWithTidal.isChecked = SharedPref.getSharedInstance().isStartWithTidal
        tidalInformationBottomSheetBehavior = BottomSheetBehavior.from(bottomSheetTidalInformation)
        // Fades the sheet's background: fully opaque when expanded, transparent when collapsed,
        // and proportional while dragging.
        tidalInformationBottomSheetBehavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                if (newState == BottomSheetBehavior.STATE_EXPANDED) {
                    bottomSheetTidalInformation.background.alpha = 255
                } else if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                    bottomSheetTidalInformation.background.alpha = 0
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                // The slide offset runs from 0 when collapsed to 1 when expanded, so an offset of
                // 0.5 gives alpha 75, capped at 150 until STATE_EXPANDED sets it to 255.
                bottomSheetTidalInformation.background.alpha = (150 * slideOffset).toInt()
            }
        })
    }

    override fun setupListeners() {
        super.setupListeners()
        binding.btnBack.setOnClickListener(this)
        binding.btnAddDevice.setOnClickListener(this)
        binding.lytPairedDevice.setOnClickListener(this)
        bottomSheetTidalInformation.setOnClickListener(this)
        binding.btnTidalModeInformation.setOnClickListener(this)
        // Saves every toggle straight to preferences; no confirmation step.
        binding.swStartWithTidal.setOnCheckedChangeListener { compoundButton: CompoundButton?, isChecked: Boolean ->
            SharedPref.getSharedInstance().setStartWithTidal(isChecked)
        }
    }

    /**
     * Compares the clicked view with each bound view in turn; a view that matches none of them is
     * ignored.
     */
    override fun onClick(v: View?) {
        if (v == binding.btnBack) {
            requireActivity().onBackPressed()
        } else if (v == binding.btnAddDevice) {
            val intent = Intent(requireActivity() as Context, DevicePairActivity::class.java)
            // Tells DevicePairActivity that pairing was started from inside the app.
            intent.putExtra("INTERNAL_PAIR", true)
            startActivity(intent)
            requireActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
        } else if (v == binding.lytPairedDevice) {

            // Opens device details in R.id.container and adds the transaction to the back stack
            // under these two tags, so back returns here.
            FragmentTransaction.TransBackStackAnimations((R.id.container),
                DeviceDetailFragment(),
                parentFragmentManager, "SettingsFragment", "DeviceDetailFragment")
        } else if (v == binding.btnTidalModeInformation) {
            tidalInformationBottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
        } else if (v == bottomSheetTidalInformation) {
            // Clears the background before collapsing so the dim disappears at once instead of
            // fading with the slide.
            bottomSheetTidalInformation.background.alpha = 0
            tidalInformationBottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
        }
    }

    private fun setSynchronousInformation(asyncDataCount: Int) {
        // Any non-zero count counts as pending; for example, 3 shows the sync icon and the "not
        // completed" message, while 0 hides the icon.
        if (asyncDataCount != 0) {
            binding.ivSynchronization.visibility = View.VISIBLE
            binding.tvSynchronizationTitle.text = getString(R.string.settings_synchronization)
            binding.tvSynchronizationDesc.text = getString(R.string.settings_sync_not_completed_message)
        } else {
            binding.ivSynchronization.visibility = View.GONE
            binding.tvSynchronizationTitle.text = getString(R.string.settings_synchronize)
            binding.tvSynchronizationDesc.text = getString(R.string.settings_sync_completed_message)
        }
    }
    private fun setDeviceDetail() {
        // Posted to the UI thread because bus events may arrive on another thread.
        runOnUiThread {
            // When paired, the device card replaces the add-device button, and the reverse when
            // not paired.
            if (SharedPref.getSharedInstance().isDevicePaired) {
                binding.lytPairedDevice.visibility = View.VISIBLE
                binding.btnAddDevice.visibility = View.GONE
                setDeviceSerialNumber()
                setDeviceStatus()
            } else {
                binding.lytPairedDevice.visibility = View.GONE
                binding.btnAddDevice.visibility = View.VISIBLE
            }
        }
    }

    private fun setDeviceSerialNumber() {
        val deviceSerialNumber = SharedPref.getSharedInstance().deviceSerialNumber
        val text = getString(R.string.settings_serial_number) + ": " + deviceSerialNumber
        binding.tvSerialNumber.text = text
    }

    private fun setDeviceStatus() {
        // When connected, the text is cleared and the battery-level image is drawn at the end of
        // the label; zeros leave the other sides empty.
        if (ApplicationClass.isSpirohomeConnected()) {
            binding.tvDeviceStatus.text = null
            val imageBatterLevelStatus = ApplicationClass.getImageOfBatteryLevelStatus()
            binding.tvDeviceStatus.setCompoundDrawablesWithIntrinsicBounds(
                0,
                0,
                imageBatterLevelStatus,
                0
            )
        } else {
            binding.tvDeviceStatus.setText(R.string.settings_device_not_connected)
            // Passing all zeros removes any battery icon left from an earlier connected state.
            binding.tvDeviceStatus.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
        }
    }

    override fun onResume() {
        super.onResume()
        // Refreshes on every resume, so a device paired in DevicePairActivity appears on return.
        setDeviceDetail()
    }
    @Subscribe
    fun onDeviceState(deviceState: EventSpiroHomeDeviceState?) {
        setDeviceDetail()
    }

    @Subscribe
    fun onSynchronization(synchronizationLocalData: EventSynchronizationLocalData) {
        runOnUiThread { setSynchronousInformation(synchronizationLocalData.dataCount) }
    }
    /**
     * Registration here and unregistration in onDetach keep one bus subscription per attachment.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        ApplicationClass.getEventBus().register(this)
    }

    override fun onDetach() {
        super.onDetach()
        ApplicationClass.getEventBus().unregister(this)
    }

}
