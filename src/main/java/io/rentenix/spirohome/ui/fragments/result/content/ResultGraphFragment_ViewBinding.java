/*
 * Fills the five chart-related view fields of a ResultGraphFragment from its inflated card layout,
 * and clears them on unbind. Each lookup throws IllegalStateException if the id is missing or the
 * view has another type. No click listeners are attached, so unbind only nulls the fields.
 */
package io.rentenix.spirohome.ui.fragments.result.content;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.LineChart;

import io.rentenix.spirohome.R;

public class ResultGraphFragment_ViewBinding implements Unbinder {
  private ResultGraphFragment target;

  @UiThread
  public ResultGraphFragment_ViewBinding(ResultGraphFragment target, View source) {
    this.target = target;

    target.graphContainerConstraintLayout = Utils.findRequiredViewAsType(source, R.id.graphContainerConstraintLayout, "field 'graphContainerConstraintLayout'", ConstraintLayout.class);
    target.lineChart = Utils.findRequiredViewAsType(source, R.id.graphView, "field 'lineChart'", LineChart.class);
    target.pbLoading = Utils.findRequiredViewAsType(source, R.id.pbLoading, "field 'pbLoading'", ProgressBar.class);
    target.tvYAxis = Utils.findRequiredViewAsType(source, R.id.tvYAxis, "field 'tvYAxis'", TextView.class);
    target.tvXAxis = Utils.findRequiredViewAsType(source, R.id.tvXAxis, "field 'tvXAxis'", TextView.class);
  }

  /**
   * Subclasses that override this must call it. Clearing target first makes any second call throw
   * before a field is touched.
   */
  @Override
  @CallSuper
  public void unbind() {
    ResultGraphFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.graphContainerConstraintLayout = null;
    target.lineChart = null;
    target.pbLoading = null;
    target.tvYAxis = null;
    target.tvXAxis = null;
  }
}
