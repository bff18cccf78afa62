// Stand-in for saber stickyheader's StickyMainData (library not served here): marks the data
// items of a StickHeaderRecyclerView.
package com.saber.stickyheader.stickyData;

public interface StickyMainData {
}
