/*
 * Holds app-wide state for the signed-in user's associations and receipt printing, behind a lazily
 * created singleton. getAssociation fetches association info for a session. It copies the user,
 * fund, account, timetable, location and review data out of the response, adjusts contact sync,
 * and then pushes the response and any delayed notification page through RxJava subjects that
 * screens subscribe to. Page rights and the current page and association are set by callers and
 * announced through the same subjects. Printer choice and print options are read from and written
 * back to one SharedPreferences file, and updatePrinters rebuilds the list of paired Bluetooth
 * printers.
 */
package com.evdazo.ebloc.ro.repositories;

import android.Manifest;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.content.ContextCompat;

import com.evdazo.ebloc.ro.Constants;
import com.evdazo.ebloc.ro.EBlocApp;
import com.evdazo.ebloc.ro.models.Page.Page;
import com.evdazo.ebloc.ro.models.response.AssociationInfoResponse;
import com.evdazo.ebloc.ro.models.response.BasicResponse;
import com.evdazo.ebloc.ro.models.response.other.AccountInfo;
import com.evdazo.ebloc.ro.models.response.other.AssociationInfo;
import com.evdazo.ebloc.ro.models.response.other.FundInfo;
import com.evdazo.ebloc.ro.models.response.other.TimetableInfo;
import com.evdazo.ebloc.ro.models.response.right.RightHomePage;
import com.evdazo.ebloc.ro.network.ErrorOccurs;
import com.evdazo.ebloc.ro.network.NoInternetErrorResponse;
import com.evdazo.ebloc.ro.print.MyPrinter;
import com.evdazo.ebloc.ro.print.PrintBase;
import com.evdazo.ebloc.ro.ui.base.BaseActivity;
import com.evdazo.ebloc.ro.ui.login.LoginActivity;
import com.evdazo.ebloc.ro.ui.mainScreen.MainActivity;
import com.evdazo.ebloc.ro.ui.settings.general.ContactsSyncService;
import com.evdazo.ebloc.ro.utils.AppUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Set;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subjects.PublishSubject;

public class AssociationRepository {
    //Shared Preferences strings
    public static final String PREFS_NAME = "e-bloc";
    /**
     * Keys in the PREFS_NAME preferences file; the print options are stored as int flags where 1
     * means on, and LAST_REVIEW_SECONDS holds a server time in seconds.
     */
    public static final String PRINT_COMPLET_TITLE = "print_complet_title";
    public final static String PRINT_HOUR = "print_hour";
    public final static String PRINT_DOUBLE = "print_double";
    public final static String PRINT_CASHIER_NAME = "print_cashier_name";
    public final static String PRINT_WIDTH = "print_width";
    public final static String LAST_REVIEW_SECONDS = "last_review_seconds";
    /**
     * Minimum gap between review prompts; isTimeToAskReview turns it into seconds as 60 * 40 * 24
     * * 60 = 3,456,000.
     */
    public final static int DAYS_TO_REVIEW = 40;

    // serverTimeDelta = System.currentTimeMillis()/1000 - server timestamp
    private long serverTimeDelta = 0;

    /**
     * Ids of requests currently showing the loading indicator, shared by all callers of
     * setShowLoading and created on first use.
     */
    private static List<Long> requestList = null;

    private SharedPreferences sharedPreferences;
    /**
     * One editor is kept for the file and reused by every setter, each of which calls apply so the
     * write is saved asynchronously.
     */
    private SharedPreferences.Editor editor;

    /**
     * Single instance, built on the first getInstance call.
     */
    private static AssociationRepository instance;

    private final SettingsRepository settingsRepository;
    private ContactsSyncService contactsSyncService;

    /**
     * PublishSubjects deliver only values emitted after a subscriber attaches, so a screen that
     * subscribes late misses earlier responses, page rights, page and association changes and
     * errors.
     */
    private final PublishSubject<AssociationInfoResponse> associationResponseSubject = PublishSubject.create();
    private final PublishSubject<List<Page>> pageRightsAppNotificationSubject = PublishSubject.create();
    private final PublishSubject<Page> currentPageSubject = PublishSubject.create();
    private final PublishSubject<AssociationInfo> currentAssociationSubject = PublishSubject.create();
    private final PublishSubject<String> errorResponseSubject = PublishSubject.create();
    private final PublishSubject<NoInternetErrorResponse> errorNoInternetResponseSubject = PublishSubject.create();

