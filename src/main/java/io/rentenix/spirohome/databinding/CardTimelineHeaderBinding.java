/*
 * Binds the card_timeline_header layout, exposing an ImageView and three TextViews under a
 * LinearLayout root. inflate builds the view tree and passes its root to bind. bind finds the four
 * children in a fixed order and stops at the first missing one, throwing an exception that names
 * its resource.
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

public final class CardTimelineHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as ImageView, so if the view found under this id is some other widget, bind throws
   * ClassCastException on assignment rather than the missing-view error.
   */
  @NonNull
  public final ImageView animationView;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvTemperature;

  @NonNull
  public final TextView tvWelcomeMessage;

  private CardTimelineHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView animationView, @NonNull TextView tvLocation,
      @NonNull TextView tvTemperature, @NonNull TextView tvWelcomeMessage) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.tvLocation = tvLocation;
    this.tvTemperature = tvTemperature;
    this.tvWelcomeMessage = tvWelcomeMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardTimelineHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardTimelineHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachment off and added afterwards, so bind always receives the card's own
    // root; a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.card_timeline_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardTimelineHeaderBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which names it in the exception.
    int id;
    missingId: {
      id = R.id.animationView;
      ImageView animationView = rootView.findViewById(id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.tvLocation;
      TextView tvLocation = rootView.findViewById(id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tvTemperature;
      TextView tvTemperature = rootView.findViewById(id);
      if (tvTemperature == null) {
        break missingId;
      }

      id = R.id.tvWelcomeMessage;
      TextView tvWelcomeMessage = rootView.findViewById(id);
      if (tvWelcomeMessage == null) {
        break missingId;
      }

      // All four lookups succeeded; the root cast requires the layout root to be a LinearLayout.
      return new CardTimelineHeaderBinding((LinearLayout) rootView, animationView, tvLocation,
          tvTemperature, tvWelcomeMessage);
    }
    // Lookups run as animationView, tvLocation, tvTemperature, tvWelcomeMessage; if tvLocation and
    // tvWelcomeMessage are both missing, the message names tvLocation only.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
