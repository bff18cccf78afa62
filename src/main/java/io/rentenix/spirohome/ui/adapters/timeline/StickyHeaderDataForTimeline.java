/*
 * Holds the date header shown above a group of timeline measurements, with its date and day text
 * formatted once at construction through DateHelpers.convert.
 */
package io.rentenix.spirohome.ui.adapters.timeline;

import com.saber.stickyheader.stickyData.HeaderData;

import io.rentenix.spirohome.helpers.DateHelpers;

import java.util.Date;

public class StickyHeaderDataForTimeline implements HeaderData
{

    /**
     * View type 1, which the adapter maps to StickyHeaderViewHolder.
     */
    public static final int HEADER_TYPE_1 = 1;

    private final int layoutResource;

    private int headerType;

    private String date;

    private String day;

    public StickyHeaderDataForTimeline(int headerType, int layoutResource,Date date) {
        this.layoutResource = layoutResource;
        this.headerType = headerType;
        // The same date is formatted twice, with "dd MMMM" for the title and "EEEE" for the day
        // text.
        this.date = DateHelpers.convert(date, "dd MMMM");
        this.day =  DateHelpers.convert(date, "EEEE");
    }

    @Override
    public int getHeaderLayout() {
        return layoutResource;    }

    @Override
    public int getHeaderType()
    {
       return headerType;
    }

    public String getDay() {
        return day;
    }

    public String getDate() {
        return date;
    }

}
