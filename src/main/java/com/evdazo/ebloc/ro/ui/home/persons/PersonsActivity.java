/*
 * Shows the apartment's current person count and its declarations, requested with appHomeGetNrPers
 * on creation while a loading flag blocks navigation. The response is stored in HomeRepository and
 * feeds two RecyclerViews: a foreground list with swipe handling through DeclaratieTouchCallback,
 * and a behind list kept in step by forwarding scroll offsets and row heights. Tapping a
 * declaration or the modify button writes the selected month and existing value into
 * HomeRepository and opens ModifyPersonsActivity, which reads them there. A child-open flag stops
 * duplicate launches.
 */
package com.evdazo.ebloc.ro.ui.home.persons;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evdazo.ebloc.ro.R;
import com.evdazo.ebloc.ro.databinding.ActivityPersonsBinding;
import com.evdazo.ebloc.ro.models.response.avizier.AppMonth;
import com.evdazo.ebloc.ro.models.response.persons.Declaratie;
import com.evdazo.ebloc.ro.models.response.persons.GetNrPersResponse;
import com.evdazo.ebloc.ro.network.NoInternetErrorResponse;
import com.evdazo.ebloc.ro.repositories.AuthRepository;
import com.evdazo.ebloc.ro.repositories.HomeRepository;
import com.evdazo.ebloc.ro.ui.base.BaseSliderActivity;
import com.evdazo.ebloc.ro.ui.login.LoginActivity;
import com.evdazo.ebloc.ro.ui.mainScreen.MainActivity;
import com.evdazo.ebloc.ro.utils.AppUtils;
import com.evdazo.ebloc.ro.utils.Dimension;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class PersonsActivity extends BaseSliderActivity {

    private ActivityPersonsBinding binding;
    /**
     * Both adapters are rebuilt on every successful response.
     */
    private DeclarationsAdapter declarationsAdapter;
    private BehindDeclarationsAdapter behindAdapter;
    /**
     * Kept so the previous helper can be detached when a new response rebuilds the list.
     */
    private ItemTouchHelper itemTouchHelper;

    private AuthRepository authRepository;
    private HomeRepository homeRepository;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityPersonsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.backIconIv.setOnClickListener(v -> onBackButtonClicked());
        binding.modificaBtn.setOnClickListener(v -> onPersonsCvClick());

        authRepository = AuthRepository.getInstance();
        homeRepository = HomeRepository.getInstance();

        // The result arrives later through the subscriptions set up in bind, which clear the
        // loading flag.
        homeRepository.appHomeGetNrPers(authRepository.getSessionId(), homeRepository.getCurrentAssociation().getId(), homeRepository.getCurrentApartment().getId());
        setLocalLoading(true);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            AppUtils.adjustGenericLayout(this, findViewById(R.id.toolbar_rl), R.dimen.sp_65, Dimension.HEIGHT);
            AppUtils.adjustGenericLayout(this, findViewById(R.id.back_icon_iv), R.dimen.sp_30, Dimension.WIDTH);

            AppUtils.adjustGenericLayout(this, findViewById(R.id.progressBar), R.dimen.sp_35, Dimension.HEIGHT);
            AppUtils.adjustGenericLayout(this, findViewById(R.id.progressBar), R.dimen.sp_35, Dimension.WIDTH);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Thousandths are shown with integer division, so 3000 shows "3" and 2500 shows "2".
        binding.nrPersTv.setText(homeRepository.getCurrentApartment().getNrPers() / 1000 + "");
    }

    @Override
    protected void bind() {
        // The error and no-internet handlers both clear the loading state, so back and list taps
        // work again.
        subscription.add(homeRepository.getNrPersResponse().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(handleNrPersResponse()));
        subscription.add(homeRepository.getNrPersErrorResponse().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(handleNrPersResponseError()));
        subscription.add(homeRepository.getNrPersNoInternetResponse().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(handleGetNrPersResponseError()));
    }

    @Override
    public void onBackPressed() {
        onBackButtonClicked();
    }

    protected void onBackButtonClicked() {
        if (isLocalLoading()) {
            return;
        }
        finish();
    }

    /**
     * Opens the modify screen for a fresh entry: the first available month, and -1 to mark that no
     * existing value should be prefilled.
     */
    protected void onPersonsCvClick() {
        if (isLocalLoading()) {
            return;
        }

        if(isChildActivityOpen()) {
            return;
        }

        homeRepository.setNrPersSelectedMonth(homeRepository.getNrPersMonths().get(0));
        homeRepository.setNrPersSelectedDecl(-1);

        setChildActivityOpen();
        startActivity(new Intent(this, ModifyPersonsActivity.class));
    }

    private Action1<GetNrPersResponse> handleNrPersResponse() {
        return response -> {
            setLocalLoading(false);

            binding.loadingFl.setVisibility(View.GONE);
            // Stored so deleteAction can look up a row's lock flag by its position.
            homeRepository.setNrPersDeclaratii(response.getDeclaratii());
            if(response.getDeclaratii().size() > 0) {
                binding.declarationsListCv.setVisibility(View.VISIBLE);
                binding.noDeclarationsCv.setVisibility(View.GONE);

                LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
                binding.declaratiiRv.setLayoutManager(layoutManager);

                // Heights measured by the foreground adapter are handed to the behind adapter so
                // its rows line up underneath.
                OnRowHeightObtained rowHeightObtained = (position, height) -> behindAdapter.setRowHeightAtPosition(position, height);
                DeclarationsAdapter.OnDeclaratieClick onItemClick = declaratie -> {
                    if (isLocalLoading()) {
                        return;
                    }

                    if(isChildActivityOpen()) {
                        return;
                    }

                    // A lock of 1 blocks editing, and the modify screen is not opened.
                    if (declaratie.getLock() == 1) {
                        AppUtils.messageBoxInfo(PersonsActivity.this, R.string.persons_error_lock);
                        return;
                    }

                    homeRepository.setNrPersSelectedMonth(monthFromDeclaration(declaratie));
                    homeRepository.setNrPersSelectedDecl(declaratie.getNrPers());

                    setChildActivityOpen();
                    startActivity(new Intent(this, ModifyPersonsActivity.class));
                };

                // Redraws the foreground list, then only shows a message: the lock error for a
                // locked row, otherwise the deletion warning.
                DeleteAction deleteAction = position -> {
                    if (isLocalLoading()) {
                        return;
                    }

                    declarationsAdapter.notifyDataSetChanged();
                    if (homeRepository.getNrPersDeclaratii().get(position).getLock() == 1) {
                        AppUtils.messageBoxInfo(PersonsActivity.this, R.string.persons_error_lock);
                        return;
                    }

                    AppUtils.messageBoxInfo(PersonsActivity.this, R.string.persons_delete_declaration_warning);
                };

                declarationsAdapter = new DeclarationsAdapter(this, response.getDeclaratii(), rowHeightObtained, onItemClick, deleteAction);
                binding.declaratiiRv.setAdapter(declarationsAdapter);

                // Clearing first stops listeners from piling up when the response arrives again.
                // Each scroll is copied onto the behind list with the same dx and dy.
                binding.declaratiiRv.clearOnScrollListeners();
                binding.declaratiiRv.addOnScrollListener(new RecyclerView.OnScrollListener() {
                    @Override
                    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                        super.onScrolled(recyclerView, dx, dy);
                        binding.behindRv.scrollBy(dx, dy);
                    }
                });

                behindAdapter = new BehindDeclarationsAdapter(response.getDeclaratii());
                LinearLayoutManager layoutManagerBehind = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
                binding.behindRv.setLayoutManager(layoutManagerBehind);
                binding.behindRv.setAdapter(behindAdapter);

                DeclaratieTouchCallback itemTouchCallback = new DeclaratieTouchCallback(declarationsAdapter, behindAdapter);
                // Detaching the old helper leaves only one swipe handler attached after a reload.
                if (itemTouchHelper != null) itemTouchHelper.attachToRecyclerView(null);
                itemTouchHelper = new ItemTouchHelper(itemTouchCallback);
                itemTouchHelper.attachToRecyclerView(binding.declaratiiRv);

                declarationsAdapter.notifyDataSetChanged();
            } else {
                binding.declarationsListCv.setVisibility(View.GONE);
                binding.noDeclarationsCv.setVisibility(View.VISIBLE);
            }
        };
    }

    /**
     * Linear search comparing month strings with equals. If no available month matches the
     * declaration, it falls back to the first entry, index 0.
     */
    private AppMonth monthFromDeclaration(Declaratie declaration) {
        AppMonth found = homeRepository.getNrPersMonths().get(0);
        for(AppMonth availableData : homeRepository.getNrPersMonths()) {
            if(availableData.getMonth().equals(declaration.getMonth())) {
                found = availableData;
                break;
            }
        }

        return found;
    }

    /**
     * Same reason handling as the modify screen, except there is no "readonly" case. Unknown
     * reasons only hide the overlay.
     */
    private Action1<String> handleNrPersResponseError() {
        return reason -> {
            setLocalLoading(false);

            binding.loadingFl.setVisibility(View.GONE);

            switch (reason) {
                case "nologin" -> logoutAndGoToLoginScreen();
                case "nok" -> AppUtils.messageBoxInfo(PersonsActivity.this, R.string.internal_server_error, PersonsActivity.this::logoutAndGoToLoginScreen);
            }
        };
    }

    /**
     * Retry sets loading again and reruns the failed request through the response's callback. Any
     * exception from that rerun is dropped.
     */
    private Action1<NoInternetErrorResponse> handleGetNrPersResponseError() {
        return response -> {
            setLocalLoading(false);
            binding.loadingFl.setVisibility(View.GONE);

            AppUtils.messageBoxInfo(PersonsActivity.this, R.string.no_internet_error, R.string.retry, () -> {
                try {
                    setLocalLoading(true);
                    binding.loadingFl.setVisibility(View.VISIBLE);
                    response.callback.run();
                } catch (Exception ignored) {}
            });
        };
    }

    /**
     * Clears the session, opens login, and closes both this screen and the main activity.
     */
    private void logoutAndGoToLoginScreen() {
        authRepository.logOut();
        startActivity(new Intent(PersonsActivity.this, LoginActivity.class));
        finish();
        MainActivity.getInstance().finish();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_persons;
    }

    /**
     * Receives the row position in the declarations list, which matches the index in the
     * repository's stored list.
     */
    interface DeleteAction {
        void onDelete(int position);
    }

    /**
     * Carries a row's measured height from the foreground adapter to the behind adapter.
     */
    interface OnRowHeightObtained {
        void forRow(int position, int height);
    }
}