    /**
     * Server time in seconds of the last data sync, set from outside; getAssociation compares it
     * with the current server time to decide whether to force a fresh load.
     */
    private static long lastDataSync = 0;

    private List<Page> pageRights = new ArrayList<>();
    /**
     * Lists from the last successful association response, holding entries for all associations;
     * the per-association getters filter them by id, and resetData sets them to empty lists.
     */
    private List<FundInfo> fundInfo;
    private List<AccountInfo> accountInfo;
    private List<TimetableInfo> timetableInfo;

    /**
     * oldAssociation remembers the previous association so setCurrentAssociation can announce only
     * real changes; both start as an empty AssociationInfo from resetData.
     */
    private AssociationInfo currentAssociation;
    private AssociationInfo oldAssociation;
    private Page currentPage;
    /**
     * True when page rights hold associations at position 5 or 6, as decided by
     * updateNeedsPrintOptions.
     */
    private boolean needsPrintOptions = false;

    /**
     * Printer state: the paired printers found by updatePrinters, the selected printer MAC and the
     * print options loaded from preferences.
     */
    private PrintBase printBase = null;
    private List<MyPrinter> myPairedPrinters;
    private String currentPrinterMac;
    private boolean doublePrint;
    private boolean printCashierName;
    private boolean printCompletTitle;
    private boolean printHour;
    private int currentPrinterWidth;
    /**
     * Set from each successful association response; when true, the cashier name and hour print
     * options are forced on.
     */
    private boolean specialClient = false;

    /**
     * Guards the paired printer list and the selected MAC in updatePrinters, getCurrentPrinter,
     * setCurrentPrinter and getPrinterList; the option getters and setters don't take it.
     */
    private Object lockPrinter = new Object();

    /**
     * Session id and device time in seconds of the last successful association load, used to keep
     * the no-internet error quiet for 12 hours after a success with the same session.
     */
    private long lastSuccesfullUpdate = 0;
    private String lastSession = "";
    /**
     * Server time in seconds when the push token was last sent; 0 makes the next response send it.
     */
    private long lastSetTokenUpdate = 0;
    /**
     * Window in minutes, 12 * 60 = 720, compared with the minutes since lastSuccesfullUpdate.
     */
    private static final int UPDATE_MINUTES = 12 * 60;

    /**
     * Review flag from the server; only the value 1 lets isTimeToAskReview return true.
     */
    private int askReview = 0;

    private String ipCountry = "";
    private String ipState = "";
    private String ipCity = "";
    /**
     * Defaults used until a successful association response replaces the location values.
     */
    private double ipLat = 45.7961997985839844;
    private double ipLong = 24.9827995300292969;

    public static final String PRINT_DEVICE_MAC = "print_device_mac";
    public static final String CONTOARE_AVERTIZARE_EXAGERAT = "contoare_exagerat";
    public static final String CONTOARE_BUTON_SCANARE = "contoare_scan";
    /**
     * Value from the last association response, also settable through setPassSet.
     */
    private int passSet = 0;

    /**
     * Needs the application context from EBlocApp. Printers and print options are loaded first,
     * then resetData creates the empty lists and associations that later methods read without null
     * checks.
     */
    private AssociationRepository() {
        sharedPreferences = EBlocApp.getAppContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        editor = sharedPreferences.edit();
        settingsRepository = SettingsRepository.getInstance();
        contactsSyncService = new ContactsSyncService();


        updatePrinters();
        resetData();
    }

    /**
     * Double-checked lazy creation: the synchronized block stops two threads that both see null
     * from each building an instance.
     */
    public static AssociationRepository getInstance() {
        if (instance == null) {
            synchronized (AssociationRepository.class) {
                if (instance == null) {
                    instance = new AssociationRepository();
                }
            }
        }
        return instance;
    }

    public static void setLastDataSync(long lastDataSync) {
        AssociationRepository.lastDataSync = lastDataSync;
    }

    public static long getLastDataSync() {
        return AssociationRepository.lastDataSync;
    }

    /**
     * Emits the given list to subscribers of getAppNotificationPageRights without storing it;
     * setPageRights stores it separately.
     */
    public void notifyAppWithPageRights(List<Page> pageRights) {
        pageRightsAppNotificationSubject.onNext(pageRights);
    }

