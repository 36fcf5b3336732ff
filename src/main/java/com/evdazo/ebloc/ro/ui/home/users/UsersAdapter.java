/*
 * Shows a list of users in a RecyclerView, one item_user row per entry, and forwards row taps to a
 * caller-supplied listener. The list and listener are given once at construction and kept by
 * reference. The adapter never changes the list itself, so whoever owns it must call the
 * RecyclerView notify methods after editing it. Each bind looks up the row's views, fills name,
 * email and access text from the User, and attaches click handlers that report that User.
 */
package com.evdazo.ebloc.ro.ui.home.users;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evdazo.ebloc.ro.R;
import com.evdazo.ebloc.ro.models.response.users.User;

import java.util.List;

public class UsersAdapter extends RecyclerView.Adapter<UsersAdapter.ViewHolder> {
    private final UserClickListener userClickListener;
    private final List<User> items;
    /**
     * Used only to read the format strings for the access lines; row inflation uses the parent's
     * context instead.
     */
    private final Context context;

    public UsersAdapter(Context context, List<User> items, UserClickListener userClickListener) {
        this.context = context;
        this.items = items;
        this.userClickListener = userClickListener;
    }

    @NonNull
    @Override
    public UsersAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_user, parent, false);
        return new UsersAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull UsersAdapter.ViewHolder holder, int position) {
        // position indexes straight into the shared list, so it must match the list the
        // RecyclerView was last told about.
        holder.bind(items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Both the row body and the more button call this with the User bound to that row.
     */
    interface UserClickListener {
        void onUserClick(User user);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
        }

        public void bind(User user) {

            TextView name = itemView.findViewById(R.id.name_tv);
            TextView email = itemView.findViewById(R.id.email_tv);

            TextView pageAccess = itemView.findViewById(R.id.acces_pagini_tv);
            TextView otherAccess = itemView.findViewById(R.id.alte_drepturi_tv);

            name.setText(user.getNume());
            email.setText(user.getEmail());
            // The access resource is used as a format pattern whose placeholder takes the pages
            // text.
            String accessText = String.format(context.getResources().getString(R.string.users_access_drepturi), user.getPagesTextRo());
            pageAccess.setText(accessText);

            // Empty other-rights text hides the line. VISIBLE is set again in the other branch
            // because a recycled row may have been hidden for an earlier user.
            if (user.getOtherTxtRo().isEmpty()) {
                otherAccess.setVisibility(View.GONE);
            } else {
                String otherAccessText = String.format(context.getResources().getString(R.string.users_access_alte_drepturi), user.getOtherTxtRo());
                otherAccess.setText(otherAccessText);
                otherAccess.setVisibility(View.VISIBLE);
            }

            // Listeners are reattached on every bind, so a recycled row reports the User it now
            // shows, not the one it was created for.
            itemView.findViewById(R.id.content_wrapper_cl).setOnClickListener(v -> {
                userClickListener.onUserClick(user);
            });

            itemView.findViewById(R.id.more_ib).setOnClickListener(v -> {
                userClickListener.onUserClick(user);
            });

        }
    }
}
