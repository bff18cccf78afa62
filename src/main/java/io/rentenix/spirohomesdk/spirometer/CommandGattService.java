/*
 * Sends raw command bytes to the device by queuing a write on one characteristic. A second handler
 * is registered alongside it, and both share a callback that ignores every event.
 */
package io.rentenix.spirohomesdk.spirometer;

import android.bluetooth.BluetoothGattCharacteristic;

class CommandGattService extends GattDispatcher {
   private final GattCharacteristicHandler writeHandler = new GattCharacteristicHandler(GattUuids.oadIdentifyUuid);
   private final GattCharacteristicHandler notifyHandler = new GattCharacteristicHandler(GattUuids.oadBlockUuid);
   GattCharacteristicCallback callback = new GattCharacteristicCallback() {
      public void onWrite(BluetoothGattCharacteristic characteristic) {
      }
      public void onChanged(BluetoothGattCharacteristic characteristic) {
      }
      public void onRead(BluetoothGattCharacteristic characteristic) {
      }
   };

   CommandGattService() {
      this.notifyHandler.setListener(this.callback);
      this.writeHandler.setListener(this.callback);
      addHandler(this.notifyHandler);
      addHandler(this.writeHandler);
   }

   /**
    * Returns nothing. If the handler has no GATT or characteristic yet, queueWrite returns false
    * and the bytes are dropped.
    */
   public void sendCommand(byte[] command) {
      this.writeHandler.queueWrite(command);
   }
}
