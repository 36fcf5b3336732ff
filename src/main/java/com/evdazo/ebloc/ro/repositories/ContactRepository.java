/*
 * Keeps the state behind the contact ticket screens and runs their network calls. Each request
 * method builds a Retrofit call from EBlocApp, runs it on the io scheduler, delivers on the
 * Android main thread and retries through ErrorOccurs. The outcome goes into one of several
 * PublishSubjects, which the UI reads through the matching getter. Server results other than "ok"
 * go to one shared error subject, and a failure in the retry handler publishes a
 * NoInternetErrorResponse holding a lambda that repeats the call. The singleton also holds drafts,
 * the selected ticket and apartments, and clears them when the association changes.
 */
package com.evdazo.ebloc.ro.repositories;

import android.util.Log;

import com.evdazo.ebloc.ro.Constants;
import com.evdazo.ebloc.ro.EBlocApp;
import com.evdazo.ebloc.ro.models.Attachement;
import com.evdazo.ebloc.ro.models.response.BasicResponse;
import com.evdazo.ebloc.ro.models.response.apartment.ApartmentInfo;
import com.evdazo.ebloc.ro.models.response.contact.ContactGetTicketDataResponse;
import com.evdazo.ebloc.ro.models.response.contact.ContactGetTicketsResponse;
import com.evdazo.ebloc.ro.models.response.contact.ContactTicketInfo;
import com.evdazo.ebloc.ro.models.response.contact.FileUploadResponse;
import com.evdazo.ebloc.ro.models.response.other.AssociationInfo;
import com.evdazo.ebloc.ro.network.ErrorOccurs;
import com.evdazo.ebloc.ro.network.NoInternetErrorResponse;
import com.evdazo.ebloc.ro.ui.contact.DownloadResponse;
import com.evdazo.ebloc.ro.ui.contact.ReplyAttachmentsAdapter;
import com.evdazo.ebloc.ro.ui.payment.Apartment;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Part;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subjects.PublishSubject;

public class ContactRepository {
    /**
     * Threshold used by getTickets: 60 * 10 = 600, compared against the difference of two
     * getCurrentServerTime values.
     */
    private final static int UPDATE_FROM_MAIN_MINUTES = 10;

    /**
     * Shared instance, created on the first getInstance call.
     */
    private static ContactRepository instance;

    /**
     * PublishSubjects deliver only to subscribers present when a value is emitted, so a screen
     * that subscribes after a response has arrived never sees that response.
     */
    private final PublishSubject<ContactGetTicketsResponse> ticketsResponseSubject;
    private final PublishSubject<ContactGetTicketDataResponse> ticketDataResponseSubject;
    private final PublishSubject<BasicResponse> addTicketReplySubject;
    private final PublishSubject<FileUploadResponse> fileUploadResultSubject;

    // attachments
    private final PublishSubject<DownloadResponse> fileDownloadResultSubject;
    /**
     * Shared by every request method: it receives the server's non-"ok" result string, or a fixed
     * message when a download body is null.
     */
    private final PublishSubject<String> errorSubject;
    /**
     * One no-internet subject per call kind, except that uploadFile and downloadFile both publish
     * to attachmentNoInternetSubject.
     */
    private final PublishSubject<NoInternetErrorResponse> ticketsNoInternetSubject;
    private final PublishSubject<NoInternetErrorResponse> ticketDataNoInternetSubject;
    private final PublishSubject<NoInternetErrorResponse> addReplyNoInternetSubject;
    private final PublishSubject<NoInternetErrorResponse> attachmentNoInternetSubject;

    /**
     * Held as 0 or 1 because the value is passed unchanged to getContactTickets.
     */
    private int showAllTickets;
    private List<Apartment> apartments;
    /**
     * Only stored and returned here; neither resetData nor setCurrentAssociation clears it.
     */
    private int preferredIdTicket = 0;
    /**
     * Server time of the last addTicketReply response. It starts at 0, so getTickets passes true
     * to getRetrofitAssociationService until a reply has been posted.
     */
    private long lastDataChange;

