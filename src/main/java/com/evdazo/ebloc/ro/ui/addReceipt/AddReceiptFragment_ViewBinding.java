/*
 * Binds an AddReceiptFragment's receipt form with ButterKnife. The constructor fills about two
 * dozen view fields on the fragment, including cards, layout rows, edit texts, checkboxes, the
 * debts list and labels, and attaches debounced click listeners that call five fragment handlers:
 * debt selection, date entry, printing and two select-all paths. Two views are both stored as
 * fields and clicked; three are only clicked. unbind clears every field and listener, so the
 * fragment must not touch these views after it.
 */
package com.evdazo.ebloc.ro.ui.addReceipt;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evdazo.ebloc.ro.R;
import com.evdazo.ebloc.ro.ui.base.views.CustomEditText;

public class AddReceiptFragment_ViewBinding implements Unbinder {
    private AddReceiptFragment target;

    private View view7f0a050e;

    private View view7f0a04b3;

    private View view7f0a047a;

    private View view7f0a0171;

    private View view7f0a0328;

    /**
     * There is no single-argument form here, so the caller passes the inflated fragment layout as
     * source, and that layout must contain every id looked up below.
     */
    public AddReceiptFragment_ViewBinding(final AddReceiptFragment target, View source) {
        this.target = target;

        View view;
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_main, "field 'scrollView'", ScrollView.class);
        target.ownerCv = Utils.findRequiredViewAsType(source, R.id.owner_cv, "field 'ownerCv'", CardView.class);
        target.receiptsOwnerSelectorCv = Utils.findRequiredViewAsType(source, R.id.receipts_owner_selector_cv, "field 'receiptsOwnerSelectorCv'", CardView.class);
        target.paymentSumCv = Utils.findRequiredViewAsType(source, R.id.payment_sum_cv, "field 'paymentSumCv'", CardView.class);
        target.selectionCv = Utils.findRequiredViewAsType(source, R.id.selection_cv, "field 'selectionCv'", CardView.class);
        // This id is both a field and a click target, so it is looked up once as a plain View and
        // then cast; the cast throws if it is not a Button.
        view = Utils.findRequiredView(source, R.id.select_debt_button, "field 'selectDebtButton' and method 'onSelectDebtButtonClicked'");
        target.selectDebtButton = Utils.castView(view, R.id.select_debt_button, "field 'selectDebtButton'", Button.class);
        view7f0a050e = view;
        // The debounce ignores further clicks on any debounced view until a re-enable posted to
        // the main thread has run, so a fast double tap calls onSelectDebtButtonClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSelectDebtButtonClicked();
            }
        });
        target.debtsRv = Utils.findRequiredViewAsType(source, R.id.debts_rv, "field 'debtsRv'", RecyclerView.class);
        // select_all_cb is stored only as a field; taps on the select-all area reach
        // onSelectAllCheckBoxClicked through checkbox_overlay below, not through a listener on the
        // checkbox.
        target.selectAllCheckbox = Utils.findRequiredViewAsType(source, R.id.select_all_cb, "field 'selectAllCheckbox'", CheckBox.class);
        target.printCheckbox = Utils.findRequiredViewAsType(source, R.id.print_chit_cb, "field 'printCheckbox'", CheckBox.class);
        target.noAccessScreenRl = Utils.findRequiredViewAsType(source, R.id.no_access_rl, "field 'noAccessScreenRl'", RelativeLayout.class);
        target.addReceiptContentRl = Utils.findRequiredViewAsType(source, R.id.add_receipt_content_rl, "field 'addReceiptContentRl'", RelativeLayout.class);
        target.receiptDateValueRl = Utils.findRequiredViewAsType(source, R.id.receipt_date_value_rl, "field 'receiptDateValueRl'", RelativeLayout.class);
        target.seriesAndNrValueRl = Utils.findRequiredViewAsType(source, R.id.series_and_nr_value_rl, "field 'seriesAndNrValueRl'", RelativeLayout.class);
        target.availableAmountRl = Utils.findRequiredViewAsType(source, R.id.available_amount_rl, "field 'availableAmountRl'", RelativeLayout.class);
        target.remainingAmountRl = Utils.findRequiredViewAsType(source, R.id.remaining_amount_rl, "field 'remainingAmountRl'", RelativeLayout.class);
        target.fillSpaceRl = Utils.findRequiredViewAsType(source, R.id.fill_space_rl, "field 'fillSpaceRl'", RelativeLayout.class);
        // The date field is clickable and calls onReceiptDateValueEtClicked; the cast throws
        // unless the view is an EditText.
        view = Utils.findRequiredView(source, R.id.receipt_date_value_et, "field 'receiptDateValueEt' and method 'onReceiptDateValueEtClicked'");
        target.receiptDateValueEt = Utils.castView(view, R.id.receipt_date_value_et, "field 'receiptDateValueEt'", EditText.class);
        view7f0a04b3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onReceiptDateValueEtClicked();
            }
        });
        // These two fields require the project's CustomEditText type, so a plain EditText at these
        // ids fails the lookup.
        target.seriesAndNrValueEt = Utils.findRequiredViewAsType(source, R.id.series_and_nr_value_et, "field 'seriesAndNrValueEt'", CustomEditText.class);
        target.availableAmountEt = Utils.findRequiredViewAsType(source, R.id.available_amount_et, "field 'availableAmountEt'", CustomEditText.class);
        target.ownerText = Utils.findRequiredViewAsType(source, R.id.owner_tv, "field 'ownerText'", TextView.class);
        target.descriptionText = Utils.findRequiredViewAsType(source, R.id.description_value_text, "field 'descriptionText'", TextView.class);
        target.totalPayTv = Utils.findRequiredViewAsType(source, R.id.total_pay_tv, "field 'totalPayTv'", TextView.class);
        target.blockEntranceTv = Utils.findRequiredViewAsType(source, R.id.block_entrance_tv, "field 'blockEntranceTv'", TextView.class);
        target.associationNameTv = Utils.findRequiredViewAsType(source, R.id.association_name_tv, "field 'associationNameTv'", TextView.class);
        target.remainingAmountTv = Utils.findRequiredViewAsType(source, R.id.remaining_amount_tv, "field 'remainingAmountTv'", TextView.class);
        target.printerNameTv = Utils.findRequiredViewAsType(source, R.id.printer_name_tv, "field 'printerNameTv'", TextView.class);
        // print_cv has no field, so its only reference is view7f0a047a, which unbind uses to
        // remove the listener.
        view = Utils.findRequiredView(source, R.id.print_cv, "method 'onPrintLayoutClicked'");
        view7f0a047a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onPrintLayoutClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.checkbox_overlay, "method 'onSelectAllCheckBoxClicked'");
        view7f0a0171 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSelectAllCheckBoxClicked();
            }
        });
        // A second select-all path: taps on the header row call onSelectAllLayoutClicked, a
        // different handler from the overlay's.
        view = Utils.findRequiredView(source, R.id.header_selection_rl, "method 'onSelectAllLayoutClicked'");
        view7f0a0328 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSelectAllLayoutClicked();
            }
        });
    }

    @Override
    public void unbind() {
        AddReceiptFragment target = this.target;
        // The second and later calls throw, so the owner must call unbind exactly once, for
        // example when the fragment's view is torn down.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fragment's fields stops it from holding the detached view tree.
        target.scrollView = null;
        target.ownerCv = null;
        target.receiptsOwnerSelectorCv = null;
        target.paymentSumCv = null;
        target.selectionCv = null;
        target.selectDebtButton = null;
        target.debtsRv = null;
        target.selectAllCheckbox = null;
        target.printCheckbox = null;
        target.noAccessScreenRl = null;
        target.addReceiptContentRl = null;
        target.receiptDateValueRl = null;
        target.seriesAndNrValueRl = null;
        target.availableAmountRl = null;
        target.remainingAmountRl = null;
        target.fillSpaceRl = null;
        target.receiptDateValueEt = null;
        target.seriesAndNrValueEt = null;
        target.availableAmountEt = null;
        target.ownerText = null;
        target.descriptionText = null;
        target.totalPayTv = null;
        target.blockEntranceTv = null;
        target.associationNameTv = null;
        target.remainingAmountTv = null;
        target.printerNameTv = null;

        // Removes each stored listener so the views no longer refer to the fragment, then drops
        // the view reference.
        view7f0a050e.setOnClickListener(null);
        view7f0a050e = null;
        view7f0a04b3.setOnClickListener(null);
        view7f0a04b3 = null;
        view7f0a047a.setOnClickListener(null);
        view7f0a047a = null;
        view7f0a0171.setOnClickListener(null);
        view7f0a0171 = null;
        view7f0a0328.setOnClickListener(null);
        view7f0a0328 = null;
    }
}
