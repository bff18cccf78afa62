/*
 * Receives a single int value; here it carries the heartbeat's battery byte.
 */
package io.rentenix.spirohomesdk.spirometer;

interface IntValueListener {
   void onValue(int i);
}
