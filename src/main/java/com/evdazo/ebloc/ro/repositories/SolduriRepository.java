/*
 * Caches eBloc balance ("solduri") data for the current association and exposes it to screens
 * through RxJava PublishSubjects. The appSolduri* methods and facturaDownload each run one
 * Retrofit call on the io scheduler and deliver the result on the Android main thread. A result is
 * dropped if, by then, the session id or the current association has changed from the one the call
 * was made with. A call with a non-"ok" result goes to a string error subject, and failures that
 * outlast the retries go to a no-internet subject that can repeat the call. Fund operations are
 * paged: callers set the expected request id first, and matching pages are appended to a shared
 * operations list.
 */
package com.evdazo.ebloc.ro.repositories;

import com.evdazo.ebloc.ro.Constants;
import com.evdazo.ebloc.ro.EBlocApp;
import com.evdazo.ebloc.ro.models.response.apartment.ApartmentInfoSolduri;
import com.evdazo.ebloc.ro.models.response.other.AssociationInfo;
import com.evdazo.ebloc.ro.models.response.solduri.FondOperation;
import com.evdazo.ebloc.ro.models.response.solduri.SoldFond;
import com.evdazo.ebloc.ro.models.response.solduri.SolduriGetApResponse;
import com.evdazo.ebloc.ro.models.response.solduri.SolduriGetDataResponse;
import com.evdazo.ebloc.ro.models.response.solduri.SolduriGetFondOpResponse;
import com.evdazo.ebloc.ro.network.ErrorOccurs;
import com.evdazo.ebloc.ro.network.NoInternetErrorResponse;
import com.evdazo.ebloc.ro.ui.avizier.DocumentDownloadResponse;
import com.evdazo.ebloc.ro.ui.avizier.DownloadDoc;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subjects.PublishSubject;

/**
 * One process-wide instance comes from getInstance; the public constructor also allows separate
 * instances whose state is not shared.
 */
public class SolduriRepository {
    /**
     * Length in minutes of the freshness window that appSolduriGetData compares against;
     * multiplied by 60 it gives the 180 used there.
     */
    private static final int UPDATE_FROM_MAIN_MINUTES = 3;

    public static final int GET_FOND_OP_REQUEST_ID_RESET = 0;

    private static SolduriRepository instance;

    /**
     * Never null after construction, because resetData and setCurrentAssociation always store an
     * AssociationInfo; the stale-response checks call getId on it without a null check.
     */
    private AssociationInfo currentAssociation;
    /**
     * PublishSubjects replay nothing, so a screen gets a result only if it is subscribed when the
     * response arrives.
     */
    private PublishSubject<SolduriGetApResponse> solduriGetApResponseSubject = PublishSubject.create();
    private PublishSubject<SolduriGetDataResponse> solduriGetDataResponseSubject = PublishSubject.create();
    private PublishSubject<SolduriGetFondOpResponse> solduriGetFondOpResponseSubject = PublishSubject.create();
    private PublishSubject<DocumentDownloadResponse> facturaDownloadResultSubject = PublishSubject.create();

    /**
     * Receives retry handles for the fund-operation request only; getters 319 and 323 expose the
     * download and fund-operation subjects themselves, not buffered views.
     */
    private PublishSubject<NoInternetErrorResponse> solduriGetFondOpNoInternetErrorSubject = PublishSubject.create();
    private PublishSubject<NoInternetErrorResponse> errorNoInternetResponseSubject = PublishSubject.create();
    private PublishSubject<NoInternetErrorResponse> downloadNoInternetResponseSubject = PublishSubject.create();

    /**
     * Shared by appSolduriGetAp, appSolduriGetData and facturaDownload, so one subscriber sees the
     * non-"ok" results of all three.
     */
    private PublishSubject<String> errorResponseSubject = PublishSubject.create();
    private PublishSubject<String> solduriGetFondOpErrorSubject = PublishSubject.create();

