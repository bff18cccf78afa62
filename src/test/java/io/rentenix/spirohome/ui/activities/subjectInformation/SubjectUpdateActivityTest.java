/*
 * Robolectric test that signs in an account with a full profile and opens SubjectUpdateActivity
 * once for each of height, weight and birthday. It checks the picker bounds in each unit, the
 * conversion when the unit is switched, and that a value picked in inches is saved in centimetres.
 * open() starts the activity with the tab as its CONTENT_TYPE extra and lets it settle, range()
 * reads a NumberPicker's bounds, and yearsAgo() turns a DatePicker limit into whole years before
 * now.
 */
package io.rentenix.spirohome.ui.activities.subjectInformation;

import static io.rentenix.spirohome.AppHost.tap;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.DatePicker;
import android.widget.NumberPicker;

import com.google.gson.JsonParser;

import io.rentenix.spirohome.AppHost;
import io.rentenix.spirohome.R;
import io.rentenix.spirohome.data.pref.SharedPref;
import io.rentenix.spirohome.definition.ProfileTabs;
import io.rentenix.spirohome.stubs.ServerStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Calendar;

/** The bounds the profile steps hold height, weight and birth year to, in either unit. */
@RunWith(RobolectricTestRunner.class)
public class SubjectUpdateActivityTest {

    private SubjectUpdateActivity open(ProfileTabs tab) {
        // The tab extra picks which single profile step the activity shows.
        SubjectUpdateActivity activity = AppHost.start(new Intent(RuntimeEnvironment.getApplication(), SubjectUpdateActivity.class)
                .putExtra(SubjectUpdateActivity.CONTENT_TYPE, tab));
        AppHost.idle(100);
        return activity;
    }

    private static int[] range(NumberPicker picker) {
        return new int[]{picker.getMinValue(), picker.getMaxValue()};
    }

    /**
     * Subtracts calendar years only, ignoring month and day, so a limit set a whole number of
     * years back reads as that number.
     */
    private static int yearsAgo(long millis) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(millis);
        return Calendar.getInstance().get(Calendar.YEAR) - c.get(Calendar.YEAR);
    }

    @Test
    public void heightWeightAndBirthYearStayWithinTheirBoundsAndAreStoredMetric() {
        // The server object is never started in this test; the profile passed to signIn supplies
        // the starting values the pickers show.
        AppHost.signIn(new ServerStandIn(), "ada@example.test", JsonParser.parseString(
                "{'name':'Ada','surname':'Lovelace','birthdate':'1970-03-07','height':165,'weight':58}").getAsJsonObject());

        SubjectUpdateActivity height = open(ProfileTabs.HEIGHT);
        NumberPicker picker = height.findViewById(R.id.pickerInteger);
        // Centimetres by default, from 30 to 280.
        assertEquals(30, range(picker)[0]);
        assertEquals(280, range(picker)[1]);
        assertEquals(165, picker.getValue());
        tap(height.findViewById(R.id.tvHeightInch));
        // In inches the bounds are 11 to 110, which is 30 and 280 divided by 2.54 (11.8 and 110.2)
        // with the fraction dropped.
        assertEquals(11, range(picker)[0]);
        assertEquals(110, range(picker)[1]);
        // 165 / 2.54 = 64.96, shown as 65.
        assertEquals(65, picker.getValue()); // 165 cm
        AppHost.pick(picker, 70);
        tap(height.findViewById(R.id.tvButton));
        // Stored in centimetres: 70 × 2.54 = 177.8.
        assertEquals(177.8f, SharedPref.getSharedInstance().getPatient().getHeight(), 0.01f); // 70 in

        SubjectUpdateActivity weight = open(ProfileTabs.WEIGHT);
        picker = weight.findViewById(R.id.pickerInteger);
        // Weight opens in a unit bounded 22 to 550; switching to kilograms gives 10 to 250 and
        // keeps the stored 58.
        assertEquals(22, range(picker)[0]);
        assertEquals(550, range(picker)[1]);
        tap(weight.findViewById(R.id.tvWeightKg));
        assertEquals(10, range(picker)[0]);
        assertEquals(250, range(picker)[1]);
        assertEquals(58, picker.getValue());

        DatePicker birth = open(ProfileTabs.BIRTHDAY).findViewById(R.id.dpBirthYear);
        // The birth date picker allows dates from 95 down to 5 years back and starts on the stored
        // birth year.
        assertEquals(95, yearsAgo(birth.getMinDate()));
        assertEquals(5, yearsAgo(birth.getMaxDate()));
        assertEquals(1970, birth.getYear());
    }
}
