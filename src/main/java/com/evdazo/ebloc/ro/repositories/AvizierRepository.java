/*
 * Keeps, in one shared instance, the selected association, owner and month plus several document
 * lists, and runs two network calls: fetching the document list and downloading one document.
 * Results go out through PublishSubjects rather than return values, so observers must subscribe
 * before calling, because these subjects do not replay earlier items. Both calls subscribe on the
 * io scheduler, deliver on the Android main thread and retry through ErrorOccurs; when retries run
 * out, a NoInternetErrorResponse whose Runnable repeats the same call is emitted. Results that
 * arrive after the session changed are ignored, and list results are also ignored after the
 * association changed.
 */
package com.evdazo.ebloc.ro.repositories;

import android.util.Log;

import com.evdazo.ebloc.ro.Constants;
import com.evdazo.ebloc.ro.EBlocApp;
import com.evdazo.ebloc.ro.models.response.avizier.AppAvizierAnunt;
import com.evdazo.ebloc.ro.models.response.avizier.AppAvizierAp;
import com.evdazo.ebloc.ro.models.response.avizier.AppAvizierDocAp;
import com.evdazo.ebloc.ro.models.response.avizier.AppAvizierDocAsoc;
import com.evdazo.ebloc.ro.models.response.avizier.AppAvizierGetDocumentsResponse;
import com.evdazo.ebloc.ro.models.response.avizier.AppMonth;
import com.evdazo.ebloc.ro.models.response.other.AssociationInfo;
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

public class AvizierRepository {

    // within this many minutes after the last data sync, requests go to the main server
    private static final int UPDATE_FROM_MAIN_MINUTES = 3;

    /**
     * Created lazily by getInstance; the constructor is public, so other instances can still be
     * made directly.
     */
    private static AvizierRepository instance;

    /**
     * Emits each document-list response whose result is ok.
     */
    private final PublishSubject<AppAvizierGetDocumentsResponse> appAvizierGetDocSubject = PublishSubject.create();
    /**
     * Emits when a call exhausts its retries; running the carried callback repeats that exact call
     * with its original arguments.
     */
    private final PublishSubject<NoInternetErrorResponse> errorNoInternetResponseSubject = PublishSubject.create();
    /**
     * Emits error text: a non-ok server result, the literal nologin, or a note about an empty
     * download body.
     */
    private final PublishSubject<String> errorResponseSubject = PublishSubject.create();
    /**
     * Emits each downloaded body paired with the DownloadDoc that requested it.
     */
    private final PublishSubject<DocumentDownloadResponse> docAvizierDownloadResultSubject = PublishSubject.create();

    /**
     * Last ok document-list response; resetData does not clear it.
     */
    private AppAvizierGetDocumentsResponse serverResponseDoc = null;

    private AssociationInfo currentAssociation;
    private AppAvizierAp currentOwner;
    private AppMonth currentMonth;

    // data for the current month and current owner
    private List<AppMonth> months = new ArrayList<>();
    /**
     * These lists are only stored and returned through their setters and getters; no method here
     * fills them from a response, and resetData leaves them untouched.
     */
    private List<AppAvizierAp> apartments = new ArrayList<>();
    private List<AppAvizierAnunt> anunturiGenerale = new ArrayList<>();
    private List<AppAvizierDocAsoc> rapoarteLunare = new ArrayList<>();
    private List<AppAvizierDocAp> rapoarteApartamente = new ArrayList<>();
    private DownloadDoc downloadDoc = null;
    /**
     * Held for callers through its setter; the download call publishes its result on the subject
     * instead of storing it here.
     */
    private DocumentDownloadResponse responseBytes = null;

    /**
     * Starts with an empty AssociationInfo rather than null, so getCurrentAssociation().getId()
     * can be read before any association is set.
     */
    public AvizierRepository() {
        resetData();
    }

    /**
     * Double-checked creation: the outer check skips the lock once the instance exists, and the
     * inner check inside the lock stops two threads from each creating one.
     */
    public static AvizierRepository getInstance() {
        if (instance == null) {
            synchronized (AvizierRepository.class) {
                if (instance == null) {
                    instance = new AvizierRepository();
                }
            }
        }

        return instance;
    }


