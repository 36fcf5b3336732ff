/*
 * Screen for composing a new support ticket: the user picks an apartment, types a title and a
 * message, attaches files from a file manager, the gallery or the camera, and sends everything
 * through ContactRepository. Text watchers and the apartment picker fill the shared newTicket and
 * reply objects, and the create button passes the apartment, title, message and a guid string to
 * addTicketReply. Uploads report progress through an upload callback, and each finished upload
 * delivers its guid on a repository stream. Send responses and errors arrive on repository
 * observables subscribed in bind and handled on the main thread. Title and content drafts are
 * saved to the repository in onPause and restored in onResume, and the base class's loading and
 * child-activity flags gate each user action while a request or picker is pending.
 */
package com.evdazo.ebloc.ro.ui.contact;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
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
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evdazo.ebloc.ro.R;
import com.evdazo.ebloc.ro.databinding.ActivityNewTicketBinding;
import com.evdazo.ebloc.ro.models.Attachement;
import com.evdazo.ebloc.ro.models.response.BasicResponse;
import com.evdazo.ebloc.ro.models.response.apartment.ApartmentInfo;
import com.evdazo.ebloc.ro.models.response.contact.ContactTicketInfo;
import com.evdazo.ebloc.ro.models.response.contact.ContactTicketReply;
import com.evdazo.ebloc.ro.models.response.contact.FileUploadResponse;
import com.evdazo.ebloc.ro.network.NoInternetErrorResponse;
import com.evdazo.ebloc.ro.repositories.AuthRepository;
import com.evdazo.ebloc.ro.repositories.ContactRepository;
import com.evdazo.ebloc.ro.ui.base.BaseSliderActivity;
import com.evdazo.ebloc.ro.ui.base.views.CustomBottomSheetDialog;
import com.evdazo.ebloc.ro.ui.base.views.CustomEditText;
import com.evdazo.ebloc.ro.ui.login.LoginActivity;
import com.evdazo.ebloc.ro.ui.mainScreen.MainActivity;
import com.evdazo.ebloc.ro.ui.payment.Apartment;
import com.evdazo.ebloc.ro.ui.payment.GeneralApartmentsAdapter;
import com.evdazo.ebloc.ro.utils.AppUtils;
import com.evdazo.ebloc.ro.utils.Dimension;
import com.evdazo.ebloc.ro.utils.FormattingUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * Relies on BaseSliderActivity for isLocalLoading, setLocalLoading, isChildActivityOpen,
 * setChildActivityOpen and the subscription collection used throughout.
 */
public class NewTicketActivity extends BaseSliderActivity {

    /**
     * Result code set before finishing when the server answers "deny" to ticket creation.
     */
    public final static int RESULT_TICKET_CREATE_CANCELLED = 15;

    private ActivityNewTicketBinding binding;
    /**
     * Request code that the file-manager launcher callback passes into onActivityResult, where it
     * is told apart from UploadService's gallery and camera codes.
     */
    private final int ACTIVITY_FILE_MANAGER_REQUEST_CODE = 7; // value should not be changed

    /**
     * Matched in onRequestPermissionsResult to recognise the camera permission request made from
     * the upload sheet.
     */
    public final static int CAMERA_PERMISSIONS_REQUEST_CODE = 10;

    /**
     * All three sheets are recreated on every onResume by prepareBottomDialogs; the attachment
     * options sheet is shared by all attachments and refilled on each tap.
     */
    private CustomBottomSheetDialog apartmentSelectionDialog;
    private CustomBottomSheetDialog attachmentOptionsBottomSheetDialog;
    private CustomBottomSheetDialog uploadAttachmentBottomSheetDialog;

    private NewMessageAttachmentsAdapter attachmentsAdapter;

    private AuthRepository authRepository;
    private ContactRepository contactRepository;

    private final AttachementExtensionsProvider extensionsProvider = new AttachementExtensionsProvider();
    private final AddReplyRequestValidator addReplyRequestValidator = new AddReplyRequestValidator();
    /**
     * Holds the title, the apartment id (-1 while none is chosen) and a copy of the message for
     * the ticket being composed.
     */
    private ContactTicketInfo newTicket;
    /**
     * Holds the message text and attachment list that are sent with the ticket; the list is the
     * same object the attachments adapter displays.
     */
    private ContactTicketReply reply;
    private UploadService uploadService;

