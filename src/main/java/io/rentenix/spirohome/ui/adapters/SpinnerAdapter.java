/*
 * An ArrayAdapter of strings for a spinner that leaves the last list entry out of its count and
 * treats that entry as a hint. Item text is coloured by a type code given at construction: 0 and 1
 * each choose a fixed colour, and any other value leaves the row's default colour.
 */
package io.rentenix.spirohome.ui.adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.List;

public class SpinnerAdapter extends ArrayAdapter<String> {

    private static int TYPE_USER_VALUE = 0;
    private static int TYPE_GRAPH_VALUE = 1;

    private int type;

    public SpinnerAdapter(Context context, int textViewResourceId,
                          List<String> objects, int type) {
        super(context, textViewResourceId, objects);
        this.type = type;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // super.getView inflates or reuses a row from the resource id given to the constructor and
        // sets its text from the item.
        View v = super.getView(position, convertView, parent);

        // The row layout must contain android.R.id.text1, or the calls below throw on null.
        TextView tv = (TextView) v.findViewById(android.R.id.text1);
        // The last item is shown as a hint
        if (position == getCount()) {
            tv.setText("");
            tv.setHintTextColor(Color.parseColor("#84939d"));
            // getItem(getCount()) is the last list entry, because getCount() is one less than the
            // list size.
            tv.setHint(getItem(getCount()));
        } else {
            if (type == TYPE_USER_VALUE) {
                tv.setTextColor(Color.parseColor("#1a2024"));
            } else if (type == TYPE_GRAPH_VALUE) {
                tv.setTextColor(Color.parseColor("#20b7e7"));
            }
        }
        return v;
    }

    @Override
    public int getCount() {
        // Reports one fewer than the list holds: with ["A", "B", "Hint"], the spinner offers two
        // items and "Hint" stays out of the selectable range.
        return super.getCount() - 1;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        // Drop-down rows get the same type-based colour as the selected view, with no hint
        // handling.
        TextView tv = (TextView) super.getDropDownView(position, convertView, parent);
        if (type == TYPE_USER_VALUE) {
            tv.setTextColor(Color.parseColor("#1a2024"));
        } else if (type == TYPE_GRAPH_VALUE) {
            tv.setTextColor(Color.parseColor("#20b7e7"));
        }

        return tv;
    }
}
