/*
 * Turns a last-connection time given in seconds since the epoch into a Romanian relative-time
 * label, measured against the server's current time from AssociationRepository rather than the
 * device clock. Under an hour it counts minutes, under a day it counts whole hours, and beyond
 * that it prints the day, the long month name and the hour, adding the year only when it differs
 * from the device's current year.
 */
package com.evdazo.ebloc.ro.ui.settings.sessions;

import com.evdazo.ebloc.ro.repositories.AssociationRepository;
import com.evdazo.ebloc.ro.utils.FormattingUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class LastConnectionDate {
    private static final long MILISECONDS_IN_MINUTE = 60 * 1000;
    private static final long MILISECONDS_IN_HOUR = 60 * MILISECONDS_IN_MINUTE;

    private long connectionTime;
    private Date connectionDate;

    /**
     * The constructor is private, so instances come only from secondsFromEpoch, and the argument
     * must be in seconds because it is scaled by 1000 here.
     */
    private LastConnectionDate(long lastConnection) {
        // Transofmr ins miliseconds
        this.connectionTime = lastConnection * 1000;
        this.connectionDate = new Date(connectionTime);
    }

    public static LastConnectionDate secondsFromEpoch(long lastConnection) {
        return new LastConnectionDate(lastConnection);
    }

    @Override
    public String toString() {
        // Determinare timp curent
        long currentTimeStamp = AssociationRepository.getInstance().getCurrentServerTime();
        long currentMiliSeconds = currentTimeStamp * 1000;

        // 3 Situatii: conectat de maxim 1 ora, de maxim 24 de ore, atunci cand a fost ultima data
        long difTime = (currentMiliSeconds - this.connectionTime) / MILISECONDS_IN_HOUR;

        // Integer division truncates, so 119 minutes gives 1 hour and the label "acum o oră",
        // while 59 minutes gives 0 and falls to the minute count.
        if (difTime == 0) {
            // The same difference is recomputed in minutes, so a 90-second gap gives 1 and "acum
            // un minut", and under 60 seconds gives 0 and "activ acum".
            difTime = (currentMiliSeconds - this.connectionTime) / MILISECONDS_IN_MINUTE;
            if (difTime == 0) {
                return "activ acum";
            } else if (difTime == 1) {
                return "acum un minut";
            } else {
                return String.format("acum %d minute ", difTime);
            }
        } else if (difTime == 1) {
            return "acum o oră";
        } else if (difTime < 24) {
            return String.format("acum %s ore", difTime);
        } else {
            return constructLastConnectionDate();
        }
    }

    /**
     * Formats in the device's default time zone, then splits out day, month and time with the
     * regex; for example 5 March at 14:07 becomes "05-03, 14:07" and then "05 ", the long month
     * form for 3, and " ora 14:07".
     */
    private String constructLastConnectionDate() {
        // Trebuie sa determin cu regex de forma data
        SimpleDateFormat simpleDate = new SimpleDateFormat("dd-MM, HH:mm", Locale.ROOT);
        String stringDate = simpleDate.format(this.connectionDate);
        Pattern pattern = Pattern.compile("(\\d{2})-(\\d{2}), (\\d{2}:\\d{2})");
        Matcher matcher = pattern.matcher(stringDate);
        String pattern_result = "";
        // If the formatted text does not match, no parts are added and the method returns an empty
        // string.
        if (matcher.find()) {
            pattern_result += matcher.group(1) + " ";
            pattern_result += FormattingUtils.getMonthLongForm(Integer.parseInt(matcher.group(2)));

            // Daca este anul curent atunci o sa il ignor
            Calendar cal = new GregorianCalendar();
            cal.setTime(this.connectionDate);
            // The year comparison uses the device clock, not the server time used in toString.
            Calendar currentCalendar = Calendar.getInstance();

            int currentYear = currentCalendar.get(Calendar.YEAR);
            int connectionDateYear = cal.get(Calendar.YEAR);

            if (currentYear != connectionDateYear) {
                pattern_result += String.format(" %d", cal.get(Calendar.YEAR));
            }

            pattern_result += String.format(" ora %s", matcher.group(3));
        }

        return pattern_result;
    }
}
