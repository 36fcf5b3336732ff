/*
 * Holds the e-mail compose flow for an association: it fetches mail data, uploads attachments and
 * sends mail through the association Retrofit service, and it keeps the user's unsent draft in
 * memory. Each network method runs its request on an io thread and delivers on the main thread.
 * Results go out through PublishSubjects that screens subscribe to via the getters. A "no
 * internet" event carries a lambda that re-issues the same call. Responses that arrive after the
 * session or current association has changed are dropped, so a late reply cannot reach a screen
 * that now shows other data.
 */
package com.evdazo.ebloc.ro.repositories;

import android.graphics.Color;

import com.evdazo.ebloc.ro.Constants;
import com.evdazo.ebloc.ro.EBlocApp;
import com.evdazo.ebloc.ro.models.Attachement;
import com.evdazo.ebloc.ro.models.response.BasicResponse;
import com.evdazo.ebloc.ro.models.response.contact.FileUploadResponse;
import com.evdazo.ebloc.ro.models.response.email.MailDataResponse;
import com.evdazo.ebloc.ro.models.response.email.MailDest;
import com.evdazo.ebloc.ro.network.ErrorOccurs;
import com.evdazo.ebloc.ro.network.NoInternetErrorResponse;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Part;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subjects.PublishSubject;

public class EmailRepository {
    public static EmailRepository instance;

    /**
     * Creates the instance lazily on first use; the second null check inside the lock stops two
     * threads that both passed the first check from building two instances.
     */
    public static EmailRepository getInstance() {
        if (instance == null) {
            synchronized (EmailRepository.class) {
                if (instance == null) {
                    instance = new EmailRepository();
                }
            }
        }

        return instance;
    }

    /**
     * Each channel is a PublishSubject, so a subscriber only gets events emitted after it
     * subscribed; nothing is replayed to a screen that subscribes late.
     */
    private final PublishSubject<MailDataResponse> mailDataResponseSubject = PublishSubject.create();
    /**
     * Shared by getMailData, uploadFile and sendMail for any result other than "ok", so a
     * subscriber cannot tell from the string alone which call produced it.
     */
    private final PublishSubject<String> errorSubject = PublishSubject.create();
    /**
     * Shared by getMailData and sendMail; running the carried lambda repeats whichever of the two
     * failed.
     */
    private final PublishSubject<NoInternetErrorResponse> errorNoInternetSubject = PublishSubject.create();
    private final PublishSubject<FileUploadResponse> fileUploadResultSubject = PublishSubject.create();
    /**
     * Upload failures use this separate channel rather than errorNoInternetSubject.
     */
    private final PublishSubject<NoInternetErrorResponse> attachmentNoInternetSubject = PublishSubject.create();
    private final PublishSubject<BasicResponse> mailSendResponseSubject = PublishSubject.create();


    /* User entered form fields */
    private boolean bold = false;
    private boolean underline = false;
    private boolean italics = false;
    private boolean bullets = false;
    private boolean numbered = false;
    /**
     * Text and background colours start as black on white and, like the formatting flags above,
     * are left unchanged by resetData.
     */
    private int textColor = Color.BLACK;
    private int bgColor = Color.WHITE;
    private MailDest destinatar = null;
    private String subjectInserted = null;
    private String contentInserted = null;
    /**
     * The same list object is handed out by getAttachmentsAdded and emptied in place by resetData.
     */
    private List<Attachement> attachmentsAdded = new ArrayList<>();
    /**
     * Starts false, becomes true through toastWasShown and goes back to false only in resetData.
     */
    private boolean recentEmailsSentShown = false;


    /* Other local vars */
    private final AssociationRepository associationRepository;

    /**
     * The AssociationRepository singleton is captured once. Its current association is read again
     * inside every callback, so the stale checks always compare against the association selected
     * at response time.
     */
    public EmailRepository() {
        associationRepository = AssociationRepository.getInstance();
    }

