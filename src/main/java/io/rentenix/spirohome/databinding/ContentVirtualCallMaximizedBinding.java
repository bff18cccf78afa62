/*
 * Gives typed access to the maximized virtual-call screen in content_virtual_call_maximized. This
 * covers audio and video toggle buttons, the minimize and open-testing-step controls, a status
 * label and status view, the remote microphone indicator, two progress bars for local and remote
 * connection, and two Twilio Video VideoView surfaces for local and remote video. Instances come
 * only from bind, which resolves all eleven child views by ID, and both inflate overloads feed
 * their newly created tree into bind. The RelativeLayout root is also stored as
 * lytMaximizedVirtualCallContent, so that field and getRoot return the same view.
 */
package io.rentenix.spirohome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.twilio.video.VideoView;

import io.rentenix.spirohome.R;

public final class ContentVirtualCallMaximizedBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton btnChangeAudioStatus;

  @NonNull
  public final ImageButton btnChangeVideoStatus;

  /**
   * Declared as ImageView despite the btn prefix, so any ImageView subclass, ImageButton included,
   * satisfies the lookup; only ImageView methods are available without a cast.
   */
  @NonNull
  public final ImageView btnMinimizeCallScreen;

  @NonNull
  public final TextView btnOpenTestingStep;

  /**
   * Typed as plain View, so the lookup accepts any widget with this ID and never fails on the
   * cast.
   */
  @NonNull
  public final View callStatusView;

  @NonNull
  public final ImageView ivRemoteParticipantMicStatus;

  /**
   * Not looked up: bind assigns the root view here, so this field and getRoot() are the same
   * RelativeLayout.
   */
  @NonNull
  public final RelativeLayout lytMaximizedVirtualCallContent;

  @NonNull
  public final ProgressBar pbLocalParticipantConnecting;

  @NonNull
  public final ProgressBar pbRemoteParticipantConnecting;

  @NonNull
  public final TextView tvVirtualCallStatus;

  @NonNull
  public final VideoView videoViewMaximizedByLocal;

  @NonNull
  public final VideoView videoViewMaximizedByRemote;

  /**
   * Private, so each instance carries views that bind has already checked for null.
   */
  private ContentVirtualCallMaximizedBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton btnChangeAudioStatus, @NonNull ImageButton btnChangeVideoStatus,
      @NonNull ImageView btnMinimizeCallScreen, @NonNull TextView btnOpenTestingStep,
      @NonNull View callStatusView, @NonNull ImageView ivRemoteParticipantMicStatus,
      @NonNull RelativeLayout lytMaximizedVirtualCallContent,
      @NonNull ProgressBar pbLocalParticipantConnecting,
      @NonNull ProgressBar pbRemoteParticipantConnecting, @NonNull TextView tvVirtualCallStatus,
      @NonNull VideoView videoViewMaximizedByLocal,
      @NonNull VideoView videoViewMaximizedByRemote) {
    this.rootView = rootView;
    this.btnChangeAudioStatus = btnChangeAudioStatus;
    this.btnChangeVideoStatus = btnChangeVideoStatus;
    this.btnMinimizeCallScreen = btnMinimizeCallScreen;
    this.btnOpenTestingStep = btnOpenTestingStep;
    this.callStatusView = callStatusView;
    this.ivRemoteParticipantMicStatus = ivRemoteParticipantMicStatus;
    this.lytMaximizedVirtualCallContent = lytMaximizedVirtualCallContent;
    this.pbLocalParticipantConnecting = pbLocalParticipantConnecting;
    this.pbRemoteParticipantConnecting = pbRemoteParticipantConnecting;
    this.tvVirtualCallStatus = tvVirtualCallStatus;
    this.videoViewMaximizedByLocal = videoViewMaximizedByLocal;
    this.videoViewMaximizedByRemote = videoViewMaximizedByRemote;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentVirtualCallMaximizedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentVirtualCallMaximizedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, then calls addView itself only when attachToParent is true,
    // which requires a non-null parent. bind then sees the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.content_virtual_call_maximized, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentVirtualCallMaximizedBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one is reported by its ID.
    int id;
    // Every lookup assigns id first, so breaking out leaves id on the view that could not be
    // found. If several views are missing, the earliest in this sequence is reported.
    missingId: {
      id = R.id.btnChangeAudioStatus;
      ImageButton btnChangeAudioStatus = rootView.findViewById(id);
      if (btnChangeAudioStatus == null) {
        break missingId;
      }

      id = R.id.btnChangeVideoStatus;
      ImageButton btnChangeVideoStatus = rootView.findViewById(id);
      if (btnChangeVideoStatus == null) {
        break missingId;
      }

      id = R.id.btnMinimizeCallScreen;
      ImageView btnMinimizeCallScreen = rootView.findViewById(id);
      if (btnMinimizeCallScreen == null) {
        break missingId;
      }

      id = R.id.btnOpenTestingStep;
      TextView btnOpenTestingStep = rootView.findViewById(id);
      if (btnOpenTestingStep == null) {
        break missingId;
      }

      id = R.id.callStatusView;
      View callStatusView = rootView.findViewById(id);
      if (callStatusView == null) {
        break missingId;
      }

      id = R.id.ivRemoteParticipantMicStatus;
      ImageView ivRemoteParticipantMicStatus = rootView.findViewById(id);
      if (ivRemoteParticipantMicStatus == null) {
        break missingId;
      }

      // Uses the root itself and leaves id unchanged. If the root is not a RelativeLayout, this
      // cast throws ClassCastException instead of the missing-view error.
      RelativeLayout lytMaximizedVirtualCallContent = (RelativeLayout) rootView;

      id = R.id.pbLocalParticipantConnecting;
      ProgressBar pbLocalParticipantConnecting = rootView.findViewById(id);
      if (pbLocalParticipantConnecting == null) {
        break missingId;
      }

      id = R.id.pbRemoteParticipantConnecting;
      ProgressBar pbRemoteParticipantConnecting = rootView.findViewById(id);
      if (pbRemoteParticipantConnecting == null) {
        break missingId;
      }

      id = R.id.tvVirtualCallStatus;
      TextView tvVirtualCallStatus = rootView.findViewById(id);
      if (tvVirtualCallStatus == null) {
        break missingId;
      }

      id = R.id.videoViewMaximizedByLocal;
      // The generic findViewById casts to the Twilio VideoView here, so a view of another class
      // under this ID throws ClassCastException.
      VideoView videoViewMaximizedByLocal = rootView.findViewById(id);
      if (videoViewMaximizedByLocal == null) {
        break missingId;
      }

      id = R.id.videoViewMaximizedByRemote;
      VideoView videoViewMaximizedByRemote = rootView.findViewById(id);
      if (videoViewMaximizedByRemote == null) {
        break missingId;
      }

      return new ContentVirtualCallMaximizedBinding((RelativeLayout) rootView,
          btnChangeAudioStatus, btnChangeVideoStatus, btnMinimizeCallScreen, btnOpenTestingStep,
          callStatusView, ivRemoteParticipantMicStatus, lytMaximizedVirtualCallContent,
          pbLocalParticipantConnecting, pbRemoteParticipantConnecting, tvVirtualCallStatus,
          videoViewMaximizedByLocal, videoViewMaximizedByRemote);
    }
    // Turns the failing ID into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
