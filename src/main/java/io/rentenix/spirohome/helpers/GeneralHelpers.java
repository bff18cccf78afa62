package io.rentenix.spirohome.helpers;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentActivity;

import io.rentenix.spirohome.analytics.Logger;
import io.rentenix.spirohome.utils.FileUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.ResponseBody;

public class GeneralHelpers {
    /**
     * Authority of the app's FileProvider (declared in the manifest, paths in res/xml/file_paths).
     */
    private static final String FILE_PROVIDER_SUFFIX = ".fileprovider";

    /**
     * Hides the soft keyboard from whichever view has focus. A null activity does nothing.
     */
    public static void hideKeyboard(Activity activity) {
        if (activity == null) return;
        View view = activity.getCurrentFocus();
        if (view == null) view = activity.getWindow().getDecorView();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Offers the PDF to a viewer app through a read-only content Uri. With no viewer installed
     * the failure is only logged.
     */
    public static void openPdfFile(FragmentActivity activity, File file) {
        if (activity == null || file == null) return;
        try {
            Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName() + FILE_PROVIDER_SUFFIX, file);
            Intent intent = new Intent(Intent.ACTION_VIEW)
                    .setDataAndType(uri, "application/pdf")
                    .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            activity.startActivity(intent);
        } catch (ActivityNotFoundException | IllegalArgumentException e) {
            Logger.logCatchError(e);
        }
    }

    /**
     * Writes the body to files/&lt;folder&gt;/&lt;fileName&gt;, replacing any earlier file, and returns
     * its absolute path, or null when writing fails.
     */
    public static String saveDataForFolder(Context context, String folder, String fileName, ResponseBody body) {
        File dir = new File(context.getFilesDir(), folder);
        File file = new File(dir, fileName);
        if (!dir.isDirectory() && !dir.mkdirs()) return null;
        try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
            FileUtil.copy(in, out);
            return file.getAbsolutePath();
        } catch (Exception e) {
            Logger.logCatchError(e);
            file.delete();
            return null;
        }
    }
}