    /**
     * Counts loading requests by id: the indicator is shown when the list goes from empty to one
     * id and hidden when the last id is removed. For example, show(1), show(2), hide(1) keeps it
     * visible, and hide(2) then hides it. A duplicate show for the same id and a hide for an
     * unknown id change nothing. When MainActivity has no instance the call is ignored and the id
     * is not recorded.
     */
    public void setShowLoading(boolean show, long id) {
        if (MainActivity.getInstance() == null) {
            return;
        }

        if (requestList == null) {
            requestList = new ArrayList<>();
        }

        if (show) {
            boolean add = true;
            for (int i = 0; i < requestList.size(); i++) {
                if (requestList.get(i).equals(id)) {
                    add = false;
                    break;
                }
            }

            if (add) {
                requestList.add(new Long(id));

                if (requestList.size() == 1) {
                    MainActivity.getInstance().showLoading();
                }
            }
        } else {
            // Only the first matching id is removed; the loop stops right after remove, so the
            // shift of later indexes does not matter.
            for (int i = 0; i < requestList.size(); i++) {
                if (requestList.get(i).equals(id)) {
                    requestList.remove(i);

                    if (requestList.size() == 0) {
                        MainActivity.getInstance().hideLoading();
                    }
                    break;
                }
            }
        }
    }

    /**
     * Drops every pending id and hides the indicator at once, whatever requests are still running.
     */
    public void resetLoading() {
        if (requestList != null) requestList.clear();
        MainActivity.getInstance().hideLoading();
    }

    /**
     * Each getter wraps its subject in a backpressure buffer, so a slow subscriber queues values
     * instead of failing.
     */
    public Observable<List<Page>> getAppNotificationPageRights() {
        return pageRightsAppNotificationSubject.onBackpressureBuffer();
    }

    public Observable<String> getErrorResponse() {
        return errorResponseSubject.onBackpressureBuffer();
    }

    public Observable<NoInternetErrorResponse> getNoInternetErrorResponse() {
        return errorNoInternetResponseSubject.onBackpressureBuffer();
    }

    public Observable<AssociationInfoResponse> getAssociationResponse() {
        return associationResponseSubject.onBackpressureBuffer();
    }

    public Observable<Page> getCurrentPageObservable() {
        return currentPageSubject.onBackpressureBuffer();
    }

    public Observable<AssociationInfo> getCurrentAssociationObservable() {
        return currentAssociationSubject.onBackpressureBuffer();
    }

