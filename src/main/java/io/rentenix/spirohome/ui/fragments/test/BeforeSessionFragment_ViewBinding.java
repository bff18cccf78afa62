/*
 * Binds BeforeSessionFragment's image and header fields and routes the back, proceed and
 * do-not-show-again clicks to close, proceed and doNotShowAgain; unbind undoes all of it.
 */
package io.rentenix.spirohome.ui.fragments.test;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.rentenix.spirohome.R;

public class BeforeSessionFragment_ViewBinding implements Unbinder {
  /**
   * Cleared on unbind, which leaves this binding spent.
   */
  private BeforeSessionFragment target;

  /**
   * Each button view is kept so unbind can remove its click listener.
   */
  private View btnBackView;

  private View btnProceedView;

  private View btnDoNotShowAgainView;

  @UiThread
  public BeforeSessionFragment_ViewBinding(final BeforeSessionFragment target, View source) {
    this.target = target;

    target.ivBeforeSessionBackground = Utils.findRequiredViewAsType(source, R.id.ivBeforeSessionBackground, "field 'ivBeforeSessionBackground'", ImageView.class);
    target.tvHeader = Utils.findRequiredViewAsType(source, R.id.tvHeader, "field 'tvHeader'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btnBack, "method 'close'");
    btnBackView = view;
    // DebouncingOnClickListener drops clicks on any debounced view until a re-enable it posts to
    // the main thread has run, so a quick double tap calls the method once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.close();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnProceed, "method 'proceed'");
    btnProceedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.proceed();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnDoNotShowAgain, "method 'doNotShowAgain'");
    btnDoNotShowAgainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doNotShowAgain();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BeforeSessionFragment target = this.target;
    // Calling unbind twice throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBeforeSessionBackground = null;
    target.tvHeader = null;

    // Clearing the listeners stops the views from holding references that reach the fragment after
    // unbind.
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    btnProceedView.setOnClickListener(null);
    btnProceedView = null;
    btnDoNotShowAgainView.setOnClickListener(null);
    btnDoNotShowAgainView = null;
  }
}
