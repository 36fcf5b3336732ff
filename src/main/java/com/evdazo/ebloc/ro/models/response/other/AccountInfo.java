/*
 * Gson model of one association bank account. isPublicAccount derives the public state from one
 * bit of the flag field.
 */
package com.evdazo.ebloc.ro.models.response.other;

import com.google.gson.annotations.SerializedName;

public class AccountInfo
{
    /**
     * Bit 0 of flag; isPublicAccount ignores every other bit.
     */
    public static final int ACCOUNT_PUBLIC = (1 << 0);
    @SerializedName("id_cont")
    private int idAccount;

    @SerializedName("id_asoc")
    private int idAssociation;

    @SerializedName("nume")
    private String title;

    @SerializedName("iban")
    private String bankAccount;

    @SerializedName("banca")
    private String bankName;

    @SerializedName("flag")
    private int flag;

    public AccountInfo()
    {
    }

    public int getIdAssociation()
    {
        return idAssociation;
    }

    public int getIdAccount()
    {
        return idAccount;
    }

    public String getTitle()
    {
        return title;
    }

    public String getBankAccount()
    {
        return bankAccount;
    }

    public String getBankName()
    {
        return bankName;
    }

    /**
     * Masks flag with ACCOUNT_PUBLIC: flag 3 (binary 11) gives true, flag 2 (binary 10) gives
     * false.
     */
    public boolean isPublicAccount()
    {
        return ((this.flag & ACCOUNT_PUBLIC) == ACCOUNT_PUBLIC);
    }
}
