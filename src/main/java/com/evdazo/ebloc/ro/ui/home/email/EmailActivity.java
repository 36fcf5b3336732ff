/*
 * Runs the screen where a user writes and sends an email to a chosen destination: a rich-text
 * editor for the body, a subject field, a destination sheet and uploaded attachments. onResume
 * asks EmailRepository for mail data, and bind() sends the repository's reply, error, upload and
 * send streams to the handle* callbacks on the main thread. The draft lives in the EmailRepository
 * instance. That draft is the HTML, the subject, the attachments, the chosen destination and the
 * bold, italic, underline and list flags. onPause writes it, onCreate reads it back, and it is
 * cleared after a successful send, a confirmed exit, a logout or when the activity finishes.
 * Attachments start uploading as soon as they are picked, and the GUIDs that handleUploadResponse
 * stores on them are joined by mergeAttachments into the send request.
 */
package com.evdazo.ebloc.ro.ui.home.email;

import android.Manifest;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.ActionMode;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnticipateOvershootInterpolator;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evdazo.ebloc.ro.R;
import com.evdazo.ebloc.ro.databinding.ActivityEmailBinding;
import com.evdazo.ebloc.ro.models.Attachement;
import com.evdazo.ebloc.ro.models.response.BasicResponse;
import com.evdazo.ebloc.ro.models.response.contact.FileUploadResponse;
import com.evdazo.ebloc.ro.models.response.email.MailDataResponse;
import com.evdazo.ebloc.ro.models.response.email.MailDest;
import com.evdazo.ebloc.ro.network.NoInternetErrorResponse;
import com.evdazo.ebloc.ro.repositories.AssociationRepository;
import com.evdazo.ebloc.ro.repositories.AuthRepository;
import com.evdazo.ebloc.ro.repositories.EmailRepository;
import com.evdazo.ebloc.ro.ui.base.BaseActivity;
import com.evdazo.ebloc.ro.ui.base.views.CustomBottomSheetDialog;
import com.evdazo.ebloc.ro.ui.contact.AttachementExtensionsProvider;
import com.evdazo.ebloc.ro.ui.contact.AttachementWithUri;
import com.evdazo.ebloc.ro.ui.contact.OnAttachmentClickListener;
import com.evdazo.ebloc.ro.ui.contact.UploadRequestBody;
import com.evdazo.ebloc.ro.ui.contact.UploadService;
import com.evdazo.ebloc.ro.ui.login.LoginActivity;
import com.evdazo.ebloc.ro.utils.AppUtils;
import com.evdazo.ebloc.ro.utils.Dimension;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import jp.wasabeef.richeditor.RichEditor;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * The subscription holder and the local-loading and child-activity flags used throughout come from
 * the superclass, and most click handlers check those flags before acting.
 */
