/*
 * Fetches the statistics month list and the per-month home statistics from the association web
 * service, and republishes them through RxJava subjects so screens can observe results without
 * holding the request. getMonths and getStats each pick a service variant from how long it has
 * been since the last data sync. Each runs its call on the IO scheduler, delivers on the Android
 * main thread and retries through ErrorOccurs. Results from a session that no longer matches
 * AuthRepository are dropped. Non-"ok" results go to the string error subject, exhausted retries
 * go to the no-internet subject with a retry action, and successes go to the matching data
 * subject.
 */
package com.evdazo.ebloc.ro.repositories;

import com.evdazo.ebloc.ro.Constants;
import com.evdazo.ebloc.ro.EBlocApp;
import com.evdazo.ebloc.ro.models.response.HomeStatsResponse;
import com.evdazo.ebloc.ro.models.response.statistici.HomeGetStatLuniResponse;
import com.evdazo.ebloc.ro.network.ErrorOccurs;
import com.evdazo.ebloc.ro.network.NoInternetErrorResponse;
import com.evdazo.ebloc.ro.ui.home.statistics.ColumnItemList;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subjects.PublishSubject;

public class HomeStatisticsRepository {

    /**
     * Used as 60 * 3 = 180 in both fetch methods. A gap between the current server time and the
     * last data sync larger than 180 selects the readonly service.
     */
    private final static int UPDATE_FROM_MAIN_MINUTES = 3;

    /**
     * PublishSubject delivers only to observers subscribed at the moment of emission. A result
     * published while a screen is not subscribed is lost, not replayed.
     */
    private final PublishSubject<HomeStatsResponse> homeStatsSubject = PublishSubject.create();
    private final PublishSubject<HomeGetStatLuniResponse> statLuniSubject = PublishSubject.create();
    private final PublishSubject<NoInternetErrorResponse> errorNoInternetResponseSubject = PublishSubject.create();
    private final PublishSubject<String> errorResponseSubject = PublishSubject.create();
    /**
     * An empty string means no month has been chosen. resetData restores this value.
     */
    private String currentMonth = "";
    private ColumnItemList selectedColumn;
    private static HomeStatisticsRepository instance;

    /**
     * Private, so getInstance is the only way to obtain the repository. The constructor starts
     * from the reset state.
     */
    private HomeStatisticsRepository() {
        resetData();
    }

    /**
     * Double-checked locking: the outer null test skips the lock once the instance exists, and the
     * inner test stops two threads that both passed the outer test from each creating an instance.
     */
    public static HomeStatisticsRepository getInstance() {
        if (instance == null) {
            synchronized (HomeStatisticsRepository.class) {
                if (instance == null) {
                    instance = new HomeStatisticsRepository();
                }
            }
        }
        return instance;
    }

    public void resetData() {
        this.currentMonth = "";
    }

