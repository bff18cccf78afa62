/*
 * Runs a two-party video call for a remote spirometry session using the Twilio Video SDK. When
 * camera and microphone permission is granted, it creates local data, audio and front-camera
 * tracks, starts a main-thread waiting timer, fetches a room name and access token from the
 * server, and then connects to the room with those tracks. Room and participant callbacks do three
 * things: they attach the remote participant's video to the full-screen or the small layout, they
 * update the status text and mic icon as the remote side toggles camera or mic, and they end the
 * call through Listener. Expected call order is constructor, setActivityId, then
 * createAudioAndVideoTracksForLocalParticipant, with destroy last to stop the timer, disconnect
 * and release the local tracks.
 */
package io.rentenix.spirohome.ui.activities.remoteSpirometry;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.twilio.video.ConnectOptions;
import com.twilio.video.LocalAudioTrack;
import com.twilio.video.LocalDataTrack;
import com.twilio.video.LocalParticipant;
import com.twilio.video.LocalVideoTrack;
import com.twilio.video.RemoteAudioTrack;
import com.twilio.video.RemoteAudioTrackPublication;
import com.twilio.video.RemoteDataTrack;
import com.twilio.video.RemoteDataTrackPublication;
import com.twilio.video.RemoteParticipant;
import com.twilio.video.RemoteVideoTrack;
import com.twilio.video.RemoteVideoTrackPublication;
import com.twilio.video.Room;
import com.twilio.video.TwilioException;
import com.twilio.video.Video;
import com.twilio.video.VideoTrack;
import com.twilio.video.VideoView;

import io.rentenix.spirohome.R;
import io.rentenix.spirohome.data.server.RequestListener;
import io.rentenix.spirohome.data.server.VirtualSpirometryService;
import io.rentenix.spirohome.definition.VirtualSpirometryEventType;
import io.rentenix.spirohome.helpers.CameraCapturerCompat;
import io.rentenix.spirohome.models.serviceModels.virtualSpirometry.VirtualSpirometryTokenResponse;

import java.util.Collections;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Response;

public class VirtualSpirometryPresenter {

    /**
     * Set only in onConnected, so sendEvent drops events until the room has connected.
     */
    private LocalParticipant localParticipant;

    /**
     * Both are filled from a successful token response and read by connectToRoom.
     */
    private String roomName, accessToken;
    /**
     * Checks and requests camera and microphone permission before any local track is created.
     */
    private final RemoteSpirometryPermissionPresenter presenter;

    private LocalDataTrack localParticipantDataTrack;
    private LocalAudioTrack localParticipantAudioTrack;
    private LocalVideoTrack localParticipantVideoTrack;
    /**
     * Assigned only when a remote track arrives while the maximized layout is showing.
     * leaveTheRoom and showMinimizeScreen both test it for null.
     */
    private RemoteVideoTrack remoteParticipantVideoTrack;

    /**
     * Two layouts, each with a remote and a local VideoView. Switching layouts moves a track's
     * sink from one pair to the other.
     */
    private RelativeLayout lytMaximizedVirtualCallContent;
    private RelativeLayout lytMinimizedVirtualCallContent;
    private VideoView videoViewMinimizedByRemote;
    private VideoView videoViewMinimizedByLocal;
    private VideoView videoViewMaximizedByRemote;
    private VideoView videoViewMaximizedByLocal;

    private Room room;

    private TextView btnOpenTestingStep;
    private TextView tvVirtualCallStatus;
    private View callStatusView;
    private ImageButton btnChangeAudioStatus;
    private ImageButton btnChangeVideoStatus;
    private ImageView btnMinimizeCallScreen;

    private ProgressBar pbLocalParticipantConnecting;

    private ProgressBar pbRemoteParticipantConnecting;
    private ImageView ivRemoteParticipantMicStatus;

    private final Activity activity;

    /**
     * Non-null only while the waiting timer is pending. destroy and onParticipantConnected test it
     * before calling stopRemoteParticipantWaitingControl.
     */
    private Handler remoteParticipantWaitingHandler;

    private Runnable remoteParticipantWaitingRunnable;

    /**
     * Receives onCallEnded on token failure, on remote disconnect and when leaveTheRoom acts.
     */
    private final Listener mlistener;

