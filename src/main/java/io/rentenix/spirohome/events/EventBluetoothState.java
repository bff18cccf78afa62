/*
 * Carries a single flag, set at construction, saying whether Bluetooth is open.
 */
package io.rentenix.spirohome.events;

public class EventBluetoothState {
    private boolean isOpen;
    public EventBluetoothState(boolean isOpen){
        this.isOpen = isOpen;
    }

    public boolean isOpen() {
        return isOpen;
    }
}
