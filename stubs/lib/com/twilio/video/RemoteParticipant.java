// Stand-in for Twilio Video's RemoteParticipant (the SDK is native code, not runnable here): a
// participant made by the Room test hook, with one camera and one microphone, both subscribed and
// on; no track events happen later. getReceivedMessages is a test-host hook (see Room).
package com.twilio.video;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class RemoteParticipant {

    public interface Listener {
        void onAudioTrackPublished(RemoteParticipant participant, RemoteAudioTrackPublication publication);

        void onAudioTrackUnpublished(RemoteParticipant participant, RemoteAudioTrackPublication publication);

        void onAudioTrackSubscribed(RemoteParticipant participant, RemoteAudioTrackPublication publication, RemoteAudioTrack track);

        void onAudioTrackSubscriptionFailed(RemoteParticipant participant, RemoteAudioTrackPublication publication, TwilioException e);

        void onAudioTrackUnsubscribed(RemoteParticipant participant, RemoteAudioTrackPublication publication, RemoteAudioTrack track);

        void onVideoTrackPublished(RemoteParticipant participant, RemoteVideoTrackPublication publication);

        void onVideoTrackUnpublished(RemoteParticipant participant, RemoteVideoTrackPublication publication);

        void onVideoTrackSubscribed(RemoteParticipant participant, RemoteVideoTrackPublication publication, RemoteVideoTrack track);

        void onVideoTrackSubscriptionFailed(RemoteParticipant participant, RemoteVideoTrackPublication publication, TwilioException e);

        void onVideoTrackUnsubscribed(RemoteParticipant participant, RemoteVideoTrackPublication publication, RemoteVideoTrack track);

        void onDataTrackPublished(RemoteParticipant participant, RemoteDataTrackPublication publication);

        void onDataTrackUnpublished(RemoteParticipant participant, RemoteDataTrackPublication publication);

        void onDataTrackSubscribed(RemoteParticipant participant, RemoteDataTrackPublication publication, RemoteDataTrack track);

        void onDataTrackSubscriptionFailed(RemoteParticipant participant, RemoteDataTrackPublication publication, TwilioException e);

        void onDataTrackUnsubscribed(RemoteParticipant participant, RemoteDataTrackPublication publication, RemoteDataTrack track);

        void onAudioTrackEnabled(RemoteParticipant participant, RemoteAudioTrackPublication publication);

        void onAudioTrackDisabled(RemoteParticipant participant, RemoteAudioTrackPublication publication);

        void onVideoTrackEnabled(RemoteParticipant participant, RemoteVideoTrackPublication publication);

        void onVideoTrackDisabled(RemoteParticipant participant, RemoteVideoTrackPublication publication);
    }

    private final String identity;
    /**
     * In this stub each participant is built with exactly one microphone and one camera
     * publication, held in fixed single-element lists that never change. In Twilio Video these
     * lists follow what the remote side publishes and unpublishes, so they can be empty or change
     * during a call.
     */
    private final List<RemoteAudioTrackPublication> audioTracks =
            Collections.singletonList(new RemoteAudioTrackPublication(new RemoteAudioTrack()));
    private final List<RemoteVideoTrackPublication> videoTracks =
            Collections.singletonList(new RemoteVideoTrackPublication(new RemoteVideoTrack()));
    private final List<String> receivedMessages = new ArrayList<>();

    RemoteParticipant(String identity) {
        this.identity = identity;
    }

    public String getIdentity() {
        return identity;
    }

    public List<RemoteAudioTrackPublication> getRemoteAudioTracks() {
        return audioTracks;
    }

    public List<RemoteVideoTrackPublication> getRemoteVideoTracks() {
        return videoTracks;
    }

    /** The listener hears of track changes, which never happen here. */
    public void setListener(Listener listener) {
    }

    void receive(String message) {
        receivedMessages.add(message);
    }

    /** Test-host hook: what the local data tracks sent to this participant, oldest first. */
    public List<String> getReceivedMessages() {
        return Collections.unmodifiableList(receivedMessages);
    }
}
