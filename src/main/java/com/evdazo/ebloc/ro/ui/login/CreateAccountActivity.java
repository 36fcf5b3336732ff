/*
 * Runs the account creation screen, which ties a new account to a 7-character client code. The
 * code field is forced to upper case and stripped of whitespace. Each complete code is queued and
 * sent to SettingsRepository for lookup, and every lookup reply or error pops that queue, so a
 * reply only updates the screen if its code still matches the field. A successful lookup reveals
 * an agreement checkbox. Submission needs a valid email, a username, a title, and a code that was
 * both validated and agreed to. bind() routes the repository's six subjects to handlers on the
 * main thread, and the local-loading flag locks navigation and inputs while a submission is
 * pending.
 */
package com.evdazo.ebloc.ro.ui.login;

import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evdazo.ebloc.ro.R;
import com.evdazo.ebloc.ro.databinding.ActivityCreateAccountBinding;
import com.evdazo.ebloc.ro.models.response.settings.BasicStatusResponse;
import com.evdazo.ebloc.ro.models.response.settings.InfoCodClientResponse;
import com.evdazo.ebloc.ro.network.NoInternetErrorResponse;
import com.evdazo.ebloc.ro.repositories.SettingsRepository;
import com.evdazo.ebloc.ro.ui.base.BaseSliderActivity;
import com.evdazo.ebloc.ro.ui.base.views.CustomBottomSheetDialog;
import com.evdazo.ebloc.ro.ui.settings.changePassword.BottomSheetUserTitleAdapter;
import com.evdazo.ebloc.ro.utils.AppUtils;
import com.evdazo.ebloc.ro.utils.Dimension;

