/*
 * Looks up the title and description text views for a StickyHeaderViewHolder and assigns them to
 * its fields; unbind clears both and marks the binding as used.
 */
package io.rentenix.spirohome.ui.adapters.timeline;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.rentenix.spirohome.R;

public class TimelineRecyclerViewAdapter$StickyHeaderViewHolder_ViewBinding implements Unbinder {
  private TimelineRecyclerViewAdapter.StickyHeaderViewHolder target;

  public TimelineRecyclerViewAdapter$StickyHeaderViewHolder_ViewBinding(
      TimelineRecyclerViewAdapter.StickyHeaderViewHolder target, View source) {
    this.target = target;

    // Both ids must exist in card_test_measurement_sticky, otherwise binding fails when the holder
    // is built.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tvDesc, "field 'tvDesc'", TextView.class);
  }

  @Override
  public void unbind() {
    TimelineRecyclerViewAdapter.StickyHeaderViewHolder target = this.target;
    // Only one unbind is allowed per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvDesc = null;
  }
}
