/*
 * Wires the invoices fragment's view to the fragment. The constructor stores the loading overlay,
 * month label, three lists with their containers, the scroll view, the empty and no-access
 * screens, and the content and add views. It gives the add-invoice view and the month row
 * debounced listeners that call onAddFacturaClick and onMonthClick. unbind() clears all fourteen
 * stored fields and both listeners, and throws if called again.
 */
package com.evdazo.ebloc.ro.ui.facturi;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evdazo.ebloc.ro.R;

public class FacturiFragment_ViewBinding implements Unbinder {
    private FacturiFragment target;

    /**
     * Held only so unbind() can detach the two listeners, which capture the fragment.
     */
    private View view7f0a006e;

    private View view7f0a03b4;

    /**
     * The caller passes the fragment's inflated root view; there is no constructor that finds it
     * on its own.
     */
    public FacturiFragment_ViewBinding(final FacturiFragment target, View source) {
        this.target = target;

        View view;
        // Plain findRequiredView returns an uncast View, so these ids only need to exist, while
        // the month label and the three lists must also match their stated classes or the lookup
        // throws.
        target.loadingFl = Utils.findRequiredView(source, R.id.loading_fl, "field 'loadingFl'");
        target.monthTv = Utils.findRequiredViewAsType(source, R.id.month_tv, "field 'monthTv'", TextView.class);
        target.facturiCheltRv = Utils.findRequiredViewAsType(source, R.id.facturi_chelt_rv, "field 'facturiCheltRv'", RecyclerView.class);
        target.facturiCheltRl = Utils.findRequiredView(source, R.id.facturi_chelt_rl, "field 'facturiCheltRl'");
        target.facturiFondRv = Utils.findRequiredViewAsType(source, R.id.facturi_fond_rv, "field 'facturiFondRv'", RecyclerView.class);
        target.facturiFondRl = Utils.findRequiredView(source, R.id.facturi_fond_rl, "field 'facturiFondRl'");
        target.facturiVenitRv = Utils.findRequiredViewAsType(source, R.id.facturi_venit_rv, "field 'facturiVenitRv'", RecyclerView.class);
        target.facturiVenitCv = Utils.findRequiredView(source, R.id.facturi_venit_cv, "field 'facturiVenitCv'");
        target.scrollNv = Utils.findRequiredView(source, R.id.scroll_nv, "field 'scrollNv'");
        target.noCardsCv = Utils.findRequiredView(source, R.id.no_cards_cv, "field 'noCardsCv'");
        target.noAccessScreenCl = Utils.findRequiredView(source, R.id.no_access_screen_cl, "field 'noAccessScreenCl'");
        target.facturiContentRl = Utils.findRequiredView(source, R.id.facturi_content_rl, "field 'facturiContentRl'");
        view = Utils.findRequiredView(source, R.id.add_factura_btn, "field 'addFacturaBtn' and method 'onAddFacturaClick'");
        // The add-invoice view is stored as a plain View and also gets the add handler.
        target.addFacturaBtn = view;
        view7f0a006e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onAddFacturaClick();
            }
        });
        target.facturiCheltCv = Utils.findRequiredView(source, R.id.facturi_chelt_cv, "field 'facturiCheltCv'");
        // month_rl is looked up only for its click handler, while the month text itself is the
        // separate monthTv.
        view = Utils.findRequiredView(source, R.id.month_rl, "method 'onMonthClick'");
        view7f0a03b4 = view;
        // ButterKnife's debouncing listener drops clicks on any debounced view until the main
        // thread has processed the previous one, so a tap on the month row right after the add
        // button is ignored.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onMonthClick();
            }
        });
    }

    @Override
    public void unbind() {
        FacturiFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // With target already null, a repeat call stops at the check above.
        this.target = null;

        target.loadingFl = null;
        target.monthTv = null;
        target.facturiCheltRv = null;
        target.facturiCheltRl = null;
        target.facturiFondRv = null;
        target.facturiFondRl = null;
        target.facturiVenitRv = null;
        target.facturiVenitCv = null;
        target.scrollNv = null;
        target.noCardsCv = null;
        target.noAccessScreenCl = null;
        target.facturiContentRl = null;
        target.addFacturaBtn = null;
        target.facturiCheltCv = null;

        // Removing the listeners releases the views' hold on the fragment through the captured
        // target.
        view7f0a006e.setOnClickListener(null);
        view7f0a006e = null;
        view7f0a03b4.setOnClickListener(null);
        view7f0a03b4 = null;
    }
}
