/*
 * A dialog that asks for the password to confirm an email change. Its message shows the current
 * and the new address, and it hands the typed password, or a forgot-password tap, to a
 * ConfirmActions callback. The binding is only created in onCreate, so onSendTv and requestFocus
 * work only after the dialog has been created. The dialog never dismisses itself after a confirm;
 * that is left to the callback's owner.
 */
package com.evdazo.ebloc.ro.ui.settings.changePassword;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;

import androidx.annotation.NonNull;

import com.evdazo.ebloc.ro.R;
import com.evdazo.ebloc.ro.databinding.DialogIosChangeEmailBinding;

public class IosDialogChangeEmail extends Dialog {
    private final Context context;
    private DialogIosChangeEmailBinding binding;
    private ConfirmActions confirmActions;
    private String email, newEmail;

    public IosDialogChangeEmail(@NonNull Context context, ConfirmActions confirmActions,
                                String email, String newEmail) {
        super(context);
        this.context = context;
        this.confirmActions = confirmActions;
        this.email = email;
        this.newEmail = newEmail;
    }

    /**
     * Reads the password field at the moment of the tap and passes it on as is.
     */
    protected void onSendTv() {
        confirmActions.onConfirm(binding.passwordText.getText().toString());
    }

    protected void onForgotPassword() {
        confirmActions.onForgotPassword();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        binding = DialogIosChangeEmailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.sendTv.setOnClickListener(v -> onSendTv());
        binding.forgotPasswordTv.setOnClickListener((v) -> onForgotPassword());
        // Taps outside the dialog do not close it. The back key still closes it through the
        // onBackPressed override below.
        setCancelable(false);
        // The format string receives the current email first, then the new one.
        binding.confirmPassTv.setText(String.format(context.getResources()
                .getString(R.string.change_email_insert_pass_info), email, newEmail));
    }

    @Override
    public void onBackPressed() {
        dismiss();
    }

    /**
     * Throws if called before onCreate, because binding is still null then.
     */
    public void requestFocus() {
        binding.passwordText.requestFocus();
    }

    interface ConfirmActions {

        void onConfirm(String password);

        void onForgotPassword();

    }
}
