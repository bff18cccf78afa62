// Stand-in for saber stickyheader's HeaderData (library not served here): a header item of a
// StickHeaderRecyclerView, with its layout and its view type.
package com.saber.stickyheader.stickyData;

public interface HeaderData {
    int getHeaderLayout();

    int getHeaderType();
}
