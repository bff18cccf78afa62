/*
 * Checks two things before a Bluetooth scan: whether the runtime permissions needed on the running
 * Android version are all granted, and whether the GPS location provider is switched on. Both
 * checks are static and keep no state.
 */
package io.rentenix.spirohomesdk.spirometer;

import android.content.Context;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Build;
import android.util.Log;

final class BluetoothPermissions {
   private static final String[] LEGACY_PERMISSIONS = {"android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION"};
   private static final String[] SCAN_PERMISSIONS = {"android.permission.BLUETOOTH_SCAN", "android.permission.BLUETOOTH_CONNECT", "android.permission.ACCESS_FINE_LOCATION"};

   static boolean hasPermissions(Context context) {
      // Before API 23, permissions are granted at install time, so there is nothing to check.
      if (Build.VERSION.SDK_INT < 23) {
         return true;
      }
      String[] permissionList = LEGACY_PERMISSIONS;
      // From API 31, the scan, connect and fine location permissions replace the two location
      // permissions.
      if (Build.VERSION.SDK_INT >= 31) {
         permissionList = SCAN_PERMISSIONS;
      }
      boolean hasPermission = true;
      for (String permission : permissionList) {
         if (context.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
            // A single denial makes the result false; the loop still checks the rest.
            hasPermission = false;
         }
      }
      return hasPermission;
   }

   static boolean isLocationEnabled(Context context) {
      LocationManager lmgr = (LocationManager) context.getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
      if (lmgr == null) {
         return false;
      }
      boolean enabled = false;
      try {
         enabled = lmgr.isProviderEnabled(LocationManager.GPS_PROVIDER);
      } catch (Exception err) {
         Log.e("BluetoothUtils", "isLocationEnable: " + err);
      }
      return enabled;
   }
}
