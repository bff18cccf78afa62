/*
 * Gives typed access to a report layout: a RecyclerView of survey answers plus twenty-eight
 * TextViews, most paired as a value and its Title field. inflate loads
 * R.layout.activity_survey_pdf_report and passes the root to bind. bind treats the root itself as
 * lytExportView, then resolves twenty-nine children by id in a fixed order and throws on the first
 * one absent. The binding only stores references and sets no text, adapter or visibility.
 */
package io.rentenix.spirohome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import io.rentenix.spirohome.R;

public final class ActivitySurveyPdfReportBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as rootView, because bind casts the root for both fields rather than finding a
   * child. Changes to one are changes to the other.
   */
  @NonNull
  public final LinearLayout lytExportView;

  /**
   * Found by id like the text views. The binding sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView rvPdfSurveyAnswers;

  /**
   * Each value field such as tvAge has a matching Title field, except tvBtps, tvDesc, tvId,
   * tvName, tvSurveyDesc and tvSurveyResultTitle. Both members of a pair are looked up separately,
   * so a layout lacking either one fails bind.
   */
  @NonNull
  public final TextView tvAge;

  @NonNull
  public final TextView tvAgeTitle;

  @NonNull
  public final TextView tvAltitude;

  @NonNull
  public final TextView tvAltitudeTitle;

  @NonNull
  public final TextView tvBtps;

  @NonNull
  public final TextView tvCity;

  @NonNull
  public final TextView tvCityTitle;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvDiagnosis;

  @NonNull
  public final TextView tvDiagnosisTitle;

  @NonNull
  public final TextView tvEthnicity;

  @NonNull
  public final TextView tvEthnicityTitle;

  @NonNull
  public final TextView tvGender;

  @NonNull
  public final TextView tvGenderTitle;

  @NonNull
  public final TextView tvHeightWeight;

  @NonNull
  public final TextView tvHeightWeightTitle;

  @NonNull
  public final TextView tvId;

  @NonNull
  public final TextView tvInterpretation;

  @NonNull
  public final TextView tvInterpretationTitle;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPefPredictedReference;

  @NonNull
  public final TextView tvPefPredictedReferenceTitle;

  @NonNull
  public final TextView tvPredictedRef;

  @NonNull
  public final TextView tvPredictedRefTitle;

  @NonNull
  public final TextView tvSurveyDesc;

  @NonNull
  public final TextView tvSurveyResultTitle;

  @NonNull
  public final TextView tvTidalStart;

  @NonNull
  public final TextView tvTidalStartTitle;

  /**
   * The argument order must match the return statement in bind. With twenty-eight TextView
   * parameters of one type, a swapped pair still compiles but stores the wrong views.
   */
  private ActivitySurveyPdfReportBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout lytExportView, @NonNull RecyclerView rvPdfSurveyAnswers,
      @NonNull TextView tvAge, @NonNull TextView tvAgeTitle, @NonNull TextView tvAltitude,
      @NonNull TextView tvAltitudeTitle, @NonNull TextView tvBtps, @NonNull TextView tvCity,
      @NonNull TextView tvCityTitle, @NonNull TextView tvDesc, @NonNull TextView tvDiagnosis,
      @NonNull TextView tvDiagnosisTitle, @NonNull TextView tvEthnicity,
      @NonNull TextView tvEthnicityTitle, @NonNull TextView tvGender,
      @NonNull TextView tvGenderTitle, @NonNull TextView tvHeightWeight,
      @NonNull TextView tvHeightWeightTitle, @NonNull TextView tvId,
      @NonNull TextView tvInterpretation, @NonNull TextView tvInterpretationTitle,
      @NonNull TextView tvName, @NonNull TextView tvPefPredictedReference,
      @NonNull TextView tvPefPredictedReferenceTitle, @NonNull TextView tvPredictedRef,
      @NonNull TextView tvPredictedRefTitle, @NonNull TextView tvSurveyDesc,
      @NonNull TextView tvSurveyResultTitle, @NonNull TextView tvTidalStart,
      @NonNull TextView tvTidalStartTitle) {
    this.rootView = rootView;
    this.lytExportView = lytExportView;
    this.rvPdfSurveyAnswers = rvPdfSurveyAnswers;
    this.tvAge = tvAge;
    this.tvAgeTitle = tvAgeTitle;
    this.tvAltitude = tvAltitude;
    this.tvAltitudeTitle = tvAltitudeTitle;
    this.tvBtps = tvBtps;
    this.tvCity = tvCity;
    this.tvCityTitle = tvCityTitle;
    this.tvDesc = tvDesc;
    this.tvDiagnosis = tvDiagnosis;
    this.tvDiagnosisTitle = tvDiagnosisTitle;
    this.tvEthnicity = tvEthnicity;
    this.tvEthnicityTitle = tvEthnicityTitle;
    this.tvGender = tvGender;
    this.tvGenderTitle = tvGenderTitle;
    this.tvHeightWeight = tvHeightWeight;
    this.tvHeightWeightTitle = tvHeightWeightTitle;
    this.tvId = tvId;
    this.tvInterpretation = tvInterpretation;
    this.tvInterpretationTitle = tvInterpretationTitle;
    this.tvName = tvName;
    this.tvPefPredictedReference = tvPefPredictedReference;
    this.tvPefPredictedReferenceTitle = tvPefPredictedReferenceTitle;
    this.tvPredictedRef = tvPredictedRef;
    this.tvPredictedRefTitle = tvPredictedRefTitle;
    this.tvSurveyDesc = tvSurveyDesc;
    this.tvSurveyResultTitle = tvSurveyResultTitle;
    this.tvTidalStart = tvTidalStart;
    this.tvTidalStartTitle = tvTidalStartTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySurveyPdfReportBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySurveyPdfReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False returns the root itself. When attachToParent is true, parent must be non-null for
    // addView.
    View root = inflater.inflate(R.layout.activity_survey_pdf_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySurveyPdfReportBinding bind(@NonNull View rootView) {
    // On a missing view, the break leaves id holding that view's resource id.
    int id;
    // The block starts without assigning id because lytExportView comes from a cast, not a search.
    // A root that is not a LinearLayout throws ClassCastException here, before any missing-id
    // report.
    missingId: {
      LinearLayout lytExportView = (LinearLayout) rootView;

      // First of the twenty-nine id lookups. If it fails, id still holds this value, so the
      // message names rvPdfSurveyAnswers.
      id = R.id.rvPdfSurveyAnswers;
      RecyclerView rvPdfSurveyAnswers = rootView.findViewById(id);
      if (rvPdfSurveyAnswers == null) {
        break missingId;
      }

      id = R.id.tvAge;
      TextView tvAge = rootView.findViewById(id);
      if (tvAge == null) {
        break missingId;
      }

      id = R.id.tvAgeTitle;
      TextView tvAgeTitle = rootView.findViewById(id);
      if (tvAgeTitle == null) {
        break missingId;
      }

      id = R.id.tvAltitude;
      TextView tvAltitude = rootView.findViewById(id);
      if (tvAltitude == null) {
        break missingId;
      }

      id = R.id.tvAltitudeTitle;
      TextView tvAltitudeTitle = rootView.findViewById(id);
      if (tvAltitudeTitle == null) {
        break missingId;
      }

      // tvBtps has no Title partner, so only one lookup covers it.
      id = R.id.tvBtps;
      TextView tvBtps = rootView.findViewById(id);
      if (tvBtps == null) {
        break missingId;
      }

      id = R.id.tvCity;
      TextView tvCity = rootView.findViewById(id);
      if (tvCity == null) {
        break missingId;
      }

      id = R.id.tvCityTitle;
      TextView tvCityTitle = rootView.findViewById(id);
      if (tvCityTitle == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvDiagnosis;
      TextView tvDiagnosis = rootView.findViewById(id);
      if (tvDiagnosis == null) {
        break missingId;
      }

      id = R.id.tvDiagnosisTitle;
      TextView tvDiagnosisTitle = rootView.findViewById(id);
      if (tvDiagnosisTitle == null) {
        break missingId;
      }

      id = R.id.tvEthnicity;
      TextView tvEthnicity = rootView.findViewById(id);
      if (tvEthnicity == null) {
        break missingId;
      }

      id = R.id.tvEthnicityTitle;
      TextView tvEthnicityTitle = rootView.findViewById(id);
      if (tvEthnicityTitle == null) {
        break missingId;
      }

      id = R.id.tvGender;
      TextView tvGender = rootView.findViewById(id);
      if (tvGender == null) {
        break missingId;
      }

      id = R.id.tvGenderTitle;
      TextView tvGenderTitle = rootView.findViewById(id);
      if (tvGenderTitle == null) {
        break missingId;
      }

      id = R.id.tvHeightWeight;
      TextView tvHeightWeight = rootView.findViewById(id);
      if (tvHeightWeight == null) {
        break missingId;
      }

      id = R.id.tvHeightWeightTitle;
      TextView tvHeightWeightTitle = rootView.findViewById(id);
      if (tvHeightWeightTitle == null) {
        break missingId;
      }

      // tvId and tvName are unpaired value fields, checked in alphabetical position like the rest.
      id = R.id.tvId;
      TextView tvId = rootView.findViewById(id);
      if (tvId == null) {
        break missingId;
      }

      id = R.id.tvInterpretation;
      TextView tvInterpretation = rootView.findViewById(id);
      if (tvInterpretation == null) {
        break missingId;
      }

      id = R.id.tvInterpretationTitle;
      TextView tvInterpretationTitle = rootView.findViewById(id);
      if (tvInterpretationTitle == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvPefPredictedReference;
      TextView tvPefPredictedReference = rootView.findViewById(id);
      if (tvPefPredictedReference == null) {
        break missingId;
      }

      id = R.id.tvPefPredictedReferenceTitle;
      TextView tvPefPredictedReferenceTitle = rootView.findViewById(id);
      if (tvPefPredictedReferenceTitle == null) {
        break missingId;
      }

      id = R.id.tvPredictedRef;
      TextView tvPredictedRef = rootView.findViewById(id);
      if (tvPredictedRef == null) {
        break missingId;
      }

      id = R.id.tvPredictedRefTitle;
      TextView tvPredictedRefTitle = rootView.findViewById(id);
      if (tvPredictedRefTitle == null) {
        break missingId;
      }

      id = R.id.tvSurveyDesc;
      TextView tvSurveyDesc = rootView.findViewById(id);
      if (tvSurveyDesc == null) {
        break missingId;
      }

      id = R.id.tvSurveyResultTitle;
      TextView tvSurveyResultTitle = rootView.findViewById(id);
      if (tvSurveyResultTitle == null) {
        break missingId;
      }

      // Last pair in the sequence. A layout missing only tvTidalStartTitle passes every earlier
      // check and fails here.
      id = R.id.tvTidalStart;
      TextView tvTidalStart = rootView.findViewById(id);
      if (tvTidalStart == null) {
        break missingId;
      }

      id = R.id.tvTidalStartTitle;
      TextView tvTidalStartTitle = rootView.findViewById(id);
      if (tvTidalStartTitle == null) {
        break missingId;
      }

      // Reached only when every lookup succeeds. rootView is cast again for the root field, so
      // both LinearLayout fields hold one object.
      return new ActivitySurveyPdfReportBinding((LinearLayout) rootView, lytExportView,
          rvPdfSurveyAnswers, tvAge, tvAgeTitle, tvAltitude, tvAltitudeTitle, tvBtps, tvCity,
          tvCityTitle, tvDesc, tvDiagnosis, tvDiagnosisTitle, tvEthnicity, tvEthnicityTitle,
          tvGender, tvGenderTitle, tvHeightWeight, tvHeightWeightTitle, tvId, tvInterpretation,
          tvInterpretationTitle, tvName, tvPefPredictedReference, tvPefPredictedReferenceTitle,
          tvPredictedRef, tvPredictedRefTitle, tvSurveyDesc, tvSurveyResultTitle, tvTidalStart,
          tvTidalStartTitle);
    }
    // Converts the id left by the failing step to its package:id/entry name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
