/*
 * Connects a TrendFragment to the views of its inflated layout and later disconnects it. The
 * constructor looks up each view by resource id inside the given source view and writes it
 * straight into the fragment's fields, including four lists of filter and selection buttons.
 * unbind then nulls every one of those fields and the held fragment reference. The fragment's view
 * fields are therefore usable only between construction and unbind, and unbind can succeed once
 * per instance.
 */
package io.rentenix.spirohome.ui.fragments.trend;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.LineChart;

import io.rentenix.spirohome.R;

/**
 * Holds the fragment only while bound; a null target means unbind has already run.
 */
public class TrendFragment_ViewBinding implements Unbinder {
  private TrendFragment target;

  /**
   * Every lookup is required: Butter Knife's findRequiredViewAsType throws when the id is absent
   * from source or the view is not of the given class. A layout lacking any of these ids therefore
   * stops construction partway, with the earlier fields already set.
   */
  public TrendFragment_ViewBinding(TrendFragment target, View source) {
    this.target = target;

    // The quoted text in each call is used only in the exception message when that lookup fails.
    target.bottomSheetSelectTime = Utils.findRequiredViewAsType(source, R.id.bottomSheetSelectTime, "field 'bottomSheetSelectTime'", LinearLayout.class);
    target.bottomSheetSelectParameter = Utils.findRequiredViewAsType(source, R.id.bottomSheetSelectParameter, "field 'bottomSheetSelectParameter'", LinearLayout.class);
    target.bottomSheetSelectSessionGrade = Utils.findRequiredViewAsType(source, R.id.bottomSheetSelectSessionGrade, "field 'bottomSheetSelectSessionGrade'", LinearLayout.class);
    target.pbLoading = Utils.findRequiredViewAsType(source, R.id.pbLoading, "field 'pbLoading'", ProgressBar.class);
    target.lytContent = Utils.findRequiredViewAsType(source, R.id.lytContent, "field 'lytContent'", ScrollView.class);
    target.tvTimeRange = Utils.findRequiredViewAsType(source, R.id.tvTimeRange, "field 'tvTimeRange'", TextView.class);
    // The element with this id must be the charting library's LineChart or a subclass, or the
    // typed lookup fails.
    target.lineChart = Utils.findRequiredViewAsType(source, R.id.lineChart, "field 'lineChart'", LineChart.class);
    target.tvBestValue = Utils.findRequiredViewAsType(source, R.id.tvBestValue, "field 'tvBestValue'", TextView.class);
    target.tvBestValueUnit = Utils.findRequiredViewAsType(source, R.id.tvBestValueUnit, "field 'tvBestValueUnit'", TextView.class);
    target.tvWorstValue = Utils.findRequiredViewAsType(source, R.id.tvWorstValue, "field 'tvWorstValue'", TextView.class);
    target.tvWorstValueUnit = Utils.findRequiredViewAsType(source, R.id.tvWorstValueUnit, "field 'tvWorstValueUnit'", TextView.class);
    target.tvPerformedTestCount = Utils.findRequiredViewAsType(source, R.id.tvPerformedTestCount, "field 'tvPerformedTestCount'", TextView.class);
    target.tvAverageValue = Utils.findRequiredViewAsType(source, R.id.tvAverageValue, "field 'tvAverageValue'", TextView.class);
    target.tvAverageValueUnit = Utils.findRequiredViewAsType(source, R.id.tvAverageValueUnit, "field 'tvAverageValueUnit'", TextView.class);
    target.tvSelectedParameter = Utils.findRequiredViewAsType(source, R.id.tvSelectedParameter, "field 'tvSelectedParameter'", TextView.class);
    target.tvSelectedTime = Utils.findRequiredViewAsType(source, R.id.tvSelectedTime, "field 'tvSelectedTime'", TextView.class);
    target.tvSelectedSessionGrade = Utils.findRequiredViewAsType(source, R.id.tvSelectedSessionGrade, "field 'tvSelectedSessionGrade'", TextView.class);
    target.tvEmptyScreen = Utils.findRequiredViewAsType(source, R.id.tvEmptyScreen, "field 'tvEmptyScreen'", TextView.class);
    target.lytValueSelection = Utils.findRequiredViewAsType(source, R.id.lytValueSelection, "field 'lytValueSelection'", LinearLayout.class);
    target.lytValues = Utils.findRequiredViewAsType(source, R.id.lytValues, "field 'lytValues'", RelativeLayout.class);
    target.btnFilterSessionGrade = Utils.findRequiredViewAsType(source, R.id.btnFilterSessionGrade, "field 'btnFilterSessionGrade'", LinearLayout.class);
    // The three time buttons form one list in week, month, year order. Required lookups never
    // yield null, so listFilteringNull keeps all three and list indexes follow this argument
    // order.
    target.filterTimeButtons = Utils.listFilteringNull(Utils.findRequiredViewAsType(source, R.id.btnSelectWeek, "field 'filterTimeButtons'", TextView.class), Utils.findRequiredViewAsType(source, R.id.btnSelectMonth, "field 'filterTimeButtons'", TextView.class), Utils.findRequiredViewAsType(source, R.id.btnSelectYear, "field 'filterTimeButtons'", TextView.class));
    // Six parameter buttons in the order of the ids passed. They share the one description, so an
    // error names the list rather than the missing button.
    target.filterParameterButtons = Utils.listFilteringNull(Utils.findRequiredViewAsType(source, R.id.btnSelectPef, "field 'filterParameterButtons'", TextView.class), Utils.findRequiredViewAsType(source, R.id.btnSelectFvc, "field 'filterParameterButtons'", TextView.class), Utils.findRequiredViewAsType(source, R.id.btnSelectFev1, "field 'filterParameterButtons'", TextView.class), Utils.findRequiredViewAsType(source, R.id.btnSelectFev1Fvc, "field 'filterParameterButtons'", TextView.class), Utils.findRequiredViewAsType(source, R.id.btnSelectFef2575, "field 'filterParameterButtons'", TextView.class), Utils.findRequiredViewAsType(source, R.id.btnSelectFev6, "field 'filterParameterButtons'", TextView.class));
    // Grade buttons A to E come first, and the all-grades button sits last at index 5.
    target.filterSessionGradesButtons = Utils.listFilteringNull(Utils.findRequiredViewAsType(source, R.id.btnSelectGradeA, "field 'filterSessionGradesButtons'", TextView.class), Utils.findRequiredViewAsType(source, R.id.btnSelectGradeB, "field 'filterSessionGradesButtons'", TextView.class), Utils.findRequiredViewAsType(source, R.id.btnSelectGradeC, "field 'filterSessionGradesButtons'", TextView.class), Utils.findRequiredViewAsType(source, R.id.btnSelectGradeD, "field 'filterSessionGradesButtons'", TextView.class), Utils.findRequiredViewAsType(source, R.id.btnSelectGradeE, "field 'filterSessionGradesButtons'", TextView.class), Utils.findRequiredViewAsType(source, R.id.btnSelectAllGrades, "field 'filterSessionGradesButtons'", TextView.class));
    // Best, worst, average order here differs from TrendPresenter.TrendFilter's declaration order
    // (BEST, AVERAGE, WORST), so mapping a button index onto that enum by ordinal would not line
    // up.
    target.valueSelectionButtons = Utils.listFilteringNull(Utils.findRequiredViewAsType(source, R.id.btnSelectBest, "field 'valueSelectionButtons'", TextView.class), Utils.findRequiredViewAsType(source, R.id.btnSelectWorst, "field 'valueSelectionButtons'", TextView.class), Utils.findRequiredViewAsType(source, R.id.btnSelectAverage, "field 'valueSelectionButtons'", TextView.class));
  }

