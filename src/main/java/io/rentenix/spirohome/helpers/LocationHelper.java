package io.rentenix.spirohome.helpers;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;
import android.provider.Settings;

import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationResult;

import io.rentenix.spirohome.analytics.Logger;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * Location for a session and the weather lookup, read from the platform LocationManager. Updates
 * are handed to a Play services LocationCallback, one location per LocationResult, on the main
 * thread. Missing location permission is logged and reads as "no location".
 */
@SuppressLint("MissingPermission")
public class LocationHelper {
    private static final long UPDATE_INTERVAL_MS = 10_000;

    private final Activity activity;
    private final LocationManager locationManager;
    private LocationListener updateListener;

    public LocationHelper(Activity activity) {
        this.activity = activity;
        this.locationManager = (LocationManager) activity.getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
    }

    /**
     * Only the GPS provider counts, as in BluetoothUtils, which answers it.
     */
    public boolean isLocationEnable() {
        return BluetoothUtils.isLocationEnable(activity);
    }

    /**
     * When location is off, opens the system location settings; the result comes back to the
     * activity under requestCode.
     */
    public void checkLocationSettings(int requestCode) {
        if (!isLocationEnable()) {
            activity.startActivityForResult(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), requestCode);
        }
    }

    /**
     * The newest last known fix of the GPS and network providers, or null when there is none.
     */
    public Location getLastLocation() {
        Location best = null;
        if (locationManager == null) return null;
        for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
            try {
                Location location = locationManager.getLastKnownLocation(provider);
                if (location != null && (best == null || location.getTime() > best.getTime())) best = location;
            } catch (Exception e) {
                Logger.logCatchError(e);
            }
        }
        return best;
    }

    /**
     * Address lines of the place at the location, the first being the most precise. Empty when
     * the geocoder finds nothing.
     */
    public List<String> getAddresses(Location location) throws IOException {
        List<String> lines = new ArrayList<>();
        List<Address> addresses = new Geocoder(activity, Locale.getDefault())
                .getFromLocation(location.getLatitude(), location.getLongitude(), 1);
        if (addresses == null) return lines;
        for (Address address : addresses) {
            for (int i = 0; i <= address.getMaxAddressLineIndex(); i++) {
                lines.add(address.getAddressLine(i));
            }
        }
        return lines;
    }

    /**
     * Starts GPS updates for the callback, replacing any earlier one. They run until
     * stopLocationUpdate.
     */
    public void startLocationUpdate(LocationCallback callback) {
        stopLocationUpdate();
        if (locationManager == null) return;
        // All four methods are written out: before API 30 they have no defaults.
        updateListener = new LocationListener() {
            @Override public void onLocationChanged(Location location) {
                callback.onLocationResult(LocationResult.create(Collections.singletonList(location)));
            }
            @Override public void onStatusChanged(String provider, int status, Bundle extras) { }
            @Override public void onProviderEnabled(String provider) { }
            @Override public void onProviderDisabled(String provider) { }
        };
        try {
            locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, UPDATE_INTERVAL_MS, 0f,
                    updateListener, Looper.getMainLooper());
        } catch (Exception e) {
            updateListener = null;
            Logger.logCatchError(e);
        }
    }

    public void stopLocationUpdate() {
        if (updateListener != null && locationManager != null) {
            locationManager.removeUpdates(updateListener);
        }
        updateListener = null;
    }
}
