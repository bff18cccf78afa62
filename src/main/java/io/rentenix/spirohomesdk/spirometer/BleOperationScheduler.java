/*
 * connect checks Bluetooth state and permission, resolves the device from a stored address if
 * needed and opens a GATT client. Connection and discovery callbacks are posted to a main-looper
 * handler and dropped unless they belong to the current gatt. After a successful discovery,
 * onServicesReady hands the operation queue to each service and calls onStartServices.
 * onDisconnected clears the queue and may schedule a reconnect. Queued operations run through
 * runNext one at a time, guarded by busy, and each ends through onOperationDone, either from its
 * GATT callback or after the 3 s timeout. A non-null gatt marks a connection or attempt in
 * progress, and connect does nothing while it is set.
 */
package io.rentenix.spirohomesdk.spirometer;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;

/**
 * One GATT connection to a device. The added services find their characteristics after service
 * discovery and share one operation queue: reads, writes and descriptor writes run one at a time,
 * each waiting for its GATT callback. Values the device sends go to the services' handlers, and
 * the connection state goes to the registered {@link DeviceListener}.
 */
public abstract class BleOperationScheduler {

    private static final String LOG_TAG = "BleOperationScheduler";
    /** An operation with no GATT callback by then is given up, so the queue never stalls. */
    private static final long OPERATION_TIMEOUT_MS = 3000;
    /** A connection without auto-connect that is not up by then is reported as TIME_OUT. */
    private static final long CONNECT_TIMEOUT_MS = 15000;
    /**
     * This is the pause between a lost link and the next connect when auto-connect is on.
     */
    private static final long RECONNECT_DELAY_MS = 2000;

    /**
     * A service calls onOperationQueued after adding to the queue; it is bound to scheduleNext, so
     * an idle queue starts running.
     */
    interface OperationCallback {
        void onOperationQueued();
    }

    protected DeviceListener deviceListener;
    private final Context context;
    /**
     * Queue, timeout and connection state are changed through this main-looper handler; connection
     * and discovery callbacks are posted to it before touching that state.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<GattDispatcher> services = new ArrayList<>();
    /**
     * This queue is shared with every service through enqueueOperations, and each entry issues one
     * GATT request.
     */
    private final Queue<Runnable> operations = new LinkedList<>();
    private final OperationCallback operationCallback = this::scheduleNext;
    private final Runnable runNextTask = this::runNext;
    private final Runnable operationDoneTask = this::onOperationDone;
    /**
     * This is a separate Runnable from operationDoneTask with the same action, so removeCallbacks
     * cancels only a pending timeout and leaves posted completions alone.
     */
    private final Runnable operationTimeoutTask = this::onOperationDone;
    private final Runnable connectTimeoutTask = this::onConnectTimeout;
    private final Runnable reconnectTask = this::connect;
    private BluetoothDevice bluetoothDevice;
    private BluetoothGatt gatt;
    /**
     * busy is true from the start of an operation until onOperationDone; while it is true, runNext
     * starts nothing.
     */
    private boolean busy = false;
    private boolean connected = false;
    private boolean autoConnect = false;
    private String name;
    private String address;
    private String softwareVersion, modelNumber, serialNumber, manufacturerName, hardwareRevision, firmwareRevision;
    private int batteryLevel = -1;
    private BatteryStatus lastKnownBatteryStatus;

    public BleOperationScheduler(Context context) {
        // The application context is kept so the GATT connection holds no activity; the given
        // context is used only when it has no application context.
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    void addService(GattDispatcher service) {
        services.add(service);
    }

    /**
     * Runs once the services have found their characteristics; subclasses queue their first
     * operations here.
     */
    protected void onStartServices() {
    }

    public void connect() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        // A missing adapter and a disabled one both report BLUETOOTH_OFF and return before any
        // state changes.
        if (adapter == null || !adapter.isEnabled()) {
            notifyConnectivity(ConnectivityStatus.BLUETOOTH_OFF);
            return;
        }
        if (!BluetoothPermissions.hasPermissions(context)) {
            notifyConnectivity(ConnectivityStatus.BLUETOOTH_PERMISSION_DISABLE);
            return;
        }
        // The device is resolved from the stored address only when none is set yet and the address
        // is well formed; otherwise the null check below reports FAIL.
        if (bluetoothDevice == null && address != null && BluetoothAdapter.checkBluetoothAddress(address))
            setBluetoothDevice(adapter.getRemoteDevice(address));
        if (bluetoothDevice == null) {
            notifyState(ConnectionState.FAIL);
            return;
        }
        // An existing gatt means an attempt or connection is already under way, so a second
        // connect returns without notifying.
        if (gatt != null) return;
        notifyState(ConnectionState.CONNECTING);
        // An auto-connect attempt may wait indefinitely for the device, so only direct attempts
        // are armed with the 15 s timeout.
        if (!autoConnect) handler.postDelayed(connectTimeoutTask, CONNECT_TIMEOUT_MS);
        // TRANSPORT_LE requests a Bluetooth LE link rather than letting the stack choose the
        // transport.
        gatt = bluetoothDevice.connectGatt(context, autoConnect, gattCallback, BluetoothDevice.TRANSPORT_LE);
    }

