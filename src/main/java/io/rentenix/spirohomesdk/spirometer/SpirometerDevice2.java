/*
 * Builds a spirometer connection from four GATT services registered with the BleOperationScheduler
 * base, and turns their callbacks into device properties. When services start, one heartbeat read
 * and a device-information read are issued. The initializer's reply fills in versions, serial
 * number and model, sets the device type and reports CONNECTED to the listener. Every heartbeat
 * value updates the battery level and status.
 */
package io.rentenix.spirohomesdk.spirometer;

import android.content.Context;

public class SpirometerDevice2 extends BleOperationScheduler {
   private final DeviceInitializer initializer;
   private final HeartbeatGattService heartbeat;
   private final OadProfile oadProfile;
   private final CommandGattService commandService;
   private InofabDevice deviceType;

   public SpirometerDevice2(Context applicationContext) {
      super(applicationContext);
      this.initializer = new DeviceInitializer();
      this.heartbeat = new HeartbeatGattService();
      this.oadProfile = new OadProfile();
      this.commandService = new CommandGattService();
      addService(this.heartbeat);
      addService(this.initializer);
      addService(this.oadProfile);
      addService(this.commandService);
      this.initializer.setConnectionCallback(createConnectionCallback());
      this.heartbeat.setListener(createBatteryCallback());
   }

   private void onDeviceConnected(String swVersion, String modelNo, String serialNo, String manufacturerName, String hardwareRevision, String firmwareRevision) {
      setSoftwareVersion(swVersion);
      setModelNumber(modelNo);
      setSerialNumber(serialNo);
      setManufacturerName(manufacturerName);
      setHardwareRevision(hardwareRevision);
      setFirmwareRevision(firmwareRevision);
      initDeviceType(modelNo);
      // The subclass hook runs before the listener hears CONNECTED, so overrides can finish their
      // setup first.
      onConnectionReady();
      if (deviceListener != null) {
         deviceListener.onConnectionStateChange(ConnectionState.CONNECTED, getName(), getAddress());
      }
   }

   public void setInitializerProperties(String deviceName) {
      setName(deviceName);
      String modelNoFromPairingName = "000";

      // Example: AB-1234 gives model 1234; a name without a dash keeps 000.
      String[] spl = deviceName.split("-");
      if (spl.length > 1) {
         modelNoFromPairingName = spl[1];
      }

      setModelNumber(modelNoFromPairingName);
      initDeviceType(modelNoFromPairingName);
   }

   private void applyBatteryLevel(int level) {
      setBatteryLevel(level);
      // Example: level 4 is critical, level 5 is normal.
      setLastKnownBatteryStatus(level < 5 ? BatteryStatus.CRITICAL_REPLACE_NOW : BatteryStatus.NORMAL);
   }

   private void initDeviceType(String modelNo) {
      // Only model numbers longer than three characters set the type, using their first three
      // characters. Models such as 000 or 123 leave deviceType as it was, which may be null.
      if (modelNo.length() > 3) {
         this.deviceType = InofabDevice.init(modelNo.substring(0, 3));
      }
   }

   private IntValueListener createBatteryCallback() {
      return this::applyBatteryLevel;
   }

   private DeviceConnectedCallback createConnectionCallback() {
      return this::onDeviceConnected;
   }

   protected void onConnectionReady() {
   }

   public OadProfile getOadProfile() {
      return this.oadProfile;
   }

   public InofabDevice getType() {
      return this.deviceType;
   }

   @Override
   protected void onStartServices() {
      super.onStartServices();
      // Queued after the base call; the heartbeat read gives a battery level as soon as services
      // start.
      this.heartbeat.sendHeartbeat();
      this.initializer.readDeviceInformation();
   }

   public void writeCommand(byte[] bytes) {
      this.commandService.sendCommand(bytes);
   }
}
