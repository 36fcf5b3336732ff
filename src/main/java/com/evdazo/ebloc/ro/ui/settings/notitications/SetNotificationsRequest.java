/*
 * Holds the parameters of one notification-preference change. forCheckbox maps a settings checkbox
 * to its flag name and the id of the progress bar beside it, and records the checked state as a
 * "1" or "0" string. facebookAssoc stores the Facebook user and access ids on their own. The
 * getters hand all four values back to the caller.
 */
package com.evdazo.ebloc.ro.ui.settings.notitications;

import android.widget.CheckBox;

import com.evdazo.ebloc.ro.R;

public class SetNotificationsRequest {
    // object class attributes
    private String flagName = "";
    /**
     * Like flagName, these start as empty strings, so a getter called before forCheckbox or
     * facebookAssoc returns "" rather than null.
     */
    private String flagActive = "";
    private String fbUserId = "";
    private String fbAccessId = "";

    /**
     * Every call overwrites flagName and flagActive, so one instance reflects only the last
     * checkbox passed in. For example, a checked app_counters_cb sets flagName "app_contoare" and
     * flagActive "1", and returns app_counters_pb.
     */
    public int forCheckbox(CheckBox checkbox) {
        int progressBarId;
        switch (checkbox.getId()) {
            case R.id.fb_intretinere_cb:
                flagName = "fb_intretinere";
                progressBarId = R.id.fb_intretinere_pb;
                break;
            case R.id.app_intretinere_cb:
                flagName = "app_intretinere";
                progressBarId = R.id.app_intretinere_pb;
                break;
            case R.id.email_intretinere_cb:
                flagName = "email_intretinere";
                progressBarId = R.id.email_intretinere_pb;
                break;
            case R.id.email_administrator_cb:
                flagName = "email_administrator";
                progressBarId = R.id.email_administrator_pb;
                break;
            case R.id.facebook_counters_cb:
                flagName = "fb_contoare";
                progressBarId = R.id.facebook_counters_pb;
                break;
            case R.id.facebook_new_ticket_cb:
                flagName = "fb_tichet_nou";
                progressBarId = R.id.facebook_new_ticket_pb;
                break;
            case R.id.facebook_answer_ticket_cb:
                flagName = "fb_tichet_raspuns";
                progressBarId = R.id.facebook_answer_ticket_pb;
                break;
            case R.id.email_counters_cb:
                flagName = "email_contoare";
                progressBarId = R.id.email_counters_pb;
                break;
            case R.id.email_new_ticket_cb:
                flagName = "email_tichet_nou";
                progressBarId = R.id.email_new_ticket_pb;
                break;
            case R.id.email_ticket_answer_cb:
                flagName = "email_tichet_raspuns";
                progressBarId = R.id.email_ticket_answer_pb;
                break;
            case R.id.app_counters_cb:
                flagName = "app_contoare";
                progressBarId = R.id.app_counters_pb;
                break;
            case R.id.app_new_ticket_cb:
                flagName = "app_tichet_nou";
                progressBarId = R.id.app_new_ticket_pb;
                break;
            case R.id.app_ticket_answer_cb:
                flagName = "app_tichet_raspuns";
                progressBarId = R.id.app_ticket_answer_pb;
                break;
            // An unknown checkbox id clears flagName and returns -1, which is not a view id, so
            // callers must check it before looking up a progress bar. flagActive is still set from
            // the box below.
            default:
                flagName = "";
                progressBarId = -1;
        }
        // Kept as the string "1" or "0" rather than a boolean.
        flagActive = checkbox.isChecked() ? "1" : "0";
        return progressBarId;
    }

    /**
     * Independent of forCheckbox: fbUserId and fbAccessId stay empty until this is called.
     */
    public void facebookAssoc(String userId, String accessId) {
        this.fbUserId = userId;
        this.fbAccessId = accessId;
    }

    public String getFlagName() {
        return flagName;
    }

    public String getFlagActive() {
        return flagActive;
    }

    public String getFbUserId() {
        return fbUserId;
    }

    public String getFbAccessId() {
        return fbAccessId;
    }
}
