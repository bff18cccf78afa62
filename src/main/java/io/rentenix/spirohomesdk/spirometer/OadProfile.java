/*
 * Drives a firmware over-the-air update across three GATT characteristics by answering device
 * notifications step by step. startUpdate parses the image, enables notifications and writes 0x01
 * on the control characteristic; a 3-byte control notification then makes it send the packed
 * header on the identify characteristic. A zero first byte notified on identify sets updating and
 * writes 0x03, after which each 6-byte control notification requests one block or, with code 0x0E,
 * signals completion. The handlers share the image, header, block size, block count and updating
 * flag, so startUpdate must run first.
 */
package io.rentenix.spirohomesdk.spirometer;

import android.bluetooth.BluetoothGattCharacteristic;
import android.util.Log;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Arrays;
import java.util.UUID;

public class OadProfile extends GattDispatcher {


    /**
     * Optional; every call into it is null-checked, so an update runs without one.
     */
    private OadProfileListener oadProfileListener;

    private OADFirmwareImage spirohomeImage;

    private byte[] imageHeader;

    private int blockSize;

    /**
     * Whole blocks only: 100 bytes gives 100 / 16 = 6, so the final partial block 6 also reports
     * 100%.
     */
    private int blockCount;

    private final GattCharacteristicHandler identifyCharacteristic =
            new GattCharacteristicHandler(GattUuids.vendorCommandUuid);
    private final GattCharacteristicHandler blockCharacteristic =
            new GattCharacteristicHandler(GattUuids.vendorResponseUuid);
    private final GattCharacteristicHandler controlCharacteristic =
            new GattCharacteristicHandler(GattUuids.vendorNotifyUuid);

    /**
     * True from the start acknowledgement until completion or stopUpdate; it gates block handling
     * and rejects a second acknowledgement.
     */
    private boolean updating = false;

    public OadProfile() {

        // One callback serves all three handlers, and onChanged tells them apart by UUID.
        GattCharacteristicCallback callback = createCallback();

        identifyCharacteristic.setListener(callback);
        blockCharacteristic.setListener(callback);
        controlCharacteristic.setListener(callback);

        addHandler(identifyCharacteristic);
        addHandler(blockCharacteristic);
        addHandler(controlCharacteristic);
    }

    private void handleStartAck(byte[] data) {

        // Only a zero first byte is accepted, and only once per update, so 0x03 is not written
        // twice.
        if(data[0] == 0x00 && !updating) {

            updating = true;

            pauseBriefly();
            controlCharacteristic.queueWrite(new byte[]{0x03});

            if (oadProfileListener != null) {
                oadProfileListener.onState(OADState.STARTED);
            }
        }
    }

    private GattCharacteristicCallback createCallback() {

        return new GattCharacteristicCallback() {
            @Override
            public void onWrite(BluetoothGattCharacteristic characteristic) {}

            @Override
            public void onRead(BluetoothGattCharacteristic characteristic) {}

            @Override
            public void onChanged(BluetoothGattCharacteristic value) {

                final UUID uuid = value.getUuid();
                byte[] data = value.getValue();

                // Notifications on the block characteristic match neither branch and are ignored.
                if (uuid.equals(identifyCharacteristic.getUuid())) {
                    handleStartAck(data);
                }
                else if (uuid.equals(controlCharacteristic.getUuid())) {
                    handleNotification(data);
                }
            }
        };
    }

