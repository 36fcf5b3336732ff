/*
 * Feeds a list of Factura items to a RecyclerView, one inflated row per item. onBindViewHolder
 * passes the item and a last-row flag to ViewHolder.bind. bind fills title, description and
 * amount, resets shared visibility to defaults, then dispatches by subtype to a private helper.
 * Each helper takes its distribution and payment texts from FacturaValuesCreator and may hide
 * parts of the row. Because holders are recycled, each bind must set every visibility and colour
 * it relies on rather than assume the layout's defaults.
 */
package com.evdazo.ebloc.ro.ui.facturi;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evdazo.ebloc.ro.R;
import com.evdazo.ebloc.ro.models.response.facturi.FactChelt;
import com.evdazo.ebloc.ro.models.response.facturi.FactFond;
import com.evdazo.ebloc.ro.models.response.facturi.FactVenit;
import com.evdazo.ebloc.ro.utils.FormattingUtils;

import java.util.List;

public class FacturiAdapter extends RecyclerView.Adapter<FacturiAdapter.ViewHolder> {

    /**
     * Held by reference as passed in; item count and positions are read from it on every bind, so
     * changes to it need the usual RecyclerView notify calls.
     */
    private final List<Factura> facturi;
    /**
     * Called from each row's click handler with the clicked item and the row's height.
     */
    private final FacturiFragment.OnFacturaClickListener clickListener;
    private final Context context;

    public FacturiAdapter(Context context,
                          List<Factura> facturi,
                          FacturiFragment.OnFacturaClickListener openFactura) {
        this.context = context;
        this.facturi = facturi;
        this.clickListener = openFactura;
    }

