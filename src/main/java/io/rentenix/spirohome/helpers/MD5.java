package io.rentenix.spirohome.helpers;

import io.rentenix.spirohome.analytics.Logger;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.security.MessageDigest;

public class MD5 {
    /**
     * True when the file's MD5 digest matches the given hex string, in either case. A null or
     * empty expected value, or a file that cannot be read, gives false.
     */
    public static boolean checkMD5(String md5, File file) {
        if (md5 == null || md5.isEmpty() || file == null) return false;
        try (InputStream in = new FileInputStream(file)) {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) > 0) {
                digest.update(buffer, 0, read);
            }
            StringBuilder hex = new StringBuilder();
            for (byte b : digest.digest()) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString().equalsIgnoreCase(md5.trim());
        } catch (Exception e) {
            Logger.logCatchError(e);
            return false;
        }
    }
}
