/*
 * Gives typed, final references to twenty-six views found by id inside R.layout.fragment_oad, plus
 * the LinearLayout root, which is exposed twice: through getRoot and as container. inflate creates
 * the tree and hands it to bind, which searches the ids one after another and builds the object
 * only when every lookup succeeds. The first missing id ends the search and is reported by
 * resource name in a NullPointerException. So when several views are missing, only the earliest in
 * lookup order is named. The root must be a LinearLayout, since bind casts it twice.
 */
package io.rentenix.spirohome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import io.rentenix.spirohome.R;

public final class FragmentOadBinding implements ViewBinding {
  /**
   * This is the same object as container; both come from the view passed to bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final TextView btnStartUpdate;

  @NonNull
  public final TextView btnTryAgainUpdate;

  @NonNull
  public final TextView btnUpdateComplete;

  /**
   * Not looked up by id: bind sets it to the root view itself, so container and getRoot() return
   * the same object for every instance.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final LinearLayout lytStartUpdate;

  @NonNull
  public final LinearLayout lytUpdateComplete;

  @NonNull
  public final LinearLayout lytUpdateFail;

  @NonNull
  public final LinearLayout lytUpdating;

  /**
   * Only a reference is held; this class sets no progress range or value, so those come from the
   * layout or from callers.
   */
  @NonNull
  public final ProgressBar pbPercent;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUpdateBeforeYouStart;

  @NonNull
  public final TextView tvUpdateCompletedTitle;

  @NonNull
  public final TextView tvUpdateErrorBatteryMessage;

  @NonNull
  public final TextView tvUpdateErrorBluetoothMessage;

  @NonNull
  public final TextView tvUpdateErrorDistanceMessage;

  @NonNull
  public final TextView tvUpdateErrorMessage;

  @NonNull
  public final TextView tvUpdateErrorTitle;

  @NonNull
  public final TextView tvUpdateMessageDistance;

  @NonNull
  public final TextView tvUpdateMessageDoNotClose;

  @NonNull
  public final TextView tvUpdateMessageUpdateTime;

  @NonNull
  public final TextView tvUpdatePercent;

  @NonNull
  public final TextView tvUpdateRunningMessage;

  @NonNull
  public final TextView tvUpdateSuccessfullyCompleted;

  @NonNull
  public final TextView tvUpdateTitle;

  @NonNull
  public final TextView tvUpdatingTitle;

