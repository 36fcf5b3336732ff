/*
 * Gson model of one meter reading for an apartment, with the old and new index values and server
 * flags for estimation, editability and a required image. setIndexNew and setGuid let local code
 * record a new reading, and setReadOnly locks the entry. The int flags are compared against exact
 * values, so only 0 and 1 have meaning in the checks here.
 */
package com.evdazo.ebloc.ro.models.response.other;

import com.google.gson.annotations.SerializedName;

public class CounterIndex
{
    /**
     * A named marker value for an unset index; nothing in this class assigns or compares it, so
     * any check against it happens elsewhere.
     */
    public static final int INDEX_NOT_SET = -999999999;

    @SerializedName("id_ap")
    private int apartmentId;

    @SerializedName("id_contor")
    private int counterId;

    @SerializedName("seria")
    private String series;

    @SerializedName("eticheta")
    private String labelId;

    @SerializedName("index_vechi")
    private int indexOld;

    @SerializedName("index_nou")
    private int indexNew;

    @SerializedName("estimat")
    private int estimated;

    @SerializedName("can_edit_index")
    private int canEditIndex;

    @SerializedName("right_edit_index")
    private int rightEditIndex;

    @SerializedName("img_mandatory")
    private int imgMandatory;

    @SerializedName("guid")
    private String guid;

    public int getApartmentId()
    {
        return apartmentId;
    }

    public int getCounterId()
    {
        return counterId;
    }

    public String getSeries()
    {
        return series;
    }

    public String getLabelId()
    {
        return labelId;
    }

    public int getIndexOld()
    {
        return indexOld;
    }

    public int getIndexNew()
    {
        return indexNew;
    }

    public int getEstimated()
    {
        return estimated;
    }

    /**
     * Sets canEditIndex to 0, after which isReadOnly returns true and canBeEdited returns false,
     * whatever the server sent.
     */
    public void setReadOnly()
    {
        canEditIndex = 0;
    }

    /**
     * Not the exact opposite of canBeEdited: only 0 means read-only and only 1 means editable, so
     * a value such as 2 makes both methods return false.
     */
    public boolean isReadOnly()
    {
        return (canEditIndex == 0);
    }

    /**
     * True only for the value 1; it reads a separate server flag from canEditIndex, so the two can
     * disagree.
     */
    public boolean hasRightEditIndex()
    {
        return (rightEditIndex == 1);
    }

    public boolean canBeEdited()
    {
        return (canEditIndex == 1);
    }

    public void setIndexNew(int indexNew)
    {
        this.indexNew = indexNew;
    }

    public String getGuid()
    {
        return guid;
    }

    public void setGuid(String guid)
    {
        this.guid = guid;
    }

    /**
     * Returns the raw int; this class does not interpret it as a boolean.
     */
    public int getImgMandatory()
    {
        return imgMandatory;
    }
}
