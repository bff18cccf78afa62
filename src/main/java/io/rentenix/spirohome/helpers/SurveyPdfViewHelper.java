/*
 * Fills an inflated PDF layout for a survey report. setPatientInformation writes the same patient
 * header as the spirometry report, setAnswers binds the survey answers to a vertical RecyclerView,
 * and setFooter writes the device line and the answer date. The methods are static and share no
 * state. Each one finds its views by id in the view passed in, so every id used must exist in the
 * layout.
 */
package io.rentenix.spirohome.helpers;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import io.rentenix.spirohome.R;
import io.rentenix.spirohome.analytics.Logger;
import io.rentenix.spirohome.application.ApplicationClass;
import io.rentenix.spirohome.data.pref.SharedPref;
import io.rentenix.spirohome.models.base.patient.Patient;
import io.rentenix.spirohome.models.base.session.MeasurementLocation;
import io.rentenix.spirohome.models.base.session.PatientInformation;
import io.rentenix.spirohome.models.base.session.Session;
import io.rentenix.spirohome.models.serviceModels.survey.SurveyRequest;
import io.rentenix.spirohome.ui.adapters.SurveyPdfAdapter;

public class SurveyPdfViewHelper {

    /**
     * Height, weight and age come from the session's PatientInformation, and the remaining fields
     * come from Patient. Strings are resolved through the application context, not the view's
     * context.
     */
    public static void setPatientInformation(final View view, final Session session, Patient patient) {
        Context context = ApplicationClass.getContext();

        ((TextView) view.findViewById(R.id.tvHeightWeightTitle)).setText(R.string.pdf_export_height_weight_title);
        ((TextView) view.findViewById(R.id.tvAgeTitle)).setText(R.string.pdf_export_age_title);
        ((TextView) view.findViewById(R.id.tvGenderTitle)).setText(R.string.pdf_export_gender_title);
        ((TextView) view.findViewById(R.id.tvEthnicityTitle)).setText(R.string.pdf_export_ethnicity_title);
        ((TextView) view.findViewById(R.id.tvDiagnosisTitle)).setText(R.string.pdf_export_diagnosis_title);
        ((TextView) view.findViewById(R.id.tvCityTitle)).setText(R.string.pdf_export_city_title);
        ((TextView) view.findViewById(R.id.tvInterpretationTitle)).setText(R.string.pdf_export_interpretation_title);
        ((TextView) view.findViewById(R.id.tvPredictedRefTitle)).setText(R.string.pdf_export_predicted_ref_title);
        ((TextView) view.findViewById(R.id.tvPefPredictedReferenceTitle)).setText(R.string.pdf_export_pef_predicted_ref_title);
        ((TextView) view.findViewById(R.id.tvTidalStartTitle)).setText(R.string.pdf_export_tidal_start_title);
        ((TextView) view.findViewById(R.id.tvAltitudeTitle)).setText(R.string.pdf_export_altitude_title);

        ((TextView) view.findViewById(R.id.tvName)).setText(String.format("%s %s", patient.getName(), patient.getSurname()));
        ((TextView) view.findViewById(R.id.tvId)).setText(session.getPatientId());
        ((TextView) view.findViewById(R.id.tvTidalStart)).setText(context.getString(session.isTidal() ? R.string.on : R.string.off).toUpperCase());

        PatientInformation info = session.getPatientInformation();

        // BMI is metric weight over the square of height in metres, rounded to a whole number. For
        // example, 80 kg and 180 cm give 80 / 3.24 ≈ 24.7, shown as "25".
        String bmi = String.format("%.0f", info.getWeight() / Math.pow(info.getHeight() / 100.0F, 2));
        String weightUnit, heightUnit;

        // The unit preference changes only the printed height and weight, not the BMI computed
        // above.
        if (SharedPref.getSharedInstance().isUSSelected()) {
            weightUnit = Convert.kgToLb(info.getWeight()) + " " + context.getString(R.string.setup_account_weight_unit_lbs);
            heightUnit = Convert.cmToIn(info.getHeight()) + " " + context.getString(R.string.setup_account_height_unit_inc);
        } else {
            weightUnit = info.getWeight() + " " + context.getString(R.string.setup_account_weight_unit_kg);
            heightUnit = info.getHeight()+ " " + context.getString(R.string.setup_account_height_unit_cm);
        }

        ((TextView) view.findViewById(R.id.tvHeightWeight)).setText(String.format("%s | %s | %s",
                heightUnit, weightUnit, bmi));
        ((TextView) view.findViewById(R.id.tvAge)).setText(String.format("%.1f", info.getAge()));

        String ethnicity = patient.getEthnicityText();
        String gender = patient.getGenderText();

        ((TextView) view.findViewById(R.id.tvEthnicity)).setText(String.format("%s", ethnicity));
        ((TextView) view.findViewById(R.id.tvGender)).setText(String.format("%s", gender));
        ((TextView) view.findViewById(R.id.tvDiagnosis)).setText(patient.getDiagnosisText());

        ((TextView) view.findViewById(R.id.tvPredictedRef)).setText(session.getPredictionModel());
        // A failure while choosing the PEF reference label is logged and skipped, and that view
        // keeps its layout text. Under 17 selects the first label, and 17 or older the second.
        try {
            if (patient.getAge() < 17) {
                ((TextView) view.findViewById(R.id.tvPefPredictedReference)).setText("Zapletal");
            } else {
                ((TextView) view.findViewById(R.id.tvPefPredictedReference)).setText("ERS 1993/1983");
            }
        } catch (Exception ex) {
            Logger.logCatchError(ex);
        }
        ((TextView) view.findViewById(R.id.tvInterpretation)).setText(session.getPreTest().getInterpretation());

        String btps = String.valueOf(session.getPreTest().getExhalationBtps());
        ((TextView) view.findViewById(R.id.tvBtps)).setText(String.format("%s", btps));

        MeasurementLocation measurementLocation = session.getLocation();

        // Without a location, the altitude and city views keep their layout text. A NaN altitude
        // is skipped, and a null address prints as "-".
        if (measurementLocation != null) {
            Double altitude = Double.NaN;
            if (measurementLocation != null) {
                altitude = measurementLocation.getMeasurementAltitude();
            }
            if (!altitude.isNaN()) {
                ((TextView) view.findViewById(R.id.tvAltitude)).setText(String.format("%.0f m", altitude));
            }
            ((TextView) view.findViewById(R.id.tvCity)).setText(measurementLocation.getMeasurementAddress() == null ? "-" : measurementLocation.getMeasurementAddress());
        }
    }

