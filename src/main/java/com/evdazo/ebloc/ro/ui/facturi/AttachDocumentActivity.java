/*
 * Lets the user gather files, gallery images or camera photos for the selected invoice, checks and
 * compresses each through UploadService, lists them in a RecyclerView and uploads them together in
 * one multipart request. The request starts from the finalize button. Its outcome returns through
 * three repository subjects subscribed in bind(), whose handlers either set the activity result
 * and close, log out, or offer a retry. A local-loading flag and a child-activity flag guard most
 * handlers, so taps are ignored while a request, dialog or camera flow is running. The list holds
 * either images only or one non-image document.
 */
package com.evdazo.ebloc.ro.ui.facturi;

import android.Manifest;
import android.content.ClipData;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.evdazo.ebloc.ro.R;
import com.evdazo.ebloc.ro.databinding.ActivityAttachDocumentBinding;
import com.evdazo.ebloc.ro.models.response.facturi.AppFacturiAddDocumentResponse;
import com.evdazo.ebloc.ro.network.NoInternetErrorResponse;
import com.evdazo.ebloc.ro.repositories.AuthRepository;
import com.evdazo.ebloc.ro.repositories.FacturiRepository;
import com.evdazo.ebloc.ro.ui.base.BaseSliderActivity;
import com.evdazo.ebloc.ro.ui.base.views.CustomBottomSheetDialog;
import com.evdazo.ebloc.ro.ui.contact.AttachementExtensionsProvider;
import com.evdazo.ebloc.ro.ui.contact.UploadService;
import com.evdazo.ebloc.ro.ui.documente.DocumentAddAttachmentsAdapter;
import com.evdazo.ebloc.ro.ui.documente.DocumentSource;
import com.evdazo.ebloc.ro.ui.documente.DocumentToUpload;
import com.evdazo.ebloc.ro.ui.login.LoginActivity;
import com.evdazo.ebloc.ro.ui.mainScreen.MainActivity;
import com.evdazo.ebloc.ro.utils.AppUtils;
import com.evdazo.ebloc.ro.utils.Dimension;
import com.evdazo.ebloc.ro.utils.FormattingUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import okhttp3.MultipartBody;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class AttachDocumentActivity extends BaseSliderActivity {

    /**
     * Per-document limit of 100 MiB: 100 × 1048576 = 104857600 bytes. Both the single and
     * multi-select paths compare each document's size against it, and the error message divides by
     * 1048576 again to show whole megabytes.
     */
    public static final int MAX_SIZE_OF_DOCUMENT_BYTES = 100 * 1048576;
    private ActivityAttachDocumentBinding binding;
    private DocumentAddAttachmentsAdapter documentsAdapter;
    private FacturiRepository facturiRepository;
    private AuthRepository authRepository;
    private UploadService uploadService;
    private AttachementExtensionsProvider extensionsProvider;
    private ActivityResultLauncher<Intent> fileManagerLauncher;
    private ActivityResultLauncher<Intent> galleryLauncher;
    private CustomBottomSheetDialog uploadAttachmentBottomSheetDialog;
    private CustomBottomSheetDialog attachmentOptionsBottomSheetDialog;
    /**
     * Request code passed to requestPermissions for the camera and matched in
     * onRequestPermissionsResult; results with other codes are ignored there.
     */
    private final int CAMERA_PERMISSIONS_REQUEST_CODE = 1009;
    /**
     * Name of the photo the camera writes into the cache directory. It is regenerated before each
     * camera launch that already has permission, and onActivityResult rebuilds the File and
     * content Uri from it, so it must not change between launch and result.
     */
    private String cameraFileName = "EBloc-Camera-File_0000.jpg";

    /**
     * Documents ready for upload, handed by reference to the adapter, so each change here is
     * followed by a notify call. It holds either images only or a single non-image document.
     */
    private final List<DocumentToUpload> attachments = new ArrayList<>();
    /**
     * Collects documents whose local copy could not be deleted when they were rejected or
     * discarded.
     */
    private final List<DocumentToUpload> toDelete = new ArrayList<>();


    @Override
    protected void bind() {
        // Each subject is observed on the main thread because its handler touches views and may
        // finish the activity; the subscriptions are kept in the base class's subscription holder.
        subscription.add(facturiRepository.getAddDocumentResponseSubject()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(handleAddDocumentResponseReceived()));

        subscription.add(facturiRepository.getAddDocumentErrorSubject()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(handleAddDocumentError()));

        subscription.add(facturiRepository.getAddNoInternetErrorResponse()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(handleNoInternetError()));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityAttachDocumentBinding.inflate(this.getLayoutInflater());
        setContentView(binding.getRoot());

        binding.backIconIv.setOnClickListener(v -> onBackButtonClicked());
        binding.addAttachmentBt.setOnClickListener(v -> onAddAttachmentClick());
        binding.attachBtn.setOnClickListener(v -> onFinalizareClick());

        facturiRepository = FacturiRepository.getInstance();
        authRepository = AuthRepository.getInstance();

        uploadService = new UploadService(this);
        extensionsProvider = new AttachementExtensionsProvider();

        // Both launchers are registered during onCreate because the Activity Result API requires
        // registration before the activity is started; they differ only in the DocumentSource tag
        // passed on to UploadService.
        fileManagerLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                r -> onFileManagerActivityResult(DocumentSource.FILE_MANAGER, r.getData()));

        galleryLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                r -> onFileManagerActivityResult(DocumentSource.GALERY, r.getData()));

        prepareBottomDialogs();

        // Runs when an attachment row is tapped. The options sheet is built once and reused, so
        // its views are looked up again and its two button listeners replaced on each tap to
        // capture this row's position and document.
        DocumentAddAttachmentsAdapter.DocumentClickListener documentClickListener = (position, document) -> {

            if(isLocalLoading() || isChildActivityOpen()){
                return;
            }

            View dialogView = attachmentOptionsBottomSheetDialog.getCustomSheetLayout();

            TextView fileNameTv = dialogView.findViewById(R.id.file_name_tv);
            TextView fileSizeTv = dialogView.findViewById(R.id.file_size_tv);
            ImageView logoIv = dialogView.findViewById(R.id.logoIv);
            Button viewBt = dialogView.findViewById(R.id.attachment_view_bt);
            Button deleteBt = dialogView.findViewById(R.id.attachment_delete_bt);

            // Images get a generated page label from their position instead of their cached name,
            // for example position 0 becomes page 1.
            if (document.isImage()) {
                fileNameTv.setText(String.format(getResources().getString(R.string.documents_add_page_file), position + 1));
            } else {
                fileNameTv.setText(document.getFileName());
            }

            fileSizeTv.setText(FormattingUtils.convertToFriendlyFileSize(document.getSizeInBytes()));
            logoIv.setImageResource(extensionsProvider.getIconBasedOnExtension(document.getFileExt()));

            viewBt.setOnClickListener(v -> {
                if (isLocalLoading()) {
                    return;
                }

                attachmentOptionsBottomSheetDialog.closeCustomBsDialog();
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                // The document Uri can be a FileProvider or content Uri, so the viewing app needs
                // read permission granted through the intent.
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.setDataAndType(document.getUri(), extensionsProvider.fileExtToMimeType(document.getFileExt()));
                // A null from resolveActivity means no installed app handles this MIME type;
                // calling startActivity anyway would throw ActivityNotFoundException.
                if (getPackageManager().resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY) != null) {
                    startActivity(intent);
                } else {
                    String noAppMessage = getString(R.string.no_app_available_to_view_no_extension);
                    // With a known extension the message names it in upper case, for example pdf
                    // gives PDF; an empty extension keeps the generic message.
                    if (!document.getFileExt().equals("")) {
                        noAppMessage = String.format(getString(R.string.no_app_available_to_view_extension), document.getFileExt().toUpperCase());
                    }

                    AppUtils.messageBoxInfo(this, noAppMessage, () -> {});
                }
            });

            deleteBt.setOnClickListener(v -> {
                if (isLocalLoading()) {
                    return;
                }

                attachmentOptionsBottomSheetDialog.closeCustomBsDialog();
                // Removes by the position captured when the sheet was opened; notifyDataSetChanged
                // redraws the whole list so later rows show their new positions.
                attachments.remove(position);
                documentsAdapter.notifyDataSetChanged();
            });

            attachmentOptionsBottomSheetDialog.showCustomBsDialog();
        };

        documentsAdapter = new DocumentAddAttachmentsAdapter(this, attachments, documentClickListener);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        binding.attachementsRv.setLayoutManager(linearLayoutManager);
        binding.attachementsRv.setAdapter(documentsAdapter);
        binding.attachementsRv.setVisibility(View.VISIBLE);

        // On Android 14 and newer the toolbar height and the back icon width are resized through
        // AppUtils.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            AppUtils.adjustGenericLayout(this, findViewById(R.id.toolbar_rl), R.dimen.sp_65, Dimension.HEIGHT);
            AppUtils.adjustGenericLayout(this, findViewById(R.id.back_icon_iv), R.dimen.sp_30, Dimension.WIDTH);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Read on every resume, so the header follows the repository's current selection after
        // returning from another screen; a selection must already be set, since its getters are
        // called directly.
        Factura factura = facturiRepository.getSelectedFact();

        binding.factTitleTv.setText(factura.getTitlu());
        // The amount is formatted with two decimals and placed into the value_lei template.
        binding.sumaValTv.setText(String.format(getResources().getString(R.string.value_lei), FormattingUtils.formatNumberToString(factura.getSuma(), 2)));
        binding.seriaValTv.setText(factura.getNumar());
    }

    @Override
    public void onBackPressed() {
        onBackButtonClicked();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_attach_document;
    }

    protected void onBackButtonClicked() {
        if(isLocalLoading() || isChildActivityOpen()){
            return;
        }

        // The cancel result is set before asking, so it already applies if the user confirms;
        // answering no leaves the activity open with that result in place.
        this.setResult(AddFacturaActivity.FACTURI_RESULT_CANCEL);

        final AttachDocumentActivity activity = this;

        // Only the second callback closes the activity; the first does nothing.
        AppUtils.messageBoxQuestion(this, R.string.factura_confirm_abort_attach,
                R.string.button_no, R.string.button_yes,
                false,
                () -> {},
                () -> activity.finish());
    }

    protected void onAddAttachmentClick() {
        if(isLocalLoading() || isChildActivityOpen()){
            return;
        }

        this.uploadAttachmentBottomSheetDialog.showCustomBsDialog();
    }


    protected void onFinalizareClick() {
        if(isLocalLoading() || isChildActivityOpen()){
            return;
        }

        // Loading is switched on before the empty check, so a second tap is ignored while the
        // warning is visible; the warning's callback switches it off and reopens the source
        // picker.
        this.setLocalLoading(true);

        if(this.attachments.isEmpty()){
            AppUtils.messageBoxInfo(this, R.string.factura_no_document_warning, () -> {
                this.setLocalLoading(false);
                uploadAttachmentBottomSheetDialog.showCustomBsDialog();
            });

            return;
        }

        // The spinner replaces the button label until one of the response handlers restores it.
        binding.attachSpinnerFl.setVisibility(View.VISIBLE);
        binding.attachBtn.setText("");

        // All attachments go into a single multipart request.
        MultipartBody.Part[] files = uploadService.makeParts(attachments);

        // The result does not come back from this call; it arrives through the subjects subscribed
        // in bind().
        this.facturiRepository.appFacturiAddDocument(authRepository.getSessionId(),
                this.facturiRepository.getCurrentAssociation().getId(),
                this.facturiRepository.getSelectedFact().getId(),
                files);
    }

    private void prepareBottomDialogs() {
        // Both sheets are created once and reused: the first offers view and delete for one
        // attachment, the second chooses where a new document comes from.
        this.attachmentOptionsBottomSheetDialog = new CustomBottomSheetDialog(getResources().getDimension(R.dimen.bottom_sheet_picker_300), this, R.layout.bottom_sheet_attachment_more);
        this.attachmentOptionsBottomSheetDialog.createCustomDialog();

        this.uploadAttachmentBottomSheetDialog = new CustomBottomSheetDialog(getResources().getDimension(R.dimen.bottom_sheet_picker_300), this, R.layout.bottom_sheet_upload_attachment);
        this.uploadAttachmentBottomSheetDialog.createCustomDialog();

        View fileManagerBt = this.uploadAttachmentBottomSheetDialog.getCustomSheetLayout()
                .findViewById(R.id.file_manager_bt);

        View galleryBt = this.uploadAttachmentBottomSheetDialog.getCustomSheetLayout()
                .findViewById(R.id.gallery_bt);

        View photoCameraBt = this.uploadAttachmentBottomSheetDialog.getCustomSheetLayout()
                .findViewById(R.id.photo_camera_bt);

        fileManagerBt.setOnClickListener(v -> {
            this.uploadAttachmentBottomSheetDialog.closeCustomBsDialog();

            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("*/*");
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
            intent.putExtra(Intent.EXTRA_LOCAL_ONLY, true);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            fileManagerLauncher.launch(intent);
        });

        galleryBt.setOnClickListener(v -> {
            this.uploadAttachmentBottomSheetDialog.closeCustomBsDialog();

            // ACTION_PICK on the external MediaStore images collection limits the choice to
            // gallery images.
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_PICK);
            intent.setData(MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
            intent.putExtra(Intent.EXTRA_LOCAL_ONLY, true);
            intent.putExtra(Intent.CATEGORY_OPENABLE, true);
            galleryLauncher.launch(intent);
        });

        // Local loading is set before the permission check. Each branch leaves clearing it to a
        // later callback: the rationale dialog's buttons, onRequestPermissionsResult, or
        // onActivityResult once the camera returns.
        photoCameraBt.setOnClickListener(v -> {
            if(isLocalLoading() || isChildActivityOpen()){
                return;
            }

            this.setLocalLoading(true);
            this.uploadAttachmentBottomSheetDialog.closeCustomBsDialog();

            if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED){
                this.setChildActivityOpen();

                // nextInt(1000) gives 0 to 999. %4s left-pads with spaces and the replace turns
                // them into zeros, so 42 becomes 0042 and the name EBloc-Camera-File_0042.jpg.
                int random = new Random().nextInt(1000);
                String counterSuffix = String.format("%4s", random).replace(" ", "0");

                this.cameraFileName = "EBloc-Camera-File_" + counterSuffix + ".jpg";
                uploadService.startCameraToGetPicture(cameraFileName);

            } else if(ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA)){

                AppUtils.messageBoxQuestion(this, R.string.camera_permission_denied, R.string.button_no,
                        R.string.button_setari, true,
                        () -> setLocalLoading(false),
                        () -> {
                            this.setLocalLoading(false);

                            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                            Uri uri = Uri.fromParts("package", getPackageName(), null);
                            intent.setData(uri);
                            startActivity(intent);
                        });

            } else {

                // When permission has not been asked before, the system dialog is shown; after a
                // grant the camera starts with the name already stored in cameraFileName.
                ActivityCompat.requestPermissions(this,
                        new String[]{ Manifest.permission.CAMERA },
                        this.CAMERA_PERMISSIONS_REQUEST_CODE);
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (CAMERA_PERMISSIONS_REQUEST_CODE == requestCode) {

            // An empty grantResults array, as when the request is interrupted, is treated like a
            // denial and only clears the loading flag.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                this.setChildActivityOpen();
                uploadService.startCameraToGetPicture(this.cameraFileName);

            } else {
                this.setLocalLoading(false);
            }
        }
    }

    private void onFileManagerActivityResult(DocumentSource source, Intent data) {
        // A null Intent, as when the picker is cancelled, leaves the list unchanged.
        if (data == null) {
            return;
        }

        //nu este continut multiplu
        if (data.getData() != null && data.getClipData() == null) {

            // Single selection: the Uri comes in getData with no ClipData. The document is checked
            // in order for existence, allowed type and size. A rejected document's local copy is
            // deleted, or queued in toDelete when deletion fails.
            Uri filePath = data.getData();
            DocumentToUpload document = uploadService.documentFromStorage(filePath, source);

            if (document == null) {
                AppUtils.messageBoxInfo(this, R.string.documents_error_file_not_found);
                return;
            }

            if (!uploadService.fileHasValidType(filePath, false)) {
                if (!document.getFile().delete()) {
                    toDelete.add(document);
                }

                AppUtils.messageBoxInfo(this, R.string.file_upload_wrong_type);
                return;
            }

            if (document.getSizeInBytes() > MAX_SIZE_OF_DOCUMENT_BYTES) {
                // read before the copy is deleted: the message shows it
                long sizeInBytes = document.getSizeInBytes();
                if (!document.getFile().delete()) {
                    toDelete.add(document);
                }

                // Size shown in whole megabytes, for example 157286400 bytes / 1048576 = 150.0,
                // rounded to 150.
                AppUtils.messageBoxInfo(this, String.format(AppUtils.getString(R.string.documents_error_document_too_big), Math.round(sizeInBytes / (double) 1048576)));
                return;
            }

            // Only a document that passed every check is rotated, resized and compressed, and then
            // tryAddDocument applies the count and type-mixing rules.
            document = uploadService.rotateResizeAndCompress(document);

            tryAddDocument(document);


        } else if (data.getClipData() != null) {

            // The batch is refused before any item is read if it would pass 100 attachments, for
            // example 3 picked with 98 already listed gives 101.
            if ((data.getClipData().getItemCount() + attachments.size()) > 100) {
                // Messages in the batch path are posted to the main looper with a 300 ms delay
                // rather than shown from inside the result callback.
                new android.os.Handler(Looper.getMainLooper())
                        .postDelayed(() -> AppUtils.messageBoxInfo(this, R.string.documents_error_max_documents_reached), 300);

                return;
            }

            // Accepted items collect here and join attachments only after the whole batch passes,
            // so a failure midway leaves the list unchanged.
            List<DocumentToUpload> tempDocuments = new ArrayList<>();

            for (int i = 0; i < data.getClipData().getItemCount(); i++) {
                ClipData.Item item = data.getClipData().getItemAt(i);

                Uri filePath = item.getUri();
                DocumentToUpload document = uploadService.documentFromStorage(filePath, source);

                // Items whose document cannot be built are skipped without a message, unlike the
                // single-selection path.
                if (document == null) {
                    continue;
                }

                // One bad item rejects the whole batch. Its own copy and the files of items already
                // processed in this batch are deleted.
                if (!uploadService.fileHasValidType(filePath, false)) {
                    if (!document.getFile().delete()) {
                        toDelete.add(document);
                    }
                    for (DocumentToUpload temp : tempDocuments) {
                        if (!temp.getFile().delete()) {
                            toDelete.add(temp);
                        }
                    }

                    new android.os.Handler(Looper.getMainLooper())
                            .postDelayed(() -> AppUtils.messageBoxInfo(this, R.string.file_upload_wrong_type), 300);

                    return;
                }

                // An oversized item also cancels the batch; its size text is built before its own
                // copy is deleted.
                if (document.getSizeInBytes() > MAX_SIZE_OF_DOCUMENT_BYTES) {
                    for (DocumentToUpload temp : tempDocuments) {
                        if (!temp.getFile().delete()) {
                            toDelete.add(temp);
                        }
                    }

                    String errorDetail = String.format(AppUtils.getString(R.string.documents_error_document_too_big), Math.round(document.getSizeInBytes() / (double) 1048576));
                    if (!document.getFile().delete()) {
                        toDelete.add(document);
                    }

                    new android.os.Handler(Looper.getMainLooper())
                            .postDelayed(() -> AppUtils.messageBoxInfo(this, errorDetail), 300);
                    return;
                }

                // Items are compressed one at a time as they pass their checks.
                tempDocuments.add(uploadService.rotateResizeAndCompress(document));
            }

            // verific daca toate sunt imagini

            for (DocumentToUpload doc : tempDocuments) {
                // A batch may contain only images; one non-image discards the compressed copies of
                // the whole batch.
                if (!doc.isImage()) {

                    for (DocumentToUpload temp : tempDocuments) {
                        if (!temp.getFile().delete()) {
                            toDelete.add(temp);
                        }
                    }

                    new android.os.Handler(Looper.getMainLooper())
                            .postDelayed(() -> AppUtils.messageBoxInfo(this, R.string.documents_error_multiple_doc_types), 300);

                    return;
                }
            }

            // Images are appended only to an empty list or one that already holds images; under
            // the images-or-one-document rule, the first element stands for the whole list.
            if (attachments.isEmpty()) {
                // salvez imaginile
                attachments.addAll(tempDocuments);
                documentsAdapter.notifyDataSetChanged();

            } else {
                if (attachments.get(0).isImage()) {
                    // salvez imaginile
                    attachments.addAll(tempDocuments);
                    documentsAdapter.notifyDataSetChanged();

                } else {
                    // When the list holds a document, the batch is refused and its copies are
                    // deleted only once the user dismisses the message.
                    new android.os.Handler(Looper.getMainLooper())
                            .postDelayed(() -> AppUtils.messageBoxInfo(this, R.string.documents_error_multiple_doc_types,
                                    () -> {
                                        for (DocumentToUpload temp : tempDocuments) {
                                            if (!temp.getFile().delete()) {
                                                toDelete.add(temp);
                                            }
                                        }
                                    }), 300);
                }
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if(requestCode == UploadService.ACTIVITY_CAMERA_REQUEST_CODE){
            if (resultCode != RESULT_OK) {
                this.setLocalLoading(false);
                return;
            }

            // Rebuilds the photo location from cameraFileName in the cache directory; the
            // FileProvider authority must match the provider declared for the app, or
            // getUriForFile throws.
            File pictureFile = new File(getCacheDir(), this.cameraFileName);
            Uri uri = FileProvider.getUriForFile(this, "com.evdazo.ebloc.ro.provider", pictureFile);
            String ext = extensionsProvider.fromFileName(this.cameraFileName);
            DocumentToUpload document = new DocumentToUpload(pictureFile, uri, ext, DocumentSource.CAMERA);

            document = uploadService.rotateResizeAndCompress(document);

            tryAddDocument(document);
            // Refreshes the last row after the add. For a completed shot, the loading flag set by
            // the camera button is cleared only here.
            documentsAdapter.notifyItemChanged(attachments.size() - 1);
            this.setLocalLoading(false);
        }
    }


    private Action1<AppFacturiAddDocumentResponse> handleAddDocumentResponseReceived() {
        return r -> {
            // On success the caller receives FACTURI_RESULT_ADDED and the screen closes.
            this.setLocalLoading(false);

            // Ok rezultat, mergem inapoi pe ecranul de unde am venit
            setResult(AddFacturaActivity.FACTURI_RESULT_ADDED);
            this.finish();
        };
    }

    private Action1<String> handleAddDocumentError() {

        return error -> {
            this.setLocalLoading(false);

            binding.attachSpinnerFl.setVisibility(View.GONE);
            binding.attachBtn.setText(getString(R.string.factura_final_attach_btn));

            // Every error leaves the caller with the cancel result, whichever branch below runs.
            setResult(AddFacturaActivity.FACTURI_RESULT_CANCEL);

            // Server codes: readonly shows a message and then closes, nologin logs out at once,
            // and nok shows an internal error and then logs out. Any other text is shown as it is
            // before closing.
            switch (error) {
                case "readonly":
                    AppUtils.messageBoxInfo(this, R.string.documents_error_add_document_readonly, this::finish);
                    break;

                case "nologin":
                    logoutAndGoToLoginScreen();
                    break;

                case "nok":
                    AppUtils.messageBoxInfo(this, R.string.internal_server_error, this::logoutAndGoToLoginScreen);
                    break;

                default:
                    AppUtils.messageBoxInfo(this, "" + error, this::finish);
                    break;
            }
        };
    }

    private Action1<NoInternetErrorResponse> handleNoInternetError() {
        return r -> {
            this.setLocalLoading(false);

            binding.attachSpinnerFl.setVisibility(View.GONE);
            binding.attachBtn.setText(getString(R.string.factura_final_attach_btn));

            // Retry puts the screen back into its loading state, then runs the callback carried by
            // the no-internet response.
            AppUtils.messageBoxInfo(this, R.string.no_internet_error, R.string.retry, () -> {
                try {
                    this.setLocalLoading(true);
                    binding.attachSpinnerFl.setVisibility(View.VISIBLE);
                    binding.attachBtn.setText("");

                    r.callback.run();
                } catch (Exception ex) {
                    return;
                }
            });
        };
    }

    private void logoutAndGoToLoginScreen() {
        authRepository.logOut();

        Intent intent = new Intent(this, LoginActivity.class);
        startActivity(intent);
        finish();
        // The MainActivity instance is finished as well, so neither it nor this screen stays open
        // behind the login screen.
        MainActivity.getInstance().finish();
    }

    private void tryAddDocument(DocumentToUpload document) {

        // Zero-byte documents are dropped without a message.
        if(document.getSizeInBytes() == 0){
            return;
        }

        // At 100 attachments a new document is rejected and its copy deleted, or queued in
        // toDelete.
        if (attachments.size() == 100) {
            if (!document.getFile().delete()) {
                toDelete.add(document);
            }
            new android.os.Handler(Looper.getMainLooper())
                    .postDelayed(() -> AppUtils.messageBoxInfo(this, R.string.documents_error_max_documents_reached), 300);

            return;
        }

        if (document.isImage()) {
            // An image cannot join a non-image document. After a question delayed by 300 ms, the
            // user may instead replace the list with this image.
            if (!attachments.isEmpty() && !attachments.get(0).isImage()) {
                new android.os.Handler(Looper.getMainLooper())
                        .postDelayed(() -> AppUtils.messageBoxQuestion(this, R.string.documents_error_multiple_doc_types,
                                R.string.button_no, R.string.button_yes,
                                false, () -> {},
                                () -> {
                                    attachments.clear();
                                    attachments.add(document);
                                    documentsAdapter.notifyDataSetChanged();
                                }), 300);
            } else {
                attachments.add(document);
                documentsAdapter.notifyItemInserted(attachments.size() - 1);
            }
        } else {
            // A non-image document always stands alone: it starts an empty list, replaces an
            // existing document directly, and replaces images only if the user agrees.
            if (!attachments.isEmpty()) {
                if (attachments.get(0).isImage()) {
                    new android.os.Handler(Looper.getMainLooper())
                            .postDelayed(() -> AppUtils.messageBoxQuestion(this, R.string.documents_error_multiple_doc_types,
                                    R.string.button_no, R.string.button_yes,
                                    false, () -> {},
                                    () -> {
                                        attachments.clear();
                                        attachments.add(document);
                                        documentsAdapter.notifyDataSetChanged();
                                    }), 300);
                } else {
                    attachments.clear();
                    attachments.add(document);
                    documentsAdapter.notifyDataSetChanged();
                }
            } else {
                attachments.add(document);
                documentsAdapter.notifyDataSetChanged();
            }
        }
    }

}
