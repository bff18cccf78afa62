/*
 * Reads reminders from LocalDataManager and passes them straight to the ReminderView given at
 * construction; the constructor also registers the presenter on the application event bus.
 */
package io.rentenix.spirohome.ui.fragments.reminder;

import android.content.Context;

import io.rentenix.spirohome.application.ApplicationClass;
import io.rentenix.spirohome.data.local.LocalDataManager;

class ReminderPresenter {

    private static final String TAG = "io.rentenix.spirohome.ui.fragments.reminder.ReminderPresenter";

    private Context mContext;
    private ReminderView mListener;

    ReminderPresenter(Context context, ReminderView reminderView) {
        this.mContext = context;
        this.mListener = reminderView;
        ApplicationClass.getEventBus().register(this);
    }

    void getReminderData() {
        // The read and the callback both run synchronously on the caller's thread.
        mListener.onReminderData(LocalDataManager.getReminders());
    }
}
