/*
 * Shows one apartment's debts as editable rows. The constructor wraps the apartment's Debt objects
 * as UIPayment items, so advances and ordinary debts take separate display paths. In each row the
 * user can tick full payment through the checkbox overlay or type a partial amount. An edit is
 * written to the Debt through setAmountSelected, then the row redraws its checkboxes and total
 * label and notifies the apartment-changed and amount-changed listeners. A per-holder flag
 * silences the text watcher while the code rewrites the field itself.
 */
package com.evdazo.ebloc.ro.ui.payment;

import android.os.Build;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.evdazo.ebloc.ro.R;
import com.evdazo.ebloc.ro.models.response.apartment.ApartmentInfoPlateste;
import com.evdazo.ebloc.ro.ui.base.views.CustomEditText;
import com.evdazo.ebloc.ro.ui.mainScreen.MainActivity;
import com.evdazo.ebloc.ro.utils.AppUtils;
import com.evdazo.ebloc.ro.utils.Dimension;
import com.evdazo.ebloc.ro.utils.FormattingUtils;

import java.util.List;

public class SinglePaymentAdapter extends RecyclerView.Adapter<SinglePaymentAdapter.DebtViewHolder> {

    private final ApartmentInfoPlateste apartment;
    private final PaymentFragment.AmountChangedListener amountChangedListener;
    private final ApartmentPaymentAdapter.ApartmentChangedListener apartmentChangeListener;
    /**
     * Built once in the constructor. The wrappers hold the Debt objects from apartment.getDebts(),
     * and UIDebt writes selections straight into them.
     */
    private final List<UIPayment> debts;


    public SinglePaymentAdapter(ApartmentInfoPlateste apartment, PaymentFragment.AmountChangedListener amountChangedListener, ApartmentPaymentAdapter.ApartmentChangedListener apartmentChangeListener) {
        this.apartment = apartment;
        this.debts = new UIPaymentsProvider().fromDebts(apartment.getDebts());
        this.amountChangedListener = amountChangedListener;
        this.apartmentChangeListener = apartmentChangeListener;
    }


