/*
 * Checks the home screen's contacts card for the admin. The dialog lists residents with their
 * numbers and contact types. Tapping a phone icon starts a call when CALL_PHONE is granted, and a
 * dial screen when the permission request is denied. An apartment without contacts shows a message
 * instead. Each tap is followed by AppRun.idle, so the dialog or started intent exists before it
 * is read.
 */
package com.evdazo.ebloc.ro;

import static com.evdazo.ebloc.ro.HomeRun.homeView;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import com.evdazo.ebloc.ro.ui.home.dateContact.IosDialogDateContact;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/** The phone is the host's part: the test says the device has telephony and answers the permission request. */
@RunWith(RobolectricTestRunner.class)
public class HomeContactsTest {
    @Test
    public void contactsDialogCallsOrDialsAResidentAndApartmentWithoutContactsSaysSo() {
        Application app = RuntimeEnvironment.getApplication();
        // Declares a telephony-capable device before logging in.
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_TELEPHONY, true);
        Activity main = HomeRun.logInHome("admin@example.com", "admin123");

        homeView(R.id.contact_cv).performClick();
        AppRun.idle();
        List<String> texts = HomeRun.dialogTexts();
        assertTrue(texts.toString(), texts.containsAll(List.of("Ionescu Maria", "0722000101", "Ionescu Andrei", "(0744) 123 456",
                main.getString(R.string.date_contact_type_proprietar), main.getString(R.string.date_contact_membru_type))));

        shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE);
        // Granted: row 0's icon goes straight to ACTION_CALL, and the stored 0722000101 arrives as
        // tel:+40722000101.
        row(0).findViewById(R.id.phone_iv).performClick();
        AppRun.idle();
        Intent call = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:+40722000101", call.getDataString());

        // Denied: the dialog is opened again, so row(1) reads the new dialog's list.
        shadowOf(app).denyPermissions(Manifest.permission.CALL_PHONE);
        homeView(R.id.contact_cv).performClick();
        AppRun.idle();
        row(1).findViewById(R.id.phone_iv).performClick();
        AppRun.idle();
        ShadowActivity.PermissionsRequest request = shadowOf(main).getLastRequestedPermission();
        assertEquals(Manifest.permission.CALL_PHONE, request.requestedPermissions[0]);
        // Answers the request on main, where it was recorded, as if the person refused; the app
        // then falls back to ACTION_DIAL, with "(0744) 123 456" reduced to tel:0744123456.
        main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[] {PackageManager.PERMISSION_DENIED});
        AppRun.idle();
        Intent dial = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:0744123456", dial.getDataString());

        homeView(R.id.apartment_cv).performClick();
        AppRun.idle();
        HomeRun.pick("Ap. 2 - Popa Andrei");
        // Waits for Ap. 2's payment value and the end of loading, so the next tap uses that
        // apartment's data.
        AppRun.waitFor(() -> HomeRun.text(homeView(R.id.payment_value_tv)).equals("495,00") && !HomeRun.home().isLocalLoading());
        homeView(R.id.contact_cv).performClick();
        AppRun.idle();
        assertEquals(main.getString(R.string.date_contact_no_contact_details), HomeRun.message());
    }

    /**
     * getChildAt counts the list's laid-out child views, not adapter positions, and gives null
     * past the last one.
     */
    private static View row(int position) {
        IosDialogDateContact dialog = (IosDialogDateContact) ShadowDialog.getLatestDialog();
        RecyclerView list = dialog.findViewById(R.id.contacts_rv);
        return list.getChildAt(position);
    }
}