    /**
     * Selection is cleared when null is passed or the id differs, so switching from id 5 to id 7
     * drops the month and owner while setting id 5 again keeps them. A null argument is replaced
     * by an empty AssociationInfo, so the field stays non-null.
     */
    public void setCurrentAssociation(AssociationInfo currentAssociation) {
        if (getCurrentAssociation() == null || currentAssociation == null || getCurrentAssociation().getId() != currentAssociation.getId()) {
            resetData();
        }

        if (currentAssociation != null) {
            this.currentAssociation = currentAssociation;
        } else {
            this.currentAssociation = new AssociationInfo();
        }
    }

    public AssociationInfo getCurrentAssociation() {
        return currentAssociation;
    }

    /**
     * Clears only the selection: the association becomes empty and the month and owner null; the
     * lists, download fields and last response are kept.
     */
    public void resetData() {
        this.currentAssociation = new AssociationInfo();
        this.currentMonth = null;
        this.currentOwner = null;
    }

    /**
     * An id of zero means no association is selected, so nothing is requested. Passes false for
     * the server flag, which in appAvizierGetDocuments corresponds to the main server.
     */
    public void appDownloadAvizierDoc(String sessionId, final int associationId, DownloadDoc doc) {
        if (associationId == 0) return;

        EBlocApp.getRetrofitAssociationService(false)
                .appDownloadAvizierDoc(sessionId, associationId, doc.getGuid())
                .onBackpressureBuffer()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new ErrorOccurs(Constants.NR_OF_API_RETRIES) {

                    @Override
                    public void triggerErrorAfterNrOfRetries() {
                        // A retry exhaustion from an older session is dropped, so no retry prompt
                        // appears after the user logged out or switched accounts.
                        if (AuthRepository.getInstance().getSessionId().compareTo(sessionId) != 0) {
                            return;
                        }
                        // The callback re-calls this method with the same session, association and
                        // document.
                        errorNoInternetResponseSubject.onNext(new NoInternetErrorResponse(() -> appDownloadAvizierDoc(sessionId, associationId, doc)));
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
                        // A null body is reported as error text instead of as a download result.
                        if (downloadResponseBody == null) {
                            Log.d("E-BLOC: EBAVIZIER", "[avizier repository] null downloadResponseBody");
                            errorResponseSubject.onNext("NULL downloadResponseBody");
                        } else {
                            // Pairing the body with the requesting doc lets subscribers tell which
                            // document arrived.
                            DocumentDownloadResponse response = new DocumentDownloadResponse(downloadResponseBody, doc);
                            docAvizierDownloadResultSubject.onNext(response);
                        }
                    }
                });
    }

    /**
     * Sends the nologin marker on the same error subject that carries server error results.
     */
    public void received401AtDownload() {
        errorResponseSubject.onNext("nologin");
    }

    /**
     * Loading is switched on under a fresh request id before any check, so even the zero-id early
     * return must switch it off with that same id.
     */
    public void appAvizierGetDocuments(String sessionId, int associationId, String luna) {
        long requestId = EBlocApp.getNextId();
        AssociationRepository.getInstance().setShowLoading(true, requestId);
        if (associationId == 0) {
            AssociationRepository.getInstance().setShowLoading(false, requestId);
            return;
        }

        // right after a data sync the main server is used, later the read server
        long currentTimestamp = AssociationRepository.getInstance().getCurrentServerTime();
        long lastSyncTimestamp = AssociationRepository.getLastDataSync();
        // Both times are in seconds, hence the limit times 60. Example: current 1000 and last sync
        // 850 give 150 <= 180, so the main server is used; last sync 700 gives 300 > 180, so the
        // read server is used.
        boolean useMainServer = currentTimestamp - lastSyncTimestamp <= UPDATE_FROM_MAIN_MINUTES * 60;

        // The flag selects the read server when true, hence the negation.
        EBlocApp.getRetrofitAssociationService(!useMainServer)
                .appAvizierGetDocuments(sessionId, associationId, luna)
                .onBackpressureBuffer()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new ErrorOccurs(Constants.NR_OF_API_RETRIES) {

                    @Override
                    public void triggerErrorAfterNrOfRetries() {
                        // Loading is cleared before the staleness check, so it clears even when
                        // the retry prompt is dropped.
                        AssociationRepository.getInstance().setShowLoading(false, requestId);
                        // No prompt is emitted if the user switched sessions or selected another
                        // association in the meantime.
                        if (AuthRepository.getInstance().getSessionId().compareTo(sessionId) != 0 ||
                                getCurrentAssociation().getId() != associationId) {
                            return;
                        }
                        errorNoInternetResponseSubject.onNext(new NoInternetErrorResponse(() -> appAvizierGetDocuments(sessionId, associationId, luna)));
                    }
                })
                .subscribe(new Subscriber<AppAvizierGetDocumentsResponse>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(AppAvizierGetDocumentsResponse response) {
                        // Loading is turned off first, so it clears for stale, failed and ok
                        // responses alike.
                        AssociationRepository.getInstance().setShowLoading(false, requestId);
                        if (AuthRepository.getInstance().getSessionId().compareTo(sessionId) != 0 ||
                                getCurrentAssociation().getId() != associationId) {
                            return;
                        }
                        // Any result other than the exact string ok is forwarded as error text and
                        // the response is not stored.
                        if (!response.getResult().equals("ok")) {
                            errorResponseSubject.onNext(response.getResult());
                            Log.d("E-BLOC: EBAVIZIER", "eroare la download: " + response.getResult());
                            return;
                        }

                        serverResponseDoc = response; // kept for getLastServerResponseDoc()
                        // The response is stored before it is emitted, so a subscriber reacting to
                        // this item already sees it through getLastServerResponseDoc().
                        appAvizierGetDocSubject.onNext(response);
                    }
                });
    }

    public AppAvizierGetDocumentsResponse getLastServerResponseDoc() {
        return serverResponseDoc;
    }

    public PublishSubject<NoInternetErrorResponse> getErrorNoInternetErrorResponse() {
        return errorNoInternetResponseSubject;
    }

    public PublishSubject<String> getErrorResponse() {
        return errorResponseSubject;
    }

    public void setCurrentOwner(AppAvizierAp currentOwner) {
        this.currentOwner = currentOwner;
    }

    public AppAvizierAp getCurrentOwner() {
        return currentOwner;
    }

    public AppMonth getCurrentMonth() {
        return currentMonth;
    }

    public void setCurrentMonth(AppMonth currentMonth) {
        this.currentMonth = currentMonth;
    }

    /**
     * Buffering queues items for a slow subscriber instead of failing with a backpressure error.
     */
    public Observable<AppAvizierGetDocumentsResponse> getAppAvizierGetDocObservable() {
        return appAvizierGetDocSubject.onBackpressureBuffer();
    }

    public Observable<DocumentDownloadResponse> getAppAvizierDownloadResponse() {
        return docAvizierDownloadResultSubject.onBackpressureBuffer();
    }

    /**
     * Returns the stored list itself, so changes a caller makes are seen by every other reader.
     */
    public List<AppAvizierAp> getApartments() {
        return apartments;
    }

    public List<AppMonth> getMonths() {
        return months;
    }

    public void setMonths(List<AppMonth> months) {
        this.months = months;
    }

    public void setApartments(List<AppAvizierAp> apartments) {
        this.apartments = apartments;
    }

    public List<AppAvizierAnunt> getAnunturiGenerale() {
        return anunturiGenerale;
    }

    public void setAnunturiGenerale(List<AppAvizierAnunt> anunturiGenerale) {
        this.anunturiGenerale = anunturiGenerale;
    }

    public List<AppAvizierDocAsoc> getRapoarteLunare() {
        return rapoarteLunare;
    }

    public void setRapoarteLunare(List<AppAvizierDocAsoc> rapoarteLunare) {
        this.rapoarteLunare = rapoarteLunare;
    }

    public List<AppAvizierDocAp> getRapoarteApartamente() {
        return rapoarteApartamente;
    }

    public void setRapoarteApartamente(List<AppAvizierDocAp> rapoarteApartamente) {
        this.rapoarteApartamente = rapoarteApartamente;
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
}
