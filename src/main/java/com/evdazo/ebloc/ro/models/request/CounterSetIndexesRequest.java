/*
 * Bundles a session id and a list of new readings into one request body under session_id and
 * aIndex. It has no getters, and the list is kept as passed.
 */
package com.evdazo.ebloc.ro.models.request;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CounterSetIndexesRequest {

    @SerializedName("session_id")
    private String sessionId;
    @SerializedName("aIndex")
    private List<CounterNewIndex> indexList;


    public CounterSetIndexesRequest(String sessionId, List<CounterNewIndex> indexList) {
        this.sessionId = sessionId;
        this.indexList = indexList;
    }
}
