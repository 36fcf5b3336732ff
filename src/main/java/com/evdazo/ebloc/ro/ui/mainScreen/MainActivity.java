/*
 * Runs the main signed-in screen: a ViewPager of feature fragments, with a sliding side menu and a
 * bottom menu kept in step with the page rights in each association response. Every response
 * rebuilds the page list, which is indexed by page id 0 to 12. It then picks the current page and
 * association, and rebuilds the tab list only when page ids or association counts change.
 * getPageIdPos turns a page id into a pager position, and onPageSelected pushes the chosen page
 * back into the association repository. The receipt-add stage drives a dialog-and-printing state
 * machine, and a static instance lets other classes reach the activity between onCreate and
 * onDestroy.
 */
package com.evdazo.ebloc.ro.ui.mainScreen;

import android.Manifest;
import android.animation.ObjectAnimator;
import android.app.NotificationManager;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AnticipateOvershootInterpolator;
import android.widget.EditText;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.slidingpanelayout.widget.SlidingPaneLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.firebase.messaging.FirebaseMessaging;
import com.evdazo.ebloc.ro.EBlocApp;
import com.evdazo.ebloc.ro.R;
import com.evdazo.ebloc.ro.databinding.ActivityMainBinding;
import com.evdazo.ebloc.ro.databinding.SideMenuBodyBinding;
import com.evdazo.ebloc.ro.models.Page.Page;
import com.evdazo.ebloc.ro.models.response.AssociationInfoResponse;
import com.evdazo.ebloc.ro.models.response.other.AssociationInfo;
import com.evdazo.ebloc.ro.network.NoInternetErrorResponse;
import com.evdazo.ebloc.ro.print.PrintBase;
import com.evdazo.ebloc.ro.repositories.AddReceiptRepository;
import com.evdazo.ebloc.ro.repositories.AssociationRepository;
import com.evdazo.ebloc.ro.repositories.AuthRepository;
import com.evdazo.ebloc.ro.repositories.AvizierRepository;
import com.evdazo.ebloc.ro.repositories.ContactRepository;
import com.evdazo.ebloc.ro.repositories.CountersRepository;
import com.evdazo.ebloc.ro.repositories.DocumentsRepository;
import com.evdazo.ebloc.ro.repositories.FacturiRepository;
import com.evdazo.ebloc.ro.repositories.HomeRepository;
import com.evdazo.ebloc.ro.repositories.LogRepository;
import com.evdazo.ebloc.ro.repositories.PaymentsHistoryRepository;
import com.evdazo.ebloc.ro.repositories.PaymentsRepository;
import com.evdazo.ebloc.ro.repositories.ReceiptsRepository;
import com.evdazo.ebloc.ro.repositories.SettingsRepository;
import com.evdazo.ebloc.ro.repositories.SolduriRepository;
import com.evdazo.ebloc.ro.ui.about.AboutActivity;
import com.evdazo.ebloc.ro.ui.addReceipt.AddReceiptFragment;
import com.evdazo.ebloc.ro.ui.avizier.AvizierFragment;
import com.evdazo.ebloc.ro.ui.base.BaseActivity;
import com.evdazo.ebloc.ro.ui.base.views.CustomBottomMenu;
import com.evdazo.ebloc.ro.ui.base.views.IosNotificationDialog;
import com.evdazo.ebloc.ro.ui.contact.ContactFragment;
import com.evdazo.ebloc.ro.ui.counter.CounterFragment;
import com.evdazo.ebloc.ro.ui.counter.CountersSaveCache;
import com.evdazo.ebloc.ro.ui.counter.Torchlight;
import com.evdazo.ebloc.ro.ui.documente.DocumentsFragment;
import com.evdazo.ebloc.ro.ui.facturi.FacturiFragment;
import com.evdazo.ebloc.ro.ui.home.HomeFragment;
import com.evdazo.ebloc.ro.ui.log.LogFragment;
import com.evdazo.ebloc.ro.ui.login.LoginActivity;
import com.evdazo.ebloc.ro.ui.mainScreen.notificationsHistory.NotificationsHistoryActivity;
import com.evdazo.ebloc.ro.ui.mainScreen.searchAssociations.SearchAssociationsActivity;
import com.evdazo.ebloc.ro.ui.payment.PaymentFragment;
import com.evdazo.ebloc.ro.ui.paymentHistory.PaymentsHistoryFragment;
import com.evdazo.ebloc.ro.ui.receipts.ReceiptsFragment;
import com.evdazo.ebloc.ro.ui.settings.SettingsActivity;
import com.evdazo.ebloc.ro.ui.settings.general.ContactsSyncService;
import com.evdazo.ebloc.ro.ui.solduri.SolduriFragment;
import com.evdazo.ebloc.ro.utils.AppUtils;
import com.evdazo.ebloc.ro.utils.Dimension;
import com.evdazo.ebloc.ro.utils.FormattingUtils;
import com.evdazo.ebloc.ro.utils.IndicatorBinder;
import com.renvilix.app2app.sdk.App2AppService;

import java.io.File;
import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * The activity is its own tab-click and page-change listener, so tab clicks, swipes and every
 * programmatic setCurrentItem call all end up in onPageSelected.
 */
public class MainActivity extends BaseActivity implements OnTabsClickListener, ViewPager.OnPageChangeListener {
    /**
     * Bundle key under which onSaveInstanceState stores the serializable Holder.
     */
    private static final String HOLDER_KEY = "MAIN_ACTIVITY_HOLDER_KEY";
    /**
     * Request code sent with the Bluetooth connect and scan request in onPageSelected.
     * onRequestPermissionsResult matches it to refresh the printer list once the permission is
     * granted.
     */
    private static final int BLUETOOTH_CONNECT_PERMISSION_REQUEST_CODE = 1013;
    public static App2AppService posService; //POS service reference
    /**
     * Assigned in onCreate and set back to null in onDestroy, so getInstance returns null before
     * creation and after destruction, and callers have to allow for that.
     */
    private static MainActivity instance;
    private ActivityMainBinding binding;
    private SideMenuBodyBinding sideMenuBinding;
    private HorizontalFragmentAdapter fragmentAdapter;
    /**
     * Ordered tabs backing the fragment adapter; the index in this list is the ViewPager position,
     * and getPageIdPos searches it linearly to map a page id to that position.
     */
    private List<MainTabs> tabObjects = new ArrayList<>();
    /**
     * Pages from the latest association response, read by index as page id (0 home, 1 counters, up
     * to 12 solduri); null until the first response, which is why onPageSelected checks it before
     * indexing.
     */
    private List<Page> pageList;
    /**
     * Page list the tabs were last built from; null until the first loadTabs call, which is how
     * loadTabs tells the initial build apart from later updates.
     */
    private List<Page> previousPageList;
    /**
     * Carries the selected pager position; the slider listener reads it on close to decide between
     * normal and special sliding, and it is what onSaveInstanceState writes out.
     */
    private Holder holder = new Holder();
    /**
     * Raised by onApplyThemeResource and consumed by the next onResume, which then refetches
     * association data and clears it.
     */
    private boolean newThemeApplyed = false;
    /**
     * Keeps showTost to one toast at a time; cleared after the 2.5 s hide delay or in onPause.
     */
    private boolean showingToast = false;
    /**
     * Notification page code read once by goToHomePage after a tab build and then reset to 0, so
     * it applies to a single navigation only.
     */
    private int preferredPage = 0;

    //repo
    private AssociationRepository associationRepository;
    private AuthRepository authRepository;
    private HomeRepository homeRepository;
    private AddReceiptRepository addReceiptRepository;
    private ReceiptsRepository receiptsRepository;
    private CountersRepository countersRepository;
    private ContactRepository contactRepository;
    private CountersSaveCache countersSaveCache;
    private PaymentsRepository paymentsRepository;
    private PaymentsHistoryRepository paymentsHistoryRepository;
    private AvizierRepository avizierRepository;
    private DocumentsRepository documentsRepository;
    private FacturiRepository facturiRepository;
    private LogRepository logRepository;
    private SettingsRepository settingsRepository;
    private SolduriRepository solduriRepository;
    /**
     * Used only on logout, to delete contacts the app wrote when contacts write permission is
     * still granted.
     */
    private final ContactsSyncService contactsSyncService = new ContactsSyncService();

    /**
     * Blocking dialogs: this one is driven by the receipt-add stage, the printer one by the
     * printing stage, and the third one only by showBtPayLoading and hideBtPayLoading.
     */
    IosNotificationDialog iosDialogAddingReceipt;
    IosNotificationDialog iosDialogPrinterWaiting;
    IosNotificationDialog iosDialogBtPay;

    /**
     * Draws the page dots in the toolbar; it is invalidated and bound again whenever the tab list
     * changes so the dot count follows the tab count.
     */
    IndicatorBinder indicatorBinder;

