/*
 * Binds the fragment_home layout, a FrameLayout root holding a welcome area with a down arrow, a
 * progress bar, a RecyclerView and three empty-state texts. Both inflate overloads funnel into
 * bind. bind uses the root itself as the container, looks up the remaining views by id in a fixed
 * order, and returns an instance only when all are present. A missing view ends in a
 * NullPointerException that names it.
 */
package io.rentenix.spirohome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import io.rentenix.spirohome.R;

public final class FragmentHomeBinding implements ViewBinding {
  /**
   * Private, and the same object as container, since bind passes the root for both.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Refers to the root FrameLayout itself: bind assigns the root here without an id lookup, so
   * getRoot() and container return one object.
   */
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ImageView ivDownArrow;

  @NonNull
  public final RelativeLayout lytWelcome;

  @NonNull
  public final ProgressBar mProgressBar;

  @NonNull
  public final RecyclerView myRecyclerView;

  @NonNull
  public final TextView tvEmptyDataMessage1;

  @NonNull
  public final TextView tvEmptyDataMessage2;

  @NonNull
  public final TextView tvEmptyDataTitle;

  private FragmentHomeBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout container,
      @NonNull ImageView ivDownArrow, @NonNull RelativeLayout lytWelcome,
      @NonNull ProgressBar mProgressBar, @NonNull RecyclerView myRecyclerView,
      @NonNull TextView tvEmptyDataMessage1, @NonNull TextView tvEmptyDataMessage2,
      @NonNull TextView tvEmptyDataTitle) {
    this.rootView = rootView;
    this.container = container;
    this.ivDownArrow = ivDownArrow;
    this.lytWelcome = lytWelcome;
    this.mProgressBar = mProgressBar;
    this.myRecyclerView = myRecyclerView;
    this.tvEmptyDataMessage1 = tvEmptyDataMessage1;
    this.tvEmptyDataMessage2 = tvEmptyDataMessage2;
    this.tvEmptyDataTitle = tvEmptyDataTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, leaving placement to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching happens below through addView, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the id of the missing view.
    int id;
    missingId: {
      // No lookup or null check is done for the container, and a root that is not a FrameLayout
      // throws ClassCastException here, before any child is searched.
      FrameLayout container = (FrameLayout) rootView;

      // From here on each step records its id before searching, so a break carries the missing
      // one. If myRecyclerView is absent, id is R.id.myRecyclerView when the block is left.
      id = R.id.ivDownArrow;
      ImageView ivDownArrow = rootView.findViewById(id);
      if (ivDownArrow == null) {
        break missingId;
      }

      id = R.id.lytWelcome;
      RelativeLayout lytWelcome = rootView.findViewById(id);
      if (lytWelcome == null) {
        break missingId;
      }

      id = R.id.mProgressBar;
      ProgressBar mProgressBar = rootView.findViewById(id);
      if (mProgressBar == null) {
        break missingId;
      }

      id = R.id.myRecyclerView;
      RecyclerView myRecyclerView = rootView.findViewById(id);
      if (myRecyclerView == null) {
        break missingId;
      }

      id = R.id.tvEmptyDataMessage1;
      TextView tvEmptyDataMessage1 = rootView.findViewById(id);
      if (tvEmptyDataMessage1 == null) {
        break missingId;
      }

      id = R.id.tvEmptyDataMessage2;
      TextView tvEmptyDataMessage2 = rootView.findViewById(id);
      if (tvEmptyDataMessage2 == null) {
        break missingId;
      }

      id = R.id.tvEmptyDataTitle;
      TextView tvEmptyDataTitle = rootView.findViewById(id);
      if (tvEmptyDataTitle == null) {
        break missingId;
      }

      // rootView is cast again and passed twice, once as the root and once as container.
      return new FragmentHomeBinding((FrameLayout) rootView, container, ivDownArrow, lytWelcome,
          mProgressBar, myRecyclerView, tvEmptyDataMessage1, tvEmptyDataMessage2, tvEmptyDataTitle);
    }
    // Reached only through a break; the resource name of the recorded id becomes part of the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
