/*
 * Drives the main screen by asking the server about pending virtual spirometry calls, surveys and
 * firmware, choosing whether a test can start from the spirometer's connection state, and
 * reporting each outcome through the Listener callbacks. The constructor registers this presenter
 * on the application event bus and registers a Bluetooth-state receiver, plus a connectivity
 * receiver on Android N and later, so unregister() must be called when the owning screen goes
 * away. The cached incomingVirtualSpirometry is shared state: checkVirtualSpirometryCall sets it,
 * joining or rejecting clears it, and while it is set the firmware check does nothing. Survey data
 * is fetched in a chain, templates first and then surveys.
 */
package io.rentenix.spirohome.ui.activities.main;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Build;

import com.squareup.otto.Subscribe;

import io.rentenix.spirohome.NetworkChangeReceiver;
import io.rentenix.spirohome.analytics.Logger;
import io.rentenix.spirohome.application.ApplicationClass;
import io.rentenix.spirohome.data.local.LocalDataManager;
import io.rentenix.spirohome.data.pref.SharedPref;
import io.rentenix.spirohome.data.server.FirmwareUpdateService;
import io.rentenix.spirohome.data.server.RequestListener;
import io.rentenix.spirohome.data.server.SurveyService;
import io.rentenix.spirohome.data.server.VirtualSpirometryService;
import io.rentenix.spirohome.events.EventSpiroHomeDeviceState;
import io.rentenix.spirohome.helpers.BluetoothUtils;
import io.rentenix.spirohome.helpers.DateHelpers;
import io.rentenix.spirohome.helpers.FirmwareFileHelper;
import io.rentenix.spirohome.helpers.GeneralHelpers;
import io.rentenix.spirohome.helpers.MD5;
import io.rentenix.spirohome.models.base.session.Session;
import io.rentenix.spirohome.models.localDatabaseModels.SurveyForLocal;
import io.rentenix.spirohome.models.serviceModels.BaseResponse;
import io.rentenix.spirohome.models.serviceModels.oad.CheckFirmwareUpdateRequest;
import io.rentenix.spirohome.models.serviceModels.oad.CheckFirmwareUpdateResponse;
import io.rentenix.spirohome.models.serviceModels.survey.SurveyResponse;
import io.rentenix.spirohome.models.serviceModels.survey.SurveyTemplate;
import io.rentenix.spirohome.models.serviceModels.survey.SurveyTemplatesResponse;
import io.rentenix.spirohome.models.serviceModels.survey.SurveysResponse;
import io.rentenix.spirohome.models.serviceModels.virtualSpirometry.IncomingVirtualSpirometry;
import io.rentenix.spirohome.models.serviceModels.virtualSpirometry.IncompleteVirtualSpirometryCallResponse;
import io.rentenix.spirohomesdk.spirometer.ConnectivityStatus;
import io.rentenix.spirohomesdk.spirometer.SpirometerDevice;

import java.io.File;
import java.util.Date;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

public class MainPresenter {

    /**
     * Created in registerBroadcasts but registered only on Android N and later; unregister repeats
     * the same version check so it never unregisters a receiver that was not registered.
     */
    private BroadcastReceiver mNetworkReceiver;

    /**
     * Callbacks the hosting screen implements; the presenter picks which one applies and the
     * screen does the UI work.
     */
    interface Listener {
        void doPairDevice();
        void openIncompleteTestDialog();
        void openTestActivity();
        void onDeviceConnected();
        void onDeviceDisconnected();
        void showUncompletedSurveyPop(String sessionId, String surveyTemplateId);
        void onVirtualSpirometryCallAvailable(IncomingVirtualSpirometry incomingVirtualSpirometry);
        void joinVirtualSpirometryCall(IncomingVirtualSpirometry incomingVirtualSpirometry);
        void firmwareUpdateAvailable();
    }

    private final Context context;
    private final Listener listener;
    private final SharedPref sharedPref = SharedPref.getSharedInstance();

    /**
     * Registration happens here, so every instance needs a matching unregister() call, or the
     * event bus and the system keep references to it and its context.
     */
    MainPresenter(Context context, Listener listener) {
        this.context = context;
        this.listener = listener;
        ApplicationClass.getEventBus().register(this);
        registerBroadcasts();
    }

