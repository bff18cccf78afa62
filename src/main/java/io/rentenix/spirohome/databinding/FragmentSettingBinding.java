/*
 * Gives typed access to the views of the fragment_setting layout, whose root is a
 * CoordinatorLayout with an app bar and toolbar. Both inflate methods inflate the layout
 * unattached and then call bind. bind finds each required id under the root in a fixed order and
 * hands the results to the private constructor. The first id it cannot find ends the search, and
 * an exception naming that id is thrown instead of returning a partly filled binding.
 */
package io.rentenix.spirohome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;

import io.rentenix.spirohome.R;

/**
 * Instances are immutable: every reference is final and set once in the constructor.
 */
public final class FragmentSettingBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final TextView btnAddDevice;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final TextView btnTidalModeInformation;

  @NonNull
  public final ImageView ivSynchronization;

  @NonNull
  public final LinearLayout lytPairedDevice;

  /**
   * Typed as the framework Switch, so the layout must use that class or a subclass at this id, or
   * bind fails with ClassCastException.
   */
  @NonNull
  public final Switch swStartWithTidal;

  /**
   * This is the androidx Toolbar, not the framework one; the two are distinct classes, so the
   * layout's tag must match this type.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvAppVersion;

  @NonNull
  public final TextView tvDeviceHeader;

  @NonNull
  public final TextView tvDeviceStatus;

  @NonNull
  public final TextView tvSerialNumber;

  @NonNull
  public final TextView tvSynchronizationDesc;

  @NonNull
  public final TextView tvSynchronizationHeader;

  @NonNull
  public final TextView tvSynchronizationTitle;

  @NonNull
  public final TextView tvTestModeHeader;

  @NonNull
  public final TextView tvTidalModeMessage;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so bind, which has checked every argument for null, is the only caller.
   */
  private FragmentSettingBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull TextView btnAddDevice, @NonNull ImageView btnBack,
      @NonNull TextView btnTidalModeInformation, @NonNull ImageView ivSynchronization,
      @NonNull LinearLayout lytPairedDevice, @NonNull Switch swStartWithTidal,
      @NonNull Toolbar toolbar, @NonNull TextView tvAppVersion, @NonNull TextView tvDeviceHeader,
      @NonNull TextView tvDeviceStatus, @NonNull TextView tvSerialNumber,
      @NonNull TextView tvSynchronizationDesc, @NonNull TextView tvSynchronizationHeader,
      @NonNull TextView tvSynchronizationTitle, @NonNull TextView tvTestModeHeader,
      @NonNull TextView tvTidalModeMessage, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.btnAddDevice = btnAddDevice;
    this.btnBack = btnBack;
    this.btnTidalModeInformation = btnTidalModeInformation;
    this.ivSynchronization = ivSynchronization;
    this.lytPairedDevice = lytPairedDevice;
    this.swStartWithTidal = swStartWithTidal;
    this.toolbar = toolbar;
    this.tvAppVersion = tvAppVersion;
    this.tvDeviceHeader = tvDeviceHeader;
    this.tvDeviceStatus = tvDeviceStatus;
    this.tvSerialNumber = tvSerialNumber;
    this.tvSynchronizationDesc = tvSynchronizationDesc;
    this.tvSynchronizationHeader = tvSynchronizationHeader;
    this.tvSynchronizationTitle = tvSynchronizationTitle;
    this.tvTestModeHeader = tvTestModeHeader;
    this.tvTidalModeMessage = tvTidalModeMessage;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no layout params for the root and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate with false returns the layout root itself, which bind needs; a non-null parent still
    // supplies layout params.
    View root = inflater.inflate(R.layout.fragment_setting, parent, false);
    // Requires a non-null parent when true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Usable on any already inflated view whose root is a CoordinatorLayout; lookups reach
   * descendants at any depth, and with duplicate ids findViewById returns the first match it
   * meets.
   */
  @NonNull
  public static FragmentSettingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A break from this block skips the return and leaves id set to the lookup that failed. For
    // example, if appBar, btnAddDevice and btnBack are found but btnTidalModeInformation is not,
    // id is R.id.btnTidalModeInformation and the message names that entry; ids after it are not
    // checked.
    missingId: {
      id = R.id.appBar;
      // Assigning the result of the generic findViewById casts it; a different view type here
      // throws ClassCastException rather than reaching the null check.
      AppBarLayout appBar = rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.btnAddDevice;
      TextView btnAddDevice = rootView.findViewById(id);
      if (btnAddDevice == null) {
        break missingId;
      }

      id = R.id.btnBack;
      ImageView btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnTidalModeInformation;
      TextView btnTidalModeInformation = rootView.findViewById(id);
      if (btnTidalModeInformation == null) {
        break missingId;
      }

      id = R.id.ivSynchronization;
      ImageView ivSynchronization = rootView.findViewById(id);
      if (ivSynchronization == null) {
        break missingId;
      }

      id = R.id.lytPairedDevice;
      LinearLayout lytPairedDevice = rootView.findViewById(id);
      if (lytPairedDevice == null) {
        break missingId;
      }

      id = R.id.swStartWithTidal;
      Switch swStartWithTidal = rootView.findViewById(id);
      if (swStartWithTidal == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvAppVersion;
      TextView tvAppVersion = rootView.findViewById(id);
      if (tvAppVersion == null) {
        break missingId;
      }

      id = R.id.tvDeviceHeader;
      TextView tvDeviceHeader = rootView.findViewById(id);
      if (tvDeviceHeader == null) {
        break missingId;
      }

      id = R.id.tvDeviceStatus;
      TextView tvDeviceStatus = rootView.findViewById(id);
      if (tvDeviceStatus == null) {
        break missingId;
      }

      id = R.id.tvSerialNumber;
      TextView tvSerialNumber = rootView.findViewById(id);
      if (tvSerialNumber == null) {
        break missingId;
      }

      id = R.id.tvSynchronizationDesc;
      TextView tvSynchronizationDesc = rootView.findViewById(id);
      if (tvSynchronizationDesc == null) {
        break missingId;
      }

      id = R.id.tvSynchronizationHeader;
      TextView tvSynchronizationHeader = rootView.findViewById(id);
      if (tvSynchronizationHeader == null) {
        break missingId;
      }

      id = R.id.tvSynchronizationTitle;
      TextView tvSynchronizationTitle = rootView.findViewById(id);
      if (tvSynchronizationTitle == null) {
        break missingId;
      }

      id = R.id.tvTestModeHeader;
      TextView tvTestModeHeader = rootView.findViewById(id);
      if (tvTestModeHeader == null) {
        break missingId;
      }

      id = R.id.tvTidalModeMessage;
      TextView tvTidalModeMessage = rootView.findViewById(id);
      if (tvTidalModeMessage == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast runs last, so a wrong root type is reported only when every child id was
      // found.
      return new FragmentSettingBinding((CoordinatorLayout) rootView, appBar, btnAddDevice, btnBack,
          btnTidalModeInformation, ivSynchronization, lytPairedDevice, swStartWithTidal, toolbar,
          tvAppVersion, tvDeviceHeader, tvDeviceStatus, tvSerialNumber, tvSynchronizationDesc,
          tvSynchronizationHeader, tvSynchronizationTitle, tvTestModeHeader, tvTidalModeMessage,
          tvTitle);
    }
    // Converts the failed id to its package:type/entry resource name for the message; an id with
    // no resource name throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // The missing view is reported as a NullPointerException, so a layout that lacks a required
    // view fails at bind time and not on later use of a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
