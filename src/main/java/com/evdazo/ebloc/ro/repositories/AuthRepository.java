/*
 * Handles sign-in, sign-out and account changes against AuthService and keeps the signed-in user's
 * session in the private "e-bloc" SharedPreferences. Each request is subscribed on the io
 * scheduler and observed on the Android main thread. Most requests report back by pushing into a
 * PublishSubject that screens reach through the getters, so nothing is returned to the caller
 * directly; validateDeepLink instead hands its result straight to StartActivity. A PublishSubject
 * does not replay, so a screen has to subscribe before it starts a call or it misses the result. A
 * successful login writes the session fields and then clears every feature repository through
 * resetData, and later calls read the stored session id back through getSessionId.
 */
package com.evdazo.ebloc.ro.repositories;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.util.Log;

import com.facebook.login.LoginManager;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.evdazo.ebloc.ro.Constants;
import com.evdazo.ebloc.ro.EBlocApp;
import com.evdazo.ebloc.ro.models.request.DeepLinkParams;
import com.evdazo.ebloc.ro.models.response.BasicResponse;
import com.evdazo.ebloc.ro.models.response.LoginResponse;
import com.evdazo.ebloc.ro.models.response.LogoutResponse;
import com.evdazo.ebloc.ro.models.response.PasswordResetResponse;
import com.evdazo.ebloc.ro.network.AuthService;
import com.evdazo.ebloc.ro.network.ErrorOccurs;
import com.evdazo.ebloc.ro.network.NoInternetErrorResponse;
import com.evdazo.ebloc.ro.ui.StartActivity;
import com.evdazo.ebloc.ro.ui.login.LoginActivity;
import com.evdazo.ebloc.ro.ui.mainScreen.MainActivity;
import com.evdazo.ebloc.ro.utils.AppUtils;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subjects.PublishSubject;

public class AuthRepository {

    /**
     * Keys inside the preferences file. They are public so other code can read the same entries,
     * and renaming one leaves values already stored on a device under the old key.
     */
    public static final String PREFS_NAME = "e-bloc";
    public static final String LOGGED_STATUS = "logged_status";
    public static final String ID_USER = "id_user";
    public static final String TITLU_USER = "titlu_user";
    public static final String LOGGED_NUME_USER = "logged_nume_user";
    public static final String LOGGED_PRENUME_USER = "logged_prenume_user";
    public static final String LOGGED_EMAIL = "logged_email";
    public static final String SESSION_ID = "session_id";
    /**
     * Written before the login request in the password logIn and cleared in logOut, so it can hold
     * a name even when that login later fails.
     */
    public static final String LAST_LOGGED_USERNAME = "last_logged_Username";
    public static final String MARKET_LINK_CHECKED = "market_link_checked";

    /**
     * Created lazily by getInstance and kept for the life of the process.
     */
    private static AuthRepository instance = null;

    /**
     * Static, so the deep link data outlives any one screen. Both start as default-constructed
     * objects, so the getters return a non-null value until setDeepLinkParams replaces them.
     */
    private static DeepLinkParams deepLinkParams = new DeepLinkParams();
    private static LoginResponse deepLinkValidationResult = new LoginResponse();

    /**
     * Success channels, one per operation. They are final and live as long as the singleton, so a
     * subscriber that never unsubscribes also receives the results of later calls made by other
     * screens.
     */
    private final PublishSubject<LoginResponse> loginResponseSubject = PublishSubject.create();
    private final PublishSubject<LogoutResponse> logoutResponseSubject = PublishSubject.create();
    private final PublishSubject<PasswordResetResponse> passwordResetSubject = PublishSubject.create();
    private final PublishSubject<BasicResponse> changePasswordSubject = PublishSubject.create();
    private final PublishSubject<BasicResponse> changeNamesSubject = PublishSubject.create();
    private final PublishSubject<BasicResponse> deleteAccountSubject = PublishSubject.create();
    private final PublishSubject<BasicResponse> changeEmailResponseSubject = PublishSubject.create();

    /**
     * Error channels for changePassword, changeNames, appSettingsDeleteAccount and changeEmail.
     * Each carries only the server's result string, which is anything other than exactly "ok".
     */
    private final PublishSubject<String> changePasswordErrorSubject = PublishSubject.create();
    private final PublishSubject<String> changeNamesErrorSubject = PublishSubject.create();
    private final PublishSubject<String> deleteAccountErrorSubject = PublishSubject.create();
    private final PublishSubject<String> changeEmailErrorResponseSubject = PublishSubject.create();

