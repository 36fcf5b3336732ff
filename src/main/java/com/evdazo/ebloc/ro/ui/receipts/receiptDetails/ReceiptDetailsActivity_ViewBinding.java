/*
 * Binds ReceiptDetailsActivity's receipt text views, list, loading overlays and action area into
 * its fields, and routes delete, back and print taps to it. Only the delete button is also exposed
 * as a field; back and print are bound purely as click sources. The one-argument constructor
 * searches the window's decor view, while the two-argument form accepts any root. unbind nulls all
 * seventeen fields, detaches the three listeners and refuses to run twice.
 */
package com.evdazo.ebloc.ro.ui.receipts.receiptDetails;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evdazo.ebloc.ro.R;

public class ReceiptDetailsActivity_ViewBinding implements Unbinder {
    private ReceiptDetailsActivity target;

    /**
     * Delete button view, also reachable through target.deleteReceiptBt until unbind nulls that
     * field.
     */
    private View view2131361947;

    /**
     * Back icon view with no matching activity field, so this is the only handle unbind has for
     * it.
     */
    private View view2131362049;

    /**
     * Print button view, likewise held only here.
     */
    private View view2131362264;

    public ReceiptDetailsActivity_ViewBinding(ReceiptDetailsActivity target) {
        // Relies on the content view already being set, since lookups in the decor view throw for
        // any id not yet inflated.
        this(target, target.getWindow().getDecorView());
    }

    public ReceiptDetailsActivity_ViewBinding(final ReceiptDetailsActivity target, View source) {
        this.target = target;

        View view;
        // The lookups run in a fixed order. The first missing id or type mismatch throws, leaving
        // the earlier fields assigned and the later ones unset.
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'toolbarTitle'", TextView.class);
        target.receiptAddressTv = Utils.findRequiredViewAsType(source, R.id.receipt_address_tv, "field 'receiptAddressTv'", TextView.class);
        target.receiptFiscalCodeTv = Utils.findRequiredViewAsType(source, R.id.receipt_fiscal_code_tv, "field 'receiptFiscalCodeTv'", TextView.class);
        target.receiptBankAccountTv = Utils.findRequiredViewAsType(source, R.id.receipt_current_account_tv, "field 'receiptBankAccountTv'", TextView.class);
        target.receiptDateTv = Utils.findRequiredViewAsType(source, R.id.receipt_date_tv, "field 'receiptDateTv'", TextView.class);
        target.receiptReceivedFromTv = Utils.findRequiredViewAsType(source, R.id.receipt_received_from_tv, "field 'receiptReceivedFromTv'", TextView.class);
        target.receiptApartmentTv = Utils.findRequiredViewAsType(source, R.id.receipt_apartment_tv, "field 'receiptApartmentTv'", TextView.class);
        target.receiptSumNumberTv = Utils.findRequiredViewAsType(source, R.id.receipt_sum_number_tv, "field 'receiptSumNumberTv'", TextView.class);
        target.receiptSumLettersTv = Utils.findRequiredViewAsType(source, R.id.receipt_sum_letters_tv, "field 'receiptSumLettersTv'", TextView.class);
        target.receiptRepresentationRv = Utils.findRequiredViewAsType(source, R.id.receipt_representation_rv, "field 'receiptRepresentationRv'", RecyclerView.class);
        target.receiptBankTv = Utils.findRequiredViewAsType(source, R.id.receipt_bank_tv, "field 'receiptBankTv'", TextView.class);
        target.loadingFl = Utils.findRequiredViewAsType(source, R.id.loading_fl, "field 'loadingFl'", FrameLayout.class);
        target.detailsSv = Utils.findRequiredViewAsType(source, R.id.details_sv, "field 'detailsSv'", ScrollView.class);
        target.actionnLl = Utils.findRequiredViewAsType(source, R.id.actions_ll, "field 'actionnLl'", ConstraintLayout.class);
        // Found once as a View and then cast to ImageButton, so the field and the listener share
        // the same instance.
        view = Utils.findRequiredView(source, R.id.delete_receipt_bt, "field 'deleteReceiptBt' and method 'onDeleteBtbClicked'");
        target.deleteReceiptBt = Utils.castView(view, R.id.delete_receipt_bt, "field 'deleteReceiptBt'", ImageButton.class);
        view2131361947 = view;
        // The debouncing listener ignores a delete click that arrives before its posted re-enable
        // has run on the main thread.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onDeleteBtbClicked();
            }
        });
        target.deleteLoadingFl = Utils.findRequiredViewAsType(source, R.id.delete_loading_fl, "field 'deleteLoadingFl'", FrameLayout.class);
        target.receiptCurrentAccountTitleTv = Utils.findRequiredViewAsType(source, R.id.receipt_current_account_title_tv, "field 'receiptCurrentAccountTitleTv'", TextView.class);
        // The description names only a method, because no activity field holds this view.
        view = Utils.findRequiredView(source, R.id.back_icon_iv, "method 'onBackButtonClicked'");
        view2131362049 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBackButtonClicked();
            }
        });
        // Same pattern as the back icon: the print button is only a click source.
        view = Utils.findRequiredView(source, R.id.print_receipt_bt, "method 'onPrintReceiptClicked'");
        view2131362264 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onPrintReceiptClicked();
            }
        });
    }

    @Override
    public void unbind() {
        ReceiptDetailsActivity target = this.target;
        // target doubles as the bound flag and stays non-null until the first unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbarTitle = null;
        target.receiptAddressTv = null;
        target.receiptFiscalCodeTv = null;
        target.receiptBankAccountTv = null;
        target.receiptDateTv = null;
        target.receiptReceivedFromTv = null;
        target.receiptApartmentTv = null;
        target.receiptSumNumberTv = null;
        target.receiptSumLettersTv = null;
        target.receiptRepresentationRv = null;
        target.receiptBankTv = null;
        target.loadingFl = null;
        target.detailsSv = null;
        target.actionnLl = null;
        target.deleteReceiptBt = null;
        target.deleteLoadingFl = null;
        target.receiptCurrentAccountTitleTv = null;

        // All three listeners capture the activity, so detaching them stops the views from
        // referencing it after unbind.
        view2131361947.setOnClickListener(null);
        view2131361947 = null;
        view2131362049.setOnClickListener(null);
        view2131362049 = null;
        view2131362264.setOnClickListener(null);
        view2131362264 = null;
    }
}
