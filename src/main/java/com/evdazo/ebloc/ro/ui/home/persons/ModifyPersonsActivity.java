/*
 * Lets the user submit a new person count for the current apartment and a chosen month, reading
 * the month, any existing declaration value and the apartment from HomeRepository state the caller
 * sets before launching it. Counts are kept in thousandths: a stored 2500 is shown as "2,5", and a
 * typed whole number n is sent as n * 1000. Submitting sets a local loading flag and calls
 * appHomeSetNrPers. Its response triggers appHomeGetNrPers, and the get response closes the screen
 * only while loading is still set. Error and no-internet streams clear the flag and restore the
 * button, and the flag blocks back, month selection, checkbox toggling and resubmission while set.
 */
package com.evdazo.ebloc.ro.ui.home.persons;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evdazo.ebloc.ro.R;
import com.evdazo.ebloc.ro.databinding.ActivityModifyPersonsBinding;
import com.evdazo.ebloc.ro.models.response.BasicResponse;
import com.evdazo.ebloc.ro.models.response.avizier.AppMonth;
import com.evdazo.ebloc.ro.models.response.persons.GetNrPersResponse;
import com.evdazo.ebloc.ro.network.NoInternetErrorResponse;
import com.evdazo.ebloc.ro.repositories.AuthRepository;
import com.evdazo.ebloc.ro.repositories.HomeRepository;
import com.evdazo.ebloc.ro.ui.base.BaseSliderActivity;
import com.evdazo.ebloc.ro.ui.base.views.CustomBottomSheetDialog;
import com.evdazo.ebloc.ro.ui.counter.SimpleTextsAdapter;
import com.evdazo.ebloc.ro.ui.login.LoginActivity;
import com.evdazo.ebloc.ro.ui.mainScreen.MainActivity;
import com.evdazo.ebloc.ro.utils.AppUtils;
import com.evdazo.ebloc.ro.utils.Dimension;
import com.evdazo.ebloc.ro.utils.FormattingUtils;

