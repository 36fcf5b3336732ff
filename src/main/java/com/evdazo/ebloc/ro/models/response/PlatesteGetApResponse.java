/*
 * Gson target for the payment screen data: a result, whether card payment is active with its
 * message, the apartments to pay for, a card terminal value and the saved cards. Setters let
 * callers change the result, the card flag, the message and the apartment list after parsing.
 */
package com.evdazo.ebloc.ro.models.response;

import com.google.gson.annotations.SerializedName;
import com.evdazo.ebloc.ro.models.response.apartment.ApartmentInfoPlateste;
import com.evdazo.ebloc.ro.ui.settings.myCards.CreditCard;

import java.util.ArrayList;
import java.util.List;

public class PlatesteGetApResponse {

    @SerializedName("result")
    private String result = "";

    @SerializedName("card_activ")
    private int payCardActiv = 0;

    @SerializedName("card_message")
    private String payCardMessage = "";

    /**
     * Both lists start empty, so missing keys give empty lists instead of null.
     */
    @SerializedName("aInfoAp")
    private List<ApartmentInfoPlateste> apartmentInfoList = new ArrayList<>();

    @SerializedName("card_terminal")
    private int cardTerminal;

    @SerializedName("aCard")
    private List<CreditCard> cards = new ArrayList<>();;

    public String getResult() {
        return result;
    }
    public void setResult(String result) {
        this.result = result;
    }
    public int getPayCardActiv() {
        return payCardActiv;
    }
    public void setPayCardActiv(int payCardActiv) {
        this.payCardActiv = payCardActiv;
    }

    /**
     * An explicit JSON null or a null passed to the setter overrides the "" default. This getter
     * turns such a null back into "" and stores it, so every call returns a non-null string.
     */
    public String getPayCardMessage() {
        if(payCardMessage == null) {
            payCardMessage = "";
        }
        return payCardMessage;
    }

    public void setPayCardMessage(String payCardMessage) {
        this.payCardMessage = payCardMessage;
    }

    public List<ApartmentInfoPlateste> getApartmentInfoList() {
        return apartmentInfoList;
    }

    public void setApartmentInfoList(List<ApartmentInfoPlateste> apartmentInfoList) {
        this.apartmentInfoList = apartmentInfoList;
    }

    public int getCardTerminal() {
        return cardTerminal;
    }

    public List<CreditCard> getCards() {
        return cards;
    }

}
