/*
 * Binds the card_clinics_request layout: a LinearLayout root with two action views and two clinic
 * text fields. inflate leads into bind, which checks the four ids in declaration order and throws
 * a NullPointerException naming the first missing one. Only then does it build the instance with
 * every field set.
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

public final class CardClinicsRequestBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * btnAccept and btnIgnore are typed TextView, so any widget that extends TextView under these
   * ids binds. This class wires no click handling for them.
   */
  @NonNull
  public final TextView btnAccept;

  @NonNull
  public final TextView btnIgnore;

  @NonNull
  public final TextView tvClinicMail;

  @NonNull
  public final TextView tvClinicName;

  /**
   * References are stored as given. bind is the only caller, and it never passes null.
   */
  private CardClinicsRequestBinding(@NonNull LinearLayout rootView, @NonNull TextView btnAccept,
      @NonNull TextView btnIgnore, @NonNull TextView tvClinicMail,
      @NonNull TextView tvClinicName) {
    this.rootView = rootView;
    this.btnAccept = btnAccept;
    this.btnIgnore = btnIgnore;
    this.tvClinicMail = tvClinicMail;
    this.tvClinicName = tvClinicName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardClinicsRequestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardClinicsRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout root is the return value here because the inflater is never told to attach.
    View root = inflater.inflate(R.layout.card_clinics_request, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The order is btnAccept, btnIgnore, tvClinicMail, tvClinicName. A layout lacking btnIgnore and
   * tvClinicName therefore reports btnIgnore.
   */
  @NonNull
  public static CardClinicsRequestBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btnAccept;
      TextView btnAccept = rootView.findViewById(id);
      if (btnAccept == null) {
        break missingId;
      }

      id = R.id.btnIgnore;
      TextView btnIgnore = rootView.findViewById(id);
      if (btnIgnore == null) {
        break missingId;
      }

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

      // Fails with a ClassCastException if the root is not a LinearLayout, even though all four
      // views were found.
      return new CardClinicsRequestBinding((LinearLayout) rootView, btnAccept, btnIgnore,
          tvClinicMail, tvClinicName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
