/*
 * Shows the printer settings screen. It lets the user pick a Bluetooth printer from a list, choose
 * a paper width, and switch four print options, all saved through the shared AssociationRepository
 * singleton. onCreate loads the saved options into the checkboxes, builds the printer list and the
 * paper-width bottom sheet, attaches listeners, and then fills the screen through
 * updatePrinterInfo. Bond-state and adapter-state broadcasts, onResume, a granted permission
 * request and a printer click all refresh the screen through that same method. A 500 ms timer
 * polls the printer connection and redraws the list when the connected MAC changes; onDestroy
 * stops the timer and unregisters both receivers.
 */
package com.evdazo.ebloc.ro.ui.settings.printSettings;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evdazo.ebloc.ro.R;
import com.evdazo.ebloc.ro.databinding.ActivitySettingsPrintBinding;
import com.evdazo.ebloc.ro.print.MyPrinter;
import com.evdazo.ebloc.ro.print.PrintBase;
import com.evdazo.ebloc.ro.repositories.AssociationRepository;
import com.evdazo.ebloc.ro.ui.base.BaseSliderActivity;
import com.evdazo.ebloc.ro.ui.base.views.CustomBottomSheetDialog;
import com.evdazo.ebloc.ro.utils.AppUtils;
import com.evdazo.ebloc.ro.utils.Dimension;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

public class SelectPrinterActivity extends BaseSliderActivity {
    private ActivitySettingsPrintBinding binding;
    AssociationRepository associationRepository;
    RecyclerView.Adapter printersAdapter;
    private RecyclerView.Adapter paperWidthAdapter;
    private CustomBottomSheetDialog bottomSheetPaperWidth;
    private RecyclerView sizeRv;
    /**
     * Created in onCreate and cancelled in onDestroy; its task runs on the timer's own thread, not
     * the UI thread.
     */
    private Timer statusTimer;
    /**
     * MAC address the last poll saw as connected, or an empty string when none is; it only changes
     * inside updateConnectStatus.
     */
    private String printerConnectedMac;
    /**
     * Cached by updatePrinterInfo and read by the paper-width click handler, so it reflects the
     * state at the last refresh.
     */
    private boolean isBluetoothOn = false;
    private ActivityResultLauncher<String[]> permissionsRequestLauncher;

