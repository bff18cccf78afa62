/*
 * Holds a raw firmware image, reads header fields from fixed offsets and serves the packed header
 * and sequential fixed-size chunks for transfer. Chunk bounds follow the length stored in the
 * header, not the length of the byte array.
 */
package io.rentenix.spirohomesdk.spirometer;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class OADFirmwareImage {

    private final byte[] imageData;
    private final ImageHeader header;

    public OADFirmwareImage(byte[] data) {
        // The caller's array is kept, not copied, and getData returns that same array.
        imageData = data;
        header = new ImageHeader(data);
    }

    byte[] getHeaderBytes() {
        return header.toBytes();
    }

    /**
     * The start is the chunk index times the size; in a 100-byte image with size 16, index 6
     * starts at 96 and returns only 4 bytes.
     */
    byte[] getChunk(int index, int size) {

        final int start = index * size;
        final int imageLength = getImageLength();

        byte[] data;

        if ((start + size) < imageLength) {
            data = Arrays.copyOfRange(imageData, start, (start + size));
        } else {
            data = Arrays.copyOfRange(imageData, start, imageLength);
        }

        return data;
    }

    int getImageLength() {
        return header.getLength();
    }

    public byte[] getData() {
        return imageData;
    }

    public byte[] getImageSoftwareVersion() {
        return header.getSoftwareVersion();
    }

    private static class ImageHeader {

        private final byte[] identifier;

        private final byte[] imageType;

        private final byte[] imageVersion;

        private final byte[] crc;

        private final byte[] imageLength;

        private final byte[] softwareVersion;

        private ImageHeader(byte[] data) {

            // Offsets are fixed: an 8-byte identifier, type at 12, version at 13, CRC at 16,
            // length at 24 and software version at 32; the bytes between them are skipped.
            identifier = Arrays.copyOfRange(data, 0, 8);
            imageType = Arrays.copyOfRange(data, 12, 13);
            imageVersion = Arrays.copyOfRange(data, 13, 14);
            crc = Arrays.copyOfRange(data, 16, 20);
            imageLength = Arrays.copyOfRange(data, 24, 28);
            softwareVersion = Arrays.copyOfRange(data, 32, 36);
        }

        /**
         * Concatenates the six fields in order into 22 bytes, leaving out the gaps between them.
         */
        private byte[] toBytes() {

            List<byte[]> array = new ArrayList<>();
            array.add(identifier);
            array.add(imageType);
            array.add(imageVersion);
            array.add(crc);
            array.add(imageLength);
            array.add(softwareVersion);

            byte[] data = new byte[identifier.length + imageType.length
                    + imageVersion.length + crc.length + imageLength.length + softwareVersion.length];

            int i = 0;
            for (byte[] it : array) {

                for (byte value : it) {
                    data[i] = value;
                    i++;
                }
            }

            return data;
        }

        /**
         * Read as little-endian, so header bytes 00 10 00 00 give 4096.
         */
        private int getLength() {
            byte[] lengthBytes = new byte[4];
            lengthBytes[0] = imageLength[0];
            lengthBytes[1] = imageLength[1];
            lengthBytes[2] = imageLength[2];
            lengthBytes[3] = imageLength[3];

            return ByteBuffer.wrap(lengthBytes)
                    .order(ByteOrder.LITTLE_ENDIAN).getInt();
        }

        byte[] getSoftwareVersion() {
            return softwareVersion;
        }
    }
}
