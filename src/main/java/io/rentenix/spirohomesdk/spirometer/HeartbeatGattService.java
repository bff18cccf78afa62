/*
 * Reads a one-byte value from the battery characteristic or, if that is not ready, the control
 * characteristic; SpirometerDevice2 uses the value as the battery level. The read is queued
 * through the chosen handler. The reply comes back through onRead or onChanged and is passed to
 * the listener as an int. Once runHeartbeat has run, it repeats the read every 60 seconds on the
 * handler's Looper.
 */
package io.rentenix.spirohomesdk.spirometer;

import android.bluetooth.BluetoothGattCharacteristic;
import android.os.Handler;
import android.os.Looper;

import java.util.UUID;

class HeartbeatGattService extends GattDispatcher {
   /**
    * Starts as a no-op, so values that arrive before setListener are discarded instead of reaching
    * null.
    */
   private IntValueListener listener = HeartbeatGattService::ignoreValue;
   private static void ignoreValue(int i) {
   }

   private final GattCharacteristicHandler batteryHandler = new GattCharacteristicHandler(GattUuids.batteryLevelUuid);
   private final GattCharacteristicHandler controlHandler = new GattCharacteristicHandler(GattUuids.controlServiceUuid);

   private final Runnable heartbeatTask = this::runHeartbeat;

   /**
    * Bound to the Looper of the thread that constructs this service, so that thread must have one.
    */
   private final Handler handler = new Handler(Looper.myLooper());

   HeartbeatGattService() {
      GattCharacteristicCallback callback = new GattCharacteristicCallback() {
         public void onWrite(BluetoothGattCharacteristic characteristic) {
         }

         public void onChanged(BluetoothGattCharacteristic characteristic) {
            HeartbeatGattService.this.onCharacteristicChanged(characteristic);
         }

         public void onRead(BluetoothGattCharacteristic characteristic) {
            HeartbeatGattService.this.onCharacteristicChanged(characteristic);
         }
      };
      this.batteryHandler.setListener(callback);
      this.controlHandler.setListener(callback);
      addHandler(this.batteryHandler);
      addHandler(this.controlHandler);
   }

   public void setListener(IntValueListener intValueListener) {
      this.listener = intValueListener;
   }

   private void runHeartbeat() {
      new Runnable() {
         public void run() {
            try {
               HeartbeatGattService.this.sendHeartbeat();
            } finally {
               // In finally so the next run is scheduled even if sendHeartbeat throws.
               HeartbeatGattService.this.handler.postDelayed(HeartbeatGattService.this.heartbeatTask, 60000);
            }
         }
      }.run();
   }

   void sendHeartbeat() {
      GattCharacteristicHandler gattCharacteristicHandler;
      // The battery handler comes first and the control handler is used only when battery is not
      // ready. If neither is ready, no read is queued this time.
      if (this.batteryHandler.isReady()) {
         gattCharacteristicHandler = this.batteryHandler;
      } else if (this.controlHandler.isReady()) {
         gattCharacteristicHandler = this.controlHandler;
      } else {
         return;
      }
      gattCharacteristicHandler.queueRead();
   }

   private void onCharacteristicChanged(BluetoothGattCharacteristic characteristic) {
      UUID uuid = characteristic.getUuid();
      byte[] value = characteristic.getValue();
      String uuid2 = uuid.toString();
      if (uuid2.equals(this.batteryHandler.getUuid().toString()) || uuid2.equals(this.controlHandler.getUuid().toString())) {
         // The first byte is sign-extended, so values 128 to 255 arrive as -128 to -1.
         this.listener.onValue(value[0]);
      }
   }
}
