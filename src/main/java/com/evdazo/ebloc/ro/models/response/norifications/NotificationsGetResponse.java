/*
 * Gson model of the notifications reply. Unlike the other reply classes, it has setters, so code
 * can build or change one without parsing JSON.
 */
package com.evdazo.ebloc.ro.models.response.norifications;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class NotificationsGetResponse
{
    @SerializedName("result")
    private String result;

    /**
     * Kept as the raw int from the JSON; nothing here interprets it.
     */
    @SerializedName("few_notifications")
    private int fewNotifications;

    /**
     * No initializer, so getNotifications returns null when the key is absent and setNotifications
     * has not been called.
     */
    @SerializedName("aNotification")
    private List<Notification> notifications;

    public String getResult()
    {
        return result;
    }

    public int getFewNotifications()
    {
        return fewNotifications;
    }

    public List<Notification> getNotifications()
    {
        return notifications;
    }

    public void setResult(String result)
    {
        this.result = result;
    }

    public void setFewNotifications(int fewNotifications)
    {
        this.fewNotifications = fewNotifications;
    }

    /**
     * Stores the given list reference as is, so later changes to that list show through
     * getNotifications.
     */
    public void setNotifications(List<Notification> notifications)
    {
        this.notifications = notifications;
    }
}
