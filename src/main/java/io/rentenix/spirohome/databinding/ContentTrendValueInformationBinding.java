/*
 * Holds direct references to the views of the content_trend_value_information layout, so callers
 * can fill in the best, worst and average values, their units and messages, and the performed test
 * count without repeated lookups. Either inflate overload builds the view tree and passes it to
 * bind, or bind can be called on a tree that already exists. bind looks up every child by ID and
 * hands them to the private constructor, so every instance has all fields set. The layout's root
 * also serves as lytValues, so that field and getRoot return the same RelativeLayout.
 */
package io.rentenix.spirohome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import io.rentenix.spirohome.R;

public final class ContentTrendValueInformationBinding implements ViewBinding {
  /**
   * The top-level view of the bound tree. bind casts it to RelativeLayout, so binding a root of
   * another type throws ClassCastException before any instance exists.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivAcceptableTest;

  @NonNull
  public final ImageView ivAverage;

  @NonNull
  public final ImageView ivBest;

  @NonNull
  public final ImageView ivWorst;

  @NonNull
  public final RelativeLayout lytAverage;

  @NonNull
  public final RelativeLayout lytBest;

  @NonNull
  public final RelativeLayout lytTestCount;

  /**
   * Not looked up by ID: bind assigns the root view here, so lytValues and getRoot() always refer
   * to the same object.
   */
  @NonNull
  public final RelativeLayout lytValues;

  @NonNull
  public final RelativeLayout lytWorst;

  @NonNull
  public final TextView tvAverageValue;

  @NonNull
  public final TextView tvAverageValueMessage;

  @NonNull
  public final TextView tvAverageValueUnit;

  @NonNull
  public final TextView tvBestValue;

  @NonNull
  public final TextView tvBestValueMessage;

  @NonNull
  public final TextView tvBestValueUnit;

  @NonNull
  public final TextView tvPerformedTestCount;

  @NonNull
  public final TextView tvTestCountMessage;

  @NonNull
  public final TextView tvWorstValue;

  @NonNull
  public final TextView tvWorstValueMessage;

  @NonNull
  public final TextView tvWorstValueUnit;

