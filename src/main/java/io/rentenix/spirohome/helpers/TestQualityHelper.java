/*
 * Grades a set of measurements from A to F for one chosen quantity (FVC, FEV1 or FEV075). Each
 * measurement's value goes into an acceptable list and/or a usable list according to its manoeuvre
 * quality flags. The letter then follows from how many acceptable values there are and, for two or
 * more, how closely they cluster, which countRange measures for three spreads.
 */
package io.rentenix.spirohome.helpers;

import io.rentenix.spirohome.models.base.session.ManoeuvreQuality;
import io.rentenix.spirohome.models.base.session.Measurement;
import io.rentenix.spirohome.models.base.session.MeasurementParameters;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class TestQualityHelper {
    public enum QualityType {
        FVC, FEV1, FEV075
    }

    public static String calculateFev1TestQuality(List<Measurement> measurements, QualityType valueType) {
        List<Float> acceptable = new ArrayList<>();
        List<Float> usable = new ArrayList<>();

        for (Measurement measurement : measurements) {

            ManoeuvreQuality measuredManoeuvreQuality = measurement.getMeasuredManoeuvreQuality();
            MeasurementParameters parameters = measurement.getParameters();

            switch (valueType){
                case FVC:
                    if (measuredManoeuvreQuality.isFvcAcceptable())
                        acceptable.add(parameters.getFvc());
                    if (measuredManoeuvreQuality.isFvcUsable())
                        usable.add(parameters.getFvc());
                    break;
                case FEV1:
                    if (measuredManoeuvreQuality.isFev1Acceptable())
                        acceptable.add(parameters.getFev1());
                    if (measuredManoeuvreQuality.isFev1Usable())
                        usable.add(parameters.getFev1());
                    break;
                case FEV075:
                    if (measuredManoeuvreQuality.isFev1Acceptable())
                        acceptable.add(parameters.getFev075());
                    if (measuredManoeuvreQuality.isFev1Usable())
                        usable.add(parameters.getFev075());
                    break;
            }
        }

        // One acceptable value grades E; none grades U if any value is usable and F if not; two or
        // more are graded by spread in the else branch.
        if (acceptable.size() == 1) {
            return "E";
        } else if (acceptable.size() == 0) {
            if (usable.size() == 0)
                return "F";
            else
                return "U";
        } else {
            String quality = "E";
            int highest15range = countRange(acceptable, 0.15);
            int highest20range = countRange(acceptable, 0.20);
            int highest25range = countRange(acceptable, 0.25);
            // Example with acceptable 3.00, 3.10 and 3.20: the best group within 0.15 is 3.10 and
            // 3.20, so two values give B; three within 0.15 would give A, and if no pair is within
            // 0.25 the grade stays E.
            if (highest15range >= 3)
                quality = "A";
            else if (highest15range >= 2)
                quality = "B";
            else if (highest20range >= 2)
                quality = "C";
            else if (highest25range >= 2)
                quality = "D";

            return quality;
        }

    }

    // Largest number of sorted values lying less than amp above a common lowest value
    private static int countRange(List<Float> list, Double amp) {
        // Sorting happens in place on the passed list, so each i below is the lowest value of its
        // candidate group.
        Collections.sort(list);

        // Starts at 1, so a list where no pair is close enough still yields 1.
        int tal = 1;

        for (int i = 0; i < list.size() - 1; i++) {
            int range = i + 1;
            int local = 1;
            for (int j = range; j < list.size(); j++) {
                // The test is strictly less than amp, so a difference exactly equal to amp does
                // not join the group.
                if ((list.get(j) - list.get(i)) < amp) {
                    local++;
                }
            }
            if (tal < local)
                tal = local;
        }
        return tal;
    }

}
