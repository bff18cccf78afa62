/*
 * Binds the card_test_measurement layout. Its LinearLayout root holds a LineChart, a ProgressBar
 * and twelve TextViews: day and time, a survey tag, and, for each of Fev1, Fvc and Pef, a
 * measurement view, a Percent view and a PercentColor view. Each inflate overload creates the view
 * tree and passes it to bind. bind looks up all fourteen children by id in field order and
 * constructs the binding only when every one is found. The first null lookup aborts with a
 * NullPointerException that names that id.
 */
package io.rentenix.spirohome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.github.mikephil.charting.charts.LineChart;

import io.rentenix.spirohome.R;

public final class CardTestMeasurementBinding implements ViewBinding {
  /**
   * The card root, returned by getRoot for adding the card to a parent.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Chart from the charting library, paired with pbGraphLoading in the same card.
   */
  @NonNull
  public final LineChart lineChart;

  @NonNull
  public final ProgressBar pbGraphLoading;

  @NonNull
  public final TextView tvDay;

  /**
   * Each of Fev1, Fvc and Pef has three TextViews: tvMeasurementX, tvXPercent and tvXPercentColor.
   * All nine share a type, so the compiler cannot catch a mix-up between them.
   */
  @NonNull
  public final TextView tvFev1Percent;

  @NonNull
  public final TextView tvFev1PercentColor;

  @NonNull
  public final TextView tvFvcPercent;

  @NonNull
  public final TextView tvFvcPercentColor;

  @NonNull
  public final TextView tvMeasurementFev1;

  @NonNull
  public final TextView tvMeasurementFvc;

  @NonNull
  public final TextView tvMeasurementPef;

  @NonNull
  public final TextView tvPefPercent;

  @NonNull
  public final TextView tvPefPercentColor;

  @NonNull
  public final TextView tvSurveyTag;

  @NonNull
  public final TextView tvTime;

  /**
   * Fifteen positional parameters, thirteen of them TextViews. The call in bind must list them in
   * exactly this order, because swapping two TextView arguments compiles but wires the wrong views
   * to the public fields.
   */
  private CardTestMeasurementBinding(@NonNull LinearLayout rootView,
      @NonNull LineChart lineChart, @NonNull ProgressBar pbGraphLoading, @NonNull TextView tvDay,
      @NonNull TextView tvFev1Percent, @NonNull TextView tvFev1PercentColor,
      @NonNull TextView tvFvcPercent, @NonNull TextView tvFvcPercentColor,
      @NonNull TextView tvMeasurementFev1, @NonNull TextView tvMeasurementFvc,
      @NonNull TextView tvMeasurementPef, @NonNull TextView tvPefPercent,
      @NonNull TextView tvPefPercentColor, @NonNull TextView tvSurveyTag, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.lineChart = lineChart;
    this.pbGraphLoading = pbGraphLoading;
    this.tvDay = tvDay;
    this.tvFev1Percent = tvFev1Percent;
    this.tvFev1PercentColor = tvFev1PercentColor;
    this.tvFvcPercent = tvFvcPercent;
    this.tvFvcPercentColor = tvFvcPercentColor;
    this.tvMeasurementFev1 = tvMeasurementFev1;
    this.tvMeasurementFvc = tvMeasurementFvc;
    this.tvMeasurementPef = tvMeasurementPef;
    this.tvPefPercent = tvPefPercent;
    this.tvPefPercentColor = tvPefPercentColor;
    this.tvSurveyTag = tvSurveyTag;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardTestMeasurementBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no LayoutParams from a container and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardTestMeasurementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the card root rather than the parent.
    // Attaching, if asked for, happens on the next lines.
    View root = inflater.inflate(R.layout.card_test_measurement, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardTestMeasurementBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    // The fourteen lookups run top to bottom, and the first null leaves the block with id
    // unchanged. For example, if the layout lacked both tvFvcPercent and tvTime, the break happens
    // at tvFvcPercent, so the message names tvFvcPercent. tvTime is never reached, and a second
    // run after fixing the first id would report it.
    missingId: {
      id = R.id.lineChart;
      LineChart lineChart = rootView.findViewById(id);
      if (lineChart == null) {
        break missingId;
      }

      id = R.id.pbGraphLoading;
      ProgressBar pbGraphLoading = rootView.findViewById(id);
      if (pbGraphLoading == null) {
        break missingId;
      }

      id = R.id.tvDay;
      TextView tvDay = rootView.findViewById(id);
      if (tvDay == null) {
        break missingId;
      }

      id = R.id.tvFev1Percent;
      TextView tvFev1Percent = rootView.findViewById(id);
      if (tvFev1Percent == null) {
        break missingId;
      }

      id = R.id.tvFev1PercentColor;
      TextView tvFev1PercentColor = rootView.findViewById(id);
      if (tvFev1PercentColor == null) {
        break missingId;
      }

      id = R.id.tvFvcPercent;
      TextView tvFvcPercent = rootView.findViewById(id);
      if (tvFvcPercent == null) {
        break missingId;
      }

      id = R.id.tvFvcPercentColor;
      TextView tvFvcPercentColor = rootView.findViewById(id);
      if (tvFvcPercentColor == null) {
        break missingId;
      }

      id = R.id.tvMeasurementFev1;
      TextView tvMeasurementFev1 = rootView.findViewById(id);
      if (tvMeasurementFev1 == null) {
        break missingId;
      }

      id = R.id.tvMeasurementFvc;
      TextView tvMeasurementFvc = rootView.findViewById(id);
      if (tvMeasurementFvc == null) {
        break missingId;
      }

      id = R.id.tvMeasurementPef;
      TextView tvMeasurementPef = rootView.findViewById(id);
      if (tvMeasurementPef == null) {
        break missingId;
      }

      id = R.id.tvPefPercent;
      TextView tvPefPercent = rootView.findViewById(id);
      if (tvPefPercent == null) {
        break missingId;
      }

      id = R.id.tvPefPercentColor;
      TextView tvPefPercentColor = rootView.findViewById(id);
      if (tvPefPercentColor == null) {
        break missingId;
      }

      id = R.id.tvSurveyTag;
      TextView tvSurveyTag = rootView.findViewById(id);
      if (tvSurveyTag == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // Throws ClassCastException if the view passed to bind is not a LinearLayout. Argument order
      // mirrors the constructor parameters one for one.
      return new CardTestMeasurementBinding((LinearLayout) rootView, lineChart, pbGraphLoading,
          tvDay, tvFev1Percent, tvFev1PercentColor, tvFvcPercent, tvFvcPercentColor,
          tvMeasurementFev1, tvMeasurementFvc, tvMeasurementPef, tvPefPercent, tvPefPercentColor,
          tvSurveyTag, tvTime);
    }
    // Resolves the numeric id into its resource name so the exception identifies which of the
    // fourteen views was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
