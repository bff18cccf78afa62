/*
 * Wraps the R.layout.fragment_intro_content view tree, keeping final references to one image view
 * and two text views under a LinearLayout root. inflate builds the tree and passes it to bind.
 * bind looks up the three ids in order and either builds the holder or throws a
 * NullPointerException naming the first id it could not find.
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
import androidx.viewbinding.ViewBinding;

import io.rentenix.spirohome.R;

public final class FragmentIntroContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivOnboard;

  @NonNull
  public final TextView tvContentOnBoard;

  @NonNull
  public final TextView tvTitleOnBoard;

  /**
   * Reached only from bind, after every lookup has returned a non-null view.
   */
  private FragmentIntroContentBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivOnboard,
      @NonNull TextView tvContentOnBoard, @NonNull TextView tvTitleOnBoard) {
    this.rootView = rootView;
    this.ivOnboard = ivOnboard;
    this.tvContentOnBoard = tvContentOnBoard;
    this.tvTitleOnBoard = tvTitleOnBoard;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIntroContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIntroContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params for the root. Attaching is left to the check below,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_intro_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIntroContentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.ivOnboard;
      ImageView ivOnboard = rootView.findViewById(id);
      if (ivOnboard == null) {
        break missingId;
      }

      id = R.id.tvContentOnBoard;
      TextView tvContentOnBoard = rootView.findViewById(id);
      if (tvContentOnBoard == null) {
        break missingId;
      }

      id = R.id.tvTitleOnBoard;
      TextView tvTitleOnBoard = rootView.findViewById(id);
      if (tvTitleOnBoard == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here instead of the
      // missing-view error.
      return new FragmentIntroContentBinding((LinearLayout) rootView, ivOnboard, tvContentOnBoard,
          tvTitleOnBoard);
    }
    // Example: if only tvTitleOnBoard is absent, id still holds R.id.tvTitleOnBoard, and its
    // resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
