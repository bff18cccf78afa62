/*
 * Static helpers that check and request what BLE needs: feature support, runtime permissions,
 * location provider state and adapter state. The permission check and the permission request both
 * pick one of two permission sets by API level, so they agree on which set applies.
 * requestBluetoothPermissions first calls isBLEPermission and prompts only when something is
 * missing. openBluetooth starts the system enable dialog, whose result reaches the activity under
 * the given request code.
 */
package io.rentenix.spirohome.helpers;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Build;

import androidx.core.app.ActivityCompat;

import io.rentenix.spirohome.analytics.Logger;

/**
 * Silences lint's missing-permission check for every method in the class, including the adapter
 * calls below.
 */
@SuppressLint("MissingPermission")
public final class BluetoothUtils {

    /**
     * Permission set used below API 31, where BLE scanning is gated by location permission.
     */
    private final static String[] BLE_PERMISSIONS = new String[]{
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION
    };
    /**
     * Permission set for API 31 and above, which split Bluetooth into scan and connect
     * permissions; fine location is still requested alongside them.
     */
    private final static String[] ANDROID_12_BLE_PERMISSIONS = new String[]{
            Manifest.permission.BLUETOOTH_SCAN,
            Manifest.permission.BLUETOOTH_CONNECT,
            Manifest.permission.ACCESS_FINE_LOCATION
    };
    /**
     * Request codes a caller can pass to openBluetooth and requestBluetoothPermissions so the
     * activity can tell the two results apart.
     */
    public static final int OPEN_BLUETOOTH = 1;

    public static final int ENABLE_BLUETOOTH_PERMISSION = 2;

    /**
     * Package-private constructor; every member is static, so no instance is needed.
     */
    BluetoothUtils () {

    }

    /**
     * Check to see if the BLE feature is available.
     * @return true if the BLE feature is available
     */
    static boolean isBLESupported(final Context context) {
        return context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE);
    }

    // This gets the BluetoothManager for the context.
    private static BluetoothManager getManager(final Context context) {
        return (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
    }

    // This gets the BluetoothAdapter for the context.
    static BluetoothAdapter getAdapter(final Context context) {
        return getManager(context).getAdapter();
    }

    public static boolean isBLEPermission(final Context context){
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            // There are no runtime permissions on devices before API 23
            return true;
        }
        // Start with the older set and switch to the split set on API 31 (S) and later; e.g. on
        // API 30 the two location permissions are checked, and on API 33 the three in the newer
        // set.
        String[] permissions = BluetoothUtils.BLE_PERMISSIONS;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            permissions = BluetoothUtils.ANDROID_12_BLE_PERMISSIONS;
        }

        // Every permission in the set must be granted; the loop does not stop early but clears the
        // flag on any denial, so one denied permission out of three still gives false.
        boolean hasPermissions = true;
        for (String permission : permissions) {
            if (context.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                hasPermissions = false;
            }
        }
        return hasPermissions;
    }

    /**
     * Check to see if the location is turned on
     * @return true if the location is on
     */
    static boolean isLocationEnable(final Context context) {
        // The service comes from the application context; a null manager is treated as location
        // off.
        final LocationManager locationManager =
                (LocationManager) context.getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
        if (locationManager == null) return false;

        boolean isEnabled;
        // Only the GPS provider is checked, so a device with just the network provider enabled
        // reads as off; any exception from the query is logged and also reads as off.
        try {
            isEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        } catch (final Exception e) {
            isEnabled = false;
            Logger.logCatchError(e);
        }
        return isEnabled;
    }

    static boolean isOpenBluetooth(){
        // Reads the default adapter directly, not through the context's BluetoothManager as
        // getAdapter does.
        return BluetoothAdapter.getDefaultAdapter().isEnabled();
    }

    public static void openBluetooth(Activity activity, int requestCode) {
        // Nothing is launched when Bluetooth is already on, so in that case no result arrives
        // under requestCode.
        if (!BluetoothAdapter.getDefaultAdapter().isEnabled()) {
            Intent intent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
            activity.startActivityForResult(intent, requestCode);
        }
    }
    public static boolean isEnabled() {
        return BluetoothAdapter.getDefaultAdapter().isEnabled();
    }

    public static void requestBluetoothPermissions(Activity context, int requestCode) {
        // Checks against the application context and returns without prompting when every
        // permission for this API level is already granted.
        if(isBLEPermission(context.getApplicationContext())) return;
        // Same API 31 split as isBLEPermission, so the set requested matches the set checked.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            ActivityCompat.requestPermissions(context, ANDROID_12_BLE_PERMISSIONS, requestCode);
        }else {
            ActivityCompat.requestPermissions(context, BLE_PERMISSIONS, requestCode);
        }
    }
}