    /**
     * Fires when a device's bond state changes, for example after pairing or unpairing, so the
     * printer list is rebuilt.
     */
    private final BroadcastReceiver bluetoothStateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action != null && action.equals(BluetoothDevice.ACTION_BOND_STATE_CHANGED)) {
                updatePrinterInfo();
            }
        }
    };

    /**
     * Fires when the Bluetooth adapter turns on or off, so the "no bluetooth" message can appear
     * or disappear.
     */
    private final BroadcastReceiver bluetoothConnectionStatusReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action != null && action.equals(BluetoothAdapter.ACTION_STATE_CHANGED)) {
                updatePrinterInfo();
            }
        }
    };

    /**
     * The repository list is refreshed before the current printer is read. The info text then
     * follows a fixed order: Bluetooth off takes precedence, then "no device" when the selected
     * printer's MAC is empty, and otherwise the text is hidden. Paper width and the printer list
     * are refreshed in every case.
     */
    private void updatePrinterInfo() {
        associationRepository.updatePrinters();
        MyPrinter printerSelected = associationRepository.getCurrentPrinter();
        isBluetoothOn = AppUtils.isBluetoothOn();
        if (!isBluetoothOn) {
            binding.printerInfoTv.setVisibility(View.VISIBLE);
            binding.printerInfoTv.setText(getString(R.string.no_bluetooth));
        } else if (printerSelected.getMac().length() == 0) {
            binding.printerInfoTv.setVisibility(View.VISIBLE);
            if (AppUtils.isTabletDevice())
                binding.printerInfoTv.setText(getString(R.string.printer_no_device_connected_tablet));
            else
                binding.printerInfoTv.setText(getString(R.string.printer_no_device_connected_phone));
        } else
            binding.printerInfoTv.setVisibility(View.GONE);
        // The repository stores the width as an int, which PrintBase turns back into the label
        // shown to the user.
        binding.printWidthTv.setText(PrintBase.convertPaperWidthIntToText(associationRepository.getCurrentPrinterWidth()));
        ((PrinterAdapter) printersAdapter).setPrinterList(associationRepository.getPrinterList());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySettingsPrintBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.backIconIv.setOnClickListener(view -> onBackButtonClicked());
        binding.doublePrintRl.setOnClickListener(view -> onDoublePrintR1Clicked());
        binding.cashierNameRl.setOnClickListener(view -> onCashierNameR1Clicked());
        binding.completTitleRl.setOnClickListener(view -> onCompletTitleR1Clicked());
        binding.printHourRl.setOnClickListener(view -> onPrintHourR1Clicked());
        // The launcher is registered in onCreate because AndroidX requires registration before the
        // activity is started.
        permissionsRequestLauncher = registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(),
                result -> onPermissionsResult(result));

        associationRepository = AssociationRepository.getInstance();
        // These receivers are paired with the unregisterReceiver calls in onDestroy.
        registerBroadcastReceivers();

        binding.titleTv.setText(getString(R.string.printer_settings));
        // The checkboxes are filled before setListeners runs, so restoring saved values does not
        // fire the save or special-client listeners.
        binding.printDoubleCb.setChecked(associationRepository.getDoublePrintOption());
        binding.cashierNameCb.setChecked(associationRepository.getPrintCashierOption());
        binding.completTitleCb.setChecked(associationRepository.getCompletTitlePrintOption());
        binding.printHourCb.setChecked(associationRepository.getPrintHourOption());
        // The adapters must exist before setListeners and updatePrinterInfo, which cast and use
        // printersAdapter and paperWidthAdapter.
        initPaperWidthRv();
        initPrinterRv();
        setListeners();
        updatePrinterInfo();
        // Set before the timer starts because compareToIgnoreCase in updateConnectStatus would
        // throw on a null argument.
        printerConnectedMac = "";
        statusTimer = new Timer();
        // The first poll runs after 500 ms and then repeats every 500 ms until onDestroy cancels
        // the timer.
        statusTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                updateConnectStatus();
            }
        }, 500, 500);
        // From Android 12, BLUETOOTH_CONNECT and BLUETOOTH_SCAN are runtime permissions, so they
        // are checked here only when one is missing.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.S) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.BLUETOOTH_CONNECT)
                    != PackageManager.PERMISSION_GRANTED ||
                    ContextCompat.checkSelfPermission(this, Manifest.permission.BLUETOOTH_SCAN)
                            != PackageManager.PERMISSION_GRANTED) {
                // When neither permission needs a rationale, the system dialog is shown directly.
                // Otherwise, after a 500 ms delay, a question box offers a button that opens the
                // app's system details page; the "no" action does nothing.
                if (!ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.BLUETOOTH_CONNECT) &&
                        !ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.BLUETOOTH_SCAN)) {
                    permissionsRequestLauncher.launch(new String[]{Manifest.permission.BLUETOOTH_CONNECT,
                            Manifest.permission.BLUETOOTH_SCAN});
                } else {
                    final Handler handler = new Handler(Looper.getMainLooper());
                    handler.postDelayed(() -> {
                        AppUtils.messageBoxQuestion(this, R.string.bluetooth_permission_denied,
                                R.string.button_no, R.string.button_setari, true,
                                () -> {
                                }, () -> {
                                    setChildActivityOpen();
                                    Intent intent = new Intent(
                                            Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                    // The "package" URI with this app's package name makes the
                                    // settings screen open for this app.
                                    Uri uri = Uri.fromParts("package", this.getPackageName(), null);
                                    intent.setData(uri);
                                    startActivity(intent);
                                });
                    }, 500);
                }
            }
        }
        // On Android 14 and later, the toolbar, rows, checkboxes and info text margins are resized
        // through AppUtils using the listed dimension resources.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            Activity act = this;
            AppUtils.adjustGenericLayout(act, findViewById(R.id.toolbar_rl), R.dimen.sp_65, Dimension.HEIGHT);
            AppUtils.adjustGenericLayout(act, findViewById(R.id.back_icon_iv), R.dimen.sp_30, Dimension.WIDTH);
            AppUtils.adjustGenericLayout(act, findViewById(R.id.double_print_cv), R.dimen.sp_240, Dimension.HEIGHT);
            AppUtils.adjustGenericLayout(act, findViewById(R.id.double_print_ll), R.dimen.sp_240, Dimension.HEIGHT);
            AppUtils.adjustGenericLayout(act, findViewById(R.id.double_print_rl), R.dimen.sp_60, Dimension.HEIGHT);
            AppUtils.adjustGenericLayout(act, findViewById(R.id.print_double_cb), R.dimen.sp_24, Dimension.HEIGHT);
            AppUtils.adjustGenericLayout(act, findViewById(R.id.cashier_name_rl), R.dimen.sp_60, Dimension.HEIGHT);
            AppUtils.adjustGenericLayout(act, findViewById(R.id.cashier_name_cb), R.dimen.sp_24, Dimension.HEIGHT);
            AppUtils.adjustGenericLayout(act, findViewById(R.id.complet_title_rl), R.dimen.sp_60, Dimension.HEIGHT);
            AppUtils.adjustGenericLayout(act, findViewById(R.id.complet_title_cb), R.dimen.sp_24, Dimension.HEIGHT);
            AppUtils.adjustGenericLayout(act, findViewById(R.id.print_hour_rl), R.dimen.sp_60, Dimension.HEIGHT);
            AppUtils.adjustGenericLayout(act, findViewById(R.id.print_hour_cb), R.dimen.sp_24, Dimension.HEIGHT);
            AppUtils.adjustGenericLayout(act, findViewById(R.id.paper_width_cv), R.dimen.sp_60, Dimension.HEIGHT);
            AppUtils.adjustGenericLayout(act, findViewById(R.id.print_width_tv), R.dimen.sp_24, Dimension.HEIGHT);
            AppUtils.adjustGenericLayout(act, findViewById(R.id.printer_info_tv), R.dimen.sp_15, Dimension.MARGIN_TOP);
            AppUtils.adjustGenericLayout(act, findViewById(R.id.printer_info_tv), R.dimen.sp_15, Dimension.MARGIN_BOTTOM);
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        updatePrinterInfo();
    }

    /**
     * The screen refreshes only when both permissions are present in the result and granted;
     * Boolean.TRUE.equals also treats a null value as not granted. A partial grant changes
     * nothing.
     */
    private void onPermissionsResult(Map<String, Boolean> result) {
        if ((result.containsKey(Manifest.permission.BLUETOOTH_CONNECT) &&
                Boolean.TRUE.equals(result.get(Manifest.permission.BLUETOOTH_CONNECT))) &&
                (result.containsKey(Manifest.permission.BLUETOOTH_SCAN) &&
                        Boolean.TRUE.equals(result.get(Manifest.permission.BLUETOOTH_SCAN))))
            updatePrinterInfo();
    }

    /**
     * Runs on the timer thread. newInfo is the selected MAC only when a printer is selected and
     * PrintBase reports a connection. For example, a selected printer "AA:BB" that connects gives
     * "AA:BB", which differs from "", so it is stored and the list is redrawn. Later ticks match
     * and skip the redraw, and a disconnect returns to "" and redraws again.
     */
    private void updateConnectStatus() {
        String newInfo = "";
        MyPrinter printerSelected = associationRepository.getCurrentPrinter();
        if ((printerSelected.getMac().length() != 0) && (PrintBase.getPrinterConnected()))
            newInfo = printerSelected.getMac();
        if (newInfo.compareToIgnoreCase(printerConnectedMac) != 0) {
            printerConnectedMac = newInfo;
            // notifyDataSetChanged must run on the UI thread, so it is posted there from the timer
            // thread.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    printersAdapter.notifyDataSetChanged();
                }
            });
        }
    }

    /**
     * Builds the bottom sheet once and reuses it. The three labels are turned into int widths by
     * PrintBase.convertPaperWidthTextToInt when one is picked.
     */
    private void initPaperWidthRv() {
        List<String> sizeList = new ArrayList<>();
        sizeList.add("58 mm");
        sizeList.add("80 mm");
        sizeList.add("110 mm");
        bottomSheetPaperWidth = new CustomBottomSheetDialog(getResources().getDimension(R.dimen.bottom_sheet_picker_200), this, R.layout.bottom_sheet_paper_width);
        bottomSheetPaperWidth.createCustomDialog();
        View bottomSheetLayout = bottomSheetPaperWidth.getCustomSheetLayout();
        LinearLayoutManager sizeLLM = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        paperWidthAdapter = new BottomSheetPaperWidthAdapter(sizeList, R.layout.item_paper_width);
        sizeRv = bottomSheetLayout.findViewById(R.id.paper_width_rv);
        sizeRv.setLayoutManager(sizeLLM);
        sizeRv.setAdapter(paperWidthAdapter);
    }

    /**
     * The adapter starts without data; updatePrinterInfo supplies the list.
     */
    private void initPrinterRv() {
        LinearLayoutManager printerLLM = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        printersAdapter = new PrinterAdapter(R.layout.item_printer);
        binding.printerListRv.setLayoutManager(printerLLM);
        binding.printerListRv.setAdapter(printersAdapter);
    }

    private void registerBroadcastReceivers() {
        IntentFilter filter = new IntentFilter(BluetoothDevice.ACTION_BOND_STATE_CHANGED);
        registerReceiver(bluetoothStateReceiver, filter);
        IntentFilter filterConnstatus = new IntentFilter( BluetoothAdapter.ACTION_STATE_CHANGED );
        registerReceiver( bluetoothConnectionStatusReceiver, filterConnstatus);
    }

    /**
     * Picking a printer stores its MAC as the current printer and then refreshes the info text,
     * width and list for it.
     */
    private void setListeners() {
        ((PrinterAdapter) printersAdapter).setOnItemClickListener((myPrinter, mPos) -> {
            associationRepository.setCurrentPrinter(myPrinter.getMac());
            updatePrinterInfo();
        });
        binding.printDoubleCb.setOnCheckedChangeListener((buttonView, isChecked) -> {
                associationRepository.setDoublePrintOption(binding.printDoubleCb.isChecked());
            });
        binding.cashierNameCb.setOnCheckedChangeListener((buttonView, isChecked) -> {
                // For special clients this option cannot be turned off. Unchecking it sets it back
                // to checked, which fires this listener again with the box checked, so the else
                // branch saves true. The info box is shown once, from the first call.
                if (associationRepository.isSpecialClient() && (!binding.cashierNameCb.isChecked())) {
                    binding.cashierNameCb.setChecked(true);
                    AppUtils.messageBoxInfo(SelectPrinterActivity.this, R.string.no_deactivate_option);
                }
                else
                associationRepository.setPrintCashierOption(binding.cashierNameCb.isChecked());
            });
        binding.completTitleCb.setOnCheckedChangeListener((buttonView, isChecked) -> {
                associationRepository.setCompletTitlePrintOption(binding.completTitleCb.isChecked());
            });
        binding.printHourCb.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // This follows the same revert-and-resave rule as the cashier name option.
            if (associationRepository.isSpecialClient() && (!binding.printHourCb.isChecked())) {
                binding.printHourCb.setChecked(true);
                AppUtils.messageBoxInfo(SelectPrinterActivity.this, R.string.no_deactivate_option);
            }
            else
            associationRepository.setPrintHourOption(binding.printHourCb.isChecked());
        });
        // The width picker opens only with Bluetooth on, a printer selected, and a printer name
        // that PrintBase does not recognise. A recognised name gets an info message instead.
        binding.paperWidthCv.setOnClickListener(v -> {
            if ((!isBluetoothOn) || (associationRepository.getCurrentPrinter().getMac().length() == 0))
                AppUtils.messageBoxInfo(this, R.string.paper_width_noprinter);
            else {
                if (PrintBase.isPrinterKnown(associationRepository.getCurrentPrinter().getName()))
                    AppUtils.messageBoxInfo(this, R.string.paper_width_known);
                else
                    bottomSheetPaperWidth.showCustomBsDialog();
            }
        });
        ((BottomSheetPaperWidthAdapter) paperWidthAdapter).setOnItemClickListener(item -> {
            // The chosen label is stored as an int width and shown as the label, and the sheet
            // then closes.
            associationRepository.setCurrentPrinterWidth(PrintBase.convertPaperWidthTextToInt(item));
            binding.printWidthTv.setText(item);
            bottomSheetPaperWidth.closeCustomBsDialog();
        });
    }

    @Override
    protected void bind() {
    }

    protected void onBackButtonClicked() {
        finish();
    }

    /**
     * Cancelling the timer stops further polls from touching the adapter. Both receivers were
     * registered in onCreate, so unregistering them here does not throw.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        statusTimer.cancel();
        unregisterReceiver(bluetoothStateReceiver);
        unregisterReceiver(bluetoothConnectionStatusReceiver);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_settings_print;
    }

    /**
     * Tapping a row flips its checkbox, which fires that checkbox's change listener, so saving and
     * the special-client rule run through a single path.
     */
    protected void onDoublePrintR1Clicked() {
        binding.printDoubleCb.setChecked(!binding.printDoubleCb.isChecked());
    }

    protected void onCashierNameR1Clicked() {
        binding.cashierNameCb.setChecked(!binding.cashierNameCb.isChecked());
    }

    protected void onCompletTitleR1Clicked() {
        binding.completTitleCb.setChecked(!binding.completTitleCb.isChecked());
    }

    protected void onPrintHourR1Clicked() {
        binding.printHourCb.setChecked(!binding.printHourCb.isChecked());
    }
}
