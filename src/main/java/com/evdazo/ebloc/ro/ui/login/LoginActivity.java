/*
 * Runs the login screen, which offers sign-in with username and password, Google or Facebook. Each
 * path disables the inputs, looks up the device manufacturer and market name through DeviceName,
 * and passes everything to AuthRepository. Results come back through repository observables
 * subscribed in bind(), which re-enable the screen and then open the main page or show errors and
 * log out. On every resume it clears notifications and, one second later, acts on any pending
 * deep-link state held by AuthRepository. A static instance is set in onCreate and cleared in
 * onDestroy so other code can reach the live screen.
 */
package com.evdazo.ebloc.ro.ui.login;

import android.app.NotificationManager;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;
import com.jaredrummler.android.device.DeviceName;
import com.evdazo.ebloc.ro.R;
import com.evdazo.ebloc.ro.databinding.ActivityLoginBinding;
import com.evdazo.ebloc.ro.models.request.DeepLinkParams;
import com.evdazo.ebloc.ro.models.response.LoginResponse;
import com.evdazo.ebloc.ro.repositories.AssociationRepository;
import com.evdazo.ebloc.ro.repositories.AuthRepository;
import com.evdazo.ebloc.ro.ui.base.BaseActivity;
import com.evdazo.ebloc.ro.ui.mainScreen.MainActivity;
import com.evdazo.ebloc.ro.utils.AppUtils;

