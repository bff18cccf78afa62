/*
 * Shows reminders in a RecyclerView, one row per ReminderRealmObject. At bind time each stored
 * JSON reminder is decoded with Gson to fill the title, the times, the active days, the switch and
 * the background. Row taps and user-driven switch changes go to two listeners supplied by the
 * caller, along with the current adapter position. A static isTouched flag connects the switch's
 * touch listener to its check-change listener, so only changes that follow a touch reach
 * ReminderCheckedListener. All rows use a single view type.
 */
package io.rentenix.spirohome.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import io.rentenix.spirohome.R;
import io.rentenix.spirohome.models.base.reminder.Reminder;
import io.rentenix.spirohome.models.localDatabaseModels.ReminderRealmObject;
import io.rentenix.spirohome.utils.ReminderUtils;

import java.util.List;

public class ReminderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The only view type that getItemViewType returns; onCreateViewHolder throws for any other.
     */
    private final static int TYPE_ITEM = 1;
    /**
     * Static, so it is shared by every row and every adapter instance: a touch on one switch arms
     * the flag for whichever check change comes next.
     */
    private static Boolean isTouched = false;
    private List<ReminderRealmObject> itemList;
    private Context ctx;
    /**
     * May be null, in which case onClick ignores taps.
     */
    private ReminderClickListener reminderClickListener = null;
    private ReminderCheckedListener reminderCheckedListener = null;

    public ReminderAdapter(Context ctx, List<ReminderRealmObject> itemList, ReminderClickListener reminderClickListener,
                           ReminderCheckedListener reminderCheckedListener) {
        this.ctx = ctx;
        this.itemList = itemList;
        this.reminderClickListener = reminderClickListener;
        this.reminderCheckedListener = reminderCheckedListener;
    }

    /**
     * Replaces the tap listener given to the constructor; existing holders read this field at tap
     * time, so they use the new listener.
     */
    public void setOnClickListener(ReminderClickListener reminderClickListener) {
        this.reminderClickListener = reminderClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case TYPE_ITEM:
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_reminder, parent, false);
                return new ItemViewHolder(view);
            default:
                throw new RuntimeException("there is no type that matches the type " + viewType + " + make sure your using types correctly");
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof ItemViewHolder) {
            // Indexes by getAdapterPosition rather than the position argument, so the row matches
            // the adapter's current data.
            ReminderRealmObject reminderRealmObject = itemList.get(holder.getAdapterPosition());
            // getReminder holds the reminder as JSON; a new Gson decodes it on every bind.
            Reminder reminder = new Gson().fromJson(reminderRealmObject.getReminder(), Reminder.class);
            StringBuilder times = new StringBuilder();
            // Entries of -1 are skipped, and each other time is formatted and followed by a space,
            // so two valid times give "t1 t2 " with a trailing space.
            for (long time : reminder.getTimes())
                if (time != -1) {
                    String readableTime = ReminderUtils.getReadableTime(time);
                    times.append(readableTime).append(" ");

                }
            ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
            itemViewHolder.title.setText(reminder.getTitle());
            itemViewHolder.time.setText(times);
            itemViewHolder.days.setText(ReminderUtils.getActiveDaysAsString(ctx, reminder));
            // setChecked triggers the change listener set in ItemViewHolder, which reports to
            // reminderCheckedListener only if isTouched is still set from an earlier touch.
            itemViewHolder.isActive.setChecked(reminder.isActive());
            // White when active and grey when inactive, the same colours the switch listener
            // applies after a user toggle.
            itemViewHolder.viewContainer.setBackgroundColor(reminder.isActive() ? ctx.getResources().getColor(R.color.white)
                    : ctx.getResources().getColor(R.color.background_grey));
        }
    }

    @Override
    public int getItemCount() {
        return itemList.size();
    }

    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    @Override
    public int getItemViewType(int position) {
        return TYPE_ITEM;
    }

    /**
     * Receives the tapped row's stored object and its adapter position.
     */
    public interface ReminderClickListener {
        void onClick(ReminderRealmObject reminder, int position);
    }

    /**
     * Receives only switch changes that follow a touch, together with the new checked state.
     */
    public interface ReminderCheckedListener {
        void onCheckedChanged(ReminderRealmObject reminder, int position, boolean isChecked);
    }

    private class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        RelativeLayout viewContainer;
        SwitchCompat isActive;
        TextView title, time, days;

        ItemViewHolder(View view) {
            super(view);
            viewContainer = view.findViewById(R.id.view_container);
            isActive = view.findViewById(R.id.isActive);
            title = view.findViewById(R.id.tvTitle);
            time = view.findViewById(R.id.tvTime);
            days = view.findViewById(R.id.tvDays);
            view.setTag(itemView);
            view.setOnClickListener(this);

            // Only react to check changes caused by the user touching the switch
            isActive.setOnTouchListener((v, event) -> {
                isTouched = true;
                // Returning false leaves the touch unconsumed, so the switch still toggles and
                // fires its check-change listener.
                return false;
            });
            isActive.setOnCheckedChangeListener((buttonView, isChecked) -> {
                int position = getAdapterPosition();
                // NO_POSITION covers a holder that has been removed or not yet laid out; the
                // isTouched check drops changes made from code.
                if (position != RecyclerView.NO_POSITION && reminderCheckedListener != null && isTouched) {
                    // The flag is reset before notifying, so one touch leads to at most one
                    // callback.
                    isTouched = false;
                    ReminderRealmObject reminder = itemList.get(position);
                    reminderCheckedListener.onCheckedChanged(reminder, position, isChecked);
                    // Recolours the row directly, without a rebind, to match the new state.
                    view.setBackgroundColor(isChecked ? ctx.getResources().getColor(R.color.white) : ctx.getResources().getColor(R.color.background_grey));
                }
            });
        }

        @Override
        public void onClick(View view) {
            // Resolved at tap time, so the correct item is passed even after the list has shifted.
            int position = getAdapterPosition();
            if (position != RecyclerView.NO_POSITION && reminderClickListener != null) {
                ReminderRealmObject reminder = itemList.get(position);
                reminderClickListener.onClick(reminder, position);
            }
        }
    }
}
