package io.rentenix.spirohomesdk.spirometer;

/**
 * Receives the device-information strings once DeviceInitializer has read them. A value the
 * device does not offer arrives as null.
 */
interface DeviceConnectedCallback {
   void onDeviceConnected(String swVersion, String modelNo, String serialNo, String manufacturerName, String hardwareRevision, String firmwareRevision);
}
