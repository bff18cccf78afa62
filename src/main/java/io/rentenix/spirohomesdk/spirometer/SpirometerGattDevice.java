/*
 * Drives a spirometer over GATT through two notifying characteristics, one carrying flow samples
 * and one carrying device status. Both handlers share one callback that picks the parser by UUID;
 * flow packets become flow-rate samples and status packets become TestState changes, each passed
 * to every registered TestListener. startTest and stopTest switch the notifications on and off and
 * gate status reporting through testRunning, while a rolling packet counter detects lost flow
 * packets.
 */
package io.rentenix.spirohomesdk.spirometer;

import android.bluetooth.BluetoothGattCharacteristic;
import android.util.Log;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

class SpirometerGattDevice extends GattDispatcher {

    private final static String LOG_TAG = "io.rentenix.spirohomesdk.spirometer.u";
    /**
     * Last state reported to listeners; null after start or stop, so the first status decoded
     * during a test counts as a change.
     */
    private TestState state;
    private final List<TestListener> listeners=new ArrayList<>();

    private final GattCharacteristicHandler flowHandler=new GattCharacteristicHandler(GattUuids.vendorUuidA);
    private final GattCharacteristicHandler statusHandler=new GattCharacteristicHandler(GattUuids.vendorUuidB);
    private boolean testRunning=false;
    /**
     * Counter of the previous flow packet, reset to 15 on each start so the first packet is
     * expected to carry 0.
     */
    private int lastSequence=(byte)0x0F;


    SpirometerGattDevice(){

        GattCharacteristicCallback callback=new GattCharacteristicCallback() {
            @Override
            public void onWrite(BluetoothGattCharacteristic characteristic) {

            }

            @Override
            public void onRead(BluetoothGattCharacteristic characteristic) {

            }

            @Override
            public void onChanged(BluetoothGattCharacteristic characteristic) {
                // Both handlers share this callback, so the UUID decides which parser gets the
                // bytes; any other UUID is ignored.
                UUID uuid=characteristic.getUuid();
                if(uuid.equals(flowHandler.getUuid())){
                    handleFlowNotification(characteristic.getValue());
                } else if (uuid.equals(statusHandler.getUuid())) {
                    handleStatusNotification(characteristic.getValue());

                }
            }
        };

        this.flowHandler.setListener(callback);
        this.statusHandler.setListener(callback);
        addHandler(statusHandler);
        addHandler(flowHandler);
    }

    private TestState mapErrorCode(int errorCode) {
        switch (errorCode){
            case 0x01:return TestState.TOF_OUT_OF_RANGE;
            case 0x02:return TestState.JITTER;
            default:return TestState.FATAL_ERROR;
        }
    }

    private Exception createError(String s) {
        return new Exception(s);
    }

    /**
     * Expects at least two bytes: a device state byte and a status flag that is only decoded for
     * the error state 0x82.
     */
    private void handleStatusNotification(byte[] value) {

        int spirometerState=ByteUtils.toUnsigned(value[0]);
        int statusFlag=ByteUtils.toUnsigned(value[1]);
        TestState newState;
        Log.i(LOG_TAG, "notifyStatus: -> statusFlag: " + statusFlag);
        switch (spirometerState) {
            case 0x00:
                newState=TestState.IDLE;
                break;
            case 0x01:
                newState=TestState.BASELINE_CALCULATION;
                break;
            case 0x02:
                newState=TestState.RUNNING;
                break;
            case 0x82:
                newState=mapErrorCode(statusFlag);
                break;
            default:
                newState=TestState.TIMEOUT;
                break;
        }

        // Listeners hear only changes and only while a test runs; otherwise the stored state is
        // left untouched, so a repeat of the same state stays silent.
        if(!listeners.isEmpty()&&testRunning&&newState!=state){
            state = newState;
            Log.i(LOG_TAG, "notifyStatus: -> spirometerState: "+spirometerState+" statusFlag: " + statusFlag + " currentState: " + state);
            for(TestListener listener:listeners)
                listener.onStateChanged(newState);
        }

    }

    private void handleFlowNotification(byte[] value) {

        try{

            int endOffset = 0;
            // An odd length means the last byte is a packet counter and the rest are two-byte
            // samples.
            boolean odd = value.length % 2 == 1;
            endOffset = odd ? value.length - 1 : value.length;
            if (odd) {
                byte counter = value[value.length - 1];
                int sequence = counter - lastSequence;
                lastSequence = counter;
                // The counter wraps from 15 to 0, so steps of +1 or -15 pass: last 3 and counter 4
                // gives 1, last 15 and counter 0 gives -15, while last 3 and counter 5 gives 2 and
                // reports a fatal error without delivering the samples.
                boolean sequenceOK = sequence == 1 || sequence == -15;
                if (!sequenceOK) {
                    reportFatalError();
                    return;
                }
            }
            for (int p = 0; p < endOffset; p += 2) {
                // Each pair is a signed little-endian short scaled by 1e-3; bytes 0xE8 0x03 give
                // 1000 and a flow rate of 1.0.
                final short shortLittleEndian = ByteBuffer.wrap(new byte[]{value[p], value[p + 1]}).order(ByteOrder.LITTLE_ENDIAN).getShort();
                final float newFlowRate = ((float) shortLittleEndian) * 1e-3f;
                for(TestListener listener:this.listeners)
                    listener.onFlowSample(newFlowRate);
            }

        }catch (Exception e){
            Log.e(LOG_TAG, "parseFlowCharacteristicValue: "+e.getMessage());
        }


    }

    /**
     * Unlike status changes, this reaches listeners whether or not a test is running.
     */
    private void reportFatalError() {

        state = TestState.FATAL_ERROR;
        for(TestListener listener:this.listeners)
            listener.onStateChanged(TestState.FATAL_ERROR);
    }


    void addListener(TestListener listener){this.listeners.add(listener);}

    void clearListeners() {
        this.listeners.clear();
    }

    void startTest() throws Exception {
        try {
            if(!isConnected()||testRunning){
                throw createError("Test not started because device not connect or test already running");
            }
            state = null;
            lastSequence=(byte)0x0F;
            // The &= still calls the flow handler when the status handler failed; testRunning ends
            // true only if both notifications were queued.
            testRunning=statusHandler.queueEnableNotification();
            testRunning&=flowHandler.queueEnableNotification();
            if(!testRunning)
                throw createError("Test not started because notifications are not enabled");
        } catch (Exception e) {
            // Every failure, including the two checks above, is rethrown as a new Exception whose
            // message carries the cause's message.
            throw createError("Test not started because "+e.getMessage());
        }
    }

    void stopTest() {

        try {
            // Clearing testRunning first stops status reporting at once, before the disable
            // requests are queued.
            if (testRunning) {
                state = null;
                testRunning = false;
                flowHandler.queueDisableNotification();
                statusHandler.queueDisableNotification();
            }
        }catch (Exception e){
            Log.e(LOG_TAG, "stopTest: ", e);
        }
    }
}
