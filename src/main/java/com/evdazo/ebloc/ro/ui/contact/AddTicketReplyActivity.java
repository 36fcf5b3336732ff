/*
 * Builds the screen where a user writes a reply to the ticket selected in ContactRepository, or
 * reopens it, optionally with file attachments taken from a file manager, the gallery or the
 * camera. Each picked file becomes an attachment in reply's list and is handed an upload callback.
 * The upload stream later fills in its guid by matching uploadId. The send button joins those
 * guids and calls addTicketReply. Repository results arrive on Rx streams subscribed in bind() and
 * handled on the main thread. Success ends the activity with RESULT_NEED_UPDATE and a confirmed
 * cancel ends it with RESULT_TICKET_REPLY_CANCELLED. A local-loading flag and a child-activity
 * flag block most taps while a request or picker is active.
 */
package com.evdazo.ebloc.ro.ui.contact;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.evdazo.ebloc.ro.R;
import com.evdazo.ebloc.ro.databinding.ActivityAddTicketReplyBinding;
import com.evdazo.ebloc.ro.models.Attachement;
import com.evdazo.ebloc.ro.models.response.BasicResponse;
import com.evdazo.ebloc.ro.models.response.contact.ContactTicketInfo;
import com.evdazo.ebloc.ro.models.response.contact.ContactTicketReply;
import com.evdazo.ebloc.ro.models.response.contact.FileUploadResponse;
import com.evdazo.ebloc.ro.network.NoInternetErrorResponse;
import com.evdazo.ebloc.ro.repositories.AuthRepository;
import com.evdazo.ebloc.ro.repositories.ContactRepository;
import com.evdazo.ebloc.ro.ui.base.BaseSliderActivity;
import com.evdazo.ebloc.ro.ui.base.views.CustomBottomSheetDialog;
import com.evdazo.ebloc.ro.ui.login.LoginActivity;
import com.evdazo.ebloc.ro.ui.mainScreen.MainActivity;
import com.evdazo.ebloc.ro.utils.AppUtils;
import com.evdazo.ebloc.ro.utils.Dimension;
import com.evdazo.ebloc.ro.utils.FormattingUtils;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class AddTicketReplyActivity extends BaseSliderActivity {

    /**
     * Result codes handed back to the launching activity: RESULT_NEED_UPDATE after the server
     * accepts the reply, RESULT_TICKET_REPLY_CANCELLED after a confirmed back press or a "deny"
     * error.
     */
    public static final int RESULT_NO_UPDATE = 13;
    public static final int RESULT_NEED_UPDATE = 12;
    public static final int RESULT_TICKET_REPLY_CANCELLED = 14;
    /**
     * Passed to requestPermissions for the camera and matched again in onRequestPermissionsResult.
     */
    public static final int CAMERA_PERMISSIONS_REQUEST_CODE = 10;

    /**
     * Used only inside this class, so that the launcher's result can go through onActivityResult
     * together with the UploadService gallery and camera codes.
     */
    private final int ACTIVITY_FILE_MANAGER_REQUEST_CODE = 7;

    private ActivityAddTicketReplyBinding binding;
    private NewMessageAttachmentsAdapter attachmentsAdapter;
    private CustomBottomSheetDialog attachmentOptionsBottomSheetDialog;
    private CustomBottomSheetDialog uploadAttachmentBottomSheetDialog;
    private ActivityResultLauncher<Intent> fileManagerLauncher;

    /**
     * Gallery and camera pickers started through this service report back to onActivityResult with
     * UploadService's request codes.
     */
    private final UploadService uploadService = new UploadService(this);
    private final AttachementExtensionsProvider extensionsProvider = new AttachementExtensionsProvider();
    private final AddReplyRequestValidator addReplyRequestValidator = new AddReplyRequestValidator();

    private AuthRepository authRepository;
    private ContactRepository contactRepository;
    /**
     * Holds the message text and the attachment list. The attachments adapter is built on
     * reply.getAttachList(), so each add or remove on that list here is followed by an adapter
     * notification.
     */
    private ContactTicketReply reply = new ContactTicketReply();

    /**
     * Replaced by a random name on each camera tap. It must stay unchanged until onActivityResult,
     * because imageFromCamera reads the picture by this name.
     */
    private String cameraFileName = "EBloc-Camera-File_0000.jpg";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityAddTicketReplyBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.addAttachmentBt.setOnClickListener( view -> onAddAttachmentButtonPressed());
        binding.backIconIv.setOnClickListener( view -> onBackButtonClicked());

        // AndroidX requires launchers to be registered before the activity is started, which is
        // why this happens in onCreate. The result is forwarded with
        // ACTIVITY_FILE_MANAGER_REQUEST_CODE so that file-manager picks share the legacy result
        // path.
        fileManagerLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                result -> {
                    int resultCode = result.getResultCode();
                    Intent data = result.getData();
                    onActivityResult(ACTIVITY_FILE_MANAGER_REQUEST_CODE, resultCode, data);
                }
        );

        reply = new ContactTicketReply();
        contactRepository = ContactRepository.getInstance();
        authRepository = AuthRepository.getInstance();

        // Starts from an empty message, so the validators see "" until the user types.
        reply = new ContactTicketReply();
        reply.setMessage("");
        
        // On API 34 and above, the toolbar height, back icon width and loading overlay margin are
        // set from sp dimensions. Older versions keep the layout's values.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            AppUtils.adjustGenericLayout(this, findViewById(R.id.toolbar_rl), R.dimen.sp_65, Dimension.HEIGHT);
            AppUtils.adjustGenericLayout(this, findViewById(R.id.back_icon_iv), R.dimen.sp_30, Dimension.WIDTH);
            AppUtils.adjustGenericLayout(this, findViewById(R.id.loading_fl), R.dimen.sp_70, Dimension.MARGIN_START);
        }
    }

    /**
     * Ignored while a request runs or a child activity is open, so pickers cannot be stacked.
     * Clearing focus lets the focus listener restore the placeholder when the field is empty.
     */
    protected void onAddAttachmentButtonPressed() {
        if (isLocalLoading() || isChildActivityOpen()) {
            return;
        }
        binding.replyContentEt.clearFocus();
        uploadAttachmentBottomSheetDialog.showCustomBsDialog();
    }

    /**
     * The second callback of the question dialog (the "yes" button) clears the text before
     * finishing. As a result onPause stores "" rather than the old draft, because "" differs from
     * the placeholder.
     */
    protected void onBackButtonClicked() {
        if (isLocalLoading() || isChildActivityOpen()) {
            return;
        }
        binding.replyContentEt.clearFocus();
        AppUtils.messageBoxQuestion(this, R.string.confirm_reopen_ticket_cancel, R.string.button_no, R.string.button_yes, false, () -> {}, () -> {
            binding.replyContentEt.setText("");
            setResult(RESULT_TICKET_REPLY_CANCELLED, new Intent());
            finish();
        });
    }

    @Override
    public void onBackPressed() {
        onBackButtonClicked();
    }

    @Override
    protected void bind() {
        updateViewElements(contactRepository.getSelectedTicket());
        prepareBottomDialogs();
        prepareAttachmentsAdapter();

        binding.replyContentEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
            }

            @Override
            public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                String text = editable.toString();
                reply.setMessage(text);
            }
        });
        // Emulates a hint with real text. On focus, if the placeholder is shown, the field is
        // emptied and switched to the normal colour. On blur, if the field is empty, the
        // placeholder is shown in placeholder colour. The message is reset after each setText,
        // since setText fires afterTextChanged.
        binding.replyContentEt.setOnFocusChangeListener((view, hasFocus) -> {
            if (hasFocus && binding.replyContentEt.getText().toString().equals(getResources().getString(R.string.placeholder_ticket_content))) {
                binding.replyContentEt.setText("");
                binding.replyContentEt.setTextColor(getResources().getColor(R.color.text_grey, null));
                reply.setMessage("");
            }
            if (!hasFocus && binding.replyContentEt.getText().toString().isEmpty()) {
                binding.replyContentEt.setTextColor(getResources().getColor(R.color.text_placeholder, null));
                binding.replyContentEt.setText(R.string.placeholder_ticket_content);
                reply.setMessage("");
            }
        });

        // All five streams are observed on the main thread because each handler touches views or
        // shows dialogs. They are collected in subscription.
        subscription.add(contactRepository.getUploadResponse().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(handleUploadResponse()));
        subscription.add(contactRepository.getAddTicketReplyResponse().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(handleAddTicketReplyResponse()));
        subscription.add(contactRepository.getErrorResponse().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(handleErrorResponse()));
        subscription.add(contactRepository.getAddReplyNoInternetError().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(handleNoInternetError()));
        subscription.add(contactRepository.getAttachmentNoInternetError().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(handleAttachmentNoInternetError()));
        
        // Resizes the header row and icon of both bottom sheets. This depends on
        // prepareBottomDialogs having created them above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            View sheetLayout = uploadAttachmentBottomSheetDialog.getCustomSheetLayout();
            AppUtils.adjustGenericLayout(this, sheetLayout.findViewById(R.id.top_attachent_options_title_rl), R.dimen.sp_44, Dimension.HEIGHT);
            AppUtils.adjustGenericLayout(this, sheetLayout.findViewById(R.id.attachment_options_iv), R.dimen.sp_20, Dimension.WIDTH);

            sheetLayout = attachmentOptionsBottomSheetDialog.getCustomSheetLayout();
            AppUtils.adjustGenericLayout(this, sheetLayout.findViewById(R.id.top_attachent_options_title_rl), R.dimen.sp_44, Dimension.HEIGHT);
            AppUtils.adjustGenericLayout(this, sheetLayout.findViewById(R.id.attachment_options_iv), R.dimen.sp_20, Dimension.WIDTH);
            
        }
    }

    /**
     * Finds attachments whose uploadId equals the response's and stores the server guid, which
     * prepareAttachmentsString later sends. It iterates over a copy of the list. Loading is
     * cleared whether or not an attachment matched.
     */
    private Action1<FileUploadResponse> handleUploadResponse() {
        return response -> {
            List<TicketAttachment> workListForReplyAttachments = new ArrayList<>(reply.getAttachList());
            for (TicketAttachment attachment : workListForReplyAttachments) {
                if (attachment.getUploadId() == response.getUploadId()) {
                    Log.d("E-BLOC.RO: CONTACT", "Got upload OK. Got new guid  " + response.getGuid());
                    attachment.setGuid(response.getGuid());
                }
            }
            setLocalLoading(false);
        };
    }

    /**
     * Emptying the field makes onPause store an empty draft, so a successful reply is not offered
     * again next time.
     */
    private Action1<BasicResponse> handleAddTicketReplyResponse() {
        return response -> {
            setLocalLoading(false);
            binding.replyContentEt.setText("");
            Log.d("E-BLOC.RO: CONTACT", "Raspuns OK: " + response.getResult());
            setResult(RESULT_NEED_UPDATE, new Intent());
            finish();
        };
    }

    /**
     * Fills the header, hiding prefix and title when they are null or empty. The button label, the
     * screen title and the click handler are chosen from two facts: whether the user is global
     * (onReplyAndClose) or not (onAddNewComment), and whether getOpen() is 1 (reply) or anything
     * else (reopen). It is also called after errors to restore the button.
     */
    private void updateViewElements(ContactTicketInfo ticket) {
        binding.ticketNumberTv.setText(getString(R.string.ticketNumber, ticket.getId()));
        binding.apartmentTv.setText(FormattingUtils.convertToFriendlyApartmentLabel(ticket, true));
        if (ticket.getPrefix() == null || ticket.getPrefix().isEmpty())  {
            binding.prefixTv.setVisibility(View.GONE);
        } else {
            binding.prefixTv.setText(ticket.getPrefix());
            binding.prefixTv.setVisibility(View.VISIBLE);
        }
        if (ticket.getTitle() == null || ticket.getTitle().isEmpty()) {
            binding.ticketTitleTv.setVisibility(View.GONE);
        } else {
            binding.ticketTitleTv.setText(ticket.getTitle());
            binding.ticketTitleTv.setVisibility(View.VISIBLE);
        }
        // Non-global user
        if (!contactRepository.getCurrentAssociation().isUserGlobal()) {
            if (ticket.getOpen() == 1) {
                binding.addReplyBtn.setText(R.string.ticket_new_comment_button_label);
                binding.titleTv.setText(R.string.ticket_new_comment_title);
                binding.addReplyBtn.setOnClickListener(onAddNewComment(ticket));
            } else {
                binding.addReplyBtn.setText(R.string.reopen_ticket_bt_label);
                binding.titleTv.setText(R.string.reopen_ticket_bt_label);
                binding.addReplyBtn.setOnClickListener(onAddNewComment(ticket));
            }
        } else {
            // Global user
            binding.titleTv.setText(R.string.reply_ticket_title);
            if (ticket.getOpen() == 1) {
                binding.addReplyBtn.setText(R.string.reply_to_ticket_bt_label);
                binding.addReplyBtn.setOnClickListener(onReplyAndClose(ticket));
            } else {
                binding.addReplyBtn.setText(R.string.reopen_ticket_bt_label);
                binding.addReplyBtn.setOnClickListener(onReplyAndClose(ticket));
            }
        }
        binding.loadingFl.setVisibility(View.GONE);
    }

    /**
     * Focus is cleared first so that an empty field shows the placeholder while the message stays
     * "". Only status 0 sends; any other status shows the validator's message. The loading flag
     * set after the call blocks further taps until a response handler clears it.
     */
    private View.OnClickListener onAddNewComment(ContactTicketInfo ticket) {
        return view -> {
            binding.replyContentEt.clearFocus();
            if (isLocalLoading() || isChildActivityOpen()) {
                return;
            }

            AddReplyRequestValidator.ReplyValidationResult validationResult = addReplyRequestValidator.validateForNormalUser(ticket, reply);
            // 0 = valid
            if (validationResult.getStatus() == 0) {
                String attachmentsIds = prepareAttachmentsString(reply.getAttachList());
                contactRepository.addTicketReply(authRepository.getSessionId(), contactRepository.getCurrentAssociation().getId(),
                        ticket.getId(), ticket.getApartmentId(), ticket.getTitle(), reply.getMessage(), attachmentsIds);
                showLoadingOnButton();
                setLocalLoading(true);
            } else {
                AppUtils.messageBoxInfo(this, validationResult.getErrorMessageResource());
            }
        };
    }

    private View.OnClickListener onReplyAndClose(ContactTicketInfo ticket) {
        return view -> {
            binding.replyContentEt.clearFocus();
            if (isLocalLoading() || isChildActivityOpen()) {
                return;
            }

            // Status 2 asks for confirmation and then sends an explicit empty message. Status 0
            // sends the typed text. Any status other than 0, 1 or 2 does nothing.
            AddReplyRequestValidator.ReplyValidationResult validationResult = addReplyRequestValidator.validateForGlobalUser(ticket, reply);
            // 0 = valid, 1 = invalid, 2 = no content (needs confirmation)
            if (validationResult.getStatus() == 1) {
                AppUtils.messageBoxInfo(this, validationResult.getErrorMessageResource());
            } else if (validationResult.getStatus() == 2) {
                AppUtils.messageBoxQuestion(this, R.string.confirm_no_content, R.string.button_no, R.string.button_yes, false, () -> {}, () -> {
                    String attachmentsIds = prepareAttachmentsString(reply.getAttachList());
                    contactRepository.addTicketReply(authRepository.getSessionId(), contactRepository.getCurrentAssociation().getId(),
                            ticket.getId(), ticket.getApartmentId(), ticket.getTitle(), "", attachmentsIds);
                    setLocalLoading(true);
                    showLoadingOnButton();
                });
            } else if (validationResult.getStatus() == 0) {
                String attachmentsIds = prepareAttachmentsString(reply.getAttachList());
                contactRepository.addTicketReply(authRepository.getSessionId(), contactRepository.getCurrentAssociation().getId(),
                        ticket.getId(), ticket.getApartmentId(), ticket.getTitle(), reply.getMessage(), attachmentsIds);
                setLocalLoading(true);
                showLoadingOnButton();
            }
        };
    }

    /**
     * Joins the guids with ";" and adds a trailing ";". For example, guids "a" and "b" give
     * "a;b;", and an empty list gives "".
     */
    private String prepareAttachmentsString(List<Attachement> attachList) {
        List<String> ids = new ArrayList<>();
        for (Attachement a : attachList) {
            ids.add(a.getGuid());
        }
        if (ids.size() > 0) {
            return TextUtils.join(";", ids) + ";";
        }
        return "";
    }

    /**
     * The adapter receives the reply's attachment list, so rows reflect that list after each
     * notify call made in this class.
     */
    private void prepareAttachmentsAdapter() {
        OnAttachmentClickListener listener = getAttachmentClickListener();
        attachmentsAdapter = new NewMessageAttachmentsAdapter(reply.getAttachList(), listener);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        binding.attachmentsRv.setLayoutManager(linearLayoutManager);
        binding.attachmentsRv.setAdapter(attachmentsAdapter);
        binding.attachmentsRv.setVisibility(View.VISIBLE);
    }

    /**
     * Each tap refills the shared options sheet with the tapped attachment's name, size and icon.
     * It also re-sets the view and delete listeners, so they always act on the most recently
     * tapped item.
     */
    private OnAttachmentClickListener getAttachmentClickListener() {
        return (clickedView, position, attachment) -> {
            if (isLocalLoading() || isChildActivityOpen()) {
                return;
            }

            View bsLayout = attachmentOptionsBottomSheetDialog.getCustomSheetLayout();
            TextView fileNameTv = bsLayout.findViewById(R.id.file_name_tv);
            TextView fileSizeTv = bsLayout.findViewById(R.id.file_size_tv);
            ImageView attachmentIconIv  = bsLayout.findViewById(R.id.logoIv);
            Button viewBt = bsLayout.findViewById(R.id.attachment_view_bt);
            Button deleteBt = bsLayout.findViewById(R.id.attachment_delete_bt);

            fileNameTv.setText(attachment.getFileName());
            fileSizeTv.setText(composeFriendlyFileSize(attachment.getFileSize()));
            attachmentIconIv.setImageResource(extensionsProvider.getIconBasedOnExtension(attachment.getFileExt()));

            viewBt.setOnClickListener(view -> {
                attachmentOptionsBottomSheetDialog.closeCustomBsDialog();
                // Viewing relies on the attachment being an AttachementWithUri. The read-URI grant
                // lets the external viewer open the content URI.
                AttachementWithUri attachmentWithUri = (AttachementWithUri) attachment;
                Uri attachmentUri = attachmentWithUri.getUri();
                Log.d("E-BLOC.RO: CONTACT", "Uri retrieved from AttachementWithUri object " + attachmentUri);
                Intent viewIntent = new Intent(Intent.ACTION_VIEW);
                viewIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                viewIntent.setDataAndType(attachmentUri, extensionsProvider.fileExtToMimeType(attachment.getFileExt()));
                PackageManager packageManager = getPackageManager();
                // When no app resolves the intent, the message names the extension in upper case,
                // or uses the generic text when the extension is empty.
                if (packageManager.resolveActivity(viewIntent, PackageManager.MATCH_DEFAULT_ONLY) != null) {
                    startActivity(viewIntent);
                } else {
                    String basicMessage = getString(R.string.no_app_available_to_view_no_extension);
                    String fullMessage = attachment.getFileExt().length() == 0 ? basicMessage : String.format(getString(R.string.no_app_available_to_view_extension), attachment.getFileExt().toUpperCase());
                    AppUtils.messageBoxInfo(this, fullMessage, () -> {});
                }
            });
            // Removes the attachment from the shared list and notifies using the position captured
            // when the row was tapped.
            deleteBt.setOnClickListener( view -> {
                reply.getAttachList().remove(attachment);
                attachmentsAdapter.notifyItemRemoved(position);
                attachmentOptionsBottomSheetDialog.closeCustomBsDialog();
            });
            attachmentOptionsBottomSheetDialog.showCustomBsDialog();
        };
    }

    /**
     * Both sheets use the same 300 height dimension. The upload sheet offers file manager
     * (ACTION_GET_CONTENT for any type, through the launcher), gallery and camera.
     */
    private void prepareBottomDialogs() {
        attachmentOptionsBottomSheetDialog = new CustomBottomSheetDialog(getResources().getDimension(R.dimen.bottom_sheet_picker_300), this, R.layout.bottom_sheet_attachment_more);
        attachmentOptionsBottomSheetDialog.createCustomDialog();
        
        uploadAttachmentBottomSheetDialog = new CustomBottomSheetDialog(getResources().getDimension(R.dimen.bottom_sheet_picker_300), this, R.layout.bottom_sheet_upload_attachment);
        uploadAttachmentBottomSheetDialog.createCustomDialog();

        View uploadAttachmentsLayout = uploadAttachmentBottomSheetDialog.getCustomSheetLayout();

        View useFileManagerBt = uploadAttachmentsLayout.findViewById(R.id.file_manager_bt);
        useFileManagerBt.setOnClickListener( view -> {
            uploadAttachmentBottomSheetDialog.closeCustomBsDialog();
            Intent fileIntent = new Intent(Intent.ACTION_GET_CONTENT);
            fileIntent.setType("*/*");
            fileManagerLauncher.launch(fileIntent);
        });

        View useGalleryBt = uploadAttachmentsLayout.findViewById(R.id.gallery_bt);
        useGalleryBt.setOnClickListener( view -> {
            uploadAttachmentBottomSheetDialog.closeCustomBsDialog();
            uploadService.startGalleryToGetPicture();
        });

        View useCameraBt = uploadAttachmentsLayout.findViewById(R.id.photo_camera_bt);
        useCameraBt.setOnClickListener( view -> {
            // A new name is chosen before the permission check, so the same name is used whether
            // the camera starts now or after a grant in onRequestPermissionsResult.
            this.cameraFileName = AppUtils.getRandomFileName("jpg");
            uploadAttachmentBottomSheetDialog.closeCustomBsDialog();
            // Check permission
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                if (isChildActivityOpen()) {
                    return;
                }
                setChildActivityOpen();
                setLocalLoading(true);
                uploadService.startCameraToGetPicture(cameraFileName);
            } else {
                // After an earlier denial with rationale, the user is offered the app's settings
                // page. Otherwise the system permission dialog is requested.
                if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA)) {
                    AppUtils.messageBoxQuestion(this, R.string.camera_permission_denied, R.string.button_no, R.string.button_yes, true, () -> {}, () -> {
                        setChildActivityOpen();
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        Uri uri = Uri.fromParts("package", getPackageName(), null);
                        intent.setData(uri);
                        startActivity(intent);
                    });
                } else {
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, CAMERA_PERMISSIONS_REQUEST_CODE);
                }
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (CAMERA_PERMISSIONS_REQUEST_CODE == requestCode) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                if (!isChildActivityOpen()) {
                    setChildActivityOpen();
                    setLocalLoading(true);
                    uploadService.startCameraToGetPicture(cameraFileName);
                }
            } else {
                Log.d("E-BLOC.RO: CONTACT", "Need permissions to start the camera");
                setLocalLoading(false);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        uploadAttachmentBottomSheetDialog.closeCustomBsDialog();
        if(resultCode != RESULT_OK) {
            Log.d("E-BLOC.RO: CONTACT", "Received result not ok from an activity that was setting a file to an attachment");
            setLocalLoading(false);
            return;
        }

        TicketAttachment lastAttachement;
        if (requestCode == ACTIVITY_FILE_MANAGER_REQUEST_CODE || requestCode == UploadService.ACTIVITY_GALLERY_REQUEST_CODE) {
            if (data == null || data.getData() == null) {
                setLocalLoading(false);
                return;
            }
            Uri fileUri = data.getData();
            lastAttachement = uploadService.fileFromStorage(fileUri, getUploadFileCallback());

            if (lastAttachement != null) {
                Log.d("E-BLOC.RO: CONTACT", "Attachment created. Name " + lastAttachement.getFileName() + ", Extenstion: " + lastAttachement.getFileExt() + ", Size: " + lastAttachement.getFileSize());
                reply.getAttachList().add((Attachement) lastAttachement);
                attachmentsAdapter.notifyDataSetChanged();
            }
        } else if (requestCode == UploadService.ACTIVITY_CAMERA_REQUEST_CODE) {
            lastAttachement = uploadService.imageFromCamera(this.cameraFileName, getUploadFileCallback());

            if (lastAttachement != null) {
                Log.d("E-BLOC.RO: CONTACT", "Attachment created. Name " + lastAttachement.getFileName() + ", Extenstion: " + lastAttachement.getFileExt() + ", Size: " + lastAttachement.getFileSize());
                reply.getAttachList().add((Attachement) lastAttachement);
                attachmentsAdapter.notifyDataSetChanged();
            } else {
                setLocalLoading(false);
            }
        }
    }

    /**
     * currentActivity is captured because inside the anonymous callback "this" refers to the
     * callback, not the activity.
     */
    private UploadRequestBody.UploadCallback getUploadFileCallback() {
        AddTicketReplyActivity currentActivity = this;
        return new UploadRequestBody.UploadCallback() {
            @Override
            public void onProgressUpdate(float progress, int uploadId) {
                List<TicketAttachment> workList = new ArrayList<>(reply.getAttachList());
                for (TicketAttachment ta : workList) {
                    if (ta.getUploadId() == uploadId) {
                        ta.setUploadProgress(progress);
                        attachmentsAdapter.notifyDataSetChanged();
                        break;
                    }
                }
            }

            @Override
            public void onUploadFailed(int messageId) {
                setLocalLoading(false);
                AppUtils.messageBoxInfo(currentActivity, messageId);
            }
        };
    }

    /**
     * Integer division truncates at each step. For example, 1,572,864 bytes gives 1536 KB, shown
     * as "1 MB", and 500 bytes gives "0 KB".
     */
    private String composeFriendlyFileSize(int size) {
        int sizeInKb = size / 1024;
        if (sizeInKb < 1024) {
            return sizeInKb + " KB";
        } else {
            return (sizeInKb / 1024) + " MB";
        }
    }

    /**
     * On a send that failed for lack of connection, the button is restored. Retry shows the loader
     * again and reruns the repository's stored callback, ignoring any exception it throws.
     */
    private Action1<NoInternetErrorResponse> handleNoInternetError() {
        return response -> {
            hideLoadingOnButton();
            AppUtils.messageBoxInfo(this, R.string.no_internet_error, R.string.retry, () -> {
                try {
                    showLoadingOnButton();
                    response.callback.run();
                } catch (Exception ignored) {
                }
            });
        };
    }

    /**
     * The attachment variant leaves the send button untouched and only offers the retry.
     */
    private Action1<NoInternetErrorResponse> handleAttachmentNoInternetError() {
        return response -> AppUtils.messageBoxInfo(this, R.string.no_internet_error, R.string.retry, () -> {
            try {
                response.callback.run();
            } catch (Exception ignored) {
            }
        });
    }

    /**
     * Every error clears loading and rebuilds the header and button. "nologin" logs out at once,
     * "deny" closes with the cancelled result, "nok" shows an error and then logs out, and any
     * other value only shows an error.
     */
    private Action1<String> handleErrorResponse() {
        return errorResponse -> {
            setLocalLoading(false);
            updateViewElements(contactRepository.getSelectedTicket());
            switch (errorResponse) {
                case "nologin":
                    logoutAndGoToLoginScreen();
                    break;
                case "deny":
                    setResult(RESULT_TICKET_REPLY_CANCELLED, new Intent());
                    finish();
                    break;
                case "nok":
                    AppUtils.messageBoxInfo(this, R.string.internal_server_error, this::logoutAndGoToLoginScreen);
                    break;
                default:
                    AppUtils.messageBoxInfo(this, R.string.internal_server_error, () -> {});
            }
        };
    }
    
    /**
     * Finishes both this screen and the MainActivity instance after logging out, leaving the login
     * screen as the visible activity.
     */
    private void logoutAndGoToLoginScreen() {
        authRepository.logOut();
        startActivity(new Intent(this, LoginActivity.class));
        finish();
        MainActivity.getInstance().finish();
    }

    /**
     * The label is emptied so that the loading overlay on the button is the only thing visible.
     */
    private void showLoadingOnButton() {
        binding.addReplyBtn.setText("");
        binding.loadingFl.setVisibility(View.VISIBLE);
    }

    /**
     * Rebuilds the button label, screen title and handler with the same rules as
     * updateViewElements, without touching the header fields, then hides the overlay.
     */
    private void hideLoadingOnButton() {
        ContactTicketInfo ticket = contactRepository.getSelectedTicket();
        // Non-global user
        if (!contactRepository.getCurrentAssociation().isUserGlobal()) {
            if (ticket.getOpen() == 1) {
                binding.addReplyBtn.setText(R.string.ticket_new_comment_button_label);
                binding.titleTv.setText(R.string.ticket_new_comment_title);
                binding.addReplyBtn.setOnClickListener(onAddNewComment(ticket));
            } else {
                binding.addReplyBtn.setText(R.string.reopen_ticket_bt_label);
                binding.titleTv.setText(R.string.reopen_ticket_bt_label);
                binding.addReplyBtn.setOnClickListener(onAddNewComment(ticket));
            }
        } else {
            // Global user
            binding.titleTv.setText(R.string.reply_ticket_title);
            // An open ticket
            if (ticket.getOpen() == 1) {
                binding.addReplyBtn.setText(R.string.reply_to_ticket_bt_label);
                binding.addReplyBtn.setOnClickListener(onReplyAndClose(ticket));
            } else {
                binding.addReplyBtn.setText(R.string.reopen_ticket_bt_label);
                binding.addReplyBtn.setOnClickListener(onReplyAndClose(ticket));
            }
        }
        binding.loadingFl.setVisibility(View.GONE);
    }
    
    @Override
    protected void onResume() {
        super.onResume();

        if (contactRepository.getNewReplyContent().length() != 0) {
            binding.replyContentEt.setText(contactRepository.getNewReplyContent());
            binding.replyContentEt.setTextColor(getResources().getColor(R.color.text_grey, null));
        }
    }

    @Override
    protected void onPause() {
        super.onPause();

        String proposedName = binding.replyContentEt.getText().toString();
        String placeholder = AppUtils.getString(R.string.placeholder_ticket_content);

        if (proposedName.compareTo(placeholder) != 0) {
            ContactRepository.getInstance().setNewReplyContent(proposedName);
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_add_ticket_reply;
    }
}