    /**
     * Returns the live activity or null; see the instance field for when each holds.
     */
    public static MainActivity getInstance() {
        return instance;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Toolbar and side-panel clicks only navigate; the navigation helpers themselves refuse to
        // act while loading or while a child screen is already open.
        binding.containerToolbar.switchAssociationIc.setOnClickListener(v -> switchAssociationClicked());
        binding.containerToolbar.bellIconIv.setOnClickListener(v -> notificationsBtnClicked());
        binding.sidePanelSwitchAssociationRl.setOnClickListener(v -> onSidePanelSwitchAssociationClicked());

        sideMenuBinding = SideMenuBodyBinding.bind(binding.sidePanelBodyRl);
        sideMenuBinding.sidePanelItemHomeRl.setOnClickListener(v -> onSidePanelHomeClicked());
        sideMenuBinding.sidePanelItemCountersRl.setOnClickListener(v -> onSidePanelCountersClicked());
        sideMenuBinding.sidePanelItemPaymentsRl.setOnClickListener(v -> onSidePanelPaymentsClicked());
        sideMenuBinding.sidePanelItemPaymentsHistoryRl.setOnClickListener(v -> onSidePanelPaymentsHistoryClicked());
        sideMenuBinding.sidePanelItemContactRl.setOnClickListener(v -> onSidePanelContactClicked());
        sideMenuBinding.sidePanelItemInfoRl.setOnClickListener(v -> onSidePanelInfoClicked());
        sideMenuBinding.sidePanelItemAddReceiptsRl.setOnClickListener(v -> onSidePanelAddReceiptsClicked());
        sideMenuBinding.sidePanelItemReceiptsRl.setOnClickListener(v -> onSidePanelReceiptsClicked());
        sideMenuBinding.sidePanelItemAvizierRl.setOnClickListener(v -> onSidePanelAvizierClicked());
        sideMenuBinding.sidePanelItemInvoicesRl.setOnClickListener(v -> onSidePanelInvoicesClicked());
        sideMenuBinding.sidePanelItemDocumentsRl.setOnClickListener(v -> onSidePanelDocumentsClicked());
        sideMenuBinding.sidePanelItemLogRl.setOnClickListener(v -> onSidePanelLogClicked());
        sideMenuBinding.sidePanelItemSolduriRl.setOnClickListener(v -> onSidePanelSolduriClicked());
        sideMenuBinding.sidePanelItemExitRl.setOnClickListener(v -> onSidePanelExitClicked());
        sideMenuBinding.sidePanelItemSettingsRl.setOnClickListener(v -> onSidePanelSettingsClicked());
        sideMenuBinding.sidePanelItemAboutRl.setOnClickListener(v -> onSidePanelAboutClicked());

        // The instance is published only after the binding and all click handlers exist, so code
        // reaching it through getInstance finds inflated views.
        instance = this;
        // Repositories must be fetched before registerBroadcastReceivers and
        // updatePrintStageDialog run below, since the receivers and that method both call into
        // associationRepository and addReceiptRepository.
        associationRepository = AssociationRepository.getInstance();
        authRepository = AuthRepository.getInstance();
        homeRepository = HomeRepository.getInstance();
        addReceiptRepository = AddReceiptRepository.getInstance();
        receiptsRepository = ReceiptsRepository.getInstance();
        countersRepository = CountersRepository.getInstance();
        contactRepository = ContactRepository.getInstance();
        countersSaveCache = CountersSaveCache.getInstance();
        paymentsRepository = PaymentsRepository.getInstance();
        paymentsHistoryRepository = PaymentsHistoryRepository.getInstance();
        avizierRepository = AvizierRepository.getInstance();
        documentsRepository = DocumentsRepository.getInstance();
        facturiRepository = FacturiRepository.getInstance();
        logRepository = LogRepository.getInstance();
        settingsRepository = SettingsRepository.getInstance();
        solduriRepository = SolduriRepository.getInstance();

        // Both Bluetooth receivers registered here are unregistered in onDestroy, pairing
        // registration with the activity's lifetime.
        registerBroadcastReceivers();

        //adding receipt dialog
        iosDialogAddingReceipt = new IosNotificationDialog(this, getResources().getString(R.string.adding_receipt));
        // A transparent window background leaves only the dialog's own content visible instead of
        // the default dialog frame behind it.
        iosDialogAddingReceipt.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        //printer dialog
        iosDialogPrinterWaiting = new IosNotificationDialog(this, getResources().getString(R.string.waiting_for_printer));
        iosDialogPrinterWaiting.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        //dialog pentru BtPay
        iosDialogBtPay = new IosNotificationDialog(this, getResources().getString(R.string.waiting_for_btpay));
        iosDialogBtPay.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // Runs once all three dialogs exist, so a receipt stage already set in
        // addReceiptRepository (for example still adding) shows its dialog as soon as the screen
        // is created.
        updatePrintStageDialog();

        // The order matters: createAdapter builds fragmentAdapter, initViewPager attaches it, and
        // initCircleIndicator binds to the pager. tabObjects is still empty at this point and is
        // filled only when the first association response reaches loadTabs.
        setupLeftMenu();
        createAdapter();
        initViewPager();
        initCircleIndicator();

        setListeners();

        // Home is highlighted up front because the pager starts at position 0, which addTabs
        // always makes the HOME tab.
        binding.bottomMenu.enableHomeButton();

        // On API 34 and newer, toolbar, side-panel and menu-item views are adjusted again from
        // dimension resources. Each call pairs one view id with one dimension resource and one
        // Dimension kind (width, height or a margin), so one view can appear in several calls.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            AppUtils.adjustGenericLayout(this, findViewById(R.id.progressBar), R.dimen.sp_25, Dimension.WIDTH);
            AppUtils.adjustGenericLayout(this, findViewById(R.id.bell_icon_Iv), R.dimen.sp_25, Dimension.WIDTH);
            AppUtils.adjustGenericLayout(this, findViewById(R.id.bell_icon_Iv), R.dimen.sp_15, Dimension.MARGIN_START);
            AppUtils.adjustGenericLayout(this, findViewById(R.id.switch_association_ic), R.dimen.sp_20, Dimension.WIDTH);
            AppUtils.adjustGenericLayout(this, findViewById(R.id.switch_association_ic), R.dimen.sp_20, Dimension.MARGIN_END);
            AppUtils.adjustGenericLayout(this, findViewById(R.id.notification_icon_spacer), R.dimen.sp_15, Dimension.WIDTH);
            AppUtils.adjustGenericLayout(this, findViewById(R.id.toolbar_parent), R.dimen.sp_65, Dimension.HEIGHT);
            AppUtils.adjustGenericLayout(this, findViewById(R.id.indicator_cont), R.dimen.sp_12, Dimension.HEIGHT);
            AppUtils.adjustGenericLayout(this, findViewById(R.id.owners_association_Tv), R.dimen.sp_31, Dimension.MARGIN_TOP);
            AppUtils.adjustGenericLayout(this, findViewById(R.id.appBar), R.dimen.sp_172, Dimension.HEIGHT);
            AppUtils.adjustGenericLayout(this, findViewById(R.id.collapsing_toolbar), R.dimen.sp_80, Dimension.HEIGHT);
            AppUtils.adjustGenericLayout(this, findViewById(R.id.avatar_Civ), R.dimen.sp_40, Dimension.HEIGHT);
            AppUtils.adjustGenericLayout(this, findViewById(R.id.user_Name_Tv), R.dimen.sp_60, Dimension.MARGIN_START);
            AppUtils.adjustGenericLayout(this, findViewById(R.id.user_Email_Tv), R.dimen.sp_60, Dimension.MARGIN_START);
            AppUtils.adjustGenericLayout(this, findViewById(R.id.avatar_Civ), R.dimen.sp_42, Dimension.MARGIN_TOP);
            AppUtils.adjustGenericLayout(this, findViewById(R.id.user_Name_Tv), R.dimen.sp_44, Dimension.MARGIN_TOP);
            AppUtils.adjustGenericLayout(this, findViewById(R.id.user_Email_Tv), R.dimen.sp_64, Dimension.MARGIN_TOP);
            AppUtils.adjustGenericLayout(this, findViewById(R.id.side_panel_switch_association_rl), R.dimen.sp_131, Dimension.MARGIN_TOP);
            AppUtils.adjustGenericLayout(this, findViewById(R.id.switch_association_Iv), R.dimen.sp_24, Dimension.HEIGHT);
            AppUtils.adjustGenericLayout(this, findViewById(R.id.hamburger_menu_Iv), R.dimen.sp_40, Dimension.HEIGHT);
            AppUtils.adjustGenericLayout(this, findViewById(R.id.hamburger_menu_Iv), R.dimen.sp_40, Dimension.WIDTH);
            AppUtils.adjustGenericLayout(this, findViewById(R.id.side_Panel_item_home_Rl), R.dimen.sp_54, Dimension.HEIGHT);
            AppUtils.adjustGenericLayout(this, findViewById(R.id.home_Iv), R.dimen.sp_24, Dimension.WIDTH);
            AppUtils.adjustGenericLayout(this, findViewById(R.id.home_Iv), R.dimen.sp_24, Dimension.HEIGHT);
            AppUtils.adjustGenericLayout(this, findViewById(R.id.side_Panel_item_add_receipts_Rl), R.dimen.sp_54, Dimension.HEIGHT);
            AppUtils.adjustGenericLayout(this, findViewById(R.id.add_receipts_Iv), R.dimen.sp_24, Dimension.WIDTH);
            AppUtils.adjustGenericLayout(this, findViewById(R.id.add_receipts_Iv), R.dimen.sp_24, Dimension.HEIGHT);
            AppUtils.adjustGenericLayout(this, findViewById(R.id.side_Panel_item_receipts_Rl), R.dimen.sp_54, Dimension.HEIGHT);
            AppUtils.adjustGenericLayout(this, findViewById(R.id.receipts_Iv), R.dimen.sp_24, Dimension.WIDTH);
            AppUtils.adjustGenericLayout(this, findViewById(R.id.receipts_Iv), R.dimen.sp_24, Dimension.HEIGHT);
            AppUtils.adjustGenericLayout(this, findViewById(R.id.side_Panel_item_avizier_Rl), R.dimen.sp_54, Dimension.HEIGHT);
            AppUtils.adjustGenericLayout(this, findViewById(R.id.avizier_Iv), R.dimen.sp_24, Dimension.WIDTH);
            AppUtils.adjustGenericLayout(this, findViewById(R.id.avizier_Iv), R.dimen.sp_24, Dimension.HEIGHT);
            AppUtils.adjustGenericLayout(this, findViewById(R.id.side_Panel_item_counters_Rl), R.dimen.sp_54, Dimension.HEIGHT);
            AppUtils.adjustGenericLayout(this, findViewById(R.id.counters_Iv), R.dimen.sp_24, Dimension.WIDTH);
            AppUtils.adjustGenericLayout(this, findViewById(R.id.counters_Iv), R.dimen.sp_24, Dimension.HEIGHT);
            AppUtils.adjustGenericLayout(this, findViewById(R.id.side_Panel_item_Invoices_Rl), R.dimen.sp_54, Dimension.HEIGHT);
            AppUtils.adjustGenericLayout(this, findViewById(R.id.invoices_Iv), R.dimen.sp_24, Dimension.WIDTH);
            AppUtils.adjustGenericLayout(this, findViewById(R.id.invoices_Iv), R.dimen.sp_24, Dimension.HEIGHT);
            AppUtils.adjustGenericLayout(this, findViewById(R.id.side_Panel_item_Documents_Rl), R.dimen.sp_54, Dimension.HEIGHT);
            AppUtils.adjustGenericLayout(this, findViewById(R.id.documents_Iv), R.dimen.sp_24, Dimension.WIDTH);
            AppUtils.adjustGenericLayout(this, findViewById(R.id.documents_Iv), R.dimen.sp_24, Dimension.HEIGHT);
            AppUtils.adjustGenericLayout(this, findViewById(R.id.side_Panel_item_payments_Rl), R.dimen.sp_54, Dimension.HEIGHT);
            AppUtils.adjustGenericLayout(this, findViewById(R.id.payments_Iv), R.dimen.sp_24, Dimension.WIDTH);
            AppUtils.adjustGenericLayout(this, findViewById(R.id.payments_Iv), R.dimen.sp_24, Dimension.HEIGHT);
            AppUtils.adjustGenericLayout(this, findViewById(R.id.side_Panel_item_payments_history_Rl), R.dimen.sp_54, Dimension.HEIGHT);
            AppUtils.adjustGenericLayout(this, findViewById(R.id.payments_history_Iv), R.dimen.sp_24, Dimension.WIDTH);
            AppUtils.adjustGenericLayout(this, findViewById(R.id.payments_history_Iv), R.dimen.sp_24, Dimension.HEIGHT);
            AppUtils.adjustGenericLayout(this, findViewById(R.id.side_Panel_item_contact_Rl), R.dimen.sp_54, Dimension.HEIGHT);
            AppUtils.adjustGenericLayout(this, findViewById(R.id.contact_Iv), R.dimen.sp_24, Dimension.WIDTH);
            AppUtils.adjustGenericLayout(this, findViewById(R.id.contact_Iv), R.dimen.sp_24, Dimension.HEIGHT);
            AppUtils.adjustGenericLayout(this, findViewById(R.id.side_Panel_item_Solduri_Rl), R.dimen.sp_54, Dimension.HEIGHT);
            AppUtils.adjustGenericLayout(this, findViewById(R.id.solduri_Iv), R.dimen.sp_24, Dimension.WIDTH);
            AppUtils.adjustGenericLayout(this, findViewById(R.id.solduri_Iv), R.dimen.sp_24, Dimension.HEIGHT);
            AppUtils.adjustGenericLayout(this, findViewById(R.id.side_Panel_item_Log_Rl), R.dimen.sp_54, Dimension.HEIGHT);
            AppUtils.adjustGenericLayout(this, findViewById(R.id.log_Iv), R.dimen.sp_24, Dimension.WIDTH);
            AppUtils.adjustGenericLayout(this, findViewById(R.id.log_Iv), R.dimen.sp_24, Dimension.HEIGHT);
            AppUtils.adjustGenericLayout(this, findViewById(R.id.side_Panel_item_info_Rl), R.dimen.sp_54, Dimension.HEIGHT);
            AppUtils.adjustGenericLayout(this, findViewById(R.id.info_Iv), R.dimen.sp_24, Dimension.WIDTH);
            AppUtils.adjustGenericLayout(this, findViewById(R.id.info_Iv), R.dimen.sp_24, Dimension.HEIGHT);
            AppUtils.adjustGenericLayout(this, findViewById(R.id.side_Panel_item_Settings_Rl), R.dimen.sp_54, Dimension.HEIGHT);
            AppUtils.adjustGenericLayout(this, findViewById(R.id.settings_Iv), R.dimen.sp_24, Dimension.WIDTH);
            AppUtils.adjustGenericLayout(this, findViewById(R.id.settings_Iv), R.dimen.sp_24, Dimension.HEIGHT);
            AppUtils.adjustGenericLayout(this, findViewById(R.id.side_Panel_item_About_Rl), R.dimen.sp_54, Dimension.HEIGHT);
            AppUtils.adjustGenericLayout(this, findViewById(R.id.about_Iv), R.dimen.sp_24, Dimension.WIDTH);
            AppUtils.adjustGenericLayout(this, findViewById(R.id.about_Iv), R.dimen.sp_24, Dimension.HEIGHT);
            AppUtils.adjustGenericLayout(this, findViewById(R.id.side_Panel_item_Exit_Rl), R.dimen.sp_54, Dimension.HEIGHT);
            AppUtils.adjustGenericLayout(this, findViewById(R.id.exit_Iv), R.dimen.sp_24, Dimension.WIDTH);
            AppUtils.adjustGenericLayout(this, findViewById(R.id.exit_Iv), R.dimen.sp_24, Dimension.HEIGHT);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // On every finger-down while an EditText holds focus, the keyboard is hidden first; the
        // event is still dispatched normally, so the tap also reaches its target view.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = this.getCurrentFocus();
            if (v instanceof EditText) {
                AppUtils.hideKeyboard(this);
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Printers are refreshed on every resume as well as from the Bluetooth receivers, so state
        // that changed while the screen was not in front is picked up.
        associationRepository.updatePrinters();

        // Association data is refetched after returning from background, when no association is
        // chosen yet (id 0), after a theme change, or when settings flagged the access rights.
        // Both flags are cleared before the request so one resume consumes them.
        if (EBlocApp.wasAppInBackground(true) || associationRepository.getCurrentAssociation().getId() == 0 || newThemeApplyed || settingsRepository.isAccessRightsRefreshRequired()) {
            newThemeApplyed = false;
            settingsRepository.setAccessRightsRefreshRequired(false);

            // The local loading flag blocks a second overlapping request; the association-response
            // handler in bind clears it when the answer arrives.
            if (isLocalLoading() == false) {
                setLocalLoading(true);
                // The messaging token is fetched first and sent along with the session id; if the
                // token task fails an empty string is sent, so the association request still goes
                // out.
                getFCMToken(fcmToken -> associationRepository.getAssociation(authRepository.getSessionId(), fcmToken));
            }
        }

        //cancel notifications
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.cancelAll();

        // Name and email are read again from authRepository on each resume so they match the
        // stored user after child screens return.
        binding.userNameTv.setText(authRepository.getNumePrenumeUser());
        binding.userEmailTv.setText(authRepository.getEmail());

        // Cache cleanup runs on every resume; see deleteOldDownloads for the age limit.
        deleteOldDownloads();
    }

    @Override
    protected void onPause() {
        // Hiding the toast and clearing the flag here means a toast cut off by leaving the screen
        // cannot block the next showTost call; the pending hide task later only repeats the same
        // state.
        super.onPause();

        //hide the toast message
        binding.customToastCl.setVisibility(View.GONE);
        showingToast = false;
    }

    /**
     * Fetches the messaging token asynchronously and calls the callback exactly once, with the
     * token when the task succeeds and with an empty string when it fails, so callers never have
     * to handle a missing call.
     */
    private void getFCMToken(Action1<String> callback) {
        FirebaseMessaging.getInstance().getToken().addOnCompleteListener(task -> {
            if (!task.isSuccessful()) {
                callback.call("");
                return;
            }

            callback.call(task.getResult());
        });
    }

    @Override
    protected void bind() {
        // No-internet errors from every merged repository share one retry dialog. Retry runs the
        // failing request's stored callback, and any exception it throws is caught and dropped
        // inside the dialog handler.
        subscription.add(getNoInternetErrorResponseAll()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(errorResponse -> {
                    AppUtils.messageBoxInfo(MainActivity.this, R.string.no_internet_error, R.string.retry, () -> {
                        try {
                            errorResponse.callback.run();
                        } catch (Exception e) {
                        }
                    });
                }));

        // The merged error strings pick the reaction: "nologin" logs out at once, "nok" logs out
        // after the user dismisses the server-error box, and any other value is ignored.
        subscription.add(getErrorResponseAll()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(errorResponse -> {
                    switch (errorResponse) {
                        case "nologin":
                            logoutAndGoToLoginScreen();
                            break;
                        case "nok":
                            AppUtils.messageBoxInfo(MainActivity.this, R.string.internal_server_error, () -> {
                                logoutAndGoToLoginScreen();
                            });
                            break;
                        default:
                            break;
                    }
                }));

        // The main refresh path: the loading flag is cleared, and server time is stored because
        // printReceipt later formats it as the printed hour. Then the page list is rebuilt from
        // the response before the current page is chosen.
        subscription.add(associationRepository
                .getAssociationResponse()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(associationInfoResponse -> {
                    setLocalLoading(false);

                    associationRepository.setCurrentServerTime(associationInfoResponse.getCurrentServerTime());

                    updatePageList(associationInfoResponse);

                    // If the page that was current has no associations under the new rights, the
                    // home page at index 0 becomes current. Otherwise the page with the same id is
                    // selected again so it carries the fresh association list. Example: page id 9
                    // current but empty in the new response makes page 0 current.
                    if (pageList.get(associationRepository.getCurrentPage().getPageId()).getAssociationList().size() == 0) {
                        associationRepository.setCurrentPage(pageList.get(0), false);
                    } else {
                        associationRepository.setCurrentPage(pageList.get(associationRepository.getCurrentPage().getPageId()), false);
                    }

                    // updateCurrentAssociation must follow the page choice because it searches
                    // that page's list. loadTabs then rebuilds tabs only when needed, and the
                    // three notify calls come last so listeners see the final page and association
                    // together.
                    updateCurrentAssociation();
                    loadTabs(pageList);
                    updateSideMenuSwitchAssociation(associationInfoResponse);
                    updateCurrentAssociationTitle(associationRepository.getCurrentAssociation().getTitle());
                    associationRepository.notifyAppWithPageRights(pageList);
                    associationRepository.notifyAppWithCurrentPage();
                    associationRepository.notifyAppWithCurrentAssociation();

                    //check min version
                    if (AppUtils.getAppVersion().compareTo(associationInfoResponse.getMinVersion()) < 0) {
                        AppUtils.messageBoxInfo(MainActivity.this, String.format(getString(R.string.must_update), AppUtils.getAppVersion(), associationInfoResponse.getMinVersion()), () -> {
                            try {
                                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.evdazo.ebloc.ro")));
                            } catch (Exception e) {
                                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.evdazo.ebloc.ro")));
                            }
                            finish();
                        });
                    }
                }));

        // Any later change of current association rewrites both the toolbar title and the
        // side-panel label.
        subscription.add(associationRepository
                .getCurrentAssociationObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(associationInfo -> updateCurrentAssociationTitle(associationInfo.getTitle())));

        // Each current-page change re-evaluates the toolbar switch icon against that page's own
        // association list.
        subscription.add(associationRepository
                .getCurrentPageObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(page -> updateMenuSwitchAssociation(page)));

        // Every stage change emitted by addReceiptRepository re-runs the dialog state machine,
        // which is how STAGE_PRINTING set inside it shows the printer dialog on the next pass.
        subscription.add(addReceiptRepository
                .getAddReceiptStageObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(addReceiptStage -> updatePrintStageDialog()));
    }

    /**
     * Merges the no-internet streams so an emission from any single repository reaches the one
     * retry dialog in bind. Documents and settings repositories are not part of this merge, and
     * the last four sources are read through getErrorNoInternetErrorResponse.
     */
    Observable<NoInternetErrorResponse> getNoInternetErrorResponseAll() {
        return associationRepository.getNoInternetErrorResponse()
                .mergeWith(homeRepository.getNoInternetErrorResponse())
                .mergeWith(addReceiptRepository.getNoInternetErrorResponse())
                .mergeWith(receiptsRepository.getNoInternetErrorResponse())
                .mergeWith(countersRepository.getNoInternetErrorResponse())
                .mergeWith(contactRepository.getNoInternetErrorResponse())
                .mergeWith(paymentsRepository.getNoInternetErrorResponse())
                .mergeWith(paymentsHistoryRepository.getNoInternetErrorResponse())
                .mergeWith(avizierRepository.getErrorNoInternetErrorResponse())
                .mergeWith(facturiRepository.getErrorNoInternetErrorResponse())
                .mergeWith(logRepository.getErrorNoInternetErrorResponse())
                .mergeWith(solduriRepository.getErrorNoInternetErrorResponse());
    }

    /**
     * Merges the string error streams that the nologin/nok switch in bind reacts to. The counters,
     * payments and payments-history repositories are not part of this merge.
     */
    Observable<String> getErrorResponseAll() {
        return associationRepository.getErrorResponse()
                .mergeWith(homeRepository.getErrorResponse())
                .mergeWith(addReceiptRepository.getErrorResponse())
                .mergeWith(receiptsRepository.getErrorResponse())
                .mergeWith(contactRepository.getErrorResponse())
                .mergeWith(avizierRepository.getErrorResponse())
                .mergeWith(documentsRepository.getErrorResponse())
                .mergeWith(facturiRepository.getErrorResponse())
                .mergeWith(logRepository.getErrorResponse())
                .mergeWith(settingsRepository.getErrorResponse())
                .mergeWith(solduriRepository.getErrorResponse());
    }

    protected void switchAssociationClicked() {
        goToSearchAssociationScreen();
    }

    protected void notificationsBtnClicked() {
        goToNotificationsHistoryScreen();
    }

    /**
     * Acts only while the side-panel switch icon is visible, which updateSideMenuSwitchAssociation
     * allows only when the response lists two or more associations.
     */
    protected void onSidePanelSwitchAssociationClicked() {
        if (isSidePanelSwitchAssociationIconVisible()) {
            goToSearchAssociationScreenWithExtra();
        }
    }

    /**
     * Highlights and pages first, then closes the pane; the counters, payments, payments-history
     * and contact items follow the same order.
     */
    protected void onSidePanelHomeClicked() {
        homeButtonPressed();
        binding.slidingPaneLayout.closePane();
    }

    protected void onSidePanelCountersClicked() {
        countersButtonPressed();
        binding.slidingPaneLayout.closePane();
    }

    protected void onSidePanelPaymentsClicked() {
        paymentsButtonPressed();
        binding.slidingPaneLayout.closePane();
    }

    /**
     * Page id 7 is payment history; paymentsHistoryButtonPressed already pages there, so the
     * setCurrentItem here targets the same position again.
     */
    protected void onSidePanelPaymentsHistoryClicked() {
        paymentsHistoryButtonPressed();
        binding.mainViewpager.setCurrentItem(getPageIdPos(7));
        binding.slidingPaneLayout.closePane();
    }

    protected void onSidePanelContactClicked() {
        contactButtonPressed();
        binding.slidingPaneLayout.closePane();
    }

    /**
     * If the bottom menu is in add-receipt mode (set by addSpecialSideTabs when page 5 has
     * associations), no bottom button is highlighted for the info page; otherwise the info button
     * is. Page id 4 is info.
     */
    protected void onSidePanelInfoClicked() {
        if (!binding.bottomMenu.isAddReceiptButton()) {
            binding.bottomMenu.enableInfoButton();
        } else {
            binding.bottomMenu.disableAllButtons();
        }

        //case 4, vezi getPageIdPos
        binding.mainViewpager.setCurrentItem(getPageIdPos(4));
        binding.slidingPaneLayout.closePane();
    }

    /**
     * These items close the pane before paging. If the page id is not among the tabs, getPageIdPos
     * returns 0 and the pager goes to home instead.
     */
    protected void onSidePanelAddReceiptsClicked() {
        binding.slidingPaneLayout.closePane();
        //case 5, vezi getPageIdPos
        binding.mainViewpager.setCurrentItem(getPageIdPos(5));
    }

    /**
     * Receipts and the pages below have no bottom button, so every bottom button is cleared before
     * paging.
     */
    protected void onSidePanelReceiptsClicked() {
        binding.bottomMenu.disableAllButtons();
        binding.slidingPaneLayout.closePane();
        //case 6, vezi getPageIdPos
        binding.mainViewpager.setCurrentItem(getPageIdPos(6));
    }

    protected void onSidePanelAvizierClicked() {
        binding.bottomMenu.disableAllButtons();
        binding.slidingPaneLayout.closePane();
        //case 8, vezi getPageIdPos
        binding.mainViewpager.setCurrentItem(getPageIdPos(8));
    }

    protected void onSidePanelInvoicesClicked() {
        binding.bottomMenu.disableAllButtons();
        binding.slidingPaneLayout.closePane();
        //case 9, vezi getPageIdPos
        binding.mainViewpager.setCurrentItem(getPageIdPos(9));
    }

    protected void onSidePanelDocumentsClicked() {
        binding.bottomMenu.disableAllButtons();
        binding.slidingPaneLayout.closePane();
        //case 10, vezi getPageIdPos
        binding.mainViewpager.setCurrentItem(getPageIdPos(10));
    }

    protected void onSidePanelLogClicked() {
        binding.bottomMenu.disableAllButtons();
        binding.slidingPaneLayout.closePane();
        //case 11, vezi getPageIdPos
        binding.mainViewpager.setCurrentItem(getPageIdPos(11));
    }

    public void onSidePanelSolduriClicked() {
        binding.bottomMenu.disableAllButtons();
        binding.slidingPaneLayout.closePane();
        //case 12, vezi getPageIdPos
        binding.mainViewpager.setCurrentItem(getPageIdPos(12));
    }

    /**
     * The first callback (No) does nothing. On Yes the pane closes, the session ends, and the
     * stored contact-sync choice and timestamp go back to 0. Contacts written by the app are then
     * deleted, but only if contacts write permission is still granted.
     */
    protected void onSidePanelExitClicked() {
        AppUtils.messageBoxQuestion(MainActivity.this, R.string.confirm_logout, R.string.button_no, R.string.button_yes, true, () -> {
        }, () -> {
            binding.slidingPaneLayout.closePane();
            logoutAndGoToLoginScreen();
            SharedPreferences prefs = EBlocApp.getAppContext().getSharedPreferences("e-bloc", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = prefs.edit();
            editor.putInt("sync_contacts_user_choice", 0);
            editor.putLong("sync_contacts_update_seconds", 0);
            editor.apply();
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_CONTACTS) == PackageManager.PERMISSION_GRANTED) {
                Log.d("EB-CSYNC", "[ Logout ] Starting to delete contacts");
                contactsSyncService.deleteContacts(this);
            }
        });
    }

