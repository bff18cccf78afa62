/*
 * Turns a firmware image's software version, read through OADFirmwareImage, into a dotted string,
 * taking either a file or a byte array. The file overload reads the bytes and hands them to the
 * array overload. Any failure is logged and falls back to the firmware version stored in
 * SharedPref, so callers get that stored value instead of an exception.
 */
package io.rentenix.spirohome.helpers;

import io.rentenix.spirohome.analytics.Logger;
import io.rentenix.spirohome.data.pref.SharedPref;
import io.rentenix.spirohomesdk.spirometer.OADFirmwareImage;

import java.io.File;
import java.io.FileInputStream;
import java.nio.charset.StandardCharsets;

public class FirmwareFileHelper {
    static public String getFirmwareRevision(File file){
        try (FileInputStream fileInputStream = new FileInputStream(file)) {

            // The file length is cast to int, and the array is sized to hold the whole file in one
            // read.
            int size = (int)file.length();
            byte[] bytes = new byte[size];
            fileInputStream.read(bytes,0,size);
            return getFirmwareRevision(bytes);
        }catch (Exception e){
            Logger.logCatchError(e);
        }
        return SharedPref.getSharedInstance().getDeviceFirmwareVersion();
    }
    static public String getFirmwareRevision(byte[] image){
        try {
            byte[] simg = new OADFirmwareImage(image).getImageSoftwareVersion();
            // Bytes 0, 2 and 3 of the version are each turned into one character and joined with
            // dots; byte 1 is skipped.
            return new String(new byte[]{simg[0]},
                    StandardCharsets.UTF_8)
                    + "." + new String(new byte[]{simg[2]},
                    StandardCharsets.UTF_8)
                    + "." + new String(new byte[]{simg[3]},
                    StandardCharsets.UTF_8);
        } catch (Exception e) {
            Logger.logCatchError(e);
        }
        return SharedPref.getSharedInstance().getDeviceFirmwareVersion();
    }
}
