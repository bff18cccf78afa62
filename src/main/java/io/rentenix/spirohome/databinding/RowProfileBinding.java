/*
 * Binds the row_profile layout, a LinearLayout row with an icon, a title, a content text and an
 * indicator view. The inflate overloads produce the tree and pass it to bind. bind checks ivIcon,
 * tvRowContent and tvRowTitle, takes the root as viewContainer, and then checks viewIndicator. It
 * returns an instance only if every lookup succeeds. Otherwise it throws NullPointerException with
 * the first missing id's resource name.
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

public final class RowProfileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvRowContent;

  @NonNull
  public final TextView tvRowTitle;

  /**
   * This is the same object as the root from getRoot, exposed under a second name.
   */
  @NonNull
  public final LinearLayout viewContainer;

  /**
   * Typed as a plain View, so any view class with the viewIndicator id passes bind. Using subclass
   * methods requires a cast.
   */
  @NonNull
  public final View viewIndicator;

  private RowProfileBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivIcon,
      @NonNull TextView tvRowContent, @NonNull TextView tvRowTitle,
      @NonNull LinearLayout viewContainer, @NonNull View viewIndicator) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.tvRowContent = tvRowContent;
    this.tvRowTitle = tvRowTitle;
    this.viewContainer = viewContainer;
    this.viewIndicator = viewIndicator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment comes only from the explicit addView, which throws for a null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.row_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowProfileBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.ivIcon;
      ImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tvRowContent;
      TextView tvRowContent = rootView.findViewById(id);
      if (tvRowContent == null) {
        break missingId;
      }

      id = R.id.tvRowTitle;
      TextView tvRowTitle = rootView.findViewById(id);
      if (tvRowTitle == null) {
        break missingId;
      }

      // This cast sits between the lookups, so a root that is not a LinearLayout throws
      // ClassCastException before viewIndicator is checked. In that case any missing viewIndicator
      // is never reported.
      LinearLayout viewContainer = (LinearLayout) rootView;

      id = R.id.viewIndicator;
      View viewIndicator = rootView.findViewById(id);
      if (viewIndicator == null) {
        break missingId;
      }

      // tvRowContent comes before tvRowTitle in the argument list. Both are TextViews, so swapping
      // them would still compile.
      return new RowProfileBinding((LinearLayout) rootView, ivIcon, tvRowContent, tvRowTitle,
          viewContainer, viewIndicator);
    }
    // Only a break reaches this point, and id names the failed lookup. For example, if ivIcon was
    // found but tvRowContent was not, id is R.id.tvRowContent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
