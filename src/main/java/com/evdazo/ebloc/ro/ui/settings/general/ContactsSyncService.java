/*
 * Mirrors a list of association contacts into the phone's address book and tags every inserted
 * contact with a fixed organization string, so later runs can find their own entries. syncContacts
 * runs on a background thread. It reads all contact data rows, groups them by contact id and keeps
 * the tagged ones. It drops the entries that already match on both sides, deletes the remaining
 * tagged phone contacts and inserts the remaining incoming ones. deleteContacts removes every
 * tagged contact. Outcomes are reported through four PublishSubjects, and isContactsSyncRequired
 * decides from shared preferences whether a new run is due.
 */
package com.evdazo.ebloc.ro.ui.settings.general;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ContentProviderOperation;
import android.content.ContentResolver;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.util.Log;

import com.evdazo.ebloc.ro.EBlocApp;
import com.evdazo.ebloc.ro.models.response.other.AssociationInfo;
import com.evdazo.ebloc.ro.models.response.settings.AgendaContact;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.subjects.PublishSubject;

public class ContactsSyncService {

    public static final String SYNC_CONTACTS_OPTION = "sync_contacts_user_choice";
    public static final String SYNC_CONTACTS_UPDATE_SECONDS = "sync_contacts_update_seconds";

    public static final String XIAOMI_DEVICE_NAME = "xiaomi";

    public static final int REQUEST_CODE_SYNC_CONTACTS = 1012;

    /**
     * Upper bound on the operations passed to one applyBatch call in applyOperations.
     */
    public static final int MAX_BATCH_SIZE = 2000;

    private final SharedPreferences sharedPreferences;
    private final SharedPreferences.Editor editor;
    /**
     * Tag written as the company of every inserted contact and compared against organization rows
     * when reading back. Changing it means contacts written with the old value are no longer
     * recognized or deleted.
     */
    private final String ORGANIZATION = "Aplica\u0163ia E-BLOC.RO";
    /**
     * One day in seconds, 86,400. It is compared against the stored sync time, which is also kept
     * in seconds.
     */
    private final int SYNC_INTERVAL = 60 * 60 * 24;


    /**
     * PublishSubjects do not replay past values, so a subscriber must subscribe before a thread
     * emits, or it misses that result.
     */
    private final PublishSubject<String> deleteCompleteSubject = PublishSubject.create();
    private final PublishSubject<String> deleteErrorSubject = PublishSubject.create();
    private final PublishSubject<String> syncCompleteSubject = PublishSubject.create();
    private final PublishSubject<String> syncErrorSubject = PublishSubject.create();

    public ContactsSyncService() {
        sharedPreferences = EBlocApp.getAppContext().getSharedPreferences("e-bloc", Context.MODE_PRIVATE);
        editor = sharedPreferences.edit();
    }

