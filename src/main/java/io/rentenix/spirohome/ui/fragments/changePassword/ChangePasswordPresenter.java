package io.rentenix.spirohome.ui.fragments.changePassword;

import android.app.Activity;
import android.content.Context;

import io.rentenix.spirohome.R;
import io.rentenix.spirohome.data.pref.SharedPref;
import io.rentenix.spirohome.data.server.ErrorHelper;
import io.rentenix.spirohome.data.server.PasswordService;
import io.rentenix.spirohome.data.server.RequestListener;
import io.rentenix.spirohome.helpers.GeneralHelpers;
import io.rentenix.spirohome.helpers.sign.Check;
import io.rentenix.spirohome.models.base.patient.Patient;
import io.rentenix.spirohome.models.serviceModels.BaseResponse;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Takes care of all the checks from the password changing. And also pulls the request to the server,
 * and than shows how it worked.
 */
class ChangePasswordPresenter {
    private ChangePasswordView listener;
    private Context context;

    ChangePasswordPresenter(Context context, ChangePasswordView listener) {
        this.listener = listener;
        this.context = context;
    }

    /**
     * password will be only changed in the given conditions. If a field is empty, the old password is
     * not correct, the new one fails the rules or is not the same as the repeat one, it aborts and tells the user.
     */
    void changePassword(String passwordInput, String newPasswordInput, String repeatNewPasswordInput) {
        //PW will be only changed in the given conditions
        GeneralHelpers.hideKeyboard((Activity) context);

        String oldPassword = SharedPref.getSharedInstance().getPatient().getPassword();
        if (!passwordInput.trim().equals("") && !newPasswordInput.trim().equals("") && !repeatNewPasswordInput.trim().equals("")) {
            if (!passwordInput.equals(oldPassword)) {
                //Old PW is wrong
                listener.showChangedFeedback(context.getString(R.string.change_password_old_password_wrong_alert_message));

            } else {
                //Check if the new PW was passed
                if (Check.checkPassword(newPasswordInput)) {
                    //All good and now on to the PW change request
                    if (newPasswordInput.equals(repeatNewPasswordInput)) {
                        passwordChangeFromServer(oldPassword, newPasswordInput);
                    } else {
                        listener.showChangedFeedback(context.getString(R.string._151));
                    }

                } else {
                    //The new PW does not pass out conditions which is told to the user
                    listener.showChangedFeedback(context.getString(R.string._150));
                }
            }

        } else {
            //Empty field detected
            listener.showChangedFeedback(context.getString(R.string.change_password_empty_password_field_alert_message));
        }
    }

    /**
     * Makes the request to our change PW API to actually change the accounts PW. After that the patients
     * object gets updated locally in the Shared Preference.
     */
    private void passwordChangeFromServer(String oldPassword, String newPassword) {
        //Everything is passed and now it is pulled to the server so the PW gets changed
        PasswordService.changePassword(oldPassword, newPassword, new RequestListener<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                BaseResponse baseResponse = response.body();
                if (baseResponse == null || baseResponse.getResult() == null) {
                    listener.showChangedFeedback(ErrorHelper.getUnexpectedError());
                } else {
                    if (baseResponse.getResult().isSuccess()) {
                        //The PW was changed so now the all places has to get updated with the new PW
                        Patient patient = SharedPref.getSharedInstance().getPatient();
                        patient.setPassword(newPassword);
                        SharedPref.getSharedInstance().setPatient(patient);

                        listener.showChangedFeedback(context.getString(R.string.change_password_success_alert_message));
                    } else {
                        //The PW change API resulted in some error. So with the take the feedback from the
                        // API and shows it to the user.
                        String feedback = ErrorHelper.getErrorFeedback(baseResponse.getResult().getErrorCode());
                        listener.showChangedFeedback(feedback);
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {
                //Here if something failed on the network site
                listener.showChangedFeedback(ErrorHelper.getNetworkError());
            }
        });
    }
}
