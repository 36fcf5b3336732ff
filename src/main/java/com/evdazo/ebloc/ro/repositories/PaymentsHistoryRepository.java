/*
 * Fetches an association's payment history in three requests (the apartment list, one apartment's
 * payments, and one receipt's details) and passes each result to screens through RxJava
 * PublishSubjects. Each request subscribes on the io scheduler, delivers on the Android main
 * thread and retries through ErrorOccurs. When the retries run out, it emits a
 * NoInternetErrorResponse whose lambda reissues the same call. A response is dropped if the
 * session id or the current association changed after the call began, so setCurrentAssociation
 * must follow the association shown on screen. The instance from getInstance also holds the owner,
 * payments and selected payment that screens share.
 */
package com.evdazo.ebloc.ro.repositories;

import android.util.Log;

import com.evdazo.ebloc.ro.Constants;
import com.evdazo.ebloc.ro.EBlocApp;
import com.evdazo.ebloc.ro.models.response.istoricPlati.ApartmentInfoIstoricPlati;
import com.evdazo.ebloc.ro.models.response.istoricPlati.IstoricPlatiApResponse;
import com.evdazo.ebloc.ro.models.response.istoricPlati.IstoricPlatiGetApResponse;
import com.evdazo.ebloc.ro.models.response.istoricPlati.IstoricPlatiGetDetailsResponse;
import com.evdazo.ebloc.ro.models.response.istoricPlati.PaymentInfoIstoricPlati;
import com.evdazo.ebloc.ro.models.response.other.AssociationInfo;
import com.evdazo.ebloc.ro.network.ErrorOccurs;
import com.evdazo.ebloc.ro.network.NoInternetErrorResponse;
import com.evdazo.ebloc.ro.ui.payment.Apartment;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subjects.PublishSubject;

public class PaymentsHistoryRepository {
    /**
     * Replaced by the list from the last "ok" apartment response; stays empty until then.
     */
    private List<ApartmentInfoIstoricPlati> apartments;
    /**
     * Starts as an empty ApartmentInfoIstoricPlati, so getCurrentOwner never returns null before
     * setCurrentOwner is called.
     */
    private Apartment currentOwner;
    private List<PaymentInfoIstoricPlati> payments;
    private PaymentInfoIstoricPlati selectedPayment;
    private AssociationInfo currentAssociation;

    /**
     * PublishSubjects only pass on events sent after a subscriber attaches, so a screen that
     * subscribes after a response arrives does not see it.
     */
    private final PublishSubject<IstoricPlatiApResponse> paymentsResponseSubject =
            PublishSubject.create();
    private final PublishSubject<IstoricPlatiGetDetailsResponse> istoricPlatiGetDetailsSubject =
            PublishSubject.create();
    private final PublishSubject<IstoricPlatiGetApResponse> istoricPlatiGetApResponseSubject = PublishSubject.create();
    /**
     * Non-"ok" result strings from all three requests go to this one subject, so subscribers
     * cannot tell which request failed.
     */
    private final PublishSubject<String> errorResponseSubject =
            PublishSubject.create();
    private final PublishSubject<NoInternetErrorResponse> errorNoInternetResponseSubject =
            PublishSubject.create();
    /**
     * Used only by getPaymentDetails, so a retry offered on the details screen is kept apart from
     * the list requests' retries.
     */
    private final PublishSubject<NoInternetErrorResponse> detailsErrorNoInternetResponseSubject =
            PublishSubject.create();

    /**
     * Lazily created by getInstance; the constructor is public, so other instances can exist
     * alongside it.
     */
    private static PaymentsHistoryRepository instance = null;

    /**
     * Multiplied by 60L and compared with differences of getCurrentServerTime values, giving a
     * threshold of 180 in those units.
     */
    private static final int UPDATE_FROM_MAIN_MINUTES = 3;

    public PaymentsHistoryRepository() {
        apartments = new ArrayList<>();
        currentOwner = new ApartmentInfoIstoricPlati();
        lastDataChange = 0;
        resetData();
    }

    /**
     * Server time of the last local payment change; it stays 0 until setPaymentDataChanged, so at
     * first only getLastDataSync decides the fetch flag.
     */
    private long lastDataChange;
    /**
     * Double-checked locking: the second null test stops two threads that both saw null from
     * creating two instances.
     */
    public static PaymentsHistoryRepository getInstance() {
        if (instance == null) {
            synchronized (PaymentsHistoryRepository.class) {
                if (instance == null) {
                    instance = new PaymentsHistoryRepository();
                }
            }
        }
        return instance;
    }

    /**
     * Stamps the current server time, so for the next 180 units lastTimeUpdated stays recent and
     * the fetch flag is false.
     */
    public void setPaymentDataChanged() {
        lastDataChange = AssociationRepository.getInstance().getCurrentServerTime();
    }

