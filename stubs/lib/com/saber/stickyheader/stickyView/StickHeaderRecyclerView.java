// Stand-in for saber stickyheader's StickHeaderRecyclerView (library not served here): an adapter
// over one list of sections, each a header followed by its data items. A header's view type is its
// getHeaderType(), a data item's is DATA_TYPE. StickHeaderItemDecoration finds and binds headers
// through the package-level methods at the end.
package com.saber.stickyheader.stickyView;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.saber.stickyheader.stickyData.HeaderData;
import com.saber.stickyheader.stickyData.StickyMainData;

import java.util.ArrayList;
import java.util.List;

public abstract class StickHeaderRecyclerView<D extends StickyMainData, H extends HeaderData>
        extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static final int DATA_TYPE = 0;

    private final List<Object> items = new ArrayList<>();

    /** Fills header, inflated from headerLayout, for the header item at headerPosition. */
    public abstract void bindHeaderData(View header, int headerLayout, int headerPosition);

    /** Appends a section: the header, then its data. */
    public void setHeaderAndData(List<D> data, H header) {
        items.add(header);
        items.addAll(data);
        notifyDataSetChanged();
    }

    public void removeAllHeaderAndData() {
        items.clear();
        notifyDataSetChanged();
    }

    @SuppressWarnings("unchecked")
    public H getHeaderDataInPosition(int position) {
        return (H) items.get(position);
    }

    @SuppressWarnings("unchecked")
    public D getDataInPosition(int position) {
        return (D) items.get(position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        Object item = items.get(position);
        return item instanceof HeaderData ? ((HeaderData) item).getHeaderType() : DATA_TYPE;
    }

    boolean isHeader(int position) {
        return position >= 0 && position < items.size() && items.get(position) instanceof HeaderData;
    }

    /** The position of the header of the section holding position, or NO_POSITION. */
    int getHeaderPositionForItem(int position) {
        for (int i = Math.min(position, items.size() - 1); i >= 0; i--) {
            if (isHeader(i)) return i;
        }
        return RecyclerView.NO_POSITION;
    }

    int getHeaderLayout(int headerPosition) {
        return ((HeaderData) items.get(headerPosition)).getHeaderLayout();
    }
}
