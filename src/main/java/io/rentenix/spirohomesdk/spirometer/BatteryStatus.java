/*
 * Two battery states; SpirometerDevice2 picks the critical one for levels below 5.
 */
package io.rentenix.spirohomesdk.spirometer;

enum BatteryStatus {
   CRITICAL_REPLACE_NOW,
   NORMAL
}
