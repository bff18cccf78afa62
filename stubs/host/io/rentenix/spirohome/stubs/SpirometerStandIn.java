// Stand-in for the BLE spirometer (host side, tests only), built on Robolectric's Bluetooth shadows.
// While powered on and not connected it advertises as "Spirohome-<serial>" to every active LE scan.
// Over GATT it answers device-information and battery reads, and when the flow notifications are
// enabled it runs a test: status "baseline", then "running", then flow notifications of one breath
// computed from its settings (200 samples/s, int16 little-endian mL/s, 9 samples and a 4-bit counter
// a packet), until the notifications are disabled.
// It takes a firmware update over the air as the app's OadProfile sends it (TI OAD: image identify,
// image block and control characteristics): it asks for the image block by block, checks the image's
// CRC, and on the enable command restarts with the new image's revision.
package io.rentenix.spirohome.stubs;

import android.Manifest;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanFilter;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.content.Context;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import org.robolectric.shadows.ShadowBluetoothGatt;
import org.robolectric.shadows.ShadowBluetoothLeScanner;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import static org.robolectric.Shadows.shadowOf;

public class SpirometerStandIn {
    public static final int SAMPLE_RATE = 200;
    private static final int SAMPLES_PER_PACKET = 9;
    private static final long PACKET_MS = 1000L * SAMPLES_PER_PACKET / SAMPLE_RATE;
    private static final long ADVERTISING_MS = 100;
    private static final long BASELINE_MILLIS = 1000;
    private static final UUID CCC = uuid16(0x2902);
    private static final UUID MODEL = uuid16(0x2a24), SERIAL = uuid16(0x2a25), FIRMWARE = uuid16(0x2a26),
            HARDWARE = uuid16(0x2a27), SOFTWARE = uuid16(0x2a28), MANUFACTURER = uuid16(0x2a29), BATTERY = uuid16(0x2a19);
    private static final UUID SPIRO_SERVICE = UUID.fromString("fb699252-b69e-e811-398b-74a7a3d7f000");
    private static final UUID FLOW = UUID.fromString("fb699252-b69e-e811-398b-74a7a3d7f004");
    private static final UUID STATUS = UUID.fromString("fb699252-b69e-e811-398b-74a7a3d7f005");
    private static final UUID OAD_SERVICE = UUID.fromString("f000ffc0-0451-4000-b000-000000000000");
    private static final UUID OAD_IDENTIFY = UUID.fromString("f000ffc1-0451-4000-b000-000000000000");
    private static final UUID OAD_BLOCK = UUID.fromString("f000ffc2-0451-4000-b000-000000000000");
    private static final UUID OAD_CONTROL = UUID.fromString("f000ffc5-0451-4000-b000-000000000000");
    /** OAD block payload: the phone sends 4 bytes of block number and 16 bytes of image. */
    private static final int OAD_BLOCK_SIZE = 16;
    private static final long RESTART_MS = 500;
    /** A BLE connection interval: the device asks for the next image block on the next one, not at once. */
    private static final long LINK_MS = 8;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final String serialNumber;
    private final String address;
    private int batteryLevel = 85;
    private String firmwareRevision = "1.0.0";
    private final String hardwareRevision = "1.0", softwareRevision = "1.0.0", modelNumber = "S01-1", manufacturer = "Stand-in";
    private float fvc = 4.0f, fev1 = 3.2f, pef = 8.0f;
    private boolean hesitantStart = false;

    private BluetoothDevice device;
    private boolean poweredOn;
    private BluetoothGatt gatt;
    private BluetoothGatt pendingGatt;
    private BluetoothGattCallback appCallback;
    private final Map<UUID, BluetoothGattCharacteristic> characteristics = new HashMap<>();
    private boolean statusNotifying, flowNotifying;
    private float[] breath;
    private int sampleIndex, counter;
    private final java.util.Set<UUID> oadNotifying = new java.util.HashSet<>();
    private byte[] oadHeader, oadImage, installedImage;
    private int oadNextBlock = -1;

    private final Runnable advertiseTask = this::advertise;
    private final Runnable runningTask = this::startRunning;
    private final Runnable packetTask = this::sendPacket;

    /** serialNumber as printed on the device, e.g. "S01A12345"; the device advertises "Spirohome-" + it. */
    public SpirometerStandIn(String serialNumber) {
        this.serialNumber = serialNumber;
        int h = serialNumber.hashCode();
        this.address = String.format("C0:5E:%02X:%02X:%02X:%02X", (h >> 24) & 0xFF, (h >> 16) & 0xFF, (h >> 8) & 0xFF, h & 0xFF);
    }

