/*
 * Inflates or wraps the R.layout.fragment_how_to_test view tree and exposes ten views inside it as
 * final public fields, with the RelativeLayout root available through getRoot. Both inflate
 * overloads end in bind. bind checks every required id in a fixed order and builds the object only
 * when all ten are found. Otherwise it throws a NullPointerException naming the first missing id.
 */
package io.rentenix.spirohome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import io.rentenix.spirohome.R;
import io.rentenix.spirohome.ui.customView.CircleButton;

public final class FragmentHowToTestBinding implements ViewBinding {
  /**
   * bind stores the exact view it was given here, cast to RelativeLayout, and getRoot returns it
   * unchanged.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout bottomRL;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final CircleButton btnPlay;

  @NonNull
  public final TextView btnSkip;

  @NonNull
  public final ImageView ivHowToTest;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvHeader;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvVideoMessage;

  @NonNull
  public final TextView tvVideoTitle;

  /**
   * Private, so bind is the only way to get an instance, and it calls this only after every lookup
   * returned a non-null view, as the annotations require.
   */
  private FragmentHowToTestBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout bottomRL, @NonNull ImageView btnBack, @NonNull CircleButton btnPlay,
      @NonNull TextView btnSkip, @NonNull ImageView ivHowToTest, @NonNull Toolbar toolbar,
      @NonNull TextView tvHeader, @NonNull TextView tvMessage, @NonNull TextView tvVideoMessage,
      @NonNull TextView tvVideoTitle) {
    this.rootView = rootView;
    this.bottomRL = bottomRL;
    this.btnBack = btnBack;
    this.btnPlay = btnPlay;
    this.btnSkip = btnSkip;
    this.ivHowToTest = ivHowToTest;
    this.toolbar = toolbar;
    this.tvHeader = tvHeader;
    this.tvMessage = tvMessage;
    this.tvVideoMessage = tvVideoMessage;
    this.tvVideoTitle = tvVideoTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHowToTestBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into layout params, and nothing
    // gets attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHowToTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout's own root for bind. The parent, when
    // given, only supplies layout params, and attaching happens below.
    View root = inflater.inflate(R.layout.fragment_how_to_test, parent, false);
    // Passing true here with a null parent makes parent.addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHowToTestBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.bottomRL;
      // findViewById also matches rootView itself and searches all its descendants, whatever their
      // visibility.
      RelativeLayout bottomRL = rootView.findViewById(id);
      if (bottomRL == null) {
        break missingId;
      }

      id = R.id.btnBack;
      ImageView btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnPlay;
      CircleButton btnPlay = rootView.findViewById(id);
      if (btnPlay == null) {
        break missingId;
      }

      id = R.id.btnSkip;
      TextView btnSkip = rootView.findViewById(id);
      if (btnSkip == null) {
        break missingId;
      }

      id = R.id.ivHowToTest;
      ImageView ivHowToTest = rootView.findViewById(id);
      if (ivHowToTest == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvHeader;
      TextView tvHeader = rootView.findViewById(id);
      if (tvHeader == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      TextView tvMessage = rootView.findViewById(id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tvVideoMessage;
      TextView tvVideoMessage = rootView.findViewById(id);
      if (tvVideoMessage == null) {
        break missingId;
      }

      id = R.id.tvVideoTitle;
      TextView tvVideoTitle = rootView.findViewById(id);
      if (tvVideoTitle == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException here, after all ten lookups
      // have passed.
      return new FragmentHowToTestBinding((RelativeLayout) rootView, bottomRL, btnBack, btnPlay,
          btnSkip, ivHowToTest, toolbar, tvHeader, tvMessage, tvVideoMessage, tvVideoTitle);
    }
    // id always holds the missing view's id here, and the name comes out in full form, e.g.
    // "io.rentenix.spirohome:id/btnPlay".
    String missingId = rootView.getResources().getResourceName(id);
    // Example: if btnSkip and tvHeader are both absent, the search stops at btnSkip, so only
    // btnSkip is reported.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
