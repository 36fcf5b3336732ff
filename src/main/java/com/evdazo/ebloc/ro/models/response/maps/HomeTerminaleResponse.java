/*
 * Gson model of a reply with a result string and the Terminal entries under aTerminale. The list
 * starts as an empty ArrayList and stays non-null when the key is missing; result has no default
 * and stays null.
 */
package com.evdazo.ebloc.ro.models.response.maps;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class HomeTerminaleResponse
{
    @SerializedName("result")
    private String result;

    @SerializedName("aTerminale")
    private List<Terminal> terminale = new ArrayList<>();

    public String getResult()
    {
        return result;
    }

    public List<Terminal> getTerminale()
    {
        return terminale;
    }
}
