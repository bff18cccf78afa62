/*
 * Asks UpdateStatusService for the app's update status and shows one of two dialogs on the given
 * Activity, depending on the answer. Calling checkVersionUpdate starts the request, and the result
 * arrives through the registered listener. An updated status shows the release notes and records a
 * fixed version string in SharedPref when the user taps OK. An available status offers to open the
 * store page now or later.
 */
package io.rentenix.spirohome.application;

import android.app.Activity;

import androidx.appcompat.app.AlertDialog;

import io.rentenix.spirohome.R;
import io.rentenix.spirohome.data.pref.SharedPref;
import io.rentenix.spirohome.data.server.UpdateStatusService;
import io.rentenix.spirohome.definition.UpdateStatus;

public class CheckUpdatePresenter {

    private final Activity activity;

    public CheckUpdatePresenter(Activity activity) {
        this.activity = activity;
    }

    public void checkVersionUpdate() {
        final UpdateStatusService versionChecker = new UpdateStatusService();
        versionChecker.registerListener(new UpdateStatusService.Listener() {

            @Override
            public void onSuccess(UpdateStatus status) {
                super.onSuccess(status);
                // Only updated and available lead to a dialog; any other status leaves the screen
                // unchanged. Both dialogs show the text returned by getWhatIsNews.
                switch (status) {
                    case updated:
                        showUpdateInformationDialog(versionChecker.getWhatIsNews());
                        break;
                    case available:
                        showUpdateAvailableDialog(versionChecker.getWhatIsNews());
                        break;
                    default:
                        break;
                }
            }
        });
        versionChecker.execute();
    }

    private void showUpdateInformationDialog(String whatsNews) {
        // Posted to the UI thread because the dialog must be built there, and this class does not
        // control which thread the callback uses.
        activity.runOnUiThread(() -> {
            final AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            // Not cancelable, so a back press or an outside tap cannot dismiss it; only the button
            // closes it.
            builder.setMessage(whatsNews).setCancelable(false)
                    .setPositiveButton(activity.getText(R.string.okay), (dialogInterface, id) -> {
                        // Stores this fixed version string only when the user taps OK.
                        SharedPref.getSharedInstance().setAppVersion("3.16.13");
                        dialogInterface.cancel();
                    });
            final AlertDialog alert = builder.create();
            alert.setTitle(activity.getString(R.string.app_version_popup_whats_new));
            alert.show();
        });

    }


    private void showUpdateAvailableDialog(String whatsNews) {
        activity.runOnUiThread(() -> {
            final AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setMessage(whatsNews).setCancelable(false)
                    .setPositiveButton(activity.getText(R.string.app_version_popup_update_button), (dialogInterface, id) -> {
                        // Opens the Play Store app if it is present, otherwise the web page, then
                        // closes the dialog.
                        ApplicationClass.openAppOnGooglePlay(activity);
                        dialogInterface.cancel();
                    })
                    .setNegativeButton(activity.getText(R.string.app_version_popup_later_button), (dialogInterface, id) -> dialogInterface.cancel());

            final AlertDialog alert = builder.create();
            alert.setTitle(activity.getString(R.string.app_version_popup_update_available_title));
            alert.show();
        });
    }

}
