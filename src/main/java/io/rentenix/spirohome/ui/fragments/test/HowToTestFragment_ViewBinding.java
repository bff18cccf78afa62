/*
 * Binds HowToTestFragment's image, skip, play and header fields. Clicks on the image and the play
 * button go to playVideo, skip goes to skip and back goes to close. unbind clears the fields and
 * the listeners.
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
import io.rentenix.spirohome.ui.customView.CircleButton;

public class HowToTestFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind, so a second unbind throws.
   */
  private HowToTestFragment target;

  /**
   * Each clickable view is held so unbind can remove its listener.
   */
  private View ivHowToTestClickView;

  private View btnSkipClickView;

  private View btnPlayClickView;

  private View btnBackClickView;

  @UiThread
  public HowToTestFragment_ViewBinding(final HowToTestFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout lacks the id, and castView checks that the same view
    // has the field's type, so one view serves as both field and click source.
    view = Utils.findRequiredView(source, R.id.ivHowToTest, "field 'ivHowToTest' and method 'playVideo'");
    target.ivHowToTest = Utils.castView(view, R.id.ivHowToTest, "field 'ivHowToTest'", ImageView.class);
    ivHowToTestClickView = view;
    // Debounced listeners drop clicks on any debounced view until a re-enable posted to the main
    // thread runs, so tapping the image and play together opens one video.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.playVideo();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSkip, "field 'btnSkip' and method 'skip'");
    target.btnSkip = Utils.castView(view, R.id.btnSkip, "field 'btnSkip'", TextView.class);
    btnSkipClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.skip();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnPlay, "field 'btnPlay' and method 'playVideo'");
    target.btnPlay = Utils.castView(view, R.id.btnPlay, "field 'btnPlay'", CircleButton.class);
    btnPlayClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.playVideo();
      }
    });
    // The header is a field only and gets no listener.
    target.tvHeader = Utils.findRequiredViewAsType(source, R.id.tvHeader, "field 'tvHeader'", TextView.class);
    // The back button has no field; only its click is bound.
    view = Utils.findRequiredView(source, R.id.btnBack, "method 'close'");
    btnBackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.close();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HowToTestFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHowToTest = null;
    target.btnSkip = null;
    target.btnPlay = null;
    target.tvHeader = null;

    // Removing the listeners breaks the link from the views back to the fragment.
    ivHowToTestClickView.setOnClickListener(null);
    ivHowToTestClickView = null;
    btnSkipClickView.setOnClickListener(null);
    btnSkipClickView = null;
    btnPlayClickView.setOnClickListener(null);
    btnPlayClickView = null;
    btnBackClickView.setOnClickListener(null);
    btnBackClickView = null;
  }
}
