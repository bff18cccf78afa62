/*
 * Fills the session-result screens from model objects. Each public static method takes an already
 * inflated View, looks up child views by resource id, and writes localized strings or formatted
 * numbers into them while showing or hiding rows. The class keeps no state except one shared click
 * listener. setTestPerformance attaches that listener to each visible error row, so a tap opens
 * the matching video through VideoPlayerActivity. One-letter quality grades go through
 * setTestQualityView, which picks an icon and two strings, and yes/no flags go through
 * setAcceptableOrUsableContent, which also colours them.
 */
package io.rentenix.spirohome.helpers;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import io.rentenix.spirohome.R;
import io.rentenix.spirohome.application.ApplicationClass;
import io.rentenix.spirohome.models.base.session.ManoeuvreQuality;
import io.rentenix.spirohome.models.base.session.Measurement;
import io.rentenix.spirohome.models.base.session.MeasurementLocation;
import io.rentenix.spirohome.models.base.session.MeasurementParameters;
import io.rentenix.spirohome.models.base.session.Prediction;
import io.rentenix.spirohome.models.base.session.Session;
import io.rentenix.spirohome.models.base.session.Test;
import io.rentenix.spirohome.models.base.session.TestQualities;
import io.rentenix.spirohome.ui.activities.VideoPlayerActivity;

import java.util.Date;

/**
 * This class is a static helper class to set the test result views
 */
public class TestResultViewHelper {

    //////////////////////////////////////////////////////////////////////////////////////////////
    // Session Grade button view
    //////////////////////////////////////////////////////////////////////////////////////////////

    public static void setSessionGrade(View v, TestQualities testQualities, boolean isPreTest, boolean fullTest) {
        // Every lookup here assumes v holds the session-grade layout. findViewById returns null
        // for an id that is not in the hierarchy, and the setText calls below would then throw
        // NullPointerException.
        TextView title                  = v.findViewById(R.id.tvSessionGradeTitle);
        TextView message                = v.findViewById(R.id.tvSessionGradeMessage);
        int title_ID;
        int message_ID;

        // The title and message always come from the same two string resources, whatever the
        // grades or flags are; only the quality rows below depend on the arguments.
        title_ID        = R.string.session_result_grade_title;
        message_ID      = R.string.session_result_grade_message;

        title.setText(title_ID);
        message.setText(message_ID);

        // Pre-test: all three quality rows (FEV1, FVC, FEV0.75) are filled first. fullTest then
        // only decides which of the FEV1 and FEV0.75 rows is visible, so the hidden row still
        // holds its grade.
        if (isPreTest) {
            // Each grade getter used here must return non-null, because setTestQualityView
            // switches on the String and a switch on null throws NullPointerException.
            setTestQualityView(v, R.id.ivFev1Quality, R.id.tvFev1QualityTitle, R.id.tvFev1QualityDesc1, testQualities.getFev1(), "FEV1");
            setTestQualityView(v, R.id.ivFvcQuality, R.id.tvFvcQualityTitle, R.id.tvFvcQualityDesc1, testQualities.getFvc(), "FVC");
            setTestQualityView(v, R.id.ivFev075Quality, R.id.tvFev075QualityTitle, R.id.tvFev075QualityDesc1, testQualities.getFev075(), "FEF0.75");

            // Full test shows the FEV0.75 label and row and hides the FEV1 ones; otherwise it is
            // the reverse. Either way exactly one of the two extra rows is visible next to FVC.
            if (fullTest) {
                v.findViewById(R.id.tvFev1).setVisibility(View.GONE);
                v.findViewById(R.id.lytFev1).setVisibility(View.GONE);
                v.findViewById(R.id.tvFev075).setVisibility(View.VISIBLE);
                v.findViewById(R.id.lytFev075).setVisibility(View.VISIBLE);
            } else {
                v.findViewById(R.id.tvFev1).setVisibility(View.VISIBLE);
                v.findViewById(R.id.lytFev1).setVisibility(View.VISIBLE);
                v.findViewById(R.id.tvFev075).setVisibility(View.GONE);
                v.findViewById(R.id.lytFev075).setVisibility(View.GONE);
            }
        } else {
            // Not a pre-test: only the FVC grade is written and both extra rows are hidden.
            // getFev1 and getFev075 are never read on this path, so their values do not matter
            // here.
            setTestQualityView(v, R.id.ivFvcQuality, R.id.tvFvcQualityTitle, R.id.tvFvcQualityDesc1, testQualities.getFvc(), "FVC");
            v.findViewById(R.id.tvFev1).setVisibility(View.GONE);
            v.findViewById(R.id.lytFev1).setVisibility(View.GONE);
            v.findViewById(R.id.tvFev075).setVisibility(View.GONE);
            v.findViewById(R.id.lytFev075).setVisibility(View.GONE);

            // The FVC label is emptied rather than set to GONE, unlike the FEV1 and FEV0.75 labels
            // above, so the view itself stays in the layout.
            TextView tv = (TextView) v.findViewById(R.id.tvFvc);
            tv.setText("");
        }
    }

