/*
 * Builds one card per apartment in the payment list; each card nests a RecyclerView of that
 * apartment's debts, driven by a SinglePaymentAdapter. The card's include checkbox is a
 * whole-apartment toggle that selects the full amount of every debt or clears them all, then tells
 * the fragment through AmountChangedListener. The nested adapter reports back through
 * ApartmentChangedListener, so the checkbox is re-derived from the debts whenever single payments
 * change. Cards with no debts show a message instead, and cards with only advance payments explain
 * that instead of toggling.
 */
package com.evdazo.ebloc.ro.ui.payment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evdazo.ebloc.ro.R;
import com.evdazo.ebloc.ro.models.Debt;
import com.evdazo.ebloc.ro.models.response.apartment.ApartmentInfoPlateste;
import com.evdazo.ebloc.ro.repositories.PaymentsRepository;
import com.evdazo.ebloc.ro.utils.AppUtils;
import com.evdazo.ebloc.ro.utils.FormattingUtils;

import java.util.List;

public class ApartmentPaymentAdapter extends RecyclerView.Adapter<ApartmentPaymentAdapter.PaymentViewHolder> {

    List<ApartmentInfoPlateste> apartments;
    PaymentFragment.AmountChangedListener amountChangedListener;

    public ApartmentPaymentAdapter(List<ApartmentInfoPlateste> apartments, PaymentFragment.AmountChangedListener amountChangedListener) {
        this.apartments = apartments;
        this.amountChangedListener = amountChangedListener;
    }

