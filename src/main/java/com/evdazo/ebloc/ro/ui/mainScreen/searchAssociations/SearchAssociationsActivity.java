/*
 * Lets the user pick the current association from a list that can be filtered by typing. The list
 * comes from the current page, or from the first page-rights entry when the screen was opened from
 * the side menu. Row heights reported by the adapter and the RecyclerView's own height give the
 * number of visible rows. After loading, that count is used to scroll the current association
 * toward the middle of the screen. Picking a row stores it as the current association in the
 * repository and closes the screen.
 */
package com.evdazo.ebloc.ro.ui.mainScreen.searchAssociations;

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

import com.evdazo.ebloc.ro.R;
import com.evdazo.ebloc.ro.databinding.ActivitySearchAssocationsBinding;
import com.evdazo.ebloc.ro.models.Page.Page;
import com.evdazo.ebloc.ro.models.response.other.AssociationInfo;
import com.evdazo.ebloc.ro.repositories.AddReceiptRepository;
import com.evdazo.ebloc.ro.repositories.AssociationRepository;
import com.evdazo.ebloc.ro.ui.base.BaseSliderActivity;
import com.evdazo.ebloc.ro.utils.AppUtils;
import com.evdazo.ebloc.ro.utils.Dimension;

import java.util.ArrayList;
import java.util.List;

public class SearchAssociationsActivity extends BaseSliderActivity {

    private ActivitySearchAssocationsBinding binding;
    private RecyclerView.Adapter associationsAdapter;
    /**
     * The unfiltered list for the current mode; search always filters this one and never the shown
     * subset.
     */
    private List<AssociationInfo> associationInfoList;
    /**
     * The list the adapter currently shows, so click positions index into it. Search and both
     * loaders keep it in step with the adapter.
     */
    private List<AssociationInfo> searchResult;

    private boolean sideMenuAssociationClicked;

    AssociationRepository associationRepository;
    AddReceiptRepository addReceiptRepository;

    /**
     * Whole rows that fit, e.g. a 1000 px list with 116 px rows gives 1000 / 116 = 8.
     */
    private int itemsVisible;
    private int rowHeight;

