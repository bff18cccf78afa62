/*
 * Holds typed references to the views of the card_test_quality_info layout, so callers can fill
 * its three quality rows and the session grade texts without repeated lookups. Either inflate
 * overload creates the view tree and hands its root to bind. bind finds each of the sixteen child
 * views by id and builds the binding through the private constructor. The binding's fields are
 * final, and getRoot returns the LinearLayout that bind received.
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

public final class CardTestQualityInfoBinding implements ViewBinding {
  /**
   * Root of the inflated card, kept private and reached through getRoot, so callers add or remove
   * the whole card as one view.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivFev075Quality;

  @NonNull
  public final ImageView ivFev1Quality;

  @NonNull
  public final ImageView ivFvcQuality;

  /**
   * Row containers are exposed apart from their icon and text children, so a caller can act on a
   * whole row through one reference.
   */
  @NonNull
  public final LinearLayout lytFev075;

  @NonNull
  public final LinearLayout lytFev1;

  @NonNull
  public final TextView tvFev075;

  @NonNull
  public final TextView tvFev075QualityDesc1;

  @NonNull
  public final TextView tvFev075QualityTitle;

  @NonNull
  public final TextView tvFev1;

  @NonNull
  public final TextView tvFev1QualityDesc1;

  @NonNull
  public final TextView tvFev1QualityTitle;

  @NonNull
  public final TextView tvFvc;

  @NonNull
  public final TextView tvFvcQualityDesc1;

  @NonNull
  public final TextView tvFvcQualityTitle;

  @NonNull
  public final TextView tvSessionGradeMessage;

  @NonNull
  public final TextView tvSessionGradeTitle;

  /**
   * Private, so a binding is only obtained through bind, which has already checked every argument
   * for null; it stores the references and nothing else.
   */
  private CardTestQualityInfoBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivFev075Quality,
      @NonNull ImageView ivFev1Quality, @NonNull ImageView ivFvcQuality,
      @NonNull LinearLayout lytFev075, @NonNull LinearLayout lytFev1, @NonNull TextView tvFev075,
      @NonNull TextView tvFev075QualityDesc1, @NonNull TextView tvFev075QualityTitle,
      @NonNull TextView tvFev1, @NonNull TextView tvFev1QualityDesc1,
      @NonNull TextView tvFev1QualityTitle, @NonNull TextView tvFvc,
      @NonNull TextView tvFvcQualityDesc1, @NonNull TextView tvFvcQualityTitle,
      @NonNull TextView tvSessionGradeMessage, @NonNull TextView tvSessionGradeTitle) {
    this.rootView = rootView;
    this.ivFev075Quality = ivFev075Quality;
    this.ivFev1Quality = ivFev1Quality;
    this.ivFvcQuality = ivFvcQuality;
    this.lytFev075 = lytFev075;
    this.lytFev1 = lytFev1;
    this.tvFev075 = tvFev075;
    this.tvFev075QualityDesc1 = tvFev075QualityDesc1;
    this.tvFev075QualityTitle = tvFev075QualityTitle;
    this.tvFev1 = tvFev1;
    this.tvFev1QualityDesc1 = tvFev1QualityDesc1;
    this.tvFev1QualityTitle = tvFev1QualityTitle;
    this.tvFvc = tvFvc;
    this.tvFvcQualityDesc1 = tvFvcQualityDesc1;
    this.tvFvcQualityTitle = tvFvcQualityTitle;
    this.tvSessionGradeMessage = tvSessionGradeMessage;
    this.tvSessionGradeTitle = tvSessionGradeTitle;
  }

  /**
   * Overrides ViewBinding.getRoot with the narrower LinearLayout return type, so callers get
   * LinearLayout methods without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardTestQualityInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root's layout params are not resolved, and the caller must add getRoot()
    // to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardTestQualityInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout params are built from it, but attachment stays off
    // here and is done by addView below. If attachment were done by inflate, it would return the
    // parent rather than the card root, and bind would receive the wrong view.
    View root = inflater.inflate(R.layout.card_test_quality_info, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardTestQualityInfoBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which names it in the exception.
    int id;
    // Each step assigns id before its lookup, so after a break id is the one that failed. For
    // example, if tvFev1 is absent, the first eight lookups succeed and the message names the
    // tvFev1 resource.
    missingId: {
      id = R.id.ivFev075Quality;
      ImageView ivFev075Quality = rootView.findViewById(id);
      if (ivFev075Quality == null) {
        break missingId;
      }

      id = R.id.ivFev1Quality;
      ImageView ivFev1Quality = rootView.findViewById(id);
      if (ivFev1Quality == null) {
        break missingId;
      }

      id = R.id.ivFvcQuality;
      ImageView ivFvcQuality = rootView.findViewById(id);
      if (ivFvcQuality == null) {
        break missingId;
      }

      id = R.id.lytFev075;
      LinearLayout lytFev075 = rootView.findViewById(id);
      if (lytFev075 == null) {
        break missingId;
      }

      id = R.id.lytFev1;
      LinearLayout lytFev1 = rootView.findViewById(id);
      if (lytFev1 == null) {
        break missingId;
      }

      id = R.id.tvFev075;
      TextView tvFev075 = rootView.findViewById(id);
      if (tvFev075 == null) {
        break missingId;
      }

      id = R.id.tvFev075QualityDesc1;
      TextView tvFev075QualityDesc1 = rootView.findViewById(id);
      if (tvFev075QualityDesc1 == null) {
        break missingId;
      }

      id = R.id.tvFev075QualityTitle;
      TextView tvFev075QualityTitle = rootView.findViewById(id);
      if (tvFev075QualityTitle == null) {
        break missingId;
      }

      id = R.id.tvFev1;
      TextView tvFev1 = rootView.findViewById(id);
      if (tvFev1 == null) {
        break missingId;
      }

      id = R.id.tvFev1QualityDesc1;
      TextView tvFev1QualityDesc1 = rootView.findViewById(id);
      if (tvFev1QualityDesc1 == null) {
        break missingId;
      }

      id = R.id.tvFev1QualityTitle;
      TextView tvFev1QualityTitle = rootView.findViewById(id);
      if (tvFev1QualityTitle == null) {
        break missingId;
      }

      id = R.id.tvFvc;
      TextView tvFvc = rootView.findViewById(id);
      if (tvFvc == null) {
        break missingId;
      }

      id = R.id.tvFvcQualityDesc1;
      TextView tvFvcQualityDesc1 = rootView.findViewById(id);
      if (tvFvcQualityDesc1 == null) {
        break missingId;
      }

      id = R.id.tvFvcQualityTitle;
      TextView tvFvcQualityTitle = rootView.findViewById(id);
      if (tvFvcQualityTitle == null) {
        break missingId;
      }

      id = R.id.tvSessionGradeMessage;
      TextView tvSessionGradeMessage = rootView.findViewById(id);
      if (tvSessionGradeMessage == null) {
        break missingId;
      }

      id = R.id.tvSessionGradeTitle;
      TextView tvSessionGradeTitle = rootView.findViewById(id);
      if (tvSessionGradeTitle == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups returned non-null; the cast requires the layout root
      // to be a LinearLayout, otherwise it throws ClassCastException.
      return new CardTestQualityInfoBinding((LinearLayout) rootView, ivFev075Quality, ivFev1Quality,
          ivFvcQuality, lytFev075, lytFev1, tvFev075, tvFev075QualityDesc1, tvFev075QualityTitle,
          tvFev1, tvFev1QualityDesc1, tvFev1QualityTitle, tvFvc, tvFvcQualityDesc1, tvFvcQualityTitle,
          tvSessionGradeMessage, tvSessionGradeTitle);
    }
    // getResourceName gives the full package:type/entry name of the id, which makes the message
    // more readable than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Only one id is reported per call; with several views missing, each run names just the
    // earliest in lookup order.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
