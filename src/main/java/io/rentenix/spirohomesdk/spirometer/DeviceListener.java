/*
 * No-op callback base; subclasses override only the connectivity or connection events they need.
 */
package io.rentenix.spirohomesdk.spirometer;

public abstract class DeviceListener {

    public void onConnectivityStatus(ConnectivityStatus status) {

    }
    public void onConnectionStateChange(ConnectionState state, String name, String address) {

    }

}
