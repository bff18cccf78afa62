/*
 * Shows the stored pairing data and the live battery level. It refreshes whenever an
 * EventSpiroHomeDeviceState is posted on the application event bus while the fragment is resumed.
 * onCreateView binds the three text views and fills them once. The bus subscription held between
 * onResume and onPause re-runs that same fill. The back button and a confirmed unpair both leave
 * through the host activity's back handling.
 */
package io.rentenix.spirohome.ui.fragments.deviceDetail;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import com.squareup.otto.Subscribe;

import io.rentenix.spirohome.R;
import io.rentenix.spirohome.application.ApplicationClass;
import io.rentenix.spirohome.data.pref.SharedPref;
import io.rentenix.spirohome.events.EventSpiroHomeDeviceState;
import io.rentenix.spirohome.ui.base.BaseFragment;

/**
 * The paired spirometer's serial number, firmware version and battery level, opened from Settings.
 * Unpair forgets the device after a confirmation and goes back to Settings.
 */
public class DeviceDetailFragment extends BaseFragment {

    private TextView tvSerialNumber;
    private TextView tvFirmwareVersion;
    private TextView tvBatteryLevel;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_device_detail, container, false);
        tvSerialNumber = rootView.findViewById(R.id.tvSerialNumber);
        tvFirmwareVersion = rootView.findViewById(R.id.tvFirmwareVersion);
        tvBatteryLevel = rootView.findViewById(R.id.tvBatteryLevel);
        rootView.findViewById(R.id.btnBack).setOnClickListener(v -> close());
        rootView.findViewById(R.id.btnUnpair).setOnClickListener(v -> confirmUnpair());
        // This first fill runs before the bus is registered, so the screen shows the current
        // values without waiting for an event.
        setDeviceDetail();
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registration is paired with the unregister in onPause, so events reach this fragment
        // only while it is resumed.
        ApplicationClass.getEventBus().register(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        ApplicationClass.getEventBus().unregister(this);
    }

    /**
     * The event's content is never read; any device state event triggers a full re-read through
     * setDeviceDetail.
     */
    @Subscribe
    public void onDeviceState(EventSpiroHomeDeviceState deviceState) {
        // Otto delivers on the posting thread; views are updated on the UI thread.
        runOnUiThread(this::setDeviceDetail);
    }

    /**
     * Serial and firmware come from what was stored at pairing; the battery level is known only
     * while the device is connected.
     */
    private void setDeviceDetail() {
        SharedPref sharedPref = SharedPref.getSharedInstance();
        // The label from resources is joined to the stored value with ": "; the value is appended
        // exactly as SharedPref returns it.
        tvSerialNumber.setText(getString(R.string.settings_serial_number) + ": " + sharedPref.getDeviceSerialNumber());
        tvFirmwareVersion.setText(getString(R.string.device_detail_firmware_version) + ": " + sharedPref.getDeviceFirmwareVersion());
        if (ApplicationClass.isSpirohomeConnected()) {
            // Example: a level of 80 shows as the label followed by ": 80%", with the
            // battery-status image in the right-hand slot.
            tvBatteryLevel.setText(getString(R.string.device_detail_battery_level) + ": " + ApplicationClass.getDeviceBatteryLevel() + "%");
            tvBatteryLevel.setCompoundDrawablesWithIntrinsicBounds(0, 0, ApplicationClass.getImageOfBatteryLevelStatus(), 0);
        } else {
            tvBatteryLevel.setText(R.string.settings_device_not_connected);
            // All zeros clear the battery image that an earlier connected fill may have set.
            tvBatteryLevel.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        }
    }

    private void confirmUnpair() {
        new AlertDialog.Builder(requireContext())
                .setMessage(R.string.device_detail_unpair_message)
                .setNegativeButton(R.string.cancel, (dialog, which) -> dialog.dismiss())
                .setPositiveButton(R.string.device_detail_unpair_button, (dialog, which) -> {
                    // This runs only from the positive button; cancel just dismisses the dialog
                    // and keeps the pairing.
                    ApplicationClass.unpairSpiroHomeDevice();
                    close();
                })
                .create().show();
    }

    private void close() {
        // The fragment can be detached by the time a click or dialog answer arrives; in that case
        // nothing happens.
        if (getActivity() != null) {
            getActivity().onBackPressed();
        }
    }
}