import java.util.LinkedList;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class CreateAccountActivity extends BaseSliderActivity {

    private ActivityCreateAccountBinding binding;
    private SettingsRepository settingsRepository;
    /**
     * Values 1 to 3 select a title label in populateUserTitle; -1 is rejected on submit as "no
     * title".
     */
    private byte selectedTitleValue = 1;
    private CustomBottomSheetDialog titleSelectionDialog;
    /**
     * Set when the lookup for the current code fails. It blocks ticking the agreement box and
     * blocks submission until the field gets a new 7-character code or another length.
     */
    private boolean hasError = false;
    /**
     * FIFO of codes sent for lookup, one entry per request. Each lookup reply or error pops the
     * head, so pairing a reply with its code relies on replies coming back in send order.
     */
    private final LinkedList<String> codeSentForValidation = new LinkedList<>();
    /**
     * Code whose lookup succeeded. Submission requires it to equal the field text.
     */
    private String lastValidedCode = null;
    /**
     * Code the user ticked the agreement box for. Submission also requires it to equal the field
     * text.
     */
    private String lastAgreedCode = null;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_create_account;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityCreateAccountBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        setContentView(view);

        binding.backIconIv.setOnClickListener(v -> onBackButtonClicked());
        binding.codClientCbLabelTv.setOnClickListener(v -> onCodClientCbLabelClick());
        // Also fires on programmatic setChecked calls that change the state, so the text watcher's
        // ticking and unticking run through onCodClientCeckboxChange.
        binding.codClientCb.setOnCheckedChangeListener((buttonView, isChecked) -> onCodClientCeckboxChange((CheckBox) buttonView));
        binding.titleRl.setOnClickListener(v -> onTitleClick());
        binding.createAccountBtn.setOnClickListener(v -> onCreateAccountBtnClick());
        binding.card3Cv.setOnClickListener(v -> onCard3Click());

        settingsRepository = SettingsRepository.getInstance();
        // The agreement card stays hidden until a lookup for the current code succeeds.
        binding.codClientValidateCv.setVisibility(View.GONE);
        populateUserTitle(selectedTitleValue);

        // Stores the picked title, refreshes the label and closes the sheet. titleSelectionDialog
        // is assigned below, before any pick can happen.
        BottomSheetUserTitleAdapter.OnTitleClickListener titleClickListener = selectedTitle -> {
            selectedTitleValue = selectedTitle;
            populateUserTitle(selectedTitleValue);
            titleSelectionDialog.closeCustomBsDialog();
        };
        // The title bottom sheet is built once here and reshown by each onTitleClick.
        titleSelectionDialog = new CustomBottomSheetDialog(getResources().getDimension(R.dimen.bottom_sheet_picker_300), this, R.layout.bottom_sheet_user_title);
        titleSelectionDialog.createCustomDialog();
        RecyclerView titlesListRv = titleSelectionDialog.getCustomSheetLayout().findViewById(R.id.titles_list_rv);
        titlesListRv.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        titlesListRv.setAdapter(new BottomSheetUserTitleAdapter(this, titleClickListener));

        // The AllCaps filter makes typed codes upper case, matching the toUpperCase used when a
        // code is queued.
        binding.codClientEd.setFilters(new InputFilter[]{new InputFilter.AllCaps()});
        binding.codClientEd.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence paramCharSequence, int paramInt1, int paramInt2, int paramInt3) {
                // setText re-enters this watcher; the second pass finds no whitespace and stops. The
                // cursor is moved to the end because setText resets it.
                String currentText = binding.codClientEd.getText().toString();
                // Only text containing a space, newline, tab or carriage return is rewritten;
                // clean text passes through untouched.
                if (currentText.contains(" ") || currentText.contains("\n") || currentText.contains("\t") || currentText.contains("\r")) {
                    String text = paramCharSequence.toString();
                    binding.codClientEd.setText(text.replace(" ", "")
                            .replace("\n", "")
                            .replace("\t", "")
                            .replace("\r", ""));
                    int pos = binding.codClientEd.getText().toString().length();
                    binding.codClientEd.setSelection(pos, pos);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence paramCharSequence, int paramInt1, int paramInt2, int paramInt3) {
            }

            @Override
            public void afterTextChanged(Editable paramEditable) {
                // Lookup and reset logic runs only on whitespace-free text; text that still holds
                // whitespace is left to the rewrite in onTextChanged.
                if (!paramEditable.toString().contains(" ") && !paramEditable.toString().contains("\n") && !paramEditable.toString().contains("\t") && !paramEditable.toString().contains("\r")) {
                    // A client code is exactly 7 characters. Any other length clears the error and
                    // agreement UI; a new 7-character code clears hasError too.
                    if (paramEditable.toString().length() == 7) {
                        String currentCode = paramEditable.toString().toUpperCase().trim();
                        // Retyping the code the user already agreed to restores the checkbox
                        // without another lookup. lastValidedCode is restored, as that code was
                        // validated before it was agreed.
                        if (lastAgreedCode != null && lastAgreedCode.equals(currentCode)) {
                            lastValidedCode = currentCode;
                            binding.codClientCb.setChecked(true);
                            binding.codClientValidateCv.setVisibility(View.VISIBLE);
                        } else {
                            // A new code resets validation and shows the spinner. If the box was
                            // ticked, unticking it makes the checkbox listener clear
                            // lastAgreedCode, because the field now holds 7 characters.
                            lastValidedCode = null;
                            hasError = false;
                            binding.codClientCb.setChecked(false);
                            binding.codClientValidateCv.setVisibility(View.GONE);
                            binding.codClientPb.setVisibility(View.VISIBLE);
                            // The code is queued before the request so the reply handler always
                            // finds an entry to pop.
                            codeSentForValidation.add(currentCode);
                            settingsRepository.appSettingsGetInfoCodClient(null, currentCode);
                        }
                    } else {
                        // For any other length, lastAgreedCode is kept, because the checkbox
                        // listener only clears it at length 7. Example: the user agrees to ABC1234
                        // and deletes the 4, so the box unticks and the agreement is kept;
                        // retyping the 4 re-ticks the box with no lookup.
                        hasError = false;
                        binding.codClientError.setText("");
                        binding.codClientError.setVisibility(View.INVISIBLE);
                        binding.codClientCb.setChecked(false);
                        binding.codClientValidateCv.setVisibility(View.GONE);
                    }
                }
            }
        });
        // On focus, the cursor is placed at the end of any existing text; the email field gets the
        // same handling below.
        binding.codClientEd.setOnFocusChangeListener((view1, hasFocus) -> {
            if (hasFocus) {
                if (binding.codClientEd.getText().length() > 0) {
                    int pos = binding.codClientEd.getText().toString().length();
                    binding.codClientEd.setSelection(pos, pos);
                }
            }
        });
        binding.emailTie.setOnFocusChangeListener((view1, hasFocus) -> {
            if (hasFocus) {
                if (binding.emailTie.getText().length() > 0) {
                    int pos = binding.emailTie.getText().toString().length();
                    binding.emailTie.setSelection(pos, pos);
                }
            }
        });

        // On Android 14 and later, the toolbar height, back icon width and checkbox height are
        // resized through AppUtils.adjustGenericLayout.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            AppUtils.adjustGenericLayout(this, findViewById(R.id.toolbar_rl), R.dimen.sp_65, Dimension.HEIGHT);
            AppUtils.adjustGenericLayout(this, findViewById(R.id.back_icon_iv), R.dimen.sp_30, Dimension.WIDTH);
            AppUtils.adjustGenericLayout(this, findViewById(R.id.cod_client_cb), R.dimen.sp_44, Dimension.HEIGHT);
        }
    }

    @Override
    protected void bind() {
        // Three subjects serve the code lookup (result, error code, no internet) and three serve
        // account submission. Work is subscribed on the io scheduler and observed on the main
        // thread, so each handler may touch views.
        subscription.add(settingsRepository.getGetInfoCodClientSubject()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(handleInfoCodClientResponse()));

        subscription.add(settingsRepository.getGetInfoCodClientErrSubject()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(handleInfoCodClientError()));

        subscription.add(settingsRepository.getGetInfoCodClientNoInternetSubject()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(handleInfoCodClientNoInternet()));

        subscription.add(settingsRepository.getAddAccesCodClientSubject()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(handleAddCodClientResponse()));

        subscription.add(settingsRepository.getAddAccesCodClientErrSubject()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(handleAddCodClientError()));

        subscription.add(settingsRepository.getAddAccesCodClientNoInternetSubject()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(handleAddCodClientNoInternet()));
    }

    @Override
    public void onBackPressed() {
        // Back is ignored while a submission is pending; the reply handlers clear the loading
        // flag.
        if (isLocalLoading()) {
            return;
        }

        finish();
    }

    private void onBackButtonClicked() {
        if (isLocalLoading()) {
            return;
        }

        finish();
    }

    private void onCodClientCbLabelClick() {
        // The keyboard is hidden and focus cleared even while loading. performClick then toggles
        // the box, which goes through onCodClientCeckboxChange.
        AppUtils.hideKeyboard(this);
        binding.codClientEd.clearFocus();

        if (isLocalLoading()) {
            return;
        }

        binding.codClientCb.performClick();
    }

    /**
     * The box may only end up ticked while the field holds exactly 7 characters and hasError is
     * false; otherwise it is reverted. Whether the code was validated is checked later, at submit.
     */
    private void onCodClientCeckboxChange(CheckBox cb) {
        if (isLocalLoading()) {
            return;
        }

        if (cb.isChecked()) {
            if (binding.codClientEd.getText().length() == 7 && !hasError) {
                AppUtils.hideKeyboard(this);
                binding.codClientEd.clearFocus();
                lastAgreedCode = binding.codClientEd.getText().toString().trim();
            } else {
                cb.setChecked(false);
            }
        } else if (binding.codClientEd.getText().length() == 7) {
            lastAgreedCode = null;
        }
    }

    private void onTitleClick() {
        if (isLocalLoading()) {
            return;
        }

        titleSelectionDialog.showCustomBsDialog();
    }

    /**
     * Checks run in this order: email present, email format, username, title, code length and
     * error, then validated and agreed. The first failure shows a message and stops; most failures
     * also refocus the field and open the keyboard.
     */
    private void onCreateAccountBtnClick() {
        if (isLocalLoading()) {
            return;
        }

        String email = binding.emailTie.getText().toString().trim();
        if (email.isEmpty()) {
            AppUtils.messageBoxInfo(this, R.string.create_account_no_email_error, () -> {
                binding.emailTie.requestFocus();
                AppUtils.openKeyboard(this, binding.emailTie);
            });
            return;
        }
        if (!AppUtils.isEmailValid(email)) {
            AppUtils.messageBoxInfo(this, R.string.create_account_email_invalid, () -> {
                binding.emailTie.requestFocus();
                AppUtils.openKeyboard(this, binding.emailTie);
            });
            return;
        }
        if (binding.usernameText.getText() == null || binding.usernameText.getText().toString().isEmpty()) {
            AppUtils.messageBoxInfo(this, R.string.create_account_no_username, () -> {
                binding.usernameText.requestFocus();
                AppUtils.openKeyboard(this, binding.usernameText);
            });
            return;
        }
        if (selectedTitleValue == -1) {
            AppUtils.messageBoxInfo(this, R.string.create_account_no_user_title);
            return;
        }
        String codClient = binding.codClientEd.getText().toString();
        if (hasError || codClient.length() != 7) {
            AppUtils.messageBoxInfo(this, R.string.asoc_acces_not_filled, () -> {
                binding.codClientEd.requestFocus();
                AppUtils.openKeyboard(this, binding.codClientEd);
            });
            return;
        }
        // Example: the user agreed to ABC1234, then changed it to ABC1235 while its lookup is
        // pending. lastValidedCode is null, so the "not agreed" message shows.
        if (lastValidedCode == null || !lastValidedCode.equals(codClient) || lastAgreedCode == null || !lastAgreedCode.equals(codClient)) {
            AppUtils.messageBoxInfo(this, R.string.asoc_acces_not_agreed);
            return;
        }

        // Enters the loading state: back, title, checkbox label and submit are blocked, the
        // checkbox is disabled, and the button text gives way to the loading overlay. Each
        // submission handler undoes this.
        setLocalLoading(true);
        binding.codClientCb.setEnabled(false);
        binding.createAccountLoadingFl.setVisibility(View.VISIBLE);
        binding.createAccountBtn.setText("");
        // The code is sent as typed; the text watcher keeps it free of whitespace. The username is
        // trimmed.
        settingsRepository.appSettingsAddAccesCodClient(null, codClient, email, selectedTitleValue, binding.usernameText.getText().toString().trim());
    }

    private void onCard3Click() {
        AppUtils.hideKeyboard(this);
        binding.codClientEd.clearFocus();
    }

    private Action1<InfoCodClientResponse> handleInfoCodClientResponse() {
        return infoCodClientResponse -> {
            // Example: the user types ABC1234, then ABC1235, so the queue is [ABC1234, ABC1235].
            // The first reply pops ABC1234, which no longer matches the field, so only the spinner
            // is hidden.
            String lastSentCode = codeSentForValidation.pop();
            if (lastSentCode.equals(binding.codClientEd.getText().toString().trim())) {
                lastValidedCode = lastSentCode;
                binding.codClientValidateCv.setVisibility(View.VISIBLE);

                // The agreement label is filled with the reply's getAsoc() value, upper-cased.
                binding.codClientCbLabelTv.setText(String.format(getResources().getString(R.string.asoc_acces_agreement), infoCodClientResponse.getAsoc().toUpperCase()));

                // Posted so the scroll runs after the newly visible card has been laid out and has
                // a real bottom.
                binding.contenctSv.post(() -> binding.contenctSv.smoothScrollTo(0, binding.codClientValidateCv.getBottom()));
            }

            binding.codClientPb.setVisibility(View.INVISIBLE);
        };
    }

    private Action1<String> handleInfoCodClientError() {
        return err_code -> {
            // Consumes this request's queue entry, just as a successful reply does. A stale error
            // for an older code only hides the spinner.
            String lastSentCode = codeSentForValidation.pop();
            if (!lastSentCode.equals(binding.codClientEd.getText().toString().trim())) {
                binding.codClientPb.setVisibility(View.INVISIBLE);
                return;
            }
            // Maps the error string to a message key. "nologin" (4), "invalid" (5) and any unknown
            // string all fall to the default invalid-code message.
            int err_key = -1;
            switch (err_code) {
                case "deny" -> err_key = 0;
                case "old" -> err_key = 1;
                case "exist" -> err_key = 2;
                case "email" -> err_key = 3;
                case "nologin" -> err_key = 4;
                case "invalid" -> err_key = 5;
            }
            switch (err_key) {
                case 0 -> {
                    binding.codClientError.setText(getResources().getString(R.string.asoc_acces_deny_error));
                }
                case 1 -> {
                    binding.codClientError.setText(getResources().getString(R.string.asoc_acces_old_error));
                }
                case 2 -> {
                    binding.codClientError.setText(getResources().getString(R.string.asoc_acces_exist_error));
                }
                case 3 -> {
                    binding.codClientError.setText(getResources().getString(R.string.asoc_acces_email_error));
                }
                default -> {
                    binding.codClientError.setText(getResources().getString(R.string.asoc_acces_invalid_error));
                }
            }

            // Dropping the agreement stops a retype of this code from re-ticking the box without a
            // new lookup.
            lastAgreedCode = null;
            binding.codClientError.setVisibility(View.VISIBLE);
            binding.codClientPb.setVisibility(View.INVISIBLE);

            binding.contenctSv.post(() -> binding.contenctSv.smoothScrollTo(0, binding.codClientCv.getBottom()));

            // hasError stays set until the text changes to a new 7-character code or another
            // length.
            hasError = true;
        };
    }

    private Action1<NoInternetErrorResponse> handleInfoCodClientNoInternet() {
        // Runs the callback carried by the no-internet response directly, with no dialog or UI
        // change.
        return response -> response.callback.run();
    }

    private Action1<BasicStatusResponse> handleAddCodClientResponse() {
        return basicStatusResponse -> {
            // Loading is undone and a success message naming the trimmed email is shown; the
            // activity finishes once that message is dismissed.
            binding.createAccountLoadingFl.setVisibility(View.GONE);
            binding.createAccountBtn.setText(getResources().getString(R.string.create_account_button));
            setLocalLoading(false);
            AppUtils.messageBoxInfo(this, String.format(getResources().getString(R.string.create_account_success), binding.emailTie.getText().toString().trim()), () -> finish());
        };
    }

    private Action1<String> handleAddCodClientError() {
        return err_code -> {
            binding.createAccountLoadingFl.setVisibility(View.GONE);
            binding.createAccountBtn.setText(getResources().getString(R.string.create_account_button));
            setLocalLoading(false);
            // Re-enabling the checkbox lets the user change the agreement before trying again.
            binding.codClientCb.setEnabled(true);

            // This map differs from the lookup one: "invalid" is key 4 and "nologin" is not
            // listed. Key 4 and unknown strings show the default invalid-code message.
            int err_key = -1;
            switch (err_code) {
                case "deny" -> err_key = 0;
                case "old" -> err_key = 1;
                case "exist" -> err_key = 2;
                case "email" -> err_key = 3;
                case "invalid" -> err_key = 4;
            }
            switch (err_key) {
                case 0 -> {
                    AppUtils.messageBoxInfo(this, getResources().getString(R.string.asoc_acces_deny_error));
                }
                case 1 -> {
                    AppUtils.messageBoxInfo(this, getResources().getString(R.string.asoc_acces_old_error));
                }
                case 2 -> {
                    AppUtils.messageBoxInfo(this, getResources().getString(R.string.asoc_acces_exist_error));
                }
                case 3 -> {
                    AppUtils.messageBoxInfo(this, getResources().getString(R.string.asoc_acces_email_error));
                }
                default -> {
                    AppUtils.messageBoxInfo(this, getResources().getString(R.string.asoc_acces_invalid_error));
                }
            }
        };
    }

    private Action1<NoInternetErrorResponse> handleAddCodClientNoInternet() {
        return listener -> {
            // Loading is undone first. Choosing retry in the dialog restores the loading state
            // before running the response's callback.
            setLocalLoading(false);
            binding.codClientCb.setEnabled(true);
            binding.createAccountLoadingFl.setVisibility(View.GONE);
            binding.createAccountBtn.setText(getResources().getString(R.string.create_account_button));
            AppUtils.messageBoxInfo(this, R.string.no_internet_error, R.string.retry, () -> {
                try {
                    setLocalLoading(true);
                    binding.codClientCb.setEnabled(false);
                    binding.createAccountLoadingFl.setVisibility(View.VISIBLE);
                    binding.createAccountBtn.setText("");
                    listener.callback.run();
                } catch (Exception ignored) {
                }
            });
        };
    }

    /**
     * Title values 1, 2 and 3 pick their labels; any other value, including -1, leaves the label
     * empty.
     */
    private void populateUserTitle(byte titleValue) {
        switch (titleValue) {
            case 1 -> {
                binding.titleTv.setText(getResources().getString(R.string.title_user_dl));
            }
            case 2 -> {
                binding.titleTv.setText(getResources().getString(R.string.title_user_dna));
            }
            case 3 -> {
                binding.titleTv.setText(getResources().getString(R.string.title_user_dra));
            }
            default -> {
                binding.titleTv.setText("");
            }
        }
    }
}
