/*
 * Fills a HeaderViewHolder's three text views by id from the inflated card, and unbind drops those
 * references again so the holder no longer points at the views.
 */
package io.rentenix.spirohome.ui.adapters.timeline;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.rentenix.spirohome.R;

public class TimelineRecyclerViewAdapter$HeaderViewHolder_ViewBinding implements Unbinder {
  private TimelineRecyclerViewAdapter.HeaderViewHolder target;

  public TimelineRecyclerViewAdapter$HeaderViewHolder_ViewBinding(
      TimelineRecyclerViewAdapter.HeaderViewHolder target, View source) {
    this.target = target;

    // Each lookup fails when the id is absent from source or is not a TextView, so
    // card_timeline_header must contain all three.
    target.tvWelcomeMessage = Utils.findRequiredViewAsType(source, R.id.tvWelcomeMessage, "field 'tvWelcomeMessage'", TextView.class);
    target.tvTemperature = Utils.findRequiredViewAsType(source, R.id.tvTemperature, "field 'tvTemperature'", TextView.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tvLocation, "field 'tvLocation'", TextView.class);
  }

  @Override
  public void unbind() {
    TimelineRecyclerViewAdapter.HeaderViewHolder target = this.target;
    // Clearing target first makes any later unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvWelcomeMessage = null;
    target.tvTemperature = null;
    target.tvLocation = null;
  }
}