    /**
     * A LinearLayoutManager lays the answers out as a vertical list. The adapter is given the
     * survey request directly and builds its rows from it.
     */
    public static void setAnswers(final View view, SurveyRequest surveyRequest, Context context) {
        RecyclerView rvAnswers = view.findViewById(R.id.rvPdfSurveyAnswers);
        rvAnswers.setLayoutManager(new LinearLayoutManager(context));
        rvAnswers.setItemAnimator(new DefaultItemAnimator());
        rvAnswers.setAdapter(new SurveyPdfAdapter(surveyRequest));
    }

    /**
     * Set footer description and survey answer date
     */
    public static void setFooter(View view, String deviceId, String date) {
        // Both views must exist in the layout, or the setText calls below throw.
        TextView tvDesc = view.findViewById(R.id.tvDesc);
        TextView tvSurveyDesc = view.findViewById(R.id.tvSurveyDesc);

        tvDesc.setText(String.format("Example Labs | Spirohome® Personal App [%s] | Spirohome® Personal Device SN: %s", "v3.16.13", deviceId));
        // The localized template receives the date string as its only format argument, with no
        // parsing or reformatting.
        tvSurveyDesc.setText(String.format(view.getContext().getString(R.string.pdf_export_survey_answer_date_text), date));
    }
}
