/*
 * Manages the user's saved payment cards through three web service calls: fetch the list, rename a
 * card and delete a card. Each call passes false to getRetrofitAssociationService, runs on IO with
 * delivery on the main thread, and retries through ErrorOccurs. Once retries run out, it emits a
 * no-internet event whose action repeats the same call, unless the session changed meanwhile.
 * Responses from an old session are discarded. Non-"ok" results from all three calls share one
 * string error subject. Only the fetch updates the cached card list, so after a rename or delete
 * it stays unchanged until the next fetch.
 */
package com.evdazo.ebloc.ro.repositories;

import com.evdazo.ebloc.ro.Constants;
import com.evdazo.ebloc.ro.EBlocApp;
import com.evdazo.ebloc.ro.models.response.BasicResponse;
import com.evdazo.ebloc.ro.network.ErrorOccurs;
import com.evdazo.ebloc.ro.network.NoInternetErrorResponse;
import com.evdazo.ebloc.ro.ui.settings.myCards.CreditCard;
import com.evdazo.ebloc.ro.ui.settings.myCards.GetMyCardsResponse;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subjects.PublishSubject;

public class MyCardsRepository {

    /**
     * Emits the full fetch response after cards has been replaced with its list.
     */
    private final PublishSubject<GetMyCardsResponse> myCardsResponseSubject = PublishSubject.create();

    /**
     * Shared by all three operations. Each event's retry action repeats whichever call failed,
     * with its original arguments.
     */
    private final PublishSubject<NoInternetErrorResponse> errorNoInternetOperationSubject = PublishSubject.create();
    /**
     * Carries only the raw result string, so subscribers cannot tell whether a fetch, rename or
     * delete produced it.
     */
    private final PublishSubject<String> errorSubject = PublishSubject.create();//  error (error code from webservice)

    /**
     * Rename and delete each have their own success subject, so a screen can react to one without
     * filtering the other.
     */
    private final PublishSubject<BasicResponse> saveTitleResponseSubject = PublishSubject.create();
    private final PublishSubject<BasicResponse> deleteCardResponseSubject = PublishSubject.create();

    private static MyCardsRepository instance;

    /**
     * Empty until the first successful fetch. Then it holds the list object taken from the
     * response.
     */
    private List<CreditCard> cards = new ArrayList<>();

    public MyCardsRepository() {
    }

    /**
     * Double-checked locking creates the shared instance once. The public constructor still allows
     * separate instances with their own subjects and list.
     */
    public static MyCardsRepository getInstance() {
        if (instance == null) {
            synchronized (MyCardsRepository.class) {
                if (instance == null) {
                    instance = new MyCardsRepository();
                }
            }
        }
        return instance;
    }

