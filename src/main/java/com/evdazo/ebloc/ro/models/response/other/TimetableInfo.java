/*
 * Gson-mapped time slot for an association: a date string, a day number, and start and end times
 * each split into separate hour and minute shorts. Nothing here combines the parts into a time or
 * checks that the end follows the start, so any caller needing an hh:mm value must build it from
 * the separate fields.
 */
package com.evdazo.ebloc.ro.models.response.other;

import com.google.gson.annotations.SerializedName;

public class TimetableInfo {
    //Server response fields
    @SerializedName("data")
    private String date;
    @SerializedName("ora_start")
    private short hourStart;
    @SerializedName("min_start")
    private short minStart;
    @SerializedName("ora_end")
    private short hourEnd;
    @SerializedName("min_end")
    private short minEnd;
    @SerializedName("id_asoc")
    private int associationId;
    @SerializedName("zi")
    private short dayOfWeek;

    public int getAssociationId() {
        return associationId;
    }

    public String getDate() {
        return date;
    }

    public short getDayOfWeek() {
        return dayOfWeek;
    }

    public short getHourStart() {
        return hourStart;
    }

    public short getMinStart() {
        return minStart;
    }

    public short getHourEnd() {
        return hourEnd;
    }

    public short getMinEnd() {
        return minEnd;
    }
}
