/*
 * Gives typed access to the views of the fragment_sign_up layout, whose CoordinatorLayout root
 * holds twelve child views: a toolbar, an image, several TextViews, three EditText fields, a
 * progress bar and a LinearLayout. The inflate overloads build the tree from the layout and pass
 * its root to bind, which resolves each child by id in field order and stores it in a final field.
 * Either every lookup succeeds and a complete binding is returned, or bind throws a
 * NullPointerException naming the first missing id, so callers never see a half-built binding.
 */
package io.rentenix.spirohome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import io.rentenix.spirohome.R;

public final class FragmentSignUpBinding implements ViewBinding {
  /**
   * The layout's root, kept as CoordinatorLayout because bind casts to that type; getRoot returns
   * this instance unchanged.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final TextView btnSignIn;

  @NonNull
  public final TextView btnSignUp;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final EditText etPasswordRepeat;

  @NonNull
  public final EditText etUserName;

  @NonNull
  public final LinearLayout lytSnackBar;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvContract;

  @NonNull
  public final TextView tvPasswordRule;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private so that bind alone constructs instances, and only once all twelve views are known to
   * be non-null.
   */
  private FragmentSignUpBinding(@NonNull CoordinatorLayout rootView, @NonNull ImageView btnBack,
      @NonNull TextView btnSignIn, @NonNull TextView btnSignUp, @NonNull EditText etPassword,
      @NonNull EditText etPasswordRepeat, @NonNull EditText etUserName,
      @NonNull LinearLayout lytSnackBar, @NonNull ProgressBar pbLoading, @NonNull Toolbar toolbar,
      @NonNull TextView tvContract, @NonNull TextView tvPasswordRule, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnSignIn = btnSignIn;
    this.btnSignUp = btnSignUp;
    this.etPassword = etPassword;
    this.etPasswordRepeat = etPasswordRepeat;
    this.etUserName = etUserName;
    this.lytSnackBar = lytSnackBar;
    this.pbLoading = pbLoading;
    this.toolbar = toolbar;
    this.tvContract = tvContract;
    this.tvPasswordRule = tvPasswordRule;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSignUpBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes produce no LayoutParams and the view stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSignUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; the parent still shapes the root's layout params, while
    // the manual addView below keeps root as the layout's own root instead of the parent an
    // attaching inflate would return.
    View root = inflater.inflate(R.layout.fragment_sign_up, parent, false);
    // A true flag with a null parent fails at addView, so callers asking to attach must supply a
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose subtree holds all twelve ids, because findViewById also checks
   * rootView itself and every descendant; the first id in field order that cannot be found decides
   * the error.
   */
  @NonNull
  public static FragmentSignUpBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.btnBack;
      ImageView btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnSignIn;
      TextView btnSignIn = rootView.findViewById(id);
      if (btnSignIn == null) {
        break missingId;
      }

      id = R.id.btnSignUp;
      TextView btnSignUp = rootView.findViewById(id);
      if (btnSignUp == null) {
        break missingId;
      }

      id = R.id.etPassword;
      EditText etPassword = rootView.findViewById(id);
      if (etPassword == null) {
        break missingId;
      }

      // etPasswordRepeat is checked after etPassword, so if both are missing the error names
      // etPassword.
      id = R.id.etPasswordRepeat;
      EditText etPasswordRepeat = rootView.findViewById(id);
      if (etPasswordRepeat == null) {
        break missingId;
      }

      id = R.id.etUserName;
      EditText etUserName = rootView.findViewById(id);
      if (etUserName == null) {
        break missingId;
      }

      id = R.id.lytSnackBar;
      LinearLayout lytSnackBar = rootView.findViewById(id);
      if (lytSnackBar == null) {
        break missingId;
      }

      id = R.id.pbLoading;
      ProgressBar pbLoading = rootView.findViewById(id);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvContract;
      TextView tvContract = rootView.findViewById(id);
      if (tvContract == null) {
        break missingId;
      }

      id = R.id.tvPasswordRule;
      TextView tvPasswordRule = rootView.findViewById(id);
      if (tvPasswordRule == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException when rootView is not a CoordinatorLayout, after all
      // lookups have passed.
      return new FragmentSignUpBinding((CoordinatorLayout) rootView, btnBack, btnSignIn, btnSignUp,
          etPassword, etPasswordRepeat, etUserName, lytSnackBar, pbLoading, toolbar, tvContract,
          tvPasswordRule, tvTitle);
    }
    // Only a break lands here; id is the last one assigned, the failed lookup, and getResourceName
    // turns it into package:type/entry text such as io.rentenix.spirohome:id/tvPasswordRule.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