    private ActivityResultLauncher<Intent> fileManagerLauncher;
    /**
     * Name of the pending camera photo; replaced by a random name on every camera tap and read
     * again when the permission result or camera result arrives.
     */
    private String cameraFileName = "EBloc-Camera-File_0000.jpg";

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        binding = ActivityNewTicketBinding.inflate(getLayoutInflater());
        View contentView = binding.getRoot();
        setContentView(contentView);

        binding.backIconIv.setOnClickListener(v -> onBackButtonClicked());
        binding.apartamentCv.setOnClickListener(v -> onOwnerCvClick());

        // Registered in onCreate because AndroidX requires result launchers to be registered
        // before the activity is started; the callback funnels the file-manager result into
        // onActivityResult with the file-manager code, so one method handles every picker.
        fileManagerLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                result -> onActivityResult(ACTIVITY_FILE_MANAGER_REQUEST_CODE, result.getResultCode(), result.getData())
        );

        contactRepository = ContactRepository.getInstance();
        authRepository = AuthRepository.getInstance();
        newTicket = new ContactTicketInfo();
        newTicket.setId(0);
        // Apartment id -1 marks that no apartment is chosen, the same value loadOwner sets for the
        // placeholder prompt.
        newTicket.setApartmentId(-1);
        reply = new ContactTicketReply();
        reply.setMessage("");
        uploadService = new UploadService(this);

        // execute this part of the code if the device runs API 34 or newer
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            AppUtils.adjustGenericLayout(this, findViewById(R.id.toolbar_rl), R.dimen.sp_65, Dimension.HEIGHT);
            AppUtils.adjustGenericLayout(this, findViewById(R.id.back_icon_iv), R.dimen.sp_30, Dimension.WIDTH);
            AppUtils.adjustGenericLayout(this, findViewById(R.id.apartment_rl), R.dimen.sp_50, Dimension.HEIGHT);
            AppUtils.adjustGenericLayout(this, findViewById(R.id.loading_fl), R.dimen.sp_70, Dimension.MARGIN_START);
        }
    }

    @Override
    protected void onResume() {

        super.onResume();

        // Taps are ignored while a request is pending or a picker is open; clearing focus first
        // lets the focus listeners put placeholders back into empty fields.
        binding.addAttachmentBt.setOnClickListener(v -> {
            if (isLocalLoading() || isChildActivityOpen()) {
                return;
            }

            binding.ticketContentCet.clearFocus();
            binding.ticketTitleCet.clearFocus();
            uploadAttachmentBottomSheetDialog.showCustomBsDialog();
        });

        // Adapter, dialogs and apartment rows are rebuilt on every resume, so listeners set on
        // earlier dialog objects are replaced by fresh ones.
        prepareAttachmentsAdapter();
        prepareBottomDialogs();
        insertApartmentsRows();

        // Restores drafts saved in onPause; an empty draft is skipped, so the field keeps whatever
        // text it already shows.
        if (contactRepository.getNewTicketTitle().length() != 0) {
            binding.ticketTitleCet.setText(contactRepository.getNewTicketTitle());
            binding.ticketTitleCet.setTextColor(getResources().getColor(R.color.text_grey, null));
        }

        if (contactRepository.getNewTicketContent().length() != 0) {
            binding.ticketContentCet.setText(contactRepository.getNewTicketContent());
            binding.ticketContentCet.setTextColor(getResources().getColor(R.color.text_grey, null));
        }

        // execute this part of the code if the device runs API 34 or newer
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            View attachment_custom_sheet_layout = uploadAttachmentBottomSheetDialog.getCustomSheetLayout();
            AppUtils.adjustGenericLayout(this, attachment_custom_sheet_layout.findViewById(R.id.top_attachent_options_title_rl), R.dimen.sp_44, Dimension.HEIGHT);
            AppUtils.adjustGenericLayout(this, attachment_custom_sheet_layout.findViewById(R.id.attachment_options_iv), R.dimen.sp_20, Dimension.WIDTH);

            View attachment_options_custom_sheet_layout = attachmentOptionsBottomSheetDialog.getCustomSheetLayout();
            AppUtils.adjustGenericLayout(this, attachment_options_custom_sheet_layout.findViewById(R.id.top_attachent_options_title_rl), R.dimen.sp_44, Dimension.HEIGHT);
            AppUtils.adjustGenericLayout(this, attachment_options_custom_sheet_layout.findViewById(R.id.attachment_options_iv), R.dimen.sp_20, Dimension.WIDTH);

            View apartament_custom_sheet_layout = apartmentSelectionDialog.getCustomSheetLayout();
            AppUtils.adjustGenericLayout(this, apartament_custom_sheet_layout.findViewById(R.id.top_apartment_rl), R.dimen.sp_44, Dimension.HEIGHT);
            AppUtils.adjustGenericLayout(this, apartament_custom_sheet_layout.findViewById(R.id.apartment_iv), R.dimen.sp_15, Dimension.HEIGHT);
            AppUtils.adjustGenericLayout(this, apartament_custom_sheet_layout.findViewById(R.id.apartment_iv), R.dimen.sp_15, Dimension.WIDTH);
            AppUtils.adjustGenericLayout(this, apartament_custom_sheet_layout.findViewById(R.id.apartment_rv), R.dimen.sp_10, Dimension.MARGIN_TOP);
        }
    }

    @Override
    protected void bind() {

        // Preselects the only apartment when there is exactly one; otherwise the field shows the
        // prompt to choose a location.
        prepareOwnerSelect();
        hideLoading();

        binding.createNewTicketBtn.setOnClickListener(onCreateNewTicket());
        binding.ticketTitleCet.addTextChangedListener(getTitleWatcher());
        binding.ticketTitleCet.setOnFocusChangeListener(getTitleFocusChangeListener(binding.ticketTitleCet));
        binding.ticketContentCet.addTextChangedListener(getContentWatcher());
        binding.ticketContentCet.setOnFocusChangeListener(getContentFocusChangeListener(binding.ticketContentCet));

        // Each repository stream is observed on the main thread because every handler updates
        // views; the subscriptions are kept in the base class's subscription collection.
        subscription.add(contactRepository.getUploadResponse().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(handleUploadResponse()));
        subscription.add(contactRepository.getAddTicketReplyResponse().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(handleAddTicketReplyResponse()));
        subscription.add(contactRepository.getErrorResponse().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(handleErrorResponse()));
        subscription.add(contactRepository.getAddReplyNoInternetError().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(handleNoInternetError()));
        subscription.add(contactRepository.getAttachmentNoInternetError().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(handleUploadNoInternetError()));
    }

    /**
     * Asks for confirmation before leaving; the second callback clears both fields before
     * finishing, so onPause stores empty drafts and the next new ticket starts blank.
     */
    protected void onBackButtonClicked() {

        if (isLocalLoading() || isChildActivityOpen()) {
            return;
        }

        binding.ticketContentCet.clearFocus();
        binding.ticketTitleCet.clearFocus();

        AppUtils.messageBoxQuestion(this,
                R.string.confirm_new_ticket_cancel,
                R.string.button_no,
                R.string.button_yes,
                false,
                () -> {},
                () -> {
                    binding.ticketTitleCet.setText("");
                    binding.ticketContentCet.setText("");
                    finish();
                }
        );
    }

    /**
     * Routes the system back action through the same confirmation dialog.
     */
    @Override
    public void onBackPressed() {

        onBackButtonClicked();
    }

    protected void onOwnerCvClick() {

        if (isLocalLoading() || isChildActivityOpen()) {
            return;
        }

        binding.ticketContentCet.clearFocus();
        binding.ticketTitleCet.clearFocus();

        // The picker opens only with two or more apartments; with one, prepareOwnerSelect has
        // already chosen it and there is nothing to pick.
        if (contactRepository.getApartments().size() > 1) {
            apartmentSelectionDialog.showCustomBsDialog();
        }
    }

    private View.OnClickListener onCreateNewTicket() {
        return v -> {

            if (isLocalLoading() || isChildActivityOpen()) {
                return;
            }

            binding.ticketContentCet.clearFocus();
            binding.ticketTitleCet.clearFocus();
            AddReplyRequestValidator.ReplyValidationResult validationResult;
            // Global and normal users are checked by different validator rules; a status of 0
            // means the ticket may be sent.
            if (contactRepository.getCurrentAssociation().isUserGlobal()) {
                validationResult = addReplyRequestValidator.validateForGlobalUser(newTicket, reply);
            } else {
                validationResult = addReplyRequestValidator.validateForNormalUser(newTicket, reply);
            }

            if (validationResult.getStatus() == 0) {
                // The apartment and title come from newTicket, the message and attachment guids
                // from reply. Loading is turned on right after, so every guarded action is ignored
                // until a response or error handler turns it off.
                contactRepository.addTicketReply(authRepository.getSessionId(), contactRepository.getCurrentAssociation().getId(), 0,
                        newTicket.getApartmentId(), newTicket.getTitle(), reply.getMessage(), prepareAttachmentsString(reply.getAttachList()));

                showLoading();
                setLocalLoading(true);
            } else {
                Log.d("E-BLOC.RO: CONTACT", "reply failed validation: " + getResources().getString(validationResult.getErrorMessageResource()));
                // validationResult is assigned in two branches and so is not effectively final,
                // which the lambda needs; when the error is a missing apartment, dismissing the
                // message opens the picker by clicking the apartment card.
                final AddReplyRequestValidator.ReplyValidationResult errorInLambda = validationResult;
                AppUtils.messageBoxInfo(this, validationResult.getErrorMessageResource(), () -> {
                    if (errorInLambda.getErrorMessageResource() == R.string.ticket_error_apartment_not_selected) {
                        binding.apartamentCv.performClick();
                    }
                });
            }
        };
    }

    /**
     * The adapter is given reply's attachment list itself, so changing that list and then
     * notifying the adapter is how the rows on screen change.
     */
    private void prepareAttachmentsAdapter() {

        OnAttachmentClickListener onAttachmentClickListener = getAttachmentClickListener();
        attachmentsAdapter = new NewMessageAttachmentsAdapter(reply.getAttachList(), onAttachmentClickListener);
        LinearLayoutManager attachmentsLayoutManager = new LinearLayoutManager(this);
        binding.attachmentsRv.setLayoutManager(attachmentsLayoutManager);
        binding.attachmentsRv.setAdapter(attachmentsAdapter);
        binding.attachmentsRv.setVisibility(View.VISIBLE);
    }

    private void prepareOwnerSelect() {

        if (contactRepository.getApartments().size() == 1) {
            loadOwner(contactRepository.getApartments().get(0));
        } else {
            loadOwner(new ApartmentInfo());
        }
    }

    /**
     * Three cases: an entry with id 0 and a non-empty name is shown by its name alone; an entry
     * with empty apartment and label resets to the prompt with id -1; any other entry shows its
     * friendly label and, when it has a prefix, the prefix on the block and entrance line.
     */
    private void loadOwner(Apartment apartment) {

        if (apartment.getId() == 0 && !apartment.getName().isEmpty()) {
            // General apartment
            newTicket.setApartmentId(apartment.getId());
            binding.apartmentTv.setText(apartment.getName());
            binding.blockEntranceTv.setVisibility(View.GONE);
        } else if (apartment.getApartment().isEmpty() && apartment.getLabel().isEmpty()) {
            binding.apartmentTv.setText(R.string.select_locatie);
            newTicket.setApartmentId(-1);
            binding.blockEntranceTv.setVisibility(View.GONE);
        } else {
            newTicket.setApartmentId(apartment.getId());
            binding.apartmentTv.setText(FormattingUtils.convertToFriendlyApartmentLabel(apartment, contactRepository.getCurrentAssociation().isUserGlobal()));

            if (apartment.getPrefix().length() != 0) {
                String blockApartmentText = apartment.getPrefix();
                binding.blockEntranceTv.setText(blockApartmentText);
                binding.blockEntranceTv.setVisibility(View.VISIBLE);
            } else {
                binding.blockEntranceTv.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Keeps newTicket's title in step with the field on every edit, including placeholder text set
     * from code, which the focus listener then overrides.
     */
    private TextWatcher getTitleWatcher() {
        return new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // nothing to do
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // nothing to do
            }

            @Override
            public void afterTextChanged(Editable s) {
                newTicket.setTitle(s.toString());
            }
        };
    }

    private TextWatcher getContentWatcher() {
        return new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // nothing to do
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // nothing to do
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The content goes to both newTicket and reply; reply's message is the one
                // addTicketReply sends.
                newTicket.setMessage(s.toString());
                reply.setMessage(s.toString());
            }
        };
    }

    /**
     * Swaps the placeholder in and out: on focus the placeholder is cleared and the normal colour
     * set; on losing focus with an empty field the placeholder and its colour come back.
     */
    private View.OnFocusChangeListener getTitleFocusChangeListener(CustomEditText customEditText) {
        return (v, hasFocus) -> {

            if (hasFocus && customEditText.getText().toString().equals(getResources().getString(R.string.placeholder_ticket_title))) {

                customEditText.setText("");
                customEditText.setTextColor(getResources().getColor(R.color.text_grey, null));
                newTicket.setTitle("");
            }

            if (!hasFocus && customEditText.getText().toString().isEmpty()) {
                customEditText.setTextColor(getResources().getColor(R.color.text_placeholder, null));
                customEditText.setText(R.string.placeholder_ticket_title);
                // Set after setText because that call fires the title watcher, which would
                // otherwise leave the placeholder string as the title; leaving an empty field thus
                // gives a title of "".
                newTicket.setTitle("");
            }
        };
    }

    private View.OnFocusChangeListener getContentFocusChangeListener(TextView customEditText) {
        return (v, hasFocus) -> {

            if (hasFocus && customEditText.getText().toString().equals(getResources().getString(R.string.placeholder_ticket_content))) {

                customEditText.setText("");
                customEditText.setTextColor(getResources().getColor(R.color.text_grey, null));
                reply.setMessage("");
            }

            if (!hasFocus && customEditText.getText().toString().isEmpty()) {
                customEditText.setTextColor(getResources().getColor(R.color.text_placeholder, null));
                customEditText.setText(R.string.placeholder_ticket_content);
                // Set after setText because the content watcher has just copied the placeholder
                // string into reply's message.
                reply.setMessage("");
            }
        };
    }

    /**
     * Fills the single shared options sheet with the tapped item's name, size and icon, then
     * rebinds its view and delete buttons so they act on this item and position.
     */
    private OnAttachmentClickListener getAttachmentClickListener() {
        return (view, position, item) -> {

            if (isLocalLoading() || isChildActivityOpen()) {
                return;
            }

            View attachment_layout = attachmentOptionsBottomSheetDialog.getCustomSheetLayout();
            TextView fileNameTv = attachment_layout.findViewById(R.id.file_name_tv);
            TextView fileSizeTv = attachment_layout.findViewById(R.id.file_size_tv);
            ImageView logoIv = attachment_layout.findViewById(R.id.logoIv);
            Button attachmentViewBt = attachment_layout.findViewById(R.id.attachment_view_bt);
            Button attachmentDeleteBt = attachment_layout.findViewById(R.id.attachment_delete_bt);

            fileNameTv.setText(item.getFileName());
            fileSizeTv.setText(composeFriendlyFileSize(item.getFileSize()));
            logoIv.setImageResource(extensionsProvider.getIconBasedOnExtension(item.getFileExt()));

            attachmentViewBt.setOnClickListener(viewAttachmentClick -> {
                attachmentOptionsBottomSheetDialog.closeCustomBsDialog();

                // The cast expects every item shown in this list to be an AttachementWithUri
                // carrying the local uri of its file.
                Uri uri = ((AttachementWithUri) item).getUri();
                Log.d("E-BLOC.RO: CONTACT", "Uri retrieved from AttachementWithUri object " + uri);

                Intent openFileIntent = new Intent(Intent.ACTION_VIEW);
                openFileIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                openFileIntent.setDataAndType(uri, extensionsProvider.fileExtToMimeType(item.getFileExt()));
                // Checks for a handler first because startActivity with no matching app throws
                // ActivityNotFoundException; extension "pdf" gives the message naming "PDF", and
                // an empty extension gives the generic message.
                if (getPackageManager().resolveActivity(openFileIntent, PackageManager.MATCH_DEFAULT_ONLY) != null) {
                    startActivity(openFileIntent);
                } else {
                    String defaultValue = getString(R.string.no_app_available_to_view_no_extension);
                    String message = item.getFileExt().length() != 0 ? String.format(getString(R.string.no_app_available_to_view_extension), item.getFileExt().toUpperCase()) : defaultValue;
                    AppUtils.messageBoxInfo(this, message, () -> {
                    });
                }
            });

            attachmentDeleteBt.setOnClickListener(removeAttachmentClick -> {
                // Removes by object, then notifies with the position captured when the sheet was
                // opened.
                reply.getAttachList().remove(item);
                attachmentsAdapter.notifyItemRemoved(position);
                attachmentOptionsBottomSheetDialog.closeCustomBsDialog();
            });

            attachmentOptionsBottomSheetDialog.showCustomBsDialog();
        };
    }

    /**
     * Integer division truncates at each step: 3,500,000 bytes gives 3417 KB, which is at least
     * 1024, so "3 MB"; 500 bytes gives "0 KB".
     */
    private String composeFriendlyFileSize(int fileSize) {

        int fileSizeKb = fileSize / 1024;

        if (fileSizeKb < 1024)
            return fileSizeKb + " KB";

        return fileSizeKb / 1024 + " MB";
    }

    private void prepareBottomDialogs() {

        apartmentSelectionDialog = new CustomBottomSheetDialog(getResources().getDimension(R.dimen.bottom_sheet_picker_200), this, R.layout.bottom_sheet_apartment);
        apartmentSelectionDialog.createCustomDialog();

        attachmentOptionsBottomSheetDialog = new CustomBottomSheetDialog(getResources().getDimension(R.dimen.bottom_sheet_picker_300), this, R.layout.bottom_sheet_attachment_more);
        attachmentOptionsBottomSheetDialog.createCustomDialog();

        uploadAttachmentBottomSheetDialog = new CustomBottomSheetDialog(getResources().getDimension(R.dimen.bottom_sheet_picker_300), this, R.layout.bottom_sheet_upload_attachment);
        uploadAttachmentBottomSheetDialog.createCustomDialog();

        uploadAttachmentBottomSheetDialog.getCustomSheetLayout().findViewById(R.id.file_manager_bt).setOnClickListener(v -> {

            if (isChildActivityOpen()) {
                return;
            }

            uploadAttachmentBottomSheetDialog.closeCustomBsDialog();
            setChildActivityOpen();

            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("*/*");
            fileManagerLauncher.launch(intent);
        });

        uploadAttachmentBottomSheetDialog.getCustomSheetLayout().findViewById(R.id.gallery_bt).setOnClickListener(v -> {

            if (isChildActivityOpen()) {
                return;
            }

            setChildActivityOpen();
            uploadAttachmentBottomSheetDialog.closeCustomBsDialog();
            uploadService.startGalleryToGetPicture();
        });

        // A fresh random name is picked before the permission check so the same name reaches
        // onRequestPermissionsResult and onActivityResult. Granted: start the camera with loading
        // on; rationale needed: offer the app's settings screen; otherwise request the permission,
        // whose answer arrives in onRequestPermissionsResult.
        uploadAttachmentBottomSheetDialog.getCustomSheetLayout().findViewById(R.id.photo_camera_bt).setOnClickListener(v -> {

            uploadAttachmentBottomSheetDialog.closeCustomBsDialog();
            cameraFileName = getRandomNameForCameraFile();
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                if (isChildActivityOpen()) {
                    return;
                }

                setChildActivityOpen();
                setLocalLoading(true);
                uploadService.startCameraToGetPicture(cameraFileName);
            } else if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA)) {
                AppUtils.messageBoxQuestion(this,
                        R.string.camera_permission_denied,
                        R.string.button_no,
                        R.string.button_yes,
                        true,
                        () -> {
                        },
                        () -> {
                            setChildActivityOpen();
                            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                            intent.setData(Uri.fromParts("package", getPackageName(), null));
                            startActivity(intent);
                        }
                );
            } else {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, CAMERA_PERMISSIONS_REQUEST_CODE);
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // On a grant this repeats the camera button's granted path, using the name chosen before
        // the request was made.
        if (CAMERA_PERMISSIONS_REQUEST_CODE == requestCode) {
            // an interrupted permission request delivers empty results
            if (grantResults.length == 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                Log.d("E-BLOC.RO: CONTACT", "Need permissions to start the camera");
            } else {
                if (isChildActivityOpen()) {
                    return;
                }

                setChildActivityOpen();
                setLocalLoading(true);
                uploadService.startCameraToGetPicture(cameraFileName);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        // The upload sheet is closed for every result; any result other than RESULT_OK, such as
        // the user backing out, clears loading and stops.
        uploadAttachmentBottomSheetDialog.closeCustomBsDialog();

        if (resultCode != Activity.RESULT_OK) {
            setLocalLoading(false);
            return;
        }

        // File manager and gallery results carry a content uri in data; a missing uri clears
        // loading and stops.
        if (requestCode == ACTIVITY_FILE_MANAGER_REQUEST_CODE || requestCode == UploadService.ACTIVITY_GALLERY_REQUEST_CODE) {
            if (data == null || data.getData() == null) {
                setLocalLoading(false);
                return;
            }

            Uri file = data.getData();
            // uploadService turns the uri into an attachment and receives the upload callback for
            // progress and failure; a null return adds nothing to the list.
            TicketAttachment attachment = uploadService.fileFromStorage(file, getUploadFileCallback());
            if (attachment != null) {
                reply.getAttachList().add((Attachement) attachment);
                attachmentsAdapter.notifyDataSetChanged();
            }
        } else if (requestCode == UploadService.ACTIVITY_CAMERA_REQUEST_CODE) {
            // The camera wrote to cameraFileName, so the name picked on the button tap is read
            // back here; a null attachment clears the loading turned on when the camera started.
            TicketAttachment attachment = uploadService.imageFromCamera(cameraFileName, getUploadFileCallback());
            if (attachment != null) {
                reply.getAttachList().add((Attachement) attachment);
                attachmentsAdapter.notifyDataSetChanged();
            } else {
                setLocalLoading(false);
            }
        }
    }

    private void insertApartmentsRows() {

        RecyclerView apartmentsRv = apartmentSelectionDialog.getCustomSheetLayout().findViewById(R.id.apartment_rv);

        // The clicked position indexes the repository's apartment list, the same list handed to
        // the adapter; an empty list falls back to a blank ApartmentInfo.
        GeneralApartmentsAdapter.ApartmentClickListener apartmentClickListener = (view, position) -> {
            apartmentSelectionDialog.closeCustomBsDialog();

            if (contactRepository.getApartments().size() > 0) {
                loadOwner(contactRepository.getApartments().get(position));
            } else {
                loadOwner(new ApartmentInfo());
            }
        };

        GeneralApartmentsAdapter apartmentsAdapter = new GeneralApartmentsAdapter(contactRepository.getApartments(), apartmentClickListener, contactRepository.getCurrentAssociation().isUserGlobal());
        apartmentsRv.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        apartmentsRv.setAdapter(apartmentsAdapter);
    }

    private UploadRequestBody.UploadCallback getUploadFileCallback() {
        return new UploadRequestBody.UploadCallback() {
            @Override
            public void onProgressUpdate(float percentage, int uploadId) {
                // Iterates over a copy so a change to the attachment list during the loop cannot
                // throw ConcurrentModificationException; only the first attachment with a matching
                // upload id is updated.
                for (TicketAttachment ticketAttachment : new ArrayList<>(reply.getAttachList())) {
                    if (ticketAttachment.getUploadId() == uploadId) {
                        ticketAttachment.setUploadProgress(percentage);
                        attachmentsAdapter.notifyDataSetChanged();
                        break;
                    }
                }
            }

            @Override
            public void onUploadFailed(int messageId) {
                // A failed upload unlocks the screen and shows the message resource supplied by
                // the uploader.
                setLocalLoading(false);
                AppUtils.messageBoxInfo((Context) NewTicketActivity.this, messageId);
            }
        };
    }

    /**
     * On success the fields are cleared before finishing, so onPause saves empty drafts instead of
     * the sent text.
     */
    private Action1<BasicResponse> handleAddTicketReplyResponse() {
        return response -> {
            setLocalLoading(false);
            binding.ticketTitleCet.setText("");
            binding.ticketContentCet.setText("");
            Log.d("E-BLOC.RO: CONTACT", "Raspuns OK: " + response.getResult());
            ContactFragment.getInstance().lastUpdate = 0L;
            finish();
        };
    }

    /**
     * Stores the server guid on the attachment with the same upload id; these guids are what
     * prepareAttachmentsString later sends with the ticket.
     */
    private Action1<FileUploadResponse> handleUploadResponse() {
        return response -> {
            Log.d("E-BLOC.RO: CONTACT", "Got upload OK response for file " + response.getUploadId());

            for (TicketAttachment ticketAttachment : new ArrayList<>(reply.getAttachList())) {
                if (ticketAttachment.getUploadId() == response.getUploadId()) {
                    ticketAttachment.setGuid(response.getGuid());
                    attachmentsAdapter.notifyDataSetChanged();
                    break;
                }
            }

            hideLoading();
            setLocalLoading(false);
        };
    }

    /**
     * Joins the guids with ";" and appends a trailing one: guids "a" and "b" give "a;b;", and an
     * empty list gives an empty string.
     */
    private String prepareAttachmentsString(List<Attachement> attachments) {
        List<String> fileGuidList = new ArrayList<>();
        for (Attachement attachment : attachments) {
            fileGuidList.add(attachment.getGuid());
        }

        if (fileGuidList.size() > 0) {
            return TextUtils.join(";", fileGuidList) + ";";
        }

        return "";
    }

    /**
     * nextInt(1000) yields 0 to 999; "%4s" right-aligns it in four characters and the spaces
     * become zeros, so 42 becomes "0042" and the name EBloc-Camera-File_0042.jpg.
     */
    private String getRandomNameForCameraFile() {
        String extension = ".jpg";
        String base = "EBloc-Camera-File_";
        Random rnd = new Random();
        int number = rnd.nextInt(1000);
        String fileName = base + String.format("%4s", number).replace(" ", "0") + extension;
        return fileName;
    }

    /**
     * Offers a retry that reruns the callback carried by the error; the loading state is left as
     * it is.
     */
    private Action1<NoInternetErrorResponse> handleUploadNoInternetError() {
        return response -> AppUtils.messageBoxInfo(this, R.string.no_internet_error, R.string.retry, () -> {
            try {
                response.callback.run();
            } catch (Exception exception) {
            }
        });
    }

    /**
     * For a failed send, loading is turned off while the message shows and turned back on just
     * before the retry reruns the stored callback.
     */
    private Action1<NoInternetErrorResponse> handleNoInternetError() {
        return response -> {
            hideLoading();
            setLocalLoading(false);
            AppUtils.messageBoxInfo(this, R.string.no_internet_error, R.string.retry, () -> {
                try {
                    setLocalLoading(true);
                    showLoading();
                    response.callback.run();
                } catch (Exception exception) {
                }
            });
        };
    }

    /**
     * Every error first clears loading. "nok" shows a server error and logs out when dismissed;
     * "deny" finishes with RESULT_TICKET_CREATE_CANCELLED; "nologin" logs out at once; anything
     * else only shows the server error.
     */
    private Action1<String> handleErrorResponse() {

        return errorResponse -> {

            hideLoading();
            setLocalLoading(false);

            switch (errorResponse) {
                case "nok":
                    AppUtils.messageBoxInfo(this, R.string.internal_server_error, this::logoutAndGoToLoginScreen);
                    break;
                case "deny":
                    AppUtils.messageBoxInfo(this, R.string.tickets_deny_create, () -> {
                        setResult(RESULT_TICKET_CREATE_CANCELLED, new Intent());
                        finish();
                    });
                    break;
                case "nologin":
                    logoutAndGoToLoginScreen();
                    break;
                default:
                    AppUtils.messageBoxInfo(this, R.string.internal_server_error, () -> {
                    });
                    break;
            }
        };
    }

    @Override
    protected void onPause() {
        super.onPause();

        // Saves drafts unless a field still shows its placeholder; an emptied field saves an empty
        // draft, which onResume then skips.
        String title = binding.ticketTitleCet.getText().toString();
        if (title.compareTo(AppUtils.getString(R.string.placeholder_ticket_title)) != 0) {
            ContactRepository.getInstance().setNewTicketTitle(title);
        }
        String content = binding.ticketContentCet.getText().toString();
        if (content.compareTo(AppUtils.getString(R.string.placeholder_ticket_content)) != 0) {
            ContactRepository.getInstance().setNewTicketContent(content);
        }
    }

    /**
     * Finishes both this screen and MainActivity after starting login, so back navigation does not
     * return to screens of the logged-out session.
     */
    private void logoutAndGoToLoginScreen() {

        authRepository.logOut();
        Intent loginIntent = new Intent(this, LoginActivity.class);
        startActivity(loginIntent);
        finish();
        MainActivity.getInstance().finish();
    }

    /**
     * Blanks the button label while the loading frame is shown; hideLoading puts the label back.
     */
    private void showLoading() {
        binding.loadingFl.setVisibility(View.VISIBLE);
        binding.createNewTicketBtn.setText("");
    }

    private void hideLoading() {
        binding.loadingFl.setVisibility(View.GONE);
        binding.createNewTicketBtn.setText(R.string.create_new_ticket);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_new_ticket;
    }
}
