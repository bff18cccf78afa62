/*
 * Runs a firmware update over the air. It reads the firmware file whose path is stored in
 * SharedPref, hands the bytes to the connected device's OadProfile, and turns that profile's
 * progress and state callbacks into Listener calls. The last state reported is kept in
 * mFirmwareUpdateStatus. onPause uses it to stop an update, onResume uses it to start one again,
 * and the device-state event handler uses it to report an error on disconnect unless the update
 * has completed. On COMPLETED it sends the old and new firmware revisions to the server and
 * reports completion whether that request succeeds or fails.
 */
package io.rentenix.spirohome.ui.fragments.oad;

import com.squareup.otto.Subscribe;

import io.rentenix.spirohome.application.ApplicationClass;
import io.rentenix.spirohome.data.pref.SharedPref;
import io.rentenix.spirohome.data.server.FirmwareUpdateService;
import io.rentenix.spirohome.data.server.RequestListener;
import io.rentenix.spirohome.events.EventSpiroHomeDeviceState;
import io.rentenix.spirohome.helpers.FirmwareFileHelper;
import io.rentenix.spirohome.models.serviceModels.BaseResponse;
import io.rentenix.spirohome.models.serviceModels.oad.FirmwareUpdateCompletedRequest;
import io.rentenix.spirohomesdk.spirometer.OADState;
import io.rentenix.spirohomesdk.spirometer.OadProfile;
import io.rentenix.spirohomesdk.spirometer.OadProfileListener;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

import retrofit2.Call;
import retrofit2.Response;

public class FirmwareUpdatePresenter {

    private final Listener listener;
    /**
     * Filled only by prepareFirmwareFile, and left with its earlier value when the file is missing
     * or reading it throws.
     */
    private byte[] oadFileContent;
    private OadProfile mFirmwareUpdateProfile;
    /**
     * null until the profile reports its first state, so the checks against UPDATING and COMPLETED
     * are both false before any update.
     */
    private OADState mFirmwareUpdateStatus;
    /**
     * Taken from the firmware file and sent as the new revision once the device reports
     * completion.
     */
    private String newFirmwareRevision;

    public FirmwareUpdatePresenter(Listener listener) {
        this.listener = listener;
    }

    /**
     * When the file does not exist, nothing is read and both fields keep their earlier values. An
     * IOException is printed and swallowed, so the caller cannot tell that the read failed.
     */
    private void prepareFirmwareFile() {
        File firmwareFile = new File(SharedPref.getSharedInstance().getOadFileUrlLocal());
        if (firmwareFile.exists()) {
            try (FileInputStream inputStream = new FileInputStream(firmwareFile)) {
                // get file length
                int length = (int) firmwareFile.length();

                // creates array (assuming the length fits in an int)
                byte[] bytes = new byte[length];
                inputStream.read(bytes, 0, length); //read file into bytes[]
                // Assigned after the read, so the array is not kept if read throws.
                oadFileContent = bytes;
                // The revision is taken from the file's own bytes, not from preferences, so it
                // matches the image actually sent.
                newFirmwareRevision = FirmwareFileHelper.getFirmwareRevision(oadFileContent);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void startUpdate() {
        // The file is read before the connection check, so every start or retry loads the current
        // file at the stored path.
        prepareFirmwareFile();
        if (ApplicationClass.isSpirohomeConnected()) {

            mFirmwareUpdateProfile = ApplicationClass.getSpirohomeDevice().getOadProfile();
            // A new anonymous listener is registered on each call, and each one writes the same
            // mFirmwareUpdateStatus field.
            mFirmwareUpdateProfile.registerListener(getListener());
            mFirmwareUpdateProfile.startUpdate(oadFileContent);

        } else {
            // When no device is connected the profile is never touched and the failure panel is
            // shown at once.
            listener.onError();
        }
    }

    public void stopUpdate() {
        // Only the UPDATING state triggers a stop, so a transfer that has reported STARTED but not
        // yet UPDATING is left running.
        if (mFirmwareUpdateStatus == OADState.UPDATING) {
            mFirmwareUpdateProfile.stopUpdate();
        }
    }

    /**
     * Otto calls this only while the presenter is registered, which is between onResume and
     * onPause. When the device disconnects, any state other than COMPLETED, including null before
     * an update starts, is turned into ERROR and reported.
     */
    @Subscribe
    public void registerDevice(EventSpiroHomeDeviceState event) {
        if (!ApplicationClass.isSpirohomeConnected()) {
            if (mFirmwareUpdateStatus != OADState.COMPLETED) {
                mFirmwareUpdateStatus = OADState.ERROR;
                listener.onError();
            }
        }
    }

    private OadProfileListener getListener() {
        return new OadProfileListener() {

            @Override
            public void onUpdatePercent(int progress) {
                // The text puts the percent sign first; for example, a progress of 42 is shown as
                // "%42".
                listener.onUpdatePercent(progress, "%" + progress);
            }

            @Override
            public void onState(OADState state) {
                // The state is stored before dispatching, so stopUpdate, onResume and
                // registerDevice see the latest value.
                mFirmwareUpdateStatus = state;
                switch (state) {
                    // STARTED falls through to UPDATING, so both show the updating panel.
                    case STARTED:
                    case UPDATING:
                        listener.onFirmwareUpdateStarted();
                        break;
                    case ERROR:
                        listener.onError();
                        break;
                    case COMPLETED:
                        // The completion panel is not shown here but only after the server request
                        // returns.
                        sendFirmwareUpdateCompletedRequest();
                        break;
                }
            }
        };
    }


    private void sendFirmwareUpdateCompletedRequest() {
        SharedPref sharedPref = SharedPref.getSharedInstance();
        String serialNumber = sharedPref.getDeviceSerialNumber();
        // The old revision is the device version kept in preferences, and the new one is the
        // revision read from the firmware file.
        String oldFirmwareRevision = sharedPref.getDeviceFirmwareVersion();
        FirmwareUpdateCompletedRequest request = new FirmwareUpdateCompletedRequest(serialNumber, oldFirmwareRevision, newFirmwareRevision);
        FirmwareUpdateService.sendFirmwareUpdateCompleted(request, new RequestListener<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                listener.onFirmwareUpdateCompleted();
            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {
                // A failed server call still reports completion, because the device has already
                // been updated and the server result does not change the screen.
                listener.onFirmwareUpdateCompleted();
            }
        });
    }

    public void onResume() {
        // Registering here lets registerDevice receive connection events only while the page is in
        // the foreground.
        ApplicationClass.getEventBus().register(this);
        // Coming back while the state is still UPDATING starts the whole update again from the
        // file, because onPause asked the device to stop.
        if (mFirmwareUpdateStatus == OADState.UPDATING) {
            startUpdate();
        }
    }

    public void onPause() {
        ApplicationClass.getEventBus().unregister(this);
        // The presenter unsubscribes first, so the stop does not also trigger a disconnect error
        // through registerDevice.
        stopUpdate();
    }

    /**
     * Implemented by FirmwareUpdateFragment. The methods may be called from device or network
     * callbacks, so implementations must move to the UI thread themselves.
     */
    interface Listener {

        void onUpdatePercent(int progress, String percent);

        void onFirmwareUpdateStarted();

        void onFirmwareUpdateCompleted();

        void onError();
    }
}
