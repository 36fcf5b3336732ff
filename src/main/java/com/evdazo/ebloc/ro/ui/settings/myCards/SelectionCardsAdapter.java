/*
 * Shows cards as a single-choice list with radio buttons, including a row for adding a new card.
 * The last entry, and any entry without a card number, renders as the new-card row. Every other
 * entry shows its title, type and number, expiry date and logo. Tapping a radio button or its row
 * stores that card in cardSelected and calls notifyDataSetChanged, so every visible row is rebound
 * and only the chosen one appears checked. getSelectedCard reports the choice, or null for an
 * entry without a card id.
 */
package com.evdazo.ebloc.ro.ui.settings.myCards;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.evdazo.ebloc.ro.R;
import com.evdazo.ebloc.ro.utils.FormattingUtils;

import java.util.List;

public class SelectionCardsAdapter extends RecyclerView.Adapter<SelectionCardsAdapter.ViewHolder>
{
    private final List<CreditCard> cards;
    private final Context context;
    /**
     * The current choice, matched by reference (==) in bind rather than by equals.
     */
    private CreditCard cardSelected;

    public SelectionCardsAdapter(Context context, List<CreditCard> cardTokenInfo)
    {
        this.context = context;
        this.cards = cardTokenInfo;
        // The list must hold at least one element, since get(0) throws on an empty list; the first
        // entry starts out selected.
        cardSelected = cardTokenInfo.get(0);
    }

    @NonNull
    @Override
    public SelectionCardsAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
    {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_card_select, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SelectionCardsAdapter.ViewHolder holder, int position)
    {
        // For example, with three entries, position 2 is last and always renders as the new-card
        // row, even when that entry has a card number.
        holder.bind(cards.get(position), cards.size() - 1 == position, position == 0);
    }

    @Override
    public int getItemCount()
    {
        return cards.size();
    }

    public CreditCard getSelectedCard()
    {
        // An entry without a card id, such as a new-card choice, is reported as null, so callers
        // must handle null.
        if(cardSelected.getIdCard() == null)
        {
            return null;
        }

        return cardSelected;
    }

    public class ViewHolder extends RecyclerView.ViewHolder
    {
        private final RelativeLayout newCardSelectedRl;
        private final RelativeLayout cardDataRl;
        private final RadioButton cardSelectedRb;
        private final RadioButton newCardRb;
        private final TextView titleTv;
        private final TextView cardNumberTv;
        private final TextView expDateTv;
        private final ImageView cardLogoIv;
        private final View newCardTv;
        private final View mainRl;

        public ViewHolder(@NonNull View itemView)
        {
            super(itemView);
            newCardSelectedRl = itemView.findViewById(R.id.new_card_rl);
            cardDataRl = itemView.findViewById(R.id.main_data_rl);
            cardSelectedRb = itemView.findViewById(R.id.radio_btn);
            newCardRb = itemView.findViewById(R.id.new_card_radio_btn);
            titleTv = itemView.findViewById(R.id.title_tv);
            cardNumberTv = itemView.findViewById(R.id.card_number_tv);
            expDateTv = itemView.findViewById(R.id.exp_date_tv);
            cardLogoIv = itemView.findViewById(R.id.card_logo_iv);
            newCardTv = itemView.findViewById(R.id.new_card_tv);
            mainRl = itemView.findViewById(R.id.main_data_rl);
        }

        public void bind(CreditCard card, boolean isLastElement, boolean isFirstElement)
        {
            // Either condition selects the new-card layout; an entry in the middle of the list
            // with a null card number also renders as a new-card row.
            if(isLastElement || card.getCardNr() == null)
            {
                //Show new card data layout
                newCardSelectedRl.setVisibility(View.VISIBLE);
                cardDataRl.setVisibility(View.GONE);

                // The checked state is recomputed on every bind, because a recycled holder still
                // carries the previous row's state.
                newCardRb.setChecked(cardSelected == card);
                newCardRb.setOnClickListener(v ->
                {
                    // After the selection changes, rebinding every row clears the check from
                    // whichever row was chosen before.
                    cardSelected = card;
                    notifyDataSetChanged();
                });
            }
            else
            {
                //Show card data layout
                newCardSelectedRl.setVisibility(View.GONE);
                cardDataRl.setVisibility(View.VISIBLE);

                cardSelectedRb.setChecked(cardSelected == card);

                titleTv.setText(card.getTitle());
                // The number line is built the same way as in MyCardsActivity: the type label and
                // card number fill card_number, and the expiry goes through FormattingUtils.
                cardNumberTv.setText(String.format(context.getResources().getString(R.string.card_number),
                        getTypeName(card), card.getCardNr()));
                expDateTv.setText(String.format(context.getResources().getString(R.string.card_exp),
                        FormattingUtils.convertMonthToFriendlyFormat(card.getDateExp(), false, false)));

                cardLogoIv.setImageDrawable(getLogo(card));

                cardSelectedRb.setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        cardSelected = card;
                        notifyDataSetChanged();
                    }
                });
            }

            // Taps on the label and on the card row are forwarded with callOnClick to the matching
            // radio button's listener, so all three go through the same selection path.
            newCardTv.setOnClickListener(view -> newCardRb.callOnClick());

            mainRl.setOnClickListener(view -> cardSelectedRb.callOnClick());
        }

        /**
         * Uses the same type-to-logo mapping as MyCardsActivity, resolved through the adapter's
         * context.
         */
        private Drawable getLogo(CreditCard card)
        {
            switch(card.getType())
            {
                case 1:
                    return ContextCompat.getDrawable(context, R.drawable.ic_visa);
                case 2:
                    return ContextCompat.getDrawable(context, R.drawable.ic_visa_electron);
                case 3:
                    return ContextCompat.getDrawable(context, R.drawable.ic_mastercard);
                case 4:
                    return ContextCompat.getDrawable(context, R.drawable.ic_maestro);
                default:
                    return ContextCompat.getDrawable(context, R.drawable.ic_card_unknown);
            }
        }

        private String getTypeName(CreditCard card)
        {
            switch(card.getType())
            {
                case 1:
                    return "Visa";
                case 2:
                    return "Visa Electron";
                case 3:
                    return "MasterCard";
                case 4:
                    return "Maestro";
                default:
                    return "";
            }
        }
    }
}