    /**
     * The error side here carries the whole LoginResponse instead of just its result string, so
     * subscribers can read any other field the server returned.
     */
    private final PublishSubject<LoginResponse> setPassAndLoginSubject = PublishSubject.create();
    private final PublishSubject<LoginResponse> setPassAndLoginErrorSubject = PublishSubject.create();

    /**
     * The first subject is shared by logIn, facebookLogin, googleLogin and resetPassword, while
     * each of the others belongs to one operation. Each event wraps a callback that re-invokes the
     * same method with the same arguments, so a screen can offer a retry.
     */
    private final PublishSubject<NoInternetErrorResponse> errorNoInternetResponseSubject = PublishSubject.create();
    private final PublishSubject<NoInternetErrorResponse> changePasswordNoInternetResponseSubject = PublishSubject.create();
    private final PublishSubject<NoInternetErrorResponse> changeNamesNoInternetResponseSubject = PublishSubject.create();
    private final PublishSubject<NoInternetErrorResponse> setPassAndLoginNoInternetResponseSubject = PublishSubject.create();
    private final PublishSubject<NoInternetErrorResponse> deleteAccountNoInternetResponseSubject = PublishSubject.create();
    private final PublishSubject<NoInternetErrorResponse> changeEmailNoInternetResponseSubject = PublishSubject.create();

    /**
     * One Editor is reused for every write, and each batch of puts ends with apply(). That updates
     * the in-memory values at once and writes them to disk in the background.
     */
    private final AuthService authService;
    private SharedPreferences sharedPreferences;
    private SharedPreferences.Editor editor;

    /**
     * Private, so instances come only from getInstance. It takes the Retrofit service and the
     * application context from EBlocApp.
     */
    private AuthRepository() {
        authService = EBlocApp.getRetrofitAuthService();
        sharedPreferences = EBlocApp.getAppContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        editor = sharedPreferences.edit();
    }

    /**
     * Double-checked locking. The outer null test skips the lock once the instance exists, and the
     * inner test stops two threads that both saw null from each creating an instance.
     */
    public static AuthRepository getInstance() {
        if (instance == null) {
            synchronized (AuthRepository.class) {
                if (instance == null)
                    instance = new AuthRepository();
            }
        }
        return instance;
    }

    //api observers
    public Observable<LoginResponse> getLoginResponse() {
        // onBackpressureBuffer lets a slow subscriber queue results instead of failing with a
        // backpressure error. Every call wraps the same subject, so all returned Observables see
        // the same events.
        return loginResponseSubject.onBackpressureBuffer();
    }

    public Observable<LogoutResponse> getLogoutResponse() {
        return logoutResponseSubject.onBackpressureBuffer();
    }

    public Observable<PasswordResetResponse> getPasswordResetResponse() {
        return passwordResetSubject.onBackpressureBuffer();
    }

    public Observable<BasicResponse> getChangePasswordResponse() {
        return changePasswordSubject.onBackpressureBuffer();
    }

    public Observable<LoginResponse> getSetPassAndLoginResponse() {
        return setPassAndLoginSubject.onBackpressureBuffer();
    }

    public Observable<String> getChangePasswordErrorResponse() {
        return changePasswordErrorSubject.onBackpressureBuffer();
    }

    public Observable<BasicResponse> getChangeNamesResponse() {
        return changeNamesSubject.onBackpressureBuffer();
    }

    public Observable<String> getChangeNamesErrorResponse() {
        return changeNamesErrorSubject.onBackpressureBuffer();
    }

    public Observable<LoginResponse> getSetPassAndLoginErrorResponse() {
        return setPassAndLoginErrorSubject.onBackpressureBuffer();
    }

    public Observable<NoInternetErrorResponse> getNoInternetErrorResponse() {
        return errorNoInternetResponseSubject.onBackpressureBuffer();
    }

    public Observable<NoInternetErrorResponse> getChangePasswordNoInternetErrorResponse() {
        return changePasswordNoInternetResponseSubject.onBackpressureBuffer();
    }

    public Observable<NoInternetErrorResponse> getChangeNamesNoInternetErrorResponse() {
        return changeNamesNoInternetResponseSubject.onBackpressureBuffer();
    }

    public Observable<NoInternetErrorResponse> getSetPassAndLoginNoInternetErrorResponse() {
        return setPassAndLoginNoInternetResponseSubject.onBackpressureBuffer();
    }

    /**
     * Unlike the other getters, these three return the subject itself, without a backpressure
     * buffer, so callers can also push events into it.
     */
    public PublishSubject<BasicResponse> getDeleteAccountResponse() {
        return deleteAccountSubject;
    }