    /**
     * There is no guard on the input here. Every call sends a request, and the session id is only
     * compared when a result or a final failure arrives.
     */
    public void appSettingsGetCard(String sessionId) {
        EBlocApp.getRetrofitAssociationService(false)
                .appSettingsGetCard(sessionId)
                .onBackpressureBuffer()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new ErrorOccurs(Constants.NR_OF_API_RETRIES) {
                    @Override
                    public void triggerErrorAfterNrOfRetries() {
                        // A final failure from a previous session is dropped, so no retry prompt
                        // is shown for a session that has ended.
                        if (AuthRepository.getInstance().getSessionId().compareTo(sessionId) != 0) {
                            return;
                        }
                        errorNoInternetOperationSubject
                                .onNext(new NoInternetErrorResponse(() -> appSettingsGetCard(sessionId)));
                    }
                })
                .subscribe(new Subscriber<GetMyCardsResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(GetMyCardsResponse getMyCardsResponse) {
                        // A late response from an older session is ignored, so it cannot overwrite
                        // cards for the current user.
                        if (AuthRepository.getInstance().getSessionId().compareTo(sessionId) != 0) {
                            return;
                        }
                        if (!getMyCardsResponse.getResult().equals("ok")) {
                            errorSubject.onNext(getMyCardsResponse.getResult());
                            return;
                        }

                        // Assigned before publishing, so subscribers that call getCards in onNext
                        // read the new list.
                        cards = getMyCardsResponse.getMyCardList();
                        myCardsResponseSubject.onNext(getMyCardsResponse);
                    }
                });
    }

    public Observable<GetMyCardsResponse> getMyCardsResponse() {
        return myCardsResponseSubject.onBackpressureBuffer();
    }

    /**
     * idCard and txtTitlu go to the service unchanged, and the retry action captures the same
     * values. Success only publishes the BasicResponse; the cached card titles are not edited.
     */
    public void appSettingsSetTitluCard(String sessionId, String idCard, String txtTitlu) {
        EBlocApp.getRetrofitAssociationService(false)
                .appSettingsSetTitluCard(sessionId, idCard, txtTitlu)
                .onBackpressureBuffer()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new ErrorOccurs(Constants.NR_OF_API_RETRIES) {
                    @Override
                    public void triggerErrorAfterNrOfRetries() {
                        if (AuthRepository.getInstance().getSessionId().compareTo(sessionId) != 0) {
                            return;
                        }
                        errorNoInternetOperationSubject
                                .onNext(new NoInternetErrorResponse(() -> appSettingsSetTitluCard(sessionId, idCard, txtTitlu)));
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
                    public void onNext(BasicResponse basicResponse) {
                        // Same session check as the fetch. A stale rename result emits nothing.
                        if (AuthRepository.getInstance().getSessionId().compareTo(sessionId) != 0) {
                            return;
                        }
                        if (!basicResponse.getResult().equals("ok")) {
                            errorSubject.onNext(basicResponse.getResult());
                            return;
                        }
                        saveTitleResponseSubject.onNext(basicResponse);
                    }
                });
    }

    public Observable<BasicResponse> getAppSettingsSetTitluCard() {
        return saveTitleResponseSubject.onBackpressureBuffer();
    }

    /**
     * Deletes through the service only. cards still contains the deleted card until
     * appSettingsGetCard succeeds again.
     */
    public void appSettingsDeleteCard(String sessionId, String idCard) {
        EBlocApp.getRetrofitAssociationService(false)
                .appSettingsDeleteCard(sessionId, idCard)
                .onBackpressureBuffer()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new ErrorOccurs(Constants.NR_OF_API_RETRIES) {
                    @Override
                    public void triggerErrorAfterNrOfRetries() {
                        if (AuthRepository.getInstance().getSessionId().compareTo(sessionId) != 0) {
                            return;
                        }
                        errorNoInternetOperationSubject
                                .onNext(new NoInternetErrorResponse(() -> appSettingsDeleteCard(sessionId, idCard)));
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
                    public void onNext(BasicResponse basicResponse) {
                        // A delete result from an older session is dropped before reaching either
                        // subject.
                        if (AuthRepository.getInstance().getSessionId().compareTo(sessionId) != 0) {
                            return;
                        }
                        if (!basicResponse.getResult().equals("ok")) {
                            errorSubject.onNext(basicResponse.getResult());
                            return;
                        }

                        deleteCardResponseSubject.onNext(basicResponse);
                    }
                });
    }

    public Observable<BasicResponse> getAppSettingsDeleteCard() {
        return deleteCardResponseSubject.onBackpressureBuffer();
    }

    /**
     * Returns the held list object itself, not a copy.
     */
    public List<CreditCard> getCards() {
        return cards;
    }

    /**
     * Buffered view of the shared error subject for all three operations.
     */
    public Observable<String> getErrorResponse() {
        return errorSubject.onBackpressureBuffer();
    }

    public Observable<NoInternetErrorResponse> getNoInternetErrorResponseAll() {
        return errorNoInternetOperationSubject.onBackpressureBuffer();
    }
}
