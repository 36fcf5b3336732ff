/*
 * Shows the user which notifications they get by email, in the app and through Facebook, and lets
 * them change each one. onResume asks the settings repository for the current values, and the
 * streams subscribed in bind deliver the reply, which fills the checkboxes. Toggling a checkbox,
 * directly or through its row, sends a request and puts the screen in a pending state until the
 * send reply or an error handler clears it. The Facebook button logs in if needed, reads the
 * account email through the Graph API and links Facebook only when that email matches the
 * signed-in one. The local loading flag is shared state; it gates the row, checkbox, back and
 * Facebook handlers and keeps server-applied values from being sent back.
 */
package com.evdazo.ebloc.ro.ui.settings.notitications;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ProgressBar;

import androidx.core.app.NotificationManagerCompat;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.login.LoginResult;
import com.evdazo.ebloc.ro.R;
import com.evdazo.ebloc.ro.databinding.ActivitySettingsNotificationsBinding;
import com.evdazo.ebloc.ro.models.response.BasicResponse;
import com.evdazo.ebloc.ro.models.response.other.AssociationInfo;
import com.evdazo.ebloc.ro.models.response.settings.GetNotificationsResponse;
import com.evdazo.ebloc.ro.network.NoInternetErrorResponse;
import com.evdazo.ebloc.ro.repositories.AssociationRepository;
import com.evdazo.ebloc.ro.repositories.AuthRepository;
import com.evdazo.ebloc.ro.repositories.SettingsRepository;
import com.evdazo.ebloc.ro.ui.base.BaseSliderActivity;
import com.evdazo.ebloc.ro.ui.login.LoginActivity;
import com.evdazo.ebloc.ro.ui.mainScreen.MainActivity;
import com.evdazo.ebloc.ro.utils.AppUtils;
import com.evdazo.ebloc.ro.utils.Dimension;

