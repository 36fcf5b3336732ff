/*
 * Checks that the general settings write the association's contacts into the phone's contacts and
 * take them out again. Contacts stands in for the provider and keeps data rows in one shared
 * static list. Raw-contact inserts only hand out ids, data-row inserts store (raw contact id, mime
 * type, data1), queries return every row sorted by that id, and deletes drop the rows of one raw
 * contact. The test seeds one personal contact, refuses and then grants the permission, syncs
 * twice and unticks. After each step it checks the phone numbers and names, and that the personal
 * contact is kept.
 */
package com.evdazo.ebloc.ro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentProviderOperation;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.CheckBox;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Settings > general: the association's contacts (AppGetAgenda) written into the phone's contacts and deleted again.
 * The contacts provider is Android's; Contacts below plays its part with the rows the app reads and writes.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsContactsTest {
    /** The phone's contacts provider: data rows (contact id, mime type, data1) of raw contacts. */
    public static class Contacts extends ContentProvider {
        /**
         * Static, so the test can read what the app wrote. Code that streams over the list locks
         * it explicitly, because iterating a synchronized list is not atomic by itself.
         */
        static final List<String[]> ROWS = Collections.synchronizedList(new ArrayList<>());
        /**
         * The last raw contact id handed out. It is incremented before use, so the first id is 1.
         */
        private static long next;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            if (uri.getPath().contains("raw_contacts")) {
                // A raw contact stores no row; its id comes back in the returned uri. A batch back
                // reference passes that id to the data rows as raw_contact_id: the seeded contact
                // gets 1, and its name row then stores "1".
                return ContentUris.withAppendedId(uri, ++next);
            }
            // the provider shows a name row's display name (data1) built from its given name (data2)
            String data1 = values.containsKey("data1") ? values.getAsString("data1") : values.getAsString("data2");
            ROWS.add(new String[] {values.getAsString("raw_contact_id"), values.getAsString("mimetype"), data1});
            return ContentUris.withAppendedId(uri, ROWS.size());
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(new String[] {"contact_id", "mimetype", "data1"});
            synchronized (ROWS) {
                // Projection, selection and order are ignored. Rows are sorted by raw contact id
                // so that one contact's rows come back together.
                ROWS.stream().sorted((x, y) -> Long.compare(Long.parseLong(x[0]), Long.parseLong(y[0])))
                        .forEach(cursor::addRow);
            }
            return cursor;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            int before = ROWS.size();
            // The selection is ignored, and every row whose raw contact id equals the first
            // argument is removed. The return value is the number of rows removed, which is 0 when
            // none match.
            ROWS.removeIf(row -> row[0].equals(args[0]));
            return before - ROWS.size();
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            // Updates change nothing and report no rows changed.
            return 0;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        static List<String> column(String mimetype) {
            synchronized (ROWS) {
                // The data1 values of one mime type, sorted alphabetically, so the checks do not
                // depend on the order of writing. A number shared by two rows appears twice, as
                // "0721000001" does below.
                return ROWS.stream().filter(row -> row[1].equals(mimetype)).map(row -> row[2]).sorted().collect(Collectors.toList());
            }
        }
    }

    @After
    public void close() {
        new AccountSettingsTest().close();
    }

    private static final String NAME = ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE;
    private static final String PHONE = ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE;
    /**
     * The order matters: tick compares the permissions the screen requested with this array, in
     * this order.
     */
    private static final String[] PERMISSIONS = {Manifest.permission.WRITE_CONTACTS, Manifest.permission.READ_CONTACTS};

    /** Ticks the box and answers the explanation and the system's permission question. */
    private static void tick(Activity a, boolean grant) {
        a.findViewById(R.id.sincronizare_contacte_cb).performClick();
        // The first tap shows the app's explanation and asks the system for both contacts
        // permissions.
        assertEquals(a.getString(R.string.sincronizare_contacts_no_permission), AccountSettingsTest.box());
        assertEquals(Arrays.asList(PERMISSIONS), Arrays.asList(shadowOf(a).getLastRequestedPermission().requestedPermissions));
        if (grant) {
            // The grant is recorded before the answer is delivered, so any permission check the
            // app makes on receiving it already sees the permissions granted.
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMISSIONS);
        }
        // Both permissions get the same answer.
        int answer = grant ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED;
        // the system's answer, delivered as Android delivers it
        shadowOf(a).internalCallDispatchActivityResult("@android:requestPermissions:", 1012, Activity.RESULT_OK, new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", PERMISSIONS)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", new int[] {answer, answer}));
    }

    private static void waitForSync(Activity a) {
        // A sync counts as finished when the box can be tapped again and the loading overlay is
        // gone.
        AppRun.waitFor(() -> a.findViewById(R.id.sincronizare_contacte_cb).isEnabled()
                && a.findViewById(R.id.loading_fl).getVisibility() == View.GONE);
    }

    @Test
    public void syncWritesTheAgendaIntoThePhonesContactsOnceAndUntickingDeletesOnlyThem() throws Exception {
        // The provider is registered under the contacts authority, so the app's calls through the
        // content resolver reach Contacts.
        Robolectric.buildContentProvider(Contacts.class).create(ContactsContract.AUTHORITY);
        // One personal contact, a raw contact with a name row whose data2 is "Maria", is inserted
        // in one batch before the app runs. Every later check expects this contact to be kept.
        ArrayList<ContentProviderOperation> own = new ArrayList<>();
        own.add(ContentProviderOperation.newInsert(ContactsContract.RawContacts.CONTENT_URI).build());
        own.add(ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI).withValueBackReference("raw_contact_id", 0)
                .withValue("mimetype", NAME).withValue("data2", "Maria").build());
        RuntimeEnvironment.getApplication().getContentResolver().applyBatch(ContactsContract.AUTHORITY, own);

        Activity a = AccountSettingsTest.openSetting("admin@example.com", "admin123", R.id.general_settings_rl);
        assertEquals(View.VISIBLE, a.findViewById(R.id.contacte_cv).getVisibility());
        // refused by the system: nothing is written and the box stays unticked
        tick(a, false);
        assertFalse(((CheckBox) a.findViewById(R.id.sincronizare_contacte_cb)).isChecked());
        assertEquals(Collections.singletonList("Maria"), Contacts.column(NAME));

        tick(a, true);
        waitForSync(a);
        // both associations' officers and the apartments with a phone number
        List<String> phones = Arrays.asList("0721000001", "0721000001", "0721000002", "0722000101", "0722000102",
                "0722000103", "0733000201", "0733000202");
        assertEquals(phones, Contacts.column(PHONE));
        // Beside the number of name rows, one name is checked in full, and the whole list is shown
        // when that check fails.
        assertEquals(9, Contacts.column(NAME).size());
        assertTrue(Contacts.column(NAME).toString(), Contacts.column(NAME).contains("[Bloc M5] - Popescu Ion - administrator"));

        // syncing again replaces the app's contacts instead of adding them twice
        a.findViewById(R.id.sincronizare_contacte_btn).performClick();
        waitForSync(a);
        // The same eight numbers after a second sync show that the earlier rows were removed
        // before the new ones were written.
        assertEquals(phones, Contacts.column(PHONE));

        // Unticking the box deletes the synced contacts. Because Contacts deletes by raw contact
        // id, only "Maria" remaining means the app deleted its own raw contacts and none other.
        a.findViewById(R.id.sincronizare_contacte_cb).performClick();
        waitForSync(a);
        assertEquals(Collections.singletonList("Maria"), Contacts.column(NAME));
        // With syncing switched off, the button that syncs again is hidden.
        assertEquals(View.GONE, a.findViewById(R.id.sincronizare_contacte_btn).getVisibility());
    }
}
