/*
 * Holds the shared state for the meter counter screens and runs the network calls that load
 * months, load counter indexes for a month, save new indexes and download an attached image. Each
 * request method subscribes to a Retrofit observable on the io scheduler, delivers on the Android
 * main thread, and pushes its outcome into a PublishSubject instead of returning it; screens
 * listen through the matching getter observables. A response whose result is "ok" goes to a result
 * subject, any other result string goes to an error subject, and the retry callback goes to a
 * no-internet subject carrying a rerun action. Responses are dropped when the session id has
 * changed since the request was sent, and for the two read calls also when the selected
 * association has changed.
 */
package com.evdazo.ebloc.ro.repositories;

import com.evdazo.ebloc.ro.Constants;
import com.evdazo.ebloc.ro.EBlocApp;
import com.evdazo.ebloc.ro.models.request.CounterNewIndex;
import com.evdazo.ebloc.ro.models.request.CounterSetIndexesRequest;
import com.evdazo.ebloc.ro.models.response.BasicResponse;
import com.evdazo.ebloc.ro.models.response.CounterGetIndexResponse;
import com.evdazo.ebloc.ro.models.response.CounterGetMonthResponse;
import com.evdazo.ebloc.ro.models.response.apartment.ApartmentInfoCounter;
import com.evdazo.ebloc.ro.models.response.other.AssociationInfo;
import com.evdazo.ebloc.ro.network.ErrorOccurs;
import com.evdazo.ebloc.ro.network.NoInternetErrorResponse;
import com.evdazo.ebloc.ro.ui.avizier.DocumentDownloadResponse;
import com.evdazo.ebloc.ro.ui.avizier.DownloadDoc;
import com.evdazo.ebloc.ro.ui.counter.CounterData;

import java.util.List;

import okhttp3.ResponseBody;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subjects.PublishSubject;

public class CountersRepository {
    /**
     * Window for the months request: if more than 3 * 60 = 180 time units have passed since the
     * last data sync, getMonthsInfo passes forceLoad = true to the service factory.
     */
    private static final int UPDATE_FROM_MAIN_MINUTES = 3;

    /**
     * All subjects are PublishSubjects, so a listener only receives values emitted after it
     * subscribes; screens must subscribe through the getters before triggering a request or they
     * miss its result.
     */
    private final PublishSubject<CounterGetMonthResponse> countersMonthsInfoSubject = PublishSubject.create();
    private final PublishSubject<CounterGetIndexResponse> counterIndexInfoSubject = PublishSubject.create();
    private final PublishSubject<DocumentDownloadResponse> imageDownloadResultSubject = PublishSubject.create();
    private final PublishSubject<String> saveResponseSubject = PublishSubject.create();
    private final PublishSubject<String> errorMonthsInfoSubject = PublishSubject.create();
    private final PublishSubject<String> errorCounterIndexSubject = PublishSubject.create();
    private final PublishSubject<String> errorOnSaveResponseSubject = PublishSubject.create();
    private final PublishSubject<String> errorOnDownloadResponseSubject = PublishSubject.create();
    private final PublishSubject<NoInternetErrorResponse> errorNoInternetForSaveOperationSubject = PublishSubject.create();
    private final PublishSubject<NoInternetErrorResponse> errorNoInternetOperationSubject = PublishSubject.create();
    private final PublishSubject<NoInternetErrorResponse> errorNoInternetDownloadImageSubject = PublishSubject.create();

    /**
     * Selected association; the read requests compare its id with the id they were started for, so
     * a late response for a previously selected association is ignored.
     */
    private AssociationInfo currentAssociation;
    private String currentMonth;
    /**
     * Public as well as exposed through getCurrentOwner; resetData replaces it with an empty
     * ApartmentInfoCounter rather than null.
     */
    public ApartmentInfoCounter currentOwner;
    /**
     * Id of the counter whose input should get the keyboard; starts empty and is not cleared by
     * resetData.
     */
    private String openKeyboardForCounter = "";

    /**
     * Not touched by resetData, so it survives association changes; 0 until
     * setPreferredIdApartment is called.
     */
    private int preferredIdApartment = 0;
    private CounterData counterForImage;

