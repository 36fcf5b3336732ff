/*
 * Lets the user swipe document rows toward the start edge and hands the swiped row's position to
 * DocumentsAdapter, which passes it to its delete action; dragging to reorder is off.
 */
package com.evdazo.ebloc.ro.ui.documente;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

public class DocumentItemTouchCallback extends ItemTouchHelper.Callback {

    private final DocumentsAdapter documentsAdapter;

    public DocumentItemTouchCallback(DocumentsAdapter documentsAdapter, BehindDocumentsAdapter behindDocumentsAdapter) {
        this.documentsAdapter = documentsAdapter;
    }

    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
        return false;
    }

    @Override
    public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        // No drag directions and swipe toward START only, so onMove never has to reorder anything.
        return makeMovementFlags(0, ItemTouchHelper.START);
    }

    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
        documentsAdapter.onItemSwiped(viewHolder.getAdapterPosition());
    }

}