    public void disconnect() {
        handler.removeCallbacks(connectTimeoutTask);
        // gatt is cleared before close, so callbacks still queued for the old object fail the g !=
        // gatt check and are dropped.
        BluetoothGatt oldGatt = gatt;
        gatt = null;
        if (oldGatt != null) {
            oldGatt.disconnect();
            oldGatt.close();
        }
        // With no gatt to close, byUser is false and a reconnect may be posted here; the
        // removeCallbacks below cancels it.
        onDisconnected(oldGatt != null);
        // Also drops the reconnect that a link lost before this call scheduled.
        handler.removeCallbacks(reconnectTask);
    }

    public boolean isConnect() {
        return connected;
    }

    public void registerListener(DeviceListener listener) {
        this.deviceListener = listener;
    }

    /** With auto-connect on, the connection waits for the device and is made again when it drops. */
    public void setAutoConnect(boolean autoConnect) {
        this.autoConnect = autoConnect;
    }

    void setBluetoothDevice(BluetoothDevice device) {
        this.bluetoothDevice = device;
        this.address = device.getAddress();
        // The advertised name keeps its case, which pairing compares against.
        if (device.getName() != null) this.name = device.getName();
    }

    public void setDeviceAddress(String address) {
        this.address = address;
    }

    public String getAddress() { return address; }
    public String getName() { return name; }
    void setName(String name) { this.name = name; }
    public String getSerialNumber() { return serialNumber; }
    public String getFirmwareRevision() { return firmwareRevision; }
    void setSoftwareVersion(String softwareVersion) { this.softwareVersion = softwareVersion; }
    void setModelNumber(String modelNumber) { this.modelNumber = modelNumber; }
    void setSerialNumber(String serialNumber) { this.serialNumber = serialNumber; }
    void setManufacturerName(String manufacturerName) { this.manufacturerName = manufacturerName; }
    void setHardwareRevision(String hardwareRevision) { this.hardwareRevision = hardwareRevision; }
    void setFirmwareRevision(String firmwareRevision) { this.firmwareRevision = firmwareRevision; }
    void setBatteryLevel(int batteryLevel) { this.batteryLevel = batteryLevel; }
    void setLastKnownBatteryStatus(BatteryStatus status) { this.lastKnownBatteryStatus = status; }

    /** Battery level in percent as last read from the device; -1 before the first read. */
    public int getLastKnowBatteryLevel() { return batteryLevel; }

    private void notifyState(ConnectionState state) {
        if (deviceListener != null) deviceListener.onConnectionStateChange(state, name, address);
    }

    private void notifyConnectivity(ConnectivityStatus status) {
        if (deviceListener != null) deviceListener.onConnectivityStatus(status);
    }

    private void onConnectTimeout() {
        // If the connection is already up or already torn down, there is nothing to time out.
        if (connected || gatt == null) return;
        BluetoothGatt oldGatt = gatt;
        gatt = null;
        oldGatt.disconnect();
        oldGatt.close();
        // TIME_OUT is reported without going through onDisconnected, so the queue is left as is
        // and no reconnect is scheduled.
        notifyState(ConnectionState.TIME_OUT);
    }

    /** Every service finds its characteristics, gets the shared queue, then the services start. */
    private void onServicesReady(BluetoothGatt gatt) {
        handler.removeCallbacks(connectTimeoutTask);
        // Operations left from an earlier connection are dropped before the services queue fresh
        // ones.
        operations.clear();
        busy = false;
        for (GattDispatcher service : services) {
            service.onConnectionStateChanged(gatt);
            service.enqueueOperations(operations, operationCallback);
        }
        // This runs after every service has the queue, and before connected turns true and
        // onStartServices runs.
        for (BluetoothGattService gattService : gatt.getServices())
            for (BluetoothGattCharacteristic characteristic : gattService.getCharacteristics())
                for (GattDispatcher service : services)
                    service.dispatchChanged(characteristic);
        // connected turns true only once the services are set up, so isConnect and
        // onConnectTimeout see a ready connection.
        connected = true;
        onStartServices();
    }