    // Row height is unknown until a row has been laid out
    private final View.OnLayoutChangeListener layoutListener = (v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> {
        if (rowHeight > 0) {
            itemsVisible = v.getHeight() / rowHeight;
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySearchAssocationsBinding.inflate(getLayoutInflater());

        View contentView = binding.getRoot();
        setContentView(contentView);

        binding.backIconIv.setOnClickListener(v -> onBackButtonPressed());

        associationRepository = AssociationRepository.getInstance();
        addReceiptRepository = AddReceiptRepository.getInstance();

        // The adapter and its row-height callback must exist before addListeners hooks the layout
        // listener. The extras are read here, before onResume uses the side-menu flag.
        initAssociationList();
        addListeners();
        getExtraData();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            AppUtils.adjustGenericLayout(this, findViewById(R.id.toolbar_rl), R.dimen.sp_65, Dimension.HEIGHT);
            AppUtils.adjustGenericLayout(this, findViewById(R.id.back_icon_iv), R.dimen.sp_30, Dimension.WIDTH);
            AppUtils.adjustGenericLayout(this, findViewById(R.id.search_icon_iv), R.dimen.sp_35, Dimension.WIDTH);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Runs on every resume, so the list is rebuilt each time the screen comes back and any
        // typed filter is dropped from the adapter.
        loadAssociationList(associationRepository.getCurrentPage());
        // Posted so it runs after the new data has been laid out. If no row height is known yet,
        // nothing scrolls and the layout listener stays attached.
        binding.associationsRv.post(() -> {
            if (itemsVisible > 0) {
                // Aims half a screen past the current item so it lands near the middle. With the
                // current item at 20 and 8 visible rows, the target is 24; in a 22-item list the
                // next line clamps it to 21.
                int scrollTo = getIndexOfCurrentAssociation(searchResult) + (itemsVisible / 2);
                scrollTo = scrollTo > searchResult.size() - 1 ? searchResult.size() - 1 : scrollTo;
                binding.associationsRv.scrollToPosition(scrollTo);
                // Once one scroll has happened, later layouts no longer update itemsVisible.
                binding.associationsRv.removeOnLayoutChangeListener(layoutListener);
            }
        });
    }

    @Override
    protected void bind() {}

    protected void onBackButtonPressed() {
        onBackPressed();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Any touch that starts while an EditText has focus closes the keyboard. The event is
        // still passed on so the touched view receives it.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            if (getCurrentFocus() instanceof EditText) {
                AppUtils.hideKeyboard(this);
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    private void getExtraData() {
        if (getIntent().getExtras() != null) {
            // Without extras the flag stays false, so the current page's list is used.
            sideMenuAssociationClicked = getIntent().getExtras().getBoolean("side_menu_switch_association");
        }
    }

    private void initAssociationList() {
        // The adapter's rows write their height straight into this activity's field, which the
        // layout listener then reads.
        AssocRowSize assocRowSize = rowHeight -> this.rowHeight = rowHeight;
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        associationsAdapter = new AssociationsAdapter(R.layout.item_association, associationRepository.getCurrentAssociation(), assocRowSize);
        binding.associationsRv.setLayoutManager(layoutManager);
        binding.associationsRv.setAdapter(associationsAdapter);
        ((AssociationsAdapter) associationsAdapter).setOnItemClickListener(position -> {
            // The position comes from the adapter, so it is resolved against searchResult, the
            // filtered list on screen, and not the full list.
            saveCurrentAssociation(position);
            finish();
        });
    }

    private void saveCurrentAssociation(int position) {
        // An out-of-range position falls back to the first association of the full list. If that
        // list is empty too, nothing is stored, but the screen still closes.
        if (searchResult.size() > position) {
            associationRepository.setCurrentAssociation(searchResult.get(position), true);
        } else {
            if (associationInfoList.size() > 0) {
                associationRepository.setCurrentAssociation(associationInfoList.get(0), true);
            }
        }
    }

    private void loadAssociationList(Page currentPage) {
        // The side-menu mode needs at least one page-rights entry; otherwise it quietly uses the
        // current page's list.
        if (sideMenuAssociationClicked && associationRepository.getPageRights().size() > 0) {
            initAllAssociationsData(associationRepository.getPageRights().get(0).getAssociationList());
        } else {
            initCurrentPageAssociationData(currentPage.getAssociationList());
        }
    }

    private void initCurrentPageAssociationData(List<AssociationInfo> associationInfoList) {
        this.associationInfoList = associationInfoList;
        // Builds a new ArrayList holding every element in order, so the adapter and searchResult
        // do not share the page's list object; a null list becomes empty.
        List<AssociationInfo> filteredAssociationInfoList = filterAssociationsBasedOnPageRights(associationInfoList);
        searchResult = filteredAssociationInfoList;
        ((AssociationsAdapter) associationsAdapter).setAssociationInfoList(filteredAssociationInfoList);
        associationsAdapter.notifyDataSetChanged();
    }

    private void initAllAssociationsData(List<AssociationInfo> associationFullInfoList) {
        this.associationInfoList = associationFullInfoList;
        searchResult = associationFullInfoList;
        ((AssociationsAdapter) associationsAdapter).setAssociationInfoList(associationFullInfoList);
        associationsAdapter.notifyDataSetChanged();
    }

    private void addListeners() {
        binding.searchIconIv.setOnClickListener(view -> {
            binding.searchEt.requestFocus();
            // Focusing alone does not bring up the keyboard, so the search icon asks the input
            // method to show it for the search field.
            InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(binding.searchEt, 0);
        });

        binding.searchEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // no need to implement anything for this one
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Clearing the text restores the full list. searchResult is updated in both
                // branches so taps keep mapping to the rows on screen.
                if (isTextChangedEmpty(charSequence)) {
                    searchResult = associationInfoList;
                    refreshAssociationList(associationInfoList);
                } else {
                    searchResult = AppUtils.getSearchResults(associationInfoList, binding.searchEt.getText().toString());
                    refreshAssociationList(searchResult);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // no need to implement anything for this one
            }
        });

        binding.associationsRv.addOnLayoutChangeListener(layoutListener);
    }

    private boolean isTextChangedEmpty(CharSequence charSequence) {
        return charSequence.length() == 0;
    }

    private List<AssociationInfo> filterAssociationsBasedOnPageRights(List<AssociationInfo> associationInfoList) {
        List<AssociationInfo> filteredAssociationInfoList = new ArrayList<>();
        if (associationInfoList != null) {
            for (AssociationInfo info : associationInfoList) {
                filteredAssociationInfoList.add(info);
            }
        }
        return filteredAssociationInfoList;
    }

    private void refreshAssociationList(List<AssociationInfo> associationInfo) {
        ((AssociationsAdapter) associationsAdapter).setAssociationInfoList(associationInfo);
        associationsAdapter.notifyDataSetChanged();
    }

    private int getIndexOfCurrentAssociation(List<AssociationInfo> associationInfoList) {
        // Returns 0 when the current association is not in the list. If several items share the
        // id, the last match wins because the loop does not stop early.
        int position = 0;
        for (AssociationInfo item : associationInfoList) {
            if (item.getId() == associationRepository.getCurrentAssociation().getId()) {
                position = associationInfoList.indexOf(item);
            }
        }
        return position;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_search_assocations;
    }

    /**
     * Callback from adapter rows to this screen carrying a row's measured height in pixels.
     */
    interface AssocRowSize {

        void onHeightObtained(int itemHeight);
    }
}
