/*
 * Shows the current owner's bank accounts in a vertical list and closes on the back icon or on
 * system back. onCreate inflates the view binding and wires the back icon. It then builds the list
 * adapter from the bank accounts in the repository's current owner data, so that data must be
 * loaded before this screen opens. Both back paths go through onBackButtonClicked.
 */
package com.evdazo.ebloc.ro.ui.solduri;

import android.os.Build;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evdazo.ebloc.ro.R;
import com.evdazo.ebloc.ro.databinding.ActivityBankAccountsBinding;
import com.evdazo.ebloc.ro.repositories.SolduriRepository;
import com.evdazo.ebloc.ro.ui.base.BaseSliderActivity;
import com.evdazo.ebloc.ro.utils.AppUtils;
import com.evdazo.ebloc.ro.utils.Dimension;

public class BankAccountsActivity extends BaseSliderActivity {

    private ActivityBankAccountsBinding binding;
    private SolduriRepository solduriRepository;
    private BankAccountsAdapter accountsAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityBankAccountsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.backIconIv.setOnClickListener(view -> onBackButtonClicked());

        solduriRepository = SolduriRepository.getInstance();

        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        accountsAdapter = new BankAccountsAdapter(this, solduriRepository.getCurrentOwnerData().getBankAccounts());
        binding.accountsRv.setLayoutManager(layoutManager);
        binding.accountsRv.setAdapter(accountsAdapter);

        // From API 34 on, the toolbar height and the back icon width are resized to the given
        // dimension resources.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            AppUtils.adjustGenericLayout(this, findViewById(R.id.toolbar_rl), R.dimen.sp_65, Dimension.HEIGHT);
            AppUtils.adjustGenericLayout(this, findViewById(R.id.back_icon_iv), R.dimen.sp_30, Dimension.WIDTH);
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_bank_accounts;
    }

    @Override
    protected void bind() {

    }

    @Override
    public void onBackPressed() {
        onBackButtonClicked();
    }

    /**
     * Returns without finishing while isLocalLoading() is true, so both back paths are ignored
     * until loading ends.
     */
    protected void onBackButtonClicked() {
        if (isLocalLoading()) {
            return;
        }

        finish();
    }
}