    @NonNull
    @Override
    public DebtViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final View parentView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_single_payment, parent, false);
        DebtViewHolder debtViewHolder = new DebtViewHolder(parentView, amountChangedListener, apartmentChangeListener, apartment);
        // bind adds a new TextWatcher and listeners that capture one debt. Turning off recycling
        // keeps a holder from being rebound to another debt with earlier watchers still attached.
        debtViewHolder.setIsRecyclable(false);
        // Only on API level 34 and later are these row parts resized from dimension resources.
        // Older versions keep the sizes from the layout.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            AppUtils.adjustGenericLayout(parentView.getContext(), parentView.findViewById(R.id.item_rl), R.dimen.sp_4, Dimension.MARGIN_BOTTOM);
            AppUtils.adjustGenericLayout(parentView.getContext(), parentView.findViewById(R.id.include_checkbox_overlay), R.dimen.sp_30, Dimension.WIDTH);
            AppUtils.adjustGenericLayout(parentView.getContext(), parentView.findViewById(R.id.include_checkbox_overlay), R.dimen.sp_45, Dimension.HEIGHT);
            AppUtils.adjustGenericLayout(parentView.getContext(), parentView.findViewById(R.id.include_payment_full_cb), R.dimen.sp_30, Dimension.WIDTH);
            AppUtils.adjustGenericLayout(parentView.getContext(), parentView.findViewById(R.id.include_payment_full_cb), R.dimen.sp_45, Dimension.HEIGHT);
            AppUtils.adjustGenericLayout(parentView.getContext(), parentView.findViewById(R.id.include_payment_partial_cb), R.dimen.sp_30, Dimension.WIDTH);
            AppUtils.adjustGenericLayout(parentView.getContext(), parentView.findViewById(R.id.include_payment_partial_cb), R.dimen.sp_45, Dimension.HEIGHT);
            AppUtils.adjustGenericLayout(parentView.getContext(), parentView.findViewById(R.id.amounts_rl), R.dimen.sp_100, Dimension.WIDTH);
            AppUtils.adjustGenericLayout(parentView.getContext(), parentView.findViewById(R.id.edit_payment_iv), R.dimen.sp_20, Dimension.WIDTH);
            AppUtils.adjustGenericLayout(parentView.getContext(), parentView.findViewById(R.id.edit_payment_iv), R.dimen.sp_20, Dimension.HEIGHT);
        }
        return debtViewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull DebtViewHolder holder, int position) {
        holder.bind(debts.get(position));
    }

    @Override
    public int getItemCount() {
        return debts.size();
    }


    public static class DebtViewHolder extends RecyclerView.ViewHolder {

        /**
         * True while the code itself calls setText, so that onTextChanged neither reformats the
         * text nor stores it as the selected amount.
         */
        private boolean disableAmountEditTextWatcher = false;
        View parentView;
        TextView titleTv;
        TextView monthTv;
        ImageView editPaymentIv;
        TextView totalAmountTv;
        CustomEditText amountEt;
        View includeCheckboxOverlay;
        CheckBox fullPaymentCb;
        CheckBox partialPaymentCb;
        RelativeLayout amountsRl;
        private final PaymentFragment.AmountChangedListener amountChangedListener;
        private final ApartmentPaymentAdapter.ApartmentChangedListener apartmentChangeListener;
        private final ApartmentInfoPlateste apartment;

        DebtViewHolder(View parentView, PaymentFragment.AmountChangedListener amountChangedListener, ApartmentPaymentAdapter.ApartmentChangedListener apartmentChangedListener, ApartmentInfoPlateste apartment) {
            super(parentView);
            this.parentView = parentView;
            this.amountEt = parentView.findViewById(R.id.amount_et);
            this.titleTv = parentView.findViewById(R.id.title_tv);
            this.monthTv = parentView.findViewById(R.id.month_tv);
            this.editPaymentIv = parentView.findViewById(R.id.edit_payment_iv);
            this.totalAmountTv = parentView.findViewById(R.id.total_amount_tv);
            this.includeCheckboxOverlay = parentView.findViewById(R.id.include_checkbox_overlay);
            this.amountsRl = parentView.findViewById(R.id.amounts_rl);
            this.fullPaymentCb = parentView.findViewById(R.id.include_payment_full_cb);
            this.partialPaymentCb = parentView.findViewById(R.id.include_payment_partial_cb);
            // The full and partial checkboxes get separate tint lists, so the two states differ in
            // colour.
            fullPaymentCb.setButtonTintList(ContextCompat.getColorStateList(parentView.getContext(), R.color.csl_checkbox_full));
            partialPaymentCb.setButtonTintList(ContextCompat.getColorStateList(parentView.getContext(), R.color.csl_checkbox_partial));

            this.amountChangedListener = amountChangedListener;
            this.apartmentChangeListener = apartmentChangedListener;
            this.apartment = apartment;
        }

        private void bind(UIPayment debt) {
            monthTv.setText(String.format("%s", FormattingUtils.convertMonthToFriendlyFormat(debt.getMonth(), false, false)));
            setVisibilityForCheckBoxAndTotalAmount(debt);
            titleTv.setText(debt.getTitle());

            // An advance row is read-only. Clicks and focus on the field show an info message, the
            // month is hidden, and the edit icon keeps its space but is not shown.
            if (debt.isAdvance()) {
                // Not focusable, so no keyboard opens. The focus listener still turns any focus
                // into a click.
                amountEt.setFocusable(false);
                amountEt.setOnClickListener(v -> AppUtils.messageBoxInfo(v.getContext(), R.string.advance_cannot_be_modified));
                amountEt.setOnFocusChangeListener(getAdvanceFocusListener());
                amountEt.setText(FormattingUtils.formatNumber(debt.getAmount()));
                amountsRl.setOnClickListener(v -> amountEt.performClick());
                titleTv.setOnClickListener(v -> AppUtils.messageBoxInfo(v.getContext(), R.string.payment_is_advance));
                // No-op listeners leave these views without any action on advance rows.
                monthTv.setOnClickListener(v -> {
                });
                monthTv.setVisibility(View.GONE);
                editPaymentIv.setOnClickListener(v -> {
                });
                editPaymentIv.setVisibility(View.INVISIBLE);
                totalAmountTv.setOnClickListener(v -> {
                });
                includeCheckboxOverlay.setOnClickListener(checkboxOverlayClickListener(debt));
            } else {
                // Shows the full amount while nothing is selected, otherwise the selection. Amount
                // 200 with selection 0 shows 200; with selection 50 it shows 50.
                if (debt.getAmountSelected() == 0) {
                    amountEt.setText(FormattingUtils.formatNumber(debt.getAmount()));
                } else {
                    amountEt.setText(FormattingUtils.formatNumber(debt.getAmountSelected()));
                }
                amountEt.setFocusable(true);
                amountEt.setOnClickListener(v -> amountEt.requestFocus());
                amountEt.setOnFocusChangeListener(getAmountFocusListener(debt));
                amountEt.addTextChangedListener(amountTextWatcher(debt));
                editPaymentIv.setOnClickListener(v -> amountEt.requestFocus());
                editPaymentIv.setVisibility(View.VISIBLE);
                totalAmountTv.setOnClickListener(v -> amountEt.requestFocus());
                amountsRl.setOnClickListener(v -> amountEt.requestFocus());
                // Tapping the title or the month acts like tapping the checkbox overlay, which
                // toggles full payment.
                titleTv.setOnClickListener(v -> includeCheckboxOverlay.performClick());
                monthTv.setOnClickListener(v -> includeCheckboxOverlay.performClick());
                monthTv.setVisibility(View.VISIBLE);
                includeCheckboxOverlay.setOnClickListener(checkboxOverlayClickListener(debt));
            }


            // hide keyboard when done on amount edit text
            amountEt.setOnEditorActionListener((view, actionId, event) -> {
                        // On Done, the selection is capped at the debt amount (typed 250 on a 200
                        // debt becomes 200). Then the apartment listener runs, the field is
                        // redrawn, the checkboxes are refreshed and the amount listener runs. The
                        // focus-loss branch in getAmountFocusListener repeats these steps, so both
                        // places must change together.
                        if (actionId == EditorInfo.IME_ACTION_DONE) {
                            // The redraw uses a two-decimal format. The watcher is off so that
                            // this text is not parsed back into the debt.
                            disableAmountEditTextWatcher = true;
                            AppUtils.hideKeyboard(MainActivity.getInstance());
                            if (debt.getAmountSelected() > debt.getAmount()) {
                                debt.setAmountSelected(debt.getAmount());
                            }
                            apartmentChangeListener.onApartmentChange(apartment);
                            // With nothing selected, the field shows the full amount again, but
                            // the selection stays 0.
                            if (debt.getAmountSelected() > 0) {
                                amountEt.setText(FormattingUtils.formatNumberToString(debt.getAmountSelected(), 2));
                            } else {
                                amountEt.setText(FormattingUtils.formatNumberToString(debt.getAmount(), 2));
                            }
                            setVisibilityForCheckBoxAndTotalAmount(debt);
                            amountChangedListener.ammountChanged();
                            disableAmountEditTextWatcher = false;
                        }
                        // Enter and Next are sent back through onEditorAction as Done, which runs
                        // this same listener and takes the Done branch.
                        if (actionId == EditorInfo.IME_NULL || actionId == EditorInfo.IME_ACTION_NEXT) {
                            amountEt.onEditorAction(EditorInfo.IME_ACTION_DONE);
                        }
                        // Returns true for every action, so the field consumes them all, including
                        // actions not handled here.
                        return true;
                    }
            );
        }

        /**
         * Turns focus into a click, so focusing an advance field shows its info message.
         */
        private View.OnFocusChangeListener getAdvanceFocusListener() {
            return (v, hasFocus) -> {
                if (hasFocus) {
                    v.callOnClick();
                }
            };
        }

        private View.OnFocusChangeListener getAmountFocusListener(UIPayment debt) {
            return (v, hasFocus) -> {
                if (hasFocus) {
                    // While the payment screen reports local loading, gaining focus does not open
                    // the keyboard.
                    if ((PaymentFragment.getInstance() != null) && (PaymentFragment.getInstance().isLocalLoading())) {
                        return;
                    }
                    AppUtils.openKeyboard(MainActivity.getInstance(), null);
                } else {
                    // Losing focus commits the value with the same steps as the Done action.
                    disableAmountEditTextWatcher = true;
                    AppUtils.hideKeyboard(MainActivity.getInstance());
                    if (debt.getAmountSelected() > debt.getAmount()) {
                        debt.setAmountSelected(debt.getAmount());
                    }
                    apartmentChangeListener.onApartmentChange(apartment);
                    if (debt.getAmountSelected() > 0) {
                        amountEt.setText(FormattingUtils.formatNumberToString(debt.getAmountSelected(), 2));
                    } else {
                        amountEt.setText(FormattingUtils.formatNumberToString(debt.getAmount(), 2));
                    }
                    setVisibilityForCheckBoxAndTotalAmount(debt);
                    amountChangedListener.ammountChanged();
                    disableAmountEditTextWatcher = false;
                }
            };
        }

        private TextWatcher amountTextWatcher(UIPayment debt) {
            return new TextWatcher() {
                String textInit;
                String textAdjust;

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    // Text before the change. The field is rewritten when the adjusted text differs
                    // from it or from the typed text.
                    textInit = amountEt.getText().toString();
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Skipped while the code itself is writing to the field.
                    if (!disableAmountEditTextWatcher) {
                        textAdjust = FormattingUtils.adjustTextNumberFormat(s.toString(), 4, 2, false);
                        // The check requires focus, so only user edits are reformatted and stored
                        // as the selection. setTextKeepState keeps the cursor and view state
                        // during the rewrite.
                        if (((textInit.compareTo(textAdjust) != 0) || (s.toString().compareTo(textAdjust) != 0)) && (amountEt.hasFocus())) {
                            amountEt.setTextKeepState(textAdjust);
                            // The selection is taken from the normalized text, not the raw
                            // keystrokes.
                            debt.setAmountSelected(FormattingUtils.unformatNumber(textAdjust));
                        }
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            };
        }

        private View.OnClickListener checkboxOverlayClickListener(UIPayment debt) {
            return v -> {
                // Taps are ignored while the payment screen reports local loading.
                if ((PaymentFragment.getInstance() != null) && (PaymentFragment.getInstance().isLocalLoading())) {
                    return;
                }

                if (debt.isAdvance()) {
                    AppUtils.messageBoxInfo(v.getContext(), R.string.payment_is_advance);
                    return;
                }

                // The full checkbox is checked both when the debt is fully paid and when it is
                // partially selected. So a tap on a partial row (amount 200, selected 50) clears
                // it to 0 instead of completing it.
                boolean isChecked = fullPaymentCb.isChecked();
                disableAmountEditTextWatcher = true;
                if (!isChecked) {
                    debt.setAmountSelected(debt.getAmount());
                    // In both branches the field shows the full amount. Only the stored selection
                    // differs: the full amount or 0.
                    amountEt.setText(FormattingUtils.formatNumber(debt.getAmount()));
                    totalAmountTv.setVisibility(View.GONE);
                } else {
                    debt.setAmountSelected(0);
                    amountEt.setText(FormattingUtils.formatNumber(debt.getAmount()));
                    totalAmountTv.setVisibility(View.GONE);
                }
                setVisibilityForCheckBoxAndTotalAmount(debt);
                disableAmountEditTextWatcher = false;
                // The amount listener runs before the apartment listener here, the reverse of the
                // commit path.
                amountChangedListener.ammountChanged();
                apartmentChangeListener.onApartmentChange(apartment);
            };
        }

        /**
         * Decides the row state in a fixed order. Selection equal to the amount counts as paid,
         * even 0 of 0. Otherwise nothing selected, or an advance, shows the full box unchecked.
         * Any other selection shows the partial box with the two-decimal total.
         */
        private void setVisibilityForCheckBoxAndTotalAmount(UIPayment debt) {
            if (debt.isPaid()) {
                fullPaymentCb.setChecked(true);
                partialPaymentCb.setChecked(true);
                fullPaymentCb.setVisibility(View.VISIBLE);
                partialPaymentCb.setVisibility(View.INVISIBLE);
                totalAmountTv.setVisibility(View.GONE);
            } else if (debt.getAmountSelected() == 0) {
                fullPaymentCb.setChecked(false);
                partialPaymentCb.setChecked(false);
                fullPaymentCb.setVisibility(View.VISIBLE);
                partialPaymentCb.setVisibility(View.INVISIBLE);
                totalAmountTv.setVisibility(View.GONE);
            } else if (debt.isAdvance()) {
                fullPaymentCb.setChecked(false);
                partialPaymentCb.setChecked(false);
                fullPaymentCb.setVisibility(View.VISIBLE);
                partialPaymentCb.setVisibility(View.INVISIBLE);
                totalAmountTv.setVisibility(View.GONE);
            } else {
                fullPaymentCb.setChecked(true);
                partialPaymentCb.setChecked(true);
                fullPaymentCb.setVisibility(View.INVISIBLE);
                partialPaymentCb.setVisibility(View.VISIBLE);
                totalAmountTv.setVisibility(View.VISIBLE);
                totalAmountTv.setText(String.format("din %s", FormattingUtils.formatNumberToString(debt.getAmount(), 2)));
            }
        }
    }
}
