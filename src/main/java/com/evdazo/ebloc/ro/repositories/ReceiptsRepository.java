/*
 * Fetches receipt data from the association web service (available months, days within a month, a
 * receipt list, one receipt's details) and deletes receipts, publishing outcomes on RxJava
 * subjects that screens subscribe to through the Observable getters. Each request runs on the IO
 * scheduler, is delivered on the Android main thread, and is checked against the current session
 * ID, and for month/day/list fetches also the association ID, so that a stale reply is dropped.
 * Once ErrorOccurs gives up, a NoInternetErrorResponse carrying a lambda that repeats the same
 * call is emitted. The lazily created single instance also holds the current association, selected
 * receipt and loaded details that screens share.
 */
package com.evdazo.ebloc.ro.repositories;

import android.util.Log;

import com.evdazo.ebloc.ro.Constants;
import com.evdazo.ebloc.ro.EBlocApp;
import com.evdazo.ebloc.ro.models.response.BasicResponse;
import com.evdazo.ebloc.ro.models.response.other.AssociationInfo;
import com.evdazo.ebloc.ro.models.response.receipts.ReceiptsGetDaysResponse;
import com.evdazo.ebloc.ro.models.response.receipts.ReceiptsGetDetailsResponse;
import com.evdazo.ebloc.ro.models.response.receipts.ReceiptsGetListResponse;
import com.evdazo.ebloc.ro.models.response.receipts.ReceiptsGetMonthsResponse;
import com.evdazo.ebloc.ro.models.response.receipts.ReceiptsSummary;
import com.evdazo.ebloc.ro.network.ErrorOccurs;
import com.evdazo.ebloc.ro.network.NoInternetErrorResponse;
import com.evdazo.ebloc.ro.ui.receipts.ReceiptDataSelectedByUser;

import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subjects.PublishSubject;

/**
 * Every request method returns nothing; results arrive only on the subjects below, so callers must
 * subscribe before calling, because a PublishSubject gives each value only to subscribers present
 * when it is emitted.
 */
public class ReceiptsRepository {
    /**
     * Created on the first getInstance call and kept for the process lifetime.
     */
    private static ReceiptsRepository instance = null;

    private ReceiptsRepository() {
    }

    /**
     * The outer null check skips the lock once the instance exists; the inner check inside the
     * lock stops two threads that both saw null from creating two instances.
     */
    public static ReceiptsRepository getInstance() {
        if (instance == null)
            synchronized (ReceiptsRepository.class) {
                if (instance == null)
                    instance = new ReceiptsRepository();
            }
        return instance;
    }

    /**
     * Set by a screen through setSelectedReceipt and cleared to null by resetData when the
     * association changes.
     */
    private ReceiptsSummary selectedReceipt;
    private AssociationRepository associationRepository = AssociationRepository.getInstance();

    /**
     * Month and day lists are published unwrapped; the receipt list below is published as the
     * whole response object.
     */
    private final PublishSubject<List<String>> receiptsMonthResponseSubject = PublishSubject.create();
    private final PublishSubject<List<String>> receiptsDaysResponseSubject = PublishSubject.create();
    private final PublishSubject<ReceiptsGetListResponse> receiptsResponseSubject = PublishSubject.create();
    /**
     * The three per-call error subjects get any non-ok result other than "nok" and "nologin",
     * which go to errorResponseSubject instead.
     */
    private final PublishSubject<String> receiptsMonthErrorSubject = PublishSubject.create();
    private final PublishSubject<String> receiptsDayErrorSubject = PublishSubject.create();
    private final PublishSubject<String> receiptsListErrorSubject = PublishSubject.create();
    /**
     * Shared by the month, day and list fetches; deleteReceipt and getReceiptDetails use
     * errorNoInternetResponseForDetailsSubject so that a details screen can handle its own
     * retries.
     */
    private final PublishSubject<NoInternetErrorResponse> errorNoInternetResponseSubject = PublishSubject.create();
    private final PublishSubject<String> errorResponseSubject = PublishSubject.create();
    private final PublishSubject<ReceiptsGetDetailsResponse> receiptDetailsSubject = PublishSubject.create();
    private final PublishSubject<String> deleteReceiptSubject = PublishSubject.create();
    private final PublishSubject<String> receiptDetailsErrorSubject = PublishSubject.create();
    private final PublishSubject<String> deleteReceiptErrorSubject = PublishSubject.create();


