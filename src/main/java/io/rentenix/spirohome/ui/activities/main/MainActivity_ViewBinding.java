/*
 * Fills MainActivity's view fields by looking up each view id under a root view, and clears them
 * all again on unbind.
 */
package io.rentenix.spirohome.ui.activities.main;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import io.rentenix.spirohome.R;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  /**
   * Uses the window's decor view as the root, so the content view must already be set.
   */
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has the wrong type. The quoted field
    // name appears in that error.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vpMain, "field 'mViewPager'", ViewPager.class);
    target.lytSnackBar = Utils.findRequiredViewAsType(source, R.id.lytSnackBar, "field 'lytSnackBar'", CoordinatorLayout.class);
    target.mBottomNavigationView = Utils.findRequiredViewAsType(source, R.id.bottomNavigationView, "field 'mBottomNavigationView'", BottomNavigationView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // shadowView is looked up without a type check because the field is a plain View.
    target.shadowView = Utils.findRequiredView(source, R.id.shadowView, "field 'shadowView'");
    target.lytLoadingNewSession = Utils.findRequiredViewAsType(source, R.id.lytLoadingNewSession, "field 'lytLoadingNewSession'", LinearLayout.class);
    target.tvNewSessions = Utils.findRequiredViewAsType(source, R.id.tvNewSessions, "field 'tvNewSessions'", TextView.class);
    target.pbLoadingNewSessions = Utils.findRequiredViewAsType(source, R.id.pbLoadingNewSessions, "field 'pbLoadingNewSessions'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is cleared before its fields are nulled, so this binding no longer
    // holds the activity.
    this.target = null;

    target.mViewPager = null;
    target.lytSnackBar = null;
    target.mBottomNavigationView = null;
    target.toolbar = null;
    target.shadowView = null;
    target.lytLoadingNewSession = null;
    target.tvNewSessions = null;
    target.pbLoadingNewSessions = null;
  }
}