    private ApartmentInfoSolduri currentOwner;
    private SolduriGetDataResponse currentOwnerData;
    private SoldFond selectedFondOp;
    private DownloadDoc downloadDoc;
    private List<FondOperation> operations;
    private List<ApartmentInfoSolduri> apartments;
    private int fonduriOperationsFilter;
    /**
     * Server time of the last local payment change; it starts at 0, so until setPaymentDataChanged
     * runs only the last data sync counts in appSolduriGetData.
     */
    private long lastDataChange;
    /**
     * Request id that appSolduriGetFondOp responses must carry to be kept; it starts at 0 and is
     * set by callers.
     */
    private long currentGetFondOpRequestId;

    /**
     * Sets up empty lists and a blank association, so getters never return a null list or
     * association before the first response.
     */
    public SolduriRepository() {
        fonduriOperationsFilter = 0;
        operations = new ArrayList<>();
        apartments = new ArrayList<>();
        lastDataChange = 0;
        resetData();
    }

    /**
     * Lazily creates the instance, with a second null check inside the class lock so two threads
     * that race past the first check still create only one.
     */
    public static SolduriRepository getInstance() {
        if (instance == null) {
            synchronized (SolduriRepository.class) {
                if (instance == null) {
                    instance = new SolduriRepository();
                }
            }
        }
        return instance;
    }

    public void resetData() {
        currentAssociation = new AssociationInfo();
    }

