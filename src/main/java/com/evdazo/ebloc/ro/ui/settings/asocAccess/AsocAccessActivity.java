/*
 * Shows the user's access rights as a list of associations with their apartments, and lets the
 * user flip an apartment's factElectronic flag or remove an access right through two reusable
 * bottom sheets. Each onResume asks SettingsRepository for the rights, and bind() subscribes to
 * that repository's success, error and no-internet streams for three operations: fetching rights,
 * toggling the flag and deleting a right. Click handlers store the chosen association and
 * apartment in the repository, and the response handlers read them back to know which sheet and
 * model to update. A shared local-loading flag is set before each request and cleared by its
 * handlers; while it is set, taps and back presses are ignored.
 */
package com.evdazo.ebloc.ro.ui.settings.asocAccess;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.evdazo.ebloc.ro.R;
import com.evdazo.ebloc.ro.databinding.ActivityAsocAccessBinding;
import com.evdazo.ebloc.ro.models.response.BasicResponse;
import com.evdazo.ebloc.ro.models.response.other.AssociationInfo;
import com.evdazo.ebloc.ro.models.response.settings.AccesAp;
import com.evdazo.ebloc.ro.models.response.settings.AccesAsoc;
import com.evdazo.ebloc.ro.models.response.settings.GetAccesRightsResponse;
import com.evdazo.ebloc.ro.network.NoInternetErrorResponse;
import com.evdazo.ebloc.ro.repositories.AssociationRepository;
import com.evdazo.ebloc.ro.repositories.AuthRepository;
import com.evdazo.ebloc.ro.repositories.SettingsRepository;
import com.evdazo.ebloc.ro.ui.base.BaseSliderActivity;
import com.evdazo.ebloc.ro.ui.base.views.CustomBottomSheetDialog;
import com.evdazo.ebloc.ro.ui.login.LoginActivity;
import com.evdazo.ebloc.ro.utils.AppUtils;
import com.evdazo.ebloc.ro.utils.Dimension;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * Activity for the access-rights screen; the inherited subscription collects every stream
 * subscription made in bind().
 */
public class AsocAccessActivity extends BaseSliderActivity {
    /**
     * Stays null until the first non-empty rights response; the factElectronic handlers call
     * notifyDataSetChanged on it to redraw the list after a model change.
     */
    private AccesRightsAdapter accesRightsAdapter = null;

    private ActivityAsocAccessBinding binding;

    private AssociationRepository associationRepository;
    private AuthRepository authRepository;
    private SettingsRepository settingsRepository;

    /**
     * Value sent with the last factElectronic request, always 0 or 1, computed as the flip of the
     * apartment's stored value; the success handler writes it to the model and the no-internet
     * handler derives the old value from it.
     */
    private int newFactElectValue;

    /**
     * Both sheets are built once in onCreate and refilled on every click, so response handlers can
     * reach the same views through getCustomSheetLayout().
     */
    private CustomBottomSheetDialog apartamentBottomSheetDialog;
    private CustomBottomSheetDialog asocBottomSheetDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // View binding inflates the layout once; every later view lookup on the main screen goes
        // through this binding.
        binding = ActivityAsocAccessBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.backIconIv.setOnClickListener(view -> onBackButtonClicked());
        binding.addApartamentBtn.setOnClickListener(view -> onAddAppBtnClick());

        // Each repository comes from getInstance(), so the selection stored in SettingsRepository
        // here is what the response handlers read back later.
        authRepository = AuthRepository.getInstance();
        settingsRepository = SettingsRepository.getInstance();
        associationRepository = AssociationRepository.getInstance();

        // Each sheet is created and has createCustomDialog called here, before its layout is read
        // further down in onCreate and in the click handlers.
        apartamentBottomSheetDialog = new CustomBottomSheetDialog(getResources().getDimension(R.dimen.bottom_sheet_picker_500), this, R.layout.bottom_sheet_ap_acces);
        apartamentBottomSheetDialog.createCustomDialog();

