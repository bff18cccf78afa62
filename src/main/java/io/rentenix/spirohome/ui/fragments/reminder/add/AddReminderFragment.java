/*
 * Drives a screen for creating or editing a reminder: the user picks one of four types from a
 * bottom sheet, toggles weekdays, adds up to three times through a time picker and fills text
 * fields, and each change is pushed to an AddReminderPresenter that holds the reminder being
 * built. onCreateView wires things in a fixed order: presenter first, then views (which create the
 * sheet behavior and default to the virtual spirometry type), then listeners, then, when the
 * arguments carry a nonzero reminder id, an edit-mode fill from a JSON reminder. Saving and
 * deleting go to the presenter, whose listener shows validation messages in a snackbar or closes
 * the screen when an update completes.
 */
package io.rentenix.spirohome.ui.fragments.reminder.add;

import android.app.TimePickerDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.core.content.res.ResourcesCompat;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;

import io.rentenix.spirohome.R;
import io.rentenix.spirohome.application.ApplicationClass;
import io.rentenix.spirohome.models.base.reminder.Reminder;
import io.rentenix.spirohome.ui.base.BaseFragment;
import io.rentenix.spirohome.utils.ReminderUtils;

import java.text.DateFormatSymbols;
import java.util.Calendar;
import java.util.List;

/**
 * Also acts as the time picker's callback, so the dialog created in addReminderTime reports the
 * chosen time to onTimeSet.
 */
public class AddReminderFragment extends BaseFragment implements TimePickerDialog.OnTimeSetListener {

    /**
     * Rows of the type sheet; updateSelectedFilterRow matches them by view id, not by their
     * position in this list.
     */
    @BindViews({R.id.btnSelectVirtualSpirometry, R.id.btnSelectPtf, R.id.btnSelectMedicine, R.id.btnSelectOther})
    List<TextView> filterReminderTypeButtons;
    /**
     * The three time slots; index 0 to 2 here is the slot index passed to the presenter's
     * selectReminderTime and clearReminderTime, and the index into getReminderTimes in
     * setupEditReminder.
     */
    @BindViews({R.id.lytOneReminderTime, R.id.lytTwoReminderTime, R.id.lytThreeReminderTime}) List<LinearLayout> reminderTimeLayoutList;
    @BindViews({R.id.tvOneReminderTime, R.id.tvTwoReminderTime, R.id.tvThreeReminderTime}) List<TextView> reminderTimeTextViewList;

    @BindView(R.id.bottomSheetSelectReminderType) LinearLayout bottomSheetSelectReminderType;
    @BindView(R.id.tvSelectedReminderType) TextView tvSelectedReminderType;
    @BindView(R.id.etReminderDesc) EditText etReminderDesc;
    @BindView(R.id.etReminderClinicName) EditText etReminderClinicName;
    @BindView(R.id.etReminderStaffName) EditText etReminderStaffName;
    @BindView(R.id.etReminderNote) EditText etReminderNote;
    @BindView(R.id.btnSaveReminder) TextView btnSaveReminder;
    @BindView(R.id.btnDelete) ImageView btnDelete;
    @BindView(R.id.tvReminderNameTitle) TextView tvReminderNameTitle;
    @BindView(R.id.tvReminderNameDesc) TextView tvReminderNameDesc;
    @BindView(R.id.tvOneReminderTime) TextView tvOneReminderTime;
    @BindView(R.id.tvTwoReminderTime) TextView tvTwoReminderTime;
    @BindView(R.id.tvThreeReminderTime) TextView tvThreeReminderTime;
    @BindView(R.id.tvMonday) TextView tvMonday;
    @BindView(R.id.tvTuesday) TextView tvTuesday;
    @BindView(R.id.tvWednesday) TextView tvWednesday;
    @BindView(R.id.tvThursday) TextView tvThursday;
    @BindView(R.id.tvFriday) TextView tvFriday;
    @BindView(R.id.tvSaturday) TextView tvSaturday;
    @BindView(R.id.tvSunday) TextView tvSunday;
    @BindView(R.id.lytReminderDesc) LinearLayout lytReminderDesc;
    @BindView(R.id.ivAddReminderTime) ImageView ivAddReminderTime;
    @BindView(R.id.lytOneReminderTime) LinearLayout lytOneReminderTime;
    @BindView(R.id.lytTwoReminderTime) LinearLayout lytTwoReminderTime;
    @BindView(R.id.lytThreeReminderTime) LinearLayout lytThreeReminderTime;
    @BindView(R.id.pbLoading) ProgressBar pbLoading;
    @BindView(R.id.lytStaffInformation) LinearLayout lytStaffInformation;
    @BindView(R.id.tvTitle) TextView tvTitle;

