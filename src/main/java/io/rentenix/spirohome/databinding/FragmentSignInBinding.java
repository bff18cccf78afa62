/*
 * Gives typed access to the views of the fragment_sign_in layout, whose root is a
 * CoordinatorLayout holding eleven child views: a toolbar, an image and text controls, two
 * EditText fields, a progress bar and a LinearLayout. Both inflate overloads end in bind, which
 * looks up each child by id once and stores it in a final field, so callers read views directly
 * instead of repeating findViewById. A binding exists only whole: bind either returns one with
 * every field set or throws, naming the first id it could not find.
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

public final class FragmentSignInBinding implements ViewBinding {
  /**
   * Root of the inflated tree, typed as CoordinatorLayout because bind casts the given view to
   * that type; getRoot hands back this same instance on every call.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final TextView btnForgetPassword;

  @NonNull
  public final TextView btnRegister;

  @NonNull
  public final TextView btnSignIn;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final EditText etUserName;

  @NonNull
  public final LinearLayout lytSnackBar;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvRegisterMessage;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so an instance can only come from bind, after every lookup and the root cast have
   * succeeded.
   */
  private FragmentSignInBinding(@NonNull CoordinatorLayout rootView, @NonNull ImageView btnBack,
      @NonNull TextView btnForgetPassword, @NonNull TextView btnRegister,
      @NonNull TextView btnSignIn, @NonNull EditText etPassword, @NonNull EditText etUserName,
      @NonNull LinearLayout lytSnackBar, @NonNull ProgressBar pbLoading, @NonNull Toolbar toolbar,
      @NonNull TextView tvRegisterMessage, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnForgetPassword = btnForgetPassword;
    this.btnRegister = btnRegister;
    this.btnSignIn = btnSignIn;
    this.etPassword = etPassword;
    this.etUserName = etUserName;
    this.lytSnackBar = lytSnackBar;
    this.pbLoading = pbLoading;
    this.toolbar = toolbar;
    this.tvRegisterMessage = tvRegisterMessage;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSignInBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root's layout_ attributes from the XML get no LayoutParams
    // built for them, and the view is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSignInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false even when attachToParent is true: the parent only supplies layout
    // params, and adding the view by hand afterwards keeps root equal to the layout's own root,
    // which bind needs, rather than the parent that an attaching inflate would return.
    View root = inflater.inflate(R.layout.fragment_sign_in, parent, false);
    // attachToParent true requires a non-null parent, since addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findViewById searches rootView and all its descendants; lookups run in field order, so when
   * several views are missing only the first is reported, for example btnBack ahead of toolbar.
   */
  @NonNull
  public static FragmentSignInBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.btnBack;
      ImageView btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnForgetPassword;
      TextView btnForgetPassword = rootView.findViewById(id);
      if (btnForgetPassword == null) {
        break missingId;
      }

      id = R.id.btnRegister;
      TextView btnRegister = rootView.findViewById(id);
      if (btnRegister == null) {
        break missingId;
      }

      id = R.id.btnSignIn;
      TextView btnSignIn = rootView.findViewById(id);
      if (btnSignIn == null) {
        break missingId;
      }

      id = R.id.etPassword;
      EditText etPassword = rootView.findViewById(id);
      if (etPassword == null) {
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

      id = R.id.tvRegisterMessage;
      TextView tvRegisterMessage = rootView.findViewById(id);
      if (tvRegisterMessage == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a CoordinatorLayout, even when all eleven
      // children were found.
      return new FragmentSignInBinding((CoordinatorLayout) rootView, btnBack, btnForgetPassword,
          btnRegister, btnSignIn, etPassword, etUserName, lytSnackBar, pbLoading, toolbar,
          tvRegisterMessage, tvTitle);
    }
    // Reached only through a break, with id still holding the lookup that returned null;
    // getResourceName gives the package:type/entry form, such as
    // io.rentenix.spirohome:id/etPassword when the password field is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException rather than a null return, so no caller
    // ever holds a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
