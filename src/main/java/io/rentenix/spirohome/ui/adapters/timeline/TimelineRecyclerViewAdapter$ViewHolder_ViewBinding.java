/*
 * Wires a measurement row holder to its card: the constructor resolves nine text views, the line
 * chart and the graph progress bar from the inflated view and writes them into the holder's
 * fields, and unbind nulls the same eleven fields. The holder's constructor relies on these fields
 * being set, since it attaches a click listener and chart styling to lineChart right after
 * binding.
 */
package io.rentenix.spirohome.ui.adapters.timeline;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.LineChart;

import io.rentenix.spirohome.R;

public class TimelineRecyclerViewAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TimelineRecyclerViewAdapter.ViewHolder target;

  public TimelineRecyclerViewAdapter$ViewHolder_ViewBinding(TimelineRecyclerViewAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Any id missing from card_test_measurement, or a view of another type, makes the lookup fail,
    // so the row cannot be built without all eleven views.
    target.tvDay = Utils.findRequiredViewAsType(source, R.id.tvDay, "field 'tvDay'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    target.tvSurveyTag = Utils.findRequiredViewAsType(source, R.id.tvSurveyTag, "field 'tvSurveyTag'", TextView.class);
    target.tvPefPercent = Utils.findRequiredViewAsType(source, R.id.tvPefPercent, "field 'tvPefPercent'", TextView.class);
    target.tvFev1Percent = Utils.findRequiredViewAsType(source, R.id.tvFev1Percent, "field 'tvFev1Percent'", TextView.class);
    target.tvFvcPercent = Utils.findRequiredViewAsType(source, R.id.tvFvcPercent, "field 'tvFvcPercent'", TextView.class);
    target.tvMeasurementPef = Utils.findRequiredViewAsType(source, R.id.tvMeasurementPef, "field 'tvMeasurementPef'", TextView.class);
    target.tvMeasurementFev1 = Utils.findRequiredViewAsType(source, R.id.tvMeasurementFev1, "field 'tvMeasurementFev1'", TextView.class);
    target.tvMeasurementFvc = Utils.findRequiredViewAsType(source, R.id.tvMeasurementFvc, "field 'tvMeasurementFvc'", TextView.class);
    // The chart view must be a LineChart from the charting library, matching the holder's field
    // type.
    target.lineChart = Utils.findRequiredViewAsType(source, R.id.lineChart, "field 'lineChart'", LineChart.class);
    target.pbGraphLoading = Utils.findRequiredViewAsType(source, R.id.pbGraphLoading, "field 'pbGraphLoading'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    TimelineRecyclerViewAdapter.ViewHolder target = this.target;
    // Clearing target before the fields means a second unbind throws rather than running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDay = null;
    target.tvTime = null;
    target.tvSurveyTag = null;
    target.tvPefPercent = null;
    target.tvFev1Percent = null;
    target.tvFvcPercent = null;
    target.tvMeasurementPef = null;
    target.tvMeasurementFev1 = null;
    target.tvMeasurementFvc = null;
    target.lineChart = null;
    target.pbGraphLoading = null;
  }
}
