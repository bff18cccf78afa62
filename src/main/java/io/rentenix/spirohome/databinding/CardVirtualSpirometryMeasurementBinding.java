/*
 * Binds the card_virtual_spirometry_measurement layout: an MPAndroidChart LineChart, a ProgressBar
 * and a number of image, text and layout views under a LinearLayout root. inflate builds the view
 * tree and passes its root to bind. bind finds the twenty-three children by id in a fixed order
 * and wraps them in a binding whose fields are final through the private constructor. A missing
 * child stops binding at the first gap with a NullPointerException that names that resource.
 */
package io.rentenix.spirohome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.github.mikephil.charting.charts.LineChart;

import io.rentenix.spirohome.R;

public final class CardVirtualSpirometryMeasurementBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found in bind under R.id.ıvCallIcon, not under an id spelled like this field, so searching for
   * the field name alone does not reach the layout id.
   */
  @NonNull
  public final ImageView VCallIcon;

  /**
   * Views with btn names are typed as TextView, so only the TextView API is offered; a Button in
   * the layout still passes because Button extends TextView.
   */
  @NonNull
  public final TextView btnJoinCall;

  @NonNull
  public final TextView btnNoteAdded;

  @NonNull
  public final TextView btnRejectCall;

  /**
   * Typed as plain View, so whatever widget carries this id passes bind's assignment.
   */
  @NonNull
  public final View cardLine;

  /**
   * An MPAndroidChart LineChart; a view under this id that is not a LineChart makes bind throw
   * ClassCastException.
   */
  @NonNull
  public final LineChart lineChart;

  @NonNull
  public final RelativeLayout lytCallDetail;

  @NonNull
  public final LinearLayout lytMeasurementDetail;

  @NonNull
  public final ProgressBar pbGraphLoading;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDay;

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
  public final TextView tvStaffName;

  @NonNull
  public final TextView tvTestType;

  @NonNull
  public final TextView tvTime;

  /**
   * Private; bind is its only caller and passes the twenty-three children in field order after
   * checking each for null.
   */
  private CardVirtualSpirometryMeasurementBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView VCallIcon, @NonNull TextView btnJoinCall, @NonNull TextView btnNoteAdded,
      @NonNull TextView btnRejectCall, @NonNull View cardLine, @NonNull LineChart lineChart,
      @NonNull RelativeLayout lytCallDetail, @NonNull LinearLayout lytMeasurementDetail,
      @NonNull ProgressBar pbGraphLoading, @NonNull TextView tvDate, @NonNull TextView tvDay,
      @NonNull TextView tvFev1Percent, @NonNull TextView tvFev1PercentColor,
      @NonNull TextView tvFvcPercent, @NonNull TextView tvFvcPercentColor,
      @NonNull TextView tvMeasurementFev1, @NonNull TextView tvMeasurementFvc,
      @NonNull TextView tvMeasurementPef, @NonNull TextView tvPefPercent,
      @NonNull TextView tvPefPercentColor, @NonNull TextView tvStaffName,
      @NonNull TextView tvTestType, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.VCallIcon = VCallIcon;
    this.btnJoinCall = btnJoinCall;
    this.btnNoteAdded = btnNoteAdded;
    this.btnRejectCall = btnRejectCall;
    this.cardLine = cardLine;
    this.lineChart = lineChart;
    this.lytCallDetail = lytCallDetail;
    this.lytMeasurementDetail = lytMeasurementDetail;
    this.pbGraphLoading = pbGraphLoading;
    this.tvDate = tvDate;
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
    this.tvStaffName = tvStaffName;
    this.tvTestType = tvTestType;
    this.tvTime = tvTime;
  }

  /**
   * The LinearLayout return type narrows ViewBinding.getRoot, giving callers LinearLayout methods
   * without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardVirtualSpirometryMeasurementBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root's layout params stay unresolved, so a container that later receives
    // getRoot() applies its own default params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardVirtualSpirometryMeasurementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done separately below, so the view returned here is the card root that bind
    // needs; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.card_virtual_spirometry_measurement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardVirtualSpirometryMeasurementBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which names it in the exception.
    int id;
    missingId: {
      // The layout must declare this exact id, ıvCallIcon; a layout that names the icon
      // differently fails on this first lookup, and the message names ıvCallIcon.
      id = R.id.ıvCallIcon;
      ImageView VCallIcon = rootView.findViewById(id);
      if (VCallIcon == null) {
        break missingId;
      }

      id = R.id.btnJoinCall;
      TextView btnJoinCall = rootView.findViewById(id);
      if (btnJoinCall == null) {
        break missingId;
      }

      id = R.id.btnNoteAdded;
      TextView btnNoteAdded = rootView.findViewById(id);
      if (btnNoteAdded == null) {
        break missingId;
      }

      id = R.id.btnRejectCall;
      TextView btnRejectCall = rootView.findViewById(id);
      if (btnRejectCall == null) {
        break missingId;
      }

      // cardLine is fetched as View, so this check catches only absence and never a wrong widget
      // type.
      id = R.id.cardLine;
      View cardLine = rootView.findViewById(id);
      if (cardLine == null) {
        break missingId;
      }

      // Assigning to LineChart casts the found view, so a different class under lineChart throws
      // ClassCastException here instead of reaching the missing-view message.
      id = R.id.lineChart;
      LineChart lineChart = rootView.findViewById(id);
      if (lineChart == null) {
        break missingId;
      }

      id = R.id.lytCallDetail;
      RelativeLayout lytCallDetail = rootView.findViewById(id);
      if (lytCallDetail == null) {
        break missingId;
      }

      id = R.id.lytMeasurementDetail;
      LinearLayout lytMeasurementDetail = rootView.findViewById(id);
      if (lytMeasurementDetail == null) {
        break missingId;
      }

      id = R.id.pbGraphLoading;
      ProgressBar pbGraphLoading = rootView.findViewById(id);
      if (pbGraphLoading == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvDay;
      TextView tvDay = rootView.findViewById(id);
      if (tvDay == null) {
        break missingId;
      }

      // Lookups stop at the first gap; for example, if tvFvcPercent is absent, the thirteen
      // lookups before it succeed and the exception names tvFvcPercent even when tvTime is also
      // absent.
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

      // The Pef value text is checked here, before its percent and color texts, so a missing
      // tvMeasurementPef is reported ahead of a missing tvPefPercent.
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

      id = R.id.tvStaffName;
      TextView tvStaffName = rootView.findViewById(id);
      if (tvStaffName == null) {
        break missingId;
      }

      id = R.id.tvTestType;
      TextView tvTestType = rootView.findViewById(id);
      if (tvTestType == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // Reached only after all twenty-three lookups returned non-null; the cast requires a
      // LinearLayout root, otherwise it throws ClassCastException.
      return new CardVirtualSpirometryMeasurementBinding((LinearLayout) rootView, VCallIcon,
          btnJoinCall, btnNoteAdded, btnRejectCall, cardLine, lineChart, lytCallDetail,
          lytMeasurementDetail, pbGraphLoading, tvDate, tvDay, tvFev1Percent, tvFev1PercentColor,
          tvFvcPercent, tvFvcPercentColor, tvMeasurementFev1, tvMeasurementFvc, tvMeasurementPef,
          tvPefPercent, tvPefPercentColor, tvStaffName, tvTestType, tvTime);
    }
    // id holds the last value assigned before the break, which is the failing view's id because
    // every lookup assigns id first.
    String missingId = rootView.getResources().getResourceName(id);
    // One id per failure: fixing layouts with several gaps shows them one call at a time, in
    // lookup order.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
