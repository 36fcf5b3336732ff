/*
 * Runs the account settings screen, where the user can change their password, names and title, and
 * email, or delete the account. Each click handler first checks the local loading flag, then
 * validates its fields. It then sets the flag, swaps its button label for a progress bar and
 * starts an AuthRepository request. Results come back through the success, error-code and
 * no-internet streams that bind subscribes to. Each handler clears the loading state for its own
 * form and maps the server's answer to messages, field errors or a logout to the login screen.
 * While the flag is set, back navigation and the other actions are ignored.
 */
package com.evdazo.ebloc.ro.ui.settings.changePassword;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;
import com.evdazo.ebloc.ro.EBlocApp;
import com.evdazo.ebloc.ro.R;
import com.evdazo.ebloc.ro.databinding.ActivitySettingsUserPasswordBinding;
import com.evdazo.ebloc.ro.models.response.BasicResponse;
import com.evdazo.ebloc.ro.models.response.PasswordResetResponse;
import com.evdazo.ebloc.ro.network.NoInternetErrorResponse;
import com.evdazo.ebloc.ro.repositories.AssociationRepository;
import com.evdazo.ebloc.ro.repositories.AuthRepository;
import com.evdazo.ebloc.ro.ui.base.BaseSliderActivity;
import com.evdazo.ebloc.ro.ui.base.views.CustomBottomSheetDialog;
import com.evdazo.ebloc.ro.ui.login.LoginActivity;
import com.evdazo.ebloc.ro.ui.mainScreen.MainActivity;
import com.evdazo.ebloc.ro.utils.AppUtils;
import com.evdazo.ebloc.ro.utils.Dimension;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * Screen that gathers password, name, title and email edits and account deletion behind one shared
 * loading flag inherited from BaseSliderActivity.
 */
public class ChangePasswordActivity extends BaseSliderActivity {

    /**
     * View binding inflated in onCreate; every view access below goes through it, so nothing may
     * touch it before onCreate has run.
     */
    private ActivitySettingsUserPasswordBinding binding;

    /**
     * Holds the title picked in the bottom sheet; onResume loads it from the repository first.
     * onSaveNamesClick sends it and the save handler stores it. populateUserTitle labels only 1, 2
     * and 3; any other value, including the starting 0, shows an empty label.
     */
    private byte selectedTitleValue = 0;
    /**
     * Bottom sheet listing the selectable titles; onResume builds a new one each time,
     * onTitleClick shows it and the pick listener closes it.
     */
    private CustomBottomSheetDialog titleSelectionDialog;

    /**
     * Singleton that holds the session id, email, names and title and exposes the request methods
     * and the response streams used in bind.
     */
    private AuthRepository authRepository;
    /**
     * Starts as a dialog with no-op actions and empty emails so the field is set before any click;
     * onChEmailBtnClick replaces it whenever the stored passSet value is 1.
     */
    private IosDialogChangeEmail dialogChangeEmail;
    /**
     * Read only for getPassSet, which decides whether an email change asks for the current
     * password.
     */
    private AssociationRepository associationRepository;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_settings_user_password;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflates the binding and makes its root the content view, then wires each button to its
        // handler method.
        binding = ActivitySettingsUserPasswordBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.backIconIv.setOnClickListener((v) -> this.onBackButtonClicked());
        binding.titleRl.setOnClickListener((v) -> this.onTitleClick());
        binding.changePasswordBtn.setOnClickListener((v) -> this.onChangePasswordButtonClick());
        binding.saveNamesBtn.setOnClickListener((v) -> this.onSaveNamesClick());
        binding.deleteAccountBtn.setOnClickListener((v) -> this.onDeleteAccountClick());
        binding.chEmailBtn.setOnClickListener((v) -> this.onChEmailBtnClick());
        // Both repositories are fetched here so onResume, which runs after onCreate, can read the
        // stored email, names and title.
        authRepository = AuthRepository.getInstance();
        associationRepository = AssociationRepository.getInstance();
        // The no-op actions let the dialog exist from the start; the real confirm and
        // forgot-password behaviour is attached in onChEmailBtnClick.
        var confirmActions = new IosDialogChangeEmail.ConfirmActions() {
            @Override
            public void onConfirm(String password) {
            }

            @Override
            public void onForgotPassword() {
            }
        };
        dialogChangeEmail = new IosDialogChangeEmail(this, confirmActions, "", "");
        // The transparent window background lets the dialog's own layout supply the visible shape.
        dialogChangeEmail.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // On API level 34 and newer, the toolbar height, back icon width, search field height and
        // three field top margins are resized from dimension resources through
        // AppUtils.adjustGenericLayout; older versions keep the XML sizes.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            AppUtils.adjustGenericLayout(this, findViewById(R.id.toolbar_rl), R.dimen.sp_65, Dimension.HEIGHT);
            AppUtils.adjustGenericLayout(this, findViewById(R.id.back_icon_iv), R.dimen.sp_30, Dimension.WIDTH);
            AppUtils.adjustGenericLayout(this, findViewById(R.id.search_et), R.dimen.sp_30, Dimension.HEIGHT);
            AppUtils.adjustGenericLayout(this, findViewById(R.id.new_password), R.dimen.sp_8, Dimension.MARGIN_TOP);
            AppUtils.adjustGenericLayout(this, findViewById(R.id.password_confirm), R.dimen.sp_8, Dimension.MARGIN_TOP);
            AppUtils.adjustGenericLayout(this, findViewById(R.id.middle_name), R.dimen.sp_8, Dimension.MARGIN_TOP);

        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each resume reloads the stored email, title and names, so unsaved edits and an unsaved
        // title pick are replaced by the repository's values.
        binding.oldEmailTiet.setText(authRepository.getEmail());
        // The working title is reset to the stored one, so the unchanged check in onSaveNamesClick
        // compares like with like until the user picks again.
        selectedTitleValue = authRepository.getTitluUser();
        populateUserTitle(authRepository.getTitluUser());
        populateNamesFromRepository();
        // Shows both buttons with their labels and hides their progress bars.
        showPassswordLoading(false);
        showChangeNamesLoading(false);