    /**
     * Only the first grant result is checked, which for the request built in onPageSelected is
     * BLUETOOTH_CONNECT; on success the printer list is refreshed at once.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == BLUETOOTH_CONNECT_PERMISSION_REQUEST_CODE) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                associationRepository.updatePrinters();
            }
        }
    }

    /**
     * The settings screen starts 300 ms after closePane so its launch does not overlap the pane's
     * closing slide; about uses the same delay.
     */
    protected void onSidePanelSettingsClicked() {
        binding.slidingPaneLayout.closePane();
        new Handler().postDelayed(this::goToSettingsScreen, 300);
    }

    protected void onSidePanelAboutClicked() {
        binding.slidingPaneLayout.closePane();
        new Handler().postDelayed(this::goToAboutScreen, 300);
    }

    /**
     * The child-activity guard keeps a repeated tap from opening a second copy of the screen while
     * one is already open.
     */
    private void goToSettingsScreen() {
        if (isChildActivityOpen()) {
            return;
        }

        setChildActivityOpen();
        startActivity(new Intent(this, SettingsActivity.class));
    }

    private void goToAboutScreen() {
        if (isChildActivityOpen()) {
            return;
        }

        setChildActivityOpen();
        startActivity(new Intent(this, AboutActivity.class));
    }