    @SuppressLint("Range")
    public void syncContacts(Activity activity, List<AgendaContact> agendaContacts, List<AssociationInfo> loggedList) {
        // All work runs on this new thread, and the subjects emit on it, not on the main thread.
        Thread thread = new Thread() {
            @Override
            public void run() {
                List<AgendaContactInPhone> agendaContactsFromPhone = new ArrayList<>();
                List<AgendaContactInPhone> duplicateList = new ArrayList<>();

                Uri rawContactUri = ContactsContract.Data.CONTENT_URI;
                // Rows are sorted by lookup key so that all rows of one contact arrive next to
                // each other. The grouping below relies on this: a contact whose rows were split
                // apart would be read as several contacts.
                Cursor rawContactCursor = activity.getContentResolver().query(rawContactUri, null, null, null, "lookup");
                // A single accumulator collects the rows of the current contact until the contact
                // id changes.
                AgendaContactInPhone agendaContact = new AgendaContactInPhone();

                try {
                if (rawContactCursor != null && rawContactCursor.moveToFirst()) {
                    do {
                        String contactId = rawContactCursor.getString(rawContactCursor.getColumnIndex("contact_id"));
                        String data1Val = rawContactCursor.getString(rawContactCursor.getColumnIndex("data1"));
                        String mimetype = rawContactCursor.getString(rawContactCursor.getColumnIndex("mimetype"));
                        // When the id changes, the finished contact is kept only if its
                        // organization equals the tag, and a fresh accumulator starts for the new
                        // id.
                        if (agendaContact.contactId != null && !agendaContact.contactId.equals(contactId)) {
                            if (agendaContact.organization != null && agendaContact.organization.equals(ORGANIZATION))
                                agendaContactsFromPhone.add(agendaContact);
                            agendaContact = new AgendaContactInPhone();
                        }
                        if (agendaContact.contactId == null)
                            agendaContact.contactId = contactId;

                        // Only the last value of each kind survives. For example, a contact with
                        // two phone rows keeps the later one. Other mimetypes are ignored.
                        switch (mimetype) {
                            case "vnd.android.cursor.item/name":
                                agendaContact.givenName = data1Val;
                                break;
                            case "vnd.android.cursor.item/organization":
                                agendaContact.organization = data1Val;
                                break;
                            case "vnd.android.cursor.item/phone_v2":
                                agendaContact.phoneNumber = data1Val;
                                break;
                            case "vnd.android.cursor.item/note":
                                agendaContact.note = data1Val;
                        }
                        // The last row has no following id change to flush it, so the final
                        // contact is checked and added here.
                        if (rawContactCursor.isLast() && agendaContact.organization != null && agendaContact.organization.equals(ORGANIZATION)) {
                            agendaContactsFromPhone.add(agendaContact);
                        }
                    } while (rawContactCursor.moveToNext());
                }
                } finally {
                    if (rawContactCursor != null)
                        rawContactCursor.close();
                }

                // Matched phone contacts are collected first and removed in the next loop, because
                // removing from agendaContactsFromPhone while iterating over it would throw
                // ConcurrentModificationException.
                for (AgendaContactInPhone contactFromPhone : agendaContactsFromPhone) {
                    AgendaContact intersection = find(contactFromPhone, agendaContacts, loggedList);
                    if (intersection != null) {
                        duplicateList.add(contactFromPhone);
                        // This changes the caller's list. Whatever is left in it afterwards is
                        // what gets inserted below.
                        agendaContacts.remove(intersection);
                    }
                }
                for (AgendaContactInPhone contactFromPhone : duplicateList) {
                    agendaContactsFromPhone.remove(contactFromPhone);
                }

                ArrayList<ContentProviderOperation> deleteOperations = new ArrayList<>();

                int yieldCnt = 0;
                // What remains are tagged phone contacts with no match in the incoming list. Every
                // 100th delete allows a yield, so the provider can let other work run during a
                // long batch.
                for (AgendaContactInPhone contact : agendaContactsFromPhone) {
                    yieldCnt++;
                    ContentProviderOperation.Builder builder = ContentProviderOperation.newDelete(ContactsContract.RawContacts.CONTENT_URI)
                            .withSelection(ContactsContract.RawContacts.CONTACT_ID + "=?", new String[]{contact.contactId});
                    if (yieldCnt == 100) {
                        deleteOperations.add(builder.withYieldAllowed(true).build());
                        yieldCnt = 0;
                    } else
                        deleteOperations.add(builder.build());
                }

                // A failed delete only emits an error. The thread still goes on to insert.
                if (!applyOperations(activity, deleteOperations)) {
                    syncErrorSubject.onNext("sync nok");
                }

                // each contact adds 5 operations; back references point to its raw contact insert
                int rId = 0;
                ArrayList<ContentProviderOperation> insertOperations = new ArrayList<>();
                for (AgendaContact ag : agendaContacts) {
                    // Each contact's group starts with a raw contact that has no account type or
                    // name.
                    insertOperations.add(ContentProviderOperation.newInsert(ContactsContract.RawContacts.CONTENT_URI)
                            .withValue(ContactsContract.RawContacts.ACCOUNT_TYPE, null)
                            .withValue(ContactsContract.RawContacts.ACCOUNT_NAME, null)
                            .build());

                    // rId is the index, in the current batch, of this contact's raw contact
                    // insert. For the third contact in a batch, rId is 10 and its four data rows
                    // sit at 11 to 14.
                    insertOperations.add(ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
                            .withValueBackReference(ContactsContract.RawContacts.Entity.RAW_CONTACT_ID, rId)
                            .withValue(ContactsContract.RawContacts.Data.MIMETYPE, ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE)
                            .withValue(ContactsContract.CommonDataKinds.StructuredName.GIVEN_NAME, formatContact(ag, loggedList))
                            .build());
                    insertOperations.add(ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
                            .withValueBackReference(ContactsContract.RawContacts.Entity.RAW_CONTACT_ID, rId)
                            .withValue(ContactsContract.RawContacts.Data.MIMETYPE, ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE)
                            .withValue(ContactsContract.CommonDataKinds.Phone.NUMBER, ag.getTelefon())
                            .withValue(ContactsContract.CommonDataKinds.Phone.TYPE, ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE)
                            .build());
                    insertOperations.add(ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
                            .withValueBackReference(ContactsContract.RawContacts.Entity.RAW_CONTACT_ID, rId)
                            .withValue(ContactsContract.RawContacts.Data.MIMETYPE, ContactsContract.CommonDataKinds.Organization.CONTENT_ITEM_TYPE)
                            .withValue(ContactsContract.CommonDataKinds.Organization.COMPANY, ORGANIZATION)
                            .build());
                    insertOperations.add(ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
                            .withValueBackReference(ContactsContract.RawContacts.Entity.RAW_CONTACT_ID, rId)
                            .withValue(ContactsContract.RawContacts.Data.MIMETYPE, ContactsContract.CommonDataKinds.Note.CONTENT_ITEM_TYPE)
                            .withValue(ContactsContract.CommonDataKinds.Note.NOTE, formatNote(ag, loggedList))
                            .withYieldAllowed(true)
                            .build());
                    rId += 5;

                    // The flush happens on the first contact that pushes the size past 2000. After
                    // 401 contacts the size is 2005, so that batch holds 2005 operations. rId goes
                    // back to 0 because back references count from the start of each batch.
                    if (insertOperations.size() > MAX_BATCH_SIZE) {
                        try {
                            activity.getContentResolver().applyBatch(ContactsContract.AUTHORITY, insertOperations);
                            Log.d("EB-CSYNC", "Aplicat " + insertOperations.size() + " operatii. Thread " + Thread.currentThread().getId());
                            insertOperations.clear();
                            rId = 0;
                        } catch (Exception e) {
                            // Ends the run. Batches applied before this point stay in the address
                            // book, and the sync time is not stored.
                            syncErrorSubject.onNext("nok");
                            return;
                        }
                    }
                }
                try {
                    // The sync time, in seconds, is stored only after this final batch succeeds,
                    // so a failed run stays due for isContactsSyncRequired.
                    activity.getContentResolver().applyBatch(ContactsContract.AUTHORITY, insertOperations);
                    editor.putLong(SYNC_CONTACTS_UPDATE_SECONDS, System.currentTimeMillis() / 1000);
                    editor.apply();
                    syncCompleteSubject.onNext("ok");
                } catch (Exception e) {
                    syncErrorSubject.onNext("nok");
                }
            }


            // Returns the contact's note, or an empty string when the note is null or empty, so
            // the inserted note row always has a value. find compares the phone note against
            // getNote.
            private String formatNote(AgendaContact ag, List<AssociationInfo> loggedList) {
                String apartment = "";
                if (ag.getNote() != null && !ag.getNote().isEmpty()) {
                    apartment += ag.getNote();
                }
                return apartment;
            }
        };
        thread.setPriority(Thread.NORM_PRIORITY);
        thread.start();
    }

