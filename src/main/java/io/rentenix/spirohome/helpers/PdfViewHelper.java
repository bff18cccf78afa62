/*
 * Fills an inflated PDF report layout with one spirometry session. setPatientInformation writes
 * the patient header, setCharts draws the flow-volume and volume-time curves of one measurement,
 * setParameters builds the result, grade and per-trial tables, and setFooter writes the device
 * line. The methods are static, share no state and can be called in any order. Each one looks up
 * its own views by id in the view passed in, so a layout that lacks an id returns a null view, and
 * the following setText call throws.
 */
package io.rentenix.spirohome.helpers;

import android.content.Context;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.LineData;

import io.rentenix.spirohome.R;
import io.rentenix.spirohome.analytics.Logger;
import io.rentenix.spirohome.application.ApplicationClass;
import io.rentenix.spirohome.data.pref.SharedPref;
import io.rentenix.spirohome.models.base.patient.Patient;
import io.rentenix.spirohome.models.base.session.ManoeuvreQuality;
import io.rentenix.spirohome.models.base.session.Measurement;
import io.rentenix.spirohome.models.base.session.MeasurementLocation;
import io.rentenix.spirohome.models.base.session.MeasurementParameters;
import io.rentenix.spirohome.models.base.session.PatientInformation;
import io.rentenix.spirohome.models.base.session.Prediction;
import io.rentenix.spirohome.models.base.session.Session;
import io.rentenix.spirohome.models.base.session.TestQualities;
import io.rentenix.spirohome.models.viewModels.PdfParametersViewModel;
import io.rentenix.spirohome.ui.adapters.PdfParametersAdapter;

import java.util.ArrayList;
import java.util.List;

public class PdfViewHelper {

    /**
     * Writes the fixed section titles first, then the patient values. Name, gender, ethnicity and
     * diagnosis come from the Patient object. Height, weight and age come from the session's own
     * PatientInformation.
     */
    public static void setPatientInformation(final View view,final Session session, Patient patient) {

        // Strings here come from the application context rather than from view.getContext(). Only
        // this method does that; setCharts and the footer use the view's context, and
        // setParameters uses the context it is given.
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

        // Height, weight and age are read from this snapshot held on the session. The age shown
        // here is printed with one decimal, so 34.25 becomes "34.3".
        PatientInformation info = session.getPatientInformation();

        // BMI is weight divided by the square of height in metres, always computed in metric and
        // rounded by %.0f. For example, 70 kg and 175 cm give 70 / 1.75² ≈ 22.86, shown as "23".
        // The division is in floating point, so a zero height yields an Infinity or NaN text
        // instead of an exception.
        String bmi = String.format("%.0f", info.getWeight() / Math.pow(info.getHeight() / 100.0F, 2));
        String weightUnit, heightUnit;

        // The unit preference changes only how height and weight are printed: converted values
        // plus a localized unit label, joined by one space. The BMI above is unaffected.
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

        // These texts are passed through "%s", so a null value prints as "null" rather than
        // throwing.
        String ethnicity = patient.getEthnicityText();
        String gender = patient.getGenderText();

        ((TextView) view.findViewById(R.id.tvEthnicity)).setText(String.format("%s", ethnicity));
        ((TextView) view.findViewById(R.id.tvGender)).setText(String.format("%s", gender));
        ((TextView) view.findViewById(R.id.tvDiagnosis)).setText(patient.getDiagnosisText());

        ((TextView) view.findViewById(R.id.tvPredictedRef)).setText(session.getPredictionModel());
        // The try covers only the choice of the PEF reference label. Any exception is logged and
        // leaves that view as the layout had it, and the rest of the header is still filled.
        try {
            // The threshold uses the Patient's age, not the session snapshot age printed above.
            // For example, age 16 gives the first label and age 17 gives the second.
            if (patient.getAge() < 17) {
                ((TextView) view.findViewById(R.id.tvPefPredictedReference)).setText("Zapletal");
            } else {
                ((TextView) view.findViewById(R.id.tvPefPredictedReference)).setText("ERS 1993/1983");
            }
        } catch (Exception ex) {
            Logger.logCatchError(ex);
        }
        ((TextView) view.findViewById(R.id.tvInterpretation)).setText(session.getPreTest().getInterpretation());

        // The BTPS value is printed in its plain string form with no rounding or unit.
        String btps = String.valueOf(session.getPreTest().getExhalationBtps());
        ((TextView) view.findViewById(R.id.tvBtps)).setText(String.format("%s", btps));

        // Altitude and city are written only when the session has a location. Without one, both
        // views keep their layout text.
        MeasurementLocation measurementLocation = session.getLocation();

        if (measurementLocation != null) {
            Double altitude = Double.NaN;
            if (measurementLocation != null) {
                altitude = measurementLocation.getMeasurementAltitude();
            }
            // NaN stands for "no altitude" and leaves the altitude view untouched. A number is
            // printed as whole metres, so 123.6 becomes "124 m". A null address prints as "-".
            if (!altitude.isNaN()) {
                ((TextView) view.findViewById(R.id.tvAltitude)).setText(String.format("%.0f m", altitude));
            }
            ((TextView) view.findViewById(R.id.tvCity)).setText(measurementLocation.getMeasurementAddress() == null ? "-" : measurementLocation.getMeasurementAddress());
        }
    }