    /**
     * Loads the apartments of the given association; a result is accepted only if the session and
     * association still match when it arrives.
     */
    public void appSolduriGetAp(final String sessionId, final int currentAssociationId) {
        // Each call gets its own id, so clearing loading at 86, 96 or 115 refers to this call's
        // loading flag.
        final long requestId = EBlocApp.getNextId();
        AssociationRepository.getInstance().setShowLoading(true, requestId);
        // Association id 0 means none is selected: loading is switched on and straight off, and no
        // request is sent.
        if (currentAssociationId == 0) {
            AssociationRepository.getInstance().setShowLoading(false, requestId);
            return;
        }
        boolean refreshData = true;
        EBlocApp.getRetrofitAssociationService(refreshData).appSolduriGetAp(sessionId, currentAssociationId).onBackpressureBuffer()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new ErrorOccurs(Constants.NR_OF_API_RETRIES) {
                    @Override
                    public void triggerErrorAfterNrOfRetries() {
                        // Loading is cleared before the stale check, so a call whose result is
                        // ignored still ends its spinner.
                        AssociationRepository.getInstance().setShowLoading(false, requestId);
                        // Skips the retry prompt when the user has since changed session or
                        // association, which would make it repeat a call for data no longer shown.
                        if (AuthRepository.getInstance().getSessionId().compareTo(sessionId) != 0 ||
                                SolduriRepository.this.getCurrentAssociation().getId() != currentAssociationId)
                            return;

                        // The handle's lambda repeats this call with the same session and
                        // association ids.
                        SolduriRepository.this.errorNoInternetResponseSubject.onNext(new NoInternetErrorResponse(() -> SolduriRepository.this.appSolduriGetAp(sessionId, currentAssociationId)));
                    }
                }).subscribe(new Subscriber<SolduriGetApResponse>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(SolduriGetApResponse response) {
                AssociationRepository.getInstance().setShowLoading(false, requestId);
                // Same stale check as 97: a late answer for an older session or association must
                // not overwrite the current screen.
                if (AuthRepository.getInstance().getSessionId().compareTo(sessionId) != 0 ||
                        SolduriRepository.this.getCurrentAssociation().getId() != currentAssociationId) {
                    return;
                }
                if (!response.getResult().equals("ok")) {
                    errorResponseSubject.onNext(response.getResult());
                } else {
                    // Replaces the cached list with the server's, before subscribers are notified,
                    // so getApartments already returns it inside onNext.
                    apartments = response.getApartaments();
                    solduriGetApResponseSubject.onNext(response);
                }
            }
        });
    }

    /**
     * Loads balance data for one apartment, with the same loading, stale-check and error handling
     * as appSolduriGetAp.
     */
    public void appSolduriGetData(final String sessionId, final int currentAssociationId, final int apartmentId) {
        final long requestId = EBlocApp.getNextId();
        AssociationRepository.getInstance().setShowLoading(true, requestId);
        if (currentAssociationId == 0) {
            AssociationRepository.getInstance().setShowLoading(false, requestId);
            return;
        }
        // true while the last data change or sync is at most UPDATE_FROM_MAIN_MINUTES old
        boolean refreshData = AssociationRepository.getInstance().getCurrentServerTime() - Math.max(lastDataChange, AssociationRepository.getLastDataSync()) <= UPDATE_FROM_MAIN_MINUTES * 60;
        // The negated flag is passed: true once the window has passed. Example: server time 1000,
        // lastDataChange 900, last sync 700 gives 1000 - 900 = 100 <= 180, so false is passed; at
        // server time 1200 the gap is 300 and true is passed.
        EBlocApp.getRetrofitAssociationService(!refreshData).appSolduriGetData(sessionId, currentAssociationId, apartmentId).onBackpressureBuffer()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new ErrorOccurs(Constants.NR_OF_API_RETRIES) {
                    @Override
                    public void triggerErrorAfterNrOfRetries() {
                        AssociationRepository.getInstance().setShowLoading(false, requestId);
                        if (AuthRepository.getInstance().getSessionId().compareTo(sessionId) != 0 ||
                                SolduriRepository.this.getCurrentAssociation().getId() != currentAssociationId)
                            return;

                        // Retry repeats with the same apartment id as well as session and
                        // association.
                        SolduriRepository.this.errorNoInternetResponseSubject.onNext(new NoInternetErrorResponse(() -> SolduriRepository.this.appSolduriGetData(sessionId, currentAssociationId, apartmentId)));
                    }
                })
                .subscribe(new Subscriber<SolduriGetDataResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(SolduriGetDataResponse response) {
                        AssociationRepository.getInstance().setShowLoading(false, requestId);
                        if (AuthRepository.getInstance().getSessionId().compareTo(sessionId) != 0 ||
                                SolduriRepository.this.getCurrentAssociation().getId() != currentAssociationId) {
                            return;
                        }
                        // Any result string other than "ok" is forwarded as is, and the response
                        // body is not published.
                        if (!response.getResult().equals("ok")) {
                            errorResponseSubject.onNext(response.getResult());
                        } else {
                            solduriGetDataResponseSubject.onNext(response);
                        }
                    }
                });
    }

    /**
     * Fetches one page of fund operations; the caller must set currentGetFondOpRequestId to
     * requestId first, or every response is dropped at 216. Unlike the other calls, this one does
     * not touch the loading flag.
     */
    public void appSolduriGetFondOp(final String sessionId,
                                    final int associationId,
                                    final int op,
                                    final int apartamentId,
                                    final int extraInfo,
                                    final long requestId,
                                    final String lunaStart) {
        // lunaStart must be non-null; an empty string passes false and any other value passes
        // true.
        boolean refreshData = lunaStart.length() != 0;
        EBlocApp.getRetrofitAssociationService(refreshData).appSolduriGetFondOp(sessionId, associationId, op, apartamentId, extraInfo, requestId, lunaStart).onBackpressureBuffer().
                subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new ErrorOccurs(Constants.NR_OF_API_RETRIES) {
                    @Override
                    public void triggerErrorAfterNrOfRetries() {
                        // No loading to clear here, so after the retries the only work is the
                        // stale check and the retry handle.
                        if (AuthRepository.getInstance().getSessionId().compareTo(sessionId) != 0 ||
                                SolduriRepository.this.getCurrentAssociation().getId() != associationId)
                            return;

                        // The retry keeps the same requestId, so the repeated response still
                        // matches while currentGetFondOpRequestId is unchanged.
                        SolduriRepository.this.solduriGetFondOpNoInternetErrorSubject.onNext(new NoInternetErrorResponse(() -> SolduriRepository.this.appSolduriGetFondOp(sessionId, associationId, op, apartamentId, extraInfo, requestId, lunaStart)));
                    }
                })
                .subscribe(new Subscriber<SolduriGetFondOpResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(SolduriGetFondOpResponse response) {
                        // Besides session and association, a response whose request id differs
                        // from the current one is dropped, so pages from an older query cannot mix
                        // into a newer one.
                        if (AuthRepository.getInstance().getSessionId().compareTo(sessionId) != 0 ||
                                SolduriRepository.this.getCurrentAssociation().getId() != associationId ||
                                response.getRequestId() != currentGetFondOpRequestId) {
                            return;
                        }

                        if (!response.getResult().equals("ok")) {
                            // Errors for this request go to their own subject, apart from
                            // errorResponseSubject.
                            solduriGetFondOpErrorSubject.onNext(response.getResult());
                        } else {
                            if (response.getRequestId() == currentGetFondOpRequestId) {
                                // Pages accumulate in the list, so a caller starting a new listing
                                // must clear it through setOperations before requesting the first
                                // page.
                                operations.addAll(response.getData());
                            } else {
                                operations = response.getData();
                            }
                            // Subscribers get the raw page, while getOperations holds all pages
                            // received so far.
                            solduriGetFondOpResponseSubject.onNext(response);
                        }
                    }
                });
    }

    /**
     * Downloads the attachment whose guid the DownloadDoc holds; unlike the other calls, only the
     * session is checked, not the association.
     */
    public void facturaDownload(final String sessionId, final DownloadDoc factura) {
        boolean refreshData = false;
        EBlocApp.getRetrofitAssociationService(refreshData).downloadAttachmentMobile(sessionId, 3, factura.getGuid()).onBackpressureBuffer().
                subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new ErrorOccurs(Constants.NR_OF_API_RETRIES) {
                    @Override
                    public void triggerErrorAfterNrOfRetries() {
                        // A download started under an older session gives no retry prompt.
                        if (AuthRepository.getInstance().getSessionId().compareTo(sessionId) != 0)
                            return;
                        // The handle's lambda repeats the download with the same session and
                        // document.
                        downloadNoInternetResponseSubject.onNext(new NoInternetErrorResponse(() -> {
                            facturaDownload(sessionId, factura);
                        }));
                    }
                })
                .subscribe(new Subscriber<ResponseBody>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(ResponseBody downloadResponseBody) {
                        // A null body is reported on the shared error subject as a fixed message,
                        // not on the download subject.
                        if (downloadResponseBody == null) {
                            errorResponseSubject.onNext("NULL downloadResponseBody");
                        } else {
                            // Pairs the body with the DownloadDoc it was requested for, so the
                            // subscriber knows which document the bytes belong to.
                            DocumentDownloadResponse response = new DocumentDownloadResponse(downloadResponseBody, factura);
                            facturaDownloadResultSubject.onNext(response);
                        }
                    }
                });
    }

    public AssociationInfo getCurrentAssociation() {
        return currentAssociation;
    }

    /**
     * A null argument, or one with a different id, triggers resetData; a null argument is then
     * replaced by a blank AssociationInfo, so getCurrentAssociation never returns null.
     */
    public void setCurrentAssociation(AssociationInfo currentAssociation) {

        if (getCurrentAssociation() == null || currentAssociation == null ||
                getCurrentAssociation().getId() != currentAssociation.getId()) {
            resetData();
        }
        if (currentAssociation != null) {
            this.currentAssociation = currentAssociation;
        } else {
            this.currentAssociation = new AssociationInfo();
        }
    }

    /**
     * The buffered view lets slow subscribers take events without backpressure errors.
     */
    public Observable<NoInternetErrorResponse> getErrorNoInternetErrorResponse() {
        return errorNoInternetResponseSubject.onBackpressureBuffer();
    }

    /**
     * Returns the subject itself, so callers can also push errors into it;
     * getErrorResponseObservable at 331 gives a read-only buffered view of the same stream.
     */
    public PublishSubject<String> getErrorResponse() {
        return errorResponseSubject;
    }

    public ApartmentInfoSolduri getCurrentOwner() {
        return currentOwner;
    }

    public void setCurrentOwner(ApartmentInfoSolduri currentOwner) {
        this.currentOwner = currentOwner;
    }

    public Observable<SolduriGetApResponse> getSolduriGetApResponse() {
        return solduriGetApResponseSubject.onBackpressureBuffer();
    }

    public Observable<SolduriGetDataResponse> getSolduriGetDataResponse() {
        return solduriGetDataResponseSubject.onBackpressureBuffer();
    }

    /**
     * Unlike the other response getters, this returns the subject without a backpressure buffer.
     */
    public Observable<SolduriGetFondOpResponse> getSolduriGetFondOpResponse() {
        return solduriGetFondOpResponseSubject;
    }

    public Observable<DocumentDownloadResponse> getFacturaDownloadObservable() {
        return facturaDownloadResultSubject.onBackpressureBuffer();
    }

    public Observable<NoInternetErrorResponse> getDownloadNoInternetResponseError() {
        return downloadNoInternetResponseSubject;
    }

    public PublishSubject<NoInternetErrorResponse> getSolduriGetFondOpNoInternetError() {
        return solduriGetFondOpNoInternetErrorSubject;
    }

    public PublishSubject<String> getSolduriGetFondOpError() {
        return solduriGetFondOpErrorSubject;
    }

    public Observable<String> getErrorResponseObservable() {
        return errorResponseSubject.onBackpressureBuffer().asObservable();
    }

    public SolduriGetDataResponse getCurrentOwnerData() {
        return currentOwnerData;
    }

    public void setCurrentOwnerData(SolduriGetDataResponse currentOwnerData) {
        this.currentOwnerData = currentOwnerData;
    }

    public int getFonduriOperationsFilter() {
        return fonduriOperationsFilter;
    }

    public void setFonduriOperationsFilter(int fonduriOperationsFilter) {
        this.fonduriOperationsFilter = fonduriOperationsFilter;
    }

    public SoldFond getSelectedFondOp() {
        return selectedFondOp;
    }

    public void setSelectedFondOp(SoldFond selectedFondOp) {
        this.selectedFondOp = selectedFondOp;
    }

    /**
     * The returned list is the live one that appSolduriGetFondOp appends to.
     */
    public List<FondOperation> getOperations() {
        return operations;
    }

    public void setOperations(List<FondOperation> operations) {
        this.operations = operations;
    }

    /**
     * Holds the list from the last accepted appSolduriGetAp response; empty until then.
     */
    public List<ApartmentInfoSolduri> getApartments() {
        return apartments;
    }

    public DownloadDoc getDownloadDoc() {
        return downloadDoc;
    }

    public void setDownloadDoc(DownloadDoc downloadDoc) {
        this.downloadDoc = downloadDoc;
    }

    public long getCurrentGetFondOpRequestId() {
        return currentGetFondOpRequestId;
    }

    /**
     * Must be called with the id passed to appSolduriGetFondOp, because responses carrying any
     * other id are dropped.
     */
    public void setCurrentGetFondOpRequestId(long currentGetFondOpRequestId) {
        this.currentGetFondOpRequestId = currentGetFondOpRequestId;
    }

    /**
     * Stamps the current server time as the last change, so for the next 180 time units
     * appSolduriGetData treats the data as fresh (see 139).
     */
    public void setPaymentDataChanged() {
        lastDataChange = AssociationRepository.getInstance().getCurrentServerTime();
    }
}
