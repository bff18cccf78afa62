/*
 * Callback through which ReminderPresenter delivers the loaded reminder list to its screen.
 */
package io.rentenix.spirohome.ui.fragments.reminder;

import io.rentenix.spirohome.models.localDatabaseModels.ReminderRealmObject;

import java.util.List;

public interface ReminderView {
   void onReminderData(List<ReminderRealmObject> reminders);
}
