/*
 * Binds the fragment_enabiz_how_to_connect layout, which holds an included app bar, a divider view
 * and nine text views for a title, a description and two titled steps. Both inflate overloads
 * funnel into bind. bind resolves each child by id in declaration order, fills the final fields
 * through a private constructor, and throws a NullPointerException naming the first id it cannot
 * find. Callers then read the views straight from the fields.
 */
package io.rentenix.spirohome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import io.rentenix.spirohome.R;

public final class FragmentEnabizHowToConnectBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns the same RelativeLayout object that
   * was passed to bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SpirohomeAppBarBinding appBar;

  /**
   * Looked up as a plain View, so the layout may use any view type for this id without breaking
   * the assignment in bind.
   */
  @NonNull
  public final View lineView;

  @NonNull
  public final TextView tvEnabizDesc;

  @NonNull
  public final TextView tvEnabizTitle;

  @NonNull
  public final TextView tvStepOne;

  @NonNull
  public final TextView tvStepOneDesc;

  @NonNull
  public final TextView tvStepOneTitle;

  @NonNull
  public final TextView tvStepTwo;

  @NonNull
  public final TextView tvStepTwoDesc;

  @NonNull
  public final TextView tvStepTwoTitle;

  /**
   * The constructor is private, so instances come only from bind, which passes each view only
   * after checking that it is non-null.
   */
  private FragmentEnabizHowToConnectBinding(@NonNull RelativeLayout rootView,
      @NonNull SpirohomeAppBarBinding appBar, @NonNull View lineView,
      @NonNull TextView tvEnabizDesc, @NonNull TextView tvEnabizTitle, @NonNull TextView tvStepOne,
      @NonNull TextView tvStepOneDesc, @NonNull TextView tvStepOneTitle,
      @NonNull TextView tvStepTwo, @NonNull TextView tvStepTwoDesc,
      @NonNull TextView tvStepTwoTitle) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.lineView = lineView;
    this.tvEnabizDesc = tvEnabizDesc;
    this.tvEnabizTitle = tvEnabizTitle;
    this.tvStepOne = tvStepOne;
    this.tvStepOneDesc = tvStepOneDesc;
    this.tvStepOneTitle = tvStepOneTitle;
    this.tvStepTwo = tvStepTwo;
    this.tvStepTwoDesc = tvStepTwoDesc;
    this.tvStepTwoTitle = tvStepTwoTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEnabizHowToConnectBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to derive layout params from, and the returned
    // root stays detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEnabizHowToConnectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView separately means a true attachToParent with a null
    // parent fails at addView instead of inside the inflater.
    View root = inflater.inflate(R.layout.fragment_enabiz_how_to_connect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEnabizHowToConnectBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the id of the missing view.
    int id;
    // Lookups stop at the first missing view, and the views found before it are discarded. If only
    // tvStepTwoDesc is absent, nine lookups succeed and id still equals R.id.tvStepTwoDesc when
    // the block is left.
    missingId: {
      id = R.id.appBar;
      View appBar = rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }
      // The included app bar is bound through SpirohomeAppBarBinding, so its own inner views are
      // resolved at this point, before the remaining lookups run.
      SpirohomeAppBarBinding binding_appBar = SpirohomeAppBarBinding.bind(appBar);

      id = R.id.lineView;
      View lineView = rootView.findViewById(id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.tvEnabizDesc;
      TextView tvEnabizDesc = rootView.findViewById(id);
      if (tvEnabizDesc == null) {
        break missingId;
      }

      id = R.id.tvEnabizTitle;
      TextView tvEnabizTitle = rootView.findViewById(id);
      if (tvEnabizTitle == null) {
        break missingId;
      }

      id = R.id.tvStepOne;
      TextView tvStepOne = rootView.findViewById(id);
      if (tvStepOne == null) {
        break missingId;
      }

      id = R.id.tvStepOneDesc;
      TextView tvStepOneDesc = rootView.findViewById(id);
      if (tvStepOneDesc == null) {
        break missingId;
      }

      id = R.id.tvStepOneTitle;
      TextView tvStepOneTitle = rootView.findViewById(id);
      if (tvStepOneTitle == null) {
        break missingId;
      }

      id = R.id.tvStepTwo;
      TextView tvStepTwo = rootView.findViewById(id);
      if (tvStepTwo == null) {
        break missingId;
      }

      id = R.id.tvStepTwoDesc;
      TextView tvStepTwoDesc = rootView.findViewById(id);
      if (tvStepTwoDesc == null) {
        break missingId;
      }

      id = R.id.tvStepTwoTitle;
      TextView tvStepTwoTitle = rootView.findViewById(id);
      if (tvStepTwoTitle == null) {
        break missingId;
      }

      // The root must be a RelativeLayout or the cast throws ClassCastException, even when every
      // child was found.
      return new FragmentEnabizHowToConnectBinding((RelativeLayout) rootView, binding_appBar,
          lineView, tvEnabizDesc, tvEnabizTitle, tvStepOne, tvStepOneDesc, tvStepOneTitle,
          tvStepTwo, tvStepTwoDesc, tvStepTwoTitle);
    }
    // id is the one set just before the failing lookup. Its resource name is appended to the
    // message so the missing view can be identified.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
