// Stand-in for saber stickyheader's StickHeaderItemDecoration (library not served here): draws the
// header of the section at the top of the list over the list, bound by the adapter; the next
// header pushes it up as it arrives.
package com.saber.stickyheader.stickyView;

import android.graphics.Canvas;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class StickHeaderItemDecoration extends RecyclerView.ItemDecoration {
    private final StickHeaderRecyclerView<?, ?> adapter;
    private final SparseArray<View> headerViews = new SparseArray<>(); // by layout

    public StickHeaderItemDecoration(StickHeaderRecyclerView<?, ?> adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onDrawOver(@NonNull Canvas canvas, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.onDrawOver(canvas, parent, state);
        View top = parent.getChildAt(0);
        if (top == null) return;
        int topPosition = parent.getChildAdapterPosition(top);
        int headerPosition = adapter.getHeaderPositionForItem(topPosition);
        if (topPosition == RecyclerView.NO_POSITION || headerPosition == RecyclerView.NO_POSITION) return;
        View header = headerView(parent, headerPosition);
        float offset = 0;
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (child.getTop() > 0 && child.getTop() < header.getHeight()
                    && adapter.isHeader(parent.getChildAdapterPosition(child))) {
                offset = child.getTop() - header.getHeight();
                break;
            }
        }
        canvas.save();
        canvas.translate(parent.getPaddingLeft(), offset);
        header.draw(canvas);
        canvas.restore();
    }

    private View headerView(RecyclerView parent, int headerPosition) {
        int layout = adapter.getHeaderLayout(headerPosition);
        View header = headerViews.get(layout);
        if (header == null) {
            header = LayoutInflater.from(parent.getContext()).inflate(layout, parent, false);
            headerViews.put(layout, header);
        }
        adapter.bindHeaderData(header, layout, headerPosition);
        ViewGroup.LayoutParams params = header.getLayoutParams();
        int width = parent.getWidth() - parent.getPaddingLeft() - parent.getPaddingRight();
        header.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                params != null && params.height > 0
                        ? View.MeasureSpec.makeMeasureSpec(params.height, View.MeasureSpec.EXACTLY)
                        : View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        header.layout(0, 0, header.getMeasuredWidth(), header.getMeasuredHeight());
        return header;
    }
}
