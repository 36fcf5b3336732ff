package com.evdazo.ebloc.ro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.evdazo.ebloc.ro.ui.log.LogFragment;
import java.io.InputStream;
import java.math.BigInteger;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The association's activity log (Jurnal) of the administrator. */
@RunWith(RobolectricTestRunner.class)
public class ActivityLogTest {
    /** Logs in as the administrator and opens the log from the side menu, once its first page shows. */
    static RecyclerView openLog(Activity[] main) {
        main[0] = BalanceTest.logIn("admin@example.com", "admin123");
        LoginTest.tabs(main[0]);
        main[0].findViewById(R.id.side_Panel_item_Log_Rl).performClick();
        RecyclerView list = LogFragment.getInstance().getView().findViewById(R.id.logs_rv);
        AppRun.waitFor(() -> list.getAdapter().getItemCount() == 20 && !LogFragment.getInstance().isLocalLoading());
        return list;
    }

    static List<String> row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        AppRun.idle();
        return AppRun.texts(list.getLayoutManager().findViewByPosition(position));
    }

    /** What the server answers, asked as another device would. */
    static String server(String call) throws Exception {
        try (InputStream in = new URL(System.getProperty("app.server.url") + "/ajax/" + call).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    static String sha512(String text) throws Exception {
        return String.format("%0128x", new BigInteger(1, MessageDigest.getInstance("SHA-512").digest(text.getBytes(StandardCharsets.UTF_8))));
    }

    @Test
    public void logListsPagesOlderAndNewerEntriesAndFiltersByType() throws Exception {
        Activity[] main = new Activity[1];
        RecyclerView list = openLog(main);
        // newest first: the administrator's own login on top
        assertTrue(row(list, 0).toString(), row(list, 0).containsAll(List.of("127.0.0.1", "Popescu Ion", "Autentificare")));
        assertTrue(row(list, 19).toString(), row(list, 19).containsAll(List.of("Plată online", "Ap. 1: 250,00 lei")));

        // scrolling down asks for the entries older than the last one shown
        BalanceTest.rows(list);
        AppRun.waitFor(() -> list.getAdapter().getItemCount() == 22);
        assertTrue(row(list, 20).toString(), row(list, 20).containsAll(List.of("Tichet nou", "Infiltrație la acoperiș")));
        assertTrue(row(list, 21).toString(), row(list, 21).containsAll(List.of("10.0.0.21", "Ionescu Maria", "Autentificare din aplicație")));

        // the owner logs in from a phone meanwhile; coming back to the log asks for the entries newer than the first
        main[0].findViewById(R.id.side_Panel_item_home_Rl).performClick();
        assertTrue(server("AppLogin.php?debug=0&key=APP_KEY_PLACEHOLDER&user=proprietar@example.com&pass_sha=" + sha512("proprietar123")
                + "&device_brand=Samsung&device_model=A52").contains("\"result\":\"ok\""));
        main[0].findViewById(R.id.side_Panel_item_Log_Rl).performClick();
        AppRun.waitFor(() -> list.getAdapter().getItemCount() == 23 && !LogFragment.getInstance().isLocalLoading());
        assertTrue(row(list, 0).toString(), row(list, 0).containsAll(List.of("Ionescu Maria", "Autentificare din aplicație (Samsung A52)")));
        assertTrue(row(list, 1).toString(), row(list, 1).containsAll(List.of("127.0.0.1", "Popescu Ion", "Autentificare")));

        // the operation-type sheet: every type, then the types the association's right allows
        View page = LogFragment.getInstance().getView();
        page.findViewById(R.id.card_operation_type_cv).performClick();
        RecyclerView types = BalanceTest.sheet().findViewById(R.id.items_rv);
        assertEquals(12, types.getAdapter().getItemCount());
        BalanceTest.tapRow(types, "Chitanțe");
        AppRun.waitFor(() -> list.getAdapter().getItemCount() == 4);
        assertEquals("Chitanțe", ((TextView) page.findViewById(R.id.operations_type_tv)).getText().toString());
        assertTrue(BalanceTest.rows(list).containsAll(List.of("Chitanță CH 6", "Chitanță CH 5", "Chitanță CH 4", "Chitanță CH 2")));

        // logged out and in again, the log opens with the type picked before
        main[0].findViewById(R.id.side_Panel_item_Exit_Rl).performClick();
        AppRun.pressDialog(true);
        BalanceTest.closeScreens();
        Activity again = BalanceTest.logIn("admin@example.com", "admin123");
        LoginTest.tabs(again);
        again.findViewById(R.id.side_Panel_item_Log_Rl).performClick();
        assertEquals("Chitanțe", ((TextView) LogFragment.getInstance().getView().findViewById(R.id.operations_type_tv)).getText().toString());
    }
}