    private void handleNotification(byte[] data) {

        // Byte 1 is the request code and bytes 2-5 a little-endian block number, e.g. 00 00 05 00
        // 00 00 requests block 5.
        if(updating && data.length == 6) {

            int i = 0;

            byte[] header = new byte[6];
            header[i++] = data[0];
            header[i++] = data[1];
            header[i++] = data[2];
            header[i++] = data[3];
            header[i++] = data[4];
            header[i++] = data[5];

            final byte request = header[1];
            final byte[] requestData = new byte[] { header[2], header[3], header[4], header[5] };
            final int blockNumber =  ByteBuffer.wrap(requestData)
                    .order(ByteOrder.LITTLE_ENDIAN).getInt();

            switch (request) {
                // With a listener registered, updating is cleared and COMPLETED is reported; 0x04
                // is written either way.
                case 0x0E:
                    if (oadProfileListener != null) {
                        updating = false;
                        oadProfileListener.onState(OADState.COMPLETED);
                    }

                    pauseBriefly();
                    controlCharacteristic.queueWrite(new byte[]{0x04});
                    break;

                case 0x00:

                    // Widened to long so that a large block number cannot overflow; a negative
                    // number or a start at or past the header length reports ERROR and sends
                    // nothing.
                    final long blockStart = (long) blockNumber * blockSize;
                    if (blockNumber < 0 || blockStart >= spirohomeImage.getImageLength()) {
                        if (oadProfileListener != null) {
                            oadProfileListener.onState(OADState.ERROR);
                        }
                        break;
                    }

                    // For example, block 128 of 256 gives 50; blockCount is 0 for images under 16
                    // bytes, which reports 100.
                    final int percentage = blockCount > 0
                            ? (int) ((blockNumber * 100L) / blockCount)
                            : 100;

                    if (oadProfileListener != null) {
                        oadProfileListener.onState(OADState.UPDATING);
                        oadProfileListener.onUpdatePercent(percentage);
                    }

                    // The block number bytes are echoed in the order they arrived, not re-encoded.
                    byte[] requestBlockNumber = Arrays.copyOfRange(data, 2, 6);

                    // A full block makes a 20-byte packet; the last block may be shorter.
                    byte[] chunkData = spirohomeImage.getChunk(blockNumber, blockSize);

                    // Block number followed by the chunk data
                    byte[] bytes = new byte[requestBlockNumber.length + chunkData.length];
                    for(i = 0; i < bytes.length; i++) {
                        if(i < requestBlockNumber.length) {
                            bytes[i] = requestBlockNumber[i];
                        }
                        else {
                            bytes[i] = chunkData[i - requestBlockNumber.length];
                        }
                    }

                    pauseBriefly();
                    blockCharacteristic.queueWrite(bytes);
                    break;

                // Any other request code reports ERROR but leaves updating set.
                default:

                    if (oadProfileListener != null) {
                        oadProfileListener.onState(OADState.ERROR);
                    }
            }
        }

        // When the device acknowledges the start request, the image header is sent
        else if(data.length == 3) {
            // Handled whether or not updating is set; other lengths, and 6-byte packets before the
            // acknowledgement, are ignored.
            blockSize = 16;
            blockCount = spirohomeImage.getImageLength() / blockSize;

            pauseBriefly();
            identifyCharacteristic.queueWrite(imageHeader);
        }
    }

    // Short pause between queued characteristic operations
    private void pauseBriefly() {
        // Sleeps 5 ms on whichever thread called the handler, before each queued write.
        try {
            Thread.sleep(5);
        } catch (InterruptedException e) {
            Log.e("Logger", e.getMessage());
            // Restoring the interrupt flag keeps the interruption visible to callers further up
            // the thread.
            Thread.currentThread().interrupt();
        }
    }

    public void registerListener(OadProfileListener oadProfileListener) {
        this.oadProfileListener = oadProfileListener;
    }

    public void startUpdate(byte[] binaryFile) {

        // Cleared so that the next start acknowledgement is accepted even if an earlier update
        // never completed.
        updating = false;

        spirohomeImage = new OADFirmwareImage(binaryFile);

        imageHeader = spirohomeImage.getHeaderBytes();

        controlCharacteristic.queueEnableNotification();
        identifyCharacteristic.queueEnableNotification();
        blockCharacteristic.queueEnableNotification();


        controlCharacteristic.queueWrite(new byte[]{0x01});
    }

    public void stopUpdate() {

        controlCharacteristic.queueDisableNotification();
        identifyCharacteristic.queueDisableNotification();
        blockCharacteristic.queueDisableNotification();

        pauseBriefly();

        controlCharacteristic.queueWrite(new byte[]{0x05});

        // With updating cleared, any later 6-byte packet no longer drives block transfer.
        updating = false;
    }

}
