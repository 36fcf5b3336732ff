/*
 * Central store for the home, maps, number-of-persons and apartment-users screens. Each request
 * method calls the association service on an IO thread, observes on the Android main thread and
 * retries through ErrorOccurs. It then pushes the outcome into one of several PublishSubjects,
 * which screens subscribe to through the getter methods. A reply whose result (or status) equals
 * "ok" goes to a data subject, any other result text goes to an error subject, and a failure
 * reported by the retry handler goes to a no-internet subject whose payload repeats the same call.
 * Replies are dropped when the session id no longer matches the one captured at request time, and,
 * for the association-scoped calls, when the current association id has also changed; the instance
 * also caches the current association, apartment and number-of-persons data, which
 * setCurrentAssociation clears on an association change.
 */
package com.evdazo.ebloc.ro.repositories;

import com.evdazo.ebloc.ro.Constants;
import com.evdazo.ebloc.ro.EBlocApp;
import com.evdazo.ebloc.ro.models.response.BasicResponse;
import com.evdazo.ebloc.ro.models.response.HomeApartmentInfoResponse;
import com.evdazo.ebloc.ro.models.response.HomeStatsResponse;
import com.evdazo.ebloc.ro.models.response.apartment.ApartmentInfoHome;
import com.evdazo.ebloc.ro.models.response.avizier.AppMonth;
import com.evdazo.ebloc.ro.models.response.maps.HomeTerminaleResponse;
import com.evdazo.ebloc.ro.models.response.maps.TerminalInfoResponse;
import com.evdazo.ebloc.ro.models.response.other.AssociationInfo;
import com.evdazo.ebloc.ro.models.response.persons.Declaratie;
import com.evdazo.ebloc.ro.models.response.persons.GetNrPersResponse;
import com.evdazo.ebloc.ro.models.response.settings.BasicStatusResponse;
import com.evdazo.ebloc.ro.models.response.users.AppHomeGetUsersResponse;
import com.evdazo.ebloc.ro.network.ErrorOccurs;
import com.evdazo.ebloc.ro.network.NoInternetErrorResponse;
import com.evdazo.ebloc.ro.ui.mainScreen.MainActivity;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subjects.PublishSubject;

public class HomeRepository {
    /**
     * Age threshold for choosing the service flag: 3 * 60 = 180, compared against differences of
     * AssociationRepository server time in getHomeApartmentInfo and getHomeStats.
     */
    private static final int UPDATE_FROM_MAIN_MINUTES = 3;
    /**
     * Filled lazily by getInstance; the constructor is public as well, so an instance created with
     * new is separate from this shared one.
     */
    private static HomeRepository instance = null;

    /**
     * PublishSubjects emit only to observers subscribed at the moment of onNext, so a screen that
     * subscribes after a reply has arrived never sees it; this subject is fed only through
     * setCurrentApartment.
     */
    private final PublishSubject<ApartmentInfoHome> currentApartmentSubject = PublishSubject.create();
    private final PublishSubject<HomeApartmentInfoResponse> apartmentSubject = PublishSubject.create();
    private final PublishSubject<HomeStatsResponse> homeStatsSubject = PublishSubject.create();
    private final PublishSubject<HomeTerminaleResponse> homeTerminaleSubject = PublishSubject.create();
    private final PublishSubject<TerminalInfoResponse> terminalInfoResponseSubject = PublishSubject.create();
    private final PublishSubject<BasicResponse> terminalFeedbackResponseSubject = PublishSubject.create();
    private final PublishSubject<GetNrPersResponse> getNrPersResponseSubject = PublishSubject.create();
    private final PublishSubject<BasicResponse> setNrPersResponseSubject = PublishSubject.create();

    /**
     * Failure channels shared by the apartment-info and stats requests; the String subject carries
     * the server's non-ok result text unchanged.
     */
    private final PublishSubject<NoInternetErrorResponse> errorNoInternetResponseSubject = PublishSubject.create();
    private final PublishSubject<String> errorResponseSubject = PublishSubject.create();

