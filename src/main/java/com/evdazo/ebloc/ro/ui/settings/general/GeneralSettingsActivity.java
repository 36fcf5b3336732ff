/*
 * Runs a settings screen with three checkboxes. Two are association flags read from and written to
 * AssociationRepository. The third turns contact syncing on or off. Its state lives in the private
 * "e-bloc" preferences under "sync_contacts_user_choice" (1 on, 0 off) alongside
 * "sync_contacts_update_seconds". Turning it on checks the contact-write permission, may ask for
 * confirmation, and then calls SettingsRepository.startContactsSync. Turning it off calls
 * startDeleteContacts. Each outcome comes back later through the observables subscribed in bind,
 * and their handlers clear the loading overlay and re-enable the checkbox.
 */
package com.evdazo.ebloc.ro.ui.settings.general;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.evdazo.ebloc.ro.EBlocApp;
import com.evdazo.ebloc.ro.R;
import com.evdazo.ebloc.ro.databinding.ActivityGeneralSettingsBinding;
import com.evdazo.ebloc.ro.models.response.other.AssociationInfo;
import com.evdazo.ebloc.ro.network.NoInternetErrorResponse;
import com.evdazo.ebloc.ro.repositories.AssociationRepository;
import com.evdazo.ebloc.ro.repositories.AuthRepository;
import com.evdazo.ebloc.ro.repositories.SettingsRepository;
import com.evdazo.ebloc.ro.ui.base.BaseSliderActivity;
import com.evdazo.ebloc.ro.ui.login.LoginActivity;
import com.evdazo.ebloc.ro.ui.mainScreen.MainActivity;
import com.evdazo.ebloc.ro.utils.AppUtils;
import com.evdazo.ebloc.ro.utils.Dimension;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * subscription, isLocalLoading and setLocalLoading are not declared in this class, so they come
 * from the superclass chain.
 */
public class GeneralSettingsActivity extends BaseSliderActivity {

    private ActivityGeneralSettingsBinding binding;
    private AuthRepository authRepository;
    private AssociationRepository associationRepository;
    private SettingsRepository settingsRepository;
    private ContactsSyncService contactsSyncService;
    /**
     * One editor is shared by the listeners, dialog callbacks and result handlers. Each write is
     * followed by apply(), which commits in memory at once and writes to disk asynchronously.
     */
    private Editor editor;
    /**
     * Starts as a no-op. onRequestPermissionsResult may replace it with work that must wait until
     * the activity is in the foreground again. onResume calls it with an empty string that no body
     * reads.
     */
    private Action1<String> doOnResume = s -> {
    };

