/*
 * Binds the row_pdf_parameters layout, a LinearLayout row with an image, a title, a parameter
 * name, best, predicted, percent, LLN and z-score values, and twelve trial columns. The inflate
 * overloads create the tree and pass it to bind. bind looks up each child in a fixed order, reuses
 * the root as lytRow, and calls the private constructor only when every lookup succeeds. If any
 * lookup fails, bind throws NullPointerException with the first missing id's resource name. A row
 * binding exposes every cell as a public final field, so callers fill the row by setting texts on
 * these fields.
 */
package io.rentenix.spirohome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import io.rentenix.spirohome.R;

public final class RowPdfParametersBinding implements ViewBinding {
  /**
   * This is the row itself, returned by getRoot. bind also passes it in as lytRow.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivLP;

  /**
   * lytRow refers to the same LinearLayout as the root, not a separate nested layout. Changing one
   * changes the other.
   */
  @NonNull
  public final LinearLayout lytRow;

  @NonNull
  public final TextView tvBest;

  @NonNull
  public final TextView tvLLN;

  @NonNull
  public final TextView tvLPTitle;

  @NonNull
  public final TextView tvParameter;

  @NonNull
  public final TextView tvPercent;

  @NonNull
  public final TextView tvPredicted;

  /**
   * The twelve trial fields are declared, passed and looked up in text order: tvTrial1, tvTrial10,
   * tvTrial11, tvTrial12, and then tvTrial2 to tvTrial9. Numeric order is never used.
   */
  @NonNull
  public final TextView tvTrial1;

  @NonNull
  public final TextView tvTrial10;

  @NonNull
  public final TextView tvTrial11;

  @NonNull
  public final TextView tvTrial12;

  @NonNull
  public final TextView tvTrial2;

  @NonNull
  public final TextView tvTrial3;

  @NonNull
  public final TextView tvTrial4;

  @NonNull
  public final TextView tvTrial5;

  @NonNull
  public final TextView tvTrial6;

  @NonNull
  public final TextView tvTrial7;

  @NonNull
  public final TextView tvTrial8;

  @NonNull
  public final TextView tvTrial9;

  @NonNull
  public final TextView tvZscore;