    private void resetData() {
        currentAssociation = new AssociationInfo();
    }

    /**
     * Ends with currentAssociation set to the argument, or to an empty AssociationInfo for null;
     * in-flight responses for another id then fail the id checks in the callbacks.
     */
    public void setCurrentAssociation(AssociationInfo associationChanged) {
        if (getCurrentAssociation() == null || associationChanged == null ||
                (getCurrentAssociation().getId() != associationChanged.getId())) {
            resetData();
        }
        if (associationChanged != null) {
            currentAssociation = associationChanged;
        } else
            currentAssociation = new AssociationInfo();
    }

    public AssociationInfo getCurrentAssociation() {
        return currentAssociation;
    }

    /**
     * The loading indicator is keyed by requestId, so this request clears only its own entry, on a
     * response or after the last retry.
     */
    public void getPaymentsInfo(String sessionId, int associationId) {
        long requestId = EBlocApp.getNextId();
        AssociationRepository.getInstance().setShowLoading(true, requestId);
        // The later of the local change and the last sync decides the flag. Example: server time
        // 1000, lastDataChange 900, lastDataSync 700 gives max 900 and a difference of 100, and
        // 100 > 180 is false.
        long lastTimeUpdated = Math.max(lastDataChange, AssociationRepository.getLastDataSync());
        EBlocApp.getRetrofitAssociationService(AssociationRepository.getInstance().getCurrentServerTime() - lastTimeUpdated > UPDATE_FROM_MAIN_MINUTES * 60L).getIstoricPlatiApartmentInfo(sessionId, associationId)
                .onBackpressureBuffer()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new ErrorOccurs(Constants.NR_OF_API_RETRIES) {
                    // Runs once all NR_OF_API_RETRIES attempts have failed; the retry lambda
                    // captures the same arguments.
                    @Override
                    public void triggerErrorAfterNrOfRetries() {
                        AssociationRepository.getInstance().setShowLoading(false, requestId);
                        // Only offers a retry if the user is still on the same session and
                        // association; otherwise the failure is silent.
                        if ((AuthRepository.getInstance().getSessionId().compareTo(sessionId) == 0) && (getCurrentAssociation().getId() == associationId))
                            errorNoInternetResponseSubject.onNext(new NoInternetErrorResponse(() -> getPaymentsInfo(sessionId, associationId)));
                    }
                }).subscribe(new Subscriber<IstoricPlatiApResponse>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(IstoricPlatiApResponse platesteApResponse) {
                AssociationRepository.getInstance().setShowLoading(false, requestId);
                // Loading is cleared before this check, so a stale response still hides its own
                // indicator but is not passed on.
                if ((AuthRepository.getInstance().getSessionId().compareTo(sessionId) != 0) || getCurrentAssociation().getId() != associationId)
                    return;

                // Any result other than "ok" is sent as its raw string.
                if (!platesteApResponse.getResult().equals("ok")) {
                    errorResponseSubject.onNext(platesteApResponse.getResult());
                } else {
                    // Stored before emitting, so subscribers reacting to the event already see it
                    // through getApartments.
                    apartments = platesteApResponse.getApartmentInfoList();
                    paymentsResponseSubject.onNext(platesteApResponse);
                }
            }
        });
    }

    public Observable<IstoricPlatiApResponse> getPaymentHistoryResponse() {
        // onBackpressureBuffer buffers events for slow subscribers; callers get an Observable and
        // cannot emit into the subject.
        return paymentsResponseSubject.onBackpressureBuffer();
    }



    /**
     * Same flow as getPaymentsInfo for one apartment's history, but nothing is stored here; only
     * subscribers of getIstoricPlatiResponse receive the result.
     */
    public void getApartmentIstoricPlatiInfo(String sessionId, int associationId, int apartmentId) {
        long requestId = EBlocApp.getNextId();
        AssociationRepository.getInstance().setShowLoading(true, requestId);
        long lastTimeUpdated = Math.max(lastDataChange, AssociationRepository.getLastDataSync());
        EBlocApp.getRetrofitAssociationService(AssociationRepository.getInstance().getCurrentServerTime() - lastTimeUpdated > UPDATE_FROM_MAIN_MINUTES * 60L).getIstoricPlatiInfo(sessionId, associationId, apartmentId)
                .onBackpressureBuffer()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new ErrorOccurs(Constants.NR_OF_API_RETRIES) {
                    @Override
                    public void triggerErrorAfterNrOfRetries() {
                        AssociationRepository.getInstance().setShowLoading(false, requestId);
                        if ((AuthRepository.getInstance().getSessionId().compareTo(sessionId) == 0) && (getCurrentAssociation().getId() == associationId))
                            errorNoInternetResponseSubject.onNext(new NoInternetErrorResponse(() -> getApartmentIstoricPlatiInfo(sessionId, associationId, apartmentId)));
                    }
                }).subscribe(new Subscriber<IstoricPlatiGetApResponse>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(IstoricPlatiGetApResponse istoricPlatiGetApResponse) {
                AssociationRepository.getInstance().setShowLoading(false, requestId);
                // Stale responses are ignored after the loading entry for this request is cleared.
                if ((AuthRepository.getInstance().getSessionId().compareTo(sessionId) != 0) || getCurrentAssociation().getId() != associationId)
                    return;
                if (!istoricPlatiGetApResponse.getResult().equals("ok")) {
                    errorResponseSubject.onNext(istoricPlatiGetApResponse.getResult());
                } else {
                    istoricPlatiGetApResponseSubject.onNext(istoricPlatiGetApResponse);
                }
            }
        });
    }

    public Observable<IstoricPlatiGetApResponse> getIstoricPlatiResponse() {
        return istoricPlatiGetApResponseSubject.onBackpressureBuffer();
    }

    /**
     * Shows no loading indicator and always passes false to getRetrofitAssociationService,
     * whatever the time since the last change.
     */
    public void getPaymentDetails(String sessionId, int associationId, int receiptId) {
        EBlocApp.getRetrofitAssociationService(false).getIstoricPlatiDetails(sessionId, associationId, receiptId)
                .onBackpressureBuffer()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new ErrorOccurs(Constants.NR_OF_API_RETRIES) {
                    @Override
                    public void triggerErrorAfterNrOfRetries() {
                        // A final failure goes to the details-only subject, not to
                        // errorNoInternetResponseSubject.
                        if ((AuthRepository.getInstance().getSessionId().compareTo(sessionId) == 0) && (getCurrentAssociation().getId() == associationId))
                            detailsErrorNoInternetResponseSubject.onNext(new NoInternetErrorResponse(() -> getPaymentDetails(sessionId, associationId, receiptId)));
                    }
                }).subscribe(new Subscriber<IstoricPlatiGetDetailsResponse>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(IstoricPlatiGetDetailsResponse istoricPlatiGetDetailsResponse) {
                // There is no loading entry to clear, so a stale response is simply dropped.
                if ((AuthRepository.getInstance().getSessionId().compareTo(sessionId) != 0) || getCurrentAssociation().getId() != associationId)
                    return;
                if (!istoricPlatiGetDetailsResponse.getResult().equals("ok")) {
                    // The non-"ok" result is logged before it goes to the shared error subject.
                    Log.d("E-BLOC.RO: P_HISTORY", "PaymentsHistory a primit " + istoricPlatiGetDetailsResponse.getResult());
                    errorResponseSubject.onNext(istoricPlatiGetDetailsResponse.getResult());
                } else {
                    istoricPlatiGetDetailsSubject.onNext(istoricPlatiGetDetailsResponse);
                }
            }
        });
    }

    public Observable<IstoricPlatiGetDetailsResponse> getIstoricPaymentsDetails() {
        return istoricPlatiGetDetailsSubject.onBackpressureBuffer();
    }

    public Observable<String> getErrorResponse() {
        return errorResponseSubject.onBackpressureBuffer();
    }

    public Observable<NoInternetErrorResponse> getNoInternetErrorResponse() {
        return errorNoInternetResponseSubject.onBackpressureBuffer();
    }

    /**
     * Returns the subject itself rather than a buffered Observable, so holders can also call
     * onNext on it.
     */
    public PublishSubject<NoInternetErrorResponse> getDetailsErrorNoInternetResponseSubject() {
        return detailsErrorNoInternetResponseSubject;
    }

    public void setCurrentOwner(Apartment currentOwner) {
        this.currentOwner = currentOwner;
    }
    public Apartment getCurrentOwner() {
        return currentOwner;
    }

    /**
     * Set by screens; getPayments returns null until this is first called.
     */
    public void setPayments(List<PaymentInfoIstoricPlati> paymentsInfoIstoricPlati) {
        this.payments = paymentsInfoIstoricPlati;
    }
    public List<PaymentInfoIstoricPlati> getPayments() {
        return payments;
    }

    /**
     * Null until setSelectedPayment is called.
     */
    public PaymentInfoIstoricPlati getSelectedPayment() {
        return selectedPayment;
    }
    public void setSelectedPayment(PaymentInfoIstoricPlati payment) {
        this.selectedPayment = payment;
    }

    public List<ApartmentInfoIstoricPlati> getApartments() {return apartments;}
}
