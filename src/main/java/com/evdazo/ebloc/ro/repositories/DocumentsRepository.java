/*
 * Keeps one process-wide object that runs the association's document API calls: listing a folder,
 * adding a folder, uploading, downloading and deleting. Each call runs on the IO scheduler,
 * delivers on the Android main thread, and reports through its own PublishSubjects for success,
 * server error text and connectivity failure after all retries. When ErrorOccurs gives up, a
 * NoInternetErrorResponse is published that holds a lambda repeating the same call with the same
 * arguments, so the UI can offer a retry. Responses are dropped if the session, or for list and
 * download calls the current association, has changed since the request. It also holds UI
 * navigation state: a stack of opened folders, a saved copy of that stack, and the documents
 * picked for download or delete.
 */
package com.evdazo.ebloc.ro.repositories;

import android.util.Log;

import com.evdazo.ebloc.ro.Constants;
import com.evdazo.ebloc.ro.EBlocApp;
import com.evdazo.ebloc.ro.models.response.AppDocumenteGetDataResponse;
import com.evdazo.ebloc.ro.models.response.BasicResponse;
import com.evdazo.ebloc.ro.models.response.documente.AppDocument;
import com.evdazo.ebloc.ro.models.response.documente.AppDosar;
import com.evdazo.ebloc.ro.models.response.other.AssociationInfo;
import com.evdazo.ebloc.ro.network.ErrorOccurs;
import com.evdazo.ebloc.ro.network.NoInternetErrorResponse;
import com.evdazo.ebloc.ro.ui.avizier.DocumentDownloadResponse;
import com.evdazo.ebloc.ro.ui.documente.Document;
import com.evdazo.ebloc.ro.ui.documente.DocumentsTreeElement;

import java.util.LinkedList;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subjects.PublishSubject;

public class DocumentsRepository {

    /**
     * Created lazily by getInstance under a class lock.
     */
    private static DocumentsRepository instance = null;
    /**
     * Compared against server time after multiplying by 60, so server times here are in seconds
     * and the window is 600 of them.
     */
    private final static int UPDATE_FROM_MAIN_MINUTES = 10;

    /**
     * PublishSubjects replay nothing: a value emitted while no one is subscribed is lost, so
     * screens must subscribe before triggering a request.
     */
    private final PublishSubject<AppDocumenteGetDataResponse> appGetDataResponseSubject = PublishSubject.create();
    private final PublishSubject<BasicResponse> appDocumenteAddDosarResponseSubject = PublishSubject.create();
    private final PublishSubject<BasicResponse> appDocumenteAddDocumentResponseSubject = PublishSubject.create();
    private final PublishSubject<BasicResponse> appDocumenteDelItemResponseSubject = PublishSubject.create();
    private final PublishSubject<DocumentDownloadResponse> docDocumenteDownloadResponseSubject = PublishSubject.create();

    /**
     * Shared by the list call, by the download call when its body is null, and by
     * received401AtDownload, so a subscriber cannot tell these sources apart except by the text.
     */
    private final PublishSubject<String> errorResponseSubject = PublishSubject.create();
    private final PublishSubject<String> uploadErrorSubject = PublishSubject.create();
    private final PublishSubject<String> deleteErrorSubject = PublishSubject.create();
    private final PublishSubject<String> addDosarErrorSubject = PublishSubject.create();

    /**
     * Used only by appDocumentsGetData; each other operation has its own no-internet subject.
     */
    private final PublishSubject<NoInternetErrorResponse> errorNoInternetResponseSubject = PublishSubject.create();
    private final PublishSubject<NoInternetErrorResponse> addDosarNoInternetSubject = PublishSubject.create();
    private final PublishSubject<NoInternetErrorResponse> uploadNoInternetSubject = PublishSubject.create();
    private final PublishSubject<NoInternetErrorResponse> deleteNoInternetSubject = PublishSubject.create();
    private final PublishSubject<NoInternetErrorResponse> downloadNoInternetSubject = PublishSubject.create();

