/*
 * Converts between density-independent and physical pixels, and reads the toolbar height and
 * screen size from the current resources and theme.
 */
package io.rentenix.spirohome.utils;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;

public class SizeUtils {
    public static int dpToPx(float dp, Context context) {
        return dpToPx(dp, context.getResources());
    }

    private static int dpToPx(float dp, Resources resources) {
        // Truncates toward zero, so 10 dp at density 2.625 gives 26 px.
        float px = dp * resources.getDisplayMetrics().density;
        return (int) px;
    }

    public static int getToolBarHeight(Activity activity) {
        // Resolves actionBarSize from the activity's theme and gives 0 when the theme does not
        // define it. The TypedArray is recycled after the read.
        TypedArray styledAttributes = activity.getTheme().obtainStyledAttributes(
                new int[]{android.R.attr.actionBarSize});
        int toolBarHeight = (int) styledAttributes.getDimension(0, 0);
        styledAttributes.recycle();

        return toolBarHeight;
    }

    public static int getScreenWidthPx(Activity activity) {
        return (int) (float) activity.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeightPx(Activity activity) {
        return (int) (float) activity.getResources().getDisplayMetrics().heightPixels;
    }
}
