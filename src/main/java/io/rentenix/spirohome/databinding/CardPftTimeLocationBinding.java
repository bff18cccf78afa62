/*
 * Binds the card_pft_time_location layout: a LinearLayout root holding five TextViews for day,
 * location, month, time and a card title. Each inflate overload creates the tree and passes it to
 * bind. bind resolves the five views by id in a fixed order and constructs the instance only if
 * all are present. Otherwise it throws a NullPointerException naming the first id that came back
 * null.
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

public final class CardPftTimeLocationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvMonth;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTimeCardTitle;

  /**
   * All five text arguments share a type and are matched only by position, so reordering them
   * would compile and put text in the wrong views.
   */
  private CardPftTimeLocationBinding(@NonNull LinearLayout rootView, @NonNull TextView tvDay,
      @NonNull TextView tvLocation, @NonNull TextView tvMonth, @NonNull TextView tvTime,
      @NonNull TextView tvTimeCardTitle) {
    this.rootView = rootView;
    this.tvDay = tvDay;
    this.tvLocation = tvLocation;
    this.tvMonth = tvMonth;
    this.tvTime = tvTime;
    this.tvTimeCardTitle = tvTimeCardTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardPftTimeLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardPftTimeLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater returns the card root and the parent only provides
    // LayoutParams.
    View root = inflater.inflate(R.layout.card_pft_time_location, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardPftTimeLocationBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    // Lookup order is tvDay, tvLocation, tvMonth, tvTime, tvTimeCardTitle. If tvDay and tvLocation
    // exist but tvMonth does not, the break leaves id equal to R.id.tvMonth, and the last two are
    // never searched.
    missingId: {
      id = R.id.tvDay;
      TextView tvDay = rootView.findViewById(id);
      if (tvDay == null) {
        break missingId;
      }

      id = R.id.tvLocation;
      TextView tvLocation = rootView.findViewById(id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tvMonth;
      TextView tvMonth = rootView.findViewById(id);
      if (tvMonth == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvTimeCardTitle;
      TextView tvTimeCardTitle = rootView.findViewById(id);
      if (tvTimeCardTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new CardPftTimeLocationBinding((LinearLayout) rootView, tvDay, tvLocation, tvMonth,
          tvTime, tvTimeCardTitle);
    }
    // Maps the id left by the break to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
