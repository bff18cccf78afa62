/*
 * Binds the views of the activity_pulmonary_function_test layout to final fields: an image button,
 * two frame layouts, a relative layout and two Twilio VideoView views. inflate inflates the
 * layout, adds it to a parent if asked, and passes the root to bind. bind looks up each view by ID
 * in order and throws an exception naming the first one it cannot find. If every view is present,
 * bind passes them to the private constructor, and the root, cast to FrameLayout, becomes the
 * binding's root.
 */
package io.rentenix.spirohome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.twilio.video.VideoView;

import io.rentenix.spirohome.R;

public final class ActivityPulmonaryFunctionTestBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageButton btnMaximizeCallScreen;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final FrameLayout lytLoading;

  @NonNull
  public final RelativeLayout lytMinimizedVirtualCallContent;

  /**
   * Both VideoView fields are the Twilio Video type, not android.widget.VideoView, and bind
   * requires both of them.
   */
  @NonNull
  public final VideoView videoViewMinimizedByLocal;

  @NonNull
  public final VideoView videoViewMinimizedByRemote;

  private ActivityPulmonaryFunctionTestBinding(@NonNull FrameLayout rootView,
      @NonNull ImageButton btnMaximizeCallScreen, @NonNull FrameLayout container,
      @NonNull FrameLayout lytLoading, @NonNull RelativeLayout lytMinimizedVirtualCallContent,
      @NonNull VideoView videoViewMinimizedByLocal,
      @NonNull VideoView videoViewMinimizedByRemote) {
    this.rootView = rootView;
    this.btnMaximizeCallScreen = btnMaximizeCallScreen;
    this.container = container;
    this.lytLoading = lytLoading;
    this.lytMinimizedVirtualCallContent = lytMinimizedVirtualCallContent;
    this.videoViewMinimizedByLocal = videoViewMinimizedByLocal;
    this.videoViewMinimizedByRemote = videoViewMinimizedByRemote;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPulmonaryFunctionTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPulmonaryFunctionTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params. Attachment happens
    // through addView, so bind always receives the inflated root and never the parent.
    View root = inflater.inflate(R.layout.activity_pulmonary_function_test, parent, false);
    // A non-null parent is required when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPulmonaryFunctionTestBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks to the throw below, with id still set to the ID of the view that was
    // missing.
    missingId: {
      id = R.id.btnMaximizeCallScreen;
      ImageButton btnMaximizeCallScreen = rootView.findViewById(id);
      if (btnMaximizeCallScreen == null) {
        break missingId;
      }

      id = R.id.container;
      FrameLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.lytLoading;
      FrameLayout lytLoading = rootView.findViewById(id);
      if (lytLoading == null) {
        break missingId;
      }

      id = R.id.lytMinimizedVirtualCallContent;
      RelativeLayout lytMinimizedVirtualCallContent = rootView.findViewById(id);
      if (lytMinimizedVirtualCallContent == null) {
        break missingId;
      }

      id = R.id.videoViewMinimizedByLocal;
      VideoView videoViewMinimizedByLocal = rootView.findViewById(id);
      if (videoViewMinimizedByLocal == null) {
        break missingId;
      }

      id = R.id.videoViewMinimizedByRemote;
      VideoView videoViewMinimizedByRemote = rootView.findViewById(id);
      if (videoViewMinimizedByRemote == null) {
        break missingId;
      }

      // If the root is not a FrameLayout, this cast throws ClassCastException rather than the
      // missing-ID exception.
      return new ActivityPulmonaryFunctionTestBinding((FrameLayout) rootView,
          btnMaximizeCallScreen, container, lytLoading, lytMinimizedVirtualCallContent,
          videoViewMinimizedByLocal, videoViewMinimizedByRemote);
    }
    // Example: if only R.id.container is absent, the block exits at that check, and the message
    // names the container resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
