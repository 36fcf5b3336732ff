/*
 * Adds to the base rights the aTipFiltru integer list, which can be read and replaced through its
 * getter and setter.
 */
package com.evdazo.ebloc.ro.models.response.right;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RightLogPage extends Right {

    @SerializedName("aTipFiltru")
    private List<Integer> aTipFiltru;

    public List<Integer> getaTipFiltru() {
        return aTipFiltru;
    }

    public void setaTipFiltru(List<Integer> aTipFiltru) {
        this.aTipFiltru = aTipFiltru;
    }
}