public class EmailActivity
        extends BaseActivity {

    /**
     * Assigned in onCreate from getInstance(); restoring the draft in onCreate depends on this
     * instance outliving the activity.
     */
    private EmailRepository emailRepository;

    private AuthRepository authRepository;

    private AssociationRepository associationRepository;

    private ActivityEmailBinding binding;

    /**
     * Identifies the camera permission request made from the camera button when the permission is
     * not yet granted.
     */
    private final int CAMERA_PERMISSIONS_REQUEST_CODE = 78;

    /**
     * Compared with the subject's length in allCheckesValid; a subject of 201 characters or more
     * blocks the send.
     */
    private final int MAX_SUBJECT_LENGTH_CHARS = 200;

    /**
     * 10 * 1024 = 10240 characters, compared with the editor's HTML length with markup included,
     * so heavy formatting counts against the limit.
     */
    private final int MAX_CONTENT_LENGTH_CHARS = 10 * 1024;

    /**
     * Maps a file extension to the icon shown in the attachment options sheet and to the MIME type
     * used by the view intent.
     */
    private final AttachementExtensionsProvider extensionsProvider = new AttachementExtensionsProvider();

    /**
     * Turns a picked URI or the camera file into an Attachement, given the callback from
     * getUploadFileCallback, and also builds the camera intent.
     */
    private final UploadService uploadService = new UploadService(this);

    /**
     * Rewrites the editor HTML after a link insertion; see the action_insert_link handler.
     */
    private final LinkProcessor linkProcessor = new LinkProcessor(this);

    /**
     * The three sheets are built in createBottomSheetDialogs, which runs in onCreate before
     * anything reads their layouts.
     */
    private CustomBottomSheetDialog destinationsGroupSelectionDialog;

    private CustomBottomSheetDialog uploadAttachmentBottomSheetDialog;

    private CustomBottomSheetDialog attachmentOptionsBottomSheetDialog;

    /**
     * Registered in onCreate; the gallery launcher shares onFileManagerResult with this one, while
     * the camera launcher has its own handler.
     */
    private ActivityResultLauncher<Intent> fileManagerLauncher;

    private ActivityResultLauncher<Intent> galleryLauncher;

    private ActivityResultLauncher<Intent> cameraLauncher;

    // Attachments

    private final List<Attachement> attachments = new ArrayList<>();

    /**
     * Wraps this same attachments list object, so every add or remove on the list must be followed
     * by a notify call before the strip shows it.
     */
    private AttachmentsAdapter attachmentsAdapter;

    /**
     * Set while the custom toast is on screen so that a second showToast call is dropped; cleared
     * by the delayed hide and in onPause.
     */
    private boolean showingToast = false;

    /**
     * The name given to the camera intent and read again in onCameraResult to find the photo; each
     * camera click picks a new random name, so the name must not change between launch and result.
     */
    private String cameraFileName = "EBloc-Camera-File_0000.jpg";

    /**
     * No-op listener the editor normally holds; the link flow swaps in its own listener for one
     * change and then puts this one back.
     */
    private final RichEditor.OnTextChangeListener editorTextChangeListener = html -> {
    };

    /**
     * Tells pickColor what the shared color picker applies to; NONE means a color tap changes
     * nothing.
     */
    private enum PICKER {
        FONT_COLOR,
        BG_COLOR,
        NONE
    }

    /**
     * Set by the text-color and background-color buttons; pickColor resets it to NONE after every
     * color tap.
     */
    private PICKER choosing = PICKER.NONE;

    /**
     * Latest action mode, kept so the picker buttons can hide its floating toolbar; pickColor
     * clears it.
     */
    private ActionMode textSelectionMenu = null;

    /**
     * Each of the six repository streams is subscribed on the io scheduler and delivered on the
     * main thread, because every handler touches views; each subscription is added to the
     * inherited holder.
     */
    @Override
    protected void bind() {
        subscription.add(emailRepository
                .getMailDataResponse()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(handleMailData()));

        subscription.add(emailRepository
                .getErrorResponse()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(handleErrorResponse()));

        subscription.add(emailRepository
                .getUploadResponse()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(handleUploadResponse()));

        subscription.add(emailRepository
                .getAttachmentNoInternetError()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(handleAttachmentNoInternetError()));

        subscription.add(emailRepository
                .getMailSendResponse()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(handleSendMailResponse()));

        subscription.add(emailRepository
                .getNoInternetErrorResponse()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(handleNoInternetError()));
    }

    /**
     * Used by both the back arrow and the system back key. It is ignored while a request or a
     * child activity is in progress. Otherwise it asks for confirmation, and only the second
     * action (yes) clears the draft before closing.
     */
    private void onBackButtonClicked() {
        if (isLocalLoading() || isChildActivityOpen())
            return;
        // Clearing the subject focus fires its focus listener, which puts the placeholder back if
        // the subject is blank.
        binding.subjectCet.clearFocus();
        AppUtils.messageBoxQuestion(
                this,
                R.string.confirm_exit_email,
                R.string.button_no,
                R.string.button_yes,
                false,
                () -> {
                },
                () -> {
                    emailRepository.resetData();
                    finish();
                });
    }

    /**
     * Opens the sheet with file manager, gallery and camera buttons; each button closes the sheet
     * and starts its own launcher.
     */
    protected void onAddAttachmentClick() {
        if (isLocalLoading() || isChildActivityOpen())
            return;
        binding.editor.clearFocus();
        uploadAttachmentBottomSheetDialog.showCustomBsDialog();
    }

    /**
     * Validation runs first, and the confirmation text then includes the chosen destination's
     * email count.
     */
    protected void onSendBtnClick() {
        if (isLocalLoading() || isChildActivityOpen())
            return;
        if (!allCheckesValid())
            return;
        String sendConfirmFormat = String.format(getResources().getString(
                R.string.confirm_send_email), emailRepository.getDestinatar().getEmailNr());
        AppUtils.messageBoxQuestion(this, sendConfirmFormat, R.string.button_no, R.string.button_yes,
                true, () -> {
                }, () -> {
                    // Wraps the editor HTML in a div that gives the body a base font family and a
                    // 1em size.
                    String mailContent = "<div style=\"font-family: Helvetica Neue,Helvetica,Arial," +
                            "sans-serif; font-size: 1em;\">" + binding.editor.getHtml() +"</div>";
                    // Font tags of sizes 2, 4, 5 and 6 come from the font-size buttons and become
                    // inline-block divs of 0.75em, 1em, 1.5em and 2.5em. For example, a size 5
                    // font tag turns into a div styled font-size 1.5em. These replacements must
                    // run before the generic font rule below, which would otherwise catch those
                    // tags first.
                    mailContent = mailContent.replace("<font size=\"2\">",
                            "<div style=\"font-size: 0.75em; display: inline-block;\">");
                    mailContent = mailContent.replace("<font size=\"4\">",
                            "<div style=\"font-size: 1em; display: inline-block;\">");
                    mailContent = mailContent.replace("<font size=\"5\">",
                            "<div style=\"font-size: 1.5em; display: inline-block;\">");
                    mailContent = mailContent.replace("<font size=\"6\">",
                            "<div style=\"font-size: 2.5em; display: inline-block;\">");
                    // Any other font tag keeps its attributes but becomes a div, and every closing
                    // tag is swapped to match.
                    mailContent = mailContent.replace("<font ","<div ");
                    mailContent = mailContent.replace("</font>","</div>");
                    // The destination's distribution fields select who receives the mail;
                    // attachments travel as their joined GUIDs.
                    emailRepository.sendMail(
                            authRepository.getSessionId(),
                            associationRepository.getCurrentAssociation().getId(),
                            emailRepository.getDestinatar().getDistribFor(),
                            emailRepository.getDestinatar().getDistribParam(),
                            binding.subjectCet.getText().toString(),
                            mailContent,
                            mergeAttachments(attachments));
                    // Loading stays set until a reply arrives. The sending overlay is hidden again
                    // by handleSendMailResponse or by the nok and readonly error cases.
                    setLocalLoading(true);
                    binding.sendingMailRl.setVisibility(View.VISIBLE);
                });
    }

    /**
     * Maps the tapped swatch to a color resource. color_grey_1 has no case of its own and falls to
     * the default, as would any other view. The color is then applied as a text or background
     * color according to choosing, and the overlay is hidden.
     */
    protected void pickColor(View view){
        int id = view.getId();
        int selectedColorId;
        switch (id){
            case R.id.color_white:
                selectedColorId = R.color.white_0;
                break;
            case R.id.color_grey_2:
                selectedColorId = R.color.color_picker_grey_2;
                break;
            case R.id.color_grey_3:
                selectedColorId = R.color.color_picker_grey_3;
                break;
            case R.id.color_grey_4:
                selectedColorId = R.color.color_picker_grey_4;
                break;
            case R.id.color_magenta:
                selectedColorId = R.color.color_picker_magenta;
                break;
            case R.id.color_pink:
                selectedColorId = R.color.color_picker_pink;
                break;
            case R.id.color_red:
                selectedColorId = R.color.color_picker_red;
                break;
            case R.id.color_orange:
                selectedColorId = R.color.color_picker_orange;
                break;
            case R.id.color_yellow:
                selectedColorId = R.color.color_picker_yellow;
                break;
            case R.id.color_green:
                selectedColorId = R.color.color_picker_green;
                break;
            case R.id.color_blue_1:
                selectedColorId = R.color.color_picker_blue_1;
                break;
            case R.id.color_blue_2:
                selectedColorId = R.color.color_picker_blue_2;
                break;
            case R.id.color_blue_3:
                selectedColorId = R.color.color_picker_blue_3;
                break;
            default:
                selectedColorId = R.color.color_picker_grey_1;
                break;
        }

        // When choosing is NONE, nothing is applied and the overlay is left as it is, but choosing
        // and textSelectionMenu are still reset below.
        if(choosing == PICKER.FONT_COLOR) {
            binding.editor.setTextColor(getResources().getColor(selectedColorId, null));
            binding.pickerRl.setVisibility(View.GONE);
        }else if(choosing == PICKER.BG_COLOR) {
            binding.editor.setTextBackgroundColor(getResources().getColor(selectedColorId, null));
            binding.pickerRl.setVisibility(View.GONE);
        }
        choosing = PICKER.NONE;
        textSelectionMenu = null;
    }

    /**
     * Records each started action mode so the picker buttons can hide its toolbar while a picker
     * is open.
     */
    @Override
    public void onActionModeStarted(ActionMode mode) {
        super.onActionModeStarted(mode);
        textSelectionMenu = mode;
    }

    /**
     * Size 2 matches the 0.75em replacement in onSendBtnClick. The other three buttons use 4, 5
     * and 6, which map there to 1em, 1.5em and 2.5em, so changing a value here needs the matching
     * change there.
     */
    protected void onFontSizeSmallClick() {
        binding.editor.setFontSize(2);
        binding.pickerRl.setVisibility(View.GONE);
    }

    protected void onFontSizeNormalClick() {
        binding.editor.setFontSize(4);
        binding.pickerRl.setVisibility(View.GONE);
    }

    protected void onFontSizeLargeClick() {
        binding.editor.setFontSize(5);
        binding.pickerRl.setVisibility(View.GONE);
    }

    protected void onFontSizeHugeClick() {
        binding.editor.setFontSize(6);
        binding.pickerRl.setVisibility(View.GONE);
    }

    /**
     * Routes the system back key through the same confirmation as the back arrow, without calling
     * super, so a back press alone never closes the screen.
     */
    @Override
    public void onBackPressed() {
        onBackButtonClicked();
    }

    /**
     * Order matters here. The launchers must be registered before the activity starts, and the
     * repositories must be fetched before the draft is restored. createBottomSheetDialogs must run
     * before the API 34 block reads the three sheet layouts.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityEmailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Back button click
        binding.backButtonIv.setOnClickListener(v -> onBackButtonClicked());
        // Attach click listener
        binding.addAttachmentBt.setOnClickListener(v -> onAddAttachmentClick());
        // Send button click
        binding.sendBtn.setOnClickListener(v -> onSendBtnClick());

        // All swatches share pickColor, which tells them apart by view id.
        binding.colorGrey1.setOnClickListener(this::pickColor);
        binding.colorGrey2.setOnClickListener(this::pickColor);
        binding.colorGrey3.setOnClickListener(this::pickColor);
        binding.colorGrey4.setOnClickListener(this::pickColor);
        binding.colorWhite.setOnClickListener(this::pickColor);
        binding.colorMagenta.setOnClickListener(this::pickColor);
        binding.colorPink.setOnClickListener(this::pickColor);
        binding.colorRed.setOnClickListener(this::pickColor);
        binding.colorOrange.setOnClickListener(this::pickColor);
        binding.colorYellow.setOnClickListener(this::pickColor);
        binding.colorGreen.setOnClickListener(this::pickColor);
        binding.colorBlue1.setOnClickListener(this::pickColor);
        binding.colorBlue2.setOnClickListener(this::pickColor);
        binding.colorBlue3.setOnClickListener(this::pickColor);

        binding.fontSizeSmall.setOnClickListener(v -> onFontSizeSmallClick());
        binding.fontSizeNormal.setOnClickListener(v -> onFontSizeNormalClick());
        binding.fontSizeLarge.setOnClickListener(v -> onFontSizeLargeClick());
        binding.fontSizeHuge.setOnClickListener(v -> onFontSizeHugeClick());
        // Result launchers
        fileManagerLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                result -> onFileManagerResult(result.getResultCode(), result.getData()));
        // A gallery result is handled exactly like a file-manager result, since both return a
        // content URI in the intent data.
        galleryLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                result -> onFileManagerResult(result.getResultCode(), result.getData()));
        // The camera result's intent is not used for the photo; onCameraResult finds the file
        // through cameraFileName.
        cameraLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                result -> onCameraResult(result.getResultCode(), result.getData()));
        // Init repos
        emailRepository = EmailRepository.getInstance();
        authRepository = AuthRepository.getInstance();
        associationRepository = AssociationRepository.getInstance();
        // A draft kept in the repository when the screen was recreated (a rotation) is shown again;
        // the subject field restores its own text.
        if (emailRepository.getDestinatar() != null) {
            // The destination's title and email count are shown on the destination card; the count
            // is turned into text by concatenating an empty string.
            binding.catreTv.setText(emailRepository.getDestinatar().getTitle());
            binding.numarDestinatariTv.setText(emailRepository.getDestinatar().getEmailNr() + "");
        }
        // Attachments kept from before the recreation are copied into this activity's own list,
        // which the adapter wraps further down.
        attachments.addAll(emailRepository.getAttachmentsAdded());
        binding.editor.setBold();
        binding.editor.setEditorHeight(200);
        binding.editor.setEditorFontSize(18);
        // The editor starts empty, or with the kept draft. The association's default text arrives
        // later through handleMailData.
        binding.editor.setHtml(emailRepository.getContentInserted() == null ? "" : emailRepository.getContentInserted());
        binding.editor.setPadding(10, 10, 10, 10);
        binding.editor.setEditorFontColor(getResources().getColor(R.color.editor_default_font_color, null));
        binding.editor.setBackgroundColor(getResources().getColor(R.color.editor_background_color, null));
        // The editor reports the styles at the cursor, and the repository flags follow them. A
        // list counts as bullets or as numbered only when the other kind is absent, so types
        // containing both list kinds set both flags false.
        binding.editor.setOnDecorationChangeListener((text, types) -> {
            emailRepository.setBold(types.contains(RichEditor.Type.BOLD));
            emailRepository.setUnderline(types.contains(RichEditor.Type.UNDERLINE));
            emailRepository.setItalics(types.contains(RichEditor.Type.ITALIC));
            emailRepository.setBullets(types.contains(RichEditor.Type.UNORDEREDLIST)
                    && !types.contains(RichEditor.Type.ORDEREDLIST));
            emailRepository.setNumbered(types.contains(RichEditor.Type.ORDEREDLIST)
                    && !types.contains(RichEditor.Type.UNORDEREDLIST));
            updateBoldButton();
            updateUnderlineButton();
            updateItalicButton();
            updateListButtons();
        });
        binding.editor.setOnTextChangeListener(editorTextChangeListener);
        // Each toolbar toggle flips its repository flag at once so the icon changes immediately;
        // the next decoration report then overwrites the flag with what the editor reports.
        findViewById(R.id.action_bold).setOnClickListener((v) -> {
            binding.editor.setBold();
            emailRepository.setBold(!emailRepository.isBold());
            updateBoldButton();
        });
        findViewById(R.id.action_italic).setOnClickListener((v) -> {
            binding.editor.setItalic();
            emailRepository.setItalics(!emailRepository.isItalics());
            updateItalicButton();
        });
        findViewById(R.id.action_underline).setOnClickListener((v) -> {
            binding.editor.setUnderline();
            emailRepository.setUnderline(!emailRepository.isUnderline());
            updateUnderlineButton();
        });
        // Places the font-size card just under the toolbar. Its top margin is the sum of the
        // heights of the from card, the destination card, the subject row and the toolbar, plus
        // 38dp, minus the scroll offset.
        findViewById(R.id.font_size_ib).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                int deLaHeight = findViewById(R.id.de_la_cv).getHeight();
                int catreHeight = findViewById(R.id.catre_cv).getHeight();
                int subjectHeight = findViewById(R.id.subject_rl).getHeight();
                int toolBarHeight = findViewById(R.id.toolbar_hsv).getHeight();
                int actionBarHeight = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 38,
                        getResources().getDisplayMetrics());
                // Example: heights of 120, 120, 100 and 90 px, plus 38dp at density 2 (76 px),
                // minus a scroll of 50 px, give a top margin of 456 px.
                int topMargin = deLaHeight + catreHeight + subjectHeight + toolBarHeight
                        + actionBarHeight - binding.contentSv.getScrollY();
                ViewGroup.MarginLayoutParams pickerCvLayoutParams =
                        (ViewGroup.MarginLayoutParams) binding.fontSizePickerCv.getLayoutParams();
                pickerCvLayoutParams.topMargin = topMargin;
                // On tablets the card is left-aligned and moved to the button's horizontal screen
                // position, so it opens under the tapped button.
                if(AppUtils.isTabletDevice()){
                    binding.pickerRl.setGravity(Gravity.LEFT);
                    int[] actionInsertLinkLocation = new int[2];
                    findViewById(R.id.font_size_ib).getLocationOnScreen(actionInsertLinkLocation);
                    pickerCvLayoutParams.leftMargin = actionInsertLinkLocation[0];
                }
                binding.fontSizePickerCv.setLayoutParams(pickerCvLayoutParams);
                // Hides the selection toolbar for 10 seconds so it does not cover the picker.
                if(textSelectionMenu != null){
                    int ARBITRARY_MS = 10000;
                    textSelectionMenu.hide(ARBITRARY_MS);
                }
                // Shows only the font-size card inside the shared overlay and hides the color
                // card.
                binding.fontSizePickerCv.setVisibility(View.VISIBLE);
                binding.pickerCv.setVisibility(View.GONE);
                binding.pickerRl.setVisibility(View.VISIBLE);
            }
        });
        // Uses the same placement as the font-size card, but for the color card. It sets the
        // picker title and sets choosing to FONT_COLOR, which pickColor reads to apply a text
        // color.
        findViewById(R.id.action_txt_color).setOnClickListener(new View.OnClickListener() {
            boolean isChanged;
            @Override
            public void onClick(View v) {
                isChanged = !isChanged;
                int deLaHeight = findViewById(R.id.de_la_cv).getHeight();
                int catreHeight = findViewById(R.id.catre_cv).getHeight();
                int subjectHeight = findViewById(R.id.subject_rl).getHeight();
                int toolBarHeight = findViewById(R.id.toolbar_hsv).getHeight();
                int actionBarHeight = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 38,
                                getResources().getDisplayMetrics());
                int topMargin = deLaHeight + catreHeight + subjectHeight + toolBarHeight
                        + actionBarHeight - binding.contentSv.getScrollY();
                ViewGroup.MarginLayoutParams pickerCvLayoutParams =
                        (ViewGroup.MarginLayoutParams) binding.pickerCv.getLayoutParams();
                pickerCvLayoutParams.topMargin = topMargin;
                if(AppUtils.isTabletDevice()){
                    binding.pickerRl.setGravity(Gravity.LEFT);
                    int[] actionInsertLinkLocation = new int[2];
                    findViewById(R.id.action_txt_color).getLocationOnScreen(actionInsertLinkLocation);
                    pickerCvLayoutParams.leftMargin = actionInsertLinkLocation[0];
                }
                binding.pickerCv.setLayoutParams(pickerCvLayoutParams);
                if(textSelectionMenu != null){
                    int ARBITRARY_MS = 10000;
                    textSelectionMenu.hide(ARBITRARY_MS);
                }
                binding.colorPickerTitle.setText(R.string.color_picker_title_font_color);
                choosing = PICKER.FONT_COLOR;
                binding.fontSizePickerCv.setVisibility(View.GONE);
                binding.pickerCv.setVisibility(View.VISIBLE);
                binding.pickerRl.setVisibility(View.VISIBLE);
            }
        });
        // Same as the text-color button except for the title and for choosing, which is set to
        // BG_COLOR so that pickColor applies a background color.
        findViewById(R.id.action_bg_color).setOnClickListener(new View.OnClickListener() {
            boolean isChanged;
            @Override
            public void onClick(View v) {
                isChanged = !isChanged;
                int deLaHeight = findViewById(R.id.de_la_cv).getHeight();
                int catreHeight = findViewById(R.id.catre_cv).getHeight();
                int subjectHeight = findViewById(R.id.subject_rl).getHeight();
                int toolBarHeight = findViewById(R.id.toolbar_hsv).getHeight();
                int actionBarHeight = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 38,
                        getResources().getDisplayMetrics());
                int topMargin = deLaHeight + catreHeight + subjectHeight + toolBarHeight +
                        actionBarHeight - binding.contentSv.getScrollY();
                ViewGroup.MarginLayoutParams pickerCvLayoutParams =
                        (ViewGroup.MarginLayoutParams) binding.pickerCv.getLayoutParams();
                pickerCvLayoutParams.topMargin = topMargin;
                if(AppUtils.isTabletDevice()){
                    binding.pickerRl.setGravity(Gravity.LEFT);
                    int[] actionInsertLinkLocation = new int[2];
                    findViewById(R.id.action_bg_color).getLocationOnScreen(actionInsertLinkLocation);
                    pickerCvLayoutParams.leftMargin = actionInsertLinkLocation[0];
                }
                binding.pickerCv.setLayoutParams(pickerCvLayoutParams);
                if(textSelectionMenu != null){
                    int ARBITRARY_MS = 10000;
                    textSelectionMenu.hide(ARBITRARY_MS);
                }
                binding.colorPickerTitle.setText(R.string.color_picker_title_bg_color);
                choosing = PICKER.BG_COLOR;
                binding.fontSizePickerCv.setVisibility(View.GONE);
                binding.pickerCv.setVisibility(View.VISIBLE);
                binding.pickerRl.setVisibility(View.VISIBLE);
            }
        });
        // Inserts a link with ### as both address and title, then catches the editor's next text
        // change. That HTML goes through linkProcessor, its text replaces the editor content and
        // any error message is shown.
        findViewById(R.id.action_insert_link).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                binding.editor.setOnTextChangeListener(new RichEditor.OnTextChangeListener() {
                    @Override
                    public void onTextChange(String text) {
                        LinkProcessor.ProcessLinkResult result = linkProcessor.processEditorLink(text);
                        binding.editor.setHtml(result.text);
                        if(result.errorFound){
                            AppUtils.messageBoxInfo(EmailActivity.this, result.errorMessage, () -> {});
                        }
                        // Putting the no-op listener back means only the change caused by
                        // insertLink is processed; without it, every later change would go through
                        // the link processing again.
                        binding.editor.setOnTextChangeListener(editorTextChangeListener);
                    }
                });
                binding.editor.insertLink("###", "###");
            }
        });

        // The bullet and numbered list buttons are made visible and given listeners only on
        // tablets.
        if(AppUtils.isTabletDevice()) {
            findViewById(R.id.action_insert_bullets).setVisibility(View.VISIBLE);
            findViewById(R.id.action_insert_bullets).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    binding.editor.setBullets();
                    updateListButtons();
                }
            });
            findViewById(R.id.action_insert_numbers).setVisibility(View.VISIBLE);
            findViewById(R.id.action_insert_numbers).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    binding.editor.setNumbers();
                    updateListButtons();
                }
            });
        }
        // A tap that reaches the overlay itself closes the open picker without applying anything;
        // choosing is left as it was set.
        findViewById(R.id.picker_rl).setOnClickListener(v -> binding.pickerRl.setVisibility(View.GONE));
        ((TextView)findViewById(R.id.sending_mail_tv)).setTypeface(null, Typeface.BOLD);
        // Creates the three sheets now, because the attachment listener, handleMailData and the
        // API 34 block below all use them.
        createBottomSheetDialogs();
        // Attachments adapter
        attachmentsAdapter = new AttachmentsAdapter(attachments, getAttachmentClickListener());
        LinearLayoutManager attachmentsLayoutManager = new LinearLayoutManager(this,
                LinearLayoutManager.HORIZONTAL, false);
        binding.attachementsRv.setLayoutManager(attachmentsLayoutManager);
        binding.attachementsRv.setAdapter(attachmentsAdapter);
        binding.attachmentsCv.setVisibility(View.GONE);

        // On API 34 and above, the toolbar, progress, sending-card and sheet header sizes are set
        // from sp dimensions through AppUtils.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            AppUtils.adjustGenericLayout(this, findViewById(R.id.toolbar_rl), R.dimen.sp_65, Dimension.HEIGHT);
            AppUtils.adjustGenericLayout(this, findViewById(R.id.back_button_iv), R.dimen.sp_30, Dimension.WIDTH);
            AppUtils.adjustGenericLayout(this, findViewById(R.id.loading_pb), R.dimen.sp_35, Dimension.HEIGHT);
            AppUtils.adjustGenericLayout(this, findViewById(R.id.loading_pb), R.dimen.sp_35, Dimension.WIDTH);
            AppUtils.adjustGenericLayout(this, findViewById(R.id.sending_mail_cv),
                    R.dimen.sp_15, Dimension.CARD_CORNER_RADIUS);
            AppUtils.adjustGenericLayout(this, findViewById(R.id.sending_mail_ll),
                    R.dimen.sp_85, Dimension.MIN_HEIGHT);
            AppUtils.adjustGenericLayout(this, findViewById(R.id.sending_mail_pb), R.dimen.sp_30, Dimension.HEIGHT);
            // bottom sheet layout
            View destinationsSheetLayout = destinationsGroupSelectionDialog.getCustomSheetLayout();
            AppUtils.adjustGenericLayout(this, destinationsSheetLayout.findViewById(R.id.top_apartment_rl), R.dimen.sp_44, Dimension.HEIGHT);
            AppUtils.adjustGenericLayout(this, destinationsSheetLayout.findViewById(R.id.apartment_iv), R.dimen.sp_15, Dimension.HEIGHT);
            AppUtils.adjustGenericLayout(this, destinationsSheetLayout.findViewById(R.id.apartment_iv), R.dimen.sp_15, Dimension.WIDTH);
            View uploadAttachmentSheetLayout = uploadAttachmentBottomSheetDialog.getCustomSheetLayout();
            AppUtils.adjustGenericLayout(this, uploadAttachmentSheetLayout.findViewById(R.id.top_attachent_options_title_rl), R.dimen.sp_44, Dimension.HEIGHT);
            AppUtils.adjustGenericLayout(this, uploadAttachmentSheetLayout.findViewById(R.id.attachment_options_iv), R.dimen.sp_20, Dimension.WIDTH);
            View attachmentOptionsBottomSheetLayout = attachmentOptionsBottomSheetDialog.getCustomSheetLayout();
            AppUtils.adjustGenericLayout(this, attachmentOptionsBottomSheetLayout.findViewById(R.id.top_attachent_options_title_rl), R.dimen.sp_44, Dimension.HEIGHT);
            AppUtils.adjustGenericLayout(this, attachmentOptionsBottomSheetLayout.findViewById(R.id.attachment_options_iv), R.dimen.sp_20, Dimension.WIDTH);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        binding.subjectCet.clearFocus();
        // Mail data is fetched on every resume, including returns from the camera, gallery or
        // settings. Loading stays set until handleMailData, the readonly error or the no-internet
        // handler clears it.
        emailRepository.getMailData(authRepository.getSessionId(), associationRepository.getCurrentAssociation().getId());
        setLocalLoading(true);
        binding.loadingFl.setVisibility(View.VISIBLE);
        // The subject field uses its own text as a placeholder. Focusing clears the placeholder
        // text, and leaving the field blank or whitespace-only puts the placeholder back in the
        // placeholder color; allCheckesValid treats that text as no subject.
        binding.subjectCet.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus && binding.subjectCet.getText().toString().equals(getResources().getString(R.string.placeholder_subject_email))) {
                binding.subjectCet.setText("");
                binding.subjectCet.setTextColor(getResources().getColor(R.color.text_grey, null));
            }
            if (!hasFocus && binding.subjectCet.getText().toString().trim().isEmpty()) {
                binding.subjectCet.setText(getResources().getString(R.string.placeholder_subject_email));
                binding.subjectCet.setTextColor(getResources().getColor(R.color.text_placeholder, null));
            }
        });
        updateAttachemntsCardVisibility();
        // When attachments exist, the content is scrolled to its end.
        if (attachments.size() > 0) {
            binding.contentSv.fullScroll(View.FOCUS_DOWN);
        }
    }

    /**
     * Writes the draft into the repository so onCreate can restore it after recreation.
     * showingToast is cleared so the next showToast call is not blocked.
     */
    @Override
    protected void onPause() {
        super.onPause();
        showingToast = false;
        emailRepository.setContentInserted(binding.editor.getHtml());
        emailRepository.setSubjectInserted(binding.subjectCet.getText().toString());
        emailRepository.setAttachmentsAdded(attachments);
    }

    @Override
    protected void onDestroy() {
        // The draft is kept while the screen is only recreated.
        if (isFinishing()) {
            emailRepository.resetData();
        }
        super.onDestroy();
    }

    /**
     * Names the same layout that onCreate inflates through ActivityEmailBinding.
     */
    @Override
    public int getLayoutResId() {
        return R.layout.activity_email;
    }

    /**
     * Fills the screen from the server reply: the sender address, the destination sheet and, if no
     * destination was chosen yet, the first destination. Loading ends at the end of this handler.
     */
    private Action1<MailDataResponse> handleMailData() {
        return mailData -> {
            // Draft text wins over the server's default body; only null or empty draft content
            // lets the default in.
            if (emailRepository.getContentInserted() == null || emailRepository.getContentInserted().isEmpty()) {
                binding.editor.setHtml(mailData.getDefaultEmail());
            }else{
                Log.d("E-BLOC: EMAIL", "nu am setat default mail pentru ca emailRepository.getContentInserted() este null");
            }
            binding.deLaTv.setText(mailData.getFromEmail());
            insertDestinationsBottomSheet(mailData.getMailDestList());
            // With an empty list the destination card gets a no-op listener, so no destination can
            // be picked and the missing-destination check in allCheckesValid applies unless one
            // was restored.
            if (mailData.getMailDestList().size() > 0) {
                if (emailRepository.getDestinatar() == null) {
                    emailRepository.setDestinatar(mailData.getMailDestList().get(0));
                    binding.catreTv.setText(mailData.getMailDestList().get(0).getTitle());
                    binding.numarDestinatariTv.setText(mailData.getMailDestList().get(0).getEmailNr() + "");
                }
                binding.catreCv.setOnClickListener(v -> {
                    if (isLocalLoading() || isChildActivityOpen())
                        return;
                    binding.editor.clearFocus();
                    destinationsGroupSelectionDialog.showCustomBsDialog();
                });
            } else {
                binding.catreCv.setOnClickListener(v -> {
                });
            }

            // The notice, built from getLastEmailDest and getLastEmailOra, is shown only when
            // getLastEmailOra is non-empty and has not been shown yet. toastWasShown sets the flag
            // that isRecentEmailsSentShown reads, so later resumes skip it.
            if (mailData.getLastEmailOra().length() > 0 && !emailRepository.isRecentEmailsSentShown()) {
                showToast("Au fost trimise " + mailData.getLastEmailDest() + " mesaje, astăzi la ora " + mailData.getLastEmailOra());
                emailRepository.toastWasShown();
            }
            setLocalLoading(false);
            binding.loadingFl.setVisibility(View.GONE);
        };
    }

    /**
     * Server status strings are handled here. nok shows an internal error and logs out when the
     * message is dismissed, and nologin logs out at once. readonly ends loading and explains that
     * sending is not allowed. Any other string is ignored.
     */
    private Action1<String> handleErrorResponse() {
        return message -> {
            switch (message) {
                case "nok":
                    binding.sendingMailRl.setVisibility(View.GONE);
                    AppUtils.messageBoxInfo(this, R.string.internal_server_error, this::logoutAndGoToLoginScreen);
                    break;
                case "nologin":
                    logoutAndGoToLoginScreen();
                    break;
                case "readonly":
                    setLocalLoading(false);
                    binding.loadingFl.setVisibility(View.GONE);
                    binding.sendingMailRl.setVisibility(View.GONE);
                    AppUtils.messageBoxInfo(this, R.string.user_not_allowed_to_send_email, () -> {
                    });
                    break;
            }
        };
    }

    /**
     * Clears the draft and the session, then opens the login screen and closes this one.
     */
    private void logoutAndGoToLoginScreen() {
        emailRepository.resetData();
        authRepository.logOut();
        startActivity(new Intent(this, LoginActivity.class));
        finish();
    }

    /**
     * The sheet heights come from dimension resources, and each sheet is created before its layout
     * is looked up for the buttons below.
     */
    private void createBottomSheetDialogs() {
        float sheetHeightDest = getResources().getDimension(R.dimen.bottom_sheet_picker_200);
        destinationsGroupSelectionDialog = new CustomBottomSheetDialog(sheetHeightDest, this, R.layout.bottom_sheet_destinatari);
        destinationsGroupSelectionDialog.createCustomDialog();
        float sheetHeightAttachPick = getResources().getDimension(R.dimen.bottom_sheet_picker_300);
        attachmentOptionsBottomSheetDialog = new CustomBottomSheetDialog(sheetHeightAttachPick, this, R.layout.bottom_sheet_attachment_more);
        attachmentOptionsBottomSheetDialog.createCustomDialog();
        float attachmentSheetHeight = getResources().getDimension(R.dimen.bottom_sheet_picker_300);
        uploadAttachmentBottomSheetDialog = new CustomBottomSheetDialog(attachmentSheetHeight, this, R.layout.bottom_sheet_upload_attachment);
        uploadAttachmentBottomSheetDialog.createCustomDialog();
        // File manager click
        uploadAttachmentBottomSheetDialog.getCustomSheetLayout().findViewById(R.id.file_manager_bt)
                .setOnClickListener(v -> {
                    uploadAttachmentBottomSheetDialog.closeCustomBsDialog();
                    Intent fileIntent = new Intent(Intent.ACTION_GET_CONTENT);
                    fileIntent.setType("*/*");
                    fileManagerLauncher.launch(fileIntent);
                });
        uploadAttachmentBottomSheetDialog.getCustomSheetLayout().findViewById(R.id.gallery_bt)
                .setOnClickListener(v -> {
                    uploadAttachmentBottomSheetDialog.closeCustomBsDialog();
                    // ACTION_PICK on the external images URI limits the choice to gallery images.
                    Intent galleryIntent = new Intent(Intent.ACTION_PICK);
                    galleryIntent.setData(MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    galleryLauncher.launch(galleryIntent);
                });
        uploadAttachmentBottomSheetDialog.getCustomSheetLayout().findViewById(R.id.photo_camera_bt)
                .setOnClickListener(v -> {
                    // Random file name
                    cameraFileName = getRandomNameForCameraFile();
                    // Close bottom sheet
                    uploadAttachmentBottomSheetDialog.closeCustomBsDialog();
                    // Make sure the app has the necessary permissions
                    if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) ==
                            PackageManager.PERMISSION_GRANTED) {
                        // A second launch while a child activity is open is ignored.
                        // setChildActivityOpen and the loading flag then block the other actions
                        // guarded by those flags until the camera returns.
                        if (isChildActivityOpen()) return;
                        setChildActivityOpen();
                        setLocalLoading(true);
                        Intent cameraIntent = uploadService.getCameraIntent(cameraFileName);
                        cameraLauncher.launch(cameraIntent);
                    } else {
                        // Request permissions
                        if (ActivityCompat.shouldShowRequestPermissionRationale(this,
                                Manifest.permission.CAMERA)) {
                            // While user was denied camera permission
                            AppUtils.messageBoxQuestion(
                                    this,
                                    R.string.camera_permission_denied,
                                    R.string.button_no,
                                    R.string.button_setari,
                                    true,
                                    () -> setLocalLoading(false),
                                    () -> {
                                        // Opens this app's settings page, where the camera
                                        // permission can be granted by hand.
                                        setChildActivityOpen();
                                        Intent settingsIntent =
                                                new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                        Uri uri = Uri.fromParts("package", getPackageName(), null);
                                        settingsIntent.setData(uri);
                                        startActivity(settingsIntent);
                                    });
                        } else {
                            // While user was not denied camera permission or the request has been
                            // cancelled
                            ActivityCompat.requestPermissions(
                                    this,
                                    new String[]{Manifest.permission.CAMERA},
                                    CAMERA_PERMISSIONS_REQUEST_CODE);
                        }
                    }
                });
    }

    /**
     * A non-OK result or an empty data URI only ends loading. Otherwise the URI becomes an
     * Attachement built with the shared upload callback; if it is created, it is added to the
     * list, the strip is redrawn and the card is shown, and a null result adds nothing.
     */
    private void onFileManagerResult(int resultCode, Intent data) {
        uploadAttachmentBottomSheetDialog.closeCustomBsDialog();
        if (resultCode != RESULT_OK) {
            // If the result code is anything other than the okay result
            // Set local loading to false
            setLocalLoading(false);
            return;
        }
        if (data == null || data.getData() == null) {
            // If we have no attachment data
            // Set local loading to false
            setLocalLoading(false);
        } else {
            // Start upload attachement
            Uri attachementUri = data.getData();
            Attachement attachment =
                    uploadService.emailAttachementFromStorage(attachementUri, getUploadFileCallback());
            if (attachment != null) {
                // If we were able to create the attachment item
                // Add item to attachments list
                attachments.add(attachment);
                // Notify adapter
                attachmentsAdapter.notifyDataSetChanged();
                updateAttachemntsCardVisibility();
            }
        }
    }

    /**
     * The returned intent is not read, because the photo is found by cameraFileName, the name
     * given to the camera intent. A null attachment ends loading. A created one leaves loading set
     * until the upload reply or a failure clears it.
     */
    private void onCameraResult(int resultCode, Intent data) {
        uploadAttachmentBottomSheetDialog.closeCustomBsDialog();
        if (resultCode != RESULT_OK) {
            // If the result code is anything other than the okay result
            // Set local loading to false
            setLocalLoading(false);
            return;
        }
        // Start upload attachement
        Attachement attachment =
                uploadService.emailImageAttachFromCamera(cameraFileName, getUploadFileCallback());
        if (attachment != null) {
            // If we were able to create the attachment item
            // Add item to attachments list
            attachments.add(attachment);
            // Notify adapter
            attachmentsAdapter.notifyDataSetChanged();
            updateAttachemntsCardVisibility();
        } else {
            setLocalLoading(false);
        }
    }

    /**
     * Callbacks are matched to attachments by uploadId. A progress update changes the first
     * attachment with that id and redraws the whole strip. A failure ends loading and shows the
     * message resource id it carries.
     */
    private UploadRequestBody.UploadCallback getUploadFileCallback() {
        return new UploadRequestBody.UploadCallback() {
            @Override
            public void onProgressUpdate(float progress, int uploadId) {
                // Iterate through our attachements
                for (Attachement at : attachments) {
                    if (at.getUploadId() == uploadId) {
                        at.setUploadProgress(progress);
                        attachmentsAdapter.notifyDataSetChanged();
                        break;
                    }
                }
            }

            @Override
            public void onUploadFailed(int errorMessage) {
                setLocalLoading(false);
                AppUtils.messageBoxInfo(EmailActivity.this, errorMessage);
            }
        };
    }

    /**
     * Opens the options sheet for the tapped attachment and fills in its name, its size and its
     * extension icon. The view and delete buttons are rebound on every tap so they act on this
     * attachment.
     */
    private OnAttachmentClickListener getAttachmentClickListener() {
        return (v, position, attachement) -> {
            // Get bottom sheet layout
            View layout = attachmentOptionsBottomSheetDialog.getCustomSheetLayout();
            TextView fileNameTv = layout.findViewById(R.id.file_name_tv);
            TextView fileSizeTv = layout.findViewById(R.id.file_size_tv);
            ImageView logoIv = layout.findViewById(R.id.logoIv);
            Button viewBt = layout.findViewById(R.id.attachment_view_bt);
            Button deleteBt = layout.findViewById(R.id.attachment_delete_bt);
            // Set data
            fileNameTv.setText(attachement.getFileName());
            fileSizeTv.setText(composeFriendlyFileSize(attachement.getFileSize()));
            logoIv.setImageResource(
                    extensionsProvider
                            .getIconBasedOnExtension(attachement.getFileExt()));
            viewBt.setOnClickListener(vw -> {
                attachmentOptionsBottomSheetDialog.closeCustomBsDialog();
                // Start view activity
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                // The cast relies on each attachment in the list being an AttachementWithUri; the
                // read-URI grant lets the chosen viewer open the content URI.
                intent.setDataAndType(((AttachementWithUri) attachement).getUri(),
                        extensionsProvider.fileExtToMimeType(attachement.getFileExt()));
                // Verify we have an app to open it with
                if (getPackageManager().resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY) != null) {
                    startActivity(intent);
                } else {
                    String errorMessage = getString(R.string.no_app_available_to_view_no_extension);
                    if (attachement.getFileExt().length() != 0) { // If we have extension
                        errorMessage = String.format(
                                getString(R.string.no_app_available_to_view_extension),
                                attachement.getFileExt().toUpperCase());
                    }
                    AppUtils.messageBoxInfo(this, errorMessage, () -> {
                    });
                }
            });
            deleteBt.setOnClickListener(vw -> {
                // Removal is by object, while the notify call uses the position captured when the
                // item was tapped; the removed attachment's GUID no longer goes into
                // mergeAttachments.
                attachments.remove(attachement);
                attachmentsAdapter.notifyItemRemoved(position);
                attachmentOptionsBottomSheetDialog.closeCustomBsDialog();
                updateAttachemntsCardVisibility();
            });
            attachmentOptionsBottomSheetDialog.showCustomBsDialog();
        };
    }

    /**
     * Ties the card's visibility to the list size, so it is shown only when at least one
     * attachment exists.
     */
    private void updateAttachemntsCardVisibility() {
        if (attachments.size() > 0) {
            binding.attachmentsCv.setVisibility(View.VISIBLE);
        } else {
            binding.attachmentsCv.setVisibility(View.GONE);
        }
    }

    /**
     * Stores the server GUID on the matching attachments, which puts it into mergeAttachments at
     * send time, then ends loading.
     */
    private Action1<FileUploadResponse> handleUploadResponse() {
        return data -> {
            // File has been uploaded
            // Set guid on model
            for (Attachement at : attachments) {
                // Unlike the progress callback there is no break, so every attachment sharing the
                // id gets the GUID.
                if (at.getUploadId() == data.getUploadId()) {
                    at.setGuid(data.getGuid());
                }
            }
            setLocalLoading(false);
        };
    }

    /**
     * Retry reruns the callback carried with the error, and any exception it throws is swallowed;
     * loading is not changed here.
     */
    private Action1<NoInternetErrorResponse> handleAttachmentNoInternetError() {
        return data ->
                AppUtils.messageBoxInfo(this, R.string.no_internet_error,
                        R.string.retry, () -> {
                            try {
                                data.callback.run();
                            } catch (Exception ignored) {
                            }
                        });
    }

    /**
     * Rebuilds the destination list on every mail data reply. A tap stores that MailDest as the
     * current destination and updates the title and count on the destination card.
     */
    private void insertDestinationsBottomSheet(List<MailDest> destinatari) {
        RecyclerView recyclerView =
                destinationsGroupSelectionDialog.getCustomSheetLayout().findViewById(R.id.destinatari_rv);
        DestinationsAdapter.DestinationClickListener clickListener = (view, position) -> {
            destinationsGroupSelectionDialog.closeCustomBsDialog();
            emailRepository.setDestinatar(destinatari.get(position));
            binding.catreTv.setText(destinatari.get(position).getTitle());

            binding.numarDestinatariTv.setText(destinatari.get(position).getEmailNr() + "");
        };
        DestinationsAdapter adapter = new DestinationsAdapter(destinatari, clickListener);
        LinearLayoutManager layoutManager =
                new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
    }

    /**
     * The icon follows the repository flag rather than the editor, so it is only as current as the
     * last toggle or decoration report.
     */
    private void updateBoldButton(){
        if(emailRepository.isBold()) {
            ((ImageButton) findViewById(R.id.action_bold)).setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_bold_selected));
        }else{
            ((ImageButton) findViewById(R.id.action_bold)).setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_bold));
        }
    }

    private void updateUnderlineButton(){
        if(emailRepository.isUnderline()) {
            ((ImageButton) findViewById(R.id.action_underline)).setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_underline_selected));
        }else{
            ((ImageButton) findViewById(R.id.action_underline)).setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_underline));
        }
    }

    private void updateItalicButton(){
        if(emailRepository.isItalics()) {
            ((ImageButton) findViewById(R.id.action_italic)).setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_italic_selected));
        }else{
            ((ImageButton) findViewById(R.id.action_italic)).setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_italic));
        }
    }

    /**
     * Each list icon is drawn from its own flag; the decoration listener never sets both flags
     * true.
     */
    private void updateListButtons(){
        if(emailRepository.isBullets()) {
            ((ImageButton) findViewById(R.id.action_insert_bullets)).setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_bullets_selected));
        }else{
            ((ImageButton) findViewById(R.id.action_insert_bullets)).setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_bullets));
        }
        if(emailRepository.isNumbered()) {
            ((ImageButton) findViewById(R.id.action_insert_numbers)).setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_numbers_selected));
        }else{
            ((ImageButton) findViewById(R.id.action_insert_numbers)).setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_numbers));
        }
    }

    /**
     * Runs its checks in order and stops at the first failure with a message. A destination must
     * exist, and the subject must be neither empty nor the placeholder and at most 200 characters.
     * The body HTML must be at most 10240 characters, and the destination must have at least one
     * email address.
     */
    private boolean allCheckesValid() {
        // Check destination
        if (emailRepository.getDestinatar() == null) {
            AppUtils.messageBoxInfo(this, R.string.email_no_destination);
            return false;
        }
        // Check subject
        if (binding.subjectCet.getText().toString().isEmpty() ||
                binding.subjectCet.getText().toString().equals(
                        getResources().getString(R.string.placeholder_subject_email))) {
            AppUtils.messageBoxInfo(this, R.string.email_no_subject, () -> {
                binding.subjectCet.requestFocus();
                AppUtils.openKeyboard(this, binding.subjectCet);
            });
            return false;
        }
        // Check subject length
        if (binding.subjectCet.getText().length() > MAX_SUBJECT_LENGTH_CHARS) {
            AppUtils.messageBoxInfo(this, R.string.email_subject_too_big);
            return false;
        }
        // Check content length
        if (binding.editor.getHtml().length() > MAX_CONTENT_LENGTH_CHARS) {
            AppUtils.messageBoxInfo(this, R.string.email_too_big);
            return false;
        }
        // Check if we have at least one recipients
        if (emailRepository.getDestinatar().getEmailNr() == 0) {
            if (emailRepository.getDestinatar().getDistribFor() == 1) {
                AppUtils.messageBoxInfo(this, R.string.email_no_dest);
            } else {
                AppUtils.messageBoxInfo(this, R.string.email_group_no_dest);
            }
            return false;
        }
        return true;
    }

    /**
     * nextInt(1000) gives 0 to 999, and %4s pads it with spaces that are turned into zeros.
     * Example: 42 becomes "  42", then 0042, giving EBloc-Camera-File_0042.jpg.
     */
    private String getRandomNameForCameraFile() {
        int randomNumber = new Random().nextInt(1000);
        return "EBloc-Camera-File_" + String.format("%4s", randomNumber).replace(" ",
                "0") + ".jpg";
    }

    /**
     * Shows the custom toast by scaling it on both axes from 0 to 1 over 350 ms with an overshoot,
     * and hides it after 3000 ms.
     */
    private void showToast(String message) {
        if (showingToast) {
            return;
        }
        showingToast = true;
        binding.customToastTv.setText(message);
        binding.customToastCl.setVisibility(View.VISIBLE);
        ObjectAnimator scaleDownX = ObjectAnimator.ofFloat(binding.customToastCl, "scaleX", 0f, 1f);
        scaleDownX.setInterpolator(new AnticipateOvershootInterpolator());
        // instantiate the duration of the scale animation:
        scaleDownX.setDuration(350);
        ObjectAnimator scaleDownY = ObjectAnimator.ofFloat(binding.customToastCl, "scaleY", 0f, 1f);
        scaleDownY.setInterpolator(new AnticipateOvershootInterpolator());
        scaleDownY.setDuration(350);
        scaleDownX.start();
        scaleDownY.start();
        // The Handler is bound to the calling thread's looper, which is the main thread, since
        // showToast is called from handleMailData on the main thread.
        new Handler().postDelayed(() -> {
            binding.customToastCl.setVisibility(View.GONE);
            showingToast = false;
        }, 3000);
    }

    /**
     * Integer division truncates at each step. Example: 5,000,000 bytes gives 4882 KB, which is
     * 1024 or more, so 4882 / 1024 gives 4 MB; 500 bytes gives 0 KB.
     */
    private String composeFriendlyFileSize(int fileSize) {
        String result;
        fileSize /= 1024; // KB
        if (fileSize < 1024) {
            result = fileSize + " KB";
        } else {
            fileSize /= 1024; // MB
            result = fileSize + " MB";
        }
        return result;
    }

    /**
     * After a successful send the overlay is hidden and a message with the recipient count
     * appears; the draft is cleared and the screen closed only when that message is dismissed.
     */
    private Action1<BasicResponse> handleSendMailResponse() {
        return responde -> {
            binding.sendingMailRl.setVisibility(View.GONE);
            String sendSuccessString = String.format(getResources().getString(R.string.
                            email_send_successfully),
                    emailRepository.getDestinatar().getEmailNr());
            AppUtils.messageBoxInfo(this, sendSuccessString, () -> {
                emailRepository.resetData();
                finish();
            });
        };
    }

    /**
     * Ends loading so the screen can be used, then offers a retry that sets loading again before
     * rerunning the failed request; exceptions from the retry are swallowed.
     */
    private Action1<NoInternetErrorResponse> handleNoInternetError(){
        return data -> {
            setLocalLoading(false);
            AppUtils.messageBoxInfo(this, R.string.no_internet_error,
                    R.string.retry, () -> {
                        try {
                            setLocalLoading(true);
                            data.callback.run();
                        } catch (Exception ignored) {
                        }
                    });
        };
    }

    /**
     * Joins every attachment's GUID with semicolons and adds a trailing one. Example: GUIDs a1 and
     * b2 give a1;b2; while an empty list gives an empty string.
     */
    private String mergeAttachments(List<Attachement> attachments) {
        // Our merged attachements GUIDs that we will send to the backend
        List<String> guids = new ArrayList<>();
        // Add all guids to guids list
        for (Attachement attachment : attachments) {
            guids.add(attachment.getGuid());
        }
        if (guids.size() > 0) {
            // Return list as a semicolon-separated string
            return TextUtils.join(";", guids) + ";";
        }
        return "";
    }
}