        // Each watcher clears its own layout's error once the field holds at least one character;
        // errors are set only by the click and error handlers.
        binding.newPasswordText.addTextChangedListener(removeErrorIfNotEmpty(binding.newPassword));
        binding.oldPasswordText.addTextChangedListener(removeErrorIfNotEmpty(binding.oldPassword));
        binding.passwordConfirmText.addTextChangedListener(removeErrorIfNotEmpty(binding.passwordConfirm));
        binding.usernameText.addTextChangedListener(removeErrorIfNotEmpty(binding.username));
        binding.middleNameText.addTextChangedListener(removeErrorIfNotEmpty(binding.middleName));
        // A pick only updates the working title and its label and closes the sheet; nothing is
        // sent until the save-names button is pressed.
        BottomSheetUserTitleAdapter.OnTitleClickListener onTitleClickListener = (title) -> {
            selectedTitleValue = title;
            populateUserTitle(title);
            titleSelectionDialog.closeCustomBsDialog();
        };
        // The sheet's height comes from the bottom_sheet_picker_300 dimension and its content from
        // bottom_sheet_user_title. It is created first, and then its layout is searched for the
        // titles list.
        titleSelectionDialog = new CustomBottomSheetDialog(getResources().getDimension(R.dimen.bottom_sheet_picker_300), ChangePasswordActivity.this, R.layout.bottom_sheet_user_title);
        titleSelectionDialog.createCustomDialog();
        RecyclerView titleListRecyclerView = titleSelectionDialog.getCustomSheetLayout().findViewById(R.id.titles_list_rv);
        // The titles are listed vertically, not reversed, and the adapter reports each tapped
        // title to the listener above.
        var layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        titleListRecyclerView.setLayoutManager(layoutManager);

