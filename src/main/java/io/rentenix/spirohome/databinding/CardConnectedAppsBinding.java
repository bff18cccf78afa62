/*
 * Binds the card_connected_apps layout, whose root is a RelativeLayout, exposing a nested
 * RelativeLayout and two TextViews. Both inflate overloads pass the detached root to bind. bind
 * resolves all three ids in order and throws a NullPointerException naming the first one it cannot
 * find.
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

public final class CardConnectedAppsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Found by id rather than taken from the root. If the root itself carries lytConnectedApp,
   * findViewById returns the root, and this field and rootView are the same object.
   */
  @NonNull
  public final RelativeLayout lytConnectedApp;

  @NonNull
  public final TextView tvApplicationConnectionStatus;

  @NonNull
  public final TextView tvConnectedAppTitle;

  /**
   * Private, so callers get instances only through bind or inflate.
   */
  private CardConnectedAppsBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout lytConnectedApp,
      @NonNull TextView tvApplicationConnectionStatus, @NonNull TextView tvConnectedAppTitle) {
    this.rootView = rootView;
    this.lytConnectedApp = lytConnectedApp;
    this.tvApplicationConnectionStatus = tvApplicationConnectionStatus;
    this.tvConnectedAppTitle = tvConnectedAppTitle;
  }

  /**
   * Returns the RelativeLayout type, so callers can use RelativeLayout methods on the root without
   * casting.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardConnectedAppsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardConnectedAppsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached returns the layout root. addView below attaches it only when
    // attachToParent is true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.card_connected_apps, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardConnectedAppsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id always holds the id of the lookup in progress. After a break it identifies the missing
    // view, for example R.id.tvConnectedAppTitle when only that one is absent.
    missingId: {
      id = R.id.lytConnectedApp;
      RelativeLayout lytConnectedApp = rootView.findViewById(id);
      if (lytConnectedApp == null) {
        break missingId;
      }

      id = R.id.tvApplicationConnectionStatus;
      TextView tvApplicationConnectionStatus = rootView.findViewById(id);
      if (tvApplicationConnectionStatus == null) {
        break missingId;
      }

      id = R.id.tvConnectedAppTitle;
      TextView tvConnectedAppTitle = rootView.findViewById(id);
      if (tvConnectedAppTitle == null) {
        break missingId;
      }

      // Only this cast ties the root to RelativeLayout. A root of another type throws a
      // ClassCastException.
      return new CardConnectedAppsBinding((RelativeLayout) rootView, lytConnectedApp,
          tvApplicationConnectionStatus, tvConnectedAppTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
