/*
 * Connects WhatIsVirtualSpirometryFragment to its layout. The constructor assigns three text views
 * into the fragment's fields. It also attaches click listeners on tvWebBtn, btnShare and btnBack,
 * and each listener calls one of the fragment's annotated methods. The views that carry listeners
 * are kept in this object's own fields, because btnShare and btnBack are never stored in the
 * fragment. unbind uses them to detach the listeners and then nulls everything.
 */
package io.rentenix.spirohome.ui.fragments.virtualSpirometry;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import io.rentenix.spirohome.R;

public class WhatIsVirtualSpirometryFragment_ViewBinding implements Unbinder {
  private WhatIsVirtualSpirometryFragment target;

  /**
   * These three fields are read only by unbind, to remove the listeners they carry.
   */
  private View tvWebBtnView;

  private View btnShareView;

  private View btnBackView;

  @UiThread
  public WhatIsVirtualSpirometryFragment_ViewBinding(final WhatIsVirtualSpirometryFragment target,
      View source) {
    this.target = target;

    target.tvButton = Utils.findRequiredViewAsType(source, R.id.tvButton, "field 'tvButton'", TextView.class);
    View view;
    // One lookup serves both the field and the click handler, which is why the error description
    // names both.
    view = Utils.findRequiredView(source, R.id.tvWebBtn, "field 'tvWebBtn' and method 'openLink'");
    target.tvWebBtn = Utils.castView(view, R.id.tvWebBtn, "field 'tvWebBtn'", TextView.class);
    tvWebBtnView = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one has been
    // handled. A quick double tap therefore does not open two viewers or two choosers.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openLink();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    // btnShare is needed only for its click, so it is found without a type cast and never assigned
    // to the fragment.
    view = Utils.findRequiredView(source, R.id.btnShare, "method 'shareUrl'");
    btnShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shareUrl();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnBack, "method 'btnBack'");
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnBack();
      }
    });
  }

  @Override
  public void unbind() {
    WhatIsVirtualSpirometryFragment target = this.target;
    // The target is cleared just after this check, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvButton = null;
    target.tvWebBtn = null;
    target.tvTitle = null;

    // Removing the listeners breaks the link from the views to the anonymous listeners, which
    // capture the fragment as target.
    tvWebBtnView.setOnClickListener(null);
    tvWebBtnView = null;
    btnShareView.setOnClickListener(null);
    btnShareView = null;
    btnBackView.setOnClickListener(null);
    btnBackView = null;
  }
}
