package com.evdazo.ebloc.ro.ui.settings.myCards;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's saved cards. The same list, with the same key, comes with the payments page data.
 */
public class GetMyCardsResponse {

    @SerializedName("result")
    private String result;

    /**
     * Starts empty, so a response without aCard yields an empty list rather than null.
     */
    @SerializedName("aCard")
    private List<CreditCard> myCardList = new ArrayList<>();

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public List<CreditCard> getMyCardList() {
        return myCardList;
    }

    public void setMyCardList(List<CreditCard> myCardList) {
        this.myCardList = myCardList;
    }
}