    private String activityId;

    /**
     * Milliseconds, so 70000 is 70 seconds from local track creation until leaveTheRoom runs.
     */
    public static int WAITING_TIME_FOR_REMOTE_PARTICIPANT = 70000;

    /**
     * Views are looked up right away, so the activity's content view must already contain these
     * ids when the presenter is built.
     */
    public VirtualSpirometryPresenter(Activity activity, Listener listener) {
        mlistener = listener;
        this.activity = activity;
        initViews();
        presenter = new RemoteSpirometryPermissionPresenter(activity);
    }

    /**
     * Must be set before createAudioAndVideoTracksForLocalParticipant, which passes this id to
     * getToken.
     */
    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }

    /**
     * findViewById returns null for an id missing from the current layout, and every later use of
     * these fields dereferences them.
     */
    public void initViews() {
        lytMaximizedVirtualCallContent = activity.findViewById(R.id.lytMaximizedVirtualCallContent);
        lytMinimizedVirtualCallContent = activity.findViewById(R.id.lytMinimizedVirtualCallContent);

        videoViewMinimizedByRemote = activity.findViewById(R.id.videoViewMinimizedByRemote);
        videoViewMinimizedByLocal = activity.findViewById(R.id.videoViewMinimizedByLocal);

        videoViewMaximizedByRemote = activity.findViewById(R.id.videoViewMaximizedByRemote);
        videoViewMaximizedByLocal = activity.findViewById(R.id.videoViewMaximizedByLocal);

        btnOpenTestingStep = activity.findViewById(R.id.btnOpenTestingStep);
        tvVirtualCallStatus = activity.findViewById(R.id.tvVirtualCallStatus);
        callStatusView = activity.findViewById(R.id.callStatusView);

        btnChangeAudioStatus = activity.findViewById(R.id.btnChangeAudioStatus);
        btnChangeVideoStatus = activity.findViewById(R.id.btnChangeVideoStatus);

        btnMinimizeCallScreen = activity.findViewById(R.id.btnMinimizeCallScreen);
        pbLocalParticipantConnecting = activity.findViewById(R.id.pbLocalParticipantConnecting);

        pbRemoteParticipantConnecting = activity.findViewById(R.id.pbRemoteParticipantConnecting);
        ivRemoteParticipantMicStatus = activity.findViewById(R.id.ivRemoteParticipantMicStatus);
    }

    /**
     * Connects only when the body is non-null, its result is non-null and isSuccess is true. Any
     * other response, such as a body whose result reports failure, and any network failure call
     * onCallEnded without connecting.
     */
    public void getToken(String activityId) {
        VirtualSpirometryService.getToken(activityId, new RequestListener<VirtualSpirometryTokenResponse>() {
            @Override
            public void onResponse(Call<VirtualSpirometryTokenResponse> call, Response<VirtualSpirometryTokenResponse> response) {
                VirtualSpirometryTokenResponse spirometryResponse = response.body();

                if (spirometryResponse != null) {
                    if (spirometryResponse.getResult() != null && spirometryResponse.getResult().isSuccess()) {
                        roomName = spirometryResponse.getRoomId();
                        accessToken = spirometryResponse.getToken();
                        connectToRoom();
                    } else {
                        mlistener.onCallEnded();
                    }
                } else {
                    mlistener.onCallEnded();
                }
            }

            @Override
            public void onFailure(Call<VirtualSpirometryTokenResponse> call, Throwable t) {
                mlistener.onCallEnded();
            }
        });
    }

    /**
     * Sends the enum's toString text as a string message over the data track. The event is
     * silently skipped while either the data track or the local participant is still null.
     */
    public void sendEvent(VirtualSpirometryEventType virtualSpirometryEventType) {
        if (localParticipantDataTrack != null && localParticipant != null) {
            localParticipantDataTrack.send(virtualSpirometryEventType.toString());
        }
    }

    /**
     * Without permission this only requests it and returns, with no tracks, timer or token
     * request. Nothing here retries, so the caller has to invoke it again once permission is
     * granted.
     */
    public void createAudioAndVideoTracksForLocalParticipant() {
        if (!presenter.checkPermissionForCameraAndMicrophone()) {
            presenter.requestPermissionForCameraAndMicrophone();
        } else {
            // Tracks are created before getToken runs, so connectToRoom finds them non-null and
            // adds them to the connect options.
            localParticipantDataTrack = LocalDataTrack.create(activity);
            localParticipantAudioTrack = LocalAudioTrack.create(activity, true, "mic");
            CameraCapturerCompat cameraCapturer = new CameraCapturerCompat(activity, CameraCapturerCompat.Source.FRONT_CAMERA);
            localParticipantVideoTrack = LocalVideoTrack.create(activity, true, cameraCapturer);
            // Looks up the same id held in videoViewMinimizedByLocal, so mirroring applies to the
            // small local preview.
            VideoView videoView = activity.findViewById(R.id.videoViewMinimizedByLocal);

            videoView.setMirror(true);
            // The local preview starts in the maximized layout, matching the sink that
            // showMinimizeScreen later removes.
            localParticipantVideoTrack.addSink(videoViewMaximizedByLocal);

            pbLocalParticipantConnecting.setVisibility(View.GONE);

            // The timer starts before the token request, so the 70 seconds cover token fetch,
            // connection and waiting for the remote side.
            startRemoteParticipantWaitingControl();

            getToken(activityId);

        }
    }

    // Leaves the room if no remote participant joins within the waiting time
    private void startRemoteParticipantWaitingControl() {
        // Posting on the main looper makes leaveTheRoom change views on the UI thread.
        remoteParticipantWaitingHandler = new Handler(Looper.getMainLooper());
        remoteParticipantWaitingRunnable = this::leaveTheRoom;
        remoteParticipantWaitingHandler.postDelayed(remoteParticipantWaitingRunnable, WAITING_TIME_FOR_REMOTE_PARTICIPANT);
    }

    /**
     * Requires a non-null handler. Clearing both fields marks that no timer is pending, which is
     * what the callers' null checks rely on.
     */
    private void stopRemoteParticipantWaitingControl() {
        remoteParticipantWaitingHandler.removeCallbacks(remoteParticipantWaitingRunnable);
        remoteParticipantWaitingHandler = null;
        remoteParticipantWaitingRunnable = null;
    }

    /**
     * Each local track is added only if it exists. Video.connect returns the Room at once, and
     * progress arrives later through roomListener on the callbacks shown below.
     */
    public void connectToRoom() {
        ConnectOptions.Builder connectOptionsBuilder = new ConnectOptions.Builder(accessToken)
                .roomName(roomName);

        if (localParticipantAudioTrack != null) {
            connectOptionsBuilder.audioTracks(Collections.singletonList(localParticipantAudioTrack));
        }

        if (localParticipantVideoTrack != null) {
            connectOptionsBuilder.videoTracks(Collections.singletonList(localParticipantVideoTrack));
        }

        if (localParticipantDataTrack != null) {
            connectOptionsBuilder.dataTracks(Collections.singletonList(localParticipantDataTrack));
        }

        room = Video.connect(activity, connectOptionsBuilder.build(), roomListener());
    }

    /**
     * Only the first video publication is used. Its view is shown even before subscription; an
     * unsubscribed track is attached later by onVideoTrackSubscribed through the listener set at
     * the end.
     */
    private void addRemoteParticipant(RemoteParticipant remoteParticipant) {
        if (remoteParticipant.getRemoteVideoTracks().size() > 0) {
            RemoteVideoTrackPublication remoteVideoTrackPublication = remoteParticipant.getRemoteVideoTracks().get(0);
            videoViewMaximizedByRemote.setVisibility(View.VISIBLE);

            if (remoteVideoTrackPublication.isTrackSubscribed()) {
                // Throws if the publication reports subscribed but returns no track.
                addRemoteParticipantVideo(Objects.requireNonNull(remoteVideoTrackPublication.getRemoteVideoTrack()));
            }
        }

        remoteParticipant.setListener(remoteParticipantListener());
    }

    /**
     * The layout is chosen by whether the minimized content is visible. Only the maximized branch
     * records remoteParticipantVideoTrack and hides the remote spinner, so in the minimized branch
     * the field keeps its previous value.
     */
    private void addRemoteParticipantVideo(VideoTrack videoTrack) {
        if (lytMinimizedVirtualCallContent.getVisibility() == View.VISIBLE) {
            videoTrack.addSink(videoViewMinimizedByRemote);
        } else {
            remoteParticipantVideoTrack = (RemoteVideoTrack) videoTrack;
            videoTrack.addSink(videoViewMaximizedByRemote);
            pbRemoteParticipantConnecting.setVisibility(View.GONE);
        }
    }

    /**
     * Only the minimized remote view is hidden and detached. The maximized view keeps its sink and
     * visibility.
     */
    private void removeParticipantVideo(VideoTrack videoTrack) {
        videoViewMinimizedByRemote.setVisibility(View.GONE);
        videoTrack.removeSink(videoViewMinimizedByRemote);
    }

    /**
     * Stops the pending timer first so leaveTheRoom cannot fire after teardown, then disconnects
     * unless already disconnected. Finally it releases and nulls each local track, so a second
     * call finds nothing left to release.
     */
    public void destroy() {
        if (remoteParticipantWaitingHandler != null) {
            stopRemoteParticipantWaitingControl();
        }
        if (room != null && room.getState() != Room.State.DISCONNECTED) {
            room.disconnect();
        }

        if (localParticipantAudioTrack != null) {
            localParticipantAudioTrack.release();
            localParticipantAudioTrack = null;
        }
        if (localParticipantVideoTrack != null) {
            localParticipantVideoTrack.release();
            localParticipantVideoTrack = null;
        }
        if (localParticipantDataTrack != null) {
            localParticipantDataTrack.release();
            localParticipantDataTrack = null;
        }
    }

    private Room.Listener roomListener() {
        return new Room.Listener() {
            @Override
            public void onConnected(@NonNull Room room) {
                // The data track was already in the connect options; it is published again here
                // once the local participant is available.
                localParticipant = room.getLocalParticipant();
                localParticipant.publishTrack(localParticipantDataTrack);
                // The break limits this to the first participant already in the room. With an
                // empty room none is added and the waiting timer keeps running until
                // onParticipantConnected.
                for (RemoteParticipant participant : room.getRemoteParticipants()) {
                    addRemoteParticipant(participant);
                    break;
                }
            }

            @Override
            public void onReconnecting(@NonNull Room room, @NonNull TwilioException twilioException) {
            }


            @Override
            public void onReconnected(@NonNull Room room) {

            }

            @Override
            public void onConnectFailure(Room room, @NonNull TwilioException e) {

            }

            @Override
            public void onDisconnected(@NonNull Room room, TwilioException e) {

            }

            @Override
            public void onParticipantConnected(@NonNull Room room, @NonNull RemoteParticipant remoteParticipant) {
                // Stops the timeout, then makes the call controls clickable, which
                // onParticipantDisconnected and leaveTheRoom turn off.
                addRemoteParticipant(remoteParticipant);

                if (remoteParticipantWaitingHandler != null) {
                    stopRemoteParticipantWaitingControl();
                }
                btnChangeAudioStatus.setClickable(true);
                btnChangeVideoStatus.setClickable(true);
                btnOpenTestingStep.setClickable(true);
                btnMinimizeCallScreen.setClickable(true);
            }

            @Override
            public void onParticipantDisconnected(@NonNull Room room, @NonNull RemoteParticipant remoteParticipant) {
                // Shows the disconnect message, hides remote views and controls, and forces the
                // maximized layout.
                tvVirtualCallStatus.setText(activity.getString(R.string.virtual_spirometry_call_remote_participant_disconnect));
                tvVirtualCallStatus.setVisibility(View.VISIBLE);
                callStatusView.setVisibility(View.VISIBLE);

                btnOpenTestingStep.setVisibility(View.GONE);
                btnMinimizeCallScreen.setVisibility(View.GONE);
                videoViewMinimizedByRemote.setVisibility(View.GONE);
                videoViewMaximizedByRemote.setVisibility(View.GONE);
                ivRemoteParticipantMicStatus.setVisibility(View.GONE);
                btnChangeAudioStatus.setClickable(false);
                btnChangeVideoStatus.setClickable(false);
                btnOpenTestingStep.setClickable(false);
                btnMinimizeCallScreen.setClickable(false);
                showMaximizeScreen();
                // The 2000 ms delay keeps the message on screen for two seconds before onCallEnded
                // runs on the main thread.
                new Handler(Looper.getMainLooper()).postDelayed(mlistener::onCallEnded, 2000);
            }

            @Override
            public void onRecordingStarted(@NonNull Room room) {

            }

            @Override
            public void onRecordingStopped(@NonNull Room room) {

            }
        };
    }

    private RemoteParticipant.Listener remoteParticipantListener() {
        return new RemoteParticipant.Listener() {
            @Override
            public void onAudioTrackPublished(@NonNull RemoteParticipant remoteParticipant, @NonNull RemoteAudioTrackPublication remoteAudioTrackPublication) {

            }

            @Override
            public void onAudioTrackSubscribed(@NonNull RemoteParticipant remoteParticipant, @NonNull RemoteAudioTrackPublication remoteAudioTrackPublication, @NonNull RemoteAudioTrack remoteAudioTrack) {

            }

            @Override
            public void onAudioTrackSubscriptionFailed(@NonNull RemoteParticipant remoteParticipant, @NonNull RemoteAudioTrackPublication remoteAudioTrackPublication, @NonNull TwilioException twilioException) {
            }

            @Override
            public void onAudioTrackUnpublished(@NonNull RemoteParticipant remoteParticipant, @NonNull RemoteAudioTrackPublication remoteAudioTrackPublication) {

            }

            @Override
            public void onAudioTrackUnsubscribed(@NonNull RemoteParticipant remoteParticipant, @NonNull RemoteAudioTrackPublication remoteAudioTrackPublication, @NonNull RemoteAudioTrack remoteAudioTrack) {

            }

            @Override
            public void onDataTrackPublished(@NonNull RemoteParticipant remoteParticipant, @NonNull RemoteDataTrackPublication remoteDataTrackPublication) {

            }

            @Override
            public void onDataTrackSubscribed(@NonNull RemoteParticipant remoteParticipant, @NonNull RemoteDataTrackPublication remoteDataTrackPublication, @NonNull RemoteDataTrack remoteDataTrack) {

            }

            @Override
            public void onDataTrackSubscriptionFailed(@NonNull RemoteParticipant remoteParticipant, @NonNull RemoteDataTrackPublication remoteDataTrackPublication, @NonNull TwilioException twilioException) {

            }

            @Override
            public void onDataTrackUnpublished(@NonNull RemoteParticipant remoteParticipant, @NonNull RemoteDataTrackPublication remoteDataTrackPublication) {

            }

            @Override
            public void onDataTrackUnsubscribed(@NonNull RemoteParticipant remoteParticipant, @NonNull RemoteDataTrackPublication remoteDataTrackPublication, @NonNull RemoteDataTrack remoteDataTrack) {

            }

            @Override
            public void onVideoTrackPublished(@NonNull RemoteParticipant remoteParticipant, @NonNull RemoteVideoTrackPublication remoteVideoTrackPublication) {

            }

            @Override
            public void onVideoTrackSubscribed(@NonNull RemoteParticipant remoteParticipant, @NonNull RemoteVideoTrackPublication remoteVideoTrackPublication, @NonNull RemoteVideoTrack remoteVideoTrack) {
                // A late subscription goes through the same layout choice as a track found in
                // addRemoteParticipant.
                addRemoteParticipantVideo(remoteVideoTrack);
            }

            @Override
            public void onVideoTrackSubscriptionFailed(@NonNull RemoteParticipant remoteParticipant, @NonNull RemoteVideoTrackPublication remoteVideoTrackPublication, @NonNull TwilioException twilioException) {
                // Only a toast with the participant's identity is shown. The remote spinner and
                // views are left as they are.
                Toast.makeText(activity, String.format("Failed to subscribe to %s video track", remoteParticipant.getIdentity()), Toast.LENGTH_LONG).show();
            }

            @Override
            public void onVideoTrackUnpublished(@NonNull RemoteParticipant remoteParticipant, @NonNull RemoteVideoTrackPublication remoteVideoTrackPublication) {

            }

            @Override
            public void onVideoTrackUnsubscribed(@NonNull RemoteParticipant remoteParticipant, @NonNull RemoteVideoTrackPublication remoteVideoTrackPublication, @NonNull RemoteVideoTrack remoteVideoTrack) {
                // Reaches removeParticipantVideo, which touches only the minimized remote view.
                removeParticipantVideo(remoteVideoTrack);
            }

            @Override
            public void onAudioTrackEnabled(@NonNull RemoteParticipant remoteParticipant, @NonNull RemoteAudioTrackPublication remoteAudioTrackPublication) {
                // Hiding the muted-mic icon is unconditional, whatever the camera state.
                ivRemoteParticipantMicStatus.setVisibility(View.GONE);
                // Index 0 is read only when the remote participant has a video publication. If the
                // camera is still off, the status text drops the mic part and shows the camera-off
                // message only.
                if (remoteParticipant.getRemoteVideoTracks().size() > 0 && !remoteParticipant.getRemoteVideoTracks().get(0).isTrackEnabled()) {
                    tvVirtualCallStatus.setText(activity.getString(R.string.virtual_spirometry_call_remote_participant_cam_off));
                }
            }

            @Override
            public void onAudioTrackDisabled(@NonNull RemoteParticipant remoteParticipant, @NonNull RemoteAudioTrackPublication remoteAudioTrackPublication) {
                // Showing the muted-mic icon is unconditional. The status text changes only when
                // the camera is off too.
                ivRemoteParticipantMicStatus.setVisibility(View.VISIBLE);
                // Index 0 is read only when a video publication exists. The combined camera-and-mic
                // message is shown only when video is also off.
                if (remoteParticipant.getRemoteVideoTracks().size() > 0 && !remoteParticipant.getRemoteVideoTracks().get(0).isTrackEnabled()) {
                    tvVirtualCallStatus.setText(activity.getString(R.string.virtual_spirometry_call_remote_participant_cam_and_mic_off));
                    tvVirtualCallStatus.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onVideoTrackEnabled(@NonNull RemoteParticipant remoteParticipant, @NonNull RemoteVideoTrackPublication remoteVideoTrackPublication) {
                // Hides the status text whenever the remote camera comes back, even if the mic is
                // still off; the mic icon stays as it was.
                tvVirtualCallStatus.setVisibility(View.GONE);
            }

            @Override
            public void onVideoTrackDisabled(@NonNull RemoteParticipant remoteParticipant, @NonNull RemoteVideoTrackPublication remoteVideoTrackPublication) {
                // Index 0 is read only when an audio publication exists. The status text and the
                // mic icon reflect whether the mic is off as well as the camera.
                if (remoteParticipant.getRemoteAudioTracks().size() > 0 && !remoteParticipant.getRemoteAudioTracks().get(0).isTrackEnabled()) {
                    tvVirtualCallStatus.setText(activity.getString(R.string.virtual_spirometry_call_remote_participant_cam_and_mic_off));
                    ivRemoteParticipantMicStatus.setVisibility(View.VISIBLE);
                } else {
                    tvVirtualCallStatus.setText(activity.getString(R.string.virtual_spirometry_call_remote_participant_cam_off));
                }
                // The status text is shown in both branches. Only the combined case also shows the
                // mic icon.
                tvVirtualCallStatus.setVisibility(View.VISIBLE);
            }
        };
    }

    /**
     * Can be called before any track exists, because each sink move is skipped for a null track.
     * Removing the minimized sinks first stops frames from reaching the hidden small views.
     */
    public void showMaximizeScreen() {
        lytMinimizedVirtualCallContent.clearAnimation();

        lytMinimizedVirtualCallContent.setVisibility(View.GONE);
        lytMaximizedVirtualCallContent.setVisibility(View.VISIBLE);

        videoViewMinimizedByRemote.setVisibility(View.GONE);
        videoViewMinimizedByLocal.setVisibility(View.GONE);

        if (localParticipantVideoTrack != null) {
            localParticipantVideoTrack.removeSink(videoViewMinimizedByLocal);
            localParticipantVideoTrack.addSink(videoViewMaximizedByLocal);
        }

        if (remoteParticipantVideoTrack != null) {
            remoteParticipantVideoTrack.removeSink(videoViewMinimizedByRemote);
            remoteParticipantVideoTrack.addSink(videoViewMaximizedByRemote);
        }
    }

    /**
     * Does nothing until a remote track has been recorded. It then dereferences
     * localParticipantVideoTrack without a check, so that track must exist by this point.
     */
    public void showMinimizeScreen() {
        if (remoteParticipantVideoTrack != null) {
            lytMaximizedVirtualCallContent.clearAnimation();

            lytMaximizedVirtualCallContent.setVisibility(View.GONE);
            lytMinimizedVirtualCallContent.setVisibility(View.VISIBLE);

            videoViewMinimizedByRemote.setVisibility(View.VISIBLE);
            videoViewMinimizedByLocal.setVisibility(View.VISIBLE);

            localParticipantVideoTrack.removeSink(videoViewMaximizedByLocal);
            localParticipantVideoTrack.addSink(videoViewMinimizedByLocal);

            remoteParticipantVideoTrack.removeSink(videoViewMaximizedByRemote);
            remoteParticipantVideoTrack.addSink(videoViewMinimizedByRemote);
        }
    }

    /**
     * currentStatus holds the new enabled state. For example, an enabled camera gives
     * currentStatus false, so the track is disabled and the button shows ic_cam_close. Requires a
     * non-null video track.
     */
    public void changeVideoStatus() {
        boolean currentStatus = !localParticipantVideoTrack.isEnabled();

        localParticipantVideoTrack.enable(currentStatus);

        if (!currentStatus) {
            btnChangeVideoStatus.setBackgroundResource(R.drawable.ic_cam_close);
        } else {
            btnChangeVideoStatus.setBackgroundResource(R.drawable.ic_cam);
        }
    }

    /**
     * Same toggle for the mic: an enabled track becomes disabled and shows ic_mute_mic, a disabled
     * one becomes enabled and shows ic_mic. Requires a non-null audio track.
     */
    public void changeAudioStatus() {
        boolean currentStatus = !localParticipantAudioTrack.isEnabled();

        localParticipantAudioTrack.enable(currentStatus);

        if (!currentStatus) {
            btnChangeAudioStatus.setBackgroundResource(R.drawable.ic_mute_mic);
        } else {
            btnChangeAudioStatus.setBackgroundResource(R.drawable.ic_mic);
        }
    }

    /**
     * Both tracks must exist; if either is missing, neither is disabled.
     */
    public void stopLocalParticipantTrack() {
        if (localParticipantAudioTrack != null && localParticipantVideoTrack != null) {
            localParticipantVideoTrack.enable(false);
            localParticipantAudioTrack.enable(false);
        }
    }

    /**
     * Both tracks must exist; if either is missing, neither is enabled. Button icons are not
     * updated here.
     */
    public void startLocalParticipantTrack() {
        if (localParticipantAudioTrack != null && localParticipantVideoTrack != null) {
            localParticipantVideoTrack.enable(true);
            localParticipantAudioTrack.enable(true);
        }
    }

    /**
     * Acts only when no remote video track was recorded; otherwise it does nothing. It does not
     * disconnect the room itself. It shows the disconnect state and calls onCallEnded two seconds
     * later.
     */
    public void leaveTheRoom() {
        if (remoteParticipantVideoTrack == null) {
            pbRemoteParticipantConnecting.setVisibility(View.GONE);
            tvVirtualCallStatus.setText(activity.getString(R.string.virtual_spirometry_call_remote_participant_disconnect));
            tvVirtualCallStatus.setVisibility(View.VISIBLE);
            callStatusView.setVisibility(View.VISIBLE);

            btnOpenTestingStep.setVisibility(View.GONE);
            btnMinimizeCallScreen.setVisibility(View.GONE);
            videoViewMinimizedByRemote.setVisibility(View.GONE);
            videoViewMaximizedByRemote.setVisibility(View.GONE);
            ivRemoteParticipantMicStatus.setVisibility(View.GONE);

            btnChangeAudioStatus.setClickable(false);
            btnChangeVideoStatus.setClickable(false);
            btnOpenTestingStep.setClickable(false);
            btnMinimizeCallScreen.setClickable(false);

            new Handler(Looper.getMainLooper()).postDelayed(mlistener::onCallEnded, 2000);
        }
    }

    /**
     * The single callback through which this presenter tells its owner the call is over.
     */
    public interface Listener {
        void onCallEnded();
    }
}
