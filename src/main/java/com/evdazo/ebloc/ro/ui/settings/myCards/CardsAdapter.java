/*
 * Fills a list of saved cards. Each row shows the title, a type-and-number line, a friendly expiry
 * date and a logo, with the name and the logo both picked from the card's type code. Tapping the
 * row or its more button passes the card to the OnCardOptionsClick given at construction. setCards
 * swaps the list that getView and getCount read, but nothing here calls notifyDataSetChanged.
 */
package com.evdazo.ebloc.ro.ui.settings.myCards;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.evdazo.ebloc.ro.R;
import com.evdazo.ebloc.ro.utils.FormattingUtils;

import java.util.List;

public class CardsAdapter extends ArrayAdapter<CreditCard> {
    private final Context context;
    private List<CreditCard> cards;
    private final LayoutInflater inflater;
    private final OnCardOptionsClick cardOptionsClick;

    public CardsAdapter(Context context, List<CreditCard> cards, OnCardOptionsClick cardOptionsClick) {
        // Resource id 0 is passed because getView inflates item_my_cards itself.
        super(context, 0, cards);
        this.context = context;
        this.cards = cards;
        this.inflater = LayoutInflater.from(context);
        this.cardOptionsClick = cardOptionsClick;
    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        // A fresh row is inflated on every call and convertView is not reused; attachToRoot is
        // false because the list view adds the row itself.
        View view = inflater.inflate(R.layout.item_my_cards, parent,
                false);
        CreditCard creditCard = cards.get(position);
        TextView titleTv = view.findViewById(R.id.title_tv);
        titleTv.setText(creditCard.getTitle());
        TextView typeTv = view.findViewById(R.id.type_tv);
        // The card_number format takes two arguments: the type name first, then the card number.
        typeTv.setText(String.format(context.getResources().getString(R.string.card_number),
                getTypeName(creditCard), creditCard.getCardNr()));
        TextView expirationTv = view.findViewById(R.id.expiration_tv);
        expirationTv.setText(String.format(context.getResources().getString(R.string.card_exp),
                FormattingUtils.convertMonthToFriendlyFormat(creditCard.getDateExp(), false, false)));
        ImageView logoIv = view.findViewById(R.id.icon_iv);
        logoIv.setImageDrawable(getLogo(creditCard));
        View cardContainer = view.findViewById(R.id.card_container);
        // The row and the more button both pass the same card to the same callback.
        cardContainer.setOnClickListener(v -> {
            cardOptionsClick.onClick(creditCard);
        });
        View moreBtn = view.findViewById(R.id.more_ib);
        moreBtn.setOnClickListener(v -> {
            cardOptionsClick.onClick(creditCard);
        });
        return view;
    }

    private String getTypeName(CreditCard creditCard) {
        // Type codes 1 to 4 each map to a brand label, and any other code falls back to a default
        // label; getLogo uses the same codes and must stay in step with this switch.
        switch (creditCard.getType()) {
            case 1:
                return "Visa";
            case 3:
                return "MasterCard";
            case 4:
                return "Maestro";
            case 2:
                return "Visa Electron";
            default:
                return "Necunoscut";
        }
    }

    /**
     * Uses the same code mapping as getTypeName; any unmatched code shows ic_card_unknown.
     */
    private Drawable getLogo(CreditCard creditCard) {
        switch (creditCard.getType()) {
            case 1:
                return ContextCompat.getDrawable(context, R.drawable.ic_visa);
            case 3:
                return ContextCompat.getDrawable(context, R.drawable.ic_mastercard);
            case 4:
                return ContextCompat.getDrawable(context, R.drawable.ic_maestro);
            case 2:
                return ContextCompat.getDrawable(context, R.drawable.ic_visa_electron);
            default:
                return ContextCompat.getDrawable(context, R.drawable.ic_card_unknown);
        }
    }

    public void setCards(List<CreditCard> cards) {
        this.cards = cards;
    }

    // the rows are those of the list getView reads, also after setCards
    @Override
    public int getCount() {
        return cards.size();
    }

    interface OnCardOptionsClick {
        void onClick(CreditCard creditCard);
    }
}
