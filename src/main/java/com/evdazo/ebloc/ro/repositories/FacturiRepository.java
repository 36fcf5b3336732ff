/*
 * Holds the invoices screen of an association: it loads the month's invoice data, downloads an
 * invoice document, attaches files to an invoice and deletes items, all through the association
 * Retrofit service. Each request runs on an io thread and delivers on the main thread. Outcomes go
 * out through separate PublishSubjects for success, result errors and exhausted retries, and each
 * "no internet" event carries a lambda that repeats the call. The singleton also keeps view state
 * (selected association and month, month list, chosen invoice, download in progress, scroll
 * position), so that state outlives a single screen. lastDataChange and the last sync time decide
 * which flag the data load passes to the service.
 */
package com.evdazo.ebloc.ro.repositories;

import android.util.Log;

import com.evdazo.ebloc.ro.Constants;
import com.evdazo.ebloc.ro.EBlocApp;
import com.evdazo.ebloc.ro.models.response.BasicResponse;
import com.evdazo.ebloc.ro.models.response.avizier.AppMonth;
import com.evdazo.ebloc.ro.models.response.facturi.AppFacturiAddDocumentResponse;
import com.evdazo.ebloc.ro.models.response.facturi.AppFacturiGetDataResponse;
import com.evdazo.ebloc.ro.models.response.other.AssociationInfo;
import com.evdazo.ebloc.ro.network.ErrorOccurs;
import com.evdazo.ebloc.ro.network.NoInternetErrorResponse;
import com.evdazo.ebloc.ro.ui.avizier.DocumentDownloadResponse;
import com.evdazo.ebloc.ro.ui.avizier.DownloadDoc;
import com.evdazo.ebloc.ro.ui.facturi.Factura;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subjects.PublishSubject;

public class FacturiRepository {
    /**
     * Threshold of 3 * 60 = 180, compared against the gap between the current server time and the
     * newest of lastDataChange and the last data sync.
     */
    private static final int UPDATE_FROM_MAIN_MINUTES = 3;

    private static FacturiRepository instance;

    /**
     * Lazily creates the single instance, with a second null check under the lock so concurrent
     * first calls build only one.
     */
    public static FacturiRepository getInstance() {
        if (instance == null) {
            synchronized (FacturiRepository.class) {
                if (instance == null) {
                    instance = new FacturiRepository();
                }
            }
        }
        return instance;
    }

    /**
     * All channels are PublishSubjects, so events reach only subscribers present when they are
     * emitted.
     */
    private final PublishSubject<AppFacturiGetDataResponse> appFacturiResponseSubject = PublishSubject.create();
    private final PublishSubject<DocumentDownloadResponse> facturaDownloadResultSubject = PublishSubject.create();
    private final PublishSubject<AppFacturiAddDocumentResponse> appFacturiAddDocumentResponseSubject = PublishSubject.create();
    private final PublishSubject<BasicResponse> deleteResponseSubject = PublishSubject.create();
    /**
     * Carries non-"ok" results of the data load, the "NULL downloadResponseBody" download case and
     * the "nologin" string from received401AtDownload.
     */
    private final PublishSubject<String> errorResponseSubject = PublishSubject.create();
    private final PublishSubject<String> appFacturiAddDocumentErrorSubject = PublishSubject.create();
    private final PublishSubject<String> deleteErrorResponseSubject = PublishSubject.create();
    /**
     * Used by both the data load and the document download. Adding and deleting have their own
     * channels below.
     */
    private final PublishSubject<NoInternetErrorResponse> errorNoInternetResponseSubject = PublishSubject.create();
    private final PublishSubject<NoInternetErrorResponse> addNoInternetResponseSubject = PublishSubject.create();
    private final PublishSubject<NoInternetErrorResponse> deleteNoInternetResponseSubject = PublishSubject.create();

    /**
     * Never null after construction: resetData and setCurrentAssociation substitute an empty
     * AssociationInfo. Callbacks can therefore call getId() on it.
     */
    private AssociationInfo currentAssociation;
    private AppMonth currentMonth;
    private List<AppMonth> months = new ArrayList<>();
    private DownloadDoc downloadDoc = null;
    private DocumentDownloadResponse responseBytes = null;
    private Factura selectedFact = null;
    private int scrollPosition = 0;
    /**
     * Server time of the last add or delete response. It stays 0 until one arrives, so at first
     * only the last data sync counts.
     */
    private long lastDataChange = 0;

    public FacturiRepository() {
        resetData();
    }

    /**
     * Clears only the association and the selected month. The month list, download fields,
     * selected invoice and scroll position are kept.
     */
    public void resetData() {
        currentAssociation = new AssociationInfo();
        currentMonth = null;
    }

    public Observable<NoInternetErrorResponse> getErrorNoInternetErrorResponse() {
        return errorNoInternetResponseSubject.onBackpressureBuffer();
    }

    /**
     * Returns the subject itself rather than a buffered view, unlike the other getters.
     */
    public PublishSubject<String> getErrorResponse() {
        return errorResponseSubject;
    }

