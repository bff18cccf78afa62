/*
 * Connects the fragment's fields to views found under a layout root and routes clicks on seven
 * views to fragment methods, using ButterKnife's Unbinder contract. The constructor looks up each
 * view by id, casts it to the field's type and stores it on the target. It also fills three lists
 * from the same views. Views that get a click listener are kept in this object as well, so that
 * unbind can detach those listeners. The constructor runs once, while the layout exists, and
 * unbind runs once afterwards; a second unbind throws.
 */
package io.rentenix.spirohome.ui.fragments.reminder.add;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.rentenix.spirohome.R;

public class AddReminderFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null here marks the bindings as already
   * cleared.
   */
  private AddReminderFragment target;

  /**
   * Each of these seven fields holds a view that received a click listener, kept only so unbind
   * can set that listener back to null.
   */
  private View viewAddReminderTime;

  private View viewSaveReminder;

  private View viewDelete;

  private View viewBack;

  private View viewDeleteOneReminderTime;

  private View viewDeleteTwoReminderTime;

  private View viewDeleteThreeReminderTime;

  /**
   * source is the root searched for every id; since every lookup here is the required variant, any
   * id missing under it makes the constructor fail.
   */
  public AddReminderFragment_ViewBinding(final AddReminderFragment target, View source) {
    this.target = target;

    // Reused for each view that needs both a field and a listener, so the same instance is cast,
    // stored and given its listener.
    View view;
    // Looks up the id under source and casts it to the given class; the quoted text names the
    // field in the error raised if the view is absent or of another type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvReminderNameTitle = Utils.findRequiredViewAsType(source, R.id.tvReminderNameTitle, "field 'tvReminderNameTitle'", TextView.class);
    target.tvReminderNameDesc = Utils.findRequiredViewAsType(source, R.id.tvReminderNameDesc, "field 'tvReminderNameDesc'", TextView.class);
    target.tvSelectedReminderType = Utils.findRequiredViewAsType(source, R.id.tvSelectedReminderType, "field 'tvSelectedReminderType'", TextView.class);
    target.etReminderDesc = Utils.findRequiredViewAsType(source, R.id.etReminderDesc, "field 'etReminderDesc'", EditText.class);
    target.etReminderClinicName = Utils.findRequiredViewAsType(source, R.id.etReminderClinicName, "field 'etReminderClinicName'", EditText.class);
    target.etReminderStaffName = Utils.findRequiredViewAsType(source, R.id.etReminderStaffName, "field 'etReminderStaffName'", EditText.class);
    target.etReminderNote = Utils.findRequiredViewAsType(source, R.id.etReminderNote, "field 'etReminderNote'", EditText.class);
    target.lytStaffInformation = Utils.findRequiredViewAsType(source, R.id.lytStaffInformation, "field 'lytStaffInformation'", LinearLayout.class);
    target.lytReminderDesc = Utils.findRequiredViewAsType(source, R.id.lytReminderDesc, "field 'lytReminderDesc'", LinearLayout.class);
    target.tvMonday = Utils.findRequiredViewAsType(source, R.id.tvMonday, "field 'tvMonday'", TextView.class);
    target.tvTuesday = Utils.findRequiredViewAsType(source, R.id.tvTuesday, "field 'tvTuesday'", TextView.class);
    target.tvWednesday = Utils.findRequiredViewAsType(source, R.id.tvWednesday, "field 'tvWednesday'", TextView.class);
    target.tvThursday = Utils.findRequiredViewAsType(source, R.id.tvThursday, "field 'tvThursday'", TextView.class);
    target.tvFriday = Utils.findRequiredViewAsType(source, R.id.tvFriday, "field 'tvFriday'", TextView.class);
    target.tvSaturday = Utils.findRequiredViewAsType(source, R.id.tvSaturday, "field 'tvSaturday'", TextView.class);
    target.tvSunday = Utils.findRequiredViewAsType(source, R.id.tvSunday, "field 'tvSunday'", TextView.class);
    // The time rows and labels bound one by one here are bound again below into
    // reminderTimeLayoutList and reminderTimeTextViewList, so the fields and the lists hold the
    // same view objects.
    target.lytOneReminderTime = Utils.findRequiredViewAsType(source, R.id.lytOneReminderTime, "field 'lytOneReminderTime'", LinearLayout.class);
    target.tvOneReminderTime = Utils.findRequiredViewAsType(source, R.id.tvOneReminderTime, "field 'tvOneReminderTime'", TextView.class);
    target.lytTwoReminderTime = Utils.findRequiredViewAsType(source, R.id.lytTwoReminderTime, "field 'lytTwoReminderTime'", LinearLayout.class);
    target.tvTwoReminderTime = Utils.findRequiredViewAsType(source, R.id.tvTwoReminderTime, "field 'tvTwoReminderTime'", TextView.class);
    target.lytThreeReminderTime = Utils.findRequiredViewAsType(source, R.id.lytThreeReminderTime, "field 'lytThreeReminderTime'", LinearLayout.class);
    target.tvThreeReminderTime = Utils.findRequiredViewAsType(source, R.id.tvThreeReminderTime, "field 'tvThreeReminderTime'", TextView.class);
    // Found untyped first because the view is both cast into a field and given a listener; the
    // description names both, so an error points at either use.
    view = Utils.findRequiredView(source, R.id.ivAddReminderTime, "field 'ivAddReminderTime' and method 'addReminderTime'");
    target.ivAddReminderTime = Utils.castView(view, R.id.ivAddReminderTime, "field 'ivAddReminderTime'", ImageView.class);
    viewAddReminderTime = view;
    // ButterKnife's debouncing listener drops a click that arrives before the re-enable it posts
    // to the main thread has run, so a quick double tap calls addReminderTime once; the block is
    // shared by all debounced listeners, so a tap on another button in that window is dropped as
    // well.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.addReminderTime();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSaveReminder, "field 'btnSaveReminder' and method 'btnSaveReminder'");
    target.btnSaveReminder = Utils.castView(view, R.id.btnSaveReminder, "field 'btnSaveReminder'", TextView.class);
    viewSaveReminder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btnSaveReminder();
      }
    });
    // Bound as a field only; it gets no listener and so is not among the views unbind detaches.
    target.pbLoading = Utils.findRequiredViewAsType(source, R.id.pbLoading, "field 'pbLoading'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.btnDelete, "field 'btnDelete' and method 'btndDeleteReminder'");
    target.btnDelete = Utils.castView(view, R.id.btnDelete, "field 'btnDelete'", ImageView.class);
    viewDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btndDeleteReminder();
      }
    });
    target.bottomSheetSelectReminderType = Utils.findRequiredViewAsType(source, R.id.bottomSheetSelectReminderType, "field 'bottomSheetSelectReminderType'", LinearLayout.class);
    // The back button has no field on the fragment; the view is kept only in viewBack so that its
    // listener can be removed.
    view = Utils.findRequiredView(source, R.id.btnBack, "method 'btnBack'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btnBack();
      }
    });
    // Each of the three delete icons calls its own fragment method rather than one method with an
    // index, and none of them is stored on the fragment.
    view = Utils.findRequiredView(source, R.id.ivDeleteOneReminderTime, "method 'oneReminderTimeDelete'");
    viewDeleteOneReminderTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.oneReminderTimeDelete();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivDeleteTwoReminderTime, "method 'twoReminderTimeDelete'");
    viewDeleteTwoReminderTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.twoReminderTimeDelete();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivDeleteThreeReminderTime, "method 'threeReminderTimeDelete'");
    viewDeleteThreeReminderTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.threeReminderTimeDelete();
      }
    });
    // Required lookups never yield null, so listFilteringNull always gives four entries in this
    // order: virtual spirometry, Ptf, medicine, other. That order differs from the type numbers
    // AddReminderPresenter.setSelectedType handles, where 0 is PFT and 3 is virtual spirometry, so
    // a list index cannot be passed there unchanged.
    target.filterReminderTypeButtons = Utils.listFilteringNull(
        Utils.<TextView>findRequiredViewAsType(source, R.id.btnSelectVirtualSpirometry, "field 'filterReminderTypeButtons'", TextView.class),
        Utils.<TextView>findRequiredViewAsType(source, R.id.btnSelectPtf, "field 'filterReminderTypeButtons'", TextView.class),
        Utils.<TextView>findRequiredViewAsType(source, R.id.btnSelectMedicine, "field 'filterReminderTypeButtons'", TextView.class),
        Utils.<TextView>findRequiredViewAsType(source, R.id.btnSelectOther, "field 'filterReminderTypeButtons'", TextView.class));
    // Indexes 0, 1 and 2 hold the one, two and three rows, the same views as lytOneReminderTime
    // through lytThreeReminderTime.
    target.reminderTimeLayoutList = Utils.listFilteringNull(
        Utils.<LinearLayout>findRequiredViewAsType(source, R.id.lytOneReminderTime, "field 'reminderTimeLayoutList'", LinearLayout.class),
        Utils.<LinearLayout>findRequiredViewAsType(source, R.id.lytTwoReminderTime, "field 'reminderTimeLayoutList'", LinearLayout.class),
        Utils.<LinearLayout>findRequiredViewAsType(source, R.id.lytThreeReminderTime, "field 'reminderTimeLayoutList'", LinearLayout.class));
    // Uses the same order as reminderTimeLayoutList, so one index picks a row and its label
    // together.
    target.reminderTimeTextViewList = Utils.listFilteringNull(
        Utils.<TextView>findRequiredViewAsType(source, R.id.tvOneReminderTime, "field 'reminderTimeTextViewList'", TextView.class),
        Utils.<TextView>findRequiredViewAsType(source, R.id.tvTwoReminderTime, "field 'reminderTimeTextViewList'", TextView.class),
        Utils.<TextView>findRequiredViewAsType(source, R.id.tvThreeReminderTime, "field 'reminderTimeTextViewList'", TextView.class));
  }

  /**
   * Nulls every field it set on the fragment and detaches every listener it added, so the fragment
   * keeps no view from this binding afterwards.
   */
  @Override
  public void unbind() {
    AddReminderFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field writes, so any later unbind call hits the check above and throws
    // instead of running again.
    this.target = null;

    target.tvTitle = null;
    target.tvReminderNameTitle = null;
    target.tvReminderNameDesc = null;
    target.tvSelectedReminderType = null;
    target.etReminderDesc = null;
    target.etReminderClinicName = null;
    target.etReminderStaffName = null;
    target.etReminderNote = null;
    target.lytStaffInformation = null;
    target.lytReminderDesc = null;
    target.tvMonday = null;
    target.tvTuesday = null;
    target.tvWednesday = null;
    target.tvThursday = null;
    target.tvFriday = null;
    target.tvSaturday = null;
    target.tvSunday = null;
    target.lytOneReminderTime = null;
    target.tvOneReminderTime = null;
    target.lytTwoReminderTime = null;
    target.tvTwoReminderTime = null;
    target.lytThreeReminderTime = null;
    target.tvThreeReminderTime = null;
    target.ivAddReminderTime = null;
    target.btnSaveReminder = null;
    target.pbLoading = null;
    target.btnDelete = null;
    target.bottomSheetSelectReminderType = null;
    target.filterReminderTypeButtons = null;
    target.reminderTimeLayoutList = null;
    target.reminderTimeTextViewList = null;

    // Each listener is an anonymous class holding the fragment as target, so clearing it stops the
    // view from keeping the fragment reachable.
    viewAddReminderTime.setOnClickListener(null);
    viewAddReminderTime = null;
    viewSaveReminder.setOnClickListener(null);
    viewSaveReminder = null;
    viewDelete.setOnClickListener(null);
    viewDelete = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewDeleteOneReminderTime.setOnClickListener(null);
    viewDeleteOneReminderTime = null;
    viewDeleteTwoReminderTime.setOnClickListener(null);
    viewDeleteTwoReminderTime = null;
    viewDeleteThreeReminderTime.setOnClickListener(null);
    viewDeleteThreeReminderTime = null;
  }
}