    /**
     * The maps error subject also receives non-ok results from terminal feedback, while feedback
     * no-internet failures use the separate subject below.
     */
    private final PublishSubject<NoInternetErrorResponse> mapsNoInternetResponseSubject = PublishSubject.create();
    private final PublishSubject<String> mapsErrorResponseSubject = PublishSubject.create();

    private final PublishSubject<NoInternetErrorResponse> feedbackNoInternetResponseSubject = PublishSubject.create();

    private final PublishSubject<String> getNrPersErrorResponseSubject = PublishSubject.create();
    private final PublishSubject<NoInternetErrorResponse> getNrPersNoInternetResponseSubject = PublishSubject.create();
    private final PublishSubject<String> setNrPersErrorResponseSubject = PublishSubject.create();
    private final PublishSubject<NoInternetErrorResponse> setNrPersNoInternetResponseSubject = PublishSubject.create();

    private final PublishSubject<AppHomeGetUsersResponse> getUsersResponseSubject = PublishSubject.create();
    private final PublishSubject<String> getUsersErrorResponseSubject = PublishSubject.create();
    private final PublishSubject<NoInternetErrorResponse> getUsersNoInternetResponseSubject = PublishSubject.create();

    private final PublishSubject<BasicResponse> deleteUserResponseSubject = PublishSubject.create();
    private final PublishSubject<String> deleteUserErrorResponseSubject = PublishSubject.create();
    private final PublishSubject<NoInternetErrorResponse> deleteUserNoInternetResponseSubject = PublishSubject.create();

    private final PublishSubject<BasicStatusResponse> addUserResponseSubject = PublishSubject.create();
    private final PublishSubject<String> addUserErrorResponseSubject = PublishSubject.create();
    private final PublishSubject<NoInternetErrorResponse> addUserNoInternetResponseSubject = PublishSubject.create();

    /**
     * Stays non-null once constructed because resetData and setCurrentAssociation always assign an
     * instance, which matters since every association guard calls getId on it.
     */
    private AssociationInfo currentAssociation;
    private ApartmentInfoHome currentApartment;
    /**
     * One-shot apartment id consumed by the next accepted getHomeApartmentInfo reply; 0 means
     * there is no preference.
     */
    private int preferredIdApartment = 0;

    /**
     * Server time of the last setPaymentDataChanged call; it is 0 until then, so the age check in
     * getHomeApartmentInfo falls back to the last data sync.
     */
    private long lastDataChange = 0;

    /**
     * Replaced by each accepted appHomeGetNrPers reply and emptied by resetData; the selected
     * month, declaration index, definition and declarations are not touched by resetData.
     */
    private List<AppMonth> nrPersMonths;
    private AppMonth nrPersSelectedMonth;

    private int nrPersSelectedDecl;

    private String nrPersDefinition;
    private List<Declaratie> nrPersDeclaratii;

    public HomeRepository() {
        resetData();
    }

    /**
     * Creates the shared instance on first use, checking again inside the class lock so two
     * threads arriving together do not both construct one.
     */
    public static HomeRepository getInstance() {
        if (instance == null) {
            synchronized (HomeRepository.class) {
                if (instance == null) {
                    instance = new HomeRepository();
                }
            }
        }
        return instance;
    }

    public void setPaymentDataChanged() {
        // Stamping the change with the current server time makes max(lastDataChange, lastDataSync)
        // recent, so for the next 180 server-time units getHomeApartmentInfo passes false to
        // getRetrofitAssociationService.
        lastDataChange = AssociationRepository.getInstance().getCurrentServerTime();
    }

    /*
     * no internet responses
     */
    public Observable<NoInternetErrorResponse> getNoInternetErrorResponse() {
        // onBackpressureBuffer holds emissions for a subscriber that requests fewer than arrive,
        // and returning an Observable keeps callers from pushing into the subject.
        return errorNoInternetResponseSubject.onBackpressureBuffer();
    }

    public Observable<String> getErrorResponse() {
        return errorResponseSubject.onBackpressureBuffer();
    }

    /*
     * main home screen responses
     */
    public Observable<ApartmentInfoHome> getCurrentApartmentObservable() {
        return currentApartmentSubject.onBackpressureBuffer();
    }

