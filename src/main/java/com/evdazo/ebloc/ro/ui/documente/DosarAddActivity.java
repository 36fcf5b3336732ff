/*
 * A form for creating a folder, with a title and an optional description, under the folder of the
 * repository's current tree element. While empty and unfocused, both fields hold their placeholder
 * text in placeholder color, so the title check and the request treat that text as no input.
 * Pressing add validates the trimmed input, shows a spinner and sends the request through
 * DocumentsRepository. bind subscribes to the success, server-error and no-internet streams, which
 * finish the form, explain the error or offer a retry. The activity result tells
 * FolderDocumentsActivity whether its listing needs refreshing.
 */
package com.evdazo.ebloc.ro.ui.documente;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import com.evdazo.ebloc.ro.R;
import com.evdazo.ebloc.ro.databinding.ActivityDosarAddBinding;
import com.evdazo.ebloc.ro.models.response.BasicResponse;
import com.evdazo.ebloc.ro.network.NoInternetErrorResponse;
import com.evdazo.ebloc.ro.repositories.AuthRepository;
import com.evdazo.ebloc.ro.repositories.DocumentsRepository;
import com.evdazo.ebloc.ro.ui.base.BaseSliderActivity;
import com.evdazo.ebloc.ro.ui.login.LoginActivity;
import com.evdazo.ebloc.ro.ui.mainScreen.MainActivity;
import com.evdazo.ebloc.ro.utils.AppUtils;
import com.evdazo.ebloc.ro.utils.Dimension;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class DosarAddActivity extends BaseSliderActivity {

    private ActivityDosarAddBinding binding;
    private DocumentsRepository documentsRepository;
    private AuthRepository authRepository;

    /**
     * Limits on trimmed length, checked by makeValidationsForDosar; a 201-character title or a
     * 501-character description is rejected.
     */
    public static final int MAX_DOSAR_TITLE_LENGTH = 200;
    public static final int MAX_DOSAR_DESCRIPTION_LENGTH = 500;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_dosar_add;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityDosarAddBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Back is ignored while the request runs. Clearing focus first puts placeholders back into
        // empty fields before the confirmation dialog opens. One answer does nothing, and the
        // other finishes the activity without sending anything.
        binding.backIconIv.setOnClickListener((view) -> {
            if (isLocalLoading()) {
                return;
            }
            binding.titleCet.clearFocus();
            binding.descriptionCet.clearFocus();
            AppUtils.messageBoxQuestion(this, R.string.documents_confirm_abort_add_dosar, R.string.button_no, R.string.button_yes, false,
                    () -> {
                    },
                    () -> {
                        finish();
                    });
        });

        binding.addDosarBtn.setOnClickListener((view) -> {
            if (isLocalLoading()) {
                return;
            }

            // Clearing focus restores the title placeholder in an empty field, which validation
            // then reports as a missing title.
            binding.titleCet.clearFocus();
            binding.descriptionCet.clearFocus();

            AddDocumentValidationResult validationResult = makeValidationsForDosar();
            if (validationResult.isValid()) {
                binding.addDosarSpinnerFl.setVisibility(View.VISIBLE);
                binding.addDosarBtn.setText("");
                // The update-required result is set before sending, so a later finish other than
                // success still tells the caller to refresh; success overrides it.
                setResult(FolderDocumentsActivity.ADD_DOCUMENT_RESULT_REQUIRES_UPDATE, new Intent());
                setLocalLoading(true);
                // Description placeholder text is sent as an empty string; the title needs no such
                // check because validation already rejected its placeholder.
                String description = binding.descriptionCet.getText().toString().trim();
                if (description.equals(getResources().getString(R.string.documents_placeholder_dosar_description))) {
                    description = "";
                }
                // The new folder's parent is the folder of the current tree element.
                documentsRepository.appDocumenteAddDosar(
                        authRepository.getSessionId(),
                        documentsRepository.getCurrentAssociation().getId(),
                        documentsRepository.getCurrentTreeElement().getDosar().getId(),
                        binding.titleCet.getText().toString().trim(),
                        description);
                // Marks the documents page stale so its onResume reloads the root; getInstance
                // creates a fragment if none exists yet.
                DocumentsFragment.getInstance().setNeedsUpdate();
            } else {
                AppUtils.messageBoxInfo(this, validationResult.getError());
            }
        });

        // Assigned after the click listeners are registered, which is enough because the listeners
        // read them only when clicked.
        documentsRepository = DocumentsRepository.getInstance();
        authRepository = AuthRepository.getInstance();

        // On focus, placeholder text is cleared and the normal color set; on losing focus with
        // empty text, the placeholder returns in placeholder color. Text typed to equal the
        // placeholder is handled as if it were the placeholder.
        binding.titleCet.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                if (binding.titleCet.getText().toString().equals(getResources().getString(R.string.documents_placeholder_dosar_title))) {
                    binding.titleCet.setText("");
                    binding.titleCet.setTextColor(getResources().getColor(R.color.text_grey, null)); // Restore text grey color
                }
            }

            if (!hasFocus && binding.titleCet.getText().toString().isEmpty()) {
                binding.titleCet.setText(getResources().getString(R.string.documents_placeholder_dosar_title));
                binding.titleCet.setTextColor(getResources().getColor(R.color.text_placeholder, null));
            }
        });

        // Same placeholder handling for the description field, with its own placeholder string.
        binding.descriptionCet.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                if (binding.descriptionCet.getText().toString().equals(getResources().getString(R.string.documents_placeholder_dosar_description))) {
                    binding.descriptionCet.setText("");
                    binding.descriptionCet.setTextColor(getResources().getColor(R.color.text_grey, null)); // Restore text grey color
                }
            }

            if (!hasFocus && binding.descriptionCet.getText().toString().isEmpty()) {
                binding.descriptionCet.setText(getResources().getString(R.string.documents_placeholder_dosar_description));
                binding.descriptionCet.setTextColor(getResources().getColor(R.color.text_placeholder, null));
            }
        });

        // On API 34 and above the toolbar height and back icon width are adjusted through
        // AppUtils.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            AppUtils.adjustGenericLayout(this, findViewById(R.id.toolbar_rl), R.dimen.sp_65, Dimension.HEIGHT);
            AppUtils.adjustGenericLayout(this, findViewById(R.id.back_icon_iv), R.dimen.sp_30, Dimension.WIDTH);
        }
    }

    @Override
    protected void bind() {
        subscription.add(documentsRepository.getAppDocumenteAddDosarResponse()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(handleAddDosarResponseReceived()));

        subscription.add(documentsRepository.getAddDosarErrorSubject()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(handleAddDosarError()));

        subscription.add(documentsRepository.getAddDosarNoInternetSubject()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(handleNoInternetError()));
    }

    @Override
    public void onBackPressed() {
        // Routes the system back action through the back icon, so it gets the same loading guard
        // and confirmation.
        binding.backIconIv.performClick();
    }

    private AddDocumentValidationResult makeValidationsForDosar() {
        // Starts invalid, and only the final branch marks it valid. Checks stop at the first
        // failure: a missing title (empty after trim or equal to the placeholder), a title over
        // 200, then a description over 500. For example "  Acte  " trims to 4 characters and
        // passes.
        AddDocumentValidationResult validationResult = new AddDocumentValidationResult();
        validationResult.setValid(false);
        String title = binding.titleCet.getText().toString().trim();
        String description = binding.descriptionCet.getText().toString().trim();

        if (title.equals(getResources().getString(R.string.documents_placeholder_dosar_title)) || title.isEmpty()) {
            validationResult.setError(R.string.documents_error_add_dosar_no_title);
        } else if (title.length() > MAX_DOSAR_TITLE_LENGTH) {
            validationResult.setError(R.string.documents_error_dosar_title_too_long);
        } else if (description.length() > MAX_DOSAR_DESCRIPTION_LENGTH) {
            validationResult.setError(R.string.documents_error_dosar_description_too_long);
        } else {
            validationResult.setValid(true);
        }

        return validationResult;
    }

    private Action1<BasicResponse> handleAddDosarResponseReceived() {
        // Success replaces the update-required result with the success code and closes the form.
        return appAddUserResponse -> {
            setLocalLoading(false);
            setResult(FolderDocumentsActivity.ADD_DOCUMENT_RESULT_CODE_SUCCESS, new Intent());
            finish();
        };
    }

    private Action1<String> handleAddDosarError() {
        // Restores the add button. "readonly" explains and then closes, "nok" reports a server
        // error and then logs out, "nologin" logs out at once, and any other code just closes.
        return errorCode -> {
            binding.addDosarSpinnerFl.setVisibility(View.GONE);
            binding.addDosarBtn.setText(getString(R.string.documents_add_folder));
            switch (errorCode) {
                case "readonly":
                    AppUtils.messageBoxInfo(this, R.string.documents_error_add_dosar_readonly, () -> finish());
                    break;
                case "nok":

                    AppUtils.messageBoxInfo(this, R.string.internal_server_error, () -> {
                        logoutAndGoToLoginScreen();
                    });
                    break;
                case "nologin":
                    logoutAndGoToLoginScreen();
                    break;
                default:
                    finish();
            }
        };
    }

    private void logoutAndGoToLoginScreen() {
        // Clears the session, opens the login screen, and finishes both this activity and the main
        // screen through its static instance.
        authRepository.logOut();
        startActivity(new Intent(DosarAddActivity.this, LoginActivity.class));
        finish();
        MainActivity.getInstance().finish();
    }

    private Action1<NoInternetErrorResponse> handleNoInternetError() {
        // Unlike the documents page, this handler shows the dialog whatever the loading state. It
        // stops the spinner, and retry restores the sending state and reruns the failed request
        // through its callback, ignoring any exception from the rerun.
        return noInternetErrorResponse -> {
            setLocalLoading(false);
            binding.addDosarSpinnerFl.setVisibility(View.GONE);
            binding.addDosarBtn.setText(getString(R.string.documents_add_folder));
            AppUtils.messageBoxInfo(this, R.string.no_internet_error, R.string.retry, () -> {


                try {
                    //retry the request
                    setLocalLoading(true);
                    binding.addDosarSpinnerFl.setVisibility(View.VISIBLE);
                    binding.addDosarBtn.setText("");
                    noInternetErrorResponse.callback.run();
                } catch (Exception e) {
                    //retry failed, do nothing
                }
            });
        };
    }
}
