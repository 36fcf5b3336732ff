/*
 * Checks what the home tab shows for the admin's first apartment: the summary cards, the legend
 * and the colours of the cost bar sampled from a drawing of it. Picking another apartment in the
 * sheet must refill the cards. Last, the payment and funds cards must switch the main screen's
 * tab, which shows in the toolbar title.
 */
package com.evdazo.ebloc.ro;

import static com.evdazo.ebloc.ro.HomeRun.homeView;
import static com.evdazo.ebloc.ro.HomeRun.text;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import com.evdazo.ebloc.ro.utils.FormattingUtils;
import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HomeSummaryTest {
    @Test
    public void apartmentSheetFillsTheCardsAndTheCardsOpenTheirTabs() {
        Activity main = HomeRun.logInHome("admin@example.com", "admin123");
        assertEquals("Ap. 1 - Ionescu Maria", text(homeView(R.id.apartment_tv)));
        assertEquals("370,50", text(homeView(R.id.payment_value_tv)));
        assertEquals("Februarie 2025", text(homeView(R.id.month_text)));
        assertEquals("15 Martie 2025", text(homeView(R.id.due_date_value_tv)));
        assertEquals("2 Persoane", text(homeView(R.id.persons_tv)));
        assertEquals("Utilizatori: 1", text(homeView(R.id.users_tv)));
        assertEquals("Fonduri: 2", text(homeView(R.id.solduri_tv)));
        assertEquals(Arrays.asList("Încălzire", "Apă rece", "Salarii"), HomeRun.texts(homeView(R.id.legend_area_view)));
        // The bar: heating 215,00 (67%), cold water 70,50 (22%), salaries 35,00 (11%) of 320,50, widest first.
        Bitmap chart = drawn(homeView(R.id.custom_chart));
        int middle = chart.getHeight() / 2;
        // The sample points fall within one segment each. 30% lies inside heating's 0–67%, 80%
        // inside cold water's 67–89%, and 95% inside salaries' 89–100%.
        assertEquals(FormattingUtils.getChartColorByTypeId(4), chart.getPixel(chart.getWidth() * 30 / 100, middle));
        assertEquals(FormattingUtils.getChartColorByTypeId(1), chart.getPixel(chart.getWidth() * 80 / 100, middle));
        assertEquals(FormattingUtils.getChartColorByTypeId(5), chart.getPixel(chart.getWidth() * 95 / 100, middle));

        homeView(R.id.apartment_cv).performClick();
        AppRun.idle();
        HomeRun.pick("Ap. 2 - Popa Andrei");
        // The cards reload after the pick, so the test waits for the second apartment's total.
        AppRun.waitFor(() -> text(homeView(R.id.payment_value_tv)).equals("495,00"));
        assertEquals("3 Persoane", text(homeView(R.id.persons_tv)));
        // Loading must end before the cards are tapped.
        AppRun.waitFor(() -> !HomeRun.home().isLocalLoading());

        homeView(R.id.payment_cv).performClick();
        AppRun.idle();
        // These cards switch the tab within the main screen instead of opening a new screen, so
        // the toolbar title is checked.
        assertEquals(main.getString(R.string.payment), text(main.findViewById(R.id.toolbar_title_tv)));
        homeView(R.id.solduri_cv).performClick();
        AppRun.idle();
        assertEquals(main.getString(R.string.solduri), text(main.findViewById(R.id.toolbar_title_tv)));
    }

    /**
     * Draws the view at its laid-out size into a bitmap. The view must already be laid out, since
     * createBitmap rejects a width or height of zero.
     */
    private static Bitmap drawn(View view) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }
}
