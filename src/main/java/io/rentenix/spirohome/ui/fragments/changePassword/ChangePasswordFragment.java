/*
 * Screen for changing the account password, with three fields, a save button, a progress spinner
 * and a snackbar for the outcome. A click locks the form through startedSending and then hands the
 * three entered strings to the presenter. The presenter checks them and may call the server. Every
 * result path in the presenter ends in showChangedFeedback, which unlocks the form through
 * stoppedSending and shows the message in the snackbar. The form is therefore unlocked whenever a
 * result arrives.
 */
package io.rentenix.spirohome.ui.fragments.changePassword;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.snackbar.Snackbar;

import io.rentenix.spirohome.R;
import io.rentenix.spirohome.helpers.GeneralHelpers;
import io.rentenix.spirohome.ui.base.BaseFragment;

public class ChangePasswordFragment extends BaseFragment implements ChangePasswordView {

    private static String TAG = ChangePasswordPresenter.class.getName();

    private ChangePasswordPresenter changePasswordPresenter;

    private Snackbar snackbar;

    @BindView(R.id.tvHeader)
    TextView tvHeader;

    @BindView(R.id.etPassword)
    EditText etPassword;

    @BindView(R.id.etNewPassword)
    EditText etNewPassword;

    @BindView(R.id.tvPasswordRule)
    TextView tvPasswordRule;

    @BindView(R.id.etNewPasswordRepeat)
    EditText etNewPasswordRepeat;

    @BindView(R.id.btnSaveNewPassword)
    TextView btnSaveNewPassword;

    @BindView(R.id.pbLoading)
    ProgressBar pbLoading;

    @OnClick(R.id.btnSaveNewPassword)
    public void saveNewPassword() {
        // The form is locked before validation starts, so a second tap cannot send again while a
        // request is running.
        startedSending();
        changePasswordPresenter.changePassword(etPassword.getText().toString(), etNewPassword.getText().toString(), etNewPasswordRepeat.getText().toString());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter casts this context to Activity to hide the keyboard, so the fragment must
        // be hosted by an activity.
        changePasswordPresenter = new ChangePasswordPresenter(getContext(), this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_change_password, container, false);
        initViews(view);
        return view;
    }

    @Override
    public void initViews(View view) {
        super.initViews(view);
        tvHeader.setText(R.string.change_password_title);
        etPassword.setHint(R.string.change_password_old_passwort_hint);
        etNewPassword.setHint(R.string.change_password_new_password_hint);
        tvPasswordRule.setText(R.string.register_password_rule_description);
        etNewPasswordRepeat.setHint(R.string.change_password_new_password_again_hint);
        btnSaveNewPassword.setText(R.string.change_password_save_button);

        Toolbar toolbar = (Toolbar) view.findViewById(R.id.toolbar);
        ImageView btnBack = (ImageView) toolbar.findViewById(R.id.btnBack);

        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // getActivity returns null once the fragment is detached, and the back press is
                // skipped in that case.
                if (getActivity() != null) {
                    getActivity().onBackPressed();
                }
            }
        });

        // Snack bar that shows the user the result of the password change
        snackbar = Snackbar.make(view.findViewById(R.id.lytSnackBar), "", Snackbar.LENGTH_INDEFINITE);
        // Created once with empty text and indefinite length. Each feedback call only swaps the
        // text and shows it again, and it stays on screen until Okay is tapped.
        snackbar.setActionTextColor(Color.WHITE);
        snackbar.setAction("Okay", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                snackbar.dismiss();
            }
        });
    }

    @Override
    public void showChangedFeedback(String feedbackMessage) {
        stoppedSending();
        snackbar.setText(feedbackMessage);
        snackbar.show();
    }

    @Override
    public void stoppedSending() {
        super.stoppedSending();

        etPassword.setEnabled(true);
        etNewPassword.setEnabled(true);
        etNewPasswordRepeat.setEnabled(true);
        btnSaveNewPassword.setClickable(true);
        btnSaveNewPassword.setText(R.string.change_password_save_button);
        pbLoading.setVisibility(View.GONE);
    }

    @Override
    public void startedSending() {
        super.startedSending();

        GeneralHelpers.hideKeyboard(getActivity());
        etPassword.setEnabled(false);
        etNewPassword.setEnabled(false);
        etNewPasswordRepeat.setEnabled(false);
        btnSaveNewPassword.setClickable(false);
        // The button text is cleared while the spinner is visible, and stoppedSending restores it.
        btnSaveNewPassword.setText("");
        pbLoading.setVisibility(View.VISIBLE);
    }
}
