/*
 * Binds the row_more layout, a LinearLayout row with an icon and a title. The inflate overloads
 * produce the tree and pass it to bind. bind finds ivIcon and then tvTitle, and uses the root
 * itself as viewContainer. When either child is missing, bind throws NullPointerException with
 * that child's resource name.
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

public final class RowMoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvTitle;

  /**
   * viewContainer is the same object as the root returned by getRoot, not a separate child view.
   */
  @NonNull
  public final LinearLayout viewContainer;

  private RowMoreBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivIcon,
      @NonNull TextView tvTitle, @NonNull LinearLayout viewContainer) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.tvTitle = tvTitle;
    this.viewContainer = viewContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflation never attaches the view; the explicit addView below does when asked. A true flag
    // with a null parent throws at addView.
    View root = inflater.inflate(R.layout.row_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowMoreBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.ivIcon;
      ImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // No lookup or null check is needed here, since rootView is the row itself. This cast, and
      // the one below, throw ClassCastException when the root is not a LinearLayout.
      LinearLayout viewContainer = (LinearLayout) rootView;

      return new RowMoreBinding((LinearLayout) rootView, ivIcon, tvTitle, viewContainer);
    }
    // Only a break reaches this point. id is then ivIcon or tvTitle, whichever lookup came back
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
