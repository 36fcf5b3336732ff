package com.evdazo.ebloc.ro.models.response.norifications;

import com.google.gson.annotations.SerializedName;

/**
 * Reply to marking a notification: the result and the notification id it concerns.
 */
public class NotificationsSetResponse
{
    @SerializedName("result")
    private String result;

    @SerializedName("id")
    private int id;

    public String getResult()
    {
        return result;
    }

    public int getId()
    {
        return id;
    }

    public void setResult(String result)
    {
        this.result = result;
    }

    public void setId(int id)
    {
        this.id = id;
    }
}
