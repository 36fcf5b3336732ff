/*
 * Loads pages of activity log entries for an association, keeps them in a local list and publishes
 * each response to observers. appLogGetData turns on AssociationRepository's loading indicator for
 * its own request id and turns it off when the call ends. It drops results if the session or the
 * current association changed meanwhile. It merges the new page into logs according to which item
 * bound was given. The current association, filters, operation filter and the id of the active log
 * query are held here. setCurrentAssociation resets the filters when the association changes.
 */
package com.evdazo.ebloc.ro.repositories;

import com.evdazo.ebloc.ro.Constants;
import com.evdazo.ebloc.ro.EBlocApp;
import com.evdazo.ebloc.ro.R;
import com.evdazo.ebloc.ro.models.response.log.LogGetDataResponse;
import com.evdazo.ebloc.ro.models.response.other.AssociationInfo;
import com.evdazo.ebloc.ro.network.ErrorOccurs;
import com.evdazo.ebloc.ro.network.NoInternetErrorResponse;
import com.evdazo.ebloc.ro.ui.log.EblocLog;
import com.evdazo.ebloc.ro.ui.log.LogFragment;
import com.evdazo.ebloc.ro.utils.AppUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subjects.PublishSubject;

public class LogRepository {

    /**
     * Receives each successful response after logs has been updated. It also carries the order the
     * page was merged in when the request ids match.
     */
    private final PublishSubject<LogGetDataResponse> loguriGetApResponseSubject = PublishSubject.create();
    private final PublishSubject<NoInternetErrorResponse> errorNoInternetResponseSubject = PublishSubject.create();
    private final PublishSubject<String> errorResponseSubject = PublishSubject.create();
    private static LogRepository instance;
    /**
     * Starts at 0. resetData does not touch it.
     */
    private int operationsFilter = 0;
    /**
     * Holds entries across pages. It is replaced with a new list, or grown in place, by
     * appLogGetData, and is never cleared by resetData.
     */
    private List<EblocLog> logs = new ArrayList<>();
    private AssociationInfo currentAssociation;
    private List<LogFragment.LogFilterType> currentFilters;
    /**
     * Compared with the request id echoed in each response to decide between merging a page and
     * replacing the list. It defaults to 0 until set.
     */
    private long currentLogsRequestId;

    /**
     * Public, so an instance built here has its own subjects and log list, apart from the one from
     * getInstance.
     */
    public LogRepository() {
        resetData();
    }

    /**
     * Double-checked locking creates the shared instance once, even when several threads call at
     * the same time.
     */
    public static LogRepository getInstance() {
        if (instance == null) {
            synchronized (LogRepository.class) {
                if (instance == null) {
                    instance = new LogRepository();
                }
            }
        }
        return instance;
    }

    /**
     * Replaces the association with an empty AssociationInfo and the filters with one "all
     * operations" entry of id 0. The logs and the operation filter stay as they are.
     * Collections.singletonList is immutable, so callers must use setCurrentFilters rather than
     * editing the returned list.
     */
    public void resetData() {
        currentAssociation = new AssociationInfo();
        this.currentFilters = Collections.singletonList(new LogFragment.LogFilterType(0, AppUtils.getString(R.string.log_toate_operatiunile)));
    }

