/*
 * Lets the user gather attachments from the camera, the gallery or a file manager into a list
 * shown in a RecyclerView, then sends them as one upload to the current association through
 * FacturiRepository. Picker results pass through onActionGetResult and camera results through
 * onActivityResult. Each candidate is checked for type and size, run through
 * rotateResizeAndCompress, and merged into the shared attachments list so that the list holds
 * either images only or a single non-image file. onAddFact starts the upload, and the outcome
 * arrives through the repository subjects subscribed in bind, whose handlers finish the activity
 * or show an error. The base class's local-loading and child-activity flags block a new action
 * while one is running, and any copy that could not be deleted at once is queued in toDelete for
 * onDestroy.
 */
package com.evdazo.ebloc.ro.ui.facturi;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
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
import com.evdazo.ebloc.ro.databinding.ActivityAddFactBinding;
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

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * FACTURI_RESULT_ADDED is set only in the success handler; back navigation and server errors set
 * FACTURI_RESULT_CANCEL for the caller.
 */
public class AddFacturaActivity extends BaseSliderActivity  {

    public static final int FACTURI_RESULT_CANCEL = 9011;
    public static final int FACTURI_RESULT_ADDED = 9012;
    /**
     * 100 MiB, that is 104,857,600 bytes; the checks use a strict greater-than, so a file of
     * exactly this size is accepted.
     */
    public static final int MAX_SIZE_OF_DOCUMENT_BYTES = 100 * 1024 * 1024;
    private FacturiRepository facturiRepository;
    private AuthRepository authRepository;
    private UploadService uploadService;
    private ActivityAddFactBinding binding;
    /**
     * Matched in onRequestPermissionsResult to tell the camera permission request apart from any
     * other request.
     */
    private final int CAMERA_PERMISSIONS_REQUEST_CODE = 1009;
    private CustomBottomSheetDialog uploadAttachmentBottomSheetDialog;
    private CustomBottomSheetDialog attachmentOptionsBottomSheetDialog;
    private AttachementExtensionsProvider extensionsProvider;
    private DocumentAddAttachmentsAdapter documentsAdapter;
    /**
     * Regenerated on each camera launch that already has permission, and read back in
     * onActivityResult to find the captured file in the cache directory, so it must not change
     * while the camera is open.
     */
    private String cameraFileName = "EBloc-Camera-File_0000.jpg";
    /**
     * Both launchers are registered in onCreate, because AndroidX requires
     * registerForActivityResult to be called before the activity is started.
     */
    private ActivityResultLauncher<Intent> fileManagerLauncher;
    private ActivityResultLauncher<Intent> galleryLauncher;

    /**
     * Passed to the adapter in onCreate; changes here are followed by an adapter notify call so
     * the list on screen stays in step.
     */
    private final List<DocumentToUpload> attachments = new ArrayList<>();
    /**
     * Holds documents whose File.delete() returned false, so deletion can be tried again in
     * onDestroy.
     */
    private final List<DocumentToUpload> toDelete = new ArrayList<>();

    /**
     * Ignored while an upload, a pick or the camera is in progress. The cancel result is set
     * before the dialog opens, so it is already in place if the user confirms; the dialog's second
     * callback finishes the activity and the first does nothing.
     */
    protected void onBackButtonClicked() {
        if(!isLocalLoading() && !isChildActivityOpen()) {
            setResult(FACTURI_RESULT_CANCEL);
            final var act = this;
            AppUtils.messageBoxQuestion(this,
                    R.string.factura_confirm_abort_add,
                    R.string.button_no,
                    R.string.button_yes,
                    false,
                    () -> {
                    },
                    () -> act.finish()
            );
        }
    }

    /**
     * Sets the loading flag first so that repeated taps are ignored. The flag stays set until one
     * of the bind handlers clears it, or until the empty-list dialog is dismissed.
     */
    protected void onAddFact(){
        if(!isLocalLoading() && !isChildActivityOpen()){
            setLocalLoading(true);

            // With nothing attached, the dismiss callback clears loading and opens the upload
            // sheet straight away so the user can add a file.
            if(attachments.isEmpty()){
                AppUtils.messageBoxInfo(this, R.string.factura_no_document_warning, () -> {
                    setLocalLoading(false);
                    uploadAttachmentBottomSheetDialog.showCustomBsDialog();
                });
                return;
            }

            // The spinner takes the place of the button label. The error and no-internet handlers
            // restore the label, and the success handler finishes the activity instead.
            binding.addDocumentSpinnerFl.setVisibility(View.VISIBLE);
            binding.addFactBtn.setText("");

            // All collected attachments go into one request; the association id comes from the
            // repository's current association.
            final var parts = uploadService.makeParts(attachments);

            facturiRepository.appFacturiAddDocument(authRepository.getSessionId(),
                    facturiRepository.getCurrentAssociation().getId(),
                    0,
                    parts);
        }
    }

