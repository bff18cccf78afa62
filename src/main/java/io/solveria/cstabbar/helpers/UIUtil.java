package io.solveria.cstabbar.helpers;

import android.content.Context;

public class UIUtil {
    /**
     * Density-independent pixels to whole pixels, rounded to the nearest.
     */
    public static int dip2px(Context context, double dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5);
    }
}