    public void appLogGetData(final String sessionId, final int associationId, final long logsRequestId, boolean isReadonly, int tip, int idItemStart, int idItemEnd) {
        // A fresh id for each call lets the loading indicator be switched on and off for this
        // request alone.
        long requestId = EBlocApp.getNextId();
        AssociationRepository.getInstance().setShowLoading(true, requestId);
        if (associationId == 0) {
            // With associationId 0, the indicator is shown and hidden at once under the same id,
            // and no request is sent.
            AssociationRepository.getInstance().setShowLoading(false, requestId);
            return;
        }
        EBlocApp.getRetrofitAssociationService(isReadonly)
                .appLogGetData(sessionId, associationId, tip, idItemStart, idItemEnd, logsRequestId)
                .onBackpressureBuffer()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new ErrorOccurs(Constants.NR_OF_API_RETRIES) {
                    @Override
                    public void triggerErrorAfterNrOfRetries() {
                        // The indicator is cleared before the staleness check, so it is hidden
                        // even when the failure is then ignored.
                        AssociationRepository.getInstance().setShowLoading(false, requestId);
                        // Switching to another association while a request is in flight makes its
                        // failure silent, as well as a change of session.
                        if (AuthRepository.getInstance().getSessionId().compareTo(sessionId) != 0 || LogRepository.this.getCurrentAssociation().getId() != associationId) {
                            return;
                        }
                        errorNoInternetResponseSubject
                                .onNext(new NoInternetErrorResponse(() -> LogRepository.this
                                        .appLogGetData(sessionId, associationId, logsRequestId, isReadonly, tip, idItemStart, idItemEnd)));
                    }
                })
                .subscribe(new Subscriber<LogGetDataResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(LogGetDataResponse logGetDataResponse) {
                        // As in the failure path, loading is hidden first so a stale response
                        // still ends the indicator.
                        AssociationRepository.getInstance().setShowLoading(false, requestId);
                        if (AuthRepository.getInstance().getSessionId().compareTo(sessionId) != 0 || LogRepository.this.getCurrentAssociation().getId() != associationId) {
                            return;
                        }
                        if (!logGetDataResponse.getResult().equals("ok")) {
                            errorResponseSubject.onNext(logGetDataResponse.getResult());
                            return;
                        }

                        //handle local cache
                        if (logGetDataResponse.getRequestId() == currentLogsRequestId) {
                            if (idItemEnd != 0) {
                                logs.addAll(0, logGetDataResponse.getLogs());
                                logGetDataResponse.setOrder(LogFragment.LogsOrder.RECENT);
                            } else if (idItemStart != 0) {
                                logs.addAll(logGetDataResponse.getLogs());
                                logGetDataResponse.setOrder(LogFragment.LogsOrder.OLDER);
                            } else {
                                logs = new ArrayList<>(logGetDataResponse.getLogs());
                                logGetDataResponse.setOrder(LogFragment.LogsOrder.ALL);
                            }
                        } else {
                            logs = new ArrayList<>(logGetDataResponse.getLogs());
                        }

                        // Published only after logs is updated, so a subscriber that reads getLogs
                        // sees the merged list.
                        loguriGetApResponseSubject.onNext(logGetDataResponse);
                    }
                });
    }

    public AssociationInfo getCurrentAssociation() {
        return currentAssociation;
    }

    /**
     * Resets the filters when either association is null or their ids differ. The same id keeps
     * the filters but still swaps the object. A null argument becomes an empty AssociationInfo, so
     * getCurrentAssociation does not return null after this call.
     */
    public void setCurrentAssociation(AssociationInfo currentAssociation) {
        if (getCurrentAssociation() == null || currentAssociation == null || getCurrentAssociation().getId() != currentAssociation.getId()) {
            resetData();
        }
        if (currentAssociation != null) {
            this.currentAssociation = currentAssociation;
        }else{
            this.currentAssociation = new AssociationInfo();
        }
    }

    public Observable<NoInternetErrorResponse> getErrorNoInternetErrorResponse() {
        return errorNoInternetResponseSubject.onBackpressureBuffer();
    }

    /**
     * Returns the subject itself without a backpressure buffer, unlike the other getters, so
     * holders can also emit into it.
     */
    public PublishSubject<String> getErrorResponse() {
        return errorResponseSubject;
    }

    public int getOperationsFilter() {
        return operationsFilter;
    }

    public void setOperationsFilter(int operationsFilter) {
        this.operationsFilter = operationsFilter;
    }

    public Observable<LogGetDataResponse> getLoguriGetApResponseSubject() {
        return loguriGetApResponseSubject.onBackpressureBuffer();
    }

    /**
     * Returns the live cache. Changes made by the caller alter what later page merges build on.
     */
    public List<EblocLog> getLogs() {
        return logs;
    }

    public long getCurrentLogsRequestId() {
        return currentLogsRequestId;
    }

    public void setCurrentLogsRequestId(long currentLogsRequestId) {
        this.currentLogsRequestId = currentLogsRequestId;
    }

    public List<LogFragment.LogFilterType> getCurrentFilters() {
        return currentFilters;
    }

    public void setCurrentFilters(List<LogFragment.LogFilterType> currentFilters) {
        this.currentFilters = currentFilters;
    }
}
