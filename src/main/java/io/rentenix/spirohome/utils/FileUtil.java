/*
 * Holds file helpers for copying a content Uri into a cache file that keeps the source's display
 * name, shrinking and re-saving an image as JPEG, and creating a timestamped picture file. from
 * calls getFileName, then splitFileName, then rename, then copy, and all other methods stand
 * alone.
 */
package io.rentenix.spirohome.utils;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.provider.OpenableColumns;

import io.rentenix.spirohome.analytics.Logger;
import io.rentenix.spirohome.application.ApplicationClass;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

public class FileUtil {
    private static final int EOF = -1;
    private static final int DEFAULT_BUFFER_SIZE = 1024 * 4;

    private FileUtil() {
    }

    /**
     * Copies the Uri's data into a temp file that is renamed to the source's file name and set for
     * deletion on JVM exit. If the resolver returns no stream, the file is left empty.
     */
    public static File from(Context context, Uri uri) throws IOException {
        InputStream inputStream = context.getContentResolver().openInputStream(uri);
        String fileName = getFileName(context, uri);
        String[] splitName = splitFileName(fileName);
        // File.createTempFile rejects prefixes shorter than three characters, so a short name such
        // as "a" becomes "a___"; the rename afterwards restores the real name.
        File tempFile = File.createTempFile(splitName[0].length() < 3 ? splitName[0] + "___" : splitName[0], splitName[1]);
        tempFile = rename(tempFile, fileName);
        tempFile.deleteOnExit();
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(tempFile);
        } catch (FileNotFoundException e) {
            Logger.logCatchError(e);
            if (inputStream != null) {
                inputStream.close();
            }
            throw e;
        }
        try {
            if (inputStream != null) {
                copy(inputStream, out);
            }
        } finally {
            if (inputStream != null) {
                inputStream.close();
            }
            if (out != null) {
                out.close();
            }
        }
        return tempFile;
    }

    /**
     * Splits at the last dot, so "report.tar.gz" gives "report.tar" and ".gz". A name with no dot
     * keeps the whole name and an empty extension.
     */
    private static String[] splitFileName(String fileName) {
        String name = fileName;
        String extension = "";
        int i = fileName.lastIndexOf(".");
        if (i != -1) {
            name = fileName.substring(0, i);
            extension = fileName.substring(i);
        }

        return new String[]{name, extension};
    }

    /**
     * Uses the provider's DISPLAY_NAME for content Uris, and otherwise the last path segment.
     */
    private static String getFileName(Context context, Uri uri) {
        String result = null;
        if (uri.getScheme().equals("content")) {
            Cursor cursor = context.getContentResolver().query(uri, null, null, null, null);
            try {
                if (cursor != null && cursor.moveToFirst()) {
                    result = cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME));
                }
            } catch (Exception e) {
                Logger.logCatchError(e);
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
        }

        if (result == null) {
            result = uri.getPath();
            int cut = result.lastIndexOf(File.separator);

            if (cut != -1) {
                result = result.substring(cut + 1);
            }
        }

        // getName drops any separator left in a provider name, and the names "", "." and ".." get
        // a leading underscore so the result can never point at a directory.
        result = new File(result).getName();
        if (result.isEmpty() || result.equals(".") || result.equals("..")) {
            result = "_" + result;
        }

        return result;
    }

    /**
     * Any file already holding the target name is deleted first. The new File is returned whatever
     * renameTo reports.
     */
    private static File rename(File file, String newName) {
        File newFile = new File(file.getParent(), newName);
        if (!newFile.equals(file)) {
            if (newFile.exists()) {
                newFile.delete();
            }

            file.renameTo(newFile);
        }
        return newFile;
    }

    /**
     * Copies in 4 KB chunks until end of stream and returns the number of bytes written; neither
     * stream is closed.
     */
    public static long copy(InputStream source, OutputStream output) throws IOException {
        byte[] buffer = new byte[DEFAULT_BUFFER_SIZE];
        long count = 0;
        int n;
        while (EOF != (n = source.read(buffer))) {
            output.write(buffer, 0, n);
            count += n;
        }
        return count;
    }

    // Compress the image to at most maxResolution pixels
    public static File saveBitmapToFile(File file, int maxResolution) {
        try {
            // First decode with inJustDecodeBounds=true to check dimensions
            BitmapFactory.Options o = new BitmapFactory.Options();
            o.inJustDecodeBounds = true;
            FileInputStream fis = new FileInputStream(file);
            BitmapFactory.decodeStream(fis, null, o);
            fis.close();
            int scale = 1;
            // Finds the first whole-number scale whose area is at or under the limit. For example,
            // a 4000x3000 image with a limit of 1000000: scale 3 still gives 1.33M, and scale 4
            // gives 0.75M.
            while ((o.outWidth * o.outHeight) * (1f / Math.pow(scale, 2)) > maxResolution) {
                scale++;
            }
            Bitmap b;
            fis = new FileInputStream(file);
            try {
            if (scale > 1) {
                // Stepping back to the last scale still over the limit, such as 3 in the example,
                // means the later resize only shrinks and never enlarges.
                scale--;
                // scale to max possible inSampleSize that still yields an image larger than target
                o = new BitmapFactory.Options();
                o.inSampleSize = scale;
                b = BitmapFactory.decodeStream(fis, null, o);
                // resize to desired dimensions
                int height = b.getHeight();
                int width = b.getWidth();
                // Solves width/height = ratio with width*height = maxResolution. A decoded
                // 1333x1000 with a limit of 1000000 gives y = sqrt(750000), about 866, and x about
                // 1154.
                double y = Math.sqrt(maxResolution / (((double) width) / height));
                double x = (y / height) * width;
                Bitmap scaledBitmap = Bitmap.createScaledBitmap(b, (int) x, (int) y, true);
                b.recycle();
                b = scaledBitmap;
                System.gc();
            } else {
                b = BitmapFactory.decodeStream(fis);
            }
            } finally {
                fis.close();
            }
            // The result overwrites the source file in place as a JPEG at quality 75. Any failure
            // is logged and null is returned.
            file.createNewFile();
            FileOutputStream fos = new FileOutputStream(file);
            try {
                b.compress(Bitmap.CompressFormat.JPEG, 75, fos);
                fos.flush();
            } finally {
                fos.close();
            }
            return file;
        } catch (Exception e) {
            Logger.logCatchError(e);
            return null;
        }
    }

    /**
     * Creates an empty .jpg named JPEG_ plus the current local timestamp and a suffix that
     * createTempFile makes unique. It returns null if creation throws.
     */
    public static File createImageFile() {
        File image = null;
        String imageFileName = "JPEG_" + new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date()) + "_";
        File storageDir = ApplicationClass.getContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        try {
            image = File.createTempFile(
                    imageFileName,  /* prefix */
                    ".jpg",         /* suffix */
                    storageDir      /* directory */
            );
        } catch (IOException e) {
            Logger.logCatchError(e);
        }
        return image;
    }
}
