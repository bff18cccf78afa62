/*
 * Callback for a tap on a snack bar's action view.
 */
package io.rentenix.spirohome.ui.customView.snackBar;

import android.view.View;

public interface OnActionClickListener {
    void onClick(View actionView);
}