    /**
     * Maps a one-letter grade to an icon resource plus a title and message string, and writes them
     * into the three views given by id. A to F and U each have their own resources. Any other
     * value, including a lower-case letter, matches no case and leaves all three views as they
     * were, so content from an earlier bind stays on screen. For example, "C" sets quality_c and
     * the quality C title and message.
     */
    private static void setTestQualityView(View v, int iv_ID, int tv_title_ID, int tv_message_ID, String testQuality, String parameterName) {
        ImageView image     = v.findViewById(iv_ID);
        TextView title      = v.findViewById(tv_title_ID);
        TextView message    = v.findViewById(tv_message_ID);

        int title_ID;
        int message_ID;
        int image_ID;

        // A String switch compares with equals, so matching is case-sensitive. A null grade throws
        // NullPointerException before any case is tried.
        switch (testQuality) {
            case "A":
                // Every case follows the same pattern: choose three resource ids, then set the
                // image, title and message. A new grade needs a full case of its own.
                image_ID    = R.drawable.quality_a;
                title_ID    = R.string.session_result_quality_a_title;
                message_ID  = R.string.session_result_quality_a_message;

                image.setImageResource(image_ID);
                title.setText(title_ID);
                message.setText(message_ID);

                break;
            case "B":
                image_ID    = R.drawable.quality_b;
                title_ID    = R.string.session_result_quality_b_title;
                message_ID  = R.string.session_result_quality_b_message;

                image.setImageResource(image_ID);
                title.setText(title_ID);
                message.setText(message_ID);

                break;
            case "C":
                image_ID    = R.drawable.quality_c;
                title_ID    = R.string.session_result_quality_c_title;
                message_ID  = R.string.session_result_quality_c_message;

                image.setImageResource(image_ID);
                title.setText(title_ID);
                message.setText(message_ID);

                break;
            case "D":
                image_ID    = R.drawable.quality_d;
                title_ID    = R.string.session_result_quality_d_title;
                message_ID  = R.string.session_result_quality_d_message;

                image.setImageResource(image_ID);
                title.setText(title_ID);
                message.setText(message_ID);

                break;
            case "E":
                image_ID    = R.drawable.quality_e;
                title_ID    = R.string.session_result_quality_e_title;
                message_ID  = R.string.session_result_quality_e_message;

                image.setImageResource(image_ID);
                title.setText(title_ID);
                message.setText(message_ID);

                break;
            case "F":
                image_ID    = R.drawable.quality_f;
                title_ID    = R.string.session_result_quality_f_title;
                message_ID  = R.string.session_result_quality_f_message;

                image.setImageResource(image_ID);
                title.setText(title_ID);
                message.setText(message_ID);

                break;
            // U has its own icon and texts, separate from the A to F letters.
            case "U":
                image_ID    = R.drawable.quality_u;
                title_ID    = R.string.session_result_quality_u_title;
                message_ID  = R.string.session_result_quality_u_message;

                image.setImageResource(image_ID);
                title.setText(title_ID);
                message.setText(message_ID);

                break;
        }
    }

    //////////////////////////////////////////////////////////////////////////////////////////////
    // Time card button view
    //////////////////////////////////////////////////////////////////////////////////////////////

    /**
     * Set different fields with correct text strings
     * @param v - contains layout
     * @param test - contains information about test, like date(day, month etc)
     * @param measurementLocation - location of test
     */
    public static void setTimeAndPlace(View v, Test test, MeasurementLocation measurementLocation) {
        // The stored test date is parsed once into a Date using DateHelpers.TEST_TIME_FORMAT, and
        // that one Date is formatted three ways. This keeps the day box, the month box and the
        // full line in agreement.
        Date dateObject     = DateHelpers.convert(test.getTestDate(), DateHelpers.TEST_TIME_FORMAT);
        String day          = DateHelpers.convert(dateObject, "dd");
        String month        = DateHelpers.convert(dateObject, "MMM");
        // The display patterns are literal strings, so changing how the date reads only means
        // editing these three arguments.
        String dateString   = DateHelpers.convert(dateObject, "dd MMM, EEEE yyyy HH:mm");

        ((TextView)v.findViewById(R.id.tvTimeCardTitle)).setText(R.string.session_result_date_and_location_title);
        ((TextView)v.findViewById(R.id.tvDay)).setText(day);
        ((TextView)v.findViewById(R.id.tvMonth)).setText(month);
        ((TextView)v.findViewById(R.id.tvTime)).setText(dateString);

        // With no location, the location text is not touched at all, so a view that is bound again
        // keeps whatever address it showed before.
        if(measurementLocation != null) {
            String address = measurementLocation.getMeasurementAddress();
            TextView tvLocation = v.findViewById(R.id.tvLocation);
            tvLocation.setText(address);
        }
    }

    //////////////////////////////////////////////////////////////////////////////////////////////
    // Comment card button view
    //////////////////////////////////////////////////////////////////////////////////////////////

    /**
     * Set title and message for "Comment" button. Message value changes depending on if a comment was made or not.
     * If no comment was made the "add comment" string message is shown.
     * @param v View containing the comment layout
     * @param comment The comment made by the user. If null, the "add comment" string is used
     */
    public static void setComment(View v, String comment) {
        // The title is always the fixed comment-card title; only the message text depends on the
        // comment argument.
        TextView title      = v.findViewById(R.id.tvCommentCardTitle);
        TextView message    = v.findViewById(R.id.tvCommentCardMessage);

        int titleResourceID     = R.string.session_result_comment_title;

        title.setText(titleResourceID);

        // If no comment has been added to the test show the add comment message
        if (comment == null || comment.isEmpty()) {
            // Both null and empty count as no comment and show the add-comment prompt. A comment
            // made only of spaces is not empty, so it is shown as it is.
            comment = v.getContext().getString(R.string.session_result_add_comment_message);
        }

        message.setText(comment);
    }

    //////////////////////////////////////////////////////////////////////////////////////////////
    // Test performance button view
    //////////////////////////////////////////////////////////////////////////////////////////////

    private static View.OnClickListener testPerformanceClickListener = view -> {
        // Show video depending on which element of the "Test performance" section was pressed
        switch (view.getId()) {
            // Dispatch uses the id of the tapped view, which is the row layout the listener was
            // attached to. Each video is opened with the application context rather than the
            // view's own context. An id with no case does nothing.
            case R.id.lytCough:
                VideoPlayerActivity.openCoughVideo(ApplicationClass.getContext());
                break;
            case R.id.lytHesitantStart:
                VideoPlayerActivity.openHesitationStartVideo(ApplicationClass.getContext());
                break;
            case R.id.lytHesitationAtMaximumVolume:
                VideoPlayerActivity.openHesitationAtMaximumVolumeVideo(ApplicationClass.getContext());
                break;
            case R.id.lytNoPlateau:
                VideoPlayerActivity.openNoPlateauVideo(ApplicationClass.getContext());
                break;
            case R.id.lytSlowFilling:
                VideoPlayerActivity.openSlowFillingVideo(ApplicationClass.getContext());
                break;
            case R.id.lytSlowStart:
                VideoPlayerActivity.openSlowStartVideo(ApplicationClass.getContext());
                break;
        }
    };

