package com.evdazo.ebloc.ro.ui;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;
import com.android.installreferrer.api.ReferrerDetails;
import com.jaredrummler.android.device.DeviceName;
import com.evdazo.ebloc.ro.Constants;
import com.evdazo.ebloc.ro.EBlocApp;
import com.evdazo.ebloc.ro.R;
import com.evdazo.ebloc.ro.models.request.DeepLinkParams;
import com.evdazo.ebloc.ro.models.response.LoginResponse;
import com.evdazo.ebloc.ro.models.response.MarketParamsResponse;
import com.evdazo.ebloc.ro.network.ErrorOccurs;
import com.evdazo.ebloc.ro.repositories.AssociationRepository;
import com.evdazo.ebloc.ro.repositories.AuthRepository;
import com.evdazo.ebloc.ro.repositories.NotificationsRepository;
import com.evdazo.ebloc.ro.ui.login.LoginActivity;
import com.evdazo.ebloc.ro.ui.mainScreen.MainActivity;

import java.util.Locale;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * This activity is the entry point for the app. It checks if the
 * user is still logged in and according to that, we decide if we
 * go to the LoginActivity or directly to the MainActivity.
 */
public class StartActivity extends AppCompatActivity {
    private Intent intent;
    private AuthRepository authRepository;
    private static StartActivity instance;
    private InstallReferrerClient referrerClient;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme must be set before super.onCreate, or the window is built with the manifest
        // theme.
        setTheme(R.style.AppTheme);
        super.onCreate(savedInstanceState);
        // Kept static so processValidateDeepLinkResonse can start activities from this context
        // once the async validation answers. It is never cleared, so it may point at an already
        // finished StartActivity.
        instance = this;
        // Notifications and links are handled before the next screen is started. If MainActivity
        // is not up yet, they are queued in AssociationRepository for it to pick up.
        handleNotification(getIntent().getExtras());
        Uri deepLinkData = getIntent().getData();
        // A link is taken only when it has a path segment, but the query string (possibly null) is
        // what gets parsed.
        if(deepLinkData != null && deepLinkData.getLastPathSegment() != null)
            handleDeepLink(deepLinkData.getQuery());
        handleMarketLink();
        authRepository = AuthRepository.getInstance();
        if (authRepository.getLoggedStatus())
            goToMainActivity();
        else goToLoginActivity();
        // Called after the next activity is started, so this entry screen does not stay on the
        // back stack.
        finish();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        handleNotification(getIntent().getExtras());
        Uri deepLinkData = getIntent().getData();
        if(deepLinkData != null && deepLinkData.getLastPathSegment() != null)
            handleDeepLink(deepLinkData.getLastPathSegment());
        handleMarketLink();
    }
    private void goToLoginActivity() {
        intent = new Intent(this, LoginActivity.class);
        startActivity(intent);
    }
    private void goToMainActivity() {
        intent = new Intent(this, MainActivity.class);
        startActivity(intent);
    }
    public static StartActivity getInstance() { return instance; }
    /**
     * Opens the page given in an FCM notification, or keeps it for later if the main screen
     * is not open yet
     * @param extras Bundle object containing notification's data
     */
    private void handleNotification(Bundle extras) {
        // All five extras must be present. Each is parsed with Integer.parseInt, so a non-numeric
        // value throws a NumberFormatException.
        if (extras != null && extras.get("id") != null && extras.get("param") != null && extras.get("page") != null && extras.get("id_ap") != null && extras.get("id_asoc") != null) {
            // While logged out, the notification is dropped rather than queued.
            if(AuthRepository.getInstance().getLoggedStatus()) {
                int id = Integer.parseInt(extras.get("id").toString());
                int page = Integer.parseInt(extras.get("page").toString());
                int idAbAsoc = Integer.parseInt(extras.get("id_asoc").toString());
                int param = Integer.parseInt(extras.get("param").toString());
                int idAbApartment = Integer.parseInt(extras.get("id_ap").toString());
                //mark this notification as read
                NotificationsRepository.getInstance().setNotificationRead(AuthRepository.getInstance().getSessionId(), id, 1);
                if (MainActivity.getInstance() == null) {
                    AssociationRepository.setDelayedFcmNotification(page, idAbAsoc, idAbApartment, param);
                }
                else MainActivity.getInstance().onFcmNotification(page, idAbAsoc, idAbApartment, param);
            }
        }
    }

    /**
     * Process deep link params
     * @param deepLinkQuery deep link raw data
     */
    private void handleDeepLink(String deepLinkQuery) {
        // Queries shorter than 3 characters are ignored.
        if(deepLinkQuery != null && deepLinkQuery.length() >= 3) {
            DeepLinkParams deepLinkParams = new DeepLinkParams(deepLinkQuery);
            // Accepted only for a valid page that has either a nonzero generation time with a
            // non-empty stamp, or the current user's id.
            if (deepLinkParams.isPageValid() && ((deepLinkParams.getGenTime() != 0l && deepLinkParams.getStamp().length() != 0) || deepLinkParams.getUserId() == AuthRepository.getInstance().getIdUser())) {
                // Page 7 and links meant for another user go to the backend for validation, sent
                // with the device manufacturer and market name.
                if(deepLinkParams.getPage() == 7 || deepLinkParams.getUserId() != AuthRepository.getInstance().getIdUser()) {
                    // The lookup is asynchronous, so validation starts only when the callback
                    // runs.
                    DeviceName.with(this).request((info, error) -> {
                        String manufacturer = info.manufacturer;  // "Samsung"
                        String name = info.marketName;            // "Galaxy S8+"
                        authRepository.validateDeepLink(deepLinkParams, manufacturer, name);
                        }
                    );
                }
                else {
                    // Page 11 first resets the last sync time to the current server time.
                    if(deepLinkParams.getPage() == 11)
                        AssociationRepository.setLastDataSync(AssociationRepository.getInstance().getCurrentServerTime());
                    // Links never carry an apartment id, so 0 is passed. Only page 17 passes the
                    // ticket id as param; all other pages pass 0.
                    if(MainActivity.getInstance() == null)
                        AssociationRepository.setDelayedFcmNotification(deepLinkParams.getPage(), deepLinkParams.getIdAsoc(), 0, deepLinkParams.getPage() == 17 ? deepLinkParams.getIdTicket() : 0);
                    else MainActivity.getInstance().onFcmNotification(deepLinkParams.getPage(), deepLinkParams.getIdAsoc(), 0, deepLinkParams.getPage() == 17 ? deepLinkParams.getIdTicket() : 0);
                }
            }
        }
    }



    /**
     * the first time the app is opened, check with the backend and the google play install referrer
     * whether we have a market deep link
     */
    private void handleMarketLink() {
        // The "market_link_checked" flag gates both the backend query and the referrer query. Once
        // it is 1, neither runs on later launches.
        SharedPreferences sharedPrefs = EBlocApp.getAppContext().getSharedPreferences("e-bloc", MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPrefs.edit();
        if(sharedPrefs.getInt("market_link_checked", 0) == 0) {
            //ask the backend for market link params
            ErrorOccurs errorHandler = new ErrorOccurs(Constants.NR_OF_API_RETRIES) {
                @Override
                public void triggerErrorAfterNrOfRetries() {
                    //DO NOTHING WHEN ERROR OCCURS
                }
            };
            EBlocApp.getRetrofitAssociationService(false).getMarketParams(2).onBackpressureBuffer()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .retryWhen(errorHandler)
            .subscribe(new rx.Subscriber<MarketParamsResponse>() {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {

                }

                @Override
                public void onNext(MarketParamsResponse marketParamsResponse) {
                    // The flag is checked again because the referrer callback may already have set
                    // it. Even an empty params string sets the flag and ends the checks.
                    if (sharedPrefs.getInt("market_link_checked", 0) == 0) { //first time processing the market link
                        editor.putInt("market_link_checked", 1);
                        editor.apply();
                        if(marketParamsResponse.getParams().length() > 0) //we have data to process
                            handleDeepLink(marketParamsResponse.getParams());
                    }
                }
            });

            //verify google play install referrer
            try {
                InstallReferrerClient referrerClient = InstallReferrerClient.newBuilder(this).build();
                referrerClient.startConnection(new InstallReferrerStateListener() {
                    @Override
                    public void onInstallReferrerSetupFinished(int responseCode) {
                        switch (responseCode) {
                            case InstallReferrerClient.InstallReferrerResponse.OK:
                                try {
                                    ReferrerDetails response = referrerClient.getInstallReferrer();
                                    String data = response.getInstallReferrer();
                                    // Only referrers containing "page=" count. Anything else
                                    // leaves the flag at 0 for another try on the next launch.
                                    if(data != null && data.length() != 0 && data.indexOf("page=") != -1) {
                                        editor.putInt("market_link_checked", 1);
                                        editor.apply();
                                        // Lowercasing first makes "%3D" and "%3d" both match, but
                                        // it also lowercases every value. Example:
                                        // "page%3D7%26id%3D5" becomes "page=7&id=5".
                                        data = data.toLowerCase(Locale.ROOT).replace("referrer=", "").replace("%3d", "=").replace("%26", "&"); //we have valid data here
                                        handleDeepLink(data);
                                        referrerClient.endConnection(); //disconnect after we get the params we need
                                    }

                                } catch (Exception e) {
                                    //catch any exception
                                }

                                break;
                            // The Play Store has no referrer API, so the check is marked done and
                            // never retried.
                            case InstallReferrerClient.InstallReferrerResponse.FEATURE_NOT_SUPPORTED:
                                // API not available on the current Play Store app.
                                editor.putInt("market_link_checked", 1);
                                editor.apply();
                                break;
                            // The flag stays 0 here, so the referrer is asked again on the next
                            // launch.
                            case InstallReferrerClient.InstallReferrerResponse.SERVICE_UNAVAILABLE:
                                // Connection couldn't be established.
                                break;
                        }
                    }

                    @Override
                    public void onInstallReferrerServiceDisconnected() {
                    }
                });
            } catch (Exception e) {
                //catch any exception here
            }
        }
    }

    /**
     * Use only for deep links - after query validate succeeds on backend call this method
     * @param deepLinkParams - deep links params that we have deserialized
     * @param validateResponse - api call response body
     */
    public static void processValidateDeepLinkResonse(DeepLinkParams deepLinkParams, LoginResponse validateResponse) {
        // An existing session is logged out and the login screen is brought up. An already open
        // login screen is told to process the link only when no logout happened.
        boolean wasLoggedIn = false;
        if(AuthRepository.getInstance().getLoggedStatus()) {
            wasLoggedIn = true;
            AuthRepository.getInstance().logOut();
            if(MainActivity.getInstance() != null) {
                Intent intent = new Intent(getInstance(), LoginActivity.class);
                getInstance().startActivity(intent);
                MainActivity.getInstance().finish();
            }
            else getInstance().goToLoginActivity();
        }
        // Stored whether or not a logout happened, so a login screen opened later can still read
        // the params.
        AuthRepository.getInstance().setDeepLinkParams(deepLinkParams, validateResponse);
        if (LoginActivity.getInstance() != null && !wasLoggedIn)
            LoginActivity.getInstance().processDeepLinkAction(); //let an already open login screen process the deep link
    }
}
