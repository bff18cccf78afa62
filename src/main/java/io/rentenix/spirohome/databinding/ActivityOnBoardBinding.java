/*
 * Inflates or wraps the onboarding layout and keeps its root with two text buttons, a tab strip
 * and a pager. The inflate() overloads both finish in bind(), which checks the four views in a
 * fixed order and stops at the first one missing. A complete layout yields the binding. A missing
 * view yields a NullPointerException whose message carries that view's resource name.
 */
package io.rentenix.spirohome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import io.rentenix.spirohome.R;

/**
 * Binding for R.layout.activity_on_board: the intro pager, its dots and the sign-in and sign-up buttons.
 */
public final class ActivityOnBoardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnSignIn;

  @NonNull
  public final TextView btnSignUp;

  @NonNull
  public final TabLayout tabDots;

  @NonNull
  public final ViewPager vpIntro;

  private ActivityOnBoardBinding(@NonNull LinearLayout rootView, @NonNull TextView btnSignIn,
      @NonNull TextView btnSignUp, @NonNull TabLayout tabDots, @NonNull ViewPager vpIntro) {
    this.rootView = rootView;
    this.btnSignIn = btnSignIn;
    this.btnSignUp = btnSignUp;
    this.tabDots = tabDots;
    this.vpIntro = vpIntro;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOnBoardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOnBoardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching gives correct layout parameters; the view is
    // added below only when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_on_board, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOnBoardBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so when the block is left early it still holds the id that
    // failed.
    int id;
    missingId: {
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

      id = R.id.tabDots;
      TabLayout tabDots = rootView.findViewById(id);
      if (tabDots == null) {
        break missingId;
      }

      id = R.id.vpIntro;
      ViewPager vpIntro = rootView.findViewById(id);
      if (vpIntro == null) {
        break missingId;
      }

      // All four views were found; a root that is not a LinearLayout makes this cast throw
      // ClassCastException.
      return new ActivityOnBoardBinding((LinearLayout) rootView, btnSignIn, btnSignUp, tabDots,
          vpIntro);
    }
    // Reached only by a break, when a required view was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
