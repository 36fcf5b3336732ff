/*
 * Single apartment id from a rights list, defaulting to 0, with a package-private constructor.
 */
package com.evdazo.ebloc.ro.models.response.right;

import com.google.gson.annotations.SerializedName;

public class RightApLocal {
    @SerializedName("id_ap")
    private int idAp = 0;

    RightApLocal() {
    }

    public int getIdAp() {
        return idAp;
    }
}
