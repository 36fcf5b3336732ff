/*
 * Lists bank accounts in a RecyclerView, one item_info_account row each, with a button that copies
 * the account number to the clipboard. The adapter owns its own list. setItems replaces the
 * contents with the given entries and redraws all rows, and a null argument leaves the current
 * rows unchanged. Copy actions go through the activity returned by MainActivity.getInstance, which
 * also shows the confirmation toast.
 */
package com.evdazo.ebloc.ro.ui.info;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evdazo.ebloc.ro.R;
import com.evdazo.ebloc.ro.databinding.ItemInfoAccountBinding;
import com.evdazo.ebloc.ro.models.response.other.AccountInfo;
import com.evdazo.ebloc.ro.ui.mainScreen.MainActivity;
import com.evdazo.ebloc.ro.utils.AppUtils;

import java.util.ArrayList;
import java.util.List;

public class AccountsAdapter extends RecyclerView.Adapter<AccountsAdapter.ViewHolder> {
    private List<AccountInfo> accounts = new ArrayList<>();

    public AccountsAdapter() {
    }


    /**
     * Clears then adds, so the field keeps its identity and never becomes the caller's list;
     * duplicates in the input stay as separate rows.
     */
    public void setItems(List<AccountInfo> accounts) {
        if (accounts != null) {
            this.accounts.clear();
            this.accounts.addAll(accounts);
            notifyDataSetChanged();
        }
    }

    @NonNull
    @Override
    public AccountsAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_info_account, parent, false);
        return new AccountsAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull AccountsAdapter.ViewHolder holder, int position) {
        holder.bind(accounts.get(position));
    }

    @Override
    public int getItemCount() {
        return accounts == null ? 0 : accounts.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private ItemInfoAccountBinding binding;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // The binding is built once per holder, so bind only sets values instead of looking up
            // views each time.
            this.binding = ItemInfoAccountBinding.bind(itemView);
        }

        public void bind(AccountInfo accountInfo) {
            binding.titleTv.setText(accountInfo.getTitle());
            binding.bankAccountTv.setText(accountInfo.getBankAccount());
            binding.bankNameTv.setText(accountInfo.getBankName());
            // Replaced on each bind, so a recycled row copies the account number of the entry it
            // now shows.
            binding.accountCopyButton.setOnClickListener(v -> {
                // The activity is fetched at click time rather than captured at bind, and serves
                // both as clipboard context and for the toast.
                MainActivity activity = MainActivity.getInstance();
                AppUtils.setClipboard(activity, accountInfo.getBankAccount());
                activity.showTost(activity.getResources().getString(R.string.info_iban_copy));
            });
        }
    }
}
