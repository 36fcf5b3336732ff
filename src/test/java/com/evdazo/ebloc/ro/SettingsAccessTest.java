/*
 * Drives the access-rights screen of the settings as two users. The owner opens the first
 * apartment's sheet and unticks the electronic invoice. The screen is then reopened to see that
 * the change was kept, and the access is deleted until the no-access card shows. The cashier adds
 * an apartment by its client code, after an unknown code and a missing agreement are both refused,
 * and reopening the screen must show that code in an apartment's sheet. Each visit enters through
 * AccountSettingsTest.openSetting and ends through its close.
 */
package com.evdazo.ebloc.ro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.evdazo.ebloc.ro.ui.settings.asocAccess.AsocAccessActivity;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Settings > access rights of the owner (one apartment, M5A0101, electronic invoice on in stubs/server/data.json). */
@RunWith(RobolectricTestRunner.class)
public class SettingsAccessTest {
    @After
    public void close() {
        // A fresh AccountSettingsTest instance gives this class the same teardown. The first test
        // also calls it midway, to end the visit before reopening the screen.
        new AccountSettingsTest().close();
    }

    private static RecyclerView laidOut(RecyclerView rv) {
        // A list that has not been measured and laid out has no child views, so getChildAt(0)
        // would return null. Here the list is 1000 px wide and its height is capped at 3000.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.AT_MOST));
        rv.layout(0, 0, 1000, 3000);
        return rv;
    }

    /** Opens access rights and the first apartment's sheet; returns the sheet. */
    private static Dialog apartmentSheet(Activity a) {
        RecyclerView cards = a.findViewById(R.id.cards_rv);
        // The cards arrive after the screen opens, so the test waits until the adapter holds at
        // least one.
        AppRun.waitFor(() -> cards.getAdapter() != null && cards.getAdapter().getItemCount() > 0);
        laidOut(cards);
        // Each card holds its own nested apartments list, which needs a layout of its own before
        // its first row exists as a view.
        RecyclerView aps = laidOut(cards.getChildAt(0).findViewById(R.id.apartaments_rv));
        // Tapping the row's content wrapper shows the apartment's sheet as a dialog, and the
        // latest dialog shown is taken to be that sheet.
        aps.getChildAt(0).findViewById(R.id.content_wrapper_cl).performClick();
        AppRun.idle();
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void theElectronicInvoiceIsSwitchedOffThenTheAccessIsRemoved() {
        Activity a = AccountSettingsTest.openSetting("proprietar@example.com", "proprietar123", R.id.asoc_access_container);
        assertTrue(a instanceof AsocAccessActivity);
        Dialog sheet = apartmentSheet(a);
        assertEquals(a.getString(R.string.asoc_access_cod_client, "M5A0101"), ((TextView) sheet.findViewById(R.id.cod_client_tv)).getText().toString());
        CheckBox invoice = sheet.findViewById(R.id.fact_elect_cb);
        assertTrue(invoice.isChecked());
        invoice.performClick();
        // The sheet's progress bar hides once the invoice change has finished.
        AppRun.waitFor(() -> sheet.findViewById(R.id.fact_elect_pb).getVisibility() != View.VISIBLE);
        MainScreenTest.later(500);

        // Closing and opening the screen again reads the box from freshly loaded data, so an
        // unticked box proves the change was kept and not only toggled on screen.
        close();
        Activity again = AccountSettingsTest.openSetting("proprietar@example.com", "proprietar123", R.id.asoc_access_container);
        Dialog sheet2 = apartmentSheet(again);
        assertTrue(!((CheckBox) sheet2.findViewById(R.id.fact_elect_cb)).isChecked());

        sheet2.findViewById(R.id.delete_acces_bt).performClick();
        AppRun.pressDialog(true);
        // Once the only apartment's access is deleted, the screen shows its no-access card instead
        // of the list.
        AppRun.waitFor(() -> again.findViewById(R.id.no_acces_cv).getVisibility() == View.VISIBLE);
    }

    @Test
    public void anApartmentIsAddedByItsClientCodeAfterAnInvalidCodeIsRefused() {
        Activity access = AccountSettingsTest.openSetting("casier@example.com", "casier123", R.id.asoc_access_container);
        RecyclerView cards = access.findViewById(R.id.cards_rv);
        AppRun.waitFor(() -> cards.getAdapter() != null && cards.getAdapter().getItemCount() > 0);
        access.findViewById(R.id.add_apartament_btn).performClick();
        Activity add = AppRun.follow();
        // An unknown code is refused under the field, before any add is tried.
        AccountCreateTest.typeCode(add, "ZZZ9999");
        assertEquals(add.getString(R.string.asoc_acces_invalid_error), ((TextView) add.findViewById(R.id.cod_client_error)).getText().toString());
        AccountCreateTest.typeCode(add, "M5A0102");
        add.findViewById(R.id.add_apartament_btn).performClick();
        // Adding with the agreement not yet given is refused with a message box.
        assertEquals(add.getString(R.string.asoc_acces_not_agreed), AccountSettingsTest.box());
        // Tapping the agreement's label is what lets the next add go through, which the test sees
        // as the add screen finishing.
        add.findViewById(R.id.cod_client_cb_label_tv).performClick();
        add.findViewById(R.id.add_apartament_btn).performClick();
        AppRun.waitFor(add::isFinishing);
        new AccountSettingsTest().close();

        Activity again = AccountSettingsTest.openSetting("casier@example.com", "casier123", R.id.asoc_access_container);
        RecyclerView list = again.findViewById(R.id.cards_rv);
        AppRun.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        laidOut(list);
        boolean found = false;
        // Every card that has apartments gets its first apartment's sheet opened, and found takes
        // the result of the client code check on the latest sheet opened.
        for (int i = 0; i < list.getChildCount(); i++) {
            RecyclerView aps = list.getChildAt(i).findViewById(R.id.apartaments_rv);
            if (aps.getAdapter() != null && aps.getAdapter().getItemCount() > 0) {
                laidOut(aps).getChildAt(0).findViewById(R.id.content_wrapper_cl).performClick();
                AppRun.idle();
                found = ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.cod_client_tv)).getText().toString().contains("M5A0102");
            }
        }
        assertTrue(found);
    }
}
