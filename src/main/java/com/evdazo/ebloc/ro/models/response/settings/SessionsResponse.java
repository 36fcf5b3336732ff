/*
 * Gson target for a result string plus Session entries under aSession. The list starts empty, so
 * getSessions is non-null unless the JSON gives null.
 */
package com.evdazo.ebloc.ro.models.response.settings;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class SessionsResponse {

    @SerializedName("result")
    private String result;

    @SerializedName("aSession")
    private List<Session> sessions = new ArrayList<>();

    public String getResult() {
        return result;
    }

    public List<Session> getSessions() {
        return sessions;
    }
}
