/*
 * Collects the fields of one reminder from the add-reminder screen, checks them and stores them
 * through LocalDataManager. It also schedules or cancels the reminder's alarm through
 * AlarmReceiver. Every setter writes into a single Reminder object, which starts empty or is
 * replaced by setEditReminder to edit a stored reminder. saveReminder validates first, then either
 * updates or adds, and reports results through Listener. setListener must be called before saving
 * or deleting, because those paths call mListener with no null check.
 */
package io.rentenix.spirohome.ui.fragments.reminder.add;

import android.content.Context;

import io.rentenix.spirohome.R;
import io.rentenix.spirohome.analytics.Analytics;
import io.rentenix.spirohome.data.local.LocalDataManager;
import io.rentenix.spirohome.definition.ReminderType;
import io.rentenix.spirohome.models.base.reminder.Reminder;
import io.rentenix.spirohome.services.AlarmReceiver;

import java.util.Calendar;
import java.util.List;

class AddReminderPresenter
{
    interface Listener
    {
        void onUpdateCompleted();

        void onValidationError(int stringResourcesId);
    }

    private Reminder reminder = new Reminder();
    /**
     * -1 means a new reminder; any other value makes createReminder update the stored reminder
     * with this id instead of adding one.
     */
    private int editReminderID = -1;

    private final Context mContext;
    private Listener mListener;

    AddReminderPresenter(Context c)
    {
        mContext = c;
    }

    public void setListener(Listener l)
    {
        mListener = l;
    }

    public List<Long> getReminderTimes()
    {
        return reminder.getTimes();
    }

    /**
     * Later setter calls change the passed rem object itself, since it becomes the working
     * reminder.
     */
    public void setEditReminder(Reminder rem, int id)
    {
        reminder = rem;
        editReminderID = id;
    }

    /**
     * Writes the type first, then replaces the title with the localized name for types 0 to 3. A
     * title set before this call is lost, and any other type leaves the title as it was.
     */
    public void setSelectedType(int type)
    {
        reminder.setType(type);

        switch (type)
        {
            case 0: // PFT
                setTitle(mContext.getString(R.string.add_reminder_type_pft));
                break;

            case 1: // medicine
                setTitle(mContext.getString(R.string.add_reminder_type_medicine));
                break;

            case 2: // other
                setTitle(mContext.getString(R.string.add_reminder_type_other));
                break;

            case 3: // virtual spirometry
                setTitle(mContext.getString(R.string.add_reminder_type_virtual_spirometry));
                break;
        }
    }

    public void setTitle(String t)
    {
        reminder.setTitle(t);
    }

    public void setDesc(String desc)
    {
        reminder.setDesc(desc);
    }

    public void setClinicName(String clinic)
    {
        reminder.setClinic(clinic);
    }

    public void setStaffName(String staff)
    {
        reminder.setStaff(staff);
    }

    public void setNote(String note)
    {
        reminder.setNote(note);
    }

    /**
     * Uses today's date with the given hour and minute and zero seconds, while milliseconds keep
     * their current value. For h=7 and m=30, slot idx gets today at 07:30:00 in epoch millis, even
     * if that time has already passed.
     */
    public void selectReminderTime(int h, int m, int idx)
    {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, h);
        calendar.set(Calendar.MINUTE, m);
        calendar.set(Calendar.SECOND, 0);
        reminder.setTime(calendar.getTimeInMillis(), idx);
    }

    /**
     * -1 marks the slot as empty.
     */
    public void clearReminderTime(int idx)
    {
        reminder.setTime(-1L, idx);
    }

    public void setDay(int day, boolean state)
    {
        reminder.setDay(day, state);
    }

    public void deleteReminder()
    {
        AlarmReceiver.cancelReminderAlarm(mContext, reminder);
        LocalDataManager.deleteReminder(editReminderID, s -> mListener.onUpdateCompleted());
    }

    /**
     * True means validation passed and the save was started; storage finishes later and signals
     * through onUpdateCompleted.
     */
    public boolean saveReminder()
    {
        if (validateReminder())
        {
            createReminder();
            return true;
        }
        else
            return false;
    }

    /**
     * Every failure reports the same message id. Type 3 needs a non-null clinic and staff, so
     * empty strings pass; types 1 and 2 need a non-empty description; type 0 needs only the type,
     * time and day checks.
     */
    private boolean validateReminder()
    {
        final int type = reminder.getType();
        if (type == -1 || reminder.isTimesEmpty() || reminder.isDaysEmpty())
        {
            mListener.onValidationError(R.string.add_reminder_error_message);
            return false;
        }

        if (type == 3) // virtual spirometry
        {
            if (reminder.getClinic() == null || reminder.getStaff() == null)
            {
                mListener.onValidationError(R.string.add_reminder_error_message);
                return false;
            }
        }
        else if (type == 1 || type == 2) // medicine or other
        {
            if (reminder.getDesc().isEmpty())
            {
                mListener.onValidationError(R.string.add_reminder_error_message);
                return false;
            }
        }

        return true;
    }

    /**
     * The alarm is set right after the store call is made, without waiting for its callback.
     */
    private void createReminder()
    {
        reminder.setActive(true);

        if (editReminderID != -1)
        {
            // Cancels the alarm for this reminder before updating; setReminderAlarm below
            // schedules it again from the new values.
            AlarmReceiver.cancelReminderAlarm(mContext, reminder);
            LocalDataManager.updateReminder(editReminderID, reminder, s -> mListener.onUpdateCompleted());
        }
        else
        {
            final int type = reminder.getType();
            // Stays empty for a type outside 0 to 3, and that empty text is what gets sent to
            // analytics.
            String typeStr = "";

            switch (type)
            {
                case 0:
                    typeStr = ReminderType.getReminderTypeText(0);
                    break;

                case 1:
                    typeStr = ReminderType.getReminderTypeText(1);
                    break;

                case 2:
                    typeStr = ReminderType.getReminderTypeText(2);
                    break;

                case 3:
                    typeStr = ReminderType.getReminderTypeText(3);
                    break;
            }

            Analytics.reminderAdded(typeStr);
            LocalDataManager.saveReminder(reminder, s -> mListener.onUpdateCompleted());
        }
        AlarmReceiver.setReminderAlarm(mContext, reminder);
    }
}
