/*
 * Checks and requests the camera and microphone runtime permissions for one held Activity, whose
 * onRequestPermissionsResult later receives the outcome tagged with the shared request code.
 */
package io.rentenix.spirohome.ui.activities.remoteSpirometry;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

public class RemoteSpirometryPermissionPresenter {
    //todo ADD THE LOGIC TO DEAL WITH THE CASE WHEN THE USER PRESSES "DON'T ASK AGAIN"
    public static final int CAMERA_MIC_PERMISSION_REQUEST_CODE = 1;
    /**
     * Serves as the Context for permission checks and as the host of the request dialog.
     */
    Activity activity;

    public RemoteSpirometryPermissionPresenter(Activity incomingActivity) {
        activity = incomingActivity;
    }

    public boolean checkPermissionForCameraAndMicrophone() {
        int cameraPermissionStatus = ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA);
        int microphonePermissionStatus = ContextCompat.checkSelfPermission(activity, Manifest.permission.RECORD_AUDIO);
        // True only when both permissions are granted; one denial yields false.
        return cameraPermissionStatus == PackageManager.PERMISSION_GRANTED
                && microphonePermissionStatus == PackageManager.PERMISSION_GRANTED;
    }

    public void requestPermissionForCameraAndMicrophone() {
        // Returns at once; the user's choice arrives asynchronously.
        ActivityCompat.requestPermissions(activity, new String[]{
                        Manifest.permission.CAMERA,
                        Manifest.permission.RECORD_AUDIO},
                CAMERA_MIC_PERMISSION_REQUEST_CODE);
    }
}
