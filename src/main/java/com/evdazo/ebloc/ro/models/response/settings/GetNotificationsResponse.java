/*
 * Reads a settings response in which each flag arrives as a string, and exposes each flag through
 * an is-method that compares it with "1". Gson builds the object through the implicit no-argument
 * constructor, so the field initializers run first. A key missing from the JSON therefore keeps
 * that initial value rather than becoming null.
 */
package com.evdazo.ebloc.ro.models.response.settings;

import com.google.gson.annotations.SerializedName;

public class GetNotificationsResponse {

    @SerializedName("result")
    private String result;

    /**
     * Defaults differ per flag. If every key is missing, isEmailAdministrator,
     * isEmailLastDayPayment and isEmailTicketAnswer read true, while isEmailCounters and
     * isEmailNewTicket read false.
     */
    @SerializedName("email_administrator")
    private String emailAdministrator = "1";

    @SerializedName("email_intretinere")
    private String emailLastDayPayment = "1";

    @SerializedName("email_contoare")
    private String emailCounters = "0";

    @SerializedName("email_tichet_nou")
    private String emailNewTicket = "0";

    @SerializedName("email_tichet_raspuns")
    private String emailTicketAnswer = "1";

    @SerializedName("app_intretinere")
    private String appIntretinere = "1";

    @SerializedName("app_contoare")
    private String appCounters = "1";

    @SerializedName("app_tichet_nou")
    private String appTicketNew = "1";

    @SerializedName("app_tichet_raspuns")
    private String appTicketAnswer = "1";

    @SerializedName("fb_user_id")
    private String fbUserId = "";

    @SerializedName("fb_intretinere")
    private String fbIntretinere = "1";

    @SerializedName("fb_contoare")
    private String fbCounters = "1";

    @SerializedName("fb_tichet_nou")
    private String fbTicketNew = "1";

    @SerializedName("fb_tichet_raspuns")
    private String fbTicketAnswer = "1";


    public String getResult() {
        return result;
    }

    /**
     * result is the only value with a setter. The flags and fbUserId can only be filled by
     * deserialization.
     */
    public void setResult(String result) {
        this.result = result;
    }

    /**
     * Only the exact string "1" gives true. Values such as "0", "true" or "01" all give false.
     */
    public boolean isEmailAdministrator() {
        return emailAdministrator.equals("1");
    }

    public boolean isEmailLastDayPayment() {
        return emailLastDayPayment.equals("1");
    }

    public boolean isEmailCounters() {
        return emailCounters.equals("1");
    }

    public boolean isEmailNewTicket() {
        return emailNewTicket.equals("1");
    }

    public boolean isEmailTicketAnswer() {
        return emailTicketAnswer.equals("1");
    }

    public boolean isAppIntretinere() {
        return appIntretinere.equals("1");
    }

    public boolean isAppCounters() {
        return appCounters.equals("1");
    }

    public boolean isAppTicketNew() {
        return appTicketNew.equals("1");
    }

    public boolean isAppTicketAnswer() {
        return appTicketAnswer.equals("1");
    }

    public String getFbUserId() {
        return fbUserId;
    }

    public boolean isFbIntretinere() {
        return fbIntretinere.equals("1");
    }

    public boolean isFbCounters() {
        return fbCounters.equals("1");
    }

    public boolean isFbTicketNew() {
        return fbTicketNew.equals("1");
    }

    public boolean isFbTicketAnswer() {
        return fbTicketAnswer.equals("1");
    }

    /**
     * True for any id other than the empty string, so values like "0" or " " count as active. The
     * empty initial value keeps this false when fb_user_id is absent.
     */
    public boolean isFacebookActive() {
        return !fbUserId.equals("");
    }
}
