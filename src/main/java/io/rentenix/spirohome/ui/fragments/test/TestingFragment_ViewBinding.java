/*
 * Connects TestingFragment's annotated fields to views in its inflated layout and routes btnBack
 * clicks to back(). unbind() undoes both, after which the fragment's view fields are null.
 */
package io.rentenix.spirohome.ui.fragments.test;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.rentenix.spirohome.R;

public class TestingFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, which checks it to detect a second call.
   */
  private TestingFragment target;

  /**
   * Kept so unbind can remove the click listener from btnBack.
   */
  private View view7f0a007e;

  public TestingFragment_ViewBinding(final TestingFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from the layout or the view has the wrong type, so a
    // layout change fails here at bind time.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.ivBalloon = Utils.findRequiredViewAsType(source, R.id.ivBalloon, "field 'ivBalloon'", ImageView.class);
    target.lytFeedback = Utils.findRequiredViewAsType(source, R.id.lytFeedback, "field 'lytFeedback'", LinearLayout.class);
    target.lvFeedback = Utils.findRequiredViewAsType(source, R.id.lvFeedback, "field 'lvFeedback'", RecyclerView.class);
    target.lytAnimationViewRoot = Utils.findRequiredViewAsType(source, R.id.lytAnimationViewRoot, "field 'lytAnimationViewRoot'", RelativeLayout.class);
    target.tvFlowIndicator = Utils.findRequiredViewAsType(source, R.id.tvFlowIndicator, "field 'tvFlowIndicator'", TextView.class);
    target.tvFlow = Utils.findRequiredViewAsType(source, R.id.tvFlow, "field 'tvFlow'", TextView.class);
    target.tvFlowUnit = Utils.findRequiredViewAsType(source, R.id.tvFlowUnit, "field 'tvFlowUnit'", TextView.class);
    target.viewBalloonIndicator = Utils.findRequiredView(source, R.id.viewBalloonIndicator, "field 'viewBalloonIndicator'");
    view = Utils.findRequiredView(source, R.id.btnBack, "method 'back'");
    view7f0a007e = view;
    // DebouncingOnClickListener ignores a click that follows too quickly on an earlier one, so a
    // double tap does not call back() twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.back();
      }
    });
  }

  @Override
  public void unbind() {
    TestingFragment target = this.target;
    // A second unbind throws instead of silently clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.ivBalloon = null;
    target.lytFeedback = null;
    target.lvFeedback = null;
    target.lytAnimationViewRoot = null;
    target.tvFlowIndicator = null;
    target.tvFlow = null;
    target.tvFlowUnit = null;
    target.viewBalloonIndicator = null;

    // Removing the listener stops the button from keeping a reference to the fragment after
    // unbinding.
    view7f0a007e.setOnClickListener(null);
    view7f0a007e = null;
  }
}
