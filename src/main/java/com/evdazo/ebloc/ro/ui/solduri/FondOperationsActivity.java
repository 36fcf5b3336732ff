/*
 * Shows the operations of the fund selected in SolduriRepository, loads them month by month,
 * filters them by type and lets the user open attached documents. A load starts in onCreate or
 * when the scope checkbox changes: a millisecond timestamp becomes the request id, and the
 * response handler asks for the next page with that same id while the response carries a non-empty
 * next month, then resets the id to 0. The repository holds the state this screen shares with it:
 * the selected fund, the received operations, the type filter and the current request id. A local
 * loading flag blocks back, filter, scope and row clicks until a response, an error or a download
 * result clears it. Tapping a row opens a detail sheet whose document buttons start a download
 * that ends in an ACTION_VIEW intent.
 */
package com.evdazo.ebloc.ro.ui.solduri;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evdazo.ebloc.ro.R;
import com.evdazo.ebloc.ro.databinding.ActivityFondOperationsBinding;
import com.evdazo.ebloc.ro.models.response.solduri.FondOperation;
import com.evdazo.ebloc.ro.models.response.solduri.SolduriGetFondOpResponse;
import com.evdazo.ebloc.ro.network.NoInternetErrorResponse;
import com.evdazo.ebloc.ro.repositories.AuthRepository;
import com.evdazo.ebloc.ro.repositories.SolduriRepository;
import com.evdazo.ebloc.ro.ui.avizier.DocumentDownloadResponse;
import com.evdazo.ebloc.ro.ui.avizier.DownloadDoc;
import com.evdazo.ebloc.ro.ui.base.BaseSliderActivity;
import com.evdazo.ebloc.ro.ui.base.views.CustomBottomSheetDialog;
import com.evdazo.ebloc.ro.ui.contact.AttachementExtensionsProvider;
import com.evdazo.ebloc.ro.ui.contact.DownloadService;
import com.evdazo.ebloc.ro.ui.counter.SimpleTextsAdapter;
import com.evdazo.ebloc.ro.ui.login.LoginActivity;
import com.evdazo.ebloc.ro.ui.mainScreen.MainActivity;
import com.evdazo.ebloc.ro.utils.AppUtils;
import com.evdazo.ebloc.ro.utils.Dimension;
import com.evdazo.ebloc.ro.utils.FormattingUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.function.Function;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class FondOperationsActivity extends BaseSliderActivity {

    private ActivityFondOperationsBinding binding;
    private AuthRepository authRepository;
    private SolduriRepository solduriRepository;
    private FondOperationsAdapter fondOpAdapter;
    /**
     * Backing list shared with fondOpAdapter. It holds only the rows that pass the current type
     * filter, while the full set stays in the repository, so it is cleared and refilled in place
     * and the adapter is notified rather than given a new list.
     */
    private List<FondOperation> operationsInList;
    private CustomBottomSheetDialog operationsTypeBottomSheetDialog;
    /**
     * Detail sheet for one operation; it stays null until the first non-empty list arrives or the
     * first row is tapped.
     */
    private CustomBottomSheetDialog fondOperationBottomSheetDialog;
    /**
     * Replaced on every row tap that has details; the download callbacks call hideLoading on the
     * latest one.
     */
    private FondOpDetaliiAdapter fondOpDetaliiAdapter;
    private DownloadService downloadService;
    private AttachementExtensionsProvider extensionsProvider;
    /**
     * Request modes passed to appSolduriGetFondOp; getRequestMode picks one from the fund's
     * display setting and the checkbox.
     */
    private final int REQUEST_MODE_AP = 1;
    private final int REQUEST_MODE_SC = 2;
    private final int REQUEST_MODE_ASOC = 3;
    /**
     * Values compared with getAfisareSold() of the selected fund; only 4 and 5 offer the scope
     * checkbox.
     */
    private final int AFISARE_FOND_DOAR_ASOC = 1;
    private final int AFISARE_FOND_DOAR_AP = 2;
    private final int AFISARE_FOND_DOAR_SC = 3;
    private final int AFISARE_FOND_AP_ASOC = 4;
    private final int AFISARE_FOND_AP_SC = 5;


    @Override
    public int getLayoutResId() {
        return R.layout.activity_fond_operations;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The view-binding root replaces the content view, so every view is reached through
        // binding or through findViewById on that root.
        binding = ActivityFondOperationsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.backIconIv.setOnClickListener(view -> onBackButtonClicked());
        binding.cardOperationTypeCv.setOnClickListener(view -> onOperationsTypeClick());
        binding.forAsocRl.setOnClickListener(view -> onForAsocCardClick());
        binding.forAsocCb.setOnCheckedChangeListener((button, checked) -> onForAsocCbClick());

        authRepository = AuthRepository.getInstance();
        solduriRepository = SolduriRepository.getInstance();
        downloadService = new DownloadService(this);
        extensionsProvider = new AttachementExtensionsProvider();

        // Built here because bind reads this sheet's layout for its size adjustments, so the sheet
        // must exist by then.
        prepareOperationsTypeBottomSheet();

        // The label starts at the first menu entry, which matches the filter value 0 that
        // onDestroy leaves in the repository.
        binding.operationsTypeTv.setText(getResources().getString(R.string.solduri_toate_operatiunile));
        binding.titleTv.setText(solduriRepository.getSelectedFondOp().getTitlu());
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        operationsInList = new ArrayList<>();
        // The adapter keeps a reference to operationsInList, which later code changes in place.
        fondOpAdapter = new FondOperationsAdapter(this, operationsInList, getOperationClickListener());
        binding.operationsRv.setLayoutManager(layoutManager);
        binding.operationsRv.setAdapter(fondOpAdapter);
        // Setting the id to 0 here makes the check below start a fresh load each time the screen
        // is created.
        solduriRepository.setCurrentGetFondOpRequestId(0L);

        // The scope card appears only for funds showing apartment plus association (4) or
        // apartment plus staircase (5); the other modes fix the scope.
        if(solduriRepository.getSelectedFondOp().getAfisareSold() != AFISARE_FOND_AP_ASOC && solduriRepository.getSelectedFondOp().getAfisareSold() != AFISARE_FOND_AP_SC)  {
            binding.forAsocCv.setVisibility(View.GONE);
        } else {
            binding.forAsocCv.setVisibility(View.VISIBLE);
        }
        // apartamentul are Asociatia dar fondul afisaza SCARA
        if(solduriRepository.getSelectedFondOp().getAfisareSold() == AFISARE_FOND_AP_SC)  {
            binding.forAsocTv.setText(getResources().getText(R.string.solduri_operatiuni_for_scara));
        }

        // The repository list is emptied first because the response handler reads
        // solduriRepository.getOperations(); the empty month string asks for the first page.
        if (solduriRepository.getCurrentGetFondOpRequestId() == 0L) {
            solduriRepository.setOperations(new ArrayList<>());
            long timestamp = System.currentTimeMillis();
            solduriRepository.setCurrentGetFondOpRequestId(timestamp);
            int requestMode = getRequestMode(binding.forAsocCb.isChecked());
            solduriRepository.appSolduriGetFondOp(authRepository.getSessionId(), solduriRepository.getCurrentAssociation().getId(), solduriRepository.getSelectedFondOp().getIdFond(),
                    solduriRepository.getCurrentOwner().getId(), requestMode, timestamp, "");

            // On API 34 and above these views are resized from sp-based dimensions through
            // AppUtils.adjustGenericLayout.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                AppUtils.adjustGenericLayout(this, findViewById(R.id.toolbar_rl), R.dimen.sp_65, Dimension.HEIGHT);
                AppUtils.adjustGenericLayout(this, findViewById(R.id.back_icon_iv), R.dimen.sp_30, Dimension.WIDTH);

                AppUtils.adjustGenericLayout(this, findViewById(R.id.progressBar), R.dimen.sp_35, Dimension.HEIGHT);
                AppUtils.adjustGenericLayout(this, findViewById(R.id.progressBar), R.dimen.sp_35, Dimension.WIDTH);
                AppUtils.adjustGenericLayout(this, findViewById(R.id.no_filtered_data_cv), R.dimen.sp_60, Dimension.HEIGHT);
                AppUtils.adjustGenericLayout(this, findViewById(R.id.no_data_cv), R.dimen.sp_60, Dimension.HEIGHT);
            }

            // The full-screen progress and the loading flag stay on until a response or error
            // handler clears them.
            binding.progressRl.setVisibility(View.VISIBLE);
            setLocalLoading(true);
        }
    }

    @Override
    protected void bind() {
        // Each repository stream is subscribed on the io scheduler and observed on the main
        // thread, since every handler changes views. All subscriptions go into the base class's
        // subscription holder.
        subscription.add(
                solduriRepository.getSolduriGetFondOpResponse().subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(handleSolduriGetFondOpReponse())
        );

        subscription.add(
                solduriRepository.getSolduriGetFondOpNoInternetError().subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(handleNoInternetError())
        );

        subscription.add(
                solduriRepository.getSolduriGetFondOpError().subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(handleError())
        );

        subscription.add(
                solduriRepository.getFacturaDownloadObservable().subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(handleDownloadResponse())
        );

        subscription.add(
                solduriRepository.getDownloadNoInternetResponseError().subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(handleDownloadNoInternetError())
        );

        // The type sheet was created in onCreate; its header views are resized here on API 34 and
        // above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            View customSheetLayout = operationsTypeBottomSheetDialog.getCustomSheetLayout();
            AppUtils.adjustGenericLayout(this, customSheetLayout.findViewById(R.id.top_month_rl), R.dimen.sp_44, Dimension.HEIGHT);
            AppUtils.adjustGenericLayout(this, customSheetLayout.findViewById(R.id.calendar_iv), R.dimen.sp_15, Dimension.HEIGHT);
            AppUtils.adjustGenericLayout(this, customSheetLayout.findViewById(R.id.calendar_iv), R.dimen.sp_15, Dimension.WIDTH);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Resets the shared filter to 0, meaning all operations, so the next visit to this screen
        // does not inherit a type filter that its label would not show.
        solduriRepository.setFonduriOperationsFilter(0);
    }

    @Override
    public void onBackPressed() {
        onBackButtonClicked();
    }

    protected void onBackButtonClicked() {
        // While a load or a download runs, back does nothing, both from the toolbar icon and from
        // the system back through onBackPressed.
        if (isLocalLoading())
            return;

        finish();
    }

    protected void onOperationsTypeClick(){
        if (isLocalLoading())
            return;

        operationsTypeBottomSheetDialog.showCustomBsDialog();
    }

    protected void onForAsocCardClick(){
        if (isLocalLoading())
            return;

        // Toggling the checkbox fires its change listener, so tapping the card has the same effect
        // as tapping the box: a reload in the new scope.
        binding.forAsocCb.setChecked(!binding.forAsocCb.isChecked());
    }

    protected void onForAsocCbClick(){
        if (isLocalLoading()) {
            binding.forAsocCb.setChecked(!binding.forAsocCb.isChecked());
            return;
        }

        // A new timestamp becomes the request id for this load, and the follow-up page requests in
        // the response handler reuse it. Both lists are emptied first so rows from the old scope
        // never mix with the new ones.
        int requestMode = getRequestMode(binding.forAsocCb.isChecked());
        long timestamp = System.currentTimeMillis();
        solduriRepository.setCurrentGetFondOpRequestId(timestamp);
        solduriRepository.setOperations(new ArrayList<>());
        operationsInList.clear();
        fondOpAdapter.notifyDataSetChanged();
        solduriRepository.appSolduriGetFondOp(authRepository.getSessionId(), solduriRepository.getCurrentAssociation().getId(), solduriRepository.getSelectedFondOp().getIdFond(),
                solduriRepository.getCurrentOwner().getId(), requestMode, timestamp, "");

        // The small spinner takes the checkbox's place instead of the full-screen progress;
        // handleSolduriGetFondOpReponse swaps them back.
        binding.forAsocPb.setVisibility(View.VISIBLE);
        binding.forAsocCb.setVisibility(View.INVISIBLE);
        setLocalLoading(true);
    }

    /**
     * Builds the type picker once. The order of the entries defines the filter index: position 0
     * means all, and positions 1 to 4 are compared directly with FondOperation.getTip().
     */
    private void prepareOperationsTypeBottomSheet() {
        float height = this.getResources().getDimension(R.dimen.bottom_sheet_picker_400);
        operationsTypeBottomSheetDialog = new CustomBottomSheetDialog(height, this, R.layout.bottom_sheet_operations_type);
        operationsTypeBottomSheetDialog.createCustomDialog();

        RecyclerView itemsRv = operationsTypeBottomSheetDialog.getCustomSheetLayout().findViewById(R.id.items_rv);
        List<String> operationsTypeList = new ArrayList<>();
        operationsTypeList.add(getString(R.string.solduri_toate_operatiunile));
        operationsTypeList.add(getString(R.string.solduri_incasari_fond));
        operationsTypeList.add(getString(R.string.solduri_venituri_fond));
        operationsTypeList.add(getString(R.string.solduri_restituiri_fond));
        operationsTypeList.add(getString(R.string.solduri_cheltuieli_fond));

        String[] operationTypeNames = operationsTypeList.toArray(new String[0]);
        // Choosing an entry stores its index in the repository, so later pages are filtered the
        // same way, and refilters the operations already received without a new request.
        SimpleTextsAdapter.SimpleTextClickListener listener = (itemView, menuPosition) -> {
            solduriRepository.setFonduriOperationsFilter(menuPosition);
            binding.operationsTypeTv.setText(operationTypeNames[menuPosition]);
            operationsTypeBottomSheetDialog.closeCustomBsDialog();

            List<FondOperation> filteredOperationsList = filterByOperationType(solduriRepository.getOperations(), menuPosition);
            // When nothing matches, only the visibility changes; operationsInList keeps its
            // previous rows behind the hidden list.
            if (filteredOperationsList.isEmpty()) {
                binding.noFilteredDataCv.setVisibility(View.VISIBLE);
                binding.operationsRv.setVisibility(View.GONE);

            } else {
                binding.noFilteredDataCv.setVisibility(View.GONE);
                binding.operationsRv.setVisibility(View.VISIBLE);

                operationsInList.clear();
                operationsInList.addAll(filteredOperationsList);
                fondOpAdapter.notifyDataSetChanged();
            }
        };

        SimpleTextsAdapter adapter = new SimpleTextsAdapter(operationTypeNames, listener, bottomSheetAdjustments());
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        itemsRv.setLayoutManager(layoutManager);
        itemsRv.setAdapter(adapter);
    }

    /**
     * Returns a per-item callback for SimpleTextsAdapter that enlarges each row on API 34 and
     * above; it returns null only because Function needs a value.
     */
    private Function<View, Void> bottomSheetAdjustments() {

        return bsView -> {

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                AppUtils.adjustGenericLayout(this, bsView.findViewById(R.id.item_month_rl), R.dimen.sp_50, Dimension.HEIGHT);
            }
            return null;
        };
    }

    /**
     * For index 0 the same list object is returned, not a copy. Example: with tips [1, 4, 1] and
     * index 1, the first and third operations are returned.
     */
    private List<FondOperation> filterByOperationType(List<FondOperation> currentList, int categoryIndex) {
        // index 0 means all operations, without filtering
        if (categoryIndex == 0) {
            return currentList;
        }

        List<FondOperation> filteredList = new ArrayList<>();
        for (FondOperation operation : currentList) {
            if (operation.getTip() == categoryIndex)
                filteredList.add(operation);
        }

        return filteredList;
    }

    /**
     * Handles every page of a load. It ends the loading state, redraws the list from the
     * repository's operations with the stored filter, then either requests the next month or ends
     * the load. The response object is used only for its next-month value.
     */
    public Action1<SolduriGetFondOpResponse> handleSolduriGetFondOpReponse() {

        return response -> {
            binding.progressRl.setVisibility(View.GONE);
            binding.forAsocPb.setVisibility(View.GONE);
            binding.forAsocCb.setVisibility(View.VISIBLE);
            setLocalLoading(false);

            // The rows come from the repository, not from the response, so the whole received list
            // is redrawn on each page.
            List<FondOperation> receivedOperations = solduriRepository.getOperations();
            // The two empty states differ: noDataCv means there are no operations at all, and
            // noFilteredDataCv means operations exist but none match the chosen type.
            if (receivedOperations.isEmpty()) {
                binding.noDataCv.setVisibility(View.VISIBLE);
                binding.operationsRv.setVisibility(View.GONE);

            } else {
                binding.noDataCv.setVisibility(View.GONE);
                List<FondOperation> filteredOperationsList = filterByOperationType(receivedOperations, solduriRepository.getFonduriOperationsFilter());
                if (filteredOperationsList.isEmpty()) {
                    binding.noFilteredDataCv.setVisibility(View.VISIBLE);
                    binding.operationsRv.setVisibility(View.GONE);

                } else {
                    binding.noFilteredDataCv.setVisibility(View.GONE);
                    binding.operationsRv.setVisibility(View.VISIBLE);
                    operationsInList.clear();
                    operationsInList.addAll(filteredOperationsList);
                    fondOpAdapter.notifyDataSetChanged();

                    // The row click handler uses this dialog. It is built here when a non-empty
                    // filtered list is shown, or by the click handler if still missing.
                    float height = this.getResources().getDimension(R.dimen.bottom_sheet_picker_700);
                    fondOperationBottomSheetDialog = new CustomBottomSheetDialog(height, this, R.layout.bottom_sheet_fond_operations);
                    fondOperationBottomSheetDialog.createCustomDialog();
                }
            }

            // a non-empty next month means more pages must be requested
            if (!response.getLunaNext().isEmpty()) {
                int requestMode = getRequestMode(binding.forAsocCb.isChecked());
                solduriRepository.appSolduriGetFondOp(authRepository.getSessionId(), solduriRepository.getCurrentAssociation().getId(), solduriRepository.getSelectedFondOp().getIdFond(),
                        solduriRepository.getCurrentOwner().getId(), requestMode, solduriRepository.getCurrentGetFondOpRequestId(), response.getLunaNext());

            } else {
                // Id 0 marks that no load is in progress.
                solduriRepository.setCurrentGetFondOpRequestId(0L);
            }
        };
    }

    /**
     * Fills and shows the detail sheet for a tapped row. createCustomDialog runs on every tap,
     * then the views are looked up in the sheet layout and filled from the operation.
     */
    private FondOperationsAdapter.FondOperationsClickListener getOperationClickListener() {
        return operation -> {
            if (isLocalLoading())
                return;

            if (fondOperationBottomSheetDialog == null) {
                float height = this.getResources().getDimension(R.dimen.bottom_sheet_picker_700);
                fondOperationBottomSheetDialog = new CustomBottomSheetDialog(height, this, R.layout.bottom_sheet_fond_operations);
            }
            fondOperationBottomSheetDialog.createCustomDialog();
            View customSheetLayout = fondOperationBottomSheetDialog.getCustomSheetLayout();
            TextView titlu = customSheetLayout.findViewById(R.id.nume_tv);
            TextView numar = customSheetLayout.findViewById(R.id.numar_tv);
            TextView data = customSheetLayout.findViewById(R.id.data_tv);
            TextView descriere = customSheetLayout.findViewById(R.id.descriere_tv);
            TextView suma = customSheetLayout.findViewById(R.id.suma_tv);
            RecyclerView opDetaliiRv = customSheetLayout.findViewById(R.id.fond_op_items_rv);
            View separatorRv = customSheetLayout.findViewById(R.id.separator_rv);

            // An empty title hides its row instead of leaving a blank line.
            if (operation.getTitlu().isEmpty()) {
                titlu.setVisibility(View.GONE);
            } else {
                titlu.setVisibility(View.VISIBLE);
                titlu.setText(operation.getTitlu());
            }

            numar.setText(String.format(getResources().getString(R.string.sold_numar), operation.getNumar()));

            // The date row is hidden when the date is empty or equals the R.string.date_0 text;
            // otherwise the date is converted with FormattingUtils.convertDateToFriendlyFormat.
            if (operation.getData().isEmpty() || operation.getData().equals(getResources().getString(R.string.date_0))) {
                data.setVisibility(View.GONE);
            } else {
                data.setVisibility(View.VISIBLE);
                data.setText(String.format(getResources().getString(R.string.sold_data), FormattingUtils.convertDateToFriendlyFormat(operation.getData(), false, false)));
            }

            // The amount is shown without its sign, with 2 decimals: a suma of -150.5 is passed as
            // 150.5.
            suma.setText(String.format(getResources().getString(R.string.sold_lei), FormattingUtils.formatNumberToString(Math.abs(operation.getSuma()), 2)));
            descriere.setText(operation.getDescriere());

            // A new FondOpDetaliiAdapter is made on each tap that has details, and the field is
            // overwritten, so the download callbacks reach the adapter of the sheet opened last.
            if (!operation.getDetalii().isEmpty()) {
                opDetaliiRv.setVisibility(View.VISIBLE);
                separatorRv.setVisibility(View.VISIBLE);
                LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
                fondOpDetaliiAdapter = new FondOpDetaliiAdapter(this, operation.getDetalii(), getOpDetaliuDownload());
                opDetaliiRv.setAdapter(fondOpDetaliiAdapter);
                opDetaliiRv.setLayoutManager(layoutManager);
            } else {
                opDetaliiRv.setVisibility(View.GONE);
                separatorRv.setVisibility(View.GONE);
            }

            // The sheet is shown before the API 34 resizing runs on its header views.
            fondOperationBottomSheetDialog.showCustomBsDialog();

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                View bottomSheetLayout = fondOperationBottomSheetDialog.getCustomSheetLayout();
                AppUtils.adjustGenericLayout(this, bottomSheetLayout.findViewById(R.id.top_rl), R.dimen.sp_44, Dimension.HEIGHT);
                AppUtils.adjustGenericLayout(this, bottomSheetLayout.findViewById(R.id.logo_iv), R.dimen.sp_15, Dimension.WIDTH);
            }
        };
    }

    /**
     * Each document button sets the loading flag, stores the item in the repository and starts the
     * download. The flag blocks a second download until completed or failed clears it.
     */
    private FondOpDetaliiAdapter.VizualizareBtnClickListener getOpDetaliuDownload() {

        return detaliu -> {
            if (isLocalLoading())
                return;

            setLocalLoading(true);
            solduriRepository.setDownloadDoc(detaliu);
            solduriRepository.facturaDownload(authRepository.getSessionId(), detaliu);
        };
    }

    private Action1<DocumentDownloadResponse> handleDownloadResponse() {
        return response -> {
            // When isChildActivityOpen() is true the response is dropped, and nothing is saved or
            // opened.
            if (isChildActivityOpen())
                return;

            downloadService.downloadDocument(response, getOnFacturaSaved());
        };
    }

    /**
     * Both completed and failed clear the loading flag and the adapter's spinner; progress updates
     * are ignored.
     */
    private DownloadService.OnDocsDownload getOnFacturaSaved() {

        return new DownloadService.OnDocsDownload() {
            @Override
            public void completed(File downloadedFile, DownloadDoc downloadDoc) {
                setLocalLoading(false);
                fondOpDetaliiAdapter.hideLoading();
                String fileExt = downloadDoc.getExt();
                // The file is shared through the FileProvider authority with a read grant, so the
                // viewer app can open it without file access. The MIME type is derived from the
                // extension.
                Uri photoURI = FileProvider.getUriForFile(Objects.requireNonNull(getApplicationContext()), "com.evdazo.ebloc.ro.provider", downloadedFile);
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.setDataAndType(photoURI, extensionsProvider.fileExtToMimeType(fileExt));

                // When no installed app handles the intent, a message names the extension in upper
                // case, so pdf shows as PDF; an empty extension uses the generic text.
                if (!downloadService.checkIfPhoneCanOpen(intent)) {
                    String message = getResources().getString(R.string.no_app_available_to_view_no_extension);
                    if (!fileExt.equals("")) {
                        message = String.format(getString(R.string.no_app_available_to_view_extension), fileExt.toUpperCase());
                    }

                    AppUtils.messageBoxInfo(FondOperationsActivity.this, message, () -> {
                    });
                } else {
                    startActivity(intent);
                }
            }

            @Override
            public void failed(DownloadDoc downloadDoc) {
                setLocalLoading(false);
                fondOpDetaliiAdapter.hideLoading();
                AppUtils.messageBoxInfo(FondOperationsActivity.this, R.string.download_error, () -> {
                });
            }

            @Override
            public void progress(int nr, DownloadDoc downloadDoc) {
            }
        };
    }

    /**
     * Shows a retry box after a lost connection. Retry turns the full-screen progress back on only
     * if no operations have arrived yet, so pages already shown stay visible, then reruns the
     * failed request through its callback. Exceptions from the retry are swallowed.
     */
    private Action1<NoInternetErrorResponse> handleNoInternetError() {

        return response -> {
            binding.progressRl.setVisibility(View.GONE);
            setLocalLoading(false);

            AppUtils.messageBoxInfo(this, R.string.no_internet_error, R.string.retry, () -> {
                try {
                    if (solduriRepository.getOperations().isEmpty()) {
                        binding.progressRl.setVisibility(View.VISIBLE);
                    }
                    setLocalLoading(true);
                    response.callback.run();
                } catch (Exception ignored) {

                }
            });
        };
    }

    /**
     * Only nologin and nok are acted on: nologin logs out at once, and nok shows a server error
     * and logs out when the box is dismissed. Any other string just ends the loading state.
     */
    private Action1<String> handleError() {
        return s -> {
            binding.progressRl.setVisibility(View.GONE);
            setLocalLoading(false);

            switch (s) {
                case "nologin":
                    logoutAndGoToLoginScreen();
                    break;

                case "nok":
                    AppUtils.messageBoxInfo(this, R.string.internal_server_error, () -> logoutAndGoToLoginScreen());
                    break;
            }
        };
    }

    /**
     * MainActivity is finished as well, so neither screen stays behind the login screen.
     */
    private void logoutAndGoToLoginScreen() {
        authRepository.logOut();
        startActivity(new Intent(this, LoginActivity.class));
        finish();
        MainActivity.getInstance().finish();
    }

    /**
     * Maps the fund's display mode and the checkbox to a request mode. Mode 1 always gives ASOC
     * and mode 3 always gives SC. Modes 4 and 5 give ASOC or SC when the box is checked and AP
     * otherwise, and mode 2 or any other value gives AP. Example: mode 5 returns 2 when checked
     * and 1 when unchecked.
     */
    private int getRequestMode(boolean forAssociation) {
        if(solduriRepository.getSelectedFondOp().getAfisareSold() == AFISARE_FOND_DOAR_ASOC) {
            return REQUEST_MODE_ASOC;
        } else if(solduriRepository.getSelectedFondOp().getAfisareSold() == AFISARE_FOND_DOAR_SC) {
            return REQUEST_MODE_SC;
        } else if(forAssociation && solduriRepository.getSelectedFondOp().getAfisareSold() == AFISARE_FOND_AP_ASOC){
            return REQUEST_MODE_ASOC;
        } else if(forAssociation && solduriRepository.getSelectedFondOp().getAfisareSold() == AFISARE_FOND_AP_SC) {
            return REQUEST_MODE_SC;
        }

        return REQUEST_MODE_AP;
    }

    /**
     * Retry for a failed download. The flag is cleared so the screen responds, then set again
     * before the callback retries; the full-screen progress is not touched.
     */
    private Action1<NoInternetErrorResponse> handleDownloadNoInternetError() {

        return response -> {
            setLocalLoading(false);

            AppUtils.messageBoxInfo(this, R.string.no_internet_error, R.string.retry, () -> {
                try {
                    setLocalLoading(true);
                    response.callback.run();
                } catch (Exception ignored) {
                }
            });
        };
    }
}
