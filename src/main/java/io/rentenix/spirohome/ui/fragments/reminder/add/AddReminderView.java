/*
 * Declares an interface with no methods, so implementing it requires nothing.
 */
package io.rentenix.spirohome.ui.fragments.reminder.add;

public interface AddReminderView
{

}
