/*
 * Holds the shared state and Rx wiring behind the settings screens. Each of the ten request
 * methods makes one Retrofit call, subscribed on an IO thread and observed on the Android main
 * thread. The outcome goes into one of several PublishSubjects: success, a server error string, or
 * a no-internet event that carries a retry lambda. Screens read these through the matching
 * getters. Contacts sync is a chain: startContactsSync stores the associations and requests the
 * agenda, the constructor's own subscription turns an ok agenda into a ContactsSyncService sync,
 * and that service's outcome clears contactsSyncInProgress and emits "ok" or "nok". Five of the
 * ten request methods drop results once AuthRepository's session id differs from the one they were
 * called with.
 */
package com.evdazo.ebloc.ro.repositories;

import android.content.Context;
import android.content.SharedPreferences;

import com.evdazo.ebloc.ro.Constants;
import com.evdazo.ebloc.ro.EBlocApp;
import com.evdazo.ebloc.ro.models.response.BasicResponse;
import com.evdazo.ebloc.ro.models.response.other.AssociationInfo;
import com.evdazo.ebloc.ro.models.response.settings.AccesAp;
import com.evdazo.ebloc.ro.models.response.settings.AccesAsoc;
import com.evdazo.ebloc.ro.models.response.settings.AppGetAgendaResponse;
import com.evdazo.ebloc.ro.models.response.settings.BasicStatusResponse;
import com.evdazo.ebloc.ro.models.response.settings.GetAccesRightsResponse;
import com.evdazo.ebloc.ro.models.response.settings.GetNotificationsResponse;
import com.evdazo.ebloc.ro.models.response.settings.InfoCodClientResponse;
import com.evdazo.ebloc.ro.models.response.settings.SessionsResponse;
import com.evdazo.ebloc.ro.network.ErrorOccurs;
import com.evdazo.ebloc.ro.network.NoInternetErrorResponse;
import com.evdazo.ebloc.ro.ui.mainScreen.MainActivity;
import com.evdazo.ebloc.ro.ui.settings.general.ContactsSyncService;
import com.evdazo.ebloc.ro.ui.settings.notitications.SetNotificationsRequest;

import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;
import rx.subjects.PublishSubject;
import rx.subscriptions.CompositeSubscription;

/**
 * Reached through getInstance, but the constructor is public too, so any other instance would get
 * its own subjects and its own subscriptions to a separate ContactsSyncService.
 */
public class SettingsRepository {