    /**
     * The phone's side: grants the Bluetooth and location permissions and turns Bluetooth and GPS
     * on, as a user would before pairing.
     */
    public static void preparePhone(Application app) {
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
    }

    public SpirometerStandIn setBatteryLevel(int percent) { batteryLevel = percent; return this; }
    public SpirometerStandIn setFirmwareRevision(String revision) { firmwareRevision = revision; return this; }
    /** The forced expiration of each test: FVC and FEV1 in litres, PEF in litres per second. */
    public SpirometerStandIn setBreath(float fvc, float fev1, float pef) { this.fvc = fvc; this.fev1 = fev1; this.pef = pef; return this; }
    /** A hesitant start blows 0.25 L at 1 L/s before the blast (counted in FVC and FEV1). */
    public SpirometerStandIn setHesitantStart(boolean hesitant) { hesitantStart = hesitant; return this; }

    public String getName() { return "Spirohome-" + serialNumber; }
    public String getAddress() { return address; }
    public String getSerialNumber() { return serialNumber; }
    public boolean isConnected() { return gatt != null && shadowOf(gatt).isConnected(); }
    public String getFirmwareRevision() { return firmwareRevision; }
    /** The last image taken over the air and installed (its CRC matched), or null. */
    public byte[] getInstalledImage() { return installedImage; }

    /** Makes the device known to the adapter, accepts connections and starts advertising. */
    public SpirometerStandIn powerOn() {
        device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(address);
        shadowOf(device).setName(getName());
        shadowOf(device).setGattConnectionInterceptor(this::onNewGattConnection);
        poweredOn = true;
        handler.post(advertiseTask);
        // A connection the phone still waits for (auto-connect) is made now.
        if (pendingGatt != null && !shadowOf(pendingGatt).isClosed()) onNewGattConnection(pendingGatt);
        pendingGatt = null;
        return this;
    }

    /** Stops advertising and drops the connection, as when the battery is taken out. */
    public void powerOff() {
        poweredOn = false;
        handler.removeCallbacks(advertiseTask);
        stopTest();
        if (isConnected()) shadowOf(gatt).notifyDisconnection(address);
    }

    private static UUID uuid16(int id) {
        return UUID.fromString(String.format("0000%04x-0000-1000-8000-00805f9b34fb", id));
    }

    private void advertise() {
        if (!poweredOn) return;
        BluetoothLeScanner scanner = BluetoothAdapter.getDefaultAdapter().getBluetoothLeScanner();
        if (scanner != null && !isConnected()) {
            byte[] name = getName().getBytes(StandardCharsets.UTF_8);
            byte[] adv = new byte[5 + name.length];
            adv[0] = 2; adv[1] = 0x01; adv[2] = 0x06;                  // flags: LE general discoverable
            adv[3] = (byte) (name.length + 1); adv[4] = 0x09;          // complete local name
            System.arraycopy(name, 0, adv, 5, name.length);
            ScanResult result = new ScanResult(device, ScanRecord.parseFromBytes(adv), -55, SystemClock.elapsedRealtimeNanos());
            for (ShadowBluetoothLeScanner.ScanParams scan : new ArrayList<>(shadowOf(scanner).getActiveScans())) {
                ScanCallback callback = scan.scanCallback();
                if (callback != null && matches(scan.scanFilters(), result))
                    callback.onScanResult(android.bluetooth.le.ScanSettings.CALLBACK_TYPE_ALL_MATCHES, result);
            }
        }
        handler.postDelayed(advertiseTask, ADVERTISING_MS);
    }

    /** No filter, or an empty list, lets every advertisement through, as on a phone. */
    private static boolean matches(List<ScanFilter> filters, ScanResult result) {
        if (filters == null || filters.isEmpty()) return true;
        for (ScanFilter filter : filters) if (filter.matches(result)) return true;
        return false;
    }

