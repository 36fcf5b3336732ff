/*
 * Finds the documents list, loading overlay, content container and no-access screen in a
 * fragment's view and stores them on the fragment, with no click handlers. unbind() clears them
 * and throws if it is called a second time.
 */
package com.evdazo.ebloc.ro.ui.documente;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evdazo.ebloc.ro.R;

public class DocumentsFragment_ViewBinding implements Unbinder {
    private DocumentsFragment target;

    /**
     * Unlike the activity bindings, there is no one-argument constructor, so the caller passes the
     * fragment's inflated root view.
     */
    public DocumentsFragment_ViewBinding(DocumentsFragment target, View source) {
        this.target = target;

        target.documenteAsociatieRv = Utils.findRequiredViewAsType(source, R.id.documente_asociatie_rv, "field 'documenteAsociatieRv'", RecyclerView.class);
        target.loadingFl = Utils.findRequiredView(source, R.id.loading_fl, "field 'loadingFl'");
        target.documentsContentCl = Utils.findRequiredView(source, R.id.documents_content_cl, "field 'documentsContentCl'");
        target.noAccessScreenCl = Utils.findRequiredView(source, R.id.no_access_screen_cl, "field 'noAccessScreenCl'");
    }

    @Override
    public void unbind() {
        DocumentsFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target before clearing the fields makes any repeat call throw at the check
        // above.
        this.target = null;

        target.documenteAsociatieRv = null;
        target.loadingFl = null;
        target.documentsContentCl = null;
        target.noAccessScreenCl = null;
    }
}
