/*
 * Binds the card_clinic_registered layout, a LinearLayout root holding two TextViews, through
 * inflate or bind. bind looks up both ids before building the instance and throws a
 * NullPointerException naming the first one that is missing.
 */
package io.rentenix.spirohome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import io.rentenix.spirohome.R;

public final class CardClinicRegisteredBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvClinicMail;

  @NonNull
  public final TextView tvClinicName;

  /**
   * Only bind calls this constructor, so both TextViews are known to be non-null when they are
   * stored.
   */
  private CardClinicRegisteredBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvClinicMail, @NonNull TextView tvClinicName) {
    this.rootView = rootView;
    this.tvClinicMail = tvClinicMail;
    this.tvClinicName = tvClinicName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardClinicRegisteredBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardClinicRegisteredBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done separately below, so the returned view is the layout root that bind
    // expects.
    View root = inflater.inflate(R.layout.card_clinic_registered, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * tvClinicMail is checked before tvClinicName. If both are absent, the error names tvClinicMail.
   */
  @NonNull
  public static CardClinicRegisteredBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.tvClinicMail;
      TextView tvClinicMail = rootView.findViewById(id);
      if (tvClinicMail == null) {
        break missingId;
      }

      id = R.id.tvClinicName;
      TextView tvClinicName = rootView.findViewById(id);
      if (tvClinicName == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws a ClassCastException here rather than the
      // missing-view error.
      return new CardClinicRegisteredBinding((LinearLayout) rootView, tvClinicMail, tvClinicName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
