/*
 * Loads the user's measurement sessions from local storage and keeps them in memory. It sorts and
 * groups them by test day for the timeline and fetches the current weather for the device
 * location. Construction registers the presenter on the app event bus and starts location updates,
 * so unregister must be called to stop both. Data reaches the view only through Listener.
 * fetchData delivers the stored sessions, and addedNewData regroups after each upsert event. The
 * first location result triggers a weather request, whose formatted text goes to onWeather.
 */
package io.rentenix.spirohome.ui.fragments.timeline;

import android.app.Activity;
import android.location.Location;
import android.os.Handler;
import android.util.Log;

import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationResult;
import com.squareup.otto.Subscribe;

import io.rentenix.spirohome.R;
import io.rentenix.spirohome.analytics.Logger;
import io.rentenix.spirohome.application.ApplicationClass;
import io.rentenix.spirohome.data.local.LocalDataManager;
import io.rentenix.spirohome.data.server.RequestListener;
import io.rentenix.spirohome.data.server.WebService;
import io.rentenix.spirohome.events.UpsertSessionEvent;
import io.rentenix.spirohome.helpers.LocationHelper;
import io.rentenix.spirohome.models.base.session.Session;
import io.rentenix.spirohome.models.serviceModels.weather.Main;
import io.rentenix.spirohome.models.serviceModels.weather.WeatherRequest;
import io.rentenix.spirohome.models.serviceModels.weather.WeatherResult;
import io.rentenix.spirohome.models.viewModels.MeasurementViewModel;

import org.jetbrains.annotations.NotNull;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;

class TimelinePresenter {

    /**
     * In-memory copy of the timeline. Upsert events edit it, and it is re-sorted and regrouped
     * after each change.
     */
    private final List<MeasurementViewModel> mMeasurements = new ArrayList<>();
    private final LocationHelper mLocationHelper;
    private final Listener listener;
    /**
     * The last grouping sent to the listener. Each change replaces it with a new map.
     */
    private Map<String, List<MeasurementViewModel>> groupedData;

    TimelinePresenter(@NotNull final Activity activity, Listener listener) {
        this.listener = listener;
        mLocationHelper = new LocationHelper(activity);
        ApplicationClass.getEventBus().register(this);
        getCurrentLocation();
    }

    private void getCurrentLocation() {
        mLocationHelper.startLocationUpdate(new LocationCallback() {
            @Override
            public void onLocationResult(LocationResult locationResult) {
                if (locationResult == null) return;

                for (Location location : locationResult.getLocations()) {
                    // Stops updates as soon as a result arrives. Each location inside that result
                    // still gets its own weather request.
                    mLocationHelper.stopLocationUpdate();
                    getWeather(location);
                }
            }
        });
    }

    void fetchData() {
        // new Handler() binds to the calling thread's looper, so the load runs later on the thread
        // that called fetchData.
        Handler handler = new Handler();
        handler.post(new Runnable() {
            @Override
            public void run() {
                LocalDataManager.fetchSessions(new LocalDataManager.Listener() {
                    @Override
                    public void onMeasurements(@NotNull List<MeasurementViewModel> measurements) {
                        super.onMeasurements(measurements);

                        mMeasurements.addAll(measurements);
                        // Sorted before grouping, so the LinkedHashMap keeps days and their
                        // entries in sorted order.
                        sortTimelineMeasurement(measurements);
                        groupedData = groupedData(measurements);

                        listener.onFetchedData(groupedData);
                        Log.i("Local db", "onMeasurements: " + mMeasurements.size());
                    }
                });
            }
        });
    }


