/*
 * Adds two counter-editing flags to the base rights, covering any apartment and any time, each
 * true only for the value 1.
 */
package com.evdazo.ebloc.ro.models.response.right;

import com.google.gson.annotations.SerializedName;

public class RightCountersPage extends Right {
    @SerializedName("right_edit_any_ap")
    private int editAnyApartmentRight;
    @SerializedName("right_edit_anytime")
    private int editAnytimeRight;

    public boolean hasRightEditAnyApartment() {
        return editAnyApartmentRight == 1;
    }

    public boolean hasRightEditAnytime() {
        return editAnytimeRight == 1;
    }
}
