/*
 * Collects a spirometer's six device-information strings and hands them to one callback. The
 * constructor gives the dispatcher one handler per UUID, all sharing a listener that acts only on
 * reads. Each readDeviceInformation call starts a round that clears old values and counts the
 * accepted reads, and the last answer triggers notifyConnected.
 */
package io.rentenix.spirohomesdk.spirometer;

import android.bluetooth.BluetoothGattCharacteristic;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Reads the device-information strings (software, model, serial, manufacturer, hardware and
 * firmware) and passes them to the connection callback once every queued read has answered.
 */
class DeviceInitializer extends GattDispatcher {
   private static final UUID[] INFO_UUIDS = {GattUuids.softwareRevisionUuid, GattUuids.deviceNameUuid,
         GattUuids.serialNumberUuid, GattUuids.manufacturerNameUuid, GattUuids.hardwareRevisionUuid, GattUuids.firmwareRevisionUuid};
   private final Map<UUID, GattCharacteristicHandler> infoHandlers = new HashMap<>();
   private final Map<UUID, String> values = new HashMap<>();
   /**
    * Reads still unanswered in the current round: if 4 of the 6 reads are queued it starts at 4,
    * and the fourth answer brings it to 0.
    */
   private int pendingReads = 0;
   private DeviceConnectedCallback connectionCallback;

   DeviceInitializer() {
      GattCharacteristicCallback callback = new GattCharacteristicCallback() {
         public void onChanged(BluetoothGattCharacteristic characteristic) {
         }

         public void onRead(BluetoothGattCharacteristic characteristic) {
            onInfoRead(characteristic);
         }

         public void onWrite(BluetoothGattCharacteristic characteristic) {
         }
      };
      for (UUID uuid : INFO_UUIDS) {
         GattCharacteristicHandler handler = new GattCharacteristicHandler(uuid);
         handler.setListener(callback);
         infoHandlers.put(uuid, handler);
         addHandler(handler);
      }
   }

   void setConnectionCallback(DeviceConnectedCallback callback) {
      this.connectionCallback = callback;
   }

   /**
    * Queues a read of each characteristic the device offers. With none offered the callback runs
    * at once, with nulls.
    */
   void readDeviceInformation() {
      // Clearing keeps an earlier round's string from being reported when this round does not read
      // it; that value then arrives as null.
      values.clear();
      pendingReads = 0;
      for (UUID uuid : INFO_UUIDS) {
         if (infoHandlers.get(uuid).queueRead()) pendingReads++;
      }
      if (pendingReads == 0) notifyConnected();
   }

   private void onInfoRead(BluetoothGattCharacteristic characteristic) {
      byte[] value = characteristic.getValue();
      // Decoded as UTF-8 and trimmed, which also strips trailing NUL padding, since trim removes
      // every character up to a space.
      values.put(characteristic.getUuid(), value == null ? null : new String(value, StandardCharsets.UTF_8).trim());
      // The guard keeps the count from going below zero, so an answer arriving outside a round is
      // stored but fires no second callback.
      if (pendingReads > 0 && --pendingReads == 0) notifyConnected();
   }

   private void notifyConnected() {
      // With no callback set the round's result is dropped, so set it before the reads finish.
      if (connectionCallback != null) {
         connectionCallback.onDeviceConnected(values.get(GattUuids.softwareRevisionUuid), values.get(GattUuids.deviceNameUuid),
               values.get(GattUuids.serialNumberUuid), values.get(GattUuids.manufacturerNameUuid),
               values.get(GattUuids.hardwareRevisionUuid), values.get(GattUuids.firmwareRevisionUuid));
      }
   }
}