    /**
     * A call offer waiting for the user; non-null means an offer is outstanding, and it is cleared
     * once the call is joined or rejected.
     */
    private IncomingVirtualSpirometry incomingVirtualSpirometry;

    /**
     * Uses the cached offer without a network round trip and queries the server only when none is
     * cached; a failed request, a null body or a missing call leaves the field null and calls no
     * listener.
     */
    public void checkVirtualSpirometryCall() {
        if(incomingVirtualSpirometry != null) {
            incomingVirtualSpirometry.setShowDeviceConnectionStatusOnIncomingPop(false);
            listener.onVirtualSpirometryCallAvailable(incomingVirtualSpirometry);
        } else
            VirtualSpirometryService.getIncompleteVirtualSpirometryCall(sharedPref.getPatient().get_id(),
                    new RequestListener<IncompleteVirtualSpirometryCallResponse>() {
                @Override
                public void onResponse(Call<IncompleteVirtualSpirometryCallResponse> call, Response<IncompleteVirtualSpirometryCallResponse> response) {
                    IncompleteVirtualSpirometryCallResponse body = response.body();
                    if(body != null &&  body.getIncomingVirtualSpirometry() != null) {
                        incomingVirtualSpirometry = body.getIncomingVirtualSpirometry();
                        incomingVirtualSpirometry.setShowDeviceConnectionStatusOnIncomingPop(false);
                        listener.onVirtualSpirometryCallAvailable(incomingVirtualSpirometry);
                    }
                }
                @Override
                public void onFailure(Call<IncompleteVirtualSpirometryCallResponse> call, Throwable t) {

                }
            });
    }

    public void checkUncompletedSurvey() {
        SurveyForLocal uncompletedSurvey = LocalDataManager.getUncompletedSurvey();
        if(uncompletedSurvey != null) {
            String sessionId = uncompletedSurvey.getSessionId();
            SurveyTemplate surveyTemplate = LocalDataManager
                    .getSurveyTemplate(uncompletedSurvey.getSurveyAnswers().getSurveyTemplateId());
            // The template is resolved from locally saved templates, which fetchSurveyTemplates
            // fills.
            listener.showUncompletedSurveyPop(sessionId, surveyTemplate.getId());
        }
    }

    /**
     * Returns null when the session is not stored locally; otherwise parses the pre-test date
     * string with TEST_TIME_FORMAT.
     */
    public Date getSessionDate(String sessionId) {
        Session sessionById = LocalDataManager.getSession(sessionId);
        if (sessionById == null)
            return null;
        return DateHelpers.convert(sessionById.getPreTest().getTestDate(), DateHelpers.TEST_TIME_FORMAT);
    }

    /**
     * Returns false only when a device exists but is not connected, so the caller can show its own
     * message; the pair prompt and a join both count as handled and return true.
     */
    public boolean joinVirtualSpirometryCall() {
        SpirometerDevice spirohomeDevice = ApplicationClass.getSpirohomeDevice();
        // The cached offer is kept here, so it can still be joined after pairing.
        if(spirohomeDevice == null)
            listener.doPairDevice();
        else if (spirohomeDevice.isConnect()){
            listener.joinVirtualSpirometryCall(incomingVirtualSpirometry);
            // Clearing the offer lets later firmware checks run and makes the next
            // checkVirtualSpirometryCall ask the server again.
            incomingVirtualSpirometry = null;
        }else
            return false;

        return true;
    }

