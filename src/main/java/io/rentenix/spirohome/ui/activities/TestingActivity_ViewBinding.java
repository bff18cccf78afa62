/*
 * Connects a TestingActivity's layout to its fields and click handlers, then detaches them again.
 * The constructor looks up each required view under the source root and assigns two fields on the
 * activity. It also attaches debounced click listeners that forward to activity methods, and it
 * keeps each clicked view so unbind can remove its listener. unbind undoes all of this and may run
 * only once per binding, because a second call throws.
 */
package io.rentenix.spirohome.ui.activities;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.rentenix.spirohome.R;

public class TestingActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value marks the bindings as already
   * cleared.
   */
  private TestingActivity target;

  /**
   * Kept only so unbind can remove the listener; the activity's lytLoading field holds the same
   * view, cast to FrameLayout.
   */
  private View lytLoadingClickView;

  private View btnOpenTestingStepView;

  private View btnMinimizeCallScreenView;

  private View btnMaximizeCallScreenView;

  private View btnChangeVideoStatusView;

  private View btnChangeAudioStatusView;

  public TestingActivity_ViewBinding(TestingActivity activity) {
    // Uses the window's decor view as the search root, so every bound id must exist somewhere in
    // the activity's view hierarchy.
    this(activity, activity.getWindow().getDecorView());
  }

  public TestingActivity_ViewBinding(final TestingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and the description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.lytLoading, "field 'lytLoading' and method 'emptyClick'");
    target.lytLoading = Utils.castView(view, R.id.lytLoading, "field 'lytLoading'", FrameLayout.class);
    lytLoadingClickView = view;
    // The debouncing listener stops rapid repeated taps from each running the handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Giving the loading overlay a click listener makes it consume taps, so the views beneath
        // it do not receive them while it is shown.
        target.emptyClick();
      }
    });
    // This view is bound as a field only, with no listener, so unbind just nulls the field and
    // keeps no separate view reference for it.
    target.lytMinimizedVirtualCallContent = Utils.findRequiredViewAsType(source, R.id.lytMinimizedVirtualCallContent, "field 'lytMinimizedVirtualCallContent'", RelativeLayout.class);
    // This button runs minimizeVirtualCall, the same handler as btnMinimizeCallScreen below.
    view = Utils.findRequiredView(source, R.id.btnOpenTestingStep, "method 'minimizeVirtualCall'");
    btnOpenTestingStepView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.minimizeVirtualCall();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnMinimizeCallScreen, "method 'minimizeVirtualCall'");
    btnMinimizeCallScreenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.minimizeVirtualCall();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnMaximizeCallScreen, "method 'maximizeVirtualCall'");
    btnMaximizeCallScreenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.maximizeVirtualCall();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnChangeVideoStatus, "method 'setVideoStatus'");
    btnChangeVideoStatusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setVideoStatus();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnChangeAudioStatus, "method 'setAudioStatus'");
    btnChangeAudioStatusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setAudioStatus();
      }
    });
  }

  @Override
  public void unbind() {
    TestingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the views, so the null check above makes any later call fail
    // immediately.
    this.target = null;

    target.lytLoading = null;
    target.lytMinimizedVirtualCallContent = null;

    // Removing the listeners drops the anonymous classes that capture the activity, so the views
    // no longer keep it reachable.
    lytLoadingClickView.setOnClickListener(null);
    lytLoadingClickView = null;
    btnOpenTestingStepView.setOnClickListener(null);
    btnOpenTestingStepView = null;
    btnMinimizeCallScreenView.setOnClickListener(null);
    btnMinimizeCallScreenView = null;
    btnMaximizeCallScreenView.setOnClickListener(null);
    btnMaximizeCallScreenView = null;
    btnChangeVideoStatusView.setOnClickListener(null);
    btnChangeVideoStatusView = null;
    btnChangeAudioStatusView.setOnClickListener(null);
    btnChangeAudioStatusView = null;
  }
}
