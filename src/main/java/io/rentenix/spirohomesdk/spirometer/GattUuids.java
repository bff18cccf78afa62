/*
 * Table of the GATT UUIDs this package matches against. The heartbeat reads batteryLevelUuid or
 * controlServiceUuid. Commands are written to oadIdentifyUuid, with oadBlockUuid registered
 * alongside it. Measurement floats are read from the three data UUIDs.
 */
package io.rentenix.spirohomesdk.spirometer;

import java.util.UUID;

final class GattUuids {
   /**
    * UUIDs of the form 0000xxxx-0000-1000-8000-00805f9b34fb are 16-bit Bluetooth assigned numbers
    * expanded onto the Bluetooth base UUID.
    */
   static final UUID deviceNameUuid = UUID.fromString("00002a24-0000-1000-8000-00805f9b34fb");
   static final UUID serialNumberUuid = UUID.fromString("00002a25-0000-1000-8000-00805f9b34fb");
   static final UUID firmwareRevisionUuid = UUID.fromString("00002a26-0000-1000-8000-00805f9b34fb");
   static final UUID hardwareRevisionUuid = UUID.fromString("00002a27-0000-1000-8000-00805f9b34fb");
   static final UUID softwareRevisionUuid = UUID.fromString("00002a28-0000-1000-8000-00805f9b34fb");
   static final UUID manufacturerNameUuid = UUID.fromString("00002a29-0000-1000-8000-00805f9b34fb");
   /**
    * Two vendor UUIDs that differ only in the last digit; the OAD and data groups below follow the
    * same pattern.
    */
   static final UUID vendorUuidA = UUID.fromString("fb699252-b69e-e811-398b-74a7a3d7f004");
   static final UUID vendorUuidB = UUID.fromString("fb699252-b69e-e811-398b-74a7a3d7f005");
   static final UUID batteryLevelUuid = UUID.fromString("00002a19-0000-1000-8000-00805f9b34fb");
   static final UUID controlServiceUuid = UUID.fromString("0000ffb1-0000-1000-8000-00805f9b34fb");
   static final UUID vendorCommandUuid = UUID.fromString("f000ffc1-0451-4000-b000-000000000000");
   static final UUID vendorResponseUuid = UUID.fromString("f000ffc2-0451-4000-b000-000000000000");
   static final UUID vendorNotifyUuid = UUID.fromString("f000ffc5-0451-4000-b000-000000000000");
   static final UUID oadIdentifyUuid = UUID.fromString("cbf9e091-ec0b-5672-efcd-aab5c4eafd01");
   static final UUID oadBlockUuid = UUID.fromString("cbf9e091-ec0b-5672-efcd-aab5c4eafd02");
   static final UUID dataUuid1 = UUID.fromString("cbaa4f32-c24b-08f1-4261-c2b2d1a2fff1");
   static final UUID dataUuid2 = UUID.fromString("cbaa4f32-c24b-08f1-4261-c2b2d1a2fff2");
   static final UUID dataUuid3 = UUID.fromString("cbaa4f32-c24b-08f1-4261-c2b2d1a2fff3");
}
