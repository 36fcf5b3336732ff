/*
 * Loads the payment data for an association's apartments and publishes it through RxJava subjects,
 * and keeps the user's payment choices (selected elements, saved cards, card terminal and the
 * btPay flag) on one shared instance. getPaymentsInfo marks loading by request id, runs on the io
 * scheduler, delivers on the main thread and retries through ErrorOccurs. On final failure it
 * emits a NoInternetErrorResponse whose lambda repeats the call. Responses whose session id or
 * association no longer match the current ones are dropped, so setCurrentAssociation must be kept
 * current.
 */
package com.evdazo.ebloc.ro.repositories;

import com.evdazo.ebloc.ro.Constants;
import com.evdazo.ebloc.ro.EBlocApp;
import com.evdazo.ebloc.ro.models.response.PlatesteGetApResponse;
import com.evdazo.ebloc.ro.models.response.other.AssociationInfo;
import com.evdazo.ebloc.ro.network.ErrorOccurs;
import com.evdazo.ebloc.ro.network.NoInternetErrorResponse;
import com.evdazo.ebloc.ro.ui.payment.PaymentsElementsSelectedByUser;
import com.evdazo.ebloc.ro.ui.settings.myCards.CreditCard;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subjects.PublishSubject;

public class PaymentsRepository {
    /**
     * PublishSubjects give subscribers only the events sent after they subscribe.
     */
    private final PublishSubject<PlatesteGetApResponse> paymentsResponseSubject =
            PublishSubject.create();
    private final PublishSubject<String> errorPaymentsResponseSubject =
            PublishSubject.create();
    private final PublishSubject<NoInternetErrorResponse> errorNoInternetSubject =
            PublishSubject.create();
    private AssociationInfo currentAssociation;
    private PaymentsElementsSelectedByUser paymentsElementsSelectedByUser;
    private List<CreditCard> cards;
    /**
     * Starts at -1 before any setCardTerminal call.
     */
    private int cardTerminal;
    private boolean btPay;

    private static PaymentsRepository instance = null;

    /**
     * Multiplied by 60L and compared with differences of getCurrentServerTime values, so the
     * threshold is 180 in those units.
     */
    private static final int UPDATE_FROM_MAIN_MINUTES = 3;

    /**
     * Private, so getInstance is the only way to get an instance.
     */
    private PaymentsRepository() {
        currentAssociation = new AssociationInfo();
        cards = new ArrayList<>();
        cardTerminal = -1;
        btPay = false;
        paymentsElementsSelectedByUser = new PaymentsElementsSelectedByUser();
        lastDataChange = 0;
        // Replaces the AssociationInfo created a few lines earlier with another empty one.
        resetData();
    }

    /**
     * Set only by setPaymentDataChanged; while it is 0, getLastDataSync alone decides the fetch
     * flag.
     */
    private long lastDataChange;
    public static PaymentsRepository getInstance() {
        if (instance == null) {
            synchronized (PaymentsRepository.class) {
                if (instance == null) {
                    instance = new PaymentsRepository();
                }
            }
        }
        return instance;
    }

    /**
     * Stamps the current server time, so fetches in the next 180 units pass false as the flag.
     */
    public void setPaymentDataChanged() {
        lastDataChange = AssociationRepository.getInstance().getCurrentServerTime();
    }
    /**
     * Example of the flag: server time 500, lastDataChange 0, lastDataSync 200 gives max 200 and a
     * difference of 300, and 300 > 180 makes it true.
     */
    public void getPaymentsInfo(String sessionId, int associationId) {
        long requestId = EBlocApp.getNextId();
        AssociationRepository.getInstance().setShowLoading(true, requestId);
        long lastTimeUpdated = Math.max(lastDataChange, AssociationRepository.getLastDataSync());
        EBlocApp.getRetrofitAssociationService(AssociationRepository.getInstance().getCurrentServerTime() - lastTimeUpdated > UPDATE_FROM_MAIN_MINUTES * 60L).getPlatesteApartmentInfo(sessionId, associationId)
                .onBackpressureBuffer()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new ErrorOccurs(Constants.NR_OF_API_RETRIES) {
                    @Override
                    public void triggerErrorAfterNrOfRetries() {
                        AssociationRepository.getInstance().setShowLoading(false, requestId);
                        // Offers a retry only if the session and association still match the ones
                        // that started the call.
                        if ((AuthRepository.getInstance().getSessionId().compareTo(sessionId) == 0) && (getCurrentAssociation().getId() == associationId))
                            errorNoInternetSubject.onNext(new NoInternetErrorResponse(() -> getPaymentsInfo(sessionId, associationId)));
                    }
                }).subscribe(new Subscriber<PlatesteGetApResponse>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(PlatesteGetApResponse platesteGetApResponse) {
                AssociationRepository.getInstance().setShowLoading(false, requestId);
                // The loading entry is cleared first, so a dropped stale response still hides its
                // own indicator.
                if ((AuthRepository.getInstance().getSessionId().compareTo(sessionId) != 0) || getCurrentAssociation().getId() != associationId)
                    return;
                // Results other than "ok" go out as their raw string on the error subject.
                if (!platesteGetApResponse.getResult().equals("ok")) {
                    errorPaymentsResponseSubject.onNext(platesteGetApResponse.getResult());
                } else {
                    paymentsResponseSubject.onNext(platesteGetApResponse);
                }

            }
        });
    }

    public Observable<PlatesteGetApResponse> getPaymentsResponse() {
        return paymentsResponseSubject.onBackpressureBuffer();
    }

    public Observable<String> getErrorPaymentsResponse() {
        return errorPaymentsResponseSubject.onBackpressureBuffer();
    }

    public Observable<NoInternetErrorResponse> getNoInternetErrorResponse() {
        return errorNoInternetSubject.onBackpressureBuffer();
    }

    public AssociationInfo getCurrentAssociation() {
        return currentAssociation;
    }

    /**
     * Leaves currentAssociation as the argument, or as a new empty AssociationInfo when the
     * argument is null; the id checks in getPaymentsInfo then ignore replies for the old
     * association.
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

    /**
     * Resets only the association; cards, cardTerminal, btPay and the selected elements are kept.
     */
    public void resetData() {
        currentAssociation = new AssociationInfo();
    }

    /**
     * Returns the same object made in the constructor, so changes through it persist on the shared
     * instance.
     */
    public PaymentsElementsSelectedByUser getPaymentElementsSelectedByUser () {
        return paymentsElementsSelectedByUser;
    }

    public List<CreditCard> getCards() {
        return cards;
    }

    /**
     * Stores the caller's list as is, replacing the list returned by earlier getCards calls.
     */
    public void setCards(List<CreditCard> newCards) {
        this.cards = newCards;
    }

    public int getCardTerminal() {
        return cardTerminal;
    }

    public void setCardTerminal(int cardTerminal) {
        this.cardTerminal = cardTerminal;
    }

    public boolean getBtPay() {
        return btPay;
    }

    public void setBtPay(boolean recurrent) {
        this.btPay = recurrent;
    }
}
