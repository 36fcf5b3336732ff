/*
 * A dialog that lists saved cards through SelectionCardsAdapter and has a pay button. onCreate
 * builds the adapter from whatever list is held at that moment. So setCards has to be called
 * before the dialog is first created; a later call replaces the field but not the adapter's list.
 * The pay button closes the dialog and calls onPayCard with the selected card, or onPayWithNewCard
 * when none is selected.
 */
package com.evdazo.ebloc.ro.ui.settings.myCards;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.evdazo.ebloc.ro.databinding.DialogIosCardSelectionBinding;

import java.util.ArrayList;
import java.util.List;

public class IosDialogCardSelection extends Dialog {
    /**
     * Starts as an empty list, so the adapter gets a list even if setCards was never called.
     */
    private List<CreditCard> cards = new ArrayList<>();
    private final Context context;
    private DialogIosCardSelectionBinding binding;
    private SelectionCardsAdapter cardsAdapter;
    private final CardsDialogActions cardsDialogActions;

    public IosDialogCardSelection(@NonNull Context context, CardsDialogActions cardsDialogActions) {
        super(context);
        this.context = context;
        this.cardsDialogActions = cardsDialogActions;
    }

    protected void onPayBtnClick() {
        // The dialog is cancelled before the callbacks run, so a cancel listener, if one is set,
        // fires before the payment path starts.
        cancel();
        CreditCard selectedCard = cardsAdapter.getSelectedCard();
        if (selectedCard != null) {
            cardsDialogActions.onPayCard(selectedCard);
        } else {
            cardsDialogActions.onPayWithNewCard();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This has to come before setContentView, because Dialog rejects window feature requests
        // once content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        binding = DialogIosCardSelectionBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.payBt.setOnClickListener(v -> onPayBtnClick());
        // Touches outside the dialog no longer close it, but back still does, because
        // onBackPressed is overridden below.
        setCancelable(false);
        createAdapter();
    }

    @Override
    public void onBackPressed() {
        // Back uses dismiss rather than cancel and then reports onDismiss, so it takes neither
        // payment path.
        dismiss();
        cardsDialogActions.onDismiss();
    }

    public void setCards(List<CreditCard> cards) {
        this.cards = cards;
    }

    private void createAdapter() {
        cardsAdapter = new SelectionCardsAdapter(context, cards);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context,
                LinearLayoutManager.VERTICAL, false);
        binding.cardsRv.setLayoutManager(linearLayoutManager);
        binding.cardsRv.setAdapter(cardsAdapter);
    }

    public interface CardsDialogActions {
        void onPayCard(CreditCard creditCard);
        void onPayWithNewCard();
        void onDismiss();
    }
}
