/*
 * Lists the user's login sessions and lets them disconnect one through a bottom sheet. Each return
 * to the foreground shows a loading view and asks SettingsRepository for the sessions. The list,
 * errors, missing-internet signals and disconnect outcomes then arrive on streams subscribed in
 * bind, and each handler updates the views. A successful disconnect empties the list and fetches
 * it again. Choosing the current session only shows a message instead of sending a disconnect
 * request, and the server errors "nok" and "nologin" both end in logout and the login screen.
 */
package com.evdazo.ebloc.ro.ui.settings.sessions;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evdazo.ebloc.ro.R;
import com.evdazo.ebloc.ro.models.response.BasicResponse;
import com.evdazo.ebloc.ro.models.response.settings.Session;
import com.evdazo.ebloc.ro.models.response.settings.SessionsResponse;
import com.evdazo.ebloc.ro.network.NoInternetErrorResponse;
import com.evdazo.ebloc.ro.repositories.AuthRepository;
import com.evdazo.ebloc.ro.repositories.SettingsRepository;
import com.evdazo.ebloc.ro.ui.base.BaseSliderActivity;
import com.evdazo.ebloc.ro.ui.base.views.CustomBottomSheetDialog;
import com.evdazo.ebloc.ro.ui.login.LoginActivity;
import com.evdazo.ebloc.ro.ui.mainScreen.MainActivity;
import com.evdazo.ebloc.ro.utils.AppUtils;
import com.evdazo.ebloc.ro.utils.Dimension;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class SessionsActivity extends BaseSliderActivity {
    private AuthRepository authRepository;
    private SettingsRepository settingsRepository;

    /**
     * This same list instance is handed to every new adapter; handlers clear and refill it instead
     * of replacing it.
     */
    private List<Session> sessions = new ArrayList<>();

    /**
     * Created once in prepareBottomDialog and reused for every session, so each show rewrites its
     * texts, listener and loading state.
     */
    private CustomBottomSheetDialog customBottomSheetDialog;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_settings_sessions;
    }

    /**
     * An empty adapter is set first so the list exists before any data arrives, and the bottom
     * sheet must be built before any handler calls getCustomSheetLayout on it.
     */
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings_sessions);

        authRepository = AuthRepository.getInstance();
        settingsRepository = SettingsRepository.getInstance();

        configureAdapter(sessions);
        prepareBottomDialog();

        // On API 34 and above, toolbar, icon, label and loading views are resized through
        // AppUtils.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            AppUtils.adjustGenericLayout(this, this.findViewById(R.id.toolbar_rl), R.dimen.sp_65, Dimension.HEIGHT);
            AppUtils.adjustGenericLayout(this, this.findViewById(R.id.back_icon_iv), R.dimen.sp_30, Dimension.WIDTH);
            AppUtils.adjustGenericLayout(this, this.findViewById(R.id.sessions_list_label_cv), R.dimen.sp_60, Dimension.HEIGHT);

            // Fix-ing loading screen
            AppUtils.adjustGenericLayout(this, this.findViewById(R.id.loading_fl), R.dimen.sp_150, Dimension.MARGIN_TOP);
            AppUtils.adjustGenericLayout(this, this.findViewById(R.id.progressBar), R.dimen.sp_30, Dimension.HEIGHT);
        }
    }

    @Override
    protected void onResume() {
        // The fetch runs on every resume, so the list is reloaded each time the user comes back to
        // this screen.
        super.onResume();
        this.findViewById(R.id.back_icon_iv).setOnClickListener(v -> {
            finish();
        });

        setLocalLoading(true);
        this.findViewById(R.id.sections_cv).setVisibility(View.GONE);
        this.findViewById(R.id.loading_fl).setVisibility(View.VISIBLE);
        // Nothing is returned here; the result arrives later through the streams subscribed in
        // bind.
        settingsRepository.getSessions(authRepository.getSessionId());
    }

    @Override
    protected void bind() {
        // Each stream is subscribed on the io scheduler and observed on the main thread, so the
        // handlers can touch views.
        subscription.add(settingsRepository.getSessionsResponse()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(handleSessions()));

        subscription.add(settingsRepository.getErrorResponse()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(handleErrorResponse()));

        subscription.add(settingsRepository.getNoInternetErrorResponse()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(handleNoInternetError()));

        subscription.add(settingsRepository.getDisconnectResponse()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(handleDisconnectResponse()));

        subscription.add(settingsRepository.getDisconnectErrorResponse()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(handleDisconnectErrorResponse()));

        subscription.add(settingsRepository.getDisconnectNoInternetErrorResponse()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(handleDisconnectNoInternetErrorResponse()));

        // Ends the loading state and shows the sections whenever the repository signals that
        // loading has stopped, whatever response caused it.
        subscription.add(settingsRepository.listenForStopLoading().subscribe(response -> {
            setLocalLoading(false);
            this.findViewById(R.id.sections_cv).setVisibility(View.VISIBLE);
            this.findViewById(R.id.loading_fl).setVisibility(View.GONE);
        }));
    }

    /**
     * Replaces the list contents with the server's sessions and rebuilds the adapter so the rows
     * show them.
     */
    private Action1<SessionsResponse> handleSessions() {
        return response -> {
            setLocalLoading(false);
            this.findViewById(R.id.sections_cv).setVisibility(View.VISIBLE);
            this.findViewById(R.id.loading_fl).setVisibility(View.GONE);

            sessions.clear();
            sessions.addAll(response.getSessions());
            configureAdapter(sessions);
        };
    }

    /**
     * For "nok" the user sees a server-error message and is logged out after it; "nologin" logs
     * out at once; any other value only hides the loading view, leaving the sections hidden.
     */
    private Action1<String> handleErrorResponse() {
        return error -> {
            setLocalLoading(false);
            this.findViewById(R.id.loading_fl).setVisibility(View.GONE);

            switch (error) {
                case "nok" -> AppUtils.messageBoxInfo(this, R.string.internal_server_error, this::logoutAndGoToLoginScreen);
                case "nologin" -> logoutAndGoToLoginScreen();
            };
        };
    }

    /**
     * Resets the sheet's disconnect button, closes the sheet, empties the list and fetches it
     * again so the removed session disappears; loading stays visible until the next sessions
     * response or stop-loading signal.
     */
    private Action1<BasicResponse> handleDisconnectResponse() {
        return response -> {
            View aux = customBottomSheetDialog.getCustomSheetLayout();
            aux.findViewById(R.id.disconnect_loading_fl).setVisibility(View.GONE);
            ((Button) aux.findViewById(R.id.session_disconnect_bt)).setText(R.string.disconnect_button);

            customBottomSheetDialog.closeCustomBsDialog();
            sessions.clear();
            configureAdapter(sessions);
            this.findViewById(R.id.sections_cv).setVisibility(View.GONE);
            this.findViewById(R.id.loading_fl).setVisibility(View.VISIBLE);
            settingsRepository.getSessions(authRepository.getSessionId());
        };
    }

    /**
     * The sheet stays open on error; "readonly" shows a message without logging out, while "nok"
     * and "nologin" follow the same path as in handleErrorResponse.
     */
    private Action1<String> handleDisconnectErrorResponse() {
        return error -> {
            View aux = customBottomSheetDialog.getCustomSheetLayout();
            aux.findViewById(R.id.disconnect_loading_fl).setVisibility(View.GONE);
            ((Button) aux.findViewById(R.id.session_disconnect_bt)).setText(R.string.disconnect_button);

            switch (error) {
                case "nok" -> AppUtils.messageBoxInfo(this, R.string.internal_server_error, this::logoutAndGoToLoginScreen);
                case "nologin" -> logoutAndGoToLoginScreen();
                case "readonly" -> AppUtils.messageBoxInfo(this, R.string.session_disconnect_readonly);
            };
        };
    }

    /**
     * The retry button puts the sheet back into its loading state and runs the callback supplied
     * with the error to repeat the disconnect request; exceptions thrown during the retry are
     * caught and ignored.
     */
    private Action1<NoInternetErrorResponse> handleDisconnectNoInternetErrorResponse() {
        return noInternetErrorResponse -> {
            View aux = customBottomSheetDialog.getCustomSheetLayout();
            aux.findViewById(R.id.disconnect_loading_fl).setVisibility(View.GONE);
            ((Button) aux.findViewById(R.id.session_disconnect_bt)).setText(R.string.disconnect_button);

            Runnable r = noInternetErrorResponse.callback;

            AppUtils.messageBoxInfo(this, R.string.no_internet_error, R.string.retry, () -> {
                try {
                    setLocalLoading(true);
                    aux.findViewById(R.id.disconnect_loading_fl).setVisibility(View.VISIBLE);
                    ((Button) aux.findViewById(R.id.session_disconnect_bt)).setText("");

                    r.run();
                } catch (Exception exception) {

                }
            });
        };
    }

    /**
     * The retry button shows the page loading view again and runs the callback supplied with the
     * error to repeat the sessions request.
     */
    private Action1<NoInternetErrorResponse> handleNoInternetError() {
        return noInternetErrorResponse -> {
            setLocalLoading(false);
            this.findViewById(R.id.loading_fl).setVisibility(View.GONE);

            Runnable r = noInternetErrorResponse.callback;
            AppUtils.messageBoxInfo(this, R.string.no_internet_error, R.string.retry, () -> {
                try {
                    setLocalLoading(true);
                    this.findViewById(R.id.loading_fl).setVisibility(View.VISIBLE);
                    r.run();
                } catch (Exception exception) {

                }
            });
        };
    }

    /**
     * A new layout manager and adapter are created on each call; the adapter wraps the given list
     * and sends row taps to displayDisconnectPopup.
     */
    private void configureAdapter(List<Session> sessions) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);

        RecyclerView recyclerView = findViewById(R.id.sessions_list_rv);
        recyclerView.setLayoutManager(layoutManager);

        SessionsAdapter.OnSessionClickListener listener = this::displayDisconnectPopup;
        RecyclerView.Adapter adapter = new SessionsAdapter(sessions, listener);
        recyclerView.setAdapter(adapter);
    }

    /**
     * createCustomDialog runs before getCustomSheetLayout is used; on API 34 and above the header
     * and icon inside the sheet are resized.
     */
    private void prepareBottomDialog() {
        customBottomSheetDialog = new CustomBottomSheetDialog(getResources().getDimension(R.dimen.bottom_sheet_picker_270),
                this, R.layout.bottom_sheet_session_disconnect);
        customBottomSheetDialog.createCustomDialog();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            View aux = customBottomSheetDialog.getCustomSheetLayout();
            AppUtils.adjustGenericLayout(this, aux.findViewById(R.id.top_session_disconnect_rl), R.dimen.sp_44, Dimension.HEIGHT);
            AppUtils.adjustGenericLayout(this, aux.findViewById(R.id.revizuiti_conectarea_iv), R.dimen.sp_15, Dimension.HEIGHT);
            AppUtils.adjustGenericLayout(this, aux.findViewById(R.id.revizuiti_conectarea_iv), R.dimen.sp_15, Dimension.WIDTH);
        }
    }

    /**
     * Chooses the sheet variant by whether the tapped session is the one this app is signed in
     * with.
     */
    private void displayDisconnectPopup(Session session) {
        if (authRepository.isCurrentSession(session.getSessionId())) {
            displayDisconnectPopupForActiveSession(session);
        } else {
            displayDisconnectPopupForInactiveSession(session);
        }
    }

    /**
     * Fills the sheet for another device, greys out IP and details, binds the button to disconnect
     * this session, and clears any spinner left from an earlier disconnect.
     */
    private void displayDisconnectPopupForInactiveSession(Session session) {
        SessionContentAgregator sessionContent = new SessionContentAgregator();

        View aux = customBottomSheetDialog.getCustomSheetLayout();
        ((ImageView) aux.findViewById(R.id.logo)).setImageResource(sessionContent.chooseDrawable(session));
        ((TextView) aux.findViewById(R.id.session_label)).setText(sessionContent.composeLabel(session));
        ((TextView) aux.findViewById(R.id.session_ip)).setText(AppUtils.getString(R.string.session_ip_address) + " " + session.getIp());
        ((TextView) aux.findViewById(R.id.session_ip)).setTextColor(ContextCompat.getColor(this, R.color.text_deactivated));
        ((TextView) aux.findViewById(R.id.session_details)).setText(sessionContent.composeDetails(session));
        ((TextView) aux.findViewById(R.id.session_details)).setTextColor(ContextCompat.getColor(this, R.color.text_deactivated));

        aux.findViewById(R.id.session_disconnect_bt).setOnClickListener(v -> disconnectSession(session));

        aux.findViewById(R.id.disconnect_loading_fl).setVisibility(View.GONE);
        ((Button) aux.findViewById(R.id.session_disconnect_bt)).setText(R.string.disconnect_button);
        customBottomSheetDialog.showCustomBsDialog();
    }

    /**
     * For the current session the button only shows an explanatory message, and the details line
     * shows the active-session text in the highlighted colour.
     */
    private void displayDisconnectPopupForActiveSession(Session session) {
        SessionContentAgregator sessionContent = new SessionContentAgregator();

        View aux = customBottomSheetDialog.getCustomSheetLayout();
        ((ImageView) aux.findViewById(R.id.logo)).setImageResource(sessionContent.chooseDrawable(session));
        ((TextView) aux.findViewById(R.id.session_label)).setText(sessionContent.composeLabel(session));
        ((TextView) aux.findViewById(R.id.session_ip)).setText(AppUtils.getString(R.string.session_ip_address) + " " + session.getIp());

        aux.findViewById(R.id.session_disconnect_bt).setOnClickListener(v -> AppUtils.messageBoxInfo(this, R.string.session_disconnect_current_session));
        aux.findViewById(R.id.disconnect_loading_fl).setVisibility(View.GONE);
        ((Button) aux.findViewById(R.id.session_disconnect_bt)).setText(R.string.disconnect_button);

        ((TextView) aux.findViewById(R.id.session_details)).setText(R.string.active_session_details);
        ((TextView) aux.findViewById(R.id.session_details)).setTextColor(ContextCompat.getColor(this, R.color.highlighted_text));

        customBottomSheetDialog.showCustomBsDialog();
    }

    /**
     * Sends the kill request first, then swaps the button text for the spinner; the outcome
     * arrives through the disconnect streams in bind.
     */
    private void disconnectSession(Session session) {
        settingsRepository.killSession(session.getSessionId());

        // Display loading
        View aux = customBottomSheetDialog.getCustomSheetLayout();
        aux.findViewById(R.id.disconnect_loading_fl).setVisibility(View.VISIBLE);
        ((Button) aux.findViewById(R.id.session_disconnect_bt)).setText("");
    }

    /**
     * Logs out, opens the login screen, and finishes both this screen and the MainActivity
     * instance, so neither remains open behind the login screen.
     */
    private void logoutAndGoToLoginScreen() {
        authRepository.logOut();
        startActivity(new Intent(this, LoginActivity.class));
        finish();
        MainActivity.getInstance().finish();
    }
}