    private void onNewGattConnection(BluetoothGatt newGatt) {
        if (!poweredOn) {                                               // out of reach: the attempt stays pending
            pendingGatt = newGatt;
            return;
        }
        if (gatt != null && gatt != newGatt && shadowOf(gatt).isConnected()) return;
        gatt = newGatt;
        ShadowBluetoothGatt shadow = shadowOf(newGatt);
        characteristics.clear();
        statusNotifying = flowNotifying = false;
        shadow.addDiscoverableService(service(uuid16(0x180a), MODEL, SERIAL, FIRMWARE, HARDWARE, SOFTWARE, MANUFACTURER));
        shadow.addDiscoverableService(service(uuid16(0x180f), BATTERY));
        shadow.addDiscoverableService(service(SPIRO_SERVICE, FLOW, STATUS));
        shadow.addDiscoverableService(service(OAD_SERVICE, OAD_IDENTIFY, OAD_BLOCK, OAD_CONTROL));
        for (UUID uuid : new UUID[]{FLOW, STATUS, OAD_IDENTIFY, OAD_BLOCK, OAD_CONTROL})
            shadow.allowCharacteristicNotification(characteristics.get(uuid));
        oadNotifying.clear();
        oadNextBlock = -1;
        appCallback = shadow.getGattCallback();
        shadow.setGattCallback(new DeviceSide());
        handler.postDelayed(() -> { if (gatt == newGatt && poweredOn) shadow.notifyConnection(address); }, 50);
    }

    private BluetoothGattService service(UUID uuid, UUID... chars) {
        BluetoothGattService service = new BluetoothGattService(uuid, BluetoothGattService.SERVICE_TYPE_PRIMARY);
        for (UUID c : chars) {
            boolean oad = uuid.equals(OAD_SERVICE), notify = c.equals(FLOW) || c.equals(STATUS) || oad;
            BluetoothGattCharacteristic characteristic = new BluetoothGattCharacteristic(c,
                    oad ? BluetoothGattCharacteristic.PROPERTY_NOTIFY | BluetoothGattCharacteristic.PROPERTY_WRITE
                            : notify ? BluetoothGattCharacteristic.PROPERTY_NOTIFY : BluetoothGattCharacteristic.PROPERTY_READ,
                    oad ? BluetoothGattCharacteristic.PERMISSION_WRITE : BluetoothGattCharacteristic.PERMISSION_READ);
            if (notify) characteristic.addDescriptor(new BluetoothGattDescriptor(CCC,
                    BluetoothGattDescriptor.PERMISSION_READ | BluetoothGattDescriptor.PERMISSION_WRITE));
            else characteristic.setValue(readValue(c));                      // a read of no value gets no answer
            service.addCharacteristic(characteristic);
            characteristics.put(c, characteristic);
        }
        return service;
    }

    private byte[] readValue(UUID uuid) {
        if (uuid.equals(BATTERY)) return new byte[]{(byte) batteryLevel};
        String text = uuid.equals(MODEL) ? modelNumber : uuid.equals(SERIAL) ? serialNumber : uuid.equals(FIRMWARE) ? firmwareRevision
                : uuid.equals(HARDWARE) ? hardwareRevision : uuid.equals(SOFTWARE) ? softwareRevision : uuid.equals(MANUFACTURER) ? manufacturer : "";
        return text.getBytes(StandardCharsets.UTF_8);
    }

    /** The device's end of the link: sees every request the phone makes, then answers the phone. */
    private class DeviceSide extends BluetoothGattCallback {
        @Override
        public void onConnectionStateChange(BluetoothGatt g, int status, int newState) {
            if (newState == BluetoothProfile.STATE_DISCONNECTED) stopTest();
            appCallback.onConnectionStateChange(g, status, newState);
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt g, int status) {
            appCallback.onServicesDiscovered(g, status);
        }

        @Override
        public void onCharacteristicRead(BluetoothGatt g, BluetoothGattCharacteristic characteristic, byte[] value, int status) {
            byte[] current = readValue(characteristic.getUuid());            // e.g. the battery level now
            characteristic.setValue(current);
            appCallback.onCharacteristicRead(g, characteristic, current, status);
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt g, BluetoothGattCharacteristic characteristic, int status) {
            byte[] value = characteristic.getValue().clone();
            appCallback.onCharacteristicWrite(g, characteristic, status);
            long after = characteristic.getUuid().equals(OAD_BLOCK) ? LINK_MS : 0;     // an image takes time to cross
            handler.postDelayed(() -> onOadWrite(characteristic.getUuid(), value), after);     // the device answers after the write
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt g, BluetoothGattDescriptor descriptor, int status) {
            boolean on = Arrays.equals(descriptor.getValue(), BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
            UUID uuid = descriptor.getCharacteristic().getUuid();
            if (uuid.equals(STATUS)) statusNotifying = on;
            if (on) oadNotifying.add(uuid); else oadNotifying.remove(uuid);
            if (uuid.equals(FLOW)) {
                if (on && !flowNotifying) startTest();
                if (!on) stopTest();
                flowNotifying = on;
            }
            appCallback.onDescriptorWrite(g, descriptor, status);
        }

        @Override
        public void onMtuChanged(BluetoothGatt g, int mtu, int status) {
            appCallback.onMtuChanged(g, mtu, status);
        }
    }

