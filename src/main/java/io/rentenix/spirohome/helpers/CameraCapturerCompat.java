package io.rentenix.spirohome.helpers;

import android.app.Activity;
import android.content.Context;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;

import com.twilio.video.VideoCapturer;

import io.rentenix.spirohome.analytics.Logger;

/**
 * The camera that feeds the local video track of a virtual spirometry call, chosen by which way
 * it faces.
 */
public class CameraCapturerCompat implements VideoCapturer {
    public enum Source {
        FRONT_CAMERA, BACK_CAMERA
    }

    private final String cameraId;

    /**
     * Picks the first camera facing the requested way; without one, the camera id stays null and
     * no picture is captured.
     */
    public CameraCapturerCompat(Activity activity, Source source) {
        this.cameraId = findCameraId(activity, source == Source.FRONT_CAMERA
                ? CameraCharacteristics.LENS_FACING_FRONT : CameraCharacteristics.LENS_FACING_BACK);
    }

    private static String findCameraId(Context context, int lensFacing) {
        try {
            CameraManager manager = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
            for (String id : manager.getCameraIdList()) {
                Integer facing = manager.getCameraCharacteristics(id).get(CameraCharacteristics.LENS_FACING);
                if (facing != null && facing == lensFacing) return id;
            }
        } catch (Exception e) {
            Logger.logCatchError(e);
        }
        return null;
    }
}
