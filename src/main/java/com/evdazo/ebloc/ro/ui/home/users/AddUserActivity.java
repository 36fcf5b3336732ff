/*
 * Collects an email, a username and a title choice, checks them, and asks the shared home
 * repository to add that user to the current association and apartment. The title is picked from a
 * bottom sheet list. Its click listener stores the code in selectedTitleValue and refreshes the
 * label. The add call's return value is not used. The outcome comes back on three repository
 * streams subscribed in bind: one for success, one for an error code string and one for a
 * no-internet event. While a request is pending, the local loading flag makes the back, title and
 * submit handlers return early, so a second request cannot start.
 */
package com.evdazo.ebloc.ro.ui.home.users;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evdazo.ebloc.ro.R;
import com.evdazo.ebloc.ro.databinding.ActivityAddUserBinding;
import com.evdazo.ebloc.ro.models.response.settings.BasicStatusResponse;
import com.evdazo.ebloc.ro.network.NoInternetErrorResponse;
import com.evdazo.ebloc.ro.repositories.AuthRepository;
import com.evdazo.ebloc.ro.repositories.HomeRepository;
import com.evdazo.ebloc.ro.ui.base.BaseSliderActivity;
import com.evdazo.ebloc.ro.ui.base.views.CustomBottomSheetDialog;
import com.evdazo.ebloc.ro.ui.home.HomeFragment;
import com.evdazo.ebloc.ro.ui.login.LoginActivity;
import com.evdazo.ebloc.ro.ui.mainScreen.MainActivity;
import com.evdazo.ebloc.ro.ui.settings.changePassword.BottomSheetUserTitleAdapter;
import com.evdazo.ebloc.ro.utils.AppUtils;
import com.evdazo.ebloc.ro.utils.Dimension;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class AddUserActivity extends BaseSliderActivity {
    /**
     * Title codes passed to appHomeAddUser. populateUserTitle maps each one to its label, and the
     * screen starts with DL_TITLE selected.
     */
    private final byte DL_TITLE = 1;
    private final byte DNA_TITLE = 2;
    private final byte DRA_TITLE = 3;
    private byte selectedTitleValue = DL_TITLE;

    private ActivityAddUserBinding binding;
    private CustomBottomSheetDialog titleSelectionDialog;
    private AuthRepository authRepository;
    private HomeRepository homeRepository;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityAddUserBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.backIconIv.setOnClickListener(view -> onBackButtonClicked());
        binding.titleRl.setOnClickListener(view -> onTitleClick());
        binding.addUserBtn.setOnClickListener(view -> onAddUserClick());

        homeRepository = HomeRepository.getInstance();
        authRepository = AuthRepository.getInstance();

        // Fills the title label before the picker exists, so the default code is shown even if the
        // sheet is never opened.
        populateUserTitle(selectedTitleValue);

        // The lambda parameter shadows the field, so this. is needed to store the picked code. The
        // label is updated before the sheet closes.
        BottomSheetUserTitleAdapter.OnTitleClickListener onTitleClickListener = selectedTitleValue -> {
            this.selectedTitleValue = selectedTitleValue;
            populateUserTitle(selectedTitleValue);
            titleSelectionDialog.closeCustomBsDialog();
        };

        // The sheet is built once and reused for every title tap. It must be created before its
        // layout is searched for the RecyclerView below.
        float bsItemHeight = getResources().getDimension(R.dimen.bottom_sheet_picker_300);
        titleSelectionDialog = new CustomBottomSheetDialog(bsItemHeight, this, R.layout.bottom_sheet_user_title);
        titleSelectionDialog.createCustomDialog();

        RecyclerView rvTitles = titleSelectionDialog.getCustomSheetLayout().findViewById(R.id.titles_list_rv);
        rvTitles.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rvTitles.setAdapter(new BottomSheetUserTitleAdapter(this, onTitleClickListener));

        // When the field gains focus with text in it, the caret moves to the end. For "abc" the
        // length 3 gives setSelection(3, 3), which puts the caret after the last character. An
        // empty field is left alone.
        binding.emailTiet.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus && binding.emailTiet.getText().length() > 0) {
                int position = binding.emailTiet.getText().length();
                binding.emailTiet.setSelection(position, position);
            }
        });

        binding.usernameText.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus && binding.usernameText.getText().length() > 0) {
                int position = binding.usernameText.getText().length();
                binding.usernameText.setSelection(position, position);
            }
        });

        // Only on API 34 and newer are the toolbar, back icon and bottom sheet header passed to
        // AppUtils with these dimension resources. Older versions keep the sizes from the layouts.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            AppUtils.adjustGenericLayout(this, findViewById(R.id.toolbar_rl), R.dimen.sp_65, Dimension.HEIGHT);
            AppUtils.adjustGenericLayout(this, findViewById(R.id.back_icon_iv), R.dimen.sp_30, Dimension.WIDTH);

            View bottomSheetView = titleSelectionDialog.getCustomSheetLayout();
            AppUtils.adjustGenericLayout(this, bottomSheetView.findViewById(R.id.top_paper_width_rl), R.dimen.sp_44, Dimension.HEIGHT);
            AppUtils.adjustGenericLayout(this, bottomSheetView.findViewById(R.id.titles_list_rv), R.dimen.sp_10, Dimension.MARGIN_TOP);
        }
    }

    @Override
    public int getLayoutResId() { return R.layout.activity_add_user;  }

    @Override
    protected void bind() {

        // Each stream is subscribed on the io scheduler and observed on the main thread, so the
        // handlers can change views directly. All three subscriptions go into the inherited
        // subscription holder.
        subscription.add(
                homeRepository.getAddUserResponseSubject()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(handleAddUserResponse())
        );

        subscription.add(
                homeRepository.getAddUserErrorResponseSubject()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(handleAddUserError())
        );

        subscription.add(
                homeRepository.getAddUserNoInternetResponseSubject()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(handleAddUserNoInternet())
        );
    }

    @Override
    public void onBackPressed() {
        onBackButtonClicked();
    }

    protected void onBackButtonClicked() {
        // Back is ignored while a request is pending, so the activity stays open until one of the
        // three handlers has reset the loading state.
        if (isLocalLoading()) return;

        finish();
    }

    protected void onTitleClick() {
        if (isLocalLoading()) return;

        titleSelectionDialog.showCustomBsDialog();
    }

    protected void onAddUserClick() {
        if (isLocalLoading()) return;

        // Checks run in a fixed order: empty email, malformed email, empty username. The first
        // failure shows a message whose dismiss callback refocuses that field and opens the
        // keyboard, and nothing is sent.
        String email = binding.emailTiet.getText().toString().trim();

        if (email.isEmpty()) {
            AppUtils.messageBoxInfo(this, R.string.users_add_require_no_email_error, () -> {
                binding.emailTiet.requestFocus();
                AppUtils.openKeyboard(this, binding.emailTiet);
            });

            return;
        }

        if (!AppUtils.isEmailValid(email)) {
            AppUtils.messageBoxInfo(this, R.string.users_add_require_email_invalid, () -> {
                binding.emailTiet.requestFocus();
                AppUtils.openKeyboard(this, binding.emailTiet);
            });

            return;
        }

        String username = binding.usernameText.getText().toString().trim();
        if (username.length() == 0) {
            AppUtils.messageBoxInfo(this, R.string.users_add_require_no_username, () -> {
                binding.usernameText.requestFocus();
                AppUtils.openKeyboard(this, binding.usernameText);
            });

            return;
        }

        // The keyboard is hidden and focus cleared before the loading state starts, so no field
        // stays editable-looking while the request runs.
        AppUtils.hideKeyboard(this);
        binding.usernameText.clearFocus();
        binding.emailTiet.clearFocus();

        // The flag is set before the request so the guards above reject repeat taps. The button
        // text is blanked while the addUserLoadingFl spinner is shown.
        setLocalLoading(true);
        binding.addUserLoadingFl.setVisibility(View.VISIBLE);
        binding.addUserBtn.setText("");

        // Sends the session id, the ids of the repository's current association and apartment, the
        // trimmed email, the selected title code and the trimmed username.
        homeRepository.appHomeAddUser(
                authRepository.getSessionId(),
                homeRepository.getCurrentAssociation().getId(),
                homeRepository.getCurrentApartment().getId(),
                email,
                selectedTitleValue,
                username
        );
    }

    private Action1<BasicStatusResponse> handleAddUserResponse() {
        return response -> {
            // Every handler first undoes the loading state set in onAddUserClick: flag off,
            // spinner hidden, button text restored.
            setLocalLoading(false);

            binding.addUserLoadingFl.setVisibility(View.GONE);
            binding.addUserBtn.setText(R.string.users_add_user_button);

            // Asks HomeFragment, through its static instance, to update before this screen closes.
            HomeFragment.getInstance().updateFragment();

            finish();
        };
    }

    private Action1<String> handleAddUserError() {
        return error -> {
            setLocalLoading(false);

            binding.addUserLoadingFl.setVisibility(View.GONE);
            binding.addUserBtn.setText(R.string.users_add_user_button);

            // Maps server codes to messages. Only "nok" logs out, and only after its message is
            // dismissed. "exist", "email", "old" and "readonly" just inform, and the form stays as
            // typed so it can be edited and sent again.
            switch (error) {
                case "nok":
                    AppUtils.messageBoxInfo(this, R.string.internal_server_error, this::logoutAndGoToLoginScreen);
                    break;
                case "exist":
                    AppUtils.messageBoxInfo(this, getResources().getString(R.string.users_add_error_exists));
                    break;
                case "email":
                    AppUtils.messageBoxInfo(this, getResources().getString(R.string.users_add_error_email));
                    break;
                case "old":
                    AppUtils.messageBoxInfo(this, getResources().getString(R.string.users_add_error_old));
                    break;
                case "readonly":
                    AppUtils.messageBoxInfo(this, getResources().getString(R.string.users_add_error_read_only));
                    break;
                // Any code not listed above logs out at once, with no message.
                default:
                    logoutAndGoToLoginScreen();
            }
        };
    }

    private Action1<NoInternetErrorResponse> handleAddUserNoInternet() {
        return response -> {
            setLocalLoading(false);

            binding.addUserLoadingFl.setVisibility(View.GONE);
            binding.addUserBtn.setText(R.string.users_add_user_button);

            // The retry callback puts the screen back into the loading state and runs the callback
            // carried by the no-internet event.
            AppUtils.messageBoxInfo(this, R.string.no_internet_error, R.string.retry,
                    () -> {
                        try {
                            setLocalLoading(true);

                            binding.addUserLoadingFl.setVisibility(View.VISIBLE);
                            binding.addUserBtn.setText("");

                            response.callback.run();
                        } catch (Exception ex) {
                            setLocalLoading(false);

                            binding.addUserLoadingFl.setVisibility(View.GONE);
                            binding.addUserBtn.setText(R.string.users_add_user_button);
                        }
                    }
            );
        };
    }

    private void logoutAndGoToLoginScreen() {
        // Logs out through the auth repository, opens LoginActivity and finishes MainActivity
        // through its static instance.
        authRepository.logOut();
        startActivity(new Intent(this, LoginActivity.class));
        MainActivity.getInstance().finish();
    }

    private void populateUserTitle(byte userTitle) {
        // Sets the label for a title code. For example, 2 matches DNA_TITLE and shows
        // title_user_dna. Any value outside 1 to 3 clears the label.
        switch (userTitle) {
            case DL_TITLE:
                binding.titleTv.setText(getResources().getString(R.string.title_user_dl));
                break;
            case DNA_TITLE:
                binding.titleTv.setText(getResources().getString(R.string.title_user_dna));
                break;
            case DRA_TITLE:
                binding.titleTv.setText(getResources().getString(R.string.title_user_dra));
                break;
            default:
                binding.titleTv.setText("");
        }
    }
}