  @Override
  public void unbind() {
    // Reads the target into a local before clearing the field so the nulling below still has a
    // reference. A second call finds null and throws instead of passing silently.
    TrendFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Mirrors the constructor's assignments so the fragment keeps no views from the discarded
    // layout. A field added to the constructor needs its matching line here.
    target.bottomSheetSelectTime = null;
    target.bottomSheetSelectParameter = null;
    target.bottomSheetSelectSessionGrade = null;
    target.pbLoading = null;
    target.lytContent = null;
    target.tvTimeRange = null;
    target.lineChart = null;
    target.tvBestValue = null;
    target.tvBestValueUnit = null;
    target.tvWorstValue = null;
    target.tvWorstValueUnit = null;
    target.tvPerformedTestCount = null;
    target.tvAverageValue = null;
    target.tvAverageValueUnit = null;
    target.tvSelectedParameter = null;
    target.tvSelectedTime = null;
    target.tvSelectedSessionGrade = null;
    target.tvEmptyScreen = null;
    target.lytValueSelection = null;
    target.lytValues = null;
    target.btnFilterSessionGrade = null;
    target.filterTimeButtons = null;
    target.filterParameterButtons = null;
    target.filterSessionGradesButtons = null;
    target.valueSelectionButtons = null;
  }
}
