/*
 * Gives typed access to the views of the card_ats_error layout: one ImageView, seven LinearLayouts
 * and sixteen TextViews under a LinearLayout root. Callers either inflate the layout through an
 * inflate method or pass an already inflated view to bind, and both routes end in bind. bind looks
 * up all 24 ids and only then builds the single immutable instance. If any id is absent it throws
 * a NullPointerException naming that id, so a half-bound object is never returned.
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

/**
 * Every view field is assigned once in the private constructor, so a binding never changes after
 * bind returns.
 */
public final class CardAtsErrorBinding implements ViewBinding {
  /**
   * This is the same object that was passed to bind, narrowed to LinearLayout. getRoot returns it,
   * so it is the view a caller adds to a container.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAtsError;

  /**
   * Each lyt field is declared LinearLayout. If the layout gives one of these ids to another
   * widget type, the assignment in bind throws a ClassCastException instead of the missing-view
   * error.
   */
  @NonNull
  public final LinearLayout lytCough;

  @NonNull
  public final LinearLayout lytHesitantStart;

  @NonNull
  public final LinearLayout lytHesitationAtMaximumVolume;

  @NonNull
  public final LinearLayout lytNoPlateau;

  @NonNull
  public final LinearLayout lytSlowFilling;

  @NonNull
  public final LinearLayout lytSlowStart;

  @NonNull
  public final LinearLayout lytSuccess;

  /**
   * Titles and messages are matched to sections only by their id names. Nothing here checks which
   * TextView actually sits inside which lyt container.
   */
  @NonNull
  public final TextView tvCoughMessage;

  @NonNull
  public final TextView tvCoughTitle;

  @NonNull
  public final TextView tvFeedback;

  @NonNull
  public final TextView tvHesitationAtMaxVolumeMessage;

  @NonNull
  public final TextView tvHesitationAtMaxVolumeTitle;

  @NonNull
  public final TextView tvHesitationStartMessage;

  @NonNull
  public final TextView tvHesitationStartTitle;

  @NonNull
  public final TextView tvNoPlateauMessage;

  @NonNull
  public final TextView tvNoPlateauTitle;

  @NonNull
  public final TextView tvSlowFillingMessage;

  @NonNull
  public final TextView tvSlowFillingTitle;

  @NonNull
  public final TextView tvSlowStartMessage;

  @NonNull
  public final TextView tvSlowStartTitle;

  @NonNull
  public final TextView tvSuccessMessage;

