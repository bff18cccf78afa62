/*
 * Carries a single count of local data items, fixed when the event is built.
 */
package io.rentenix.spirohome.events;

public class EventSynchronizationLocalData {
    private final int dataCount;

    public EventSynchronizationLocalData(int dataCount) {
        this.dataCount = dataCount;
    }

    public int getDataCount() {
        return dataCount;
    }
}