    /**
     * Opens the sheet with the camera, gallery and file manager choices, but only when nothing
     * else is running.
     */
    protected void onAddAttachmentClick(){
        if(!isLocalLoading() && !isChildActivityOpen()){
            uploadAttachmentBottomSheetDialog.showCustomBsDialog();
        }
    }

    /**
     * Builds the per-document options sheet, whose views onCreate fills on each tap, and the
     * upload sheet, whose three buttons are wired here. The button lambdas read the launchers and
     * uploadService only when tapped, so those fields just need to be set before the first tap.
     */
    private void prepareBottomDialogs() {
        attachmentOptionsBottomSheetDialog = new CustomBottomSheetDialog(
                getResources().getDimension(R.dimen.bottom_sheet_picker_300), this, R.layout.bottom_sheet_attachment_more);
        attachmentOptionsBottomSheetDialog.createCustomDialog();


        uploadAttachmentBottomSheetDialog = new CustomBottomSheetDialog(
                getResources().getDimension(R.dimen.bottom_sheet_picker_300), this, R.layout.bottom_sheet_upload_attachment);
        uploadAttachmentBottomSheetDialog.createCustomDialog();


        uploadAttachmentBottomSheetDialog.getCustomSheetLayout()
                .findViewById(R.id.file_manager_bt)
                .setOnClickListener(v -> {
                    uploadAttachmentBottomSheetDialog.closeCustomBsDialog();

                    final var intent = new Intent(Intent.ACTION_GET_CONTENT);
                    intent.setType("*/*");
                    intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
                    intent.putExtra(Intent.EXTRA_LOCAL_ONLY, true);
                    intent.addCategory(Intent.CATEGORY_OPENABLE);

                    fileManagerLauncher.launch(intent);
                });

        uploadAttachmentBottomSheetDialog.getCustomSheetLayout()
                .findViewById(R.id.gallery_bt)
                .setOnClickListener(v -> {
                    uploadAttachmentBottomSheetDialog.closeCustomBsDialog();
                    // Picks from MediaStore external images, so this route only offers images; the
                    // result is routed to onActionGetResult with the GALERY source.
                    final var gallery = new Intent();
                    gallery.setAction(Intent.ACTION_PICK);
                    gallery.setData(MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    gallery.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
                    gallery.putExtra(Intent.EXTRA_LOCAL_ONLY, true);
                    gallery.putExtra(Intent.CATEGORY_OPENABLE, true);

                    galleryLauncher.launch(gallery);
                });

        uploadAttachmentBottomSheetDialog.getCustomSheetLayout()
                .findViewById(R.id.photo_camera_bt)
                .setOnClickListener(v -> {
                    // Loading is set before the permission check. Each branch that does not launch
                    // the camera clears it again: both dialog callbacks, or a denial in
                    // onRequestPermissionsResult.
                    if(!isLocalLoading() && !isChildActivityOpen()){
                        setLocalLoading(true);
                        uploadAttachmentBottomSheetDialog.closeCustomBsDialog();

                        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                            setChildActivityOpen();
                            // The random value is in 0–999 and is padded to four characters with
                            // spaces, which are then replaced by zeros. For example, 7 becomes "
                            // 7", then "0007", giving EBloc-Camera-File_0007.jpg; the first digit
                            // is therefore always 0.
                            cameraFileName = "EBloc-Camera-File_" + String.format("%4s", (new Random()).nextInt(1000)).replace(" ", "0") + ".jpg";
                            uploadService.startCameraToGetPicture(cameraFileName);
                        } else {
                            // The rationale flag is true after an earlier denial. Instead of
                            // asking again, the dialog offers to open this app's details page in
                            // system Settings, where the user can grant the permission by hand.
                            if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA)) {
                                AppUtils.messageBoxQuestion(this,
                                        R.string.camera_permission_denied,
                                        R.string.button_no,
                                        R.string.button_setari,
                                        true, () -> setLocalLoading(false),
                                        () -> {
                                            setLocalLoading(false);
                                            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                            Uri uri = Uri.fromParts("package", getPackageName(), null);
                                            intent.setData(uri);
                                            startActivity(intent);
                                        });
                            } else {
                                // The answer arrives in onRequestPermissionsResult with
                                // CAMERA_PERMISSIONS_REQUEST_CODE.
                                ActivityCompat.requestPermissions(this,
                                        new String[]{Manifest.permission.CAMERA},
                                        CAMERA_PERMISSIONS_REQUEST_CODE);
                            }
                        }
                    }
                });

        // On Android 14 and later, the title bar of both sheets is resized to the sp_44 height
        // with an sp_10 top margin.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            var uploadLayout = uploadAttachmentBottomSheetDialog.getCustomSheetLayout();
            AppUtils.adjustGenericLayout(this, uploadLayout.findViewById(R.id.top_attachent_options_title_rl), R.dimen.sp_44, Dimension.HEIGHT);
            AppUtils.adjustGenericLayout(this, uploadLayout.findViewById(R.id.top_attachent_options_title_rl), R.dimen.sp_10, Dimension.MARGIN_TOP);

            var attachmentOPtionsLayout = attachmentOptionsBottomSheetDialog.getCustomSheetLayout();
            AppUtils.adjustGenericLayout(this, attachmentOPtionsLayout.findViewById(R.id.top_attachent_options_title_rl), R.dimen.sp_44, Dimension.HEIGHT);
            AppUtils.adjustGenericLayout(this, attachmentOPtionsLayout.findViewById(R.id.top_attachent_options_title_rl), R.dimen.sp_10, Dimension.MARGIN_TOP);
        }
    }

    /**
     * On a grant, the camera starts with the current cameraFileName. The request path does not
     * generate a new name, so the initial or last generated name is used. An empty grantResults
     * array, as when the request is interrupted, counts as a denial.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (CAMERA_PERMISSIONS_REQUEST_CODE == requestCode) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                setChildActivityOpen();
                uploadService.startCameraToGetPicture(cameraFileName);
            } else {
                setLocalLoading(false);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // request code used by UploadService when starting the camera
        if (requestCode == UploadService.ACTIVITY_CAMERA_REQUEST_CODE) {
            if (resultCode != RESULT_OK) {
                setLocalLoading(false);
                return;
            }
            // Rebuilds the captured file from its cache-directory name. FileProvider.getUriForFile
            // throws unless this authority matches a provider the app declares that covers this
            // path.
            final var file = new File(getCacheDir(), cameraFileName);
            final var uri = FileProvider.getUriForFile(this, "com.evdazo.ebloc.ro.provider", file);
            final var ext = extensionsProvider.fromFileName(cameraFileName);

            DocumentToUpload document = new DocumentToUpload(file, uri, ext, DocumentSource.CAMERA);
            // The camera photo goes through the same rotate, resize and compress step as picked
            // files and the same mixing rules in tryAddDocument.
            tryAddDocument(uploadService.rotateResizeAndCompress(document));
            documentsAdapter.notifyItemChanged(attachments.size() - 1);
            setLocalLoading(false);
        }
    }

    /**
     * A null Intent returns at once. A single pick arrives as getData with no ClipData; when
     * ClipData is present, the multi-item branch handles it even if getData is also set.
     */
    private void onActionGetResult(Intent data, DocumentSource source){
        if (data == null)
            return;

        if (data.getData() != null && data.getClipData() == null) {
            final var uri = data.getData();
            // documentFromStorage returns null when the content cannot be read into a local copy,
            // and the user is shown a not-found message.
            final var upload = uploadService.documentFromStorage(uri, source);

            if (upload == null) {
                AppUtils.messageBoxInfo(this, R.string.documents_error_file_not_found);
                return;
            }

            // A rejected copy is deleted straight away; if deletion fails, it is queued for
            // onDestroy.
            if (!uploadService.fileHasValidType(uri, false)) {
                if (!upload.getFile().delete()){
                    toDelete.add(upload);
                }
                AppUtils.messageBoxInfo(this, R.string.file_upload_wrong_type);
                return;
            }

            // Example: a 157,286,400-byte file is over the limit, and 157,286,400 / 1,048,576 =
            // 150, so the message shows 150.
            if (upload.getSizeInBytes() > MAX_SIZE_OF_DOCUMENT_BYTES) {
                // read before the copy is deleted: the message shows it
                final long sizeInBytes = upload.getSizeInBytes();
                if (!upload.getFile().delete()){
                    toDelete.add(upload);
                }

                final var message = String.format(AppUtils.getString(R.string.documents_error_document_too_big),
                        Math.round(sizeInBytes / (1024.0 * 1024.0)));
                AppUtils.messageBoxInfo(this, message);
                return;
            }

            // A single pick goes through tryAddDocument, which applies the 100-item cap, the
            // zero-size skip and the rule against mixing images with other files.
            tryAddDocument(uploadService.rotateResizeAndCompress(upload));
        }else if(data.getClipData() != null){
            // The whole batch is rejected when it would take the list over 100. For example, 98
            // attached plus 3 picked is 101 and is refused, while 98 plus 2 is accepted.
            if ((data.getClipData().getItemCount() + attachments.size()) > 100) {
                new Handler(Looper.getMainLooper()).postDelayed(() ->
                        AppUtils.messageBoxInfo(this, R.string.documents_error_max_documents_reached), 300);
                return;
            }

            // Items are collected first and added only after every check passes. Any wrong type or
            // oversized item drops the whole batch, including the copies already collected, while
            // items whose copy cannot be made are skipped silently.
            final List<DocumentToUpload> toUpload = new ArrayList<>();
            for (int i = 0; i < data.getClipData().getItemCount(); i++) {
                final var uri = data.getClipData().getItemAt(i).getUri();
                final var upload = uploadService.documentFromStorage(uri, source);
                if (upload != null) {
                    if (!uploadService.fileHasValidType(uri, false)) {
                        // The failing item's copy and those already collected in toUpload are
                        // discarded.
                        if (!upload.getFile().delete()){
                            toDelete.add(upload);
                        }
                        toUpload.forEach(d -> {
                            if (!d.getFile().delete()){
                                toDelete.add(d);
                            }
                        });

                        new Handler(Looper.getMainLooper()).postDelayed(() ->
                                AppUtils.messageBoxInfo(this, R.string.file_upload_wrong_type), 300);
                        return;
                    }

                    // The size for the message is read before the copy is deleted, and the copies
                    // already collected are cleaned up first.
                    if (upload.getSizeInBytes() > MAX_SIZE_OF_DOCUMENT_BYTES) {
                        toUpload.forEach(d -> {
                            if (!d.getFile().delete()){
                                toDelete.add(d);
                            }
                        });

                        final var message = String.format(AppUtils.getString(R.string.documents_error_document_too_big),
                                Math.round(upload.getSizeInBytes() / (1024.0 * 1024.0)));
                        if (!upload.getFile().delete()){
                            toDelete.add(upload);
                        }

                        new Handler(Looper.getMainLooper()).postDelayed(() ->
                                AppUtils.messageBoxInfo(this, message), 300);
                        return;
                    }

                    // Items are compressed one by one as they are collected, so the image check
                    // below runs on the processed documents.
                    toUpload.add(uploadService.rotateResizeAndCompress(upload));
                }
            }

            // A multi-selection must be all images. For example, two photos and a PDF are
            // discarded together; an empty batch passes, because allMatch on an empty stream is
            // true.
            if (!toUpload.stream().allMatch(du -> du.isImage())) {
                toUpload.forEach(d -> {
                    if (!d.getFile().delete()){
                        toDelete.add(d);
                    }
                });

                new Handler(Looper.getMainLooper()).postDelayed(() ->
                        AppUtils.messageBoxInfo(AddFacturaActivity.this, R.string.documents_error_multiple_doc_types), 300);
                return;
            }

            // This path adds images directly and does not go through tryAddDocument. It appends to
            // an empty list or to a list of images, but keeps an existing non-image file and drops
            // the batch.
            if (attachments.isEmpty()) {
                attachments.addAll(toUpload);
                documentsAdapter.notifyDataSetChanged();
            } else {
                boolean isFirstImage = attachments.get(0).isImage();
                if (isFirstImage) {
                    attachments.addAll(toUpload);
                    documentsAdapter.notifyDataSetChanged();
                } else {
                    // The batch's copies are deleted only when the user dismisses the message,
                    // after the 300 ms delayed post.
                    new Handler(Looper.getMainLooper()).postDelayed(() -> AppUtils.messageBoxInfo(
                            this, R.string.documents_error_multiple_doc_types, () -> toUpload.forEach(d -> {
                                if (!d.getFile().delete()){
                                    toDelete.add(d);
                                }
                            })), 300);
                }
            }
        }
    }

    /**
     * Zero-byte documents are ignored without a message. An image is appended when the list is
     * empty or holds images; otherwise the user is asked whether to replace the existing file.
     */
    private void tryAddDocument(DocumentToUpload document) {
        if (document.getSizeInBytes() == 0) {
            return;
        }

        // The cap check uses ==, which assumes the list never grows past 100; the ClipData path
        // keeps to that with its own size check.
        if (attachments.size() == 100) {
            if (!document.getFile().delete()) {
                toDelete.add(document);
            }
            new Handler(Looper.getMainLooper()).postDelayed(() ->
                    AppUtils.messageBoxInfo(this, R.string.documents_error_max_documents_reached), 300);
            return;
        }

        if (document.isImage()) {
            if (attachments.isEmpty() || attachments.get(0).isImage()) {
                attachments.add(document);
                documentsAdapter.notifyItemInserted(attachments.size() - 1);
            } else {
                // Choosing yes empties the list and keeps only this image; choosing no leaves the
                // list unchanged.
                new Handler(Looper.getMainLooper()).postDelayed(() -> AppUtils.messageBoxQuestion(
                        this, R.string.documents_error_multiple_doc_types, R.string.button_no, R.string.button_yes,
                        false, () -> {
                        }, () -> {
                            attachments.clear();
                            attachments.add(document);
                            documentsAdapter.notifyDataSetChanged();
                        }), 300);
            }
        } else {
            // A non-image document replaces an existing non-image without asking, so the list
            // holds at most one such file. It needs confirmation only when it would replace
            // images.
            if (attachments.isEmpty()) {
                attachments.add(document);
                documentsAdapter.notifyDataSetChanged();
            } else {
                boolean isFirstImage = attachments.get(0).isImage();
                if (!isFirstImage) {
                    attachments.clear();
                    attachments.add(document);
                    documentsAdapter.notifyDataSetChanged();
                } else {
                    new Handler(Looper.getMainLooper()).postDelayed(() -> AppUtils.messageBoxQuestion(
                                    this, R.string.documents_error_multiple_doc_types, R.string.button_no, R.string.button_yes,
                                    false, () -> {
                                    }, () -> {
                                        attachments.clear();
                                        attachments.add(document);
                                        documentsAdapter.notifyDataSetChanged();
                                    }),
                            300);
                }
            }
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_add_fact;
    }

    /**
     * The launchers must be registered here, before the activity starts. The repositories,
     * uploadService and extensionsProvider are set before the sheets and adapter that call them on
     * taps.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityAddFactBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.backIconIv.setOnClickListener(v -> onBackButtonClicked());
        binding.addFactBtn.setOnClickListener(v -> onAddFact());
        binding.addAttachmentBt.setOnClickListener(v -> onAddAttachmentClick());

        fileManagerLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                result -> onActionGetResult(result.getData(), DocumentSource.FILE_MANAGER));
        galleryLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                result -> onActionGetResult(result.getData(), DocumentSource.GALERY));

        facturiRepository = FacturiRepository.getInstance();
        authRepository = AuthRepository.getInstance();
        uploadService = new UploadService(this);
        extensionsProvider = new AttachementExtensionsProvider();

        prepareBottomDialogs();

        // One shared options sheet is rebound on every tap, so its text and button listeners
        // always refer to the tapped position and document. Images are labelled by page number,
        // position + 1, so the first item is page 1; other files show their file name.
        final var onDocumentClick = (DocumentAddAttachmentsAdapter.DocumentClickListener) (position, document) -> {
            if (!isLocalLoading() && !isChildActivityOpen()) {
                var layout = attachmentOptionsBottomSheetDialog.getCustomSheetLayout();
                final var fileName = (TextView) layout.findViewById(R.id.file_name_tv);
                final var fileSize = (TextView) layout.findViewById(R.id.file_size_tv);
                final var logo = (ImageView) layout.findViewById(R.id.logoIv);
                final var viewBtn = (Button) layout.findViewById(R.id.attachment_view_bt);
                final var deleteBtn = (Button) layout.findViewById(R.id.attachment_delete_bt);

                if (document.isImage())
                    fileName.setText(String.format(
                            getResources().getString(R.string.documents_add_page_file),
                            position + 1));
                else
                    fileName.setText(document.getFileName());

                fileSize.setText(FormattingUtils.convertToFriendlyFileSize(document.getSizeInBytes()));
                logo.setImageResource(extensionsProvider.getIconBasedOnExtension(document.getFileExt()));

                viewBtn.setOnClickListener(v2 -> {
                    attachmentOptionsBottomSheetDialog.closeCustomBsDialog();

                    final var intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    // The read grant lets the viewer app open content or FileProvider URIs that it
                    // could not access by itself.
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    intent.setDataAndType(document.getUri(),
                            extensionsProvider.fileExtToMimeType(document.getFileExt()));

                    // resolveActivity is checked first because startActivity with no matching app
                    // would throw ActivityNotFoundException.
                    if (getPackageManager().resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY) != null) {
                        startActivity(intent);
                    } else {
                        final var noAppString = getString(R.string.no_app_available_to_view_no_extension);
                        // With a known extension, the message names it in upper case, for example
                        // pdf becomes PDF; an empty extension falls back to the generic message.
                        AppUtils.messageBoxInfo(this, !document.getFileExt().equals("") ?
                                String.format(getString(R.string.no_app_available_to_view_extension), document.getFileExt().toUpperCase())
                                : noAppString, () -> {
                        });
                    }
                });

                // Removes only the list entry at the captured position; the whole list is redrawn
                // because later items shift up and their page numbers change.
                deleteBtn.setOnClickListener(v3 -> {
                    attachmentOptionsBottomSheetDialog.closeCustomBsDialog();
                    attachments.remove(position);
                    documentsAdapter.notifyDataSetChanged();
                });

                attachmentOptionsBottomSheetDialog.showCustomBsDialog();
            }
        };


        // The adapter gets the same attachments list that the pick and delete paths change.
        documentsAdapter = new DocumentAddAttachmentsAdapter(this, attachments, onDocumentClick);

        final var llm = new LinearLayoutManager(this);

        binding.attachmentsRv.setLayoutManager(llm);
        binding.attachmentsRv.setAdapter(documentsAdapter);
        binding.attachmentsRv.setVisibility(View.VISIBLE);


        // On Android 14 and later, the toolbar height is set to sp_65 and the back icon width to
        // sp_30.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            AppUtils.adjustGenericLayout(this, findViewById(R.id.toolbar_rl),  R.dimen.sp_65, Dimension.HEIGHT);
            AppUtils.adjustGenericLayout(this, findViewById(R.id.back_icon_iv), R.dimen.sp_30, Dimension.WIDTH);
        }


        /**
         * The goal is to have the recyclerView with the attachments in front of the user
         * always, but not making its size bigger, and to allow that, we make the info part
         * taking a fixed height
         *
         * Doing this in the global layout callback so that the child dimensions will be known
         */
        final View infoRl = findViewById(R.id.info_rl);
        // The listener removes itself first, so the check runs once, on the first layout pass that
        // has real heights.
        ViewTreeObserver vto2 = infoRl.getViewTreeObserver();
        if (vto2.isAlive()) {
            vto2.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    infoRl.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    // Example: a 2000 px screen, a 150 px toolbar and a 600 px add area leave 1250
                    // px. An info block 1400 px tall is then fixed at 2000 × 0.4 = 800 px.
                    int availableSpace = AppUtils.getScreenHeight(AddFacturaActivity.this) - findViewById(R.id.toolbar_rl).getHeight() - findViewById(R.id.add_document_ll).getHeight();
                    if(infoRl.getHeight() > availableSpace) {
                        ViewGroup.LayoutParams paramsContainer2 = infoRl.getLayoutParams();
                        paramsContainer2.height = (int) (AppUtils.getScreenHeight(AddFacturaActivity.this) * 0.4);
                        infoRl.setLayoutParams(paramsContainer2);
                    }
                }
            });
        }
    }

    /**
     * Before the first layout the height is 0 and nothing happens; the global layout listener
     * covers that case. Later resumes use a tighter 90% threshold. With 1250 px available, that is
     * 1125 px, so a 1200 px block is set to 40% of the screen.
     */
    @Override
    protected void onResume() {
        super.onResume();

        View infoRl = findViewById(R.id.info_rl);
        System.out.println("Recalculate layout height " + infoRl.getHeight());

        if( infoRl.getHeight() > 0) {
            int availableSpace = AppUtils.getScreenHeight(this) - findViewById(R.id.toolbar_rl).getHeight() - findViewById(R.id.add_document_ll).getHeight();
            if(infoRl.getHeight() >= availableSpace * 0.9) {
                    System.out.println("Changing height for infoRl ->" + infoRl.getHeight());
                    ViewGroup.LayoutParams paramsContainer2 = infoRl.getLayoutParams();
                    paramsContainer2.height = (int) (AppUtils.getScreenHeight(this) * 0.4);
                    infoRl.setLayoutParams(paramsContainer2);
            } else {
                System.out.println("Not necessary to adjust. InfoRlHeight=" + infoRl.getHeight() + ", availableSpace=" + availableSpace);
            }
        }
    }

    /**
     * Tries again to delete copies whose earlier deletion failed. The result of delete is not
     * checked again, so a file that still cannot be removed stays on disk.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();

        for (DocumentToUpload toDeleteFile : toDelete) {
            if (toDeleteFile.getFile().exists()) {
                toDeleteFile.getFile().delete();
            }
        }
    }

    /**
     * Results are observed on the main thread because each handler touches views and finishes the
     * activity. The three subscriptions are kept in the base class's subscription field.
     */
    @Override
    protected void bind() {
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

    /**
     * Success is the only path that sets FACTURI_RESULT_ADDED, and it closes the screen right
     * away.
     */
    private Action1<AppFacturiAddDocumentResponse> handleAddDocumentResponseReceived() {
        return message -> {
            setLocalLoading(false);
            setResult(FACTURI_RESULT_ADDED);
            finish();
        };
    }

    /**
     * Every error first restores the button and sets the cancel result. "nologin" logs out at
     * once, "nok" logs out after the server-error message, "readonly" closes after its message,
     * and any other text is shown as it is before closing.
     */
    private Action1<String> handleAddDocumentError() {
        return message -> {
            setLocalLoading(false);
            binding.addDocumentSpinnerFl.setVisibility(View.GONE);
            binding.addFactBtn.setText(AddFacturaActivity.this.getString(R.string.factura_add_btn));
            setResult(FACTURI_RESULT_CANCEL);

            switch (message){
                case "nologin":
                    logoutAndGoToLoginScreen();
                    break;
                case "nok":
                    AppUtils.messageBoxInfo(AddFacturaActivity.this, R.string.internal_server_error, this::logoutAndGoToLoginScreen);
                    break;
                case "readonly":
                    final var act = this;
                    AppUtils.messageBoxInfo(AddFacturaActivity.this, R.string.documents_error_add_document_readonly, () -> act.finish());
                    break;
                default:
                    final var act1 = this;
                    AppUtils.messageBoxInfo(AddFacturaActivity.this, message + "", () -> act1.finish());
            }
        };
    }

    /**
     * Retry puts the screen back into the same spinner and loading state as onAddFact, then runs
     * the callback carried by the response.
     */
    private Action1<NoInternetErrorResponse> handleNoInternetError() {
        return response -> {
            setLocalLoading(false);
            binding.addDocumentSpinnerFl.setVisibility(View.GONE);
            binding.addFactBtn.setText(AddFacturaActivity.this.getString(R.string.factura_add_btn));
            AppUtils.messageBoxInfo(this, R.string.no_internet_error, R.string.retry, () -> {
                try {
                    AddFacturaActivity.this.setLocalLoading(true);
                    binding.addDocumentSpinnerFl.setVisibility(View.VISIBLE);
                    binding.addFactBtn.setText("");

                    response.callback.run();
                } catch (Exception e) {

                }
            });
        };
    }

    /**
     * Logs out before opening the login screen, then finishes both this activity and the
     * MainActivity instance, so back navigation cannot return to a screen tied to the old session.
     */
    private void logoutAndGoToLoginScreen() {

        authRepository.logOut();

        Intent intent = new Intent(this, LoginActivity.class);
        startActivity(intent);
        finish();

        MainActivity.getInstance().finish();
    }

    /**
     * The system back action goes through the same confirmation dialog as the toolbar back icon.
     */
    @Override
    public void onBackPressed() {
        onBackButtonClicked();
    }
}