    public Observable<HomeApartmentInfoResponse> getHomeApartmentInfoResponse() {
        return apartmentSubject.onBackpressureBuffer();
    }

    public Observable<HomeStatsResponse> getHomeStatsObservable() {
        return homeStatsSubject.onBackpressureBuffer();
    }

    /*
     * maps responses
     */

    public Observable<HomeTerminaleResponse> getHomeTerminaleObservable() {
        return homeTerminaleSubject.onBackpressureBuffer();
    }

    public Observable<TerminalInfoResponse> getTerminalInfoObservable() {
        return terminalInfoResponseSubject.onBackpressureBuffer();
    }

    public Observable<BasicResponse> getTerminalFeedbackObservable() {
        // Unlike most getters here, the subject is returned without a backpressure buffer.
        return terminalFeedbackResponseSubject;
    }

    public PublishSubject<NoInternetErrorResponse> getMapsNoInternetResponseSubject() {
        // Returns the subject itself, so callers can also emit into it; the same holds for the
        // feedback and maps-error subjects below.
        return mapsNoInternetResponseSubject;
    }

    public PublishSubject<NoInternetErrorResponse> getFeedbackNoInternetResponseSubject() {
        return feedbackNoInternetResponseSubject;
    }

    public Observable<NoInternetErrorResponse> getNrPersNoInternetResponse() {
        // Returned without a backpressure buffer, unlike the set counterpart that follows.
        return getNrPersNoInternetResponseSubject;
    }

    public Observable<NoInternetErrorResponse> setNrPersNoInternetResponse() {
        return setNrPersNoInternetResponseSubject.onBackpressureBuffer();
    }

    public PublishSubject<String> getMapsErrorResponseSubject() {
        return mapsErrorResponseSubject;
    }

    /*
     * nr of persons responses.
     */
    public Observable<GetNrPersResponse> getNrPersResponse() {
        return getNrPersResponseSubject.onBackpressureBuffer();
    }

    public Observable<String> getNrPersErrorResponse() {
        return getNrPersErrorResponseSubject.onBackpressureBuffer();
    }

    public Observable<String> getSetNrPersErrorResponse() {
        return setNrPersErrorResponseSubject.onBackpressureBuffer();
    }

    public Observable<BasicResponse> getSetNrPersResponse() {
        return setNrPersResponseSubject.onBackpressureBuffer();
    }

    /*
     * home screen observables
     */

    private void notifyAppWithCurrentApartment(ApartmentInfoHome currentApartment) {
        // Reached only from setCurrentApartment; the apartment selection inside
        // getHomeApartmentInfo changes currentApartment without emitting here.
        currentApartmentSubject.onNext(currentApartment);
    }

    /*
     * users responses
     */
    public Observable<AppHomeGetUsersResponse> getUsersResponse() {
        return getUsersResponseSubject.onBackpressureBuffer();
    }

    public Observable<String> getUsersErrorResponse() {
        return getUsersErrorResponseSubject.onBackpressureBuffer();
    }

    public Observable<NoInternetErrorResponse> getUsersNoInternetResponse() {
        return getUsersNoInternetResponseSubject.onBackpressureBuffer();
    }

    public Observable<BasicResponse> getDeleteUserResponse() {
        return deleteUserResponseSubject.onBackpressureBuffer();
    }

    public Observable<String> getDeleteUserErrorResponse() {
        return deleteUserErrorResponseSubject.onBackpressureBuffer();
    }

    public Observable<NoInternetErrorResponse> getDeleteUserNoInternetResponse() {
        return deleteUserNoInternetResponseSubject.onBackpressureBuffer();
    }

    public Observable<BasicStatusResponse> getAddUserResponseSubject() {
        return addUserResponseSubject.onBackpressureBuffer();
    }

    public Observable<String> getAddUserErrorResponseSubject() {
        return addUserErrorResponseSubject.onBackpressureBuffer();
    }

    public Observable<NoInternetErrorResponse> getAddUserNoInternetResponseSubject() {
        return addUserNoInternetResponseSubject.onBackpressureBuffer();
    }

