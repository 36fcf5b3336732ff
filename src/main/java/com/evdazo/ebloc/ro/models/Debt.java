/*
 * Represents one amount owed, read from and written to JSON through the Gson keys, with
 * amountSelected holding the part of amount picked for payment. The factory methods build debts in
 * code: an advance for maintenance or for a fund, or a copy whose amount is the selected part.
 */
package com.evdazo.ebloc.ro.models;

import com.google.gson.annotations.SerializedName;
import com.evdazo.ebloc.ro.EBlocApp;
import com.evdazo.ebloc.ro.R;

public class Debt {
    public static final int TYPE_FOND_ALTELE = 11;
    public static final int TYPE_FOND_PENALIZARI = 19;
    public static final int TYPE_FOND_REPARATII = 10;
    public static final int TYPE_FOND_RULMENT = 9;
    public static final int TYPE_FOND_SPECIAL = 18;
    public static final int TYPE_INTRETINERE = 8;
    public static final int TYPE_PENALIZARE_PROCENTUALA = 20;
    public static final int TYPE_PENALIZAR_FURNIZORI = 13;
    @SerializedName("id_dat")
    private int debtId;
    @SerializedName("tip")
    private int type;
    @SerializedName("id_fond")
    private int fundId;
    @SerializedName("suma")
    private int amount;
    @SerializedName("suma_selectata")
    private int amountSelected;
    @SerializedName("flag")
    private int flag;
    @SerializedName("luna")
    private String month;
    @SerializedName("titlu")
    private String title;


    public Debt(int debtId, int type, int fundId, int amount, int flag, String month, String title) {
        this.debtId = debtId;
        this.type = type;
        this.fundId = fundId;
        this.amount = amount;
        // A newly constructed debt always starts with nothing selected; setAmountSelected changes
        // that later.
        this.amountSelected = 0;
        this.flag = flag;
        this.month = month;
        this.title = title;
    }

    public static Debt createAdvanceMaintenance(int amount) {
        // Uses id 0 and fund 0 with the maintenance type. The title comes from the Android string
        // resources through the application context, so that context must exist when this runs.
        return new Debt(0, Column.TYPE_INTRETINERE, 0, amount, 0, "", EBlocApp.getAppContext().getString(R.string.maintenance));
    }

    public static Debt createAdvanceFund(int amount, String month, int fundType) {
        // Leaves the type at 0 and stores fundType as the fund id. The month argument becomes the
        // title, and the month field stays empty.
        return new Debt(0, 0, fundType, amount, 0, "", month);
    }

    public static Debt createSelectedDebt(Debt debt) {
        // Amount 500 with 200 selected gives a copy with amount 200 and its selection reset to 0;
        // the source debt is untouched.
        return new Debt(debt.getDebtId(), debt.getType(), debt.getFundId(), debt.getAmountSelected(), debt.getFlag(), debt.getMonth(), debt.getTitle());
    }

    public int getDebtId() {
        return debtId;
    }

    public int getAmount() {
        return amount;
    }

    public int getFlag() {
        return flag;
    }

    public String getMonth() {
        return month;
    }

    public int getType() {
        return type;
    }

    public int getFundId() {
        return fundId;
    }

    public String getTitle() {
        return title;
    }

    public int getAmountSelected() {
        return this.amountSelected;
    }

    public String getSortKey() {


        // Appends the type as two lowercase hex digits, so for month M, type 8 gives "M-08" and
        // type 20 gives "M-14". Keys with equal months sort by type while the type stays within 0
        // to 255.
        return String.format("%s-%02x", this.getMonth(), this.getType());
    }

    public void setAmountSelected(int amountSelected) {
        this.amountSelected = amountSelected;
    }

    public void setDebtId(int debtId) {
        this.debtId = debtId;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setFundId(int fundId) {
        this.fundId = fundId;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