import java.util.List;
import java.util.function.Function;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class ModifyPersonsActivity extends BaseSliderActivity {

    private ActivityModifyPersonsBinding binding;

    private AuthRepository authRepository;
    private HomeRepository homeRepository;

    /**
     * Built once in onCreate by prepareMonthDialog, so its month list is the one held by the
     * repository at that moment.
     */
    private CustomBottomSheetDialog monthSelectionDialog;

    /**
     * Drives which of the two checkbox views is visible. It must be true before submitting, but
     * only when the apartment's global edit right is 0.
     */
    private boolean declarationChecked = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityModifyPersonsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.backIconIv.setOnClickListener(v -> onBackButtonClicked());
        binding.monthRl.setOnClickListener(v -> onMonthClicked());
        binding.declarationCheckedCb.setOnClickListener(v -> onCheckedCb((CheckBox) v));
        binding.declarationNotCheckedCb.setOnClickListener(v -> onNotCheckedCb((CheckBox) v));
        binding.checkboxRl.setOnClickListener(v -> onCheckboxRvClick());
        binding.contentRl.setOnClickListener(v -> onContentClick());
        binding.modificaBtn.setOnClickListener(v -> onModifyBtnClick());

        authRepository = AuthRepository.getInstance();
        homeRepository = HomeRepository.getInstance();

        // Must run before the API-level block below, which reads the dialog's sheet layout.
        prepareMonthDialog();

        // Only on API 34 (UPSIDE_DOWN_CAKE) and newer do the toolbar, icons, checkboxes, count
        // field and month sheet get explicit sizes from sp dimension resources.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            AppUtils.adjustGenericLayout(this, findViewById(R.id.toolbar_rl), R.dimen.sp_65, Dimension.HEIGHT);
            AppUtils.adjustGenericLayout(this, findViewById(R.id.back_icon_iv), R.dimen.sp_30, Dimension.WIDTH);

            AppUtils.adjustGenericLayout(this, findViewById(R.id.declaration_checked_cb), R.dimen.sp_24, Dimension.HEIGHT);
            AppUtils.adjustGenericLayout(this, findViewById(R.id.declaration_not_checked_cb), R.dimen.sp_24, Dimension.HEIGHT);

            AppUtils.adjustGenericLayout(this, findViewById(R.id.current_pers_rl), R.dimen.sp_100, Dimension.WIDTH);
            AppUtils.adjustGenericLayout(this, findViewById(R.id.current_pers_rl), R.dimen.sp_38, Dimension.HEIGHT);

            View v = monthSelectionDialog.getCustomSheetLayout();
            AppUtils.adjustGenericLayout(this, v.findViewById(R.id.top_month_rl), R.dimen.sp_44, Dimension.HEIGHT);
            AppUtils.adjustGenericLayout(this, v.findViewById(R.id.calendar_iv), R.dimen.sp_15, Dimension.HEIGHT);
            AppUtils.adjustGenericLayout(this, v.findViewById(R.id.calendar_iv), R.dimen.sp_15, Dimension.WIDTH);

            AppUtils.adjustGenericLayout(this, v.findViewById(R.id.month_rv), R.dimen.sp_10, Dimension.MARGIN_TOP);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Refreshed on every resume from repository state, so the labels follow whatever month and
        // apartment were selected before this screen opened.
        binding.monthTv.setText(FormattingUtils.convertMonthToFriendlyFormat(homeRepository.getNrPersSelectedMonth().getMonth(), false, false));
        binding.personsLabelTv.setText(String.format(getResources().getString(R.string.persons_modify_number_label), FormattingUtils.convertToFriendlyApartmentLabel(homeRepository.getCurrentApartment(), false)));

        // A value of -1 means there is no existing declaration, and the field keeps its layout
        // default. Otherwise thousandths are converted for display: 3000 % 1000 == 0 gives "3",
        // while 2500 gives 2.5, shown as "2,5".
        if(homeRepository.getNrPersSelectedDecl() > -1) {
            String nrPerDecl = homeRepository.getNrPersSelectedDecl() % 1000 == 0 ? String.valueOf(homeRepository.getNrPersSelectedDecl() / 1000) :
                    String.valueOf((double) homeRepository.getNrPersSelectedDecl() / 1000).replace(".", ",");

            binding.currentPersEt.setText(nrPerDecl);
        }
        binding.nrPersDefTv.setText(String.format(getResources().getString(R.string.persons_definition), homeRepository.getNrPersDefinition()));

        // A right of 1 hides the confirmation checkbox and shows the month label instead.
        // onModifyBtnClick then skips the confirmation check, because it only enforces it for 0.
        if(homeRepository.getCurrentApartment().getRightEditNrPersGlobal() == 1) {
            binding.checkboxRl.setVisibility(View.GONE);
            binding.globalUserMonthLabelRl.setVisibility(View.VISIBLE);
        } else {
            binding.checkboxRl.setVisibility(View.VISIBLE);
            binding.globalUserMonthLabelRl.setVisibility(View.GONE);
        }
    }

    @Override
    protected void bind() {
        // The set and get no-internet streams share one handler, and so do the set and get error
        // streams. All six are observed on the main thread because the handlers touch views.
        subscription.add(homeRepository.getSetNrPersResponse().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(handleSetNrPersResponse()));
        subscription.add(homeRepository.getNrPersResponse().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(handleNrPersResponse()));
        subscription.add(homeRepository.getSetNrPersErrorResponse().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(handleNrPersErrorResponse()));
        subscription.add(homeRepository.setNrPersNoInternetResponse().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(handleNrPersNoInternetError()));
        subscription.add(homeRepository.getNrPersNoInternetResponse().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(handleNrPersNoInternetError()));
        subscription.add(homeRepository.getNrPersErrorResponse().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(handleNrPersErrorResponse()));
    }

    @Override
    public void onBackPressed() {
        onBackButtonClicked();
    }

    protected void onBackButtonClicked() {
        if (isLocalLoading()) {
            return;
        }
        finish();
    }

    protected void onMonthClicked() {
        if (isLocalLoading()) {
            return;
        }
        monthSelectionDialog.showCustomBsDialog();
    }

    /**
     * A tap flips the CheckBox's own checked state. Forcing it back to true keeps this view always
     * drawn checked, while onCheckboxRvClick swaps which of the two views is visible.
     */
    protected void onCheckedCb(CheckBox checkBox) {
        onCheckboxRvClick();
        checkBox.setChecked(true);
    }

    /**
     * Mirror of onCheckedCb: this view is kept drawn unchecked, and visibility alone shows the
     * current state.
     */
    protected void onNotCheckedCb(CheckBox checkBox) {
        onCheckboxRvClick();
        checkBox.setChecked(false);
    }

    protected void onCheckboxRvClick() {
        if (isLocalLoading()) {
            return;
        }

        // Each accepted click flips the state, so the row and both checkbox views all act as one
        // toggle.
        declarationChecked = !declarationChecked;
        if (declarationChecked) {
            binding.declarationCheckedCb.setVisibility(View.VISIBLE);
            binding.declarationNotCheckedCb.setVisibility(View.GONE);
        } else {
            binding.declarationCheckedCb.setVisibility(View.GONE);
            binding.declarationNotCheckedCb.setVisibility(View.VISIBLE);
        }
    }

    protected void onContentClick() {
        AppUtils.hideKeyboard(this);
    }

    protected void onModifyBtnClick() {
        if (isLocalLoading()) {
            return;
        }

        // Only a right of exactly 0 requires the confirmation. Any other value goes straight to
        // input validation.
        if(homeRepository.getCurrentApartment().getRightEditNrPersGlobal() == 0) {
            if(!declarationChecked) {
                AppUtils.messageBoxInfo(this, R.string.persons_number_no_check);
                return;
            }
        }

        if (binding.currentPersEt.getText().toString().trim().isEmpty()) {
            AppUtils.messageBoxInfo(this, R.string.persons_error_nr_pers_empty_value, () -> {
                binding.currentPersEt.requestFocus();
                AppUtils.openKeyboard(ModifyPersonsActivity.this, binding.currentPersEt);
            });
            return;
        }

        // Only whole numbers from 0 to 10 are accepted. For example "7" is sent as 7000, while
        // "11" or "-1" shows the wrong-value message and reopens the keyboard on the field.
        int newNrPers;
        try {
            newNrPers = Integer.parseInt(binding.currentPersEt.getText().toString().trim());
        } catch (NumberFormatException e) {
            // Unparsable values (e.g. "2,5") are reported as out of range
            newNrPers = -1;
        }
        if(newNrPers >= 0 && newNrPers <= 10) {
            // The overlay and blank button text show the request is running. The loading flag is
            // also what lets handleNrPersResponse close the screen later.
            binding.loadingFl.setVisibility(View.VISIBLE);
            binding.modificaBtn.setText("");
            setLocalLoading(true);

            // The month comes from the repository selection, which the month sheet can change, and
            // the count is scaled back to thousandths.
            homeRepository.appHomeSetNrPers(authRepository.getSessionId(), homeRepository.getCurrentAssociation().getId(), homeRepository.getCurrentApartment().getId(), homeRepository.getNrPersSelectedMonth().getMonth(), newNrPers * 1000);
        } else {
            AppUtils.messageBoxInfo(this, R.string.persons_error_nr_pers_wrong_value, () -> {
                binding.currentPersEt.requestFocus();
                AppUtils.openKeyboard(ModifyPersonsActivity.this, binding.currentPersEt);
            });
        }
    }

    /**
     * Builds display strings parallel to the repository's month list, so an adapter position maps
     * straight back through availableMonths.get(position).
     */
    private void prepareMonthDialog() {
        monthSelectionDialog = new CustomBottomSheetDialog(getResources().getDimension(R.dimen.bottom_sheet_picker_200), this, R.layout.bottom_sheet_month);
        monthSelectionDialog.createCustomDialog();

        List<AppMonth> availableMonths = homeRepository.getNrPersMonths();
        RecyclerView monthsRv = monthSelectionDialog.getCustomSheetLayout().findViewById(R.id.month_rv);

        String[] monthsAsStringArray = new String[availableMonths.size()];
        for (AppMonth data : availableMonths) {
            monthsAsStringArray[availableMonths.indexOf(data)] = FormattingUtils.convertMonthToFriendlyFormat(data.getMonth(), false, false);
        }

        // Closes the sheet, stores the pick in the repository where onModifyBtnClick reads it, and
        // updates the month label.
        SimpleTextsAdapter.SimpleTextClickListener monthClickListener = (itemView, position) -> {
            monthSelectionDialog.closeCustomBsDialog();
            homeRepository.setNrPersSelectedMonth(availableMonths.get(position));
            binding.monthTv.setText(FormattingUtils.convertMonthToFriendlyFormat(homeRepository.getNrPersSelectedMonth().getMonth(), false, false));
        };

        SimpleTextsAdapter monthsAdapter = new SimpleTextsAdapter(monthsAsStringArray, monthClickListener, bottomSheetAdjustments());
        monthsRv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        monthsRv.setAdapter(monthsAdapter);
    }

    /**
     * Returns a function that, on API 34 and newer, sets the height of item_month_rl in the view
     * it receives. It returns null because Function needs a result and only its side effect
     * matters.
     */
    private Function<View, Void> bottomSheetAdjustments() {
        return v -> {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                AppUtils.adjustGenericLayout(this, v.findViewById(R.id.item_month_rl), R.dimen.sp_50, Dimension.HEIGHT);
            }

            return null;
        };
    }

    /**
     * The response content is ignored. A successful set just triggers a fresh get, whose response
     * is handled by handleNrPersResponse.
     */
    private Action1<BasicResponse> handleSetNrPersResponse() {
        return response -> homeRepository.appHomeGetNrPers(authRepository.getSessionId(), homeRepository.getCurrentAssociation().getId(), homeRepository.getCurrentApartment().getId());
    }

    /**
     * The loading check means a get response arriving while no submit is running leaves the screen
     * open.
     */
    private Action1<GetNrPersResponse> handleNrPersResponse() {
        return response -> {
            if(isLocalLoading()) {
                finish();
            }
        };
    }

    /**
     * Resets the loading UI first, then acts on the reason. "nologin" logs out at once, "nok"
     * shows a server error and logs out when dismissed, and "readonly" shows a message. Any other
     * reason only resets the UI.
     */
    private Action1<String> handleNrPersErrorResponse() {
        return reason -> {
            setLocalLoading(false);

            binding.loadingFl.setVisibility(View.GONE);
            binding.modificaBtn.setText(R.string.persons_modify_btn);

            switch (reason) {
                case "nologin" ->  logoutAndGoToLoginScreen();
                case "nok" -> AppUtils.messageBoxInfo(ModifyPersonsActivity.this, R.string.internal_server_error, ModifyPersonsActivity.this::logoutAndGoToLoginScreen);
                case "readonly" -> AppUtils.messageBoxInfo(ModifyPersonsActivity.this, R.string.persons_error_nr_pers_readonly);
            }
        };
    }

    /**
     * Clears the session, opens login, and closes both this screen and the main activity through
     * its static instance.
     */
    private void logoutAndGoToLoginScreen() {
        authRepository.logOut();
        startActivity(new Intent(ModifyPersonsActivity.this, LoginActivity.class));
        finish();
        MainActivity.getInstance().finish();
    }

    /**
     * Retry puts the loading UI back and reruns the failed request through the callback carried in
     * the response. Any exception from that rerun is dropped.
     */
    private Action1<NoInternetErrorResponse> handleNrPersNoInternetError() {
        return response -> {
            setLocalLoading(false);
            binding.loadingFl.setVisibility(View.GONE);
            binding.modificaBtn.setText(R.string.persons_modify_btn);

            AppUtils.messageBoxInfo(ModifyPersonsActivity.this, R.string.no_internet_error, R.string.retry, () -> {
                try {
                    setLocalLoading(true);
                    binding.loadingFl.setVisibility(View.VISIBLE);
                    binding.modificaBtn.setText("");
                    response.callback.run();
                } catch (Exception ignored) {}
            });
        };
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_modify_persons;
    }
}
