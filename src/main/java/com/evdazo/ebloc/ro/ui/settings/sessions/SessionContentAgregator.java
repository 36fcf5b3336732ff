/*
 * Builds the icon and the two text lines shown for a session, used by both the list rows and the
 * disconnect bottom sheet. The label joins the device title, a bullet, and the city and country.
 * The details line joins the app name and the relative last visit from LastConnectionDate.
 */
package com.evdazo.ebloc.ro.ui.settings.sessions;

import com.evdazo.ebloc.ro.EBlocApp;
import com.evdazo.ebloc.ro.R;
import com.evdazo.ebloc.ro.models.response.settings.Session;

public class SessionContentAgregator {
    private final String CHARACTER_DELIMITATOR = " • ";

    public String composeLabel(Session session) {
        String label = "";
        String title = session.getDeviceTitle();
        // City carries a trailing ", " so the country can follow it directly, as in "Cluj, " plus
        // "Romania".
        String city = session.getCity().length() == 0 ? "" : session.getCity() + ", ";
        String country = session.getCountry().length() == 0 ? "" : session.getCountry();
        label = title + CHARACTER_DELIMITATOR + city + country;
        // With no country, the ", " left after the city is removed; for example "Phone • Cluj, "
        // becomes "Phone • Cluj".
        if (session.getCountry().length() == 0)
            label = label.replace(", ", "");

        // When both city and country are empty, the label ends with the bullet followed by the
        // localized unknown-location text.
        if (city.length() == 0 && country.length() == 0)
            label = label + " " + EBlocApp.getAppContext().getResources().getString(R.string.session_unknown_location);

        return label;
    }

    public String composeDetails(Session session) {
        String details = "";
        String appName = session.getAppName();
        String lastVisit = LastConnectionDate.secondsFromEpoch(session.getLastVisit()).toString();

        // An empty app name drops the bullet, so only the last-visit text is shown.
        details = appName.length() == 0 ? lastVisit : appName + CHARACTER_DELIMITATOR + lastVisit;
        return details;
    }

    /**
     * Any device type not listed below gets the unknown-device icon.
     */
    public int chooseDrawable(Session session) {
        switch (session.getDeviceType()) {
            case PHONE_ANDROID -> {
                return R.drawable.ic_sess_tel_android;
            }

            case PHONE_IPHONE -> {
                return R.drawable.ic_sess_tel_iphone;
            }

            case PC_WIN -> {
                return R.drawable.ic_sess_pc_win;
            }

            case PC_MAC -> {
                return R.drawable.ic_sess_pc_mac;
            }

            case PC_LINUX -> {
                return R.drawable.ic_sess_pc_linux;
            }

            case TABLET_ANDROID -> {
                return R.drawable.ic_sess_tab_android;
            }

            case TABLET_IPAD -> {
                return R.drawable.ic_sess_tab_ipad;
            }

            default -> {
                return R.drawable.ic_sess_unknown;
            }
        }
    }
}