    /**
     * Set title and message for "Test Performance" button. Message value changes depending on what errors are present
     */
    public static void setTestPerformance(View v, ManoeuvreQuality manoeuvreQuality) {
        // The error count is read once. It is used both for the headline text and to choose
        // between the success block and the per-error rows.
        int errorCount = manoeuvreQuality.getErrorCount();
        TextView feedback = v.findViewById(R.id.tvFeedback);
        // The coral colour and the count message are set first as the default for errors, and the
        // zero branch below overwrites both, so this order must stay. Example: errorCount 3 gives
        // "3 " followed by the errors-occurred string, because %s renders the int directly.
        feedback.setTextColor(ApplicationClass.getContext().getResources().getColor(R.color.coral));
        feedback.setText(String.format("%s %s", errorCount, v.getContext().getString(R.string.session_result_test_performance_errors_occured)));

        // The success block starts hidden on every call and is made visible only in the zero-error
        // branch, so a view bound earlier with no errors is reset here.
        v.findViewById(R.id.lytSuccess).setVisibility(View.GONE);
        TextView title = v.findViewById(R.id.tvTitle);
        title.setText(R.string.session_result_test_performance_title);

        // No errors occured
        if (errorCount == 0) {
            // Zero errors: the headline switches to the no-errors text in aqua, the success block
            // gets its title and message, and all six error rows are hidden. The method then
            // returns, so none of the flag getters below are read.
            feedback.setText(R.string.session_result_test_performance_no_errors);
            v.findViewById(R.id.lytSuccess).setVisibility(View.VISIBLE);
            feedback.setTextColor(ApplicationClass.getContext().getResources().getColor(R.color.aqua));

            TextView successTitle = v.findViewById(R.id.tvSuccessTitle);
            successTitle.setText(R.string.session_result_test_performance_correct_title);

            TextView successMessage = v.findViewById(R.id.tvSuccessMessage);
            successMessage.setText(R.string.session_result_test_performance_correct_message);

            v.findViewById(R.id.lytCough).setVisibility(View.GONE);
            v.findViewById(R.id.lytHesitantStart).setVisibility(View.GONE);
            v.findViewById(R.id.lytSlowStart).setVisibility(View.GONE);
            v.findViewById(R.id.lytNoPlateau).setVisibility(View.GONE);
            v.findViewById(R.id.lytSlowFilling).setVisibility(View.GONE);
            v.findViewById(R.id.lytHesitationAtMaximumVolume).setVisibility(View.GONE);
            return;
        }

        // Hesitant start
        if (manoeuvreQuality.hasHesitantStart()) {
            // Each error row follows the same rule. If its flag is set, its title and message are
            // written, the row is shown and the shared listener is attached; otherwise the row is
            // set GONE. The flags are read independently of errorCount, so the headline number and
            // the rows that appear agree only as far as the model keeps them consistent.
            TextView hesitationStartTitle = v.findViewById(R.id.tvHesitationStartTitle);
            hesitationStartTitle.setText(R.string.session_result_test_performance_hesitant_start_title);

            TextView hesitationStartMessage = v.findViewById(R.id.tvHesitationStartMessage);
            hesitationStartMessage.setText(R.string.session_result_test_performance_hesitant_start_message);
            // Only the hesitant-start row sets its message view to VISIBLE explicitly; the other
            // rows leave their message visibility as the layout has it.
            v.findViewById(R.id.tvHesitationStartMessage).setVisibility(View.VISIBLE);

            v.findViewById(R.id.lytHesitantStart).setVisibility(View.VISIBLE);
            // The listener is attached only when the row is shown. A row that is set GONE on a
            // later bind keeps any listener it got earlier, but cannot be tapped while it is GONE.
            v.findViewById(R.id.lytHesitantStart).setOnClickListener(testPerformanceClickListener);
        } else {
            v.findViewById(R.id.lytHesitantStart).setVisibility(View.GONE);
        }

        // Slow start
        if (manoeuvreQuality.hasSlowStart()) {
            TextView slowStartTitle = v.findViewById(R.id.tvSlowStartTitle);
            slowStartTitle.setText(R.string.session_result_test_performance_slow_start_title);

            TextView slowStartMessage = v.findViewById(R.id.tvSlowStartMessage);
            slowStartMessage.setText(R.string.session_result_test_performance_slow_start_message);

            v.findViewById(R.id.lytSlowStart).setVisibility(View.VISIBLE);
            v.findViewById(R.id.lytSlowStart).setOnClickListener(testPerformanceClickListener);
        } else {
            v.findViewById(R.id.lytSlowStart).setVisibility(View.GONE);
        }

        // No plateau
        if (manoeuvreQuality.hasNoPlateau()) {
            TextView noPlateauTitle = v.findViewById(R.id.tvNoPlateauTitle);
            noPlateauTitle.setText(R.string.session_result_test_performance_no_plateau_title);

            TextView noPlateauMessage = v.findViewById(R.id.tvNoPlateauMessage);
            noPlateauMessage.setText(R.string.session_result_test_performance_no_plateau_message);

            v.findViewById(R.id.lytNoPlateau).setVisibility(View.VISIBLE);
            v.findViewById(R.id.lytNoPlateau).setOnClickListener(testPerformanceClickListener);
        } else {
            v.findViewById(R.id.lytNoPlateau).setVisibility(View.GONE);
        }

        // Slow filling
        if (manoeuvreQuality.hasSlowFilling()) {
            TextView slowFillingTitle = v.findViewById(R.id.tvSlowFillingTitle);
            slowFillingTitle.setText(R.string.session_result_test_performance_slow_filling_title);

            TextView slowFillingMessage = v.findViewById(R.id.tvSlowFillingMessage);
            slowFillingMessage.setText(R.string.session_result_test_performance_slow_filling_message);

            v.findViewById(R.id.lytSlowFilling).setVisibility(View.VISIBLE);
            v.findViewById(R.id.lytSlowFilling).setOnClickListener(testPerformanceClickListener);
        } else {
            v.findViewById(R.id.lytSlowFilling).setVisibility(View.GONE);
        }

        // Hesitation at maximum volume
        if (manoeuvreQuality.hasHesitationAtMaxVolume()) {
            TextView hesitationAtMaxVolumeTitle = v.findViewById(R.id.tvHesitationAtMaxVolumeTitle);
            hesitationAtMaxVolumeTitle.setText(R.string.session_result_test_performance_hesitation_at_max_volume_title);

            TextView hesitationAtMaxVolumeMessage = v.findViewById(R.id.tvHesitationAtMaxVolumeMessage);
            hesitationAtMaxVolumeMessage.setText(R.string.session_result_test_performance_hesitation_at_max_volume_message);

            v.findViewById(R.id.lytHesitationAtMaximumVolume).setVisibility(View.VISIBLE);
            v.findViewById(R.id.lytHesitationAtMaximumVolume).setOnClickListener(testPerformanceClickListener);
        } else {
            v.findViewById(R.id.lytHesitationAtMaximumVolume).setVisibility(View.GONE);
        }

        // Cough
        if (manoeuvreQuality.hasCough()) {
            // Cough is checked last. The order of these blocks only affects the order of the
            // lookups, since each block touches only its own row's ids.
            TextView coughTitle = v.findViewById(R.id.tvCoughTitle);
            coughTitle.setText(R.string.session_result_test_performance_cough_title);

            TextView coughMessage = v.findViewById(R.id.tvCoughMessage);
            coughMessage.setText(R.string.session_result_test_performance_cough_message);

            v.findViewById(R.id.lytCough).setVisibility(View.VISIBLE);
            v.findViewById(R.id.lytCough).setOnClickListener(testPerformanceClickListener);
        } else {
            v.findViewById(R.id.lytCough).setVisibility(View.GONE);
        }
    }

