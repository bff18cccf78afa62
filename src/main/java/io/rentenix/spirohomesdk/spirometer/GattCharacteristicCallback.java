/*
 * Receives notifications, read results and write completions for one characteristic.
 * GattCharacteristicHandler forwards them only when this is set as its listener.
 */
package io.rentenix.spirohomesdk.spirometer;

import android.bluetooth.BluetoothGattCharacteristic;

interface GattCharacteristicCallback {
   void onChanged(BluetoothGattCharacteristic bluetoothGattCharacteristic);

   void onRead(BluetoothGattCharacteristic bluetoothGattCharacteristic);

   void onWrite(BluetoothGattCharacteristic bluetoothGattCharacteristic);
}
