/*
 * Declares a callback that takes no arguments and returns nothing.
 */
package io.rentenix.spirohomesdk.spirometer;

interface Callback2 {
    void invoke();
}