    private void sendNotification(UUID uuid, byte[] value) {
        BluetoothGattCharacteristic characteristic = characteristics.get(uuid);
        characteristic.setValue(value);
        appCallback.onCharacteristicChanged(gatt, characteristic, value);
    }

    private void sendOad(UUID uuid, byte... value) {
        if (isConnected() && oadNotifying.contains(uuid)) sendNotification(uuid, value);
    }

    /** The image-side of TI OAD: block size, header check, block requests, completion, enable. */
    private void onOadWrite(UUID uuid, byte[] value) {
        if (!isConnected()) return;
        if (uuid.equals(OAD_CONTROL) && value.length == 1) {
            switch (value[0]) {
                case 0x01:                                                  // get block size
                    sendOad(OAD_CONTROL, (byte) 0x01, (byte) (OAD_BLOCK_SIZE + 4), (byte) 0);
                    break;
                case 0x03:                                                  // start: ask for block 0
                    if (oadHeader == null) break;
                    oadImage = new byte[imageLength(oadHeader)];
                    requestBlock(0);
                    break;
                case 0x04:                                                  // enable the image: restart with it
                    if (oadImage == null || oadNextBlock != blocks(oadImage.length)) break;
                    installedImage = oadImage;
                    firmwareRevision = new String(new byte[]{oadImage[32], '.', oadImage[34], '.', oadImage[35]}, StandardCharsets.US_ASCII);
                    oadHeader = oadImage = null;
                    powerOff();
                    handler.postDelayed(this::powerOn, RESTART_MS);
                    break;
                case 0x05:                                                  // cancel
                    oadHeader = oadImage = null;
                    oadNextBlock = -1;
                    break;
                default:
            }
        } else if (uuid.equals(OAD_IDENTIFY) && value.length == 22) {     // image header: id, type, version, crc, length, sw
            boolean ok = new String(value, 0, 8, StandardCharsets.US_ASCII).equals("OADIMAGE") && imageLength(value) > 36;
            oadHeader = ok ? value : null;
            sendOad(OAD_IDENTIFY, (byte) (ok ? 0x00 : 0x01));
        } else if (uuid.equals(OAD_BLOCK) && oadImage != null && value.length > 4) {
            int number = java.nio.ByteBuffer.wrap(value, 0, 4).order(java.nio.ByteOrder.LITTLE_ENDIAN).getInt();
            if (number != oadNextBlock) return;                              // not the block asked for
            System.arraycopy(value, 4, oadImage, number * OAD_BLOCK_SIZE, Math.min(value.length - 4, oadImage.length - number * OAD_BLOCK_SIZE));
            if (number + 1 < blocks(oadImage.length)) {
                requestBlock(number + 1);
            } else {
                java.util.zip.CRC32 crc = new java.util.zip.CRC32();
                crc.update(oadImage, 36, oadImage.length - 36);
                boolean valid = (int) crc.getValue() == java.nio.ByteBuffer.wrap(oadHeader, 10, 4).order(java.nio.ByteOrder.LITTLE_ENDIAN).getInt();
                oadNextBlock = valid ? number + 1 : -1;
                sendOad(OAD_CONTROL, (byte) 0x12, (byte) (valid ? 0x0E : 0x0F), (byte) 0, (byte) 0, (byte) 0, (byte) 0);
            }
        }
    }

    private void requestBlock(int number) {
        oadNextBlock = number;
        sendOad(OAD_CONTROL, (byte) 0x12, (byte) 0x00, (byte) number, (byte) (number >> 8), (byte) (number >> 16), (byte) (number >> 24));
    }

    /** The image length in the 22-byte header the phone sends (bytes 14-17, little-endian). */
    private static int imageLength(byte[] header) {
        return java.nio.ByteBuffer.wrap(header, 14, 4).order(java.nio.ByteOrder.LITTLE_ENDIAN).getInt();
    }

    private static int blocks(int length) {
        return (length + OAD_BLOCK_SIZE - 1) / OAD_BLOCK_SIZE;
    }

    private void startTest() {
        breath = buildBreath();
        sampleIndex = 0;
        counter = 0;
        handler.post(() -> { if (statusNotifying) sendNotification(STATUS, new byte[]{0x01, 0x00}); });   // baseline
        handler.postDelayed(runningTask, BASELINE_MILLIS);
    }

    private void startRunning() {
        if (statusNotifying) sendNotification(STATUS, new byte[]{0x02, 0x00});
        handler.postDelayed(packetTask, PACKET_MS);
    }