    private com.evdazo.ebloc.ro.models.response.other.AssociationInfo currentAssociation;
    /**
     * Server time of the last add, upload or delete response, set whatever the result, and never
     * reset by resetData.
     */
    private long lastDataChange = 0;
    /**
     * Used as a stack through push, pop and peek on the head, so the head is the folder currently
     * shown.
     */
    private LinkedList<DocumentsTreeElement> tree = new LinkedList<>();
    /**
     * Holds the same element objects as the tree at the time of saveTree, not copies of them.
     */
    private LinkedList<DocumentsTreeElement> save = new LinkedList<>();
    private DocumentDownloadResponse responseBytes = null;
    private AppDocument downloadDoc = null;
    private Document deleteDoc = null;
    /**
     * Held only for the UI; resetData puts it back to 0 when the association changes.
     */
    private int rightAdd = 0;
    /**
     * Kept across resetData, unlike most other per-association fields.
     */
    private String lastFileName;

    /**
     * resetData sets an empty AssociationInfo, so getCurrentAssociation never returns null from
     * construction on.
     */
    public DocumentsRepository() {
        resetData();
    }

    public static DocumentsRepository getInstance() {
        if (instance == null) {
            synchronized (DocumentsRepository.class) {
                if (instance == null) {
                    instance = new DocumentsRepository();
                }
            }
        }
        return instance;
    }

    /**
     * Clears per-association state only; save, deleteDoc, lastFileName and lastDataChange are left
     * as they were.
     */
    public void resetData() {
        currentAssociation = new AssociationInfo();
        tree = new LinkedList<>();
        responseBytes = null;
        downloadDoc = null;
        rightAdd = 0;
    }

    /**
     * Replaces the list instead of clearing it, so the saved copy in save is untouched.
     */
    public void resetTree() {
        tree = new LinkedList<>();
    }

