/*
 * Connects ChangePasswordFragment's ButterKnife fields and its save click to the views of an
 * inflated layout, and undoes this in unbind. Each lookup throws an exception if the id is missing
 * or the view has a different type. The save button's view is kept so that its click listener can
 * be removed on unbind.
 */
package io.rentenix.spirohome.ui.fragments.changePassword;

import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.rentenix.spirohome.R;

public class ChangePasswordFragment_ViewBinding implements Unbinder {
  private ChangePasswordFragment target;

  private View btnSaveNewPasswordView;

  public ChangePasswordFragment_ViewBinding(final ChangePasswordFragment target, View source) {
    this.target = target;

    View view;
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.etPassword, "field 'etPassword'", EditText.class);
    target.etNewPassword = Utils.findRequiredViewAsType(source, R.id.etNewPassword, "field 'etNewPassword'", EditText.class);
    target.etNewPasswordRepeat = Utils.findRequiredViewAsType(source, R.id.etNewPasswordRepeat, "field 'etNewPasswordRepeat'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btnSaveNewPassword, "field 'btnSaveNewPassword' and method 'saveNewPassword'");
    target.btnSaveNewPassword = Utils.castView(view, R.id.btnSaveNewPassword, "field 'btnSaveNewPassword'", TextView.class);
    btnSaveNewPasswordView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a burst of taps calls
    // saveNewPassword only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.saveNewPassword();
      }
    });
    target.pbLoading = Utils.findRequiredViewAsType(source, R.id.pbLoading, "field 'pbLoading'", ProgressBar.class);
    target.tvHeader = Utils.findRequiredViewAsType(source, R.id.tvHeader, "field 'tvHeader'", TextView.class);
    target.tvPasswordRule = Utils.findRequiredViewAsType(source, R.id.tvPasswordRule, "field 'tvPasswordRule'", TextView.class);
  }

  @Override
  public void unbind() {
    ChangePasswordFragment target = this.target;
    // Clearing target first makes a second unbind fail instead of nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPassword = null;
    target.etNewPassword = null;
    target.etNewPasswordRepeat = null;
    target.btnSaveNewPassword = null;
    target.pbLoading = null;
    target.tvHeader = null;
    target.tvPasswordRule = null;

    // Removing the listener stops a later click from reaching a fragment whose views are already
    // null.
    btnSaveNewPasswordView.setOnClickListener(null);
    btnSaveNewPasswordView = null;
  }
}
