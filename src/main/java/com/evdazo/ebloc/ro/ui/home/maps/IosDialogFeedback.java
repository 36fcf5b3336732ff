/*
 * A dialog where the user types feedback and sends it, sized to 80% of the screen width. The edit
 * field also acts as its own placeholder: when it is empty and unfocused, it holds the placeholder
 * string in a placeholder colour. Send validates the trimmed text, hands it to the FeedbackAction
 * and hides the dialog. Cancel closes at once when nothing was typed and asks for confirmation
 * otherwise.
 */
package com.evdazo.ebloc.ro.ui.home.maps;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;

import com.evdazo.ebloc.ro.R;
import com.evdazo.ebloc.ro.databinding.DialogIosFeedbackBinding;
import com.evdazo.ebloc.ro.utils.AppUtils;

public class IosDialogFeedback extends Dialog {

    private DialogIosFeedbackBinding binding;
    private final Context context;
    private boolean localLoading = false;
    private MapsActivity.FeedbackAction feedbackAction;

    /**
     * The context must be an Activity, because onCreate casts it to read the screen width.
     */
    public IosDialogFeedback(Context context, MapsActivity.FeedbackAction feedbackAction) {
        super(context);
        this.context = context;
        this.feedbackAction = feedbackAction;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DialogIosFeedbackBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.cancelTv.setOnClickListener(v -> onCloseLlClick());

        // Back presses and outside touches do not close the dialog, so the only way out is the
        // cancel label.
        setCancelable(false);

        DisplayMetrics displayMetrics = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int width = displayMetrics.widthPixels;
        View dialog = findViewById(R.id.dialog);
        // For example, a 1080-pixel-wide display gives an 864-pixel-wide dialog; the cast drops
        // any fraction.
        dialog.getLayoutParams().width = (int) (width * 0.8);

        binding.sendTv.setOnClickListener(v -> {
            // Clearing focus first lets the focus listener put the placeholder back into an empty
            // field. The placeholder comparison below then also catches a blank message.
            binding.contentEt.clearFocus();
            String content = binding.contentEt.getText().toString().trim();

            // Text shorter than 10 characters after trimming, or still equal to the placeholder,
            // shows a message and leaves the dialog open.
            if (content.length() < 10 || content.equals(context.getResources().getString(R.string.placeholder_feedback_content))) {
                AppUtils.messageBoxInfo(context, R.string.maps_feedback_no_content);
                return;
            }
            if (content.length() > 10240) {
                AppUtils.messageBoxInfo(context, R.string.maps_feedback_content_too_large);
                return;
            }
            feedbackAction.onFeedbackSent(content);
            // hide() keeps this dialog instance, so the field is reset to the placeholder ready
            // for the next showing.
            hide();

            binding.contentEt.setTextColor(context.getResources().getColor(R.color.text_placeholder, null));
            binding.contentEt.setText(R.string.placeholder_feedback_content);
        });

        // Gaining focus clears the field only while it still holds the placeholder, so typed text
        // survives. Losing focus restores the placeholder only when the untrimmed text is empty.
        binding.contentEt.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                if (binding.contentEt.getText().toString().equals(context.getResources().getString(R.string.placeholder_feedback_content))) {
                    binding.contentEt.setText("");
                    binding.contentEt.setTextColor(context.getResources().getColor(R.color.text_grey, null));
                }
            }
            if (!hasFocus) {
                if (binding.contentEt.getText().toString().isEmpty()) {
                    binding.contentEt.setTextColor(context.getResources().getColor(R.color.text_placeholder, null));
                    binding.contentEt.setText(R.string.placeholder_feedback_content);
                }
            }
        });
    }

    protected void onCloseLlClick() {
        binding.contentEt.clearFocus();

        String content = binding.contentEt.getText().toString().trim();

        // An empty field or the untouched placeholder means nothing would be lost, so the dialog
        // cancels without asking.
        if (content.length() == 0 || content.equals(context.getResources().getString(R.string.placeholder_feedback_content))) {
            cancel();
        } else {
            // One confirmation callback does nothing and keeps the dialog open; the other cancels
            // it.
            AppUtils.messageBoxQuestion(context,
                    R.string.maps_confirm_feedback_exit,
                    R.string.button_no,
                    R.string.button_yes,
                    false,
                    () -> {
                    },
                    () -> IosDialogFeedback.this.cancel());
        }
    }

    public boolean isLocalLoading() {
        return localLoading;
    }

    public void setLocalLoading(boolean localLoading) {
        this.localLoading = localLoading;
    }
}
