/*
 * Wires the add-invoice screen's layout to the activity. The constructor stores the attachment
 * view, title, add button, spinner overlay and attachments list. It gives the attachment view, the
 * add button and the back icon debounced listeners that call the activity's handlers. unbind()
 * clears the fields and detaches the listeners, and throws on a second call.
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

public class AddFacturaActivity_ViewBinding implements Unbinder {
    private AddFacturaActivity target;

    /**
     * Kept only so unbind() can detach listeners that capture the activity.
     */
    private View view7f0a0066;

    private View view7f0a006d;

    private View view7f0a00fb;

    public AddFacturaActivity_ViewBinding(AddFacturaActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public AddFacturaActivity_ViewBinding(final AddFacturaActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.add_attachment_bt, "field 'addAttachmentBt' and method 'onAddAttachmentClick'");
        // The attachment view is stored uncast as a plain View, so any view type under this id is
        // accepted.
        target.addAttachmentBt = view;
        view7f0a0066 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onAddAttachmentClick();
            }
        });
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
        // Clicks on add_fact_btn go to onAddFact, and castView throws if that view is not a
        // Button.
        view = Utils.findRequiredView(source, R.id.add_fact_btn, "field 'addFactBtn' and method 'onAddFact'");
        target.addFactBtn = Utils.castView(view, R.id.add_fact_btn, "field 'addFactBtn'", Button.class);
        view7f0a006d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onAddFact();
            }
        });
        // The spinner field is read from add_document_spinner_fl, the same id the add-document
        // binding uses, so the layout must define that id.
        target.addFactSpinnerFl = Utils.findRequiredView(source, R.id.add_document_spinner_fl, "field 'addFactSpinnerFl'");
        target.attachmentsRv = Utils.findRequiredViewAsType(source, R.id.attachements_rv, "field 'attachmentsRv'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.back_icon_iv, "method 'onBackButtonClicked'");
        view7f0a00fb = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBackButtonClicked();
            }
        });
    }

    @Override
    public void unbind() {
        AddFacturaActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // A second unbind() throws here because target was already cleared.
        this.target = null;

        target.addAttachmentBt = null;
        target.titleTv = null;
        target.addFactBtn = null;
        target.addFactSpinnerFl = null;
        target.attachmentsRv = null;

        view7f0a0066.setOnClickListener(null);
        view7f0a0066 = null;
        view7f0a006d.setOnClickListener(null);
        view7f0a006d = null;
        view7f0a00fb.setOnClickListener(null);
        view7f0a00fb = null;
    }
}
