/*
 * Stores one Reminder in the Realm database as a Gson JSON string, alongside an int primary key, a
 * server key and four status flags. Callers write through setReminder(Reminder), which serializes
 * the object. They read through getReminderObject, which parses a new Reminder on every call, so
 * edits to a returned object are kept only after it is set again.
 */
package io.rentenix.spirohome.models.localDatabaseModels;

import com.google.gson.Gson;

import io.rentenix.spirohome.models.base.reminder.Reminder;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class ReminderRealmObject extends RealmObject {

    /**
     * The constructor starts this at 0, so each record needs its own value set through setUuid
     * before it is stored.
     */
    @PrimaryKey
    private int uuid;

    private int serverPK;

    private boolean isOpen;
    private boolean isSend;
    private boolean isDelete;
    private boolean isUpdate;

    private String reminder; // Reminder object stored as JSON

    public ReminderRealmObject(){
        this.uuid = 0;
        // Stays at -1 until setServerPK is called.
        this.serverPK = -1;

        this.isOpen = true;
        this.isSend = true;
        this.isDelete = false;
        this.isUpdate = false;
        this.reminder = "";
    }

    public int getUuid() { return uuid; }

    public void setUuid(int uuid) { this.uuid = uuid; }

    public int getServerPK() { return serverPK; }

    public void setServerPK(int serverPK) { this.serverPK = serverPK; }

    public boolean isOpen() { return isOpen; }

    public void setOpen(boolean open) { isOpen = open; }

    public boolean isSend() { return isSend; }

    public void setSend(boolean send) { isSend = send; }

    public boolean isDelete() { return isDelete; }

    public void setDelete(boolean delete) { isDelete = delete; }

    public boolean isUpdate() { return isUpdate; }

    public void setUpdate(boolean update) { isUpdate = update; }

    public String getReminder() { return reminder; }

    public void setReminder(String reminder) { this.reminder = reminder; }

    /**
     * Serializes with Gson and hands the text to the String overload, which replaces any earlier
     * JSON.
     */
    public void setReminder(Reminder reminder) {
        Gson gson = new Gson();
        String temp = gson.toJson(reminder);

        setReminder(temp);
    }

    /**
     * Parses the stored text again on each call; with the constructor's empty string, Gson returns
     * null instead of a Reminder.
     */
    public Reminder getReminderObject(){
        return new Gson().fromJson(getReminder(), Reminder.class);
    }
}
