/*
 * Lets the user enter an amount received and spread it over the debts held in
 * AddReceiptRepository. It then either records and prints the receipt or opens the advance screen
 * when money is left over. The repository is the shared state: every selection change mutates its
 * debt list, writes it back, then refreshes the remaining-amount label and the list adapter from
 * it. Bluetooth broadcasts keep the printer label and print checkbox in step with the current
 * printer. A separate path talks to an external payment app, registering on the first call and
 * requesting a payment on later ones.
 */
package com.evdazo.ebloc.ro.ui.addReceipt.selectDebt;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Messenger;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evdazo.ebloc.ro.R;
import com.evdazo.ebloc.ro.databinding.ActivitySelectDebtBinding;
import com.evdazo.ebloc.ro.models.Debt;
import com.evdazo.ebloc.ro.print.MyPrinter;
import com.evdazo.ebloc.ro.repositories.AddReceiptRepository;
import com.evdazo.ebloc.ro.repositories.AssociationRepository;
import com.evdazo.ebloc.ro.repositories.HomeRepository;
import com.evdazo.ebloc.ro.repositories.PaymentsHistoryRepository;
import com.evdazo.ebloc.ro.repositories.PaymentsRepository;
import com.evdazo.ebloc.ro.repositories.SolduriRepository;
import com.evdazo.ebloc.ro.ui.addReceipt.addAdvance.AddAdvanceActivity;
import com.evdazo.ebloc.ro.ui.base.BaseSliderActivity;
import com.evdazo.ebloc.ro.ui.mainScreen.MainActivity;
import com.evdazo.ebloc.ro.utils.AppUtils;
import com.evdazo.ebloc.ro.utils.Dimension;
import com.evdazo.ebloc.ro.utils.FormattingUtils;
import com.renvilix.app2app.sdk.App2AppReturnType;
import com.renvilix.app2app.sdk.App2AppService;
import com.renvilix.app2app.sdk.config.App2AppInfo;
import com.renvilix.app2app.sdk.config.ConfigParameters;
import com.renvilix.app2app.sdk.config.PaymentParameters;
import com.renvilix.app2app.sdk.config.RegisterParameters;
import com.renvilix.app2app.sdk.listener.App2AppEventListener;
import com.renvilix.app2app.sdk.request.App2AppRequest;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class SelectDebtActivity extends BaseSliderActivity implements App2AppEventListener {

    /**
     * Static, so shared by every instance. It is raised only while loadDataFromRepository writes
     * the amount field, so the text watcher keeps the existing debt selections instead of clearing
     * them.
     */
    private static boolean dontUpdateAmout;

    private AddReceiptRepository addReceiptRepository;
    private AssociationRepository associationRepository;
    private ActivitySelectDebtBinding binding;
    /**
     * Held as the base adapter type; every use casts it to DebtAdapter, which initDebtListAdapter
     * creates.
     */
    RecyclerView.Adapter debtAdapter;

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            if (getCurrentFocus() instanceof EditText) {
                AppUtils.hideKeyboard(SelectDebtActivity.this);
            }
        }
        return super.dispatchTouchEvent(event);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The content view comes from view binding here, and all view access in this class goes
        // through this binding.
        binding = ActivitySelectDebtBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        associationRepository = AssociationRepository.getInstance();
        addReceiptRepository = AddReceiptRepository.getInstance();
        // Both receivers registered here are unregistered in onDestroy, so the two calls must stay
        // paired; unregistering a receiver that was never registered throws
        // IllegalArgumentException.
        registerBroadcastReceivers();

        initDebtListAdapter();

        // The saved print choice is restored before setListeners attaches the checkbox listener.
        // handlePrintOptionClick therefore does not run now, before updatePrinterInfo has filled
        // the printer label, and cannot undo the choice. onResume then clears it if no printer is
        // current.
        if (addReceiptRepository.getPrinterChecked()) {
            binding.containerAddReceipt.printChitCb.setChecked(true);
        }

        setListeners();

        // On API 34 and later, each listed view gets a size from an sp dimension resource, applied
        // to its height or width as the Dimension argument says; available_amount_rl is sized on
        // both axes.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            AppUtils.adjustGenericLayout(this, findViewById(R.id.toolbar_rl), R.dimen.sp_65, Dimension.HEIGHT);

            AppUtils.adjustGenericLayout(this, findViewById(R.id.back_icon_iv), R.dimen.sp_30, Dimension.WIDTH);

            AppUtils.adjustGenericLayout(this, findViewById(R.id.sums_cv), R.dimen.sp_138, Dimension.HEIGHT);
            AppUtils.adjustGenericLayout(this, findViewById(R.id.sum_available_rl), R.dimen.sp_69, Dimension.HEIGHT);
            AppUtils.adjustGenericLayout(this, findViewById(R.id.available_amount_rl), R.dimen.sp_38, Dimension.HEIGHT);
            AppUtils.adjustGenericLayout(this, findViewById(R.id.available_amount_rl), R.dimen.sp_150, Dimension.WIDTH);
            AppUtils.adjustGenericLayout(this, findViewById(R.id.available_amount_et), R.dimen.sp_135, Dimension.WIDTH);
            AppUtils.adjustGenericLayout(this, findViewById(R.id.remaining_amount_rl), R.dimen.sp_69, Dimension.HEIGHT);
            AppUtils.adjustGenericLayout(this, findViewById(R.id.select_debt_button), R.dimen.sp_176, Dimension.WIDTH);
            AppUtils.adjustGenericLayout(this, findViewById(R.id.select_debt_button), R.dimen.sp_48, Dimension.HEIGHT);

            AppUtils.adjustGenericLayout(this, findViewById(R.id.selection_cv), R.dimen.sp_258, Dimension.HEIGHT);
            AppUtils.adjustGenericLayout(this, findViewById(R.id.header_selection_rl), R.dimen.sp_54, Dimension.HEIGHT);
            AppUtils.adjustGenericLayout(this, findViewById(R.id.select_all_cb), R.dimen.sp_24, Dimension.HEIGHT);
            AppUtils.adjustGenericLayout(this, findViewById(R.id.checkbox_overlay), R.dimen.sp_50, Dimension.WIDTH);
            AppUtils.adjustGenericLayout(this, findViewById(R.id.debts_rv), R.dimen.sp_225, Dimension.HEIGHT);
            AppUtils.adjustGenericLayout(this, findViewById(R.id.print_cv), R.dimen.sp_70, Dimension.HEIGHT);
            AppUtils.adjustGenericLayout(this, findViewById(R.id.print_chit_cb), R.dimen.sp_24, Dimension.HEIGHT);
        }
    }

    @Override
    protected void bind() {

    }

    /**
     * Returns the layout that ActivitySelectDebtBinding is generated from.
     */
    @Override
    public int getLayoutResId() {
        return R.layout.activity_select_debt;
    }


    @Override
    protected void onResume() {
        super.onResume();

        // Coming back here while the repository's receipt stage is anything but STAGE_NONE closes
        // the screen instead of reloading it.
        if (addReceiptRepository.getAddReceiptStage() != AddReceiptRepository.STAGE_NONE) {
            finish();
            return;
        }
        // The no-argument Handler posts to the current, main thread. The 100 ms delay lets the
        // views be laid out first; before layout, getHeight returns 0 and the extra space would be
        // computed from wrong heights.
        Handler handler = new Handler();
        handler.postDelayed(this::adjustDebtListHeight, 100);

        // Each resume resets the advance debt to zero before reloading. The printer refresh passes
        // false, so a print choice the user made is not switched on again here.
        addReceiptRepository.setDebtAdvance(Debt.createAdvanceMaintenance(0));
        loadDataFromRepository();
        updatePrinterInfo(false);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(bluetoothStateReceiver);
        unregisterReceiver(bluetoothConnectionStatusReceiver);
    }

    /**
     * Toggles select-all, using the entered amount as the budget. With no amount it only prompts
     * for one. Otherwise every selection is cleared first. If the box was unchecked, the amount is
     * handed out greedily in list order, skipping debts of zero or less, and the first debt larger
     * than what is left takes the rest and ends the loop. Example: amount 150 with debts 100, -20,
     * 80 selects 100, skips -20, then selects 50. If the box was checked, the clear alone is the
     * result.
     */
    private void selectAllDebtsSmart() {
        List<Debt> debtList = addReceiptRepository.getDebtList();

        if (addReceiptRepository.getAvailableAmount() == 0) {
            AppUtils.messageBoxInfo(this, R.string.input_amount_to_pay, () -> {
                binding.availableAmountEt.requestFocus();
                AppUtils.openKeyboard(SelectDebtActivity.this, binding.availableAmountEt);
            });
        } else {
            for (Debt debt : debtList) {
                debt.setAmountSelected(0);
            }

            if (!binding.containerAddReceipt.selectAllCb.isChecked()) {
                int availableAmount = addReceiptRepository.getAvailableAmount();
                for (Debt debt : debtList) {
                    if (debt.getAmount() <= 0) {
                        continue;
                    }

                    if (debt.getAmount() > availableAmount) {
                        debt.setAmountSelected(availableAmount);
                        break;
                    } else {
                        availableAmount -= debt.getAmount();
                        debt.setAmountSelected(debt.getAmount());
                    }
                }

                updateDebtAdapter();
            }

            // The mutated list is written back before the remaining amount is read from the
            // repository for the label.
            addReceiptRepository.setDebtList(debtList);
            // The checkbox is flipped by code only after the selections are set, so its state
            // matches the branch just taken.
            binding.containerAddReceipt.selectAllCb.setChecked(!binding.containerAddReceipt.selectAllCb.isChecked());
            updateRemainingDebtAmount();
            updateDebtAdapter();
        }
    }

    /**
     * Zeros every selection and pushes the list to the repository and the adapter. The remaining
     * label is left to the caller, which is the amount watcher.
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
     * Payment-app callbacks; each one only shows the SDK's code or response in an info box and
     * changes no repository state.
     */
    @Override
    public void onError(App2AppReturnType returnType) {
        AppUtils.messageBoxInfo(this, "EROARE POS Cod: " + returnType.getCode());
    }

    @Override
    public void onInfo(App2AppReturnType returnType) {
        AppUtils.messageBoxInfo(this, "INFO POS Cod: " + returnType.getCode());
    }

    @Override
    public void onSuccess(String response) {
        AppUtils.messageBoxInfo(this, "SUCCES POS:\n" + response);
    }

    /**
     * When MainActivity.posService is not yet set, this sets the payment app package, creates the
     * service and sends a register-only request, so no payment is made on that call. Each later
     * call sends a payment request with a fixed amount string, a random order ID, a transaction
     * type, UI config flags and a custom message. This activity receives the result callbacks in
     * both cases.
     */
    protected void onSelectDebtPosClicked() {
        if (MainActivity.posService == null) {
            App2AppInfo.setPaymentAppPackageName("com.softpos.app.btrl");

            // Built on the application context, since the service is kept in a static field that
            // outlives this activity.
            MainActivity.posService = new App2AppService(getApplicationContext());

            App2AppRequest request = new App2AppRequest();

            RegisterParameters registerParameters = new RegisterParameters();
            registerParameters.setMerchantId("MERCHANT_ID");
            registerParameters.setTerminalId("TERMINAL_ID");
            registerParameters.setActivationCode("ACTIVATION_CODE");
            request.setRegisterParameters(registerParameters);


            MainActivity.posService.getOnlyRegister(request, this);
        } else {
            App2AppRequest request = new App2AppRequest();
            // nextInt(100000) yields 0 to 99999, padded to six digits; for example, 4521 becomes
            // TEST-004521.
            String orderId = String.format("TEST-%06d", new Random().nextInt(100000));
            PaymentParameters paymentParameters = new PaymentParameters();

            //Set amount
            paymentParameters.setAmount("123");

            //Set order number
            paymentParameters.setOrderId(orderId);

            //Set transaction type.
            paymentParameters.setTransactionType("200");

            //Set payment parameters
            request.setPaymentParameters(paymentParameters);

            ConfigParameters configParameters = new ConfigParameters();
            configParameters.setDrawerMenuEnabled(true);
            configParameters.setSalesButtonEnabled(true);
            configParameters.setVoidButtonEnabled(true);
            configParameters.setRefundButtonEnabled(true);
            configParameters.setHistoryButtonEnabled(true);
            configParameters.setSettingsButtonEnabled(false);
            configParameters.setSettlementButtonEnabled(false);
            configParameters.setTipScreenEnabled(false);
            configParameters.setUserPhotoEnabled(false);

            request.setConfigParameters(configParameters);


            Map<String, String> customMessage = new HashMap<>();

            customMessage.put("subMID", "SUB_MID");

            customMessage.put("subTID", "SUB_TID");

            request.setCustomMessage(customMessage);
            MainActivity.posService.getPayment(request, this);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();

    }

    @Override
    protected void onStop() {
        super.onStop();
        // Unbind from the service
        if (bound) {
            // bound is set only by mConnection's callbacks, so unbindService runs only after a
            // connection was made. The flag is cleared so a later onStop does not unbind again.
            unbindService(mConnection);
            bound = false;
        }
    }


    private void loadDataFromRepository() {
        // The flag brackets only the amount write. The watcher still stores the amount and
        // refreshes the remaining label, but does not uncheck select-all or clear the selections
        // restored from the repository.
        dontUpdateAmout = true;
        binding.availableAmountEt.setText(FormattingUtils.formatNumber(addReceiptRepository.getAvailableAmount()));
        dontUpdateAmout = false;
        binding.remainingAmountTv.setText(FormattingUtils.formatNumber(addReceiptRepository.getRemainingAmount()));

        updateDebtAdapter();
    }

    private void initDebtListAdapter() {
        LinearLayoutManager debtListLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        debtAdapter = new DebtAdapter(R.layout.item_debts, this);
        binding.containerAddReceipt.debtsRv.setLayoutManager(debtListLayoutManager);
        binding.containerAddReceipt.debtsRv.setAdapter(debtAdapter);

        ((DebtAdapter) debtAdapter).setOnItemClickListener(this::onDebtClicked);
    }

    /**
     * When the empty space below the content exceeds 15 px, the selection card and the debt list
     * both grow by that space minus 15 px. Example: a scroll view of 1800 and content of 1600
     * leave 200, so both heights grow by 185. Any exception is swallowed and the layout stays as
     * it was.
     */
    private void adjustDebtListHeight() {
        try {
            int contentHeight = binding.addReceiptContentRl.getHeight();
            int availableHeight = binding.scrollMain.getHeight();
            int extraSpace = availableHeight - contentHeight;
            if (extraSpace > 15) {
                extraSpace -= 15;
                ViewGroup.LayoutParams debtContainerLayoutParams = binding.containerAddReceipt.selectionCv.getLayoutParams();
                debtContainerLayoutParams.height = debtContainerLayoutParams.height + extraSpace;
                binding.containerAddReceipt.selectionCv.setLayoutParams(debtContainerLayoutParams);

                ViewGroup.LayoutParams debtListLayoutParams = binding.containerAddReceipt.debtsRv.getLayoutParams();
                debtListLayoutParams.height = debtListLayoutParams.height + extraSpace;
                binding.containerAddReceipt.debtsRv.setLayoutParams(debtListLayoutParams);
            }
        } catch (Exception e) {/* donothing*/}
    }

    /**
     * Re-sends the repository's current list to the adapter; it is called after every selection
     * change.
     */
    private void updateDebtAdapter() {
        ((DebtAdapter) debtAdapter).setDebtInfoList(addReceiptRepository.getDebtList());
    }

    private void setListeners() {
        binding.availableAmountEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String itemFinalValue = binding.availableAmountEt.getText().toString();
                final String itemCorrectedValue = FormattingUtils.adjustTextNumberFormat(itemFinalValue, 4, 2, false);
                if (itemFinalValue.compareTo(itemCorrectedValue) != 0) {
                    binding.availableAmountEt.setText(itemCorrectedValue);
                    binding.availableAmountEt.setSelection(itemCorrectedValue.length(), itemCorrectedValue.length());
                }

                // A change to the amount invalidates the current split, so select-all is unchecked
                // and every selection is cleared; the flag skips this during programmatic loads.
                if (!dontUpdateAmout) {
                    binding.containerAddReceipt.selectAllCb.setChecked(false);
                    unSelectAllDebts();
                }

                addReceiptRepository.setAvailableAmount(FormattingUtils.unformatNumber(itemCorrectedValue));
                updateRemainingDebtAmount();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // The container background follows the field's focus state.
        binding.availableAmountEt.setOnFocusChangeListener((view, hasFocus) -> AppUtils.adjustEditTextBackground(binding.availableAmountRl, hasFocus));

        binding.availableAmountEt.setOnEditorActionListener((v, actionId, event) -> {
            // Done hides the keyboard and consumes the action; other actions return false for
            // default handling.
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                AppUtils.hideKeyboard(SelectDebtActivity.this);
                return true;
            }
            return false;
        });

        binding.containerAddReceipt.printChitCb.setOnCheckedChangeListener((buttonView, isChecked) -> handlePrintOptionClick(isChecked));

        binding.backIconIv.setOnClickListener(v -> finish());

        // The overlay and the header row both run the same budget-aware toggle.
        binding.containerAddReceipt.checkboxOverlay.setOnClickListener(v -> selectAllDebtsSmart());

        binding.containerAddReceipt.headerSelectionRl.setOnClickListener(v -> selectAllDebtsSmart());

        binding.selectDebtButton.setOnClickListener(view1 -> {
            // With no amount entered, only a prompt is shown. When the remaining amount equals the
            // entered amount and any debt is positive, a question is asked: yes continues and no
            // does nothing. In every other case it continues straight away.
            if (addReceiptRepository.getAvailableAmount() == 0) {
                AppUtils.messageBoxInfo(this, R.string.input_amount_to_pay, () -> {
                    binding.availableAmountEt.requestFocus();
                    AppUtils.openKeyboard(SelectDebtActivity.this, binding.availableAmountEt);
                });
            } else {
                if (addReceiptRepository.getRemainingAmount() == addReceiptRepository.getAvailableAmount()) {
                    List<Debt> debtList = addReceiptRepository.getDebtList();
                    boolean shouldBreak = false;
                    for (Debt debt : debtList) {
                        if (debt.getAmount() > 0) {
                            shouldBreak = true;
                            break;
                        }
                    }
                    // Nothing selected although there are debts to pay: ask before continuing
                    if (shouldBreak) {
                        AppUtils.messageBoxQuestion(this, R.string.no_debts_selected, R.string.button_no, R.string.button_yes, false, () -> {
                        }, this::goToNextScreenOrPrint);
                        return;
                    }
                }

                goToNextScreenOrPrint();
            }
        });
    }

    /**
     * Package-private; it reads the remaining amount from the repository rather than computing it
     * here.
     */
    void updateRemainingDebtAmount() {
        binding.remainingAmountTv.setText(FormattingUtils.formatNumber(addReceiptRepository.getRemainingAmount()));
    }


    /**
     * Toggles one debt. A selected debt is cleared and select-all is unchecked. An unselected debt
     * needs an entered amount, an amount not below zero and some remaining money. It then takes
     * its full amount, or the remaining amount if the debt is larger; for example, a debt of 300
     * with 120 remaining selects 120. A debt of zero passes these checks and stays at zero
     * selected. position must be a valid index into the repository list.
     */
    private void onDebtClicked(int position) {
        List<Debt> debtList = addReceiptRepository.getDebtList();
        if (debtList.size() == 0) {
            return;
        }

        Debt debtInfo = debtList.get(position);
        int remainingAmount = addReceiptRepository.getRemainingAmount();

        if (debtInfo.getAmountSelected() != 0) {
            debtInfo.setAmountSelected(0);
            addReceiptRepository.setDebtList(debtList);
            updateRemainingDebtAmount();
            updateDebtAdapter();
            binding.containerAddReceipt.selectAllCb.setChecked(false);
            return;
        } else {
            if (addReceiptRepository.getAvailableAmount() == 0) {
                AppUtils.messageBoxInfo(this, R.string.input_amount_to_pay, () -> {
                    binding.availableAmountEt.requestFocus();
                    AppUtils.openKeyboard(SelectDebtActivity.this, binding.availableAmountEt);
                });
                return;
            }

            if (debtInfo.getAmount() < 0) {
                AppUtils.messageBoxInfo(this, R.string.cant_pay_debt);
                return;
            }

            if (remainingAmount == 0) {
                AppUtils.messageBoxInfo(this, R.string.used_up_all_money);
                return;
            } else {
                if (debtInfo.getAmount() > remainingAmount) {
                    debtInfo.setAmountSelected(remainingAmount);
                } else {
                    debtInfo.setAmountSelected(debtInfo.getAmount());
                }
            }
        }

        addReceiptRepository.setDebtList(debtList);
        updateRemainingDebtAmount();

        updateDebtAdapter();
    }

    /**
     * Money left over leads to the advance screen. Otherwise the receipt is recorded and this
     * screen closes, provided the current association has the add-receipt right; without it, only
     * an error is shown.
     */
    private void goToNextScreenOrPrint() {
        if (addReceiptRepository.getRemainingAmount() != 0) {
            goToAdvanceScreen();
        } else {
            if (!addReceiptRepository.getCurrentAssociationForReceipt().hasAddReceiptRight()) {
                AppUtils.messageBoxInfo(this, R.string.no_add_receipt_right_error);
            } else {
                addPrintReceipt();
                finish();
            }
        }
    }

    /**
     * Marks payment data as changed in four repositories, then builds the printer data before
     * sending the receipt to the server.
     */
    private void addPrintReceipt() {
        HomeRepository.getInstance().setPaymentDataChanged();
        PaymentsRepository.getInstance().setPaymentDataChanged();
        PaymentsHistoryRepository.getInstance().setPaymentDataChanged();
        SolduriRepository.getInstance().setPaymentDataChanged();

        addReceiptRepository.generatePrinterDataChitanta();
        addReceiptRepository.sendDataToServer();
    }

    /**
     * Opens the advance screen only when isChildActivityOpen reports none open, and marks one as
     * open before starting it.
     */
    private void goToAdvanceScreen() {
        if (!isChildActivityOpen()) {
            setChildActivityOpen();
            startActivity(new Intent(this, AddAdvanceActivity.class));
        }
    }

    /**
     * Unchecking just stores false. Checking while the printer label is empty reverts the box,
     * which re-enters this method with false, and shows the tablet or phone message. Checking with
     * a label stores true.
     */
    private void handlePrintOptionClick(boolean isChecked) {
        if (!isChecked) {
            addReceiptRepository.setPrinterChecked(false);
            return;
        }

        if (binding.containerAddReceipt.printerNameTv.getText().toString().length() == 0) {
            binding.containerAddReceipt.printChitCb.setChecked(false);
            addReceiptRepository.setPrinterChecked(false);
            if (AppUtils.isTabletDevice()) {
                AppUtils.messageBoxInfo(this, R.string.printer_no_device_connected_tablet);
            } else {
                AppUtils.messageBoxInfo(this, R.string.printer_no_device_connected_phone);
            }
        } else {
            addReceiptRepository.setPrinterChecked(true);
        }
    }

    private void registerBroadcastReceivers() {
        // Receiver pentru schimbarea starii de asociere a dispozitivelor Bluetooth. Actualizam imprimanta curenta
        IntentFilter stateFilter = new IntentFilter(BluetoothDevice.ACTION_BOND_STATE_CHANGED);
        registerReceiver(bluetoothStateReceiver, stateFilter);

        // Receiver pentru schimbarea statusului Bluetooth. Daca s-a pornit bluetooth-ul, popuam lista de imprimante
        IntentFilter stateFilter2 = new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED);
        registerReceiver(bluetoothConnectionStatusReceiver, stateFilter2);
    }

    /**
     * Any bond-state change refreshes the printer info and, if a printer is then current, checks
     * the print box.
     */
    private final BroadcastReceiver bluetoothStateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action != null && action.equals(BluetoothDevice.ACTION_BOND_STATE_CHANGED)) {
                updatePrinterInfo(true);
            }
        }
    };

    /**
     * Adapter on and off changes take the same refresh path as bond changes.
     */
    private final BroadcastReceiver bluetoothConnectionStatusReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action != null && action.equals(BluetoothAdapter.ACTION_STATE_CHANGED)) {
                updatePrinterInfo(true);
            }
        }
    };

    /**
     * Asks the association repository to refresh its printers and reads the current one; an empty
     * MAC means none. In that case the label is hidden and printing is turned off. Otherwise the
     * name is shown, and printing is also switched on only for Bluetooth events. The name is set
     * before the box is checked because the checkbox listener reads that label and would undo the
     * check if it were empty.
     */
    private void updatePrinterInfo(boolean addingNewPrinter) {
        associationRepository.updatePrinters();

        MyPrinter currentPrinter = associationRepository.getCurrentPrinter();
        if (currentPrinter.getMac().length() == 0) {
            binding.containerAddReceipt.printerNameTv.setText("");
            binding.containerAddReceipt.printerNameTv.setVisibility(View.GONE);
            binding.containerAddReceipt.printChitCb.setChecked(false);
            addReceiptRepository.setPrinterChecked(false);
        } else {
            binding.containerAddReceipt.printerNameTv.setText(currentPrinter.getName());
            binding.containerAddReceipt.printerNameTv.setVisibility(View.VISIBLE);

            if (addingNewPrinter) {
                binding.containerAddReceipt.printChitCb.setChecked(true);
                addReceiptRepository.setPrinterChecked(true);
            }
        }
    }

    /**
     * mService and bound are written only by mConnection's callbacks, and onStop reads bound.
     */
    Messenger mService = null;
    boolean bound;

    private ServiceConnection mConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName className, IBinder binder) {
            mService = new Messenger(binder);
            bound = true;
        }

        @Override
        public void onServiceDisconnected(ComponentName className) {
            mService = null;
            bound = false;
        }
    };


}
