/*
 * Wires the add-document screen's layout to the activity. The constructor finds each required view
 * under the given root, stores it in the activity's field, and gives three views debounced click
 * listeners. Those listeners call the activity's attachment, add-document and back handlers.
 * unbind() undoes this once by clearing the fields and detaching the listeners, so it must follow
 * construction and cannot be repeated.
 */
package com.evdazo.ebloc.ro.ui.documente;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evdazo.ebloc.ro.R;
import com.evdazo.ebloc.ro.ui.base.views.CustomEditText;

public class DocumentAddActivity_ViewBinding implements Unbinder {
    private DocumentAddActivity target;

    /**
     * Clickable views are kept here only so unbind() can detach their listeners, because each
     * listener captures the activity.
     */
    private View view7f0a0066;

    private View view7f0a006f;

    private View view7f0a00fb;

    public DocumentAddActivity_ViewBinding(DocumentAddActivity target) {
        // Searches the window's decor view, so setContentView must already have run or the first
        // required lookup throws.
        this(target, target.getWindow().getDecorView());
    }

    public DocumentAddActivity_ViewBinding(final DocumentAddActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws IllegalStateException, quoting this description, when the id is
        // missing from the layout, instead of leaving the field null.
        view = Utils.findRequiredView(source, R.id.add_attachment_bt, "field 'addAttachmentBt' and method 'onAddAttachmentClick'");
        target.addAttachmentBt = view;
        view7f0a0066 = view;
        // ButterKnife's debouncing listener drops further clicks on any debounced view until the
        // main thread has handled this one, so a quick double tap calls the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onAddAttachmentClick();
            }
        });
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.add_file_btn, "field 'addDocumentBtn' and method 'onAddDocumentClick'");
        // castView throws if this id is not a Button, while the attachment view above is stored as
        // a plain View.
        target.addDocumentBtn = Utils.castView(view, R.id.add_file_btn, "field 'addDocumentBtn'", Button.class);
        view7f0a006f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onAddDocumentClick();
            }
        });
        target.titleCet = Utils.findRequiredViewAsType(source, R.id.title_cet, "field 'titleCet'", CustomEditText.class);
        target.descriptionCet = Utils.findRequiredViewAsType(source, R.id.description_cet, "field 'descriptionCet'", CustomEditText.class);
        target.addDocumentSpinnerFl = Utils.findRequiredView(source, R.id.add_document_spinner_fl, "field 'addDocumentSpinnerFl'");
        target.attachmentsRv = Utils.findRequiredViewAsType(source, R.id.attachements_rv, "field 'attachmentsRv'", RecyclerView.class);
        // The back icon gets a handler but no field.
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
        DocumentAddActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes a second unbind() fail at the check above.
        this.target = null;

        target.addAttachmentBt = null;
        target.titleTv = null;
        target.addDocumentBtn = null;
        target.titleCet = null;
        target.descriptionCet = null;
        target.addDocumentSpinnerFl = null;
        target.attachmentsRv = null;

        view7f0a0066.setOnClickListener(null);
        view7f0a0066 = null;
        view7f0a006f.setOnClickListener(null);
        view7f0a006f = null;
        view7f0a00fb.setOnClickListener(null);
        view7f0a00fb = null;
    }
}