import java.util.Arrays;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class NotificationsActivity extends BaseSliderActivity {

    /**
     * Set when the server reports Facebook as linked or when the Graph email matches the account;
     * the send-reply handler then keeps the Facebook card shown. Nothing here sets it back to
     * false.
     */
    private boolean facebookActive = false;

    private SettingsRepository settingsRepository;
    private AuthRepository authRepository;
    private AssociationRepository associationRepository;
    /**
     * Holds the row progress bars; like allCheckboxes, it is only ever looped over whole, to block
     * or reset every row at once.
     */
    private List<ProgressBar> allProgressBars;
    private List<CheckBox> allCheckboxes;
    private ActivitySettingsNotificationsBinding binding;

    /**
     * Created only when a fresh Facebook login is needed and registered with the hidden SDK login
     * button; kept in a field so it outlives onFacebookClick.
     */
    private CallbackManager callbackManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySettingsNotificationsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Each row click forwards to its checkbox's performClick, which toggles the checkbox and
        // so reaches the checked-change listeners below.
        binding.notificationsSettingsBt.setOnClickListener(item -> onNotificationsDisabledClick());
        binding.administratorRl.setOnClickListener(item -> onAdministratorRlClick());
        binding.emailIntretinereRl.setOnClickListener(item -> onEmailIntretinereRl());
        binding.countersRl.setOnClickListener(item -> onCountersRlClick());
        binding.emailNewTicketRl.setOnClickListener(item -> onEmailNewTicketRlClick());
        binding.ticketAnswerRl.setOnClickListener(item -> onTicketAnswerRlClick());
        binding.appIntretinereRl.setOnClickListener(item -> onAppIntretinereRlClick());
        binding.appCountersRl.setOnClickListener(item -> onAppCountersRlClick());
        binding.appNewTicketRl.setOnClickListener(item -> onAppNewTicketRlClick());
        binding.appTicketAnswerRl.setOnClickListener(item -> onAppTicketAnswerRlClick());
        binding.fbIntretinereRl.setOnClickListener(item -> onFbIntretinereRlClick());
        binding.facebookCountersRl.setOnClickListener(item -> onFbCountersRlClick());
        binding.fbNewTicketRl.setOnClickListener(item -> onFbNewTicketRlClick());
        binding.facebookAnswerTicketRl.setOnClickListener(item -> onFbAnswerTicketRlClick());
        binding.backIconIv.setOnClickListener(item -> onBackButtonClicked());
        binding.customFacebookLoginBt.setOnClickListener(item -> onFacebookClick());
        // Every checkbox goes to the same handler; the changed setting is worked out later from
        // the checkbox itself. These listeners also fire when handleNotificationsResponse calls
        // setChecked with a new value, so that handler relies on the loading flag to suppress a
        // send.
        binding.emailIntretinereCb.setOnCheckedChangeListener((compoundButton, item) -> {
            CheckBox cb = (CheckBox) compoundButton;
            onClickEmailAdministrator(cb);
        });
        binding.emailAdministratorCb.setOnCheckedChangeListener((compoundButton, item) -> {
            CheckBox cb = (CheckBox) compoundButton;
            onClickEmailAdministrator(cb);
        });
        binding.emailCountersCb.setOnCheckedChangeListener((compoundButton, item) -> {
            CheckBox cb = (CheckBox) compoundButton;
            onClickEmailAdministrator(cb);
        });
        binding.emailNewTicketCb.setOnCheckedChangeListener((compoundButton, item) -> {
            CheckBox cb = (CheckBox) compoundButton;
            onClickEmailAdministrator(cb);
        });
        binding.emailTicketAnswerCb.setOnCheckedChangeListener((compoundButton, item) -> {
            CheckBox cb = (CheckBox) compoundButton;
            onClickEmailAdministrator(cb);
        });
        binding.appIntretinereCb.setOnCheckedChangeListener((compoundButton, item) -> {
            CheckBox cb = (CheckBox) compoundButton;
            onClickEmailAdministrator(cb);
        });
        binding.appCountersCb.setOnCheckedChangeListener((compoundButton, item) -> {
            CheckBox cb = (CheckBox) compoundButton;
            onClickEmailAdministrator(cb);
        });
        binding.appNewTicketCb.setOnCheckedChangeListener((compoundButton, item) -> {
            CheckBox cb = (CheckBox) compoundButton;
            onClickEmailAdministrator(cb);
        });
        binding.appTicketAnswerCb.setOnCheckedChangeListener((compoundButton, item) -> {
            CheckBox cb = (CheckBox) compoundButton;
            onClickEmailAdministrator(cb);
        });
        binding.fbIntretinereCb.setOnCheckedChangeListener((compoundButton, item) -> {
            CheckBox cb = (CheckBox) compoundButton;
            onClickEmailAdministrator(cb);
        });
        binding.facebookCountersCb.setOnCheckedChangeListener((compoundButton, item) -> {
            CheckBox cb = (CheckBox) compoundButton;
            onClickEmailAdministrator(cb);
        });
        binding.facebookNewTicketCb.setOnCheckedChangeListener((compoundButton, item) -> {
            CheckBox cb = (CheckBox) compoundButton;
            onClickEmailAdministrator(cb);
        });
        binding.facebookAnswerTicketCb.setOnCheckedChangeListener((compoundButton, item) -> {
            CheckBox cb = (CheckBox) compoundButton;
            onClickEmailAdministrator(cb);
        });

        authRepository = AuthRepository.getInstance();
        settingsRepository = SettingsRepository.getInstance();
        associationRepository = AssociationRepository.getInstance();
        allProgressBars = Arrays.asList(binding.emailAdministratorPb, binding.emailIntretinerePb, binding.emailCountersPb, binding.emailNewTicketPb, binding.emailTicketAnswerPb, binding.appIntretinerePb, binding.appCountersPb, binding.appNewTicketPb, binding.appTicketAnswerPb, binding.fbIntretinerePb, binding.facebookCountersPb, binding.facebookNewTicketPb, binding.facebookAnswerTicketPb);
        allCheckboxes = Arrays.asList(binding.emailAdministratorCb, binding.emailIntretinereCb, binding.emailCountersCb, binding.emailNewTicketCb, binding.emailTicketAnswerCb, binding.appIntretinereCb, binding.appCountersCb, binding.appNewTicketCb, binding.appTicketAnswerCb, binding.fbIntretinereCb, binding.facebookCountersCb, binding.facebookNewTicketCb, binding.facebookAnswerTicketCb);

        // On API 34 (UPSIDE_DOWN_CAKE) and newer, the toolbar, back icon, loading frame and each
        // checkbox and progress bar are resized from sp-based dimensions through AppUtils.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            AppUtils.adjustGenericLayout(this, findViewById(R.id.toolbar_rl), R.dimen.sp_65, Dimension.HEIGHT);
            AppUtils.adjustGenericLayout(this, findViewById(R.id.back_icon_iv), R.dimen.sp_30, Dimension.WIDTH);
            AppUtils.adjustGenericLayout(this, findViewById(R.id.loading_fl), R.dimen.sp_150, Dimension.MARGIN_TOP);
            AppUtils.adjustGenericLayout(this, findViewById(R.id.progressBar), R.dimen.sp_35, Dimension.HEIGHT);
            AppUtils.adjustGenericLayout(this, findViewById(R.id.email_administrator_cb), R.dimen.sp_24, Dimension.HEIGHT);
            AppUtils.adjustGenericLayout(this, findViewById(R.id.email_administrator_pb), R.dimen.sp_22, Dimension.HEIGHT);
            AppUtils.adjustGenericLayout(this, findViewById(R.id.email_intretinere_cb), R.dimen.sp_24, Dimension.HEIGHT);
            AppUtils.adjustGenericLayout(this, findViewById(R.id.email_intretinere_pb), R.dimen.sp_22, Dimension.HEIGHT);
            AppUtils.adjustGenericLayout(this, findViewById(R.id.email_counters_cb), R.dimen.sp_24, Dimension.HEIGHT);
            AppUtils.adjustGenericLayout(this, findViewById(R.id.email_counters_pb), R.dimen.sp_22, Dimension.HEIGHT);
            AppUtils.adjustGenericLayout(this, findViewById(R.id.email_new_ticket_cb), R.dimen.sp_24, Dimension.HEIGHT);
            AppUtils.adjustGenericLayout(this, findViewById(R.id.email_new_ticket_pb), R.dimen.sp_22, Dimension.HEIGHT);
            AppUtils.adjustGenericLayout(this, findViewById(R.id.email_ticket_answer_cb), R.dimen.sp_24, Dimension.HEIGHT);
            AppUtils.adjustGenericLayout(this, findViewById(R.id.email_ticket_answer_pb), R.dimen.sp_22, Dimension.HEIGHT);
            AppUtils.adjustGenericLayout(this, findViewById(R.id.app_intretinere_cb), R.dimen.sp_24, Dimension.HEIGHT);
            AppUtils.adjustGenericLayout(this, findViewById(R.id.app_intretinere_pb), R.dimen.sp_22, Dimension.HEIGHT);
            AppUtils.adjustGenericLayout(this, findViewById(R.id.app_counters_cb), R.dimen.sp_24, Dimension.HEIGHT);
            AppUtils.adjustGenericLayout(this, findViewById(R.id.app_counters_pb), R.dimen.sp_22, Dimension.HEIGHT);
            AppUtils.adjustGenericLayout(this, findViewById(R.id.app_new_ticket_cb), R.dimen.sp_24, Dimension.HEIGHT);
            AppUtils.adjustGenericLayout(this, findViewById(R.id.app_new_ticket_pb), R.dimen.sp_22, Dimension.HEIGHT);
            AppUtils.adjustGenericLayout(this, findViewById(R.id.app_ticket_answer_cb), R.dimen.sp_24, Dimension.HEIGHT);
            AppUtils.adjustGenericLayout(this, findViewById(R.id.app_ticket_answer_pb), R.dimen.sp_22, Dimension.HEIGHT);
            AppUtils.adjustGenericLayout(this, findViewById(R.id.fb_intretinere_cb), R.dimen.sp_24, Dimension.HEIGHT);
            AppUtils.adjustGenericLayout(this, findViewById(R.id.fb_intretinere_pb), R.dimen.sp_22, Dimension.HEIGHT);
            AppUtils.adjustGenericLayout(this, findViewById(R.id.facebook_counters_cb), R.dimen.sp_24, Dimension.HEIGHT);
            AppUtils.adjustGenericLayout(this, findViewById(R.id.facebook_counters_pb), R.dimen.sp_22, Dimension.HEIGHT);
            AppUtils.adjustGenericLayout(this, findViewById(R.id.facebook_new_ticket_cb), R.dimen.sp_24, Dimension.HEIGHT);
            AppUtils.adjustGenericLayout(this, findViewById(R.id.facebook_new_ticket_pb), R.dimen.sp_22, Dimension.HEIGHT);
            AppUtils.adjustGenericLayout(this, findViewById(R.id.facebook_answer_ticket_cb), R.dimen.sp_24, Dimension.HEIGHT);
            AppUtils.adjustGenericLayout(this, findViewById(R.id.facebook_answer_ticket_pb), R.dimen.sp_22, Dimension.HEIGHT);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Each resume hides the settings and Facebook card and reloads from the server, so the
        // screen always shows the server's current values after returning to it.
        binding.facebookNotificationsCv.setVisibility(View.GONE);
        binding.contentSv.setVisibility(View.GONE);
        binding.loadingFl.setVisibility(View.VISIBLE);
        // The flag must be set before the request: when the reply's setChecked calls fire the
        // change listeners, onClickEmailAdministrator sees the flag and returns instead of sending
        // those values back.
        setLocalLoading(true);
        // The reply does not come back here; it arrives through the streams subscribed in bind.
        settingsRepository.getNotifications(authRepository.getSessionId());

        // When system notifications are off for the app, the app-notification card is hidden and a
        // button to the app's system settings page appears instead.
        if (NotificationManagerCompat.from(this).areNotificationsEnabled()) {
            binding.appNotificationsCv.setVisibility(View.VISIBLE);
            binding.notificationsSettingsBt.setVisibility(View.GONE);
        } else {
            binding.appNotificationsCv.setVisibility(View.GONE);
            binding.notificationsSettingsBt.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void bind() {
        // Each stream is subscribed on the io scheduler and observed on the main thread, so the
        // handlers can touch views; all five go into the subscription held by the base class.
        subscription.add(settingsRepository.getNotificationsResponse().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(handleNotificationsResponse()));
        subscription.add(settingsRepository.getSendNotificationsSettingsResponse().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(handleSendNotificationsSettingsResponse()));
        subscription.add(settingsRepository.getNotificationsNoInternetError().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(handleGetNotificationsNoInternet()));
        subscription.add(settingsRepository.getSendNotificationsSettingsNoInternet().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(handleSetNotificationsNoInternet()));
        subscription.add(settingsRepository.getErrorResponse().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(handleErrorResponse()));
    }

    @Override
    public void onBackPressed() {
        // Back is ignored while a load or send is pending, so the screen stays until a reply or
        // error clears the flag.
        if (isLocalLoading()) {
            return;
        }
        super.onBackPressed();
        finish();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_settings_notifications;
    }

    /**
     * Despite its name, this handles every checkbox; it drops changes while loading, which covers
     * both pending sends and values applied from a server reply.
     */
    protected void onClickEmailAdministrator(CheckBox cb) {
        if (isLocalLoading()) {
            return;
        }
        sendNotificationsConfiguration(cb);
    }

    protected void onNotificationsDisabledClick() {
        // Opens the system's details page for this package, where notifications can be turned on;
        // onResume checks the permission again on return. This one is not gated by the loading
        // flag.
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.fromParts("package", getPackageName(), null));
        startActivity(intent);
    }

    /**
     * Row handlers share one pattern: ignored while loading, otherwise a click on the checkbox, so
     * the toggle and the send take the same path as a direct tap.
     */
    protected void onAdministratorRlClick() {
        if (isLocalLoading()) {
            return;
        }
        binding.emailAdministratorCb.performClick();
    }

    protected void onEmailIntretinereRl() {
        if (isLocalLoading()) {
            return;
        }
        binding.emailIntretinereCb.performClick();
    }

    protected void onCountersRlClick() {
        if (isLocalLoading()) {
            return;
        }
        binding.emailCountersCb.performClick();
    }

    protected void onEmailNewTicketRlClick() {
        if (isLocalLoading()) {
            return;
        }
        binding.emailNewTicketCb.performClick();
    }

    protected void onTicketAnswerRlClick() {
        if (isLocalLoading()) {
            return;
        }
        binding.emailTicketAnswerCb.performClick();
    }

    protected void onAppIntretinereRlClick() {
        if (isLocalLoading()) {
            return;
        }
        binding.appIntretinereCb.performClick();
    }

    protected void onAppCountersRlClick() {
        if (isLocalLoading()) {
            return;
        }
        binding.appCountersCb.performClick();
    }

    protected void onAppNewTicketRlClick() {
        if (isLocalLoading()) {
            return;
        }
        binding.appNewTicketCb.performClick();
    }

    protected void onAppTicketAnswerRlClick() {
        if (isLocalLoading()) {
            return;
        }
        binding.appTicketAnswerCb.performClick();
    }

    protected void onFbIntretinereRlClick() {
        if (isLocalLoading()) {
            return;
        }
        binding.fbIntretinereCb.performClick();
    }

    protected void onFbCountersRlClick() {
        if (isLocalLoading()) {
            return;
        }
        binding.facebookCountersCb.performClick();
    }

    protected void onFbNewTicketRlClick() {
        if (isLocalLoading()) {
            return;
        }
        binding.facebookNewTicketCb.performClick();
    }

    protected void onFbAnswerTicketRlClick() {
        if (isLocalLoading()) {
            return;
        }
        binding.facebookAnswerTicketCb.performClick();
    }

    /**
     * Toolbar back icon; like the system back key, ignored while loading.
     */
    protected void onBackButtonClicked() {
        if (isLocalLoading()) {
            return;
        }
        finish();
    }

    protected void onFacebookClick() {
        if (isLocalLoading()) {
            return;
        }
        // The flag stays set through login and the Graph request; only the cancel, error and Graph
        // reply paths clear it.
        setLocalLoading(true);
        binding.facebookProgressBar.setVisibility(View.VISIBLE);
        binding.customFacebookLoginBt.setText("");
        AccessToken accessToken = AccessToken.getCurrentAccessToken();
        // With no token or an expired one, the hidden SDK login button is clicked with email and
        // public_profile permissions; otherwise the saved token goes straight to the email
        // request.
        if ((accessToken == null) || (accessToken.isExpired())) {
            callbackManager = CallbackManager.Factory.create();
            binding.facebookLoginButton.setPermissions(Arrays.asList("email", "public_profile"));
            // Each fresh login makes a new CallbackManager, so the callback is registered again
            // against it.
            binding.facebookLoginButton.registerCallback(callbackManager, getFacebookLoginCallback());
            binding.facebookLoginButton.performClick();
        } else {
            requestFacebookUserEmail(accessToken);
        }
    }

    private FacebookCallback<LoginResult> getFacebookLoginCallback() {
        return new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult loginResult) {
                // On success the loading state is kept; requestFacebookUserEmail clears it when
                // the Graph reply arrives.
                requestFacebookUserEmail(loginResult.getAccessToken());
            }

            @Override
            public void onCancel() {
                // Cancel and error both hide the spinner, restore the button label and release the
                // flag; only error logs and shows a message.
                setLocalLoading(false);
                binding.facebookProgressBar.setVisibility(View.GONE);
                binding.customFacebookLoginBt.setText(getResources().getString(R.string.notifications_facebook_btn));
            }

            @Override
            public void onError(FacebookException exception) {
                Log.d("E-BLOC: EBNOTIFICATIONS", "Facebook login error: " + exception.getMessage());
                setLocalLoading(false);
                binding.facebookProgressBar.setVisibility(View.GONE);
                binding.customFacebookLoginBt.setText(getResources().getString(R.string.notifications_facebook_btn));
                AppUtils.messageBoxInfo(NotificationsActivity.this, R.string.facebook_login_error);
            }
        };
    }

    private void requestFacebookUserEmail(final AccessToken accessToken) {
        // Asks the Graph API for the current user with the given token; the fields set below
        // choose what the callback can read.
        GraphRequest request = GraphRequest.newMeRequest(accessToken, (object, response) -> {
            // A null object means no user data came back; after resetting the button, choosing yes
            // runs onFacebookClick again, which reuses the token if it is still valid.
            if (object == null) {
                setLocalLoading(false);
                binding.facebookProgressBar.setVisibility(View.GONE);
                binding.customFacebookLoginBt.setText(getResources().getString(R.string.notifications_facebook_btn));
                AppUtils.messageBoxQuestion(this, R.string.notifications_facebook_retry, R.string.button_no, R.string.button_yes, true, () -> {
                }, this::onFacebookClick);
                return;
            }
            // opt returns null for a missing key, so an account that gives no email or name ends
            // at the message below.
            Object fbEmail = object.opt("email");
            Object fbName = object.opt("name");

            // The button is reset before the result is checked, so every branch below leaves it in
            // its normal state.
            setLocalLoading(false);
            binding.facebookProgressBar.setVisibility(View.GONE);
            binding.customFacebookLoginBt.setText(getResources().getString(R.string.notifications_facebook_btn));
            if ((fbEmail == null) || (fbName == null)) {
                AppUtils.messageBoxInfo(NotificationsActivity.this, R.string.notifications_no_facebook_email);
                return;
            }
            // Linking goes ahead only when the Graph email equals the signed-in account's email.
            if (authRepository.getEmail().equals(fbEmail)) {
                facebookActive = true;
                // The card swap is posted 100 ms later on the main looper; the send reply also
                // shows the card once facebookActive is set.
                Handler handler = new Handler(Looper.getMainLooper());
                handler.postDelayed(() -> {
                    binding.facebookLoginRl.setVisibility(View.GONE);
                    binding.facebookNotificationsCv.setVisibility(View.VISIBLE);
                }, 100);
                {
                    // The link request carries the Facebook user id and token; its reply goes to
                    // handleSendNotificationsSettingsResponse just as a checkbox change does.
                    SetNotificationsRequest request1 = new SetNotificationsRequest();
                    request1.facebookAssoc(accessToken.getUserId(), accessToken.getToken());

                    settingsRepository.sendNotificationsSettings(authRepository.getSessionId(), request1);
                }
                return;

            }
            // Emails differ: nothing is sent and facebookActive keeps its value.
            AppUtils.messageBoxInfo(NotificationsActivity.this, getResources().getString(R.string.notifications_facebook_emails_different), () ->{
            });
        });
        Bundle parameters = new Bundle();
        // These are the fields the callback reads through opt; email and name must be among them
        // for linking to proceed.
        parameters.putString("fields", "id,name,email");
        request.setParameters(parameters);
        request.executeAsync();
    }

    private Action1<GetNotificationsResponse> handleNotificationsResponse() {
        return response -> {
            // Caches the reply in the repository before applying it to the views.
            settingsRepository.setNotificationsSettings(response);
            binding.emailAdministratorCb.setChecked(response.isEmailAdministrator());
            binding.emailIntretinereCb.setChecked(response.isEmailLastDayPayment());
            binding.emailCountersCb.setChecked(response.isEmailCounters());
            binding.emailTicketAnswerCb.setChecked(response.isEmailTicketAnswer());
            binding.appIntretinereCb.setChecked(response.isAppIntretinere());
            binding.appCountersCb.setChecked(response.isAppCounters());
            binding.appTicketAnswerCb.setChecked(response.isAppTicketAnswer());
            // When Facebook is already linked, its card replaces the login row and its checkboxes
            // are filled; otherwise the login button shows with its spinner hidden, and the
            // Facebook values in the reply are not applied.
            if (response.isFacebookActive()) {
                facebookActive = true;
                binding.facebookNotificationsCv.setVisibility(View.VISIBLE);
                binding.facebookLoginRl.setVisibility(View.GONE);
                binding.fbIntretinereCb.setChecked(response.isFbIntretinere());
                binding.facebookCountersCb.setChecked(response.isFbCounters());
                binding.facebookAnswerTicketCb.setChecked(response.isFbTicketAnswer());
            } else {
                binding.facebookNotificationsCv.setVisibility(View.GONE);
                binding.facebookLoginRl.setVisibility(View.VISIBLE);
                binding.customFacebookLoginBt.setVisibility(View.VISIBLE);
                binding.facebookProgressBar.setVisibility(View.GONE);
            }

            // The three new-ticket rows start hidden and are shown with their values only if some
            // association from getAssociationInfoList(3) has isUserGlobal set; the loop stops at
            // the first one. With none, the rows stay hidden and their checkboxes keep earlier
            // values.
            binding.emailNewTicketRl.setVisibility(View.GONE);
            binding.appNewTicketRl.setVisibility(View.GONE);
            binding.fbNewTicketRl.setVisibility(View.GONE);

            for (AssociationInfo assocInfo : associationRepository.getAssociationInfoList(3)) {
                if (!assocInfo.isUserGlobal()) {
                    continue;
                }

                binding.emailNewTicketCb.setChecked(response.isEmailNewTicket());
                binding.emailNewTicketRl.setVisibility(View.VISIBLE);
                binding.appNewTicketCb.setChecked(response.isAppTicketNew());
                binding.appNewTicketRl.setVisibility(View.VISIBLE);
                binding.facebookNewTicketCb.setChecked(response.isFbTicketNew());
                binding.fbNewTicketRl.setVisibility(View.VISIBLE);
                break;
            }
            // Clearing the flag comes last, after every setChecked call, so none of them triggers
            // a send.
            binding.contentSv.setVisibility(View.VISIBLE);
            binding.loadingFl.setVisibility(View.GONE);
            setLocalLoading(false);
        };
    }

    private Action1<BasicResponse> handleSendNotificationsSettingsResponse() {
        return response -> {
            // Shows the Facebook card whenever linking has succeeded, whatever request this reply
            // answers.
            if (facebookActive) {
                binding.facebookLoginRl.setVisibility(View.GONE);
                binding.facebookNotificationsCv.setVisibility(View.VISIBLE);
            }
            // Every checkbox and progress bar is reset, not only the one that was sent, because
            // sendNotificationsConfiguration made all checkboxes unclickable.
            for (CheckBox cb : allCheckboxes) {
                cb.setVisibility(View.VISIBLE);
                cb.setClickable(true);
            }
            for (ProgressBar pb : allProgressBars) {
                pb.setVisibility(View.GONE);
            }
            setLocalLoading(false);
        };
    }

    private void sendNotificationsConfiguration(CheckBox checkedCB) {
        // Sets the flag and makes every checkbox unclickable, so further taps are refused until
        // the send reply or an error handler undoes both.
        setLocalLoading(true);
        for (CheckBox cb : allCheckboxes) {
            cb.setClickable(false);
        }
        SetNotificationsRequest request = new SetNotificationsRequest();
        // forCheckbox gets the changed checkbox and its return value is used as the id of the
        // progress bar to show; the same request object is then sent.
        ProgressBar pb = findViewById(request.forCheckbox(checkedCB));
        pb.setVisibility(View.VISIBLE);
        // INVISIBLE rather than GONE keeps the checkbox's space in the layout while its spinner
        // shows.
        checkedCB.setVisibility(View.INVISIBLE);
        settingsRepository.sendNotificationsSettings(authRepository.getSessionId(), request);
    }

    private Action1<NoInternetErrorResponse> handleGetNotificationsNoInternet() {
        // On a failed load the loading frame is hidden and a dialog offers retry; retry sets the
        // flag, shows the frame and runs the callback carried by the error, and any exception it
        // throws is dropped.
        return error -> {
            setLocalLoading(false);
            binding.loadingFl.setVisibility(View.GONE);
            AppUtils.messageBoxInfo(this, R.string.no_internet_error, R.string.retry,
                    () -> {
                        try {
                            setLocalLoading(true);
                            binding.loadingFl.setVisibility(View.VISIBLE);
                            error.callback.run();
                        } catch (Exception e) {
                        }
                    });

        };
    }

    private Action1<NoInternetErrorResponse> handleSetNotificationsNoInternet() {
        // For a failed send only the flag is cleared; the spinner and unclickable checkboxes stay
        // until a later reply or error resets them, and retry reruns the error's callback with the
        // flag set.
        return error -> {
            setLocalLoading(false);
            AppUtils.messageBoxInfo(this, R.string.no_internet_error, R.string.retry,
                    () -> {
                        try {
                            setLocalLoading(true);
                            error.callback.run();
                        } catch (Exception e) {
                        }
                    });
        };
    }

    private Action1<String> handleErrorResponse() {
        return error -> {
            setLocalLoading(false);
            binding.loadingFl.setVisibility(View.GONE);
            // The error string picks the branch: nok shows a server error and logs out when
            // dismissed, readonly restores the rows and reloads, and nologin or any other value
            // logs out at once.
            switch (error) {
                case "nok":
                    AppUtils.messageBoxInfo(this, R.string.internal_server_error, this::logoutAndGoToLoginScreen);
                    break;
                case "readonly":
                    AppUtils.messageBoxInfo(this, R.string.notifications_readonly);
                    for (CheckBox cb : allCheckboxes) {
                        cb.setClickable(true);
                        cb.setVisibility(View.VISIBLE);
                    }
                    for (ProgressBar pb : allProgressBars) {
                        pb.setVisibility(View.INVISIBLE);
                    }
                    // Setting the flag before reloading means the server's values overwrite the
                    // rejected toggle through setChecked without its listener sending again.
                    setLocalLoading(true);
                    settingsRepository.getNotifications(authRepository.getSessionId());
                    break;
                case "nologin":
                default:
                    logoutAndGoToLoginScreen();
            }
        };
    }

    private void logoutAndGoToLoginScreen() {
        // Clears the session, opens the login screen and finishes both this screen and the
        // instance returned by MainActivity.getInstance().
        authRepository.logOut();
        startActivity(new Intent(this, LoginActivity.class));

        finish();
        MainActivity.getInstance().finish();
    }
}
