/*
 * Looks up each view that a PdfParametersAdapter row holder needs in an inflated row, stores it in
 * the holder's fields, and sets those fields back to null on unbind. The constructor does every
 * lookup at once, so a row layout without one of the listed ids fails when the row is bound, not
 * when the field is first used. The twelve trial cells are collected in id order into one list, so
 * index 0 is tvTrial1 and index 11 is tvTrial12. The target reference also marks whether the
 * binding is still live, so unbind can run only once per binding.
 */
package io.rentenix.spirohome.ui.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.rentenix.spirohome.R;

public class PdfParametersAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled; unbind sets this to null, which is how a second unbind is
   * detected.
   */
  private PdfParametersAdapter.ViewHolder target;

  public PdfParametersAdapter$ViewHolder_ViewBinding(PdfParametersAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is absent from source or the view is not of the given
    // class; the quoted text names the field in that failure message.
    target.lytRow = Utils.findRequiredViewAsType(source, R.id.lytRow, "field 'lytRow'", LinearLayout.class);
    target.tvParameter = Utils.findRequiredViewAsType(source, R.id.tvParameter, "field 'tvParameter'", TextView.class);
    target.tvBest = Utils.findRequiredViewAsType(source, R.id.tvBest, "field 'tvBest'", TextView.class);
    target.tvPredicted = Utils.findRequiredViewAsType(source, R.id.tvPredicted, "field 'tvPredicted'", TextView.class);
    target.tvPercent = Utils.findRequiredViewAsType(source, R.id.tvPercent, "field 'tvPercent'", TextView.class);
    target.tvLLN = Utils.findRequiredViewAsType(source, R.id.tvLLN, "field 'tvLLN'", TextView.class);
    target.tvZscore = Utils.findRequiredViewAsType(source, R.id.tvZscore, "field 'tvZscore'", TextView.class);
    target.ivLP = Utils.findRequiredViewAsType(source, R.id.ivLP, "field 'ivLP'", ImageView.class);
    target.tvLPTitle = Utils.findRequiredViewAsType(source, R.id.tvLPTitle, "field 'tvLPTitle'", TextView.class);
    // listFilteringNull drops null entries, but each lookup here is required, so all twelve views
    // are present and the list order runs from tvTrial1 to tvTrial12, which getView indexes by
    // trial number minus one.
    target.tvTrials = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.tvTrial1, "field 'tvTrials'", TextView.class)
        , Utils.findRequiredViewAsType(source, R.id.tvTrial2, "field 'tvTrials'", TextView.class)
        , Utils.findRequiredViewAsType(source, R.id.tvTrial3, "field 'tvTrials'", TextView.class)
        , Utils.findRequiredViewAsType(source, R.id.tvTrial4, "field 'tvTrials'", TextView.class)
        , Utils.findRequiredViewAsType(source, R.id.tvTrial5, "field 'tvTrials'", TextView.class)
        , Utils.findRequiredViewAsType(source, R.id.tvTrial6, "field 'tvTrials'", TextView.class)
        , Utils.findRequiredViewAsType(source, R.id.tvTrial7, "field 'tvTrials'", TextView.class)
        , Utils.findRequiredViewAsType(source, R.id.tvTrial8, "field 'tvTrials'", TextView.class)
        , Utils.findRequiredViewAsType(source, R.id.tvTrial9, "field 'tvTrials'", TextView.class)
        , Utils.findRequiredViewAsType(source, R.id.tvTrial10, "field 'tvTrials'", TextView.class)
        , Utils.findRequiredViewAsType(source, R.id.tvTrial11, "field 'tvTrials'", TextView.class)
        , Utils.findRequiredViewAsType(source, R.id.tvTrial12, "field 'tvTrials'", TextView.class));
  }

  @Override
  public void unbind() {
    PdfParametersAdapter.ViewHolder target = this.target;
    // A second call finds target null and throws rather than quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the holder keeps no references to the row's views, although the holder object
    // itself may still be in use.
    target.lytRow = null;
    target.tvParameter = null;
    target.tvBest = null;
    target.tvPredicted = null;
    target.tvPercent = null;
    target.tvLLN = null;
    target.tvZscore = null;
    target.ivLP = null;
    target.tvLPTitle = null;
    target.tvTrials = null;
  }
}