    private AssociationInfo currentAssociation;
    private ContactTicketInfo ticketSelectedByUser;
    private DownloadingAttachment downloadingAttachement;

    /**
     * Drafts typed by the user, emptied by resetData.
     */
    private String newTicketTitle;
    private String newTicketContent;
    private String newReplyContent;

    public ContactRepository() {
        ticketsResponseSubject = PublishSubject.create();
        ticketDataResponseSubject = PublishSubject.create();
        addTicketReplySubject = PublishSubject.create();
        fileUploadResultSubject = PublishSubject.create();
        fileDownloadResultSubject = PublishSubject.create();
        errorSubject = PublishSubject.create();
        ticketsNoInternetSubject = PublishSubject.create();
        ticketDataNoInternetSubject = PublishSubject.create();
        addReplyNoInternetSubject = PublishSubject.create();
        attachmentNoInternetSubject = PublishSubject.create();

        showAllTickets = 0;

        apartments = new ArrayList<>();

        lastDataChange = 0;

        // resetData gives currentAssociation an empty AssociationInfo rather than null, which the
        // getTickets callbacks need when they call getCurrentAssociation().getId().
        resetData();
    }

    /**
     * Double-checked locking: the lock is taken only while instance is still null, and the second
     * check stops two threads that both passed the first check from creating two instances.
     */
    public static ContactRepository getInstance() {
        if(instance == null) {
            synchronized (ContactRepository.class) {
                if(instance == null) {
                    instance = new ContactRepository();
                }
            }
        }

        return instance;
    }

    /**
     * The only request here that drives the shared loading indicator. It also checks both session
     * and association before publishing.
     */
    public void getTickets(final String sessionId, final int associationId) {
        // The id ties the loading flag set here to the clear made in either callback below, so
        // this request only clears its own flag.
        long currentRequestId = EBlocApp.getNextId();
        AssociationRepository.getInstance().setShowLoading(true, currentRequestId);

        long currentTime = AssociationRepository.getInstance().getCurrentServerTime();

        // The flag is true when more than 600 time units have passed since the last reply.
        // Example: lastDataChange 1000, current 1500 gives 500, so false; at current 1700 it gives
        // 700, so true.
        EBlocApp.getRetrofitAssociationService(currentTime - lastDataChange > 60 * UPDATE_FROM_MAIN_MINUTES)
                .getContactTickets(sessionId, associationId, showAllTickets)
                .onBackpressureBuffer()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new ErrorOccurs(Constants.NR_OF_API_RETRIES) {
                    @Override
                    public void triggerErrorAfterNrOfRetries() {
                        // Loading is cleared before the stale check so the indicator never stays
                        // on for a dropped request.
                        AssociationRepository.getInstance().setShowLoading(false, currentRequestId);

                        // If the user's session or the association changed while the call ran, no
                        // retry prompt is offered for the old context.
                        if(AuthRepository.getInstance().getSessionId().compareTo(sessionId) != 0 || getCurrentAssociation().getId() != associationId){
                            return;
                        }

                        // The lambda repeats the call with the same session and association, so a
                        // subscriber can retry without keeping those values.
                        ticketsNoInternetSubject.onNext(new NoInternetErrorResponse(() -> getTickets(sessionId, associationId)));
                    }
                })
                .subscribe(new Subscriber<ContactGetTicketsResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // already managed upper
                    }

