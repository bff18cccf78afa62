/*
 * Receives the presenter's output: the full session result, a single trial's measurement with its
 * prediction and flags, and the tab-bar titles.
 */
package io.rentenix.spirohome.ui.fragments.result;

import io.rentenix.spirohome.models.base.session.Measurement;
import io.rentenix.spirohome.models.base.session.Prediction;
import io.rentenix.spirohome.models.base.session.Session;

public interface ResultView {

    void onResult(Session session);
    void onMeasurement(Measurement measurement, Prediction prediction, boolean isAts2019, boolean isTidal);
    void onTabBarTitle(String[] tabBarTitles);
}
