package io.rentenix.spirohome.ui.customView.snackBar;

import android.graphics.drawable.Drawable;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.snackbar.Snackbar;

/**
 * Builder around a material Snackbar with an optional icon beside the title and the action. The
 * Snackbar is made on the first getSnackBar() or show(), so view, duration and text must be set
 * before that; later setters still apply to it.
 */
public class SnackBar {

    public enum IconPosition { LEFT, TOP, RIGHT, BOTTOM }

    public enum SnackBarDuration {
        SHORT(Snackbar.LENGTH_SHORT), LONG(Snackbar.LENGTH_LONG), INDEFINITE(Snackbar.LENGTH_INDEFINITE);

        private final int length;

        SnackBarDuration(int length) {
            this.length = length;
        }
    }

    private CoordinatorLayout view;
    private SnackBarDuration duration = SnackBarDuration.SHORT;
    private String title;
    private String action;
    private Snackbar snackbar;

    public SnackBar view(CoordinatorLayout view) {
        this.view = view;
        return this;
    }

    public SnackBar duration(SnackBarDuration duration) {
        this.duration = duration;
        return this;
    }

    /**
     * A null or empty action shows no action button; tapping the action dismisses the bar.
     */
    public SnackBar text(String title, String action) {
        this.title = title;
        this.action = action;
        return this;
    }

    public SnackBar backgroundColor(int color) {
        getSnackBar().setBackgroundTint(color);
        return this;
    }

    public SnackBar textColors(int titleColor, int actionColor) {
        getSnackBar().setTextColor(titleColor).setActionTextColor(actionColor);
        return this;
    }

    public SnackBar setIconForTitle(Drawable icon, IconPosition position, int padding) {
        setIcon(getSnackBar().getView().findViewById(com.google.android.material.R.id.snackbar_text), icon, position, padding);
        return this;
    }

    public SnackBar setIconForAction(Drawable icon, IconPosition position, int padding) {
        setIcon(getSnackBar().getView().findViewById(com.google.android.material.R.id.snackbar_action), icon, position, padding);
        return this;
    }

    public Snackbar getSnackBar() {
        if (snackbar == null) {
            snackbar = Snackbar.make(view, title == null ? "" : title, duration.length);
            if (action != null && !action.isEmpty()) {
                snackbar.setAction(action, v -> snackbar.dismiss());
            }
        }
        return snackbar;
    }

    public void show() {
        getSnackBar().show();
    }

    private static void setIcon(TextView textView, Drawable icon, IconPosition position, int padding) {
        Drawable[] drawables = new Drawable[4];
        drawables[position.ordinal()] = icon;
        textView.setCompoundDrawablesWithIntrinsicBounds(drawables[0], drawables[1], drawables[2], drawables[3]);
        textView.setCompoundDrawablePadding(padding);
    }
}