    //////////////////////////////////////////////////////////////////////////////////////////////
    // Trial overview
    //////////////////////////////////////////////////////////////////////////////////////////////

    /**
     * Set measurement for trial overview in the parameters section
     *
     * Pre-Test Measured parameters:
     * - FVC
     * - FVC%
     * - FEV1
     * - FEV1%
     * - PEF
     * - PEF%
     * - FET
     *
     * Full-Test Measured parameters:
     * - FVC (from Pre-test)
     * - FVC% (from Pre-test)
     * - FEV1 (from Pre-test)
     * - FEV1% (from Pre-test)
     * - PEF (from Pre-test)
     * - PEF%(from Pre-test)
     * - FET
     */
    public static void setMeasurementForTrailOverview(View v, Session s, int measurementIndex) {
        // The trial is chosen from the pre-test measurements by position, so measurementIndex must
        // be a valid position in that collection. The prediction comes from the session, not from
        // the trial.
        Measurement measurement = s.getPreTest().getMeasurements().get(measurementIndex);
        ManoeuvreQuality quality = measurement.getMeasuredManoeuvreQuality();
        MeasurementParameters parameters = measurement.getParameters();
        // setFvcParametersPercent, called on the next code line, runs before any percent getter is
        // read below. It is called on the measurement's own parameters object, so keep it ahead of
        // the formatting code.
        Prediction prediction = s.getPrediction();

        // Prediction percentage
        parameters.setFvcParametersPercent(prediction);

        // The parameters card is shown and the additional card hidden. The measurement title is
        // made VISIBLE here and set INVISIBLE further down; the later call decides its final
        // state.
        v.findViewById(R.id.lytParameters).setVisibility(View.VISIBLE);
        v.findViewById(R.id.lytAdditional).setVisibility(View.GONE);
        v.findViewById(R.id.tvTrialOverviewMeasurement).setVisibility(View.VISIBLE);

        ////////////////////////////////////////////////////////////////////////////////
        // Set visibility on all the items that should be hidden in the trial overview
        ////////////////////////////////////////////////////////////////////////////////
        v.findViewById(R.id.lytFev075Fvc).setVisibility(View.GONE);
        // The ratio, FEV6, FEV0.75 and FEF25-75 rows are removed. This method fills only the FVC,
        // FEV1, PEF and FET rows, so nothing would be written into these others.
        v.findViewById(R.id.lytFev1Fev6).setVisibility(View.GONE);
        v.findViewById(R.id.lytFev6).setVisibility(View.GONE);
        v.findViewById(R.id.lytFev075Fvc).setVisibility(View.GONE);
        v.findViewById(R.id.lytFev075).setVisibility(View.GONE);

        v.findViewById(R.id.lytFev1Fvc).setVisibility(View.GONE);
        v.findViewById(R.id.lytFef2575).setVisibility(View.GONE);

        // Trial overview measurement title and the FVC / FEV1 "measured on trial" labels are hidden
        v.findViewById(R.id.tvTrialOverviewMeasurement).setVisibility(View.INVISIBLE);
        // INVISIBLE, unlike GONE, keeps the space these labels take in the layout while hiding
        // their text.
        v.findViewById(R.id.tvFvcMeasuredOnTrial).setVisibility(View.INVISIBLE);
        v.findViewById(R.id.tvFev1MeasuredOnTrial).setVisibility(View.INVISIBLE);

        ////////////////////////////////////////////////////////////////////////////////
        // Acceptable / usable title
        ((TextView)v.findViewById(R.id.tvAcceptableUsableParametersTitle))
                .setText(R.string.session_result_parameters_title);
        ((TextView)v.findViewById(R.id.tvAcceptableTitle))
                .setText(R.string.session_result_parameters_acceptable_title);
        ((TextView)v.findViewById(R.id.tvUsableTitle))
                .setText(R.string.session_result_parameters_usable_title);

        ((TextView)v.findViewById(R.id.tvTrialOverviewMeasurement))
                .setText(R.string.session_result_parameters_measured_title);


        // Content

        ////////////////////////////////////////////////////////////////////////////////
        // Column titles
        TextView finalResult =
        v.findViewById(R.id.tvParametersTitle);
        // setMeasurementData fills the same heading ids, so both methods write identical headings
        // into this card.
        finalResult.setText(R.string.session_result_parameters_title);

        TextView measuredTitle =
        v.findViewById(R.id.tvMeasuredTitle);
        measuredTitle.setText(R.string.session_result_parameters_measured_title);

        TextView predictedTitle =
        v.findViewById(R.id.tvPredictedTitle);
        predictedTitle.setText(R.string.session_result_parameters_predicted_title);

        TextView percentTitle =
        v.findViewById(R.id.tvPercentTitle);
        percentTitle.setText(R.string.session_result_parameters_percent_title);

        ////////////////////////////////////////////////////////////////////////////////
        // FVC

        TextView fvcTitle =
        v.findViewById(R.id.tvFvcTitle);
        fvcTitle.setText(R.string.session_result_parameters_fvc_title);

        TextView fvcMeasured =
        v.findViewById(R.id.tvFvcMeasured);
        // Measured and predicted values are printed with two decimals in the default locale. An
        // FVC of 3.456 shows as 3.46, and as 3,46 in a locale that uses a decimal comma.
        fvcMeasured.setText(String.format("%.2f", parameters.getFvc()));

        TextView fvcExpected =
        v.findViewById(R.id.tvFvcExpected);
        fvcExpected.setText(String.format("%.2f", prediction.getFvc()));

        TextView fvcPercent =
        v.findViewById(R.id.tvFvcPercent);
        // The percent is first rounded to a whole number and then followed by a literal percent
        // sign, which %% produces in a format string. For example, 87.6 becomes "88%".
        fvcPercent.setText(String.format("%s%%", String.format("%.0f", parameters.getFvcPercent())));

        ////////////////////////////////////////////////////////////////////////////////
        // FEV1
        TextView fev1Title =
        v.findViewById(R.id.tvFev1Title);
        fev1Title.setText(R.string.session_result_parameters_fev1_title);

        TextView fev1Measured =
        v.findViewById(R.id.tvFev1Measured);
        fev1Measured.setText(String.format("%.2f", parameters.getFev1()));

        TextView fev1Expected =
        v.findViewById(R.id.tvFev1Expected);
        fev1Expected.setText(String.format("%.2f", prediction.getFev1()));

        TextView fev1arcent = v.findViewById(R.id.tvFev1Percent);
        fev1arcent.setText(String.format("%s%%", String.format("%.0f", parameters.getFev1Percent())));

        ////////////////////////////////////////////////////////////////////////////////
        // PEF
        TextView pefTitle =
        v.findViewById(R.id.tvPefTitle);
        pefTitle.setText(R.string.session_result_parameters_pef_title);

        TextView pefMeasured =
        v.findViewById(R.id.tvPefMeasured);
        pefMeasured.setText(String.format("%.2f", parameters.getPef()));

        TextView pefExpected =
        v.findViewById(R.id.tvPefExpected);
        pefExpected.setText(String.format("%.2f", prediction.getPef()));

        TextView pefPercent =
        v.findViewById(R.id.tvPefPercent);
        pefPercent.setText(String.format("%s%%", String.format("%.0f", parameters.getPefPercent())));

        ////////////////////////////////////////////////////////////////////////////////
        // FET
        TextView fetTitle =
        v.findViewById(R.id.tvFetTitle);
        fetTitle.setText(R.string.session_result_parameters_fet_title);

        TextView fetMeasured =
        v.findViewById(R.id.tvFetMeasured);
        // FET has only a measured value; this method fills no predicted or percent cell for it.
        fetMeasured.setText(String.format("%.2f", parameters.getFet()));

        // These four flags are written every time here, while setMeasurementData writes them only
        // when its acceptable/usable argument is VISIBLE.
        setAcceptableOrUsableContent(quality.isFvcAcceptable(), v, R.id.tvFvcAcceptable);
        setAcceptableOrUsableContent(quality.isFvcUsable(), v, R.id.tvFvcUsable);
        setAcceptableOrUsableContent(quality.isFev1Acceptable(), v, R.id.tvFev1Acceptable);
        setAcceptableOrUsableContent(quality.isFev1Usable(), v, R.id.tvFev1Usable);
    }

