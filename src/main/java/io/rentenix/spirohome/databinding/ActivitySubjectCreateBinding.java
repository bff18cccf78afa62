/*
 * Holds typed references to the subject creation screen: a back button, a content FrameLayout,
 * seven indicator views, a completed-information block with two text views, and a nested
 * SpirohomeButtonBinding for an included button layout. inflate loads
 * R.layout.activity_subject_create and passes the root to bind. bind looks up each child by id in
 * a fixed order and stops at the first one absent. The root must be a LinearLayout, and each field
 * found by id is non-null once a binding exists.
 */
package io.rentenix.spirohome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import io.rentenix.spirohome.R;

public final class ActivitySubjectCreateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final FrameLayout container;

  /**
   * The seven indicators are typed only as View, so any view class in the layout satisfies the
   * lookup.
   */
  @NonNull
  public final View indicator1;

  @NonNull
  public final View indicator2;

  @NonNull
  public final View indicator3;

  @NonNull
  public final View indicator4;

  @NonNull
  public final View indicator5;

  @NonNull
  public final View indicator6;

  @NonNull
  public final View indicator7;

  @NonNull
  public final LinearLayout lytCompletedInformation;

  /**
   * A nested binding rather than a view; its children are reached through it after
   * SpirohomeButtonBinding.bind runs on the view with id lytSpirohomeButton.
   */
  @NonNull
  public final SpirohomeButtonBinding lytSpirohomeButton;

  @NonNull
  public final TextView tvCompleted;

  @NonNull
  public final TextView tvCompletedStepIndex;

  /**
   * Private, so instances come only from bind, which has checked every lookup before calling this.
   */
  private ActivitySubjectCreateBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnBack,
      @NonNull FrameLayout container, @NonNull View indicator1, @NonNull View indicator2,
      @NonNull View indicator3, @NonNull View indicator4, @NonNull View indicator5,
      @NonNull View indicator6, @NonNull View indicator7,
      @NonNull LinearLayout lytCompletedInformation,
      @NonNull SpirohomeButtonBinding lytSpirohomeButton, @NonNull TextView tvCompleted,
      @NonNull TextView tvCompletedStepIndex) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.container = container;
    this.indicator1 = indicator1;
    this.indicator2 = indicator2;
    this.indicator3 = indicator3;
    this.indicator4 = indicator4;
    this.indicator5 = indicator5;
    this.indicator6 = indicator6;
    this.indicator7 = indicator7;
    this.lytCompletedInformation = lytCompletedInformation;
    this.lytSpirohomeButton = lytSpirohomeButton;
    this.tvCompleted = tvCompleted;
    this.tvCompletedStepIndex = tvCompletedStepIndex;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySubjectCreateBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attachment, so the caller places the root, for example with
    // setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySubjectCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False makes inflate return the root instead of the parent. With attachToParent true, parent
    // must be non-null for addView.
    View root = inflater.inflate(R.layout.activity_subject_create, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySubjectCreateBinding bind(@NonNull View rootView) {
    // On a missing view, the break leaves id holding that view's resource id.
    int id;
    // The lookups run in this order, so when several views are absent only the first is reported.
    // For example, if indicator3 and tvCompleted are both gone, the message names indicator3.
    missingId: {
      id = R.id.btnBack;
      ImageView btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.container;
      FrameLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.indicator1;
      View indicator1 = rootView.findViewById(id);
      if (indicator1 == null) {
        break missingId;
      }

      id = R.id.indicator2;
      View indicator2 = rootView.findViewById(id);
      if (indicator2 == null) {
        break missingId;
      }

      id = R.id.indicator3;
      View indicator3 = rootView.findViewById(id);
      if (indicator3 == null) {
        break missingId;
      }

      id = R.id.indicator4;
      View indicator4 = rootView.findViewById(id);
      if (indicator4 == null) {
        break missingId;
      }

      id = R.id.indicator5;
      View indicator5 = rootView.findViewById(id);
      if (indicator5 == null) {
        break missingId;
      }

      id = R.id.indicator6;
      View indicator6 = rootView.findViewById(id);
      if (indicator6 == null) {
        break missingId;
      }

      id = R.id.indicator7;
      View indicator7 = rootView.findViewById(id);
      if (indicator7 == null) {
        break missingId;
      }

      id = R.id.lytCompletedInformation;
      LinearLayout lytCompletedInformation = rootView.findViewById(id);
      if (lytCompletedInformation == null) {
        break missingId;
      }

      id = R.id.lytSpirohomeButton;
      View lytSpirohomeButton = rootView.findViewById(id);
      if (lytSpirohomeButton == null) {
        break missingId;
      }
      // The included layout's root is handed to SpirohomeButtonBinding.bind here, so that
      // binding's children are resolved before the remaining lookups continue.
      SpirohomeButtonBinding binding_lytSpirohomeButton = SpirohomeButtonBinding.bind(lytSpirohomeButton);

      id = R.id.tvCompleted;
      TextView tvCompleted = rootView.findViewById(id);
      if (tvCompleted == null) {
        break missingId;
      }

      id = R.id.tvCompletedStepIndex;
      TextView tvCompletedStepIndex = rootView.findViewById(id);
      if (tvCompletedStepIndex == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups succeed. The cast requires the root to be a
      // LinearLayout.
      return new ActivitySubjectCreateBinding((LinearLayout) rootView, btnBack, container,
          indicator1, indicator2, indicator3, indicator4, indicator5, indicator6, indicator7,
          lytCompletedInformation, binding_lytSpirohomeButton, tvCompleted, tvCompletedStepIndex);
    }
    // getResourceName turns the numeric id into its package:id/entry form, so the exception names
    // the view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
