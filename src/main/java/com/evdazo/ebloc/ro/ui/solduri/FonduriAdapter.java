/*
 * Shows SoldFond balances as RecyclerView cards whose layout depends on each item's getAfisareSold
 * value, from 1 to 5. getItemViewType returns that value, onCreateViewHolder inflates the matching
 * card layout, and bind branches on the same value to fill the ids that layout contains. These
 * three places must therefore stay in step. Modes 2 to 5 take their headings from the current
 * owner held by the SolduriRepository singleton, so that owner must be available when rows are
 * bound. Each card's click passes its SoldFond to the FondItemClickListener.
 */
package com.evdazo.ebloc.ro.ui.solduri;

import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evdazo.ebloc.ro.R;
import com.evdazo.ebloc.ro.models.response.solduri.SoldFond;
import com.evdazo.ebloc.ro.repositories.SolduriRepository;
import com.evdazo.ebloc.ro.utils.AppUtils;
import com.evdazo.ebloc.ro.utils.Dimension;
import com.evdazo.ebloc.ro.utils.FormattingUtils;

import java.util.List;

public class FonduriAdapter extends RecyclerView.Adapter<FonduriAdapter.ViewHolder> {
    private final Context context;
    private final List<SoldFond> fonduri;
    private final FondItemClickListener clickListener;

    /**
     * The list is stored by reference and read by position on each bind; nothing here copies it or
     * notifies the RecyclerView of changes.
     */
    public FonduriAdapter(Context context, List<SoldFond> fonduri, FondItemClickListener clickListener) {
        this.context = context;
        this.fonduri = fonduri;
        this.clickListener = clickListener;
    }

