/*
 * Shows the current owner's debts in a list and opens a bottom sheet with the details of whichever
 * debt is tapped. The debt list comes from SolduriRepository.getCurrentOwnerData().getDatorii()
 * and is handed to SoldDebtsAdapter, which calls back into the click listener built in onCreate.
 * Tapping the view button in the sheet starts a download through the repository. The result comes
 * back through the three streams subscribed in bind(): success, no internet, and error. The local
 * loading flag is set when a download starts and cleared by every outcome. While it is set, repeat
 * taps and back navigation are ignored.
 */
package com.evdazo.ebloc.ro.ui.solduri;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.evdazo.ebloc.ro.R;
import com.evdazo.ebloc.ro.databinding.ActivitySoldDebtsBinding;
import com.evdazo.ebloc.ro.models.response.solduri.SoldDebt;
import com.evdazo.ebloc.ro.network.NoInternetErrorResponse;
import com.evdazo.ebloc.ro.repositories.AuthRepository;
import com.evdazo.ebloc.ro.repositories.SolduriRepository;
import com.evdazo.ebloc.ro.ui.avizier.DocumentDownloadResponse;
import com.evdazo.ebloc.ro.ui.avizier.DownloadDoc;
import com.evdazo.ebloc.ro.ui.base.BaseSliderActivity;
import com.evdazo.ebloc.ro.ui.base.views.CustomBottomSheetDialog;
import com.evdazo.ebloc.ro.ui.contact.AttachementExtensionsProvider;
import com.evdazo.ebloc.ro.ui.contact.DownloadService;
import com.evdazo.ebloc.ro.ui.login.LoginActivity;
import com.evdazo.ebloc.ro.ui.mainScreen.MainActivity;
import com.evdazo.ebloc.ro.utils.AppUtils;
import com.evdazo.ebloc.ro.utils.Dimension;
import com.evdazo.ebloc.ro.utils.FormattingUtils;

