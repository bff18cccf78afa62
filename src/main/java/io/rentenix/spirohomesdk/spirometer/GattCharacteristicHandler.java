/*
 * Wraps one characteristic, identified by UUID, so that its reads, writes and notification
 * switches go through a shared operation queue instead of calling the GATT directly. Each queue
 * method stores a Runnable and tells the scheduler callback. The Runnable later makes the GATT
 * call with whatever gatt and characteristic are current when it runs. Results from the stack come
 * in through the dispatch methods and go to the listener. setGatt clears the characteristic and
 * replaces the queue, so setCharacteristic and setQueue must follow it before any queue call can
 * succeed.
 */
package io.rentenix.spirohomesdk.spirometer;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;

import java.util.LinkedList;
import java.util.Queue;
import java.util.UUID;

class GattCharacteristicHandler {
   /**
    * The Client Characteristic Configuration descriptor; writing it switches notifications on or
    * off at the peripheral.
    */
   private static final UUID CCC_DESCRIPTOR_UUID = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");
   private BluetoothGattCharacteristic characteristic;
   private BluetoothGatt gatt;
   /**
    * Scheduler hook told each time an operation is queued. It must be set through setQueue before
    * any queue call succeeds.
    */
   private BleOperationScheduler.OperationCallback callback;
   private GattCharacteristicCallback listener;
   private Queue<Runnable> operationQueue;
   private UUID uuid;

   private void readValue() {
      this.gatt.readCharacteristic(this.characteristic);
   }

   /**
    * The dispatch methods are entry points for results from the Bluetooth stack; with no listener
    * set, the result is dropped.
    */
   void dispatchRead(BluetoothGattCharacteristic bluetoothGattCharacteristic) {
      GattCharacteristicCallback gattCharacteristicCallback = this.listener;
      if (gattCharacteristicCallback != null) {
         gattCharacteristicCallback.onRead(bluetoothGattCharacteristic);
      }
   }

   boolean isReady() {
      return this.characteristic != null && this.gatt != null;
   }

   void setGatt(BluetoothGatt bluetoothGatt) {
      this.gatt = bluetoothGatt;
      // Cleared so that isReady stays false until the characteristic for this connection is set.
      this.characteristic = null;
      // Replaces any queue given through setQueue, so setQueue must be called again after each
      // setGatt.
      this.operationQueue = new LinkedList<>();
   }

   UUID getUuid() {
      return this.uuid;
   }

   void setCharacteristic(BluetoothGattCharacteristic bluetoothGattCharacteristic) {
      this.characteristic = bluetoothGattCharacteristic;
   }

   void setQueue(Queue<Runnable> queue, BleOperationScheduler.OperationCallback operationCallback) {
      this.operationQueue = queue;
      this.callback = operationCallback;
   }

   void setListener(GattCharacteristicCallback gattCharacteristicCallback) {
      this.listener = gattCharacteristicCallback;
   }

   boolean queueDisableNotification() {
      if (this.gatt == null || this.characteristic == null) {
         return false;
      }
      // Queued, not run: disableNotification runs only when the scheduler takes this Runnable off
      // the queue.
      boolean add = this.operationQueue.add(new Runnable(){
         @Override
         public void run() {
            disableNotification();
         }
      });
      if (add) {
         this.callback.onOperationQueued();
      }
      return add;
   }

   private void disableNotification() {
      BluetoothGatt bluetoothGatt = this.gatt;
      BluetoothGattCharacteristic bluetoothGattCharacteristic = this.characteristic;
      // Stops local delivery first, then writes the descriptor so the peripheral stops sending.
      // The characteristic must carry this descriptor.
      bluetoothGatt.setCharacteristicNotification(bluetoothGattCharacteristic, false);
      BluetoothGattDescriptor descriptor = bluetoothGattCharacteristic.getDescriptor(CCC_DESCRIPTOR_UUID);
      descriptor.setValue(BluetoothGattDescriptor.DISABLE_NOTIFICATION_VALUE);
      this.gatt.writeDescriptor(descriptor);
   }

   boolean queueEnableNotification() {
      if (this.gatt == null || this.characteristic == null) {
         return false;
      }
      boolean add = this.operationQueue.add(new Runnable(){
         @Override
         public void run() {
            enableNotification();
         }
      });
      if (add) {
         this.callback.onOperationQueued();
      }
      return add;
   }

   private void enableNotification() {
      BluetoothGatt bluetoothGatt = this.gatt;
      BluetoothGattCharacteristic bluetoothGattCharacteristic = this.characteristic;
      // Both steps are needed: the local flag routes incoming notifications to the app, and the
      // descriptor write asks the peripheral to send them.
      bluetoothGatt.setCharacteristicNotification(bluetoothGattCharacteristic, true);
      BluetoothGattDescriptor descriptor = bluetoothGattCharacteristic.getDescriptor(CCC_DESCRIPTOR_UUID);
      descriptor.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
      this.gatt.writeDescriptor(descriptor);
   }

   boolean queueRead() {
      if (this.gatt == null || this.characteristic == null) {
         return false;
      }
      boolean add = this.operationQueue.add(new Runnable(){
         @Override
         public void run() {
            readValue();
         }
      });
      if (add) {
         this.callback.onOperationQueued();
      }
      return add;
   }

   boolean queueWrite(byte[] value) {
      if (this.gatt == null || this.characteristic == null) {
         return false;
      }
      // The value array is captured now, but gatt and characteristic are read when the Runnable
      // runs.
      boolean add = this.operationQueue.add(new Runnable() {
         @Override
         public void run() {
            writeValue(value);
         }
      });
      if (add) {
         this.callback.onOperationQueued();
      }
      return add;
   }

   void dispatchWrite(BluetoothGattCharacteristic bluetoothGattCharacteristic) {
      GattCharacteristicCallback gattCharacteristicCallback = this.listener;
      if (gattCharacteristicCallback != null) {
         gattCharacteristicCallback.onWrite(bluetoothGattCharacteristic);
      }
   }

   GattCharacteristicHandler(UUID uuid) {
      this.uuid = uuid;
   }

   private void writeValue(byte[] bArr) {
      BluetoothGattCharacteristic bluetoothGattCharacteristic = this.characteristic;
      // The value is set on the characteristic object before the write request, which sends that
      // current value.
      bluetoothGattCharacteristic.setValue(bArr);
      this.gatt.writeCharacteristic(bluetoothGattCharacteristic);
   }

   void dispatchChanged(BluetoothGattCharacteristic bluetoothGattCharacteristic) {
      GattCharacteristicCallback gattCharacteristicCallback = this.listener;
      if (gattCharacteristicCallback != null) {
         gattCharacteristicCallback.onChanged(bluetoothGattCharacteristic);
      }
   }
}