    public void rejectVirtualSpirometryCall() {
        if(incomingVirtualSpirometry == null) return;
        // The field is cleared on success and on failure alike, so a rejected offer is never shown
        // again from the cache.
        VirtualSpirometryService.rejectCall(incomingVirtualSpirometry.get_id(), new RequestListener<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                incomingVirtualSpirometry = null;
            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {
                incomingVirtualSpirometry = null;
            }
        });
    }

    /**
     * Surveys are fetched only after a non-empty template list has been saved, so stored surveys
     * follow the templates they refer to; a failure, a null body or an empty list ends the chain.
     */
    public void fetchSurveyTemplates() {
        SurveyService.getAllSurveyTemplates(SharedPref.getSharedInstance().getPatient().get_id(),
                new RequestListener<SurveyTemplatesResponse>() {
            @Override
            public void onResponse(Call<SurveyTemplatesResponse> call, Response<SurveyTemplatesResponse> response) {
                SurveyTemplatesResponse body = response.body();
                if (body == null)
                    return;

                List<SurveyTemplate> surveyTemplates = body.getSurveyTemplates();
                if (surveyTemplates == null || surveyTemplates.isEmpty())
                    return;

                LocalDataManager.saveSurveyTemplatesForLocal(surveyTemplates);
                fetchAllSurvey();
            }

            @Override
            public void onFailure(Call<SurveyTemplatesResponse> call, Throwable t) {

            }
        });
    }

    /**
     * A failure, a null body or an empty list leaves the locally stored surveys untouched.
     */
    public void fetchAllSurvey() {
        SurveyService.getAllSurveys(SharedPref.getSharedInstance().getPatient().get_id(),
                new RequestListener<SurveysResponse>() {
            @Override
            public void onResponse(Call<SurveysResponse> call, Response<SurveysResponse> response) {
                SurveysResponse body = response.body();
                if (body == null)
                    return;

                List<SurveyResponse> surveyList = body.getSurveys();
                if (surveyList == null || surveyList.isEmpty())
                    return;

                LocalDataManager.saveAllSurveys(surveyList);
            }

            @Override
            public void onFailure(Call<SurveysResponse> call, Throwable t) {

            }
        });
    }

    public void checkFirmwareUpdate() {
        // Skipped when no device is paired or a call offer is pending; otherwise the stored serial
        // number and firmware version are sent, and only a successful result with the available
        // flag leads to a download.
        if(!sharedPref.isDevicePaired() || incomingVirtualSpirometry != null) return;

        String serialNumber = sharedPref.getDeviceSerialNumber();
        String deviceFirmwareVersion = sharedPref.getDeviceFirmwareVersion();
        CheckFirmwareUpdateRequest request = new CheckFirmwareUpdateRequest(serialNumber, deviceFirmwareVersion);
        FirmwareUpdateService.checkFirmwareUpdate(request, new RequestListener<CheckFirmwareUpdateResponse>() {
            @Override
            public void onResponse(Call<CheckFirmwareUpdateResponse> call, Response<CheckFirmwareUpdateResponse> response) {
                CheckFirmwareUpdateResponse body = response.body();
                if(body == null || response.body() == null
                        || body.getResult() == null || !body.getResult().isSuccess() || !body.isAvailable()) return;

                downloadFirmwareFile(serialNumber, body.getDownloadUUID(), body.getFirmwareMD5());
            }

            @Override
            public void onFailure(Call<CheckFirmwareUpdateResponse> call, Throwable t) {

            }
        });
    }

    private void downloadFirmwareFile(String serialNumber, String downloadUUID, String firmwareMD5) {
        // Pairing is checked again because the device can be unpaired between the check and this
        // download.
        if(!sharedPref.isDevicePaired()) return;

        FirmwareUpdateService.downloadFirmwareFile(serialNumber, downloadUUID, new RequestListener<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if(response == null || response.body() == null || !response.isSuccessful()) return;

                try {
                    // For serial "A1" and download id "u7" the file is saved under folder "A1-u7"
                    // with the ".bin" extension.
                    String folderName = serialNumber + "-" + downloadUUID;
                    ResponseBody body = response.body();
                    String fileFullPath = GeneralHelpers.saveDataForFolder(context.getApplicationContext(), folderName, ".bin", body);

                    if (fileFullPath != null) {
                        // The local path is stored before the checksum is verified, so it is kept
                        // even when the MD5 check fails.
                        sharedPref.setOadFileUrlLocal(fileFullPath);
                        File file = new File(fileFullPath);
                        boolean checkMD5 = MD5.checkMD5(firmwareMD5, file);
                        String firmwareRevision = FirmwareFileHelper.getFirmwareRevision(file);
                        String deviceFirmwareVersion = sharedPref.getDeviceFirmwareVersion();
                        // The listener fires only when the checksum matches and the revision read
                        // from the file differs from the stored device version; an equal revision
                        // means the device already runs that firmware.
                        if (checkMD5 && !firmwareRevision.equals(deviceFirmwareVersion)) {
                            listener.firmwareUpdateAvailable();
                        }
                    }
                } catch (Exception e) {
                    // An exception from saving or reading the file is logged and no callback is
                    // made.
                    Logger.logCatchError(e);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {

            }
        });
    }

    public void connectDevice(){
        // Returns early when nothing is paired or a device is already connected, so repeated
        // calls, such as one on each Bluetooth-on event, do not start a second connection.
        if(!sharedPref.isDevicePaired() || ApplicationClass.isSpirohomeConnected()) return;
        SpirometerDevice device = new SpirometerDevice(context);
        device.setDeviceAddress(sharedPref.getDeviceAddress());
        device.setAutoConnect(true);
        ApplicationClass.connectSpirohomeDevice(device);
    }

    /**
     * The event's contents are ignored; the application-wide connection flag decides which
     * callback runs.
     */
    @Subscribe
    public void onSpiroHomeConnectionState(EventSpiroHomeDeviceState state) {
        if (ApplicationClass.isSpirohomeConnected())
            listener.onDeviceConnected();
        else
            listener.onDeviceDisconnected();
    }

    @Subscribe
    public void onSpiroHomeConnectivityStatus(ConnectivityStatus status) {
        if(status == ConnectivityStatus.BLUETOOTH_PERMISSION_DISABLE) {
            // The cast requires that the presenter was built with an Activity as its context.
            BluetoothUtils.requestBluetoothPermissions((Activity) context, BluetoothUtils.ENABLE_BLUETOOTH_PERMISSION);
        }
    }

    /**
     * Disconnects as the adapter begins turning off and reconnects once it is on through
     * connectDevice, which checks pairing itself; other states are ignored.
     */
    private final BroadcastReceiver mBleAdapterBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            final String action = intent.getAction();
            if (action != null && action.equals(BluetoothAdapter.ACTION_STATE_CHANGED)) {
                final int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR);
                if (state == BluetoothAdapter.STATE_TURNING_OFF){
                    ApplicationClass.disconnectSpirohomeDevice();
                }else if (state == BluetoothAdapter.STATE_ON)
                    connectDevice();
            }
        }
    };

    private void registerBroadcasts(){
        mNetworkReceiver = new NetworkChangeReceiver();
        context.registerReceiver(mBleAdapterBroadcastReceiver,
                new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
            context.registerReceiver(mNetworkReceiver,
                    new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    protected void unregister() {
        // The steps run in order inside one try, so an IllegalArgumentException from an earlier
        // unregister skips the steps after it.
        try {
            context.unregisterReceiver(mBleAdapterBroadcastReceiver);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
                context.unregisterReceiver(mNetworkReceiver);

            ApplicationClass.getEventBus().unregister(this);
        } catch (IllegalArgumentException e) {
            Logger.logCatchError(e);
        }
    }


    /**
     * Without a device the user is sent to pairing; with a connected device a saved incomplete
     * session id opens the resume dialog, otherwise the test opens; a disconnected device is
     * reported as such.
     */
    public void startTest() {
        SpirometerDevice spirohomeDevice = ApplicationClass.getSpirohomeDevice();
        if(spirohomeDevice == null)
            listener.doPairDevice();
        else if (spirohomeDevice.isConnect()) {
            String sessionId = sharedPref.getIncompleteSessionId();
            if (sessionId != null)//check incomplete session
                listener.openIncompleteTestDialog();
            else
                listener.openTestActivity();
        }else
            listener.onDeviceDisconnected();

    }

    /**
     * Keeps the saved incomplete session id so the test screen can resume that session.
     */
    void continueIncompleteTest() {
        if (ApplicationClass.isSpirohomeConnected())
            listener.openTestActivity();
        else
            listener.onDeviceDisconnected();
    }

    void continueWithNewTest() {
        if (ApplicationClass.isSpirohomeConnected()) {
            // Clearing the saved id first means the next startTest opens a fresh test instead of
            // offering the resume dialog.
            SharedPref.getSharedInstance().saveIncompleteSessionId(null);
            listener.openTestActivity();
        } else {
            listener.onDeviceDisconnected();
        }
    }

}
