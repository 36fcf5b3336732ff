package com.evdazo.ebloc.ro.models.response.maps;

import com.google.gson.annotations.SerializedName;

/**
 * One payment terminal of aTerminale. id and tip are sent back as terminal_id and tip; the
 * coordinates stay text and are parsed to double by the map screen.
 */
public class Terminal
{
    @SerializedName("id")
    private int id;

    @SerializedName("tip")
    private int tip;

    @SerializedName("lat")
    private String latitude;

    @SerializedName("long")
    private String longitude;

    public int getId()
    {
        return id;
    }

    public int getTip()
    {
        return tip;
    }

    public String getLatitude()
    {
        return latitude;
    }

    public String getLongitude()
    {
        return longitude;
    }
}
