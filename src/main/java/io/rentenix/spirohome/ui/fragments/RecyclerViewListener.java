/*
 * Callback that passes the position of a tapped list item.
 */
package io.rentenix.spirohome.ui.fragments;

public interface RecyclerViewListener {
    void onClick(int position);
}
