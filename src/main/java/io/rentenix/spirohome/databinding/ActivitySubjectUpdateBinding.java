/*
 * Holds typed references to the subject update screen: an AppBarLayout with its Toolbar, a back
 * button, a content FrameLayout and a nested SpirohomeButtonBinding for an included button layout.
 * Both inflate overloads load R.layout.activity_subject_update and finish in bind. bind resolves
 * five ids in a fixed order and throws NullPointerException naming the first one absent. The root
 * view must be a LinearLayout.
 */
package io.rentenix.spirohome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;

import io.rentenix.spirohome.R;

public final class ActivitySubjectUpdateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final FrameLayout container;

  /**
   * Holds the included layout's own binding, built from the view found by id lytSpirohomeButton,
   * rather than that view itself.
   */
  @NonNull
  public final SpirohomeButtonBinding lytSpirohomeButton;

  @NonNull
  public final Toolbar toolbar;

  private ActivitySubjectUpdateBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull ImageView btnBack, @NonNull FrameLayout container,
      @NonNull SpirohomeButtonBinding lytSpirohomeButton, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.btnBack = btnBack;
    this.container = container;
    this.lytSpirohomeButton = lytSpirohomeButton;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySubjectUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and no attachment leave the root for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySubjectUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False returns the root itself; attachToParent true requires a non-null parent, because
    // addView is called on it.
    View root = inflater.inflate(R.layout.activity_subject_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySubjectUpdateBinding bind(@NonNull View rootView) {
    // On a missing view, the break leaves id holding that view's resource id.
    int id;
    // Order is appBar, btnBack, container, lytSpirohomeButton, toolbar. For example, if appBar and
    // toolbar are both absent, only appBar is reported.
    missingId: {
      id = R.id.appBar;
      AppBarLayout appBar = rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.btnBack;
      ImageView btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.container;
      FrameLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.lytSpirohomeButton;
      View lytSpirohomeButton = rootView.findViewById(id);
      if (lytSpirohomeButton == null) {
        break missingId;
      }
      // The nested bind runs as soon as its root is found, before toolbar is checked.
      SpirohomeButtonBinding binding_lytSpirohomeButton = SpirohomeButtonBinding.bind(lytSpirohomeButton);

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed. The cast requires a LinearLayout root.
      return new ActivitySubjectUpdateBinding((LinearLayout) rootView, appBar, btnBack, container,
          binding_lytSpirohomeButton, toolbar);
    }
    // Converts the failing id to its package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
