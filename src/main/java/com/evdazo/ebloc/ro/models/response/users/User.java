/*
 * Mirrors one user entry from a JSON reply, mapping snake_case keys to camelCase fields through
 * Gson's SerializedName, with a getter and a setter for each of the seven fields.
 */
package com.evdazo.ebloc.ro.models.response.users;

import com.google.gson.annotations.SerializedName;

public class User
{
    /**
     * Same key and int type as the id_right query parameter that appHomeDeleteUser and
     * appSettingsDeleteAccesRight in AssociationService send.
     */
    @SerializedName("id_right")
    private int idRight;

    @SerializedName("nume")
    private String nume;

    @SerializedName("email")
    private String email;

    /**
     * The Ro and En texts arrive under separate keys and are kept in separate fields; nothing here
     * chooses between them.
     */
    @SerializedName("pages_txt_ro")
    private String pagesTextRo;

    @SerializedName("pages_txt_en")
    private String pagesTextEn;

    @SerializedName("other_txt_ro")
    private String otherTxtRo;

    @SerializedName("other_txt_en")
    private String otherTxtEn;

    public int getIdRight()
    {
        return idRight;
    }

    public void setIdRight(int idRight)
    {
        this.idRight = idRight;
    }

    public String getNume()
    {
        return nume;
    }

    public void setNume(String nume)
    {
        this.nume = nume;
    }

    public String getEmail()
    {
        return email;
    }

    public void setEmail(String email)
    {
        this.email = email;
    }

    public String getPagesTextRo()
    {
        return pagesTextRo;
    }

    public void setPagesTextRo(String pagesTextRo)
    {
        this.pagesTextRo = pagesTextRo;
    }

    public String getPagesTextEn()
    {
        return pagesTextEn;
    }

    public void setPagesTextEn(String pagesTextEn)
    {
        this.pagesTextEn = pagesTextEn;
    }

    public String getOtherTxtRo()
    {
        return otherTxtRo;
    }

    public void setOtherTxtRo(String otherTxtRo)
    {
        this.otherTxtRo = otherTxtRo;
    }

    public String getOtherTxtEn()
    {
        return otherTxtEn;
    }

    public void setOtherTxtEn(String otherTxtEn)
    {
        this.otherTxtEn = otherTxtEn;
    }
}
