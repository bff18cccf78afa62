/*
 * Connects FirmwareUpdateFragment's six view fields and four buttons to the inflated layout, and
 * undoes that connection on unbind. The constructor looks up each field by id, checking both that
 * it exists and its type. It attaches a debouncing click listener to each button: two buttons call
 * startUpdate and two call closeFirmwareUpdatePage. The button views are kept in fields so that
 * unbind can detach their listeners after clearing the fragment's references. This object is
 * created by ButterKnife.bind in the fragment's onCreateView.
 */
package io.rentenix.spirohome.ui.fragments.oad;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.rentenix.spirohome.R;

public class FirmwareUpdateFragment_ViewBinding implements Unbinder {
  /**
   * A null value means the bindings have been cleared, and unbind checks for this to refuse a
   * second call.
   */
  private FirmwareUpdateFragment target;

  private View btnStartUpdateView;

  private View btnTryAgainUpdateView;

  private View btnUpdateCompleteView;

  private View btnBackView;

  public FirmwareUpdateFragment_ViewBinding(final FirmwareUpdateFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or has another type, and
    // the quoted description names the failing field in the message.
    target.lytUpdating = Utils.findRequiredViewAsType(source, R.id.lytUpdating, "field 'lytUpdating'", LinearLayout.class);
    target.lytUpdateComplete = Utils.findRequiredViewAsType(source, R.id.lytUpdateComplete, "field 'lytUpdateComplete'", LinearLayout.class);
    target.lytStartUpdate = Utils.findRequiredViewAsType(source, R.id.lytStartUpdate, "field 'lytStartUpdate'", LinearLayout.class);
    target.lytUpdateFail = Utils.findRequiredViewAsType(source, R.id.lytUpdateFail, "field 'lytUpdateFail'", LinearLayout.class);
    target.tvUpdatePercent = Utils.findRequiredViewAsType(source, R.id.tvUpdatePercent, "field 'tvUpdatePercent'", TextView.class);
    target.pbPercent = Utils.findRequiredViewAsType(source, R.id.pbPercent, "field 'pbPercent'", ProgressBar.class);
    // This button has no field in the fragment, so the view is held here only so its listener can
    // be removed later.
    view = Utils.findRequiredView(source, R.id.btnStartUpdate, "method 'startUpdate'");
    btnStartUpdateView = view;
    // DebouncingOnClickListener drops a click that arrives right after another one, so a quick
    // double tap does not call startUpdate twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.startUpdate();
      }
    });
    // The retry button is bound to the same startUpdate method as the start button.
    view = Utils.findRequiredView(source, R.id.btnTryAgainUpdate, "method 'startUpdate'");
    btnTryAgainUpdateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.startUpdate();
      }
    });
    // The complete and back buttons both lead to closeFirmwareUpdatePage.
    view = Utils.findRequiredView(source, R.id.btnUpdateComplete, "method 'closeFirmwareUpdatePage'");
    btnUpdateCompleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closeFirmwareUpdatePage();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnBack, "method 'closeFirmwareUpdatePage'");
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closeFirmwareUpdatePage();
      }
    });
  }

  @Override
  public void unbind() {
    FirmwareUpdateFragment target = this.target;
    // A second unbind throws instead of silently nulling fields that may already be reused.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so the binding is marked cleared even if a later
    // step fails.
    this.target = null;

    target.lytUpdating = null;
    target.lytUpdateComplete = null;
    target.lytStartUpdate = null;
    target.lytUpdateFail = null;
    target.tvUpdatePercent = null;
    target.pbPercent = null;

    // Removing the listeners drops the anonymous classes that hold the fragment, so the views no
    // longer keep it reachable.
    btnStartUpdateView.setOnClickListener(null);
    btnStartUpdateView = null;
    btnTryAgainUpdateView.setOnClickListener(null);
    btnTryAgainUpdateView = null;
    btnUpdateCompleteView.setOnClickListener(null);
    btnUpdateCompleteView = null;
    btnBackView.setOnClickListener(null);
    btnBackView = null;
  }
}
