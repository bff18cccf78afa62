/*
 * Draws a list of testing steps as a timeline, with one row per step holding a title and a marker.
 * Each row's view type comes from TimelineView, based on the row's position and the item count.
 * Each holder sets up its line once for that type. Binding then styles the title and picks the
 * marker, depending on whether the step is the current one.
 */
package io.rentenix.spirohome.ui.adapters;

import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import io.rentenix.spirohome.R;
import io.rentenix.spirohome.models.viewModels.TestingStepViewModel;
import io.rentenix.spirohome.ui.customView.TimelineView;

import java.util.List;

public class TestingStepAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Steps in display order; context supplies the text styles and the marker drawables.
     */
    private List<TestingStepViewModel> itemList;
    private Context context;

    public TestingStepAdapter(Context context, List<TestingStepViewModel> itemList) {
        this.itemList = itemList;
        this.context = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType here is the timeline type from getItemViewType, passed on so the holder can set
        // up its line.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_testing_step, parent, false);
        return new ItemViewHolder(view, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ItemViewHolder) {
            TestingStepViewModel model = itemList.get(position);
            // Both branches set the text, the style and the marker, so a recycled row never keeps
            // the look of the step it showed before.
            if (model.isCurrentStep()) {
                ItemViewHolder itemViewHolder = ((ItemViewHolder) holder);
                ((ItemViewHolder) holder).title.setText(model.getTitle());
                itemViewHolder.title.setText(model.getTitle());
                // setTextAppearance(int) exists only from API 23, so older versions use the
                // overload that takes a Context.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                    itemViewHolder.title.setTextAppearance(context, R.style.TextMedium);
                } else {
                    itemViewHolder.title.setTextAppearance(R.style.TextMedium);
                }
                itemViewHolder.mTimelineView.setMarker(context.getDrawable(R.drawable.current_step_indicator));
            } else {
                ItemViewHolder itemViewHolder = ((ItemViewHolder) holder);

                itemViewHolder.title.setText(model.getTitle());
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                    itemViewHolder.title.setTextAppearance(context, R.style.Secondary16);
                } else {
                    itemViewHolder.title.setTextAppearance(R.style.Secondary16);
                }
                itemViewHolder.mTimelineView.setMarker(context.getDrawable(R.drawable.next_step_indicator));
            }
        }
    }

    @Override
    public int getItemCount() {
        return itemList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Ties the view type to position and count. RecyclerView only reuses a holder for rows of
        // the same type, so the line set up once in the holder's constructor stays valid for every
        // row that holder serves.
        return TimelineView.getTimeLineViewType(position, getItemCount());
    }

    @Override
    public long getItemId(int position) {
        // Defers to the base class, which returns RecyclerView.NO_ID unless overridden.
        return super.getItemId(position);
    }

    private class ItemViewHolder extends RecyclerView.ViewHolder {
        TimelineView mTimelineView;
        TextView title;

        private ItemViewHolder(View itemView, int viewType) {
            super(itemView);
            mTimelineView = itemView.findViewById(R.id.timelineView);
            // initLine runs only here, once per holder, because the view type a holder serves
            // never changes.
            mTimelineView.initLine(viewType);
            title = itemView.findViewById(R.id.tvTitle);
            itemView.setTag(itemView);
        }
    }
}
