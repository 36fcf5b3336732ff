/*
 * Loads the notification history and marks a single notification through the association web
 * service, exposing results as RxJava observables. Neither request compares the current session
 * before emitting. History failures use a string error subject, plus a no-internet subject whose
 * event carries a retry action. Marking failures instead emit the whole non-"ok" response on their
 * own subject. When marking runs out of retries, only the notification id is emitted, with no
 * retry action, so subscribers must reissue the call themselves.
 */
package com.evdazo.ebloc.ro.repositories;

import com.evdazo.ebloc.ro.Constants;
import com.evdazo.ebloc.ro.EBlocApp;
import com.evdazo.ebloc.ro.models.response.norifications.NotificationsGetResponse;
import com.evdazo.ebloc.ro.models.response.norifications.NotificationsSetResponse;
import com.evdazo.ebloc.ro.network.ErrorOccurs;
import com.evdazo.ebloc.ro.network.NoInternetErrorResponse;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subjects.PublishSubject;

public class NotificationsRepository {

    /**
     * No constructor is declared, so the default public one also exists beside getInstance.
     */
    private static NotificationsRepository instance;
    private final PublishSubject<NoInternetErrorResponse> noInternetSubject = PublishSubject.create();
    /**
     * Emits the id of the notification whose mark request ran out of retries.
     */
    private final PublishSubject<Integer> setNotificationNoInternetSubject = PublishSubject.create();
    private final PublishSubject<NotificationsGetResponse> notificationsResponseSubject = PublishSubject.create();
    private final PublishSubject<NotificationsSetResponse> setNotificationResponseSubject = PublishSubject.create();
    private final PublishSubject<String> errorSubject = PublishSubject.create();
    /**
     * Receives the entire response for a failed mark, so subscribers can read more than the result
     * string.
     */
    private final PublishSubject<NotificationsSetResponse> setNotificationErrorSubject = PublishSubject.create();

    /**
     * Double-checked locking creates the shared instance once, even under concurrent first calls.
     */
    public static NotificationsRepository getInstance() {
        if (instance == null) {
            synchronized (NotificationsRepository.class) {
                if (instance == null) {
                    instance = new NotificationsRepository();
                }
            }
        }
        return instance;
    }

    public void getNotificationsHistory(String sessionId) {

        // Every call sends a request. sessionId is captured for the retry action only and is not
        // checked against the current session.
        EBlocApp.getRetrofitAssociationService(false)
                .getNotificationsHistory(sessionId)
                .onBackpressureBuffer()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new ErrorOccurs(Constants.NR_OF_API_RETRIES) {
                    @Override
                    public void triggerErrorAfterNrOfRetries() {
                        // The retry action repeats the history request with the same session id,
                        // even if the user has since changed session.
                        noInternetSubject.onNext(new NoInternetErrorResponse(()
                                -> getNotificationsHistory(sessionId)));
                    }
                })
                .subscribe(new Subscriber<NotificationsGetResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(NotificationsGetResponse response) {
                        // Non-"ok" history results publish only their result string. The data
                        // subject is skipped.
                        if (!response.getResult().equals("ok")) {
                            errorSubject.onNext(response.getResult());
                            return;
                        }
                        notificationsResponseSubject.onNext(response);
                    }
                });
    }

    public Observable<NotificationsGetResponse> getNotificationsResponse() {
        return notificationsResponseSubject.onBackpressureBuffer();
    }

    /**
     * notificationId and resultDeleteOrRead are passed to the service unchanged. Their id is what
     * identifies a failed attempt to subscribers.
     */
    public void setNotificationRead(String sessionId, int notificationId, int resultDeleteOrRead) {
        EBlocApp.getRetrofitAssociationService(false)
                .setNotificationRead(sessionId, notificationId, resultDeleteOrRead)
                .onBackpressureBuffer()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new ErrorOccurs(Constants.NR_OF_API_RETRIES) {
                    @Override
                    public void triggerErrorAfterNrOfRetries() {
                        // Only the id is emitted, so subscribers must keep their own arguments if
                        // they want to send the request again.
                        setNotificationNoInternetSubject.onNext(notificationId);
                    }
                })
                .subscribe(new Subscriber<NotificationsSetResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(NotificationsSetResponse notificationsSetResponse) {
                        // Failed marks go to setNotificationErrorSubject, not to the string
                        // errorSubject used by the history request.
                        if (!notificationsSetResponse.getResult().equals("ok")) {
                            setNotificationErrorSubject.onNext(notificationsSetResponse);
                            return;
                        }
                        setNotificationResponseSubject.onNext(notificationsSetResponse);
                    }
                });
    }

    public Observable<NotificationsSetResponse> getNotificationsSetResponse() {
        return setNotificationResponseSubject.onBackpressureBuffer();
    }

    public Observable<String> getErrorResponse() {
        return errorSubject.onBackpressureBuffer();
    }

    /**
     * Buffered view of failed mark responses, kept apart from history errors.
     */
    public Observable<NotificationsSetResponse> getErrorResponseForSetNotifications() {
        return setNotificationErrorSubject.onBackpressureBuffer();
    }

    public Observable<NoInternetErrorResponse> getNoInternetError() {
        return noInternetSubject.onBackpressureBuffer();
    }
    /**
     * Buffered stream of notification ids whose mark request exhausted its retries.
     */
    public Observable<Integer> getNoInternetErrorForSetNotification() {
        return setNotificationNoInternetSubject.onBackpressureBuffer();
    }
}
