/*
 * Binds a list of bank accounts to item_bank_account rows, one row per list element. The list is
 * kept by reference, so a caller that changes it must notify the adapter itself. Each bind looks
 * up the row's text views and fills in the title, IBAN and bank. It always fills in the balance,
 * formatted by formatNumberToString with 2 as its second argument inside the value_lei format
 * string.
 */
package com.evdazo.ebloc.ro.ui.solduri;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evdazo.ebloc.ro.R;
import com.evdazo.ebloc.ro.models.response.solduri.BankAccount;
import com.evdazo.ebloc.ro.utils.FormattingUtils;

import java.util.List;

public class BankAccountsAdapter extends RecyclerView.Adapter<BankAccountsAdapter.ViewHolder> {

    private final Context context;
    private final List<BankAccount> accounts;

    public BankAccountsAdapter(Context context, List<BankAccount> accounts) {
        this.context = context;
        this.accounts = accounts;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_bank_account, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.bind(accounts.get(position));
    }

    @Override
    public int getItemCount() {
        return accounts.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
        }

        /**
         * Looks up the views on every bind rather than holding them in the holder, so the lookup
         * cost is paid each time a row is shown.
         */
        public void bind(BankAccount bankAccount) {
            TextView accountTitleTv = itemView.findViewById(R.id.account_title_tv);
            TextView accountIbanTv = itemView.findViewById(R.id.account_iban_tv);
            TextView accountBankTv = itemView.findViewById(R.id.account_bank_tv);

            // Each optional text is hidden with GONE when empty and shown otherwise. The VISIBLE
            // branch matters because a recycled row may arrive hidden from an earlier account. The
            // getters must not return null, since isEmpty() would then throw.
            if (!bankAccount.getTitlu().isEmpty()) {
                accountTitleTv.setText(bankAccount.getTitlu());
                accountTitleTv.setVisibility(View.VISIBLE);
            } else {
                accountTitleTv.setVisibility(View.GONE);
            }

            if (!bankAccount.getIban().isEmpty()) {
                accountIbanTv.setText(bankAccount.getIban());
                accountIbanTv.setVisibility(View.VISIBLE);
            } else {
                accountIbanTv.setVisibility(View.GONE);
            }

            if (!bankAccount.getBanca().isEmpty()) {
                accountBankTv.setText(bankAccount.getBanca());
                accountBankTv.setVisibility(View.VISIBLE);
            } else {
                accountBankTv.setVisibility(View.GONE);
            }

            ((TextView) itemView.findViewById(R.id.account_sold_tv)).setText(
                    String.format(context.getResources().getString(R.string.value_lei), FormattingUtils.formatNumberToString(bankAccount.getSold(), 2))
            );
        }
    }
}