    /**
     * Builds the name stored for each contact. With alias "Bloc A", prefix "S1", apUnic 0,
     * eticheta "Ap", apartment 12 and nume "Name", the result is "[Bloc A] [S1] Ap 12 - Name".
     * find compares phone names against this exact string, so any change here makes existing
     * contacts stop matching, and they are deleted and inserted again.
     */
    private String formatContact(AgendaContact ag, List<AssociationInfo> loggedList) {
        String asocName = "";
        int apUnic = 0;

        // The first association with a matching id wins. If none matches, the name has no
        // bracketed part and apUnic stays 0.
        for (AssociationInfo ass : loggedList) {
            if (ass.getId() == ag.getIdAsoc()) {
                if (ass.getAlias().length() > 0)
                    asocName = ass.getAlias();
                else {
                    // Without an alias, the association-type prefixes are removed from the title
                    // and the rest is trimmed.
                    asocName = ass.getTitle()
                            .replace("Asoc. Prop.", "")
                            .replace("Asoc. de Prop.", "")
                            .replace("Asoc. de Loc.", "").trim();
                }
                apUnic = ass.getApUnic();
                break;
            }
        }
        String contactName = "";
        if (!asocName.isEmpty())
            contactName = "[" + asocName + "]";
        if (ag.getPrefix().length() > 0) {
            // The prefix is added only when apUnic is 0.
            if (apUnic == 0) {
                contactName += " [" + ag.getPrefix() + "]";
            }
        }
        if (ag.getEticheta().length() != 0) {
            contactName += " " + ag.getEticheta() + " " + ag.getApartment() + " - " + ag.getNume();
        } else {
            contactName += " " + ag.getApartment() + " - " + ag.getNume();
        }
        // Double spaces are collapsed in one pass. A single leading space stays when no
        // association matched.
        return contactName.replace("  ", " ");
    }