    /**
     * An associationId of 0 returns at once, with no request and no event on any subject.
     * Subscribers therefore get neither data nor an error.
     */
    public void getMonths(String sessionId, int associationId, int apartmentId) {
        if (associationId == 0) {
            return;
        }
        // Example: with server time 1000 and last sync 700, the difference is 300, which is
        // greater than 180, so isReadonly is true. A difference of exactly 180 keeps it false.
        boolean isReadonly = (AssociationRepository.getInstance().getCurrentServerTime() - AssociationRepository.getLastDataSync()) > (60 * UPDATE_FROM_MAIN_MINUTES);
        EBlocApp.getRetrofitAssociationService(isReadonly)
                .getStatisticsMonths(sessionId, associationId, apartmentId)
                .onBackpressureBuffer()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new ErrorOccurs(Constants.NR_OF_API_RETRIES) {
                    @Override
                    public void triggerErrorAfterNrOfRetries() {
                        // A failure that belongs to an older session is ignored, so no retry
                        // prompt appears after a logout or account switch. Otherwise the emitted
                        // NoInternetErrorResponse carries a lambda that repeats this exact
                        // getMonths call.
                        if (AuthRepository.getInstance().getSessionId().compareTo(sessionId) != 0) {
                            return;
                        }
                        errorNoInternetResponseSubject
                                .onNext(new NoInternetErrorResponse(() -> HomeStatisticsRepository.this
                                        .getMonths(sessionId, associationId, apartmentId)));
                    }
                })
                .subscribe(new Subscriber<HomeGetStatLuniResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    // Errors that reach this subscriber produce no event. Exhausted retries are
                    // reported only through triggerErrorAfterNrOfRetries above.
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(HomeGetStatLuniResponse homeGetStatLuniResponse) {
                        // A response that arrives after the session changed is discarded before
                        // any subject sees it.
                        if (AuthRepository.getInstance().getSessionId().compareTo(sessionId) != 0) {
                            return;
                        }
                        // Any result other than the literal "ok" is forwarded as its raw string,
                        // and the data subject is not notified.
                        if (!homeGetStatLuniResponse.getResult().equals("ok")) {
                            errorResponseSubject.onNext(homeGetStatLuniResponse.getResult());
                            return;
                        }
                        statLuniSubject.onNext(homeGetStatLuniResponse);
                    }
                });
    }

    /**
     * Each call wraps the same subject in a new buffered Observable. A slow subscriber queues
     * items instead of failing on backpressure.
     */
    public Observable<HomeGetStatLuniResponse> getStatLuniResponse() {
        return statLuniSubject.onBackpressureBuffer();
    }

    /**
     * Same flow as getMonths, with month passed through both to the request and to the retry
     * action. The stored currentMonth is not read here, so callers must pass the month explicitly.
     */
    public void getStats(String sessionId, int associationId, int apartmentId, String month) {
        if (associationId == 0) {
            return;
        }
        boolean isReadonly = (AssociationRepository.getInstance().getCurrentServerTime() - AssociationRepository.getLastDataSync()) > (60 * UPDATE_FROM_MAIN_MINUTES);
        EBlocApp.getRetrofitAssociationService(isReadonly)
                .getHomeStats(sessionId, associationId, apartmentId, month)
                .onBackpressureBuffer()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new ErrorOccurs(Constants.NR_OF_API_RETRIES) {
                    @Override
                    public void triggerErrorAfterNrOfRetries() {
                        // Drops a no-internet event from a previous session. The retry lambda
                        // reuses the original month, not any month selected later.
                        if (AuthRepository.getInstance().getSessionId().compareTo(sessionId) != 0) {
                            return;
                        }
                        errorNoInternetResponseSubject
                                .onNext(new NoInternetErrorResponse(() -> HomeStatisticsRepository.this
                                        .getStats(sessionId, associationId, apartmentId, month)));
                    }
                })
                .subscribe(new Subscriber<HomeStatsResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(HomeStatsResponse homeStatsResponse) {
                        if (AuthRepository.getInstance().getSessionId().compareTo(sessionId) != 0) {
                            return;
                        }
                        // Non-"ok" statistics results share errorResponseSubject with getMonths,
                        // so subscribers cannot tell which request failed.
                        if (!homeStatsResponse.getResult().equals("ok")) {
                            errorResponseSubject.onNext(homeStatsResponse.getResult());
                            return;
                        }
                        homeStatsSubject.onNext(homeStatsResponse);
                    }
                });
    }

    public Observable<HomeStatsResponse> getStatisticsResponse() {
        return homeStatsSubject.onBackpressureBuffer();
    }

    public Observable<NoInternetErrorResponse> getNoInternetErrorResponse() {
        return errorNoInternetResponseSubject.onBackpressureBuffer();
    }

    public Observable<String> getErrorResponse() {
        return errorResponseSubject.onBackpressureBuffer();
    }

    /**
     * Only holds the value set by callers or resetData. No method in this class changes it on its
     * own.
     */
    public String getCurrentMonth() {
        return currentMonth;
    }

    public void setCurrentMonth(String currentMonth) {
        this.currentMonth = currentMonth;
    }

    /**
     * Null until set. resetData does not clear it, so it survives a reset of the month.
     */
    public ColumnItemList getSelectedColumn() {
        return selectedColumn;
    }

    public void setSelectedColumn(ColumnItemList selectedColumn) {
        this.selectedColumn = selectedColumn;
    }
}
