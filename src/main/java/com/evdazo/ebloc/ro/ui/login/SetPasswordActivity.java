/*
 * Lets a user who arrived through a deep link choose a password and then be logged in. onCreate
 * loads the link parameters and their validation result from the AuthRepository singleton. The
 * button handler checks the two fields, looks up the device name, and asks the repository to set
 * the password and log in. The repository replies through three streams subscribed in bind:
 * success logs in and opens MainActivity, an error whose result is "nok" closes the screen, and a
 * missing connection offers a retry. A local loading flag is set before the request and cleared by
 * the success and error handlers; while it is set, back and button taps return early.
 */
package com.evdazo.ebloc.ro.ui.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.google.android.material.textfield.TextInputLayout;
import com.jaredrummler.android.device.DeviceName;
import com.evdazo.ebloc.ro.R;
import com.evdazo.ebloc.ro.databinding.ActivitySetPasswordBinding;
import com.evdazo.ebloc.ro.models.request.DeepLinkParams;
import com.evdazo.ebloc.ro.models.response.LoginResponse;
import com.evdazo.ebloc.ro.network.NoInternetErrorResponse;
import com.evdazo.ebloc.ro.repositories.AuthRepository;
import com.evdazo.ebloc.ro.ui.base.BaseActivity;
import com.evdazo.ebloc.ro.ui.mainScreen.MainActivity;
import com.evdazo.ebloc.ro.utils.AppUtils;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * Screen opened from a deep link to set a password and log in. The link data is read from
 * AuthRepository in onCreate and kept in these fields.
 */
public class SetPasswordActivity extends BaseActivity {
    private ActivitySetPasswordBinding binding;
    /**
     * deepLinkParams is sent along with the new password, and the validation result supplies the
     * email shown in onResume.
     */
    private DeepLinkParams deepLinkParams;
    private LoginResponse deepLinkValidationResult;
    private AuthRepository authRepository;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_set_password;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySetPasswordBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.closeIconIv.setOnClickListener(view -> onBackButtonClicked());
        binding.setPasswordBtn.setOnClickListener(view -> onSetPassAndLoginButtonClick());