    /**
     * Subjects come in sets per request: a success subject, an error-string subject and a
     * no-internet subject whose NoInternetErrorResponse wraps a lambda that reruns the same
     * request with the same arguments.
     */
    private final PublishSubject<SessionsResponse> sessionsResponseSubject;
    /**
     * Shared by getSessions, getNotifications, sendNotificationsSettings and appGetAgenda, so a
     * subscriber receives non-ok results from all four with no way to tell which call produced
     * them.
     */
    private final PublishSubject<String> errorResponseSubject;
    /**
     * Fed only by getSessions, even though its getter has a generic name.
     */
    private final PublishSubject<NoInternetErrorResponse> errorNoInternetResponseSubject;
    private final PublishSubject<BasicResponse> disconnectSessionResponseSubject;
    private final PublishSubject<String> disconnectErrorResponseSubject;
    private final PublishSubject<NoInternetErrorResponse> disconnectNoInternetErrorResponseSubject;
    private final PublishSubject<GetNotificationsResponse> notificationsResponseSubject;
    private final PublishSubject<NoInternetErrorResponse> getNotificationsNoInternetPublishSubject;
    private final PublishSubject<BasicResponse> sendNotificationsSettingsResponseSubject;
    private final PublishSubject<NoInternetErrorResponse> sendNofitificationsSettingsNoInternet;
    private final PublishSubject<AppGetAgendaResponse> appGetAgendaResponseSubject;
    private final PublishSubject<NoInternetErrorResponse> appGetAgendaNoInternetResponseSubject;
    /**
     * The four sync and delete subjects only ever carry the literal "ok" or "nok"; no detail from
     * the service's own emission is passed on.
     */
    private final PublishSubject<String> syncCompleteResponseSubject;
    private final PublishSubject<String> syncErrorResponseSubject;
    private final PublishSubject<String> deleteCompleteResponseSubject;
    private final PublishSubject<String> deleteErrorResponseSubject;
    private final PublishSubject<GetAccesRightsResponse> getAccesRightsResponseSubject;
    private final PublishSubject<String> getAccesRightsErrSubject;
    private final PublishSubject<NoInternetErrorResponse> getAccesRightsNoInternetSubject;
    private final PublishSubject<BasicResponse> facturaElectronicaSubject;
    private final PublishSubject<String> facturaElectronicaErrSubject;
    private final PublishSubject<NoInternetErrorResponse> facturaElectronicaNoInternetSubject;
    private final PublishSubject<BasicResponse> deleteAccesRightSubject;
    private final PublishSubject<NoInternetErrorResponse> deleteAccesRightNoInternetSubject;
    private final PublishSubject<String> deleteAccesRightErrSubject;
    private final PublishSubject<BasicStatusResponse> addAccesCodClientSubject;
    private final PublishSubject<NoInternetErrorResponse> addAccesCodClientNoInternetSubject;
    private final PublishSubject<String> addAccesCodClientErrSubject;
    private final PublishSubject<InfoCodClientResponse> getInfoCodClientSubject;
    private final PublishSubject<NoInternetErrorResponse> getInfoCodClientNoInternetSubject;
    private final PublishSubject<String> getInfoCodClientErrSubject;
    private final PublishSubject<String> stopLoading;
    private static SettingsRepository instance;
    /**
     * Set by startContactsSync and startDeleteContacts, and cleared only by the four contact
     * handlers or setContactsSyncInProgress. A failed or non-ok agenda request therefore leaves it
     * true until a caller resets it.
     */
    private boolean contactsSyncInProgress;
    /**
     * Only stored and returned here; no method in this class sets or reads it on its own.
     */
    private boolean accessRightsRefreshRequired;
    /**
     * A cache that callers fill through setNotificationsSettings; getNotifications publishes its
     * reply but never writes this field.
     */
    private GetNotificationsResponse notificationsSettings;
    /**
     * Collects the five subscriptions made in the constructor; nothing here unsubscribes them, so
     * they live as long as the instance.
     */
    private CompositeSubscription subscription;
    /**
     * The association list from the latest startContactsSync, read when an agenda reply arrives;
     * it is null until the first call.
     */
    private List<AssociationInfo> homeAssociations;
    private final ContactsSyncService contactsSyncService;
    /**
     * Private preferences file "e-bloc"; one editor is created with the instance and reused by
     * handleSyncError for every write.
     */
    private SharedPreferences sharedPreferences;
    private SharedPreferences.Editor editor;
    private AccesAp selectedApartment;
    private AccesAsoc selectedAsoc;

