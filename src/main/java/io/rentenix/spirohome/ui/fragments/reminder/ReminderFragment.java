/*
 * Lists the stored reminders and lets the user open, add or toggle them. ReminderPresenter is
 * built in onCreate, or again in onResume if missing. On every resume it reads reminders from
 * LocalDataManager and returns them through onReminderData, which shows either the list or the
 * empty-state layout. Tapping a row or the add button opens OpenFragmentOnActivity at index 300;
 * toggling a row's checked state rewrites the stored reminder, then sets or cancels its alarm.
 */
package io.rentenix.spirohome.ui.fragments.reminder;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;

import io.rentenix.spirohome.R;
import io.rentenix.spirohome.application.ApplicationClass;
import io.rentenix.spirohome.data.local.LocalDataManager;
import io.rentenix.spirohome.models.base.reminder.Reminder;
import io.rentenix.spirohome.models.localDatabaseModels.ReminderRealmObject;
import io.rentenix.spirohome.services.AlarmReceiver;
import io.rentenix.spirohome.ui.activities.OpenFragmentOnActivity;
import io.rentenix.spirohome.ui.adapters.ReminderAdapter;
import io.rentenix.spirohome.ui.base.BaseFragment;

import java.util.List;

public class ReminderFragment extends BaseFragment implements ReminderView, ReminderAdapter.ReminderClickListener, ReminderAdapter.ReminderCheckedListener {

    private static String TAG = "io.rentenix.spirohome.ui.fragments.reminder.ReminderFragment";

    /**
     * Intent extra keys that onClick uses to pass the reminder's uuid and its stored JSON text.
     */
    public static final String REMINDER_UUID = "reminder_uuid";
    public static final String REMINDER_EXTRA = "reminder_extra";

    private ReminderPresenter reminderPresenter;
    private ReminderAdapter reminderAdapter;

    @BindView(R.id.lytEmptyContent)
    LinearLayout lytEmptyContent;

    @BindView(R.id.myRecyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.tvEmptyTitle)
    TextView tvEmptyTitle;

    @BindView(R.id.tvEmptyMessage)
    TextView tvEmptyMessage;

    @BindView(R.id.tvHeader)
    TextView tvHeader;

    @BindView(R.id.clockIcon)
    ImageView clockIcon;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this flag onCreateOptionsMenu below is not called.
        setHasOptionsMenu(true);
        reminderPresenter = new ReminderPresenter(getContext(), this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_reminder, container, false);

        initViews(view);
        setRecyclerView();

        return view;
    }

    @Override
    public void initViews(View view) {
        super.initViews(view);
        ApplicationClass.getEventBus().register(this);

        tvEmptyTitle.setText(R.string.reminder_empty_title);
        tvEmptyMessage.setText(R.string.reminder_empty_message);

        tvHeader.setText(R.string.more_reminder);

    }

    /**
     * Gives the list a vertical linear layout and default item animations; the adapter itself is
     * attached later in onReminderData.
     */
    private void setRecyclerView() {
        recyclerView.setHasFixedSize(false);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.fragment_reminder_menu, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public void onResume() {
        super.onResume();
        // If the field is null, the presenter is recreated here with the activity as context.
        if(reminderPresenter == null) {
            reminderPresenter = new ReminderPresenter(getActivity(),this);
        }
        // Reloading on each resume refreshes the list after returning from the add or edit screen.
        reminderPresenter.getReminderData();
    }

    @Override
    public void onReminderData(List<ReminderRealmObject> reminders) {
        // Each non-empty load replaces any previous adapter, so after an edit the list is rebuilt
        // from the newly read reminders.
        if (reminders.size() > 0) {
            lytEmptyContent.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);

            reminderAdapter = new ReminderAdapter(getContext(), reminders,this, this);
            recyclerView.setAdapter(reminderAdapter);
            reminderAdapter.notifyDataSetChanged();
        } else {
            // With zero reminders only the empty-state layout is shown; any earlier adapter stays
            // attached to the hidden list.
            lytEmptyContent.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);

        }
    }

    @OnClick(R.id.btnBack)
    public void btnBack() {
        if (getActivity() != null) {
            getActivity().onBackPressed();
        }
    }

    @OnClick(R.id.btnAdd)
    public void btnAdd() {
        // Uses the same index 300 as onClick, but this call site passes no reminder uuid or JSON.
        openFragmentOnActivity(getActivity(), 300);
    }

    @Override
    public void onClick(ReminderRealmObject reminder, int position) {
        Intent intent= new Intent(getActivity(), OpenFragmentOnActivity.class);
        intent.putExtra("fragmentIndex", 300);
        intent.putExtra(REMINDER_UUID, reminder.getUuid());
        // getReminder() is the reminder's JSON text, the same string onCheckedChanged parses with
        // Gson.
        intent.putExtra(REMINDER_EXTRA, reminder.getReminder());
        startActivity(intent);

        // open animation
        getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    }

    @Override
    public void onCheckedChanged(ReminderRealmObject reminderObject, int position, boolean checked) {
        // The toggle works on a fresh Reminder parsed from the row's JSON; the stored record is
        // then updated by uuid.
        Reminder reminder = new Gson().fromJson(reminderObject.getReminder(), Reminder.class);
        reminder.setActive(checked);
        LocalDataManager.updateReminder(reminderObject.getUuid(), reminder, result -> {
            // The alarm changes only inside the update callback. For example, unchecking writes
            // active=false and then cancels that reminder's alarm.
            if(checked) {
                AlarmReceiver.setReminderAlarm(getContext(), reminder);
            } else {
                AlarmReceiver.cancelReminderAlarm(getContext(), reminder);
            }
        });
    }
}
