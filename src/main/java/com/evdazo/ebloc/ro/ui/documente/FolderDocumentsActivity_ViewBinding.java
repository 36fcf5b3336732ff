/*
 * Wires the folder-contents screen's layout to the activity. The constructor stores two lists, the
 * header, the documents and empty-state cards, the loading overlay and two add buttons. It
 * attaches debounced listeners to the add-document button, the add-folder button and the back
 * icon. unbind() must run only once; it clears the stored fields and detaches all three listeners.
 */
package com.evdazo.ebloc.ro.ui.documente;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evdazo.ebloc.ro.R;

public class FolderDocumentsActivity_ViewBinding implements Unbinder {
    private FolderDocumentsActivity target;

    /**
     * These three views are held only for unbind(), since their listeners capture the activity and
     * would keep it reachable.
     */
    private View view7f0a0068;

    private View view7f0a006b;

    private View view7f0a00fb;

    public FolderDocumentsActivity_ViewBinding(FolderDocumentsActivity target) {
        // Takes the window's decor view as the search root, so setContentView must precede this.
        this(target, target.getWindow().getDecorView());
    }

    public FolderDocumentsActivity_ViewBinding(final FolderDocumentsActivity target, View source) {
        this.target = target;

        View view;
        // Each findRequiredViewAsType throws when the id is missing or the view is not of the
        // given class, such as a CardView for the two cards.
        target.documentsRv = Utils.findRequiredViewAsType(source, R.id.documents_rv, "field 'documentsRv'", RecyclerView.class);
        target.behindRv = Utils.findRequiredViewAsType(source, R.id.behind_rv, "field 'behindRv'", RecyclerView.class);
        target.headerTv = Utils.findRequiredViewAsType(source, R.id.header_tv, "field 'headerTv'", TextView.class);
        target.documentsCv = Utils.findRequiredViewAsType(source, R.id.documents_cv, "field 'documentsCv'", CardView.class);
        target.noDocumentsCv = Utils.findRequiredViewAsType(source, R.id.no_documents_cv, "field 'noDocumentsCv'", CardView.class);
        target.loadingFl = Utils.findRequiredView(source, R.id.loading_fl, "field 'loadingFl'");
        // The button is stored as a Button through castView and also passed to a debounced
        // listener calling onAddDocumentClick.
        view = Utils.findRequiredView(source, R.id.add_document_btn, "field 'addDocumentBt' and method 'onAddDocumentClick'");
        target.addDocumentBt = Utils.castView(view, R.id.add_document_btn, "field 'addDocumentBt'", Button.class);
        view7f0a0068 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onAddDocumentClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.add_dosar_btn, "field 'addDosarBt' and method 'onAddDosarClick'");
        target.addDosarBt = Utils.castView(view, R.id.add_dosar_btn, "field 'addDosarBt'", Button.class);
        view7f0a006b = view;
        // The debouncing state is shared by all debounced listeners, so tapping add-folder right
        // after add-document is dropped until the main thread has handled the first click.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onAddDosarClick();
            }
        });
        // The back icon has a handler but no field on the activity.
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
        FolderDocumentsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target first makes a repeated unbind() throw at the check above.
        this.target = null;

        target.documentsRv = null;
        target.behindRv = null;
        target.headerTv = null;
        target.documentsCv = null;
        target.noDocumentsCv = null;
        target.loadingFl = null;
        target.addDocumentBt = null;
        target.addDosarBt = null;

        view7f0a0068.setOnClickListener(null);
        view7f0a0068 = null;
        view7f0a006b.setOnClickListener(null);
        view7f0a006b = null;
        view7f0a00fb.setOnClickListener(null);
        view7f0a00fb = null;
    }
}
