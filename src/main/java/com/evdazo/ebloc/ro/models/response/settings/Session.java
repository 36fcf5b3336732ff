/*
 * Holds one session entry read by Gson and implements Serializable, so instances can be passed
 * where Java serialization is required. Getters return the fields unchanged, except getDeviceType,
 * which turns the int code into a Device constant.
 */
package com.evdazo.ebloc.ro.models.response.settings;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Session implements Serializable {

    @SerializedName("session_id")
    private String sessionId;

    @SerializedName("ip")
    private String ip;

    @SerializedName("last_visit")
    private long lastVisit;

    @SerializedName("country")
    private String country;

    @SerializedName("city")
    private String city;

    @SerializedName("app_name")
    private String appName;


    @SerializedName("device_title")
    private String deviceTitle;

    @SerializedName("device_type")
    private int deviceType;


    public String getSessionId() {
        return sessionId;
    }

    public String getIp() {
        return ip;
    }

    public long getLastVisit() {
        return lastVisit;
    }

    public String getCountry() {
        return country;
    }

    public String getCity() {
        return city;
    }

    public String getAppName() {
        return appName;
    }

    public String getDeviceTitle() {
        return deviceTitle;
    }

    /**
     * Maps the code to a constant by position, not by Device.value: code 1 gives values()[0],
     * which is PC_LINUX, and code 7 gives PHONE_IPHONE. A code of 0 (also what a missing key
     * leaves) or above 8 throws ArrayIndexOutOfBoundsException.
     */
    public Device getDeviceType() {
        return Device.values()[deviceType - 1];
    }
}
