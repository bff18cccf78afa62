/*
 * Binds the content_add_reminder layout to typed fields. inflate turns the layout resource into a
 * view tree and hands its root to bind. bind looks up each required child by id, casts it to its
 * widget type, and passes them all to the private constructor. The result holds final references
 * to the root ConstraintLayout and to 46 child views, so callers reach widgets through fields
 * instead of repeated lookups. Lookups run in a fixed order and stop at the first absent id, which
 * becomes a NullPointerException naming that id. Instances share no state, and each bind call
 * walks the tree anew.
 */
package io.rentenix.spirohome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import io.rentenix.spirohome.R;

public final class ContentAddReminderBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; its type is ConstraintLayout because bind casts
   * the root to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public field is assigned once in the constructor and is non-null, because bind
   * constructs an instance only after every lookup has succeeded. If the layout changes a widget's
   * class without changing the declared type here, bind fails with a ClassCastException.
   */
  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ImageView btnDelete;

  /**
   * Declared as a RelativeLayout although named like a button. The same id, btnReminderType, is
   * the root view bound by ContentAddReminderTypeBinding.
   */
  @NonNull
  public final RelativeLayout btnReminderType;

  @NonNull
  public final TextView btnSaveReminder;

  /**
   * The four EditText fields only reference the input widgets; reading or validating their text is
   * left to callers.
   */
  @NonNull
  public final EditText etReminderClinicName;

  @NonNull
  public final EditText etReminderDesc;

  @NonNull
  public final EditText etReminderNote;

  @NonNull
  public final EditText etReminderStaffName;

  @NonNull
  public final ImageView ivAddReminderTime;

  /**
   * The One, Two and Three groups each have a LinearLayout, a TextView and a delete ImageView. All
   * nine views must exist in the layout whatever their visibility, since findViewById also finds
   * hidden views and bind fails on any absent id.
   */
  @NonNull
  public final ImageView ivDeleteOneReminderTime;

  @NonNull
  public final ImageView ivDeleteThreeReminderTime;

  @NonNull
  public final ImageView ivDeleteTwoReminderTime;

  @NonNull
  public final FrameLayout lytButton;

  @NonNull
  public final LinearLayout lytOneReminderTime;

  @NonNull
  public final LinearLayout lytReminderDesc;

  @NonNull
  public final LinearLayout lytReminderNote;

  @NonNull
  public final LinearLayout lytStaffInformation;

  @NonNull
  public final LinearLayout lytThreeReminderTime;

  @NonNull
  public final LinearLayout lytTwoReminderTime;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvFriday;

  @NonNull
  public final TextView tvMonday;

  @NonNull
  public final TextView tvOneReminderTime;

  @NonNull
  public final TextView tvReminderClinicDesc;

  @NonNull
  public final TextView tvReminderClinicTitle;

  @NonNull
  public final TextView tvReminderDaysDesc;

  @NonNull
  public final TextView tvReminderDaysTitle;

  @NonNull
  public final TextView tvReminderNameDesc;

  @NonNull
  public final TextView tvReminderNameTitle;

  @NonNull
  public final TextView tvReminderNoteDesc;

  @NonNull
  public final TextView tvReminderNoteTitle;

  @NonNull
  public final TextView tvReminderTimeDesc;

  @NonNull
  public final TextView tvReminderTimeTitle;

  @NonNull
  public final TextView tvReminderTypeDesc;

  @NonNull
  public final TextView tvReminderTypeTitle;

  @NonNull
  public final TextView tvSaturday;

  /**
   * This id also appears in ContentAddReminderTypeBinding, where it is the only looked-up child.
   */
  @NonNull
  public final TextView tvSelectedReminderType;

  @NonNull
  public final TextView tvSunday;

  @NonNull
  public final TextView tvThreeReminderTime;

  @NonNull
  public final TextView tvThursday;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTuesday;

  @NonNull
  public final TextView tvTwoReminderTime;

  @NonNull
  public final TextView tvWednesday;

  /**
   * Private, so bind is the only way to create an instance, which is how the non-null guarantee on
   * the fields holds. The argument order in bind must match this parameter list exactly: many
   * parameters share the type TextView, so a swapped pair still compiles and silently binds the
   * wrong widgets.
   */
  private ContentAddReminderBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnBack,
      @NonNull ImageView btnDelete, @NonNull RelativeLayout btnReminderType,
      @NonNull TextView btnSaveReminder, @NonNull EditText etReminderClinicName,
      @NonNull EditText etReminderDesc, @NonNull EditText etReminderNote,
      @NonNull EditText etReminderStaffName, @NonNull ImageView ivAddReminderTime,
      @NonNull ImageView ivDeleteOneReminderTime, @NonNull ImageView ivDeleteThreeReminderTime,
      @NonNull ImageView ivDeleteTwoReminderTime, @NonNull FrameLayout lytButton,
      @NonNull LinearLayout lytOneReminderTime, @NonNull LinearLayout lytReminderDesc,
      @NonNull LinearLayout lytReminderNote, @NonNull LinearLayout lytStaffInformation,
      @NonNull LinearLayout lytThreeReminderTime, @NonNull LinearLayout lytTwoReminderTime,
      @NonNull ProgressBar pbLoading, @NonNull ScrollView scrollView, @NonNull Toolbar toolbar,
      @NonNull TextView tvFriday, @NonNull TextView tvMonday, @NonNull TextView tvOneReminderTime,
      @NonNull TextView tvReminderClinicDesc, @NonNull TextView tvReminderClinicTitle,
      @NonNull TextView tvReminderDaysDesc, @NonNull TextView tvReminderDaysTitle,
      @NonNull TextView tvReminderNameDesc, @NonNull TextView tvReminderNameTitle,
      @NonNull TextView tvReminderNoteDesc, @NonNull TextView tvReminderNoteTitle,
      @NonNull TextView tvReminderTimeDesc, @NonNull TextView tvReminderTimeTitle,
      @NonNull TextView tvReminderTypeDesc, @NonNull TextView tvReminderTypeTitle,
      @NonNull TextView tvSaturday, @NonNull TextView tvSelectedReminderType,
      @NonNull TextView tvSunday, @NonNull TextView tvThreeReminderTime,
      @NonNull TextView tvThursday, @NonNull TextView tvTitle, @NonNull TextView tvTuesday,
      @NonNull TextView tvTwoReminderTime, @NonNull TextView tvWednesday) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnDelete = btnDelete;
    this.btnReminderType = btnReminderType;
    this.btnSaveReminder = btnSaveReminder;
    this.etReminderClinicName = etReminderClinicName;
    this.etReminderDesc = etReminderDesc;
    this.etReminderNote = etReminderNote;
    this.etReminderStaffName = etReminderStaffName;
    this.ivAddReminderTime = ivAddReminderTime;
    this.ivDeleteOneReminderTime = ivDeleteOneReminderTime;
    this.ivDeleteThreeReminderTime = ivDeleteThreeReminderTime;
    this.ivDeleteTwoReminderTime = ivDeleteTwoReminderTime;
    this.lytButton = lytButton;
    this.lytOneReminderTime = lytOneReminderTime;
    this.lytReminderDesc = lytReminderDesc;
    this.lytReminderNote = lytReminderNote;
    this.lytStaffInformation = lytStaffInformation;
    this.lytThreeReminderTime = lytThreeReminderTime;
    this.lytTwoReminderTime = lytTwoReminderTime;
    this.pbLoading = pbLoading;
    this.scrollView = scrollView;
    this.toolbar = toolbar;
    this.tvFriday = tvFriday;
    this.tvMonday = tvMonday;
    this.tvOneReminderTime = tvOneReminderTime;
    this.tvReminderClinicDesc = tvReminderClinicDesc;
    this.tvReminderClinicTitle = tvReminderClinicTitle;
    this.tvReminderDaysDesc = tvReminderDaysDesc;
    this.tvReminderDaysTitle = tvReminderDaysTitle;
    this.tvReminderNameDesc = tvReminderNameDesc;
    this.tvReminderNameTitle = tvReminderNameTitle;
    this.tvReminderNoteDesc = tvReminderNoteDesc;
    this.tvReminderNoteTitle = tvReminderNoteTitle;
    this.tvReminderTimeDesc = tvReminderTimeDesc;
    this.tvReminderTimeTitle = tvReminderTimeTitle;
    this.tvReminderTypeDesc = tvReminderTypeDesc;
    this.tvReminderTypeTitle = tvReminderTypeTitle;
    this.tvSaturday = tvSaturday;
    this.tvSelectedReminderType = tvSelectedReminderType;
    this.tvSunday = tvSunday;
    this.tvThreeReminderTime = tvThreeReminderTime;
    this.tvThursday = tvThursday;
    this.tvTitle = tvTitle;
    this.tvTuesday = tvTuesday;
    this.tvTwoReminderTime = tvTwoReminderTime;
    this.tvWednesday = tvWednesday;
  }

  /**
   * Returns the same object that was passed to bind, as required by the ViewBinding interface.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentAddReminderBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater has no container to resolve the layout_ attributes of the
    // layout's root element against, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentAddReminderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build matching LayoutParams, but attach is always
    // false. That way the inflater returns the inflated root rather than the parent, and bind runs
    // on the right tree.
    View root = inflater.inflate(R.layout.content_add_reminder, parent, false);
    // A true attachToParent with a null parent throws a NullPointerException here. The view is
    // added before bind runs, so if bind then fails, the root stays attached to the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout whose subtree contains every required id. Any other root
   * class passes all lookups and then fails with a ClassCastException at construction.
   */
  @NonNull
  public static ContentAddReminderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // findViewById also matches rootView itself and searches its whole subtree, so a child
      // nested at any depth is found. If an id is duplicated, the first match in traversal order
      // is bound.
      id = R.id.btnBack;
      ImageView btnBack = (ImageView) rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnDelete;
      ImageView btnDelete = (ImageView) rootView.findViewById(id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btnReminderType;
      RelativeLayout btnReminderType = (RelativeLayout) rootView.findViewById(id);
      if (btnReminderType == null) {
        break missingId;
      }

      id = R.id.btnSaveReminder;
      TextView btnSaveReminder = (TextView) rootView.findViewById(id);
      if (btnSaveReminder == null) {
        break missingId;
      }

      id = R.id.etReminderClinicName;
      EditText etReminderClinicName = (EditText) rootView.findViewById(id);
      if (etReminderClinicName == null) {
        break missingId;
      }

      id = R.id.etReminderDesc;
      EditText etReminderDesc = (EditText) rootView.findViewById(id);
      if (etReminderDesc == null) {
        break missingId;
      }

      id = R.id.etReminderNote;
      EditText etReminderNote = (EditText) rootView.findViewById(id);
      if (etReminderNote == null) {
        break missingId;
      }

      id = R.id.etReminderStaffName;
      EditText etReminderStaffName = (EditText) rootView.findViewById(id);
      if (etReminderStaffName == null) {
        break missingId;
      }

      // Lookups follow the alphabetical order of the field names, not the screen order, and that
      // order decides which absent id gets reported.
      id = R.id.ivAddReminderTime;
      ImageView ivAddReminderTime = (ImageView) rootView.findViewById(id);
      if (ivAddReminderTime == null) {
        break missingId;
      }

      id = R.id.ivDeleteOneReminderTime;
      ImageView ivDeleteOneReminderTime = (ImageView) rootView.findViewById(id);
      if (ivDeleteOneReminderTime == null) {
        break missingId;
      }

      id = R.id.ivDeleteThreeReminderTime;
      ImageView ivDeleteThreeReminderTime = (ImageView) rootView.findViewById(id);
      if (ivDeleteThreeReminderTime == null) {
        break missingId;
      }

      id = R.id.ivDeleteTwoReminderTime;
      ImageView ivDeleteTwoReminderTime = (ImageView) rootView.findViewById(id);
      if (ivDeleteTwoReminderTime == null) {
        break missingId;
      }

      id = R.id.lytButton;
      FrameLayout lytButton = (FrameLayout) rootView.findViewById(id);
      if (lytButton == null) {
        break missingId;
      }

      // The three time-slot containers are required even if only one slot is in use at a time.
      id = R.id.lytOneReminderTime;
      LinearLayout lytOneReminderTime = (LinearLayout) rootView.findViewById(id);
      if (lytOneReminderTime == null) {
        break missingId;
      }

      id = R.id.lytReminderDesc;
      LinearLayout lytReminderDesc = (LinearLayout) rootView.findViewById(id);
      if (lytReminderDesc == null) {
        break missingId;
      }

      id = R.id.lytReminderNote;
      LinearLayout lytReminderNote = (LinearLayout) rootView.findViewById(id);
      if (lytReminderNote == null) {
        break missingId;
      }

      id = R.id.lytStaffInformation;
      LinearLayout lytStaffInformation = (LinearLayout) rootView.findViewById(id);
      if (lytStaffInformation == null) {
        break missingId;
      }

      id = R.id.lytThreeReminderTime;
      LinearLayout lytThreeReminderTime = (LinearLayout) rootView.findViewById(id);
      if (lytThreeReminderTime == null) {
        break missingId;
      }

      id = R.id.lytTwoReminderTime;
      LinearLayout lytTwoReminderTime = (LinearLayout) rootView.findViewById(id);
      if (lytTwoReminderTime == null) {
        break missingId;
      }

      // The progress bar is required like the rest, so a layout variant without it cannot be bound
      // by this class.
      id = R.id.pbLoading;
      ProgressBar pbLoading = (ProgressBar) rootView.findViewById(id);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = (ScrollView) rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      // The cast targets the androidx Toolbar, which does not extend the platform
      // android.widget.Toolbar. A platform Toolbar in the layout therefore fails with a
      // ClassCastException here.
      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // The seven day views are checked alphabetically: Friday, Monday, Saturday, Sunday,
      // Thursday, Tuesday, Wednesday. If both tvMonday and tvWednesday are absent, tvMonday is
      // reached first and is the one reported.
      id = R.id.tvFriday;
      TextView tvFriday = (TextView) rootView.findViewById(id);
      if (tvFriday == null) {
        break missingId;
      }

      id = R.id.tvMonday;
      TextView tvMonday = (TextView) rootView.findViewById(id);
      if (tvMonday == null) {
        break missingId;
      }

      id = R.id.tvOneReminderTime;
      TextView tvOneReminderTime = (TextView) rootView.findViewById(id);
      if (tvOneReminderTime == null) {
        break missingId;
      }

      id = R.id.tvReminderClinicDesc;
      TextView tvReminderClinicDesc = (TextView) rootView.findViewById(id);
      if (tvReminderClinicDesc == null) {
        break missingId;
      }

      id = R.id.tvReminderClinicTitle;
      TextView tvReminderClinicTitle = (TextView) rootView.findViewById(id);
      if (tvReminderClinicTitle == null) {
        break missingId;
      }

      id = R.id.tvReminderDaysDesc;
      TextView tvReminderDaysDesc = (TextView) rootView.findViewById(id);
      if (tvReminderDaysDesc == null) {
        break missingId;
      }

      id = R.id.tvReminderDaysTitle;
      TextView tvReminderDaysTitle = (TextView) rootView.findViewById(id);
      if (tvReminderDaysTitle == null) {
        break missingId;
      }

      id = R.id.tvReminderNameDesc;
      TextView tvReminderNameDesc = (TextView) rootView.findViewById(id);
      if (tvReminderNameDesc == null) {
        break missingId;
      }

      id = R.id.tvReminderNameTitle;
      TextView tvReminderNameTitle = (TextView) rootView.findViewById(id);
      if (tvReminderNameTitle == null) {
        break missingId;
      }

      id = R.id.tvReminderNoteDesc;
      TextView tvReminderNoteDesc = (TextView) rootView.findViewById(id);
      if (tvReminderNoteDesc == null) {
        break missingId;
      }

      id = R.id.tvReminderNoteTitle;
      TextView tvReminderNoteTitle = (TextView) rootView.findViewById(id);
      if (tvReminderNoteTitle == null) {
        break missingId;
      }

      id = R.id.tvReminderTimeDesc;
      TextView tvReminderTimeDesc = (TextView) rootView.findViewById(id);
      if (tvReminderTimeDesc == null) {
        break missingId;
      }

      id = R.id.tvReminderTimeTitle;
      TextView tvReminderTimeTitle = (TextView) rootView.findViewById(id);
      if (tvReminderTimeTitle == null) {
        break missingId;
      }

      id = R.id.tvReminderTypeDesc;
      TextView tvReminderTypeDesc = (TextView) rootView.findViewById(id);
      if (tvReminderTypeDesc == null) {
        break missingId;
      }

      id = R.id.tvReminderTypeTitle;
      TextView tvReminderTypeTitle = (TextView) rootView.findViewById(id);
      if (tvReminderTypeTitle == null) {
        break missingId;
      }

      id = R.id.tvSaturday;
      TextView tvSaturday = (TextView) rootView.findViewById(id);
      if (tvSaturday == null) {
        break missingId;
      }

      // A failure here means the layout lacks the selected-type text view that
      // ContentAddReminderTypeBinding also expects.
      id = R.id.tvSelectedReminderType;
      TextView tvSelectedReminderType = (TextView) rootView.findViewById(id);
      if (tvSelectedReminderType == null) {
        break missingId;
      }

      id = R.id.tvSunday;
      TextView tvSunday = (TextView) rootView.findViewById(id);
      if (tvSunday == null) {
        break missingId;
      }

      id = R.id.tvThreeReminderTime;
      TextView tvThreeReminderTime = (TextView) rootView.findViewById(id);
      if (tvThreeReminderTime == null) {
        break missingId;
      }

      id = R.id.tvThursday;
      TextView tvThursday = (TextView) rootView.findViewById(id);
      if (tvThursday == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTuesday;
      TextView tvTuesday = (TextView) rootView.findViewById(id);
      if (tvTuesday == null) {
        break missingId;
      }

      id = R.id.tvTwoReminderTime;
      TextView tvTwoReminderTime = (TextView) rootView.findViewById(id);
      if (tvTwoReminderTime == null) {
        break missingId;
      }

      // Last lookup; reaching the return below means all 46 child views were found.
      id = R.id.tvWednesday;
      TextView tvWednesday = (TextView) rootView.findViewById(id);
      if (tvWednesday == null) {
        break missingId;
      }

      // The root is cast only here, after every lookup has passed, so a missing child is always
      // reported before a wrong root class.
      return new ContentAddReminderBinding((ConstraintLayout) rootView, btnBack, btnDelete,
          btnReminderType, btnSaveReminder, etReminderClinicName, etReminderDesc, etReminderNote,
          etReminderStaffName, ivAddReminderTime, ivDeleteOneReminderTime,
          ivDeleteThreeReminderTime, ivDeleteTwoReminderTime, lytButton, lytOneReminderTime,
          lytReminderDesc, lytReminderNote, lytStaffInformation, lytThreeReminderTime,
          lytTwoReminderTime, pbLoading, scrollView, toolbar, tvFriday, tvMonday, tvOneReminderTime,
          tvReminderClinicDesc, tvReminderClinicTitle, tvReminderDaysDesc, tvReminderDaysTitle,
          tvReminderNameDesc, tvReminderNameTitle, tvReminderNoteDesc, tvReminderNoteTitle,
          tvReminderTimeDesc, tvReminderTimeTitle, tvReminderTypeDesc, tvReminderTypeTitle,
          tvSaturday, tvSelectedReminderType, tvSunday, tvThreeReminderTime, tvThursday, tvTitle,
          tvTuesday, tvTwoReminderTime, tvWednesday);
    }
    // id still holds the value assigned just before the failed lookup, so it names the first
    // absent view. getResourceName returns the full form package:type/entry; for example, an
    // absent tvTitle gives an entry of tvTitle under type id.
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as a NullPointerException with the resource name appended, so the message
    // identifies the layout fault without a debugger.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