    /**
     * Deletes every contact that has an organization row equal to the tag. Each row is checked on
     * its own, so no sort order is needed.
     */
    public void deleteContacts(Activity activity) {
        Thread thread = new Thread() {
            @SuppressLint({"MissingPermission", "Range"})
            @Override
            public void run() {
                super.run();
                ArrayList<ContentProviderOperation> operations = new ArrayList<>();

                Uri rawContactUri = ContactsContract.Data.CONTENT_URI;
                ContentResolver contentResolver = activity.getContentResolver();
                Cursor cursor = contentResolver.query(rawContactUri, null, null, null, null);
                int yieldCnt = 0;
                try {
                if (cursor != null && cursor.moveToFirst()) {
                    do {
                        String rId = cursor.getString(cursor.getColumnIndex("contact_id"));
                        String data1Val = cursor.getString(cursor.getColumnIndex("data1"));
                        String mimetype = cursor.getString(cursor.getColumnIndex("mimetype"));

                        if (data1Val != null && mimetype != null) {
                            if (mimetype.equals(ContactsContract.CommonDataKinds.Organization.CONTENT_ITEM_TYPE)) {
                                if (data1Val.equals(ORGANIZATION)) {
                                    ContentProviderOperation.Builder builder = ContentProviderOperation
                                            .newDelete(ContactsContract.RawContacts.CONTENT_URI)
                                            .withSelection(ContactsContract.RawContacts.CONTACT_ID + "=?",
                                                    new String[] {String.valueOf(rId)});
                                    yieldCnt++;

                                    // Every 100th delete allows a yield, the same pattern
                                    // syncContacts uses.
                                    if (yieldCnt == 100) {
                                        operations.add(builder
                                                .withYieldAllowed(true)
                                                .build());
                                        yieldCnt = 0;
                                    } else
                                        operations.add(builder.build());
                                }
                            }
                        }

                    } while (cursor.moveToNext());
                }
                } finally {
                    if (cursor != null)
                        cursor.close();
                }
                // Success and failure go to separate subjects, so a caller has to subscribe to
                // both.
                if (applyOperations(activity, operations))
                    deleteCompleteSubject.onNext("ok");
                else
                    deleteErrorSubject.onNext("nok");
            }
        };
        thread.setPriority(Thread.NORM_PRIORITY);
        thread.start();
    }

