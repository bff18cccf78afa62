package io.rentenix.spirohomesdk.spirometer;

import android.content.Context;
import filter.FloatReceiver;

/**
 * A {@link SpirometerDevice2} that reads ambient temperature, humidity and barometric pressure
 * through a {@link SpirometerGattService}.
 *
 * <p>{@link #readAmbientConditions()} reads all three values.
 * {@link #readTemperature()}, {@link #readHumidity()}, {@link #readBarometer()} read them individually.
 * {@link #registerStationDeviceListener(Callback2)} registers a {@link Callback2}
 * that fires whenever any value is received.
 *
 * @see SpirometerGattService
 */
public class StationDevice extends SpirometerDevice2 {

    private final SpirometerGattService conditionSensor;
    /**
     * Receives the barometer, humidity and temperature values from {@link #conditionSensor},
     * stores them and invokes the registered {@link Callback2}.
     */
    FloatReceiver conditionsListener;
    private float temperature;
    private float humidity;
    private float barometer;
    /**
     * The default is a no-op, so values arriving before registration need no null check.
     */
    private Callback2 stationListener = StationDevice::doNothing;

    public StationDevice(Context context) {
        super(context);
        conditionSensor = new SpirometerGattService();

        // Each received value updates one field and fires the listener, so one
        // readAmbientConditions call can fire it three times.
        conditionSensor.setListener(conditionsListener = new FloatReceiver() {
            // The first value is stored as barometric pressure.
            @Override public void onFirstValue(float value) {
                barometer = value;
                stationListener.invoke();
            }

            @Override public void onSecondValue(float value) {
                humidity = value;
                stationListener.invoke();
            }

            @Override public void onThirdValue(float value) {
                temperature = value;
                stationListener.invoke();
            }
        });
        addService(conditionSensor);
    }

    private static void doNothing() {
    }

    /**
     * Replaces any earlier listener; a null listener makes the next received value throw.
     */
    public void registerStationDeviceListener(Callback2 listener) {
        stationListener = listener;
    }

    /**
     * Reads the barometric pressure. The result is delivered to the listener registered with
     * {@link #registerStationDeviceListener(Callback2)}.
     */
    public void readBarometer() {
        // The barometer is read through the tertiary read.
        conditionSensor.readTertiary();
    }

    /**
     * Returns the latest barometric pressure reading.
     */
    public float getBarometer() {

        // Stays 0 until the first barometer value arrives.
        return barometer;
    }

    /**
     * Reads the humidity. The result is delivered to the listener registered with
     * {@link #registerStationDeviceListener(Callback2)}.
     */
    public void readHumidity() {
        conditionSensor.readSecondary();
    }

    /**
     * Returns the latest humidity reading.
     */
    public float getHumidity() {
        return humidity;
    }

    /**
     * Returns the latest temperature reading.
     */
    public float getTemperature() {
        return temperature;
    }

    /**
     * Reads the temperature. The result is delivered to the listener registered with
     * {@link #registerStationDeviceListener(Callback2)}.
     */
    public void readTemperature() {
        conditionSensor.readPrimary();
    }

    /**
     * Reads all ambient conditions (temperature, then barometer, then humidity).
     */
    public void readAmbientConditions() {
        // The three reads are issued back to back; their results come through conditionsListener.
        readTemperature();
        readBarometer();
        readHumidity();
    }

    /**
     * Reads the ambient conditions once the services are started.
     */
    @Override protected void onStartServices() {
        // The base start runs first, then all three values are requested.
        super.onStartServices();
        readAmbientConditions();
    }
}
