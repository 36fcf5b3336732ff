/*
 * A modal confirmation dialog with a message and one or two buttons, configured only through its
 * nested Builder because the constructor is private. The Builder collects text, bold flags and
 * color resource ids and copies them into the dialog's fields; nothing is drawn until onCreate
 * inflates the layout and initData applies them. Back presses and outside taps cannot cancel it.
 * The button handlers only call OnIosDialogClickListener, so that listener must be set before a
 * tap and is what has to dismiss the dialog.
 */
package com.evdazo.ebloc.ro.ui.base.views;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.evdazo.ebloc.ro.R;
import com.evdazo.ebloc.ro.databinding.DialogIosBinding;
import com.evdazo.ebloc.ro.utils.AppUtils;
import com.evdazo.ebloc.ro.utils.Dimension;

public class IosDialog extends Dialog {

    private String message;

    private DialogIosBinding binding;

    private OnIosDialogClickListener onIosDialogClickListener;

    private String positiveMessage;

    private String negativeMessage;

    private boolean isPositiveButtonBold;

    private boolean isNegativeButtonBold;

    /**
     * A color resource id, not a color value; the default of 0 leaves the layout's color in place,
     * and negativeButtonColor works the same way.
     */
    int positiveButtonColor;

    int negativeButtonColor;

    public void setOnIosDialogClickListener(OnIosDialogClickListener onIosDialogClickListener) {
        this.onIosDialogClickListener = onIosDialogClickListener;
    }

    /**
     * Private, so only Builder.build creates instances.
     */
    private IosDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Called before setContentView, since window features must be requested before content is
        // added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        binding = DialogIosBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Back presses and touches outside the window do not close it; only code calling dismiss
        // does.
        setCancelable(false);
        initData();

        // On API 34 and above, the button row is passed to AppUtils.adjustGenericLayout with the
        // sp_45 dimension for its height; older versions keep the layout's size.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            AppUtils.adjustGenericLayout(getContext(), findViewById(R.id.buttons_ll), R.dimen.sp_45, Dimension.HEIGHT);
        }
    }

    private void initData() {
        initNegativeButton();
        initPositiveButton();

        // A null negative message hides the whole negative button, leaving only the positive one;
        // its bold and color settings are still applied but unseen.
        if (negativeMessage != null)
            binding.negativeText.setText(negativeMessage);
        else
            binding.negativeRl.setVisibility(View.GONE);

        binding.dialogMessageTv.setText(message);
        // The message is always bold, whatever the button flags say.
        binding.dialogMessageTv.setTypeface(null, Typeface.BOLD);
        binding.positiveTv.setText(positiveMessage);

        // Neither handler dismisses the dialog; the listener decides what happens next.
        binding.negativeRl.setOnClickListener(view -> {
            onIosDialogClickListener.onNegativeButtonClick();
        });

        binding.positiveRl.setOnClickListener(view -> {
            onIosDialogClickListener.onPositiveButtonClick();
        });
    }

    private void initNegativeButton() {
        initNegativeButtonBoldProperty();
        initNegativeButtonColor(negativeButtonColor);
    }

    private void initPositiveButton() {
        initPositiveButtonBoldProperty();
        initPositiveButtonColor(positiveButtonColor);
    }

    private void initNegativeButtonBoldProperty() {
        if (isNegativeButtonBold)
            binding.negativeText.setTypeface(null, Typeface.BOLD);
    }

    private void initPositiveButtonBoldProperty() {
        if (isPositiveButtonBold)
            binding.positiveTv.setTypeface(null, Typeface.BOLD);
    }

    /**
     * Zero means no color was chosen; any other value is looked up as a color resource.
     */
    private void initNegativeButtonColor(int negativeButtonColor) {
        if (negativeButtonColor != 0)
            binding.negativeText.setTextColor(ContextCompat.getColor(getContext(), negativeButtonColor));
    }

    private void initPositiveButtonColor(int positiveButtonColor) {
        if (positiveButtonColor != 0)
            binding.positiveTv.setTextColor(ContextCompat.getColor(getContext(), positiveButtonColor));
    }

    public interface OnIosDialogClickListener {
        void onNegativeButtonClick();

        void onPositiveButtonClick();
    }


    /**
     * Collects settings before the dialog exists; build copies them across and can be called again
     * to make another dialog with the same settings.
     */
    public static class Builder {
        private Context context;
        private String message;
        private String negativeMessage;
        private String positiveMessage;
        private boolean isPositiveButtonBold;
        private boolean isNegativeButtonBold;
        private int positiveButtonColor;
        private int negativeButtonColor;

        /**
         * Gives neither button bold text, no negative button and layout colors until the with
         * methods change them.
         */
        public Builder(Context context, String message, String positiveMessage) {
            this.context = context;
            this.message = message;
            this.positiveMessage = positiveMessage;
            this.isPositiveButtonBold = false;
            this.isNegativeButtonBold = false;
        }

        /**
         * The flag picks which button is bold: true bolds only the positive one, false bolds only
         * the negative one. withBold calls can later add bold to the other button, but nothing
         * here clears it.
         */
        public Builder(Context context, String message, String positiveMessage, boolean isPositiveButtonBold) {
            this.context = context;
            this.message = message;
            this.positiveMessage = positiveMessage;

            if (isPositiveButtonBold) {
                this.isPositiveButtonBold = true;
                this.isNegativeButtonBold = false;
            } else {
                this.isPositiveButtonBold = false;
                this.isNegativeButtonBold = true;
            }

        }

        /**
         * Without this call negativeMessage stays null and the dialog shows only the positive
         * button.
         */
        public Builder withNegativeButton(String negativeMessage) {
            this.negativeMessage = negativeMessage;
            return this;
        }

        public Builder withBoldNegativeButton() {
            this.isNegativeButtonBold = true;
            return this;
        }

        public Builder withBoldPositiveButton() {
            this.isPositiveButtonBold = true;
            return this;
        }

        public Builder withNegativeButtonColor(int negativeButtonColor) {
            this.negativeButtonColor = negativeButtonColor;
            return this;
        }

        public Builder withPositiveButtonColor(int positiveButtonColor) {
            this.positiveButtonColor = positiveButtonColor;
            return this;
        }

        /**
         * The context goes to the dialog constructor; the other values are copied straight into
         * the new dialog's fields, which onCreate reads later.
         */
        public IosDialog build() {
            IosDialog iosDialog = new IosDialog(this.context);
            iosDialog.message = this.message;
            iosDialog.positiveMessage = this.positiveMessage;
            iosDialog.negativeMessage = this.negativeMessage;
            iosDialog.isNegativeButtonBold = this.isNegativeButtonBold;
            iosDialog.isPositiveButtonBold = this.isPositiveButtonBold;
            iosDialog.negativeButtonColor = this.negativeButtonColor;
            iosDialog.positiveButtonColor = this.positiveButtonColor;
            return iosDialog;
        }

    }

}
