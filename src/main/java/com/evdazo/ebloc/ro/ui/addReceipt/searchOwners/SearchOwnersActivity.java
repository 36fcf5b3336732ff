/*
 * Lets the user pick an apartment owner for a receipt by filtering a list held in
 * AddReceiptRepository. onCreate builds the RecyclerView with a row layout chosen from the current
 * association. onResume loads the repository's owner list into both the full list and the adapter.
 * Each edit of the search field gives the adapter either the full list or the result of
 * AppUtils.getOwnersSearchResults. Tapping a row stores the owner in the repository, passes the
 * apartment to CounterFragment and closes the screen.
 */
package com.evdazo.ebloc.ro.ui.addReceipt.searchOwners;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evdazo.ebloc.ro.Constants;
import com.evdazo.ebloc.ro.R;
import com.evdazo.ebloc.ro.databinding.ActivitySearchOwnersBinding;
import com.evdazo.ebloc.ro.models.response.apartment.ApartmentInfoAddReceipt;
import com.evdazo.ebloc.ro.repositories.AddReceiptRepository;
import com.evdazo.ebloc.ro.ui.base.BaseSliderActivity;
import com.evdazo.ebloc.ro.ui.counter.CounterFragment;
import com.evdazo.ebloc.ro.utils.AppUtils;
import com.evdazo.ebloc.ro.utils.Dimension;

import java.util.List;

public class SearchOwnersActivity extends BaseSliderActivity {

    private ActivitySearchOwnersBinding binding;
    private AddReceiptRepository addReceiptRepository;
    /**
     * Every search filters this full list, not the previous result, so deleting characters widens
     * the matches again.
     */
    private List<ApartmentInfoAddReceipt> apartmentInfoList;
    private List<ApartmentInfoAddReceipt> searchResult;
    private RecyclerView.Adapter ownersAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySearchOwnersBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Must be fetched before initOwnersList, which reads the current association from it.
        addReceiptRepository = AddReceiptRepository.getInstance();
        initOwnersList();
        addListeners();
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE){
            AppUtils.adjustGenericLayout(this, findViewById(R.id.search_owners_toolbar_rl), R.dimen.sp_65, Dimension.HEIGHT);
            AppUtils.adjustGenericLayout(this, findViewById(R.id.search_owners_back_icon_iv), R.dimen.sp_35, Dimension.WIDTH);
            AppUtils.adjustGenericLayout(this, findViewById(R.id.search_owners_search_et), R.dimen.sp_50, Dimension.HEIGHT);
            AppUtils.adjustGenericLayout(this, findViewById(R.id.search_owners_search_icon_iv), R.dimen.sp_35, Dimension.WIDTH);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume, so the full list is shown again even if text remains in the
        // search field.
        loadOwnersList(addReceiptRepository.getOwnersInfoList());
    }

    @Override
    protected void bind() {
        // do nothing
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_search_owners;
    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Any touch-down while an EditText has focus hides the keyboard. The event is still passed
        // on, so taps on rows and icons work as usual. A tap on the search icon therefore hides
        // the keyboard on press, and its click handler then shows it again.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (v instanceof EditText) {
                AppUtils.hideKeyboard(SearchOwnersActivity.this);
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    private void initOwnersList() {
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        // When the current association id equals ID_ASOC_ALL the rows use item_owner_assoc,
        // otherwise item_owner. OwnersAdapter finds the matching row root in either layout.
        if (addReceiptRepository.getCurrentAssociation().getId() == Constants.ID_ASOC_ALL) {
            ownersAdapter = new OwnersAdapter(R.layout.item_owner_assoc, this);
        } else {
            ownersAdapter = new OwnersAdapter(R.layout.item_owner, this);
        }
        binding.ownersRv.setLayoutManager(layoutManager);
        binding.ownersRv.setAdapter(ownersAdapter);
        ((OwnersAdapter) ownersAdapter).setOnItemClickListener(apartmentInfoAddReceipt -> {
            // The owner is saved before finish, so the repository and CounterFragment already hold
            // the choice when this screen closes.
            saveCurrentOwner(apartmentInfoAddReceipt);
            finish();
        });
    }

    private void saveCurrentOwner(ApartmentInfoAddReceipt apartmentInfoAddReceipt) {
        addReceiptRepository.setCurrentOwner(apartmentInfoAddReceipt);
        // Passes the chosen entry's association id and apartment id to the CounterFragment
        // singleton.
        CounterFragment.getInstance().selectAppartment(apartmentInfoAddReceipt.getIdAssociation(), apartmentInfoAddReceipt.getId());

    }

    private void addListeners() {

        binding.searchOwnersSearchIconIv.setOnClickListener(view -> {
            // Focus is requested first so showSoftInput has the search field as its target.
            binding.searchOwnersSearchEt.requestFocus();
            InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(binding.searchOwnersSearchEt, 0);
        });

        binding.searchOwnersSearchEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int before, int count) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // Empty text restores the full list. Any other text is matched against the full
                // list using the field's current content.
                if (isTextChangedEmpty(charSequence)) {
                    refreshAssociationList(apartmentInfoList);
                } else {
                    searchResult = AppUtils.getOwnersSearchResults(apartmentInfoList, binding.searchOwnersSearchEt.getText().toString());
                    refreshAssociationList(searchResult);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        binding.searchOwnersBackIconIv.setOnClickListener(view -> onBackPressed());
    }

    private boolean isTextChangedEmpty(CharSequence s) {
        return s.length() == 0;
    }

    /**
     * The field is typed as RecyclerView.Adapter, so a cast is needed to reach setOwnersInfoList.
     * The explicit notify is needed because that setter does not refresh.
     */
    private void refreshAssociationList(List<ApartmentInfoAddReceipt> apartmentInfoList) {
        ((OwnersAdapter) ownersAdapter).setOwnersInfoList(apartmentInfoList);
        ownersAdapter.notifyDataSetChanged();
    }

    /**
     * Points the full list and the search result at the same list, then shows it.
     */
    private void loadOwnersList(List<ApartmentInfoAddReceipt> ownersList) {
        this.apartmentInfoList = ownersList;
        this.searchResult = ownersList;
        ((OwnersAdapter) ownersAdapter).setOwnersInfoList(ownersList);
        ownersAdapter.notifyDataSetChanged();
    }

}