    private void stopTest() {
        handler.removeCallbacks(runningTask);
        handler.removeCallbacks(packetTask);
        flowNotifying = false;
    }

    /** Sends the next 9 samples; after the breath the flow stays at zero until the test is stopped. */
    private void sendPacket() {
        if (!isConnected()) return;
        byte[] packet = new byte[SAMPLES_PER_PACKET * 2 + 1];
        for (int i = 0; i < SAMPLES_PER_PACKET; i++, sampleIndex++) {
            int mlPerSecond = sampleIndex < breath.length ? Math.round(breath[sampleIndex] * 1000f) : 0;
            short value = (short) Math.max(Short.MIN_VALUE, Math.min(Short.MAX_VALUE, mlPerSecond));
            packet[2 * i] = (byte) value;
            packet[2 * i + 1] = (byte) (value >> 8);
        }
        packet[packet.length - 1] = (byte) counter;
        counter = (counter + 1) & 0x0F;
        sendNotification(FLOW, packet);
        handler.postDelayed(packetTask, PACKET_MS);
    }

    /**
     * The flow of one test in L/s (expiration positive) at 200 samples/s: quiet,
     * a deep inspiration, the forced expiration, a hold at the end, the final inspiration.
     */
    float[] buildBreath() {
        List<Float> flow = new ArrayList<>();
        hold(flow, 0.5f);
        halfSine(flow, -0.75f * fvc, 2f);
        hold(flow, 0.1f);
        float hesitation = 0f;
        if (hesitantStart) {
            for (int i = 0; i < SAMPLE_RATE / 4; i++) flow.add(1.0f);
            hesitation = 0.25f;
        }
        for (float f : forcedExpiration(fvc - hesitation, fev1 - hesitation, pef)) flow.add(f);
        hold(flow, 1.5f);
        halfSine(flow, -0.9f * fvc, 2.5f);
        hold(flow, 1f);
        float[] result = new float[flow.size()];
        for (int i = 0; i < result.length; i++) result[i] = flow.get(i);
        return result;
    }

    private static void hold(List<Float> flow, float seconds) {
        for (int i = 0; i < seconds * SAMPLE_RATE; i++) flow.add(0f);
    }

    private static void halfSine(List<Float> flow, float volume, float seconds) {
        int n = Math.round(seconds * SAMPLE_RATE);
        for (int i = 0; i < n; i++)
            flow.add((float) (volume * Math.PI / (2 * seconds) * Math.sin(Math.PI * (i + 0.5) / n)));
    }

    /**
     * A blast rising in 60 ms to PEF, its flow then falling linearly with volume to a knee and from
     * there as the square root of the volume left, so that it empties exactly FVC. The knee flow is
     * searched so that the volume one second after the back-extrapolated start is FEV1.
     */
    private static float[] forcedExpiration(float fvc, float fev1, float pef) {
        int rise = 12;
        int fev1Index = SAMPLE_RATE + (rise - 3) / 2;                  // back-extrapolated start is (rise - 3) / 400 s in
        float low = 0.01f * pef, high = pef;
        float[] curve = null;
        for (int i = 0; i < 40; i++) {
            float knee = (low + high) / 2;
            curve = blast(fvc, pef, knee, rise);
            float v1 = 0;
            for (int j = 0; j < Math.min(fev1Index, curve.length); j++) v1 += curve[j] / SAMPLE_RATE;
            if (v1 < fev1) low = knee; else high = knee;
        }
        return curve;
    }

    private static float[] blast(float fvc, float pef, float knee, int rise) {
        List<Float> flow = new ArrayList<>();
        double v = 0;
        for (int i = 1; i <= rise; i++) {
            flow.add(pef * i / rise);
            v += pef * i / rise / SAMPLE_RATE;
        }
        double riseVolume = v, kneeVolume = riseVolume + 0.4 * (fvc - riseVolume);
        while (v < fvc - 1e-6 && flow.size() < 20 * SAMPLE_RATE) {
            double f = v < kneeVolume ? pef + (knee - pef) * (v - riseVolume) / (kneeVolume - riseVolume)
                    : knee * Math.sqrt((fvc - v) / (fvc - kneeVolume));
            f = Math.min(f, (fvc - v) * SAMPLE_RATE);
            flow.add((float) f);
            v += f / SAMPLE_RATE;
        }
        float[] result = new float[flow.size()];
        for (int i = 0; i < result.length; i++) result[i] = flow.get(i);
        return result;
    }
}
