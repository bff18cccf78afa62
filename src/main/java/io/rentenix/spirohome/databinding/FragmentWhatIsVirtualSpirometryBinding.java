/*
 * Gives typed, non-null references to the views of the fragment_what_is_virtual_spirometry layout
 * so callers skip repeated id lookups. Both inflate overloads build the view tree and pass it to
 * bind, which finds the app bar, back image, share button, toolbar, title and web-button text in a
 * fixed order before calling the private constructor. bind also works on a tree inflated
 * elsewhere. The share button is an included layout wrapped in its own SpirohomeButtonBinding.
 * bind is the only caller of the constructor and stops at the first absent view, so every instance
 * has all fields set.
 */
package io.rentenix.spirohome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;

import io.rentenix.spirohome.R;

public final class FragmentWhatIsVirtualSpirometryBinding implements ViewBinding {
  /**
   * Root of the tree, returned by getRoot. bind casts the root to LinearLayout, so the layout's
   * top element must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ImageView btnBack;

  /**
   * Holds the binding of the included share-button layout rather than a bare view, so its children
   * are reached through this object.
   */
  @NonNull
  public final SpirohomeButtonBinding btnShare;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWebBtn;

  private FragmentWhatIsVirtualSpirometryBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull ImageView btnBack,
      @NonNull SpirohomeButtonBinding btnShare, @NonNull Toolbar toolbar,
      @NonNull TextView tvTitle, @NonNull TextView tvWebBtn) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.btnBack = btnBack;
    this.btnShare = btnShare;
    this.toolbar = toolbar;
    this.tvTitle = tvTitle;
    this.tvWebBtn = tvWebBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWhatIsVirtualSpirometryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWhatIsVirtualSpirometryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated against parent so the root gets layout params from it, but the
    // inflater never attaches it. The addView below does that, so the view is added at most once.
    // If attachToParent is true and parent is null, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_what_is_virtual_spirometry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWhatIsVirtualSpirometryBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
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

      id = R.id.btnShare;
      View btnShare = rootView.findViewById(id);
      if (btnShare == null) {
        break missingId;
      }
      // This runs only once the share view exists. A child missing inside it fails in
      // SpirohomeButtonBinding.bind, not with the message at the end of this method.
      SpirohomeButtonBinding binding_btnShare = SpirohomeButtonBinding.bind(btnShare);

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

      id = R.id.tvWebBtn;
      TextView tvWebBtn = rootView.findViewById(id);
      if (tvWebBtn == null) {
        break missingId;
      }

      // The cast throws ClassCastException when rootView is not a LinearLayout, even if every id
      // was found.
      return new FragmentWhatIsVirtualSpirometryBinding((LinearLayout) rootView, appBar, btnBack,
          binding_btnShare, toolbar, tvTitle, tvWebBtn);
    }
    // This is reached only by a break, so id still holds the failing lookup. For example, if
    // appBar, btnBack and btnShare were found, id is R.id.toolbar. getResourceName turns that id
    // into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