        asocBottomSheetDialog = new CustomBottomSheetDialog(getResources().getDimension(R.dimen.bottom_sheet_picker_500), this, R.layout.bottom_sheet_asoc_acces);
        asocBottomSheetDialog.createCustomDialog();
        asocBottomSheetDialog.setBottomSheetOnCloseAction(layout -> {
            Button deleteBtn = layout.findViewById(R.id.delete_acces_bt);
            deleteBtn.setOnClickListener(view -> {

            });
        });

        apartamentBottomSheetDialog.setBottomSheetOnCloseAction(layout -> {
            CheckBox factElectCb = layout.findViewById(R.id.fact_elect_cb);
            factElectCb.setOnCheckedChangeListener((compoundButton, checked) -> {

            });

            Button deleteBtn = layout.findViewById(R.id.delete_acces_bt);
            deleteBtn.setOnClickListener(view -> {

            });
        });

        // Only on API level 34 (UPSIDE_DOWN_CAKE) and above are the toolbar, back icon and sheet
        // header views resized through AppUtils.adjustGenericLayout to the given sp dimensions; on
        // older levels the layout values are used unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE ) {
            AppUtils.adjustGenericLayout(this, findViewById(R.id.toolbar_rl), R.dimen.sp_65, Dimension.HEIGHT);
            AppUtils.adjustGenericLayout(this, findViewById(R.id.back_icon_iv), R.dimen.sp_30, Dimension.WIDTH);

            View layout = apartamentBottomSheetDialog.getCustomSheetLayout();

            AppUtils.adjustGenericLayout(this, layout.findViewById(R.id.top_session_disconnect_rl), R.dimen.sp_44, Dimension.HEIGHT);

            AppUtils.adjustGenericLayout(this, layout.findViewById(R.id.logo_iv), R.dimen.sp_15, Dimension.HEIGHT);
            AppUtils.adjustGenericLayout(this, layout.findViewById(R.id.logo_iv), R.dimen.sp_15, Dimension.WIDTH);

            AppUtils.adjustGenericLayout(this, layout.findViewById(R.id.fact_elect_cb), R.dimen.sp_24, Dimension.HEIGHT);

            View asocLayout = asocBottomSheetDialog.getCustomSheetLayout();

            AppUtils.adjustGenericLayout(this, asocLayout.findViewById(R.id.top_session_disconnect_rl), R.dimen.sp_44, Dimension.HEIGHT);

            AppUtils.adjustGenericLayout(this, asocLayout.findViewById(R.id.logo_iv), R.dimen.sp_15, Dimension.HEIGHT);
            AppUtils.adjustGenericLayout(this, asocLayout.findViewById(R.id.logo_iv), R.dimen.sp_15, Dimension.WIDTH);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the foreground, including coming back from
        // AddAccessAppartmentActivity, so the list is always refetched. The empty-state card is
        // hidden first so a stale one does not show during loading.
        binding.noAccesCv.setVisibility(View.GONE);

        // The result arrives asynchronously through the access-rights streams subscribed in
        // bind().
        settingsRepository.appSettingsGetAccesRights(authRepository.getSessionId());

