/*
 * Runs one spirometry session screen: it loads or creates a Session, attaches an FvcTest to the
 * connected device, and turns the test's callbacks into Listener calls for the UI. prepareData
 * chooses where the session comes from: a virtual spirometry activity, an incomplete session id
 * kept in shared preferences, or a new Session. It looks in the local store before asking the
 * server, then fills in device, patient, prediction and location data. Each finished trial becomes
 * a Measurement appended to the pre-test, after which test qualities are recalculated and the
 * session is saved on a background thread. Sessions tied to a virtual spirometry activity are then
 * uploaded, with a bounded number of retries. The session field stays null until
 * prepareSessionData runs, so prepareData must come before any measurement access, and
 * setVirtualSpirometryData must come before prepareData when it is used.
 */
package io.rentenix.spirohome.ui.fragments.test;

import android.app.Activity;
import android.content.Context;
import android.location.Location;
import android.media.AudioManager;

import com.github.mikephil.charting.data.LineData;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationResult;
import com.squareup.otto.Subscribe;

import io.rentenix.spirohome.analytics.Analytics;
import io.rentenix.spirohome.analytics.Logger;
import io.rentenix.spirohome.application.ApplicationClass;
import io.rentenix.spirohome.data.local.LocalDataManager;
import io.rentenix.spirohome.data.pref.SharedPref;
import io.rentenix.spirohome.data.server.RequestListener;
import io.rentenix.spirohome.data.server.SessionService;
import io.rentenix.spirohome.data.server.WebService;
import io.rentenix.spirohome.definition.TestQuality;
import io.rentenix.spirohome.events.EventSpiroHomeDeviceState;
import io.rentenix.spirohome.events.UpsertSessionEvent;
import io.rentenix.spirohome.helpers.DateHelpers;
import io.rentenix.spirohome.helpers.GraphHelper;
import io.rentenix.spirohome.helpers.LocationHelper;
import io.rentenix.spirohome.models.base.patient.Patient;
import io.rentenix.spirohome.models.base.session.Measurement;
import io.rentenix.spirohome.models.base.session.MeasurementLocation;
import io.rentenix.spirohome.models.base.session.PatientInformation;
import io.rentenix.spirohome.models.base.session.Prediction;
import io.rentenix.spirohome.models.base.session.Session;
import io.rentenix.spirohome.models.base.session.TestQualities;
import io.rentenix.spirohome.models.base.session.TestWeather;
import io.rentenix.spirohome.models.serviceModels.BaseResponse;
import io.rentenix.spirohome.models.serviceModels.session.SessionResponse;
import io.rentenix.spirohome.models.serviceModels.virtualSpirometry.IncomingVirtualSpirometry;
import io.rentenix.spirohome.models.serviceModels.weather.Main;
import io.rentenix.spirohome.models.serviceModels.weather.WeatherRequest;
import io.rentenix.spirohome.models.serviceModels.weather.WeatherResult;
import io.rentenix.spirohomesdk.spirometer.FvcTest;
import io.rentenix.spirohomesdk.spirometer.PulmonaryTestListener;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class PulmonaryFunctionTestPresenter {
    /**
     * Starting value of tryUpsertSessionCount. Each cloud upsert attempt decrements the counter,
     * and a successful upsert or running out of attempts restores it to this value.
     */
    private static final int UPSERT_SESSION_TRY_COUNT = 3;
    /**
     * The SDK test object. prepareSessionData configures it, startTest and stopTest drive it, and
     * its listener reports each phase of a trial.
     */
    private final FvcTest mFvcTest = new FvcTest();
    /**
     * Reused across trials: it is recalculated from every measurement after each trial and read by
     * hasSessionGradeWarning.
     */
    private final TestQualities testQualities = new TestQualities();
    private final SharedPref sharedPref = SharedPref.getSharedInstance();
    private final LocationHelper mLocationHelper;
    private final AudioManager mAudioManager;
    private Listener mListener;
    /**
     * Flow samples of the current trial. onTestStarted replaces the list, and onTestEnded copies
     * it into the new Measurement.
     */
    private List<Float> flowData = new ArrayList<>();
    /**
     * True only from manoeuvre expiration start until test end, so the UI flow indicator is fed
     * only during the forced expiration.
     */
    private boolean isManoeuvre = false;
    private int tryUpsertSessionCount = UPSERT_SESSION_TRY_COUNT;
    /**
     * Null until prepareSessionData runs; after that it is the single session every trial, save
     * and upload works on.
     */
    private Session session;
    /**
     * Holds the most recently started local save thread; each save replaces it.
     */
    private Thread backgroundThreadForUpsertSession;
    /**
     * Set only by setVirtualSpirometryData. When present, onTestEnded skips storing an incomplete
     * id and the session is saved as COMPLETED and uploaded by this presenter.
     */
    private String virtualSpirometryActivityId;
    /**
     * Time of the last stop, end, timeout, jitter or out-of-range event; isWaitForNextTrial
     * measures its 20 second pause from here.
     */
    private Date testEndedDate;
    /**
     * Id of a session to resume. Null means a new session, and endSession flags the event as new
     * in that case.
     */
    private String incompleteSessionId;

    /**
     * Registers on the app event bus at once so onDeviceState receives device events; destroy must
     * be called to unregister.
     */
    public PulmonaryFunctionTestPresenter(Activity activity, Listener listener) {
        mListener = listener;
        mLocationHelper = new LocationHelper(activity);
        mAudioManager =
            (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
        ApplicationClass.getEventBus().register(this);
        Analytics.sessionAddedTimeEvent();
    }

    /**
     * Must run before prepareData. Because prepareData reads the stored incomplete id only when no
     * activity id is set, the session id given here takes priority.
     */
    public void setVirtualSpirometryData(IncomingVirtualSpirometry virtualSpirometry) {
        virtualSpirometryActivityId = virtualSpirometry.get_id();
        incompleteSessionId = virtualSpirometry.getSessionId();
    }

    public void prepareData() {
        // Only non-virtual sessions resume from the id that onTestEnded saved in shared
        // preferences.
        if (virtualSpirometryActivityId == null) {
            incompleteSessionId = sharedPref.getIncompleteSessionId();
        }
        if (incompleteSessionId != null) {
            fetchIncompleteSession();
        } else {
            prepareSessionData();
        }
    }

    /**
     * Tries the local database first and the server only when there is no local copy. Every path
     * ends in prepareSessionData, including a failed call or an unsuccessful result, and that
     * method creates an empty Session if nothing was found.
     */
    private void fetchIncompleteSession() {
        session = LocalDataManager.getSession(incompleteSessionId);
        if (session == null) {
            SessionService.getSession(incompleteSessionId, new RequestListener<SessionResponse>() {
                @Override public void onResponse(Call<SessionResponse> call,
                    Response<SessionResponse> response) {
                    SessionResponse sessionResult = response.body();
                    if (sessionResult != null && sessionResult.getResult() != null
                        && sessionResult.getResult().isSuccess()) {
                        session = sessionResult.getSession();
                    }
                    prepareSessionData();
                }

                @Override public void onFailure(Call<SessionResponse> call, Throwable t) {
                    prepareSessionData();
                }
            });
        } else {
            prepareSessionData();
        }
    }

    private void prepareSessionData() {
        // A resumed session keeps its measurements; otherwise a fresh Session starts with none.
        if (session == null) {
            session = new Session();
        }
        Patient patient = sharedPref.getPatient();
        String deviceSerialNumber = sharedPref.getDeviceSerialNumber();
        session.getPreTest().setDeviceSerialNumber(deviceSerialNumber);
        if (patient != null) {
            // If building the Prediction throws, the error is logged and the prediction is left as
            // it was, while patient information is still set.
            try {
                session.setPrediction(new Prediction(patient));
            } catch (Exception e) {
                Logger.logCatchError(e);
            }
            session.setPatientInformation(new PatientInformation(patient));
        }
        if (virtualSpirometryActivityId != null) {
            session.setVirtualSpirometryActivityId(virtualSpirometryActivityId);
        }
        // Errors while configuring the test are logged so the location lookup below still runs.
        try {
            boolean startWithTidal = sharedPref.isStartWithTidal();
            mFvcTest.setTidalMode(startWithTidal);
            mFvcTest.setSpirometerDevice(ApplicationClass.getSpirohomeDevice());
            mFvcTest.setListener(getPulmonaryTestListener());
        } catch (Exception e) {
            Logger.logCatchError(e);
        }
        getCurrentLocation();
    }

    /**
     * Otto subscriber for device connection changes. On connect it re-attaches the current device;
     * if that throws, the UI is told the device is disconnected.
     */
    @SuppressWarnings("unused") @Subscribe public void onDeviceState(
        EventSpiroHomeDeviceState event) {
        if (event.isConnected()) {
            try {
                mFvcTest.setSpirometerDevice(ApplicationClass.getSpirohomeDevice());
                mListener.onDeviceConnected();
            } catch (Exception e) {
                Logger.logCatchError(e);
                mListener.onDeviceDisconnected();
            }
        } else {
            mListener.onDeviceDisconnected();
        }
    }

    public void startTest() {
        // Without a connected spirometer the test is not started and the UI gets
        // onDeviceDisconnected instead.
        if (ApplicationClass.isSpirohomeConnected()) {
            try {
                mFvcTest.startTest();
            } catch (Exception e) {
                Logger.logCatchError(e);
            }
        } else {
            mListener.onDeviceDisconnected();
        }
    }

    public void stopTest() {
        try {
            // The stop time is recorded before stopping, so the wait for the next trial counts
            // even if stopTest throws.
            testEndedDate = new Date();
            mFvcTest.stopTest();
        } catch (Exception e) {
            Logger.logCatchError(e);
        }
    }

    /**
     * Removes by position, so an index outside the list throws from List.remove. When the last
     * measurement goes, the stored incomplete id is cleared and a virtual session is deleted on
     * the server. Otherwise the shorter session is saved locally, and a virtual session is
     * uploaded again.
     */
    public void removeMeasurement(final int index) {
        List<Measurement> measurements = session.getPreTest().getMeasurements();
        measurements.remove(index);

        if (measurements.size() == 0) {
            sharedPref.saveIncompleteSessionId(null);
            deleteSessionForVirtualSpirometry();
        } else {
            upsertSessionToLocalDatabase(null);
        }
        mListener.onMeasurementDeleted();
    }

    public Session getSession() {
        return session;
    }

    public List<Measurement> getMeasurements() {
        return session.getPreTest().getMeasurements();
    }

    public int getMeasurementSize() {
        return session.getPreTest().getMeasurements().size();
    }

    public void endSession(boolean isUserEnded) {
        // With no measurements nothing is sent, and the loading state is not shown.
        if (getMeasurementSize() == 0) return;
        // Only a user-ended session clears the stored id; otherwise prepareData can still resume
        // it later.
        if (isUserEnded) sharedPref.saveIncompleteSessionId(null);
        mListener.onLoading();
        boolean isNewSession = incompleteSessionId == null;
        // A virtual session is uploaded by this presenter, so only other sessions start a sync.
        boolean isStartSync = session.getVirtualSpirometryActivityId() == null;
        Analytics.sessionAdded(session, !isNewSession);
        ApplicationClass.getEventBus()
            .post(new UpsertSessionEvent(session, isNewSession, isStartSync));
    }

    /**
     * Grades every measurement of the pre-test, not just the newest, and stores the shared
     * testQualities object on the session.
     */
    private void calculateTestQualities() {
        testQualities.calculate(session.getPreTest().getMeasurements());
        session.getPreTest().setTestQualities(testQualities);
    }

    private void getCurrentLocation() {
        // With location disabled the session gets neither location nor weather.
        if (mLocationHelper.isLocationEnable()) {
            Location location = mLocationHelper.getLastLocation();
            // With no last known location it subscribes for updates; the first delivered result is
            // handled and then stops the updates.
            if (location == null) {
                LocationCallback locationCallback = new LocationCallback() {
                    @Override public void onLocationResult(LocationResult locationResult) {
                        if (locationResult == null) {
                            return;
                        }
                        for (Location location : locationResult.getLocations()) {
                            onLocation(location);
                            mLocationHelper.stopLocationUpdate();
                        }
                    }
                };
                mLocationHelper.startLocationUpdate(locationCallback);
            } else {
                onLocation(location);
            }
        }
    }

    /**
     * Stores coordinates, altitude and the first resolved address, then fetches weather. If the
     * address lookup throws, the error is logged and the location is still stored.
     */
    private void onLocation(Location location) {
        MeasurementLocation measurementLocation = new MeasurementLocation();
        measurementLocation.setMeasurementLatitude(location.getLatitude());
        measurementLocation.setMeasurementLongitude(location.getLongitude());
        measurementLocation.setMeasurementAltitude(location.getAltitude());
        try {
            List<String> list = mLocationHelper.getAddresses(location);
            if (!list.isEmpty()) {
                measurementLocation.setMeasurementAddress(list.get(0));
            }
        } catch (Exception e) {
            Logger.logCatchError(e);
        }
        session.setLocation(measurementLocation);
        getWeather(location);
    }

    private void getWeather(Location location) {
        WeatherRequest weatherRequest =
            new WeatherRequest(location.getLatitude(), location.getLongitude());
        // Asynchronous. Only a response with a body sets humidity, pressure and temperature, taken
        // from its main block, on the pre-test.
        WebService.getWeather(weatherRequest, new RequestListener<WeatherResult>() {
            @Override public void onResponse(Call<WeatherResult> call,
                Response<WeatherResult> response) {
                WeatherResult body = response.body();
                if (body != null) {
                    Main main = body.getMain();
                    TestWeather testWeather = new TestWeather();
                    testWeather.setMeasurementHumidity(main.getHumidity());
                    testWeather.setMeasurementPressure(main.getPressure());
                    testWeather.setMeasurementTemperature(main.getTemp());
                    session.getPreTest().setTestWeather(testWeather);
                }
            }

            @Override public void onFailure(Call<WeatherResult> call, Throwable t) {

            }
        });
    }

    /**
     * Runs only for a session with a non-empty activity id and retries from its own callbacks.
     * With the counter at 3, attempts run at 3, 2 and 1, each decrementing it. A fourth call sees
     * 0, resets the counter to 3 and stops, so one save sends at most three requests.
     */
    private void upsertVirtualSpirometrySessionToCloud() {
        if (session.getVirtualSpirometryActivityId() == null || session.getVirtualSpirometryActivityId()
            .isEmpty()) {
            return;
        }
        if (tryUpsertSessionCount <= 0) {
            tryUpsertSessionCount = UPSERT_SESSION_TRY_COUNT;
            return;
        }
        if (mListener != null) {
            mListener.onLoading();
        }
        tryUpsertSessionCount--;
        // The upload sends the copy read back from the local database. When none is found no
        // request is sent.
        Session realmSession = LocalDataManager.getSession(session.get_id());
        if (realmSession != null) {
            SessionService.createSession(realmSession, new RequestListener<BaseResponse>() {
                @Override public void onResponse(Call<BaseResponse> call,
                    Response<BaseResponse> response) {
                    BaseResponse body = response.body();
                    if (body == null || body.getResult() == null || !body.getResult().isSuccess()) {
                        upsertVirtualSpirometrySessionToCloud();
                    } else {
                        // Success restores the full retry count for the next save.
                        tryUpsertSessionCount = UPSERT_SESSION_TRY_COUNT;
                        if (mListener != null) {
                            mListener.onVirtualSpirometrySessionDidUpserted();
                        }
                    }
                }

                @Override public void onFailure(Call<BaseResponse> call, Throwable t) {
                    upsertVirtualSpirometrySessionToCloud();
                }
            });
        }
    }

    /**
     * Saves the session off the calling thread, marking virtual sessions COMPLETED and others NEW.
     * After the save, a non-null measurement gets its flow-volume chart built, then the UI is told
     * the trial ended, and only then does the upload start. A null measurement, as passed by
     * removeMeasurement, leads straight to the upload.
     */
    private void upsertSessionToLocalDatabase(final Measurement measurement) {
        backgroundThreadForUpsertSession = new Thread() {
            @Override public void run() {
                super.run();
                // A thread already interrupted before this point skips the save.
                if (backgroundThreadForUpsertSession.isInterrupted()) return;
                LocalDataManager.SyncStatus syncStatus = LocalDataManager.SyncStatus.NEW;
                if (session.getVirtualSpirometryActivityId() != null) {
                    syncStatus = LocalDataManager.SyncStatus.COMPLETED;
                }
                LocalDataManager.upsertSessionAfterEachTrial(session, syncStatus,
                    new LocalDataManager.LocalSessionSavedListener() {
                        @Override public void onSavedLocalSession(String sessionId) {
                            if (measurement != null) {
                                GraphHelper.createFlowVolumeGraphData(measurement,
                                    session.getPrediction(), new GraphHelper.LineDataListener() {
                                        @Override
                                        public void onFlowVolumeGraphCreated(LineData lineData) {
                                            measurement.setFlowVolumeChartData(lineData);
                                            if (mListener != null) {
                                                mListener.onTrialEnded(session);
                                            }
                                            upsertVirtualSpirometrySessionToCloud();
                                            backgroundThreadForUpsertSession.interrupt();
                                        }
                                    });
                            } else {
                                upsertVirtualSpirometrySessionToCloud();
                                backgroundThreadForUpsertSession.interrupt();
                            }
                        }
                    });
            }
        };
        backgroundThreadForUpsertSession.start();
    }

    /**
     * Does nothing unless the activity id is non-empty. It asks the server to delete the session
     * by id and ignores the outcome.
     */
    public void deleteSessionForVirtualSpirometry() {
        if (session.getVirtualSpirometryActivityId() == null || session.getVirtualSpirometryActivityId()
            .isEmpty()) {
            return;
        }
        SessionService.deleteSession(session.get_id(), new RequestListener<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {
            }
        });
    }

    /**
     * False before any trial has ended. Otherwise the gap is truncated to whole seconds: 19,999 ms
     * gives 19 and true, while 20,000 ms gives 20 and false.
     */
    public boolean isWaitForNextTrial() {
        if (testEndedDate == null) return false;
        Date currentDate = new Date();
        long diff = currentDate.getTime() - testEndedDate.getTime();
        long seconds = diff / 1000;
        return seconds < 20;
    }

    /**
     * Needs at least two measurements and compares the FEV1 of the first and last. With a first
     * FEV1 of 3.0 the threshold is 2.4: a last value of 2.3 warns, while 2.4 does not.
     */
    public boolean hasSafetyWarning() {
        List<Measurement> items = getMeasurements();
        if (getMeasurements().size() > 1) {
            float firstValue = items.get(0).getParameters().getFev1();
            float lastValue = items.get(items.size() - 1).getParameters().getFev1();
            double compareValue = firstValue * 0.8;
            if (lastValue < compareValue) {
                return true;
            }
        }
        return false;
    }

    /**
     * True when either the FVC or the FEV1 grade has a higher TestQuality index than grade "C".
     */
    public boolean hasSessionGradeWarning() {
        int fvc = TestQuality.getIndex(testQualities.getFvc());
        int fev1 = TestQuality.getIndex(testQualities.getFev1());
        int comparisonGreade = TestQuality.getIndex("C");
        return fvc > comparisonGreade || fev1 > comparisonGreade;
    }

    /**
     * If the AudioManager call throws, 1 is returned instead of failing.
     */
    public int getCurrentStreamVolume() {
        try {
            return mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        } catch (Exception e) {
            Logger.logCatchError(e);
            return 1;
        }
    }

    /**
     * Stops any running test, unregisters from the bus, stops location updates and drops the
     * listener. Save and upload callbacks check for a null listener before calling it.
     */
    public void destroy() {
        stopTest();
        ApplicationClass.getEventBus().unregister(this);
        mLocationHelper.stopLocationUpdate();
        mListener = null;
        if (backgroundThreadForUpsertSession != null) {
            backgroundThreadForUpsertSession.isInterrupted();
        }
    }

    /**
     * Maps each FvcTest callback to the matching Listener call, updating flowData, isManoeuvre and
     * testEndedDate along the way.
     */
    private PulmonaryTestListener getPulmonaryTestListener() {
        return new PulmonaryTestListener() {
            @Override public void onBaselineStarted() {
                Analytics.trailAddedTimeEvent();
                // The time between trials is recorded only once an earlier trial exists.
                if (getMeasurementSize() != 0) {
                    Analytics.durationBetweenTrails();
                }
                mListener.onSetupBaseline();
            }

            @Override public void onTestStarted() {
                flowData = new ArrayList<>();
                mListener.onTestStarted();
            }

            @Override public void onTidalInspirationStarted() {
                mListener.onTidalInspirationStarted();
            }

            @Override public void onTidalExpirationStarted() {
                mListener.onTidalExpirationStarted();
            }

            @Override public void onManoeuvreExpirationStarted() {
                isManoeuvre = true;
                mListener.onManoeuvreStarted();
            }

            @Override public void onTestEnded() {
                isManoeuvre = false;
                testEndedDate = new Date();
                mListener.onLoading();
                // Non-virtual sessions store their id so an interrupted session can be resumed by
                // prepareData.
                boolean isSessionFromVirtualSpirometry = virtualSpirometryActivityId != null && !virtualSpirometryActivityId.isEmpty();
                if (!isSessionFromVirtualSpirometry) {
                    sharedPref.saveIncompleteSessionId(session.get_id());
                }
                Measurement measurement = new Measurement();
                measurement.setFlowData(GraphHelper.cropFlowData(flowData, 0, flowData.size()));
                // Reads the session prediction's predicted values, which prepareSessionData sets
                // from the stored patient.
                measurement.setFvcMeasurement(mFvcTest,
                    session.getPrediction().getPredictedValues());
                measurement.setFvcParametersPercent(session.getPrediction());
                // The new measurement is added before qualities are recalculated, so the grades
                // include this trial.
                session.getPreTest().getMeasurements().add(measurement);
                session.getPreTest().setTestDate(DateHelpers.createTestDate());
                calculateTestQualities();
                Analytics.trailAdded(measurement.getMeasuredManoeuvreQuality());
                Analytics.durationBetweenTrailsTimeEvent();
                // Saving comes last; onTrialEnded reaches the UI only after the save and the chart
                // are done.
                upsertSessionToLocalDatabase(measurement);
            }

            // Every flow sample is recorded, tidal breathing included, but the UI indicator is
            // updated only during the manoeuvre.
            @Override public void onFlow() {
                try {
                    if (isManoeuvre) mListener.onFlowIndicator(mFvcTest.getCurrentFlowRate());
                    flowData.add(mFvcTest.getCurrentFlowRate());
                } catch (Exception e) {
                    Logger.logCatchError(e);
                }
            }

            @Override public void onTimeout() {
                // Timeout, jitter and out-of-range also stamp the end time, so the 20 second wait
                // applies after aborted trials; a baseline timeout does not.
                testEndedDate = new Date();
                mListener.onTimeOut();
            }

            @Override public void onBaselineTimeout() {
                mListener.onBaselineTimeOut();
            }

            @Override public void onJitter() {
                testEndedDate = new Date();
                mListener.onJitter();
            }

            @Override public void onTofOutOfRange() {
                testEndedDate = new Date();
                mListener.onTofOutOfRange();
            }

            @Override public void onPlateauForExpiration() {
                mListener.onPlateauDetected();
            }

            @Override public void onExpirationTime15SecondsOnManoeuvre() {
                mListener.onExpirationTime15SecondsOnManoeuvre();
            }

            @Override public void onStableTidal() {
                mListener.onStableTidal(true);
            }

            @Override public void onStableTidalBroken() {
                mListener.onStableTidal(false);
            }
        };
    }

    /**
     * Implemented by the test screen; receives test phases, device state, errors and save or
     * upload results from this presenter.
     */
    public interface Listener {
        void onDeviceConnected();

        void onDeviceDisconnected();

        void onSetupBaseline();

        void onBaselineTimeOut();

        void onTestStarted();

        void onTidalInspirationStarted();

        void onTidalExpirationStarted();

        void onManoeuvreStarted();

        void onTimeOut();

        void onFlowIndicator(float flow);

        void onExpirationTime15SecondsOnManoeuvre();

        void onPlateauDetected();

        void onStableTidal(boolean isStable);

        void onJitter();

        void onTofOutOfRange();

        void onTrialEnded(Session session);

        void onLoading();

        void onMeasurementDeleted();

        void onVirtualSpirometrySessionDidUpserted();
    }
}
