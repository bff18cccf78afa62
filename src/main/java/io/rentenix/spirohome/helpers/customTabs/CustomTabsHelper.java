package io.rentenix.spirohome.helpers.customTabs;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.browser.customtabs.CustomTabsClient;
import androidx.browser.customtabs.CustomTabsIntent;

import io.rentenix.spirohome.analytics.Logger;

public class CustomTabsHelper {
    /**
     * Opens the URL in a Custom Tab of the browser that supports them, or hands it to the
     * fallback when no such browser is installed. A null context or URL does nothing.
     */
    public static void openCustomTab(Context context, String url, WebViewFallback fallback) {
        if (context == null || url == null) return;
        Uri uri = Uri.parse(url);
        String packageName = CustomTabsClient.getPackageName(context, null);
        if (packageName == null) {
            fallback.openUri(context, uri);
            return;
        }
        CustomTabsIntent customTabsIntent = new CustomTabsIntent.Builder().build();
        customTabsIntent.intent.setPackage(packageName);
        if (!(context instanceof Activity)) customTabsIntent.intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            customTabsIntent.launchUrl(context, uri);
        } catch (ActivityNotFoundException e) {
            Logger.logCatchError(e);
            fallback.openUri(context, uri);
        }
    }
}
