/*
 * Binds the views of the activity_pdf_report layout to typed final fields so callers can reach
 * them without their own lookups. A caller gets an instance from inflate, which inflates the
 * layout and hands the root to bind, or from bind directly with a root inflated elsewhere. bind
 * looks up each view by ID in a fixed order and stops at the first one it cannot find, throwing an
 * exception that names that ID's resource. If every view is found, bind passes them all to the
 * private constructor, and the fields never change after that.
 */
package io.rentenix.spirohome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.github.mikephil.charting.charts.LineChart;

import io.rentenix.spirohome.R;

/**
 * Implements ViewBinding so that generic code can get the inflated root through getRoot. Every
 * public field is final and is set once by the constructor.
 */
public final class ActivityPdfReportBinding implements ViewBinding {
  /**
   * The root of the inflated layout, cast to LinearLayout in bind. It is kept private and exposed
   * only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * One of two MPAndroidChart LineChart fields. bind needs both charVolumeTime and chartFlowVolume
   * to be present in the layout.
   */
  @NonNull
  public final LineChart charVolumeTime;

  /**
   * Found by its own ID under the root, unlike lytExportView, which is assigned the root itself.
   */
  @NonNull
  public final LinearLayout chartDrawPdf;

  @NonNull
  public final LineChart chartFlowVolume;

  /**
   * Both ListView fields are required: a layout that lacks either one makes bind throw before any
   * instance is created.
   */
  @NonNull
  public final ListView lvAdditionalInformation;

  @NonNull
  public final ListView lvParameters;

  /**
   * Not looked up by ID. bind assigns the root view itself, so this field and getRoot return the
   * same object.
   */
  @NonNull
  public final LinearLayout lytExportView;

  /**
   * Every field from here down is a TextView. bind looks each one up by its ID, and the absence of
   * any one of them is fatal.
   */
  @NonNull
  public final TextView tvAdditionalInformation;

  @NonNull
  public final TextView tvAge;

  @NonNull
  public final TextView tvAgeTitle;

  @NonNull
  public final TextView tvAltitude;

  @NonNull
  public final TextView tvAltitudeTitle;

  @NonNull
  public final TextView tvBestChartTrial;

  @NonNull
  public final TextView tvBestChartTrialTitle;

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
  public final TextView tvFev075Grade;

  @NonNull
  public final TextView tvFev075GradeTitle;

  @NonNull
  public final TextView tvFev1Grade;

  @NonNull
  public final TextView tvFev1GradeTitle;

  @NonNull
  public final TextView tvFlowVolumeTitle;

  @NonNull
  public final TextView tvFvcGrade;

  @NonNull
  public final TextView tvGender;

  @NonNull
  public final TextView tvGenderTitle;

  @NonNull
  public final TextView tvGraphsTitle;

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
  public final TextView tvInterpretationValue;

  @NonNull
  public final TextView tvInterpretationValueTitle;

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
  public final TextView tvSessionGradesTitle;

  @NonNull
  public final TextView tvSessionResultTitle;

  @NonNull
  public final TextView tvSubjectNote;

  @NonNull
  public final TextView tvSubjectNoteTitle;

  @NonNull
  public final TextView tvTestDate;

  @NonNull
  public final TextView tvTidalStart;

  @NonNull
  public final TextView tvTidalStartTitle;

  @NonNull
  public final TextView tvTotalTrial;

  @NonNull
  public final TextView tvTrialCount;

  @NonNull
  public final TextView tvVolumeTimeTitle;

  @NonNull
  public final TextView tvXAxisPdf;

  @NonNull
  public final TextView tvXAxisPdf2;

  @NonNull
  public final TextView tvYAxisPdf;

  @NonNull
  public final TextView tvYAxisPdf2;

