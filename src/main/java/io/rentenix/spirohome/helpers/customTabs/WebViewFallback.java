package io.rentenix.spirohome.helpers.customTabs;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import io.rentenix.spirohome.analytics.Logger;

/**
 * Used when no browser supports Custom Tabs: the URL goes to any app that views it.
 */
public class WebViewFallback {
    public void openUri(Context context, Uri uri) {
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Logger.logCatchError(e);
        }
    }
}
