/*
 * Lists the users of the current apartment. A tapped user opens in a details bottom sheet, from
 * which that user can be deleted after a confirmation. Another button opens AddUserActivity. The
 * list is requested on every onResume, so coming back from the add screen reloads it. The fetch
 * and the delete both go through the shared home repository. Their results arrive on six streams
 * subscribed in bind: success, error code and no-internet for each. A successful delete starts a
 * new fetch, and the loading flag it sets stays on until handleGetUsersResponse clears it. Back,
 * add and delete taps are ignored while the loading flag is set.
 */
package com.evdazo.ebloc.ro.ui.home.users;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.evdazo.ebloc.ro.R;
import com.evdazo.ebloc.ro.databinding.ActivityUsersBinding;
import com.evdazo.ebloc.ro.models.response.BasicResponse;
import com.evdazo.ebloc.ro.models.response.users.AppHomeGetUsersResponse;
import com.evdazo.ebloc.ro.network.NoInternetErrorResponse;
import com.evdazo.ebloc.ro.repositories.AuthRepository;
import com.evdazo.ebloc.ro.repositories.HomeRepository;
import com.evdazo.ebloc.ro.ui.base.BaseSliderActivity;
import com.evdazo.ebloc.ro.ui.base.views.CustomBottomSheetDialog;
import com.evdazo.ebloc.ro.ui.home.HomeFragment;
import com.evdazo.ebloc.ro.ui.login.LoginActivity;
import com.evdazo.ebloc.ro.utils.AppUtils;
import com.evdazo.ebloc.ro.utils.Dimension;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class UsersActivity extends BaseSliderActivity {

    private ActivityUsersBinding binding;
    private AuthRepository authRepository;
    private HomeRepository homeRepository;
    /**
     * One sheet is shared by all users. Each handler looks up its views by id, and the click
     * listener rewrites their content for whichever user was tapped.
     */
    private CustomBottomSheetDialog userDetailsBottomSheetDialog;
    /**
     * Replaced by a new adapter on every non-empty users response.
     */
    private UsersAdapter usersAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityUsersBinding.inflate(getLayoutInflater());

        setContentView(binding.getRoot());

        binding.backIconIv.setOnClickListener(view -> onBackButtonClicked());
        binding.addUserBtn.setOnClickListener(view -> onAddUserClick());

        authRepository = AuthRepository.getInstance();
        homeRepository = HomeRepository.getInstance();

        // Built once here, before any response can arrive, because both the click listener and the
        // delete handlers read its layout.
        userDetailsBottomSheetDialog = new CustomBottomSheetDialog(getResources().getDimension(R.dimen.bottom_sheet_picker_500), this, R.layout.bottom_sheet_user_details);
        userDetailsBottomSheetDialog.createCustomDialog();

        // Only on API 34 and newer are the toolbar, back icon, loading frame, progress bar and
        // sheet header passed to AppUtils with these dimension resources. The progress bar gets
        // two calls, one for height and one for width.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            AppUtils.adjustGenericLayout(this, findViewById(R.id.toolbar_rl), R.dimen.sp_65, Dimension.HEIGHT);
            AppUtils.adjustGenericLayout(this, findViewById(R.id.back_icon_iv), R.dimen.sp_30, Dimension.WIDTH);
            AppUtils.adjustGenericLayout(this, findViewById(R.id.loading_fl), R.dimen.sp_100, Dimension.MARGIN_TOP);
            AppUtils.adjustGenericLayout(this, findViewById(R.id.progressBar), R.dimen.sp_35, Dimension.HEIGHT);
            AppUtils.adjustGenericLayout(this, findViewById(R.id.progressBar), R.dimen.sp_35, Dimension.WIDTH);

            View bottomSheetView = userDetailsBottomSheetDialog.getCustomSheetLayout();
            AppUtils.adjustGenericLayout(this, bottomSheetView.findViewById(R.id.top_session_disconnect_rl), R.dimen.sp_44, Dimension.HEIGHT);
            AppUtils.adjustGenericLayout(this, bottomSheetView.findViewById(R.id.logo_iv), R.dimen.sp_15, Dimension.HEIGHT);
            AppUtils.adjustGenericLayout(this, bottomSheetView.findViewById(R.id.logo_iv), R.dimen.sp_45, Dimension.WIDTH);
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_users;
    }

    @Override
    protected void onResume() {
        super.onResume();

        // The fetch runs on every resume, including the first, so the list is rebuilt after
        // returning from AddUserActivity or any other screen.
        homeRepository.appHomeGetUsers(
                authRepository.getSessionId(),
                homeRepository.getCurrentAssociation().getId(),
                homeRepository.getCurrentApartment().getId()
        );

        // The full-screen loader and the flag stay on until one of the three get-users handlers
        // turns them off.
        binding.loadingFl.setVisibility(View.VISIBLE);

        setLocalLoading(true);
    }

    @Override
    protected void bind() {
        // Each stream is subscribed on the io scheduler and observed on the main thread, so the
        // handlers can change views directly. All six subscriptions go into the inherited
        // subscription holder.
        subscription.add(
                homeRepository.getUsersResponse()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(handleGetUsersResponse())
        );

        subscription.add(
                homeRepository.getUsersErrorResponse()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(handleGetUsersErrorResponse())
        );

        subscription.add(
                homeRepository.getUsersNoInternetResponse()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(handleGetUsersNoInternet())
        );

        subscription.add(
                homeRepository.getDeleteUserResponse()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(handleDeleteUserResponse())
        );

        subscription.add(
                homeRepository.getDeleteUserErrorResponse()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(handleDeleteUserError())
        );

        subscription.add(
                homeRepository.getDeleteUserNoInternetResponse()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(handleDeleteUserNoInternet())
        );
    }

    @Override
    public void onBackPressed() {
        onBackButtonClicked();
    }

    protected void onBackButtonClicked() {
        if (isLocalLoading()) return;

        finish();
    }

    protected void onAddUserClick() {
        // Rejects the tap while loading, or while the child-activity flag is already set.
        if (isLocalLoading() || isChildActivityOpen()) return;

        // The flag is set before startActivity, so a second tap before navigation fails the check
        // above.
        setChildActivityOpen();

        Intent addUserIntent = new Intent(this, AddUserActivity.class);
        startActivity(addUserIntent);
    }

    private Action1<AppHomeGetUsersResponse> handleGetUsersResponse() {
        return response -> {
            // Built anew for each response. It reads only the tapped user, so the sheet always
            // describes the row that was clicked.
            UsersAdapter.UserClickListener userClickListener = (user) -> {
                if (isLocalLoading()) return;

                View bsView = userDetailsBottomSheetDialog.getCustomSheetLayout();

                TextView userName = bsView.findViewById(R.id.user_name_tv);
                TextView userEmail = bsView.findViewById(R.id.user_email_tv);
                TextView pagesAccess = bsView.findViewById(R.id.acces_pagini_tv);
                TextView otherRights = bsView.findViewById(R.id.alte_drepturi_tv);
                Button deleteUserButton = bsView.findViewById(R.id.delete_user_bt);
                View loadingDeleteUserView = bsView.findViewById(R.id.delete_user_fl);

                userName.setText(user.getNume());
                userEmail.setText(user.getEmail());

                // The pages line is hidden when its text is empty. Otherwise it is shown with the
                // text placed into the asoc_access_drepturi format string. The other-rights line
                // below follows the same rule.
                if (user.getPagesTextRo().isEmpty()) {
                    pagesAccess.setVisibility(View.GONE);
                }
                else {
                    pagesAccess.setVisibility(View.VISIBLE);
                    pagesAccess.setText(String.format(getResources().getString(R.string.asoc_access_drepturi), user.getPagesTextRo()));
                }

                if (user.getOtherTxtRo().isEmpty()) {
                    otherRights.setVisibility(View.GONE);
                }
                else {
                    otherRights.setVisibility(View.VISIBLE);
                    otherRights.setText(String.format(getResources().getString(R.string.asoc_access_alte_drepturi), user.getOtherTxtRo()));
                }

                // setOnClickListener replaces the listener set by an earlier tap, so the button
                // always acts on the user last shown in the sheet.
                deleteUserButton.setOnClickListener(view -> {
                    if (isLocalLoading()) return;

                    // The message embeds the trimmed email. The first callback does nothing, and
                    // the second one starts the deletion.
                    AppUtils.messageBoxQuestionDelete(
                            this,
                            String.format(getResources().getString(R.string.users_delete_confirm_message), user.getEmail().trim()),
                            () -> {},
                            () -> {
                                // Sets the loading flag, blanks the button and shows its spinner
                                // before the request, so repeated delete taps are ignored.
                                setLocalLoading(true);
                                deleteUserButton.setText("");
                                loadingDeleteUserView.setVisibility(View.VISIBLE);
                                // Deletion is addressed by the session id and the user's
                                // getIdRight value only, not by the association or apartment ids.
                                homeRepository.appHomeDeleteUser(authRepository.getSessionId(), user.getIdRight());
                            }
                    );
                });

                userDetailsBottomSheetDialog.showCustomBsDialog();
            };

            // An empty list shows the no-content card and hides the list container. The adapter
            // and layout manager are not replaced in that case.
            if (response.getUsers().isEmpty()) {
                binding.usersNoContentCv.setVisibility(View.VISIBLE);
                binding.usersRl.setVisibility(View.GONE);
            }
            else {
                binding.usersNoContentCv.setVisibility(View.GONE);
                binding.usersRl.setVisibility(View.VISIBLE);

                // A fresh layout manager and adapter are set on each non-empty response rather
                // than updating the existing adapter.
                LinearLayoutManager layoutManager = new LinearLayoutManager(this);
                binding.usersRv.setLayoutManager(layoutManager);

                usersAdapter = new UsersAdapter(this, response.getUsers(), userClickListener);
                binding.usersRv.setAdapter(usersAdapter);
            }

            // The loader and flag are cleared only after the list or empty card is in place. This
            // also ends the loading state left on by a successful delete.
            binding.loadingFl.setVisibility(View.GONE);
            setLocalLoading(false);
        };
    }

    private Action1<String> handleGetUsersErrorResponse() {
        return error -> {
            setLocalLoading(false);

            binding.loadingFl.setVisibility(View.GONE);

            // "nok" shows a server-error message and logs out after it is dismissed. Every other
            // code logs out at once.
            switch (error) {
                case "nok":
                    AppUtils.messageBoxInfo(this, R.string.internal_server_error, this::logoutAndGoToLoginScreen);
                    break;
                default:
                    logoutAndGoToLoginScreen();
            }
        };
    }

    private Action1<NoInternetErrorResponse> handleGetUsersNoInternet() {
        return response -> {
            setLocalLoading(false);

            binding.loadingFl.setVisibility(View.GONE);

            // The retry callback restores the loader and flag, then runs the callback carried by
            // the no-internet event.
            AppUtils.messageBoxInfo(this, R.string.no_internet_error, R.string.retry,
                    () -> {
                        setLocalLoading(true);

                        binding.loadingFl.setVisibility(View.VISIBLE);

                        response.callback.run();
                    }
            );
        };
    }

    private Action1<BasicResponse> handleDeleteUserResponse() {
        return response -> {
            // Restores the sheet's delete button and hides its spinner, so the next user opened
            // shows a normal button.
            View bsView = userDetailsBottomSheetDialog.getCustomSheetLayout();

            Button deleteUserButton = bsView.findViewById(R.id.delete_user_bt);
            View loadingDeleteUserView = bsView.findViewById(R.id.delete_user_fl);

            userDetailsBottomSheetDialog.closeCustomBsDialog();

            deleteUserButton.setText(getResources().getString(R.string.users_elimina_btn));
            loadingDeleteUserView.setVisibility(View.GONE);

            // Refetches the list so the deleted user disappears. The flag is set afterwards and
            // stays on until the new list arrives.
            homeRepository.appHomeGetUsers(
                    authRepository.getSessionId(),
                    homeRepository.getCurrentAssociation().getId(),
                    homeRepository.getCurrentApartment().getId()
            );

            // Asks HomeFragment, through its static instance, to update as well.
            HomeFragment.getInstance().updateFragment();

            setLocalLoading(true);
        };
    }

    private Action1<String> handleDeleteUserError() {
        return error -> {
            View bsView = userDetailsBottomSheetDialog.getCustomSheetLayout();

            Button deleteUserButton = bsView.findViewById(R.id.delete_user_bt);
            View loadingDeleteUserView = bsView.findViewById(R.id.delete_user_fl);

            // On any error the sheet closes and its button is restored before the code is
            // examined.
            userDetailsBottomSheetDialog.closeCustomBsDialog();

            deleteUserButton.setText(getResources().getString(R.string.users_elimina_btn));
            loadingDeleteUserView.setVisibility(View.GONE);

            setLocalLoading(false);

            switch (error) {
                case "nok":
                    AppUtils.messageBoxInfo(this, R.string.internal_server_error, this::logoutAndGoToLoginScreen);
                    break;
                case "readonly":
                    // A read-only refusal only informs, with a no-op dismiss callback. The user
                    // stays logged in and the list is not refetched.
                    AppUtils.messageBoxInfo(this, R.string.users_add_error_read_only, () -> {});
                    break;
                default:
                    logoutAndGoToLoginScreen();
            }
        };
    }

    private Action1<NoInternetErrorResponse> handleDeleteUserNoInternet() {
        return response -> {
            // Unlike the other delete handlers, this one leaves the sheet open, so a retry shows
            // its spinner in place.
            setLocalLoading(false);

            View bsView = userDetailsBottomSheetDialog.getCustomSheetLayout();

            Button deleteUserButton = bsView.findViewById(R.id.delete_user_bt);
            View loadingDeleteUserView = bsView.findViewById(R.id.delete_user_fl);

            deleteUserButton.setText(getResources().getString(R.string.users_elimina_btn));
            loadingDeleteUserView.setVisibility(View.GONE);

            AppUtils.messageBoxInfo(this, R.string.no_internet_error, R.string.retry,
                    () -> {
                        try {
                            setLocalLoading(true);

                            deleteUserButton.setText("");
                            loadingDeleteUserView.setVisibility(View.VISIBLE);

                            // Re-runs the delete through the event's callback. If it throws, only
                            // the loading flag is cleared, and the button stays blank with the
                            // spinner visible.
                            response.callback.run();
                        } catch (Exception ex) {
                            setLocalLoading(false);
                        }
                    }
            );

        };
    }

    private void logoutAndGoToLoginScreen() {
        // Logs out through the auth repository, opens LoginActivity and finishes this activity.
        authRepository.logOut();
        startActivity(new Intent(this, LoginActivity.class));
        finish();
    }

}
