package com.evdazo.ebloc.ro.ui.documente;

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
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.evdazo.ebloc.ro.R;
import com.evdazo.ebloc.ro.databinding.ActivityDocumentAddBinding;
import com.evdazo.ebloc.ro.models.response.BasicResponse;
import com.evdazo.ebloc.ro.network.NoInternetErrorResponse;
import com.evdazo.ebloc.ro.repositories.AuthRepository;
import com.evdazo.ebloc.ro.repositories.DocumentsRepository;
import com.evdazo.ebloc.ro.ui.base.BaseSliderActivity;
import com.evdazo.ebloc.ro.ui.base.views.CustomBottomSheetDialog;
import com.evdazo.ebloc.ro.ui.contact.AttachementExtensionsProvider;
import com.evdazo.ebloc.ro.ui.contact.UploadService;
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

/**
 * Screen for creating a document in folder idParentFolder from one non-image file or from several
 * images, with a title and an optional description.
 */
public class DocumentAddActivity extends BaseSliderActivity {

    private final int CAMERA_PERMISSIONS_REQUEST_CODE = 1009;
    public static final int MAX_DOCUMENT_DESCRIPTION_LENGTH = 512;
    public static final int MAX_DOCUMENT_TITLE_LENGTH = 500;
    /**
     * 100 × 1024 × 1024 bytes. Error messages divide by 1048576.0 and round. For example,
     * 150,000,000 bytes shows as 143.
     */
    public static final int MAX_SIZE_OF_DOCUMENT_BYTES = 104857600;
    /**
     * Must stay the same from the camera launch until onActivityResult, which rebuilds the file
     * from the cache directory under this exact name. It is regenerated only when the camera
     * starts with permission already granted. The permission-result path reuses whatever name is
     * set, which is this default until the first regeneration.
     */
    private String cameraFileName = "EBloc-Camera-File_0000.jpg";

    // repositories
    private DocumentsRepository documentsRepository;
    private AuthRepository authRepository;

    private AttachementExtensionsProvider extensionsProvider;

    /**
     * Invariant kept by tryAddDocument and the multi-select branch of onActionGetResult: the list
     * holds either only images or exactly one non-image file. Checking
     * attachments.get(0).isImage() therefore tells the type of the whole list.
     */
    private final List<DocumentToUpload> attachments = new ArrayList<>();
    private DocumentAddAttachmentsAdapter documentsAdapter;
    /**
     * Files whose deletion failed or was deferred. Processed in onDestroy, where the exists()
     * check tolerates duplicates and files already removed.
     */
    private List<DocumentToUpload> toDelete = new ArrayList<>();

    private UploadService uploadService;

    // BINDING
    private ActivityDocumentAddBinding binding;

    // LAUNCHERS
    private ActivityResultLauncher<Intent> fileManagerLauncher;
    private ActivityResultLauncher<Intent> galleryLauncher;

    // BOTTOM DIALOGS
    private CustomBottomSheetDialog uploadAttachmentBottomSheetDialog;
    private CustomBottomSheetDialog attachmentOptionsBottomSheetDialog;

    // VARIABLES
    private static int idParentFolder;


    /**
     * Must be called before the upload is started, since onAddDocumentClick sends whatever value
     * is stored.
     */
    public static void setIdParentFolder(int idParentFolderSet) {
        idParentFolder = idParentFolderSet;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityDocumentAddBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.backIconIv.setOnClickListener(v -> onBackButtonClicked());
        binding.addFileBtn.setOnClickListener(v -> onAddDocumentClick());
        binding.addAttachmentBt.setOnClickListener(v -> onAddAttachmentClick());

        // launchers
        fileManagerLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(), result ->
                        onActionGetResult(result.getData(), DocumentSource.FILE_MANAGER));

        galleryLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(), result ->
                        onActionGetResult(result.getData(), DocumentSource.GALERY));

        //repositories
        documentsRepository = DocumentsRepository.getInstance();
        authRepository = AuthRepository.getInstance();
        uploadService = new UploadService(this);
        extensionsProvider = new AttachementExtensionsProvider();

        // listener for when the document title editText gets focus
        binding.titleCet.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                // The placeholder is stored as real text in the field. Focus swaps it for empty
                // text and back, and validateForm treats a title equal to the placeholder as
                // missing.
                if (binding.titleCet.getText().toString().trim().equals(getResources().getString(R.string.documents_placeholder_document_title))) {
                    binding.titleCet.setText("");
                    binding.titleCet.setTextColor(getResources().getColor(R.color.text_grey, null));
                }
            }

            if (!hasFocus) {
                if (binding.titleCet.getText().toString().trim().isEmpty()) {
                    binding.titleCet.setText(getResources().getString(R.string.documents_placeholder_document_title));
                    binding.titleCet.setTextColor(getResources().getColor(R.color.text_placeholder, null));
                }
            }
        });

        // listener for when the document description editText gets focus
        binding.descriptionCet.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                if (binding.descriptionCet.getText().toString().trim().equals(getResources().getString(R.string.documents_placeholder_document_description))) {
                    binding.descriptionCet.setText("");
                    binding.descriptionCet.setTextColor(getResources().getColor(R.color.text_grey, null));
                }
            }

            if (!hasFocus) {
                if (binding.descriptionCet.getText().toString().trim().isEmpty()) {
                    binding.descriptionCet.setText(getResources().getString(R.string.documents_placeholder_document_description));
                    binding.descriptionCet.setTextColor(getResources().getColor(R.color.text_placeholder, null));
                }
            }
        });

        prepareBottomDialogs();

        // listener for documents adapter
        DocumentAddAttachmentsAdapter.DocumentClickListener listener = (int position, DocumentToUpload documentToUpload) -> {
            // Ignored while an upload runs or another screen is open, so the sheet cannot act on a
            // list being changed.
            if (isLocalLoading() || isChildActivityOpen())
                return;

            binding.titleCet.clearFocus();
            binding.descriptionCet.clearFocus();

            View bottomSheetLayout = attachmentOptionsBottomSheetDialog.getCustomSheetLayout();
            TextView file_name_tv = bottomSheetLayout.findViewById(R.id.file_name_tv);
            TextView file_size_tv = bottomSheetLayout.findViewById(R.id.file_size_tv);
            ImageView logoIv = bottomSheetLayout.findViewById(R.id.logoIv);
            Button attachment_view_bt = bottomSheetLayout.findViewById(R.id.attachment_view_bt);
            Button attachment_delete_bt = bottomSheetLayout.findViewById(R.id.attachment_delete_bt);

            if (documentToUpload.isImage()) {
                // Images are labelled by their 1-based position; position 0 shows as file 1.
                file_name_tv.setText(String.format(getResources().getString(R.string.documents_add_page_file), position + 1));
            } else {
                file_name_tv.setText(documentToUpload.getFileName());
            }
            file_size_tv.setText(FormattingUtils.convertToFriendlyFileSize(documentToUpload.getSizeInBytes()));
            logoIv.setImageResource(
                    extensionsProvider.getIconBasedOnExtension(documentToUpload.getFileExt())
            );
            attachment_view_bt.setOnClickListener((v) -> {
                attachmentOptionsBottomSheetDialog.closeCustomBsDialog();

                // mark the file to be deleted later, when the activity is destroyed
                toDelete.add(attachments.get(position));

                // view the document in an external app
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

                // MIME type based on the file extension
                intent.setDataAndType(documentToUpload.getUri(), extensionsProvider.fileExtToMimeType(documentToUpload.getFileExt()));

                // startActivity would throw ActivityNotFoundException when no installed app
                // handles this URI and MIME type, so the lookup comes first.
                if (getPackageManager().resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY) != null) {
                    startActivity(intent);
                } else {
                    // no app to view the file
                    String noAppAvailableMessage = getString(R.string.no_app_available_to_view_no_extension);
                    // An empty extension selects the generic message, so no blank extension is
                    // formatted into the text.
                    if (!documentToUpload.getFileExt().equals("")) {
                        noAppAvailableMessage = String.format(getString(R.string.no_app_available_to_view_extension), documentToUpload.getFileExt().toUpperCase());
                    }
                    AppUtils.messageBoxInfo(this, noAppAvailableMessage, () -> {
                    });
                }
            });
            attachment_delete_bt.setOnClickListener((v) -> {
                attachmentOptionsBottomSheetDialog.closeCustomBsDialog();

                // delete the document from disk
                boolean deleted = attachments.get(position).getFile().delete();
                // if immediate deletion was unsuccessful, add it to the list of files to be deleted when the activity is destroyed
                if (!deleted) {
                    toDelete.add(attachments.get(position));
                }

                // delete the file from adapter
                attachments.remove(position);
                documentsAdapter.notifyDataSetChanged();

                // A title that was auto-filled from a file name is reset when any attachment is
                // removed, even if others remain.
                if (binding.titleCet.getText().toString().trim().equals(documentsRepository.getLastFileName()))
                {
                    binding.titleCet.setText(getResources().getString(R.string.documents_placeholder_document_title));
                    binding.titleCet.setTextColor(getResources().getColor(R.color.text_placeholder, null));
                }
            });
            attachmentOptionsBottomSheetDialog.showCustomBsDialog();
        };

        // adapter
        documentsAdapter = new DocumentAddAttachmentsAdapter(this, attachments, listener);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        binding.attachementsRv.setLayoutManager(layoutManager);
        binding.attachementsRv.setAdapter(documentsAdapter);
        binding.attachementsRv.setVisibility(View.VISIBLE);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            AppUtils.adjustGenericLayout(this, findViewById(R.id.toolbar_rl), R.dimen.sp_65, Dimension.HEIGHT);
            AppUtils.adjustGenericLayout(this, findViewById(R.id.back_icon_iv), R.dimen.sp_30, Dimension.WIDTH);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The repository is shared, so a stale name would make the next screen treat a user-typed
        // title as auto-filled.
        documentsRepository.setLastFileName("");
        Log.d("EB-DOCUMENTS", "on destroy ");
        for (DocumentToUpload documentToDelete : toDelete) {
            if (documentToDelete.getFile().exists()) {
                documentToDelete.getFile().delete();
            }
        }
    }
    @Override
    protected void bind() {
        // Results are observed on the main thread because every handler updates views.
        subscription.add(documentsRepository.getAddDocumentResponseSubject()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(handleAddDocumentResponseReceived()));
        subscription.add(
                documentsRepository.getUploadErrorSubject()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(handleUploadError())
        );
        subscription.add(
                documentsRepository.getUploadNoInternetSubject()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(handleNoInternetError())
        );
    }

    @Override
    public void onBackPressed() {
        // in case 'back' on gesture is used
        onBackButtonClicked();
    }

    protected void onBackButtonClicked() {
        // The guard blocks leaving while an upload is running or a child screen is open.
        if (isLocalLoading() || isChildActivityOpen())
            return;

        binding.titleCet.clearFocus();
        binding.descriptionCet.clearFocus();

        final DocumentAddActivity activity = this;
        AppUtils.messageBoxQuestion(DocumentAddActivity.this,
                R.string.documents_confirm_abort_add_document,
                R.string.button_no,
                R.string.button_yes,
                false,
                () -> {
                },
                () -> {
                    // Leaving discards the form. Local copies are removed in onDestroy only if
                    // they are listed in toDelete.
                    activity.finish();
                }
        );
    }

    protected void onAddDocumentClick() {
        if (isLocalLoading() || isChildActivityOpen())
            return;

        binding.titleCet.clearFocus();
        binding.descriptionCet.clearFocus();

        AppUtils.hideKeyboard(this);

        // validate the input values
        AddDocumentValidationResult validationResult = validateForm();

        if (validationResult.isValid()) {
            binding.addDocumentSpinnerFl.setVisibility(View.VISIBLE);
            // The button text is blanked while the spinner shows. The error handlers restore it.
            binding.addFileBtn.setText("");

            // Set before the request, so the caller receives 9010 if the activity finishes without
            // a success response. The success handler overwrites it with 9007.
            setResult(FolderDocumentsActivity.ADD_DOCUMENT_RESULT_REQUIRES_UPDATE, new Intent());
            setLocalLoading(true);

            // create the parts for the request
            MultipartBody.Part[] parts = uploadService.makeParts(attachments);
            String description = binding.descriptionCet.getText().toString().trim();
            // The placeholder is sent as an empty description.
            if (description.equals(getResources().getString(R.string.documents_placeholder_document_description))) {
                description = "";
            }
            // add the document
            documentsRepository.appDocumenteUploadDocument(authRepository.getSessionId(), documentsRepository.getCurrentAssociation().getId(),
                    idParentFolder, binding.titleCet.getText().toString().trim(), description, parts);
            // set that the list needs refresh
            DocumentsFragment.getInstance().setNeedsUpdate();
        } else {
            final DocumentAddActivity activity = this;
            AppUtils.messageBoxInfo(activity, validationResult.getError(), () -> {
                Handler handler = new Handler(Looper.getMainLooper());

                // Type codes come from validateForm: 1 for the title, 2 for the description, 3 for
                // no attachments.
                switch (validationResult.getType()) {
                    case 1:
                        binding.titleCet.requestFocus();
                        AppUtils.openKeyboard(activity, binding.titleCet);
                        break;
                    case 2:
                        binding.descriptionCet.requestFocus();
                        AppUtils.openKeyboard(activity, binding.descriptionCet);
                        break;
                    case 3:
                        handler.postDelayed(() -> {
                            AppUtils.hideKeyboard(activity);
                            onAddAttachmentClick();
                        }, 100);
                        break;
                    default:
                        break;
                }
            });
        }
    }

    protected void onAddAttachmentClick() {
        if (isLocalLoading() || isChildActivityOpen())
            return;

        binding.titleCet.clearFocus();
        binding.descriptionCet.clearFocus();

        uploadAttachmentBottomSheetDialog.showCustomBsDialog();
    }

    /**
     * Checks run in this order and the first failure wins: missing title, no attachments, title
     * over 500 characters, description over 512 characters. Lengths are measured after trim().
     */
    private AddDocumentValidationResult validateForm() {
        AddDocumentValidationResult result = new AddDocumentValidationResult();
        result.setValid(false);

        String documentTitleTrimmed = binding.titleCet.getText().toString().trim();
        String documentDescriptionTrimmed = binding.descriptionCet.getText().toString().trim();

        if (documentTitleTrimmed.equals(getResources().getString(R.string.documents_placeholder_document_title)) ||
                documentTitleTrimmed.isEmpty()) {
            result.setError(R.string.documents_error_add_doc_no_title);
            result.setType(1);
            return result;
        }

        if (attachments.isEmpty()) {
            result.setError(R.string.documents_error_no_document_added);
            result.setType(3);
            return result;
        }

        if (documentTitleTrimmed.length() > MAX_DOCUMENT_TITLE_LENGTH) {
            result.setError(R.string.documents_error_document_title_too_long);
            result.setType(1);
            return result;
        }

        if (documentDescriptionTrimmed.length() > MAX_DOCUMENT_DESCRIPTION_LENGTH) {
            result.setError(R.string.documents_error_document_description_too_long);
            result.setType(2);
            return result;
        }

        result.setValid(true);
        return result;
    }

    private Action1<BasicResponse> handleAddDocumentResponseReceived() {
        return (response) -> {
            // Any emission on this subject is handled as a successful upload; the response is not
            // inspected. The local copies are no longer needed. Failed deletions are retried in
            // onDestroy.
            for (DocumentToUpload documentToDelete : attachments) {
                boolean deleted = documentToDelete.getFile().delete();

                // if immediate deletion was unsuccessful, add it to the list of files to be deleted when the activity is destroyed
                if (!deleted) {
                    toDelete.add(documentToDelete);
                }
            }
            setLocalLoading(false);
            setResult(FolderDocumentsActivity.ADD_DOCUMENT_RESULT_CODE_SUCCESS, new Intent());
            finish();
        };
    }

    private void prepareBottomDialogs() {
        // bottom sheet for attachment options
        attachmentOptionsBottomSheetDialog = new CustomBottomSheetDialog(getResources().getDimension(R.dimen.bottom_sheet_picker_300), this,
                R.layout.bottom_sheet_attachment_more);
        attachmentOptionsBottomSheetDialog.createCustomDialog();

        // bottom sheet for adding a new attachment
        uploadAttachmentBottomSheetDialog = new CustomBottomSheetDialog(getResources().getDimension(R.dimen.bottom_sheet_picker_300), this,
                R.layout.bottom_sheet_upload_attachment);
        uploadAttachmentBottomSheetDialog.createCustomDialog();

        // open the file manager when clicking on this button
        uploadAttachmentBottomSheetDialog.getCustomSheetLayout().findViewById(R.id.file_manager_bt).setOnClickListener(view -> {
            uploadAttachmentBottomSheetDialog.closeCustomBsDialog();
            // Saves repository state before leaving for the external picker. onActionGetResult
            // restores it.
            documentsRepository.saveTree();

            // any file type, using type of "*/*"
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("*/*");

            // With multiple selection the result may arrive as ClipData, which onActionGetResult
            // handles separately.
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
            intent.putExtra(Intent.EXTRA_LOCAL_ONLY, true);
            intent.addCategory(Intent.CATEGORY_OPENABLE);

            fileManagerLauncher.launch(intent);
        });

        // open the gallery when clicking this button
        uploadAttachmentBottomSheetDialog.getCustomSheetLayout().findViewById(R.id.gallery_bt).setOnClickListener(view -> {
            uploadAttachmentBottomSheetDialog.closeCustomBsDialog();
            documentsRepository.saveTree();

            Intent galleryIntent = new Intent();
            galleryIntent.setAction(Intent.ACTION_PICK);
            galleryIntent.setData(MediaStore.Images.Media.EXTERNAL_CONTENT_URI);

            galleryIntent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
            galleryIntent.putExtra(Intent.EXTRA_LOCAL_ONLY, true);
            galleryIntent.putExtra(Intent.CATEGORY_OPENABLE, true);

            galleryLauncher.launch(galleryIntent);
        });

        // open the app camera when clicking on this button
        uploadAttachmentBottomSheetDialog.getCustomSheetLayout().findViewById(R.id.photo_camera_bt).setOnClickListener(view -> {
            uploadAttachmentBottomSheetDialog.closeCustomBsDialog();
            documentsRepository.saveTree();

            // Three branches. If permission is granted, the camera opens. If a rationale is due,
            // the user is offered the app settings screen. Otherwise permission is requested and
            // the outcome arrives in onRequestPermissionsResult.
            if (ContextCompat.checkSelfPermission(DocumentAddActivity.this, Manifest.permission.CAMERA)
                    == PackageManager.PERMISSION_GRANTED) {
                // Prevents a second camera launch while one is open. The loading flag blocks other
                // input until onActivityResult clears it.
                if (isChildActivityOpen()) {
                    return;
                }
                setChildActivityOpen();
                setLocalLoading(true);
                // "%4s" left-pads with spaces to width 4, and the spaces then become zeros.
                // nextInt(1000) yields 0..999, so 7 gives "0007" and "EBloc-Camera-File_0007.jpg".
                // The first digit is therefore always 0.
                cameraFileName = "EBloc-Camera-File_" + String.format("%4s", new Random()
                        .nextInt(1000)).replace(" ", "0") + ".jpg";
                uploadService.startCameraToGetPicture(cameraFileName);

            } else if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA)) {
                AppUtils.messageBoxQuestion(DocumentAddActivity.this, R.string.camera_permission_denied,
                        R.string.button_no,
                        R.string.button_setari,
                        true,
                        () -> {
                        },
                        () -> {
                            // Marks a child screen as open so taps are ignored while the settings
                            // screen is shown.
                            setChildActivityOpen();
                            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                            Uri uri = Uri.fromParts("package", getPackageName(), null);
                            intent.setData(uri);
                            startActivity(intent);
                        });
            } else {
                ActivityCompat.requestPermissions(DocumentAddActivity.this, new String[]{Manifest.permission.CAMERA}, CAMERA_PERMISSIONS_REQUEST_CODE);
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (CAMERA_PERMISSIONS_REQUEST_CODE == requestCode) {
            // the results are empty when the request was interrupted
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                if (isChildActivityOpen()) {
                    return;
                }
                setChildActivityOpen();
                setLocalLoading(true);
                // cameraFileName is not regenerated here.
                uploadService.startCameraToGetPicture(cameraFileName);
            } else {
                // Denial or an interrupted request ends the loading state without opening the
                // camera.
                setLocalLoading(false);
            }
        }
    }

    private void onActionGetResult(Intent data, DocumentSource source) {
        // Pairs with saveTree() before every picker launch. It is posted ahead of the null check,
        // so the repository is restored even when the picker was cancelled and data is null.
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            documentsRepository.restoreFromSave();
        }, 300);

        if (data == null) {
            return;
        }

        // has a single file been selected?
        if (data.getData() != null && data.getClipData() == null) {
            Uri fileUri = data.getData();

            // The document is a local copy with its own file. Every rejection after this point
            // must delete that copy or defer it to toDelete.
            DocumentToUpload document = uploadService.documentFromStorage(fileUri, source);
            // document is null?
            if (document == null) {
                AppUtils.messageBoxInfo(DocumentAddActivity.this,
                        R.string.documents_error_file_not_found);
                return;
            }

            boolean hasValidFormat = uploadService.fileHasValidType(fileUri, false);
            // check if the file has a valid type
            if (!hasValidFormat) {
                boolean deleted = document.getFile().delete();

                // if immediate deletion was unsuccessful, add it to the list of files to be deleted when the activity is destroyed
                if (!deleted) {
                    toDelete.add(document);
                }

                AppUtils.messageBoxInfo(DocumentAddActivity.this,
                        R.string.file_upload_wrong_type);
                return;
            }

            // check if the file is too large
            if (document.getSizeInBytes() > MAX_SIZE_OF_DOCUMENT_BYTES) {
                // read before the copy is deleted: the message shows it
                long sizeInBytes = document.getSizeInBytes();
                boolean deleted = document.getFile().delete();

                // if immediate deletion was unsuccessful, add it to the list of files to be deleted when the activity is destroyed
                if (!deleted) {
                    toDelete.add(document);
                }

                // Size shown in MiB, rounded to the nearest whole number.
                AppUtils.messageBoxInfo(DocumentAddActivity.this, String.format(AppUtils.getString(R.string.documents_error_document_too_big),
                        Math.round(sizeInBytes / 1048576.0)));
                return;
            }

            // resize, rotate and compress the image
            document = uploadService.rotateResizeAndCompress(document);

            // add the document if not too many documents have been added and if it has the same type as the other documents
            tryAddDocument(document);

        } else if (data.getClipData() != null) {
            // there are multiple files selected

            // check if the user has already reached the maximum number of files they can add
            int numberOfFilesToAdd = data.getClipData().getItemCount();
            // Counts the whole selection before any copy is made. For example, 95 attached plus 6
            // selected gives 101, and the entire selection is rejected. Items that would later be
            // skipped as null still count here.
            if (numberOfFilesToAdd + attachments.size() > 100) {
                // show error message
                new Handler(Looper.getMainLooper()).postDelayed(() -> {
                    AppUtils.messageBoxInfo(DocumentAddActivity.this, R.string.documents_error_max_documents_reached);
                }, 300);
                return;
            }

            // we want to test each file to see if it's valid or not
            List<DocumentToUpload> toAdd = new ArrayList<>();

            // Every item is copied, checked and collected in toAdd. A null document is skipped
            // silently. The first item with a bad type or size aborts the whole batch and deletes
            // its copy and the copies already collected.
            for (int i = 0; i < data.getClipData().getItemCount(); i++) {
                Uri item = data.getClipData().getItemAt(i).getUri();
                DocumentToUpload document = uploadService.documentFromStorage(item, source);

                if (document == null) {
                    continue;
                }

                boolean hasValidFormat = uploadService.fileHasValidType(item, false);
                // check if the file has a valid type
                if (!hasValidFormat) {
                    if (!document.getFile().delete()) {
                        toDelete.add(document);
                    }
                    // delete the other files
                    for (DocumentToUpload documentToDelete : toAdd) {
                        boolean deleted = documentToDelete.getFile().delete();

                        // if immediate deletion was unsuccessful, add it to the list of files to be deleted when the activity is destroyed
                        if (!deleted) {
                            toDelete.add(documentToDelete);
                        }
                    }

                    new Handler(Looper.getMainLooper()).postDelayed(() -> {
                        AppUtils.messageBoxInfo(DocumentAddActivity.this,
                                R.string.file_upload_wrong_type);
                    }, 300);
                    return;
                }

                // check if the file is too large
                if (document.getSizeInBytes() > MAX_SIZE_OF_DOCUMENT_BYTES) {
                    // delete the other files
                    for (DocumentToUpload documentToDelete : toAdd) {
                        boolean deleted = documentToDelete.getFile().delete();

                        // if immediate deletion was unsuccessful, add it to the list of files to be deleted when the activity is destroyed
                        if (!deleted) {
                            toDelete.add(documentToDelete);
                        }
                    }

                    // show error message
                    String tooBigString = String.format(AppUtils.getString(R.string.documents_error_document_too_big),
                            Math.round(document.getSizeInBytes() / 1048576.0));
                    if (!document.getFile().delete()) {
                        toDelete.add(document);
                    }
                    new Handler(Looper.getMainLooper()).postDelayed(() -> {
                        AppUtils.messageBoxInfo(DocumentAddActivity.this, tooBigString);
                    }, 300);
                    return;
                }

                // resize, rotate and compress the image
                document = uploadService.rotateResizeAndCompress(document);
                toAdd.add(document);
            }

            // multiple files are accepted only if they are all images
            for (DocumentToUpload document : toAdd) {
                if (!document.isImage()) {
                    for (DocumentToUpload documentToDelete : toAdd) {
                        boolean deleted = documentToDelete.getFile().delete();

                        // if immediate deletion was unsuccessful, add it to the list of files to be deleted when the activity is destroyed
                        if (!deleted) {
                            toDelete.add(documentToDelete);
                        }
                    }

                    // show error message
                    new Handler(Looper.getMainLooper()).postDelayed(() -> {
                        AppUtils.messageBoxInfo(DocumentAddActivity.this, R.string.documents_error_multiple_doc_types);
                    }, 300);
                    return;
                }
            }

            // A batch of images may join an empty list or a list of images. Next to an existing
            // non-image it is refused, and its copies are deleted only after the user dismisses
            // the message.
            if (attachments.isEmpty()) {
                // the new files can be added safely
                attachments.addAll(toAdd);
                documentsAdapter.notifyDataSetChanged();
                fillDocumentTitle();
            } else if (attachments.get(0).isImage()) {
                // the new files can be added safely
                attachments.addAll(toAdd);
                documentsAdapter.notifyDataSetChanged();
                fillDocumentTitle();
            } else {
                new Handler(Looper.getMainLooper()).postDelayed(() -> {
                    // show message that you can upload multiple files but only of the same type
                    AppUtils.messageBoxInfo(DocumentAddActivity.this,
                            R.string.documents_error_multiple_doc_types, () -> {
                                for (DocumentToUpload documentToDelete : toAdd) {
                                    boolean deleted = documentToDelete.getFile().delete();

                                    // if immediate deletion was unsuccessful, add it to the list of files to be deleted when the activity is destroyed
                                    if (!deleted) {
                                        toDelete.add(documentToDelete);
                                    }
                                }
                            });
                }, 300);
            }
        }

        fillDocumentTitle();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 9 is handled as the camera result. The file must sit in getCacheDir() under
        // cameraFileName.
        if (requestCode == UploadService.ACTIVITY_CAMERA_REQUEST_CODE) {
            new Handler(Looper.getMainLooper()).postDelayed(() -> {
                documentsRepository.restoreFromSave();
            }, 300);
            if (resultCode != RESULT_OK) {
                setLocalLoading(false);
                return;
            }

            // build the document from the picture taken with the camera
            File file = new File(getCacheDir(), cameraFileName);
            // The authority must match the FileProvider declared for the app, otherwise
            // getUriForFile throws.
            Uri fileUri = FileProvider.getUriForFile(this, "com.evdazo.ebloc.ro.provider", file);
            String ext = extensionsProvider.fromFileName(cameraFileName);

            DocumentToUpload document = new DocumentToUpload(file, fileUri,
                    ext, DocumentSource.CAMERA);

            // rotate, resize and compress the image
            document = uploadService.rotateResizeAndCompress(document);

            tryAddDocument(document);
            documentsAdapter.notifyItemChanged(attachments.size() - 1);
            // Clears the loading state set when the camera was launched.
            setLocalLoading(false);
        }

        fillDocumentTitle();
    }

    /**
     * Try to add the document. The document will not be added if:
     * - the file is empty
     * - there are too many files
     * - the file has a different type than the ones already added
     *
     * @param document Document to try to add
     */
    private void tryAddDocument(DocumentToUpload document) {
        // An empty document is dropped without any message.
        if (document.getSizeInBytes() == 0) {
            return;
        }

        // Single additions stop at exactly 100. Batches are limited earlier by comparing the sum
        // against 100.
        if (attachments.size() == 100) {
            boolean deleted = document.getFile().delete();

            // if immediate deletion was unsuccessful, add it to the list of files to be deleted when the activity is destroyed
            if (!deleted) {
                toDelete.add(document);
            }

            // show error message
            new Handler(Looper.getMainLooper()).postDelayed(() -> {
                AppUtils.messageBoxInfo(DocumentAddActivity.this, R.string.documents_error_max_documents_reached);
            }, 300);
            return;
        }

        if (document.isImage()) {
            // check if the adapter's first item is a non-image file
            if (!attachments.isEmpty() && !attachments.get(0).isImage()) {
                // show error message
                new Handler(Looper.getMainLooper()).postDelayed(() -> {
                    AppUtils.messageBoxInfo(DocumentAddActivity.this, R.string.documents_error_multiple_doc_types, () -> {
                        // The copy is deleted only after the user dismisses the message.
                        boolean deleted = document.getFile().delete();

                        // if immediate deletion was unsuccessful, add it to the list of files to be deleted when the activity is destroyed
                        if (!deleted) {
                            toDelete.add(document);
                        }
                    });
                }, 300);
                return;
            }

            // the new file can be added safely
            attachments.add(document);
            documentsAdapter.notifyItemInserted(attachments.size() - 1);
        } else {
            // in case the attachements list is empty, we can add any file
            if (attachments.isEmpty()) {
                attachments.add(document);
                documentsAdapter.notifyDataSetChanged();
                return;
            }

            // the new file is not an image so we can't add it
            new Handler(Looper.getMainLooper()).postDelayed(() -> {
                AppUtils.messageBoxInfo(DocumentAddActivity.this, R.string.documents_error_multiple_doc_types, () -> {
                    boolean deleted = document.getFile().delete();

                    // if immediate deletion was unsuccessful, add it to the list of files to be deleted when the activity is destroyed
                    if (!deleted) {
                        toDelete.add(document);
                    }
                });
            }, 300);
        }
    }

    /**
     * Rules for the title field. With no attachments, the placeholder is restored, replacing any
     * typed title. With one file-manager document, the file name is used when the title is still
     * the placeholder or the last auto-filled name. With one camera or gallery picture, an
     * auto-filled name is reset to the placeholder. With more than one attachment, the title is
     * left unchanged.
     */
    private void fillDocumentTitle() {
        if (attachments.isEmpty()) {
            binding.titleCet.setText(getResources().getString(R.string.documents_placeholder_document_title));
            binding.titleCet.setTextColor(getResources().getColor(R.color.text_placeholder, null));
            return;
        }

        if (attachments.size() == 1) { // only one document has been selected
            // use the name of the file as the title, without the extension,
            // if no title has been set yet
            if ((attachments.get(0).getSource() == DocumentSource.FILE_MANAGER) &&
                    (binding.titleCet.getText().toString().trim().equals(
                            getResources().getString(R.string.documents_placeholder_document_title)) ||
                    binding.titleCet.getText().toString().trim().equals(documentsRepository.getLastFileName())
                    )) {
                String documentTitle = attachments.get(0).getFileName();
                // Removes every occurrence of "." plus the extension, not only the trailing one.
                // For example, "report.pdf" with ext "pdf" becomes "report".
                documentTitle = documentTitle.replace("." + attachments.get(0).getFileExt(), "");
                binding.titleCet.setText(documentTitle);
                binding.titleCet.setTextColor(getResources().getColor(R.color.text_grey, null));
                // Remembered so later calls and deletions can tell an auto-filled title from one
                // the user typed.
                documentsRepository.setLastFileName(documentTitle);
            }

            if ((attachments.get(0).getSource() == DocumentSource.CAMERA || attachments.get(0).getSource() == DocumentSource.GALERY)
                    && binding.titleCet.getText().toString().trim().equals(documentsRepository.getLastFileName())) {
                binding.titleCet.setText(getResources().getString(R.string.documents_placeholder_document_title));
                binding.titleCet.setTextColor(getResources().getColor(R.color.text_placeholder, null));
            }
        }
    }

    // handle errors during uploads
    private Action1<String> handleUploadError() {
        return errorMessage -> {
            binding.addDocumentSpinnerFl.setVisibility(View.GONE);
            binding.addFileBtn.setText(getString(R.string.documents_add_doc));

            // Error codes from the repository. "nologin" logs out. "nok" shows a server error,
            // then logs out. "readonly" closes after the message. Any other text is shown as is
            // and the activity finishes.
            switch (errorMessage) {
                case "nologin":
                    logoutAndGoToLoginScreen();
                    break;
                case "nok": // internal server error
                    AppUtils.messageBoxInfo(this, R.string.internal_server_error,
                            this::logoutAndGoToLoginScreen);
                    break;
                case "readonly":
                    final DocumentAddActivity activity = this;
                    AppUtils.messageBoxInfo(this, R.string.documents_error_add_document_readonly,
                            () -> {
                                activity.finish();
                            });
                    break;
                default:
                    AppUtils.messageBoxInfo(DocumentAddActivity.this, "" + errorMessage);
                    finish();
                    break;
            }
        };
    }


    private Action1<NoInternetErrorResponse> handleNoInternetError() {
        return errorResponse -> {
            setLocalLoading(false);

            binding.addDocumentSpinnerFl.setVisibility(View.GONE);
            binding.addFileBtn.setText(getString(R.string.documents_add_doc));

            AppUtils.messageBoxInfo(DocumentAddActivity.this, R.string.no_internet_error, R.string.retry,
                    () -> {
                        // retry by repeating the previous API call
                        try {
                            setLocalLoading(true);
                            binding.addDocumentSpinnerFl.setVisibility(View.VISIBLE);
                            binding.addFileBtn.setText("");
                            // Repeats the request that failed, using the callback carried by the
                            // error response.
                            errorResponse.callback.run();
                        } catch (Exception ex) {

                        }
                    });
        };
    }

    /**
     * Clear user session and go to Login.
     */
    private void logoutAndGoToLoginScreen() {
        authRepository.logOut();
        Intent intent = new Intent(DocumentAddActivity.this, LoginActivity.class);
        startActivity(intent);
        finish();
        // MainActivity is finished as well, so it does not remain behind the login screen.
        MainActivity.getInstance().finish();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_document_add;
    }
}