  /**
   * Takes all twenty-seven views by position, so the argument order in bind must match this list.
   * Because most parameters are TextViews, swapping two of them would still compile but bind each
   * field to the wrong view.
   */
  private FragmentOadBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnBack,
      @NonNull TextView btnStartUpdate, @NonNull TextView btnTryAgainUpdate,
      @NonNull TextView btnUpdateComplete, @NonNull LinearLayout container,
      @NonNull LinearLayout lytStartUpdate, @NonNull LinearLayout lytUpdateComplete,
      @NonNull LinearLayout lytUpdateFail, @NonNull LinearLayout lytUpdating,
      @NonNull ProgressBar pbPercent, @NonNull Toolbar toolbar, @NonNull TextView tvTitle,
      @NonNull TextView tvUpdateBeforeYouStart, @NonNull TextView tvUpdateCompletedTitle,
      @NonNull TextView tvUpdateErrorBatteryMessage,
      @NonNull TextView tvUpdateErrorBluetoothMessage,
      @NonNull TextView tvUpdateErrorDistanceMessage, @NonNull TextView tvUpdateErrorMessage,
      @NonNull TextView tvUpdateErrorTitle, @NonNull TextView tvUpdateMessageDistance,
      @NonNull TextView tvUpdateMessageDoNotClose, @NonNull TextView tvUpdateMessageUpdateTime,
      @NonNull TextView tvUpdatePercent, @NonNull TextView tvUpdateRunningMessage,
      @NonNull TextView tvUpdateSuccessfullyCompleted, @NonNull TextView tvUpdateTitle,
      @NonNull TextView tvUpdatingTitle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnStartUpdate = btnStartUpdate;
    this.btnTryAgainUpdate = btnTryAgainUpdate;
    this.btnUpdateComplete = btnUpdateComplete;
    this.container = container;
    this.lytStartUpdate = lytStartUpdate;
    this.lytUpdateComplete = lytUpdateComplete;
    this.lytUpdateFail = lytUpdateFail;
    this.lytUpdating = lytUpdating;
    this.pbPercent = pbPercent;
    this.toolbar = toolbar;
    this.tvTitle = tvTitle;
    this.tvUpdateBeforeYouStart = tvUpdateBeforeYouStart;
    this.tvUpdateCompletedTitle = tvUpdateCompletedTitle;
    this.tvUpdateErrorBatteryMessage = tvUpdateErrorBatteryMessage;
    this.tvUpdateErrorBluetoothMessage = tvUpdateErrorBluetoothMessage;
    this.tvUpdateErrorDistanceMessage = tvUpdateErrorDistanceMessage;
    this.tvUpdateErrorMessage = tvUpdateErrorMessage;
    this.tvUpdateErrorTitle = tvUpdateErrorTitle;
    this.tvUpdateMessageDistance = tvUpdateMessageDistance;
    this.tvUpdateMessageDoNotClose = tvUpdateMessageDoNotClose;
    this.tvUpdateMessageUpdateTime = tvUpdateMessageUpdateTime;
    this.tvUpdatePercent = tvUpdatePercent;
    this.tvUpdateRunningMessage = tvUpdateRunningMessage;
    this.tvUpdateSuccessfullyCompleted = tvUpdateSuccessfullyCompleted;
    this.tvUpdateTitle = tvUpdateTitle;
    this.tvUpdatingTitle = tvUpdatingTitle;
  }

  /**
   * Returns the same LinearLayout that the container field holds.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOadBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into layout params, and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false because inflate would otherwise return the parent rather than
    // the layout's root, and bind would then search and cast the wrong view. When attaching is
    // wanted, the root is added to parent afterwards.
    View root = inflater.inflate(R.layout.fragment_oad, parent, false);
    // attachToParent true needs a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOadBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.btnBack;
      // findViewById checks rootView itself and then its descendants, so a null result means no
      // view anywhere in the tree carries the id.
      ImageView btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnStartUpdate;
      TextView btnStartUpdate = rootView.findViewById(id);
      if (btnStartUpdate == null) {
        break missingId;
      }

      id = R.id.btnTryAgainUpdate;
      TextView btnTryAgainUpdate = rootView.findViewById(id);
      if (btnTryAgainUpdate == null) {
        break missingId;
      }

      id = R.id.btnUpdateComplete;
      TextView btnUpdateComplete = rootView.findViewById(id);
      if (btnUpdateComplete == null) {
        break missingId;
      }

      // container needs no lookup and cannot be missing, because it is the root cast to
      // LinearLayout. A different root type throws ClassCastException right here, before
      // lytStartUpdate and later ids are checked, so that error can hide a missing view further
      // down the list.
      LinearLayout container = (LinearLayout) rootView;

      // From here on, the order of checks decides which id is reported. For example, with both
      // lytUpdateFail and tvUpdatePercent missing, the break happens at lytUpdateFail, and
      // tvUpdatePercent is never looked up.
      id = R.id.lytStartUpdate;
      LinearLayout lytStartUpdate = rootView.findViewById(id);
      if (lytStartUpdate == null) {
        break missingId;
      }

      id = R.id.lytUpdateComplete;
      LinearLayout lytUpdateComplete = rootView.findViewById(id);
      if (lytUpdateComplete == null) {
        break missingId;
      }

      id = R.id.lytUpdateFail;
      LinearLayout lytUpdateFail = rootView.findViewById(id);
      if (lytUpdateFail == null) {
        break missingId;
      }

      id = R.id.lytUpdating;
      LinearLayout lytUpdating = rootView.findViewById(id);
      if (lytUpdating == null) {
        break missingId;
      }

      // findViewById returns whatever view has the id, and the assignment to ProgressBar is a
      // cast. A view of another type under this id therefore throws ClassCastException rather than
      // reaching the break.
      id = R.id.pbPercent;
      ProgressBar pbPercent = rootView.findViewById(id);
      if (pbPercent == null) {
        break missingId;
      }

      // This is the androidx appcompat Toolbar, so a platform android.widget.Toolbar under this id
      // would fail the same cast.
      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvUpdateBeforeYouStart;
      TextView tvUpdateBeforeYouStart = rootView.findViewById(id);
      if (tvUpdateBeforeYouStart == null) {
        break missingId;
      }

      id = R.id.tvUpdateCompletedTitle;
      TextView tvUpdateCompletedTitle = rootView.findViewById(id);
      if (tvUpdateCompletedTitle == null) {
        break missingId;
      }

      // Each of the three tvUpdateError*Message views is a separate lookup, and each is required:
      // findViewById finds views regardless of their visibility, so a hidden view still passes.
      id = R.id.tvUpdateErrorBatteryMessage;
      TextView tvUpdateErrorBatteryMessage = rootView.findViewById(id);
      if (tvUpdateErrorBatteryMessage == null) {
        break missingId;
      }

      id = R.id.tvUpdateErrorBluetoothMessage;
      TextView tvUpdateErrorBluetoothMessage = rootView.findViewById(id);
      if (tvUpdateErrorBluetoothMessage == null) {
        break missingId;
      }

      id = R.id.tvUpdateErrorDistanceMessage;
      TextView tvUpdateErrorDistanceMessage = rootView.findViewById(id);
      if (tvUpdateErrorDistanceMessage == null) {
        break missingId;
      }

      id = R.id.tvUpdateErrorMessage;
      TextView tvUpdateErrorMessage = rootView.findViewById(id);
      if (tvUpdateErrorMessage == null) {
        break missingId;
      }

      id = R.id.tvUpdateErrorTitle;
      TextView tvUpdateErrorTitle = rootView.findViewById(id);
      if (tvUpdateErrorTitle == null) {
        break missingId;
      }

      id = R.id.tvUpdateMessageDistance;
      TextView tvUpdateMessageDistance = rootView.findViewById(id);
      if (tvUpdateMessageDistance == null) {
        break missingId;
      }

      id = R.id.tvUpdateMessageDoNotClose;
      TextView tvUpdateMessageDoNotClose = rootView.findViewById(id);
      if (tvUpdateMessageDoNotClose == null) {
        break missingId;
      }

      id = R.id.tvUpdateMessageUpdateTime;
      TextView tvUpdateMessageUpdateTime = rootView.findViewById(id);
      if (tvUpdateMessageUpdateTime == null) {
        break missingId;
      }

      id = R.id.tvUpdatePercent;
      TextView tvUpdatePercent = rootView.findViewById(id);
      if (tvUpdatePercent == null) {
        break missingId;
      }

      id = R.id.tvUpdateRunningMessage;
      TextView tvUpdateRunningMessage = rootView.findViewById(id);
      if (tvUpdateRunningMessage == null) {
        break missingId;
      }

      id = R.id.tvUpdateSuccessfullyCompleted;
      TextView tvUpdateSuccessfullyCompleted = rootView.findViewById(id);
      if (tvUpdateSuccessfullyCompleted == null) {
        break missingId;
      }

      id = R.id.tvUpdateTitle;
      TextView tvUpdateTitle = rootView.findViewById(id);
      if (tvUpdateTitle == null) {
        break missingId;
      }

      id = R.id.tvUpdatingTitle;
      TextView tvUpdatingTitle = rootView.findViewById(id);
      if (tvUpdatingTitle == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order exactly, and the root is passed twice,
      // once cast as rootView and once as container.
      return new FragmentOadBinding((LinearLayout) rootView, btnBack, btnStartUpdate,
          btnTryAgainUpdate, btnUpdateComplete, container, lytStartUpdate, lytUpdateComplete,
          lytUpdateFail, lytUpdating, pbPercent, toolbar, tvTitle, tvUpdateBeforeYouStart,
          tvUpdateCompletedTitle, tvUpdateErrorBatteryMessage, tvUpdateErrorBluetoothMessage,
          tvUpdateErrorDistanceMessage, tvUpdateErrorMessage, tvUpdateErrorTitle,
          tvUpdateMessageDistance, tvUpdateMessageDoNotClose, tvUpdateMessageUpdateTime,
          tvUpdatePercent, tvUpdateRunningMessage, tvUpdateSuccessfullyCompleted, tvUpdateTitle,
          tvUpdatingTitle);
    }
    // Reached only through a break, so id is the last one assigned, the missing view's. The name
    // comes out in full, e.g. "io.rentenix.spirohome:id/pbPercent".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing keeps the @NonNull promise on bind; callers never receive a partly filled holder.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