    /**
     * Starts from the empty association, empty month and empty owner, so the getters never return
     * null before the first selection.
     */
    private CountersRepository() {
        resetData();
    }

    private static CountersRepository instance;

    /**
     * Lazily creates the single instance; the second null check inside the class lock stops two
     * threads that both saw null from each creating one.
     */
    public static CountersRepository getInstance() {
        if (instance == null) {
            synchronized (CountersRepository.class) {
                if (instance == null) {
                    instance = new CountersRepository();
                }
            }
        }

        return instance;
    }

    /**
     * Clears only association, month and owner; preferredIdApartment, openKeyboardForCounter and
     * counterForImage keep their values.
     */
    public void resetData() {
        this.currentAssociation = new AssociationInfo();
        this.currentMonth = "";
        this.currentOwner = new ApartmentInfoCounter();
    }

    /**
     * Loads the list of months for an association and publishes the response to
     * countersMonthsInfoSubject, or its result string to errorMonthsInfoSubject.
     */
    public void getMonthsInfo(String sessionId, int idAsoc) {

        // A fresh id pairs this request's show-loading call with its hide-loading calls, which
        // pass the same displayId.
        long displayId = EBlocApp.getNextId();
        AssociationRepository.getInstance().setShowLoading(true, displayId);

        long dbLastSyncDate = AssociationRepository.getLastDataSync();
        long dateTime = AssociationRepository.getInstance().getCurrentServerTime();
        // Worked example: last sync 1000, server time 1200 gives 200 > 180, so forceLoad is true;
        // with server time 1150 the gap is 50 and it stays false.
        boolean forceLoad = (dateTime - dbLastSyncDate) > UPDATE_FROM_MAIN_MINUTES * 60;

        EBlocApp.getRetrofitAssociationService(forceLoad)
                .getCounterMonth(sessionId, idAsoc)
                .onBackpressureBuffer()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new ErrorOccurs(Constants.NR_OF_API_RETRIES) {
                    @Override
                    public void triggerErrorAfterNrOfRetries() {
                        // Hides loading for this displayId before deciding whether to report, so
                        // the indicator is cleared even when the error is dropped as stale.
                        AssociationRepository.getInstance().setShowLoading(false, displayId);
                        // compareTo returns 0 only for equal strings, so the error is reported
                        // only if the user is still in the same session and on the same
                        // association.
                        if ((0 == (AuthRepository.getInstance().getSessionId().compareTo(sessionId)))
                                && (CountersRepository.this.getCurrentAssociation().getId() == idAsoc)) {
                            // The NoInternetErrorResponse carries a rerun action that calls this
                            // method again with the same session id and association id.
                            errorNoInternetOperationSubject.onNext(new NoInternetErrorResponse(() -> {
                                CountersRepository.this.getMonthsInfo(sessionId, idAsoc);
                            }));
                        }
                    }
                })
                .subscribe(new Subscriber<CounterGetMonthResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(CounterGetMonthResponse countersMonthsInfoResponse) {
                        // Hides loading before the stale check so a discarded response still
                        // clears the indicator.
                        AssociationRepository.getInstance().setShowLoading(false, displayId);
                        if ((0 == (AuthRepository.getInstance().getSessionId().compareTo(sessionId)))
                                && (CountersRepository.this.getCurrentAssociation().getId() == idAsoc)) {
                            // Any result other than exactly "ok" is forwarded as is to the months
                            // error stream and nothing goes to the success stream.
                            if (!countersMonthsInfoResponse.getResult().equals("ok")) {
                                errorMonthsInfoSubject.onNext(countersMonthsInfoResponse.getResult());
                                return;
                            }

                            countersMonthsInfoSubject.onNext(countersMonthsInfoResponse);
                        }
                    }
                });
    }

    /**
     * Same flow as getMonthsInfo for the counter indexes of one month, except forceLoad is always
     * false and results go to counterIndexInfoSubject or errorCounterIndexSubject.
     */
    public void getCounterIndexForMonthInfo(String sessionId, int idAsoc, String month) {
        long displayId = EBlocApp.getNextId();
        AssociationRepository.getInstance().setShowLoading(true, displayId);

        EBlocApp.getRetrofitAssociationService(false)
                .getCounterIndex(sessionId, idAsoc, month)
                .onBackpressureBuffer()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new ErrorOccurs(Constants.NR_OF_API_RETRIES) {
                    @Override
                    public void triggerErrorAfterNrOfRetries() {
                        AssociationRepository.getInstance().setShowLoading(false, displayId);
                        if ((0 == (AuthRepository.getInstance().getSessionId().compareTo(sessionId)))
                                && (CountersRepository.this.getCurrentAssociation().getId() == idAsoc)) {
                            // Shares errorNoInternetOperationSubject with getMonthsInfo; the rerun
                            // action repeats the call with the same month.
                            errorNoInternetOperationSubject.onNext(new NoInternetErrorResponse(() -> {
                                CountersRepository.this.getCounterIndexForMonthInfo(sessionId, idAsoc, month);
                            }));
                        }
                    }
                })
                .subscribe(new Subscriber<CounterGetIndexResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(CounterGetIndexResponse countersIndexResponse) {
                        AssociationRepository.getInstance().setShowLoading(false, displayId);
                        if ((0 == (AuthRepository.getInstance().getSessionId().compareTo(sessionId)))
                                && (CountersRepository.this.getCurrentAssociation().getId() == idAsoc)) {
                            if (!countersIndexResponse.getResult().equals("ok")) {
                                errorCounterIndexSubject.onNext(countersIndexResponse.getResult());
                                return;
                            }
                            counterIndexInfoSubject.onNext(countersIndexResponse);
                        }
                    }
                });
    }

    /**
     * Sends the new indexes in one request without a loading indicator; unlike the read calls it
     * checks only the session id, not the association.
     */
    public void saveCountersIndexes(String sessionId, List<CounterNewIndex> counters) {

        CounterSetIndexesRequest request = new CounterSetIndexesRequest(sessionId, counters);

        EBlocApp.getRetrofitAssociationService(false)
                .setCounterIndexes(request)
                .onBackpressureBuffer()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new ErrorOccurs(Constants.NR_OF_API_RETRIES) {
                    @Override
                    public void triggerErrorAfterNrOfRetries() {
                        // The retry action resends the same request list, so the counters passed
                        // in are reused as is on retry.
                        if (0 == (AuthRepository.getInstance().getSessionId().compareTo(sessionId))) {
                            // Uses a subject separate from the read calls so the screen can tell a
                            // failed save from a failed load.
                            errorNoInternetForSaveOperationSubject.onNext(new NoInternetErrorResponse(() -> {
                                CountersRepository.this.saveCountersIndexes(sessionId, counters);
                            }));
                        }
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
                    public void onNext(BasicResponse basicResponse)
                    {
                        // A response that arrives after the session changed is dropped without
                        // reaching either save stream.
                        if (0 != (AuthRepository.getInstance().getSessionId().compareTo(sessionId))) {
                            return;
                        }

                        if (!basicResponse.getResult().equals("ok")) {
                            errorOnSaveResponseSubject.onNext(basicResponse.getResult());
                            return;
                        }
                        // On success the published value is the result string itself, "ok".
                        saveResponseSubject.onNext(basicResponse.getResult());
                    }
                });
    }

    /**
     * Downloads the attachment identified by image.getGuid() and publishes the body wrapped
     * together with the DownloadDoc that asked for it.
     */
    public void appDownloadAttach(String sessionId, DownloadDoc image) {
        EBlocApp.getRetrofitAssociationService(false)
                .downloadAttachmentMobile(sessionId, 4, image.getGuid())

                .onBackpressureBuffer()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new ErrorOccurs(Constants.NR_OF_API_RETRIES) {
                    @Override
                    public void triggerErrorAfterNrOfRetries() {
                        // Only the session is checked here; the rerun action downloads the same
                        // image again.
                        if (0 == (AuthRepository.getInstance().getSessionId().compareTo(sessionId))) {
                            errorNoInternetDownloadImageSubject.onNext(new NoInternetErrorResponse(() -> {
                                CountersRepository.this.appDownloadAttach(sessionId, image);
                            }));
                        }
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
                    public void onNext(ResponseBody responseBody) {
                        // A null body is reported as a fixed message on the download error stream
                        // instead of being wrapped.
                        if (responseBody == null) {
                            errorOnDownloadResponseSubject.onNext("NULL downloadResponseBody");
                            return;
                        }
                        // Keeping the DownloadDoc with the body lets the listener know which
                        // document the bytes belong to.
                        DocumentDownloadResponse r = new DocumentDownloadResponse(responseBody, image);
                        imageDownloadResultSubject.onNext(r);
                    }
                });
    }

    /**
     * Each getter returns a backpressure-buffered view of its subject, so a slow subscriber gets
     * queued values rather than a backpressure error.
     */
    public Observable<CounterGetMonthResponse> getMonthsInfoResponse() {
        return countersMonthsInfoSubject.onBackpressureBuffer();
    }

    public Observable<String> getMonthsErrorResponse() {
        return errorMonthsInfoSubject.onBackpressureBuffer();
    }

    public Observable<CounterGetIndexResponse> getCountersInfoResponse() {
        return counterIndexInfoSubject.onBackpressureBuffer();
    }

    public Observable<String> getCounterIndexErrorResponse() {
        return errorCounterIndexSubject.onBackpressureBuffer();
    }

    public Observable<String> getSaveResponse() {
        return saveResponseSubject.onBackpressureBuffer();
    }

    public Observable<String> getOnSaveErrorResponse() {
        return errorOnSaveResponseSubject.onBackpressureBuffer();
    }

    public Observable<NoInternetErrorResponse> getNoInternetErrorResponse() {
        return errorNoInternetOperationSubject.onBackpressureBuffer();
    }

    public Observable<NoInternetErrorResponse> getNoInternetForSaveErrorResponse() {
        return errorNoInternetForSaveOperationSubject.onBackpressureBuffer();
    }

    public Observable<String> getErrorOnDownloadResponseSubject() {
        return errorOnDownloadResponseSubject.onBackpressureBuffer();
    }

    public Observable<NoInternetErrorResponse> getErrorNoInternetDownloadImageSubject() {
        return errorNoInternetDownloadImageSubject.onBackpressureBuffer();
    }

    public Observable<DocumentDownloadResponse> getImageDownloadResultSubject() {
        return imageDownloadResultSubject.onBackpressureBuffer();
    }

    /**
     * Reports the "nologin" marker on the same stream as other download errors, so listeners must
     * distinguish it by its string.
     */
    public void received401AtDownload() {
        errorOnDownloadResponseSubject.onNext("nologin");
    }

    public AssociationInfo getCurrentAssociation() {
        return currentAssociation;
    }

    /**
     * Calls resetData when either the current or the new association is null or the ids differ,
     * which clears month and owner. Example: current id 5, new id 5 keeps month and owner; new id
     * 7 clears them.
     */
    public void setCurrentAssociation(AssociationInfo associationInfo) {
        if ((getCurrentAssociation() == null)
                || (associationInfo == null)
                || (getCurrentAssociation().getId() != associationInfo.getId())) {
            resetData();
        }
        // A null argument is stored as an empty AssociationInfo so getCurrentAssociation().getId()
        // in the response checks does not dereference null.
        if (associationInfo != null) {
            this.currentAssociation = associationInfo;
        } else {
            this.currentAssociation = new AssociationInfo();
        }
    }

    public void setCurrentMonth(String month) {
        currentMonth = month;
    }

    public String getCurrentMonth() {
        return currentMonth;
    }

    public void setCurrentOwner(ApartmentInfoCounter selectedOwner) {
        this.currentOwner = selectedOwner;
    }

    public ApartmentInfoCounter getCurrentOwner() {
        return currentOwner;
    }

    public void setPreferredIdApartment(int idApartment) {
        preferredIdApartment = idApartment;
    }

    public int getPreferredIdApartment() {
        return preferredIdApartment;
    }

    public String getOpenKeyboardForCounter() {
        return this.openKeyboardForCounter;
    }

    public void setOpenKeyboardForCounter(String id) {
        this.openKeyboardForCounter = id;
    }

    /**
     * Stores the counter whose photo is being handled; it stays until clearContorImage sets it
     * back to null, and resetData does not clear it.
     */
    public void setContorImage(CounterData counterData) {
        counterForImage = counterData;
    }

    public CounterData getContorImage() {
        return counterForImage;
    }

    public void clearContorImage() {
        counterForImage = null;
    }
}