  /**
   * Private, so bind is the only way to build an instance, and every field it receives has passed
   * that method's null checks.
   */
  private ActivityPdfReportBinding(@NonNull LinearLayout rootView,
      @NonNull LineChart charVolumeTime, @NonNull LinearLayout chartDrawPdf,
      @NonNull LineChart chartFlowVolume, @NonNull ListView lvAdditionalInformation,
      @NonNull ListView lvParameters, @NonNull LinearLayout lytExportView,
      @NonNull TextView tvAdditionalInformation, @NonNull TextView tvAge,
      @NonNull TextView tvAgeTitle, @NonNull TextView tvAltitude, @NonNull TextView tvAltitudeTitle,
      @NonNull TextView tvBestChartTrial, @NonNull TextView tvBestChartTrialTitle,
      @NonNull TextView tvBtps, @NonNull TextView tvCity, @NonNull TextView tvCityTitle,
      @NonNull TextView tvDesc, @NonNull TextView tvDiagnosis, @NonNull TextView tvDiagnosisTitle,
      @NonNull TextView tvEthnicity, @NonNull TextView tvEthnicityTitle,
      @NonNull TextView tvFev075Grade, @NonNull TextView tvFev075GradeTitle,
      @NonNull TextView tvFev1Grade, @NonNull TextView tvFev1GradeTitle,
      @NonNull TextView tvFlowVolumeTitle, @NonNull TextView tvFvcGrade, @NonNull TextView tvGender,
      @NonNull TextView tvGenderTitle, @NonNull TextView tvGraphsTitle,
      @NonNull TextView tvHeightWeight, @NonNull TextView tvHeightWeightTitle,
      @NonNull TextView tvId, @NonNull TextView tvInterpretation,
      @NonNull TextView tvInterpretationTitle, @NonNull TextView tvInterpretationValue,
      @NonNull TextView tvInterpretationValueTitle, @NonNull TextView tvName,
      @NonNull TextView tvPefPredictedReference, @NonNull TextView tvPefPredictedReferenceTitle,
      @NonNull TextView tvPredictedRef, @NonNull TextView tvPredictedRefTitle,
      @NonNull TextView tvSessionGradesTitle, @NonNull TextView tvSessionResultTitle,
      @NonNull TextView tvSubjectNote, @NonNull TextView tvSubjectNoteTitle,
      @NonNull TextView tvTestDate, @NonNull TextView tvTidalStart,
      @NonNull TextView tvTidalStartTitle, @NonNull TextView tvTotalTrial,
      @NonNull TextView tvTrialCount, @NonNull TextView tvVolumeTimeTitle,
      @NonNull TextView tvXAxisPdf, @NonNull TextView tvXAxisPdf2, @NonNull TextView tvYAxisPdf,
      @NonNull TextView tvYAxisPdf2) {
    // Each argument is assigned to its same-named field with no checks here, because bind has
    // already rejected any missing view.
    this.rootView = rootView;
    this.charVolumeTime = charVolumeTime;
    this.chartDrawPdf = chartDrawPdf;
    this.chartFlowVolume = chartFlowVolume;
    this.lvAdditionalInformation = lvAdditionalInformation;
    this.lvParameters = lvParameters;
    this.lytExportView = lytExportView;
    this.tvAdditionalInformation = tvAdditionalInformation;
    this.tvAge = tvAge;
    this.tvAgeTitle = tvAgeTitle;
    this.tvAltitude = tvAltitude;
    this.tvAltitudeTitle = tvAltitudeTitle;
    this.tvBestChartTrial = tvBestChartTrial;
    this.tvBestChartTrialTitle = tvBestChartTrialTitle;
    this.tvBtps = tvBtps;
    this.tvCity = tvCity;
    this.tvCityTitle = tvCityTitle;
    this.tvDesc = tvDesc;
    this.tvDiagnosis = tvDiagnosis;
    this.tvDiagnosisTitle = tvDiagnosisTitle;
    this.tvEthnicity = tvEthnicity;
    this.tvEthnicityTitle = tvEthnicityTitle;
    this.tvFev075Grade = tvFev075Grade;
    this.tvFev075GradeTitle = tvFev075GradeTitle;
    this.tvFev1Grade = tvFev1Grade;
    this.tvFev1GradeTitle = tvFev1GradeTitle;
    this.tvFlowVolumeTitle = tvFlowVolumeTitle;
    this.tvFvcGrade = tvFvcGrade;
    this.tvGender = tvGender;
    this.tvGenderTitle = tvGenderTitle;
    this.tvGraphsTitle = tvGraphsTitle;
    this.tvHeightWeight = tvHeightWeight;
    this.tvHeightWeightTitle = tvHeightWeightTitle;
    this.tvId = tvId;
    this.tvInterpretation = tvInterpretation;
    this.tvInterpretationTitle = tvInterpretationTitle;
    this.tvInterpretationValue = tvInterpretationValue;
    this.tvInterpretationValueTitle = tvInterpretationValueTitle;
    this.tvName = tvName;
    this.tvPefPredictedReference = tvPefPredictedReference;
    this.tvPefPredictedReferenceTitle = tvPefPredictedReferenceTitle;
    this.tvPredictedRef = tvPredictedRef;
    this.tvPredictedRefTitle = tvPredictedRefTitle;
    this.tvSessionGradesTitle = tvSessionGradesTitle;
    this.tvSessionResultTitle = tvSessionResultTitle;
    this.tvSubjectNote = tvSubjectNote;
    this.tvSubjectNoteTitle = tvSubjectNoteTitle;
    this.tvTestDate = tvTestDate;
    this.tvTidalStart = tvTidalStart;
    this.tvTidalStartTitle = tvTidalStartTitle;
    this.tvTotalTrial = tvTotalTrial;
    this.tvTrialCount = tvTrialCount;
    this.tvVolumeTimeTitle = tvVolumeTimeTitle;
    this.tvXAxisPdf = tvXAxisPdf;
    this.tvXAxisPdf2 = tvXAxisPdf2;
    this.tvYAxisPdf = tvYAxisPdf;
    this.tvYAxisPdf2 = tvYAxisPdf2;
  }