    // applies the operations in batches of at most MAX_BATCH_SIZE
    private boolean applyOperations(Activity activity, ArrayList<ContentProviderOperation> operations) {
        while (operations.size() > MAX_BATCH_SIZE) {
            // The slice is copied because subList is only a view of the list. Reassigning the
            // parameter leaves the caller's list untouched. For 4500 operations this applies 2000,
            // then 2000, and the final call applies 500. A later failure leaves earlier batches
            // applied.
            ArrayList<ContentProviderOperation> operations2k = new ArrayList<>(operations.subList(0, MAX_BATCH_SIZE));
            operations = new ArrayList<>(operations.subList(MAX_BATCH_SIZE, operations.size()));
            try {
                activity.getContentResolver().applyBatch(ContactsContract.AUTHORITY, operations2k);
                Log.d("EB-CSYNC", "aplic inca 2000. au ramas " + operations.size());
            } catch (Exception e) {
                return false;
            }
        }
        try {
            activity.getContentResolver().applyBatch(ContactsContract.AUTHORITY, operations);
            return true;
        } catch (Exception e) {
            return false;
        }
    }


    /**
     * Returns true only when the stored choice is 1 and more than a day has passed since the last
     * success. With no stored time, the default is 0, so the first check after opting in is always
     * due.
     */
    public boolean isContactsSyncRequired() {
        if (!sharedPreferences.contains(SYNC_CONTACTS_OPTION))
            return false;

        int doSync = sharedPreferences.getInt(SYNC_CONTACTS_OPTION, 0);
        if (doSync == 1) {
            long lastUpdateTime = sharedPreferences.getLong(SYNC_CONTACTS_UPDATE_SECONDS, 0);
            return (System.currentTimeMillis() / 1000 - lastUpdateTime) > SYNC_INTERVAL;
        }
        return false;
    }

    /**
     * Holds the last seen values of one phone contact's rows, filled in while the cursor is read.
     */
    static class AgendaContactInPhone {
        String contactId;
        String givenName;
        String organization;
        String phoneNumber;
        String note;
    }

    /**
     * A match needs equal phone, name (as formatContact writes it) and note. Phone contacts
     * missing any of the three never match.
     */
    private AgendaContact find(AgendaContactInPhone contact, List<AgendaContact> agendaContactList, List<AssociationInfo> loggedList) {

        for (AgendaContact a : agendaContactList) {
            if (contact.phoneNumber == null || contact.givenName == null || contact.note == null)
                continue;
            if (a.getTelefon().equals(contact.phoneNumber)) {
                if (contact.givenName.equals(formatContact(a, loggedList))) {
                    if (contact.note.equals(a.getNote()))
                        return a;
                }
            }
        }
        return null;
    }

    /**
     * Each call wraps the same subject in a new Observable that buffers emissions for subscribers
     * that fall behind.
     */
    public Observable<String> getSyncCompleteSubject() {
        return syncCompleteSubject.onBackpressureBuffer();
    }

    public Observable<String> getDeleteCompleteSubject() {
        return deleteCompleteSubject.onBackpressureBuffer();
    }

    public Observable<String> getSyncErrorSubject() {
        return syncErrorSubject.onBackpressureBuffer();
    }

    public Observable<String> getDeleteErrorSubject() {
        return deleteErrorSubject.onBackpressureBuffer();
    }
}
