/*
 * A modal dialog with no title bar that shows one message in bold; back presses and outside taps
 * cannot cancel it, so it stays up until code dismisses it.
 */
package com.evdazo.ebloc.ro.ui.base.views;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Window;

import androidx.annotation.NonNull;

import com.evdazo.ebloc.ro.R;
import com.evdazo.ebloc.ro.databinding.DialogNotificationIosBinding;

public class IosNotificationDialog extends Dialog {

    private DialogNotificationIosBinding binding;

    private String message;

    public IosNotificationDialog(@NonNull Context context, String message) {
        super(context);
        this.message = message;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The content set here is replaced below by the binding's own root, which is the view
        // shown and the one titleTv belongs to.
        setContentView(R.layout.dialog_notification_ios);
        binding = DialogNotificationIosBinding.inflate(getLayoutInflater());

        setContentView(binding.getRoot());
        setCancelable(false);

        binding.titleTv.setText(message);
        binding.titleTv.setTypeface(null, Typeface.BOLD);
    }
}