    @Override
    public int getLayoutResId() {
        return R.layout.activity_general_settings;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityGeneralSettingsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // The row click handlers toggle their checkbox programmatically. A tap on a row and a tap
        // on the box itself therefore end in the same checked-change listener.
        binding.backIconIv.setOnClickListener(view -> {
            onBackButtonClicked();
        });

        binding.contoareExageratRl.setOnClickListener(view -> {
            onContoareExageratR1Clicked();
        });

        binding.contoareScanRl.setOnClickListener(view -> {
            onContoareScanR1Clicked();
        });

        binding.sincronizareContentRl.setOnClickListener(view -> {
            onCheckboxRlClick();
        });

        binding.sincronizareContacteBtn.setOnClickListener(view -> {
            onSincronizareBtnClick();
        });

        authRepository = AuthRepository.getInstance();
        associationRepository = AssociationRepository.getInstance();
        settingsRepository = SettingsRepository.getInstance();
        contactsSyncService = new ContactsSyncService();
        // The same preferences file is read below to restore the sync checkbox, and the shared
        // editor writes back into it.
        SharedPreferences defaultSharedPreferences = EBlocApp.getAppContext().getSharedPreferences("e-bloc", Context.MODE_PRIVATE);
        editor = defaultSharedPreferences.edit();

        TextView contoareExageratDetaliiTv = findViewById(R.id.contoare_exagerat_detalii_tv);
        contoareExageratDetaliiTv.setTextColor(ContextCompat.getColor(this, R.color.text_deactivated));
        TextView contoareScanDetaliiTv = findViewById(R.id.contoare_scan_detalii_tv);
        contoareScanDetaliiTv.setTextColor(ContextCompat.getColor(this, R.color.text_deactivated));

        binding.titleTv.setText(getString(R.string.general_settings));
        binding.contoareExageratCb.setChecked(associationRepository.getAvertizareConsumExagerat());
        binding.contoareScanCb.setChecked(associationRepository.getButonScanareContor());

        // Only association list index 0 is searched. The contacts card becomes visible as soon as
        // one entry has the view-phone right. If the list is empty or no entry has the right, the
        // card keeps the visibility set by the layout.
        List<AssociationInfo> associationInfoList = associationRepository.getAssociationInfoList(0);
        for (AssociationInfo asoc : associationInfoList) {
            if (asoc.hasViewPhoneRight()) {
                binding.contacteCv.setVisibility(View.VISIBLE);
                break;
            }
        }

        // Restores the sync checkbox. A missing key or a stored 0 gives an unchecked box with the
        // button hidden. A stored 1 gives a checked box only while WRITE_CONTACTS is still
        // granted.
        if (defaultSharedPreferences.contains("sync_contacts_user_choice")) {
            int userChoice = defaultSharedPreferences.getInt("sync_contacts_user_choice", 0);
            if (userChoice == 1) {
                // Choice 1 with the permission now missing (for example revoked in system
                // settings) is treated as off. Both keys are reset to 0 so the stored state
                // matches the unchecked box.
                if (ContextCompat.checkSelfPermission(this,
                        Manifest.permission.WRITE_CONTACTS)
                        != PackageManager.PERMISSION_GRANTED) {
                    binding.sincronizareContacteCb.setChecked(false);
                    binding.sincronizareContacteBtn.setVisibility(View.GONE);

                    Editor sharedPrefsEditor = defaultSharedPreferences.edit();
                    sharedPrefsEditor.putInt("sync_contacts_user_choice", 0);
                    sharedPrefsEditor.putLong("sync_contacts_update_seconds", 0L);
                    sharedPrefsEditor.apply();
                } else {
                    binding.sincronizareContacteCb.setChecked(true);
                    binding.sincronizareContacteBtn.setVisibility(View.VISIBLE);
                    // A sync started earlier may still be running when the screen is reopened. In
                    // that case the disabled, loading state is shown again, and
                    // handleSyncCompleted or handleSyncError clears it when the result arrives.
                    if (settingsRepository.isContactsSyncInProgress()) {
                        binding.sincronizareContacteCb.setClickable(false);
                        binding.sincronizareContacteCb.setEnabled(false);
                        binding.sincronizareContacteBtn.setText("");
                        binding.loadingFl.setVisibility(View.VISIBLE);
                    }
                }
            } else {
                binding.sincronizareContacteCb.setChecked(false);
                binding.sincronizareContacteBtn.setVisibility(View.GONE);
            }
        } else {
            binding.sincronizareContacteCb.setChecked(false);
            binding.sincronizareContacteBtn.setVisibility(View.GONE);
        }

        // Listeners are attached only after the initial setChecked calls above. That way restoring
        // saved state neither writes back to the repository nor starts a sync or delete.
        setListeners();

        // The size adjustments run only on API 34 and later. Older versions keep the layout's own
        // dimensions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            AppUtils.adjustGenericLayout(this, findViewById(R.id.toolbar_rl), R.dimen.sp_65, Dimension.HEIGHT);
            AppUtils.adjustGenericLayout(this, findViewById(R.id.back_icon_iv), R.dimen.sp_30, Dimension.WIDTH);
            AppUtils.adjustGenericLayout(this, findViewById(R.id.contoare_exagerat_cb), R.dimen.sp_24, Dimension.HEIGHT);
            AppUtils.adjustGenericLayout(this, findViewById(R.id.contoare_scan_rl), R.dimen.sp_80, Dimension.HEIGHT);
            AppUtils.adjustGenericLayout(this, findViewById(R.id.contoare_scan_cb), R.dimen.sp_24, Dimension.HEIGHT);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Normally does nothing. After a permission grant on the device family matched by
        // AppUtils.isPhone, it shows the deferred confirmation dialog once.
        doOnResume.call("");
    }