        var adapter = new BottomSheetUserTitleAdapter(this, onTitleClickListener);
        titleListRecyclerView.setAdapter(adapter);
        // Same API 34 resizing as in onCreate, here for the sheet's top strip and its centred
        // image, which gets both height and width.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            var dialogView = titleSelectionDialog.getCustomSheetLayout();
            AppUtils.adjustGenericLayout(this, dialogView.findViewById(R.id.top_paper_width_rl), R.dimen.sp_44, Dimension.HEIGHT);
            AppUtils.adjustGenericLayout(this, dialogView.findViewById(R.id.paper_width_iv), R.dimen.sp_15, Dimension.HEIGHT);
            AppUtils.adjustGenericLayout(this, dialogView.findViewById(R.id.paper_width_iv), R.dimen.sp_15, Dimension.WIDTH);
        }
    }

    @Override
    protected void bind() {
        // Password change success; the matching error and no-internet streams follow the names
        // pair below.
        subscription.add(this.authRepository
                .getChangePasswordResponse()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this.handleChangePasswordResponse()));

        subscription.add(this.authRepository
                .getChangeNamesResponse()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this.handleChangeNamesResponse()));

        subscription.add(this.authRepository
                .getChangePasswordErrorResponse()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this.handleChangePasswordErrorResponse()));

        subscription.add(this.authRepository
                .getChangeNamesErrorResponse()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this.handleChangeNamesErrorResponse()));

        subscription.add(this.authRepository
                .getChangePasswordNoInternetErrorResponse()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this.handleChangePasswordNoInternetResponse()));

        subscription.add(this.authRepository
                .getChangeNamesNoInternetErrorResponse()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this.handleChangeNamesNoInternetResponse()));

        // Account deletion has its own success, error-code and no-internet streams, all handled by
        // resetting the delete button first.
        subscription.add(this.authRepository
                .getDeleteAccountResponse()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this.handleDeleteAccountResponse()));

        subscription.add(this.authRepository
                .getDeleteAccountErrorResponse()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this.handleDeleteAccountErrorResponse()));

        subscription.add(this.authRepository
                .getDeleteAccountNoInternetResponse()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this.handleDeleteAccountNoInternet()));

        // Email change streams. The error stream carries codes such as "merge" and "pass" that
        // handleChangeEmailError turns into messages or a logout.
        subscription.add(this.authRepository
                .getChangeEmailResponse()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this.handleChangeEmailResponse()));

        subscription.add(this.authRepository
                .getChangeEmailErrorResponse()
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(this.handleChangeEmailError()));

        subscription.add(this.authRepository.getChangeEmailNoInternetResponse()
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(this.handleChangeEmailNoInternet()));

        // Answer to the forgot-password request started from the email dialog; its message text is
        // shown as is.
        subscription.add(this.authRepository.getPasswordResetResponse()
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(this.handlePasswordResetResponse()));

        // The repository's general no-internet stream is routed to the change-email handler, so it
        // resets the email button and offers a retry through the error's callback.
        subscription.add(authRepository.getNoInternetErrorResponse()
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(this.handleChangeEmailNoInternet()));

    }

    //BindUI actions
    ///////////////////////////////////////////////////////////////////////////////////////////
    @Override
    public void onBackPressed() {
        if (isLocalLoading())
            return;
        finish();
    }

    /**
     * The toolbar back icon follows the same rule as the system back button.
     */
    protected void onBackButtonClicked() {
        if (isLocalLoading())
            return;
        finish();
    }

    /**
     * The title sheet is not opened while any request is pending.
     */
    protected void onTitleClick() {
        if (isLocalLoading())
            return;
        titleSelectionDialog.showCustomBsDialog();
    }

    /**
     * Only the new password and its confirmation are checked locally. The old password is sent as
     * typed, even when empty, and handleChangePasswordErrorResponse turns the server's codes into
     * field errors.
     */
    protected void onChangePasswordButtonClick() {
        if (isLocalLoading())
            return;
        // Clears errors on both forms, so a stale names error does not stay next to a password
        // attempt.
        binding.oldPassword.setError(null);
        binding.newPassword.setError(null);
        binding.passwordConfirm.setError(null);
        binding.username.setError(null);
        binding.middleName.setError(null);
        String oldPassword = binding.oldPasswordText.getText().toString();

        String newPassword = binding.newPasswordText.getText().toString();
        // Not trimmed, so a password of only spaces passes this check.
        if (newPassword.length() < 1) {
            binding.newPassword.setError(getResources().getString(R.string.change_password_no_new_password));
            return;
        }

        String confirmPassword = binding.passwordConfirmText.getText().toString();
        // The two entries must match exactly; for example, "abc" and "abc " fail and put the error
        // on the confirmation field.
        if (confirmPassword.isEmpty() || !confirmPassword.equals(newPassword)) {
            binding.passwordConfirm.setError(getResources().getString(R.string.change_password_no_confirmation));
            return;
        }

        // The flag is raised before the request, so back, the title sheet and the other buttons
        // stay inert until a response handler lowers it.
        setLocalLoading(true);
        showPassswordLoading(true);

        // The keyboard is hidden and focus is dropped so the progress state and any later message
        // box are not covered.
        AppUtils.hideKeyboard(this);
        binding.oldPasswordText.clearFocus();
        binding.newPasswordText.clearFocus();
        binding.usernameText.clearFocus();
        binding.middleNameText.clearFocus();

        // Passwords go to the repository as typed; the outcome arrives on the change-password
        // streams subscribed in bind.
        authRepository.changePassword(oldPassword, newPassword);
    }

    /**
     * Validates the trimmed name fields, skips the request when nothing changed, and otherwise
     * sends the names with the working title.
     */
    protected void onSaveNamesClick() {
        if (isLocalLoading())
            return;
        // Errors on both forms are cleared before validation, in the same way as in the password
        // handler.
        binding.username.setError(null);
        binding.middleName.setError(null);
        binding.oldPassword.setError(null);
        binding.newPassword.setError(null);
        binding.passwordConfirm.setError(null);

        // Both values are trimmed first, so "  Pop " is checked and compared as "Pop"; only the
        // username field must be non-empty.
        final String username = binding.usernameText.getText().toString().trim();
        String middleName = binding.middleNameText.getText().toString().trim();
        if (username.isEmpty()) {
            binding.username.setError(getResources().getString(R.string.change_username_no_name));
            return;
        }

        // Each trimmed value is capped at 100 characters; 101 characters puts the matching error
        // on that field and stops.
        if (username.length() > 100) {
            binding.username.setError(getResources().getString(R.string.last_name_exceeds_max_length));
            return;
        }

        if (middleName.length() > 100) {
            binding.middleName.setError(getResources().getString(R.string.first_name_exceeds_max_length));
            return;
        }

        // When both trimmed names equal the stored ones and the working title equals the stored
        // title, it returns without a request or message and leaves the loading state untouched.
        if (middleName.equals(authRepository.getPrenumeUser()) && username.equals(authRepository.getNumeUser())
                && selectedTitleValue == authRepository.getTitluUser()) {
            return;
        }

        // From here on, the save button shows its progress bar until a names response arrives.
        setLocalLoading(true);
        showChangeNamesLoading(true);

        AppUtils.hideKeyboard(this);
        binding.oldPasswordText.clearFocus();
        binding.newPasswordText.clearFocus();
        binding.usernameText.clearFocus();
        binding.middleNameText.clearFocus();
        // The fields are read and trimmed again, which gives the same values checked above. The
        // session id, working title, name and middle name are sent in that order.
        authRepository.changeNames(this.authRepository.getSessionId(), selectedTitleValue, binding.usernameText.getText().toString().trim(), binding.middleNameText.getText().toString().trim());
    }

    /**
     * Asks for confirmation first. Declining does nothing; confirming blanks the delete button,
     * shows its progress bar, raises the flag and requests deletion for the current session.
     */
    protected void onDeleteAccountClick() {
        if (isLocalLoading())
            return;

        AppUtils.messageBoxQuestionDelete(this, AppUtils.getString(R.string.delete_account_confirm),
                () -> {
                }, // no
                () -> { //yes
                    setLocalLoading(true);
                    binding.deleteAccountProgressBar.setVisibility(View.VISIBLE);
                    binding.deleteAccountBtn.setText("");
                    authRepository.appSettingsDeleteAccount(authRepository.getSessionId());
                });
    }

    protected void onChEmailBtnClick() {
        if (isLocalLoading())
            return;

        // Scrolls back to the top while keeping the horizontal offset, so the message boxes and
        // dialog appear over the start of the form.
        binding.contentSv.scrollTo(binding.contentSv.getScrollX(), 0);
        AppUtils.hideKeyboard(this);
        binding.newEmailTiet.clearFocus();

        // With passSet equal to 1, the new email is validated and the current password is asked
        // for in a dialog. Any other value skips both and sends the new email with an empty
        // password.
        if (associationRepository.getPassSet() == 1) {
            // Each failed check shows a message whose dismiss action puts focus back on the
            // new-email field and opens the keyboard, then returns.
            if (binding.newEmailTiet.getText().toString().trim().isEmpty()) {
                AppUtils.messageBoxInfo(this, R.string.change_email_input_error, () -> {
                    binding.newEmailTiet.requestFocus();
                    AppUtils.openKeyboard(this, binding.newEmailTiet);
                });
                return;
            }

            if (binding.newEmailTiet.getText().toString().trim().equals(authRepository.getEmail())) {
                AppUtils.messageBoxInfo(this, R.string.change_email_same, () -> {
                    binding.newEmailTiet.requestFocus();
                    AppUtils.openKeyboard(this, binding.newEmailTiet);
                });
                return;
            }

            if (!AppUtils.isEmailValid(binding.newEmailTiet.getText().toString().trim())) {
                AppUtils.messageBoxInfo(this, R.string.change_email_input_error, () -> {
                    binding.newEmailTiet.requestFocus();
                    AppUtils.openKeyboard(this, binding.newEmailTiet);
                });
                return;
            }

            // New callbacks on every click. An empty password shows a message and then refocuses
            // the dialog after 100 ms. Otherwise the dialog is hidden after 300 ms and the SHA-512
            // hash of the password is sent with the stored email and the trimmed new email.
            var confirmActions = new IosDialogChangeEmail.ConfirmActions() {
                @Override
                public void onConfirm(String password) {
                    if (password.isEmpty()) {
                        AppUtils.messageBoxInfo(ChangePasswordActivity.this, getResources().getString(R.string.change_email_no_password_error),
                                () -> new Handler(Looper.getMainLooper()).postDelayed(() -> dialogChangeEmail.requestFocus(), 100));
                    } else {
                        new Handler(Looper.getMainLooper()).postDelayed(() -> dialogChangeEmail.hide(), 300);
                        setLocalLoading(true);
                        binding.chEmailProgressBar.setVisibility(View.VISIBLE);
                        binding.chEmailBtn.setText("");
                        authRepository.changeEmail(authRepository.getSessionId(), authRepository.getEmail(), binding.newEmailTiet.getText().toString().trim(), AppUtils.getHashSHA512(password));
                    }
                }

                @Override
                public void onForgotPassword() {
                    if (!ChangePasswordActivity.this.isLocalLoading()) {
                        new Handler(Looper.getMainLooper()).postDelayed(() -> dialogChangeEmail.hide(), 300);
                        if (AppUtils.isEmailValid(authRepository.getEmail())) {
                            ChangePasswordActivity.this.setLocalLoading(true);
                            binding.chEmailProgressBar.setVisibility(View.VISIBLE);
                            binding.chEmailBtn.setText("");
                            authRepository.resetPassword(authRepository.getEmail());
                        }
                    }
                }
            };
            // The dialog is rebuilt with the current and the requested email each time, and it
            // replaces the field, so the callbacks above act on this instance.
            dialogChangeEmail = new IosDialogChangeEmail(this, confirmActions, authRepository.getEmail(), binding.newEmailTiet.getText().toString().trim());
            dialogChangeEmail.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialogChangeEmail.show();
        } else {
            // No local checks on this path; when the server answers "pass", handleChangeEmailError
            // shows the confirmation text for passSet 0.
            setLocalLoading(true);
            binding.chEmailProgressBar.setVisibility(View.VISIBLE);
            binding.chEmailBtn.setText("");
            authRepository.changeEmail(authRepository.getSessionId(), authRepository.getEmail(), binding.newEmailTiet.getText().toString().trim(), "");
        }
    }

    //REPOSITORY responses
    ///////////////////////////////////////////////////////////////////////////////////////////
    private Action1<BasicResponse> handleChangePasswordResponse() {
        // Lowers the flag, restores the password button, empties all three password fields and
        // confirms success.
        return (response) -> {
            setLocalLoading(false);
            showPassswordLoading(false);

            binding.oldPasswordText.clearFocus();
            binding.oldPasswordText.setText("");

            binding.newPasswordText.clearFocus();
            binding.newPasswordText.setText("");

            binding.passwordConfirmText.clearFocus();
            binding.passwordConfirmText.setText("");

            AppUtils.messageBoxInfo(ChangePasswordActivity.this, R.string.change_password_succesfull);
        };
    }

    private Action1<BasicResponse> handleChangeNamesResponse() {
        // On success, the names are read from the fields at the time the response arrives and
        // written to the "e-bloc" preferences. The title is stored as an int under "titlu_user".
        // The main screen is then asked to refresh.
        return (response) -> {
            setLocalLoading(false);
            showChangeNamesLoading(false);
            binding.usernameText.clearFocus();
            binding.middleNameText.clearFocus();
            AppUtils.messageBoxInfo(ChangePasswordActivity.this, R.string.change_names_succesfull);

            var numeUser = binding.usernameText.getText().toString().trim();
            var prenumeUser = binding.middleNameText.getText().toString().trim();
            // apply writes in the background; the main screen refresh right after does not wait
            // for the write to reach disk.
            SharedPreferences sharedPref = EBlocApp.getAppContext().getSharedPreferences("e-bloc", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPref.edit();
            editor.putString("logged_nume_user", numeUser);
            editor.putString("logged_prenume_user", prenumeUser);
            editor.putInt("titlu_user", selectedTitleValue);
            editor.apply();

            //updateaza numele pe screenul de meniu
            MainActivity.getInstance().updateUserNameEmail();
        };
    }

    private Action1<BasicResponse> handleDeleteAccountResponse() {
        // After the success message is dismissed, the session is ended and the login screen opens.
        return (response) -> {
            setLocalLoading(false);
            binding.deleteAccountProgressBar.setVisibility(View.GONE);
            binding.deleteAccountBtn.setText(getResources().getString(R.string.delete_account_btn_label));
            AppUtils.messageBoxInfo(this, R.string.delete_account_success_msg, this::logoutAndGoToLoginScreen);
        };
    }

    private Action1<String> handleDeleteAccountErrorResponse() {
        // "acces" keeps the user here with a message; "nologin" and every other code log out at
        // once through the shared fall-through.
        return (error) -> {
            setLocalLoading(false);
            binding.deleteAccountProgressBar.setVisibility(View.GONE);
            binding.deleteAccountBtn.setText(getResources().getString(R.string.delete_account_btn_label));

            switch (error) {
                case "acces":
                    AppUtils.messageBoxInfo(this, R.string.delete_account_acces_error);
                    break;
                case "nologin":
                default:
                    logoutAndGoToLoginScreen();
            }
        };
    }

    private Action1<NoInternetErrorResponse> handleDeleteAccountNoInternet() {
        // Restores the delete button and offers a retry. Retry puts the button back into its
        // loading state and runs the callback carried by the error, which repeats the request.
        return (error) -> {
            setLocalLoading(false);
            binding.deleteAccountProgressBar.setVisibility(View.GONE);
            binding.deleteAccountBtn.setText(getResources().getString(R.string.delete_account_btn_label));
            AppUtils.messageBoxInfo(ChangePasswordActivity.this, R.string.no_internet_error, R.string.retry,
                    () -> {
                        ChangePasswordActivity.this.setLocalLoading(true);
                        binding.deleteAccountProgressBar.setVisibility(View.VISIBLE);
                        binding.deleteAccountBtn.setText("");
                        error.callback.run();
                    });
        };
    }

    private Action1<String> handleChangePasswordErrorResponse() {
        // Both forms' progress bars are reset, because both share the flag. "readonly",
        // "nok_nopass" and "nok_pass" empty the three password fields, and the last two put their
        // error on the old-password field. "nok" logs out after its message, and "nologin" logs
        // out at once.
        return (error) -> {
            setLocalLoading(false);
            showChangeNamesLoading(false);
            showPassswordLoading(false);

            binding.oldPasswordText.clearFocus();
            binding.usernameText.clearFocus();
            binding.middleNameText.clearFocus();
            switch (error) {
                case "readonly":
                    binding.oldPasswordText.setText("");
                    binding.newPasswordText.setText("");
                    binding.passwordConfirmText.setText("");
                    AppUtils.messageBoxInfo(ChangePasswordActivity.this, R.string.no_right_to_change_password);
                    break;
                case "nok":
                    AppUtils.messageBoxInfo(ChangePasswordActivity.this, R.string.internal_server_error, () -> ChangePasswordActivity.this.logoutAndGoToLoginScreen());
                    break;
                case "nologin":
                    ChangePasswordActivity.this.logoutAndGoToLoginScreen();
                    break;
                case "nok_nopass":
                    binding.oldPasswordText.setText("");
                    binding.newPasswordText.setText("");
                    binding.passwordConfirmText.setText("");
                    binding.oldPassword.setError(getResources().getString(R.string.no_password));
                    break;
                case "nok_pass":
                    binding.oldPasswordText.setText("");
                    binding.newPasswordText.setText("");
                    binding.passwordConfirmText.setText("");
                    binding.oldPassword.setError(getResources().getString(R.string.old_password_wrong));
                    break;
                default:
                    AppUtils.messageBoxInfo(ChangePasswordActivity.this, R.string.change_names_failed);
                    break;
            }
        };
    }

    private Action1<String> handleChangeNamesErrorResponse() {
        // "readonly" reloads the names and title label from the repository, undoing the user's
        // edits. "nok" logs out after its message, "nologin" logs out at once, and other codes
        // only show a failure message.
        return (error) -> {
            setLocalLoading(false);
            showChangeNamesLoading(false);
            showPassswordLoading(false);

            binding.usernameText.clearFocus();
            binding.middleNameText.clearFocus();
            switch (error) {
                case "readonly":
                    populateNamesFromRepository();
                    AppUtils.messageBoxInfo(ChangePasswordActivity.this, R.string.no_right_to_change_names);
                    break;
                case "nok":
                    AppUtils.messageBoxInfo(ChangePasswordActivity.this, R.string.internal_server_error, () -> ChangePasswordActivity.this.logoutAndGoToLoginScreen());
                    break;
                case "nologin":
                    ChangePasswordActivity.this.logoutAndGoToLoginScreen();
                    break;
                default:
                    AppUtils.messageBoxInfo(ChangePasswordActivity.this, R.string.change_names_failed);
                    break;
            }
        };
    }

    private Action1<NoInternetErrorResponse> handleChangePasswordNoInternetResponse() {
        // Hides both progress bars and offers a retry that shows the password progress bar and
        // reruns the failed request through the error's callback.
        return (error) -> {
            showChangeNamesLoading(false);
            showPassswordLoading(false);
            AppUtils.messageBoxInfo(ChangePasswordActivity.this, R.string.no_internet_error, R.string.retry,
                    () -> {
                        ChangePasswordActivity.this.showPassswordLoading(true);
                        error.callback.run();
                    });
        };
    }

    private Action1<NoInternetErrorResponse> handleChangeNamesNoInternetResponse() {
        // Same pattern as the password variant, but the retry shows the save-names progress bar.
        return (error) -> {
            showChangeNamesLoading(false);
            showPassswordLoading(false);
            AppUtils.messageBoxInfo(ChangePasswordActivity.this, R.string.no_internet_error, R.string.retry,
                    () -> {
                        ChangePasswordActivity.this.showChangeNamesLoading(true);
                        error.callback.run();
                    });
        };
    }

    private Action1<BasicResponse> handleChangeEmailResponse() {
        // Moves the trimmed new email into the current-email field and empties the new one. It
        // reads the field again at response time rather than using the value that was sent.
        return (response) -> {
            setLocalLoading(false);
            binding.chEmailProgressBar.setVisibility(View.GONE);
            binding.chEmailBtn.setText(getResources().getString(R.string.change_email_button_label));
            binding.oldEmailTiet.setText(binding.newEmailTiet.getText().toString().trim());
            binding.newEmailTiet.setText("");
            AppUtils.messageBoxInfo(ChangePasswordActivity.this, R.string.change_email_result_ok);
        };
    }

    private Action1<String> handleChangeEmailError() {
        // Codes not listed here only restore the email button and show nothing. "pass" with
        // passSet 0 hides the email input row and shows a text naming the stored email; with any
        // other passSet value it shows a wrong-password message.
        return (error) -> {
            setLocalLoading(false);
            binding.chEmailProgressBar.setVisibility(View.GONE);
            binding.chEmailBtn.setText(getResources().getString(R.string.change_email_button_label));

            switch (error) {
                case "merge":
                    AppUtils.messageBoxInfo(ChangePasswordActivity.this, R.string.change_email_result_merge, () -> logoutAndGoToLoginScreen());
                    break;
                case "pass":
                    if (associationRepository.getPassSet() == 0) {
                        // The stored email fills the format placeholder of the
                        // change_email_sent_tv string.
                        binding.confirmPassTv.setText(String.format(
                                getResources().getString(R.string.change_email_sent_tv),
                                authRepository.getEmail()));
                        binding.chEmailRl.setVisibility(View.GONE);
                        binding.confirmPassTv.setVisibility(View.VISIBLE);
                    } else {
                        AppUtils.messageBoxInfo(ChangePasswordActivity.this, getResources().getString(R.string.change_email_wrong_password_error));
                    }
                    break;
                case "readonly":
                    AppUtils.messageBoxInfo(ChangePasswordActivity.this, R.string.change_email_readonly_error);
                    break;
                case "nologin":
                    logoutAndGoToLoginScreen();
                    break;
                case "nok":
                    AppUtils.messageBoxInfo(ChangePasswordActivity.this, R.string.internal_server_error, () -> logoutAndGoToLoginScreen());
                    break;
            }
        };
    }

    private Action1<NoInternetErrorResponse> handleChangeEmailNoInternet() {
        // Also receives the repository's general no-internet stream, so any such error resets the
        // email button and retries through the callback carried by the error.
        return (error) -> {
            setLocalLoading(false);
            binding.chEmailProgressBar.setVisibility(View.GONE);
            binding.chEmailBtn.setText(getResources().getString(R.string.change_email_button_label));
            AppUtils.messageBoxInfo(ChangePasswordActivity.this, R.string.no_internet_error, R.string.retry,
                    () -> {
                        ChangePasswordActivity.this.setLocalLoading(true);
                        binding.chEmailProgressBar.setVisibility(View.VISIBLE);
                        binding.chEmailBtn.setText("");
                        error.callback.run();
                    });
        };
    }

    private Action1<PasswordResetResponse> handlePasswordResetResponse() {
        // The server's message text is shown directly, with an empty dismiss action, after the
        // email button is restored.
        return (response) -> {
            setLocalLoading(false);
            binding.chEmailProgressBar.setVisibility(View.GONE);
            binding.chEmailBtn.setText(getResources().getString(R.string.change_email_button_label));
            AppUtils.messageBoxInfo(ChangePasswordActivity.this, response.getMessage(), () -> {
            });
        };
    }

    //Internal Helpers
    ///////////////////////////////////////////////////////////////////////////////////////////
    private TextWatcher removeErrorIfNotEmpty(TextInputLayout textInputLayout) {
        // Only clears errors: deleting a field back to empty does not bring its error back.
        return new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Checks the new content length, so the first typed character removes the error
                // shown on that layout.
                if (s.length() > 0) {
                    textInputLayout.setError(null);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };
    }

    /**
     * When loading, the label is emptied and the progress bar shown; when done, the bar goes
     * INVISIBLE, which keeps its space, and the label is restored from resources.
     */
    private void showPassswordLoading(boolean show) {
        if (show) {
            binding.progressBar.setVisibility(View.VISIBLE);
            binding.changePasswordBtn.setText("");
        } else {
            binding.progressBar.setVisibility(View.INVISIBLE);
            binding.changePasswordBtn.setText(getResources().getText(R.string.change_password_button_label));
        }
    }

    /**
     * Same label and progress bar swap for the save-names button.
     */
    private void showChangeNamesLoading(boolean show) {
        if (show) {
            binding.saveNamesProgressBar.setVisibility(View.VISIBLE);
            binding.saveNamesBtn.setText("");
        } else {
            binding.saveNamesProgressBar.setVisibility(View.INVISIBLE);
            binding.saveNamesBtn.setText(getResources().getText(R.string.save_names_btn_label));
        }
    }

    /**
     * Logs out in the repository, opens the login screen and finishes this activity so it is no
     * longer below the login screen.
     */
    private void logoutAndGoToLoginScreen() {
        authRepository.logOut();
        Intent loginIntent = new Intent(this, LoginActivity.class);
        startActivity(loginIntent);
        finish();
    }

    /**
     * Refills both name fields and the title label from the repository; used on resume and after a
     * "readonly" names error.
     */
    private void populateNamesFromRepository() {
        binding.usernameText.setText(authRepository.getNumeUser());
        binding.middleNameText.setText(authRepository.getPrenumeUser());
        populateUserTitle(authRepository.getTitluUser());
    }

    /**
     * Maps the title byte to its label: 1, 2 and 3 each have a string; for example, 2 shows
     * title_user_dna, while 0 or 4 leave the label empty.
     */
    private void populateUserTitle(byte titleValue) {
        switch (titleValue) {
            case (byte) 1:
                binding.titleTv.setText(getResources().getString(R.string.title_user_dl));
                break;
            case (byte) 2:
                binding.titleTv.setText(getResources().getString(R.string.title_user_dna));
                break;
            case (byte) 3:
                binding.titleTv.setText(getResources().getString(R.string.title_user_dra));
                break;
            default:
                binding.titleTv.setText("");
                break;
        }
    }
}
