/*
 * Callback that receives the zero-based index of a tapped tab button.
 */
package io.solveria.cstabbar.helpers;

public interface OnSelectListener {
    void onSelect(int position);
}