  /**
   * Private so that bind is the only path to an instance, which ensures each argument came from a
   * successful lookup and is non-null.
   */
  private ContentTrendValueInformationBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivAcceptableTest, @NonNull ImageView ivAverage,
      @NonNull ImageView ivBest, @NonNull ImageView ivWorst, @NonNull RelativeLayout lytAverage,
      @NonNull RelativeLayout lytBest, @NonNull RelativeLayout lytTestCount,
      @NonNull RelativeLayout lytValues, @NonNull RelativeLayout lytWorst,
      @NonNull TextView tvAverageValue, @NonNull TextView tvAverageValueMessage,
      @NonNull TextView tvAverageValueUnit, @NonNull TextView tvBestValue,
      @NonNull TextView tvBestValueMessage, @NonNull TextView tvBestValueUnit,
      @NonNull TextView tvPerformedTestCount, @NonNull TextView tvTestCountMessage,
      @NonNull TextView tvWorstValue, @NonNull TextView tvWorstValueMessage,
      @NonNull TextView tvWorstValueUnit) {
    this.rootView = rootView;
    this.ivAcceptableTest = ivAcceptableTest;
    this.ivAverage = ivAverage;
    this.ivBest = ivBest;
    this.ivWorst = ivWorst;
    this.lytAverage = lytAverage;
    this.lytBest = lytBest;
    this.lytTestCount = lytTestCount;
    this.lytValues = lytValues;
    this.lytWorst = lytWorst;
    this.tvAverageValue = tvAverageValue;
    this.tvAverageValueMessage = tvAverageValueMessage;
    this.tvAverageValueUnit = tvAverageValueUnit;
    this.tvBestValue = tvBestValue;
    this.tvBestValueMessage = tvBestValueMessage;
    this.tvBestValueUnit = tvBestValueUnit;
    this.tvPerformedTestCount = tvPerformedTestCount;
    this.tvTestCountMessage = tvTestCountMessage;
    this.tvWorstValue = tvWorstValue;
    this.tvWorstValueMessage = tvWorstValueMessage;
    this.tvWorstValueUnit = tvWorstValueUnit;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the root that was passed to bind. When inflate ran with attachToParent false, this
    // view has no parent until the caller adds it.
    return rootView;
  }

  @NonNull
  public static ContentTrendValueInformationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so LayoutInflater drops the root's XML layout parameters and the
    // caller must attach the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentTrendValueInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false and adds the view by hand afterwards, so bind
    // receives the inflated layout root rather than the parent that an attaching inflate would
    // return; the parent still supplies layout parameters. If attachToParent is true, parent must
    // not be null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.content_trend_value_information, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentTrendValueInformationBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one is reported by its ID.
    int id;
    // Each step stores the resource ID in id before calling findViewById, so a break leaves id
    // naming exactly the view that was not found. Lookups run in constructor-argument order, and
    // if several views are missing only the first in this order is reported.
    missingId: {
      id = R.id.ivAcceptableTest;
      // findViewById is generic, so if a view with this ID exists but is not an ImageView, the
      // implicit cast throws ClassCastException instead of reaching the missing-ID path.
      ImageView ivAcceptableTest = rootView.findViewById(id);
      if (ivAcceptableTest == null) {
        break missingId;
      }

      id = R.id.ivAverage;
      ImageView ivAverage = rootView.findViewById(id);
      if (ivAverage == null) {
        break missingId;
      }

      id = R.id.ivBest;
      ImageView ivBest = rootView.findViewById(id);
      if (ivBest == null) {
        break missingId;
      }

      id = R.id.ivWorst;
      ImageView ivWorst = rootView.findViewById(id);
      if (ivWorst == null) {
        break missingId;
      }

      id = R.id.lytAverage;
      RelativeLayout lytAverage = rootView.findViewById(id);
      if (lytAverage == null) {
        break missingId;
      }

      id = R.id.lytBest;
      RelativeLayout lytBest = rootView.findViewById(id);
      if (lytBest == null) {
        break missingId;
      }

      id = R.id.lytTestCount;
      RelativeLayout lytTestCount = rootView.findViewById(id);
      if (lytTestCount == null) {
        break missingId;
      }

      // The root is reused instead of searched for, so id is not updated here. A failure after
      // this point reports lytWorst or a later ID, never lytValues.
      RelativeLayout lytValues = (RelativeLayout) rootView;

      id = R.id.lytWorst;
      RelativeLayout lytWorst = rootView.findViewById(id);
      if (lytWorst == null) {
        break missingId;
      }

      id = R.id.tvAverageValue;
      TextView tvAverageValue = rootView.findViewById(id);
      if (tvAverageValue == null) {
        break missingId;
      }

      id = R.id.tvAverageValueMessage;
      TextView tvAverageValueMessage = rootView.findViewById(id);
      if (tvAverageValueMessage == null) {
        break missingId;
      }

      id = R.id.tvAverageValueUnit;
      TextView tvAverageValueUnit = rootView.findViewById(id);
      if (tvAverageValueUnit == null) {
        break missingId;
      }

      id = R.id.tvBestValue;
      TextView tvBestValue = rootView.findViewById(id);
      if (tvBestValue == null) {
        break missingId;
      }

      id = R.id.tvBestValueMessage;
      TextView tvBestValueMessage = rootView.findViewById(id);
      if (tvBestValueMessage == null) {
        break missingId;
      }

      id = R.id.tvBestValueUnit;
      TextView tvBestValueUnit = rootView.findViewById(id);
      if (tvBestValueUnit == null) {
        break missingId;
      }

      id = R.id.tvPerformedTestCount;
      TextView tvPerformedTestCount = rootView.findViewById(id);
      if (tvPerformedTestCount == null) {
        break missingId;
      }

      id = R.id.tvTestCountMessage;
      TextView tvTestCountMessage = rootView.findViewById(id);
      if (tvTestCountMessage == null) {
        break missingId;
      }

      id = R.id.tvWorstValue;
      TextView tvWorstValue = rootView.findViewById(id);
      if (tvWorstValue == null) {
        break missingId;
      }

      id = R.id.tvWorstValueMessage;
      TextView tvWorstValueMessage = rootView.findViewById(id);
      if (tvWorstValueMessage == null) {
        break missingId;
      }

      id = R.id.tvWorstValueUnit;
      TextView tvWorstValueUnit = rootView.findViewById(id);
      if (tvWorstValueUnit == null) {
        break missingId;
      }

      // Reached only after all nineteen lookups succeeded. The root is cast again for the rootView
      // field and is the same object held in lytValues.
      return new ContentTrendValueInformationBinding((RelativeLayout) rootView, ivAcceptableTest,
          ivAverage, ivBest, ivWorst, lytAverage, lytBest, lytTestCount, lytValues, lytWorst,
          tvAverageValue, tvAverageValueMessage, tvAverageValueUnit, tvBestValue, tvBestValueMessage,
          tvBestValueUnit, tvPerformedTestCount, tvTestCountMessage, tvWorstValue,
          tvWorstValueMessage, tvWorstValueUnit);
    }
    // getResourceName turns the numeric ID into its package:type/entry name so the message names
    // the view that resolved to null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
