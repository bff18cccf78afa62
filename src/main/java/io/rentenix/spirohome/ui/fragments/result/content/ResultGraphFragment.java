/*
 * Shows one measured curve in a line chart whose axis labels depend on the graph type fixed at
 * creation. newInstance stores the type, and onCreateView inflates the card layout and calls
 * initViews, which labels the axes, hides the chart and sets its 1:1 ratio. setGraphData later
 * supplies the data and treats the first data set as the predicted curve, whose visibility
 * showPredictedCurve toggles. After either change, updateGraphLimit recomputes the axis limits
 * through GraphHelper.
 */
package io.rentenix.spirohome.ui.fragments.result.content;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import butterknife.BindView;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import io.rentenix.spirohome.R;
import io.rentenix.spirohome.definition.GraphType;
import io.rentenix.spirohome.helpers.GraphHelper;
import io.rentenix.spirohome.ui.base.BaseFragment;

import java.util.List;

public class ResultGraphFragment extends BaseFragment {
    /**
     * Set only through newInstance. It picks the axis labels in initViews and the axis-limit
     * routine in updateGraphLimit.
     */
    private GraphType graphType;

    @BindView(R.id.graphView)
    public LineChart lineChart;

    @BindView(R.id.graphContainerConstraintLayout)
    public ConstraintLayout graphContainerConstraintLayout;

    @BindView(R.id.pbLoading)
    public ProgressBar pbLoading;

    @BindView(R.id.tvYAxis)
    public TextView tvYAxis;

    @BindView(R.id.tvXAxis)
    public TextView tvXAxis;

    /**
     * Use this instead of the constructor so that graphType is set before onCreateView runs
     * initViews.
     */
    public static ResultGraphFragment newInstance(GraphType graphType) {
        ResultGraphFragment graphFragment = new ResultGraphFragment();
        graphFragment.graphType = graphType;
        return graphFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.card_pft_graph, container, false);
        this.initViews(view);
        return view;
    }

    @Override
    public void initViews(View v) {
        super.initViews(v);

        // Kept hidden until setGraphData supplies data, so an empty chart is not shown.
        this.lineChart.setVisibility(View.INVISIBLE);

        // Cloning copies the container's current constraints, so applying the set afterwards
        // changes only the chart's dimension ratio.
        ConstraintSet graphConstraintSet = new ConstraintSet();
        graphConstraintSet.clone(this.graphContainerConstraintLayout);

        // Only FLOW_VOLUME puts volume on the x axis and flow on the y axis; any other type, null
        // included, puts time on x and volume on y.
        if (this.graphType == GraphType.FLOW_VOLUME) {
            this.tvXAxis.setText(R.string.session_result_graph_volume_axis_text);
            this.tvYAxis.setText(R.string.session_result_graph_flow_axis_text);
            graphConstraintSet.setDimensionRatio(this.lineChart.getId(), "1:1");
            graphConstraintSet.applyTo(this.graphContainerConstraintLayout);
        } else {
            this.tvXAxis.setText(R.string.session_result_graph_time_axis_text);
            this.tvYAxis.setText(R.string.session_result_graph_volume_axis_text);
            graphConstraintSet.setDimensionRatio(this.lineChart.getId(), "1:1");
            graphConstraintSet.applyTo(this.graphContainerConstraintLayout);
        }
    }

    /**
     * All chart changes are made inside runOnUiThread. Data set 0 is the prediction curve: its
     * visibility follows addPredictionCurve, and the chart then shows whatever data sets dLineData
     * holds.
     */
    public void setGraphData(final LineData dLineData, final boolean addPredictionCurve) {
        runOnUiThread(() -> {
            pbLoading.setVisibility(View.VISIBLE);
            lineChart.setVisibility(View.VISIBLE);
            lineChart.setData(dLineData);

            List<ILineDataSet> list = dLineData.getDataSets();
            // With an empty list, no data set is touched and updateGraphLimit is skipped, so the
            // axis limits stay as they were.
            if (!list.isEmpty()) {
                ILineDataSet dataSet = list.get(0);
                dataSet.setVisible(addPredictionCurve);
                updateGraphLimit();
            }

            // invalidate schedules a redraw, and notifyDataSetChanged makes the chart recalculate
            // from the newly set data.
            lineChart.invalidate();
            lineChart.notifyDataSetChanged();
            lineChart.setVisibility(View.VISIBLE);
            pbLoading.setVisibility(View.GONE);
        });
    }

    public void showPredictedCurve() {
        runOnUiThread(() -> {
            // Precondition: setGraphData has already supplied data with a data set at index 0.
            // Flipping its visibility changes which values the axes must cover, so the limits are
            // recomputed before redrawing.
            boolean isVisible = lineChart.getData().getDataSetByIndex(0).isVisible();
            lineChart.getData().getDataSetByIndex(0).setVisible(!isVisible);
            updateGraphLimit();
            lineChart.invalidate();
            lineChart.notifyDataSetChanged();
        });
    }

    /**
     * VOLUME_TIME uses the volume-time axis setup; any other type, null included, uses the
     * flow-volume setup. Both callers invoke this from inside runOnUiThread, after the chart holds
     * data.
     */
    public void updateGraphLimit() {
        LineData lineData = lineChart.getData();
        if (graphType == GraphType.VOLUME_TIME) {
            GraphHelper.setVolumeTimeAxis(lineChart, lineData);
        } else {
            GraphHelper.setFlowVolumeAxis(lineChart, lineData);
        }
    }
}