    /**
     * Fed only by deleteReceipt and getReceiptDetails when their retries run out.
     */
    private final PublishSubject<NoInternetErrorResponse> errorNoInternetResponseForDetailsSubject = PublishSubject.create();
    /**
     * Created once with the repository and not replaced by resetData, so the user's choices
     * survive association changes.
     */
    private ReceiptDataSelectedByUser propertiesSelectedByUser = new ReceiptDataSelectedByUser();
    /**
     * Only set through setReceiptDetails; getReceiptDetails fetches publish to
     * receiptDetailsSubject and do not store here.
     */
    private ReceiptsGetDetailsResponse receiptDetails;
    /**
     * Null until setCurrentAssociation or resetData runs; the fetch callbacks call getId() on it,
     * so one of them must run before any reply arrives.
     */
    private AssociationInfo currentAssociation;

    /**
     * Fetches the list of months that have receipts for association idAsoc; userReceipts is passed
     * to the service unchanged.
     */
    public void getReceiptsMonths(String sessionID, int idAsoc, int userReceipts) {
        // A fresh ID per call lets AssociationRepository tell overlapping loading requests apart,
        // and the same ID is used to switch the indicator off on both the success and the failure
        // path.
        long requestId = EBlocApp.getNextId();
        AssociationRepository.getInstance().setShowLoading(true, requestId);
        Observable<ReceiptsGetMonthsResponse> apiCall = EBlocApp.getRetrofitAssociationService(false).getReceiptsMonths(sessionID, idAsoc, userReceipts);
        // onBackpressureBuffer queues emissions if the subscriber lags; subscribeOn/observeOn run
        // the network call off the main thread and deliver the callbacks on it.
        apiCall.onBackpressureBuffer()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new ErrorOccurs(Constants.NR_OF_API_RETRIES) {
                    @Override
                    public void triggerErrorAfterNrOfRetries() {
                        // The loading indicator is cleared before the staleness check, so it is
                        // switched off even when the failure is then ignored.
                        AssociationRepository.getInstance().setShowLoading(false, requestId);
                        // The failure is reported only if the user is still in the same session
                        // and AssociationRepository still has the same association selected;
                        // otherwise the dialog would offer a retry for data no longer shown.
                        if ((AuthRepository.getInstance().getSessionId().compareTo(sessionID) != 0) ||
                                (associationRepository.getCurrentAssociation().getId() != idAsoc))
                            return;
                        // The lambda holds the original arguments, so a retry repeats exactly this
                        // request and gets a new requestId.
                        errorNoInternetResponseSubject.onNext(new NoInternetErrorResponse(() -> getReceiptsMonths(sessionID, idAsoc, userReceipts)));
                    }
                })
                .subscribe(new Subscriber<ReceiptsGetMonthsResponse>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable error) {
                    }

