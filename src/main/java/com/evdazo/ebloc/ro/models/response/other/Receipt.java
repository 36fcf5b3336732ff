/*
 * Receipt row built either from three model objects plus a millisecond timestamp, or from
 * ready-made strings and a Date. Each getter prefers the model object when one was supplied and
 * otherwise falls back to the plain field, so both construction paths are read the same way.
 */
package com.evdazo.ebloc.ro.models.response.other;

import com.evdazo.ebloc.ro.models.response.apartment.ApartmentInfo;
import com.evdazo.ebloc.ro.models.response.apartment.ApartmentInfoAddReceipt;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class Receipt {
    private ApartmentInfo apartmentInfo;
    private AssociationInfo associationInfo;
    private ApartmentInfoAddReceipt receiptInfo;
    private Date date;
    private String associationName;
    private String apartmentName;
    private String price;

    public Receipt(AssociationInfo associationInfo, ApartmentInfo apartmentInfo, ApartmentInfoAddReceipt receiptInfo, long date) {
        this.associationInfo = associationInfo;
        this.apartmentInfo = apartmentInfo;
        this.receiptInfo = receiptInfo;
        // The long is taken as milliseconds since the epoch.
        this.date = new Date(date);
    }

    public Receipt(String apartmentName, String associationName, String price, Date date) {
        this.apartmentName = apartmentName;
        this.associationName = associationName;
        this.price = price;
        this.date = date;
    }

    public String getApartmentName() {
        return apartmentInfo != null ? apartmentInfo.getName() : apartmentName;
    }

    public String getAssociationName() {
        return associationInfo != null ? associationInfo.getName() : associationName;
    }

    public String getPrice() {
        // Concatenating with an empty string turns the numeric total into text; the stored price
        // string is used only when no receipt info was given.
        return receiptInfo != null ? "" + receiptInfo.getTotalPay() : price;
    }

    public String getDate() {
        // Gives day and short month, and Locale.ROOT keeps the month abbreviation independent of
        // the device language.
        SimpleDateFormat sdf = new SimpleDateFormat("dd MMM", Locale.ROOT);
        return sdf.format(date);
    }

    public String composeName() {
        // Apartment name and formatted date joined by one space.
        return this.getApartmentName() + " " + this.getDate();
    }

    public String denumire() {
        return getAssociationName();
    }
}