    /**
     * Created in initViews from the sheet layout; every listener and type setter that expands or
     * collapses the sheet needs it, so none of them may run before initViews.
     */
    private BottomSheetBehavior filterReminderTypeSheetBehavior;

    private AddReminderPresenter presenter;
    private Snackbar snackbar;

    /**
     * Taken from the application at construction, so the two fonts below are loaded before any
     * view exists and stay fixed for the fragment's life.
     */
    private final Context context = ApplicationClass.getContext();
    private final Typeface typefaceBold = ResourcesCompat.getFont(context, R.font.roboto_bold);
    private final Typeface typefaceRegular = ResourcesCompat.getFont(context, R.font.roboto_regular);

    /**
     * A tap on the sheet's own layout collapses it, closing the sheet without changing the
     * selected type.
     */
    private final View.OnClickListener bottomSheetOnClickListener = view -> filterReminderTypeSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);

    /**
     * Shared by the button that opens the sheet and the four type rows; the clicked view id
     * decides which path runs.
     */
    private final View.OnClickListener reminderTypeFilterOnClickListener = view -> {
        if (view.getId() == R.id.btnReminderType) {
            filterReminderTypeSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        } else {
            // Each setter stores its type code in the presenter (0 PFT, 1 medicine, 2 other, 3
            // virtual spirometry) and shows or hides the matching input fields.
            switch(view.getId()){
                case R.id.btnSelectVirtualSpirometry:
                    setTvReminderTypeVirtualSpirometry();
                    break;
                case R.id.btnSelectPtf:
                    setTvReminderTypePFT();
                    break;
                case R.id.btnSelectMedicine:
                    setTvReminderTypeMedicine();
                    break;
                case R.id.btnSelectOther:
                    setTvReminderTypeOther();
                    break;
            }
            updateSelectedFilterRow(filterReminderTypeButtons, view.getId());
            filterReminderTypeSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        }
    };

    // Day indices run from Monday = 1 to Sunday = 7
    private final View.OnClickListener selectDayOnClickListener = view -> {
        // Each case flips the selection first and then reads it back, so the presenter gets the
        // new state: tapping an unselected Wednesday sends setDay(3, true), and tapping it again
        // sends setDay(3, false).
        switch (view.getId()) {
            case R.id.tvMonday:
                tvMonday.setSelected(!tvMonday.isSelected());
                presenter.setDay(1, tvMonday.isSelected());
                break;
            case R.id.tvTuesday:
                tvTuesday.setSelected(!tvTuesday.isSelected());
                presenter.setDay(2, tvTuesday.isSelected());
                break;
            case R.id.tvWednesday:
                tvWednesday.setSelected(!tvWednesday.isSelected());
                presenter.setDay(3, tvWednesday.isSelected());
                break;
            case R.id.tvThursday:
                tvThursday.setSelected(!tvThursday.isSelected());
                presenter.setDay(4, tvThursday.isSelected());
                break;
            case R.id.tvFriday:
                tvFriday.setSelected(!tvFriday.isSelected());
                presenter.setDay(5, tvFriday.isSelected());
                break;
            case R.id.tvSaturday:
                tvSaturday.setSelected(!tvSaturday.isSelected());
                presenter.setDay(6, tvSaturday.isSelected());
                break;
            case R.id.tvSunday:
                tvSunday.setSelected(!tvSunday.isSelected());
                presenter.setDay(7, tvSunday.isSelected());
                break;
        }
    };

    /**
     * The sheet's background is fully opaque only in the expanded state; the collapsed state and
     * any drag leave it transparent. Alpha uses the Drawable range 0 to 255.
     */
    private final BottomSheetBehavior.BottomSheetCallback bottomSheetCallback = new BottomSheetBehavior.BottomSheetCallback() {
        @Override
        public void onStateChanged(View bottomSheet, int newState) {
            if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                updateBottomSheetBackground(bottomSheet, 0);
            } else if (newState == BottomSheetBehavior.STATE_EXPANDED) {
                updateBottomSheetBackground(bottomSheet, 255);
            }
        }

        // Called repeatedly while the sheet moves, which keeps the background transparent until
        // the expanded state is reached.
        @Override
        public void onSlide(View bottomSheet, float slideOffset) {
            updateBottomSheetBackground(bottomSheet, 0);
        }
    };

    /**
     * Leaves the screen through the activity's back handling; does nothing when the fragment is no
     * longer attached.
     */
    @OnClick(R.id.btnBack)
    public void btnBack(){
        if (getActivity() != null) {
            getActivity().onBackPressed();
        }
    }

    /**
     * Each delete handler hides its row, blanks its text, clears the same slot index in the
     * presenter and then shows the add button again, since a slot is now free. onTimeSet fills the
     * first hidden slot, so after deleting slot one the next chosen time goes back there.
     */
    @OnClick(R.id.ivOneReminderTimeDelete)
    public void oneReminderTimeDelete() {
        lytOneReminderTime.setVisibility(View.GONE);
        tvOneReminderTime.setText(null);
        presenter.clearReminderTime(0);
        updateAddReminderTimeButtonUI();
    }

    @OnClick(R.id.ivTwoReminderTimeDelete)
    public void twoReminderTimeDelete() {
        lytTwoReminderTime.setVisibility(View.GONE);
        tvTwoReminderTime.setText(null);
        presenter.clearReminderTime(1);
        updateAddReminderTimeButtonUI();
    }

    @OnClick(R.id.ivThreeReminderTimeDelete)
    public void threeReminderTimeDelete() {
        lytThreeReminderTime.setVisibility(View.GONE);
        tvThreeReminderTime.setText(null);
        presenter.clearReminderTime(2);
        updateAddReminderTimeButtonUI();
    }

    /**
     * Opens a 24-hour picker preset to the current hour and minute; the chosen value arrives in
     * onTimeSet.
     */
    @OnClick(R.id.ivAddReminderTime)
    public void addReminderTime() {
        Calendar now = Calendar.getInstance();
        int hour = now.get(Calendar.HOUR_OF_DAY);
        int minute = now.get(Calendar.MINUTE);

        TimePickerDialog timepickerdialog = new TimePickerDialog(
                getActivity(),
                this,
                hour,
                minute,
                true);

        // Replaces the default button labels while keeping the dialog itself as the click handler,
        // so the positive button still hands the time to onTimeSet and the negative one only
        // closes the dialog.
        timepickerdialog.setButton(TimePickerDialog.BUTTON_POSITIVE, getString(R.string.okay), timepickerdialog);
        timepickerdialog.setButton(TimePickerDialog.BUTTON_NEGATIVE, getString(R.string.cancel), timepickerdialog);

        timepickerdialog.show();
    }

    /**
     * The loading state appears only when saveReminder returns true; on false the button keeps its
     * label. The screen is closed later through onUpdateCompleted, not here.
     */
    @OnClick(R.id.btnSaveReminder)
    public void btnSaveReminder(){
        if (presenter.saveReminder()) {
            btnSaveReminder.setText("");
            pbLoading.setVisibility(View.VISIBLE);
        }
    }

    @OnClick(R.id.btnDelete)
    public void btndDeleteReminder() {
        presenter.deleteReminder();
    }

    /**
     * Type 3 shows the clinic and staff fields, empties them and hides the description row. Each
     * type setter ends by marking its row and collapsing the sheet, so the same call serves a tap
     * in the sheet and setupEditReminder.
     */
    public void setTvReminderTypeVirtualSpirometry(){
        presenter.setSelectedType(3);
        tvSelectedReminderType.setText(R.string.add_reminder_type_virtual_spirometry);
        lytReminderDesc.setVisibility(View.GONE);
        lytStaffInformation.setVisibility(View.VISIBLE);
        etReminderClinicName.setText("");
        etReminderStaffName.setText("");
        etReminderStaffName.setHint(R.string.add_reminder_reminder_staff_name_title);
        etReminderClinicName.setHint(R.string.add_reminder_reminder_clinic_name_title);
        updateSelectedFilterRow(filterReminderTypeButtons, R.id.btnSelectVirtualSpirometry);
        filterReminderTypeSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
    }

    /**
     * Type 0 hides both the description row and the staff fields, so only days, times and the note
     * stay editable.
     */
    public void setTvReminderTypePFT(){
        presenter.setSelectedType(0);
        tvSelectedReminderType.setText(getString(R.string.add_reminder_type_pft));
        lytReminderDesc.setVisibility(View.GONE);
        lytStaffInformation.setVisibility(View.GONE);
        updateSelectedFilterRow(filterReminderTypeButtons, R.id.btnSelectPtf);
        filterReminderTypeSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
    }

    /**
     * Type 1 shows the description row with medicine labels and empties its text, and keeps the
     * staff fields hidden.
     */
    public void setTvReminderTypeMedicine(){
        presenter.setSelectedType(1);
        tvSelectedReminderType.setText(R.string.add_reminder_type_medicine);
        lytReminderDesc.setVisibility(View.VISIBLE);
        lytStaffInformation.setVisibility(View.GONE);
        tvReminderNameTitle.setText(R.string.add_reminder_enter_medicine_title);
        tvReminderNameDesc.setText(R.string.add_reminder_enter_medicine_desc);
        etReminderDesc.setText("");
        etReminderDesc.setHint(R.string.add_reminder_medicine_name_title);
        updateSelectedFilterRow(filterReminderTypeButtons, R.id.btnSelectMedicine);
        filterReminderTypeSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
    }

    /**
     * Type 2 uses the same description row as medicine, but with generic reminder labels.
     */
    public void setTvReminderTypeOther(){
        presenter.setSelectedType(2);
        tvSelectedReminderType.setText(R.string.add_reminder_type_other);
        lytReminderDesc.setVisibility(View.VISIBLE);
        lytStaffInformation.setVisibility(View.GONE);
        tvReminderNameTitle.setText(R.string.add_reminder_enter_reminder_title);
        tvReminderNameDesc.setText(R.string.add_reminder_enter_reminder_desc);
        etReminderDesc.setText("");
        etReminderDesc.setHint(R.string.add_reminder_reminder_name_title);
        updateSelectedFilterRow(filterReminderTypeButtons, R.id.btnSelectOther);
        filterReminderTypeSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * The presenter must exist before initViews, which sets its type, and before initListeners,
     * whose text watchers capture it; initViews creates the sheet behavior that initListeners and
     * setupEditReminder then use.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_reminder_add, container, false);
        presenter = new AddReminderPresenter(getContext());
        presenter.setListener(getPresenterLister());
        initViews(view);
        initListeners(view);
        setupEditReminder();
        return view;
    }

    @Override
    public void initViews(View view) {
        super.initViews(view);
        // Built once with empty text and reused: onValidationError sets the message later, and the
        // cancel action only dismisses it.
        snackbar = Snackbar.make(view.findViewById(R.id.lytContent), "", Snackbar.LENGTH_LONG);
        snackbar.setActionTextColor(Color.WHITE);
        snackbar.setAction(R.string.cancel, v -> snackbar.dismiss());

        // getShortWeekdays is indexed by the Calendar day constants (Sunday 1 to Saturday 7, index
        // 0 unused), so the labels below use those constants instead of the Monday-first 1 to 7
        // indices sent to the presenter. Labels follow the device's default locale.
        DateFormatSymbols symbols = new DateFormatSymbols();
        String[] weekdaysShort = symbols.getShortWeekdays();

        filterReminderTypeSheetBehavior = BottomSheetBehavior.from(bottomSheetSelectReminderType);

        // A new reminder starts as virtual spirometry, matching setSelectedType(3) at the end of
        // this method, and the sheet starts with a transparent background.
        updateSelectedFilterRow(filterReminderTypeButtons, R.id.btnSelectVirtualSpirometry);
        updateBottomSheetBackground(bottomSheetSelectReminderType, 0);

        tvTitle.setText(R.string.add_reminder_title);

        btnSaveReminder.setText(R.string.add_reminder_save_button);

        tvSunday.setText(weekdaysShort[Calendar.SUNDAY]);
        tvMonday.setText(weekdaysShort[Calendar.MONDAY]);
        tvTuesday.setText(weekdaysShort[Calendar.TUESDAY]);
        tvWednesday.setText(weekdaysShort[Calendar.WEDNESDAY]);
        tvThursday.setText(weekdaysShort[Calendar.THURSDAY]);
        tvFriday.setText(weekdaysShort[Calendar.FRIDAY]);
        tvSaturday.setText(weekdaysShort[Calendar.SATURDAY]);

        // Text watchers are attached only later in initListeners, so this text is not forwarded to
        // the presenter; field visibility stays as the layout defines it until a type setter runs.
        etReminderDesc.setText(R.string.add_reminder_type_virtual_spirometry);
        presenter.setSelectedType(3);
    }

    /**
     * Attaches all click and text handlers; the opener and the four type rows share one listener,
     * and the seven day labels share another.
     */
    private void initListeners(View view) {

        // Setup Filter Reminder Type Sheet views
        filterReminderTypeSheetBehavior.addBottomSheetCallback(bottomSheetCallback);
        bottomSheetSelectReminderType.setOnClickListener(bottomSheetOnClickListener);
        view.findViewById(R.id.btnReminderType).setOnClickListener(reminderTypeFilterOnClickListener);
        view.findViewById(R.id.btnSelectVirtualSpirometry).setOnClickListener(reminderTypeFilterOnClickListener);
        view.findViewById(R.id.btnSelectPtf).setOnClickListener(reminderTypeFilterOnClickListener);
        view.findViewById(R.id.btnSelectMedicine).setOnClickListener(reminderTypeFilterOnClickListener);
        view.findViewById(R.id.btnSelectOther).setOnClickListener(reminderTypeFilterOnClickListener);
        tvMonday.setOnClickListener(selectDayOnClickListener);
        tvTuesday.setOnClickListener(selectDayOnClickListener);
        tvWednesday.setOnClickListener(selectDayOnClickListener);
        tvThursday.setOnClickListener(selectDayOnClickListener);
        tvFriday.setOnClickListener(selectDayOnClickListener);
        tvSaturday.setOnClickListener(selectDayOnClickListener);
        tvSunday.setOnClickListener(selectDayOnClickListener);

        // Text field listeners
        etReminderDesc.addTextChangedListener(new GenericTextWatcher(etReminderDesc, presenter));
        etReminderClinicName.addTextChangedListener(new GenericTextWatcher(etReminderClinicName, presenter));
        etReminderStaffName.addTextChangedListener(new GenericTextWatcher(etReminderStaffName, presenter));
        etReminderNote.addTextChangedListener(new GenericTextWatcher(etReminderNote, presenter));
    }

    /**
     * Alpha 0 makes the background transparent and 255 fully opaque; the change is applied to the
     * type sheet's background drawable.
     */
    private void updateBottomSheetBackground(View bottomSheet, int alpha) {
        bottomSheetSelectReminderType.getBackground().setAlpha(alpha);
    }

    /**
     * Makes the row whose id equals the given id bold, lightly shaded and checked, and resets
     * every other row to regular, white and unchecked; an id that matches no row leaves all rows
     * reset.
     */
    private void updateSelectedFilterRow(List<TextView> textViewList, int id) {
        for (TextView textView : textViewList) {
            if (textView.getId() == id) {
                textView.setTypeface(typefaceBold);
                textView.setBackgroundColor(Color.parseColor("#f7f7f7"));
                textView.setCompoundDrawablesWithIntrinsicBounds(null, null,
                        context.getDrawable(R.drawable.check_trend), null);
            } else {
                textView.setTypeface(typefaceRegular);
                textView.setBackgroundColor(Color.WHITE);
                textView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            }
        }
    }

    /**
     * Edit mode runs only when arguments exist and "reminder_uuid" is nonzero; Bundle.getInt
     * returns 0 for a missing key, so a bundle without it stays in add mode.
     */
    public void setupEditReminder() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            int reminderUuid = bundle.getInt("reminder_uuid");
            if (reminderUuid != 0) {
                tvTitle.setText(R.string.add_reminder_edit_title);
                btnDelete.setVisibility(View.VISIBLE);
                // The reminder arrives as JSON under "reminder_extra" and goes to the presenter
                // before the type setter runs, so the setter's setSelectedType call decides the
                // final type code.
                String reminderString = bundle.getString("reminder_extra");
                Gson gson = new Gson();
                Reminder reminder = gson.fromJson(reminderString, Reminder.class);
                presenter.setEditReminder(reminder, reminderUuid);
                // Codes 0, 1 and 3 each select their own setter; any other value, 2 included,
                // shows the Other type and stores 2.
                if (reminder.getType() == 0) {
                    setTvReminderTypePFT();
                } else if (reminder.getType() == 1) {
                    setTvReminderTypeMedicine();
                } else if (reminder.getType() == 3) {
                    setTvReminderTypeVirtualSpirometry();
                } else {
                    setTvReminderTypeOther();
                }
                // These run after the type setter has emptied the fields; with the watchers now
                // attached, non-empty values reach the presenter again, while empty ones do not,
                // because the fields lack focus.
                etReminderDesc.setText(reminder.getDesc());
                etReminderStaffName.setText(reminder.getStaff());
                etReminderClinicName.setText(reminder.getClinic());
                etReminderNote.setText(reminder.getNote());
                // A time of -1 marks an unused slot, and slot i maps to row i, which exists only
                // for indices 0 to 2. For example, times t, -1, u show rows one and three and
                // leave the add button visible.
                for (int i = 0; i < presenter.getReminderTimes().size(); i++) {
                    long time = presenter.getReminderTimes().get(i);
                    if (time == -1) {
                        reminderTimeLayoutList.get(i).setVisibility(View.GONE);
                    } else {
                        reminderTimeLayoutList.get(i).setVisibility(View.VISIBLE);
                        reminderTimeTextViewList.get(i).setText(ReminderUtils.getReadableTime(time));
                    }
                }
                updateAddReminderTimeButtonUI();
                // Only the day labels are restored here, using the Monday = 1 numbering; setDay is
                // not called.
                tvMonday.setSelected(reminder.getDay(1));
                tvTuesday.setSelected(reminder.getDay(2));
                tvWednesday.setSelected(reminder.getDay(3));
                tvThursday.setSelected(reminder.getDay(4));
                tvFriday.setSelected(reminder.getDay(5));
                tvSaturday.setSelected(reminder.getDay(6));
                tvSunday.setSelected(reminder.getDay(7));
            }
        }
    }

    /**
     * Pads hour and minute to two digits for the label, so 7 and 5 give "07:05", while the
     * presenter gets the raw numbers. The first hidden slot, in the order one, two, three, is the
     * one filled.
     */
    @Override
    public void onTimeSet(TimePicker view, int hour24h, int minute) {
        String hourString = hour24h < 10 ? "0" + hour24h : String.valueOf(hour24h);
        String minuteString = minute < 10 ? "0" + minute : String.valueOf(minute);
        String time = hourString + ":" + minuteString;
        // Choosing slot one leaves slots two and three as they are.
        if (lytOneReminderTime.getVisibility() == View.GONE) {
            lytOneReminderTime.setVisibility(View.VISIBLE);
            tvOneReminderTime.setText(time);
            presenter.selectReminderTime(hour24h, minute, 0);
        } else if (lytTwoReminderTime.getVisibility() == View.GONE) {
            lytOneReminderTime.setVisibility(View.VISIBLE);
            lytTwoReminderTime.setVisibility(View.VISIBLE);
            lytThreeReminderTime.setVisibility(View.GONE);
            tvTwoReminderTime.setText(time);
            presenter.selectReminderTime(hour24h, minute, 1);
        } else if (lytThreeReminderTime.getVisibility() == View.GONE) {
            lytOneReminderTime.setVisibility(View.VISIBLE);
            lytTwoReminderTime.setVisibility(View.VISIBLE);
            lytThreeReminderTime.setVisibility(View.VISIBLE);
            tvThreeReminderTime.setText(time);
            presenter.selectReminderTime(hour24h, minute, 2);
        } else {
            lytOneReminderTime.setVisibility(View.GONE);
            lytTwoReminderTime.setVisibility(View.GONE);
            lytThreeReminderTime.setVisibility(View.GONE);
        }
        updateAddReminderTimeButtonUI();
    }

    /**
     * Hides the add button, then shows it again as soon as any slot row is hidden, so it is
     * visible exactly when fewer than three times are shown.
     */
    private void updateAddReminderTimeButtonUI() {
        ivAddReminderTime.setVisibility(View.GONE);
        for (LinearLayout layout : reminderTimeLayoutList) {
            if (layout.getVisibility() == View.GONE) {
                ivAddReminderTime.setVisibility(View.VISIBLE);
                break;
            }
        }
    }

    /**
     * Sends presenter results back to the view: a validation failure carries a string resource id
     * that the snackbar shows, and a completed update leaves the screen the same way as the back
     * button.
     */
    private AddReminderPresenter.Listener getPresenterLister() {
        return new AddReminderPresenter.Listener() {

            @Override
            public void onValidationError(int message) {
                snackbar.setText(message);
                snackbar.show();
            }

            @Override
            public void onUpdateCompleted() {
                if (getActivity() != null) {
                    getActivity().onBackPressed();
                }
            }
        };
    }

    /**
     * Static, so it holds only the watched field and the presenter; each text field gets its own
     * instance, and the field's id decides which presenter setter gets the text.
     */
    private static class GenericTextWatcher implements TextWatcher {

        private final View view;
        private final AddReminderPresenter presenter;

        private GenericTextWatcher(View view, AddReminderPresenter presenter) {
            this.view = view;
            this.presenter = presenter;
        }

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        /**
         * Text that the type setters blank is not forwarded, so an edited reminder keeps its values
         * until the fields are filled. A field that the user clears (it has the focus) reaches the
         * presenter as empty: null for the clinic and staff names, which the presenter's check
         * requires to be non-null, and an empty string otherwise.
         */
        @Override
        public void afterTextChanged(Editable editable) {
            String text = editable.toString();

            // Non-empty text is always forwarded; empty text is forwarded only while the field has
            // focus.
            if (!text.isEmpty() || view.hasFocus()) {
                switch (view.getId()) {
                    case R.id.etReminderClinicName:
                        presenter.setClinicName(text.isEmpty() ? null : text);
                        break;
                    case R.id.etReminderDesc:
                        presenter.setDesc(text);
                        break;
                    case R.id.etReminderNote:
                        presenter.setNote(text);
                        break;
                    case R.id.etReminderStaffName:
                        presenter.setStaffName(text.isEmpty() ? null : text);
                        break;
                }
            }
        }
    }
}
