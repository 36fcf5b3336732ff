package com.evdazo.ebloc.ro.ui.settings.myCards;

import com.google.gson.annotations.SerializedName;

/**
 * A saved bank card, as listed under aCard. type is 1 Visa, 2 Visa Electron, 3 MasterCard,
 * 4 Maestro, other values unknown. idCard and cardNr stay null on a card built locally, which is
 * how the selection list tells the "new card" entry apart.
 */
public class CreditCard {

    @SerializedName("id_card")
    private String idCard;

    @SerializedName("type")
    private int type;

    @SerializedName("nr")
    private String cardNr;

    /**
     * Expiry month, "YYYY-MM".
     */
    @SerializedName("exp")
    private String dateExp;

    @SerializedName("titlu")
    private String title;

    /**
     * Set only on the local "pay with a new card" entry; never sent by the server.
     */
    private transient boolean newCardPlaceholder;

    public String getIdCard() {
        return idCard;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getCardNr() {
        return cardNr;
    }

    public String getDateExp() {
        return dateExp;
    }

    public String getTitle() {
        return title;
    }

    public void setNewCardPlaceholder(boolean newCardPlaceholder) {
        this.newCardPlaceholder = newCardPlaceholder;
    }
}