    /**
     * Loads association info for sessionId on an io thread, handles it on the main thread and
     * retries up to Constants.NR_OF_API_RETRIES times. The loading indicator appears only when no
     * association is loaded yet (id 0), so later refreshes run silently. Results for a session
     * that is no longer AuthRepository's current one are dropped after the indicator is hidden.
     */
    public void getAssociation(final String sessionId, final String FCMToken) {
        final long requestId = EBlocApp.getNextId();
        if (this.currentAssociation == null || this.currentAssociation.getId() == 0)
            setShowLoading(true, requestId);
        // Forces a fresh load when more than 180 seconds of server time have passed since
        // lastDataSync; a sync at 1000 and a current time of 1200 gives 200 > 180 and forceLoad
        // true, while 1150 gives false.
        boolean forceLoad = true;
        if ((getCurrentServerTime() - getLastDataSync()) > (60 * 3)) {
            forceLoad = true;
        } else {
            forceLoad = false;
        }

        EBlocApp.getRetrofitAssociationService(forceLoad)
                .getAssociationInfo(sessionId)
                .onBackpressureBuffer()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new ErrorOccurs(Constants.NR_OF_API_RETRIES) {
                    // Runs once the retries are used up.
                    @Override
                    public void triggerErrorAfterNrOfRetries() {
                        setShowLoading(false, requestId);
                        if (AuthRepository.getInstance().getSessionId().compareTo(sessionId) != 0) {
                            return;
                        }

                        // A failure soon after a success with the same session stays quiet: if
                        // that success was under 720 minutes ago, only the local loading flag is
                        // cleared. Otherwise a no-internet error is emitted whose retry action
                        // calls getAssociation again with the same arguments.
                        if (lastSession.compareTo(sessionId) == 0 && ((System.currentTimeMillis() / 1000 - lastSuccesfullUpdate) / 60) < UPDATE_MINUTES) {
                            MainActivity.getInstance().setLocalLoading(false);
                            return;
                        }

                        errorNoInternetResponseSubject.onNext(new NoInternetErrorResponse(() -> {
                            getAssociation(sessionId, FCMToken);
                        }));
                    }
                })
                .subscribe(new Subscriber<AssociationInfoResponse>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(AssociationInfoResponse associationInfoResponse) {
                        // Sends the push token at most once per 3600 seconds of server time,
                        // before the session and result checks. The time is stamped before the
                        // call, so a failed send also waits an hour.
                        if (getCurrentServerTime() - lastSetTokenUpdate > (60 * 60)) {
                            lastSetTokenUpdate = getCurrentServerTime();

                            EBlocApp.getRetrofitAssociationService(false)
                                    .setToken(sessionId, FCMToken)
                                    .onBackpressureBuffer()
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .retryWhen(new ErrorOccurs(Constants.NR_OF_API_RETRIES) {
                                        @Override
                                        public void triggerErrorAfterNrOfRetries() {
                                        }
                                    })
                                    .subscribe(new Subscriber<BasicResponse>() {
                                        @Override
                                        public void onCompleted() {
                                        }

                                        @Override
                                        public void onError(Throwable e) {
                                        }

                                        @Override
                                        public void onNext(BasicResponse response) {
                                        }
                                    });
                        }

                        setShowLoading(false, requestId);
                        if (AuthRepository.getInstance().getSessionId().compareTo(sessionId) != 0) {
                            return;
                        }

                        // Any result other than "ok" is passed as text to getErrorResponse
                        // subscribers and leaves all stored data unchanged.
                        if (!associationInfoResponse.getResult().equals("ok")) {
                            errorResponseSubject.onNext(associationInfoResponse.getResult());
                        } else {
                            // Marks this session as loaded, which opens the quiet-failure window
                            // checked in triggerErrorAfterNrOfRetries.
                            lastSession = sessionId;
                            lastSuccesfullUpdate = System.currentTimeMillis() / 1000;
                            askReview = associationInfoResponse.getAskReview();

                            AuthRepository.getInstance().setIdUser(associationInfoResponse.getIdUser());
                            AuthRepository.getInstance().setTitluUser(associationInfoResponse.getTitluUser());
                            AuthRepository.getInstance().setNumePrenumeUser(associationInfoResponse.getNumeUser(), associationInfoResponse.getPrenumeUser());
                            AuthRepository.getInstance().setEmailUser(associationInfoResponse.getEmail());

                            // Replaces the fund, account and timetable lists for all associations;
                            // the filtered getters read these.
                            fundInfo = associationInfoResponse.getFundInfoList();
                            accountInfo = associationInfoResponse.getAccountInfoList();
                            timetableInfo = associationInfoResponse.getTimetableInfoList();

                            ipCountry = associationInfoResponse.getIpCountry();
                            ipState = associationInfoResponse.getIpState();
                            ipCity = associationInfoResponse.getIpCity();
                            ipLat = associationInfoResponse.getIpLat();
                            ipLong = associationInfoResponse.getIpLong();

                            // Special clients get the cashier name and hour print options switched
                            // on and saved; when the flag is later false, those saved options are
                            // left as they are.
                            if (associationInfoResponse.isSpecialClient()) {
                                specialClient = true;
                                setPrintCashierOption(true);
                                setPrintHourOption(true);
                            } else {
                                specialClient = false;
                            }

                            //verific sa sincronizez contactele
                            boolean hasPhoneRight = false;
                            // Contacts are synced only with WRITE_CONTACTS granted and at least
                            // one home page right that has a phone right. Even then,
                            // ContactsSyncService must say a sync is required and none may be
                            // running. With the permission but no phone right, the saved sync time
                            // and user choice are reset to 0 and contacts are deleted unless a
                            // sync is running. Without the permission, only those two values are
                            // reset.
                            if (ContextCompat.checkSelfPermission(EBlocApp.getAppContext(),
                                    Manifest.permission.WRITE_CONTACTS)
                                    == PackageManager.PERMISSION_GRANTED) {
                                for (RightHomePage right : associationInfoResponse.getHomePageRights()) {
                                    if (right.hasPhoneRight()) {
                                        hasPhoneRight = true;
                                        break;
                                    }
                                }
                                if (hasPhoneRight) {
                                    if (contactsSyncService.isContactsSyncRequired()) {
                                        if (!settingsRepository.isContactsSyncInProgress()) {
                                            settingsRepository.startContactsSync(sessionId, associationInfoResponse.getAssociationInfoList());
                                        }
                                    }
                                } else {
                                    editor.putLong("sync_contacts_update_seconds", 0);
                                    editor.putInt("sync_contacts_user_choice", 0);
                                    editor.apply();

                                    if (!settingsRepository.isContactsSyncInProgress()) {
                                        settingsRepository.startDeleteContacts();
                                    }
                                }
                            } else {
                                editor.putLong("sync_contacts_update_seconds", 0);
                                editor.putInt("sync_contacts_user_choice", 0);
                                editor.apply();
                            }

                            // Subscribers get the response before any delayed notification page is
                            // opened.
                            associationResponseSubject.onNext(associationInfoResponse);
                            // A notification stored by setDelayedFcmNotification is delivered
                            // once, after a successful load with MainActivity present, and then
                            // cleared; if MainActivity has no instance it stays pending for the
                            // next load.
                            if (delayedFcmPage != 0 && MainActivity.getInstance() != null) {
                                MainActivity.getInstance().onFcmNotification(delayedFcmPage, delayedFcmIdAsoc, delayedFcmIdAp, delayedFcmParam);
                                MainActivity.getInstance().setPreferredPage(delayedFcmPage);
                                delayedFcmPage = 0;
                                delayedFcmIdAsoc = 0;
                                delayedFcmIdAp = 0;
                                delayedFcmParam = 0;
                            }

                            passSet = associationInfoResponse.getPassSet();

                            if (MainActivity.getInstance() != null) {
                                MainActivity.getInstance().updateUserNameEmail();
                            }
                        }
                    }
                });
    }

    /**
     * Pending notification target, static so setDelayedFcmNotification can store it without an
     * instance; a page of 0 means nothing is pending.
     */
    private static int delayedFcmPage = 0;
    private static int delayedFcmIdAsoc = 0;
    private static int delayedFcmIdAp = 0;
    private static int delayedFcmParam = 0;

    /**
     * Returns the association list of the page at index pageId, or a new empty list when no page
     * rights are set or the index is past the end; pageId must not be negative.
     */
    public List<AssociationInfo> getAssociationInfoList(int pageId) {
        if (pageRights == null || pageRights.size() <= pageId)
            return new ArrayList<>();
        return pageRights.get(pageId).getAssociationList();
    }

    /**
     * Collects the funds whose association id matches, in the order of the last response; an id
     * with no match gives an empty list.
     */
    public List<FundInfo> getFundInfoList(int associationId) {
        List<FundInfo> associationFundInfo = new ArrayList<>();
        for (FundInfo fi : fundInfo) {
            if (fi.getAssociationId() == associationId) {
                associationFundInfo.add(fi);
            }
        }

        return associationFundInfo;
    }

    /**
     * Same filtering as getFundInfoList, over the account list matched by getIdAssociation.
     */
    public List<AccountInfo> getAccountInfoList(int associationId) {
        List<AccountInfo> associationAccountInfo = new ArrayList<>();
        for (AccountInfo ai : accountInfo) {
            if (ai.getIdAssociation() == associationId) {
                associationAccountInfo.add(ai);
            }
        }

        return associationAccountInfo;
    }

    /**
     * Same filtering over the timetable list.
     */
    public List<TimetableInfo> getTimetableInfoList(int associationId) {
        List<TimetableInfo> associationTimetableInfo = new ArrayList<>();
        for (TimetableInfo ti : timetableInfo) {
            if (ti.getAssociationId() == associationId) {
                associationTimetableInfo.add(ti);
            }
        }

        return associationTimetableInfo;
    }

    /**
     * Stores the page, and emits it to getCurrentPageObservable subscribers only when value is
     * true.
     */
    public void setCurrentPage(Page page, boolean value) {
        currentPage = page;
        if (value)
            currentPageSubject.onNext(currentPage);
    }

    public Page getCurrentPage() {
        return currentPage;
    }

    public void notifyAppWithCurrentPage() {
        currentPageSubject.onNext(currentPage);
    }

    /**
     * Announces a change only when value is true and the new association has a nonzero id that
     * differs from the previous one. With previous id 5, new id 7 notifies while 5 and 0 do not;
     * with previous id 0, any nonzero id notifies. The current association is replaced in every
     * case, even by one with id 0. The notification sends both the association and the stored page
     * rights.
     */
    public void setCurrentAssociation(AssociationInfo association, boolean value) {
        boolean needsUpdate = false;
        if (oldAssociation.getId() == 0) {
            needsUpdate = association.getId() != 0;
        } else needsUpdate = (association.getId() != 0 && association.getId() != oldAssociation.getId());

        currentAssociation = association;
        oldAssociation = association;

        if (value && needsUpdate) {
            notifyAppWithCurrentAssociation();
            notifyAppWithPageRights(getPageRights());
        }
    }

    public AssociationInfo getCurrentAssociation() {
        return currentAssociation;
    }

    public void notifyAppWithCurrentAssociation() {
        currentAssociationSubject.onNext(currentAssociation);
    }

    /**
     * Stores the reference as given; getPageRights returns that same list, and no notification is
     * sent.
     */
    public void setPageRights(List<Page> pages) {
        pageRights = pages;
    }

    /**
     * Print options are needed when the page at position 5, or else the one at position 6, has any
     * associations; rightsList must then hold at least six or seven pages. PrintBase is fetched
     * when needed, and a later false result leaves printBase as it was.
     */
    public void updateNeedsPrintOptions(List<Page> rightsList) {
        if (rightsList.get(5).getAssociationList().size() != 0) {
            needsPrintOptions = true;
            printBase = PrintBase.getInstance();
        } else if (rightsList.get(6).getAssociationList().size() != 0) {
            needsPrintOptions = true;
            printBase = PrintBase.getInstance();
        } else {
            needsPrintOptions = false;
        }
    }

    /**
     * Formats the current server time, turned into milliseconds, in the device's default time
     * zone.
     */
    public String getCurrentServerDate() {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        return simpleDateFormat.format(new Date(getCurrentServerTime() * 1000));
    }

    /**
     * Stores an offset rather than a time, so getCurrentServerTime keeps advancing with the device
     * clock; device 1000 and server 990 give a delta of 10, and at device time 1060 the server
     * time is 1050.
     */
    public void setCurrentServerTime(long timeStampUnixSeconds) {
        serverTimeDelta = System.currentTimeMillis() / 1000 - timeStampUnixSeconds;
    }

    public long getCurrentServerTime() {
        return System.currentTimeMillis() / 1000 - serverTimeDelta;
    }

    public String getIpCountry() {
        return ipCountry;
    }

    public String getIpState() {
        return ipState;
    }

    public String getIpCity() {
        return ipCity;
    }

    public double getIpLat() {
        return ipLat;
    }

    public double getIpLong() {
        return ipLong;
    }

    /**
     * Same conversion as getCurrentServerDate, keeping only year and month.
     */
    public String getCurrentServerMonth() {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM");
        return simpleDateFormat.format(new Date(getCurrentServerTime() * 1000));
    }

    public List<Page> getPageRights() {
        return pageRights;
    }

    public boolean getNeedsPrintOptions() {
        return needsPrintOptions;
    }

    public boolean isSpecialClient() {
        return specialClient;
    }

    /**
     * Called from the constructor and by callers. Empties the per-association lists and replaces
     * the current and previous association and the page with empty ones. It clears the
     * print-options flag, makes a new ContactsSyncService and sets lastSetTokenUpdate to 0, so the
     * next response sends the push token again. Page rights, printer settings, location values and
     * the review flag are kept.
     */
    public void resetData() {
        fundInfo = new ArrayList<>();
        accountInfo = new ArrayList<>();
        timetableInfo = new ArrayList<>();

        currentAssociation = new AssociationInfo();
        oldAssociation = new AssociationInfo();
        currentPage = new Page(0);
        needsPrintOptions = false;

        contactsSyncService = new ContactsSyncService();
        lastSetTokenUpdate = 0;
    }

    // imprimanta select
    public void updatePrinters() {
        // Rebuilds the paired printer list and reloads the print settings from preferences; when
        // nothing is saved, double print is on, cashier name, full title and hour are off, and the
        // width is 32.
        synchronized (lockPrinter) {
            myPairedPrinters = new ArrayList<>();

            currentPrinterMac = sharedPreferences.getString(PRINT_DEVICE_MAC, "");
            doublePrint = sharedPreferences.getInt(PRINT_DOUBLE, 1) == 1;
            printCashierName = sharedPreferences.getInt(PRINT_CASHIER_NAME, 0) == 1;
            printCompletTitle = sharedPreferences.getInt(PRINT_COMPLET_TITLE, 0) == 1;
            printHour = sharedPreferences.getInt(PRINT_HOUR, 0) == 1;
            currentPrinterWidth = sharedPreferences.getInt(PRINT_WIDTH, 32);

            // The permission checks need an activity; the login screen is preferred, then the main
            // screen.
            BaseActivity activity = LoginActivity.getInstance();
            if (activity == null) {
                activity = MainActivity.getInstance();
            }
            // On Android 12 and later, listing bonded devices is skipped when no activity exists
            // or BLUETOOTH_CONNECT or BLUETOOTH_SCAN is not granted, which leaves the list empty.
            boolean byPass = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && (activity == null || (ContextCompat.checkSelfPermission(activity, Manifest.permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(activity, Manifest.permission.BLUETOOTH_SCAN) != PackageManager.PERMISSION_GRANTED));

            if (!byPass) {
                Set<BluetoothDevice> devSet = AppUtils.getBondedDevices();
                for (BluetoothDevice dev : devSet) {
                    if (AppUtils.isDevicePrinter(dev)) {
                        // Devices without a name are left out, and names are upper-cased before
                        // they are stored.
                        if (dev.getName() != null) {
                            myPairedPrinters.add(new MyPrinter(dev.getName().toUpperCase(), dev.getAddress()));
                        }
                    }
                }
            }

            // With no printers the selection is cleared in memory only; the saved MAC stays in
            // preferences, so a later call that finds that printer paired keeps it selected.
            if (myPairedPrinters.size() == 0) {
                currentPrinterMac = "";
            } else {
                boolean found = false;
                if (currentPrinterMac.length() != 0) {
                    for (MyPrinter printer : myPairedPrinters) {
                        if (printer.getMac().compareTo(currentPrinterMac) == 0) {
                            found = true;
                            break;
                        }
                    }
                }

                // When nothing was saved or the saved printer is no longer paired, the first
                // printer becomes current. Its default width is used if PrintBase knows the model,
                // and both values are saved.
                if (currentPrinterMac.length() == 0 || !found) {
                    currentPrinterMac = myPairedPrinters.get(0).getMac();
                    if (PrintBase.isPrinterKnown(myPairedPrinters.get(0).getName())) {
                        currentPrinterWidth = PrintBase.getDefaultPaperWidth(myPairedPrinters.get(0).getName());
                    }

                    editor.putString(PRINT_DEVICE_MAC, currentPrinterMac);
                    editor.putInt(PRINT_WIDTH, currentPrinterWidth);
                    editor.apply();
                }
            }
        }
    }

    /**
     * Returns a new MyPrinter copied from the paired entry with the selected MAC, or one with an
     * empty name and MAC when nothing is selected or the MAC isn't in the list.
     */
    public MyPrinter getCurrentPrinter() {
        MyPrinter myPrinter = new MyPrinter("", "");

        synchronized (lockPrinter) {
            if (currentPrinterMac.length() != 0) {
                for (MyPrinter printer : myPairedPrinters) {
                    if (printer.getMac().compareTo(currentPrinterMac) == 0) {
                        myPrinter = new MyPrinter(printer.getName(), printer.getMac());
                        break;
                    }
                }
            }
        }

        return myPrinter;
    }

    /**
     * A MAC not among the paired printers is ignored; on a match, the selection and, for a known
     * model, its default width are saved.
     */
    public void setCurrentPrinter(String mac) {
        synchronized (lockPrinter) {
            for (MyPrinter printer : myPairedPrinters) {
                if (printer.getMac().compareTo(mac) == 0) {
                    currentPrinterMac = mac;
                    if (PrintBase.isPrinterKnown(printer.getName())) {
                        currentPrinterWidth = PrintBase.getDefaultPaperWidth(printer.getName());
                    }

                    editor.putString(PRINT_DEVICE_MAC, currentPrinterMac);
                    editor.putInt(PRINT_WIDTH, currentPrinterWidth);
                    editor.apply();
                    break;
                }
            }
        }
    }

    /**
     * Returns the list object itself; updatePrinters builds a new list each time, so a list
     * obtained earlier does not change afterwards.
     */
    public List<MyPrinter> getPrinterList() {
        synchronized (lockPrinter) {
            return myPairedPrinters;
        }
    }

    public boolean getDoublePrintOption() {
        return doublePrint;
    }

    /**
     * Each print option setter updates the field and writes 1 or 0 under its key.
     */
    public void setDoublePrintOption(boolean value) {
        doublePrint = value;
        editor.putInt(PRINT_DOUBLE, value ? 1 : 0);
        editor.apply();
    }

    public boolean getPrintCashierOption() {
        return printCashierName;
    }

    public void setPrintCashierOption(boolean value) {
        printCashierName = value;
        editor.putInt(PRINT_CASHIER_NAME, value ? 1 : 0);
        editor.apply();
    }

    public boolean getCompletTitlePrintOption() {
        return printCompletTitle;
    }

    public void setCompletTitlePrintOption(boolean value) {
        printCompletTitle = value;
        editor.putInt(PRINT_COMPLET_TITLE, value ? 1 : 0);
        editor.apply();
    }

    public boolean getPrintHourOption() {
        return printHour;
    }

    public void setPrintHourOption(boolean value) {
        printHour = value;
        editor.putInt(PRINT_HOUR, value ? 1 : 0);
        editor.apply();
    }

    public int getCurrentPrinterWidth() {
        return currentPrinterWidth;
    }

    /**
     * Ignored when the current printer is a known model, whose width comes from PrintBase;
     * otherwise the width is saved.
     */
    public void setCurrentPrinterWidth(int value) {
        if (PrintBase.isPrinterKnown(getCurrentPrinter().getName())) {
            return;
        }

        currentPrinterWidth = value;
        editor.putInt(PRINT_WIDTH, currentPrinterWidth);
        editor.apply();
    }
    //*****************************************************************//

    // contoare
    public boolean getAvertizareConsumExagerat() {
        // Defaults to on when nothing is saved.
        return sharedPreferences.getInt(CONTOARE_AVERTIZARE_EXAGERAT, 1) == 1;
    }

    public void setAvertizareConsumExagerat(boolean avert) {
        editor.putInt(CONTOARE_AVERTIZARE_EXAGERAT, avert ? 1 : 0);
        editor.apply();
    }
    //*****************************************************************//

    public boolean getButonScanareContor() {
        // -1 means the user never chose. The default is then on only when CountersRepository's
        // current association exists and has a nonzero id, the user is global, and the user may
        // edit counters for any apartment. A saved choice of 1 or 0 wins over that default.
        int prefValue = sharedPreferences.getInt(CONTOARE_BUTON_SCANARE, -1);
        if (prefValue == -1) {
            CountersRepository countersRepository = CountersRepository.getInstance();
            return countersRepository.getCurrentAssociation() != null &&
                countersRepository.getCurrentAssociation().getId() != 0 &&
                countersRepository.getCurrentAssociation().isUserGlobal() &&
                countersRepository.getCurrentAssociation().hasCountersEditAnyApartment();
        } else {
            return prefValue == 1;
        }
    }

    public void setButonScanareContor(boolean scan) {
        editor.putInt(CONTOARE_BUTON_SCANARE, scan ? 1 : 0);
        editor.apply();
    }
    //*****************************************************************//

    public static void setDelayedFcmNotification(int pageId, int idAsoc, int idAp, int obj_id) {
        // Stores a notification target to open after the next successful association load; a later
        // call before that load replaces it.
        delayedFcmPage = pageId;
        delayedFcmIdAsoc = idAsoc;
        delayedFcmIdAp = idAp;
        delayedFcmParam = obj_id;
    }

    public void reviewAsked() {
        // Stamps the server time at which the review was asked.
        editor.putLong(LAST_REVIEW_SECONDS, getCurrentServerTime());
        editor.apply();
    }

    public boolean isTimeToAskReview() {
        long lastReviewSeconds = sharedPreferences.getLong(LAST_REVIEW_SECONDS, 0);
        // True only when the server's review flag is 1 and more than 3,456,000 seconds (40 days)
        // of server time have passed since the stamp; with nothing stored the stamp reads 0, so
        // the time check passes.
        return askReview == 1 && (getCurrentServerTime() - lastReviewSeconds) > (60 * DAYS_TO_REVIEW * 24 * 60);
    }

    public int getPassSet() {
        return passSet;
    }

    public void setPassSet(int passSet) {
        this.passSet = passSet;
    }
}