    /**
     * Every subject is created before any subscription is wired, because the agenda getter and the
     * handlers below need live subjects when the constructor subscribes to them.
     */
    public SettingsRepository() {
        sessionsResponseSubject = PublishSubject.create();
        errorResponseSubject = PublishSubject.create();
        errorNoInternetResponseSubject = PublishSubject.create();
        disconnectSessionResponseSubject = PublishSubject.create();
        disconnectErrorResponseSubject = PublishSubject.create();
        disconnectNoInternetErrorResponseSubject = PublishSubject.create();
        notificationsResponseSubject = PublishSubject.create();
        getNotificationsNoInternetPublishSubject = PublishSubject.create();
        sendNotificationsSettingsResponseSubject = PublishSubject.create();
        sendNofitificationsSettingsNoInternet = PublishSubject.create();
        appGetAgendaResponseSubject = PublishSubject.create();
        appGetAgendaNoInternetResponseSubject = PublishSubject.create();
        syncCompleteResponseSubject = PublishSubject.create();
        syncErrorResponseSubject = PublishSubject.create();
        deleteCompleteResponseSubject = PublishSubject.create();
        deleteErrorResponseSubject = PublishSubject.create();
        getAccesRightsResponseSubject = PublishSubject.create();
        getAccesRightsErrSubject = PublishSubject.create();
        getAccesRightsNoInternetSubject = PublishSubject.create();
        facturaElectronicaSubject = PublishSubject.create();
        facturaElectronicaErrSubject = PublishSubject.create();
        facturaElectronicaNoInternetSubject = PublishSubject.create();
        deleteAccesRightSubject = PublishSubject.create();
        deleteAccesRightNoInternetSubject = PublishSubject.create();
        deleteAccesRightErrSubject = PublishSubject.create();
        addAccesCodClientSubject = PublishSubject.create();
        addAccesCodClientNoInternetSubject = PublishSubject.create();
        addAccesCodClientErrSubject = PublishSubject.create();
        getInfoCodClientSubject = PublishSubject.create();
        getInfoCodClientNoInternetSubject = PublishSubject.create();
        getInfoCodClientErrSubject = PublishSubject.create();
        stopLoading = PublishSubject.create();
        contactsSyncInProgress = false;
        accessRightsRefreshRequired = false;
        subscription = new CompositeSubscription();
        contactsSyncService = new ContactsSyncService();
        // EBlocApp.getAppContext must already return a context when the first instance is built,
        // since preferences are opened right here.
        sharedPreferences = EBlocApp.getAppContext().getSharedPreferences("e-bloc",
                Context.MODE_PRIVATE);
        editor = sharedPreferences.edit();
        // Subscribes to this repository's own agenda subject, so every ok agenda reply, from
        // whichever caller asked for it, starts a contacts sync. observeOn makes the handler run
        // on the main thread whatever thread emitted into the subject.
        subscription.add(getAgendaResponse().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(handleAppGetAgendaReceived()));
        // Each ContactsSyncService outcome goes to a handler that clears contactsSyncInProgress
        // and re-emits on this repository's own subject, so screens listen here rather than to the
        // service.
        subscription.add(contactsSyncService
                .getSyncCompleteSubject()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(handleSyncCompleted()));
        subscription.add(contactsSyncService
                .getSyncErrorSubject()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(handleSyncError()));
        subscription.add(contactsSyncService
                .getDeleteCompleteSubject()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(handleDeleteCompleted()));
        subscription.add(contactsSyncService
                .getDeleteErrorSubject()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(handleDeleteContactsError()));
    }

    /**
     * Double-checked creation: the outer check skips the lock once an instance exists, and the
     * inner check stops two threads that both saw null from creating two instances.
     */
    public static SettingsRepository getInstance() {
        if (instance == null) {
            synchronized (SettingsRepository.class) {
                if (instance == null) {
                    instance = new SettingsRepository();
                }
            }
        }
        return instance;
    }

