package com.evdazo.ebloc.ro.models.response.users;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class AppHomeGetUsersResponse
{
    @SerializedName("result")
    private String result;

    /**
     * Starts empty, so a reply without aUsers gives an empty list rather than null.
     */
    @SerializedName("aUsers")
    private List<User> users = new ArrayList<>();

    public String getResult()
    {
        return result;
    }

    public void setResult(String result)
    {
        this.result = result;
    }

    public List<User> getUsers()
    {
        return users;
    }

    public void setUsers(List<User> users)
    {
        this.users = users;
    }
}