    /**
     * The trial label joins the localized trial title with getBestMeasurementIndex exactly as
     * returned. The axis captions are reused: the volume caption is the X axis of the first chart
     * and the Y axis of the second.
     */
    public static void setCharts(final View view, Measurement bestMeasurement) {
        ((TextView) view.findViewById(R.id.tvGraphsTitle)).setText(R.string.pdf_export_graphs_title);
        ((TextView) view.findViewById(R.id.tvFlowVolumeTitle)).setText(R.string.pdf_export_flow_volume_title);
        ((TextView) view.findViewById(R.id.tvVolumeTimeTitle)).setText(R.string.pdf_export_volume_time_title);
        ((TextView) view.findViewById(R.id.tvBestChartTrialTitle)).setText(R.string.pdf_export_best_graph_title);
        ((TextView) view.findViewById(R.id.tvBestChartTrial)).setText(String.format("%s %s", view.getContext().getString(R.string.pdf_export_trial_title), bestMeasurement.getBestMeasurementIndex()));

        ((TextView) view.findViewById(R.id.tvYAxisPdf)).setText(R.string.session_result_graph_flow_axis_text);
        ((TextView) view.findViewById(R.id.tvXAxisPdf)).setText(R.string.session_result_graph_volume_axis_text);
        ((TextView) view.findViewById(R.id.tvYAxisPdf2)).setText(R.string.session_result_graph_volume_axis_text);
        ((TextView) view.findViewById(R.id.tvXAxisPdf2)).setText(R.string.session_result_graph_time_axis_text);

        // Both ids must refer to LineChart views, or these casts throw ClassCastException.
        LineChart chartFlowVolume = (LineChart) view.findViewById(R.id.chartFlowVolume);
        LineChart chartVolumeTime = (LineChart) view.findViewById(R.id.charVolumeTime);

        // Both chart data sets are built from the same measurement with a null argument. The same
        // LineData objects are then attached to the charts and passed to GraphHelper for axis
        // setup.
        LineData flowVolumeData = bestMeasurement.getFlowVolumeChartData(null);
        LineData volumeTimeData = bestMeasurement.getVolumeTimeChartData(null);

        chartFlowVolume.setData(flowVolumeData);
        chartVolumeTime.setData(volumeTimeData);

        GraphHelper.setFlowVolumeAxis(chartFlowVolume, flowVolumeData);
        GraphHelper.setVolumeTimeAxis(chartVolumeTime, volumeTimeData);
    }