    //////////////////////////////////////////////////////////////////////////////////////////////
    // Parameters Button View
    //////////////////////////////////////////////////////////////////////////////////////////////

    /**
     * Set measurement for the different cards in parameters section
     *
     * Pre-Test Measured parameters:
     * - FVC
     * - FVC%
     * - FEV1
     * - FEV1%
     * - PEF
     * - PEF%
     * - FEV1/FVC
     * - FEF25-75%
     * - FEV1/FEV6
     * - FEV6
     *
     * Pre-Test Additional parameters:
     * - Trial $trialNumber was used
     * - Did plateau exist
     * - Tidal Mode
     * - BTPS
     *
     * Pre-Test Acceptable/Usable section is hidden
     *
     * Full-Test Measured parameters:
     * - FVC
     * - FVC%
     * - FEV1
     * - FEV1%
     * - PEF
     * - PEF%
     * - FEV1/FVC
     * - FEV1/FEV6
     * - FEV6
     * - FEV0.75
     * - FEV0.75/FVC
     * - FET
     * - FEF25-75%
     *
     * Full-Test Additional parameters:
     * - Trial $trialNumber was used
     * - Did plateau exist
     * - Tidal Mode
     * - BTPS
     * - Hesitation Time
     * - PEF rise time
     * - Back extrapolated volume
     *
     * Full-Test Acceptable/Usable data:
     * - FVC Acceptable
     * - FVC Usable
     * - FEV1 Acceptable
     * - FEV1 Usable
     *
     * -----------------------------------------------------------------------------------------
     *
     * - Each section is only filled when its visibility parameter is VISIBLE
     * - Measured values are known from the measurement object
     * - Trial $trialNumber was used is known from $measurement.getBestMeasurementIndex
     */
    public static void setMeasurementData(
        View v,
        Measurement measurement,
        Prediction prediction,
        int parametersVisibility,
        int additionalVisibility,
        int acceptableUsableVisibility,
        boolean fullTestVisibility,
        boolean tidalMode){

        // Strings loaded
        Context context = v.getContext();
        // The yes and no strings here come from the view's context, used for the plateau row.
        // setAcceptableOrUsableContent loads its own copies from the application context.
        String strYes = context.getString(R.string.yes);
        String strNo = context.getString(R.string.no);


        // Set Measurement values
        ManoeuvreQuality quality = measurement.getMeasuredManoeuvreQuality();
        MeasurementParameters parameters = measurement.getParameters();
        // isNoPlateau is read from the same quality object held in quality above; it decides the
        // plateau answer in the additional section.
        boolean isNoPlateau = measurement.getMeasuredManoeuvreQuality().hasNoPlateau();

        // Set parameter percents
        parameters.setFvcParametersPercent(prediction);

        // Find layouts
        LinearLayout lytParameters      = v.findViewById(R.id.lytParameters);
        LinearLayout lytAdditional      = v.findViewById(R.id.lytAdditional);
        // All three cards are looked up in the one view v. Each card's visibility comes from an
        // argument holding View.VISIBLE, INVISIBLE or GONE.
        LinearLayout lytAcceptableUsable= v.findViewById(R.id.lytAcceptableUsable);


        // If an test is of Full Type, the Pre test title string needs to be replaced with "Parameters",
        // Otherwise the lytAcceptableUsable should be hidden if it is a pre test
        if (fullTestVisibility) {
            // Secondary title
            TextView tvAcceptableUsableParametersTitle =
            v.findViewById(R.id.tvAcceptableUsableParametersTitle);
            // Full test: the acceptable/usable card gets its section, acceptable and usable
            // headings before its visibility is applied.
            tvAcceptableUsableParametersTitle.setText(R.string.session_result_parameters_title);
            // Acceptable
            TextView tvAcceptableTitle =
            v.findViewById(R.id.tvAcceptableTitle);
            tvAcceptableTitle.setText(R.string.session_result_parameters_acceptable_title);
            // Usable
            TextView tvUsableTitle =
            v.findViewById(R.id.tvUsableTitle);
            tvUsableTitle.setText(R.string.session_result_parameters_usable_title);

            // The caller's acceptableUsableVisibility reaches the layout only for a full test; a
            // pre-test always gets GONE, whatever was passed.
            lytAcceptableUsable.setVisibility(acceptableUsableVisibility);
        } else {
            // Pre Tests should alway had their "Acceptable / Useable" section hidden
            lytAcceptableUsable.setVisibility(View.GONE);
        }

        // Set visibility of Parameters Card
        lytParameters.setVisibility(parametersVisibility);
        // Visibility is applied before filling. Each section below is filled only when its
        // argument equals View.VISIBLE, so an INVISIBLE card takes up space but keeps whatever
        // text it had.
        lytAdditional.setVisibility(additionalVisibility);

        /////////////////////////////////////////////////
        // - Parameter section - common for both views //
        /////////////////////////////////////////////////

        // Only index strings for parameters if view visibility is VISIBLE,
        // otherwise we will try to index a view that is hidden
        if (parametersVisibility == View.VISIBLE) {
            // Main Title
            TextView tvParametersTitle =
            v.findViewById(R.id.tvParametersTitle);
            // The rows are filled in PEF, FEV1, FVC order here. That order only affects the code,
            // because each value goes to its own id.
            tvParametersTitle.setText(R.string.session_result_parameters_title);

            // Column titles
            TextView tvMeasuredTitle =
            v.findViewById(R.id.tvMeasuredTitle);
            tvMeasuredTitle.setText(R.string.session_result_parameters_measured_title);

            TextView tvPredictedTitle =
            v.findViewById(R.id.tvPredictedTitle);
            tvPredictedTitle.setText(R.string.session_result_parameters_predicted_title);

            TextView tvPercentTitle =
            v.findViewById(R.id.tvPercentTitle);
            tvPercentTitle.setText(R.string.session_result_parameters_percent_title);

            // PEF
            TextView tvPefTitle =
            v.findViewById(R.id.tvPefTitle);
            tvPefTitle.setText(R.string.session_result_parameters_pef_title);

            TextView tvPefMeasured =
            v.findViewById(R.id.tvPefMeasured);
            tvPefMeasured.setText(String.format("%.2f", parameters.getPef()));

            TextView tvPefExpected =
            v.findViewById(R.id.tvPefExpected);
            tvPefExpected.setText(String.format("%.2f", prediction.getPef()));

            TextView tvPefPercent =
            v.findViewById(R.id.tvPefPercent);
            tvPefPercent.setText(String.format("%s%%", String.format("%.0f", parameters.getPefPercent())));

            // FEV1
            TextView tvFev1Title =
            v.findViewById(R.id.tvFev1Title);
            tvFev1Title.setText(R.string.session_result_parameters_fev1_title);

            TextView tvFev1Measured =
            v.findViewById(R.id.tvFev1Measured);
            tvFev1Measured.setText(String.format("%.2f", parameters.getFev1()));

            TextView tvFev1Expected =
            v.findViewById(R.id.tvFev1Expected);
            tvFev1Expected.setText(String.format("%.2f", prediction.getFev1()));

            TextView tvFev1Percent =
            v.findViewById(R.id.tvFev1Percent);
            tvFev1Percent.setText(String.format("%s%%", String.format("%.0f", parameters.getFev1Percent())));

            // FVC
            TextView tvFvcTitle =
            v.findViewById(R.id.tvFvcTitle);
            tvFvcTitle.setText(R.string.session_result_parameters_fvc_title);

            TextView tvFvcMeasured =
            v.findViewById(R.id.tvFvcMeasured);
            tvFvcMeasured.setText(String.format("%.2f", parameters.getFvc()));

            TextView tvFvcExpected =
            v.findViewById(R.id.tvFvcExpected);
            tvFvcExpected.setText(String.format("%.2f", prediction.getFvc()));

            TextView tvFvcPercent =
            v.findViewById(R.id.tvFvcPercent);
            tvFvcPercent.setText(String.format("%s%%", String.format("%.0f", parameters.getFvcPercent())));

            // FEV1/FVC
            TextView tvFev1FvcTitle =
            v.findViewById(R.id.tvFev1FvcTitle);
            tvFev1FvcTitle.setText(R.string.session_result_parameters_fev1_fvc_title);

            TextView tvFev1FvcMeasured =
            v.findViewById(R.id.tvFev1FvcMeasured);
            // FEV1/FVC is printed with no decimals and has no percent cell. A measured 78.4 shows
            // as 78, while the other measured values use two decimals.
            tvFev1FvcMeasured.setText(String.format("%.0f", parameters.getFev1_Fvc()));

            TextView tvFev1FvcExpected =
            v.findViewById(R.id.tvFev1FvcExpected);
            tvFev1FvcExpected.setText(String.format("%.0f", prediction.getFev1_Fvc()));

            // FEF25-75
            TextView tvFef2575Title =
            v.findViewById(R.id.tvFef2575Title);
            tvFef2575Title.setText(R.string.session_result_parameters_fef2575_title);

            TextView tvFef2575Measured =
            v.findViewById(R.id.tvFef2575Measured);
            tvFef2575Measured.setText(String.format("%.2f", parameters.getFef2575()));

            // A predicted FEF25-75 of exactly 0.0 skips both the predicted and percent cells,
            // which keep whatever they held before. Any non-zero value, however small, is printed.
            if (prediction.getFef2575() != 0.0) {
                TextView tvFef2575Expected =
                v.findViewById(R.id.tvFef2575Expected);
                tvFef2575Expected.setText(String.format("%.2f", prediction.getFef2575()));

                TextView tvFef2575Percent =
                v.findViewById(R.id.tvFef2575Percent);
                tvFef2575Percent.setText(String.format("%s%%", String.format("%.0f", parameters.getFef2575Percent())));
            }

            // Full Tests unique parameters
            if (fullTestVisibility) {
                // FEV075
                TextView tvFev075Title =
                v.findViewById(R.id.tvFev075Title);
                // A full test adds the measured FEV0.75, FEV0.75/FVC and FET values; none of them
                // has a predicted or percent cell.
                tvFev075Title.setText(R.string.session_result_parameters_fev075_title);

                TextView tvFev075Measured =
                v.findViewById(R.id.tvFev075Measured);
                tvFev075Measured.setText(String.format("%.2f", parameters.getFev075()));

                // FEV0.75/FVC
                TextView tvFev075FvcTitle =
                v.findViewById(R.id.tvFev075FvcTitle);
                tvFev075FvcTitle.setText(R.string.session_result_parameters_fev075_fvc_title);

                TextView tvFev075FvcMeasured =
                v.findViewById(R.id.tvFev075FvcMeasured);
                // FEV0.75/FVC uses two decimals, unlike FEV1/FVC above, which is rounded to a
                // whole number.
                tvFev075FvcMeasured.setText(String.format("%.2f", parameters.getFev075_Fvc()));

                // FET
                TextView tvFetTitle =
                v.findViewById(R.id.tvFetTitle);
                tvFetTitle.setText(R.string.session_result_parameters_fet_title);

                TextView tvFetMeasured =
                v.findViewById(R.id.tvFetMeasured);
                tvFetMeasured.setText(String.format("%.2f", parameters.getFet()));

            } else {
                // Pre-test: the FET, FEV0.75 and FEV0.75/FVC rows are hidden. The backgrounds of
                // the FEV1/FEV6 and FEV6 rows are then set in code, to white and to a colour
                // parsed from a hex string, replacing whatever the layout gave them.
                v.findViewById(R.id.lytFet).setVisibility(View.GONE);
                v.findViewById(R.id.lytFev075).setVisibility(View.GONE);
                v.findViewById(R.id.lytFev075Fvc).setVisibility(View.GONE);
                v.findViewById(R.id.lytFev1Fev6).setBackgroundColor(Color.WHITE);
                v.findViewById(R.id.lytFev6).setBackgroundColor(Color.parseColor("#f7f8f9"));
            }

            // FEV1/FEV6
            TextView tvFev1Fev6Title =
            v.findViewById(R.id.tvFev1Fev6Title);
            // FEV1/FEV6 and FEV6 are filled after the branch, so they are set for both test types.
            tvFev1Fev6Title.setText(R.string.session_result_parameters_fev1_fev6_title);

            TextView tvFev1Fev6Measured =
            v.findViewById(R.id.tvFev1Fev6Measured);
            tvFev1Fev6Measured.setText(String.format("%.2f", parameters.getFev1_Fev6()));

            // FEV6
            TextView tvFev6Title =
            v.findViewById(R.id.tvFev6Title);
            tvFev6Title.setText(R.string.session_result_parameters_fev6_title);

            TextView tvFev6Measured =
            v.findViewById(R.id.tvFev6Measured);
            tvFev6Measured.setText(String.format("%.2f", parameters.getFev6()));
        }

        ////////////////////////////////////////////////
        // - Additional Parameters section            //
        ////////////////////////////////////////////////

        if (additionalVisibility == View.VISIBLE) {
            // Main Title
            TextView tvAdditionalParametersTitle =
            v.findViewById(R.id.tvAdditionalParametersTitle);
            tvAdditionalParametersTitle.setText(R.string.session_result_parameters_additional_title);

            // Trial message
            TextView tvAdditionalParameters =
            v.findViewById(R.id.tvAdditionalParameters);
            // The trial message appears only for a non-zero best index. It is built as the message
            // string, a space, the index and a closing parenthesis; index 3 gives the message
            // followed by " 3)". An index of 0 clears the text, so trial 0 is never named.
            if(measurement.getBestMeasurementIndex() != 0){
                String additionalParametersText = context.getString(R.string.session_result_parameters_additional_selected_trial_message) +
                    " " + measurement.getBestMeasurementIndex() + ")";
            tvAdditionalParameters.setText(additionalParametersText);
            } else {
                tvAdditionalParameters.setText("");
            }

            // Did plateau exist
            TextView tvPlateauReachedTitle =
            v.findViewById(R.id.tvPlateauReachedTitle);
            tvPlateauReachedTitle.setText(R.string.session_result_parameters_plateau_reached_title);

            // A full test fills hesitation time, PEF rise time and back-extrapolated volume. A
            // pre-test hides those three rows and sets the backgrounds of the BTPS, plateau and
            // tidal-mode rows in code.
            if (fullTestVisibility) {

                // Set Hesitation Time
                TextView tvHesitationTimeTitle =
                v.findViewById(R.id.tvHesitationTimeTitle);
                tvHesitationTimeTitle.setText(R.string.session_result_parameters_hesitation_time_title);

                TextView tvHesitationTime =
                v.findViewById(R.id.tvHesitationTime);
                // Hesitation time is shown with two decimals and an s suffix, e.g. 0.1234 becomes
                // "0.12s".
                tvHesitationTime.setText(String.format("%ss", String.format("%.2f", parameters.getHesitationTime())));

                // Set PEF Rise Time
                TextView tvPefRiseTimeTitle =
                v.findViewById(R.id.tvPefRiseTimeTitle);
                tvPefRiseTimeTitle.setText(R.string.session_result_parameters_pef_rise_time_title);

                TextView tvPefRiseTime =
                v.findViewById(R.id.tvPefRiseTime);
                // PEF rise time is multiplied by 1000, rounded to a whole number and given an ms
                // suffix, e.g. 0.038 becomes "38ms".
                tvPefRiseTime.setText(String.format("%sms", String.format("%.0f", parameters.getPefRiseTime() * 1000)));

                // Set Back Extra Vol
                TextView tvBevTitle =
                v.findViewById(R.id.tvBevTitle);
                tvBevTitle.setText(R.string.session_result_parameters_back_extrap_vol_title);

                TextView tvBev =
                v.findViewById(R.id.tvBev);
                // Back-extrapolated volume is multiplied by 1000 and given an mL suffix, e.g. 0.12
                // becomes "120mL".
                tvBev.setText(String.format("%smL", String.format("%.0f", parameters.getBev() * 1000)));

            } else {
                v.findViewById(R.id.lytHesitationTime).setVisibility(View.GONE);
                v.findViewById(R.id.lytPefRiseTime).setVisibility(View.GONE);
                v.findViewById(R.id.lytBev).setVisibility(View.GONE);
                v.findViewById(R.id.lytBtpsEx).setBackgroundColor(Color.WHITE);
                v.findViewById(R.id.lytPlateau).setBackgroundColor(Color.parseColor("#f7f8f9"));
                v.findViewById(R.id.lytTidalMode).setBackgroundColor(Color.parseColor("#f7f8f9"));
            }

            TextView tvPlateauReached =
            v.findViewById(R.id.tvPlateauReached);
            // The flag is inverted for display: hasNoPlateau true shows No, and false shows Yes.
            if (isNoPlateau){
                tvPlateauReached.setText(strNo);
            } else {
                tvPlateauReached.setText(strYes);
            }

            // BTPS EX
            TextView tvBtpsExTitle =
            v.findViewById(R.id.tvBtpsExTitle);
            tvBtpsExTitle.setText(R.string.session_result_parameters_btps_ex_title);

            TextView tvBtpsEx =
            v.findViewById(R.id.tvBtpsEx);
            // This value is a fixed string, not read from the measurement, parameters or
            // prediction, so every trial shows the same text.
            tvBtpsEx.setText("1.0256");// HARD CODED

            // Tidal mode
            TextView tvTidalModeTitle =
            v.findViewById(R.id.tvTidalModeTitle);
            tvTidalModeTitle.setText(R.string.session_result_parameters_tidal_mode);

            TextView tvTidalMode =
            v.findViewById(R.id.tvTidalMode);
            // Tidal mode comes only from the tidalMode argument, not from the measurement, and is
            // shown as the on or off string.
            if (tidalMode){
                tvTidalMode.setText(R.string.on);
            } else {
                tvTidalMode.setText(R.string.off);
            }
        }

        ///////////////////////////////////////////////
        // Acceptable / Usable parameters section //
        ///////////////////////////////////////////////
        // Only set values if section is visible
        if (acceptableUsableVisibility == View.VISIBLE) {
            // This block checks only acceptableUsableVisibility, not the test type. If VISIBLE is
            // passed for a pre-test, the four fields are still written even though their card was
            // set GONE above.
            setAcceptableOrUsableContent(quality.isFvcAcceptable(), v, R.id.tvFvcAcceptable);
            setAcceptableOrUsableContent(quality.isFvcUsable(), v, R.id.tvFvcUsable);
            setAcceptableOrUsableContent(quality.isFev1Acceptable(), v, R.id.tvFev1Acceptable);
            setAcceptableOrUsableContent(quality.isFev1Usable(), v, R.id.tvFev1Usable);
        }
    }

    ////////////////////////////////////////////////////////////////////////////////
    // Routine to set yes / no values on acceptable/usable fields
    // (yes in aqua, no in coral)
    ////////////////////////////////////////////////////////////////////////////////
    private static void setAcceptableOrUsableContent(boolean isAcceptable, View v, int ID) {
        // Strings and colours are loaded from the application context on every call, so each of
        // the four calls per bind repeats these lookups.
        Context context = ApplicationClass.getContext();
        Resources res = context.getResources();

        String strYes = context.getString(R.string.yes);
        String strNo = context.getString(R.string.no);

        int colorAqua = res.getColor(R.color.aqua);
        int colorCoral = res.getColor(R.color.coral);


        // The boolean is used for usable flags as well as acceptable ones. True writes yes in aqua
        // and false writes no in coral, into the view with the given id, which must be a TextView.
        if (isAcceptable) {
            ((TextView) v.findViewById(ID)).setText(strYes);
            ((TextView) v.findViewById(ID)).setTextColor(colorAqua);
        } else {
            ((TextView) v.findViewById(ID)).setText(strNo);
            ((TextView) v.findViewById(ID)).setTextColor(colorCoral);
        }
    }
}
