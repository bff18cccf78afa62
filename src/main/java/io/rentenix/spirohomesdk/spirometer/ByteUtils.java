/*
 * Byte helpers for decoding device payloads.
 */
package io.rentenix.spirohomesdk.spirometer;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

class ByteUtils {
   static float readFloat(byte[] bytes, int offset) {
      // Needs bytes up to offset + 3, and decodes them as a little-endian float.
      byte[] reversed = new byte[]{bytes[offset], bytes[offset + 1], bytes[offset + 2], bytes[offset + 3]};
      return ByteBuffer.wrap(reversed).order(ByteOrder.LITTLE_ENDIAN).getFloat();
   }

   static int toUnsigned(byte value) {
      // Example: (byte) -1 gives 255.
      return value & 0xFF;
   }
}
