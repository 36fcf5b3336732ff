/*
 * Parses a query string of name=value pairs joined by '&' into the deep-link fields, each
 * defaulting to 0 or an empty string. The whole string is lowercased first, so names match
 * regardless of case and stored text values come out lowercase.
 */
package com.evdazo.ebloc.ro.models.request;

import java.util.Locale;

public class DeepLinkParams {

    private int page;
    private int asoc;
    private int tichet;
    private String login_key;
    private String stamp;
    private long gen;
    private String key;
    private int user_id;

    public DeepLinkParams() {
        page = 0;
        asoc = 0;
        tichet = 0;
        login_key = "";
        stamp = "";
        gen = 0;
        user_id = 0;
        key = "";
    }

    public DeepLinkParams(String url_params) {
        page = 0;
        asoc = 0;
        tichet = 0;
        login_key = "";
        stamp = "";
        gen = 0;
        user_id = 0;
        key = "";

        // The trailing '&' ends the last pair like the others. A null argument becomes "null&",
        // which has no '=' and so keeps every default.
        String params = url_params + "&";

        int current_pos = 0;
        while (current_pos < params.length() - 1) {
            int next_amp_pos = params.indexOf('&', current_pos);
            if(next_amp_pos == -1)
                break;
            // A one-character segment, as in "x&", ends parsing.
            if(next_amp_pos == current_pos + 1)
                break;

            String param_set = params.substring(current_pos, next_amp_pos).toLowerCase(Locale.ROOT);
            int equal_pos = param_set.indexOf('=');
            // A malformed pair stops the whole parse, not just that pair: "page=7&ab&asoc=3" gives
            // page 7 and leaves asoc at 0. An empty segment from "&&" also stops here. Only the
            // first '=' splits, so a value may contain '='.
            if(equal_pos == -1 || equal_pos == 0 || equal_pos == param_set.length() - 1)
                break;
            String param_name = param_set.substring(0, equal_pos);

            String param_value = param_set.substring(equal_pos + 1);

            // "Page=7&asoc=12" becomes "page=7&asoc=12&": the first pass sets page to 7 and moves
            // to 7, the second sets asoc to 12 and moves to 15, the length, ending the loop.
            // Unknown names are skipped.
            if(param_name.compareTo("page") == 0) {
                try {
                    // A non-numeric value leaves the default 0; every integer field behaves the
                    // same way.
                    page = Integer.parseInt(param_value);
                }
                catch (Exception e) {

                }
            }
            else if(param_name.compareTo("asoc") == 0) {
                try {
                    asoc = Integer.parseInt(param_value);
                }
                catch (Exception e) {

                }
            }
            else if(param_name.compareTo("tichet") == 0) {
                try {
                    tichet = Integer.parseInt(param_value);
                }
                catch (Exception e) {

                }
            }
            else if(param_name.compareTo("login_user_id") == 0) {
                // Both login_user_id and user_id write user_id, so whichever comes later wins.
                try {
                    user_id = Integer.parseInt(param_value);
                }
                catch (Exception e) {

                }
            }
            else if(param_name.compareTo("login_key") == 0) {
                login_key = param_value;
            }
            else if(param_name.compareTo("stamp") == 0) {
                stamp = param_value;
            }
            else if(param_name.compareTo("gen") == 0) {
                try {
                    gen = Long.parseLong(param_value);
                }
                catch (Exception e) {

                }
            }
            else if(param_name.compareTo("user_id") == 0) {
                try {
                    user_id = Integer.parseInt(param_value);
                }
                catch (Exception e) {

                }
            }
            else if(param_name.compareTo("key") == 0) {
                key = param_value;
            }

            current_pos = next_amp_pos + 1;
        }
    }

    /**
     * True only for 7, 10, 11, 17 or 19; the default 0 fails.
     */
    public boolean isPageValid() {
        if(page == 7)
            return true;
        if(page == 10)
            return true;
        if(page == 11)
            return true;
        if(page == 17)
            return true;
        if(page == 19)
            return true;

        return false;
    }

    public int getUserId() {
        return user_id;
    }

    public int getPage() {
        return page;
    }

    public int getIdAsoc() {
        return asoc;
    }

    public int getIdTicket() {
        return tichet;
    }

    public String getLoginKey() {
        return login_key;
    }

    public String getStamp() {
        return stamp;
    }

    public long getGenTime() {
        return gen;
    }

    public String getKey() {
        return key;
    }
}