    /**
     * attachToRoot is false because RecyclerView attaches the returned view itself.
     */
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflate the custom layout
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_facturi, parent, false);

        // Return a new holder instance
        return new ViewHolder(itemView);
    }

    /**
     * Non-static so bind can reach clickListener and the adapter's private helpers; it caches no
     * child views and looks each one up by id on every bind.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        public ViewHolder(View itemView) {
            super(itemView);
        }

        public void bind(Factura item, boolean isLast) {
            ((TextView) itemView.findViewById(R.id.title_tv)).setText(item.getTitlu());
            ((TextView) itemView.findViewById(R.id.description_tv)).setText(item.getDescriere());
            // The amount uses a literal " Lei" suffix rather than the currency_type string used by
            // FacturaValuesCreator.
            String suma = FormattingUtils.formatNumberToString(item.getSuma(), 2);
            ((TextView) itemView.findViewById(R.id.ammount_tv)).setText(suma + " Lei");
            // These defaults must be restored because a recycled holder may come from a row where
            // a zero-sum FactChelt or a non-positive FactVenit hid them; the helpers below may
            // override them again.
            itemView.findViewById(R.id.ammount_tv).setVisibility(View.VISIBLE);
            itemView.findViewById(R.id.row_data_ll).setVisibility(View.VISIBLE);
            itemView.findViewById(R.id.separator_line).setVisibility(View.VISIBLE);
            itemView.findViewById(R.id.spacer).setVisibility(View.GONE);

            // Any item that is neither FactChelt nor FactFond is cast to FactVenit, so another
            // subtype would throw ClassCastException.
            if (item instanceof FactChelt) {
                FactChelt factChelt = (FactChelt) item;
                bindFactChelt(factChelt, itemView);
            } else if (item instanceof FactFond) {
                FactFond factFond = (FactFond) item;
                bindFactFond(factFond, itemView);
            } else {
                FactVenit factVenit = (FactVenit) item;
                bindFactVenit(factVenit, itemView);
            }

            // Re-set on each bind so the lambda captures the current item; the height is read when
            // the click happens, not at bind time.
            itemView.findViewById(R.id.item_rl).setOnClickListener(
                    view -> clickListener.onClick(item, itemView.getHeight()));

            // The VISIBLE branch is needed because a holder last used for the final row arrives
            // with the bottom separator hidden.
            if (isLast) {
                itemView.findViewById(R.id.separator_line_bottom).setVisibility(View.GONE);
            } else {
                itemView.findViewById(R.id.separator_line_bottom).setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onBindViewHolder(FacturiAdapter.ViewHolder viewHolder, int position) {
        Factura item = facturi.get(position);
        // With 5 items, only position 4 is flagged as last.
        boolean isLast = position == facturi.size()-1;
        viewHolder.bind(item, isLast);
    }

    @Override
    public int getItemCount() {
        return facturi.size();
    }

    private void bindFactChelt(FactChelt factChelt, View itemView) {
        FacturaValuesCreator creator = new FacturaValuesCreator();
        FacturaValuesCreator.DistributieValues values = creator.getDistribuireValue(factChelt);
        // An earlier-distributed amount is appended after a period, giving a single "distribution.
        // earlier" text.
        String repartizata = values.distributie;

        if (values.anterior != null && !values.anterior.isEmpty()) {
            repartizata += ". " + values.anterior;
        }

        // load platita_tv and distribuita_tv info
        if (factChelt.getTip() == 1) {
            // Tip 1 shows both lines; the payment line turns red only when isFacturaScadenta
            // reports the invoice as overdue.
            itemView.findViewById(R.id.platita_tv).setVisibility(View.VISIBLE);
            itemView.findViewById(R.id.distribuita_tv).setVisibility(View.VISIBLE);
            ((TextView) itemView.findViewById(R.id.distribuita_tv)).setText(repartizata);
            ((TextView) itemView.findViewById(R.id.platita_tv))
                    .setText(FacturaValuesCreator.getPlataValue(factChelt));

            if (FacturaValuesCreator.isFacturaScadenta(factChelt)) {
                ((TextView) itemView.findViewById(R.id.platita_tv)).setTextColor(
                        context.getResources().getColor(R.color.text_red, null));
            } else {
                ((TextView) itemView.findViewById(R.id.platita_tv)).setTextColor(
                        context.getResources()
                                .getColor(R.color.text_bottom_menu_light_grey, null));
            }

            // A negative sum hides the payment line after it was filled, so this check must stay
            // after the text and colour setup.
            if (factChelt.getSuma() < 0) {
                itemView.findViewById(R.id.platita_tv).setVisibility(View.GONE);
            } else {
                itemView.findViewById(R.id.platita_tv).setVisibility(View.VISIBLE);
            }
        } else if (factChelt.getTip() == 2) {
            // Tip 2 shows only the distribution line.
            itemView.findViewById(R.id.platita_tv).setVisibility(View.GONE);
            itemView.findViewById(R.id.distribuita_tv).setVisibility(View.VISIBLE);
            ((TextView) itemView.findViewById(R.id.distribuita_tv)).setText(repartizata);
        } else {
            // Any other tip, including 3, for which getPlataValue always shows the remainder,
            // turns red whenever getValPlatita is below the sum, regardless of the due date.
            itemView.findViewById(R.id.platita_tv).setVisibility(View.VISIBLE);
            itemView.findViewById(R.id.distribuita_tv).setVisibility(View.VISIBLE);
            ((TextView) itemView.findViewById(R.id.distribuita_tv)).setText(repartizata);
            ((TextView) itemView.findViewById(R.id.platita_tv)).setText(
                    FacturaValuesCreator.getPlataValue(factChelt));

            if (factChelt.getValPlatita() < factChelt.getSuma()) {
                ((TextView) itemView.findViewById(R.id.platita_tv)).setTextColor(
                        context.getResources().getColor(R.color.text_red, null));
            } else {
                ((TextView) itemView.findViewById(R.id.platita_tv)).setTextColor(
                        context.getResources()
                                .getColor(R.color.text_bottom_menu_light_grey, null));
            }

            if (factChelt.getSuma() < 0) {
                itemView.findViewById(R.id.platita_tv).setVisibility(View.GONE);
            } else {
                itemView.findViewById(R.id.platita_tv).setVisibility(View.VISIBLE);
            }
        }

        // change styles if suma == 0
        if (factChelt.getSuma() == 0) {
            // Runs after the tip branches, so a zero sum collapses the row to title and
            // description with a spacer. The else branch repeats the defaults bind already set.
            itemView.findViewById(R.id.ammount_tv).setVisibility(View.GONE);
            itemView.findViewById(R.id.row_data_ll).setVisibility(View.GONE);
            itemView.findViewById(R.id.separator_line).setVisibility(View.GONE);
            itemView.findViewById(R.id.spacer).setVisibility(View.VISIBLE);
        } else {
            itemView.findViewById(R.id.ammount_tv).setVisibility(View.VISIBLE);
            itemView.findViewById(R.id.row_data_ll).setVisibility(View.VISIBLE);
            itemView.findViewById(R.id.separator_line).setVisibility(View.VISIBLE);
            itemView.findViewById(R.id.spacer).setVisibility(View.GONE);
        }
    }

    /**
     * The creator never sets anterior for FactFond, so repartizata is its single plata or
     * penalizare label. A positive sum shows both lines, coloured by isFacturaScadenta, while zero
     * or a negative sum shows only the distribution line.
     */
    private void bindFactFond(FactFond factFond, View itemView) {
        FacturaValuesCreator creator = new FacturaValuesCreator();
        FacturaValuesCreator.DistributieValues values = creator.getDistribuireValue(factFond);
        String repartizata = values.distributie;

        if (values.anterior != null && !values.anterior.isEmpty()) {
            repartizata += ". " + values.anterior;
        }

        if (factFond.getSuma() > 0) {
            // load platita_tv and distribuita_tv info
            itemView.findViewById(R.id.platita_tv).setVisibility(View.VISIBLE);
            itemView.findViewById(R.id.distribuita_tv).setVisibility(View.VISIBLE);
            ((TextView) itemView.findViewById(R.id.platita_tv))
                    .setText(FacturaValuesCreator.getPlataValue(factFond));
            ((TextView) itemView.findViewById(R.id.distribuita_tv)).setText(repartizata);

            if (FacturaValuesCreator.isFacturaScadenta(factFond)) {
                ((TextView) itemView.findViewById(R.id.platita_tv)).setTextColor(
                        context.getResources().getColor(R.color.text_red, null));
            } else {
                ((TextView) itemView.findViewById(R.id.platita_tv)).setTextColor(
                        context.getResources()
                                .getColor(R.color.text_bottom_menu_light_grey, null));
            }
        } else {
            itemView.findViewById(R.id.platita_tv).setVisibility(View.GONE);
            itemView.findViewById(R.id.distribuita_tv).setVisibility(View.VISIBLE);
            ((TextView) itemView.findViewById(R.id.distribuita_tv)).setText(repartizata);
        }
    }

    /**
     * The distribution text comes from the creator's fallback branch, which labels it
     * nerepartizata, partial with amount, or repartizata complet.
     */
    private void bindFactVenit(FactVenit factVenit, View itemView) {
        FacturaValuesCreator creator = new FacturaValuesCreator();
        FacturaValuesCreator.DistributieValues values = creator.getDistribuireValue(factVenit);
        String repartizata = values.distributie;

        if (values.anterior != null && !values.anterior.isEmpty()) {
            repartizata += ". " + values.anterior;
        }

        if (factVenit.getSuma() > 0) {
            // load platita_tv and distribuita_tv info
            itemView.findViewById(R.id.distribuita_tv).setVisibility(View.VISIBLE);
            itemView.findViewById(R.id.platita_tv).setVisibility(View.VISIBLE);
            ((TextView) itemView.findViewById(R.id.platita_tv))
                    .setText(FacturaValuesCreator.getPlataValue(factVenit));
            ((TextView) itemView.findViewById(R.id.distribuita_tv)).setText(repartizata);

            if (FacturaValuesCreator.isFacturaScadenta(factVenit)) {
                ((TextView) itemView.findViewById(R.id.platita_tv)).setTextColor(
                        context.getResources().getColor(R.color.text_red, null));
            } else {
                ((TextView) itemView.findViewById(R.id.platita_tv)).setTextColor(
                        context.getResources()
                                .getColor(R.color.text_bottom_menu_light_grey, null));
            }
        }else{
            // A non-positive sum hides both texts and the separator; the next bind's reset in
            // ViewHolder.bind brings the separator back for reused holders.
            itemView.findViewById(R.id.distribuita_tv).setVisibility(View.GONE);
            itemView.findViewById(R.id.platita_tv).setVisibility(View.GONE);
            itemView.findViewById(R.id.separator_line).setVisibility(View.GONE);
        }
    }
}
