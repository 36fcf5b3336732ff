/*
 * Butter Knife view binding for PaymentHistoryDetailsActivity. The constructors look up each
 * required view by id, store it in the activity's fields, and route back-icon clicks to
 * onBackButtonClicked. unbind later clears those fields and detaches the listener. Each binding
 * instance can be unbound only once, because a second call throws.
 */
package com.evdazo.ebloc.ro.ui.paymentHistory;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evdazo.ebloc.ro.R;

public class PaymentHistoryDetailsActivity_ViewBinding implements Unbinder {
    /**
     * unbind clears this first, so a null value marks the binding as already released.
     */
    private PaymentHistoryDetailsActivity target;

    /**
     * Back icon view, kept only so unbind can remove its click listener, since the activity has no
     * field for it.
     */
    private View view2131362049;

    public PaymentHistoryDetailsActivity_ViewBinding(PaymentHistoryDetailsActivity target) {
        // Searches the whole window decor view, so the activity's content view must already be set
        // or the required lookups throw.
        this(target, target.getWindow().getDecorView());
    }

    public PaymentHistoryDetailsActivity_ViewBinding(final PaymentHistoryDetailsActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the id is missing or the view has a different type. The quoted
        // text names the member in that error message.
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'toolbarTitle'", TextView.class);
        target.paymentTypeTv = Utils.findRequiredViewAsType(source, R.id.payment_type_tv, "field 'paymentTypeTv'", TextView.class);
        target.documentNumberTv = Utils.findRequiredViewAsType(source, R.id.document_number_tv, "field 'documentNumberTv'", TextView.class);
        target.paymentDateTv = Utils.findRequiredViewAsType(source, R.id.payment_date_tv, "field 'paymentDateTv'", TextView.class);
        target.paymentAmmountTv = Utils.findRequiredViewAsType(source, R.id.payment_ammount_tv, "field 'paymentAmmountTv'", TextView.class);
        target.detailsRl = Utils.findRequiredViewAsType(source, R.id.details_rl, "field 'detailsRl'", RelativeLayout.class);
        target.loadingFl = Utils.findRequiredViewAsType(source, R.id.loading_fl, "field 'loadingFl'", FrameLayout.class);
        target.debtsRv = Utils.findRequiredViewAsType(source, R.id.debts_rv, "field 'debtsRv'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.back_icon_iv, "method 'onBackButtonClicked'");
        view2131362049 = view;
        // The debouncing listener ignores clicks that arrive before its posted re-enable has run
        // on the main thread.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBackButtonClicked();
            }
        });
    }

    @Override
    public void unbind() {
        PaymentHistoryDetailsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbarTitle = null;
        target.paymentTypeTv = null;
        target.documentNumberTv = null;
        target.paymentDateTv = null;
        target.paymentAmmountTv = null;
        target.detailsRl = null;
        target.loadingFl = null;
        target.debtsRv = null;

        // The anonymous listener captures target, so detaching it stops the view from keeping the
        // activity reachable.
        view2131362049.setOnClickListener(null);
        view2131362049 = null;
    }
}
