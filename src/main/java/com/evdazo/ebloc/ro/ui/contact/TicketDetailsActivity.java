/*
 * Shows one support ticket's header and its reply thread, and lets the user open attachments and
 * reply to or reopen the ticket. onCreate sends the ticket-data request through ContactRepository,
 * and bind subscribes to the repository's ticket-data, download, reply and error streams,
 * delivering each on the main thread to a handler that updates the views. A local-loading flag is
 * set around each request and cleared by the matching handler; while it is set, the back button,
 * attachment clicks and the reply button ignore input. A downloaded attachment is handed to
 * another app through a FileProvider content URI.
 */
package com.evdazo.ebloc.ro.ui.contact;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.evdazo.ebloc.ro.R;
import com.evdazo.ebloc.ro.databinding.ActivityTicketDetailsBinding;
import com.evdazo.ebloc.ro.models.Attachement;
import com.evdazo.ebloc.ro.models.response.BasicResponse;
import com.evdazo.ebloc.ro.models.response.contact.ContactGetTicketDataResponse;
import com.evdazo.ebloc.ro.models.response.contact.ContactTicketInfo;
import com.evdazo.ebloc.ro.models.response.contact.ContactTicketReply;
import com.evdazo.ebloc.ro.network.NoInternetErrorResponse;
import com.evdazo.ebloc.ro.repositories.AuthRepository;
import com.evdazo.ebloc.ro.repositories.ContactRepository;
import com.evdazo.ebloc.ro.ui.base.BaseSliderActivity;
import com.evdazo.ebloc.ro.ui.login.LoginActivity;
import com.evdazo.ebloc.ro.ui.mainScreen.MainActivity;
import com.evdazo.ebloc.ro.utils.AppUtils;
import com.evdazo.ebloc.ro.utils.Dimension;
import com.evdazo.ebloc.ro.utils.FormattingUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class TicketDetailsActivity extends BaseSliderActivity {

    private ActivityTicketDetailsBinding binding;
    private ActivityResultLauncher<Intent> addTicketReplyLauncher;
    private AuthRepository authRepository;
    /**
     * Set only when a global user asks the server to reopen a closed ticket;
     * handleAddTicketReplyResponse ignores add-reply responses unless this is true.
     */
    private boolean waitingForServerOpenTicket = false;
    /**
     * Cleanup hook run when a download completes or fails; a no-op until an attachment click swaps
     * in a version that hides that row's spinner.
     */
    private Action1<Void> cleanAttachmentAfterDownload = v -> { };

    private final ContactRepository contactRepository = ContactRepository.getInstance();
    private final DownloadService downloadService = new DownloadService(this);

    private final AttachementExtensionsProvider extensionsProvider = new AttachementExtensionsProvider();

    @Override
    public void onBackPressed() {
        // Routes the system back key through the toolbar icon's listener, so the same loading
        // guard applies to both.
        binding.backIconIv.performClick();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityTicketDetailsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.backIconIv.setOnClickListener((v) -> {
            if (isLocalLoading()) { return; }

            finish();
        });

        // Registered in onCreate because result launchers must be registered before the activity
        // is started.
        addTicketReplyLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                result -> onAddTicketReplyResult(result.getResultCode()));

        authRepository = AuthRepository.getInstance();

        requestTicketData();

        // On API 34 and above the toolbar height, back icon width and progress bar size are set
        // from dimension resources through AppUtils.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            AppUtils.adjustGenericLayout(this, findViewById(R.id.toolbar_rl), R.dimen.sp_65, Dimension.HEIGHT);

            AppUtils.adjustGenericLayout(this, findViewById(R.id.back_icon_iv), R.dimen.sp_30, Dimension.WIDTH);

            AppUtils.adjustGenericLayout(this, findViewById(R.id.progressBar), R.dimen.sp_35, Dimension.HEIGHT);
            AppUtils.adjustGenericLayout(this, findViewById(R.id.progressBar), R.dimen.sp_35, Dimension.WIDTH);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void bind() {

        // The header is filled from the repository's selected ticket, so a ticket must be selected
        // before this screen is shown.
        ContactTicketInfo selectedTicket = contactRepository.getSelectedTicket();

        binding.ticketNumberTv.setText(getString(R.string.ticketNumber, selectedTicket.getId()));
        binding.apartmentTv.setText(FormattingUtils.convertToFriendlyApartmentLabel(selectedTicket, true));

        // A null or empty prefix hides its label instead of leaving an empty line.
        if (selectedTicket.getPrefix() == null || selectedTicket.getPrefix().length() == 0) {
            binding.prefixTv.setVisibility(View.GONE);
        } else {
            binding.prefixTv.setText(selectedTicket.getPrefix());
            binding.prefixTv.setVisibility(View.VISIBLE);
        }

        if (selectedTicket.getTitle() == null || selectedTicket.getTitle().isEmpty()) {
            binding.ticketTitleTv.setVisibility(View.GONE);
        } else {
            binding.ticketTitleTv.setVisibility(View.VISIBLE);
            binding.ticketTitleTv.setText(selectedTicket.getTitle());
        }

        // Every stream is observed on the main thread because each handler touches views; the
        // subscriptions are collected in the inherited subscription holder.
        subscription.add(
            contactRepository.getTicketDataResponse()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::handleTicketData)
        );

        subscription.add(
                contactRepository.getFileDownloadResponse()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(this::handleFileDownloadReponse)
        );

        subscription.add(
                contactRepository.getAddTicketReplyResponse()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(this::handleAddTicketReplyResponse)
        );

        subscription.add(
                contactRepository.getErrorResponse()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(this::handleErrorResponse)
        );

        subscription.add(
                contactRepository.getTicketDataNoInternet()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(this::handleTicketDataNoInternet)
        );

        subscription.add(
                contactRepository.getAddReplyNoInternetError()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(this::handleAddReplyNoInternet)
        );

        subscription.add(
                contactRepository.getAttachmentNoInternetError()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(this::handleAttachmentNoInternet)
        );
    }

    private void handleFileDownloadReponse(DownloadResponse response) {
        // The repository only reports which file to fetch; DownloadService does the transfer and
        // reports back through the callbacks built below.
        downloadService.downloadFile(response, onDownloadOperation());
    }

    private DownloadService.OnDownloadOperation onDownloadOperation() {
        // A new callback object per download; progress is ignored, and both outcomes clear the
        // loading flag, but only failure runs the cleanup hook here, since onFileDownloadComplete
        // runs it itself.
        return new DownloadService.OnDownloadOperation() {
            @Override
            public void progress(int progress, Attachement attachment) {}

            @Override
            public void completed(java.io.File file, Attachement attachment) {
                onFileDownloadComplete(file, attachment);
                setLocalLoading(false);
            }

            @Override
            public void failed(Attachement attachment) {
                AppUtils.messageBoxInfo(TicketDetailsActivity.this, AppUtils.getString(R.string.download_error), () -> { });
                cleanAttachmentAfterDownload.call(null);
                setLocalLoading(false);
            }
        };
    }

    private void onFileDownloadComplete(File file, Attachement attachement) {
        String extension = attachement.getFileExt();

        Log.d("E-BLOC.RO: CONTACT", "type found: " + extension);

        Intent target = new Intent(Intent.ACTION_VIEW);

        // Without the read grant, the viewer app could not open the content URI produced by
        // FileProvider.
        target.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // The authority string has to match a provider declared for this app, otherwise
        // getUriForFile throws; the MIME type is derived from the attachment's extension.
        target.setDataAndType(
                FileProvider.getUriForFile(
                        Objects.requireNonNull(getApplicationContext()),
                        "com.evdazo.ebloc.ro.provider",
                        file),
                extensionsProvider.fileExtToMimeType(extension)
        );

        // When no installed app handles the intent, a message is shown instead; an empty extension
        // gives the generic text, otherwise the extension is uppercased into it, for example "pdf"
        // becomes "PDF".
        if (checkIfPhoneCanOpen(target)) {
            startActivity(target);
        } else {
            String generalMessage = getString(R.string.no_app_available_to_view_no_extension);
            AppUtils.messageBoxInfo(
                    this,
                    (extension.length() == 0) ?
                            generalMessage :
                            String.format(getString(R.string.no_app_available_to_view_extension), extension.toUpperCase()),
                    () -> { });
        }

        // Runs whether or not a viewer was found, so the row's spinner is always hidden.
        cleanAttachmentAfterDownload.call(null);
    }

    private boolean checkIfPhoneCanOpen(Intent intent) {
        // resolveActivity returns null when no activity matches the intent's action and type.
        return intent.resolveActivity(getPackageManager()) != null;
    }

    private void requestTicketData() {
        // The full-screen spinner replaces the list only when nothing is shown yet; on a refresh
        // the existing messages stay visible.
        if (binding.messagesListRv.getAdapter() == null || binding.messagesListRv.getAdapter().getItemCount() == 0) {
            binding.messagesListRv.setVisibility(View.GONE);
            binding.progressRl.setVisibility(View.VISIBLE);
        }

        String sessionId = authRepository.getSessionId();

        // The reply arrives asynchronously through getTicketDataResponse and is handled in
        // handleTicketData.
        contactRepository.getTicketData(sessionId, contactRepository.getSelectedTicket().getId());
        setLocalLoading(true);
    }

    private void handleTicketData(ContactGetTicketDataResponse ticketData) {
        binding.messagesListRv.setVisibility(View.VISIBLE);
        binding.progressRl.setVisibility(View.GONE);
        // The adapter is rebuilt on every load rather than updated in place.
        prepareReplyesAdapter(ticketData.getReplyList());
        setLocalLoading(false);
    }

    private void prepareReplyesAdapter(List<ContactTicketReply> replies) {
        List<ContactTicketReply> displayedReplies = new ArrayList<>();

        // Global users see every reply; other users do not see type 3 replies, which the adapter
        // colors as notifications.
        boolean userIsGlobal = contactRepository.getCurrentAssociation().isUserGlobal();

        if (userIsGlobal) {
            displayedReplies.addAll(replies);
        } else {
            for (ContactTicketReply reply : replies) {
                if (reply.getType() != 3) {
                    displayedReplies.add(reply);
                }
            }
        }

        // adauga un item fictiv care va fi folosit in adapter ca si buton de "raspunde-redeschide" tichet
        ContactTicketReply fakeItemToDisplayTicketReopenButton = replies.get(0);
        // An extra element is appended so the adapter's last position becomes the reply/reopen
        // button; its data is never displayed, but replies must be non-empty or get(0) throws. For
        // example, 5 replies with one type 3 give a non-global user 4 messages plus the button.
        displayedReplies.add(fakeItemToDisplayTicketReopenButton);

        ReplyAttachmentsAdapter.OnAttachmentClickListener onAttachmentClickListener = (attachment, holder) -> {
            // Only one download runs at a time; clicks during any loading are dropped.
            if (isLocalLoading()) { return; }
            setLocalLoading(true);

            holder.showLoading();

            // The repository keeps the attachment and its row holder so handleAttachmentNoInternet
            // can reach the row's spinner later.
            contactRepository.setDownloadingAttachement(new ContactRepository.DownloadingAttachment(attachment, holder));
            contactRepository.downloadFile(authRepository.getSessionId(), attachment);
            // The hook hides this row's spinner, then resets itself to a no-op so a second call
            // cannot touch a stale holder.
            cleanAttachmentAfterDownload = v -> {
                holder.hideLoading();
                cleanAttachmentAfterDownload = v1 -> { };
            };
        };

        View.OnClickListener onOpenTicketBtnClick = v -> {
            if (isLocalLoading()) { return; }

            // An open ticket (open == 1) always goes to the reply screen, for any user.
            if (contactRepository.getSelectedTicket().getOpen() == 1) {
                Intent intent = new Intent(this, AddTicketReplyActivity.class);
                addTicketReplyLauncher.launch(intent);
                return;
            }

            /*
                in cazul in care tichetul este inchis (si userul este totalist)
                cerem serverului sa redeschida tichetul
             */
            if (contactRepository.getCurrentAssociation().isUserGlobal()) {
                ContactTicketInfo ticketInfo = contactRepository.getSelectedTicket();
                // A global user reopens a closed ticket by posting a reply with empty trailing
                // fields; the server's answer is picked up in handleAddTicketReplyResponse through
                // the flag set below.
                contactRepository.addTicketReply(
                        authRepository.getSessionId(),
                        contactRepository.getCurrentAssociation().getId(),
                        ticketInfo.getId(),
                        ticketInfo.getApartmentId(),
                        ticketInfo.getTitle(),
                        "", "");

                waitingForServerOpenTicket = true;
                setLocalLoading(true);
                return;
            }

            // A non-global user on a closed ticket is sent to the reply screen as well.
            Intent intent = new Intent(this, AddTicketReplyActivity.class);
            addTicketReplyLauncher.launch(intent);
        };


        // The adapter gets the selected ticket and user type to choose the button label on each
        // bind.
        TicketRepliesAdapter adapter = new TicketRepliesAdapter(displayedReplies, contactRepository.getSelectedTicket(), onOpenTicketBtnClick, onAttachmentClickListener, userIsGlobal);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);

        binding.messagesListRv.setLayoutManager(layoutManager);
        binding.messagesListRv.setAdapter(adapter);
        binding.messagesListRv.setVisibility(View.VISIBLE);
        // displayedReplies.size() - 1 is the index of the trailing button row. For example,
        // 4 shown replies give rows 0 to 3 and the button at 4.
        binding.messagesListRv.scrollToPosition(displayedReplies.size() - 1);
    }

    private void handleAddTicketReplyResponse(BasicResponse response) {
        // in cazul in care am primit raspuns ca tichetul s-a redeschis
        if (waitingForServerOpenTicket) {
            waitingForServerOpenTicket = false;
            setLocalLoading(false);

            Log.d("E-BLOC.RO: CONTACT", "am primit raspuns ca tichetul s-a redeschis. pot adauga comentariu");

            // trbuie modificat starea tichetului
            contactRepository.getSelectedTicket().setOpen(1);
            ContactFragment.getInstance().lastUpdate = 0;
            requestTicketData();
        }
    }

    private void onAddTicketReplyResult(int resultCode) {
        // Rebinding the rows also resets the button row, which hid its label and showed a loading
        // overlay when clicked.
        if (binding.messagesListRv.getAdapter() != null) {
            binding.messagesListRv.getAdapter().notifyDataSetChanged();
        }

        // After a reply is added, a global user's ticket is marked closed (open 0) and any other
        // user's is marked open (open 1) before the thread is reloaded.
        if (resultCode == AddTicketReplyActivity.RESULT_NEED_UPDATE) {
            if (contactRepository.getCurrentAssociation().isUserGlobal()) {
                contactRepository.getSelectedTicket().setOpen(0);
            } else {
                contactRepository.getSelectedTicket().setOpen(1);
            }

            ContactFragment.getInstance().lastUpdate = 0;
            Log.d("E-BLOC.RO: CONTACT", "cer tickets update folosind lastUpdate = 0");
            requestTicketData();

            Log.d("E-BLOC.RO: CONTACT", "cer update pentru replies");
        } else if (resultCode == AddTicketReplyActivity.RESULT_TICKET_REPLY_CANCELLED) {
            contactRepository.getCurrentAssociation().isUserGlobal();
        }
    }

    private void handleTicketDataNoInternet(NoInternetErrorResponse response) {
        // The rows are rebound so the button row drops its loading overlay.
        if (binding.messagesListRv.getAdapter() != null) {
            binding.messagesListRv.getAdapter().notifyDataSetChanged();
        }

        binding.progressRl.setVisibility(View.GONE);
        setLocalLoading(false);

        AppUtils.messageBoxInfo(
                this,
                R.string.no_internet_error,
                R.string.retry,
                () -> {
                    try {
                        setLocalLoading(true);
                        binding.progressRl.setVisibility(View.VISIBLE);
                        binding.messagesListRv.setVisibility(View.GONE);
                        // Retry puts the spinner back and reruns the failed request through the
                        // callback carried by the error; exceptions it throws are swallowed.
                        response.callback.run();
                    } catch (Exception ignored) { }
        });
    }

    private void handleAddReplyNoInternet(NoInternetErrorResponse response) {
        AppUtils.messageBoxInfo(
                this,
                R.string.no_internet_error,
                R.string.retry,
                () -> {
                    try {
                        // The loading flag and waitingForServerOpenTicket are left as they are, so
                        // a retried reopen request still reaches handleAddTicketReplyResponse.
                        response.callback.run();
                    } catch (Exception ignored) { }
                });
    }

    private void handleAttachmentNoInternet(NoInternetErrorResponse response) {
        // The holder comes from the DownloadingAttachment stored by the attachment click listener;
        // its spinner is hidden while the dialog is shown and restored on retry.
        contactRepository.getDownloadingAttachement().holder.hideLoading();

        AppUtils.messageBoxInfo(
                this,
                R.string.no_internet_error,
                R.string.retry,
                () -> {
                    try {
                        contactRepository.getDownloadingAttachement().holder.showLoading();
                        response.callback.run();
                    } catch (Exception ignored) { }
                });
    }

    private void handleErrorResponse(String error) {
        // Errors arrive on a repository-wide stream; rows are rebound and loading cleared before
        // the code decides what to show.
        if (binding.messagesListRv.getAdapter() != null) {
            binding.messagesListRv.getAdapter().notifyDataSetChanged();
        }

        setLocalLoading(false);

        // "nok" shows a server error and logs out when dismissed, "deny" only informs the user,
        // "nologin" logs out at once, and any other code is only logged.
        switch (error) {
            case "nok":
                AppUtils.messageBoxInfo(this, R.string.internal_server_error, this::logoutAndGoToLoginScreen);
                setLocalLoading(false);
                break;
            case "deny":
                setLocalLoading(false);
                AppUtils.messageBoxInfo(this, R.string.tickets_deny_add, () -> { });
                break;
            case "nologin":
                logoutAndGoToLoginScreen();
                break;
            default:
                Log.d("E-BLOC.RO: CONTACT", "A fost emisa o eroare " + error + " si receptionata si in TicketDetailsActivity");
                break;
        }
    }

    private void logoutAndGoToLoginScreen() {
        // MainActivity is closed through its static instance as well, so the user lands on the
        // login screen with no earlier screen behind it.
        authRepository.logOut();

        Intent intent = new Intent(this, LoginActivity.class);
        startActivity(intent);
        finish();
        MainActivity.getInstance().finish();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_ticket_details;
    }

}