  /**
   * Returns the root, which is the same object that lytExportView holds.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * A form with no parent, so the view is never attached. With a null parent, LayoutInflater
   * creates no LayoutParams for the root, so the root's layout_ attributes apply only after a
   * caller adds it to a container.
   */
  @NonNull
  public static ActivityPdfReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPdfReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with false so that the inflater can build layout params suited to the
    // parent while attachment is left to the explicit addView below. As a result, the returned
    // View is always the inflated layout and never the parent.
    View root = inflater.inflate(R.layout.activity_pdf_report, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // If a view is missing, bind throws here, and by then the root may already have been added to
    // parent.
    return bind(root);
  }

  /**
   * Works on any root that contains these IDs, whether inflated here or elsewhere. The root must
   * be a LinearLayout, because it is cast to that type twice below.
   */
  @NonNull
  public static ActivityPdfReportBinding bind(@NonNull View rootView) {
    // Holds the ID currently being looked up. After a break it still holds the ID of the view that
    // was not found, and the message after the block relies on that.
    int id;
    // A labeled block. Each failed lookup breaks out to the throw that follows the block, and a
    // full pass returns from inside it, so the code after the block runs only when a view is
    // missing.
    missingId: {
      // Lookups run in field order. findViewById searches the root and its descendants, so an ID
      // that appears more than once resolves to the first match found.
      id = R.id.charVolumeTime;
      LineChart charVolumeTime = rootView.findViewById(id);
      // A null result means the ID is absent from this hierarchy. The break skips every remaining
      // lookup, so later missing views are never reported.
      if (charVolumeTime == null) {
        break missingId;
      }

      id = R.id.chartDrawPdf;
      LinearLayout chartDrawPdf = rootView.findViewById(id);
      if (chartDrawPdf == null) {
        break missingId;
      }

      id = R.id.chartFlowVolume;
      LineChart chartFlowVolume = rootView.findViewById(id);
      if (chartFlowVolume == null) {
        break missingId;
      }

      id = R.id.lvAdditionalInformation;
      ListView lvAdditionalInformation = rootView.findViewById(id);
      if (lvAdditionalInformation == null) {
        break missingId;
      }

      id = R.id.lvParameters;
      ListView lvParameters = rootView.findViewById(id);
      if (lvParameters == null) {
        break missingId;
      }

      // No lookup and no null check: the root itself serves as lytExportView. If the root is some
      // other view type, the cast throws ClassCastException instead of the missing-ID exception.
      LinearLayout lytExportView = (LinearLayout) rootView;

      id = R.id.tvAdditionalInformation;
      TextView tvAdditionalInformation = rootView.findViewById(id);
      if (tvAdditionalInformation == null) {
        break missingId;
      }

      // Example: if every view before tvAge is found but tvAge is not, the block breaks with id
      // equal to R.id.tvAge, and the exception names that resource. Views after tvAge are not
      // checked.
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

      id = R.id.tvBestChartTrial;
      TextView tvBestChartTrial = rootView.findViewById(id);
      if (tvBestChartTrial == null) {
        break missingId;
      }

      id = R.id.tvBestChartTrialTitle;
      TextView tvBestChartTrialTitle = rootView.findViewById(id);
      if (tvBestChartTrialTitle == null) {
        break missingId;
      }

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

      id = R.id.tvFev075Grade;
      TextView tvFev075Grade = rootView.findViewById(id);
      if (tvFev075Grade == null) {
        break missingId;
      }

      id = R.id.tvFev075GradeTitle;
      TextView tvFev075GradeTitle = rootView.findViewById(id);
      if (tvFev075GradeTitle == null) {
        break missingId;
      }

      id = R.id.tvFev1Grade;
      TextView tvFev1Grade = rootView.findViewById(id);
      if (tvFev1Grade == null) {
        break missingId;
      }

      id = R.id.tvFev1GradeTitle;
      TextView tvFev1GradeTitle = rootView.findViewById(id);
      if (tvFev1GradeTitle == null) {
        break missingId;
      }

      id = R.id.tvFlowVolumeTitle;
      TextView tvFlowVolumeTitle = rootView.findViewById(id);
      if (tvFlowVolumeTitle == null) {
        break missingId;
      }

      id = R.id.tvFvcGrade;
      TextView tvFvcGrade = rootView.findViewById(id);
      if (tvFvcGrade == null) {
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

      id = R.id.tvGraphsTitle;
      TextView tvGraphsTitle = rootView.findViewById(id);
      if (tvGraphsTitle == null) {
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

      id = R.id.tvInterpretationValue;
      TextView tvInterpretationValue = rootView.findViewById(id);
      if (tvInterpretationValue == null) {
        break missingId;
      }

      id = R.id.tvInterpretationValueTitle;
      TextView tvInterpretationValueTitle = rootView.findViewById(id);
      if (tvInterpretationValueTitle == null) {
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

      id = R.id.tvSessionGradesTitle;
      TextView tvSessionGradesTitle = rootView.findViewById(id);
      if (tvSessionGradesTitle == null) {
        break missingId;
      }

      id = R.id.tvSessionResultTitle;
      TextView tvSessionResultTitle = rootView.findViewById(id);
      if (tvSessionResultTitle == null) {
        break missingId;
      }

      id = R.id.tvSubjectNote;
      TextView tvSubjectNote = rootView.findViewById(id);
      if (tvSubjectNote == null) {
        break missingId;
      }

      id = R.id.tvSubjectNoteTitle;
      TextView tvSubjectNoteTitle = rootView.findViewById(id);
      if (tvSubjectNoteTitle == null) {
        break missingId;
      }

      id = R.id.tvTestDate;
      TextView tvTestDate = rootView.findViewById(id);
      if (tvTestDate == null) {
        break missingId;
      }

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

      id = R.id.tvTotalTrial;
      TextView tvTotalTrial = rootView.findViewById(id);
      if (tvTotalTrial == null) {
        break missingId;
      }

      id = R.id.tvTrialCount;
      TextView tvTrialCount = rootView.findViewById(id);
      if (tvTrialCount == null) {
        break missingId;
      }

      id = R.id.tvVolumeTimeTitle;
      TextView tvVolumeTimeTitle = rootView.findViewById(id);
      if (tvVolumeTimeTitle == null) {
        break missingId;
      }

      id = R.id.tvXAxisPdf;
      TextView tvXAxisPdf = rootView.findViewById(id);
      if (tvXAxisPdf == null) {
        break missingId;
      }

      id = R.id.tvXAxisPdf2;
      TextView tvXAxisPdf2 = rootView.findViewById(id);
      if (tvXAxisPdf2 == null) {
        break missingId;
      }

      id = R.id.tvYAxisPdf;
      TextView tvYAxisPdf = rootView.findViewById(id);
      if (tvYAxisPdf == null) {
        break missingId;
      }

      // This is the last lookup. Getting past this check means every required view exists in the
      // hierarchy.
      id = R.id.tvYAxisPdf2;
      TextView tvYAxisPdf2 = rootView.findViewById(id);
      if (tvYAxisPdf2 == null) {
        break missingId;
      }

      // The same root is cast again for the rootView argument, so rootView and lytExportView end
      // up holding one object.
      return new ActivityPdfReportBinding((LinearLayout) rootView, charVolumeTime, chartDrawPdf,
          chartFlowVolume, lvAdditionalInformation, lvParameters, lytExportView,
          tvAdditionalInformation, tvAge, tvAgeTitle, tvAltitude, tvAltitudeTitle,
          tvBestChartTrial, tvBestChartTrialTitle, tvBtps, tvCity, tvCityTitle, tvDesc,
          tvDiagnosis, tvDiagnosisTitle, tvEthnicity, tvEthnicityTitle, tvFev075Grade,
          tvFev075GradeTitle, tvFev1Grade, tvFev1GradeTitle, tvFlowVolumeTitle, tvFvcGrade,
          tvGender, tvGenderTitle, tvGraphsTitle, tvHeightWeight, tvHeightWeightTitle, tvId,
          tvInterpretation, tvInterpretationTitle, tvInterpretationValue,
          tvInterpretationValueTitle, tvName, tvPefPredictedReference,
          tvPefPredictedReferenceTitle, tvPredictedRef, tvPredictedRefTitle, tvSessionGradesTitle,
          tvSessionResultTitle, tvSubjectNote, tvSubjectNoteTitle, tvTestDate, tvTidalStart,
          tvTidalStartTitle, tvTotalTrial, tvTrialCount, tvVolumeTimeTitle, tvXAxisPdf,
          tvXAxisPdf2, tvYAxisPdf, tvYAxisPdf2);
    }
    // getResourceName turns the numeric ID into its package:type/entry name so that the message is
    // readable. It throws Resources.NotFoundException if the root's resources do not know the ID.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException, so callers see the same exception type as a null
    // dereference. The message carries only the first missing ID in lookup order.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
