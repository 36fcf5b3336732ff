/*
 * Wires the attach-document screen's layout to the activity. The constructor stores the invoice
 * title, amount and series text views, the attachments list, the spinner overlay and the attach
 * button. It adds debounced listeners for attach, back and add-attachment. unbind() clears the
 * stored fields and all three listeners, and works only once.
 */
package com.evdazo.ebloc.ro.ui.facturi;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evdazo.ebloc.ro.R;

public class AttachDocumentActivity_ViewBinding implements Unbinder {
    private AttachDocumentActivity target;

    /**
     * These views are held so unbind() can remove their listeners, which capture the activity.
     */
    private View view7f0a00da;

    private View view7f0a00fb;

    private View view7f0a0066;

    public AttachDocumentActivity_ViewBinding(AttachDocumentActivity target) {
        // The decor view is the root, so this must run after the content view is set.
        this(target, target.getWindow().getDecorView());
    }

    public AttachDocumentActivity_ViewBinding(final AttachDocumentActivity target, View source) {
        this.target = target;

        View view;
        target.factTitleTv = Utils.findRequiredViewAsType(source, R.id.fact_title_tv, "field 'factTitleTv'", TextView.class);
        target.sumaValTv = Utils.findRequiredViewAsType(source, R.id.suma_val_tv, "field 'sumaValTv'", TextView.class);
        target.seriaValTv = Utils.findRequiredViewAsType(source, R.id.seria_val_tv, "field 'seriaValTv'", TextView.class);
        target.attachmentsRv = Utils.findRequiredViewAsType(source, R.id.attachements_rv, "field 'attachmentsRv'", RecyclerView.class);
        target.attachSpinnerFl = Utils.findRequiredView(source, R.id.attach_spinner_fl, "field 'attachSpinnerFl'");
        // The attach button is both stored and handled, and its click calls onFinalizareClick.
        view = Utils.findRequiredView(source, R.id.attach_btn, "field 'attachBtn' and method 'onFinalizareClick'");
        target.attachBtn = Utils.castView(view, R.id.attach_btn, "field 'attachBtn'", Button.class);
        view7f0a00da = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onFinalizareClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.back_icon_iv, "method 'onBackButtonClicked'");
        view7f0a00fb = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBackButtonClicked();
            }
        });
        // add_attachment_bt is bound only to its handler here, with no field, unlike in the
        // add-document and add-invoice bindings.
        view = Utils.findRequiredView(source, R.id.add_attachment_bt, "method 'onAddAttachmentClick'");
        view7f0a0066 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onAddAttachmentClick();
            }
        });
    }

    @Override
    public void unbind() {
        AttachDocumentActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first turns a repeated unbind() into an IllegalStateException.
        this.target = null;

        target.factTitleTv = null;
        target.sumaValTv = null;
        target.seriaValTv = null;
        target.attachmentsRv = null;
        target.attachSpinnerFl = null;
        target.attachBtn = null;

        // Detaching the listeners drops their captured reference to the activity from the views,
        // which may outlive it.
        view7f0a00da.setOnClickListener(null);
        view7f0a00da = null;
        view7f0a00fb.setOnClickListener(null);
        view7f0a00fb = null;
        view7f0a0066.setOnClickListener(null);
        view7f0a0066 = null;
    }
}
