// Stand-in for Twilio Video's VideoTrack (the SDK is native code, not runnable here): on or off,
// and the sinks that show it.
package com.twilio.video;

import java.util.ArrayList;
import java.util.List;

public abstract class VideoTrack {
    private final List<VideoSink> sinks = new ArrayList<>();
    private boolean enabled;

    VideoTrack(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }

    void setEnabled(boolean enabled) {
        this.enabled = enabled;
        for (VideoSink sink : sinks) sink.onTrackChanged(this);
    }

    public void addSink(VideoSink sink) {
        if (!sinks.contains(sink)) sinks.add(sink);
        sink.onTrackChanged(this);
    }

    public void removeSink(VideoSink sink) {
        if (sinks.remove(sink)) sink.onTrackRemoved(this);
    }

    void removeAllSinks() {
        for (VideoSink sink : new ArrayList<>(sinks)) removeSink(sink);
    }
}
