/*
 * Binds the fragment_help layout, whose LinearLayout root holds an app bar with toolbar, back
 * button and header, plus five text entries for the help topics. Both inflate overloads inflate
 * the layout and pass it to bind. bind checks every id in a fixed order and builds the instance
 * only after all nine views are found. A missing view ends in a NullPointerException that names
 * it. Callers then attach listeners or text through the public fields.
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
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;

import io.rentenix.spirohome.R;

public final class FragmentHelpBinding implements ViewBinding {
  /**
   * Private, and returned by getRoot with its LinearLayout type, so no cast is needed by callers.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The app bar is an AppBarLayout widget looked up directly, so this field holds the view itself
   * and no nested binding is created.
   */
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvConfidentialityAgreement;

  @NonNull
  public final TextView tvContactUs;

  @NonNull
  public final TextView tvFAQ;

  @NonNull
  public final TextView tvHeader;

  @NonNull
  public final TextView tvPredictedReferences;

  @NonNull
  public final TextView tvTermOfUse;

  /**
   * The constructor is private, so instances exist only after bind has checked every argument for
   * null.
   */
  private FragmentHelpBinding(@NonNull LinearLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull ImageView btnBack, @NonNull Toolbar toolbar,
      @NonNull TextView tvConfidentialityAgreement, @NonNull TextView tvContactUs,
      @NonNull TextView tvFAQ, @NonNull TextView tvHeader,
      @NonNull TextView tvPredictedReferences, @NonNull TextView tvTermOfUse) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.btnBack = btnBack;
    this.toolbar = toolbar;
    this.tvConfidentialityAgreement = tvConfidentialityAgreement;
    this.tvContactUs = tvContactUs;
    this.tvFAQ = tvFAQ;
    this.tvHeader = tvHeader;
    this.tvPredictedReferences = tvPredictedReferences;
    this.tvTermOfUse = tvTermOfUse;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHelpBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and adding afterwards means the parent must be non-null
    // when attachToParent is true, or addView fails.
    View root = inflater.inflate(R.layout.fragment_help, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHelpBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the id of the missing view.
    int id;
    // Each step sets id before its lookup, so an early exit carries the failing id. If only tvFAQ
    // is missing, five lookups succeed and the message names tvFAQ.
    missingId: {
      id = R.id.appBar;
      // The generic findViewById result is cast on assignment, so a view of the wrong type under
      // this id throws ClassCastException rather than breaking out.
      AppBarLayout appBar = rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.btnBack;
      ImageView btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvConfidentialityAgreement;
      TextView tvConfidentialityAgreement = rootView.findViewById(id);
      if (tvConfidentialityAgreement == null) {
        break missingId;
      }

      id = R.id.tvContactUs;
      TextView tvContactUs = rootView.findViewById(id);
      if (tvContactUs == null) {
        break missingId;
      }

      id = R.id.tvFAQ;
      TextView tvFAQ = rootView.findViewById(id);
      if (tvFAQ == null) {
        break missingId;
      }

      id = R.id.tvHeader;
      TextView tvHeader = rootView.findViewById(id);
      if (tvHeader == null) {
        break missingId;
      }

      id = R.id.tvPredictedReferences;
      TextView tvPredictedReferences = rootView.findViewById(id);
      if (tvPredictedReferences == null) {
        break missingId;
      }

      id = R.id.tvTermOfUse;
      TextView tvTermOfUse = rootView.findViewById(id);
      if (tvTermOfUse == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new FragmentHelpBinding((LinearLayout) rootView, appBar, btnBack, toolbar,
          tvConfidentialityAgreement, tvContactUs, tvFAQ, tvHeader, tvPredictedReferences,
          tvTermOfUse);
    }
    // Runs only after a break, and turns the recorded id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