    /**
     * Toolbar screen coordinates are passed to the sliding layout each time focus changes, by
     * which point layout has placed the toolbar. On tablets the pane is also closed on every focus
     * change.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        getToolbarLocation();
        if (AppUtils.isTabletDevice()) {
            binding.slidingPaneLayout.closePane();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only the selected position is saved; tabs and pages come back from the next association
        // response rather than from this bundle.
        outState.putSerializable(HOLDER_KEY, holder);
    }

    @Override
    public void onTabClick(int position) {
        // Tab clicks just move the pager; all selection side effects happen in onPageSelected.
        binding.mainViewpager.setCurrentItem(position);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    /**
     * Handles swipes and setCurrentItem alike. goToHomePage calls it directly with 0 because
     * ViewPager does not fire page selection when setCurrentItem targets the position already
     * shown.
     */
    @Override
    public void onPageSelected(int position) {
        holder.selectedPosition = position;

        //save the caches,
        countersSaveCache.startSavingThread();

        // Every page item is reset to the plain background first, so exactly one item carries the
        // selected color after the switch below.
        setBackgroudColorNotSelected();
        if (pageList != null) {
            // Each tab sets its bottom button, toolbar title, current page and side-panel
            // highlight, with pageList read by page id. Pages are set with the false flag, and the
            // two notify calls after the switch then announce page and association explicitly.
            switch (tabObjects.get(position)) {
                case HOME:
                    binding.bottomMenu.enableHomeButton();
                    binding.containerToolbar.toolbarTitleTv.setText(getString(R.string.home));
                    // Home swaps the current page only when another page was current, so selecting
                    // home again leaves the existing home Page object in place.
                    if (ifHomePageNotAlreadySelected()) {
                        associationRepository.setCurrentPage(pageList.get(0), false);
                    }
                    sideMenuBinding.sidePanelItemHomeRl.setBackgroundColor(getResources().getColor(R.color.counter_index_read, null));
                    break;
                case COUNTERS:
                    binding.bottomMenu.enableCountersButton();
                    binding.containerToolbar.toolbarTitleTv.setText(getString(R.string.counter));
                    associationRepository.setCurrentPage(pageList.get(1), false);
                    sideMenuBinding.sidePanelItemCountersRl.setBackgroundColor(getResources().getColor(R.color.counter_index_read, null));
                    break;
                case PAYMENTS:
                    binding.bottomMenu.enablePaymentsButton();
                    binding.containerToolbar.toolbarTitleTv.setText(getString(R.string.payment));
                    associationRepository.setCurrentPage(pageList.get(2), false);
                    sideMenuBinding.sidePanelItemPaymentsRl.setBackgroundColor(getResources().getColor(R.color.counter_index_read, null));
                    break;
                case CONTACT:
                    binding.bottomMenu.enableContactButton();
                    binding.containerToolbar.toolbarTitleTv.setText(getString(R.string.contact));
                    associationRepository.setCurrentPage(pageList.get(3), false);
                    sideMenuBinding.sidePanelItemContactRl.setBackgroundColor(getResources().getColor(R.color.counter_index_read, null));
                    break;
                case SOLDURI:
                    binding.bottomMenu.disableAllButtons();
                    binding.containerToolbar.toolbarTitleTv.setText(getString(R.string.solduri));
                    associationRepository.setCurrentPage(pageList.get(12), false);
                    sideMenuBinding.sidePanelItemSolduriRl.setBackgroundColor(getResources().getColor(R.color.counter_index_read, null));
                    break;
                case INFO:
                    if (!binding.bottomMenu.isAddReceiptButton()) {
                        binding.bottomMenu.enableInfoButton();
                    } else {
                        binding.bottomMenu.disableAllButtons();
                    }
                    binding.containerToolbar.toolbarTitleTv.setText(getString(R.string.info));
                    associationRepository.setCurrentPage(pageList.get(4), false);
                    sideMenuBinding.sidePanelItemInfoRl.setBackgroundColor(getResources().getColor(R.color.counter_index_read, null));
                    break;
                case ADD_RECEIPTS:
                    binding.bottomMenu.enableInfoButton();
                    binding.containerToolbar.toolbarTitleTv.setText(getString(R.string.add_receipt));
                    associationRepository.setCurrentPage(pageList.get(5), false);
                    sideMenuBinding.sidePanelItemAddReceiptsRl.setBackgroundColor(getResources().getColor(R.color.counter_index_read, null));
                    break;
                case RECEIPTS:
                    binding.bottomMenu.disableAllButtons();
                    binding.containerToolbar.toolbarTitleTv.setText(getString(R.string.receipts));
                    associationRepository.setCurrentPage(pageList.get(6), false);
                    sideMenuBinding.sidePanelItemReceiptsRl.setBackgroundColor(getResources().getColor(R.color.counter_index_read, null));
                    break;
                case PAYMENT_HISTORY:
                    binding.bottomMenu.disableAllButtons();
                    binding.containerToolbar.toolbarTitleTv.setText(getString(R.string.payments_history));
                    associationRepository.setCurrentPage(pageList.get(7), false);
                    sideMenuBinding.sidePanelItemPaymentsHistoryRl.setBackgroundColor(getResources().getColor(R.color.counter_index_read, null));
                    break;
                case AVIZIER:
                    binding.bottomMenu.disableAllButtons();
                    binding.containerToolbar.toolbarTitleTv.setText(getString(R.string.notice_board));
                    associationRepository.setCurrentPage(pageList.get(8), false);
                    sideMenuBinding.sidePanelItemAvizierRl.setBackgroundColor(getResources().getColor(R.color.counter_index_read, null));
                    break;
                case FACTURI:
                    binding.bottomMenu.disableAllButtons();
                    binding.containerToolbar.toolbarTitleTv.setText(getString(R.string.invoices));
                    associationRepository.setCurrentPage(pageList.get(9), false);
                    sideMenuBinding.sidePanelItemInvoicesRl.setBackgroundColor(getResources().getColor(R.color.counter_index_read, null));
                    break;
                case DOCUMENTE:
                    binding.bottomMenu.disableAllButtons();
                    binding.containerToolbar.toolbarTitleTv.setText(getString(R.string.documents));
                    associationRepository.setCurrentPage(pageList.get(10), false);
                    sideMenuBinding.sidePanelItemDocumentsRl.setBackgroundColor(getResources().getColor(R.color.counter_index_read, null));
                    break;
                case LOG:
                    binding.bottomMenu.disableAllButtons();
                    binding.containerToolbar.toolbarTitleTv.setText(getString(R.string.log));
                    associationRepository.setCurrentPage(pageList.get(11), false);
                    sideMenuBinding.sidePanelItemLogRl.setBackgroundColor(getResources().getColor(R.color.counter_index_read, null));
                    // The log fragment is told about its selection directly, in addition to the
                    // page notification below.
                    LogFragment.getInstance().onPageSelected();
                    break;
            }

            associationRepository.notifyAppWithCurrentPage();
            associationRepository.notifyAppWithCurrentAssociation();
        }

        // Position 0 is HOME, because addTabs always adds it first. The side menu slides normally
        // there and uses special sliding on every other tab.
        if (position == 0) {
            binding.slidingPaneLayout.enableNormalSlide();
        } else {
            binding.slidingPaneLayout.enableSpecialSlide();
        }

        //opresti torch-ul de la counters
        if (tabObjects.get(position) != MainTabs.COUNTERS) {
            Torchlight torchlight = Torchlight.getInstance(this);
            if (torchlight.isOn()) {
                torchlight.toggle();
            }

            SharedPreferences prefs = EBlocApp.getAppContext().getSharedPreferences("e-bloc",
                    Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = prefs.edit();
            editor.putBoolean("counter_camera_torch", false);
            editor.apply();
        }

        //ask bluetooth permissions if user goes to add receipts or receipts
        if ((tabObjects.get(position) == MainTabs.ADD_RECEIPTS || tabObjects.get(position) == MainTabs.RECEIPTS) &&
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && (ContextCompat.checkSelfPermission(MainActivity.this, Manifest.permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED ||
                ContextCompat.checkSelfPermission(MainActivity.this, Manifest.permission.BLUETOOTH_SCAN) != PackageManager.PERMISSION_GRANTED)) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.BLUETOOTH_CONNECT)
                    && ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.BLUETOOTH_SCAN)) {
                AppUtils.messageBoxQuestion(MainActivity.this, R.string.bluetooth_permission_denied, R.string.button_no, R.string.button_setari, true,
                        () -> {
                        },
                        () -> {
                            setChildActivityOpen();
                            Intent intent = new Intent();
                            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                            Uri uri = Uri.fromParts("package", getPackageName(), null);
                            intent.setData(uri);
                            startActivity(intent);
                        });
            } else {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN},
                        MainActivity.BLUETOOTH_CONNECT_PERMISSION_REQUEST_CODE);
            }
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * The framework calls this when the theme is first applied during creation as well as on later
     * changes. So the flag is already set at the first onResume, which therefore always requests
     * association data.
     */
    @Override
    protected void onApplyThemeResource(Resources.Theme theme, int resid, boolean first) {
        newThemeApplyed = true;
        super.onApplyThemeResource(theme, resid, first);
    }

    /**
     * Covers the thirteen page items only; exit, settings and about are not pages and keep their
     * own background.
     */
    private void setBackgroudColorNotSelected() {
        sideMenuBinding.sidePanelItemHomeRl.setBackgroundColor(getResources().getColor(R.color.card_background, null));
        sideMenuBinding.sidePanelItemCountersRl.setBackgroundColor(getResources().getColor(R.color.card_background, null));
        sideMenuBinding.sidePanelItemPaymentsRl.setBackgroundColor(getResources().getColor(R.color.card_background, null));
        sideMenuBinding.sidePanelItemContactRl.setBackgroundColor(getResources().getColor(R.color.card_background, null));
        sideMenuBinding.sidePanelItemInfoRl.setBackgroundColor(getResources().getColor(R.color.card_background, null));
        sideMenuBinding.sidePanelItemAddReceiptsRl.setBackgroundColor(getResources().getColor(R.color.card_background, null));
        sideMenuBinding.sidePanelItemReceiptsRl.setBackgroundColor(getResources().getColor(R.color.card_background, null));
        sideMenuBinding.sidePanelItemPaymentsHistoryRl.setBackgroundColor(getResources().getColor(R.color.card_background, null));
        sideMenuBinding.sidePanelItemAvizierRl.setBackgroundColor(getResources().getColor(R.color.card_background, null));
        sideMenuBinding.sidePanelItemInvoicesRl.setBackgroundColor(getResources().getColor(R.color.card_background, null));
        sideMenuBinding.sidePanelItemDocumentsRl.setBackgroundColor(getResources().getColor(R.color.card_background, null));
        sideMenuBinding.sidePanelItemSolduriRl.setBackgroundColor(getResources().getColor(R.color.card_background, null));
        sideMenuBinding.sidePanelItemLogRl.setBackgroundColor(getResources().getColor(R.color.card_background, null));
    }

    /**
     * Page id 0 is home; any other current page id means home is not selected.
     */
    private boolean ifHomePageNotAlreadySelected() {
        return associationRepository.getCurrentPage().getPageId() != 0;
    }

    /**
     * The rest of this class reads pageList by index 0 to 12, so the list returned here must hold
     * at least thirteen pages in page-id order. The same list also feeds the repository's page
     * rights and print options.
     */
    private void updatePageList(AssociationInfoResponse associationInfoResponse) {
        pageList = AppUtils.getPages(associationInfoResponse);
        associationRepository.setPageRights(pageList);
        associationRepository.updateNeedsPrintOptions(pageList);
    }

    /**
     * Keeps the current association when its id appears in the current page's list. Otherwise it
     * is reset to an empty AssociationInfo and then to the first listed entry, if there is one.
     * Example: current id 42 with list ids [7, 9] becomes 7; an empty list leaves the empty
     * AssociationInfo.
     */
    private void updateCurrentAssociation() {
        for (AssociationInfo associationInfo : associationRepository.getCurrentPage().getAssociationList()) {
            if (associationRepository.getCurrentAssociation().getId() == associationInfo.getId()) {
                return; // current is still present
            }
        }

        // if current is not present anymore
        associationRepository.setCurrentAssociation(new AssociationInfo(), false);

        //set first from the association list
        Iterator<AssociationInfo> iter = associationRepository.getCurrentPage().getAssociationList().iterator();
        if (iter.hasNext()) {
            AssociationInfo associationInfo = iter.next();
            associationRepository.setCurrentAssociation(associationInfo, false);
        }
    }

    /**
     * Counts associations across the whole response, not the current page: zero clears the side
     * label and hides the icon, one hides only the icon, and two or more show it.
     */
    private void updateSideMenuSwitchAssociation(AssociationInfoResponse associationInfoResponse) {
        List<AssociationInfo> associationInfoList = associationInfoResponse.getAssociationInfoList();
        if (associationInfoList.size() == 0) {
            binding.associationTv.setText("");
            binding.switchAssociationIv.setVisibility(View.GONE);
        } else if (associationInfoList.size() == 1) {
            binding.switchAssociationIv.setVisibility(View.GONE);
        } else {
            binding.switchAssociationIv.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Uses the page's own list. A null or empty list, or a current association with an empty name,
     * clears the toolbar title, hides the switch icon and shows the spacer in its place. One
     * association hides the icon; more shows it and leaves the spacer as it is.
     */
    private void updateMenuSwitchAssociation(Page page) {
        if (page.getAssociationList() == null || page.getAssociationList().size() == 0 || associationRepository.getCurrentAssociation().getName().length() == 0) {
            binding.containerToolbar.ownersAssociationTv.setText("");
            binding.containerToolbar.switchAssociationIc.setVisibility(View.GONE);
            binding.containerToolbar.notificationIconSpacer.setVisibility(View.VISIBLE);
        } else {
            if (page.getAssociationList().size() == 1) {
                binding.containerToolbar.switchAssociationIc.setVisibility(View.GONE);
                binding.containerToolbar.notificationIconSpacer.setVisibility(View.VISIBLE);
            } else {
                binding.containerToolbar.switchAssociationIc.setVisibility(View.VISIBLE);
            }
        }
    }

    private boolean isSidePanelSwitchAssociationIconVisible() {
        return binding.switchAssociationIv.getVisibility() == View.VISIBLE;
    }

    /**
     * Public so other screens can rename the association; writes the toolbar title and the
     * side-panel label together so they never differ.
     */
    public void updateCurrentAssociationTitle(String title) {
        binding.containerToolbar.ownersAssociationTv.setText(title);
        binding.associationTv.setText(title);
    }

    /**
     * Refused while a child screen is open or association data is loading, since picking an
     * association mid-load would race the pending response.
     */
    private void goToSearchAssociationScreen() {
        if (isChildActivityOpen()) {
            return;
        }

        if (isLocalLoading()) {
            return;
        }

        setChildActivityOpen();
        Intent intent = new Intent(this, SearchAssociationsActivity.class);
        startActivity(intent);
    }

    private void goToNotificationsHistoryScreen() {
        if (isChildActivityOpen()) {
            return;
        }

        if (isLocalLoading()) {
            return;
        }

        setChildActivityOpen();
        Intent intent = new Intent(this, NotificationsHistoryActivity.class);
        startActivity(intent);
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    /**
     * Same guards as the toolbar path; the extra tells the search screen it was opened from the
     * side menu.
     */
    private void goToSearchAssociationScreenWithExtra() {
        if (isChildActivityOpen()) {
            return;
        }

        if (isLocalLoading()) {
            return;
        }

        setChildActivityOpen();
        Intent intent = new Intent(this, SearchAssociationsActivity.class);
        intent.putExtra("side_menu_switch_association", true);
        startActivity(intent);
    }

    private void initDefaultValues() {
        binding.bottomMenu.enableHomeButton();
        binding.userNameTv.setText(authRepository.getNumePrenumeUser());
        binding.userEmailTv.setText(authRepository.getEmail());
    }

    /**
     * Public so other screens can refresh the side-panel header from authRepository without
     * waiting for onResume.
     */
    public void updateUserNameEmail() {
        binding.userNameTv.setText(authRepository.getNumePrenumeUser());
        binding.userEmailTv.setText(authRepository.getEmail());
    }

    /**
     * An empty address is ignored, so a blank value never erases the shown email.
     */
    public void setNewUserEmail(String newEmail) {
        if (newEmail.isEmpty()) {
            return;
        }

        binding.userEmailTv.setText(newEmail);
    }

    /**
     * Fills a two-element array with the toolbar's x and y on screen and hands it to the sliding
     * layout.
     */
    private void getToolbarLocation() {
        int[] coordinates = new int[2];
        binding.containerToolbar.toolbarParent.getLocationOnScreen(coordinates);
        binding.slidingPaneLayout.setToolbarCoordinates(coordinates);
    }

    /**
     * Side-menu look and behaviour is set once: shadow, fade color, the slide listener and normal
     * sliding, which matches the home tab at start.
     */
    private void setupLeftMenu() {
        binding.slidingPaneLayout.setShadowDrawableLeft(ContextCompat.getDrawable(this, R.drawable.side_menu_shadow));
        binding.slidingPaneLayout.setSliderFadeColor(ContextCompat.getColor(this, R.color.side_menu_behind_color));
        binding.slidingPaneLayout.setPanelSlideListener(new SliderListener());
        binding.slidingPaneLayout.enableNormalSlide();
    }

    private void setListeners() {
        // The hamburger toggles the pane; opening it also forces normal sliding, since special
        // sliding may be active on non-home tabs.
        binding.containerToolbar.hamburgerMenuIv.setOnClickListener(v -> {
            if (!binding.slidingPaneLayout.isOpen()) {
                binding.slidingPaneLayout.openPane();
                binding.slidingPaneLayout.enableNormalSlide();
            } else {
                binding.slidingPaneLayout.closePane();
            }
        });

        // The overlay shown over content on tablets closes the pane when tapped and hides itself.
        binding.contentOverlay.setOnClickListener(v -> {
            binding.slidingPaneLayout.closePane();
            binding.contentOverlay.setVisibility(View.GONE);
        });

        setBottomMenuListener();
    }

    /**
     * Bottom-menu taps are forwarded to the same public methods the side panel and notifications
     * use, so all three entry points page the same way.
     */
    private void setBottomMenuListener() {
        binding.bottomMenu.setBottomMenuClickListener(new CustomBottomMenu.BottomMenuClickListener() {
            @Override
            public void onHomeButtonPressed() {
                MainActivity.this.homeButtonPressed();
            }

            @Override
            public void onCountersButtonPressed() {
                MainActivity.this.countersButtonPressed();
            }

            @Override
            public void onPaymentsButtonPressed() {
                MainActivity.this.paymentsButtonPressed();
            }

            @Override
            public void onContactButtonPressed() {
                MainActivity.this.contactButtonPressed();
            }

            @Override
            public void onInfoButtonPressed() {
                MainActivity.this.infoButtonPressed();
            }
        });
    }

    /**
     * Highlights the button first; the resulting page change runs onPageSelected, which sets the
     * same highlight again together with the title and current page.
     */
    public void homeButtonPressed() {
        binding.bottomMenu.enableHomeButton();
        binding.mainViewpager.setCurrentItem(getPageIdPos(0));
    }

    public void countersButtonPressed() {
        binding.bottomMenu.enableCountersButton();
        binding.mainViewpager.setCurrentItem(getPageIdPos(1));
    }

    public void paymentsButtonPressed() {
        binding.bottomMenu.enablePaymentsButton();
        binding.mainViewpager.setCurrentItem(getPageIdPos(2));
    }

    public void paymentsHistoryButtonPressed() {
        binding.bottomMenu.disableAllButtons();
        binding.mainViewpager.setCurrentItem(getPageIdPos(7));
    }

    public void contactButtonPressed() {
        binding.bottomMenu.enableContactButton();
        binding.mainViewpager.setCurrentItem(getPageIdPos(3));
    }

    /**
     * The info slot doubles as add-receipt: in add-receipt mode it opens page id 5, otherwise the
     * info page, id 4.
     */
    public void infoButtonPressed() {
        binding.bottomMenu.enableInfoButton();
        if (binding.bottomMenu.isAddReceiptButton()) {
            binding.mainViewpager.setCurrentItem(getPageIdPos(5));
        } else {
            binding.mainViewpager.setCurrentItem(getPageIdPos(4));
        }
    }

    /**
     * Binds the dots to the pager and its container with selected and unselected drawables; the
     * false style argument is kept on every rebind.
     */
    private void initCircleIndicator() {
        indicatorBinder = new IndicatorBinder().bind(
                this,
                binding.mainViewpager,
                binding.containerToolbar.indicatorCont,
                R.drawable.indicator_selected,
                R.drawable.indicator_unselected
        );
        indicatorBinder.setProgressStyle(false);
    }

    /**
     * The first call builds tabs and goes home. The check that follows then compares the list with
     * itself and finds no change, so nothing is built twice. Later calls rebuild only when
     * updatePageTabsIfNeeded finds a change.
     */
    private void loadTabs(List<Page> pageList) {
        if (previousPageList == null) {
            previousPageList = pageList;
            addTabs(previousPageList);
            addSpecialSideTabs(previousPageList);
            refreshTabs();
            goToHomePage();
        }

        updatePageTabsIfNeeded(pageList);
    }

    /**
     * HOME, COUNTERS, PAYMENTS, CONTACT and INFO are always added; the other tabs only when their
     * page id has a non-empty association list. Example: only page 8 non-empty gives HOME,
     * AVIZIER, COUNTERS, PAYMENTS, CONTACT, INFO at positions 0 to 5.
     */
    private void addTabs(List<Page> pageList) {
        tabObjects.clear();

        tabObjects.add(MainTabs.HOME);
        //avizier
        if (pageList.get(8).getAssociationList() != null && !pageList.get(8).getAssociationList().isEmpty()) {
            tabObjects.add(MainTabs.AVIZIER);
        }
        tabObjects.add(MainTabs.COUNTERS);
        //facturi
        if (pageList.get(9).getAssociationList() != null && !pageList.get(9).getAssociationList().isEmpty()) {
            tabObjects.add(MainTabs.FACTURI);
        }
        //documente
        if (pageList.get(10).getAssociationList() != null && !pageList.get(10).getAssociationList().isEmpty()) {
            tabObjects.add(MainTabs.DOCUMENTE);
        }
        tabObjects.add(MainTabs.PAYMENTS);
        //paymentHistory
        if (pageList.get(7).getAssociationList() != null && !pageList.get(7).getAssociationList().isEmpty()) {
            tabObjects.add(MainTabs.PAYMENT_HISTORY);
        }
        tabObjects.add(MainTabs.CONTACT);
        //solduri
        if (pageList.get(12).getAssociationList() != null && !pageList.get(12).getAssociationList().isEmpty()) {
            tabObjects.add(MainTabs.SOLDURI);
        }
        //log
        if (pageList.get(11).getAssociationList() != null && !pageList.get(11).getAssociationList().isEmpty()) {
            tabObjects.add(MainTabs.LOG);
        }
        tabObjects.add(MainTabs.INFO);
        //adaugare chitante
        if (pageList.get(5).getAssociationList() != null && !pageList.get(5).getAssociationList().isEmpty()) {
            tabObjects.add(MainTabs.ADD_RECEIPTS);
        }
        //chitante
        if (pageList.get(6).getAssociationList() != null && !pageList.get(6).getAssociationList().isEmpty()) {
            tabObjects.add(MainTabs.RECEIPTS);
        }
        fragmentAdapter.updateTabs(tabObjects);
        indicatorBinder.invalidate();
        initCircleIndicator();
    }

    /**
     * Returns the pager position of the tab with this page id, or 0 (home) when no such tab
     * exists. Example: with tabs HOME, AVIZIER, COUNTERS, PAYMENTS, CONTACT, INFO, page id 2
     * yields 3, while page id 9 yields 0.
     */
    public int getPageIdPos(int pageId) {
        for (int i = 0; i < tabObjects.size(); i++) {
            switch (tabObjects.get(i)) {
                case HOME:
                    if (pageId == 0) {
                        return i;
                    }
                    break;
                case COUNTERS:
                    if (pageId == 1) {
                        return i;
                    }
                    break;
                case PAYMENTS:
                    if (pageId == 2) {
                        return i;
                    }
                    break;
                case CONTACT:
                    if (pageId == 3) {
                        return i;
                    }
                    break;
                case SOLDURI:
                    if (pageId == 12) {
                        return i;
                    }
                    break;
                case INFO:
                    if (pageId == 4) {
                        return i;
                    }
                    break;
                case ADD_RECEIPTS:
                    if (pageId == 5) {
                        return i;
                    }
                    break;
                case RECEIPTS:
                    if (pageId == 6) {
                        return i;
                    }
                    break;
                case PAYMENT_HISTORY:
                    if (pageId == 7) {
                        return i;
                    }
                    break;
                case AVIZIER:
                    if (pageId == 8) {
                        return i;
                    }
                    break;
                case FACTURI:
                    if (pageId == 9) {
                        return i;
                    }
                    break;
                case DOCUMENTE:
                    if (pageId == 10) {
                        return i;
                    }
                    break;
                case LOG:
                    if (pageId == 11) {
                        return i;
                    }
                    break;
            }
        }

        return 0;
    }

    /**
     * A rebuild is needed when the list sizes differ or when any index differs in page id or
     * association count. Two lists with different associations but equal counts do not trigger
     * one. Example: page 9 going from 0 to 2 associations rebuilds the tabs and inserts FACTURI.
     */
    private void updatePageTabsIfNeeded(List<Page> pageList) {
        boolean needRefresh = pageList.size() == previousPageList.size() ? false : true;
        if (!needRefresh) {
            for (int i = 0; i < pageList.size(); i++) {
                if (pageList.get(i).getPageId() != previousPageList.get(i).getPageId() ||
                        pageList.get(i).getAssociationList().size() != previousPageList.get(i).getAssociationList().size()) {
                    needRefresh = true;
                }
            }
        }

        if (needRefresh) {
            updatePageTabs(pageList);
            previousPageList = pageList;
        }
    }

    /**
     * Rebuilds tabs and side items, zeroes lastUpdate on each fragment's shared instance, and then
     * returns to home, since the old pager position may now point at a different tab.
     */
    private void updatePageTabs(List<Page> pageList) {
        addTabs(pageList);
        addSpecialSideTabs(pageList);
        refreshTabs();

        //reset the lastUpdate from fragments
        HomeFragment.getInstance().lastUpdate = 0;
        CounterFragment.getInstance().lastUpdate = 0;
        PaymentFragment.getInstance().lastUpdate = 0;
        PaymentsHistoryFragment.getInstance().lastUpdate = 0;
        AddReceiptFragment.getInstance().lastUpdate = 0;
        ReceiptsFragment.getInstance().lastUpdate = 0;
        ContactFragment.getInstance().lastUpdate = 0;
        AvizierFragment.getInstance().lastUpdate = 0;
        FacturiFragment.getInstance().lastUpdate = 0;
        DocumentsFragment.getInstance().lastUpdate = 0;
        SolduriFragment.getInstance().lastUpdate = 0;
        LogFragment.getInstance().lastUpdate = 0;

        goToHomePage();
    }

    /**
     * Pushes the tab list to the adapter, rebinds the dots to the new tab count, and resets the
     * association repository's loading state.
     */
    private void refreshTabs() {
        fragmentAdapter.updateTabs(tabObjects);
        indicatorBinder.invalidate();
        initCircleIndicator();
        AssociationRepository.getInstance().resetLoading();
    }

    /**
     * Side items for contact and pages 5 to 12 follow whether their page has associations. Page 5
     * also switches the bottom menu into add-receipt mode, which infoButtonPressed and
     * onPageSelected both consult.
     */
    private void addSpecialSideTabs(List<Page> pageList) {
        //adaugare chitante
        if (pageList.get(5).getAssociationList() != null && !pageList.get(5).getAssociationList().isEmpty()) {
            sideMenuBinding.sidePanelItemAddReceiptsRl.setVisibility(View.VISIBLE);
            binding.bottomMenu.setAddReceiptButton(true);
        } else {
            sideMenuBinding.sidePanelItemAddReceiptsRl.setVisibility(View.GONE);
            binding.bottomMenu.setAddReceiptButton(false);
        }

        //chitante
        if (pageList.get(6).getAssociationList() != null && !pageList.get(6).getAssociationList().isEmpty()) {
            sideMenuBinding.sidePanelItemReceiptsRl.setVisibility(View.VISIBLE);
        } else {
            sideMenuBinding.sidePanelItemReceiptsRl.setVisibility(View.GONE);
        }

        //paymenst history
        if (pageList.get(7).getAssociationList() != null && !pageList.get(7).getAssociationList().isEmpty()) {
            sideMenuBinding.sidePanelItemPaymentsHistoryRl.setVisibility(View.VISIBLE);
        } else {
            sideMenuBinding.sidePanelItemPaymentsHistoryRl.setVisibility(View.GONE);
        }

        //avizier
        if (pageList.get(8).getAssociationList() != null && !pageList.get(8).getAssociationList().isEmpty()) {
            sideMenuBinding.sidePanelItemAvizierRl.setVisibility(View.VISIBLE);
        } else {
            sideMenuBinding.sidePanelItemAvizierRl.setVisibility(View.GONE);
        }

        //invoices
        if (pageList.get(9).getAssociationList() != null && !pageList.get(9).getAssociationList().isEmpty()) {
            sideMenuBinding.sidePanelItemInvoicesRl.setVisibility(View.VISIBLE);
        } else {
            sideMenuBinding.sidePanelItemInvoicesRl.setVisibility(View.GONE);
        }

        //documents
        if (pageList.get(10).getAssociationList() != null && !pageList.get(10).getAssociationList().isEmpty()) {
            sideMenuBinding.sidePanelItemDocumentsRl.setVisibility(View.VISIBLE);
        } else {
            sideMenuBinding.sidePanelItemDocumentsRl.setVisibility(View.GONE);
        }

        //contact
        if (pageList.get(3).getAssociationList() != null && !pageList.get(3).getAssociationList().isEmpty()) {
            sideMenuBinding.sidePanelItemContactRl.setVisibility(View.VISIBLE);
        } else {
            sideMenuBinding.sidePanelItemContactRl.setVisibility(View.GONE);
        }

        //solduri
        if (pageList.get(12).getAssociationList() != null && !pageList.get(12).getAssociationList().isEmpty()) {
            sideMenuBinding.sidePanelItemSolduriRl.setVisibility(View.VISIBLE);
        } else {
            sideMenuBinding.sidePanelItemSolduriRl.setVisibility(View.GONE);
        }

        //log
        if (pageList.get(11).getAssociationList() != null && !pageList.get(11).getAssociationList().isEmpty()) {
            sideMenuBinding.sidePanelItemLogRl.setVisibility(View.VISIBLE);
        } else {
            sideMenuBinding.sidePanelItemLogRl.setVisibility(View.GONE);
        }
    }

    /**
     * Selection is run directly for position 0, then the pager is moved. A pending notification
     * page code of 10, 11 or 17 then opens counters, payments or contact; 0 and 19 leave home in
     * place, and the code is cleared either way.
     */
    private void goToHomePage() {
        onPageSelected(0);
        goToPage(0);

        if (preferredPage != 0 && preferredPage != 19) {
            if (preferredPage == 10) {
                countersButtonPressed();
            } else if (preferredPage == 11) {
                paymentsButtonPressed();
            } else if (preferredPage == 17) {
                contactButtonPressed();
            }
        }

        preferredPage = 0;
    }

    private void createAdapter() {
        // Uses the application context, so the adapter does not hold this activity as its context.
        fragmentAdapter = new HorizontalFragmentAdapter(getSupportFragmentManager(), getApplicationContext());
    }

    private void initViewPager() {
        binding.mainViewpager.setAdapter(fragmentAdapter);
        binding.mainViewpager.addOnPageChangeListener(this);
        // The offscreen limit of 100 is above the thirteen possible tabs, so every tab's fragment
        // stays alive once created instead of being destroyed when paged away.
        binding.mainViewpager.setOffscreenPageLimit(100);
    }

    public void goToPage(int page) {
        binding.mainViewpager.setCurrentItem(page);
    }

    public void showLoading() {
        binding.containerToolbar.progressBar.setVisibility(View.VISIBLE);
    }

    public void hideLoading() {
        binding.containerToolbar.progressBar.setVisibility(View.GONE);
    }

    /**
     * The counters cache is cleared before logOut so nothing from this user remains for the next
     * session. finish then removes this screen from the back stack.
     */
    private void logoutAndGoToLoginScreen() {
        countersSaveCache.clear();
        authRepository.logOut();
        startActivity(new Intent(this, LoginActivity.class));
        finish();
    }

    /**
     * Keeps the overlay and slide mode consistent with the pane: normal sliding while open, and
     * special sliding after close on any tab but home.
     */
    private class SliderListener extends SlidingPaneLayout.SimplePanelSlideListener {
        @Override
        public void onPanelSlide(View panel, float slideOffset) {

        }

        @Override
        public void onPanelOpened(View panel) {
            // The content overlay appears only on tablets, where content stays visible beside the
            // open pane and needs a tap target to close it.
            if (AppUtils.isTabletDevice()) {
                binding.contentOverlay.setVisibility(View.VISIBLE);
            }
            binding.slidingPaneLayout.enableNormalSlide();
        }

        @Override
        public void onPanelClosed(View panel) {
            // Position 0 is home, which keeps normal sliding; any other tab goes back to special
            // sliding once the pane closes.
            if (holder.selectedPosition != 0) {
                binding.slidingPaneLayout.enableSpecialSlide();
            }

            if (binding.contentOverlay.getVisibility() == View.VISIBLE) {
                binding.contentOverlay.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Serializable so the whole object fits into the instance-state bundle under HOLDER_KEY.
     */
    public static class Holder implements Serializable {
        int selectedPosition = 0;
    }

    /**
     * Bond-state and adapter-state changes both refresh the printer list, covering printers that
     * are paired, unpaired, or lost when Bluetooth is switched off.
     */
    private void registerBroadcastReceivers() {
        IntentFilter intentFilter = new IntentFilter(BluetoothDevice.ACTION_BOND_STATE_CHANGED);
        registerReceiver(bluetoothStateReceiver, intentFilter);

        intentFilter = new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED);
        registerReceiver(bluetoothConnectionStatusReceiver, intentFilter);
    }

    private final BroadcastReceiver bluetoothStateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();

            // The action is checked even though the filter has one action, and a null action is
            // ignored.
            if (action != null && action.equals(BluetoothDevice.ACTION_BOND_STATE_CHANGED)) {
                associationRepository.updatePrinters();
            }
        }
    };

    private final BroadcastReceiver bluetoothConnectionStatusReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();

            if (action != null && action.equals(BluetoothAdapter.ACTION_STATE_CHANGED)) {
                associationRepository.updatePrinters();
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // The receivers are unregistered after super.onDestroy, and instance is cleared last so
        // getInstance stops returning a destroyed activity.
        unregisterReceiver(bluetoothStateReceiver);
        unregisterReceiver(bluetoothConnectionStatusReceiver);

        instance = null;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)  {

        // Back opens the launcher instead of finishing, so this activity stays in its task and
        // resumes where it was; other keys keep the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Intent startMain = new Intent(Intent.ACTION_MAIN);
            startMain.addCategory(Intent.CATEGORY_HOME);
            startActivity(startMain);
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }

    }

    /**
     * Receipt-print state machine driven by the add-receipt stage. NONE dismisses both dialogs and
     * ADDING shows the adding dialog. WAITING_FOR_PRINTER prints and moves to PRINTING when the
     * printer is connected; otherwise it asks to give up (back to NONE) or retry (run this method
     * again). PRINTING shows the printer dialog once and returns to NONE after getPrintDelayAll
     * milliseconds.
     */
    private void updatePrintStageDialog() {
        int stage = addReceiptRepository.getAddReceiptStage();
        if (stage == AddReceiptRepository.STAGE_NONE) {
            //hide dialogs
            if (iosDialogAddingReceipt.isShowing()) {
                iosDialogAddingReceipt.dismiss();
            }

            //printing
            if (iosDialogPrinterWaiting.isShowing()) {
                iosDialogPrinterWaiting.dismiss();
            }
        } else if (stage == AddReceiptRepository.STAGE_ADDING) {
            if (!iosDialogAddingReceipt.isShowing()) {
                iosDialogAddingReceipt.show();
            }
        } else if (stage == AddReceiptRepository.STAGE_WAITING_FOR_PRINTER) {
            //hide addingReceipt dialog
            if (iosDialogAddingReceipt.isShowing()) {
                iosDialogAddingReceipt.dismiss();
            }

            //check printer connection
            if (PrintBase.getPrinterConnected()) {
                printReceipt();
                addReceiptRepository.setAddReceiptStage(AddReceiptRepository.STAGE_PRINTING);
            } else {
                AppUtils.messageBoxQuestion(MainActivity.this, R.string.printer_unable_to_connect, R.string.give_up, R.string.retry, true, () -> {
                            addReceiptRepository.setAddReceiptStage(AddReceiptRepository.STAGE_NONE);
                        },
                        () -> {
                            updatePrintStageDialog();
                        });
            }
        } else if (stage == AddReceiptRepository.STAGE_PRINTING) {
            // The isShowing check makes sure only one delayed reset is scheduled, even if the
            // stage observable fires PRINTING more than once.
            if (!iosDialogPrinterWaiting.isShowing()) {
                iosDialogPrinterWaiting.show();
                new Handler().postDelayed(() -> {
                    addReceiptRepository.setAddReceiptStage(AddReceiptRepository.STAGE_NONE);
                }, addReceiptRepository.getPrintDelayAll());
            }
        }
    }

    /**
     * Printing runs on a plain background thread so the sleeps never block the main thread. Print
     * options are read on that thread when it runs, not when it is started.
     */
    private void printReceipt() {
        new Thread() {
            @Override
            public void run() {
                String serverTime = "";
                // Server time is kept in seconds, so it is scaled to milliseconds before
                // formatting as hour and minute in the device's default time zone. Example: 3600
                // becomes 3,600,000 ms, which is 01:00 in UTC.
                if (associationRepository.getPrintHourOption()) {
                    SimpleDateFormat format = new SimpleDateFormat("HH:mm");
                    serverTime = format.format(new Date(associationRepository.getCurrentServerTime() * 1000l));
                }

                String numePrenume = "";
                if (associationRepository.getPrintCashierOption()) {
                    // The cashier name has its Romanian characters replaced before it is passed to
                    // the printer, as the option is only applied when enabled.
                    numePrenume = FormattingUtils.replaceRomanianCharacters(authRepository.getNumePrenumeUser());
                }

                PrintBase.getInstance().printReceipt(addReceiptRepository.getPrinterDataChitanta(),
                        associationRepository.getCurrentPrinterWidth(), numePrenume, associationRepository.getCompletTitlePrintOption(), serverTime);
                // The second copy waits the print delay plus 1000 ms, so the printer finishes the
                // first copy before the next starts. Example: a 2000 ms delay gives a 3000 ms
                // pause.
                if (associationRepository.getDoublePrintOption()) {
                    try {
                        Thread.sleep(addReceiptRepository.getPrintReceiptDelay() + 1000);
                    } catch (Exception e) {
                    }
                    PrintBase.getInstance().printReceipt(addReceiptRepository.getPrinterDataChitanta(),
                            associationRepository.getCurrentPrinterWidth(), numePrenume, associationRepository.getCompletTitlePrintOption(), serverTime);
                }

                // The final wait keeps the thread alive for the same span after the last print; an
                // interrupted sleep is ignored.
                try {
                    Thread.sleep(addReceiptRepository.getPrintReceiptDelay() + 1000);
                } catch (Exception e) {
                }
            }
        }.start();
    }

    /**
     * While a toast is showing, new messages are dropped rather than queued. Each toast scales in
     * on both axes from 0 to 1 over 350 ms with an anticipate-overshoot curve and hides after 2500
     * ms.
     */
    public void showTost(String msg) {
        if (showingToast) {
            return;
        }

        showingToast = true;

        binding.customToastTv.setText(msg);
        binding.customToastCl.setVisibility(View.VISIBLE);

        ObjectAnimator scaleX = ObjectAnimator.ofFloat(binding.customToastCl, View.SCALE_X, 0f, 1f);
        scaleX.setInterpolator(new AnticipateOvershootInterpolator());
        scaleX.setDuration(350);

        ObjectAnimator scaleY = ObjectAnimator.ofFloat(binding.customToastCl, View.SCALE_Y, 0f, 1f);
        scaleY.setInterpolator(new AnticipateOvershootInterpolator());
        scaleY.setDuration(350);

        scaleX.start();
        scaleY.start();

        new Handler().postDelayed(() -> {
            binding.customToastCl.setVisibility(View.GONE);
            showingToast = false;
        }, 2500);
    }

    /**
     * Accepts a notification page code that goToHomePage acts on after the next tab build; 10, 11
     * and 17 open a page there.
     */
    public void setPreferredPage(int page) {
        preferredPage = page;
    }

    /**
     * Notification codes 10, 11 and 17 open counters, payments and contact; anything else goes
     * home. After 500 ms the association is looked up in page 1, 2, 3 or 0. If it is not current,
     * it is made current (true) with the preferred apartment or ticket stored. If it is already
     * current, the fetch is issued directly. An id not in the list does nothing.
     */
    public void onFcmNotification(int page, int associationId, int apartmentId, int ticketId) {
        if (page == 10) { //counters
            countersButtonPressed();
            new Handler().postDelayed(() -> {
                List<AssociationInfo> associationInfoList = associationRepository.getAssociationInfoList(1);
                for (int i = 0; i < associationInfoList.size(); i++) {
                    if (associationInfoList.get(i).getId() == associationId) {
                        // The 500 ms delay lets the page switch and its onPageSelected run first,
                        // so the current page is the target page when the association is chosen.
                        if (associationRepository.getCurrentAssociation().getId() != associationId) {
                            associationRepository.setCurrentAssociation(associationInfoList.get(i), true);
                            countersRepository.setPreferredIdApartment(apartmentId);
                            break;
                        } else {
                            countersRepository.setPreferredIdApartment(apartmentId);
                            CounterFragment.getInstance().setLocalLoading(true);
                            countersRepository.getCounterIndexForMonthInfo(authRepository.getSessionId(),
                                    countersRepository.getCurrentAssociation().getId(),
                                    countersRepository.getCurrentMonth());
                            break;
                        }
                    }
                }
            }, 500);
        } else if (page == 11) { //payments
            paymentsButtonPressed();
            new Handler().postDelayed(() -> {
                List<AssociationInfo> associationInfoList = associationRepository.getAssociationInfoList(2);
                for (int i = 0; i < associationInfoList.size(); i++) {
                    if (associationInfoList.get(i).getId() == associationId) {
                        // Payments always sets the association, even when it is already current,
                        // and stores no preferred item.
                        associationRepository.setCurrentAssociation(associationInfoList.get(i), true);
                        break;
                    }
                }
            }, 500);
        } else if (page == 17) { //contact
            contactButtonPressed();
            new Handler().postDelayed(() -> {
                List<AssociationInfo> associationInfoList = associationRepository.getAssociationInfoList(3);
                for (int i = 0; i < associationInfoList.size(); i++) {
                    if (associationInfoList.get(i).getId() == associationId) {
                        if (associationRepository.getCurrentAssociation().getId() != associationId) {
                            associationRepository.setCurrentAssociation(associationInfoList.get(i), true);
                            contactRepository.setShowAllTickets(true);
                            contactRepository.setPreferredIdTicket(ticketId);
                            break;
                        } else {
                            ContactFragment.getInstance().setLocalLoading(true);
                            contactRepository.setShowAllTickets(true);
                            contactRepository.setPreferredIdTicket(ticketId);
                            contactRepository.getTickets(authRepository.getSessionId(),
                                    contactRepository.getCurrentAssociation().getId());
                            break;
                        }
                    }
                }
            }, 500);
        } else { // home page
            goToHomePage();
            new Handler().postDelayed(() -> {
                List<AssociationInfo> associationInfoList = associationRepository.getAssociationInfoList(0);
                for (int i = 0; i < associationInfoList.size(); i++) {
                    if (associationInfoList.get(i).getId() == associationId) {
                        if (associationRepository.getCurrentAssociation().getId() != associationId) {
                            associationRepository.setCurrentAssociation(associationInfoList.get(i), true);
                            homeRepository.setPreferredIdApartment(apartmentId);
                            break;
                        } else {
                            homeRepository.setPreferredIdApartment(apartmentId);
                            HomeFragment.getInstance().setLocalLoading(true);
                            homeRepository.getHomeApartmentInfo(authRepository.getSessionId(),
                                    homeRepository.getCurrentAssociation().getId());
                            break;
                        }
                    }
                }
            }, 500);
        }
    }

    /**
     * Deletes plain files in the cache directory last modified more than 31 days ago, that is 31 ×
     * 24 × 60 × 60 = 2,678,400 seconds; subdirectories are skipped, not walked. Example: a file 32
     * days old is about 2,764,800 seconds old and is removed.
     */
    private void deleteOldDownloads() {
        File directory = getCacheDir();
        for (File file : directory.listFiles()) {
            if (!file.isFile()) {
                continue;
            }

            long ageSeconds = (System.currentTimeMillis() - file.lastModified()) / 1000;
            if (ageSeconds > 31 * 24 * 60 * 60) {
                file.delete();
            }
        }
    }

    /**
     * Both methods check isShowing first, so repeated calls neither stack dialogs nor dismiss one
     * that is not shown.
     */
    public void showBtPayLoading() {
        if (!iosDialogBtPay.isShowing()) {
            iosDialogBtPay.show();
        }
    }

    public void hideBtPayLoading() {
        if (iosDialogBtPay.isShowing()) {
            iosDialogBtPay.dismiss();
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_main;
    }
}
