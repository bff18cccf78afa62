/*
 * Routes Bluetooth GATT events to per-characteristic handlers looked up by characteristic UUID,
 * and tracks whether a connection is up. Handlers are registered with addHandler, then receive the
 * operation queue through enqueueOperations and the GATT object through onConnectionStateChanged.
 * A connection change also updates the stored device name and address, notifies the optional
 * listener and ends with the onGattUpdated hook.
 */
package io.rentenix.spirohomesdk.spirometer;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;

import java.util.HashMap;
import java.util.Map;
import java.util.Queue;
import java.util.UUID;

/**
 * Keeps GATT characteristic handlers by UUID and routes connection-state and
 * characteristic events to the matching handler.
 */
class GattDispatcher {
    /**
     * Empty hook called last in onConnectionStateChanged with the same gatt argument, null on
     * disconnect, after handlers and listener have been updated.
     */
    protected void onGattUpdated(BluetoothGatt gatt){
    }

    /**
     * One handler per UUID: adding a second handler with the same UUID replaces the first.
     */
    private Map<UUID,GattCharacteristicHandler> handlers = new HashMap<>();
    /**
     * Name and address keep their last connected values after a disconnect, so the DISCONNECTED
     * callback reports the device that was lost.
     */
    private String deviceName="";
    private String deviceAddress="";
    private boolean connected=false;
    private DeviceListener listener;

    void dispatchChanged(BluetoothGattCharacteristic characteristic) {
        if (characteristic != null) {
            GattCharacteristicHandler handler = this.handlers.get(characteristic.getUuid());
            if (handler != null) {
                handler.setCharacteristic(characteristic);
            }
        }
    }

    void setListener(DeviceListener listener) { this.listener = listener; }

    void dispatchNotify(BluetoothGattCharacteristic characteristic){
        // Unlike dispatchChanged, this reads the UUID without a null check, so the characteristic
        // must not be null; events for unregistered UUIDs are dropped.
        GattCharacteristicHandler handler=this.handlers.get(characteristic.getUuid());
        if(handler!=null)
            handler.dispatchWrite(characteristic);
    }

    void addHandler(GattCharacteristicHandler handler){
        this.handlers.put(handler.getUuid(),handler);
    }

    void enqueueOperations(Queue<Runnable> bleOperations, BleOperationScheduler.OperationCallback operationCallback) {
            for(GattCharacteristicHandler handler:this.handlers.values()){
                handler.setQueue(bleOperations,operationCallback);
            }
    }

    boolean isConnected() {
        return connected;
    }

    void onConnectionStateChanged(BluetoothGatt gatt) {
        for(GattCharacteristicHandler handler:handlers.values()){
            handler.setGatt(gatt);
        }

        if(gatt!=null){
            this.connected=true;
            this.deviceName=gatt.getDevice().getName();
            this.deviceAddress=gatt.getDevice().getAddress();
            if(this.listener!=null){
                this.listener.onConnectionStateChange(ConnectionState.CONNECTED, deviceName, deviceAddress);
            }
        }else{
            // After each handler's gatt was set to null above, its characteristic is cleared too.
            for(GattCharacteristicHandler handler:handlers.values()){
                handler.setCharacteristic(null);
            }
            this.connected=false;
            if(this.listener!=null){
                this.listener.onConnectionStateChange(ConnectionState.DISCONNECTED, deviceName, deviceAddress);
            }
        }
        onGattUpdated(gatt);

    }

    void dispatchRead(BluetoothGattCharacteristic characteristic) {
        GattCharacteristicHandler handler=this.handlers.get(characteristic.getUuid());
        if(handler!=null){
            handler.dispatchRead(characteristic);
        }
    }
    void dispatchWrite(BluetoothGattCharacteristic characteristic) {
        GattCharacteristicHandler handler=this.handlers.get(characteristic.getUuid());
        if(handler!=null)
            handler.dispatchChanged(characteristic);
    }
}