    @SuppressWarnings("unused")
    @Subscribe
    public void addedNewData(UpsertSessionEvent event) {
        Session session = event.getSession();
        boolean isNewMeasurement = event.isNewSession();
        boolean deleteMeasurement = session.isDeletedMeasurements();

        if (deleteMeasurement) {
            // Matched by the session id: a session without measurements makes no view model.
            for (int i = mMeasurements.size() - 1; i >= 0; i--) {
                if (mMeasurements.get(i).getId().equals(session.get_id()))
                    mMeasurements.remove(i);
            }

            sortTimelineMeasurement(mMeasurements);
            groupedData = groupedData(mMeasurements);
            listener.onFetchedData(groupedData);
            return;
        }

        // The new session is appended and then re-sorted, so its place depends only on the
        // ordering, not on when it arrived.
        if (isNewMeasurement && !deleteMeasurement) {
            MeasurementViewModel measurement = new MeasurementViewModel(session);
            mMeasurements.add(measurement);
            sortTimelineMeasurement(mMeasurements);
            groupedData = groupedData(mMeasurements);
            listener.onFetchedData(groupedData);
        }

        // Replaces every entry with the same id by a fresh view model built from the updated
        // session, then republishes the grouping. This branch also runs for a new session that has
        // a survey.
        if (session.hasSurvey()) {
            MeasurementViewModel updatedMeasurement = new MeasurementViewModel(session);

            for (int i = 0; i < mMeasurements.size(); i++) {
                if (mMeasurements.get(i).getId().equals(updatedMeasurement.getId()))
                    mMeasurements.set(i, updatedMeasurement);
            }

            sortTimelineMeasurement(mMeasurements);
            groupedData = groupedData(mMeasurements);
            listener.onFetchedData(groupedData);
        }
    }

    @SuppressWarnings("ConstantConditions")
    private Map<String, List<MeasurementViewModel>> groupedData(
            @NotNull List<MeasurementViewModel> measurements) {
        // Keys stay in first-seen order. For a list sorted as days D3, D3, D1, the keys are D3
        // then D1, holding two entries and one.
        Map<String, List<MeasurementViewModel>> groupedData = new LinkedHashMap<>();

        for (MeasurementViewModel measurement : measurements) {
            // Clears the flag left over from earlier rounds. The fragment sets it again on each
            // group's first entry.
            measurement.setFirstDataForDate(false);
            String day = measurement.getTestDateForGrouping();

            if (groupedData.containsKey(day)) {
                try {
                    List<MeasurementViewModel> dayMeasurements = groupedData.get(day);

                    if (dayMeasurements != null) {
                        dayMeasurements.add(measurement);
                    }
                } catch (Exception ex) {
                    Logger.logCatchError(ex);
                }
            } else {
                List<MeasurementViewModel> temp = new ArrayList<>();
                temp.add(measurement);
                groupedData.put(day, temp);
            }
        }

        return groupedData;
    }


    private void sortTimelineMeasurement(@NotNull List<MeasurementViewModel> measurements) {
        // Sorts the given list in place, in descending order by the view model's natural ordering.
        Collections.sort(measurements, Collections.reverseOrder());
    }

    //<editor-fold desc="Weather">
    private void getWeather(final Location location) {
        WebService.getWeather(new WeatherRequest(location.getLatitude(), location.getLongitude()),
                new RequestListener<WeatherResult>() {
                    @Override
                    public void onResponse(Call<WeatherResult> call, Response<WeatherResult> response) {
                        if (response == null) return;

                        WeatherResult weatherResult = response.body();
                        if (weatherResult == null) return;

                        Main main = weatherResult.getMain();

                        Double temp = main.getTemp();
                        // Converts from Kelvin: a reading of 293.15 gives 20.0 degrees Celsius.
                        Double tempInCelsius = temp - 273.15;
                        int humidity = main.getHumidity().intValue();
                        String location = weatherResult.getName();

                        // The "#.#" pattern keeps at most one decimal and drops a trailing zero:
                        // 20.0 prints "20", and 21.46 prints "21.5".
                        DecimalFormat df = new DecimalFormat("#.#");
                        // For 20.0 degrees and 65 percent humidity this gives the temperature
                        // label, " 20°C - ", the humidity label and " %65".
                        String weather = ApplicationClass.getContext()
                                .getString(R.string.home_header_temperature) + " "
                                + df.format(tempInCelsius) + "\u00B0C - " +
                                ApplicationClass.getContext().getString(R.string.home_header_humidity) + " %" + humidity;

                        listener.onWeather(location, weather);
                    }

                    @Override
                    public void onFailure(Call<WeatherResult> call, Throwable ex) {

                    }
                });
    }
    //</editor-fold>

    void unregister() {
        // The bus registration and the location request both start in the constructor, and this is
        // the only place that stops them.
        ApplicationClass.getEventBus().unregister(this);
        mLocationHelper.stopLocationUpdate();
    }

    /**
     * Callbacks into the view. onFetchedData receives the days in display order, each with a
     * non-empty list. onWeather receives the place name and the formatted weather text.
     */
    public interface Listener {
        void onFetchedData(Map<String, List<MeasurementViewModel>> groupedData);
        void onWeather(String location, String weather);
    }
}
