/*
 * Holds one reminder as a Gson-mapped object: a title, description, type, active flag, staff,
 * clinic and note, plus a list of day flags and a list of times. The constructor fills both lists
 * with fixed-size defaults. Later calls only overwrite entries by index, so the sizes set there
 * bound every valid index for setDay, getDay and setTime. isDaysEmpty and isTimesEmpty read those
 * defaults back to tell whether any day or time has been chosen.
 */
package io.rentenix.spirohome.models.base.reminder;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class Reminder {

    /**
     * Day numbers run from 1 for Monday to 7 for Sunday and are used as indices into allDays, so
     * index 0 is never addressed by these constants.
     */
    public static final int MON = 1;
    public static final int TUES = 2;
    public static final int WED = 3;
    public static final int THURS = 4;
    public static final int FRI = 5;
    public static final int SAT = 6;
    public static final int SUN = 7;

    @Expose
    @SerializedName("days")
    private List<Boolean> allDays;

    @Expose
    @SerializedName("time")
    private List<Long> times;

    @Expose
    @SerializedName("uuid")
    private long uuid = System.currentTimeMillis();

    @Expose
    @SerializedName("title")
    private String title = "";

    @Expose
    @SerializedName("desc")
    private String desc = "";

    @Expose
    @SerializedName("type")
    private int type = -1;

    @Expose
    @SerializedName("active")
    private boolean active = false;

    @Expose
    @SerializedName("staff")
    private String staff;

    @Expose
    @SerializedName("clinic")
    private String clinic;

    @Expose
    @SerializedName("note")
    private String note;

    public Reminder()
    {
        // Both lists must exist before any setter runs, since setTime and setDay call set on them
        // and would fail on a null list.
        setupTimes();
        setupDaysArray();
    }

    public void setTime(long time, int day)
    {
        // Replaces an existing slot rather than appending. With the three slots from setupTimes,
        // day must be 0, 1 or 2, or set throws IndexOutOfBoundsException.
        this.times.set(day, time);
    }

    public List<Long> getTimes()
    {
        return this.times;
    }

    public long getUuid() {
        return uuid;
    }
    public void setUuid(long uuid) {
        this.uuid = uuid;
    }


    public int getType() {
        return type;
    }
    public void setType(int type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }
    public void setTitle(String title) {
        this.title = title;
    }

    public String getDesc() {
        return desc;
    }
    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getStaff() {
        return staff;
    }

    public void setStaff(String name) {
        this.staff = name;
    }

    public String getClinic() {
        return this.clinic;
    }

    public void setClinic(String clinic) {
        this.clinic = clinic;
    }

    public void setDay(int index, boolean value)
    {
        this.allDays.set(index, value);
    }

    public List<Boolean> getDays()
    {
        // Returns the live list, so changes made by the caller alter this reminder.
        return this.allDays;
    }

    public boolean getDay(int index)
    {
        return this.allDays.get(index);
    }

    public boolean isDaysEmpty()
    {
        // Scans all eight slots, index 0 included. For example, if only Wednesday is set, index 3
        // is true and the method returns false.
        for(int i = 0;i < this.allDays.size(); i++)
        {
            if(this.allDays.get(i)) return false;
        }
        return true;
    }

    public void setActive(boolean bool)
    {
        this.active = bool;
    }

    public boolean isActive() {
        return this.active;
    }

    // Eight entries so that the day constants (1..7) can be used directly as indices
    private void setupDaysArray()
    {
        this.allDays = new ArrayList<>();
        this.allDays.add(false);
        this.allDays.add(false);
        this.allDays.add(false);
        this.allDays.add(false);
        this.allDays.add(false);
        this.allDays.add(false);
        this.allDays.add(false);
        this.allDays.add(false);
    }
    private void setupTimes()
    {
        this.times = new ArrayList<>();
        // -1 marks an unset time slot, and isTimesEmpty relies on this value.
        this.times.add((long) -1);
        this.times.add((long) -1);
        this.times.add((long) -1);
    }
    public boolean isTimesEmpty()
    {
        for(int i = 0; i< this.times.size(); i++)
        {
            // A list of [-1, -1, -1] returns true; setting any slot to another value, such as 0,
            // returns false.
            if(this.times.get(i) != -1) return false;
        }

        return true;
    }

    public String getNote() {
        return note;
    }
    public void setNote(String note) {
        this.note = note;
    }
}
