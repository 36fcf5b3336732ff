/*
 * As the admin account, opens the statistics screen from the home tab and checks the month and its
 * total and column names. It then picks the previous month in the month sheet and waits for its
 * total. Last, it taps a column and checks the payments screen that opens.
 */
package com.evdazo.ebloc.ro;

import static com.evdazo.ebloc.ro.HomeRun.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import com.evdazo.ebloc.ro.ui.home.statistics.ColumnStatisticsActivity;
import com.evdazo.ebloc.ro.ui.home.statistics.StatisticsActivity;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeStatisticsTest {
    @Test
    public void statisticsListMonthsAndColumnsAndAColumnOpensItsPayments() {
        HomeRun.logInHome("admin@example.com", "admin123");

        Activity stats = HomeRun.tapHome(R.id.upkeep_stats_rl);
        assertTrue(stats instanceof StatisticsActivity);
        // The statistics load after the screen opens, so the total is read once it is not empty.
        AppRun.waitFor(() -> text(stats.findViewById(R.id.total_tv)).length() > 0);
        assertEquals("Februarie 2025", text(stats.findViewById(R.id.month_tv)));
        assertEquals("320,50 Lei", text(stats.findViewById(R.id.total_tv)));
        List<String> columns = HomeRun.texts(stats.findViewById(R.id.statistics_rv));
        assertTrue(columns.toString(), columns.containsAll(List.of("Apă rece", "Încălzire", "Administrare")));

        stats.findViewById(R.id.month_cv).performClick();
        AppRun.idle();
        List<String> months = HomeRun.dialogTexts();
        // Each row of the month sheet shows the month beside its total.
        assertTrue(months.toString(), months.containsAll(List.of("Februarie 2025", "320,50", "Ianuarie 2025", "308,00")));
        HomeRun.pick("Ianuarie 2025");
        // The old total is already shown, so the wait is for the new value and not just for any
        // text.
        AppRun.waitFor(() -> text(stats.findViewById(R.id.total_tv)).equals("308,00 Lei"));
        assertEquals("Ianuarie 2025", text(stats.findViewById(R.id.month_tv)));

        // tapText climbs from the text to the nearest parent with a click listener, so this taps
        // the column's row.
        HomeRun.tapText(stats.findViewById(R.id.statistics_rv), "Încălzire");
        Activity column = AppRun.follow();
        assertTrue(column instanceof ColumnStatisticsActivity);
        assertEquals("Încălzire", text(column.findViewById(R.id.title_tv)));
        assertEquals("210,00 Lei", text(column.findViewById(R.id.column_amount_tv)));
        assertTrue(HomeRun.texts(column.findViewById(R.id.column_payments_rv)).toString(),
                HomeRun.texts(column.findViewById(R.id.column_payments_rv)).contains("2 persoane"));
    }
}