    /**
     * Requests the session list for sessionId. An "ok" result goes to sessionsResponseSubject, any
     * other result string goes to errorResponseSubject, and the retry hook emits a
     * NoInternetErrorResponse whose lambda calls getSessions again.
     */
    public void getSessions(String sessionId) {
        EBlocApp.getRetrofitAssociationService(false)
                .getSessionList(sessionId)
                .onBackpressureBuffer()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new ErrorOccurs(Constants.NR_OF_API_RETRIES) {
                    @Override
                    public void triggerErrorAfterNrOfRetries() {
                        // Drops the failure when the session has changed. Example: the request was
                        // made with "A" and AuthRepository now holds "B", so compareTo returns
                        // non-zero and nothing is emitted.
                        if (AuthRepository.getInstance().getSessionId().compareTo(sessionId) != 0) {
                            return;
                        }
                        // The lambda captures sessionId, so a retry replays the session the
                        // request was made with, not whatever is current when the retry runs.
                        errorNoInternetResponseSubject.onNext(new NoInternetErrorResponse(() -> getSessions(sessionId)));
                    }
                })
                .subscribe(new Subscriber<SessionsResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(SessionsResponse sessionsResponse) {
                        // The same session guard applies to replies, so a screen of a newer
                        // session never receives this session's list.
                        if (AuthRepository.getInstance().getSessionId().compareTo(sessionId) != 0) {
                            return;
                        }
                        // Any result other than exactly "ok" counts as a server error: a result
                        // "nok" is emitted unchanged as the string "nok" on errorResponseSubject.
                        if (!sessionsResponse.getResult().equals("ok")) {
                            errorResponseSubject.onNext(sessionsResponse.getResult());
                        } else {
                            sessionsResponseSubject.onNext(sessionsResponse);
                        }
                    }
                });
    }

    /**
     * Ends the session named by sessionId. There is no session guard, so results arrive even if
     * the current session has changed. Outcomes go to the three disconnect subjects, not the
     * shared error subject.
     */
    public void killSession(String sessionId) {
        EBlocApp.getRetrofitAssociationService(false)
                .killSession(sessionId)
                .onBackpressureBuffer()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new ErrorOccurs(Constants.NR_OF_API_RETRIES) {
                    @Override
                    public void triggerErrorAfterNrOfRetries() {
                        // The retry lambda reruns killSession for the same sessionId.
                        disconnectNoInternetErrorResponseSubject.onNext(new NoInternetErrorResponse(() -> killSession(sessionId)));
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
                    public void onNext(BasicResponse basicResponse) {
                        if (!basicResponse.getResult().equals("ok")) {
                            disconnectErrorResponseSubject.onNext(basicResponse.getResult());
                        } else {
                            disconnectSessionResponseSubject.onNext(basicResponse);
                        }
                    }
                });
    }

    /**
     * Fetches the notification settings. An ok reply goes only to notificationsResponseSubject;
     * storing it in notificationsSettings is left to the caller.
     */
    public void getNotifications(String sessionId) {
        EBlocApp.getRetrofitAssociationService(false)
                .getSettingsNotifications(sessionId)
                .onBackpressureBuffer()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new ErrorOccurs(Constants.NR_OF_API_RETRIES) {
                    @Override
                    public void triggerErrorAfterNrOfRetries() {
                        if (AuthRepository.getInstance().getSessionId().compareTo(sessionId) != 0) {
                            return;
                        }
                        getNotificationsNoInternetPublishSubject.onNext(new NoInternetErrorResponse(() -> getNotifications(sessionId)));
                    }
                })
                .subscribe(new Subscriber<GetNotificationsResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(GetNotificationsResponse getNotificationsResponse) {
                        if (AuthRepository.getInstance().getSessionId().compareTo(sessionId) != 0) {
                            return;
                        }
                        // Non-ok results share errorResponseSubject with the session,
                        // notification-update and agenda calls.
                        if (!getNotificationsResponse.getResult().equals("ok")) {
                            errorResponseSubject.onNext(getNotificationsResponse.getResult());
                        } else {
                            notificationsResponseSubject.onNext(getNotificationsResponse);
                        }
                    }
                });
    }

    /**
     * Sends one flag change, reading flag name, flag state and the two fb ids from the request
     * object. The retry lambda keeps the same request instance, so changes made to that object
     * before a retry are what gets sent.
     */
    public void sendNotificationsSettings(String sessionId, SetNotificationsRequest setNotificationsRequest) {
        EBlocApp.getRetrofitAssociationService(false)
                .setSettingsNotifications(sessionId, setNotificationsRequest.getFlagName(),
                        setNotificationsRequest.getFlagActive(), setNotificationsRequest.getFbUserId(),
                        setNotificationsRequest.getFbAccessId())
                .onBackpressureBuffer()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new ErrorOccurs(Constants.NR_OF_API_RETRIES) {
                    @Override
                    public void triggerErrorAfterNrOfRetries() {
                        if (AuthRepository.getInstance().getSessionId().compareTo(sessionId) != 0) {
                            return;
                        }
                        sendNofitificationsSettingsNoInternet.onNext(new NoInternetErrorResponse(() -> sendNotificationsSettings(sessionId, setNotificationsRequest)));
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
                    public void onNext(BasicResponse basicResponse) {
                        if (AuthRepository.getInstance().getSessionId().compareTo(sessionId) != 0) {
                            return;
                        }
                        // On success only sendNotificationsSettingsResponseSubject fires;
                        // notificationsSettings is not updated here.
                        if (!basicResponse.getResult().equals("ok")) {
                            errorResponseSubject.onNext(basicResponse.getResult());
                        } else {
                            sendNotificationsSettingsResponseSubject.onNext(basicResponse);
                        }
                    }
                });
    }

    /**
     * Order matters: homeAssociations must be stored before appGetAgenda, because the
     * constructor's agenda subscription reads the field when the reply arrives. A second call
     * before the first reply replaces the list for both replies.
     */
    public void startContactsSync(String sessionId, List<AssociationInfo> associationInfoList) {
        contactsSyncInProgress = true;
        homeAssociations = associationInfoList;
        appGetAgenda(sessionId);
    }

    /**
     * Starts a contacts delete through the service with no network call; the outcome comes back on
     * the delete subjects. MainActivity.getInstance supplies the context, so that activity
     * instance must be available.
     */
    public void startDeleteContacts() {
        contactsSyncInProgress = true;
        contactsSyncService.deleteContacts(MainActivity.getInstance());
    }

    /**
     * Runs on the main thread for each ok agenda. It passes the agenda's contacts together with
     * whatever homeAssociations holds at that moment; if appGetAgenda was called directly, that is
     * the previous list or null.
     */
    private Action1<AppGetAgendaResponse> handleAppGetAgendaReceived() {
        return appGetAgendaResponse -> contactsSyncService.syncContacts(MainActivity.getInstance(),
                appGetAgendaResponse.getContacts(), homeAssociations);
    }

    /**
     * Clears the in-progress flag before emitting, so a subscriber that checks
     * isContactsSyncInProgress while handling "ok" already sees false.
     */
    private Action1<String> handleSyncCompleted() {
        return s -> {
            contactsSyncInProgress = false;
            syncCompleteResponseSubject.onNext("ok");
        };
    }

    /**
     * On sync failure the stored sync_contacts_update_seconds value is reset to 0 before the flag
     * is cleared and "nok" is emitted. apply queues the write asynchronously, so the handler does
     * not block the main thread.
     */
    private Action1<String> handleSyncError() {
        return s -> {
            editor.putLong("sync_contacts_update_seconds", 0);
            editor.apply();
            contactsSyncInProgress = false;
            syncErrorResponseSubject.onNext("nok");
        };
    }

    /**
     * Mirrors the sync completion handler but leaves the preferences untouched.
     */
    private Action1<String> handleDeleteCompleted() {
        return s -> {
            contactsSyncInProgress = false;
            deleteCompleteResponseSubject.onNext("ok");
        };
    }

    /**
     * Unlike a sync error, a delete error does not reset the stored sync_contacts_update_seconds
     * value.
     */
    private Action1<String> handleDeleteContactsError() {
        return s -> {
            contactsSyncInProgress = false;
            deleteErrorResponseSubject.onNext("nok");
        };
    }

    /**
     * Fetches the agenda for the contacts sync, passing true to getRetrofitAssociationService
     * where most request methods pass false. An ok reply goes to appGetAgendaResponseSubject,
     * which the constructor's subscription turns into a sync, and to any screen subscribed through
     * getAgendaResponse.
     */
    public void appGetAgenda(String sessionId) {
        EBlocApp.getRetrofitAssociationService(true)
                .appGetAgenda(sessionId)
                .onBackpressureBuffer()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new ErrorOccurs(Constants.NR_OF_API_RETRIES) {
                    @Override
                    public void triggerErrorAfterNrOfRetries() {
                        if (AuthRepository.getInstance().getSessionId().compareTo(sessionId) != 0) {
                            return;
                        }
                        appGetAgendaNoInternetResponseSubject.onNext(new NoInternetErrorResponse(() -> appGetAgenda(sessionId)));
                    }
                })
                .subscribe(new Subscriber<AppGetAgendaResponse>() {
                    @Override
                    public void onNext(AppGetAgendaResponse appGetAgendaResponse) {
                        if (AuthRepository.getInstance().getSessionId().compareTo(sessionId) != 0) {
                            return;
                        }
                        // A non-ok agenda result ends the chain here: no sync starts, and
                        // contactsSyncInProgress stays as startContactsSync left it.
                        if (!appGetAgendaResponse.getResult().equals("ok")) {
                            errorResponseSubject.onNext(appGetAgendaResponse.getResult());
                        } else {
                            appGetAgendaResponseSubject.onNext(appGetAgendaResponse);
                        }
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                });
    }

    /**
     * Loads the access rights. There is no session guard on either path, so replies for an older
     * session are still emitted. Non-ok results go to getAccesRightsErrSubject, not the shared
     * error subject.
     */
    public void appSettingsGetAccesRights(String sessionId) {
        EBlocApp.getRetrofitAssociationService(false)
                .appSettingsGetAccesRights(sessionId)
                .onBackpressureBuffer()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new ErrorOccurs(Constants.NR_OF_API_RETRIES) {
                    @Override
                    public void triggerErrorAfterNrOfRetries() {
                        getAccesRightsNoInternetSubject.onNext(new NoInternetErrorResponse(() -> appSettingsGetAccesRights(sessionId)));
                    }
                })
                .subscribe(new Subscriber<GetAccesRightsResponse>() {
                    @Override
                    public void onNext(GetAccesRightsResponse accesRightsResponse) {
                        if (!accesRightsResponse.getResult().equals("ok")) {
                            getAccesRightsErrSubject.onNext(accesRightsResponse.getResult());
                        } else {
                            getAccesRightsResponseSubject.onNext(accesRightsResponse);
                        }
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                });
    }

    /**
     * Sets the electronic invoice status for one apartment, passing associationId, apIndex and
     * Status through unchanged. The session guard covers both the retry hook and the reply, and
     * outcomes go to the three factura subjects.
     */
    public void appFacturaElectronica(String sessionId, int associationId, int apIndex, int Status) {
        EBlocApp.getRetrofitAssociationService(false)
                .appSettingsSetFactElectronic(sessionId, associationId, apIndex, Status)
                .onBackpressureBuffer()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new ErrorOccurs(Constants.NR_OF_API_RETRIES) {
                    @Override
                    public void triggerErrorAfterNrOfRetries() {
                        if (AuthRepository.getInstance().getSessionId().compareTo(sessionId) != 0) {
                            return;
                        }
                        facturaElectronicaNoInternetSubject.onNext(new NoInternetErrorResponse(() ->
                                appFacturaElectronica(sessionId, associationId, apIndex, Status)));
                    }
                })
                .subscribe(new Subscriber<BasicResponse>() {
                    @Override
                    public void onNext(BasicResponse basicResponse) {
                        if (AuthRepository.getInstance().getSessionId().compareTo(sessionId) != 0) {
                            return;
                        }
                        if (!basicResponse.getResult().equals("ok")) {
                            facturaElectronicaErrSubject.onNext(basicResponse.getResult());
                        } else {
                            facturaElectronicaSubject.onNext(basicResponse);
                        }
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                });
    }

    /**
     * Deletes the access right idRight. There is no session guard, and the retry lambda repeats
     * the delete for the same idRight.
     */
    public void appSettingsDeleteAccesRight(String sessionId, int idRight) {

        EBlocApp.getRetrofitAssociationService(false)
                .appSettingsDeleteAccesRight(sessionId, idRight)
                .onBackpressureBuffer()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new ErrorOccurs(Constants.NR_OF_API_RETRIES) {
                    @Override
                    public void triggerErrorAfterNrOfRetries() {
                        deleteAccesRightNoInternetSubject.onNext(new NoInternetErrorResponse(() ->
                                appSettingsDeleteAccesRight(sessionId, idRight)));
                    }
                })
                .subscribe(new Subscriber<BasicResponse>() {
                    @Override
                    public void onNext(BasicResponse basicResponse) {
                        if (!basicResponse.getResult().equals("ok")) {
                            deleteAccesRightErrSubject.onNext(basicResponse.getResult());
                        } else {
                            deleteAccesRightSubject.onNext(basicResponse);
                        }
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                });
    }

    /**
     * Grants access by client code with the given email, title and name. The reply is judged by
     * getStatus rather than getResult: a status other than "ok" is forwarded unchanged as the
     * error string. There is no session guard.
     */
    public void appSettingsAddAccesCodClient(String sessionId, String codClient, String email, int titluUser, String nume) {
        EBlocApp.getRetrofitAssociationService(false)
                .appSettingsAddAccesCodClient(sessionId, codClient, email, titluUser, nume)
                .onBackpressureBuffer()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new ErrorOccurs(Constants.NR_OF_API_RETRIES) {
                    @Override
                    public void triggerErrorAfterNrOfRetries() {
                        addAccesCodClientNoInternetSubject.onNext(new NoInternetErrorResponse(() ->
                                appSettingsAddAccesCodClient(sessionId, codClient, email, titluUser, nume)));
                    }
                })
                .subscribe(new Subscriber<BasicStatusResponse>() {
                    @Override
                    public void onNext(BasicStatusResponse basicStatusResponse) {
                        if (!basicStatusResponse.getStatus().equals("ok")) {
                            addAccesCodClientErrSubject.onNext(basicStatusResponse.getStatus());
                        } else {
                            addAccesCodClientSubject.onNext(basicStatusResponse);
                        }
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                });
    }

    /**
     * Looks up details for a client code, passing true to getRetrofitAssociationService as
     * appGetAgenda does. Success is read from getStatus. There is no session guard, so a reply
     * from an older session still reaches getInfoCodClientSubject.
     */
    public void appSettingsGetInfoCodClient(String sessionId, String codClient) {
        EBlocApp.getRetrofitAssociationService(true)
                .appSettingsGetInfoCodClient(sessionId, codClient)
                .onBackpressureBuffer()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new ErrorOccurs(Constants.NR_OF_API_RETRIES) {
                    @Override
                    public void triggerErrorAfterNrOfRetries() {
                        getInfoCodClientNoInternetSubject.onNext(new NoInternetErrorResponse(() ->
                                appSettingsGetInfoCodClient(sessionId, codClient)));
                    }
                })
                .subscribe(new Subscriber<InfoCodClientResponse>() {
                    @Override
                    public void onNext(InfoCodClientResponse infoCodClientResponse) {
                        if (!infoCodClientResponse.getStatus().equals("ok")) {
                            getInfoCodClientErrSubject.onNext(infoCodClientResponse.getStatus());
                        } else {
                            getInfoCodClientSubject.onNext(infoCodClientResponse);
                        }
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                });
    }

    /**
     * Each getter wraps its subject in onBackpressureBuffer, so every call returns a new buffered
     * Observable and callers cannot emit into the subject. A PublishSubject only delivers to
     * current subscribers, so a screen must subscribe before starting the request or it misses the
     * reply.
     */
    public Observable<BasicStatusResponse> getAddAccesCodClientSubject() {
        return addAccesCodClientSubject.onBackpressureBuffer();
    }

    public Observable<NoInternetErrorResponse> getAddAccesCodClientNoInternetSubject() {
        return addAccesCodClientNoInternetSubject.onBackpressureBuffer();
    }

    public Observable<String> getAddAccesCodClientErrSubject() {
        return addAccesCodClientErrSubject.onBackpressureBuffer();
    }

    public Observable<InfoCodClientResponse> getGetInfoCodClientSubject() {
        return getInfoCodClientSubject.onBackpressureBuffer();
    }

    public Observable<NoInternetErrorResponse> getGetInfoCodClientNoInternetSubject() {
        return getInfoCodClientNoInternetSubject.onBackpressureBuffer();
    }

    public Observable<String> getGetInfoCodClientErrSubject() {
        return getInfoCodClientErrSubject.onBackpressureBuffer();
    }

    public Observable<BasicResponse> getDeleteAccesRightSubject() {
        return deleteAccesRightSubject.onBackpressureBuffer();
    }

    public Observable<NoInternetErrorResponse> getDeleteAccesRightNoInternetSubject() {
        return deleteAccesRightNoInternetSubject.onBackpressureBuffer();
    }

    public Observable<String> getDeleteAccesRightErrSubject() {
        return deleteAccesRightErrSubject.onBackpressureBuffer();
    }

    public Observable<GetAccesRightsResponse> getAccesRightsResponse() {
        return getAccesRightsResponseSubject.onBackpressureBuffer();
    }

    public Observable<String> getAccesRightsErrResponse() {
        return getAccesRightsErrSubject.onBackpressureBuffer();
    }

    public Observable<NoInternetErrorResponse> getGetAccesRightsNoInternetSubject() {
        return getAccesRightsNoInternetSubject.onBackpressureBuffer();
    }

    public Observable<BasicResponse> getFacturaElectronicaResponse() {
        return facturaElectronicaSubject.onBackpressureBuffer();
    }

    public Observable<NoInternetErrorResponse> getFacturaElectronicaNoInternetSubject() {
        return facturaElectronicaNoInternetSubject.onBackpressureBuffer();
    }

    public Observable<String> getFacturaElectronicaErrResponse() {
        return facturaElectronicaErrSubject.onBackpressureBuffer();
    }

    public Observable<GetNotificationsResponse> getNotificationsResponse() {
        return notificationsResponseSubject.onBackpressureBuffer();
    }

    public Observable<NoInternetErrorResponse> getNotificationsNoInternetError() {
        return getNotificationsNoInternetPublishSubject.onBackpressureBuffer();
    }

    public Observable<NoInternetErrorResponse> getSendNotificationsSettingsNoInternet() {
        return sendNofitificationsSettingsNoInternet.onBackpressureBuffer();
    }

    public Observable<BasicResponse> getSendNotificationsSettingsResponse() {
        return sendNotificationsSettingsResponseSubject.onBackpressureBuffer();
    }

    public Observable<SessionsResponse> getSessionsResponse() {
        return sessionsResponseSubject.onBackpressureBuffer();
    }

    public Observable<BasicResponse> getDisconnectResponse() {
        return disconnectSessionResponseSubject.onBackpressureBuffer();
    }

    /**
     * Carries only getSessions' no-internet events; the other requests report on their own
     * no-internet subjects.
     */
    public Observable<NoInternetErrorResponse> getNoInternetErrorResponse() {
        return errorNoInternetResponseSubject.onBackpressureBuffer();
    }

    public Observable<NoInternetErrorResponse> getAgendaNoInternetErrorResponse() {
        return appGetAgendaNoInternetResponseSubject.onBackpressureBuffer();
    }

    public Observable<String> getSyncCompleteResponse() {
        return syncCompleteResponseSubject.onBackpressureBuffer();
    }

    public Observable<String> getSyncErrorResponse() {
        return syncErrorResponseSubject.onBackpressureBuffer();
    }

    public Observable<String> getDeleteCompleteResponse() {
        return deleteCompleteResponseSubject.onBackpressureBuffer();
    }

    public Observable<String> getDeleteErrorResponse() {
        return deleteErrorResponseSubject.onBackpressureBuffer();
    }

    /**
     * Merges non-ok results from four request methods; see errorResponseSubject.
     */
    public Observable<String> getErrorResponse() {
        return errorResponseSubject.onBackpressureBuffer();
    }

    public Observable<String> getDisconnectErrorResponse() {
        return disconnectErrorResponseSubject.onBackpressureBuffer();
    }

    public Observable<NoInternetErrorResponse> getDisconnectNoInternetErrorResponse() {
        return disconnectNoInternetErrorResponseSubject.onBackpressureBuffer();
    }

    public Observable<String> listenForStopLoading() {
        return stopLoading.onBackpressureBuffer();
    }

    public boolean isContactsSyncInProgress() {
        return contactsSyncInProgress;
    }

    /**
     * Lets callers set or clear the flag outside the contact handlers, for example after an agenda
     * request that failed and never started a sync.
     */
    public void setContactsSyncInProgress(boolean status) {
        this.contactsSyncInProgress = status;
    }

    public GetNotificationsResponse getNotificationsSettings() {
        return notificationsSettings;
    }

    /**
     * Only stores the reference given; nothing in this class fills it from network replies.
     */
    public void setNotificationsSettings(GetNotificationsResponse notificationsSettings) {
        this.notificationsSettings = notificationsSettings;
    }

    /**
     * The constructor also subscribes here, so each ok agenda triggers a contacts sync in addition
     * to reaching any screen subscriber.
     */
    public Observable<AppGetAgendaResponse> getAgendaResponse() {
        return appGetAgendaResponseSubject.onBackpressureBuffer();
    }

    /**
     * The selected apartment and association are plain holders that a caller sets; no method in
     * this class reads them.
     */
    public AccesAp getSelectedApartment() {
        return selectedApartment;
    }

    public void setSelectedApartment(AccesAp selectedApartment) {
        this.selectedApartment = selectedApartment;
    }

    public AccesAsoc getSelectedAsoc() {
        return selectedAsoc;
    }

    public void setSelectedAsoc(AccesAsoc accesAsoc) {
        this.selectedAsoc = accesAsoc;
    }

    public boolean isAccessRightsRefreshRequired() {
        return accessRightsRefreshRequired;
    }

    public void setAccessRightsRefreshRequired(boolean accessRightsRefreshRequired) {
        this.accessRightsRefreshRequired = accessRightsRefreshRequired;
    }
}