import java.io.File;
import java.util.Objects;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class SoldDebtsActivity extends BaseSliderActivity {

    private ActivitySoldDebtsBinding binding;
    private SoldDebtsAdapter debtsAdapter;
    /**
     * One bottom sheet is reused for every debt. Both the click listener and the download
     * callbacks look its views up by id, so they all act on the same layout.
     */
    private CustomBottomSheetDialog detailsDialog;
    private AuthRepository authRepository;
    private SolduriRepository solduriRepository;
    private DownloadService downloadService;
    private AttachementExtensionsProvider extensionsProvider;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivitySoldDebtsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Back goes through onBackButtonClicked so that an unfinished download blocks leaving the
        // screen.
        binding.backIconIv.setOnClickListener(v -> onBackButtonClicked());

        authRepository = AuthRepository.getInstance();
        solduriRepository = SolduriRepository.getInstance();
        downloadService = new DownloadService(this);
        extensionsProvider = new AttachementExtensionsProvider();

        // This listener is created before detailsDialog is assigned further down. That works
        // because the lambda only reads the field when a row is tapped, which happens after
        // onCreate has finished.
        SoldDebtsAdapter.OnDebtClickListener onDebtClickListener = soldDebt -> {
            View customSheetView = detailsDialog.getCustomSheetLayout();

            View distributieOptionalLineSeparator = customSheetView.findViewById(R.id.separator_line_distributie);
            View temperatureDistributieStartTitleTv = customSheetView.findViewById(R.id.distribuita1_tv);
            View temperatureDistributieEndTitleTv = customSheetView.findViewById(R.id.distribuita2_tv);
            View plataOptionalLineSeparator = customSheetView.findViewById(R.id.separator_line_plata);
            View platitaTitleTv = customSheetView.findViewById(R.id.platita_tv);
            TextView headerTv = customSheetView.findViewById(R.id.header_tv);
            TextView titleTv = customSheetView.findViewById(R.id.title_tv);
            TextView ammountTv = customSheetView.findViewById(R.id.ammount_tv);
            TextView descriptionTv = customSheetView.findViewById(R.id.description_tv);
            TextView numarTv = customSheetView.findViewById(R.id.numar_tv);
            TextView dateTv = customSheetView.findViewById(R.id.date_tv);
            TextView scadentaTv = customSheetView.findViewById(R.id.scadenta_tv);
            View numarRowLl = customSheetView.findViewById(R.id.row_numar_ll);
            View separatorLine = customSheetView.findViewById(R.id.separator_line);
            Button vizualizareBt = customSheetView.findViewById(R.id.vizualizare_bt);
            View docDownloadLoading = customSheetView.findViewById(R.id.loading_fl);
            ImageView docuImg = customSheetView.findViewById(R.id.logo);

            docuImg.setImageDrawable(getFacturaDrawable(soldDebt));

            // The distribution and payment rows of the shared details layout are hidden every
            // time, because a debt has no data for them.
            distributieOptionalLineSeparator.setVisibility(View.GONE);
            temperatureDistributieStartTitleTv.setVisibility(View.GONE);
            temperatureDistributieEndTitleTv.setVisibility(View.GONE);
            plataOptionalLineSeparator.setVisibility(View.GONE);
            platitaTitleTv.setVisibility(View.GONE);

            headerTv.setText(String.format(getString(R.string.factura_header_bottomsheet), soldDebt.getNumar()));
            titleTv.setText(soldDebt.getFurnizor());
            ammountTv.setText(String.format(getResources().getString(R.string.value_lei), FormattingUtils.formatNumberToString(soldDebt.getSuma(), 2)));

            // The current time is divided by 1000 to turn milliseconds into seconds, the unit it
            // is compared against. For example, if now gives 2000 and the due date gives 1500, the
            // amount turns red.
            final long currentTimestamp = System.currentTimeMillis() / 1000;
            final long scadentaTimestamp = FormattingUtils.getUnixTime(soldDebt.getDataScadenta());
            // Red is used only when a due date exists, is not the date_0 placeholder, and has
            // already passed. In every other case the highlighted colour is set explicitly, which
            // also clears red left over from the previous debt shown in this reused sheet.
            if (!soldDebt.getDataScadenta().isEmpty() && !soldDebt.getDataScadenta().equals(getResources().getString(R.string.date_0)) &&
                    (currentTimestamp > scadentaTimestamp)) {
                ammountTv.setTextColor(getResources().getColor(R.color.text_red, null));
            } else {
                ammountTv.setTextColor(getResources().getColor(R.color.highlighted_text, null));
            }

            if (!soldDebt.getDescriere().isEmpty()) {
                descriptionTv.setText(soldDebt.getDescriere());
                descriptionTv.setVisibility(View.VISIBLE);
            } else {
                descriptionTv.setVisibility(View.GONE);
            }

            if (!soldDebt.getNumar().isEmpty()) {
                numarTv.setText(String.format(getResources().getString(R.string.factura_numar_fac), soldDebt.getNumar()));
                numarTv.setVisibility(View.VISIBLE);
            } else {
                numarTv.setVisibility(View.GONE);
            }

            if (!soldDebt.getData().isEmpty() && !soldDebt.getData().equals(getResources().getString(R.string.date_0))) {
                dateTv.setText(String.format(getResources().getString(R.string.sold_data), FormattingUtils.dateInLongVerboseFormat(soldDebt.getData())));
                dateTv.setVisibility(View.VISIBLE);
            } else {
                // INVISIBLE, not GONE, is used here and for the due date. The row check below
                // compares against INVISIBLE exactly, so changing either value to GONE would stop
                // the row from ever collapsing.
                dateTv.setVisibility(View.INVISIBLE);
            }

            if (!soldDebt.getDataScadenta().isEmpty() && !soldDebt.getDataScadenta().equals(getResources().getString(R.string.date_0))) {
                scadentaTv.setText(String.format(getResources().getString(R.string.solduri_scadenta_sold_debt), FormattingUtils.dateInLongVerboseFormat(soldDebt.getDataScadenta())));
                scadentaTv.setVisibility(View.VISIBLE);
            } else {
                scadentaTv.setVisibility(View.INVISIBLE);
            }

            // The number row and its separator are removed only when all three fields are empty.
            // The check relies on the exact visibility values set in the three branches above.
            if (numarTv.getVisibility() == View.GONE && dateTv.getVisibility() == View.INVISIBLE && scadentaTv.getVisibility() == View.INVISIBLE) {
                numarRowLl.setVisibility(View.GONE);
                separatorLine.setVisibility(View.GONE);
            } else {
                numarRowLl.setVisibility(View.VISIBLE);
                separatorLine.setVisibility(View.VISIBLE);
            }

            //do not display download button if there is no guid.
            if (!soldDebt.getGuid().isEmpty()) {
                vizualizareBt.setVisibility(View.VISIBLE);
            } else {
                vizualizareBt.setVisibility(View.GONE);
            }

            // The listener is replaced each time the sheet opens, so it always refers to the debt
            // currently shown. Clearing the button text leaves only the spinner visible.
            vizualizareBt.setOnClickListener(v -> {
                // If a download is already running, a second tap is dropped.
                if (isLocalLoading()) return;

                setLocalLoading(true);
                docDownloadLoading.setVisibility(View.VISIBLE);
                vizualizareBt.setText("");

                // The debt is stored in the repository before the request is sent. The response
                // arrives later on getFacturaDownloadObservable, which bind() subscribes to.
                solduriRepository.setDownloadDoc(soldDebt);
                solduriRepository.facturaDownload(authRepository.getSessionId(), soldDebt);
            });

            detailsDialog.showCustomBsDialog();
        };

        //RecyclerView
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        // The adapter receives the repository's list directly. Current owner data must already be
        // loaded before this activity is created.
        debtsAdapter = new SoldDebtsAdapter(this, solduriRepository.getCurrentOwnerData().getDatorii(), onDebtClickListener);
        binding.soldDebtsRv.setLayoutManager(mLayoutManager);
        binding.soldDebtsRv.setAdapter(debtsAdapter);


        // The sheet is built once here with the factura details layout and a fixed height, then
        // shown again for each tap.
        detailsDialog = new CustomBottomSheetDialog(getResources().getDimension(R.dimen.bottom_sheet_picker_700), this, R.layout.bottom_sheet_detalii_factura);
        detailsDialog.createCustomDialog();

        // On API 34 and above, the toolbar height and back icon width are resized through
        // AppUtils.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            //header
            AppUtils.adjustGenericLayout(this, findViewById(R.id.toolbar_rl), R.dimen.sp_65, Dimension.HEIGHT);
            AppUtils.adjustGenericLayout(this, findViewById(R.id.back_icon_iv), R.dimen.sp_30, Dimension.WIDTH);
        }
    }

    @Override
    protected void bind() {
        // All three subscriptions are added to the base class's subscription holder. They are
        // delivered on the main thread because every handler changes views.
        subscription.add(
                solduriRepository.getFacturaDownloadObservable().subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(handleDownloadResponse())
        );

        subscription.add(
                solduriRepository.getDownloadNoInternetResponseError()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(handleDownloadNoInternetError())
        );

        subscription.add(
                solduriRepository.getErrorResponseObservable()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(handleDownloadError())
        );
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_sold_debts;
    }

    @Override
    public void onBackPressed() {
        onBackButtonClicked();
    }

    protected void onBackButtonClicked() {
        // Leaving the screen is blocked while a download is in progress, so that its callbacks
        // still find this activity.
        if (isLocalLoading()) return;
        finish();
    }

    private Action1<DocumentDownloadResponse> handleDownloadResponse() {
        return response -> {
            // Responses that arrive while isChildActivityOpen() reports true are dropped without
            // saving or opening anything.
            if (isChildActivityOpen()) return;
            downloadService.downloadDocument(response, getOnFacturaSaved());
        };
    }

    private DownloadService.OnDocsDownload getOnFacturaSaved() {
        return new DownloadService.OnDocsDownload() {
            @Override
            public void completed(File file, DownloadDoc downloadedElement) {
                // The loading state and the button label are restored before the file is opened,
                // so the sheet is ready for another tap when the user returns.
                setLocalLoading(false);

                View customSheetView = detailsDialog.getCustomSheetLayout();
                View docDownloadLoading = customSheetView.findViewById(R.id.loading_fl);
                docDownloadLoading.setVisibility(View.GONE);

                Button vizualizareBt = customSheetView.findViewById(R.id.vizualizare_bt);
                vizualizareBt.setText(getString(R.string.facturi_vizualizare_btn));

                String docExt = downloadedElement.getExt();
                // The file is exposed through FileProvider under the app's provider authority,
                // with read permission granted. The viewer's MIME type comes from the document's
                // extension.
                Uri uriData = FileProvider.getUriForFile(Objects.requireNonNull(getApplicationContext()),
                        "com.evdazo.ebloc.ro.provider", file);
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.setDataAndType(uriData, extensionsProvider.fileExtToMimeType(docExt));
                if (downloadService.checkIfPhoneCanOpen(intent)) {
                    startActivity(intent);
                } else {
                    String errorMsg = getResources().getString(R.string.no_app_available_to_view_no_extension);
                    // An empty extension gets the generic message. Otherwise the extension is
                    // shown in upper case, for example "pdf" becomes "PDF".
                    if (!docExt.equals(""))
                        errorMsg = String.format(getString(R.string.no_app_available_to_view_extension), docExt.toUpperCase());
                    AppUtils.messageBoxInfo(SoldDebtsActivity.this,
                            errorMsg, () -> {});
                }
            }

            @Override
            public void progress(int percentage, DownloadDoc downloadedElement) {

            }

            @Override
            public void failed(DownloadDoc downloadedElement) {
                // On failure, the sheet is reverted to its idle state without showing any message.
                setLocalLoading(false);
                View customSheetView = detailsDialog.getCustomSheetLayout();
                customSheetView.findViewById(R.id.loading_fl).setVisibility(View.GONE);
                ((Button) customSheetView.findViewById(R.id.vizualizare_bt)).setText(getString(R.string.facturi_vizualizare_btn));
            }
        };
    }

    /**
     * The UI is reset first, so the user can dismiss the dialog and leave. Choosing retry sets the
     * loading state again and reruns the callback the repository attached to this error.
     */
    private Action1<NoInternetErrorResponse> handleDownloadNoInternetError() {
        return noInternetErrorResponse -> {
            View customSheetView = detailsDialog.getCustomSheetLayout();
            View docDownloadLoading = customSheetView.findViewById(R.id.loading_fl);
            docDownloadLoading.setVisibility(View.GONE);

            Button vizualizareBt = customSheetView.findViewById(R.id.vizualizare_bt);
            vizualizareBt.setText(getString(R.string.facturi_vizualizare_btn));
            setLocalLoading(false);

            AppUtils.messageBoxInfo(this, R.string.no_internet_error, R.string.retry, () -> {
                try {
                    docDownloadLoading.setVisibility(View.VISIBLE);
                    vizualizareBt.setText("");
                    setLocalLoading(true);
                    noInternetErrorResponse.callback.run();
                } catch (Exception ignored) {

                }
            });
        };
    }

    private Action1<String> handleDownloadError() {
        // Any error string from the repository ends the session instead of being shown.
        return error -> logoutAndGoToLoginScreen();
    }

    /**
     * The user is logged out and the login screen opens. Both this screen and the main activity
     * are finished, so back cannot return to a logged-in screen.
     */
    private void logoutAndGoToLoginScreen() {
        authRepository.logOut();
        startActivity(new Intent(this, LoginActivity.class));
        finish();
        MainActivity.getInstance().finish();
    }

    /**
     * Debts without a guid always get the grey icon. Otherwise getDocTip picks the icon: 0 for
     * attached, 1 for scanned, 2 for generated, and any other value falls back to grey.
     */
    private Drawable getFacturaDrawable(SoldDebt soldDebt) {
        if (soldDebt.getGuid().isEmpty()) {
            return ContextCompat.getDrawable(this, R.drawable.ic_solduri_grey);
        }
        return switch (soldDebt.getDocTip()) {
            case 0 -> ContextCompat.getDrawable(this, R.drawable.doc_atasat);
            case 1 -> ContextCompat.getDrawable(this, R.drawable.doc_scanat);
            case 2 -> ContextCompat.getDrawable(this, R.drawable.doc_generat);
            default -> ContextCompat.getDrawable(this, R.drawable.ic_solduri_grey);
        };
    }
}
