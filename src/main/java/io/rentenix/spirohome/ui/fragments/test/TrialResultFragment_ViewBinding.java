/*
 * Connects the fragment to its inflated layout by looking up each view by id, casting it to the
 * field's type and storing it in the fragment's field. Four views also get a
 * DebouncingOnClickListener that forwards to a fragment method, which drops rapid repeat clicks.
 * Those four views are kept in fields so that unbind can detach their listeners. unbind clears the
 * target and every bound field, and a second call throws because the target is already null.
 */
package io.rentenix.spirohome.ui.fragments.test;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.LineChart;

import io.rentenix.spirohome.R;
import io.solveria.cstabbar.CsTabBar;

public class TrialResultFragment_ViewBinding implements Unbinder
{
    /**
     * Set by the constructor and cleared by unbind; unbind uses a null value to detect that the
     * bindings were already released.
     */
    private TrialResultFragment target;

    /**
     * The four view fields hold the views that received click listeners, so unbind can remove them
     * later.
     */
    private View view7f0a008d;

    private View view7f0a007c;

    private View view7f0a00c1;

    private View view7f0a0085;

    public TrialResultFragment_ViewBinding(final TrialResultFragment target, View source)
    {
        this.target = target;

        View view;
        // findRequiredView fails when the id is missing from the layout, and the description
        // string is used in that error to name the field or method being bound.
        target.csTabBar = Utils.findRequiredViewAsType(source, R.id.csTabBar, "field 'csTabBar'", CsTabBar.class);
        target.cardTestPerformance = Utils.findRequiredView(source, R.id.cardTestPerformance, "field 'cardTestPerformance'");
        target.graphView = Utils.findRequiredViewAsType(source, R.id.graphView, "field 'graphView'", LineChart.class);
        target.cardTestResult = Utils.findRequiredView(source, R.id.cardTestResult, "field 'cardTestResult'");
        // One lookup serves both the field binding and the click binding. The view is cast for the
        // field and kept in view7f0a008d for the listener.
        view = Utils.findRequiredView(source, R.id.btnFinishSession, "field 'btnFinishSession' and method 'saveTest'");
        target.btnFinishSession = Utils.castView(view, R.id.btnFinishSession, "field 'btnFinishSession'", TextView.class);
        view7f0a008d = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.saveTest();
            }
        });
        view = Utils.findRequiredView(source, R.id.btnAddTrial, "field 'btnAddTrial' and method 'addTrial'");
        target.btnAddTrial = Utils.castView(view, R.id.btnAddTrial, "field 'btnAddTrial'", TextView.class);
        view7f0a007c = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.addTrial();
            }
        });
        target.tvYAxis = Utils.findRequiredViewAsType(source, R.id.tvYAxis, "field 'tvYAxis'", TextView.class);
        target.tvXAxis = Utils.findRequiredViewAsType(source, R.id.tvXAxis, "field 'tvXAxis'", TextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btnShowPredictedCurve, "field 'btnShowPredictedCurve' and method 'showPredictedCurve'");
        target.btnShowPredictedCurve = Utils.castView(view, R.id.btnShowPredictedCurve, "field 'btnShowPredictedCurve'", ImageButton.class);
        view7f0a00c1 = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.showPredictedCurve();
            }
        });
        target.lytButtons = Utils.findRequiredViewAsType(source, R.id.lytButtons, "field 'lytButtons'", LinearLayout.class);
        target.tvSessionGradesTitle = Utils.findRequiredViewAsType(source, R.id.tvSessionGradesTitle, "field 'tvSessionGradesTitle'", TextView.class);
        target.tvFvcSessionGrade = Utils.findRequiredViewAsType(source, R.id.tvFvcSessionGrade, "field 'tvFvcSessionGrade'", TextView.class);
        target.tvFev075OrFev1SessionGrade = Utils.findRequiredViewAsType(source, R.id.tvFev075OrFev1SessionGrade, "field 'tvFev075OrFev1SessionGrade'", TextView.class);
        target.tvFev075OrFev1SessionGradeTitle = Utils.findRequiredViewAsType(source, R.id.tvFev075OrFev1SessionGradeTitle, "field 'tvFev075OrFev1SessionGradeTitle'", TextView.class);
        // This button has only a click binding and no field, so the raw view is kept solely so
        // that unbind can remove its listener.
        view = Utils.findRequiredView(source, R.id.btnDeleteTest, "method 'btnDeleteTest'");
        view7f0a0085 = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.btnDeleteTest();
            }
        });
    }

    @Override
    public void unbind()
    {
        TrialResultFragment target = this.target;

        // Prevents a double release; after the first call the target is null, so the fields cannot
        // be cleared twice.
        if (target == null)
        {
            throw new IllegalStateException("Bindings already cleared.");
        } else
        {
            // The target is cleared first, so any later unbind call takes the exception branch.
            this.target = null;

            target.csTabBar = null;
            target.cardTestPerformance = null;
            target.graphView = null;
            target.cardTestResult = null;
            target.btnFinishSession = null;
            target.btnAddTrial = null;
            target.tvYAxis = null;
            target.tvXAxis = null;
            target.tvTitle = null;
            target.btnShowPredictedCurve = null;
            target.lytButtons = null;
            target.tvSessionGradesTitle = null;
            target.tvFvcSessionGrade = null;
            target.tvFev075OrFev1SessionGrade = null;
            target.tvFev075OrFev1SessionGradeTitle = null;

            // Removing each listener drops the anonymous listener's hold on the fragment through
            // target, and then the view reference itself is released.
            view7f0a008d.setOnClickListener(null);
            view7f0a008d = null;
            view7f0a007c.setOnClickListener(null);
            view7f0a007c = null;
            view7f0a00c1.setOnClickListener(null);
            view7f0a00c1 = null;
            view7f0a0085.setOnClickListener(null);
            view7f0a0085 = null;
        }
    }
}