  @NonNull
  public final TextView tvSuccessTitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * The constructor does no null checks, because bind has already rejected every missing view
   * before calling it.
   */
  private CardAtsErrorBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAtsError,
      @NonNull LinearLayout lytCough, @NonNull LinearLayout lytHesitantStart,
      @NonNull LinearLayout lytHesitationAtMaximumVolume, @NonNull LinearLayout lytNoPlateau,
      @NonNull LinearLayout lytSlowFilling, @NonNull LinearLayout lytSlowStart,
      @NonNull LinearLayout lytSuccess, @NonNull TextView tvCoughMessage,
      @NonNull TextView tvCoughTitle, @NonNull TextView tvFeedback,
      @NonNull TextView tvHesitationAtMaxVolumeMessage,
      @NonNull TextView tvHesitationAtMaxVolumeTitle,
      @NonNull TextView tvHesitationStartMessage, @NonNull TextView tvHesitationStartTitle,
      @NonNull TextView tvNoPlateauMessage, @NonNull TextView tvNoPlateauTitle,
      @NonNull TextView tvSlowFillingMessage, @NonNull TextView tvSlowFillingTitle,
      @NonNull TextView tvSlowStartMessage, @NonNull TextView tvSlowStartTitle,
      @NonNull TextView tvSuccessMessage, @NonNull TextView tvSuccessTitle,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivAtsError = ivAtsError;
    this.lytCough = lytCough;
    this.lytHesitantStart = lytHesitantStart;
    this.lytHesitationAtMaximumVolume = lytHesitationAtMaximumVolume;
    this.lytNoPlateau = lytNoPlateau;
    this.lytSlowFilling = lytSlowFilling;
    this.lytSlowStart = lytSlowStart;
    this.lytSuccess = lytSuccess;
    this.tvCoughMessage = tvCoughMessage;
    this.tvCoughTitle = tvCoughTitle;
    this.tvFeedback = tvFeedback;
    this.tvHesitationAtMaxVolumeMessage = tvHesitationAtMaxVolumeMessage;
    this.tvHesitationAtMaxVolumeTitle = tvHesitationAtMaxVolumeTitle;
    this.tvHesitationStartMessage = tvHesitationStartMessage;
    this.tvHesitationStartTitle = tvHesitationStartTitle;
    this.tvNoPlateauMessage = tvNoPlateauMessage;
    this.tvNoPlateauTitle = tvNoPlateauTitle;
    this.tvSlowFillingMessage = tvSlowFillingMessage;
    this.tvSlowFillingTitle = tvSlowFillingTitle;
    this.tvSlowStartMessage = tvSlowStartMessage;
    this.tvSlowStartTitle = tvSlowStartTitle;
    this.tvSuccessMessage = tvSuccessMessage;
    this.tvSuccessTitle = tvSuccessTitle;
    this.tvTitle = tvTitle;
  }

  /**
   * Narrows the View return type of ViewBinding.getRoot to LinearLayout, so callers can use
   * layout-specific methods without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardAtsErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it
   * directly.
   */
  @NonNull
  public static CardAtsErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation is always detached, so inflate returns the layout's own root rather than the
    // parent, and that root is what bind needs. A non-null parent still lets the inflater build
    // layout params suited to it.
    View root = inflater.inflate(R.layout.card_ats_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The 24 ids are checked in a fixed order and binding fails on the first absent one. For
   * example, a layout missing both lytCough and tvTitle reports lytCough.
   */
  @NonNull
  public static CardAtsErrorBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The labeled block is the single failure exit: a null lookup breaks out, and the only normal
    // way out is the return inside the block.
    missingId: {
      // id is set before each lookup so that after a break it names the failed view. For example,
      // if ivAtsError and lytCough are found but lytHesitantStart is not, id equals
      // R.id.lytHesitantStart when control leaves the block.
      id = R.id.ivAtsError;
      ImageView ivAtsError = rootView.findViewById(id);
      if (ivAtsError == null) {
        break missingId;
      }

      id = R.id.lytCough;
      LinearLayout lytCough = rootView.findViewById(id);
      if (lytCough == null) {
        break missingId;
      }

      id = R.id.lytHesitantStart;
      LinearLayout lytHesitantStart = rootView.findViewById(id);
      if (lytHesitantStart == null) {
        break missingId;
      }

      id = R.id.lytHesitationAtMaximumVolume;
      LinearLayout lytHesitationAtMaximumVolume = rootView.findViewById(id);
      if (lytHesitationAtMaximumVolume == null) {
        break missingId;
      }

      id = R.id.lytNoPlateau;
      LinearLayout lytNoPlateau = rootView.findViewById(id);
      if (lytNoPlateau == null) {
        break missingId;
      }

      id = R.id.lytSlowFilling;
      LinearLayout lytSlowFilling = rootView.findViewById(id);
      if (lytSlowFilling == null) {
        break missingId;
      }

      id = R.id.lytSlowStart;
      LinearLayout lytSlowStart = rootView.findViewById(id);
      if (lytSlowStart == null) {
        break missingId;
      }

      id = R.id.lytSuccess;
      LinearLayout lytSuccess = rootView.findViewById(id);
      if (lytSuccess == null) {
        break missingId;
      }

      id = R.id.tvCoughMessage;
      TextView tvCoughMessage = rootView.findViewById(id);
      if (tvCoughMessage == null) {
        break missingId;
      }

      id = R.id.tvCoughTitle;
      TextView tvCoughTitle = rootView.findViewById(id);
      if (tvCoughTitle == null) {
        break missingId;
      }

      id = R.id.tvFeedback;
      TextView tvFeedback = rootView.findViewById(id);
      if (tvFeedback == null) {
        break missingId;
      }

      id = R.id.tvHesitationAtMaxVolumeMessage;
      TextView tvHesitationAtMaxVolumeMessage = rootView.findViewById(id);
      if (tvHesitationAtMaxVolumeMessage == null) {
        break missingId;
      }

      id = R.id.tvHesitationAtMaxVolumeTitle;
      TextView tvHesitationAtMaxVolumeTitle = rootView.findViewById(id);
      if (tvHesitationAtMaxVolumeTitle == null) {
        break missingId;
      }

      id = R.id.tvHesitationStartMessage;
      TextView tvHesitationStartMessage = rootView.findViewById(id);
      if (tvHesitationStartMessage == null) {
        break missingId;
      }

      id = R.id.tvHesitationStartTitle;
      TextView tvHesitationStartTitle = rootView.findViewById(id);
      if (tvHesitationStartTitle == null) {
        break missingId;
      }

      id = R.id.tvNoPlateauMessage;
      TextView tvNoPlateauMessage = rootView.findViewById(id);
      if (tvNoPlateauMessage == null) {
        break missingId;
      }

      id = R.id.tvNoPlateauTitle;
      TextView tvNoPlateauTitle = rootView.findViewById(id);
      if (tvNoPlateauTitle == null) {
        break missingId;
      }

      id = R.id.tvSlowFillingMessage;
      TextView tvSlowFillingMessage = rootView.findViewById(id);
      if (tvSlowFillingMessage == null) {
        break missingId;
      }

      id = R.id.tvSlowFillingTitle;
      TextView tvSlowFillingTitle = rootView.findViewById(id);
      if (tvSlowFillingTitle == null) {
        break missingId;
      }

      id = R.id.tvSlowStartMessage;
      TextView tvSlowStartMessage = rootView.findViewById(id);
      if (tvSlowStartMessage == null) {
        break missingId;
      }

      id = R.id.tvSlowStartTitle;
      TextView tvSlowStartTitle = rootView.findViewById(id);
      if (tvSlowStartTitle == null) {
        break missingId;
      }

      id = R.id.tvSuccessMessage;
      TextView tvSuccessMessage = rootView.findViewById(id);
      if (tvSuccessMessage == null) {
        break missingId;
      }

      id = R.id.tvSuccessTitle;
      TextView tvSuccessTitle = rootView.findViewById(id);
      if (tvSuccessTitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast without a check, so a non-LinearLayout root throws a ClassCastException,
      // but only after all 24 lookups have succeeded.
      return new CardAtsErrorBinding((LinearLayout) rootView, ivAtsError, lytCough,
          lytHesitantStart, lytHesitationAtMaximumVolume, lytNoPlateau, lytSlowFilling,
          lytSlowStart, lytSuccess, tvCoughMessage, tvCoughTitle, tvFeedback,
          tvHesitationAtMaxVolumeMessage, tvHesitationAtMaxVolumeTitle, tvHesitationStartMessage,
          tvHesitationStartTitle, tvNoPlateauMessage, tvNoPlateauTitle, tvSlowFillingMessage,
          tvSlowFillingTitle, tvSlowStartMessage, tvSlowStartTitle, tvSuccessMessage,
          tvSuccessTitle, tvTitle);
    }
    // getResourceName expands the numeric id to its package:type/entry form, for example
    // io.rentenix.spirohome:id/tvTitle, so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