    @Override
    protected void bind() {
        // Every stream is subscribed on the io scheduler but observed on the main thread, because
        // each handler touches views. The subscriptions are collected in the inherited
        // subscription.
        subscription.add(
                settingsRepository.getSyncCompleteResponse()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(handleSyncCompleted())
        );
        subscription.add(
                settingsRepository.getSyncErrorResponse()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(handleSyncError())
        );
        subscription.add(
                settingsRepository.getDeleteCompleteResponse()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(handleDeleteCompleted())
        );
        subscription.add(
                settingsRepository.getDeleteErrorResponse()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(handleDeleteContactsError())
        );
        subscription.add(
                settingsRepository.getErrorResponse()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(handleErrorResponse())
        );
        subscription.add(
                settingsRepository.getAgendaNoInternetErrorResponse()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(handleAppAgendaNoInternetResponse())
        );
    }

    private void setListeners() {
        // The flag is saved on every checked change, whether a user tap or a row click caused it.
        binding.contoareExageratCb.setOnCheckedChangeListener((compoundButton, b) -> {
            boolean isSpecialClient = associationRepository.isSpecialClient();

            // A special client cannot switch the warning off. The tick is put back and a message
            // shown, and this branch does not write the unchecked value to the repository.
            if (isSpecialClient && !binding.contoareExageratCb.isChecked()) {
                binding.contoareExageratCb.setChecked(true);
                AppUtils.messageBoxInfo(this, R.string.no_deactivate_option);
            } else {
                associationRepository.setAvertizareConsumExagerat(binding.contoareExageratCb.isChecked());
            }
        });
        binding.contoareScanCb.setOnCheckedChangeListener((compoundButton, b) -> {
            associationRepository.setButonScanareContor(binding.contoareScanCb.isChecked());
        });
        binding.sincronizareContacteCb.setOnCheckedChangeListener((compoundButton, b) -> {
            // Programmatic setChecked calls made while local loading is true end here. The dialog
            // callbacks, handleSyncError and handleDeleteContactsError rely on this so that
            // resetting the checkbox starts neither a sync nor a delete.
            if (isLocalLoading()) {
                return;
            }

            // While a sync runs, the change is undone by flipping the box back. A tap on the box
            // itself cannot alter the setting mid-sync. The row click stops earlier, in
            // onCheckboxRlClick.
            if (settingsRepository.isContactsSyncInProgress()) {
                binding.sincronizareContacteCb.setChecked(!binding.sincronizareContacteCb.isChecked());
                return;
            }

            // Checked means turning sync on. Local loading is raised first, so the dialog
            // callbacks that reset the box stay out of this listener.
            if (b) {
                setLocalLoading(true);
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_CONTACTS) == PackageManager.PERMISSION_GRANTED) {
                    // The choice is stored as 1 before any confirmation. The "no" callback below
                    // sets it back to 0.
                    editor.putInt("sync_contacts_user_choice", 1);
                    editor.apply();
                    if (AppUtils.isPhone("xiaomi")) {
                        // On the device family matched by AppUtils.isPhone, sync starts only after
                        // the user confirms. The return leaves the permission message further down
                        // unreached.
                        AppUtils.messageBoxQuestion(this, R.string.sincronizare_xiaomi_confirm, R.string.button_no, R.string.button_yes,
                                false,
                                () -> {
                                    // set user choice to "no"
                                    editor.putInt("sync_contacts_user_choice", 0);
                                    editor.apply();

                                    binding.sincronizareContacteCb.setClickable(true);
                                    binding.sincronizareContacteCb.setEnabled(true);
                                    binding.sincronizareContacteCb.setChecked(false);
                                    binding.sincronizareContacteBtn.setVisibility(View.GONE);
                                    binding.sincronizareContacteBtn.setText(getResources().getString(R.string.sincronizare_contacte_btn));
                                    binding.loadingFl.setVisibility(View.GONE);
                                    setLocalLoading(false);
                                },
                                () -> { //yes
                                    binding.sincronizareContacteCb.setClickable(false);
                                    binding.sincronizareContacteCb.setEnabled(false);
                                    binding.sincronizareContacteBtn.setVisibility(View.VISIBLE);
                                    binding.sincronizareContacteBtn.setText("");
                                    binding.loadingFl.setVisibility(View.VISIBLE);
                                    settingsRepository.startContactsSync(
                                            authRepository.getSessionId(), associationRepository.getAssociationInfoList(0)
                                    );
                                    setLocalLoading(false);
                                }
                        );
                        return;
                    } else {
                        // The checkbox is disabled and the button shows only the loading overlay
                        // until handleSyncCompleted or handleSyncError runs.
                        binding.sincronizareContacteCb.setClickable(false);
                        binding.sincronizareContacteCb.setEnabled(false);
                        binding.sincronizareContacteBtn.setVisibility(View.VISIBLE);
                        binding.sincronizareContacteBtn.setText("");
                        binding.loadingFl.setVisibility(View.VISIBLE);
                        settingsRepository.startContactsSync(
                                authRepository.getSessionId(), associationRepository.getAssociationInfoList(0)
                        );
                        setLocalLoading(false);
                        return;
                    }
                }

                // Reached only without WRITE_CONTACTS. Local loading stays raised and the choice
                // is not stored yet. Both are settled in onRequestPermissionsResult after the
                // request made when this message is closed.
                AppUtils.messageBoxInfo(this,
                        R.string.sincronizare_contacts_no_permission,
                        () -> {
                            String[] permissions = new String[]{Manifest.permission.WRITE_CONTACTS, Manifest.permission.READ_CONTACTS};
                            ActivityCompat.requestPermissions(this, permissions, ContactsSyncService.REQUEST_CODE_SYNC_CONTACTS);
                        });
            } else {
                // Unchecked means turning sync off. The choice and the update seconds are reset
                // before deletion starts. If deleting fails, handleDeleteContactsError stores 1
                // again and re-checks the box.
                binding.sincronizareContacteCb.setClickable(false);
                binding.sincronizareContacteCb.setEnabled(false);
                binding.sincronizareContacteBtn.setVisibility(View.VISIBLE);
                binding.sincronizareContacteBtn.setText("");
                binding.loadingFl.setVisibility(View.VISIBLE);

                // remove contacts and reset user choice
                editor.putInt("sync_contacts_user_choice", 0);
                editor.putLong("sync_contacts_update_seconds", 0L);
                editor.apply();
                settingsRepository.startDeleteContacts();
            }
        });
    }

    /**
     * Closing simply finishes the activity. Nothing needs saving here, because each checkbox
     * change is stored as it happens.
     */
    protected void onBackButtonClicked() {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Only flips the box. The checked-change listener in setListeners decides what to store.
     */
    protected void onContoareExageratR1Clicked() {
        binding.contoareExageratCb.setChecked(!binding.contoareExageratCb.isChecked());
    }

    /**
     * Same pattern as the row above: the scan flag is saved by the checkbox listener.
     */
    protected void onContoareScanR1Clicked() {
        binding.contoareScanCb.setChecked(!binding.contoareScanCb.isChecked());
    }

    /**
     * The row is ignored while a sync runs. Otherwise the flip goes through the sync checkbox
     * listener, which starts either a sync or a delete depending on the new state.
     */
    protected void onCheckboxRlClick() {
        if (settingsRepository.isContactsSyncInProgress()) {
            return;
        }

        binding.sincronizareContacteCb.setChecked(!binding.sincronizareContacteCb.isChecked());
    }

    /**
     * Re-runs a sync for a user whose choice is already on. A second press is ignored while a
     * dialog or permission request is pending (local loading raised) or while a sync is running.
     */
    protected void onSincronizareBtnClick() {
        if (isLocalLoading() || settingsRepository.isContactsSyncInProgress()) {
            return;
        }
        setLocalLoading(true);
        // Unlike the checkbox path, the choice is not rewritten before asking and the button's
        // visibility is left alone, since the button is only visible while sync is on.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_CONTACTS) == PackageManager.PERMISSION_GRANTED) {
            // Permission is granted
            if (AppUtils.isPhone("xiaomi")) {
                AppUtils.messageBoxQuestion(this, R.string.sincronizare_xiaomi_confirm, R.string.button_no, R.string.button_yes,
                        false,
                        () -> {
                            //keep the stored choice in step with the checked checkbox
                            editor.putInt("sync_contacts_user_choice", 1);
                            editor.apply();

                            setLocalLoading(false);
                        },
                        () -> {
                            binding.sincronizareContacteCb.setClickable(false);
                            binding.sincronizareContacteCb.setEnabled(false);
                            binding.sincronizareContacteBtn.setText("");
                            binding.loadingFl.setVisibility(View.VISIBLE);
                            settingsRepository.startContactsSync(
                                    authRepository.getSessionId(), associationRepository.getAssociationInfoList(0)
                            );
                            setLocalLoading(false);
                        }
                );
            } else {
                binding.sincronizareContacteCb.setClickable(false);
                binding.sincronizareContacteCb.setEnabled(false);
                binding.sincronizareContacteBtn.setText("");
                binding.loadingFl.setVisibility(View.VISIBLE);
                settingsRepository.startContactsSync(
                        authRepository.getSessionId(), associationRepository.getAssociationInfoList(0)
                );
                setLocalLoading(false);
            }
        } else {
            // Without the permission, the request is made directly, with no explanatory message.
            // Local loading stays raised until onRequestPermissionsResult.
            String[] permissions = new String[]{Manifest.permission.WRITE_CONTACTS, Manifest.permission.READ_CONTACTS};
            ActivityCompat.requestPermissions(this, permissions, ContactsSyncService.REQUEST_CODE_SYNC_CONTACTS);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Both request sites ask for WRITE_CONTACTS first. grantResults[0] is therefore the write
        // permission, and the read result is not checked. An empty result array, as when the
        // request is interrupted, is handled as a denial.
        if (requestCode == ContactsSyncService.REQUEST_CODE_SYNC_CONTACTS) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // write contacts permission granted
                editor.putInt("sync_contacts_user_choice", 1);
                editor.apply();

                // The confirmation dialog is not shown here. It is placed in doOnResume so that it
                // appears after the system permission dialog has gone and the activity has
                // resumed.
                if (AppUtils.isPhone("xiaomi")) {
                    // Do this when activity resumes
                    doOnResume = (s) -> {
                        // The deferred action first replaces itself with a no-op, so later resumes
                        // do not show the dialog again.
                        doOnResume = (s2) -> {
                        };
                        AppUtils.messageBoxQuestion(this, R.string.sincronizare_xiaomi_confirm, R.string.button_no, R.string.button_yes,
                                false,
                                () -> {
                                    //set user choice to "no"
                                    editor.putInt("sync_contacts_user_choice", 0);
                                    editor.apply();

                                    binding.sincronizareContacteCb.setClickable(true);
                                    binding.sincronizareContacteCb.setEnabled(true);
                                    // Local loading is still raised from the path that requested
                                    // permission, so this unchecking returns early in the listener
                                    // and starts no delete.
                                    binding.sincronizareContacteCb.setChecked(false);
                                    setLocalLoading(false);
                                },
                                () -> {
                                    binding.sincronizareContacteCb.setClickable(false);
                                    binding.sincronizareContacteCb.setEnabled(false);
                                    binding.sincronizareContacteBtn.setVisibility(View.VISIBLE);
                                    binding.sincronizareContacteBtn.setText("");
                                    binding.loadingFl.setVisibility(View.VISIBLE);
                                    settingsRepository.startContactsSync(
                                            authRepository.getSessionId(), associationRepository.getAssociationInfoList(0)
                                    );
                                    setLocalLoading(false);
                                }
                        );
                    };
                } else {
                    // On other devices the sync starts right away, with the same disabled, loading
                    // state as the checkbox path.
                    binding.sincronizareContacteCb.setClickable(false);
                    binding.sincronizareContacteCb.setEnabled(false);
                    binding.sincronizareContacteBtn.setVisibility(View.VISIBLE);
                    binding.sincronizareContacteBtn.setText("");
                    binding.loadingFl.setVisibility(View.VISIBLE);
                    settingsRepository.startContactsSync(
                            authRepository.getSessionId(), associationRepository.getAssociationInfoList(0)
                    );
                    setLocalLoading(false);
                }
            } else {
                // permission was denied
                editor.putLong("sync_contacts_update_seconds", 0L);
                editor.putInt("sync_contacts_user_choice", 0);
                editor.apply();

                binding.sincronizareContacteCb.setClickable(true);
                binding.sincronizareContacteCb.setEnabled(true);
                binding.sincronizareContacteCb.setChecked(false);
                setLocalLoading(false);
            }
        }
    }

    /**
     * After a successful sync the checkbox is usable again and the button gets its label back. The
     * button stays visible and the stored choice stays 1.
     */
    private Action1<String> handleSyncCompleted() {
        return s -> {
            binding.sincronizareContacteCb.setClickable(true);
            binding.sincronizareContacteCb.setEnabled(true);
            binding.sincronizareContacteBtn.setText(getResources().getString(R.string.sincronizare_contacte_btn));
            binding.loadingFl.setVisibility(View.GONE);
        };
    }

    /**
     * Created once in bind and reused for every error emission. Its branch depends on
     * contactsSyncService at the moment the error arrives.
     */
    private Action1<String> handleSyncError() {
        return s -> {
            binding.sincronizareContacteCb.setClickable(true);
            binding.sincronizareContacteCb.setEnabled(true);
            binding.loadingFl.setVisibility(View.GONE);
            // After a failed sync, the button stays if a sync is still required. Otherwise it is
            // hidden and the checkbox unchecked, with the choice stored as "no" and the synced
            // contacts kept. Either way the local error is shown.
            if (contactsSyncService.isContactsSyncRequired()) {
                binding.sincronizareContacteBtn.setText(getResources().getString(R.string.sincronizare_contacte_btn));
            } else {
                binding.sincronizareContacteBtn.setVisibility(View.GONE);
                editor.putInt("sync_contacts_user_choice", 0);
                editor.apply();
                // The loading flag is raised just around this setChecked, so the listener returns
                // before reaching startDeleteContacts.
                setLocalLoading(true);
                binding.sincronizareContacteCb.setChecked(false);
                setLocalLoading(false);
            }
            AppUtils.messageBoxInfo(this, getString(R.string.sincronizare_contacte_error_local));
        };
    }

    /**
     * Deletion finished. The checkbox is already unchecked and the choice is already 0 from the
     * off path, so only the controls and overlay need resetting.
     */
    private Action1<String> handleDeleteCompleted() {
        return s -> {
            binding.sincronizareContacteCb.setClickable(true);
            binding.sincronizareContacteCb.setEnabled(true);
            binding.sincronizareContacteBtn.setVisibility(View.GONE);
            binding.loadingFl.setVisibility(View.GONE);
        };
    }

    /**
     * A failed delete puts everything back to the "on" state. The choice is stored as 1 and the
     * box re-checked under local loading, so no new sync starts. The button is shown again with
     * its label.
     */
    private Action1<String> handleDeleteContactsError() {
        return s -> {
            setLocalLoading(true);
            editor.putLong("sync_contacts_update_seconds", 0L);
            editor.putInt("sync_contacts_user_choice", 1);
            editor.apply();
            binding.sincronizareContacteCb.setChecked(true);
            binding.sincronizareContacteCb.setClickable(true);
            binding.sincronizareContacteCb.setEnabled(true);
            binding.sincronizareContacteBtn.setText(getResources().getString(R.string.sincronizare_contacte_btn));
            binding.sincronizareContacteBtn.setVisibility(View.VISIBLE);
            binding.loadingFl.setVisibility(View.GONE);
            setLocalLoading(false);
            AppUtils.messageBoxInfo(this, getResources().getString(R.string.sincronizare_delete_error_local));
        };
    }

    /**
     * Any settings request error clears local loading and the overlay. "nologin" logs out at once.
     * "nok" and every other value first show the server error and log out when that message is
     * closed.
     */
    private Action1<String> handleErrorResponse() {
        return s -> {
            setLocalLoading(false);
            binding.loadingFl.setVisibility(View.GONE);
            switch (s) {
                case "nologin":
                    logoutAndGoToLoginScreen();
                    break;
                case "nok":
                default:
                    AppUtils.messageBoxInfo(this, R.string.internal_server_error,
                            this::logoutAndGoToLoginScreen);
                    break;
            }
        };
    }

    /**
     * Logs out, opens the login screen, then finishes both this activity and the main activity
     * through its static instance. That leaves the login screen as the only screen of the app
     * still running.
     */
    private void logoutAndGoToLoginScreen() {
        authRepository.logOut();
        startActivity(new Intent(this, LoginActivity.class));
        finish();
        MainActivity.getInstance().finish();
    }

    /**
     * Shows the no-internet message with a retry button. Retry runs the callback carried by the
     * response, and any exception it throws is caught and dropped, so a failing retry cannot crash
     * this screen.
     */
    private Action1<NoInternetErrorResponse> handleAppAgendaNoInternetResponse() {
        return noInternetErrorResponse -> AppUtils.messageBoxInfo(this,
                R.string.no_internet_error,
                R.string.retry,
                () -> {
                    try {
                        noInternetErrorResponse.callback.run();
                    } catch (Exception ignore) {
                    }
                });
    }
}