import java.util.Arrays;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class LoginActivity extends BaseActivity {

    private ActivityLoginBinding binding;
    /**
     * Holds the live screen between onCreate and onDestroy and is null otherwise; the Facebook
     * error callback uses it as the dialog context.
     */
    private static LoginActivity instance;

    private AuthRepository authRepository;
    private AssociationRepository associationRepository;

    /**
     * Created in facebookLoginSetup and handed to registerCallback, so the Facebook button's login
     * result reaches getFacebookLoginCallback.
     */
    private CallbackManager callbackManager;
    private GoogleSignInClient googleSignInClient;
    /**
     * Launches the Google sign-in intent; the returned data intent goes to onGoogleSignInResult.
     */
    private ActivityResultLauncher<Intent> googleSignInLauncher;

    public static LoginActivity getInstance() {
        return instance;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityLoginBinding.inflate(getLayoutInflater());

        setContentView(binding.getRoot());

        // Both the forgot-credentials layout and the create-user text lead to the same guarded
        // opening of CreateAccountActivity.
        binding.forgotCredentialsLayout.setOnClickListener(view -> createUserClicked());

        binding.createUserTv.setOnClickListener(view -> onCreateUserTvClick());

        binding.forgotPasswordTv.setOnClickListener(view -> forgotPasswordClicked());

        binding.loginCv.setOnClickListener(view -> triggerLogin());

        // AndroidX requires registerForActivityResult to run while the activity is being created,
        // before it reaches STARTED, so this cannot move into a click handler.
        googleSignInLauncher =
                registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                        result -> onGoogleSignInResult(result.getData()));

        instance = this;

        // The repositories must exist before facebookLoginSetup, because a still valid Facebook
        // token calls requestUserEmail and then authRepository straight away.
        authRepository = AuthRepository.getInstance();
        associationRepository = AssociationRepository.getInstance();

        setListeners();
        // Prefills the username with the last value the repository stored.
        binding.usernameText.setText(authRepository.getLastEnteredUsername());

        facebookLoginSetup();
        googleLoginSetup();
    }

    private void googleLoginSetup() {
        // Configure sign-in to request the user's ID, email address, and basic
        // profile. ID and basic profile are included in DEFAULT_SIGN_IN.
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(AppUtils.getString(R.string.google_client_id))
                .requestEmail()
                .build();

        // Build a GoogleSignInClient with the options specified by gso.
        googleSignInClient = GoogleSignIn.getClient(this, gso);

        // With no previous Google account, the card keeps the sign-in listener from setListeners.
        // Otherwise the card reads logout, and its first tap calls authRepository.logOut, relabels
        // the card and installs the sign-in listener in its own place. Any later show or hide
        // loading call replaces this listener again.
        if (GoogleSignIn.getLastSignedInAccount(this) == null) {
            binding.googleLoginTv.setText(R.string.google_login);
        } else {
            binding.googleLoginTv.setText(R.string.google_logout);
            binding.googleLoginCv.setOnClickListener(view -> {
                authRepository.logOut();

                binding.googleLoginTv.setText(R.string.google_login);
                binding.googleLoginCv.setOnClickListener(view1 -> {
                    showGoogleLoadingAndDisableUi();
                    startGoogleLoginActivity();
                });
            });
        }
    }

    private void facebookLoginSetup() {
        // Requests the email and public profile permissions, because requestUserEmail needs both
        // the email and name fields.
        binding.facebookLoginButton.setPermissions(Arrays.asList("email", "public_profile"));
        callbackManager = CallbackManager.Factory.create();
        binding.facebookLoginButton.registerCallback(callbackManager, getFacebookLoginCallback());

        // Reuse a still valid Facebook session
        AccessToken accessToken = AccessToken.getCurrentAccessToken();
        // A token that exists and has not expired starts the backend login with no tap from the
        // user.
        if (accessToken != null && !accessToken.isExpired()) {
            requestUserEmail(accessToken);
        }
    }

    private void onGoogleSignInResult(Intent resultData) {
        // Parses the result of the sign-in activity; a failed sign-in shows up as an ApiException
        // when getResult runs in handleGoogleSignInResult.
        Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(resultData);
        handleGoogleSignInResult(task);
    }

    private void handleGoogleSignInResult(Task<GoogleSignInAccount> completedTask) {
        try {
            // Google Sign In was successful, authenticate with back-end
            GoogleSignInAccount account = completedTask.getResult(ApiException.class);

            // The card switches to logout before the backend answers; every failure branch in
            // bind() sets it back to login.
            binding.googleLoginTv.setText(R.string.google_logout);

            // Split the display name into first name and the rest
            String lastName = account.getDisplayName() != null ? account.getDisplayName().trim() : "";
            // A null display name becomes "", so indexOf finds no space and both names stay empty.
            String firstName = "";
            // Only the first space splits. "Ana Maria Pop" gives firstName "Ana" and lastName
            // "Maria Pop". "Ana" gives firstName "" and lastName "Ana". "Ana  Pop" keeps a
            // leading space: " Pop".
            int ndx = lastName.indexOf(' ');
            if (ndx != -1) {
                firstName = lastName.substring(0, ndx);
                ndx++;
                lastName = lastName.substring(ndx);
            }

            // The lambda below can only capture effectively final locals, and lastName was
            // reassigned above, so both names are copied first.
            String finalLastName = lastName;
            String finalFirstName = firstName;

            // DeviceName answers asynchronously, so the backend Google login starts only in its
            // callback; the loading state stays until the login response arrives in bind().
            DeviceName.with(this).request((info, error) ->
                    authRepository.googleLogin(account.getId(), account.getEmail(),
                            info.manufacturer, info.marketName, finalLastName, finalFirstName, account.getIdToken()));
        } catch (ApiException e) {
            // The ApiException status code indicates the detailed failure reason.
            Log.w("E-BLOC.RO: LOGIN", "Cannot login with google: failed code=" + e.getStatusCode()
                    + " message: " + e.getMessage());
            // On failure the label returns to login and all controls are re-enabled, so the user
            // can try again.
            binding.googleLoginTv.setText(R.string.google_login);
            hideLoadingAndEnableUi();
        }
    }

    @Override
    protected void bind() {
        // Handles every login attempt, whether by credentials, Google or Facebook. Results are
        // observed on the main thread so the handler can change views. Loading is cleared and the
        // UI re-enabled before the switch, so it also happens for any result string not listed.
        subscription.add(authRepository.getLoginResponse().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    setLocalLoading(false);
                    hideLoadingAndEnableUi();

                    switch (response.getResult()) {
                        case "ok":
                            // A created value of 1 shows the account-created message with the
                            // email, and opens the main page only when the dialog is dismissed;
                            // any other value opens it at once.
                            if (response.getCreated() == 1) {
                                AppUtils.messageBoxInfo(this, String.format(getResources().getString(R.string.account_created), response.getEmail()), this::goToMainPage);
                            } else {
                                goToMainPage();
                            }
                            break;
                        // Each failure result logs the user out and resets both social labels, so
                        // the next tap starts a fresh sign-in instead of offering logout.
                        case "nok":
                            AppUtils.messageBoxInfo(this, R.string.internal_server_error);
                            authRepository.logOut();
                            binding.googleLoginTv.setText(R.string.google_login);
                            binding.facebookLoginTv.setText(R.string.facebook_login);
                            break;
                        case "nok_user":
                            binding.username.setError(getResources().getString(R.string.user_email_wrong));
                            authRepository.logOut();
                            binding.googleLoginTv.setText(R.string.google_login);
                            binding.facebookLoginTv.setText(R.string.facebook_login);
                            break;
                        case "nok_pass":
                            binding.password.setError(getResources().getString(R.string.password_wrong));
                            authRepository.logOut();
                            binding.googleLoginTv.setText(R.string.google_login);
                            binding.facebookLoginTv.setText(R.string.facebook_login);
                            break;
                        case "msg":
                            AppUtils.messageBoxInfo(this, response.getMessage());
                            authRepository.logOut();
                            binding.googleLoginTv.setText(R.string.google_login);
                            binding.facebookLoginTv.setText(R.string.facebook_login);
                            break;
                    }

                }));

        // Shows a no-internet dialog with a Retry button. Retry raises the loading state again and
        // reruns the callback that came with the error, and any exception from that rerun is
        // discarded.
        subscription.add(authRepository.getNoInternetErrorResponse().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(errorResponse -> {
                    setLocalLoading(false);
                    hideLoadingAndEnableUi();
                    AppUtils.messageBoxInfo(this, R.string.no_internet_error, R.string.retry,
                            () -> {
                                try {
                                    setLocalLoading(true);
                                    showLoadingAndDisableUi();
                                    errorResponse.callback.run();
                                } catch (Exception ignored) {
                                }
                            });
                }));

        // After a password reset request the screen is re-enabled and the server's message is
        // shown with an empty dismiss action.
        subscription.add(authRepository.getPasswordResetResponse().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    setLocalLoading(false);
                    hideLoadingAndEnableUi();
                    AppUtils.messageBoxInfo(LoginActivity.this, response.getMessage(), () -> {
                    });
                }));

    }

    @Override
    protected void onResume() {
        super.onResume();
        NotificationManager nMgr = (NotificationManager) getSystemService(android.content.Context.NOTIFICATION_SERVICE);
        // cancelAll removes every notification this app has posted, whenever the login screen
        // comes to the front.
        nMgr.cancelAll();
        // The no-argument Handler uses the current thread's looper, which is the main thread here.
        // Each resume posts one deep-link check, delayed by 1000 ms.
        Handler handler = new Handler();
        handler.postDelayed(this::processDeepLinkAction, 1000);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_login;
    }

    private void startGoogleLoginActivity() {
        Intent signInIntent = googleSignInClient.getSignInIntent();
        googleSignInLauncher.launch(signInIntent);
    }

    protected void createUserClicked() {
        // Does nothing while a login or reset is in flight or while the child-activity flag is
        // set; the flag is set before starting, so a double tap opens only one screen.
        if (isLocalLoading() || isChildActivityOpen())
            return;
        setChildActivityOpen();
        Intent intent = new Intent(this, CreateAccountActivity.class);
        startActivity(intent);
    }

    protected void onCreateUserTvClick() {
        createUserClicked();
    }

    protected void forgotPasswordClicked() {
        if (isLocalLoading()) {
            return;
        }

        String s = binding.usernameText.getText().toString().trim().toLowerCase();
        if (AppUtils.isEmailValid(s)) {
            binding.username.setError(null);
            binding.password.setError(null);

            setLocalLoading(true);

            showLoadingAndDisableUi();

            // The answer arrives through getPasswordResetResponse in bind(), which clears the
            // loading state.
            authRepository.resetPassword(s);
        } else {
            binding.username.setError(getResources().getString(R.string.email_not_valid));
        }

    }

    protected void triggerLogin() {

        binding.username.setError(null);
        binding.password.setError(null);

        // Unlike the reset path, the values are not trimmed: only empty fields are rejected, so a
        // username of "  " is sent as is.
        String lname = binding.usernameText.getText().toString();
        String lpass = binding.passwordText.getText().toString();

        // The username is checked first, so when both fields are empty only the username error is
        // shown.
        if (lname.length() == 0) {
            binding.username.setError(getResources().getString(R.string.user_email_error));
        } else if (lpass.length() == 0) {
            binding.password.setError(getResources().getString(R.string.password_error));
        } else {
            setLocalLoading(true);

            showLoadingAndDisableUi();

            // The backend login starts only once the device name lookup answers; the response
            // comes back through bind().
            DeviceName.with(this).request((info, error) ->
                    authRepository.logIn(this, lname, lpass,
                            info.manufacturer, info.marketName));
        }
    }

    private void setListeners() {
        // Typing in either field clears that field's error, so an old server error does not stay
        // on screen after an edit.
        binding.usernameText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                binding.username.setError(null);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        binding.passwordText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                binding.password.setError(null);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // The card marks loading and then forwards the tap to facebookLoginButton, which runs the
        // SDK login with the callback registered in facebookLoginSetup.
        binding.facebookLoginCv.setOnClickListener(view -> {
            showFacebookLoadingAndDisableUi();
            binding.facebookLoginButton.performClick();
        });

        binding.googleLoginCv.setOnClickListener(view -> {
            showGoogleLoadingAndDisableUi();
            startGoogleLoginActivity();
        });
    }

    /**
     * finish removes the login screen, so Back from the main page does not return here.
     */
    public void goToMainPage() {
        Intent intent = new Intent(LoginActivity.this, MainActivity.class);
        startActivity(intent);
        finish();
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back opens the home screen instead of finishing, which leaves this activity in place.
        if ((keyCode == KeyEvent.KEYCODE_BACK)) { //Back key pressed
            // Go to the home screen
            Intent startMain = new Intent(Intent.ACTION_MAIN);
            startMain.addCategory(Intent.CATEGORY_HOME);
            startActivity(startMain);

            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the static reference so getInstance returns null once the screen is gone.
        instance = null;
    }

    private FacebookCallback<LoginResult> getFacebookLoginCallback() {
        return new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult loginResult) {
                // The card reads logout as soon as the Facebook login succeeds, before the backend
                // answers; bind() resets it on failure.
                requestUserEmail(loginResult.getAccessToken());
                binding.facebookLoginTv.setText(R.string.facebook_logout);
            }

            @Override
            public void onCancel() {
                // A cancelled Facebook login only re-enables the screen.
                hideLoadingAndEnableUi();
            }

            @Override
            public void onError(FacebookException exception) {
                Log.d("E-BLOC.RO: LOGIN", "Facebook login error: " + exception.getMessage());
                hideLoadingAndEnableUi();
                // Uses the static instance, not this, because this inside the anonymous callback
                // is the callback object and not the activity.
                AppUtils.messageBoxInfo(instance, R.string.facebook_login_error);
            }
        };
    }

    private void requestUserEmail(AccessToken accessToken) {
        // Asks the Graph API for the current user; opt returns null for a key the user object
        // lacks, so a missing email or name leaves the value null.
        GraphRequest request = GraphRequest.newMeRequest(
                accessToken,
                (user, response) -> {
                    Object emailString = null;
                    Object usernameString = null;

                    if (user != null) {
                        emailString = user.opt("email");
                        usernameString = user.opt("name");
                    }

                    // Both email and name are required. Otherwise the user sees a message, the
                    // Facebook session is logged out and the label is reset, and the screen is
                    // re-enabled only when the dialog is dismissed.
                    if (emailString != null && usernameString != null) {
                        String userEmail = String.valueOf(emailString);

                        // Split the name into first name and the rest
                        String lastName = String.valueOf(usernameString).trim();
                        String firstName = "";
                        int ndx = lastName.indexOf(' ');
                        if (ndx != -1) {
                            firstName = lastName.substring(0, ndx);
                            ndx++;
                            lastName = lastName.substring(ndx);
                        }

                        String finalLastName = lastName;
                        String finalFirstName = firstName;

                        // Here the receiver is the activity, since a lambda does not change it;
                        // the backend Facebook login runs once the device name is known.
                        DeviceName.with(this).request((info, error) ->
                                authRepository.facebookLogin(accessToken.getUserId(), userEmail,
                                        info.manufacturer, info.marketName, finalLastName, finalFirstName, accessToken.getToken()));
                    } else {
                        AppUtils.messageBoxInfo(this, R.string.no_facebook_email,
                                this::hideLoadingAndEnableUi);
                        LoginManager.getInstance().logOut();
                        binding.facebookLoginTv.setText(R.string.facebook_login);
                    }
                }
        );
        Bundle parameters = new Bundle();
        // Without this fields list the Graph response would not include the email that the
        // callback checks for.
        parameters.putString("fields", "id,name,email");
        request.setParameters(parameters);
        request.executeAsync();
    }


    /**
     * All three show methods disable the credential inputs and swap both social card listeners for
     * no-ops, so a second sign-in cannot start while one runs; they differ only in which progress
     * bar they show.
     */
    private void showLoadingAndDisableUi() {
        binding.progressBar.setVisibility(View.VISIBLE);

        binding.usernameText.setEnabled(false);
        binding.passwordText.setEnabled(false);
        binding.loginCv.setEnabled(false);

        binding.facebookLoginCv.setOnClickListener(view -> {});
        binding.googleLoginCv.setOnClickListener(view -> {});
    }

    private void showFacebookLoadingAndDisableUi() {
        binding.facebookProgressBar.setVisibility(View.VISIBLE);

        binding.usernameText.setEnabled(false);
        binding.passwordText.setEnabled(false);
        binding.loginCv.setEnabled(false);

        binding.facebookLoginCv.setOnClickListener(view -> {});
        binding.googleLoginCv.setOnClickListener(view -> {});
    }

    private void showGoogleLoadingAndDisableUi() {
        binding.googleProgressBar.setVisibility(View.VISIBLE);

        binding.usernameText.setEnabled(false);
        binding.passwordText.setEnabled(false);
        binding.loginCv.setEnabled(false);

        binding.facebookLoginCv.setOnClickListener(view -> {});
        binding.googleLoginCv.setOnClickListener(view -> {});
    }

    /**
     * Hides all three progress bars, whichever one was shown. The restored listeners start sign-in
     * directly without showing loading, and they replace the Google logout listener that
     * googleLoginSetup may have installed.
     */
    private void hideLoadingAndEnableUi() {
        binding.progressBar.setVisibility(View.GONE);
        binding.facebookProgressBar.setVisibility(View.GONE);
        binding.googleProgressBar.setVisibility(View.GONE);

        binding.usernameText.setEnabled(true);
        binding.passwordText.setEnabled(true);
        binding.loginCv.setEnabled(true);

        binding.facebookLoginCv.setOnClickListener(view -> binding.facebookLoginButton.performClick());
        binding.googleLoginCv.setOnClickListener(view -> startGoogleLoginActivity());
    }

    /**
     * Acts on deep-link state held by AuthRepository. An empty result just clears the state; "msg"
     * and "expired" clear it and show a message. Page 7 opens SetPasswordActivity and leaves the
     * state in place. Any other case clears the state, logs in with the stored response and opens
     * the main page with the requested view.
     */
    public void processDeepLinkAction() {
        DeepLinkParams params = AuthRepository.getInstance().getDeepLinkParams();
        LoginResponse response = AuthRepository.getInstance().getDeepLinkValidationResult();
        if (response.getResult().length() == 0) {
            AuthRepository.getInstance().setDeepLinkParams(new DeepLinkParams(), new LoginResponse());
        } else if (response.getResult().compareTo("msg") == 0) {
            AuthRepository.getInstance().setDeepLinkParams(new DeepLinkParams(), new LoginResponse());
            AppUtils.messageBoxInfo(this, response.getMessage());
        } else if (response.getResult().compareTo("expired") == 0) {
            AuthRepository.getInstance().setDeepLinkParams(new DeepLinkParams(), new LoginResponse());
            AppUtils.messageBoxInfo(this, R.string.reset_pass_expired);
        } else if (params.getPage() == 7) {
            // go to setPasswordAct to set the password
            Intent intent = new Intent(this, SetPasswordActivity.class);
            startActivity(intent);
        } else {
            // we are logged in
            // switch to main activity
            // check if need to switch to notificationsView/ticketsView/...
            AuthRepository.getInstance().setDeepLinkParams(new DeepLinkParams(), new LoginResponse());
            // Logs in with the validation response already stored, not with credentials.
            AuthRepository.getInstance().logIn(response);
            // page 17 opens a specific ticket
            if (MainActivity.getInstance() == null) {
                AssociationRepository.setDelayedFcmNotification(params.getPage(), params.getIdAsoc(), 0,
                        params.getPage() == 17 ? params.getIdTicket() : 0);
            } else {
                MainActivity.getInstance().onFcmNotification(params.getPage(), params.getIdAsoc(),0,
                        params.getPage() == 17 ? params.getIdTicket() : 0);
            }
            // Runs in both cases, after the notification target has been stored or delivered.
            goToMainPage();
        }
    }
}
