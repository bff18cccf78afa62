/*
 * Receives OadProfile's update states and its block-request progress percentage.
 */
package io.rentenix.spirohomesdk.spirometer;

public interface OadProfileListener {
    void onState(OADState state);
    void onUpdatePercent(int percentage);
}
