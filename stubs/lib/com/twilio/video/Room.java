// Stand-in for Twilio Video's Room (the SDK is native code, not runnable here). No media flows:
// the room connects on the main looper (an empty access token fails), holds the local participant
// with the tracks from the ConnectOptions, and reports to its listener on the main looper.
// Test-host hooks, not in the real SDK, so tests can play the other side of a call:
// getLastRoom() is the room Video.connect made last; addRemoteParticipant/removeRemoteParticipant
// make a participant (camera and microphone subscribed and on) join or leave; what a published
// LocalDataTrack sends reaches every remote participant (RemoteParticipant.getReceivedMessages).
package com.twilio.video;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class Room {

    public enum State { CONNECTING, CONNECTED, DISCONNECTED }

    public interface Listener {
        void onConnected(Room room);

        void onConnectFailure(Room room, TwilioException e);

        void onReconnecting(Room room, TwilioException e);

        void onReconnected(Room room);

        void onDisconnected(Room room, TwilioException e);

        void onParticipantConnected(Room room, RemoteParticipant participant);

        void onParticipantDisconnected(Room room, RemoteParticipant participant);

        void onRecordingStarted(Room room);

        void onRecordingStopped(Room room);
    }

    private static Room lastRoom;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final ConnectOptions options;
    private final Listener listener;
    private final List<RemoteParticipant> remoteParticipants = new ArrayList<>();
    private LocalParticipant localParticipant;
    private State state = State.CONNECTING;

    Room(ConnectOptions options, Listener listener) {
        this.options = options;
        this.listener = listener;
        lastRoom = this;
        main.post(this::connect);
    }

    private void connect() {
        if (state != State.CONNECTING) return;
        if (options.accessToken == null || options.accessToken.isEmpty()) {
            state = State.DISCONNECTED;
            listener.onConnectFailure(this, new TwilioException("Invalid access token"));
            return;
        }
        state = State.CONNECTED;
        localParticipant = new LocalParticipant(this, options);
        listener.onConnected(this);
    }

    public State getState() {
        return state;
    }

    /** Null until connected. */
    public LocalParticipant getLocalParticipant() {
        return localParticipant;
    }

    public List<RemoteParticipant> getRemoteParticipants() {
        return new ArrayList<>(remoteParticipants);
    }

    public void disconnect() {
        if (state == State.DISCONNECTED) return;
        state = State.DISCONNECTED;
        main.post(() -> listener.onDisconnected(this, null));
    }

    void deliver(String message) {
        if (state != State.CONNECTED) return;
        for (RemoteParticipant participant : remoteParticipants) participant.receive(message);
    }

    /** Test-host hook: the room Video.connect made last, or null. */
    public static Room getLastRoom() {
        return lastRoom;
    }

    /**
     * Test-host hook: a participant joins. Joining a connected room is reported through
     * onParticipantConnected; one that joins while connecting is listed once connected.
     */
    public RemoteParticipant addRemoteParticipant(String identity) {
        RemoteParticipant participant = new RemoteParticipant(identity);
        if (state == State.DISCONNECTED) return participant;
        remoteParticipants.add(participant);
        if (state == State.CONNECTED) main.post(() -> listener.onParticipantConnected(this, participant));
        return participant;
    }

    /** Test-host hook: the participant leaves, reported through onParticipantDisconnected. */
    public void removeRemoteParticipant(RemoteParticipant participant) {
        if (remoteParticipants.remove(participant) && state == State.CONNECTED) {
            main.post(() -> listener.onParticipantDisconnected(this, participant));
        }
    }
}