    /**
     * Builds the results section. The best measurement and the prediction give the summary columns
     * of each row, and every measurement of the pre-test adds one trial value to each row.
     */
    public static void setParameters(final View view, final Session session, final Context context) {

        // The pre-test, its best measurement, the prediction and the test qualities are all
        // dereferenced below without null checks.
        MeasurementParameters best = session.getPreTest().getBestMeasurement().getParameters();
        Prediction prediction = session.getPrediction();
        List<Measurement> allMeasurements = session.getPreTest().getMeasurements();
        TestQualities testQuality = session.getPreTest().getTestQualities();

        ((TextView) view.findViewById(R.id.tvSessionResultTitle)).setText(R.string.pdf_export_session_result_title);
        ((TextView) view.findViewById(R.id.tvSessionGradesTitle)).setText(R.string.pdf_export_session_grades_title);
        ((TextView) view.findViewById(R.id.tvSubjectNoteTitle)).setText(R.string.pdf_export_subject_note_title);
        ((TextView) view.findViewById(R.id.tvInterpretationValueTitle)).setText(R.string.pdf_export_interpretation_title);
        ((TextView) view.findViewById(R.id.tvTotalTrial)).setText(R.string.pdf_export_total_trial_title);
        ((TextView) view.findViewById(R.id.tvTrialCount)).setText(String.valueOf(allMeasurements.size()));
        ((TextView) view.findViewById(R.id.tvTestDate)).setText(DateHelpers.convert(DateHelpers.TEST_TIME_FORMAT,
                DateHelpers.PDF_TEST_TIME_FORMAT, session.getPreTest().getTestDate()));

        // A null or empty note is replaced by the localized placeholder. A note of only spaces is
        // kept as it is.
        String comment = session.getPreTest().getComment();

        if (comment == null || comment.isEmpty()) {
            comment = context.getString(R.string.pdf_export_subject_note_empty);
        }

        ((TextView) view.findViewById(R.id.tvSubjectNote)).setText(comment);

        ListView listView = (ListView) view.findViewById(R.id.lvParameters);
        ListView listViewAdditionalInformation = (ListView) view.findViewById(R.id.lvAdditionalInformation);

        // The interpretation is recomputed from the grades and the best parameters. It is shown
        // next to the pre-test's stored interpretation that setPatientInformation prints in the
        // header.
        String interpretation = MeasurementHelper.calculateInterpretation(testQuality, best, context);

        ((TextView) view.findViewById(R.id.tvInterpretationValue)).setText(interpretation);
        // Both grade views are filled before visibility picks which one is seen. The FVC grade is
        // always shown.
        TextView fev1 = (TextView) view.findViewById(R.id.tvFev1Grade);
        TextView fev075 = (TextView) view.findViewById(R.id.tvFev075Grade);
        ((TextView) view.findViewById(R.id.tvFvcGrade)).setText(testQuality.getFvc());
        fev1.setText(testQuality.getFev1());
        fev075.setText(testQuality.getFev075());

        // Only one of the FEV1 and FEV0.75 grades shows. When FEV0.75 is on, the FEV1 grade and
        // its title are hidden. Otherwise the FEV0.75 grade and its title are hidden. The title of
        // the row that stays keeps its layout visibility.
        if (session.isShownFev075()) {
            fev075.setVisibility(View.VISIBLE);
            view.findViewById(R.id.tvFev1GradeTitle).setVisibility(View.GONE);
            fev1.setVisibility(View.GONE);
        } else {
            fev075.setVisibility(View.GONE);
            view.findViewById(R.id.tvFev075GradeTitle).setVisibility(View.GONE);
            fev1.setVisibility(View.VISIBLE);
        }

        // When isAts2019 is true, the four main rows also carry a z-score and a lower limit of
        // normal from the prediction. Otherwise they hold only best, predicted and percent.
        // FEV1/FVC gets the "%.0f" format in place of a percent value, so its ratio prints without
        // decimals.
        PdfParametersViewModel fvc, fev1_0, fev1_0_fvc, fef2575;
        if (session.isAts2019()) {
            fvc = new PdfParametersViewModel(context.getString(R.string.session_result_parameters_fvc_title), best.getFvc(), prediction.getFvc(), best.getFvcPercent(), best.getFvcZscore(), prediction.getFvcLln());
            fev1_0 = new PdfParametersViewModel(context.getString(R.string.session_result_parameters_fev1_title), best.getFev1(), prediction.getFev1(), best.getFev1Percent(), best.getFev1Zscore(), prediction.getFev1Lln());
            fev1_0_fvc = new PdfParametersViewModel(context.getString(R.string.session_result_parameters_fev1_fvc_title), best.getFev1_Fvc(), prediction.getFev1_Fvc(), "%.0f", best.getFev1FvcZscore(), prediction.getFev1_fvcLln());
            fef2575 = new PdfParametersViewModel(context.getString(R.string.session_result_parameters_fef2575_title), best.getFef2575(), prediction.getFef2575(), best.getFef2575Percent(), best.getFef2575Zscore(), prediction.getFef2575Lln());
        } else {
            fvc = new PdfParametersViewModel(context.getString(R.string.session_result_parameters_fvc_title), best.getFvc(), prediction.getFvc(), best.getFvcPercent());
            fev1_0 = new PdfParametersViewModel(context.getString(R.string.session_result_parameters_fev1_title), best.getFev1(), prediction.getFev1(), best.getFev1Percent());
            fev1_0_fvc = new PdfParametersViewModel(context.getString(R.string.session_result_parameters_fev1_fvc_title), best.getFev1_Fvc(), prediction.getFev1_Fvc(), "%.0f");
            fef2575 = new PdfParametersViewModel(context.getString(R.string.session_result_parameters_fef2575_title), best.getFef2575(), prediction.getFef2575(), best.getFef2575Percent());
        }

        // PEF has the same four-value form in both modes. The next five rows hold only a title and
        // the best value. The last four hold only a title, and their numbers come solely from
        // setTrial.
        PdfParametersViewModel pef = new PdfParametersViewModel(context.getString(R.string.session_result_parameters_pef_title), best.getPef(), prediction.getPef(), best.getPefPercent());
        PdfParametersViewModel fevet = new PdfParametersViewModel(context.getString(R.string.session_result_parameters_fet_title), best.getFet());
        PdfParametersViewModel fev075Row = new PdfParametersViewModel(context.getString(R.string.session_result_parameters_fev075_title), best.getFev075());
        PdfParametersViewModel fev075_fvc = new PdfParametersViewModel(context.getString(R.string.session_result_parameters_fev075_fvc_title), best.getFev075_Fvc());

        PdfParametersViewModel fev1_0_fev6 = new PdfParametersViewModel(context.getString(R.string.session_result_parameters_fev1_fev6_title), best.getFev1_Fev6());
        PdfParametersViewModel fev6 = new PdfParametersViewModel(context.getString(R.string.session_result_parameters_fev6_title), best.getFev6());
        PdfParametersViewModel back_extrapolated_volume = new PdfParametersViewModel(context.getString(R.string.session_result_parameters_back_extrap_vol_title));
        PdfParametersViewModel pef_rise_time = new PdfParametersViewModel(context.getString(R.string.session_result_parameters_pef_rise_time_title));
        PdfParametersViewModel hesitation_duration = new PdfParametersViewModel(context.getString(R.string.session_result_parameters_hesitation_time_title));
        PdfParametersViewModel max_plateau_reached = new PdfParametersViewModel(context.getString(R.string.session_result_parameters_plateau_reached_title));

        // Only these two rows get units. Their trial values are multiplied by 1000 below so the
        // numbers fit mL and ms. For example, a back-extrapolated volume of 0.085 becomes "85" and
        // a rise time of 0.042 becomes "42".
        back_extrapolated_volume.setUnit("mL");
        pef_rise_time.setUnit("ms");

        // One pass in list order adds each measurement's value to every row, so trial columns
        // follow measurement order. Rows collect trials even when they are later left out of both
        // lists. With no measurements, every row stays without trial values.
        for (int i = 0; i < allMeasurements.size(); i++) {
            Measurement current = allMeasurements.get(i);
            MeasurementParameters parameters = current.getParameters();
            ManoeuvreQuality quality = current.getMeasuredManoeuvreQuality();

            fvc.setTrial(parameters.getFvc());
            fev1_0.setTrial(parameters.getFev1());
            fev1_0_fvc.setTrial(parameters.getFev1_Fvc(), "%.0f");
            fef2575.setTrial(parameters.getFef2575());
            pef.setTrial(parameters.getPef());
            fevet.setTrial(parameters.getFet());
            fev075Row.setTrial(parameters.getFev075());
            fev075_fvc.setTrial((parameters.getFev075_Fvc()));

            fev1_0_fev6.setTrial(parameters.getFev1_Fev6());
            fev6.setTrial(parameters.getFev6());
            back_extrapolated_volume.setTrial(parameters.getBev() * 1000, "%.0f");
            pef_rise_time.setTrial(parameters.getPefRiseTime() * 1000, "%.0f");
            hesitation_duration.setTrial(parameters.getHesitationTime());
            // The plateau row receives the boolean from the manoeuvre quality instead of a number.
            max_plateau_reached.setTrial(quality.hasNoPlateau());
        }

        // The first entry is built from the trial count alone. The rows then follow in a fixed
        // order, and FET, FEV0.75 and FEV0.75/FVC appear only when isAts2019 is true.
        List<PdfParametersViewModel> parameters = new ArrayList<>();
        parameters.add(new PdfParametersViewModel(allMeasurements.size()));
        parameters.add(fvc);
        parameters.add(fev1_0);
        parameters.add(fev1_0_fvc);
        parameters.add(fef2575);
        parameters.add(pef);

        if (session.isAts2019()) {
            parameters.add(fevet);
            parameters.add(fev075Row);
            parameters.add(fev075_fvc);
        }

        parameters.add(fev1_0_fev6);
        parameters.add(fev6);

        listView.setAdapter(new PdfParametersAdapter(context, parameters));

        // When isAts2019 is true, this list holds four rows: back-extrapolated volume, PEF rise
        // time, hesitation time and plateau. Otherwise it holds only the plateau row.
        List<PdfParametersViewModel> additional = new ArrayList<>();
        if (session.isAts2019()) {
            additional.add(back_extrapolated_volume);
            additional.add(pef_rise_time);
            additional.add(hesitation_duration);
        }
        additional.add(max_plateau_reached);

        listViewAdditionalInformation.setAdapter(new PdfParametersAdapter(context, additional));
    }

    /**
     * Set footer description
     */
    public static void setFooter(View view, String deviceId) {
        ((TextView) view.findViewById(R.id.tvDesc)).setText(String.format("Example Labs | Spirohome® Personal App [%s] | Spirohome® Personal Device SN: %s", "v3.16.13", deviceId));
    }
}