        authRepository = AuthRepository.getInstance();
        this.deepLinkParams = authRepository.getDeepLinkParams();
        this.deepLinkValidationResult = authRepository.getDeepLinkValidationResult();
        // The repository keeps the link data while the screen is open, so a recreated screen
        // (a rotation) reads it again; every way out of the screen replaces it with empty objects.
    }

    @Override
    protected void onResume() {
        super.onResume();

        // The email field is refilled from the validation result every time the screen resumes.
        binding.setPasswordEmailText.setText(this.deepLinkValidationResult.getEmail());

        // Resets the button to its label with the spinner hidden.
        showPassswordLoading(false);

        // Each field's error disappears as soon as the user types into it, without waiting for the
        // next button press.
        binding.setPasswordNewPasswordText.addTextChangedListener(removeErrorIfNotEmpty(binding.setPasswordNewPassword));
        binding.setPasswordPasswordConfirmText.addTextChangedListener(removeErrorIfNotEmpty(binding.setPasswordPasswordConfirm));
    }

    @Override
    protected void bind() {
        // Each stream is subscribed on the io scheduler and observed on the main thread, because
        // every handler updates views.
        subscription.add(authRepository
                .getSetPassAndLoginResponse()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(handleSetPassAndLoginResponse())
        );

        subscription.add(authRepository
                .getSetPassAndLoginErrorResponse()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(handleSetPassAndLoginErrorResponse())
        );

        subscription.add(authRepository
                .getSetPassAndLoginNoInternetErrorResponse()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(handleChangePasswordNoInternetResponse())
        );
    }

    @Override
    public void onBackPressed() {
        // Back does nothing while a request is running.
        if (isLocalLoading())
            return;

        // Asks before leaving. Only the second callback acts: it replaces the repository's link
        // data with empty objects and closes the screen.
        AppUtils.messageBoxQuestion(
                this,
                R.string.set_password_exit,
                R.string.button_no,
                R.string.button_yes,
                false,
                () -> {
                },
                () -> {
                    authRepository.setDeepLinkParams(new DeepLinkParams(), new LoginResponse());
                    finish();
                });
    }

    /**
     * Handler for the close icon; it behaves exactly like onBackPressed.
     */
    protected void onBackButtonClicked() {
        if (isLocalLoading())
            return;

        AppUtils.messageBoxQuestion(
                this,
                R.string.set_password_exit,
                R.string.button_no,
                R.string.button_yes,
                false,
                () -> {
                },
                () -> {
                    authRepository.setDeepLinkParams(new DeepLinkParams(), new LoginResponse());
                    finish();
                });
    }

    protected void onSetPassAndLoginButtonClick() {
        if (isLocalLoading()) {
            return;
        }

        // Clears the errors from the previous attempt, so a field the user has fixed no longer
        // shows a stale message.
        binding.setPasswordNewPassword.setError(null);
        binding.setPasswordPasswordConfirm.setError(null);

        String newPassword = binding.setPasswordNewPasswordText.getText().toString();
        // Any non-empty password passes this check; for example, a single character is accepted.
        if (newPassword.length() < 1) {
            binding.setPasswordNewPassword.setError(getResources().getString(R.string.change_password_no_new_password));
        } else {
            String passwordConfirm = binding.setPasswordPasswordConfirmText.getText().toString();
            // The confirmation must match exactly. For example, "abc" and "abd" put the error on
            // the confirm field, and the new-password field stays clear.
            if (passwordConfirm.isEmpty() || !passwordConfirm.equals(newPassword)) {
                binding.setPasswordPasswordConfirm.setError(getResources().getString(R.string.change_password_no_confirmation));
            } else {
                // Loading is set before the asynchronous work so that repeated taps and back
                // presses are ignored until a handler clears it.
                setLocalLoading(true);
                showPassswordLoading(true);

                AppUtils.hideKeyboard(this);
                binding.setPasswordNewPasswordText.clearFocus();

                // The device name is looked up asynchronously, and the request is sent from its
                // callback with the manufacturer and market name. The reply comes back through the
                // streams subscribed in bind.
                DeviceName.with(this).request((info, error) ->
                        authRepository.setPassAndLogin(deepLinkParams, newPassword, info.manufacturer, info.marketName));
            }
        }
    }

    private Action1<LoginResponse> handleSetPassAndLoginResponse() {
        return (LoginResponse result) -> {
            this.setLocalLoading(false);
            showPassswordLoading(false);

            // Empties both password fields before the screen closes.
            binding.setPasswordNewPasswordText.clearFocus();
            binding.setPasswordNewPasswordText.setText("");
            binding.setPasswordPasswordConfirmText.clearFocus();
            binding.setPasswordPasswordConfirmText.setText("");

            // Replaces the link data with empty objects before logging in with the returned
            // response.
            authRepository.setDeepLinkParams(new DeepLinkParams(), new LoginResponse());
            authRepository.logIn(result);

            Intent intent = new Intent(this, MainActivity.class);
            startActivity(intent);
            finish();

            // Also finishes the login screen, so that Back from MainActivity cannot return to it.
            LoginActivity.getInstance().finish();
        };
    }


    private Action1<LoginResponse> handleSetPassAndLoginErrorResponse() {
        return (LoginResponse response) -> {
            this.setLocalLoading(false);
            showPassswordLoading(false);
            // compareTo returning 0 means the result equals "nok". Any other result keeps the
            // screen open with its input, so the user can try again.
            if (response.getResult().compareTo("nok") == 0) {
                authRepository.setDeepLinkParams(new DeepLinkParams(), new LoginResponse());
                finish();
            }
        };
    }

    private TextWatcher removeErrorIfNotEmpty(final TextInputLayout textInputLayout) {
        return new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only clears the error. Deleting the text back to empty does not restore the
                // message.
                if (s.length() > 0) {
                    textInputLayout.setError(null);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        };
    }

    private void showPassswordLoading(boolean isCurrentlyLoading) {
        // While loading, the label is blanked so the spinner shows in its place. INVISIBLE keeps
        // the spinner's layout space when it is hidden.
        if (isCurrentlyLoading) {
            binding.setPasswordProgressBar.setVisibility(View.VISIBLE);
            binding.setPasswordBtn.setText("");
        } else {
            binding.setPasswordProgressBar.setVisibility(View.INVISIBLE);
            binding.setPasswordBtn.setText(getResources().getText(R.string.set_password_button));
        }
    }

    private Action1<NoInternetErrorResponse> handleChangePasswordNoInternetResponse() {
        return (NoInternetErrorResponse result) -> {
            this.showPassswordLoading(false);
            AppUtils.messageBoxInfo(this,
                    R.string.no_internet_error,
                    R.string.retry,
                    () -> {
                        // Retry shows the spinner again and runs the callback carried by the
                        // response, which repeats the request that failed.
                        this.showPassswordLoading(true);
                        result.callback.run();
                    });
        };
    }
}