    public PublishSubject<String> getDeleteAccountErrorResponse() {
        return deleteAccountErrorSubject;
    }

    public PublishSubject<NoInternetErrorResponse> getDeleteAccountNoInternetResponse() {
        return deleteAccountNoInternetResponseSubject;
    }

    public Observable<BasicResponse> getChangeEmailResponse() {
        return changeEmailResponseSubject.onBackpressureBuffer();
    }

    public Observable<String> getChangeEmailErrorResponse() {
        return changeEmailErrorResponseSubject.onBackpressureBuffer();
    }

    public Observable<NoInternetErrorResponse> getChangeEmailNoInternetResponse() {
        return changeEmailNoInternetResponseSubject.onBackpressureBuffer();
    }

    //api calls
    public void logIn(Context context, String userName, String password, String deviceName, String deviceProduct) {
        // Password login. The password only leaves the device as AppUtils.getHashSHA512 of it, and
        // context is used only to rebuild the retry callback.
        Log.i("E-BLOC.RO", "LOGIN: logIn");
        // Device type sent to the server is 1 for a phone, switched to 2 when AppUtils reports a
        // tablet.
        int deviceType = 1;//phone
        if (AppUtils.isTabletDevice())
            deviceType = 2;//tablet
        // Saved before the request so the last entered user name is kept even if the login fails
        // or never reaches the server.
        editor.putString(LAST_LOGGED_USERNAME, userName);
        editor.apply();

        // All three logins share getLogin, so the positional order of its arguments matters. For a
        // password login the social id, name and token slots are empty strings. SDK_INT is sent as
        // a decimal string, so 33 becomes "33".
        authService
                .getLogin("APP_KEY_PLACEHOLDER",
                        userName,
                        AppUtils.getHashSHA512(password),
                        AppUtils.getAppVersion(),
                        Integer.valueOf(Build.VERSION.SDK_INT).toString(),
                        deviceName,
                        deviceProduct,
                        deviceType,
                        "",
                        "",
                        "",
                        "",
                        "",
                        "",
                        "")
                .onBackpressureBuffer()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new ErrorOccurs(Constants.NR_OF_API_RETRIES) {
                    // Once ErrorOccurs gives up, the shared no-internet subject gets a callback
                    // that repeats this exact login.
                    @Override
                    public void triggerErrorAfterNrOfRetries() {
                        errorNoInternetResponseSubject.onNext(new NoInternetErrorResponse(() -> logIn(context, userName, password, deviceName, deviceProduct)));
                    }
                })
                .subscribe(new Subscriber<LoginResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(com.evdazo.ebloc.ro.models.response.LoginResponse loginResponse) {
                        // compareTo == 0 is an exact, case-sensitive match on "ok". Any other
                        // result skips storing the session but still reaches loginResponseSubject
                        // below, so subscribers must check getResult themselves.
                        if (loginResponse.getResult().compareTo("ok") == 0) {
                            // The server's last sync value goes to AssociationRepository before
                            // the local caches are reset.
                            AssociationRepository.setLastDataSync(loginResponse.getLastSync());

                            //daca s-a logat cu succes punem datele in sharedPreferences
                            editor.putBoolean(LOGGED_STATUS, true);
                            editor.putInt(ID_USER, loginResponse.getIdUser());
                            editor.putInt(TITLU_USER, loginResponse.getTitluUser());
                            editor.putString(LOGGED_NUME_USER, loginResponse.getNumeUser());
                            editor.putString(LOGGED_PRENUME_USER, loginResponse.getPrenumeUser());
                            editor.putString(LOGGED_EMAIL, loginResponse.getEmail());
                            editor.putString(SESSION_ID, loginResponse.getSessionId());
                            // Both contact sync settings are zeroed on every successful login, so
                            // a newly signed-in user starts from the default choice instead of the
                            // previous user's.
                            editor.putInt("sync_contacts_user_choice", 0);
                            editor.putLong("sync_contacts_update_seconds", 0);
                            editor.apply();
                            // Runs after apply(). Because apply updates the in-memory values
                            // immediately, anything the repositories read during the reset already
                            // sees the new session.
                            resetData();
                        }
                        // Emitted for every response, successful or not.
                        loginResponseSubject.onNext(loginResponse);

                    }
                });
    }

    /**
     * Facebook login. The e-mail goes in the user-name slot, the password slot is empty, and the
     * Facebook id, names and token fill their own slots. Unlike the password logIn, it does not
     * write LAST_LOGGED_USERNAME.
     */
    public void facebookLogin(String userFacebookId, String userEmail, String deviceName, String deviceProduct, String numeUser, String prenumeUser, String facebookToken) {
        Log.i("E-BLOC.RO", "LOGIN: facebook logIn");
        int deviceType = 1;//phone
        if (AppUtils.isTabletDevice())
            deviceType = 2;//tablet

        // Same argument order as in logIn. Here the first social id slot and the second-to-last
        // token slot carry the Facebook values, and the Google slots stay empty.
        authService
                .getLogin("APP_KEY_PLACEHOLDER",
                        userEmail,
                        "",
                        AppUtils.getAppVersion(),
                        Integer.valueOf(Build.VERSION.SDK_INT).toString(),
                        deviceName,
                        deviceProduct,
                        deviceType,
                        userFacebookId,
                        "",
                        "",
                        numeUser,
                        prenumeUser,
                        facebookToken,
                        "")
                .onBackpressureBuffer()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new ErrorOccurs(Constants.NR_OF_API_RETRIES) {
                    @Override
                    public void triggerErrorAfterNrOfRetries() {
                        // The retry callback repeats this Facebook login with the same id, token
                        // and names.
                        errorNoInternetResponseSubject.onNext(new NoInternetErrorResponse(() -> facebookLogin(userFacebookId, userEmail, deviceName, deviceProduct, numeUser, prenumeUser, facebookToken)));
                    }
                })
                .subscribe(new Subscriber<LoginResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(com.evdazo.ebloc.ro.models.response.LoginResponse loginResponse) {
                        // Stores exactly the same session fields as logIn. Keep the three copies
                        // in step, because getLoggedStatus depends on both LOGGED_STATUS and
                        // SESSION_ID.
                        if (loginResponse.getResult().compareTo("ok") == 0) {
                            AssociationRepository.setLastDataSync(loginResponse.getLastSync());
                            //daca s-a logat cu succes punem datele in sharedPreferences
                            editor.putBoolean(LOGGED_STATUS, true);
                            editor.putInt(ID_USER, loginResponse.getIdUser());
                            editor.putInt(TITLU_USER, loginResponse.getTitluUser());
                            editor.putString(LOGGED_NUME_USER, loginResponse.getNumeUser());
                            editor.putString(LOGGED_PRENUME_USER, loginResponse.getPrenumeUser());
                            editor.putString(LOGGED_EMAIL, loginResponse.getEmail());
                            editor.putString(SESSION_ID, loginResponse.getSessionId());
                            editor.putInt("sync_contacts_user_choice", 0);
                            editor.putLong("sync_contacts_update_seconds", 0);
                            editor.apply();
                            resetData();
                        }
                        loginResponseSubject.onNext(loginResponse);

                    }
                });
    }

    /**
     * Google login. It works like facebookLogin, but the Google user id takes the second social id
     * slot and idtoken takes the last slot. It writes no log line and does not save
     * LAST_LOGGED_USERNAME.
     */
    public void googleLogin(String userGoogleId, String email, String deviceName, String deviceProduct, String numeUser, String prenumeUser, String idtoken) {
        int deviceType = 1;//phone
        if (AppUtils.isTabletDevice())
            deviceType = 2;//tablet

        // The Facebook id and token slots are empty here, so the server can tell the three login
        // kinds apart by which slots are filled.
        authService
                .getLogin("APP_KEY_PLACEHOLDER",
                        email,
                        "",
                        AppUtils.getAppVersion(),
                        Integer.valueOf(Build.VERSION.SDK_INT).toString(),
                        deviceName,
                        deviceProduct,
                        deviceType,
                        "",
                        userGoogleId,
                        "",
                        numeUser,
                        prenumeUser,
                        "",
                        idtoken)
                .onBackpressureBuffer()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new ErrorOccurs(Constants.NR_OF_API_RETRIES) {
                    @Override
                    public void triggerErrorAfterNrOfRetries() {
                        // Retry goes to the same shared no-internet subject as the other logins.
                        errorNoInternetResponseSubject.onNext(new NoInternetErrorResponse(() -> googleLogin(userGoogleId, email, deviceName, deviceProduct, numeUser, prenumeUser, idtoken)));
                    }
                })
                .subscribe(new Subscriber<LoginResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(com.evdazo.ebloc.ro.models.response.LoginResponse loginResponse) {
                        // On "ok" the session is stored and the caches are reset exactly as in
                        // logIn. Every response is then emitted.
                        if (loginResponse.getResult().compareTo("ok") == 0) {
                            AssociationRepository.setLastDataSync(loginResponse.getLastSync());
                            //daca s-a logat cu succes punem datele in sharedPreferences
                            editor.putBoolean(LOGGED_STATUS, true);
                            editor.putInt(ID_USER, loginResponse.getIdUser());
                            editor.putInt(TITLU_USER, loginResponse.getTitluUser());
                            editor.putString(LOGGED_NUME_USER, loginResponse.getNumeUser());
                            editor.putString(LOGGED_PRENUME_USER, loginResponse.getPrenumeUser());
                            editor.putString(LOGGED_EMAIL, loginResponse.getEmail());
                            editor.putString(SESSION_ID, loginResponse.getSessionId());
                            editor.putInt("sync_contacts_user_choice", 0);
                            editor.putLong("sync_contacts_update_seconds", 0);
                            editor.apply();
                            resetData();
                        }
                        loginResponseSubject.onNext(loginResponse);

                    }
                });
    }

    /**
     * Stores a LoginResponse obtained by some other flow, with no network call and no check of
     * getResult. Unlike the network logins, it sets LAST_LOGGED_USERNAME to the e-mail and does
     * not pass the last sync value to AssociationRepository.
     */
    public void logIn(LoginResponse loginResponse) {

        editor.putString(LAST_LOGGED_USERNAME, loginResponse.getEmail());
        editor.putBoolean(LOGGED_STATUS, true);
        editor.putInt(ID_USER, loginResponse.getIdUser());
        editor.putInt(TITLU_USER, loginResponse.getTitluUser());
        editor.putString(LOGGED_NUME_USER, loginResponse.getNumeUser());
        editor.putString(LOGGED_PRENUME_USER, loginResponse.getPrenumeUser());
        editor.putString(LOGGED_EMAIL, loginResponse.getEmail());
        editor.putString(SESSION_ID, loginResponse.getSessionId());
        editor.putInt("sync_contacts_user_choice", 0);
        editor.putLong("sync_contacts_update_seconds", 0);
        editor.apply();
        resetData();
    }

    /**
     * Sign-out. The session id is read before the local fields are wiped; after apply getSessionId
     * would return "" and the server logout would carry no session.
     */
    public void logOut() {
        Log.i("E-BLOC.RO", "LOGIN: logOut");
        String sessionId = getSessionId();
        // Local state is cleared first, and in memory at once, so getLoggedStatus is false right
        // away whatever happens to the server call below.
        editor.putString(LAST_LOGGED_USERNAME, "");
        editor.putBoolean(LOGGED_STATUS, false);
        editor.putInt(ID_USER, 0);
        editor.putInt(TITLU_USER, 0);
        editor.putString(LOGGED_NUME_USER, "");
        editor.putString(LOGGED_PRENUME_USER, "");
        editor.putString(LOGGED_EMAIL, "");
        editor.putString(SESSION_ID, "");
        editor.apply();

        // Sends the saved session id to the server and forwards the reply to
        // logoutResponseSubject.
        authService
                .logout(sessionId)
                .onBackpressureBuffer()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new ErrorOccurs(Constants.NR_OF_API_RETRIES) {
                    @Override
                    public void triggerErrorAfterNrOfRetries() {
                    }
                })
                .subscribe(new Subscriber<LogoutResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(com.evdazo.ebloc.ro.models.response.LogoutResponse logoutResponse) {
                        logoutResponseSubject.onNext(logoutResponse);
                    }

                });
        //facebook logout
        LoginManager.getInstance().logOut();

        //google logout
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .build();
        // A Google sign-out needs a client bound to an Activity. MainActivity's instance is used
        // when it exists, otherwise LoginActivity's.
        GoogleSignInClient mGoogleSignInClient;
        if (MainActivity.getInstance() == null)
            mGoogleSignInClient = GoogleSignIn.getClient(LoginActivity.getInstance(), gso);
        else
            mGoogleSignInClient = GoogleSignIn.getClient(MainActivity.getInstance(), gso);

        // The Facebook and Google sign-outs run right after subscribe returns, while the server
        // request is still in flight, so they do not wait for its reply.
        mGoogleSignInClient.signOut();
    }

    /**
     * Asks the server to reset the password for this e-mail. Every reply goes to
     * passwordResetSubject unfiltered, so subscribers check the result themselves.
     */
    public void resetPassword(String email) {
        Log.i("E-BLOC.RO", "LOGIN: resetPassword");
        authService
                .passwordReset(email)
                .onBackpressureBuffer()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new ErrorOccurs(Constants.NR_OF_API_RETRIES) {
                    @Override
                    public void triggerErrorAfterNrOfRetries() {
                        // Shares the general no-internet subject with the logins, so a listener
                        // there may receive a retry callback for this call as well.
                        errorNoInternetResponseSubject.onNext(new NoInternetErrorResponse(() -> resetPassword(email)));
                    }
                })
                .subscribe(new Subscriber<PasswordResetResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(PasswordResetResponse passwordResetResponse) {
                        passwordResetSubject.onNext(passwordResetResponse);
                    }

                });
    }

    /**
     * Both passwords are sent as SHA-512 hashes. The session id is read at call time, so a retry
     * started from the no-internet event reads it again.
     */
    public void changePassword(String currentPassword, String newPassword) {
        String sessionId = getSessionId();
        authService
                .setPassword(sessionId, AppUtils.getHashSHA512(currentPassword), AppUtils.getHashSHA512(newPassword))
                .onBackpressureBuffer()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new ErrorOccurs(Constants.NR_OF_API_RETRIES) {
                    @Override
                    public void triggerErrorAfterNrOfRetries() {
                        changePasswordNoInternetResponseSubject.onNext(new NoInternetErrorResponse(() -> changePassword(currentPassword, newPassword)));
                    }
                })
                .subscribe(new Subscriber<BasicResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(BasicResponse basicResponse) {
                        // Any result other than exactly "ok" goes to the error subject as a bare
                        // string. Only "ok" reaches changePasswordSubject.
                        if (!basicResponse.getResult().equals("ok")) {
                            changePasswordErrorSubject.onNext(basicResponse.getResult());
                        } else {
                            changePasswordSubject.onNext(basicResponse);
                        }
                    }

                });
    }

    /**
     * Sets a new password with the credentials carried by a deep link, then signs in. The
     * parameter shadows the static deepLinkParams field, and only the argument is used. The
     * numeric fields are sent as decimal strings, so a user id of 12345 becomes "12345".
     */
    public void setPassAndLogin(DeepLinkParams deepLinkParams, String newPassword, String deviceName, String deviceProduct) {
        Log.i("E-BLOC.RO", "LOGIN: setPassAndLogin");
        int deviceType = 1;//phone
        if (AppUtils.isTabletDevice())
            deviceType = 2;//tablet

        authService
                .setPassAndLogin(
                        Integer.toString(deepLinkParams.getUserId()),
                        AppUtils.getHashSHA512(newPassword),
                        deepLinkParams.getStamp(),
                        Long.toString(deepLinkParams.getGenTime()),
                        deepLinkParams.getKey(),
                        AppUtils.getAppVersion(),
                        Integer.valueOf(Build.VERSION.SDK_INT).toString(),
                        deviceName,
                        deviceProduct,
                        deviceType)
                .onBackpressureBuffer()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new ErrorOccurs(Constants.NR_OF_API_RETRIES) {
                    @Override
                    public void triggerErrorAfterNrOfRetries() {
                        setPassAndLoginNoInternetResponseSubject.onNext(new NoInternetErrorResponse(() -> setPassAndLogin(deepLinkParams, newPassword, deviceName, deviceProduct)));
                    }
                })
                .subscribe(new Subscriber<LoginResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(LoginResponse loginResponse) {
                        // On "ok" only the last sync value is stored here; the session itself is
                        // not written to preferences. The full response goes to either the success
                        // or the error subject.
                        if (loginResponse.getResult().compareTo("ok") == 0) {
                            AssociationRepository.setLastDataSync(loginResponse.getLastSync());
                            setPassAndLoginSubject.onNext(loginResponse);
                        } else {
                            setPassAndLoginErrorSubject.onNext(loginResponse);
                        }

                    }

                });
    }

    /**
     * Sends the title and both names with the session id the caller passes. On success the stored
     * names are not changed here; setTitluUser and setNumePrenumeUser write them.
     */
    public void changeNames(String sessionId, byte titluUser, String numeUser, String prenumeUser) {

        authService
                .setNames(sessionId, titluUser, numeUser, prenumeUser)
                .onBackpressureBuffer()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new ErrorOccurs(Constants.NR_OF_API_RETRIES) {
                    @Override
                    public void triggerErrorAfterNrOfRetries() {
                        // The retry callback reuses the same sessionId argument instead of reading
                        // the current one.
                        changeNamesNoInternetResponseSubject.onNext(new NoInternetErrorResponse(() -> changeNames(sessionId, titluUser, numeUser, prenumeUser)));
                    }
                })
                .subscribe(new Subscriber<BasicResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(BasicResponse basicResponse) {
                        // Non-"ok" results go out as strings on changeNamesErrorSubject, and "ok"
                        // goes to changeNamesSubject.
                        if (!basicResponse.getResult().equals("ok")) {
                            changeNamesErrorSubject.onNext(basicResponse.getResult());
                        } else {
                            changeNamesSubject.onNext(basicResponse);
                        }
                    }

                });
    }

    /**
     * Requests account deletion for the given session. Both callbacks first check that this
     * session is still the stored one.
     */
    public void appSettingsDeleteAccount(String sessionId) {
        authService
                .appSettingsDeleteAccount(sessionId)
                .onBackpressureBuffer()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new ErrorOccurs(Constants.NR_OF_API_RETRIES) {
                    @Override
                    public void triggerErrorAfterNrOfRetries() {
                        // If the stored session changed while retrying, for example after logOut
                        // set it to "", no retry event is sent for the old request.
                        if (AuthRepository.getInstance().getSessionId().compareTo(sessionId) != 0) {
                            return;
                        }
                        deleteAccountNoInternetResponseSubject.onNext(new NoInternetErrorResponse(() -> appSettingsDeleteAccount(sessionId)));
                    }
                })
                .subscribe(new Subscriber<BasicResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(BasicResponse basicResponse) {
                        // A reply that arrives after the session changed is ignored, so it cannot
                        // affect the account that is now signed in.
                        if (AuthRepository.getInstance().getSessionId().compareTo(sessionId) != 0) {
                            return;
                        }
                        if (!basicResponse.getResult().equals("ok")) {
                            deleteAccountErrorSubject.onNext(basicResponse.getResult());
                        } else {
                            deleteAccountSubject.onNext(basicResponse);
                        }
                    }

                });
    }

    /**
     * Checks a deep link with the server. The deepLinkParams parameter shadows the static field,
     * and the outcome goes to StartActivity.processValidateDeepLinkResonse instead of a subject.
     */
    public void validateDeepLink(DeepLinkParams deepLinkParams, String deviceName, String deviceProduct) {
        Log.i("E-BLOC.RO", "LOGIN: validateDeepLink");
        int deviceType = 1;//phone
        if (AppUtils.isTabletDevice())
            deviceType = 2;//tablet

        authService
                .validateDeepLink(
                        Integer.toString(deepLinkParams.getPage()),
                        Integer.toString(deepLinkParams.getUserId()),
                        deepLinkParams.getStamp(),
                        Long.toString(deepLinkParams.getGenTime()),
                        deepLinkParams.getLoginKey(),
                        deepLinkParams.getKey(),
                        AppUtils.getAppVersion(),
                        Integer.valueOf(Build.VERSION.SDK_INT).toString(),
                        deviceName,
                        deviceProduct,
                        deviceType)
                .onBackpressureBuffer()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new ErrorOccurs(Constants.NR_OF_API_RETRIES) {
                    @Override
                    public void triggerErrorAfterNrOfRetries() {
                    }
                })
                .subscribe(new Subscriber<LoginResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(LoginResponse response) {
                        // StartActivity is called only for "ok", for "msg", or for "expired" when
                        // the link's page is 7. Any other result, including "expired" for another
                        // page, produces no callback.
                        if (response.getResult().compareTo("ok") == 0
                                || response.getResult().compareTo("msg") == 0
                                || (deepLinkParams.getPage() == 7 && response.getResult().compareTo("expired") == 0)) {
                            // Only a full "ok" carries a sync value worth storing; "msg" and
                            // "expired" are passed on without it.
                            if (response.getResult().compareTo("ok") == 0) {
                                AssociationRepository.setLastDataSync(response.getLastSync());
                            }
                            StartActivity.processValidateDeepLinkResonse(deepLinkParams, response);
                        }
                    }

                });
    }

    /**
     * Changes the account e-mail. The session id, current e-mail, new e-mail and password are
     * forwarded to appSettingsSetEmail as given.
     */
    public void changeEmail(String sessionId, String email, String newEmail, String password) {
        authService
                .appSettingsSetEmail(sessionId, email, newEmail, password)
                .onBackpressureBuffer()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new ErrorOccurs(Constants.NR_OF_API_RETRIES) {
                    @Override
                    public void triggerErrorAfterNrOfRetries() {
                        changeEmailNoInternetResponseSubject.onNext(new NoInternetErrorResponse(() -> changeEmail(sessionId, email, newEmail, password)));
                    }
                })
                .subscribe(new Subscriber<BasicResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(BasicResponse basicResponse) {
                        // A result other than "ok" goes to the error subject as its string.
                        if (!basicResponse.getResult().equals("ok")) {
                            changeEmailErrorResponseSubject.onNext(basicResponse.getResult());
                        } else {
                            // On success the subject is notified first. Then the stored e-mail,
                            // MainActivity's displayed e-mail (when that screen exists) and
                            // AssociationRepository's pass-set value are updated.
                            changeEmailResponseSubject.onNext(basicResponse);
                            editor.putString(LOGGED_EMAIL, newEmail);
                            editor.apply();
                            if (MainActivity.getInstance() != null)
                                MainActivity.getInstance().setNewUserEmail(newEmail);

                            AssociationRepository.getInstance().setPassSet(1);
                        }
                    }

                });
    }

    //shared preferences access
    public boolean getLoggedStatus() {

        // Counts as logged in only when the flag is true and a non-empty session id is stored. A
        // true flag with an empty session still returns false.
        return sharedPreferences.getBoolean(LOGGED_STATUS, false) && !getSessionId().isEmpty();
    }

    public int getIdUser() {
        return sharedPreferences.getInt(ID_USER, 0);
    }

    public void setIdUser(int idUser) {
        editor.putInt(ID_USER, idUser);
        editor.apply();
    }

    /**
     * Stored as an int and narrowed to byte on read, so a stored 200 would read back as -56.
     */
    public byte getTitluUser() {
        return (byte) sharedPreferences.getInt(TITLU_USER, 0);
    }

    /**
     * The byte widens to int on write, keeping its sign, so the value round-trips through
     * getTitluUser unchanged.
     */
    public void setTitluUser(byte titluUser) {
        editor.putInt(TITLU_USER, titluUser);
        editor.apply();
    }

    public void setNumePrenumeUser(String numeUser, String prenumeUser) {
        editor.putString(LOGGED_NUME_USER, numeUser);
        editor.putString(LOGGED_PRENUME_USER, prenumeUser);
        editor.apply();
    }

    public void setEmailUser(String emailUser) {
        editor.putString(LOGGED_EMAIL, emailUser);
        editor.apply();
    }

    public String getSessionId() {
        return sharedPreferences.getString(SESSION_ID, "");
    }

    /**
     * Exact equals on the stored id. With no session stored, only "" matches, and a null argument
     * gives false.
     */
    public boolean isCurrentSession(String sessionId) {
        return sharedPreferences.getString(SESSION_ID, "").equals(sessionId);
    }

    public String getNumeUser() {
        return sharedPreferences.getString(LOGGED_NUME_USER, "");
    }

    public String getPrenumeUser() {
        return sharedPreferences.getString(LOGGED_PRENUME_USER, "");
    }

    /**
     * Joins nume and prenume with a space and trims, so an empty part leaves no stray space: "Pop"
     * and "" give "Pop".
     */
    public String getNumePrenumeUser() {
        return (getNumeUser() + " " + getPrenumeUser()).trim();
    }

    /**
     * Returns the name saved by the password logIn or logIn(LoginResponse), or "" after logOut.
     */
    public String getLastEnteredUsername() {
        return sharedPreferences.getString(LAST_LOGGED_USERNAME, "");
    }

    public String getEmail() {
        return sharedPreferences.getString(LOGGED_EMAIL, "");
    }

    /**
     * Replaces the static fields, so the values are shared across the app and overwritten by each
     * call; null arguments are stored as they are.
     */
    public void setDeepLinkParams(DeepLinkParams deepLinkParams, LoginResponse deepLinkValidationResult) {
        AuthRepository.deepLinkParams = deepLinkParams;
        AuthRepository.deepLinkValidationResult = deepLinkValidationResult;
    }

    public DeepLinkParams getDeepLinkParams() {
        return deepLinkParams;
    }

    public LoginResponse getDeepLinkValidationResult() {
        return deepLinkValidationResult;
    }

    /**
     * Clears the cached data of each feature repository. It is called after every session write in
     * this class, so data cached before the new session does not carry over to it.
     */
    private void resetData() {
        AssociationRepository.getInstance().resetData();
        HomeRepository.getInstance().resetData();
        AddReceiptRepository.getInstance().resetData();
        CountersRepository.getInstance().resetData();
        PaymentsRepository.getInstance().resetData();
        ReceiptsRepository.getInstance().resetData();
        ContactRepository.getInstance().resetData();
        AvizierRepository.getInstance().resetData();
        DocumentsRepository.getInstance().resetData();
        FacturiRepository.getInstance().resetData();
        LogRepository.getInstance().resetData();
    }

}
