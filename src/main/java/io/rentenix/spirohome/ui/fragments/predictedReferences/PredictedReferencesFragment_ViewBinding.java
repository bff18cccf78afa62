/*
 * Binds PredictedReferencesFragment's header text view and connects the back button to its btnBack
 * method. The back button has no field in the fragment, so this class holds the only reference to
 * it.
 */
package io.rentenix.spirohome.ui.fragments.predictedReferences;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.rentenix.spirohome.R;

public class PredictedReferencesFragment_ViewBinding implements Unbinder {
  private PredictedReferencesFragment target;

  private View btnBackView;

  public PredictedReferencesFragment_ViewBinding(final PredictedReferencesFragment target,
      View source) {
    this.target = target;

    View view;
    target.tvHeader = Utils.findRequiredViewAsType(source, R.id.tvHeader, "field 'tvHeader'", TextView.class);
    // The description names only the method because no field receives this view.
    view = Utils.findRequiredView(source, R.id.btnBack, "method 'btnBack'");
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnBack();
      }
    });
  }

  @Override
  public void unbind() {
    PredictedReferencesFragment target = this.target;
    // Throws on a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvHeader = null;

    btnBackView.setOnClickListener(null);
    btnBackView = null;
  }
}
