/*
 * Describes one new meter reading for an apartment in an association, plus an optional image given
 * by guid and data, with JSON names set by Gson keys. The constructor fills the ids and the index;
 * imgGuid and imgData stay null until their setters run. Every setter assigns without validation.
 */
package com.evdazo.ebloc.ro.models.request;

import com.google.gson.annotations.SerializedName;

public class CounterNewIndex {

    @SerializedName("id_asoc")
    private int associationId;

    @SerializedName("id_ap")
    private int apartmentId;

    @SerializedName("id_contor")
    private int counterTypeId;

    /**
     * Because this is an int, a reading must fit the int range; nothing here compares it with an
     * earlier index.
     */
    @SerializedName("index_nou")
    private int indexNew;

    @SerializedName("img_guid")
    private String imgGuid;

    @SerializedName("img_data")
    private String imgData;

    /**
     * The type parameter is stored as counterTypeId, which is written under id_contor.
     */
    public CounterNewIndex(int associationId, int apartmentId, int type, int indexNew) {
        this.associationId = associationId;
        this.apartmentId = apartmentId;
        this.counterTypeId = type;
        this.indexNew = indexNew;
    }

    public int getAssociationId() {
        return associationId;
    }

    public void setAssociationId(int associationId) {
        this.associationId = associationId;
    }

    public int getApartmentId() {
        return apartmentId;
    }

    public void setApartmentId(int apartmentId) {
        this.apartmentId = apartmentId;
    }

    public int getCounterTypeId() {
        return counterTypeId;
    }

    public void setCounterTypeId(int counterTypeId) {
        this.counterTypeId = counterTypeId;
    }

    public int getIndexNew() {
        return indexNew;
    }

    public void setIndexNew(int indexNew) {
        this.indexNew = indexNew;
    }

    public String getImgData() {
        return imgData;
    }

    public void setImgData(String imgData) {
        this.imgData = imgData;
    }

    public String getImgGuid() {
        return imgGuid;
    }

    public void setImgGuid(String imgGuid) {
        this.imgGuid = imgGuid;
    }
}
