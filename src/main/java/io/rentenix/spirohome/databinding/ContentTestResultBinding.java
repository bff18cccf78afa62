/*
 * Wraps the content_test_result layout in one object that holds its views, and for two included
 * sub-layouts it holds their own binding objects instead of raw views. Both inflate overloads
 * build the tree from the layout resource and pass its root to bind. bind looks up each required
 * id in a fixed order and stops at the first one that is missing. For the two card views it calls
 * the matching binding class's bind on the found view and keeps that result. bind works on any
 * tree whose root is a LinearLayout and holds these ids.
 */
package io.rentenix.spirohome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import io.rentenix.spirohome.R;
import io.solveria.cstabbar.CsTabBar;

/**
 * Holds the LinearLayout root, twelve child views and two nested bindings; all are final and set
 * once by the constructor.
 */
public final class ContentTestResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The three btn fields below are typed as TextView, so they carry only TextView behavior, not
   * Button behavior.
   */
  @NonNull
  public final TextView btnAddTrial;

  @NonNull
  public final TextView btnDeleteTest;

  @NonNull
  public final TextView btnFinishSession;

  @NonNull
  public final ImageButton btnShowPredictedCurve;

  /**
   * A binding object, not a View; reach its root through cardTestPerformance.getRoot() and its
   * inner views through its own fields.
   */
  @NonNull
  public final CardAtsErrorBinding cardTestPerformance;

  /**
   * Like cardTestPerformance, this holds the nested binding rather than the card's View.
   */
  @NonNull
  public final CardTestResultBinding cardTestResult;

  /**
   * Custom view type from the io.solveria.cstabbar package; bind casts the found view to CsTabBar.
   */
  @NonNull
  public final CsTabBar csTabBar;

  @NonNull
  public final LinearLayout lytButtons;

  /**
   * The androidx appcompat Toolbar, not android.widget.Toolbar; a view of the platform class under
   * this id would fail the cast in bind.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvFev075OrFev1SessionGrade;

  @NonNull
  public final TextView tvFev075OrFev1SessionGradeTitle;

  @NonNull
  public final TextView tvFvcSessionGrade;

  @NonNull
  public final TextView tvSessionGradesTitle;

  @NonNull
  public final TextView tvTitle;

  private ContentTestResultBinding(@NonNull LinearLayout rootView, @NonNull TextView btnAddTrial,
      @NonNull TextView btnDeleteTest, @NonNull TextView btnFinishSession,
      @NonNull ImageButton btnShowPredictedCurve,
      @NonNull CardAtsErrorBinding cardTestPerformance,
      @NonNull CardTestResultBinding cardTestResult, @NonNull CsTabBar csTabBar,
      @NonNull LinearLayout lytButtons, @NonNull Toolbar toolbar,
      @NonNull TextView tvFev075OrFev1SessionGrade,
      @NonNull TextView tvFev075OrFev1SessionGradeTitle, @NonNull TextView tvFvcSessionGrade,
      @NonNull TextView tvSessionGradesTitle, @NonNull TextView tvTitle) {
    // Called only from bind once every lookup has succeeded, so each field is non-null.
    this.rootView = rootView;
    this.btnAddTrial = btnAddTrial;
    this.btnDeleteTest = btnDeleteTest;
    this.btnFinishSession = btnFinishSession;
    this.btnShowPredictedCurve = btnShowPredictedCurve;
    this.cardTestPerformance = cardTestPerformance;
    this.cardTestResult = cardTestResult;
    this.csTabBar = csTabBar;
    this.lytButtons = lytButtons;
    this.toolbar = toolbar;
    this.tvFev075OrFev1SessionGrade = tvFev075OrFev1SessionGrade;
    this.tvFev075OrFev1SessionGradeTitle = tvFev075OrFev1SessionGradeTitle;
    this.tvFvcSessionGrade = tvFvcSessionGrade;
    this.tvSessionGradesTitle = tvSessionGradesTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout that bind received, typed so callers need no cast.
    return rootView;
  }

  @NonNull
  public static ContentTestResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and attaches nothing; the caller adds getRoot() to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentTestResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for building LayoutParams; attaching is left to the next step,
    // so the returned view is always this layout's root.
    View root = inflater.inflate(R.layout.content_test_result, parent, false);
    if (attachToParent) {
      // Adding here, after inflation, places the root in parent with the LayoutParams built for
      // it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentTestResultBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the exception.
    int id;
    // Breaking out of this block skips the return and goes to the exception; the return is reached
    // only when all fourteen lookups succeed.
    missingId: {
      id = R.id.btnAddTrial;
      TextView btnAddTrial = rootView.findViewById(id);
      if (btnAddTrial == null) {
        break missingId;
      }

      id = R.id.btnDeleteTest;
      TextView btnDeleteTest = rootView.findViewById(id);
      if (btnDeleteTest == null) {
        break missingId;
      }

      id = R.id.btnFinishSession;
      TextView btnFinishSession = rootView.findViewById(id);
      if (btnFinishSession == null) {
        break missingId;
      }

      id = R.id.btnShowPredictedCurve;
      ImageButton btnShowPredictedCurve = rootView.findViewById(id);
      if (btnShowPredictedCurve == null) {
        break missingId;
      }

      id = R.id.cardTestPerformance;
      // Looked up as a plain View because it is handed to CardAtsErrorBinding.bind rather than
      // stored directly.
      View cardTestPerformance = rootView.findViewById(id);
      if (cardTestPerformance == null) {
        break missingId;
      }
      // The nested bind runs right after this lookup, before the later ids are checked, so it runs
      // even if a later view turns out to be missing.
      CardAtsErrorBinding binding_cardTestPerformance = CardAtsErrorBinding.bind(cardTestPerformance);

      id = R.id.cardTestResult;
      View cardTestResult = rootView.findViewById(id);
      if (cardTestResult == null) {
        break missingId;
      }
      // Same pattern as cardTestPerformance: the found view becomes the root of a
      // CardTestResultBinding.
      CardTestResultBinding binding_cardTestResult = CardTestResultBinding.bind(cardTestResult);

      id = R.id.csTabBar;
      CsTabBar csTabBar = rootView.findViewById(id);
      if (csTabBar == null) {
        break missingId;
      }

      id = R.id.lytButtons;
      LinearLayout lytButtons = rootView.findViewById(id);
      if (lytButtons == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvFev075OrFev1SessionGrade;
      TextView tvFev075OrFev1SessionGrade = rootView.findViewById(id);
      if (tvFev075OrFev1SessionGrade == null) {
        break missingId;
      }

      id = R.id.tvFev075OrFev1SessionGradeTitle;
      TextView tvFev075OrFev1SessionGradeTitle = rootView.findViewById(id);
      if (tvFev075OrFev1SessionGradeTitle == null) {
        break missingId;
      }

      id = R.id.tvFvcSessionGrade;
      TextView tvFvcSessionGrade = rootView.findViewById(id);
      if (tvFvcSessionGrade == null) {
        break missingId;
      }

      id = R.id.tvSessionGradesTitle;
      TextView tvSessionGradesTitle = rootView.findViewById(id);
      if (tvSessionGradesTitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Casting rootView to LinearLayout throws ClassCastException if the tree passed to bind has
      // another root type.
      return new ContentTestResultBinding((LinearLayout) rootView, btnAddTrial, btnDeleteTest,
          btnFinishSession, btnShowPredictedCurve, binding_cardTestPerformance,
          binding_cardTestResult, csTabBar, lytButtons, toolbar, tvFev075OrFev1SessionGrade,
          tvFev075OrFev1SessionGradeTitle, tvFvcSessionGrade, tvSessionGradesTitle, tvTitle);
    }
    // Looks up the readable resource name of the id that failed, only on the failure path, for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