    public void resetData() {
        // Swaps in fresh empty association and apartment objects and an empty month list;
        // preferredIdApartment, lastDataChange and the other number-of-persons fields keep their
        // values.
        currentAssociation = new AssociationInfo();
        currentApartment = new ApartmentInfoHome();

        nrPersMonths = new ArrayList<>();
    }

    public void getHomeApartmentInfo(final String sessionId, final int idAssociation) {
        // The request id ties this call's loading-on to its matching loading-off, so each exit
        // path below clears exactly the flag raised here.
        final long requestId = EBlocApp.getNextId();
        AssociationRepository.getInstance().setShowLoading(true, requestId);

        // An association id of 0 ends the call right after loading was shown, so no request is
        // sent and the indicator is switched back off.
        if (idAssociation == 0) {
            AssociationRepository.getInstance().setShowLoading(false, requestId);
            return;
        }

        // The flag is true when server time minus the later of lastDataChange and the last sync
        // exceeds 180; e.g. now 1000, change 900, sync 700 gives 1000 - 900 = 100, so false, while
        // change 0 and sync 700 gives 300, so true.
        EBlocApp.getRetrofitAssociationService(AssociationRepository.getInstance().getCurrentServerTime() - Math.max(lastDataChange, AssociationRepository.getLastDataSync()) > (UPDATE_FROM_MAIN_MINUTES * 60)).getHomeApartmentInfo(sessionId, idAssociation).onBackpressureBuffer().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new ErrorOccurs(Constants.NR_OF_API_RETRIES) {
                    @Override
                    public void triggerErrorAfterNrOfRetries() {
                        // Loading is cleared before the staleness check, so the indicator stops
                        // even when the failure is then discarded.
                        AssociationRepository.getInstance().setShowLoading(false, requestId);
                        // Drop the failure when the session string differs (compareTo not 0) or
                        // the user switched association since the call was made, so an old screen
                        // state gets no retry prompt.
                        if (AuthRepository.getInstance().getSessionId().compareTo(sessionId) != 0 || getCurrentAssociation().getId() != idAssociation) {
                            return;
                        }

                        // The payload's action re-runs this same call with the captured session
                        // and association ids.
                        errorNoInternetResponseSubject.onNext(new NoInternetErrorResponse(() -> getHomeApartmentInfo(sessionId, idAssociation)));
                    }
                }).subscribe(new Subscriber<HomeApartmentInfoResponse>() {
            // Completion and errors reaching the subscriber produce no emission; screens learn of
            // outcomes only through onNext below and the retry handler callback above.
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(HomeApartmentInfoResponse homeApartmentInfoResponse) {
                // Cleared first for the same reason as in the retry callback: a stale reply must
                // still end its own loading state.
                AssociationRepository.getInstance().setShowLoading(false, requestId);
                if (AuthRepository.getInstance().getSessionId().compareTo(sessionId) != 0 || getCurrentAssociation().getId() != idAssociation) {
                    return;
                }

                // Any result other than ok goes as text to the shared error subject, and no
                // apartment is selected.
                if (!homeApartmentInfoResponse.getResult().equals("ok")) {
                    errorResponseSubject.onNext(homeApartmentInfoResponse.getResult());
                    return;
                }

                // A pending preference wins: the apartment with that id becomes current, and the
                // preference is cleared even when no id matched, which leaves currentApartment as
                // it was. E.g. preference 42 with ids 10 and 42 selects the second entry.
                if (preferredIdApartment != 0) {
                    for (ApartmentInfoHome apartmentInfoHome : homeApartmentInfoResponse.getApartmentInfoList()) {
                        if (apartmentInfoHome.getId() == preferredIdApartment) {
                            currentApartment = apartmentInfoHome;
                            break;
                        }
                    }
                    preferredIdApartment = 0;
                } else if (getCurrentAssociation().isUserGlobal() && getCurrentAssociation().getFirstLocalIdAp() != 0) {
                    for (ApartmentInfoHome apartmentInfoHome : homeApartmentInfoResponse.getApartmentInfoList()) {
                        if (apartmentInfoHome.getId() == getCurrentAssociation().getFirstLocalIdAp()) {
                            currentApartment = apartmentInfoHome;
                            break;
                        }
                    }
                }

                // The full reply is emitted after the selection, so subscribers calling
                // getCurrentApartment already see the chosen apartment.
                apartmentSubject.onNext(homeApartmentInfoResponse);
            }
        });
    }

    /**
     * Same loading, guard and retry flow as getHomeApartmentInfo, fetching stats for one apartment
     * and month.
     */
    public void getHomeStats(final String sessionId, final int idAssociation, final int idAp, final String luna) {
        final long requestId = EBlocApp.getNextId();
        AssociationRepository.getInstance().setShowLoading(true, requestId);

        if (idAssociation == 0) {
            AssociationRepository.getInstance().setShowLoading(false, requestId);
            return;
        }

        // Age here is measured only from the last data sync; lastDataChange plays no part in this
        // request's flag.
        EBlocApp.getRetrofitAssociationService(AssociationRepository.getInstance().getCurrentServerTime() - AssociationRepository.getLastDataSync() > (UPDATE_FROM_MAIN_MINUTES * 60)).getHomeStats(sessionId, idAssociation, idAp, luna).onBackpressureBuffer().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new ErrorOccurs(Constants.NR_OF_API_RETRIES) {
                    @Override
                    public void triggerErrorAfterNrOfRetries() {
                        AssociationRepository.getInstance().setShowLoading(false, requestId);
                        if (AuthRepository.getInstance().getSessionId().compareTo(sessionId) != 0 || getCurrentAssociation().getId() != idAssociation) {
                            return;
                        }

                        errorNoInternetResponseSubject.onNext(new NoInternetErrorResponse(() -> getHomeStats(sessionId, idAssociation, idAp, luna)));
                    }
                }).subscribe(new Subscriber<HomeStatsResponse>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(HomeStatsResponse statsDTO) {
                AssociationRepository.getInstance().setShowLoading(false, requestId);
                if (AuthRepository.getInstance().getSessionId().compareTo(sessionId) != 0 || getCurrentAssociation().getId() != idAssociation) {
                    return;
                }

                // Non-ok stats results share the error subject used by apartment info, so one
                // observer covers both home requests.
                if (!statsDTO.getResult().equals("ok")) {
                    errorResponseSubject.onNext(statsDTO.getResult());
                    return;
                }

                homeStatsSubject.onNext(statsDTO);
            }
        });
    }

    /**
     * Terminal list for the maps screen; there is no loading indicator, and only the session is
     * checked, so a reply still lands after an association switch.
     */
    public void getHomeTerminale(final String sessionId, final int idAssociation) {
        // Always passes true as the service flag, independent of data age.
        EBlocApp.getRetrofitAssociationService(true).getTerminale(sessionId, idAssociation).onBackpressureBuffer().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new ErrorOccurs(Constants.NR_OF_API_RETRIES) {
                    @Override
                    public void triggerErrorAfterNrOfRetries() {
                        if (AuthRepository.getInstance().getSessionId().compareTo(sessionId) != 0) {
                            return;
                        }

                        // Maps failures use their own no-internet subject, separate from the home
                        // screen's.
                        mapsNoInternetResponseSubject.onNext(new NoInternetErrorResponse(() -> getHomeTerminale(sessionId, idAssociation)));
                    }
                }).subscribe(new Subscriber<HomeTerminaleResponse>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(HomeTerminaleResponse homeTerminaleResponse) {
                if (AuthRepository.getInstance().getSessionId().compareTo(sessionId) != 0) {
                    return;
                }

                if (!homeTerminaleResponse.getResult().equals("ok")) {
                    mapsErrorResponseSubject.onNext(homeTerminaleResponse.getResult());
                    return;
                }

                homeTerminaleSubject.onNext(homeTerminaleResponse);
            }
        });
    }

    /**
     * Fetches details for one terminal given its id and type; it follows the same session-only
     * guard as getHomeTerminale and shares the maps error and no-internet subjects.
     */
    public void getTerminalInfo(final String sessionId, final int terminalId, final int terminalType) {
        EBlocApp.getRetrofitAssociationService(true).getInfoTerminal(sessionId, terminalId, terminalType).onBackpressureBuffer().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new ErrorOccurs(Constants.NR_OF_API_RETRIES) {
                    @Override
                    public void triggerErrorAfterNrOfRetries() {
                        if (AuthRepository.getInstance().getSessionId().compareTo(sessionId) != 0) {
                            return;
                        }

                        mapsNoInternetResponseSubject.onNext(new NoInternetErrorResponse(() -> getTerminalInfo(sessionId, terminalId, terminalType)));
                    }
                }).subscribe(new Subscriber<TerminalInfoResponse>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(TerminalInfoResponse terminalInfoResponse) {
                if (AuthRepository.getInstance().getSessionId().compareTo(sessionId) != 0) {
                    return;
                }

                if (!terminalInfoResponse.getResult().equals("ok")) {
                    mapsErrorResponseSubject.onNext(terminalInfoResponse.getResult());
                    return;
                }

                terminalInfoResponseSubject.onNext(terminalInfoResponse);
            }
        });
    }

    /**
     * Passes false as the service flag; non-ok results go to the maps error subject, while
     * no-internet failures go to the feedback-specific subject.
     */
    public void sendTerminalFeedback(final String sessionId, final int terminalId, final int terminalType, final String mesaj) {
        EBlocApp.getRetrofitAssociationService(false).feedbackTerminal(sessionId, terminalId, terminalType, mesaj).onBackpressureBuffer().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new ErrorOccurs(Constants.NR_OF_API_RETRIES) {
                    @Override
                    public void triggerErrorAfterNrOfRetries() {
                        if (AuthRepository.getInstance().getSessionId().compareTo(sessionId) != 0) {
                            return;
                        }

                        feedbackNoInternetResponseSubject.onNext(new NoInternetErrorResponse(() -> sendTerminalFeedback(sessionId, terminalId, terminalType, mesaj)));
                    }
                }).subscribe(new Subscriber<BasicResponse>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(BasicResponse feedbackResponse) {
                if (AuthRepository.getInstance().getSessionId().compareTo(sessionId) != 0) {
                    return;
                }

                if (!feedbackResponse.getResult().equals("ok")) {
                    mapsErrorResponseSubject.onNext(feedbackResponse.getResult());
                    return;
                }

                terminalFeedbackResponseSubject.onNext(feedbackResponse);
            }
        });
    }

    /**
     * Loads the number-of-persons data for one apartment; unlike the home requests, it shows no
     * loading indicator and passes false as the flag.
     */
    public void appHomeGetNrPers(final String sessionId, final int idAssociation, final int idAp) {
        EBlocApp.getRetrofitAssociationService(false).appHomeGetNrPers(sessionId, idAssociation, idAp).onBackpressureBuffer().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new ErrorOccurs(Constants.NR_OF_API_RETRIES) {
                    @Override
                    public void triggerErrorAfterNrOfRetries() {
                        if (AuthRepository.getInstance().getSessionId().compareTo(sessionId) != 0 || getCurrentAssociation().getId() != idAssociation) {
                            return;
                        }

                        getNrPersNoInternetResponseSubject.onNext(new NoInternetErrorResponse(() -> appHomeGetNrPers(sessionId, idAssociation, idAp)));
                    }
                }).subscribe(new Subscriber<GetNrPersResponse>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(GetNrPersResponse getNrPersResponse) {
                if (AuthRepository.getInstance().getSessionId().compareTo(sessionId) != 0 || getCurrentAssociation().getId() != idAssociation) {
                    return;
                }

                if (!getNrPersResponse.getResult().equals("ok")) {
                    getNrPersErrorResponseSubject.onNext(getNrPersResponse.getResult());
                    return;
                }

                // Caches months and definition before emitting, so screens reacting to the
                // emission can read them through the getters.
                nrPersMonths = getNrPersResponse.getMonhts();
                nrPersDefinition = getNrPersResponse.getNrPersDef();

                getNrPersResponseSubject.onNext(getNrPersResponse);
            }
        });
    }

    /**
     * Saves a person count for one apartment and month; the retry payload repeats the call with
     * the same count, and success emits the raw reply only.
     */
    public void appHomeSetNrPers(final String sessionId, final int idAssociation, final int idAp, final String luna, final int nrPers) {
        EBlocApp.getRetrofitAssociationService(false).appHomeSetNrPers(sessionId, idAssociation, idAp, luna, nrPers).onBackpressureBuffer().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new ErrorOccurs(Constants.NR_OF_API_RETRIES) {
                    @Override
                    public void triggerErrorAfterNrOfRetries() {
                        if (AuthRepository.getInstance().getSessionId().compareTo(sessionId) != 0 || getCurrentAssociation().getId() != idAssociation) {
                            return;
                        }

                        setNrPersNoInternetResponseSubject.onNext(new NoInternetErrorResponse(() -> appHomeSetNrPers(sessionId, idAssociation, idAp, luna, nrPers)));
                    }
                }).subscribe(new Subscriber<BasicResponse>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(BasicResponse setNrPersResponse) {
                if (AuthRepository.getInstance().getSessionId().compareTo(sessionId) != 0 || getCurrentAssociation().getId() != idAssociation) {
                    return;
                }

                if (!setNrPersResponse.getResult().equals("ok")) {
                    setNrPersErrorResponseSubject.onNext(setNrPersResponse.getResult());
                    return;
                }

                setNrPersResponseSubject.onNext(setNrPersResponse);
            }
        });
    }

    /**
     * Lists the users of one apartment; only the ok result is filtered, and nothing is cached.
     */
    public void appHomeGetUsers(final String sessionId, final int idAssociation, final int idAp) {
        EBlocApp.getRetrofitAssociationService(false).appHomeGetUsers(sessionId, idAssociation, idAp).onBackpressureBuffer().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new ErrorOccurs(Constants.NR_OF_API_RETRIES) {
                    @Override
                    public void triggerErrorAfterNrOfRetries() {
                        if (AuthRepository.getInstance().getSessionId().compareTo(sessionId) != 0 || getCurrentAssociation().getId() != idAssociation) {
                            return;
                        }

                        getUsersNoInternetResponseSubject.onNext(new NoInternetErrorResponse(() -> appHomeGetUsers(sessionId, idAssociation, idAp)));
                    }
                }).subscribe(new Subscriber<AppHomeGetUsersResponse>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(AppHomeGetUsersResponse appHomeGetUsersResponse) {
                if (AuthRepository.getInstance().getSessionId().compareTo(sessionId) != 0 || getCurrentAssociation().getId() != idAssociation) {
                    return;
                }

                if (!appHomeGetUsersResponse.getResult().equals("ok")) {
                    getUsersErrorResponseSubject.onNext(appHomeGetUsersResponse.getResult());
                    return;
                }

                getUsersResponseSubject.onNext(appHomeGetUsersResponse);
            }
        });
    }

    /**
     * Takes no association id, so only the session guard applies to both the failure and the
     * reply.
     */
    public void appHomeDeleteUser(final String sessionId, final int idDr) {
        EBlocApp.getRetrofitAssociationService(false).appHomeDeleteUser(sessionId, idDr).onBackpressureBuffer().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new ErrorOccurs(Constants.NR_OF_API_RETRIES) {
                    @Override
                    public void triggerErrorAfterNrOfRetries() {
                        if (AuthRepository.getInstance().getSessionId().compareTo(sessionId) != 0) {
                            return;
                        }

                        deleteUserNoInternetResponseSubject.onNext(new NoInternetErrorResponse(() -> appHomeDeleteUser(sessionId, idDr)));
                    }
                }).subscribe(new Subscriber<BasicResponse>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(BasicResponse deleteUserResponse) {
                if (AuthRepository.getInstance().getSessionId().compareTo(sessionId) != 0) {
                    return;
                }

                if (!deleteUserResponse.getResult().equals("ok")) {
                    deleteUserErrorResponseSubject.onNext(deleteUserResponse.getResult());
                    return;
                }

                deleteUserResponseSubject.onNext(deleteUserResponse);
            }
        });
    }

    /**
     * Adds a user to one apartment from email, title value and name; the retry payload resends all
     * six arguments.
     */
    public void appHomeAddUser(final String sessionId, final int idAssociation, final int idAp, final String email, final int titlu, final String numePrenume) {
        EBlocApp.getRetrofitAssociationService(false).appHomeAddUser(sessionId, idAssociation, idAp, email, titlu, numePrenume).onBackpressureBuffer().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new ErrorOccurs(Constants.NR_OF_API_RETRIES) {
                    @Override
                    public void triggerErrorAfterNrOfRetries() {
                        if (AuthRepository.getInstance().getSessionId().compareTo(sessionId) != 0 || getCurrentAssociation().getId() != idAssociation) {
                            return;
                        }

                        addUserNoInternetResponseSubject.onNext(new NoInternetErrorResponse(() -> appHomeAddUser(sessionId, idAssociation, idAp, email, titlu, numePrenume)));
                    }
                }).subscribe(new Subscriber<BasicStatusResponse>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(BasicStatusResponse addUserResponse) {
                if (AuthRepository.getInstance().getSessionId().compareTo(sessionId) != 0 || getCurrentAssociation().getId() != idAssociation) {
                    return;
                }

                // This reply type is checked through getStatus rather than getResult, and the
                // status text is what reaches the error subject.
                if (!addUserResponse.getStatus().equals("ok")) {
                    addUserErrorResponseSubject.onNext(addUserResponse.getStatus());
                    return;
                }

                addUserResponseSubject.onNext(addUserResponse);
            }
        });
    }

    public void setCurrentAssociation(AssociationInfo currentAssociation) {
        // Caches are reset when either side is null or the ids differ; e.g. current id 5 with new
        // id 5 keeps the apartment and months, while new id 7 clears them.
        if (getCurrentAssociation() == null || currentAssociation == null || getCurrentAssociation().getId() != currentAssociation.getId()) {
            resetData();
        }

        if (currentAssociation != null) {
            this.currentAssociation = currentAssociation;
        } else {
            // A null argument leaves a blank AssociationInfo so guards reading its id keep
            // working, and clears the title through the MainActivity singleton.
            this.currentAssociation = new AssociationInfo();
            MainActivity.getInstance().updateCurrentAssociationTitle("");
        }
    }

    public AssociationInfo getCurrentAssociation() {
        return currentAssociation;
    }

    public ApartmentInfoHome getCurrentApartment() {
        return currentApartment;
    }

    public void setCurrentApartment(ApartmentInfoHome currentApartment) {
        // Unlike the selection inside getHomeApartmentInfo, this setter also emits the apartment
        // to currentApartmentSubject.
        this.currentApartment = currentApartment;
        notifyAppWithCurrentApartment(currentApartment);
    }

    public void setPreferredIdApartment(int preferredIdApartment) {
        // Read by the next accepted getHomeApartmentInfo reply, which then resets it to 0.
        this.preferredIdApartment = preferredIdApartment;
    }

    public List<AppMonth> getNrPersMonths() {
        // An empty list after resetData until an appHomeGetNrPers reply is accepted.
        return nrPersMonths;
    }

    public AppMonth getNrPersSelectedMonth() {
        return nrPersSelectedMonth;
    }

    public void setNrPersSelectedMonth(AppMonth nrPersSelectedMonth) {
        this.nrPersSelectedMonth = nrPersSelectedMonth;
    }

    public int getNrPersSelectedDecl() {
        // Defaults to 0 and is only stored here; no request in this class reads or changes it.
        return nrPersSelectedDecl;
    }

    public void setNrPersSelectedDecl(int nrPersSelectedDecl) {
        this.nrPersSelectedDecl = nrPersSelectedDecl;
    }

    public String getNrPersDefinition() {
        return nrPersDefinition;
    }

    public List<Declaratie> getNrPersDeclaratii() {
        return nrPersDeclaratii;
    }

    public void setNrPersDeclaratii(List<Declaratie> nrPersDeclaratii) {
        // Filled only through this setter; no request in this class assigns it.
        this.nrPersDeclaratii = nrPersDeclaratii;
    }
}
