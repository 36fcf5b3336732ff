/*
 * Gson model for one entry of the aTickets array, with a getter and a setter for each JSON key. It
 * implements the Apartment type from the payment UI package, so an entry can be passed to code
 * that expects that type.
 */
package com.evdazo.ebloc.ro.models.response.contact;

import com.google.gson.annotations.SerializedName;
import com.evdazo.ebloc.ro.ui.payment.Apartment;

public class ContactTicketInfo implements Apartment {
    /**
     * The fields are protected rather than private, so subclasses can read them directly without
     * the getters.
     */
    @SerializedName("id")
    protected int id;

    @SerializedName("titlu")
    protected String title;

    @SerializedName("mesaj")
    protected String message;

    /**
     * Numeric key id_ap, kept apart from the string under ap; a missing key leaves it at 0.
     */
    @SerializedName("id_ap")
    protected int apartmentId;

    @SerializedName("eticheta")
    protected String label;

    @SerializedName("ap")
    protected String apartment;

    @SerializedName("nume")
    protected String name;

    @SerializedName("prefix")
    protected String prefix;

    /**
     * Read from time_create as a plain int, so a JSON value outside the int range makes Gson fail
     * the parse rather than wrap around.
     */
    @SerializedName("time_create")
    protected int timeCreated;

    @SerializedName("user_name")
    protected String userNameCreated;

    /**
     * Kept as the raw int from open; there is no boolean view here, so callers compare the number
     * themselves.
     */
    @SerializedName("open")
    protected int open;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getMessage() {
        return message;
    }

    public int getApartmentId() {
        return apartmentId;
    }

    public String getLabel() {
        return label;
    }

    public String getApartment() {
        return apartment;
    }

    public String getName() {
        return name;
    }

    public String getPrefix() {
        return prefix;
    }

    public int getTimeCreated() {
        return timeCreated;
    }

    public String getUserNameCreated() {
        return userNameCreated;
    }

    public int getOpen() {
        return open;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setApartmentId(int apartmentId) {
        this.apartmentId = apartmentId;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setApartment(String apartment) {
        this.apartment = apartment;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPrefix(String prefix) {
        this.prefix = prefix;
    }

    public void setTimeCreated(int timeCreated) {
        this.timeCreated = timeCreated;
    }

    public void setUserNameCreated(String userNameCreated) {
        this.userNameCreated = userNameCreated;
    }

    public void setOpen(int open) {
        this.open = open;
    }
}
