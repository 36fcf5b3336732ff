/*
 * Lets rows of the declarations list be swiped toward the start edge. Each completed swipe is
 * forwarded to DeclarationsAdapter, which passes the position to its delete action.
 */
package com.evdazo.ebloc.ro.ui.home.persons;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Callback for each Declaratie Item
 */
public class DeclaratieTouchCallback extends ItemTouchHelper.Callback {

    private final DeclarationsAdapter declarationsAdapter;
    private BehindDeclarationsAdapter behindAdapter;

    public DeclaratieTouchCallback(DeclarationsAdapter declarationsAdapter, BehindDeclarationsAdapter behindAdapter) {
        this.declarationsAdapter = declarationsAdapter;
        this.behindAdapter = behindAdapter;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // No drag directions are given, so rows cannot be reordered, and START is the only swipe
        // direction.
        return makeMovementFlags(0, ItemTouchHelper.START);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        return false;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        // The position is read when the swipe completes.
        declarationsAdapter.onItemSwiped(viewHolder.getAdapterPosition());
    }
}
