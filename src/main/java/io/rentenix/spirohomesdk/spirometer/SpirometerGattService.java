/*
 * Reads three float measurements from three data characteristics on request. Each read method
 * queues a read through its handler. The reply arrives in the shared onRead callback, which
 * matches the characteristic's UUID to a handler, decodes four little-endian bytes at offset 0 and
 * passes the float to the FloatReceiver. Notifications and write completions are ignored.
 */
package io.rentenix.spirohomesdk.spirometer;

import android.bluetooth.BluetoothGattCharacteristic;

import filter.FloatReceiver;

import java.util.UUID;

class SpirometerGattService extends GattDispatcher {
   private final GattCharacteristicHandler primaryHandler = new GattCharacteristicHandler(GattUuids.dataUuid1);
   private final GattCharacteristicHandler secondaryHandler = new GattCharacteristicHandler(GattUuids.dataUuid2);
   private final GattCharacteristicHandler tertiaryHandler = new GattCharacteristicHandler(GattUuids.dataUuid3);
   /**
    * Empty default receiver, so replies that arrive before setListener still have a target.
    */
   private FloatReceiver listener = new FloatReceiver() {
   };
   GattCharacteristicCallback callback;

   SpirometerGattService() {
      GattCharacteristicCallback callback = new GattCharacteristicCallback() {
         public void onChanged(BluetoothGattCharacteristic characteristic) {
         }

         public void onWrite(BluetoothGattCharacteristic characteristic) {
         }

         public void onRead(BluetoothGattCharacteristic characteristic) {
            UUID uuid = characteristic.getUuid();
            byte[] value = characteristic.getValue();
            // Primary feeds onThirdValue, secondary feeds onSecondValue and tertiary feeds
            // onFirstValue. Each payload must hold at least four bytes.
            if (SpirometerGattService.this.primaryHandler.getUuid().equals(uuid)) {
               SpirometerGattService.this.listener.onThirdValue(ByteUtils.readFloat(value, 0));
            } else if (SpirometerGattService.this.secondaryHandler.getUuid().equals(uuid)) {
               SpirometerGattService.this.listener.onSecondValue(ByteUtils.readFloat(value, 0));
            } else if (SpirometerGattService.this.tertiaryHandler.getUuid().equals(uuid)) {
               SpirometerGattService.this.listener.onFirstValue(ByteUtils.readFloat(value, 0));
            }
         }
      };
      this.callback = callback;
      this.primaryHandler.setListener(callback);
      this.secondaryHandler.setListener(this.callback);
      this.tertiaryHandler.setListener(this.callback);
      addHandler(this.primaryHandler);
      addHandler(this.secondaryHandler);
      addHandler(this.tertiaryHandler);
   }

   public void setListener(FloatReceiver floatReceiver) {
      this.listener = floatReceiver;
   }

   /**
    * Returns nothing. The value arrives later through onRead, and if the handler is not ready, no
    * read is queued.
    */
   public void readPrimary() {
      this.primaryHandler.queueRead();
   }

   public void readSecondary() {
      this.secondaryHandler.queueRead();
   }

   public void readTertiary() {
      this.tertiaryHandler.queueRead();
   }
}