    public AssociationInfo getCurrentAssociation() {
        return currentAssociation;
    }

    /**
     * If the id differs from the current one, or either side is null, the selected month is
     * cleared first. For example, switching from id 5 to id 7 nulls currentMonth, while setting id
     * 5 again keeps it. A null argument is stored as an empty AssociationInfo.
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
     * Loads invoice data for the given month string. It toggles the shared loading indicator and
     * publishes to getAppFacturiGetDataResponseObservable or one of the error channels.
     */
    public void appFacturiGetDataResponse(String sessionId, int associationId, String luna) {
        // A fresh id for each call lets AssociationRepository match this call's loading-on with
        // its own loading-off.
        final long requestId = EBlocApp.getNextId();
        AssociationRepository.getInstance().setShowLoading(true, requestId);
        // An id of 0 turns loading back off at once and sends no request, so the indicator is not
        // left on.
        if (associationId == 0) {
            AssociationRepository.getInstance().setShowLoading(false, requestId);
            return;
        }

        // Example: server time 1000, lastDataChange 900 and last sync 700 give 1000 - 900 = 100,
        // which is not above 180, so false is passed. With server time 1100 the gap is 200 and
        // true is passed.
        EBlocApp
                .getRetrofitAssociationService(AssociationRepository.getInstance().getCurrentServerTime() -
                        Math.max(lastDataChange, AssociationRepository.getLastDataSync()) > UPDATE_FROM_MAIN_MINUTES * 60)
                .appFacturiGetDataResponse(sessionId, associationId, luna)
                .onBackpressureBuffer()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new ErrorOccurs(Constants.NR_OF_API_RETRIES) {
                    @Override
                    public void triggerErrorAfterNrOfRetries() {
                        // Loading is turned off before the staleness check, so it goes off even
                        // when the event itself is dropped.
                        AssociationRepository.getInstance().setShowLoading(false, requestId);
                        // The check uses this repository's own currentAssociation, not
                        // AssociationRepository's.
                        if (AuthRepository.getInstance().getSessionId().compareTo(sessionId) == 0
                                && getCurrentAssociation().getId() == associationId) {
                            errorNoInternetResponseSubject.onNext(new NoInternetErrorResponse(
                                    () -> appFacturiGetDataResponse(sessionId, associationId, luna)
                            ));
                        }
                    }
                })
                .subscribe(new Subscriber<AppFacturiGetDataResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(AppFacturiGetDataResponse response) {
                        // Turned off on every response, including stale ones that are then
                        // dropped.
                        AssociationRepository.getInstance().setShowLoading(false, requestId);
                        if (AuthRepository.getInstance().getSessionId().compareTo(sessionId) == 0
                                && getCurrentAssociation().getId() == associationId) {
                            if (!response.getResult().equals("ok")) {
                                errorResponseSubject.onNext(response.getResult());
                            } else {
                                appFacturiResponseSubject.onNext(response);
                            }
                        }
                    }
                });
    }

    public Observable<AppFacturiGetDataResponse> getAppFacturiGetDataResponseObservable() {
        return appFacturiResponseSubject.onBackpressureBuffer();
    }

    /**
     * Downloads the file identified by the document's guid. On success it emits the body paired
     * with the DownloadDoc it belongs to.
     */
    public void facturaDownload(String sessionId, DownloadDoc factura) {
        EBlocApp
                .getRetrofitAssociationService(false)
                .downloadAttachmentMobile(sessionId, 3, factura.getGuid())
                .onBackpressureBuffer()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new ErrorOccurs(Constants.NR_OF_API_RETRIES) {
                    @Override
                    public void triggerErrorAfterNrOfRetries() {
                        // Only the session is checked; the download is not bound to an
                        // association.
                        if (AuthRepository.getInstance().getSessionId().compareTo(sessionId) != 0) {
                            return;
                        }

                        errorNoInternetResponseSubject.onNext(new NoInternetErrorResponse(
                                () -> facturaDownload(sessionId, factura)
                        ));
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
                    public void onNext(ResponseBody body) {
                        // A null body is reported on the general error channel with a fixed
                        // message instead of being emitted as a download.
                        if (body == null) {
                            errorResponseSubject.onNext("NULL downloadResponseBody");
                        } else {
                            facturaDownloadResultSubject.onNext(new DocumentDownloadResponse(body, factura));
                        }
                    }
                });
    }

    /**
     * Puts "nologin" on the same channel as server result strings, so subscribers handle it like a
     * login-expired result.
     */
    public void received401AtDownload() {
        errorResponseSubject.onNext("nologin");
    }

    public Observable<DocumentDownloadResponse> getFacturaDownloadObservable() {
        return facturaDownloadResultSubject.onBackpressureBuffer();
    }

    /**
     * Uploads the given file parts to invoice idFact. With association id 0 nothing is sent and no
     * event is emitted.
     */
    public void appFacturiAddDocument(String sessionId, int associationId, int idFact, MultipartBody.Part[] filesToUpload) {
        if (associationId == 0) {
            return;
        }

        EBlocApp
                .getRetrofitAssociationService(false)
                .appFacturiAddDocument(sessionId, associationId, idFact, filesToUpload)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new ErrorOccurs(Constants.NR_OF_API_RETRIES) {
                    @Override
                    public void triggerErrorAfterNrOfRetries() {
                        if (AuthRepository.getInstance().getSessionId().compareTo(sessionId) != 0) {
                            return;
                        }

                        addNoInternetResponseSubject.onNext(new NoInternetErrorResponse(
                                () -> appFacturiAddDocument(sessionId, associationId, idFact, filesToUpload)
                        ));
                    }
                })
                .subscribe(new Subscriber<AppFacturiAddDocumentResponse>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(AppFacturiAddDocumentResponse response) {
                        // Updated on every response, before the result is checked, so even a
                        // failed add holds back the flag in appFacturiGetDataResponse for the next
                        // 180.
                        lastDataChange = AssociationRepository.getInstance().getCurrentServerTime();

                        if (!response.getResult().equals("ok")) {
                            // Non-"ok" results are logged and go to the add-specific error
                            // channel, not to errorResponseSubject.
                            Log.d("EB-DOCUMENTS", response.getResult());
                            appFacturiAddDocumentErrorSubject.onNext(response.getResult());
                        } else {
                            appFacturiAddDocumentResponseSubject.onNext(response);
                        }
                    }
                });
    }

    public Observable<AppFacturiAddDocumentResponse> getAddDocumentResponseSubject() {
        return appFacturiAddDocumentResponseSubject.onBackpressureBuffer();
    }

    public Observable<String> getAddDocumentErrorSubject() {
        return appFacturiAddDocumentErrorSubject.onBackpressureBuffer();
    }

    public Observable<NoInternetErrorResponse> getAddNoInternetErrorResponse() {
        return addNoInternetResponseSubject.onBackpressureBuffer();
    }

    /**
     * Deletes the item with the given guid. Its outcomes use their own three channels, so delete
     * errors do not mix with load errors.
     */
    public void appFacturiDelItem(String sessionId, int associationId, String guid) {
        if (associationId == 0) {
            return;
        }

        EBlocApp
                .getRetrofitAssociationService(false)
                .appFacturiDelItem(sessionId, associationId, guid)
                .onBackpressureBuffer()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new ErrorOccurs(Constants.NR_OF_API_RETRIES) {
                    @Override
                    public void triggerErrorAfterNrOfRetries() {
                        // Both the session and the association must still match before a retry
                        // event is published.
                        if (AuthRepository.getInstance().getSessionId().compareTo(sessionId) != 0
                                || getCurrentAssociation().getId() != associationId) {
                            return;
                        }

                        deleteNoInternetResponseSubject.onNext(new NoInternetErrorResponse(
                                () -> appFacturiDelItem(sessionId, associationId, guid)
                        ));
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
                        if (AuthRepository.getInstance().getSessionId().compareTo(sessionId) == 0
                                && getCurrentAssociation().getId() == associationId) {
                            // Unlike the add path, lastDataChange is updated only when the reply
                            // is still current.
                            lastDataChange = AssociationRepository.getInstance().getCurrentServerTime();

                            if (!response.getResult().equals("ok")) {
                                deleteErrorResponseSubject.onNext(response.getResult());
                            } else {
                                deleteResponseSubject.onNext(response);
                            }
                        }
                    }
                });
    }

    public Observable<BasicResponse> getDeleteResponseObservable() {
        return deleteResponseSubject.onBackpressureBuffer();
    }

    public Observable<String> getDeleteErrorResponseObservable() {
        return deleteErrorResponseSubject.onBackpressureBuffer();
    }

    public Observable<NoInternetErrorResponse> getDeleteNoInternetResponseObservable() {
        return deleteNoInternetResponseSubject.onBackpressureBuffer();
    }


    /* Getters and Setters for in memory data */
    public List<AppMonth> getMonths() {
        // The month list and the fields below are view state held by the singleton. Setters store
        // the given references as they are, and resetData does not touch them.
        return months;
    }

    public void setMonths(List<AppMonth> months) {
        this.months = months;
    }

    public AppMonth getCurrentMonth() {
        return currentMonth;
    }

    public void setCurrentMonth(AppMonth currentMonth) {
        this.currentMonth = currentMonth;
    }

    public DownloadDoc getDownloadDoc() {
        return downloadDoc;
    }

    public void setDownloadDoc(DownloadDoc downloadDoc) {
        this.downloadDoc = downloadDoc;
    }

    public DocumentDownloadResponse getResponseBytes() {
        return responseBytes;
    }

    public void setResponseBytes(DocumentDownloadResponse responseBytes) {
        this.responseBytes = responseBytes;
    }

    public Factura getSelectedFact() {
        return selectedFact;
    }

    public void setSelectedFact(Factura selectedFact) {
        this.selectedFact = selectedFact;
    }

    public int getScrollPosition() {
        return scrollPosition;
    }

    /**
     * Kept so a list can return to the same position after the screen is rebuilt.
     */
    public void setScrollPosition(int scrollPosition) {
        this.scrollPosition = scrollPosition;
    }
}
