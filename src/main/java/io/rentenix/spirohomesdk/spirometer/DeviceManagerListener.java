/*
 * Scan event callbacks with empty defaults; found devices arrive as complete lists rather than
 * single additions.
 */
package io.rentenix.spirohomesdk.spirometer;

import java.util.List;

public abstract class DeviceManagerListener {

    public void onSpirometers(List<SpirometerDevice> devices) {
    }

    public void onStations(List<StationDevice> devices) {
    }

    public void onScanStarted() {
    }

    public void onScanEnded() {
    }

    public void onConnectivityStatus(ConnectivityStatus status) {
    }
}
