/*
 * Binds ReminderFragment's empty-state layout, list, texts, header and clock icon from the given
 * root, and wires the back and add buttons to btnBack and btnAdd. Every lookup is required, so a
 * layout missing any id throws in the constructor before later views are bound.
 */
package io.rentenix.spirohome.ui.fragments.reminder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.rentenix.spirohome.R;

public class ReminderFragment_ViewBinding implements Unbinder {
  private ReminderFragment target;

  /**
   * The two button views have no fragment fields, so unbind relies on these references to remove
   * their listeners.
   */
  private View btnBackView;

  private View btnAddView;

  public ReminderFragment_ViewBinding(final ReminderFragment target, View source) {
    this.target = target;

    View view;
    target.lytEmptyContent = Utils.findRequiredViewAsType(source, R.id.lytEmptyContent, "field 'lytEmptyContent'", LinearLayout.class);
    // The field name and layout id differ here: recyclerView is bound from myRecyclerView.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.myRecyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvEmptyTitle = Utils.findRequiredViewAsType(source, R.id.tvEmptyTitle, "field 'tvEmptyTitle'", TextView.class);
    target.tvEmptyMessage = Utils.findRequiredViewAsType(source, R.id.tvEmptyMessage, "field 'tvEmptyMessage'", TextView.class);
    target.tvHeader = Utils.findRequiredViewAsType(source, R.id.tvHeader, "field 'tvHeader'", TextView.class);
    target.clockIcon = Utils.findRequiredViewAsType(source, R.id.clockIcon, "field 'clockIcon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btnBack, "method 'btnBack'");
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnBack();
      }
    });
    // The local view variable is reused for the add button once the back button's listener is set.
    view = Utils.findRequiredView(source, R.id.btnAdd, "method 'btnAdd'");
    btnAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnAdd();
      }
    });
  }

  @Override
  public void unbind() {
    ReminderFragment target = this.target;
    // A second unbind throws because target is cleared just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lytEmptyContent = null;
    target.recyclerView = null;
    target.tvEmptyTitle = null;
    target.tvEmptyMessage = null;
    target.tvHeader = null;
    target.clockIcon = null;

    btnBackView.setOnClickListener(null);
    btnBackView = null;
    btnAddView.setOnClickListener(null);
    btnAddView = null;
  }
}
