package io.rentenix.spirohome.ui.adapters.timeline;

import com.saber.stickyheader.stickyData.HeaderData;

/**
 * The loading row at the end of the timeline. Its progress bar shows only while show is set.
 */
public class FooterDataForTimeline implements HeaderData
{
    private final int headerType;

    private final int layoutResource;

    private boolean show;

    public FooterDataForTimeline(int headerType, int layoutResource)
    {
        this.layoutResource = layoutResource;
        this.headerType = headerType;
    }

    @Override
    public int getHeaderLayout() {
        return layoutResource;    }

    @Override
    public int getHeaderType()
    {
       return headerType;
    }

    public boolean isShow() {
        return show;
    }

    public void setShow(boolean show) {
        this.show = show;
    }
}