                    @Override
                    public void onNext(ContactGetTicketsResponse result) {
                        AssociationRepository.getInstance().setShowLoading(false, currentRequestId);

                        // Same stale guard as the retry path: results for an older session or
                        // another association are discarded rather than shown.
                        if(AuthRepository.getInstance().getSessionId().compareTo(sessionId) != 0 || getCurrentAssociation().getId() != associationId){
                            return;
                        }

                        // Any result string other than "ok" goes to errorSubject and the tickets
                        // subject gets nothing.
                        if (!result.getResult().equals("ok")) {
                            // We got an error.
                            Log.d("E-BLOC.RO: CONTACT", "[contact repository] error " + result.getResult() + " on get getTickets");
                            ContactRepository.this.errorSubject.onNext(result.getResult());

                            return;
                        }

                        ticketsResponseSubject.onNext(result);
                    }
                });
    }

    public Observable<ContactGetTicketsResponse> getTicketsResponse() {
        return ticketsResponseSubject.onBackpressureBuffer();
    }

    public Observable<NoInternetErrorResponse> getNoInternetErrorResponse() {
        return ticketsNoInternetSubject.onBackpressureBuffer();
    }

    /**
     * Fetches one ticket's details. It always passes false to the service factory, does not touch
     * the loading indicator and checks only the session, not which ticket is selected.
     */
    public void getTicketData(final String sessionId, final int ticketId) {
        EBlocApp.getRetrofitAssociationService(false).getContactTicketData(sessionId, ticketId)
                .onBackpressureBuffer()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new ErrorOccurs(Constants.NR_OF_API_RETRIES) {
                    @Override
                    public void triggerErrorAfterNrOfRetries() {
                        if(AuthRepository.getInstance().getSessionId().compareTo(sessionId) != 0){
                            return;
                        }

                        ticketDataNoInternetSubject.onNext(new NoInternetErrorResponse(() -> getTicketData(sessionId, ticketId)));
                    }
                })
                .subscribe(new Subscriber<ContactGetTicketDataResponse>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // already managed upper
            }

            @Override
            public void onNext(ContactGetTicketDataResponse result) {
                if(AuthRepository.getInstance().getSessionId().compareTo(sessionId) != 0){
                    return;
                }

                if (!result.getResult().equals("ok")) {
                    // We got an error.
                    Log.d("E-BLOC.RO: CONTACT", "[contact repository] error " + result.getResult() + " on get getTicketData");
                    ContactRepository.this.errorSubject.onNext(result.getResult());

                    return;
                }

                ticketDataResponseSubject.onNext(result);
            }
        });
    }

    public Observable<ContactGetTicketDataResponse> getTicketDataResponse() {
        return ticketDataResponseSubject.onBackpressureBuffer();
    }

    public Observable<NoInternetErrorResponse> getTicketDataNoInternet() {
        return ticketDataNoInternetSubject.onBackpressureBuffer();
    }

    /**
     * Sends one attachment with the given uploadId. Unlike the other callbacks, onNext here does
     * not compare the session id before publishing.
     */
    public void uploadFile(final String sessionId, final int uploadId,
                           @Part MultipartBody.Part fileToUpload, @Part("file") RequestBody filename) {

        EBlocApp.getRetrofitAssociationService(false).uploadAttachmentMobile(fileToUpload, filename, sessionId, 1, uploadId)
                .onBackpressureBuffer()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new ErrorOccurs(Constants.NR_OF_API_RETRIES) {
                    @Override
                    public void triggerErrorAfterNrOfRetries() {
                        if(AuthRepository.getInstance().getSessionId().compareTo(sessionId) != 0){
                            return;
                        }

                        // The retry lambda reuses the same part and body objects captured by this
                        // call.
                        attachmentNoInternetSubject.onNext(new NoInternetErrorResponse(() -> uploadFile(sessionId, uploadId, fileToUpload, filename)));
                    }
                })
                .subscribe(new Subscriber<FileUploadResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // already managed upper
                    }

                    @Override
                    public void onNext(FileUploadResponse result) {
                        if (!result.getResult().equals("ok")) {
                            // We got an error.
                            Log.d("E-BLOC.RO: CONTACT", "[contact repository] error " + result.getResult() + " on get uploadFile");
                            ContactRepository.this.errorSubject.onNext(result.getResult());

                            return;
                        }

                        fileUploadResultSubject.onNext(result);
                    }
                });
    }

    public Observable<FileUploadResponse> getUploadResponse() {
        return fileUploadResultSubject.onBackpressureBuffer();
    }

    /**
     * Downloads the attachment identified by its guid and publishes the raw ResponseBody paired
     * with that attachment.
     */
    public void downloadFile(final String sessionId, final Attachement attachement) {
        EBlocApp.getRetrofitAssociationService(false).downloadAttachmentMobile(sessionId, 1, attachement.getGuid())
                .onBackpressureBuffer()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new ErrorOccurs(Constants.NR_OF_API_RETRIES) {
                    @Override
                    public void triggerErrorAfterNrOfRetries() {
                        if(AuthRepository.getInstance().getSessionId().compareTo(sessionId) != 0){
                            return;
                        }

                        attachmentNoInternetSubject.onNext(new NoInternetErrorResponse(() -> downloadFile(sessionId, attachement)));
                    }
                })
                .subscribe(new Subscriber<ResponseBody>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // already managed upper
                    }

                    @Override
                    public void onNext(ResponseBody result) {
                        // A null body is reported through errorSubject with a fixed message, since
                        // there is no server result string to forward.
                        if (result == null) {
                            // We got an error.
                            Log.d("E-BLOC.RO: CONTACT", "[contact repository] error on get downloadFile");
                            ContactRepository.this.errorSubject.onNext("Cannot download file");

                            return;
                        }

                        // DownloadResponse keeps the attachment alongside the body so the
                        // subscriber knows which file the bytes belong to.
                        fileDownloadResultSubject.onNext(new DownloadResponse(result, attachement));
                    }
                });
    }

    public Observable<DownloadResponse> getFileDownloadResponse() {
        return fileDownloadResultSubject.onBackpressureBuffer();
    }

    /**
     * Posts a reply to a ticket. A successful response goes to addTicketReplySubject, and a retry
     * prompt carries every argument needed to resend the same reply.
     */
    public void addTicketReply(final String sessionId, final int associationId,
                               int idTicket, int idApartment, String title, String content, String attachment) {

        EBlocApp.getRetrofitAssociationService(false).addTicketReply(sessionId, associationId, idTicket, idApartment, title, content, attachment)
                .onBackpressureBuffer()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new ErrorOccurs(Constants.NR_OF_API_RETRIES) {
                    @Override
                    public void triggerErrorAfterNrOfRetries() {
                        if(AuthRepository.getInstance().getSessionId().compareTo(sessionId) != 0){
                            return;
                        }

                        addReplyNoInternetSubject.onNext(new NoInternetErrorResponse(() -> addTicketReply(sessionId, associationId,
                                                                                        idTicket, idApartment, title, content, attachment)));
                    }
                })
                .subscribe(new Subscriber<BasicResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // already managed upper
                    }

                    @Override
                    public void onNext(BasicResponse result) {
                        // Recorded before the result check, so even a failed reply makes the next
                        // getTickets within 600 units pass false to getRetrofitAssociationService.
                        lastDataChange = AssociationRepository.getInstance().getCurrentServerTime();

                        if (!result.getResult().equals("ok")) {
                            // We got an error.
                            Log.d("E-BLOC.RO: CONTACT", "[contact repository] error " + result.getResult() + " on addTicketReply");
                            ContactRepository.this.errorSubject.onNext(result.getResult());

                            return;
                        }

                        addTicketReplySubject.onNext(result);
                    }
                });
    }


    public Observable<BasicResponse> getAddTicketReplyResponse() {
        return addTicketReplySubject.onBackpressureBuffer();
    }

    public Observable<NoInternetErrorResponse> getAddReplyNoInternetError() {
        return addReplyNoInternetSubject.onBackpressureBuffer();
    }

    /**
     * Clears only the association and the three drafts. Selected ticket, apartments, show-all
     * setting and preferred ticket stay as they are.
     */
    public void resetData() {
        currentAssociation =  new AssociationInfo();

        newTicketTitle = "";
        newTicketContent = "";
        newReplyContent = "";
    }

    public AssociationInfo getCurrentAssociation() {
        return currentAssociation;
    }

    /**
     * Example: moving from association id 5 to another object with id 5 keeps drafts and selection
     * and only swaps the object. Moving to id 7, or passing null, also resets drafts, selection
     * and apartments.
     */
    public void setCurrentAssociation(AssociationInfo currentAssociation) {
        if(getCurrentAssociation() == null || currentAssociation == null ||
                                            getCurrentAssociation().getId() != currentAssociation.getId()) {
            resetData();
            ticketSelectedByUser = null;
            apartments = new ArrayList<>();
        }

        // A null argument is replaced by an empty AssociationInfo, so getCurrentAssociation does
        // not return null after this call.
        if(currentAssociation != null) {
            this.currentAssociation = currentAssociation;
        }
        else {
            this.currentAssociation =  new AssociationInfo();
        }
    }

    public ContactTicketInfo getSelectedTicket() {
        return ticketSelectedByUser;
    }

    public void setSelectedTicket(ContactTicketInfo ticket) {
        ticketSelectedByUser = ticket;
    }

    public boolean isShowAllTickets() {
        return showAllTickets == 1;
    }

    /**
     * Maps the boolean to the 0/1 form that getTickets sends.
     */
    public void setShowAllTickets(boolean value) {
        if(value) {
            showAllTickets = 1;
        }
        else {
            showAllTickets = 0;
        }
    }

    public DownloadingAttachment getDownloadingAttachement() {
        return downloadingAttachement;
    }

    public void setDownloadingAttachement(DownloadingAttachment downloadingAttachement) {
        this.downloadingAttachement = downloadingAttachement;
    }

    /**
     * Returns the live list. setApartments refills this same object, so a held reference sees new
     * contents; setCurrentAssociation replaces it, so a held reference then keeps the old
     * contents.
     */
    public List<Apartment> getApartments() {
        return apartments;
    }

    public void setApartments(List<ApartmentInfo> appartments) {
        this.apartments.clear();
        this.apartments.addAll(appartments);
    }

    /**
     * All request methods report server-side failures here. The caller cannot tell from the string
     * alone which request failed.
     */
    public Observable<String> getErrorResponse() {
        return errorSubject.onBackpressureBuffer();
    }

    /**
     * Used by both uploadFile and downloadFile, so one subscriber handles retries for either
     * direction.
     */
    public Observable<NoInternetErrorResponse> getAttachmentNoInternetError() {
        return attachmentNoInternetSubject.onBackpressureBuffer();
    }

    public void setNewTicketTitle(String title) {
        newTicketTitle = title;
    }

    public String getNewTicketTitle() {
        return newTicketTitle;
    }

    public void setNewTicketContent(String content) {
        newTicketContent = content;
    }

    public String getNewTicketContent() {
        return newTicketContent;
    }

    public void setNewReplyContent(String replyContent) {
        newReplyContent = replyContent;
    }

    public String getNewReplyContent() {
        return newReplyContent;
    }

    /**
     * Only stored and returned here; nothing in this class reads it when loading tickets.
     */
    public void setPreferredIdTicket(int idTicket) {
        preferredIdTicket = idTicket;
    }

    public int getPreferredIdTicket() {
        return preferredIdTicket;
    }

    /**
     * Pairs an attachment with the list holder that shows it. The repository only stores and
     * returns it through get/setDownloadingAttachement.
     */
    public static class DownloadingAttachment {
        public Attachement attachement;
        public ReplyAttachmentsAdapter.MessageAttachmentHolder holder;

        public DownloadingAttachment(Attachement attach, ReplyAttachmentsAdapter.MessageAttachmentHolder h) {
            attachement = attach;
            holder = h;
        }
    }
}
