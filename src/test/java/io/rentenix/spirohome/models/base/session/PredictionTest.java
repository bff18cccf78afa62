package io.rentenix.spirohome.models.base.session;

import static org.junit.Assert.assertEquals;

import io.rentenix.spirohome.models.base.patient.Patient;

import org.junit.Test;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/** The reference values that a session and the trend chart take from the patient (PredictedValue). */
public class PredictionTest {

    @Test
    public void pefOfAWomanAfterEccs1993FallsWithHerAge() throws Exception {
        Calendar born = Calendar.getInstance();
        born.add(Calendar.YEAR, -70);
        Patient patient = new Patient();
        patient.setGender("FEMALE");
        patient.setEthnicity("CAUC");
        patient.setHeight(165);
        patient.setBirthdate(new SimpleDateFormat("yyyy-MM", Locale.US).format(born.getTime()));

        // 5.50 x 1.65 m - 0.030 x 70 years - 1.11 = 5.865 L/s
        assertEquals(5.865f, new Prediction(patient).getPef(), 0.001f);
    }
}