    /**
     * Lists one folder level for the given association and apartment, showing the shared loading
     * indicator for the whole request and hiding it on every exit path.
     */
    public void appDocumentsGetData(String session,
                                    int idAssoc,
                                    int idApp) {
        // The id pairs each show call with its matching hide call, so overlapping requests do not
        // hide each other's indicator.
        long requestId = EBlocApp.getNextId();
        AssociationRepository.getInstance().setShowLoading(true, requestId);

        // An id of 0 means no association is selected; the indicator is switched off at once and
        // no request is sent.
        if (idAssoc == 0) {
            AssociationRepository.getInstance().setShowLoading(false, requestId);
            return;
        }

        // Bypass the cache when the last change or sync is older than the refresh interval
        boolean force = AssociationRepository.getInstance().getCurrentServerTime()
                - Math.max(lastDataChange, AssociationRepository.getLastDataSync())
                > UPDATE_FROM_MAIN_MINUTES * 60;

        // With force true a service variant that bypasses the cache is used. Example: now 10000,
        // lastDataChange 9500, last sync 9000 gives 10000 - 9500 = 500, not over 600, so force is
        // false.
        EBlocApp.getRetrofitAssociationService(force)
                .appDocumenteGetData(session,
                        idAssoc,
                        idApp)
                .onBackpressureBuffer()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new ErrorOccurs(Constants.NR_OF_API_RETRIES) {
                    // Runs once the configured number of retries has failed; onError stays empty
                    // because errors end here.
                    @Override
                    public void triggerErrorAfterNrOfRetries() {
                        AssociationRepository.getInstance().setShowLoading(false, requestId);
                        // String compareTo equal to 0 means the session text is unchanged; a stale
                        // request publishes nothing.
                        if (AuthRepository.getInstance().getSessionId().compareTo(session) == 0
                                && getCurrentAssociation().getId() == idAssoc) {
                            // The retry lambda calls this method again, so it gets a fresh
                            // requestId and shows the indicator again.
                            errorNoInternetResponseSubject.onNext(new NoInternetErrorResponse(() -> {
                                appDocumentsGetData(
                                        session,
                                        idAssoc,
                                        idApp
                                );
                            }));
                        }
                    }
                })
                .subscribe(new Subscriber<AppDocumenteGetDataResponse>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(AppDocumenteGetDataResponse appDocumenteGetDataResponse) {
                        // Hidden before the staleness check, so a discarded response still clears
                        // the indicator.
                        AssociationRepository.getInstance().setShowLoading(false, requestId);
                        if (AuthRepository.getInstance().getSessionId().compareTo(session) == 0
                                && getCurrentAssociation().getId() == idAssoc) {
                            // Only the exact text "ok" counts as success; any other result text
                            // goes to the error subject.
                            if (!appDocumenteGetDataResponse.getResult().equals("ok")) {
                                errorResponseSubject.onNext(appDocumenteGetDataResponse.getResult());
                            } else {
                                appGetDataResponseSubject.onNext(appDocumenteGetDataResponse);
                            }
                        }
                    }
                });
    }

    /**
     * Each call wraps the subject in a new buffered Observable; subscribers get only values
     * emitted after they subscribe.
     */
    public Observable<AppDocumenteGetDataResponse> getAppGetDataResponseSubject() {
        return appGetDataResponseSubject.onBackpressureBuffer();
    }

    /**
     * Creates a folder under the parent folder id. Unlike the list call, it sends even for
     * association 0, shows no loading indicator, and checks only the session before offering a
     * retry.
     */
    public void appDocumenteAddDosar(String session,
                                     int idAssoc,
                                     int idParinte,
                                     String titlu,
                                     String descriere) {
        EBlocApp.getRetrofitAssociationService(false)
                .appDocumenteAddDosar(session,
                        idAssoc,
                        idParinte,
                        titlu,
                        descriere)
                .onBackpressureBuffer()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new ErrorOccurs(Constants.NR_OF_API_RETRIES) {
                    @Override
                    public void triggerErrorAfterNrOfRetries() {
                        // Only a change of session drops the retry offer; a changed association
                        // still gets one.
                        if (AuthRepository.getInstance().getSessionId().compareTo(session) != 0) {
                            return;
                        }
                        addDosarNoInternetSubject.onNext(new NoInternetErrorResponse(() -> {
                            appDocumenteAddDosar(
                                    session,
                                    idAssoc,
                                    idParinte,
                                    titlu,
                                    descriere
                            );
                        }));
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
                        // Recorded before the result is checked, so a rejected request also counts
                        // as a recent change in appDocumentsGetData.
                        lastDataChange = AssociationRepository.getInstance().getCurrentServerTime();
                        if (!basicResponse.getResult().equals("ok")) {
                            addDosarErrorSubject.onNext(basicResponse.getResult());
                        } else {
                            appDocumenteAddDosarResponseSubject.onNext(basicResponse);
                        }
                    }
                });
    }

    public Observable<BasicResponse> getAppDocumenteAddDosarResponse() {
        return appDocumenteAddDosarResponseSubject.onBackpressureBuffer();
    }

    public Observable<String> getAddDosarErrorSubject() {
        return addDosarErrorSubject.onBackpressureBuffer();
    }

    public Observable<NoInternetErrorResponse> getAddDosarNoInternetSubject() {
        return addDosarNoInternetSubject.onBackpressureBuffer();
    }

    /**
     * Uploads the given multipart parts as a new document in the parent folder, with the same
     * session-only staleness rule as adding a folder.
     */
    public void appDocumenteUploadDocument(String session,
                                           int idAssoc,
                                           int idParinte,
                                           String titlu,
                                           String descriere,
                                           MultipartBody.Part[] files) {
        EBlocApp.getRetrofitAssociationService(false)
                .appDocumenteUploadDocument(session,
                        idAssoc,
                        idParinte,
                        titlu,
                        descriere,
                        files)
                .onBackpressureBuffer()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new ErrorOccurs(Constants.NR_OF_API_RETRIES) {
                    @Override
                    public void triggerErrorAfterNrOfRetries() {
                        if (AuthRepository.getInstance().getSessionId().compareTo(session) != 0) {
                            return;
                        }
                        // The retry lambda sends the same Part array again.
                        uploadNoInternetSubject.onNext(new NoInternetErrorResponse(() -> {
                            appDocumenteUploadDocument(
                                    session,
                                    idAssoc,
                                    idParinte,
                                    titlu,
                                    descriere,
                                    files
                            );
                        }));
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
                        lastDataChange = AssociationRepository.getInstance().getCurrentServerTime();
                        if (!basicResponse.getResult().equals("ok")) {
                            // Logs the server's rejection text before forwarding it to the upload
                            // error subject.
                            Log.d("EB-DOCUMENTS", basicResponse.getResult());
                            uploadErrorSubject.onNext(basicResponse.getResult());
                        } else {
                            appDocumenteAddDocumentResponseSubject.onNext(basicResponse);
                        }
                    }
                });
    }

    public Observable<BasicResponse> getAddDocumentResponseSubject() {
        return appDocumenteAddDocumentResponseSubject.onBackpressureBuffer();
    }

    public Observable<String> getUploadErrorSubject() {
        return uploadErrorSubject.onBackpressureBuffer();
    }

    public Observable<NoInternetErrorResponse> getUploadNoInternetSubject() {
        return uploadNoInternetSubject.onBackpressureBuffer();
    }

    /**
     * Fetches a document's content by its guid and pairs the body with the AppDocument, so
     * subscribers know which document the bytes belong to.
     */
    public void appDownloadDocumenteDoc(String session,
                                        int idAssoc,
                                        AppDocument appDocument) {
        // No association selected: returns at once without any callback.
        if (idAssoc == 0) {
            return;
        }
        EBlocApp.getRetrofitAssociationService(false)
                .appDownloadDocumenteDoc(session,
                        idAssoc,
                        appDocument.getGuid())
                .onBackpressureBuffer()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new ErrorOccurs(Constants.NR_OF_API_RETRIES) {
                    @Override
                    public void triggerErrorAfterNrOfRetries() {
                        if (AuthRepository.getInstance().getSessionId().compareTo(session) == 0
                                && getCurrentAssociation().getId() == idAssoc) {
                            downloadNoInternetSubject.onNext(new NoInternetErrorResponse(() -> {
                                appDownloadDocumenteDoc(
                                        session,
                                        idAssoc,
                                        appDocument
                                );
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
                    public void onNext(ResponseBody downloadResponseBody) {
                        // A null body goes to the shared error subject rather than to the download
                        // subject.
                        if (downloadResponseBody == null) {
                            errorResponseSubject.onNext("NULL downloadResponseBody");
                        } else {
                            docDocumenteDownloadResponseSubject.onNext(new DocumentDownloadResponse(
                                    downloadResponseBody,
                                    appDocument));
                        }
                    }
                });
    }

    public Observable<DocumentDownloadResponse> getAppDownloadDocumenteResponse() {
        return docDocumenteDownloadResponseSubject.onBackpressureBuffer();
    }

    /**
     * Publishes the text "nologin" on the shared error subject, which list subscribers also
     * receive.
     */
    public void received401AtDownload() {
        errorResponseSubject.onNext("nologin");
    }

    public Observable<NoInternetErrorResponse> getDownloadNoInternetSubject() {
        return downloadNoInternetSubject.onBackpressureBuffer();
    }

    /**
     * Deletes the item with the given guid, with the same session-only staleness rule as add and
     * upload.
     */
    public void appDocumenteDelItem(String session,
                                    int idAssoc,
                                    String guid) {
        EBlocApp.getRetrofitAssociationService(false)
                .appDocumenteDelItem(session,
                        idAssoc,
                        guid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new ErrorOccurs(Constants.NR_OF_API_RETRIES) {
                    @Override
                    public void triggerErrorAfterNrOfRetries() {
                        if (AuthRepository.getInstance().getSessionId().compareTo(session) != 0) {
                            return;
                        }
                        deleteNoInternetSubject.onNext(new NoInternetErrorResponse(() -> {
                            appDocumenteDelItem(
                                    session,
                                    idAssoc,
                                    guid
                            );
                        }));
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
                        // As with add and upload, the change time is recorded before the result is
                        // checked.
                        lastDataChange = AssociationRepository.getInstance().getCurrentServerTime();
                        if (!basicResponse.getResult().equals("ok")) {
                            deleteErrorSubject.onNext(basicResponse.getResult());
                        } else {
                            appDocumenteDelItemResponseSubject.onNext(basicResponse);
                        }
                    }
                });
    }

    public Observable<BasicResponse> getAppDocumenteDelItemResponse() {
        return appDocumenteDelItemResponseSubject.onBackpressureBuffer();
    }

    public Observable<String> getDeleteErrorSubject() {
        return deleteErrorSubject.onBackpressureBuffer();
    }

    public Observable<NoInternetErrorResponse> getDeleteNoInternetSubject() {
        return deleteNoInternetSubject.onBackpressureBuffer();
    }

    /**
     * Never null: resetData and setCurrentAssociation both put an empty AssociationInfo in place
     * of null.
     */
    public AssociationInfo getCurrentAssociation() {
        return currentAssociation;
    }

    /**
     * Resets per-association state when either side is null or the ids differ. Example: current id
     * 5 and new id 5 keeps the tree and just swaps the object; new id 7 resets first and then
     * stores it.
     */
    public void setCurrentAssociation(AssociationInfo currentAssociation) {
        if (getCurrentAssociation() == null
                || currentAssociation == null
                || getCurrentAssociation().getId() != currentAssociation.getId()) {
            resetData();
        }

        if (currentAssociation != null) {
            this.currentAssociation = currentAssociation;
        } else {
            this.currentAssociation = new AssociationInfo();
        }
    }

    public Observable<NoInternetErrorResponse> getErrorNoInternetErrorResponse() {
        return errorNoInternetResponseSubject.onBackpressureBuffer();
    }

    /**
     * Returns the subject itself, not a buffered wrapper, so callers can also emit into it.
     */
    public PublishSubject<String> getErrorResponse() {
        return errorResponseSubject;
    }

    /**
     * If the head is already the same folder id it is replaced rather than stacked again, so
     * reopening the current folder does not grow the stack. Only the head is checked. The new
     * element has no response until responseForDosar.
     */
    public void enterDosar(AppDosar dosar) {
        if (tree.size() > 0 && tree.peek().getDosar().getId() == dosar.getId()) {
            tree.pop();
        }
        tree.push(new DocumentsTreeElement(dosar, null));
    }

    /**
     * Attaches the response to the head element; needs a prior enterDosar, since peek on an empty
     * list returns null.
     */
    public void responseForDosar(AppDocumenteGetDataResponse response) {
        tree.peek().setResponse(response);
    }

    /**
     * LinkedList.pop throws NoSuchElementException when the stack is empty.
     */
    public void exitDosar() {
        tree.pop();
    }

    /**
     * Returns null when no folder has been entered.
     */
    public DocumentsTreeElement getCurrentTreeElement() {
        return tree.peek();
    }

    public void setResponseBytes(DocumentDownloadResponse responseBytes) {
        this.responseBytes = responseBytes;
    }

    public AppDocument getDownloadDoc() {
        return downloadDoc;
    }

    public void setDownloadDoc(AppDocument downloadDoc) {
        this.downloadDoc = downloadDoc;
    }

    public int getRightAdd() {
        return rightAdd;
    }

    public void setRightAdd(int rightAdd) {
        this.rightAdd = rightAdd;
    }

    public Document getDeleteDoc() {
        return deleteDoc;
    }

    public void setDeleteDoc(Document deleteDoc) {
        this.deleteDoc = deleteDoc;
    }

    public String getLastFileName() {
        return lastFileName;
    }

    public void setLastFileName(String lastFileName) {
        this.lastFileName = lastFileName;
    }

    /**
     * Copies references, so a later setResponse on a shared element is seen through both lists.
     */
    public void saveTree() {
        save.clear();
        save.addAll(tree);
    }

    /**
     * Leaves save intact, so the same snapshot can be restored more than once.
     */
    public void restoreFromSave() {
        tree.clear();
        tree.addAll(save);
    }
}
