/*
 * Wraps one apartment counter reading for the counters screen. It holds the received CounterIndex,
 * the CounterNewIndex request sent to the server, the counter type info and the apartment info.
 * The index and guid setters write to both index objects, so the request carries what the screen
 * shows. A baseline of the last saved index, plus a flag for a newly attached photo, drives
 * isUserModified. CounterValidator and CountersSaveCache use isUserModified to decide what to
 * validate and queue, and onSave resets the baseline after a confirmed save.
 */
package com.evdazo.ebloc.ro.ui.counter;

import androidx.annotation.NonNull;

import com.evdazo.ebloc.ro.models.request.CounterNewIndex;
import com.evdazo.ebloc.ro.models.response.apartment.ApartmentInfoCounter;
import com.evdazo.ebloc.ro.models.response.other.CounterIndex;
import com.evdazo.ebloc.ro.models.response.other.CounterInfo;
import com.evdazo.ebloc.ro.ui.avizier.DownloadDoc;

public class CounterData implements DownloadDoc {
    private ApartmentInfoCounter apartmentInfo;
    private CounterNewIndex counterNewIndex;
    private CounterInfo counterInfo;
    /**
     * Last index known to be saved. It starts as the received new index and is moved only by
     * onSave.
     */
    private int currentServerValue;
    /**
     * Set by attachImage and cleared by onSave, so a fresh photo counts as a modification even
     * when the index is unchanged.
     */
    private boolean newImageAttached;
    private boolean apartamentulAreCentrala;
    private CounterIndex counterIndex;

    /**
     * The request and currentServerValue are both seeded with the received new index, so a freshly
     * built object reports isUserModified as false.
     */
    public CounterData(int associationId, @NonNull CounterIndex counterIndex, CounterInfo counterInfo,
                       ApartmentInfoCounter apartmentInfo, boolean apartamentulAreCentrala) {
        this.apartmentInfo = apartmentInfo;
        this.counterNewIndex = new CounterNewIndex(associationId, counterIndex.getApartmentId(),
                counterIndex.getCounterId(), counterIndex.getIndexNew());
        this.counterIndex = counterIndex;
        this.counterInfo = counterInfo;
        this.currentServerValue = counterIndex.getIndexNew();
        this.apartamentulAreCentrala = apartamentulAreCentrala;
    }

    @NonNull
    public static CounterData VoidReceivedCounter() {
        CounterIndex counterIndex = new CounterIndex();
        counterIndex.setIndexNew(CounterIndex.INDEX_NOT_SET);
        return new CounterData(-1, counterIndex, new CounterInfo(),
                new ApartmentInfoCounter(), false);
    }

    public CounterNewIndex getCounterNewIndex() {
        return counterNewIndex;
    }

    public int getIndexNew() {
        return counterNewIndex.getIndexNew();
    }

    /**
     * Writes both objects, so the request (read by getIndexNew) and the received record (read by
     * getIndexCitit) hold the same value.
     */
    public void setIndexNew(int indexNew) {
        this.counterNewIndex.setIndexNew(indexNew);
        this.counterIndex.setIndexNew(indexNew);
    }

    public int getIndexOld() {
        return counterIndex.getIndexOld();
    }

    public int getApartmentId() {
        return counterIndex.getApartmentId();
    }

    public String getCounterTypeTitle() {
        return this.counterInfo.getTitle();
    }

    public CounterInfo getCounterInfo() {
        return this.counterInfo;
    }

    /**
     * Returns 1000 when the apartment has 0 persons. CounterValidator multiplies by this and
     * divides by 1000, so 0 persons leaves the improbable limit unscaled, while 3 persons and a
     * limit of 500 give 500*3/1000 = 1.
     */
    public int getNumberOfPersons() {
        if (this.apartmentInfo.getNrPersons() == 0) {
            return 1000;
        } else {
            return this.apartmentInfo.getNrPersons();
        }
    }

    public boolean apartamentulAreCentrala() {
        return this.apartamentulAreCentrala;
    }

    @NonNull
    public String composeUniqueIdentifier() {
        return counterNewIndex.getAssociationId() + "_" + counterIndex.getApartmentId() + "_" +
                counterIndex.getCounterId();
    }

    public boolean canBeEdited() {
        return this.counterIndex.canBeEdited();
    }

    public boolean hasRightEditIndex() {
        return this.counterIndex.hasRightEditIndex();
    }

    public void setReadOnly() {
        this.counterIndex.setReadOnly();
    }

    public boolean isReadOnly() {
        return this.counterIndex.isReadOnly();
    }

    /**
     * Checked in order: an old or new index of INDEX_NOT_SET gives 3, otherwise an estimated flag
     * of 1 gives 2, otherwise 1.
     */
    public int getIndexCitit() {
        if ((counterIndex.getIndexOld() == CounterIndex.INDEX_NOT_SET) ||
                (counterIndex.getIndexNew() == CounterIndex.INDEX_NOT_SET)) {
            return 3;
        }
        if (counterIndex.getEstimated() == 1) {
            return 2;
        }
        return 1;
    }

    /**
     * New index minus old index; old 120 and new 135 give 15. A new index of INDEX_NOT_SET enters
     * the subtraction as is, so callers check for it separately, as CounterValidator does.
     */
    public int calculateConsumption() {
        return this.counterNewIndex.getIndexNew() - this.counterIndex.getIndexOld();
    }

    /**
     * Compares association, apartment and counter type ids, whereas composeUniqueIdentifier uses
     * the counter id. Because it takes a CounterData parameter, it overloads Object.equals rather
     * than overriding it.
     */
    public boolean equals(CounterData counterData) {
        return counterData.counterNewIndex.getAssociationId() == this.counterNewIndex.getAssociationId() &&
                counterData.counterNewIndex.getApartmentId() == this.counterNewIndex.getApartmentId() &&
                counterData.counterNewIndex.getCounterTypeId() == this.counterNewIndex.getCounterTypeId();
    }

    /**
     * True when the current index differs from the last saved one, or when a photo was attached
     * since the last save.
     */
    public boolean isUserModified() {
        return (currentServerValue != getIndexNew() || newImageAttached);
    }

    public void onSave() {
        currentServerValue = getIndexNew();
        newImageAttached = false;
    }

    public String getLabelId() {
        return counterIndex.getLabelId();
    }

    public String getSeries() {
        return counterIndex.getSeries();
    }

    /**
     * Calls isEmpty on the guid directly, so getGuid must not return null here.
     */
    public boolean hasGuid() {
        return !counterIndex.getGuid().isEmpty();
    }

    @Override
    public String getGuid() {
        return counterIndex.getGuid();
    }

    /**
     * Keeps the record guid and the request image guid the same.
     */
    public void setGuid(String guid) {
        this.counterIndex.setGuid(guid);
        this.counterNewIndex.setImgGuid(guid);
    }

    public boolean isImageMandatory() {
        return counterIndex.getImgMandatory() == 1;
    }

    /**
     * Only the request carries the image data; newImageAttached marks the change for
     * isUserModified.
     */
    public void attachImage(String imgData) {
        counterNewIndex.setImgData(imgData);
        newImageAttached = true;
    }

    /**
     * The DownloadDoc title is the guid. With the fixed "jpeg" extension, this matches the guid +
     * ".jpeg" file that CountersSaveCache deletes after a save.
     */
    @Override
    public String getTitlu() {
        return this.counterIndex.getGuid();
    }

    @Override
    public String getExt() {
        return "jpeg";
    }

    @Override
    public void setExt(String ext) {
        // Intentionally left blank
    }
}
