package io.rentenix.spirohome.definition;

import io.rentenix.spirohome.R;
import io.rentenix.spirohome.application.ApplicationClass;

/**
 * Reminder type codes: 0 lung function test, 1 medicine, 2 other, 3 virtual spirometry call.
 */
public class ReminderType {

    private ReminderType() {
        throw new IllegalStateException("Utility class");
    }

    /**
     * The localized name of the type, as shown on the add-reminder screen. An unknown code gives "".
     */
    public static String getReminderTypeText(int type) {
        switch (type) {
            case 0:
                return ApplicationClass.getContext().getString(R.string.add_reminder_type_pft);
            case 1:
                return ApplicationClass.getContext().getString(R.string.add_reminder_type_medicine);
            case 2:
                return ApplicationClass.getContext().getString(R.string.add_reminder_type_other);
            case 3:
                return ApplicationClass.getContext().getString(R.string.add_reminder_type_virtual_spirometry);
            default:
                return "";
        }
    }
}