                    @Override
                    public void onNext(ReceiptsGetMonthsResponse receiptsGetMonthsResponse) {
                        // Loading is cleared first for the same reason as on the failure path: a
                        // dropped stale reply must not leave the indicator on.
                        AssociationRepository.getInstance().setShowLoading(false, requestId);
                        // A reply for an earlier session or a different association is discarded,
                        // for example a month list requested for association 12 that arrives after
                        // the user switched to 15.
                        if (AuthRepository.getInstance().getSessionId().compareTo(sessionID) != 0)
                            return;
                        if (getCurrentAssociation().getId() != idAsoc)
                            return;

                        // Result routing: "ok" publishes the data; "nok" or "nologin" go to the
                        // shared errorResponseSubject; any other value, such as an error message,
                        // goes to receiptsMonthErrorSubject.
                        if (!receiptsGetMonthsResponse.getResult().equals("ok")) {
                            if (receiptsGetMonthsResponse.getResult().equals("nok") || receiptsGetMonthsResponse.getResult().equals("nologin")) {
                                errorResponseSubject.onNext(receiptsGetMonthsResponse.getResult());
                            } else
                                receiptsMonthErrorSubject.onNext(receiptsGetMonthsResponse.getResult());
                            return;
                        }
                        receiptsMonthResponseSubject.onNext(receiptsGetMonthsResponse.getMonthsList());
                    }
                });
    }

    /**
     * Each getter wraps its subject in a buffering operator so that a slow UI subscriber does not
     * cause a backpressure failure.
     */
    public Observable<List<String>> getReceiptsMonthsResponse() {
        return receiptsMonthResponseSubject.onBackpressureBuffer();
    }

    public Observable<String> getReceiptsMonthsError() {
        return receiptsMonthErrorSubject.onBackpressureBuffer();
    }

    /**
     * Same flow as getReceiptsMonths, narrowed to one month; the returned day strings presumably
     * feed the day picker before getReceipts is called.
     */
    public void getReceiptsDays(String sessionID, int idAsoc, String month, int userReceipts) {
        long requestId = EBlocApp.getNextId();
        AssociationRepository.getInstance().setShowLoading(true, requestId);
        Observable<ReceiptsGetDaysResponse> apiCall = EBlocApp.getRetrofitAssociationService(false).getReceiptsDays(sessionID, idAsoc, month, userReceipts);
        apiCall.onBackpressureBuffer()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new ErrorOccurs(Constants.NR_OF_API_RETRIES) {
                    @Override
                    public void triggerErrorAfterNrOfRetries() {
                        AssociationRepository.getInstance().setShowLoading(false, requestId);
                        // Unlike the month fetch, this check uses this repository's own current
                        // association.
                        if ((AuthRepository.getInstance().getSessionId().compareTo(sessionID) != 0) ||
                                (getCurrentAssociation().getId() != idAsoc))
                            return;
                        errorNoInternetResponseSubject.onNext(new NoInternetErrorResponse(() -> getReceiptsDays(sessionID, idAsoc, month, userReceipts)));
                    }
                })
                .subscribe(new Subscriber<ReceiptsGetDaysResponse>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable error) {
                    }

                    @Override
                    public void onNext(ReceiptsGetDaysResponse receiptsGetDaysResponse) {
                        AssociationRepository.getInstance().setShowLoading(false, requestId);
                        if (AuthRepository.getInstance().getSessionId().compareTo(sessionID) != 0)
                            return;
                        if (getCurrentAssociation().getId() != idAsoc)
                            return;

                        if (!receiptsGetDaysResponse.getResult().equals("ok")) {
                            if (receiptsGetDaysResponse.getResult().equals("nok") || receiptsGetDaysResponse.getResult().equals("nologin")) {
                                errorResponseSubject.onNext(receiptsGetDaysResponse.getResult());
                            } else
                                receiptsDayErrorSubject.onNext(receiptsGetDaysResponse.getResult());
                            return;
                        }
                        receiptsDaysResponseSubject.onNext(receiptsGetDaysResponse.getDaysList());
                    }
                });
    }

    public Observable<List<String>> getReceiptsDaysResponse() {
        return receiptsDaysResponseSubject.onBackpressureBuffer();
    }

    public Observable<String> getReceiptsDaysError() {
        return receiptsDayErrorSubject.onBackpressureBuffer();
    }

    /**
     * Lists receipts for the given month and day and publishes the full ReceiptsGetListResponse so
     * subscribers can read more than the list.
     */
    public void getReceipts(String sessionID, int idAsoc, String month, String day, int userReceipts) {
        long requestId = EBlocApp.getNextId();
        AssociationRepository.getInstance().setShowLoading(true, requestId);
        Observable<ReceiptsGetListResponse> apiCall = EBlocApp.getRetrofitAssociationService(false).getReceiptsList(sessionID, idAsoc, month, day, userReceipts);
        apiCall.onBackpressureBuffer()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new ErrorOccurs(Constants.NR_OF_API_RETRIES) {
                    @Override
                    public void triggerErrorAfterNrOfRetries() {
                        AssociationRepository.getInstance().setShowLoading(false, requestId);
                        if ((AuthRepository.getInstance().getSessionId().compareTo(sessionID) != 0) ||
                                (getCurrentAssociation().getId() != idAsoc))
                            return;
                        errorNoInternetResponseSubject.onNext(new NoInternetErrorResponse(() -> getReceipts(sessionID, idAsoc, month, day, userReceipts)));
                    }
                })
                .subscribe(new Subscriber<ReceiptsGetListResponse>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable error) {
                    }

                    @Override
                    public void onNext(ReceiptsGetListResponse receiptsGetListResponse) {
                        AssociationRepository.getInstance().setShowLoading(false, requestId);
                        if (AuthRepository.getInstance().getSessionId().compareTo(sessionID) != 0)
                            return;
                        if (getCurrentAssociation().getId() != idAsoc)
                            return;

                        if (!receiptsGetListResponse.getResult().equals("ok")) {
                            if (receiptsGetListResponse.getResult().equals("nok") || receiptsGetListResponse.getResult().equals("nologin")) {
                                errorResponseSubject.onNext(receiptsGetListResponse.getResult());
                            } else
                                receiptsListErrorSubject.onNext(receiptsGetListResponse.getResult());
                            return;
                        }
                        // Only reached after the session, association and result checks all pass.
                        receiptsResponseSubject.onNext(receiptsGetListResponse);
                    }
                });
    }

    public Observable<ReceiptsGetListResponse> getReceiptsResponse() {
        return receiptsResponseSubject.onBackpressureBuffer();
    }

    public Observable<String> getReceiptsError() {
        return receiptsListErrorSubject.onBackpressureBuffer();
    }

    /**
     * Stores the receipt a screen picked so a later screen can read it with getSelectedReceipt; it
     * is reset when the association changes.
     */
    public void setSelectedReceipt(ReceiptsSummary notice) {
        selectedReceipt = notice;
    }

    public ReceiptsSummary getSelectedReceipt() {
        return selectedReceipt;
    }

    /**
     * Deletes receipt receiptId; unlike the fetches above, it does not touch the loading
     * indicator, and an association mismatch is only logged, not treated as stale.
     */
    public void deleteReceipt(String sessionID, int idAsoc, int receiptId) {
        Observable<BasicResponse> apiCall = EBlocApp.getRetrofitAssociationService(false).deleteReceipt(sessionID, idAsoc, receiptId);
        apiCall.onBackpressureBuffer()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new ErrorOccurs(Constants.NR_OF_API_RETRIES) {
                    @Override
                    public void triggerErrorAfterNrOfRetries() {
                        // Association 9999999 is exempt from the mismatch warning
                        if ((getCurrentAssociation().getId() != Constants.ID_ASOC_ALL) && (getCurrentAssociation().getId() != idAsoc)) {
                            Log.e("E-BLOC.RO: RECEIPTS", "Id-ul asociatiei curente nu mai corespunde cu cel din request");
                        }
                        // Only a changed session suppresses the retry offer here.
                        if (AuthRepository.getInstance().getSessionId().compareTo(sessionID) != 0)
                            return;
                        // Routed to the details-specific no-internet stream, and the lambda
                        // repeats the delete with the same receipt ID.
                        errorNoInternetResponseForDetailsSubject.onNext(new NoInternetErrorResponse(() -> deleteReceipt(sessionID, idAsoc, receiptId)));
                    }
                })
                .subscribe(new Subscriber<BasicResponse>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable error) {
                    }

                    @Override
                    public void onNext(BasicResponse basicResponse) {
                        // The check is skipped when the current association is the
                        // all-associations ID, because then any idAsoc is expected; otherwise a
                        // mismatch is logged and processing continues.
                        if ((getCurrentAssociation().getId() != Constants.ID_ASOC_ALL) && (getCurrentAssociation().getId() != idAsoc)) {
                            Log.e("E-BLOC.RO: RECEIPTS", "Id-ul asociatiei curente nu mai corespunde cu cel din request");
                        }
                        if (AuthRepository.getInstance().getSessionId().compareTo(sessionID) != 0)
                            return;
                        // Any result other than "ok", including "nok" and "nologin", goes to
                        // deleteReceiptErrorSubject; there is no routing to the shared error
                        // stream here.
                        if (!basicResponse.getResult().equals("ok")) {
                            deleteReceiptErrorSubject.onNext(basicResponse.getResult());
                            return;
                        }

                        // Emits the result string, which is always "ok" at this point, as the
                        // success signal.
                        deleteReceiptSubject.onNext(basicResponse.getResult());
                    }
                });
    }

    public Observable<String> getDeleteReceiptResponse() {
        return deleteReceiptSubject.onBackpressureBuffer();
    }

    public Observable<String> getDeleteReceiptError() {
        return deleteReceiptErrorSubject.onBackpressureBuffer();
    }

    /**
     * Loads details for receipt idPrimire and publishes the whole response; it has the same checks
     * as deleteReceipt but also logs when the session changed.
     */
    public void getReceiptDetails(String sessionID, int idAsoc, int idPrimire) {
        Observable<ReceiptsGetDetailsResponse> apiCall = EBlocApp.getRetrofitAssociationService(false).getReceiptsDetails(sessionID, idAsoc, idPrimire);
        apiCall.onBackpressureBuffer()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new ErrorOccurs(Constants.NR_OF_API_RETRIES) {
                    @Override
                    public void triggerErrorAfterNrOfRetries() {
                        if ((getCurrentAssociation().getId() != Constants.ID_ASOC_ALL) && (getCurrentAssociation().getId() != idAsoc)) {
                            Log.e("E-BLOC.RO: RECEIPTS", "Id-ul asociatiei curente nu mai corespunde cu cel din request");
                        }
                        if (AuthRepository.getInstance().getSessionId().compareTo(sessionID) != 0) {
                            Log.e("E-BLOC.RO: RECEIPTS", "SessionId nu mai corespunde cu cel din request");
                            return;
                        }

                        // The retry lambda re-requests the same receipt with the original session
                        // and association.
                        errorNoInternetResponseForDetailsSubject.onNext(new NoInternetErrorResponse(() -> getReceiptDetails(sessionID, idAsoc, idPrimire)));
                    }
                })
                .subscribe(new Subscriber<ReceiptsGetDetailsResponse>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable error) {
                    }

                    @Override
                    public void onNext(ReceiptsGetDetailsResponse receiptsGetDetailsResponse) {
                        // Logged only; a reply for a different association is still delivered if
                        // the session matches.
                        if ((getCurrentAssociation().getId() != Constants.ID_ASOC_ALL) && (getCurrentAssociation().getId() != idAsoc)) {
                            Log.e("E-BLOC.RO: RECEIPTS", "Id-ul asociatiei curente nu mai corespunde cu cel din request");
                        }
                        if (AuthRepository.getInstance().getSessionId().compareTo(sessionID) != 0) {
                            Log.e("E-BLOC.RO: RECEIPTS", "SessionId-ul curent nu mai corespunde cu cel al requestului");
                            return;
                        }
                        // Any non-ok result, including "nok" and "nologin", is published as a
                        // details error rather than on the shared error stream.
                        if (!receiptsGetDetailsResponse.getResult().equals("ok")) {
                            receiptDetailsErrorSubject.onNext(receiptsGetDetailsResponse.getResult());
                            return;
                        }
                        receiptDetailsSubject.onNext(receiptsGetDetailsResponse);
                    }
                });
    }

    public Observable<ReceiptsGetDetailsResponse> getReceiptDetailsResponse() {
        return receiptDetailsSubject.onBackpressureBuffer();
    }

    /**
     * Failures of the month, day and list fetches after retries; each carries a callback that
     * repeats the failed request.
     */
    public Observable<NoInternetErrorResponse> getNoInternetErrorResponse() {
        return errorNoInternetResponseSubject.onBackpressureBuffer();
    }

    /**
     * Retry-exhausted failures of deleteReceipt and getReceiptDetails only.
     */
    public Observable<NoInternetErrorResponse> getDetailsNoInternetError() {
        return errorNoInternetResponseForDetailsSubject.onBackpressureBuffer();
    }

    public Observable<String> getReceiptDetailsError() {
        return receiptDetailsErrorSubject.onBackpressureBuffer();
    }

    /**
     * Clears the selected receipt when the association really changes. Examples: current id 5 and
     * new id 5 keep the selection and only replace the object; current id 5 and new id 7 reset it;
     * a null current association or a null argument always resets.
     */
    public void setCurrentAssociation(AssociationInfo assoc) {
        if ((getCurrentAssociation() == null) || (assoc == null) ||
                (getCurrentAssociation().getId() != assoc.getId()))
            resetData();
        // A null argument is stored as an empty AssociationInfo rather than null, so the
        // callbacks' getCurrentAssociation().getId() calls still have an object.
        if (assoc != null)
            currentAssociation = assoc;
        else
            currentAssociation = new AssociationInfo();
    }

    /**
     * Read by every request callback to detect replies that belong to an association the user has
     * left.
     */
    public AssociationInfo getCurrentAssociation() {
        return currentAssociation;
    }

    /**
     * Installs an empty AssociationInfo, not null, and drops the selected receipt;
     * propertiesSelectedByUser and receiptDetails are kept.
     */
    public void resetData() {
        currentAssociation = new AssociationInfo();
        selectedReceipt = null;
    }

    /**
     * Shared stream for "nok" and "nologin" results from the month, day and list fetches.
     */
    public Observable<String> getErrorResponse() {
        return errorResponseSubject.onBackpressureBuffer();
    }

    /**
     * Returns the same mutable object every time, so changes made by one screen are seen by the
     * others.
     */
    public ReceiptDataSelectedByUser getPropertiesSelectedByUser() {
        return propertiesSelectedByUser;
    }

    /**
     * Holds details a screen wants to keep for another screen; nothing in this class calls it.
     */
    public void setReceiptDetails(ReceiptsGetDetailsResponse receiptsResponse) {
        this.receiptDetails = receiptsResponse;
    }
    public ReceiptsGetDetailsResponse getReceiptDetails() {
        return receiptDetails;
    }
}