    /**
     * Clears the recipient, subject, body, attachments and the shown flag. Formatting flags and
     * colours are kept.
     */
    public void resetData() {
        destinatar = null;
        subjectInserted = null;
        contentInserted = null;
        // clear() empties the list rather than replacing it, so any caller still holding the list
        // from getAttachmentsAdded also sees it empty.
        attachmentsAdded.clear();
        recentEmailsSentShown = false;
    }

    /**
     * Requests the compose-screen data. The outcome arrives on getMailDataResponse,
     * getErrorResponse or getNoInternetErrorResponse, never as a return value.
     */
    public void getMailData(String sessionId, int associationId) {
        // The service is requested with true here. The download and send calls pass false.
        EBlocApp
                .getRetrofitAssociationService(true)
                .getMailData(sessionId, associationId)
                .onBackpressureBuffer()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new ErrorOccurs(Constants.NR_OF_API_RETRIES) {
                    @Override
                    public void triggerErrorAfterNrOfRetries() {
                        // Nothing is published if the user has logged out or switched association
                        // while the retries ran. compareTo(...) == 0 is plain string equality.
                        if (AuthRepository.getInstance().getSessionId().compareTo(sessionId) == 0
                                && associationRepository.getCurrentAssociation().getId() == associationId) {
                            // The lambda captures the original arguments, so a retry repeats the
                            // request for the same session and association even if they have
                            // changed since.
                            errorNoInternetSubject.onNext(
                                    new NoInternetErrorResponse(() -> getMailData(sessionId, associationId))
                            );
                        }
                    }
                })
                .subscribe(new Subscriber<MailDataResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(MailDataResponse response) {
                        // Same staleness rule as the retry path: a reply for an old session or
                        // association is dropped silently.
                        if (AuthRepository.getInstance().getSessionId().compareTo(sessionId) == 0
                                && associationRepository.getCurrentAssociation().getId() == associationId) {
                            // For example, a result of "ok" reaches mailDataResponseSubject, while
                            // "nologin" is sent unchanged to errorSubject.
                            if (!response.getResult().equals("ok")) {
                                errorSubject.onNext(response.getResult());
                            } else {
                                mailDataResponseSubject.onNext(response);
                            }
                        }
                    }
                });
    }

    public Observable<MailDataResponse> getMailDataResponse() {
        return mailDataResponseSubject.onBackpressureBuffer();
    }

    public Observable<String> getErrorResponse() {
        return errorSubject.onBackpressureBuffer();
    }

    /**
     * Uploads one attachment for the given upload id. The server's answer reaches
     * getUploadResponse, and failures go to getErrorResponse or getAttachmentNoInternetError.
     */
    public void uploadFile(
            String sessionId,
            int uploadId,
            @Part MultipartBody.Part fileToUpload,
            @Part("file") RequestBody filename) {
        EBlocApp
                .getRetrofitAssociationService(false)
                .uploadAttachmentMobile(fileToUpload, filename, sessionId, 2, uploadId)
                .onBackpressureBuffer()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new ErrorOccurs(Constants.NR_OF_API_RETRIES) {
                    @Override
                    public void triggerErrorAfterNrOfRetries() {
                        // Only the session is checked here, not the association, because the call
                        // is not tied to an association id.
                        if (AuthRepository.getInstance().getSessionId().compareTo(sessionId) != 0) {
                            return;
                        }

                        attachmentNoInternetSubject.onNext(
                                new NoInternetErrorResponse(() ->
                                        uploadFile(sessionId, uploadId, fileToUpload, filename))
                        );
                    }
                })
                .subscribe(new Subscriber<FileUploadResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(FileUploadResponse response) {
                        // Unlike the other two calls, the response is handled without any session
                        // or association check.
                        if (!response.getResult().equals("ok")) {
                            errorSubject.onNext(response.getResult());
                        } else {
                            fileUploadResultSubject.onNext(response);
                        }
                    }
                });
    }

    public Observable<FileUploadResponse> getUploadResponse() {
        return fileUploadResultSubject.onBackpressureBuffer();
    }

    public Observable<NoInternetErrorResponse> getAttachmentNoInternetError() {
        return attachmentNoInternetSubject.onBackpressureBuffer();
    }

    /**
     * Sends the composed mail with the given recipient selector, subject, body and attachment
     * list. Success is published on getMailSendResponse.
     */
    public void sendMail(String sessionId, int associationId, int distribFor,
                         String distribParam, String subject , String message, String attachments) {
        EBlocApp
                .getRetrofitAssociationService(false)
                .sendMail(sessionId, associationId, distribFor, distribParam, subject, message, attachments)
                .onBackpressureBuffer()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new ErrorOccurs(Constants.NR_OF_API_RETRIES) {
                    @Override
                    public void triggerErrorAfterNrOfRetries() {
                        if (AuthRepository.getInstance().getSessionId().compareTo(sessionId) == 0
                                && associationRepository.getCurrentAssociation().getId() == associationId) {
                            // The retry lambda re-sends with the exact same subject, message and
                            // attachments captured at the first attempt.
                            errorNoInternetSubject.onNext(new NoInternetErrorResponse(() ->
                                    sendMail(sessionId, associationId, distribFor, distribParam, subject, message, attachments))
                            );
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
                    public void onNext(BasicResponse response) {
                        if (AuthRepository.getInstance().getSessionId().compareTo(sessionId) == 0
                                && associationRepository.getCurrentAssociation().getId() == associationId) {
                            if (!response.getResult().equals("ok")) {
                                errorSubject.onNext(response.getResult());
                            } else {
                                // Only "ok" results that are still current for the session and
                                // association are published here.
                                mailSendResponseSubject.onNext(response);
                            }
                        }
                    }
                });
    }

    public Observable<BasicResponse> getMailSendResponse() {
        return mailSendResponseSubject.onBackpressureBuffer();
    }

    /**
     * Emits for both getMailData and sendMail failures.
     */
    public Observable<NoInternetErrorResponse> getNoInternetErrorResponse() {
        return errorNoInternetSubject.onBackpressureBuffer();
    }

    /* Get set for User entered form fields vars */
    public boolean isBold() {
        return bold;
    }

    public void setBold(boolean bold) {
        this.bold = bold;
    }

    public boolean isUnderline() {
        return underline;
    }

    public void setUnderline(boolean underline) {
        this.underline = underline;
    }

    public boolean isItalics() {
        return italics;
    }

    public void setItalics(boolean italics) {
        this.italics = italics;
    }

    public boolean isBullets() {
        return bullets;
    }

    public void setBullets(boolean bullets) {
        this.bullets = bullets;
    }

    public boolean isNumbered() {
        return numbered;
    }

    public void setNumbered(boolean numbered) {
        this.numbered = numbered;
    }

    public MailDest getDestinatar() {
        return destinatar;
    }

    public void setDestinatar(MailDest destinatar) {
        this.destinatar = destinatar;
    }

    public String getSubjectInserted() {
        return subjectInserted;
    }

    public void setSubjectInserted(String subjectInserted) {
        this.subjectInserted = subjectInserted;
    }

    public String getContentInserted() {
        return contentInserted;
    }

    public void setContentInserted(String contentInserted) {
        this.contentInserted = contentInserted;
    }

    public List<Attachement> getAttachmentsAdded() {
        return attachmentsAdded;
    }

    /**
     * Stores the caller's list itself; a later resetData will clear that list in place.
     */
    public void setAttachmentsAdded(List<Attachement> attachmentsAdded) {
        this.attachmentsAdded = attachmentsAdded;
    }

    public int getTextColor() {
        return textColor;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    public int getBgColor() {
        return bgColor;
    }

    public void setBgColor(int bgColor) {
        this.bgColor = bgColor;
    }

    /**
     * Marks the recent-emails toast as shown so the screen can skip it until the next resetData.
     */
    public void toastWasShown() {
        this.recentEmailsSentShown = true;
    }

    public boolean isRecentEmailsSentShown() {
        return recentEmailsSentShown;
    }
}