    /**
     * Using the display mode as the view type means RecyclerView reuses a holder only for items of
     * the same mode, so bind always finds its own layout's ids. For example, an item whose
     * getAfisareSold() is 4 always gets item_card_fond_ap_asoc.
     */
    @Override
    public int getItemViewType(int position) {
        SoldFond fond = fonduri.get(position);
        return fond.getAfisareSold();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = null;
        // Each mode from 1 to 5 has its own card layout, and the same numbers select the width
        // adjustments below and the branch in bind. Adding a mode means touching all three places.
        switch (viewType) {
            case 1:
                view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_card_fond_asociatie, parent, false);
                break;
            case 2:
                view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_card_fond_apartament, parent, false);
                break;
            case 3:
                view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_card_fond_scara, parent, false);
                break;
            case 4:
                view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_card_fond_ap_asoc, parent, false);
                break;
            case 5:
                view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_card_fond_ap_scara, parent, false);
                break;
        }
        // On API level 34 (UPSIDE_DOWN_CAKE) and later, each card's second-column container is
        // passed to AppUtils.adjustGenericLayout with Dimension.WIDTH and an sp_110 or sp_120
        // dimen. Modes 4 and 5 have two such columns and adjust both. The container ids differ per
        // layout, so each case must use the ids from the layout inflated above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            switch (viewType) {
                case 1:
                    AppUtils.adjustGenericLayout(view.getContext(), view.findViewById(R.id.column2_rl), R.dimen.sp_110, Dimension.WIDTH);
                    break;
                case 2:
                    AppUtils.adjustGenericLayout(view.getContext(), view.findViewById(R.id.fond_ap_column2_rl), R.dimen.sp_110, Dimension.WIDTH);
                    break;
                case 3:
                    AppUtils.adjustGenericLayout(view.getContext(), view.findViewById(R.id.fond_scara_column2_rl), R.dimen.sp_110, Dimension.WIDTH);
                    break;
                case 4:
                    AppUtils.adjustGenericLayout(view.getContext(), view.findViewById(R.id.fond_ap_asoc_column2_rl), R.dimen.sp_110, Dimension.WIDTH);
                    AppUtils.adjustGenericLayout(view.getContext(), view.findViewById(R.id.ap_asoc_column2_rl), R.dimen.sp_120, Dimension.WIDTH);
                    break;
                case 5:
                    AppUtils.adjustGenericLayout(view.getContext(), view.findViewById(R.id.fond_ap_scara_column2_rl), R.dimen.sp_120, Dimension.WIDTH);
                    AppUtils.adjustGenericLayout(view.getContext(), view.findViewById(R.id.scara_column2_rl), R.dimen.sp_120, Dimension.WIDTH);
                    break;
            }
        }


        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull FonduriAdapter.ViewHolder holder, int position) {
        SoldFond fond = fonduri.get(position);
        holder.bind(fond);
    }

    @Override
    public int getItemCount() {
        return fonduri.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(View itemView) {
            super(itemView);
        }

        /**
         * The five checks are separate ifs, but their values exclude one another, so exactly one
         * block runs for modes 1 to 5. Each amount is formatted by
         * FormattingUtils.formatNumberToString and then inserted into the value_lei string.
         */
        public void bind(SoldFond fond) {
            if (fond.getAfisareSold() == 1) {
                TextView tv = itemView.findViewById(R.id.fond_asoc_name_tv);
                tv.setText(fond.getTitlu());

                tv = itemView.findViewById(R.id.fond_asoc_amount_tv);
                tv.setText(String.format(context.getResources().getString(R.string.value_lei), FormattingUtils.formatNumberToString(fond.getSoldAsociatie(), 2)));

                View mCvSolduri = itemView.findViewById(R.id.fond_asoc_cv);
                mCvSolduri.setOnClickListener(view -> clickListener.onFondItemClick(fond));
            }

            if (fond.getAfisareSold() == 2) {
                TextView tv = itemView.findViewById(R.id.fond_ap_date_tv);
                // The apartment heading inserts the current owner's getLabelLong into the
                // solduri_sold_apartament_type format. Modes 4 and 5 build the same heading.
                tv.setText(String.format(AppUtils.getString(R.string.solduri_sold_apartament_type), SolduriRepository.getInstance().getCurrentOwner().getLabelLong()));

                tv = itemView.findViewById(R.id.fond_ap_name_tv);
                tv.setText(fond.getTitlu());

                tv = itemView.findViewById(R.id.fond_ap_amount_tv);
                tv.setText(String.format(context.getResources().getString(R.string.value_lei), FormattingUtils.formatNumberToString(fond.getSoldApartament(), 2)));

                View mCvSolduri = itemView.findViewById(R.id.fond_ap_cv);
                mCvSolduri.setOnClickListener(view -> clickListener.onFondItemClick(fond));
            }

            if (fond.getAfisareSold() == 3) {
                TextView tv = itemView.findViewById(R.id.fond_scara_date_tv);
                // The scara heading is trimmed after formatting, so leading or trailing spaces
                // from the format or the label do not show on the card.
                tv.setText(String.format(AppUtils.getString(R.string.solduri_sold_scara_type), SolduriRepository.getInstance().getCurrentOwner().getLabelScaraLong()).trim());

                tv = itemView.findViewById(R.id.fond_scara_name_tv);
                tv.setText(fond.getTitlu());

                tv = itemView.findViewById(R.id.fond_scara_amount_tv);
                tv.setText(String.format(context.getResources().getString(R.string.value_lei), FormattingUtils.formatNumberToString(fond.getSoldScara(), 2)));

                View mCvSolduri = itemView.findViewById(R.id.fond_scara_cv);
                mCvSolduri.setOnClickListener(view -> clickListener.onFondItemClick(fond));
            }

            // Mode 4 puts two balances from the same SoldFond on one card: getSoldApartament under
            // the apartment heading and getSoldAsociatie in the second column.
            if (fond.getAfisareSold() == 4) {
                TextView tv = itemView.findViewById(R.id.fond_ap_asoc_date_tv);
                tv.setText(String.format(AppUtils.getString(R.string.solduri_sold_apartament_type), SolduriRepository.getInstance().getCurrentOwner().getLabelLong()));

                tv = itemView.findViewById(R.id.fond_ap_asoc_name_tv);
                tv.setText(fond.getTitlu());

                tv = itemView.findViewById(R.id.fond_ap_asoc_amount_tv);
                tv.setText(String.format(context.getResources().getString(R.string.value_lei), FormattingUtils.formatNumberToString(fond.getSoldApartament(), 2)));

                tv = itemView.findViewById(R.id.asoc_amount_tv);
                tv.setText(String.format(context.getResources().getString(R.string.value_lei), FormattingUtils.formatNumberToString(fond.getSoldAsociatie(), 2)));

                View mCvSolduri = itemView.findViewById(R.id.fond_ap_asoc_cv);
                mCvSolduri.setOnClickListener(view -> clickListener.onFondItemClick(fond));
            }

            // Mode 5 fills both headings and shows getSoldApartament and getSoldScara side by
            // side. It reads the repository owner twice, once for each label.
            if (fond.getAfisareSold() == 5) {
                TextView tv = itemView.findViewById(R.id.fond_ap_scara_date_tv);
                tv.setText(String.format(AppUtils.getString(R.string.solduri_sold_apartament_type), SolduriRepository.getInstance().getCurrentOwner().getLabelLong()));

                tv = itemView.findViewById(R.id.fond_ap_scara_total_tv);
                tv.setText(String.format(AppUtils.getString(R.string.solduri_sold_scara_type), SolduriRepository.getInstance().getCurrentOwner().getLabelScaraLong()).trim());

                tv = itemView.findViewById(R.id.fond_ap_scara_name_tv);
                tv.setText(fond.getTitlu());

                tv = itemView.findViewById(R.id.fond_ap_scara_amount_tv);
                tv.setText(String.format(context.getResources().getString(R.string.value_lei), FormattingUtils.formatNumberToString(fond.getSoldApartament(), 2)));

                tv = itemView.findViewById(R.id.scara_amount_tv);
                tv.setText(String.format(context.getResources().getString(R.string.value_lei), FormattingUtils.formatNumberToString(fond.getSoldScara(), 2)));

                View mCvSolduri = itemView.findViewById(R.id.fond_ap_scara_cv);
                // As in the other modes, the click lambda captures this bind's SoldFond, so a
                // reused card reports the item it currently shows.
                mCvSolduri.setOnClickListener(view -> clickListener.onFondItemClick(fond));
            }
        }
    }

    /**
     * Receives the tapped SoldFond whatever its display mode. It is invoked from a View click
     * listener, so it runs on the main thread.
     */
    public interface FondItemClickListener {
        void onFondItemClick(SoldFond fond);
    }
}