  /**
   * All the arguments after lytRow are TextViews matched by position. Moving one argument here or
   * at the call in bind still compiles but puts values in the wrong column.
   */
  private RowPdfParametersBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivLP,
      @NonNull LinearLayout lytRow, @NonNull TextView tvBest, @NonNull TextView tvLLN,
      @NonNull TextView tvLPTitle, @NonNull TextView tvParameter, @NonNull TextView tvPercent,
      @NonNull TextView tvPredicted, @NonNull TextView tvTrial1, @NonNull TextView tvTrial10,
      @NonNull TextView tvTrial11, @NonNull TextView tvTrial12, @NonNull TextView tvTrial2,
      @NonNull TextView tvTrial3, @NonNull TextView tvTrial4, @NonNull TextView tvTrial5,
      @NonNull TextView tvTrial6, @NonNull TextView tvTrial7, @NonNull TextView tvTrial8,
      @NonNull TextView tvTrial9, @NonNull TextView tvZscore) {
    this.rootView = rootView;
    this.ivLP = ivLP;
    this.lytRow = lytRow;
    this.tvBest = tvBest;
    this.tvLLN = tvLLN;
    this.tvLPTitle = tvLPTitle;
    this.tvParameter = tvParameter;
    this.tvPercent = tvPercent;
    this.tvPredicted = tvPredicted;
    this.tvTrial1 = tvTrial1;
    this.tvTrial10 = tvTrial10;
    this.tvTrial11 = tvTrial11;
    this.tvTrial12 = tvTrial12;
    this.tvTrial2 = tvTrial2;
    this.tvTrial3 = tvTrial3;
    this.tvTrial4 = tvTrial4;
    this.tvTrial5 = tvTrial5;
    this.tvTrial6 = tvTrial6;
    this.tvTrial7 = tvTrial7;
    this.tvTrial8 = tvTrial8;
    this.tvTrial9 = tvTrial9;
    this.tvZscore = tvZscore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowPdfParametersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowPdfParametersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout params only. The addView below is the sole attachment, and it
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.row_pdf_parameters, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The lookups run in the order of the constructor's parameters, so that order is also the order
   * of precedence for reported errors.
   */
  @NonNull
  public static RowPdfParametersBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.ivLP;
      ImageView ivLP = rootView.findViewById(id);
      if (ivLP == null) {
        break missingId;
      }

      // lytRow needs no lookup because rootView is the row itself. It is set before tvBest, but
      // the cast can still throw ClassCastException if the root is not a LinearLayout.
      LinearLayout lytRow = (LinearLayout) rootView;

      id = R.id.tvBest;
      TextView tvBest = rootView.findViewById(id);
      if (tvBest == null) {
        break missingId;
      }

      id = R.id.tvLLN;
      TextView tvLLN = rootView.findViewById(id);
      if (tvLLN == null) {
        break missingId;
      }

      id = R.id.tvLPTitle;
      TextView tvLPTitle = rootView.findViewById(id);
      if (tvLPTitle == null) {
        break missingId;
      }

      id = R.id.tvParameter;
      TextView tvParameter = rootView.findViewById(id);
      if (tvParameter == null) {
        break missingId;
      }

      id = R.id.tvPercent;
      TextView tvPercent = rootView.findViewById(id);
      if (tvPercent == null) {
        break missingId;
      }

      id = R.id.tvPredicted;
      TextView tvPredicted = rootView.findViewById(id);
      if (tvPredicted == null) {
        break missingId;
      }

      id = R.id.tvTrial1;
      TextView tvTrial1 = rootView.findViewById(id);
      if (tvTrial1 == null) {
        break missingId;
      }

      // This check comes before tvTrial2. If tvTrial2 and tvTrial10 are both missing, the
      // exception names tvTrial10.
      id = R.id.tvTrial10;
      TextView tvTrial10 = rootView.findViewById(id);
      if (tvTrial10 == null) {
        break missingId;
      }

      id = R.id.tvTrial11;
      TextView tvTrial11 = rootView.findViewById(id);
      if (tvTrial11 == null) {
        break missingId;
      }

      id = R.id.tvTrial12;
      TextView tvTrial12 = rootView.findViewById(id);
      if (tvTrial12 == null) {
        break missingId;
      }

      id = R.id.tvTrial2;
      TextView tvTrial2 = rootView.findViewById(id);
      if (tvTrial2 == null) {
        break missingId;
      }

      id = R.id.tvTrial3;
      TextView tvTrial3 = rootView.findViewById(id);
      if (tvTrial3 == null) {
        break missingId;
      }

      id = R.id.tvTrial4;
      TextView tvTrial4 = rootView.findViewById(id);
      if (tvTrial4 == null) {
        break missingId;
      }

      id = R.id.tvTrial5;
      TextView tvTrial5 = rootView.findViewById(id);
      if (tvTrial5 == null) {
        break missingId;
      }

      id = R.id.tvTrial6;
      TextView tvTrial6 = rootView.findViewById(id);
      if (tvTrial6 == null) {
        break missingId;
      }

      id = R.id.tvTrial7;
      TextView tvTrial7 = rootView.findViewById(id);
      if (tvTrial7 == null) {
        break missingId;
      }

      id = R.id.tvTrial8;
      TextView tvTrial8 = rootView.findViewById(id);
      if (tvTrial8 == null) {
        break missingId;
      }

      id = R.id.tvTrial9;
      TextView tvTrial9 = rootView.findViewById(id);
      if (tvTrial9 == null) {
        break missingId;
      }

      id = R.id.tvZscore;
      TextView tvZscore = rootView.findViewById(id);
      if (tvZscore == null) {
        break missingId;
      }

      // The constructor runs only after all twenty lookups have returned non-null, so every field
      // of the new instance is set.
      return new RowPdfParametersBinding((LinearLayout) rootView, ivLP, lytRow, tvBest, tvLLN,
          tvLPTitle, tvParameter, tvPercent, tvPredicted, tvTrial1, tvTrial10, tvTrial11, tvTrial12,
          tvTrial2, tvTrial3, tvTrial4, tvTrial5, tvTrial6, tvTrial7, tvTrial8, tvTrial9, tvZscore);
    }
    // id holds the lookup that returned null. getResourceName gives its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
