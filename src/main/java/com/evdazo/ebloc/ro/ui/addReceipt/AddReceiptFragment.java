/*
 * Runs the screen for entering a payment receipt: the user picks an owner in a separate activity,
 * optionally edits the receipt date and series/number, types the amount paid, and spreads that
 * amount over the owner's debts. All of this state lives in the AddReceiptRepository singleton.
 * loadDataFromRepository copies it into the views, and the text, click and checkbox listeners
 * write user edits back to it. bind() subscribes to repository observables whose emissions trigger
 * reloads, loading-flag changes and field resets. The repositories are assigned in
 * onActivityCreated, so every listener and lifecycle method that uses them relies on that step
 * having run after onCreateView built the binding.
 */
package com.evdazo.ebloc.ro.ui.addReceipt;

import android.app.DatePickerDialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.widget.TextViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evdazo.ebloc.ro.Constants;
import com.evdazo.ebloc.ro.R;
import com.evdazo.ebloc.ro.databinding.FragmentAddReceiptBinding;
import com.evdazo.ebloc.ro.models.Debt;
import com.evdazo.ebloc.ro.models.Page.Page;
import com.evdazo.ebloc.ro.models.response.apartment.ApartmentInfoAddReceipt;
import com.evdazo.ebloc.ro.models.response.other.AssociationInfo;
import com.evdazo.ebloc.ro.print.MyPrinter;
import com.evdazo.ebloc.ro.repositories.AddReceiptRepository;
import com.evdazo.ebloc.ro.repositories.AssociationRepository;
import com.evdazo.ebloc.ro.repositories.AuthRepository;
import com.evdazo.ebloc.ro.repositories.HomeRepository;
import com.evdazo.ebloc.ro.repositories.PaymentsHistoryRepository;
import com.evdazo.ebloc.ro.repositories.PaymentsRepository;
import com.evdazo.ebloc.ro.repositories.SolduriRepository;
import com.evdazo.ebloc.ro.ui.addReceipt.addAdvance.AddAdvanceActivity;
import com.evdazo.ebloc.ro.ui.addReceipt.searchOwners.SearchOwnersActivity;
import com.evdazo.ebloc.ro.ui.addReceipt.selectDebt.DebtAdapter;
import com.evdazo.ebloc.ro.ui.addReceipt.selectDebt.SelectDebtActivity;
import com.evdazo.ebloc.ro.ui.base.BaseFragment;
import com.evdazo.ebloc.ro.utils.AppUtils;
import com.evdazo.ebloc.ro.utils.Dimension;
import com.evdazo.ebloc.ro.utils.FormattingUtils;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AddReceiptFragment extends BaseFragment {
    private FragmentAddReceiptBinding binding;
    private RecyclerView.Adapter debtAdapter;
    private AuthRepository authRepository;
    private AssociationRepository associationRepository;
    private AddReceiptRepository addReceiptRepository;
    /**
     * Page id compared with associationRepository.getCurrentPage().getPageId() in
     * isCurrentPageVisible, and passed to AppUtils.getCurrentAssociationWithViewPageRight so that
     * only associations granting view rights for this page are accepted.
     */
    private final int currentPageId = 5;
    /**
     * Server time of the last receipts-info request. It is divided by 60 and compared in minutes
     * against UPDATE_MINUTES, so it is treated as seconds. onPause also stamps it, so leaving the
     * screen restarts the throttle window.
     */
    public long lastUpdate = 0;
    private static final int UPDATE_MINUTES = 15;
    /**
     * Association id and session id from the last real info request. Together with lastUpdate they
     * form the key that lets requestAddReceiptsInfo skip a reload.
     */
    private int lastIdAsoc = 0;
    private String lastSessionId = "";
    /**
     * Raised by loadDataFromRepository only while it sets the amount field from code. The amount
     * watcher reads it to tell programmatic text from typing and keeps debt selections when it is
     * set. It is static, so the flag is shared by every instance of this fragment.
     */
    private static boolean dontUpdateAmout = false;
    /**
     * Static, so the printer checkbox reset in the page-change subscription happens only on the
     * first matching page change in the process, not once per fragment instance.
     */
    private static boolean firstActivate = true;

    /**
     * Process-wide reference handed out by getInstance. newInstance always replaces it, while
     * getInstance only creates one when none exists yet.
     */
    private static AddReceiptFragment instance;

    public static AddReceiptFragment newInstance() {
        instance = new AddReceiptFragment();
        return instance;
    }

    public static AddReceiptFragment getInstance() {
        if (instance == null) {
            instance = new AddReceiptFragment();
        }
        return instance;
    }

    @Override
    public int getLayoutResId() {
        return (AppUtils.isTabletDevice() ? R.layout.fragment_add_receipt : R.layout.fragment_add_receipt);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentAddReceiptBinding.inflate(inflater, container, false);
        // Toggles the print checkbox when the whole print card is tapped. setChecked fires the
        // checkbox's change listener synchronously, and handlePrintOptionClick may force it back
        // to unchecked when no printer name is shown. That is why the checked branch stores
        // isChecked() read after the call, and not a literal true.
        binding.containerAddReceiptSelection.printCv.setOnClickListener(view ->
        {
            if (binding.containerAddReceiptSelection.printChitCb.isChecked()) {
                binding.containerAddReceiptSelection.printChitCb.setChecked(false);
                addReceiptRepository.setPrinterChecked(false);
            } else {
                binding.containerAddReceiptSelection.printChitCb.setChecked(true);
                addReceiptRepository.setPrinterChecked(binding.containerAddReceiptSelection.printChitCb.isChecked());
            }

        });
        // The date can be changed only once an owner is selected and the receipt association
        // grants the edit-date-and-number right. The current value must be in YYYY-MM-DD form:
        // substring 0..4 is the year, 5..7 the month and 8..10 the day. When the repository holds
        // an empty date, the server date is used instead.
        binding.receiptDateValueEt.setOnClickListener(v -> {
            if ((addReceiptRepository.getCurrentOwner().getId() != 0) && addReceiptRepository.getCurrentAssociationForReceipt().hasAddReceiptEditDateAndNumberRight()) {
                String currentDate = addReceiptRepository.getReceiptDate();
                if (currentDate.length() == 0) {
                    currentDate = associationRepository.getCurrentServerDate();
                }
                int year = Integer.parseInt(currentDate.substring(0, 4));
                int month = Integer.parseInt(currentDate.substring(5, 7));
                int day = Integer.parseInt(currentDate.substring(8, 10));

                // DatePickerDialog months are zero-based, hence month - 1 when opening and month1
                // + 1 in the callback. The callback writes the pick back as zero-padded YYYY-MM-DD
                // text, the same layout the parser above expects, then re-renders every field from
                // the repository.
                DatePickerDialog datePickerDialog = new DatePickerDialog(
                        getContext(),
                        R.style.calendar_style,
                        (view, year1, month1, dayOfMonth) -> {
                            // Actualizează container.receiptDateValueEt
                            String selectedDate = String.format("%04d-%02d-%02d", year1, month1 + 1, dayOfMonth);
                            addReceiptRepository.setReceiptDate(selectedDate);
                            loadDataFromRepository();
                        },
                        year,
                        month - 1,
                        day
                );
                // FormattingUtils.getUnixTime yields seconds while DatePicker bounds take
                // milliseconds, hence the * 1000. When the server date falls before the minimum
                // date, the maximum is set equal to the minimum so the range is never inverted.
                // Only that single day can then be picked.
                long minTime = FormattingUtils.getUnixTime(addReceiptRepository.getMinDate());
                datePickerDialog.getDatePicker().setMinDate(minTime * 1000);
                long maxTime = FormattingUtils.getUnixTime(associationRepository.getCurrentServerDate());
                if(maxTime >= minTime) {
                    datePickerDialog.getDatePicker().setMaxDate(maxTime * 1000);
                } else {
                    datePickerDialog.getDatePicker().setMaxDate(minTime * 1000);
                }
                datePickerDialog.show();
            }
        });
        // The transparent overlay over the select-all checkbox and the header row both route to
        // the same toggle, so the checkbox state is changed only by selectAllDebtsSmart and never
        // by a direct tap.
        binding.containerAddReceiptSelection.checkboxOverlay.setOnClickListener(v -> {
            selectAllDebtsSmart();
        });
        binding.containerAddReceiptSelection.headerSelectionRl.setOnClickListener(v -> {
            selectAllDebtsSmart();
        });

        // Validation runs in a fixed order and stops at the first failure with a message. The
        // checks are: child screen or loading, owner chosen, series present, series length, last
        // character, date equal to server date when the print-hour option is on, and amount
        // non-zero. Each message callback moves focus to the field to fix.
        binding.selectDebtButton.setOnClickListener(v ->
        {
            if (isChildActivityOpen() || isLocalLoading()) {
                return;
            }
            if (addReceiptRepository.getCurrentOwner().getId() == 0) {
                AppUtils.messageBoxInfo(getActivity(), R.string.select_ap_name, () -> {
                    goToSwitchOwnerScreen();
                });
                return;
            }
            // Users holding the edit right are sent to the series field with the keyboard open.
            // The others get the _admin variant of the message, which only informs, because the
            // field is disabled for them in loadDataFromRepository.
            if (addReceiptRepository.getReceiptSeriesAndNr().length() == 0) {
                if(addReceiptRepository.getCurrentAssociationForReceipt().hasAddReceiptEditDateAndNumberRight()) {
                    AppUtils.messageBoxInfo(getActivity(), R.string.series_missing, () -> {
                        binding.seriesAndNrValueEt.requestFocus();
                        AppUtils.openKeyboard(getActivity(), binding.seriesAndNrValueEt);
                    });
                } else {
                    AppUtils.messageBoxInfo(getActivity(), R.string.series_missing_admin, () -> {
                    });
                }
                return;
            }
            if (addReceiptRepository.getReceiptSeriesAndNr().length() > 50) {
                if(addReceiptRepository.getCurrentAssociationForReceipt().hasAddReceiptEditDateAndNumberRight()) {
                    AppUtils.messageBoxInfo(getActivity(), R.string.wrong_series_length, () -> {
                        binding.seriesAndNrValueEt.requestFocus();
                        AppUtils.openKeyboard(getActivity(), binding.seriesAndNrValueEt);
                    });
                } else {
                    AppUtils.messageBoxInfo(getActivity(), R.string.wrong_series_length_admin, () -> {});
                }
                return;
            }
            // Only the last character is checked, so "AB123" passes and "AB12X" fails.
            // charAt(length - 1) is reached only after the empty check above has returned for an
            // empty series.
            String seriesNr = addReceiptRepository.getReceiptSeriesAndNr();
            if (!(seriesNr.charAt(seriesNr.length() - 1) >= '0' && seriesNr.charAt(seriesNr.length() - 1) <= '9')) {
                if(addReceiptRepository.getCurrentAssociationForReceipt().hasAddReceiptEditDateAndNumberRight()) {
                    AppUtils.messageBoxInfo(getActivity(), R.string.wrong_series_nr_format, () -> {
                        binding.seriesAndNrValueEt.requestFocus();
                        AppUtils.openKeyboard(getActivity(), binding.seriesAndNrValueEt);
                    });
                } else {
                    AppUtils.messageBoxInfo(getActivity(), R.string.wrong_series_nr_format_admin, () -> {});
                }
                return;
            }

            // compareTo is used here as exact string equality, so the stored receipt date and the
            // server date must have identical text for the check to pass.
            if(associationRepository.getPrintHourOption() && addReceiptRepository.getReceiptDate().compareTo(associationRepository.getCurrentServerDate()) != 0) {
                AppUtils.messageBoxInfo(getActivity(), R.string.data_receipt_current, () -> {
                    binding.receiptDateValueEt.requestFocus();
                });
                return;
            }
            if (addReceiptRepository.getAvailableAmount() == 0) {
                AppUtils.messageBoxInfo(getActivity(), R.string.input_amount_to_pay, () -> {
                    binding.availableAmountEt.requestFocus();
                    AppUtils.openKeyboard(getActivity(), binding.availableAmountEt);
                });
                return;
            }

            // Only tablets add the receipt straight from this screen, so only there is an
            // allocation check needed. Remaining equal to available means nothing was allocated.
            // The loop looks at getAmount, the debt's outstanding amount, not the selected amount.
            // If any debt is positive, the question box's second callback continues to
            // openNextScreen and the first does nothing.
            if(AppUtils.isTabletDevice()) {
                if (addReceiptRepository.getRemainingAmount() == addReceiptRepository.getAvailableAmount()) {
                    boolean existsAnySelectedDebt = false;
                    for(Debt debt : addReceiptRepository.getDebtList()) {
                        if(debt.getAmount() > 0 ) {
                            existsAnySelectedDebt = true;
                            break;
                        }
                    }
                    if (existsAnySelectedDebt) {
                        AppUtils.messageBoxQuestion(getActivity(), R.string.no_debts_selected, R.string.button_no, R.string.button_yes, false, () -> {
                        }, () -> {
                            openNextScreen();
                        });
                        return;
                    }
                }
            }
            openNextScreen();

        });
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The binding is dropped with the view, but the Bluetooth receivers stay registered until
        // onDestroy. updatePrinterInfo therefore returns early when binding is null.
        binding = null;
    }

    @Override
    public void initViewElements() {
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // The repositories are fetched here, before any listener can fire or onResume can run. The
        // order matters: updatePrinterInfo(true) pre-checks printing when a printer is known, then
        // the receivers, the adapter and the button label are set up. setListeners comes last, so
        // the watchers are attached after the initial checkbox state is set.
        super.onActivityCreated(savedInstanceState);
        authRepository = AuthRepository.getInstance();
        associationRepository = AssociationRepository.getInstance();
        addReceiptRepository = AddReceiptRepository.getInstance();
        updatePrinterInfo(true);
        registerBroadcastReceivers();
        initDebtListAdapter();
        if(AppUtils.isTabletDevice()) {
            binding.selectDebtButton.setText(getResources().getString(R.string.add_receipt));
        } else {
            binding.selectDebtButton.setText(getResources().getString(R.string.debt_selection));
        }
        setListeners();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The delay lets the layout pass finish so that the scroll and content heights read by
        // adjustDebtListHeight are real values, not zero. Each resume also resets the debt advance
        // to a zero maintenance advance before re-rendering, and refreshes the printer name
        // without forcing the checkbox on.
        getView().postDelayed(() -> {
            adjustDebtListHeight();
        }, 1000);
        addReceiptRepository.setDebtAdvance(Debt.createAdvanceMaintenance(0));
        loadDataFromRepository();
        updatePrinterInfo(false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Sizes are adjusted only on API level 34 and above. The two branches mostly match. The
        // phone branch also sizes add_receipt_description_rl and add_receipt_select_debt_rl, while
        // the tablet branch sizes series_and_nr_rl a second time in their place.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            if (AppUtils.isTabletDevice()) {
                AppUtils.adjustGenericLayout(getContext(), view.findViewById(R.id.owner_cv), R.dimen.sp_66, Dimension.HEIGHT);
                AppUtils.adjustGenericLayout(getContext(), view.findViewById(R.id.receipts_owner_selector_cv), R.dimen.sp_149, Dimension.HEIGHT);
                AppUtils.adjustGenericLayout(getContext(), view.findViewById(R.id.receipt_date_rl), R.dimen.sp_50, Dimension.HEIGHT);
                AppUtils.adjustGenericLayout(getContext(), view.findViewById(R.id.receipt_date_title_text), R.dimen.sp_15, Dimension.MARGIN_TOP);
                AppUtils.adjustGenericLayout(getContext(), view.findViewById(R.id.receipt_date_value_rl), R.dimen.sp_150, Dimension.WIDTH);
                AppUtils.adjustGenericLayout(getContext(), view.findViewById(R.id.receipt_date_value_rl), R.dimen.sp_38, Dimension.HEIGHT);
                AppUtils.adjustGenericLayout(getContext(), view.findViewById(R.id.series_and_nr_rl), R.dimen.sp_50, Dimension.HEIGHT);
                AppUtils.adjustGenericLayout(getContext(), view.findViewById(R.id.series_and_nr_value_rl), R.dimen.sp_150, Dimension.WIDTH);
                AppUtils.adjustGenericLayout(getContext(), view.findViewById(R.id.series_and_nr_value_rl), R.dimen.sp_38, Dimension.HEIGHT);
                AppUtils.adjustGenericLayout(getContext(), view.findViewById(R.id.series_and_nr_rl), R.dimen.sp_50, Dimension.HEIGHT);
                AppUtils.adjustGenericLayout(getContext(), view.findViewById(R.id.total_pay_rl), R.dimen.sp_64, Dimension.HEIGHT);
                AppUtils.adjustGenericLayout(getContext(), view.findViewById(R.id.available_sum_rl), R.dimen.sp_64, Dimension.HEIGHT);
                AppUtils.adjustGenericLayout(getContext(), view.findViewById(R.id.available_amount_rl), R.dimen.sp_150, Dimension.WIDTH);
                AppUtils.adjustGenericLayout(getContext(), view.findViewById(R.id.available_amount_rl), R.dimen.sp_38, Dimension.HEIGHT);
                AppUtils.adjustGenericLayout(getContext(), view.findViewById(R.id.remaining_amount_rl), R.dimen.sp_64, Dimension.HEIGHT);
                AppUtils.adjustGenericLayout(getContext(), view.findViewById(R.id.select_debt_button), R.dimen.sp_176, Dimension.WIDTH);
                AppUtils.adjustGenericLayout(getContext(), view.findViewById(R.id.select_debt_button), R.dimen.sp_48, Dimension.HEIGHT);
                AppUtils.adjustGenericLayout(getContext(), view.findViewById(R.id.no_access_rl), R.dimen.sp_20, Dimension.PADDING_TOP);
                AppUtils.adjustGenericLayout(getContext(), view.findViewById(R.id.selection_cv), R.dimen.sp_258, Dimension.HEIGHT);
                AppUtils.adjustGenericLayout(getContext(), view.findViewById(R.id.header_selection_rl), R.dimen.sp_54, Dimension.HEIGHT);
                AppUtils.adjustGenericLayout(getContext(), view.findViewById(R.id.select_all_cb), R.dimen.sp_24, Dimension.HEIGHT);
                AppUtils.adjustGenericLayout(getContext(), view.findViewById(R.id.checkbox_overlay), R.dimen.sp_50, Dimension.WIDTH);
                AppUtils.adjustGenericLayout(getContext(), view.findViewById(R.id.debts_rv), R.dimen.sp_225, Dimension.HEIGHT);
                AppUtils.adjustGenericLayout(getContext(), view.findViewById(R.id.print_cv), R.dimen.sp_70, Dimension.HEIGHT);
                AppUtils.adjustGenericLayout(getContext(), view.findViewById(R.id.print_chit_cb), R.dimen.sp_24, Dimension.HEIGHT);
            } else {
                AppUtils.adjustGenericLayout(getContext(), view.findViewById(R.id.owner_cv), R.dimen.sp_66, Dimension.HEIGHT);
                AppUtils.adjustGenericLayout(getContext(), view.findViewById(R.id.receipts_owner_selector_cv), R.dimen.sp_149, Dimension.HEIGHT);
                AppUtils.adjustGenericLayout(getContext(), view.findViewById(R.id.receipt_date_rl), R.dimen.sp_50, Dimension.HEIGHT);
                AppUtils.adjustGenericLayout(getContext(), view.findViewById(R.id.receipt_date_title_text), R.dimen.sp_15, Dimension.MARGIN_TOP);
                AppUtils.adjustGenericLayout(getContext(), view.findViewById(R.id.receipt_date_value_rl), R.dimen.sp_150, Dimension.WIDTH);
                AppUtils.adjustGenericLayout(getContext(), view.findViewById(R.id.receipt_date_value_rl), R.dimen.sp_38, Dimension.HEIGHT);
                AppUtils.adjustGenericLayout(getContext(), view.findViewById(R.id.series_and_nr_rl), R.dimen.sp_50, Dimension.HEIGHT);
                AppUtils.adjustGenericLayout(getContext(), view.findViewById(R.id.series_and_nr_value_rl), R.dimen.sp_150, Dimension.WIDTH);
                AppUtils.adjustGenericLayout(getContext(), view.findViewById(R.id.series_and_nr_value_rl), R.dimen.sp_38, Dimension.HEIGHT);
                AppUtils.adjustGenericLayout(getContext(), view.findViewById(R.id.add_receipt_description_rl), R.dimen.sp_50, Dimension.HEIGHT);
                AppUtils.adjustGenericLayout(getContext(), view.findViewById(R.id.total_pay_rl), R.dimen.sp_64, Dimension.HEIGHT);
                AppUtils.adjustGenericLayout(getContext(), view.findViewById(R.id.available_sum_rl), R.dimen.sp_64, Dimension.HEIGHT);
                AppUtils.adjustGenericLayout(getContext(), view.findViewById(R.id.available_amount_rl), R.dimen.sp_150, Dimension.WIDTH);
                AppUtils.adjustGenericLayout(getContext(), view.findViewById(R.id.available_amount_rl), R.dimen.sp_38, Dimension.HEIGHT);
                AppUtils.adjustGenericLayout(getContext(), view.findViewById(R.id.remaining_amount_rl), R.dimen.sp_64, Dimension.HEIGHT);
                AppUtils.adjustGenericLayout(getContext(), view.findViewById(R.id.add_receipt_select_debt_rl), R.dimen.sp_100, Dimension.HEIGHT);
                AppUtils.adjustGenericLayout(getContext(), view.findViewById(R.id.select_debt_button), R.dimen.sp_176, Dimension.WIDTH);
                AppUtils.adjustGenericLayout(getContext(), view.findViewById(R.id.select_debt_button), R.dimen.sp_48, Dimension.HEIGHT);
                AppUtils.adjustGenericLayout(getContext(), view.findViewById(R.id.no_access_rl), R.dimen.sp_20, Dimension.PADDING_TOP);
                AppUtils.adjustGenericLayout(getContext(), view.findViewById(R.id.selection_cv), R.dimen.sp_258, Dimension.HEIGHT);
                AppUtils.adjustGenericLayout(getContext(), view.findViewById(R.id.header_selection_rl), R.dimen.sp_54, Dimension.HEIGHT);
                AppUtils.adjustGenericLayout(getContext(), view.findViewById(R.id.select_all_cb), R.dimen.sp_24, Dimension.HEIGHT);
                AppUtils.adjustGenericLayout(getContext(), view.findViewById(R.id.checkbox_overlay), R.dimen.sp_50, Dimension.WIDTH);
                AppUtils.adjustGenericLayout(getContext(), view.findViewById(R.id.debts_rv), R.dimen.sp_225, Dimension.HEIGHT);
                AppUtils.adjustGenericLayout(getContext(), view.findViewById(R.id.print_cv), R.dimen.sp_70, Dimension.HEIGHT);
                AppUtils.adjustGenericLayout(getContext(), view.findViewById(R.id.print_chit_cb), R.dimen.sp_24, Dimension.HEIGHT);
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Marks the time the screen was left. requestAddReceiptsInfo measures its 15-minute window
        // from this value as well as from real requests.
        lastUpdate = associationRepository.getCurrentServerTime();
    }

    private void initDebtListAdapter() {

        // Vertical list of the repository's debts. Item taps arrive as positions in onDebtClicked
        // through the method reference set on the adapter.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        debtAdapter = new DebtAdapter(R.layout.item_debts, getContext());
        binding.containerAddReceiptSelection.debtsRv.setLayoutManager(layoutManager);
        binding.containerAddReceiptSelection.debtsRv.setAdapter(debtAdapter);
        ((DebtAdapter) debtAdapter).setOnItemClickListener(this::onDebtClicked);

    }

    /**
     * Grows views to fill the empty space below the content, keeping a 15-pixel margin. For
     * example, scroll 1200 and content 1000 give 200 available pixels, so 185 are added. Tablets
     * grow both the selection card and the list inside it, while phones grow only a filler view.
     * The catch also absorbs the null binding when the delayed call fires after the view is gone.
     */
    private void adjustDebtListHeight() {
        boolean isTablet = AppUtils.isTabletDevice();
        try {
            if (isTablet) {
                int contentHeight = binding.addReceiptContentRl.getHeight();
                int availableHeight = (binding.scrollMain.getHeight() - contentHeight);
                if (availableHeight > 15) {
                    // Ajustam CV-ul (selection_cv)
                    ViewGroup.LayoutParams cvParams = binding.containerAddReceiptSelection.selectionCv.getLayoutParams();
                    cvParams.height += (availableHeight - 15);
                    binding.containerAddReceiptSelection.selectionCv.setLayoutParams(cvParams);

                    // Ajustam RecyclerView (debts_rv)
                    ViewGroup.LayoutParams rvParams = binding.containerAddReceiptSelection.debtsRv.getLayoutParams();
                    rvParams.height += (availableHeight - 15);
                    binding.containerAddReceiptSelection.debtsRv.setLayoutParams(rvParams);
                }
            } else {
                int contentHeight = binding.addReceiptContentRl.getHeight();
                int availableHeight = (binding.scrollMain.getHeight() - contentHeight);
                if (availableHeight > 15) {
                    ViewGroup.LayoutParams layoutParams = binding.fillSpaceRl.getLayoutParams();
                    layoutParams.height += (availableHeight - 15);
                    binding.fillSpaceRl.setLayoutParams(layoutParams);
                }
            }

        } catch (Exception ignored) {
        }
    }

    private void updateDebtAdapter() {
        ((DebtAdapter) debtAdapter).setDebtInfoList(addReceiptRepository.getDebtList());
    }

    /**
     * Reads the remaining amount back from the repository after a change, so it must be called
     * after setDebtList or setAvailableAmount.
     */
    void updateRemainingDebtAmount() {
        binding.remainingAmountTv.setText(FormattingUtils.formatNumber(addReceiptRepository.getRemainingAmount()));
    }

    /**
     * Tapping a selected debt clears its selection and unchecks select-all, because the list is
     * then no longer a full auto-selection. Tapping an unselected debt requires an entered amount,
     * a non-negative debt and money left. It then selects the smaller of the debt and the
     * remaining money. With 300 remaining, a 500 debt gets 300 and a 200 debt gets 200.
     */
    private void onDebtClicked(int position) {
        List<Debt> debtList = addReceiptRepository.getDebtList();
        Debt debt = debtList.get(position);
        int moneyRemaining = addReceiptRepository.getRemainingAmount();
        if (debt.getAmountSelected() != 0) {
            debt.setAmountSelected(0);
            addReceiptRepository.setDebtList(debtList);
            updateRemainingDebtAmount();
            updateDebtAdapter();
            binding.containerAddReceiptSelection.selectAllCb.setChecked(false);
            return;
        }

        if (addReceiptRepository.getAvailableAmount() == 0) {
            AppUtils.messageBoxInfo(getActivity(), R.string.input_amount_to_pay, () -> {
                binding.availableAmountEt.requestFocus();
                AppUtils.openKeyboard(getActivity(), binding.availableAmountEt);
            });
            return;
        }
        if (debt.getAmount() < 0) {
            AppUtils.messageBoxInfo(getActivity(), R.string.cant_pay_debt);
            return;
        }
        if (moneyRemaining == 0) {
            AppUtils.messageBoxInfo(getActivity(), R.string.used_up_all_money);
            return;
        }
        if (debt.getAmount() > moneyRemaining) {
            debt.setAmountSelected(moneyRemaining);
        } else {
            debt.setAmountSelected(debt.getAmount());
        }
        // The debt objects were changed in place, but they are stored back so the repository can
        // recompute the remaining amount that updateRemainingDebtAmount then displays.
        addReceiptRepository.setDebtList(debtList);
        updateRemainingDebtAmount();
        updateDebtAdapter();
    }

    /**
     * Rebuilds every field from the repository. An owner id of 0 means no owner is chosen: the
     * date and series rows are hidden and cleared, and description and total are blanked. The
     * owner line is label, apartment, then " - " and name. For example, label "Sc" with apartment
     * "12" and name "Pop" gives "Sc 12 - Pop".
     */
    private void loadDataFromRepository() {
        ApartmentInfoAddReceipt receipt = addReceiptRepository.getCurrentOwner();
        if (addReceiptRepository.getCurrentOwner().getId() == 0) {
            binding.ownerTv.setText(getResources().getString(R.string.select_ap));
            binding.blockEntranceTv.setVisibility(View.GONE);
            binding.associationNameTv.setVisibility(View.GONE);
        } else {
            String ownerTvText = receipt.getApartment();
            if (receipt.getLabel().length() != 0) {
                ownerTvText = receipt.getLabel() + " " + ownerTvText;
            }
            if (receipt.getName().length() != 0) {
                ownerTvText += " - " + receipt.getName();
            }
            binding.ownerTv.setText(ownerTvText);
            if (receipt.getPrefix().length() != 0) {
                binding.blockEntranceTv.setText(receipt.getPrefix());
                binding.blockEntranceTv.setVisibility(View.VISIBLE);
            } else {
                binding.blockEntranceTv.setVisibility(View.GONE);
            }
            // The association name is shown only when the selected association is the
            // all-associations id. In that case the owner alone tells which association the
            // receipt belongs to.
            if(addReceiptRepository.getCurrentAssociation().getId() == Constants.ID_ASOC_ALL) {
                binding.associationNameTv.setText(receipt.getAssociationName());
                binding.associationNameTv.setVisibility(View.VISIBLE);
            } else {
                binding.associationNameTv.setVisibility(View.GONE);
            }
        }
        if(receipt.getId() == 0) {
            binding.receiptDateValueEt.setText("");
            binding.receiptDateValueRl.setVisibility(View.GONE);
        } else {
            binding.receiptDateValueRl.setVisibility(View.VISIBLE);
            binding.receiptDateValueEt.setText(FormattingUtils.convertDate_YMD_To_DMY( addReceiptRepository.getReceiptDate()));
        }

        // Date and series look enabled only with the edit right and a chosen owner. The series
        // field is also actually enabled or disabled. The date field relies on the guard in its
        // click listener instead.
        if (addReceiptRepository.getCurrentAssociationForReceipt().hasAddReceiptEditDateAndNumberRight() && (addReceiptRepository.getCurrentOwner().getId() != 0)) {
            binding.receiptDateValueRl.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.rounded_light_grey_button));
            TextViewCompat.setTextAppearance(binding.receiptDateValueEt, R.style.EditTextEnabled);
            binding.receiptDateValueEt.setOnFocusChangeListener((v, hasFocus) -> AppUtils.adjustEditTextBackground(binding.receiptDateValueRl, hasFocus));
        } else {
            binding.receiptDateValueRl.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.card_background));
            TextViewCompat.setTextAppearance(binding.receiptDateValueEt, R.style.EditTextDisabled);
        }

        if(receipt.getId() == 0) {
            binding.seriesAndNrValueEt.setText("");
            binding.seriesAndNrValueRl.setVisibility(View.GONE);
        } else {
            binding.seriesAndNrValueRl.setVisibility(View.VISIBLE);
            binding.seriesAndNrValueEt.setText(addReceiptRepository.getReceiptSeriesAndNr());
        }
        if (addReceiptRepository.getCurrentAssociationForReceipt().hasAddReceiptEditDateAndNumberRight() && (addReceiptRepository.getCurrentOwner().getId() != 0)) {
            binding.seriesAndNrValueRl.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.rounded_light_grey_button));
            binding.seriesAndNrValueEt.setTextAppearance(getContext(), R.style.EditTextEnabled);
            binding.seriesAndNrValueEt.setEnabled(true);
            binding.seriesAndNrValueEt.setOnFocusChangeListener((v, hasFocus) -> AppUtils.adjustEditTextBackground(binding.seriesAndNrValueRl, hasFocus));
        } else {
            binding.seriesAndNrValueRl.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.card_background));
            binding.seriesAndNrValueEt.setTextAppearance(getContext(), R.style.EditTextDisabled);
            binding.seriesAndNrValueEt.setEnabled(false);
        }
        if (receipt.getId() == 0 ) {
            binding.descriptionValueText.setText("");
        } else {
            // Built like the owner line, but joined with a plain space instead of " - ". The same
            // example gives "Sc 12 Pop".
            String descriptionValueEt = receipt.getApartment();
            if (receipt.getLabel().length() != 0) {
                descriptionValueEt = receipt.getLabel() + " " + descriptionValueEt;
            }
            if (receipt.getName().length() != 0) {
                descriptionValueEt += " " + receipt.getName();
            }
            binding.descriptionValueText.setText(descriptionValueEt);
        }
        if(receipt.getId() == 0) {
            binding.totalPayTv.setText("");
        } else {
            binding.totalPayTv.setText(FormattingUtils.formatNumber(receipt.getTotalPay()));
        }
        // The flag brackets the programmatic setText so the amount watcher still stores the value
        // and updates the remaining amount, but does not clear the debt selections just restored
        // from the repository.
        dontUpdateAmout = true;
        binding.availableAmountEt.setText(FormattingUtils.formatNumber(addReceiptRepository.getAvailableAmount()));
        dontUpdateAmout = false;
        binding.remainingAmountTv.setText(FormattingUtils.formatNumber(addReceiptRepository.getRemainingAmount()));
        updateDebtAdapter();
    }

    /**
     * With no stored MAC, the printer name is hidden and printing is turned off. Otherwise the
     * name is shown, and with checkIfConnected the box is ticked. The name must be set first,
     * because setChecked fires handlePrintOptionClick, which unticks the box again whenever
     * printerNameTv is empty.
     */
    private void updatePrinterInfo(boolean checkIfConnected) {
        if (binding == null) return;
        associationRepository.updatePrinters();
        MyPrinter currentPrinter = associationRepository.getCurrentPrinter();
        if (currentPrinter.getMac().length() == 0) {
            binding.containerAddReceiptSelection.printerNameTv.setText("");
            binding.containerAddReceiptSelection.printerNameTv.setVisibility(View.GONE);
            binding.containerAddReceiptSelection.printChitCb.setChecked(false);
            addReceiptRepository.setPrinterChecked(false);
            return;
        }
        binding.containerAddReceiptSelection.printerNameTv.setText(currentPrinter.getName());
        binding.containerAddReceiptSelection.printerNameTv.setVisibility(View.VISIBLE);

        if (checkIfConnected) {
            // se va considera printerul ok ca sa il bifez
            binding.containerAddReceiptSelection.printChitCb.setChecked(true);
            addReceiptRepository.setPrinterChecked(true);
        }
    }

    /**
     * Bond-state and adapter on/off changes both refresh the printer with auto-check. The
     * receivers are registered on the activity, not the view, which is why they outlive
     * onDestroyView.
     */
    private void registerBroadcastReceivers() {
        IntentFilter bondedDeviceschangedFilter = new IntentFilter(BluetoothDevice.ACTION_BOND_STATE_CHANGED);
        getActivity().registerReceiver(bluetoothStateReceiver, bondedDeviceschangedFilter);

        IntentFilter connectionStatusFilter = new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED);
        getActivity().registerReceiver(bluetoothConnectionStatusReceiver, connectionStatusFilter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            // The catch absorbs failures such as the receivers not being registered or the
            // activity being unavailable when the fragment is destroyed.
            getActivity().unregisterReceiver(bluetoothStateReceiver);
            getActivity().unregisterReceiver(bluetoothConnectionStatusReceiver);
        } catch (Exception ignored) {
        }
    }

    private final BroadcastReceiver bluetoothStateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action != null && action.equals(BluetoothDevice.ACTION_BOND_STATE_CHANGED)) {
                updatePrinterInfo(true);
            }
        }
    };

    private final BroadcastReceiver bluetoothConnectionStatusReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action != null && action.equals(BluetoothAdapter.ACTION_STATE_CHANGED)) {
                updatePrinterInfo(true);
            }
        }
    };

    private void setListeners() {
        binding.ownerCv.setOnClickListener(v -> {
            goToSwitchOwnerScreen();
        });
        // Typed series text is stored trimmed, and only when the field is editable. Text set from
        // code while the user lacks the right therefore never overwrites the repository value.
        binding.seriesAndNrValueEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if(addReceiptRepository.getCurrentAssociationForReceipt().hasAddReceiptEditDateAndNumberRight() && (addReceiptRepository.getCurrentOwner().getId() != 0)) {
                    addReceiptRepository.setReceiptSeriesAndNr(binding.seriesAndNrValueEt.getText().toString().trim());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // The amount is normalised on every change. If the formatted text differs, setText
        // re-enters this method with text that already matches, so recursion stops one level down,
        // and the caret is moved to the end. Real typing (flag down) clears select-all and every
        // debt selection, since old allocations may exceed the new amount.
        binding.availableAmountEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String amount = binding.availableAmountEt.getText().toString();
                String adjusted = FormattingUtils.adjustTextNumberFormat(amount, 4, 2, false);
                if (amount.compareTo(adjusted) != 0) {
                    binding.availableAmountEt.setText(adjusted);
                    binding.availableAmountEt.setSelection(adjusted.length(), adjusted.length());
                }
                if (!dontUpdateAmout) {
                    binding.containerAddReceiptSelection.selectAllCb.setChecked(false);
                    unSelectAllDebts();
                }
                // The value stored is the normalised text converted back to a number. Typed input
                // the formatter rejects therefore never reaches the repository.
                addReceiptRepository.setAvailableAmount(FormattingUtils.unformatNumber(adjusted));
                updateRemainingDebtAmount();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        binding.availableAmountEt.setOnFocusChangeListener((v, hasFocus) ->
        {
            AppUtils.adjustEditTextBackground(binding.availableAmountRl, hasFocus);
        });
        // Returning true for Done consumes the action after hiding the keyboard. Any other action
        // returns false and gets the default handling.
        binding.availableAmountEt.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                AppUtils.hideKeyboard(getActivity());
                return true;
            }
            return false;
        });
        binding.containerAddReceiptSelection.printChitCb.setOnCheckedChangeListener((buttonView, isChecked) -> {
            handlePrintOptionClick(isChecked);
        });
    }

    /**
     * Unticking always turns printing off. Ticking with no printer name shown reverts the box,
     * which re-enters this method with false, and shows a tablet or phone specific hint. Only with
     * a printer name shown does printing get enabled.
     */
    private void handlePrintOptionClick(boolean isChecked) {
        if (!isChecked) {
            addReceiptRepository.setPrinterChecked(false);
            return;
        }
        if (binding.containerAddReceiptSelection.printerNameTv.getText().toString().length() == 0) {
            binding.containerAddReceiptSelection.printChitCb.setChecked(false);
            addReceiptRepository.setPrinterChecked(false);
            if (AppUtils.isTabletDevice()) {
                AppUtils.messageBoxInfo(getActivity(), R.string.printer_no_device_connected_tablet);
            } else {
                AppUtils.messageBoxInfo(getActivity(), R.string.printer_no_device_connected_phone);
            }
            return;
        }
        addReceiptRepository.setPrinterChecked(true);
    }

    /**
     * The guard stops a second owner search from opening on repeated taps or during a request.
     * setChildActivityOpen marks the child screen as open before it starts.
     */
    private void goToSwitchOwnerScreen() {
        if (isChildActivityOpen() || isLocalLoading()) {
            return;
        }
        setChildActivityOpen();
        Intent intent = new Intent(getActivity(), SearchOwnersActivity.class);
        startActivity(intent);
    }


    /**
     * Subscriptions go into the shared subscription container, work on the io scheduler and
     * deliver on the main thread, since every handler touches views. Only the error codes
     * lock_sync, lock, readonly and duplicat are handled. Each shows its message and resets the
     * amount and owner, and any other code is ignored.
     */
    @Override
    public void bind() {
        subscription.add(addReceiptRepository.getErrorResponse()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(error -> {
                    switch (error) {
                        case "lock_sync":
                        case "lock":
                            AppUtils.messageBoxInfo(getActivity(), R.string.adding_receipts_temporary_blocked_error);
                            resetAddReceiptFields();
                            break;
                        case "readonly":
                            AppUtils.messageBoxInfo(getActivity(), R.string.no_add_receipt_right_error);
                            resetAddReceiptFields();
                            break;
                        case "duplicat":
                            AppUtils.messageBoxInfo(getActivity(), R.string.duplicate_series_and_nr_error);
                            resetAddReceiptFields();
                            break;
                    }
                }));
        subscription.add(associationRepository.getAppNotificationPageRights()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((associationRightsInfos) -> {
                    // Loading stops once rights arrive. A null association, meaning none grants
                    // view rights for this page, shows the no-access layout and is stored in the
                    // repository as is. Otherwise the receipts info is requested, and the
                    // association becomes the app-wide one only while this page is visible.
                    setLocalLoading(false);
                    // verific daca am acest drept pe asociatia actuala
                    AssociationInfo currentAssociation = AppUtils.getCurrentAssociationWithViewPageRight(associationRightsInfos, currentPageId, associationRepository.getCurrentAssociation().getId());
                    showNoRightScreen(currentAssociation == null);
                    addReceiptRepository.setCurrentAssociation(currentAssociation);
                    if (currentAssociation != null) {
                        requestAddReceiptsInfo();
                        if (isCurrentPageVisible()) {
                            associationRepository.setCurrentAssociation(currentAssociation, true);
                        }
                    }
                }));
        subscription.add(associationRepository.getCurrentPageObservable()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((page -> {
                    // When the user returns to this page and the app-wide association differs from
                    // this screen's, the screen's association is pushed back app-wide and its info
                    // requested. The first such return unticks printing and then lets
                    // updatePrinterInfo tick it again if a printer is stored.
                    if ((isCurrentPageVisible()) && (addReceiptRepository.getCurrentAssociation().getId() != associationRepository.getCurrentAssociation().getId())) {
                        associationRepository.setCurrentAssociation(addReceiptRepository.getCurrentAssociation(), true);
                        requestAddReceiptsInfo();
                        if (firstActivate) {
                            firstActivate = false;
                            binding.containerAddReceiptSelection.printChitCb.setChecked(false);
                            updatePrinterInfo(true);
                        }
                    }
                })));
        subscription.add(addReceiptRepository.getAddReceiptsInfoObservable()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(count ->
                {
                    // The emitted value is not used. The emission only ends the loading state
                    // started in requestAddReceiptsInfo.
                    setLocalLoading(false);
                }));
        subscription.add(addReceiptRepository.getCurrentOwnerObservable()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(apartmentInfoAddReceipt ->
                {
                    // A new owner invalidates any select-all state. Debts are fetched only for a
                    // real owner, so a reset to the blank owner only clears the view.
                    binding.containerAddReceiptSelection.selectAllCb.setChecked(false);
                    loadDataFromRepository();
                    if (apartmentInfoAddReceipt.getId() != 0) {
                        requestReceiptDebtInfo();
                    }
                }));
        subscription.add(addReceiptRepository.getApartmentDebtInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((addReceiptsDebtInfoResponse -> {
                    // Ends the loading started by requestReceiptDebtInfo and redraws with the new
                    // debt list. Select-all is unticked because none of the new debts is selected
                    // yet.
                    setLocalLoading(false);
                    binding.containerAddReceiptSelection.selectAllCb.setChecked(false);
                    loadDataFromRepository();
                })));

        subscription.add(addReceiptRepository.getAddReceiptResultObservable()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    // After a receipt is added, the amount and owner are cleared so the next
                    // receipt starts empty.
                    resetAddReceiptFields();
                }));

    }

    private void requestReceiptDebtInfo() {
        setLocalLoading(true);
        // The association id comes from the selected owner, not from the screen's association.
        // This lets owners listed under the all-associations entry be queried in their own
        // association.
        addReceiptRepository.getAddReceiptsDebtInfo(authRepository.getSessionId(), addReceiptRepository.getCurrentOwner().getIdAssociation(), addReceiptRepository.getCurrentOwner().getId());
    }

    private void resetAddReceiptFields() {
        addReceiptRepository.setAvailableAmount(0);
        addReceiptRepository.setCurrentOwner(new ApartmentInfoAddReceipt(""));
    }

    private void requestAddReceiptsInfo() {
        // A reload is skipped when less than 15 minutes have passed and the association and
        // session are unchanged. With lastUpdate 1000 and now 1600, 600/60 = 10 skips. At 1900 the
        // integer quotient is 15, not below 15, so it reloads. A skip also moves lastUpdate
        // forward, so repeated visits keep extending the window.
        if ((associationRepository.getCurrentServerTime() - lastUpdate) / 60 < UPDATE_MINUTES && addReceiptRepository.getCurrentAssociation().getId() == lastIdAsoc && authRepository.getSessionId().compareTo(lastSessionId) == 0) {
            lastUpdate = associationRepository.getCurrentServerTime();
            return;
        }

        lastUpdate = associationRepository.getCurrentServerTime();
        lastIdAsoc = addReceiptRepository.getCurrentAssociation().getId();
        lastSessionId = authRepository.getSessionId();

        setLocalLoading(true);
        addReceiptRepository.getAddReceiptsInfo(authRepository.getSessionId(), addReceiptRepository.getCurrentAssociation().getId());
    }

    private boolean isCurrentPageVisible() {
        Page page = associationRepository.getCurrentPage();
        return (page.getPageId() == currentPageId);
    }

    private void showNoRightScreen(boolean flag) {
        // The content and the no-access panel are shown alternately, so exactly one of them is
        // visible after each call.
        if (flag) {
            binding.addReceiptContentRl.setVisibility(View.GONE);
            binding.noAccessRl.setVisibility(View.VISIBLE);
        } else {
            binding.addReceiptContentRl.setVisibility(View.VISIBLE);
            binding.noAccessRl.setVisibility(View.GONE);
        }
    }

    /**
     * Works as a toggle. All selections are cleared first, and only when select-all was unticked
     * are debts filled greedily in list order, skipping non-positive ones. With 500 available and
     * debts 200, -50, 400, 100: 200 is taken, -50 skipped, 300 of 400 taken and the loop breaks,
     * so 100 gets nothing. The checkbox is then flipped, so a second tap leaves everything
     * cleared.
     */
    private void selectAllDebtsSmart() {
        if (isLocalLoading()) {
            return;
        }
        List<Debt> debtList = addReceiptRepository.getDebtList();
        if (addReceiptRepository.getCurrentOwner().getId() == 0) {
            AppUtils.messageBoxInfo(getActivity(), R.string.select_ap_name, () -> {
                goToSwitchOwnerScreen();
            });
            return;
        }
        if (addReceiptRepository.getAvailableAmount() == 0) {
            AppUtils.messageBoxInfo(getActivity(), R.string.input_amount_to_pay, () -> {
                binding.availableAmountEt.requestFocus();
                AppUtils.openKeyboard(getActivity(), binding.availableAmountEt);
            });
            return;
        }
        for (Debt debt : debtList) {
            debt.setAmountSelected(0);
        }
        if (!binding.containerAddReceiptSelection.selectAllCb.isChecked()) {
            int availableMoney = addReceiptRepository.getAvailableAmount();
            for (Debt debt : debtList) {
                if (debt.getAmount() <= 0) {
                    continue;
                }
                if (debt.getAmount() > availableMoney) {
                    debt.setAmountSelected(availableMoney);
                    break;
                }
                availableMoney -= debt.getAmount();
                debt.setAmountSelected(debt.getAmount());
            }
            updateDebtAdapter();
        }
        addReceiptRepository.setDebtList(debtList);
        binding.containerAddReceiptSelection.selectAllCb.setChecked(!binding.containerAddReceiptSelection.selectAllCb.isChecked());
        updateRemainingDebtAmount();
        updateDebtAdapter();
    }

    /**
     * Clears every selection without touching the select-all checkbox. The amount watcher unticks
     * that checkbox itself before calling this.
     */
    private void unSelectAllDebts() {
        List<Debt> debtList = addReceiptRepository.getDebtList();
        for (Debt debt : debtList) {
            debt.setAmountSelected(0);
        }
        addReceiptRepository.setDebtList(debtList);
        updateDebtAdapter();
    }

    /**
     * Tablets finish here: with everything allocated the receipt is added after checking the
     * add-receipt right, and with money left over the advance screen opens. Phones always continue
     * to the debt selection screen.
     */
    private void openNextScreen() {
        if(AppUtils.isTabletDevice()) {
            if (addReceiptRepository.getRemainingAmount() == 0) {
                // toti banii sunt alocati
                if(!addReceiptRepository.getCurrentAssociationForReceipt().hasAddReceiptRight()) {
                    AppUtils.messageBoxInfo(getActivity(), R.string.no_add_receipt_right_error);
                    return;
                }
                addPrintReceipt();

            } else {
                goToAddAdvanceScreen();
            }
        } else {
            goToSelectDebtScreen();
        }
    }

    private void goToAddAdvanceScreen() {
        if (isChildActivityOpen() || isLocalLoading()) {
            return;
        }
        setChildActivityOpen();
        Intent intent = new Intent(getActivity(), AddAdvanceActivity.class);
        startActivity(intent);
    }

    private void goToSelectDebtScreen() {
        if (isChildActivityOpen() || isLocalLoading()) {
            return;
        }
        setChildActivityOpen();
        Intent intent = new Intent(getActivity(), SelectDebtActivity.class);
        startActivity(intent);
    }

    /**
     * The other payment-related repositories are flagged as changed before the chit print data is
     * generated and the receipt sent. The result comes back through getAddReceiptResultObservable,
     * whose subscription in bind resets the fields.
     */
    private void addPrintReceipt() {
        HomeRepository.getInstance().setPaymentDataChanged();
        PaymentsRepository.getInstance().setPaymentDataChanged();
        PaymentsHistoryRepository.getInstance().setPaymentDataChanged();
        SolduriRepository.getInstance().setPaymentDataChanged();
        addReceiptRepository.generatePrinterDataChitanta();
        addReceiptRepository.sendDataToServer();
    }
}
