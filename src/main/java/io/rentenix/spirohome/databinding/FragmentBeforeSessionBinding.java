/*
 * Binds the fragment_before_session layout: a toolbar, a back control, a header, a background
 * image, three message texts, and the proceed and do-not-show-again actions, with bottomRL as a
 * separate container. Callers get an instance from inflate, which builds the tree and delegates,
 * or from bind on an existing tree. bind resolves all ten children by ID before calling the
 * private constructor. No field aliases the root, so the RelativeLayout is reachable only through
 * getRoot.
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

public final class FragmentBeforeSessionBinding implements ViewBinding {
  /**
   * Reachable only through getRoot(). bind casts it to RelativeLayout when building the instance,
   * so another root type throws ClassCastException after all lookups succeed.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout bottomRL;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final TextView btnDoNotShowAgain;

  @NonNull
  public final TextView btnProceed;

  @NonNull
  public final ImageView ivBeforeSessionBackground;

  /**
   * The androidx.appcompat Toolbar, not android.widget.Toolbar; a platform Toolbar under this ID
   * would fail the implicit cast in bind.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvHeader;

  @NonNull
  public final TextView tvMessage1;

  @NonNull
  public final TextView tvMessage2;

  @NonNull
  public final TextView tvMessage3;

  private FragmentBeforeSessionBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout bottomRL, @NonNull ImageView btnBack,
      @NonNull TextView btnDoNotShowAgain, @NonNull TextView btnProceed,
      @NonNull ImageView ivBeforeSessionBackground, @NonNull Toolbar toolbar,
      @NonNull TextView tvHeader, @NonNull TextView tvMessage1, @NonNull TextView tvMessage2,
      @NonNull TextView tvMessage3) {
    this.rootView = rootView;
    this.bottomRL = bottomRL;
    this.btnBack = btnBack;
    this.btnDoNotShowAgain = btnDoNotShowAgain;
    this.btnProceed = btnProceed;
    this.ivBeforeSessionBackground = ivBeforeSessionBackground;
    this.toolbar = toolbar;
    this.tvHeader = tvHeader;
    this.tvMessage1 = tvMessage1;
    this.tvMessage2 = tvMessage2;
    this.tvMessage3 = tvMessage3;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBeforeSessionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBeforeSessionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches manually, so bind always receives the layout root.
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_before_session, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBeforeSessionBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one is reported by its ID.
    int id;
    // id is updated before each findViewById, so the break path reports the exact view that was
    // absent, or the first in this order if several are.
    missingId: {
      id = R.id.bottomRL;
      RelativeLayout bottomRL = rootView.findViewById(id);
      if (bottomRL == null) {
        break missingId;
      }

      id = R.id.btnBack;
      ImageView btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnDoNotShowAgain;
      TextView btnDoNotShowAgain = rootView.findViewById(id);
      if (btnDoNotShowAgain == null) {
        break missingId;
      }

      id = R.id.btnProceed;
      TextView btnProceed = rootView.findViewById(id);
      if (btnProceed == null) {
        break missingId;
      }

      id = R.id.ivBeforeSessionBackground;
      ImageView ivBeforeSessionBackground = rootView.findViewById(id);
      if (ivBeforeSessionBackground == null) {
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

      id = R.id.tvMessage1;
      TextView tvMessage1 = rootView.findViewById(id);
      if (tvMessage1 == null) {
        break missingId;
      }

      id = R.id.tvMessage2;
      TextView tvMessage2 = rootView.findViewById(id);
      if (tvMessage2 == null) {
        break missingId;
      }

      id = R.id.tvMessage3;
      TextView tvMessage3 = rootView.findViewById(id);
      if (tvMessage3 == null) {
        break missingId;
      }

      // The root cast happens here, after all ten lookups, and is the only check on the root's
      // type.
      return new FragmentBeforeSessionBinding((RelativeLayout) rootView, bottomRL, btnBack,
          btnDoNotShowAgain, btnProceed, ivBeforeSessionBackground, toolbar, tvHeader, tvMessage1,
          tvMessage2, tvMessage3);
    }
    // getResourceName gives a readable package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