    /** byUser: disconnect() closed a connection or an attempt; no reconnect follows. */
    private void onDisconnected(boolean byUser) {
        handler.removeCallbacks(operationTimeoutTask);
        operations.clear();
        busy = false;
        boolean wasConnected = connected;
        connected = false;
        for (GattDispatcher service : services) service.onConnectionStateChanged(null);
        // A first attempt that never connected, and was not closed by disconnect, sends no
        // DISCONNECTED here; the GATT callback reports FAIL instead.
        if (wasConnected || byUser) notifyState(ConnectionState.DISCONNECTED);
        // Example: a dropped link with auto-connect on calls connect() again 2 s later.
        if (!byUser && autoConnect) handler.postDelayed(reconnectTask, RECONNECT_DELAY_MS);
    }

    private void scheduleNext() {
        // The next operation is posted rather than run inline, so it starts on the main looper
        // after the caller returns.
        if (!busy) handler.post(runNextTask);
    }

    private void runNext() {
        // With no gatt there is no connection to issue operations on, so the queue waits.
        if (busy || gatt == null) return;
        Runnable operation = operations.poll();
        if (operation == null) return;
        busy = true;
        // The timeout is armed before the operation runs, so a request that never gets its
        // callback still frees the queue.
        handler.postDelayed(operationTimeoutTask, OPERATION_TIMEOUT_MS);
        try {
            operation.run();
        } catch (Exception e) {
            Log.e(LOG_TAG, "operation failed: " + e.getMessage());
            // An operation that throws is treated as finished at once, so the rest of the queue
            // still runs.
            onOperationDone();
        }
    }

    private void onOperationDone() {
        handler.removeCallbacks(operationTimeoutTask);
        busy = false;
        // The next run is posted, not called inline, so the current callback returns before the
        // next request starts.
        handler.post(runNextTask);
    }

    private final BluetoothGattCallback gattCallback = new BluetoothGattCallback() {
        @Override
        public void onConnectionStateChange(BluetoothGatt g, int status, int newState) {
            handler.post(() -> {
                // Callbacks from a gatt that disconnect or the connect timeout has already dropped
                // are ignored.
                if (g != gatt) return;
                if (status == BluetoothGatt.GATT_SUCCESS && newState == BluetoothProfile.STATE_CONNECTED) {
                    g.discoverServices();
                } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                    gatt = null;
                    g.close();
                    // A disconnect with an error status before the services were ready means the
                    // attempt failed: FAIL is sent, and onDisconnected(false) may still schedule a
                    // reconnect.
                    if (!connected && status != BluetoothGatt.GATT_SUCCESS) notifyState(ConnectionState.FAIL);
                    onDisconnected(false);
                }
            });
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt g, int status) {
            handler.post(() -> {
                if (g != gatt) return;
                // A failed discovery tears the link down through disconnect, which counts as
                // user-initiated, so no reconnect follows.
                if (status == BluetoothGatt.GATT_SUCCESS) onServicesReady(g);
                else disconnect();
            });
        }

        @Override
        public void onCharacteristicRead(BluetoothGatt g, BluetoothGattCharacteristic characteristic, int status) {
            // This is not posted to the handler, so services get the value on the callback's
            // thread. Only successful reads reach them, but every read frees the queue.
            if (status == BluetoothGatt.GATT_SUCCESS)
                for (GattDispatcher service : services) service.dispatchRead(characteristic);
            handler.post(operationDoneTask);
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt g, BluetoothGattCharacteristic characteristic, int status) {
            if (status == BluetoothGatt.GATT_SUCCESS)
                for (GattDispatcher service : services) service.dispatchNotify(characteristic);
            // The write callback also ends its operation whatever the status, so a rejected write
            // does not hold the queue.
            handler.post(operationDoneTask);
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt g, BluetoothGattCharacteristic characteristic) {
            // Values sent by the device are not queue operations, so nothing is marked done here.
            for (GattDispatcher service : services) service.dispatchWrite(characteristic);
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt g, BluetoothGattDescriptor descriptor, int status) {
            // The status is not checked: any descriptor write callback frees the queue.
            handler.post(operationDoneTask);
        }
    };
}
