/*
 * Shows the contents of one folder (sub-folders first, then documents) taken from the repository's
 * current tree element, and lets the user open, download, add or delete items. Requests go out
 * through the repository, and answers come back on repository streams subscribed in bind(); each
 * handler acts only while the local-loading flag is set, and data answers are filtered by idDosar.
 * Opening a sub-folder calls enterDosar and launches another instance of this same screen; its
 * result code tells the parent whether to reload. Pending delete or download items are stored in
 * the repository so that error handlers can clear or restore them for a retry.
 */
package com.evdazo.ebloc.ro.ui.documente;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evdazo.ebloc.ro.R;
import com.evdazo.ebloc.ro.databinding.ActivityFolderDocumentsBinding;
import com.evdazo.ebloc.ro.models.response.AppDocumenteGetDataResponse;
import com.evdazo.ebloc.ro.models.response.BasicResponse;
import com.evdazo.ebloc.ro.models.response.documente.AppDocument;
import com.evdazo.ebloc.ro.models.response.documente.AppDosar;
import com.evdazo.ebloc.ro.network.NoInternetErrorResponse;
import com.evdazo.ebloc.ro.repositories.AuthRepository;
import com.evdazo.ebloc.ro.repositories.DocumentsRepository;
import com.evdazo.ebloc.ro.ui.avizier.DocumentDownloadResponse;
import com.evdazo.ebloc.ro.ui.avizier.DownloadDoc;
import com.evdazo.ebloc.ro.ui.base.BaseSliderActivity;
import com.evdazo.ebloc.ro.ui.contact.AttachementExtensionsProvider;
import com.evdazo.ebloc.ro.ui.contact.DownloadService;
import com.evdazo.ebloc.ro.ui.login.LoginActivity;
import com.evdazo.ebloc.ro.ui.mainScreen.MainActivity;
import com.evdazo.ebloc.ro.utils.AppUtils;
import com.evdazo.ebloc.ro.utils.Dimension;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class FolderDocumentsActivity extends BaseSliderActivity {

    /**
     * Set as the default result in onCreate, so a parent screen only calls exitDosar and does not
     * reload.
     */
    public static final int OPEN_DOSAR_RESULT_OK = 9009;
    /**
     * Sent to the parent once this folder's contents change, so onOpenDosarResponse in the parent
     * reloads its own list.
     */
    public static final int OPEN_DOSAR_RESULT_REQUIRES_UPDATE = 9008;
    /**
     * Codes 9007 and 9010 are the only add-screen results that trigger a reload in
     * onAddDocumentResponse.
     */
    public static final int ADD_DOCUMENT_RESULT_CODE_SUCCESS = 9007;
    public static final int ADD_DOCUMENT_RESULT_REQUIRES_UPDATE = 9010;
    private ActivityFolderDocumentsBinding binding;

    private AuthRepository authRepository;
    private DocumentsRepository documentsRepository;
    private DocumentsAdapter documentsAdapter;
    private BehindDocumentsAdapter behindAdapter;
    private ItemTouchHelper touchHelper;

    private DownloadService downloadService;
    private AttachementExtensionsProvider extensionsProvider;

    /**
     * Set in onCreate from the current tree element. Every load uses it, and data answers for any
     * other folder are dropped.
     */
    private int idDosar = 0;
    /**
     * Folders first, then documents. A new list is built on each load and handed to both adapters,
     * so a list position maps directly to an index here.
     */
    private List<Document> documents = new ArrayList<>();
    private ActivityResultLauncher<Intent> dosarAddLauncher;
    private ActivityResultLauncher<Intent> folderDocumentsLauncher;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_folder_documents;
    }

    /**
     * Adds each repository stream to the shared subscription. Work runs on the io scheduler and
     * handlers run on the main thread, so they can touch views.
     */
    @Override
    protected void bind() {
        subscription.add(
                documentsRepository.getAppGetDataResponseSubject()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(handleAppDocumentsDataReceived())
        );

        subscription.add(
                documentsRepository.getAppDownloadDocumenteResponse()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(handleAppDownloadResponse())
        );

        subscription.add(
                documentsRepository.getAppDocumenteDelItemResponse()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(this.handleAppDeleteResponse())
        );

        subscription.add(
                documentsRepository.getDeleteErrorSubject()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(handleAppDeleteError())
        );

        subscription.add(
                documentsRepository.getErrorResponse()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(this.handleErrorResponse())
        );

        subscription.add(
                documentsRepository.getDeleteNoInternetSubject()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(this.handleDeleteNoInternetError())
        );

        subscription.add(
                documentsRepository.getDownloadNoInternetSubject()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(this.handleDownloadNoInternetError())
        );

        subscription.add(
                documentsRepository.getErrorNoInternetErrorResponse()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(handleGetDataNoInternetError())
        );

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityFolderDocumentsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.backIconIv.setOnClickListener(l -> onBackButtonClicked());
        binding.addDocumentBtn.setOnClickListener(l -> onAddDocumentClick());
        binding.addDosarBtn.setOnClickListener(l -> onAddDosarClick());

        dosarAddLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                result -> onAddDocumentResponse(result.getResultCode()));
        folderDocumentsLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                result -> onOpenDosarResponse(result.getResultCode()));

        authRepository = AuthRepository.getInstance();
        documentsRepository = DocumentsRepository.getInstance();
        downloadService = new DownloadService(this);
        extensionsProvider = new AttachementExtensionsProvider();

        // Expects enterDosar to have been called before launch, as the folder click does, so the
        // current tree element is this folder.
        binding.headerTv.setText(documentsRepository.getCurrentTreeElement().getDosar().getTitlu());
        binding.documentsCv.setVisibility(View.GONE);
        // Both lists stay hidden behind the loader until populateDocuments picks which one to
        // show.
        binding.noDocumentsCv.setVisibility(View.GONE);
        binding.loadingFl.setVisibility(View.VISIBLE);

        // Uses the add right cached from an earlier answer. handleAppDocumentsDataReceived
        // refreshes it with this folder's value.
        if (documentsRepository.getRightAdd() == 1) {
            binding.addDocumentBtn.setVisibility(View.VISIBLE);
            binding.addDosarBtn.setVisibility(View.VISIBLE);
        } else {
            binding.addDocumentBtn.setVisibility(View.GONE);
            binding.addDosarBtn.setVisibility(View.GONE);
        }
        idDosar = documentsRepository.getCurrentTreeElement().getDosar().getId();
        // The flag is set before the request, so the data handler, which checks idDosar, and the
        // no-internet handler, which checks the flag, accept the answer.
        setLocalLoading(true);
        documentsRepository.appDocumentsGetData(
                authRepository.getSessionId(),
                documentsRepository.getCurrentAssociation().getId(),
                idDosar);

        // Reported unless a later change replaces it with OPEN_DOSAR_RESULT_REQUIRES_UPDATE.
        setResult(OPEN_DOSAR_RESULT_OK);
        // Only on API 34 and later, the toolbar, back icon, progress bar and empty-text padding
        // are resized through AppUtils.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            AppUtils.adjustGenericLayout(this, findViewById(R.id.toolbar_rl), R.dimen.sp_65, Dimension.HEIGHT);
            AppUtils.adjustGenericLayout(this, findViewById(R.id.back_icon_iv), R.dimen.sp_30, Dimension.WIDTH);
            AppUtils.adjustGenericLayout(this, findViewById(R.id.loading_pb), R.dimen.sp_35, Dimension.HEIGHT);
            AppUtils.adjustGenericLayout(this, findViewById(R.id.loading_pb), R.dimen.sp_35, Dimension.WIDTH);
            AppUtils.adjustGenericLayout(this, findViewById(R.id.no_documents_tv), R.dimen.sp_20, Dimension.PADDING_TOP);
            AppUtils.adjustGenericLayout(this, findViewById(R.id.no_documents_tv), R.dimen.sp_20, Dimension.PADDING_BOTTOM);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pending delete and download items are cleared only when a request was still running as
        // the screen closed.
        if (!isLocalLoading()) return;
        documentsRepository.setDeleteDoc(null);
        documentsRepository.setDownloadDoc(null);
    }

    private void onAddDocumentResponse(int resultCode) {
        // Any other code, such as a cancelled add, leaves the list as it is. Both accepted codes
        // reload and mark the parent for update.
        if (resultCode != ADD_DOCUMENT_RESULT_CODE_SUCCESS && resultCode != ADD_DOCUMENT_RESULT_REQUIRES_UPDATE) return;
        setLocalLoading(true);
        documentsRepository.appDocumentsGetData(
                authRepository.getSessionId(),
                documentsRepository.getCurrentAssociation().getId(),
                idDosar);
        setResult(OPEN_DOSAR_RESULT_REQUIRES_UPDATE);
    }

    private void onOpenDosarResponse(int resultCode) {
        // Called for every result code, to undo the enterDosar done before the sub-folder was
        // launched.
        documentsRepository.exitDosar();
        // Only a child that changed something (9008) makes this folder reload. A plain 9009 or a
        // cancel does not.
        if (resultCode != OPEN_DOSAR_RESULT_REQUIRES_UPDATE) return;
        setLocalLoading(true);
        documentsRepository.appDocumentsGetData(
                authRepository.getSessionId(),
                documentsRepository.getCurrentAssociation().getId(),
                idDosar);

    }

    @Override
    public void onBackPressed() {
        onBackButtonClicked();
    }

    protected void onBackButtonClicked() {
        // Back is ignored while a request is running, so no answer arrives for a finished screen.
        if (isLocalLoading()) return;
        finish();
    }

    protected void onAddDocumentClick() {
        // Both guards stop a second launch from a double tap or during a load.
        if (isChildActivityOpen() || isLocalLoading()) return;
        setChildActivityOpen();
        // The add screen receives the parent folder through a static setter, which must be called
        // before the launch.
        DocumentAddActivity.setIdParentFolder(idDosar);
        Intent intent = new Intent(this, DocumentAddActivity.class);
        dosarAddLauncher.launch(intent);
    }

    protected void onAddDosarClick() {
        if (isChildActivityOpen() || isLocalLoading()) return;
        setChildActivityOpen();
        Intent intent = new Intent(this, DosarAddActivity.class);
        // Folder creation shares dosarAddLauncher, so its result also goes through
        // onAddDocumentResponse and its accepted codes.
        dosarAddLauncher.launch(intent);
    }

    private Action1<AppDocumenteGetDataResponse> handleAppDocumentsDataReceived() {
        return validResponse -> {
            // Other open folder screens may be subscribed to the same stream, so an answer for a
            // different folder id is ignored here.
            if (validResponse.getIdDosar() != idDosar) return;
            setLocalLoading(false);
            // The repository gets the answer for this folder before the add right is refreshed
            // from it and the buttons follow.
            documentsRepository.responseForDosar(validResponse);
            documentsRepository.setRightAdd(validResponse.getRightAdd());
            if (documentsRepository.getRightAdd() == 1) {
                binding.addDocumentBtn.setVisibility(View.VISIBLE);
                binding.addDosarBtn.setVisibility(View.VISIBLE);
            } else {
                binding.addDocumentBtn.setVisibility(View.GONE);
                binding.addDosarBtn.setVisibility(View.GONE);
            }

            populateDocuments(validResponse);
        };
    }

    private void populateDocuments(AppDocumenteGetDataResponse originalResponse) {
        // A fresh list, so the adapter built from the previous load keeps its own data until it is
        // replaced below.
        documents = new ArrayList<>();
        documents.addAll(originalResponse.getDosare());
        documents.addAll(originalResponse.getDocumente());

        // With no folders and no documents, only the empty card is shown and no adapter is built.
        if (documents.isEmpty()) {
            binding.documentsCv.setVisibility(View.GONE);
            binding.noDocumentsCv.setVisibility(View.VISIBLE);
            binding.loadingFl.setVisibility(View.GONE);
            return;
        }

        binding.documentsCv.setVisibility(View.VISIBLE);
        binding.noDocumentsCv.setVisibility(View.GONE);
        binding.loadingFl.setVisibility(View.GONE);

        FolderDocumentsActivity activity = this;
        // Returns true only when a download request was sent. Folder opens and clicks that are
        // ignored return false.
        OnDocumentClick onDocClick = doc -> {
            // Opening a folder first moves the repository into it, then starts a nested
            // FolderDocumentsActivity through folderDocumentsLauncher.
            if (doc instanceof AppDosar) {
                if (isChildActivityOpen() || isLocalLoading()) return false;
                documentsRepository.enterDosar((AppDosar) doc);
                setChildActivityOpen();
                Intent intent = new Intent(activity, FolderDocumentsActivity.class);
                folderDocumentsLauncher.launch(intent);
                return false;
            }
            // Anything that is not a folder is treated as an AppDocument. It is stored as the
            // pending download, and the flag lets handleAppDownloadResponse accept the answer.
            if (isChildActivityOpen() || isLocalLoading()) return false;
            documentsRepository.setDownloadDoc((AppDocument) doc);
            setLocalLoading(true);

            documentsRepository.appDownloadDocumenteDoc(
                    authRepository.getSessionId(),
                    documentsRepository.getCurrentAssociation().getId(),
                    (AppDocument) doc);
            return true;
        };

        // Called with the swiped list position, which indexes documents directly because the
        // adapter holds the same list.
        DeleteAction deleteAction = rvPosition -> {
            if (isLocalLoading()) return;
            // All rows are redrawn before the dialog opens. The delete happens only if the user
            // confirms.
            documentsAdapter.notifyDataSetChanged();
            Document deletingDoc = documents.get(rvPosition);
            if (deletingDoc instanceof  AppDocument) {
                AppUtils.messageBoxQuestionDelete(
                    this,
                    AppUtils.getString(R.string.documents_confirm_delete_document),
                    () -> {},
                    () -> {
                        // The parent is marked for update before the request is sent, so it
                        // reloads even if this screen closes before the answer.
                        setResult(OPEN_DOSAR_RESULT_REQUIRES_UPDATE);
                        // The repository holds the pending item, so the error handlers can tell a
                        // folder from a document and restore it for a retry.
                        documentsRepository.setDeleteDoc(deletingDoc);
                        documentsAdapter.notifyDataSetChanged();
                        setLocalLoading(true);
                        documentsRepository.appDocumenteDelItem(
                                authRepository.getSessionId(),
                                documentsRepository.getCurrentAssociation().getId(),
                                deletingDoc.getItemId()
                        );
                        // The documents fragment is flagged as well, since the deletion changes
                        // data it shows.
                        DocumentsFragment.getInstance().setNeedsUpdate();
                    }
                );
            }
            if (deletingDoc instanceof AppDosar) {
                AppDosar deletingDosar = ((AppDosar) deletingDoc);
                // Only an empty folder may be deleted. For example, 2 documents + 0 sub-folders =
                // 2, which is not 0, so an info box is shown and no request is sent.
                if (deletingDosar.getNrDocumente() + deletingDosar.getNrDosare() != 0) {
                    AppUtils.messageBoxInfo(this, R.string.documents_error_empty);
                    return;
                }
                AppUtils.messageBoxQuestionDelete(
                        this,
                        AppUtils.getString(R.string.documents_confirm_delete_dosar),
                        () -> {},
                        () -> {
                            setResult(OPEN_DOSAR_RESULT_REQUIRES_UPDATE);
                            documentsRepository.setDeleteDoc(deletingDoc);
                            documentsAdapter.notifyDataSetChanged();
                            setLocalLoading(true);
                            documentsRepository.appDocumenteDelItem(
                                    authRepository.getSessionId(),
                                    documentsRepository.getCurrentAssociation().getId(),
                                    deletingDoc.getItemId()
                            );
                            DocumentsFragment.getInstance().setNeedsUpdate();
                        }
                );
            }
        };

        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        binding.documentsRv.setLayoutManager(layoutManager);

        // A no-op by default. With the add right, row heights are passed to the behind list so its
        // action rows match the front rows.
        OnRowHeightObtained actionsPictureHeight = (row, height) -> {};

        if (originalResponse.getRightAdd() == 1) {
            // The lambda reads the behindAdapter field when it runs. The field is set further down
            // under the same rightAdd check.
            actionsPictureHeight = (row, height) -> behindAdapter.setRowHeightAtPosition(row, height);
        }

        documentsAdapter = new DocumentsAdapter(documents, onDocClick, actionsPictureHeight, deleteAction);

        binding.documentsRv.setAdapter(documentsAdapter);
        // Clearing first stops each reload from stacking another listener. The listener copies
        // every scroll of the front list onto behindRv to keep the two aligned.
        binding.documentsRv.clearOnScrollListeners();
        binding.documentsRv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                binding.behindRv.scrollBy(dx, dy);
            }
        });

        // The behind list and swipe handling exist only when the user may add items, which is also
        // when delete by swipe is possible.
        if (originalResponse.getRightAdd() == 1) {
            behindAdapter = new BehindDocumentsAdapter(documents);
            LinearLayoutManager behindLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
            binding.behindRv.setLayoutManager(behindLayoutManager);
            binding.behindRv.setAdapter(behindAdapter);

            DocumentItemTouchCallback callback = new DocumentItemTouchCallback(documentsAdapter, behindAdapter);
            // The helper from a previous load is detached before a new one binds the new adapters
            // to the same RecyclerView.
            if (touchHelper != null) touchHelper.attachToRecyclerView(null);
            touchHelper = new ItemTouchHelper(callback);
            touchHelper.attachToRecyclerView(binding.documentsRv);

            documentsAdapter.notifyDataSetChanged();
        }
    }

    interface OnRowHeightObtained {
        void forRow(int row, int height);
    }

    interface DeleteAction {
        void onDelete(int rvPosition);
    }

    private Action1<DocumentDownloadResponse> handleAppDownloadResponse() {
        return validResponse -> {
            // Dropped unless a download is still waiting, for example after it failed or the
            // screen cleared the flag.
            if (!isLocalLoading()) return;
            downloadService.downloadDocument(validResponse, getOnDocDownload());
        };
    }

    private DownloadService.OnDocsDownload getOnDocDownload() {
        return new DownloadService.OnDocsDownload() {
            @Override
            public void progress(int percent, DownloadDoc doc) {}

            @Override
            public void completed(File result, DownloadDoc doc) {
                String ext = doc.getExt();

                // The authority string must match a FileProvider declared in the manifest, or
                // getUriForFile throws.
                Uri URI = FileProvider.getUriForFile(Objects.requireNonNull(getApplicationContext()),
                        "com.evdazo.ebloc.ro.provider", result);

                Intent intent = new Intent(Intent.ACTION_VIEW);

                // The viewer app is given temporary read access to the content URI.
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.setDataAndType(URI, extensionsProvider.fileExtToMimeType(ext));
                // The pending download and cached bytes are cleared before the viewer opens, and
                // the rows are redrawn.
                documentsRepository.setDownloadDoc(null);
                documentsRepository.setResponseBytes(null);
                documentsAdapter.notifyDataSetChanged();


                if (downloadService.checkIfPhoneCanOpen(intent)) {
                    setLocalLoading(false);
                    // If a child activity is already open, the file is not shown, but loading has
                    // still ended.
                    if (isChildActivityOpen())  return;
                    setChildActivityOpen();
                    startActivity(intent);
                } else {
                    setLocalLoading(false);
                    String text = getString(R.string.no_app_available_to_view_no_extension);
                    // An empty extension keeps the generic text. Otherwise the extension is
                    // upper-cased into the message, so "pdf" becomes "PDF".
                    if (!ext.equals("")) {
                        text = String.format(getString(R.string.no_app_available_to_view_extension), ext.toUpperCase());
                    }
                    AppUtils.messageBoxInfo(FolderDocumentsActivity.this, text, () -> {});
                }
            }

            @Override
            public void failed(DownloadDoc doc) {
                // Ends loading and drops the pending download so the row returns to its normal
                // state.
                setLocalLoading(false);
                documentsRepository.setDownloadDoc(null);
                documentsAdapter.notifyDataSetChanged();
            }
        };
    }

    /**
     * A successful delete only starts a reload. The flag stays set until
     * handleAppDocumentsDataReceived clears it.
     */
    public Action1<BasicResponse> handleAppDeleteResponse() {
        return validResponse -> {
            if (!isLocalLoading()) return;
            documentsRepository.appDocumentsGetData(
                    authRepository.getSessionId(),
                    documentsRepository.getCurrentAssociation().getId(),
                    idDosar);
        };
    }

    public Action1<String> handleAppDeleteError() {
        return cod -> {
            if (!isLocalLoading()) return;
            setLocalLoading(false);
            // Read before the pending item is cleared, because the next line erases the only
            // record of what was being deleted.
            boolean forDosar = documentsRepository.getDeleteDoc() instanceof AppDosar;
            documentsRepository.setDeleteDoc(null);
            documentsAdapter.notifyDataSetChanged();

            // "imported" and "user" choose folder or document wording. "nok" shows a server error
            // and then logs out. "empty" shows an info box. "nologin" logs out at once. Any other
            // code is logged and the folder is reloaded.
            switch (cod) {
                case "imported": if (forDosar) AppUtils.messageBoxInfo(this, R.string.documents_error_dosar_imported);
                                 else AppUtils.messageBoxInfo(this, R.string.documents_error_document_imported);
                                 break;
                case "user": if (forDosar) AppUtils.messageBoxInfo(this, R.string.documents_error_dosar_user);
                             else AppUtils.messageBoxInfo(this, R.string.documents_error_document_user);
                             break;
                case "nok": AppUtils.messageBoxInfo(this, R.string.internal_server_error, this::logoutAndGoToLoginScreen); break;
                case "empty": AppUtils.messageBoxInfo(this, R.string.documents_error_empty);
                              break;
                case "nologin": logoutAndGoToLoginScreen(); break;
                default:
                    Log.d("EB-DOCUMENTS", "La stergere am primit eroarea " + cod);
                    setLocalLoading(true);
                    documentsRepository.appDocumentsGetData(
                            authRepository.getSessionId(),
                            documentsRepository.getCurrentAssociation().getId(),
                            idDosar);
            }
        };
    }

    private Action1<NoInternetErrorResponse> handleDeleteNoInternetError() {
        return errorResponse -> {
            if (!isLocalLoading()) return;
            setLocalLoading(false);
            // The pending item is kept in a local variable so that Retry can put it back before
            // the stored request runs again.
            Document deletedDoc = documentsRepository.getDeleteDoc();
            documentsRepository.setDeleteDoc(null);
            documentsAdapter.notifyDataSetChanged();
            // Retry restores the loading flag and the pending item, then replays the request
            // through the callback carried by the error.
            AppUtils.messageBoxInfo(this, R.string.no_internet_error, R.string.retry, () -> {
                try {
                    setLocalLoading(true);
                    documentsRepository.setDeleteDoc(deletedDoc);
                    documentsAdapter.notifyDataSetChanged();
                    errorResponse.callback.run();
                } catch (Exception e) {

                }
            });
        };
    }

    private Action1<NoInternetErrorResponse> handleDownloadNoInternetError() {
        return errorResponse -> {
            if (!isLocalLoading()) return;
            setLocalLoading(false);
            // Same pattern as the delete handler. The document is remembered so Retry can mark it
            // pending again before replaying.
            AppDocument downloadedDoc = documentsRepository.getDownloadDoc();
            documentsRepository.setDownloadDoc(null);
            documentsAdapter.notifyDataSetChanged();
            AppUtils.messageBoxInfo(this, R.string.no_internet_error, R.string.retry, () -> {
                try {
                    setLocalLoading(true);
                    documentsRepository.setDownloadDoc(downloadedDoc);
                    documentsAdapter.notifyDataSetChanged();
                    errorResponse.callback.run();
                } catch (Exception e) {

                }
            });
        };
    }

    private Action1<NoInternetErrorResponse> handleGetDataNoInternetError() {
        return errorResponse -> {
            if (!isLocalLoading()) return;
            setLocalLoading(false);
            // Only the loader is hidden, and the lists keep their current visibility. Retry shows
            // the loader again and repeats the data request.
            binding.loadingFl.setVisibility(View.GONE);
            AppUtils.messageBoxInfo(this, R.string.no_internet_error, R.string.retry, () -> {
                try {
                    setLocalLoading(true);
                    binding.loadingFl.setVisibility(View.VISIBLE);
                    errorResponse.callback.run();
                } catch (Exception e) {

                }
            });
        };
    }

    /**
     * Only the instance waiting for a reply reacts; other instances just close. "nok" shows a
     * server error before logging out, and any other code logs out immediately.
     */
    private Action1<String> handleErrorResponse() {
        return codEroare -> {
            if (!isLocalLoading()) { finish(); return; }
            switch (codEroare) {
                case "nok": AppUtils.messageBoxInfo(this, R.string.internal_server_error, this::logoutAndGoToLoginScreen);
                            break;
                default:
                    logoutAndGoToLoginScreen();
            }
        };
    }

    /**
     * Logs out, opens the login screen, then finishes both this screen and the main activity. Any
     * folder screens stacked beneath it are not finished here.
     */
    private void logoutAndGoToLoginScreen() {
        authRepository.logOut();
        Intent intent = new Intent(this, LoginActivity.class);
        startActivity(intent);
        this.finish();
        MainActivity.getInstance().finish();
    }
}
