/*
 * Lists the user's associations as cards, each with a header and a nested RecyclerView of its
 * apartments driven by AccesApListAdapter. The same OnAccessItemClickListener is handed to the
 * nested adapter, so header taps arrive as onAsocClick and apartment taps as onApartmentClick on
 * one listener. bind shows or hides header fields by their content and switches the header to
 * warning colours when the association has warnings.
 */
package com.evdazo.ebloc.ro.ui.settings.asocAccess;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evdazo.ebloc.ro.R;
import com.evdazo.ebloc.ro.models.response.settings.AccesAsoc;

import java.util.List;

public class AccesRightsAdapter extends RecyclerView.Adapter<AccesRightsAdapter.ViewHolder> {

    private final List<AccesAsoc> items;
    private final Context context;
    private final OnAccessItemClickListener itemClickListener;

    /**
     * Package-private, so only code in this package builds it; the list is kept as passed and
     * drives the item count and positions.
     */
    AccesRightsAdapter(Context context, List<AccesAsoc> items, OnAccessItemClickListener itemClickListener) {
        this.context = context;
        this.items = items;
        this.itemClickListener = itemClickListener;
    }

    @NonNull
    @Override
    public AccesRightsAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_asoc_acces, parent, false);
        return new AccesRightsAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull AccesRightsAdapter.ViewHolder holder, int position) {
        holder.bind(items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
        }

        /**
         * Every visibility and colour is set in both branches, since a recycled holder keeps the
         * state of the association bound to it before.
         */
        public void bind(AccesAsoc item) {
            TextView assocNameTv = itemView.findViewById(R.id.asoc_name_tv);
            TextView userGlobalTv = itemView.findViewById(R.id.user_global_tv);
            TextView pagesTv = itemView.findViewById(R.id.asoc_acces_pagini_tv);
            TextView alteDrepturiTv = itemView.findViewById(R.id.alte_drepturi_tv);
            RecyclerView apartamentsRv = itemView.findViewById(R.id.apartaments_rv);
            View headerRl = itemView.findViewById(R.id.header_rl);
            View dropdownSection = itemView.findViewById(R.id.dropdown_section);
            View moreIb = itemView.findViewById(R.id.more_ib);
            View headerSeparatorLine = itemView.findViewById(R.id.header_separator_line);

            assocNameTv.setText(item.getName());
            // The global-user label and the more button always appear or hide together, and appear
            // only for global users.
            if (item.isUserGlobal()) {
                userGlobalTv.setVisibility(View.VISIBLE);
                moreIb.setVisibility(View.VISIBLE);
            } else {
                userGlobalTv.setVisibility(View.GONE);
                moreIb.setVisibility(View.GONE);
            }

            // Empty rights or other-rights text hides the line instead of showing the format
            // string with a blank value.
            if (item.getPagesTextRo().isEmpty()) {
                pagesTv.setVisibility(View.GONE);
            } else {
                pagesTv.setVisibility(View.VISIBLE);
                pagesTv.setText(String.format(context.getResources().getString(R.string.asoc_access_drepturi), item.getPagesTextRo()));
            }

            if (item.getOtherTxtRo().isEmpty()) {
                alteDrepturiTv.setVisibility(View.GONE);
            } else {
                alteDrepturiTv.setVisibility(View.VISIBLE);
                alteDrepturiTv.setText(String.format(context.getResources().getString(R.string.asoc_access_alte_drepturi), item.getOtherTxtRo()));
            }

            // A new layout manager and apartment adapter are made on every bind, so a recycled
            // card always shows this association's apartments and not those of the previous one.
            apartamentsRv.setLayoutManager(new LinearLayoutManager(context));
            apartamentsRv.setAdapter(new AccesApListAdapter(context, item, itemClickListener));

            // The nested adapter is still attached when there are no apartments; only the dropdown
            // section is hidden.
            if (item.getAccesApList().isEmpty()) {
                dropdownSection.setVisibility(View.GONE);
            } else {
                dropdownSection.setVisibility(View.VISIBLE);
            }

            // Only the header reports onAsocClick; apartment rows report through the nested
            // adapter's listener calls.
            headerRl.setOnClickListener(view -> itemClickListener.onAsocClick(item));

            // Warning colours tint the header background and its texts; AccesApListAdapter applies
            // the matching palette to the apartment rows from the same hasWarnings() value.
            if (item.hasWarnings()) {
                headerRl.setBackgroundColor(context.getResources().getColor(R.color.card_avertizare_background, null));
                assocNameTv.setTextColor(context.getResources().getColor(R.color.card_avertizare_text, null));
                userGlobalTv.setTextColor(context.getResources().getColor(R.color.access_asoc_warning_text_light, null));
                pagesTv.setTextColor(context.getResources().getColor(R.color.access_asoc_warning_text_light, null));
                alteDrepturiTv.setTextColor(context.getResources().getColor(R.color.access_asoc_warning_text_light, null));
                headerSeparatorLine.setBackgroundColor(context.getResources().getColor(R.color.access_asoc_warning_header_divider, null));
            } else {
                headerRl.setBackgroundColor(context.getResources().getColor(R.color.card_background, null));
                assocNameTv.setTextColor(context.getResources().getColor(R.color.access_asoc_text_title, null));
                userGlobalTv.setTextColor(context.getResources().getColor(R.color.text_bottom_menu_light_grey, null));
                pagesTv.setTextColor(context.getResources().getColor(R.color.text_bottom_menu_light_grey, null));
                alteDrepturiTv.setTextColor(context.getResources().getColor(R.color.text_bottom_menu_light_grey, null));
                headerSeparatorLine.setBackgroundColor(context.getResources().getColor(R.color.access_asoc_header_divider, null));
            }
        }
    }
}
