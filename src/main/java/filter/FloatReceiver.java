package filter;

/**
 * Every callback defaults to a no-op, so implementers override only the values they need.
 */
public interface FloatReceiver {
    default void onFirstValue(float value) {
        // Do nothing
    }

    default void onSecondValue(float value) {
        // Do nothing
    }

    default void onThirdValue(float value) {
        // Do nothing
    }
}
