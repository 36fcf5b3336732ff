/*
 * Renders the apartments of one association as rows inside that association's card. The
 * constructor takes the association and reads its apartment list once. onBindViewHolder passes
 * each apartment plus a flag marking the last row, and ViewHolder.bind fills the texts, hides
 * empty fields and picks warning or normal colours from the parent association. Taps on a row's
 * body or on its more button both report the association and the apartment to the shared
 * OnAccessItemClickListener.
 */
package com.evdazo.ebloc.ro.ui.settings.asocAccess;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evdazo.ebloc.ro.R;
import com.evdazo.ebloc.ro.models.response.settings.AccesAp;
import com.evdazo.ebloc.ro.models.response.settings.AccesAsoc;

import java.util.List;

public class AccesApListAdapter extends RecyclerView.Adapter<AccesApListAdapter.ViewHolder> {

    /**
     * Taken from asoc.getAccesApList() in the constructor; the item count and positions come from
     * this reference.
     */
    private final List<AccesAp> apartaments;
    private final Context context;
    /**
     * Kept so each row can pass it back on click, and so row colouring follows its hasWarnings()
     * rather than any per-apartment state.
     */
    private final AccesAsoc asoc;
    private final OnAccessItemClickListener clickListener;

    public AccesApListAdapter(Context context, AccesAsoc asoc, OnAccessItemClickListener clickListener) {
        this.context = context;
        this.asoc = asoc;
        this.apartaments = asoc.getAccesApList();
        this.clickListener = clickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_asoc_acces_ap, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Last-row flag: with 3 apartments, position 2 gets true and hides its divider, while
        // positions 0 and 1 keep theirs.
        holder.bind(apartaments.get(position), position == apartaments.size() - 1);
    }

    @Override
    public int getItemCount() {
        return apartaments.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
        }

        /**
         * Views are looked up on every bind. Every visibility and colour is set in both branches,
         * because a recycled holder would otherwise keep what a previous apartment set.
         */
        public void bind(AccesAp ap, boolean isLastElement) {
            TextView blockEntranceTv = itemView.findViewById(R.id.block_entrance_tv);
            TextView alteDrepturiTv = itemView.findViewById(R.id.alte_drepturi_tv);
            TextView codClientTv = itemView.findViewById(R.id.cod_client_tv);
            TextView facturaElectTv = itemView.findViewById(R.id.factura_elect_tv);
            TextView apartmentTv = itemView.findViewById(R.id.apartment_tv);
            TextView pagesTv = itemView.findViewById(R.id.acces_pagini_tv);
            View divider = itemView.findViewById(R.id.divider2);

            // Trim drops the joining space when one part is empty, e.g. label "" and number "12"
            // give "12" instead of " 12".
            apartmentTv.setText((ap.getEticheta() + " " + ap.getAp()).trim());

            if (ap.getPrefix().isEmpty()) {
                blockEntranceTv.setVisibility(View.GONE);
            } else {
                blockEntranceTv.setVisibility(View.VISIBLE);
                blockEntranceTv.setText(ap.getPrefix());
            }

            // The rights line is always shown, formatted into the asoc_access_drepturi string
            // resource; the other optional fields around it hide when empty.
            pagesTv.setText(String.format(context.getResources().getString(R.string.asoc_access_drepturi), ap.getPagesTextRo()));

            if (ap.getOtherTxtRo().isEmpty()) {
                alteDrepturiTv.setVisibility(View.GONE);
            } else {
                alteDrepturiTv.setVisibility(View.VISIBLE);
                alteDrepturiTv.setText(String.format(context.getResources().getString(R.string.asoc_access_alte_drepturi), ap.getOtherTxtRo()));
            }

            if (ap.getCodClient().isEmpty()) {
                codClientTv.setVisibility(View.GONE);
            } else {
                codClientTv.setVisibility(View.VISIBLE);
                codClientTv.setText(String.format(context.getResources().getString(R.string.asoc_access_cod_client), ap.getCodClient()));
            }

            // Only a value of exactly 0 reads as DEZACTIVAT; any other number, e.g. 1 or 2, shows
            // ACTIVAT.
            String factElect = "ACTIVAT";

            if (ap.getFactElectronic() == 0) {
                factElect = "DEZACTIVAT";
            }

            facturaElectTv.setText(String.format(context.getResources().getString(R.string.asoc_access_fact_elect_ap), factElect));

            if (isLastElement) {
                divider.setVisibility(View.GONE);
            } else {
                divider.setVisibility(View.VISIBLE);
            }

            // The content area and the more button both trigger the same callback with the parent
            // association and this apartment.
            itemView.findViewById(R.id.content_wrapper_cl).setOnClickListener(view -> clickListener.onApartmentClick(asoc, ap));
            itemView.findViewById(R.id.more_ib).setOnClickListener(view -> clickListener.onApartmentClick(asoc, ap));

            // The warning state belongs to the association, so every apartment of a flagged
            // association gets the same warning palette.
            if (asoc.hasWarnings()) {
                apartmentTv.setTextColor(context.getResources().getColor(R.color.card_avertizare_text, null));
                pagesTv.setTextColor(context.getResources().getColor(R.color.access_asoc_warning_text_light, null));
                blockEntranceTv.setTextColor(context.getResources().getColor(R.color.access_asoc_warning_text_light, null));
                alteDrepturiTv.setTextColor(context.getResources().getColor(R.color.access_asoc_warning_text_light, null));
                facturaElectTv.setTextColor(context.getResources().getColor(R.color.access_asoc_warning_text_light, null));
                codClientTv.setTextColor(context.getResources().getColor(R.color.card_avertizare_text, null));
                divider.setBackgroundColor(context.getResources().getColor(R.color.access_asoc_warning_header_divider, null));
            } else {
                apartmentTv.setTextColor(context.getResources().getColor(R.color.access_asoc_text_title, null));
                pagesTv.setTextColor(context.getResources().getColor(R.color.text_bottom_menu_light_grey, null));
                blockEntranceTv.setTextColor(context.getResources().getColor(R.color.text_bottom_menu_light_grey, null));
                alteDrepturiTv.setTextColor(context.getResources().getColor(R.color.text_bottom_menu_light_grey, null));
                facturaElectTv.setTextColor(context.getResources().getColor(R.color.text_bottom_menu_light_grey, null));
                codClientTv.setTextColor(context.getResources().getColor(R.color.text_grey, null));
                divider.setBackgroundColor(context.getResources().getColor(R.color.access_asoc_header_divider, null));
            }
        }
    }
}
