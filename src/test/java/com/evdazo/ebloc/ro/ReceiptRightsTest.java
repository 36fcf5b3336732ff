package com.evdazo.ebloc.ro;

import static com.evdazo.ebloc.ro.ReceiptRun.addPage;
import static com.evdazo.ebloc.ro.ReceiptRun.answer;
import static com.evdazo.ebloc.ro.ReceiptRun.chooseOwner;
import static com.evdazo.ebloc.ro.ReceiptRun.closed;
import static com.evdazo.ebloc.ro.ReceiptRun.dialog;
import static com.evdazo.ebloc.ro.ReceiptRun.open;
import static com.evdazo.ebloc.ro.ReceiptRun.receiptsPage;
import static com.evdazo.ebloc.ro.ReceiptRun.tap;
import static com.evdazo.ebloc.ro.ReceiptRun.tapRow;
import static com.evdazo.ebloc.ro.ReceiptRun.type;
import static com.evdazo.ebloc.ro.ReceiptRun.visible;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import com.evdazo.ebloc.ro.ui.addReceipt.AddReceiptFragment;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Users whose rights stop them: a cashier (casier@example.com) who may not add receipts in Bloc M5, whose other
 * association has adding blocked for now and who may delete only her own receipts; an auditor
 * (cenzor@example.com) whose account is read-only and who may not delete receipts.
 */
@RunWith(RobolectricTestRunner.class)
public class ReceiptRightsTest {
    @After
    public void logOut() {
        ReceiptRun.logOut();
    }

    /** Owner, amount, the first debt, then continue: the screen the receipt would be added from stays open. */
    private static Activity tryToAdd(Activity main, String owner, String amount) {
        chooseOwner(main, owner);
        type(addPage(), R.id.available_amount_et, amount);
        Activity debts = open(main, () -> tap(addPage(), R.id.select_debt_button));
        tapRow(debts, R.id.debts_rv, 0);
        return debts;
    }

    /** Everyone's receipts of the newest day, then the details of the one with that number: delete. */
    private static String deleteOthersReceipt(Activity main, String number) {
        ReceiptRun.openReceipts(main);
        tap(receiptsPage(), R.id.only_for_current_user_rl);
        ReceiptRun.waitForReceipts(() -> visible(receiptsPage()).contains(number));
        Activity details = open(main, () -> tapRow(receiptsPage(), R.id.receipts_rv, number));
        AppRun.waitFor(() -> details.findViewById(R.id.actions_ll).isShown());
        tap(details, R.id.delete_receipt_bt);
        answer(true);
        AppRun.waitFor(() -> !dialog().isEmpty());
        return dialog();
    }

    @Test
    public void cashierWithoutTheRightOrWithAddingBlockedIsStopped() {
        Activity main = ReceiptRun.logIn("casier@example.com", "casier123", R.id.side_Panel_item_add_receipts_Rl);
        Activity debts = tryToAdd(main, "Popa", "80");
        tap(debts, R.id.select_debt_button);
        assertEquals(main.getString(R.string.no_add_receipt_right_error), dialog());
        answer(true);
        tap(debts, R.id.back_icon_iv);
        closed(debts, main);

        // her other association (Turnului 3, second in the list), where adding receipts is blocked for now
        Activity associations = open(main, () -> tap(main, R.id.switch_association_ic));
        tapRow(associations, R.id.associations_rv, 1);
        closed(associations, main);
        // the page ignores taps while it loads the association's data
        AppRun.waitFor(() -> ReceiptRun.addPage() != null && !AddReceiptFragment.getInstance().isLocalLoading());
        Activity blocked = tryToAdd(main, "Tudor", "210");
        ReceiptRun.tapAndClose(blocked, R.id.select_debt_button, main);
        AppRun.waitFor(() -> !dialog().isEmpty());
        assertEquals(main.getString(R.string.adding_receipts_temporary_blocked_error), dialog());
        answer(true);

        // her own receipts: none; the administrator's can't be deleted by her
        ReceiptRun.openReceipts(main);
        assertEquals("", ReceiptRun.text(receiptsPage(), R.id.month_and_year_tv));
        assertEquals(0, ReceiptRun.rows(receiptsPage(), R.id.receipts_rv));
        assertEquals(main.getString(R.string.receipts_deny_user), deleteOthersReceipt(main, "CH 2"));
    }

    @Test
    public void readOnlyAuditorCanNeitherAddNorDelete() {
        Activity main = ReceiptRun.logIn("cenzor@example.com", "cenzor123", R.id.side_Panel_item_add_receipts_Rl);
        Activity debts = tryToAdd(main, "Popa", "80");
        ReceiptRun.tapAndClose(debts, R.id.select_debt_button, main);
        AppRun.waitFor(() -> !dialog().isEmpty());
        assertEquals(main.getString(R.string.no_add_receipt_right_error), dialog());
        answer(true);

        assertEquals(main.getString(R.string.receipts_deny_all), deleteOthersReceipt(main, "CH 2"));
    }
}