        binding.loadingFl.setVisibility(View.VISIBLE);
        // Loading stays set until one of the three access-rights handlers clears it, which blocks
        // back presses and list clicks in the meantime.
        setLocalLoading(true);
    }

    @Override
    protected void bind() {
        // Nine subscriptions in total, three per operation; every one is observed on the main
        // thread because each handler touches views.
        subscription.add(settingsRepository.getAccesRightsResponse()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(handleAccesRightsResponse())
        );

        subscription.add(settingsRepository.getAccesRightsErrResponse()
                .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(handleAccesRightsErrResponse())
        );

        subscription.add(settingsRepository.getGetAccesRightsNoInternetSubject()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(handleAccesRightsNoInternet())
        );

        subscription.add(settingsRepository.getFacturaElectronicaResponse()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(handleFactElectResponse())
        );
        subscription.add(settingsRepository.getFacturaElectronicaErrResponse()
                .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(handleFacturaErrResponse())
        );
        subscription.add(settingsRepository.getFacturaElectronicaNoInternetSubject()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(handleFactElectNoInternet())
                );

        subscription.add(settingsRepository.getDeleteAccesRightSubject()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(handleDeleteAccesRightResponse())
        );

        subscription.add(settingsRepository.getDeleteAccesRightErrSubject()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(handleDeleteAccesRightErr())
        );

        subscription.add(settingsRepository.getDeleteAccesRightNoInternetSubject()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(handleDeleteAccesRightNoInternet())
                );
    }

    @Override
    public void onBackPressed() {
        // While a request is pending the back press is swallowed; the activity finishes only when
        // no loading is in progress.
        if(isLocalLoading()) return;
        finish();
    }

    protected void onBackButtonClicked() {
        if(isLocalLoading()) return;
        finish();
    }

    protected void onAddAppBtnClick() {
        // Opens the add screen only when idle and no child activity is flagged open; setting the
        // flag before startActivity keeps a second quick tap from launching another instance.
        if ( !isLocalLoading() && ( !isChildActivityOpen() ) ) {
            setChildActivityOpen();
            Intent i = new Intent(AsocAccessActivity.this, AddAccessAppartmentActivity.class);
            startActivity(i);
        }
    }

    @Override
    public int getLayoutResId() {
            return R.layout.activity_asoc_access;
        }

    /**
     * An empty association list shows the empty-state card and ends loading; otherwise a click
     * listener is built, warning marks are applied, and a fresh adapter replaces the list
     * contents.
     */
    private Action1<GetAccesRightsResponse> handleAccesRightsResponse() {
        return response -> {
            if(response.getAccesAsocList().isEmpty()) {
                binding.cardsRv.setVisibility(View.GONE);
                binding.noAccesCv.setVisibility(View.VISIBLE);
                binding.loadingFl.setVisibility(View.GONE);
                setLocalLoading(false);
            } else {
                // Listener handed to the adapter; apartment taps and association taps each fill
                // and open their own bottom sheet.
                OnAccessItemClickListener listener = new OnAccessItemClickListener() {
                    public void onApartmentClick(AccesAsoc asoc, AccesAp ap) {
                        // Ignored while any request is pending, so the sheet contents and the
                        // repository selection cannot change under an outstanding response.
                        if(isLocalLoading()) return;

                        View apartamentLayout = apartamentBottomSheetDialog.getCustomSheetLayout();

                        TextView apTv = apartamentLayout.findViewById(R.id.ap_tv);
                        TextView prefixTv = apartamentLayout.findViewById(R.id.block_entrance_tv);
                        TextView acessPaginiTv = apartamentLayout.findViewById(R.id.acces_pagini_tv);
                        TextView alteDrepturiTv = apartamentLayout.findViewById(R.id.alte_drepturi_tv);
                        TextView factElectTv = apartamentLayout.findViewById(R.id.fact_elect_tv);
                        TextView codClientTv = apartamentLayout.findViewById(R.id.cod_client_tv);
                        CheckBox factElectCheckbox = apartamentLayout.findViewById(R.id.fact_elect_cb);
                        View factElectPb = apartamentLayout.findViewById(R.id.fact_elect_pb);
                        Button deleteApartamentBt = apartamentLayout.findViewById(R.id.delete_acces_bt);
                        View deleteProgresBarFl = apartamentLayout.findViewById(R.id.delete_acces_fl);

                        // The selection is stored in the repository so the factElectronic and
                        // delete handlers can find the model and the sheet to update.
                        settingsRepository.setSelectedAsoc(asoc);
                        settingsRepository.setSelectedApartment(ap);

                        // Label is eticheta plus the apartment value, trimmed; eticheta "Ap." and
                        // ap "12" give "Ap. 12", and an empty eticheta gives "12" without a
                        // leading space.
                        apTv.setText(new StringBuilder().append(ap.getEticheta()).append(" ").append(ap.getAp()).toString().trim());

                        // Each optional row is hidden when its source string is empty and
                        // otherwise filled through its format string, so rows left over from a
                        // previous apartment never show.
                        if(ap.getPrefix().isEmpty()) {
                            prefixTv.setVisibility(View.GONE);
                        } else {
                            prefixTv.setVisibility(View.VISIBLE);
                            prefixTv.setText(ap.getPrefix());
                        }

                        if(ap.getPagesTextRo().isEmpty()) {
                            acessPaginiTv.setVisibility(View.GONE);
                        } else {
                            acessPaginiTv.setVisibility(View.VISIBLE);
                            acessPaginiTv.setText(String.format(getResources().getString(R.string.asoc_access_drepturi),
                                    ap.getPagesTextRo()));
                        }

                        if(ap.getOtherTxtRo().isEmpty()) {
                            alteDrepturiTv.setVisibility(View.GONE);
                        } else {
                            alteDrepturiTv.setVisibility(View.VISIBLE);
                            alteDrepturiTv.setText(String.format(getResources().getString(R.string.asoc_access_alte_drepturi),
                                    ap.getOtherTxtRo()));
                        }



                        codClientTv.setText(String.format(getResources().getString(R.string.asoc_access_cod_client),
                                ap.getCodClient()));

                        // A stored value of 1 means checked; any other value, such as 0, leaves
                        // the box unchecked.
                        factElectCheckbox.setChecked((ap.getFactElectronic() == 1) ? true : false);
                        factElectPb.setVisibility(View.INVISIBLE);

                        // A fresh listener bound to this association and apartment replaces the
                        // previous one, so a toggle always targets the apartment that is shown.
                        factElectCheckbox.setOnCheckedChangeListener(getOnFactCheckboxListener(asoc, ap));

                        // Tapping the text behaves like tapping the box: performClick toggles it
                        // and fires the checked listener.
                        factElectTv.setOnClickListener(view -> factElectCheckbox.performClick());

                        // Resets the delete button in case a previous delete left it blank with
                        // the progress frame showing.
                        deleteApartamentBt.setText(getResources().getString(R.string.asoc_access_elimina_btn));
                        deleteProgresBarFl.setVisibility(View.GONE);

                        // Asks for confirmation first; cancelling does nothing, and confirming
                        // sets loading, swaps the button text for the progress frame, and deletes
                        // by the apartment's right id.
                        deleteApartamentBt.setOnClickListener(btnView -> {
                            if(isLocalLoading()) return;

                            String etichetaString = new StringBuilder().append(ap.getEticheta()).append(" ").
                                            append(ap.getAp()).toString().trim();

                            AppUtils.messageBoxQuestionDelete(AsocAccessActivity.this,
                                    String.format(AsocAccessActivity.this.getResources().getString(R.string.asoc_acces_delete_ap_acces),
                                            etichetaString.toUpperCase(), asoc.getName().toUpperCase()),
                                    () -> {},
                                    () -> {
                                        AsocAccessActivity.this.setLocalLoading(true);

                                        deleteApartamentBt.setText("");
                                        deleteProgresBarFl.setVisibility(View.VISIBLE);

                                        settingsRepository.appSettingsDeleteAccesRight(authRepository.getSessionId(), ap.getIdRight());
                                    }
                            );
                        });

                        apartamentBottomSheetDialog.showCustomBsDialog();
                    }

                    public void onAsocClick(AccesAsoc asoc) {
                        if(isLocalLoading()) return;
                        // Associations for which isUserGlobal is false open no sheet, so only
                        // those rights can be viewed and removed here.
                        if(!asoc.isUserGlobal()) {
                            return;
                        }

                        View asocLayout = asocBottomSheetDialog.getCustomSheetLayout();

                        TextView asocNameTv = asocLayout.findViewById(R.id.asoc_name_tv);
                        TextView asocAcessPaginiTv = asocLayout.findViewById(R.id.asoc_acces_pagini_tv);
                        TextView asocAlteDrepturiTv = asocLayout.findViewById(R.id.alte_drepturi_tv);
                        Button deleteAsocBt = asocLayout.findViewById(R.id.delete_acces_bt);
                        View deleteProgresBarFl = asocLayout.findViewById(R.id.delete_acces_fl);

                        settingsRepository.setSelectedAsoc(asoc);
                        // A null apartment marks an association-level selection; the delete error
                        // and no-internet handlers use this to pick the association sheet.
                        settingsRepository.setSelectedApartment(null);

                        asocNameTv.setText(asoc.getName());

                        if(asoc.getPagesTextRo().isEmpty()) {
                            asocAcessPaginiTv.setVisibility(View.GONE);
                        } else {
                            asocAcessPaginiTv.setVisibility(View.VISIBLE);
                            asocAcessPaginiTv.setText(String.format(getResources().getString(R.string.asoc_access_drepturi),
                                    asoc.getPagesTextRo()));
                        }


                        if(asoc.getOtherTxtRo().isEmpty()) {
                            asocAlteDrepturiTv.setVisibility(View.GONE);
                        } else {
                            asocAlteDrepturiTv.setVisibility(View.VISIBLE);
                            asocAlteDrepturiTv.setText(String.format(getResources().getString(R.string.asoc_access_alte_drepturi),
                                    asoc.getOtherTxtRo()));
                        }


                        deleteAsocBt.setText(getResources().getString(R.string.asoc_access_elimina_btn));
                        deleteProgresBarFl.setVisibility(View.GONE);

                        deleteAsocBt.setOnClickListener(btnView -> {
                            if(isLocalLoading()) return;

                            AppUtils.messageBoxQuestionDelete(AsocAccessActivity.this,
                                    String.format(AsocAccessActivity.this.getResources().getString(R.string.asoc_acces_delete_asoc_acces),
                                            asoc.getName().toUpperCase()),
                                    () -> {},
                                    () -> {
                                        AsocAccessActivity.this.setLocalLoading(true);

                                        deleteAsocBt.setText("");
                                        deleteProgresBarFl.setVisibility(View.VISIBLE);

                                        // Association-level deletion uses the association's own
                                        // right id; its outcome arrives on the same delete streams
                                        // as an apartment deletion.
                                        settingsRepository.appSettingsDeleteAccesRight(authRepository.getSessionId(), asoc.getIdRight());
                                    }
                            );
                        });

                        asocBottomSheetDialog.showCustomBsDialog();
                    }
                };

                // Association list taken from the page-rights entry at index 4 of the association
                // repository and matched against the response by id.
                List<AssociationInfo> associationInfo = associationRepository.getPageRights().get(4).getAssociationList();

                // Mark the associations that have a warning message
                for (AccesAsoc accesAsoc : response.getAccesAsocList()) {
                    // Compares every pair by id; on a match hasWarnings becomes true only for a
                    // non-null, non-empty message. An access entry with no match keeps its earlier
                    // value, and with duplicate ids the last match wins.
                    for (AssociationInfo assocInfo : associationInfo) {
                        if (accesAsoc.getIdAsoc() == assocInfo.getId()) {
                            accesAsoc.setHasWarnings(assocInfo.getMsgWarning() != null && !assocInfo.getMsgWarning().isEmpty());
                        }
                    }
                }

                // A new layout manager and adapter are set on each successful fetch, so the
                // refetch after a deletion rebuilds the list from the new data.
                LinearLayoutManager llm = new LinearLayoutManager(this);
                binding.cardsRv.setLayoutManager(llm);

                accesRightsAdapter = new AccesRightsAdapter(AsocAccessActivity.this, response.getAccesAsocList(), listener);
                binding.cardsRv.setAdapter(accesRightsAdapter);

                binding.cardsRv.setVisibility(View.VISIBLE);
                binding.noAccesCv.setVisibility(View.GONE);
                binding.loadingFl.setVisibility(View.GONE);

                setLocalLoading(false);
            }
        };
    }

    /**
     * Builds a checked-change listener tied to one association and apartment; it sends a request
     * that flips the apartment's stored factElectronic value.
     */
    private CompoundButton.OnCheckedChangeListener getOnFactCheckboxListener(AccesAsoc asoc, AccesAp apartament) {
        return (compoundButton, checked) -> {
            View apartamentLayout = apartamentBottomSheetDialog.getCustomSheetLayout();

            CheckBox factElectCheckbox = apartamentLayout.findViewById(R.id.fact_elect_cb);
            View factElectPb = apartamentLayout.findViewById(R.id.fact_elect_pb);

            // When loading, the tap is dropped without sending anything.
            if(isLocalLoading()) return;

            setLocalLoading(true);

            // Swaps the box for a progress view until a response handler restores it.
            factElectCheckbox.setVisibility(View.INVISIBLE);
            factElectPb.setVisibility(View.VISIBLE);

            // Replaces itself with a no-op listener so the handlers' setChecked calls cannot fire
            // another request; the success and error handlers reinstall a real one afterwards.
            factElectCheckbox.setOnCheckedChangeListener((unusedButton, unusedChecked) -> {});

            // Flips the model value instead of reading the checked argument: 1 gives (1+1)%2 = 0,
            // and 0 gives 1.
            newFactElectValue = (apartament.getFactElectronic() + 1) % 2;

            // Stored again so the success handler updates exactly this apartment's model.
            settingsRepository.setSelectedApartment(apartament);
            settingsRepository.appFacturaElectronica(authRepository.getSessionId(),
                    asoc.getIdAsoc(), apartament.getIdAp(), newFactElectValue);
        };
    }

    /**
     * On success the box already shows the new state from the user's tap, so only the model, the
     * listener and the list need updating before loading is cleared.
     */
    private Action1<BasicResponse> handleFactElectResponse() {
        return response -> {
            View apartamentLayout = apartamentBottomSheetDialog.getCustomSheetLayout();

            CheckBox factElectCheckbox = apartamentLayout.findViewById(R.id.fact_elect_cb);
            View factElectPb = apartamentLayout.findViewById(R.id.fact_elect_pb);

            factElectCheckbox.setVisibility(View.VISIBLE);
            factElectPb.setVisibility(View.INVISIBLE);

            // Writes the sent value into the selected apartment, keeping the model in step with
            // the checkbox.
            settingsRepository.getSelectedApartment().setFactElectronic(newFactElectValue);

            // Reinstalled only after the model update, so the next tap computes its flip from the
            // new value.
            factElectCheckbox.setOnCheckedChangeListener(getOnFactCheckboxListener(settingsRepository.getSelectedAsoc(), settingsRepository.getSelectedApartment()));

            accesRightsAdapter.notifyDataSetChanged();


            setLocalLoading(false);
        };
    }

    /**
     * On a server error the change is undone on screen and the user is told why, or signed out.
     */
    private Action1<String> handleFacturaErrResponse() {
        return err -> {
            Log.d("EB-ACCESS", "Nu am putut primit raspuns bun de la toggle factura");

            View apartamentLayout = apartamentBottomSheetDialog.getCustomSheetLayout();
            CheckBox factElectCheckbox = apartamentLayout.findViewById(R.id.fact_elect_cb);
            View factElectPb = apartamentLayout.findViewById(R.id.fact_elect_pb);

            // The model still holds the old value, so this reverts the box; it runs while the
            // no-op listener is attached, which is why it comes before the real listener is
            // reinstalled.
            factElectCheckbox.setChecked(settingsRepository.getSelectedApartment().getFactElectronic() == 1);
            factElectCheckbox.setOnCheckedChangeListener(getOnFactCheckboxListener(settingsRepository.getSelectedAsoc(), settingsRepository.getSelectedApartment()));

            factElectCheckbox.setVisibility(View.VISIBLE);
            factElectPb.setVisibility(View.INVISIBLE);

            accesRightsAdapter.notifyDataSetChanged();

            // "nok" shows the server-error box and then logs out, "readonly" only informs,
            // "nologin" logs out at once, and any other code shows the readonly message.
            switch (err) {
                case "nok":
                    AppUtils.messageBoxInfo(AsocAccessActivity.this, R.string.internal_server_error,
                            () -> AsocAccessActivity.this.logoutAndGoToLoginScreen());
                    break;
                case "readonly":
                    AppUtils.messageBoxInfo(this, R.string.asoc_acces_fact_elect_readonly,
                            () -> {});
                    break;
                case "nologin":
                    this.logoutAndGoToLoginScreen();
                    break;
                default:
                    AppUtils.messageBoxInfo(this, R.string.asoc_acces_fact_elect_readonly,
                            () -> {});
            }

            setLocalLoading(false);
        };
    }

    /**
     * Without a connection the box is shown again with the old value, and the dialog offers a
     * retry that repeats the request through the callback.
     */
    private Action1<NoInternetErrorResponse> handleFactElectNoInternet() {
        return noInternet -> {
            setLocalLoading(false);

            View apartamentLayout = apartamentBottomSheetDialog.getCustomSheetLayout();
            CheckBox factElectCheckbox = apartamentLayout.findViewById(R.id.fact_elect_cb);
            View factElectPb = apartamentLayout.findViewById(R.id.fact_elect_pb);

            factElectCheckbox.setVisibility(View.VISIBLE);
            factElectPb.setVisibility(View.INVISIBLE);

            // Derives the old value from the sent one: newFactElectValue 1 gives (1+1)%2 = 0,
            // unchecked. The no-op listener is still attached, so this sends nothing.
            factElectCheckbox.setChecked(((newFactElectValue + 1) % 2) == 1);

            AppUtils.messageBoxInfo(AsocAccessActivity.this, R.string.no_internet_error, R.string.retry, () -> {
                // Retry shows the spinner and the intended state again; if the callback throws,
                // loading is cleared so the screen does not stay locked.
                try {
                    setLocalLoading(true);

                    factElectCheckbox.setVisibility(View.INVISIBLE);
                    factElectPb.setVisibility(View.VISIBLE);

                    factElectCheckbox.setChecked((newFactElectValue == 1) ? true : false);
                    noInternet.callback.run();
                } catch (Exception ex) {
                    AsocAccessActivity.this.setLocalLoading(false);
                }
            });
        };
    }

    /**
     * "nok" shows the server-error box before logging out; every other code, "nologin" included,
     * logs out immediately.
     */
    private Action1<String> handleAccesRightsErrResponse() {
        return err -> {
            setLocalLoading(false);
            binding.loadingFl.setVisibility(View.GONE);

            switch (err) {
                case "nok":
                    AppUtils.messageBoxInfo(AsocAccessActivity.this, R.string.internal_server_error,
                            () -> AsocAccessActivity.this.logoutAndGoToLoginScreen());
                    break;
                case "nologin":
                default:
                    this.logoutAndGoToLoginScreen();
            }
        };
    }

    /**
     * The loading overlay is hidden behind the dialog, and retry shows it again before running the
     * callback.
     */
    private Action1<NoInternetErrorResponse> handleAccesRightsNoInternet() {
        return noInternet ->  {
            setLocalLoading(false);
            binding.loadingFl.setVisibility(View.GONE);

            AppUtils.messageBoxInfo(AsocAccessActivity.this, R.string.no_internet_error, R.string.retry, () -> {
                setLocalLoading(true);
                binding.loadingFl.setVisibility(View.VISIBLE);

                noInternet.callback.run();
            });
        };
    }

    /**
     * Closes both sheets, since either one may be open, records the repository's current server
     * time as the last data sync, marks access rights for refresh, and refetches. Loading stays
     * set until the fetch handlers clear it.
     */
    private Action1<BasicResponse> handleDeleteAccesRightResponse() {
        return response -> {
            apartamentBottomSheetDialog.closeCustomBsDialog();
            asocBottomSheetDialog.closeCustomBsDialog();

            AssociationRepository assocRep = AssociationRepository.getInstance();
            AssociationRepository.setLastDataSync(assocRep.getCurrentServerTime());
            settingsRepository.setAccessRightsRefreshRequired(true);

            settingsRepository.appSettingsGetAccesRights(authRepository.getSessionId());
        };
    }

    /**
     * Restores the delete button on whichever sheet matches the selection: the apartment sheet
     * when an apartment is selected, otherwise the association sheet, and neither when nothing is
     * selected.
     */
    private Action1<String> handleDeleteAccesRightErr() {
        return err -> {
            setLocalLoading(false);

            View layout = null;

            if(settingsRepository.getSelectedApartment() != null)
                layout = apartamentBottomSheetDialog.getCustomSheetLayout();
            else if(settingsRepository.getSelectedAsoc() != null)
                layout = asocBottomSheetDialog.getCustomSheetLayout();

            if(layout != null) {
                Button deleteApartamentBt = layout.findViewById(R.id.delete_acces_bt);
                View deleteProgresBarFl = layout.findViewById(R.id.delete_acces_fl);

                deleteApartamentBt.setText(getResources().getString(R.string.asoc_access_elimina_btn));
                deleteProgresBarFl.setVisibility(View.GONE);
            }

            // Same mapping as the factElectronic errors, except that an unknown code shows the
            // server-error message without logging out.
            switch (err) {
                case "nok":
                    AppUtils.messageBoxInfo(AsocAccessActivity.this, R.string.internal_server_error,
                            () -> AsocAccessActivity.this.logoutAndGoToLoginScreen());
                    break;
                case "readonly":
                    AppUtils.messageBoxInfo(this, R.string.asoc_acces_fact_elect_readonly,
                            () -> {});
                    break;
                case "nologin":
                    this.logoutAndGoToLoginScreen();
                    break;
                default:
                    AppUtils.messageBoxInfo(this, R.string.internal_server_error,
                            () -> {});
            }
        };
    }

    /**
     * Restores the delete button as the error handler does, then offers a retry that shows its
     * progress frame again before running the callback.
     */
    private Action1<NoInternetErrorResponse> handleDeleteAccesRightNoInternet() {
        return noInternet -> {
            setLocalLoading(false);

            View layout = null;

            if(settingsRepository.getSelectedApartment() != null)
                layout = apartamentBottomSheetDialog.getCustomSheetLayout();
            else if(settingsRepository.getSelectedAsoc() != null)
                layout = asocBottomSheetDialog.getCustomSheetLayout();

            if(layout != null) {
                Button deleteApartamentBt = layout.findViewById(R.id.delete_acces_bt);
                View deleteProgresBarFl = layout.findViewById(R.id.delete_acces_fl);

                deleteApartamentBt.setText(getResources().getString(R.string.asoc_access_elimina_btn));
                deleteProgresBarFl.setVisibility(View.GONE);
            }

            // Copied to a final variable because the retry lambda can only capture an effectively
            // final value, and layout is reassigned above.
            final View finalLayout = layout;

            AppUtils.messageBoxInfo(AsocAccessActivity.this, R.string.no_internet_error, R.string.retry, () -> {
                try {
                    setLocalLoading(true);

                    if(finalLayout != null) {
                        Button deleteApartamentBt = finalLayout.findViewById(R.id.delete_acces_bt);
                        View deleteProgresBarFl = finalLayout.findViewById(R.id.delete_acces_fl);

                        deleteApartamentBt.setText("");
                        deleteProgresBarFl.setVisibility(View.VISIBLE);

                    }

                    // If the callback throws, loading is cleared so the screen stays usable.
                    noInternet.callback.run();
                } catch (Exception ex) {
                    AsocAccessActivity.this.setLocalLoading(false);
                }
            });
        };
    }

    /**
     * Logs out, opens the login screen and finishes this activity, so back does not return here.
     */
    private void logoutAndGoToLoginScreen() {
        authRepository.logOut();

        Intent i = new Intent(AsocAccessActivity.this, LoginActivity.class);
        startActivity(i);
        finish();
    }
}
