/*
 * Gson model of one notification. The read state is stored as the int the JSON carries, and isRead
 * and setRead convert it to and from a boolean. The remaining fields are read-only copies of the
 * server values.
 */
package com.evdazo.ebloc.ro.models.response.norifications;

import com.google.gson.annotations.SerializedName;

public class Notification
{
    @SerializedName("id")
    private int id;

    @SerializedName("time")
    private long time;

    /**
     * Kept as an int so it maps directly onto the JSON value; isRead counts only 1 as read, so 0,
     * 2 or -1 all read as unread.
     */
    @SerializedName("read")
    private int read;

    @SerializedName("page")
    private int page;

    @SerializedName("id_asoc")
    private int idAsoc;

    @SerializedName("id_ap")
    private int idAp;

    @SerializedName("param")
    private int param;

    @SerializedName("title")
    private String title;

    @SerializedName("body")
    private String body;

    public int getId()
    {
        return id;
    }

    public long getTime()
    {
        return time;
    }

    public int getRead()
    {
        return read;
    }

    public int getPage()
    {
        return page;
    }

    public int getIdAsoc()
    {
        return idAsoc;
    }

    public int getIdAp()
    {
        return idAp;
    }

    public int getParam()
    {
        return param;
    }

    public String getTitle()
    {
        return title;
    }

    public String getBody()
    {
        return body;
    }

    public boolean isRead()
    {
        return (this.read == 1);
    }

    /**
     * Writes 1 for true and 0 for false, so isRead then returns the same boolean; the change stays
     * in this object only.
     */
    public void setRead(boolean read)
    {
        this.read = (read) ? 1 : 0;
    }
}
