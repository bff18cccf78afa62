/*
 * Binds the card_virtual_spirometry_information layout: two ImageViews, a RelativeLayout and three
 * TextViews under a LinearLayout root. inflate builds the view tree and hands the root to bind.
 * bind finds the children by id in field order and builds a binding whose fields are final.
 * lytCough is not looked up but taken from the root, so it and getRoot return the same object.
 */
package io.rentenix.spirohome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import io.rentenix.spirohome.R;

public final class CardVirtualSpirometryInformationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivPlayBtn;

  @NonNull
  public final ImageView ivVideoImg;

  /**
   * Same instance as rootView, so anything set through lytCough, such as padding or visibility,
   * applies to the whole card.
   */
  @NonNull
  public final LinearLayout lytCough;

  @NonNull
  public final RelativeLayout lytImage;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvTitle;

  private CardVirtualSpirometryInformationBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivPlayBtn, @NonNull ImageView ivVideoImg, @NonNull LinearLayout lytCough,
      @NonNull RelativeLayout lytImage, @NonNull TextView tvDesc, @NonNull TextView tvMore,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivPlayBtn = ivPlayBtn;
    this.ivVideoImg = ivVideoImg;
    this.lytCough = lytCough;
    this.lytImage = lytImage;
    this.tvDesc = tvDesc;
    this.tvMore = tvMore;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardVirtualSpirometryInformationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardVirtualSpirometryInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by addView below so bind works on the card root; attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.card_virtual_spirometry_information, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardVirtualSpirometryInformationBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which names it in the exception.
    int id;
    missingId: {
      id = R.id.ivPlayBtn;
      ImageView ivPlayBtn = rootView.findViewById(id);
      if (ivPlayBtn == null) {
        break missingId;
      }

      id = R.id.ivVideoImg;
      ImageView ivVideoImg = rootView.findViewById(id);
      if (ivVideoImg == null) {
        break missingId;
      }

      // lytCough is the layout's root view itself.
      LinearLayout lytCough = (LinearLayout) rootView;

      // The root cast for lytCough just above runs between the image lookups and this one, so a
      // root that is not a LinearLayout fails there with ClassCastException before lytImage is
      // checked.
      id = R.id.lytImage;
      RelativeLayout lytImage = rootView.findViewById(id);
      if (lytImage == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvMore;
      TextView tvMore = rootView.findViewById(id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached after six successful lookups; rootView is passed both as the root and, through
      // lytCough, as a child reference.
      return new CardVirtualSpirometryInformationBinding((LinearLayout) rootView, ivPlayBtn,
          ivVideoImg, lytCough, lytImage, tvDesc, tvMore, tvTitle);
    }
    // Only the six looked-up views can be named here; lytCough never triggers this path because it
    // is the root itself.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
