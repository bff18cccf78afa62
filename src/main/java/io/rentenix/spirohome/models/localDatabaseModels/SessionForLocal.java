/*
 * Keeps a measurement Session in the Realm database as text made by Convert.objectToString,
 * together with its test type and a synchronization status string. Both setSession and
 * updateSession pick the best pre-test measurement and store it on the session before converting,
 * so the saved text carries that choice. setSession also records the test type and leaves the
 * status alone. updateSession resets the status to NEW and leaves the test type as it was.
 */
package io.rentenix.spirohome.models.localDatabaseModels;

import io.rentenix.spirohome.data.local.LocalDataManager;
import io.rentenix.spirohome.helpers.Convert;
import io.rentenix.spirohome.helpers.MeasurementHelper;
import io.rentenix.spirohome.models.base.session.Measurement;
import io.rentenix.spirohome.models.base.session.Session;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class SessionForLocal extends RealmObject {

    /**
     * This class never assigns the key; it has a getter but no setter.
     */
    @PrimaryKey
    private String uuid;

    private String synchronizationStatus;
    private String testType;

    private String result;

    public SessionForLocal(){
        this.synchronizationStatus = LocalDataManager.SyncStatus.NEW.toString();
        this.result = "";
        this.testType = "";
    }

    public void setSession(Session session) {
        // Writes the chosen measurement back into the caller's own Session object, so the caller
        // sees that change too; a session whose getPreTest returns null fails here.
        Measurement measurement = MeasurementHelper.findBestMeasurement(session.getPreTest().getMeasurements());
        session.getPreTest().setBestMeasurement(measurement);


        this.result = Convert.objectToString(session);
        this.testType = session.getTestType();
    }


    public void updateSession(Session session) {
        Measurement measurement = MeasurementHelper.findBestMeasurement(session.getPreTest().getMeasurements());
        session.getPreTest().setBestMeasurement(measurement);


        //reset status because changed
        this.synchronizationStatus = LocalDataManager.SyncStatus.NEW.toString();
        this.result = Convert.objectToString(session);
    }

    public Session getSession() {
        // Builds a new Session from the stored text on each call, so changes to it are kept only
        // through updateSession.
        return Convert.stringToObject(result, Session.class);
    }


    public String getSynchronizationStatus() {
        return synchronizationStatus;
    }

    public void setSynchronizationStatus(String synchronizationStatus) {
        this.synchronizationStatus = synchronizationStatus;
    }

    public String getTestType() {
        return testType;
    }


    public String getUuid() {
        return uuid;
    }
}