    @NonNull
    @Override
    public PaymentViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_apartment_card, parent, false);
        PaymentViewHolder paymentViewHolder = new PaymentViewHolder(view, amountChangedListener);
        // Keeps RecyclerView from recycling these holders, so each card's nested adapter and click
        // listeners stay with the apartment they were bound for.
        paymentViewHolder.setIsRecyclable(false);
        return paymentViewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull PaymentViewHolder holder, int position) {
        // Always binds with monitoring on, so every card with debts gets the include checkbox.
        holder.bind(apartments.get(position), true);
    }

    @Override
    public int getItemCount() {
        return apartments.size();
    }

    static class PaymentViewHolder extends RecyclerView.ViewHolder {

        TextView apartmentNameTv;
        TextView noDebtsTv;
        RecyclerView debtsRv;
        CheckBox includePaymentCb;
        View includePaymentOverlay;

        private final PaymentFragment.AmountChangedListener amountChangedListener;
        private final boolean deactivateCheckboxWatch = false;

        public PaymentViewHolder(@NonNull View itemView, PaymentFragment.AmountChangedListener amountChangedListener) {
            super(itemView);
            apartmentNameTv = itemView.findViewById(R.id.apartment_name_tv);
            noDebtsTv = itemView.findViewById(R.id.no_debts_tv);
            debtsRv = itemView.findViewById(R.id.debts_rv);
            includePaymentCb = itemView.findViewById(R.id.apartment_include_payment_cb);
            includePaymentOverlay = itemView.findViewById(R.id.apartment_include_payment_overlay);
            this.amountChangedListener = amountChangedListener;
        }

        /**
         * Handed to each nested adapter. When single debts change there, the checkbox is reset to
         * whether every non-advance payment is now paid.
         */
        private final ApartmentChangedListener apartmentChangeListener = apartmentInfoPlateste ->
                includePaymentCb.setChecked(allPaymentsAreFulfilled(apartmentInfoPlateste));

        public void bind(ApartmentInfoPlateste apartmentInfoPlateste, boolean monitorApartmentChange) {
            // The global-user flag selects both the label format and the no-debts message.
            boolean isGlobalUser = PaymentsRepository.getInstance().getCurrentAssociation().isUserGlobal();

            apartmentNameTv.setText(FormattingUtils.convertToFriendlyApartmentLabel(apartmentInfoPlateste, isGlobalUser));

            // The early return skips building the nested adapter and leaves the checkbox hidden
            // for an apartment with no debts.
            if (apartmentInfoPlateste.getDebts().size() == 0) {
                includePaymentCb.setVisibility(View.GONE);
                includePaymentOverlay.setVisibility(View.GONE);
                debtsRv.setVisibility(View.GONE);
                noDebtsTv.setVisibility(View.VISIBLE);
                if (PaymentsRepository.getInstance().getCurrentAssociation().isUserGlobal()) {
                    noDebtsTv.setText(R.string.no_apartment_debts_global);
                } else {
                    noDebtsTv.setText(R.string.no_apartment_debts);
                }
                return;
            } else {
                debtsRv.setVisibility(View.VISIBLE);
                noDebtsTv.setVisibility(View.GONE);
            }

            // A new nested adapter is built on every bind. Both listeners are passed through so
            // edits inside the card reach the fragment and this card's checkbox.
            SinglePaymentAdapter singlePaymentAdapter = new SinglePaymentAdapter(apartmentInfoPlateste, amountChangedListener, apartmentChangeListener);
            RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(itemView.getContext(), RecyclerView.VERTICAL, false);
            debtsRv.setLayoutManager(layoutManager);
            debtsRv.setAdapter(singlePaymentAdapter);

            if (monitorApartmentChange && apartmentInfoPlateste.getDebts().size() > 0) {
                includePaymentCb.setVisibility(View.VISIBLE);
                includePaymentOverlay.setVisibility(View.VISIBLE);

                includePaymentCb.setChecked(allPaymentsAreFulfilled(apartmentInfoPlateste));
                // Clicks go to the overlay on top of the checkbox, not to the checkbox itself, so
                // the state changes only through this handler.
                includePaymentOverlay.setOnClickListener(v -> {
                    // Clicks are ignored while the payment fragment reports local loading, so
                    // amounts are not edited mid-load.
                    if (PaymentFragment.getInstance() != null) {
                        if (PaymentFragment.getInstance().isLocalLoading()) {
                            return;
                        }
                    }
                    if (!includePaymentCb.isChecked()) {
                        includePaymentCb.setChecked(true);
                        // Checking selects each debt's full amount, while unchecking sets each
                        // selected amount to 0. The nested list is then refreshed and the fragment
                        // is told to recompute.
                        for (Debt debt : apartmentInfoPlateste.getDebts()) {
                            debt.setAmountSelected(debt.getAmount());
                        }
                    } else {
                        includePaymentCb.setChecked(false);
                        for (Debt debt : apartmentInfoPlateste.getDebts()) {
                            debt.setAmountSelected(0);
                        }
                    }
                    singlePaymentAdapter.notifyDataSetChanged();
                    amountChangedListener.ammountChanged();
                });

                // callOnClick runs whichever overlay listener is set at that moment, so in the
                // only-advance case a tap on the name also shows the message.
                apartmentNameTv.setOnClickListener(v -> includePaymentOverlay.callOnClick());

                // Replaces the toggle set above, so an apartment whose debts have no positive
                // amount can only show an explanation and stays unchecked.
                if (apartmentHasOnlyAdvance(apartmentInfoPlateste)) {
                    includePaymentOverlay.setOnClickListener(v -> {
                        AppUtils.messageBoxInfo(v.getContext(), R.string.apartment_has_only_advance);
                    });
                    includePaymentCb.setChecked(false);
                }
            } else {
                includePaymentCb.setVisibility(View.GONE);
                includePaymentOverlay.setVisibility(View.GONE);
                // An empty listener replaces any earlier handler on this overlay.
                includePaymentOverlay.setOnClickListener(v -> {

                });
            }
        }

        /**
         * True when no debt has an amount above 0; for example, amounts 0 and 0 give true, while 0
         * and 15 give false.
         */
        private boolean apartmentHasOnlyAdvance(ApartmentInfoPlateste apartmentInfoPlateste) {
            for (Debt debt : apartmentInfoPlateste.getDebts()) {
                if (debt.getAmount() > 0) return false;
            }
            return true;
        }

        /**
         * Works on UIPayment objects built from the debts. No payments, or a single advance,
         * counts as not fulfilled. Otherwise each non-advance payment must be paid: a paid payment
         * plus an advance gives true, and one unpaid payment gives false.
         */
        private boolean allPaymentsAreFulfilled(ApartmentInfoPlateste apartmentInfoPlateste) {
            List<UIPayment> uiPayments = new UIPaymentsProvider().fromDebts(apartmentInfoPlateste.getDebts());
            if (uiPayments.size() == 1 && uiPayments.get(0).isAdvance()) {
                return false;
            }
            if (uiPayments.size() == 0) {
                return false;
            }
            for (UIPayment uiPayment : uiPayments) {
                if (!uiPayment.isAdvance() && !uiPayment.isPaid()) {
                    return false;
                }
            }
            return true;
        }
    }

    /**
     * Callback from the nested debts list to its card, carrying the apartment whose payments
     * changed.
     */
    interface ApartmentChangedListener {

        void onApartmentChange(ApartmentInfoPlateste apartmentInfo);
    }
}
