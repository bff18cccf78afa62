/*
 * Holds the data for the top header card of the timeline: a welcome line built once from a string
 * resource and the saved patient's name, plus temperature and location text that callers fill in
 * later through setters. The adapter reads these getters when it binds card_timeline_header views.
 */
package io.rentenix.spirohome.ui.adapters.timeline;

import com.saber.stickyheader.stickyData.HeaderData;

import io.rentenix.spirohome.R;
import io.rentenix.spirohome.application.ApplicationClass;
import io.rentenix.spirohome.data.pref.SharedPref;
import io.rentenix.spirohome.models.base.patient.Patient;

public class HeaderDataForTimeline implements HeaderData
{
    /**
     * View type for this header; the adapter's onCreateViewHolder maps 2 to HeaderViewHolder.
     */
    public static final int HEADER_TYPE_1 = 2;

    private final int headerType;

    private final int layoutResource;

    private String welcomeMessage;

    /**
     * Stays null until setTemperature is called, as does location until setLocation.
     */
    private String temperature;

    private String location;

    public HeaderDataForTimeline(int headerType, int layoutResource)
    {
        this.layoutResource = layoutResource;
        this.headerType = headerType;

        welcomeMessage = ApplicationClass.getContext().getString(R.string.home_header_welcome);

        Patient patient = SharedPref.getSharedInstance().getPatient();
        // Without a saved patient or name, the message is the resource text alone; otherwise ", "
        // and the name are appended once, here, so a patient saved later does not change it.
        if (patient != null && patient.getName() != null)
        {
            welcomeMessage+=", " + patient.getName();
        }
    }

    @Override
    public int getHeaderLayout() {
        return layoutResource;    }

    @Override
    public int getHeaderType()
    {
       return headerType;
    }

    public String getWelcomeMessage() {
        return welcomeMessage;
    }

    public String getTemperature() {
        return temperature;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setTemperature(String temperature) {
        this.temperature = temperature;
    }

}
