/*
 * Shows the meter readings of one association, month and apartment, lets the user photograph a
 * meter and attach the photo, and jumps to a meter from a scanned barcode. bind() subscribes to
 * the repository streams. A page-rights event calls requestMonthList, the months response asks for
 * the counter index of the newest month, and the index response rebuilds apartments, allCounters
 * and selectedCounters before updateView recreates the list adapter. Photo actions move through
 * the capture activity, the preview activity and onImagePreviewResult, with the target counter
 * parked in the repository in between. onResume and onPause start and stop the torch and its retry
 * thread.
 */
package com.evdazo.ebloc.ro.ui.counter;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.hardware.camera2.CameraManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.provider.Settings;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.FacebookSdk;
import com.evdazo.ebloc.ro.EBlocApp;
import com.evdazo.ebloc.ro.R;
import com.evdazo.ebloc.ro.databinding.FragmentCounterBinding;
import com.evdazo.ebloc.ro.models.response.CounterGetIndexResponse;
import com.evdazo.ebloc.ro.models.response.CounterGetMonthResponse;
import com.evdazo.ebloc.ro.models.response.apartment.ApartmentInfo;
import com.evdazo.ebloc.ro.models.response.apartment.ApartmentInfoCounter;
import com.evdazo.ebloc.ro.models.response.other.AssociationInfo;
import com.evdazo.ebloc.ro.models.response.other.CounterIndex;
import com.evdazo.ebloc.ro.models.response.other.CounterInfo;
import com.evdazo.ebloc.ro.models.response.other.CounterMonth;
import com.evdazo.ebloc.ro.network.NoInternetErrorResponse;
import com.evdazo.ebloc.ro.repositories.AssociationRepository;
import com.evdazo.ebloc.ro.repositories.AuthRepository;
import com.evdazo.ebloc.ro.repositories.CountersRepository;
import com.evdazo.ebloc.ro.ui.avizier.DocumentDownloadResponse;
import com.evdazo.ebloc.ro.ui.avizier.DownloadDoc;
import com.evdazo.ebloc.ro.ui.base.BaseFragment;
import com.evdazo.ebloc.ro.ui.base.views.CustomBottomSheetDialog;
import com.evdazo.ebloc.ro.ui.contact.DownloadService;
import com.evdazo.ebloc.ro.ui.login.LoginActivity;
import com.evdazo.ebloc.ro.ui.mainScreen.MainActivity;
import com.evdazo.ebloc.ro.utils.AppUtils;
import com.evdazo.ebloc.ro.utils.Dimension;
import com.evdazo.ebloc.ro.utils.FormattingUtils;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.function.Function;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * A single static instance is kept in instance. It is replaced by newInstance and created lazily
 * by getInstance. Every picker, photo action and barcode result is ignored while local loading or
 * a child activity is flagged as open.
 */
public class CounterFragment extends BaseFragment {
    public static final int BARCODE_ACTIVITY_REQUEST = 200;
    public static final int CAPTURE_CONTOR_IMAGE_REQUEST = 1011;
    public static final int PREVIEW_CONTOR_REQUEST = 300;

    /**
     * These are the result codes the capture activity returns under CAPTURE_RESULT. A result with
     * no such extra reads as CAPTURE_RESULT_FAILED, which clears the parked counter.
     */
    public static final int CAPTURE_RESULT_FAILED = 0;
    public static final int CAPTURE_RESULT_OK = 1;
    public static final int CAPTURE_RESULT_CANCEL = 2;
    public static final String CAPTURE_RESULT = "counter_capture_result";
    /**
     * IMAGE_FILE_NAME carries a file name inside the FacebookSdk cache directory. IMAGE_ATTACHED
     * tells the preview activity whether the image already belongs to the counter.
     */
    public static final String IMAGE_FILE_NAME = "image_filename";
    public static final String IMAGE_ATTACHED = "image_attached";

    /**
     * These are the preview outcomes read by onImagePreviewResult. A missing PREVIEW_RESULT extra
     * counts as PREVIEW_RESULT_ATTACH.
     */
    public static final int PREVIEW_RESULT_REPLACE = 2;
    public static final int PREVIEW_RESULT_ATTACH = 3;
    public static final int PREVIEW_RESULT_CANCEL = 4;
    public static final String PREVIEW_RESULT = "counter_image_preview_result";

    /**
     * This is the reload window used by requestMonthList. The server-time difference is divided by
     * 60 before the comparison, so it is counted as seconds: 800 apart gives about 13, below 15,
     * so no reload.
     */
    private static final int UPDATE_MINUTES = 15;

    /**
     * This holds the last instance built by newInstance or getInstance. newInstance always
     * overwrites it.
     */
    private static CounterFragment instance = null;
    /**
     * The page id this fragment stands for. It is compared with the repository's current page and
     * passed to the page-rights lookup.
     */
    private final int currentPageId = 1;

    private FragmentCounterBinding binding;
    private AuthRepository authRepository;
    private AssociationRepository associationRepository;
    private CountersRepository countersRepository;
    private CustomBottomSheetDialog monthSelectionDialog = null;
    private CustomBottomSheetDialog apartmentSelectionDialog = null;
    /**
     * The save cache is flushed by startSavingThread on pause and before any month or apartment
     * switch. It also receives every save response and save error string.
     */
    private CountersSaveCache countersSaveCache;
    private Torchlight torchlight;
    /**
     * Created on resume when the torch is asked for, and stopped on pause under the torchlight
     * lock.
     */
    private EnabledCheckerRunnable torchChecker;
    private CameraManager cameraManager;
    /**
     * Built once by getTorchlightCallback, so unregistering removes the exact object that was
     * registered.
     */
    private CameraManager.TorchCallback torchlightCallback;
    private DownloadService downloadService;
    /**
     * Set just before a camera permission request is launched. onPermissionsResult runs it once on
     * a grant and then swaps it for a no-op.
     */
    private Action1<Void> permissionGrantedCallback;
    /**
     * Chosen by the action that starts an image download, and read by the download listener to
     * pick between the external viewer and the preview activity.
     */
    private boolean imageOpensExternal;

    /**
     * The months in server order. Index 0 is treated as the current month by updateView,
     * updateScanButtonVisibility and handleMonthsInfoResponse.
     */
    private final List<CounterMonth> months;
    /**
     * The apartments from the last index response, in the same order the apartment picker shows,
     * so a picker position indexes straight into this list.
     */
    private final List<ApartmentInfoCounter> apartments;
    /**
     * Every counter of the association for the selected month whose apartment is in apartments.
     * Barcode lookups search here, not only in the current apartment.
     */
    private final List<CounterData> allCounters;
    /**
     * The counters of the current owner only. This is the list handed to the adapter, and it is
     * cleared and refilled on each apartment change.
     */
    private final List<CounterData> selectedCounters;
    private CountersListAdapter countersAdapter;
    /**
     * The server time of the last month load or pause. requestMonthList compares the current time
     * against it.
     */
    public long lastUpdate;
    /**
     * Together with lastSessionId this is the key requestMonthList checks. A different association
     * or session forces a reload even inside the time window.
     */
    private int lastIdAsoc;
    private String lastSessionId;

    /**
     * Registered in onCreate. Each is launched later from click handlers or result callbacks.
     */
    private ActivityResultLauncher<String[]> permissionsRequestLauncher;
    private ActivityResultLauncher<Intent> barCodeActivityLauncher;
    private ActivityResultLauncher<Intent> imagePreviewActivityLauncher;
    private ActivityResultLauncher<Intent> captureCounterImageActivityLauncher;

    /**
     * The lists are final and only ever cleared and refilled. lastUpdate at 0 makes the first time
     * difference equal to the whole server time.
     */
    public CounterFragment() {
        months = new ArrayList<>();
        apartments = new ArrayList<>();
        allCounters = new ArrayList<>();
        selectedCounters = new ArrayList<>();
        countersAdapter = null;
        lastUpdate = 0;
        lastIdAsoc = 0;
        lastSessionId = "";
    }

    /**
     * Replaces the static instance, so a later getInstance returns this new fragment.
     */
    public static CounterFragment newInstance() {
        instance = new CounterFragment();
        return instance;
    }

    /**
     * Returns the stored fragment, or creates one when none has been built yet.
     */
    public static CounterFragment getInstance() {
        if (instance == null) {
            instance = new CounterFragment();
        }
        return instance;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        authRepository = AuthRepository.getInstance();
        associationRepository = AssociationRepository.getInstance();
        countersRepository = CountersRepository.getInstance();
        countersSaveCache = CountersSaveCache.getInstance();
        torchlight = Torchlight.getInstance(getContext());
        cameraManager = (CameraManager) getContext().getSystemService(Context.CAMERA_SERVICE);
        downloadService = new DownloadService(getActivity());

        // The dialogs must exist before setListeners, whose clicks open them, and before the
        // layout adjustments below, which read their layouts.
        prepareBottomSheetDialogs();
        setListeners();
        // The reading-interval text stays hidden until updateView decides whether a deadline
        // applies.
        binding.readIntervalTv.setVisibility(View.GONE);

        // On Android 14 and later, the header, icon and list inside both bottom sheets are resized
        // with scaled dimensions.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            View bottomSheetContent = monthSelectionDialog.getCustomSheetLayout();
            AppUtils.adjustGenericLayout(getContext(), bottomSheetContent.findViewById(R.id.top_month_rl), R.dimen.sp_44, Dimension.HEIGHT);
            AppUtils.adjustGenericLayout(getContext(), bottomSheetContent.findViewById(R.id.calendar_iv), R.dimen.sp_15, Dimension.HEIGHT);
            AppUtils.adjustGenericLayout(getContext(), bottomSheetContent.findViewById(R.id.calendar_iv), R.dimen.sp_15, Dimension.WIDTH);
            AppUtils.adjustGenericLayout(getContext(), bottomSheetContent.findViewById(R.id.month_rv), R.dimen.sp_10, Dimension.MARGIN_TOP);

            bottomSheetContent = apartmentSelectionDialog.getCustomSheetLayout();
            AppUtils.adjustGenericLayout(getContext(), bottomSheetContent.findViewById(R.id.top_apartment_rl), R.dimen.sp_44, Dimension.HEIGHT);
            AppUtils.adjustGenericLayout(getContext(), bottomSheetContent.findViewById(R.id.apartment_iv), R.dimen.sp_15, Dimension.HEIGHT);
            AppUtils.adjustGenericLayout(getContext(), bottomSheetContent.findViewById(R.id.apartment_iv), R.dimen.sp_15, Dimension.WIDTH);
            AppUtils.adjustGenericLayout(getContext(), bottomSheetContent.findViewById(R.id.apartment_rv), R.dimen.sp_10, Dimension.MARGIN_TOP);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The barcode scanner result, handled by onBarCodeActivityResult.
        barCodeActivityLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                result -> onBarCodeActivityResult(result.getData()));

        imagePreviewActivityLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                result -> onImagePreviewResult(result.getData()));

        captureCounterImageActivityLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                result -> onCaptureCounterImageResult(result.getData()));

        permissionsRequestLauncher = registerForActivityResult(
                new ActivityResultContracts.RequestMultiplePermissions(),
                this::onPermissionsResult);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View ret = super.onCreateView(inflater, container, savedInstanceState);
        binding = FragmentCounterBinding.bind(ret);
        return ret;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            AppUtils.adjustGenericLayout(getContext(), view.findViewById(R.id.apartment_rl), R.dimen.sp_50, Dimension.HEIGHT);
            AppUtils.adjustGenericLayout(getContext(), view.findViewById(R.id.missing_counters_cv), R.dimen.sp_60, Dimension.HEIGHT);
            AppUtils.adjustGenericLayout(getContext(), view.findViewById(R.id.no_access_rl), R.dimen.sp_20, Dimension.PADDING_TOP);
            AppUtils.adjustGenericLayout(getContext(), view.findViewById(R.id.no_access_rl), R.dimen.sp_20, Dimension.PADDING_TOP);
        }
    }

    /**
     * Both pickers open only when there are at least two entries to choose from, and stay closed
     * while loading or while a child activity is open.
     */
    private void setListeners() {
        binding.monthRl.setOnClickListener(view -> {
            if (isChildActivityOpen() || isLocalLoading()) {
                return;
            }
            // With zero or one month there is nothing to switch to, so the sheet is not shown.
            if (months.size() >= 2) {
                monthSelectionDialog.showCustomBsDialog();
            }
        });

        binding.apartmentRl.setOnClickListener(view -> {
            if (isChildActivityOpen() || isLocalLoading()) {
                return;
            }
            if (apartments.size() >= 2) {
                apartmentSelectionDialog.showCustomBsDialog();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // The scan button depends on the selected month, which may have changed while the page was
        // paused.
        updateScanButtonVisibility();
        //activare flash
        cameraManager.registerTorchCallback(getTorchlightCallback(), new Handler(Looper.myLooper()));

        // The torch is switched back on only if a counter row is open and the saved preference
        // asks for it. EnabledCheckerRunnable then keeps retrying until the torch reports on or
        // the page pauses.
        if (countersAdapter != null && countersAdapter.anyCounterOpen()) {
            // Reads the saved torch choice from the shared preferences file. It defaults to false,
            // so the torch stays off unless it was saved as on.
            SharedPreferences preferences = EBlocApp.getAppContext().getSharedPreferences("e-bloc", Context.MODE_PRIVATE);
            Boolean activeTorchLight = preferences.getBoolean("counter_camera_torch", false);
            if (activeTorchLight) {
                // nu ruleaza imediat
                new Handler().postDelayed(() -> {
                    // The 200 ms delay can outlast the page, so the torch is switched on only if
                    // the fragment is still resumed.
                    if (!isResumed()) {
                        return;
                    }
                    torchlight.switchOn();
                    torchChecker = new EnabledCheckerRunnable();
                    torchChecker.start();
                }, 200);
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pending edits start saving before the page goes away. The responses arrive through the
        // save subscriptions made in bind.
        countersSaveCache.startSavingThread();
        AppUtils.hideKeyboard(MainActivity.getInstance());
        lastUpdate = associationRepository.getCurrentServerTime();

        // the checker started on resume stops with the page, before the torch is turned off
        synchronized (torchlight) {
            // This runs under the same lock as the checker loop. The checker therefore cannot
            // switch the torch back on between being stopped and the torch being toggled off.
            if (torchChecker != null) {
                torchChecker.interrupt();
            }
            // Toggles only when the torch reports on, so pausing never turns it on.
            if (torchlight.isOn()) {
                torchlight.toggle();
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        countersSaveCache.clear();
    }

    /**
     * Skips the reload when all of these hold: the user is global or the association id is 0, less
     * than UPDATE_MINUTES have passed, the association is the same and the session is the same.
     * Otherwise it stores the new key, blocks edits and asks the repository for months. The result
     * arrives in handleMonthsInfoResponse.
     */
    private void requestMonthList() {
        // if global user, apelam indexul la fiecare adica din 15 in 15 minute
        if ((countersRepository.getCurrentAssociation().isUserGlobal() || countersRepository.getCurrentAssociation().getId() == 0)
            && ((associationRepository.getCurrentServerTime() - lastUpdate) / 60 < UPDATE_MINUTES) && countersRepository.getCurrentAssociation().getId() == lastIdAsoc
            && authRepository.getSessionId().compareTo(lastSessionId) == 0) {
            // A skipped call still moves lastUpdate forward, so repeated visits inside the window
            // keep pushing the next reload further out.
            lastUpdate = associationRepository.getCurrentServerTime();
            return;
        }

        // The key is recorded before the request, so a second call made before the response
        // arrives is compared against this request.
        lastUpdate = associationRepository.getCurrentServerTime();
        lastIdAsoc = countersRepository.getCurrentAssociation().getId();
        lastSessionId = authRepository.getSessionId();
        setLocalLoading(true);
        if (countersAdapter != null) {
            // The rows go read-only while new data loads, so no edit lands on counters that are
            // about to be replaced.
            countersAdapter.setReadOnly();
        }
        countersRepository.getMonthsInfo(authRepository.getSessionId(), countersRepository.getCurrentAssociation().getId());
    }

    /**
     * Both sheets share the same picker height. createCustomDialog must run before
     * getCustomSheetLayout is used elsewhere.
     */
    private void prepareBottomSheetDialogs() {
        monthSelectionDialog = new CustomBottomSheetDialog(getResources().getDimension(R.dimen.bottom_sheet_picker_200), getActivity(), R.layout.bottom_sheet_month);
        monthSelectionDialog.createCustomDialog();

        apartmentSelectionDialog = new CustomBottomSheetDialog(getResources().getDimension(R.dimen.bottom_sheet_picker_200), getActivity(), R.layout.bottom_sheet_apartment);
        apartmentSelectionDialog.createCustomDialog();
    }

    /**
     * The counter content and the no-access panel are mutually exclusive. Exactly one of them is
     * visible after this call.
     */
    private void showNoRightScreen(boolean noRight) {
        if (noRight) {
            binding.counterContentRl.setVisibility(View.GONE);
            binding.noAccessRl.setVisibility(View.VISIBLE);
        } else {
            binding.counterContentRl.setVisibility(View.VISIBLE);
            binding.noAccessRl.setVisibility(View.GONE);
        }
    }

    /**
     * True when the repository's current page has this fragment's page id, which is 1.
     */
    private boolean isCurrentPageVisible() {
        return associationRepository.getCurrentPage().getPageId() == currentPageId;
    }

    // init view elemenents
    @Override
    public void initViewElements() {
        binding.btScanCode.setOnClickListener(view -> {
            if (isChildActivityOpen() || isLocalLoading()) {
                return;
            }
            // This flag blocks other photo, picker and scan actions until the base class clears
            // it.
            setChildActivityOpen();

            // temporary disable torchlight: it is needed for the barcode scanner
            cameraManager.unregisterTorchCallback(getTorchlightCallback());

            Intent startIntent = new Intent(getActivity(), BarCodeActivity.class);
            barCodeActivityLauncher.launch(startIntent);
            // Applies the fade-in and slide-out transition to the scanner launch.
            getActivity().overridePendingTransition(R.anim.fade_in, R.anim.slide_out_right);
        });
    }

    @Override
    public void bind() {

        // Page-rights updates choose the association this page may show. A null result means no
        // view right and switches to the no-access screen.
        subscription.add(
                associationRepository.getAppNotificationPageRights()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(currentAssociationNotifications -> {
                            setLocalLoading(false);
                            // Looks up the current association among those with view rights for
                            // page 1. It returns null when the right is missing.
                            AssociationInfo newAssociation = AppUtils.getCurrentAssociationWithViewPageRight(currentAssociationNotifications, currentPageId, associationRepository.getCurrentAssociation().getId());
                            showNoRightScreen(newAssociation == null);

                            // The counters repository is given the result even when it is null, so
                            // its current association always follows the latest rights.
                            countersRepository.setCurrentAssociation(newAssociation);
                            if (newAssociation != null) {
                                requestMonthList();

                                // The shared current association is changed only while this page
                                // is the one on screen, so a background rights update does not
                                // switch other pages.
                                if (isCurrentPageVisible()) {
                                    associationRepository.setCurrentAssociation(newAssociation, true);
                                }
                            }
                        })
        );

        // When this page becomes current and its association differs from the shared one, the
        // shared one is reset to it and the months are requested. The request itself may be
        // skipped by requestMonthList.
        subscription.add(
                associationRepository.getCurrentPageObservable()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(page -> {
                            if (isCurrentPageVisible()) {
                                // An id of 0 is left alone, so an association that has not been
                                // chosen yet never overrides the shared one.
                                if (countersRepository.getCurrentAssociation().getId() != associationRepository.getCurrentAssociation().getId()
                                    && countersRepository.getCurrentAssociation().getId() != 0) {
                                    associationRepository.setCurrentAssociation(countersRepository.getCurrentAssociation(), true);
                                    requestMonthList();
                                }
                            }
                        })
        );

        // service response
        subscription.add(
                countersRepository.getMonthsInfoResponse()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(handleMonthsInfoResponse())
        );

        // service error response
        subscription.add(
                countersRepository.getMonthsErrorResponse()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(handleMonthsAndApartmentsError())
        );

        // The index response for the selected month, handled by handleCountersInfoResponse.
        subscription.add(
                countersRepository.getCountersInfoResponse()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(handleCountersInfoResponse())
        );

        subscription.add(
                countersRepository.getCounterIndexErrorResponse()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(handleMonthsAndApartmentsError())
        );

        // Successful saves go to countersSaveCache along with the cache directory.
        subscription.add(
                countersRepository.getSaveResponse()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(handleSaveCountersResponse())
        );

        subscription.add(
                countersRepository.getOnSaveErrorResponse()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(handleSaveCountersError())
        );

        subscription.add(
                countersRepository.getNoInternetForSaveErrorResponse()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(handleNoInternetError())
        );

        // Attachment downloads are written to disk by DownloadService. getOnImageSaved decides
        // what to open afterwards.
        subscription.add(
                countersRepository.getImageDownloadResultSubject()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(handleImageDownload())
        );

        subscription.add(
                countersRepository.getErrorOnDownloadResponseSubject()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(handleImageDownloadError())
        );

        subscription.add(
                countersRepository.getErrorNoInternetDownloadImageSubject()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(handleImageNoInternetError())
        );
    }

    /**
     * A null result, as on back, is ignored. An empty barcode string shows the rights error, and
     * any other string is looked up by handleBarcodeRead.
     */
    private void onBarCodeActivityResult(@Nullable Intent data) {
        if (data != null) {
            String barcode = data.getStringExtra("BARCODE");
            // The scanner returns an empty string when it could not read a code, and the code
            // answers that with the barcode rights message.
            if (barcode.length() == 0) {
                AppUtils.messageBoxInfo(MainActivity.getInstance(), R.string.barcode_rights_error);
            } else {
                handleBarcodeRead(barcode);
            }
        }
    }

    /**
     * A successful capture goes straight into the preview with IMAGE_ATTACHED false, because the
     * photo is new. Any other result drops the counter parked for capture.
     */
    private void onCaptureCounterImageResult(@Nullable Intent data) {
        if (data != null) {
            // CAPTURE_RESULT_CANCEL and CAPTURE_RESULT_FAILED take the same path here.
            int result = data.getIntExtra(CAPTURE_RESULT, CAPTURE_RESULT_FAILED);
            if (result == CAPTURE_RESULT_OK) {
                String imageFileName = data.getStringExtra(IMAGE_FILE_NAME);
                Intent startIntent = new Intent(getContext(), ImagePreviewActivity.class);
                startIntent.putExtra(IMAGE_FILE_NAME, imageFileName);
                startIntent.putExtra(IMAGE_ATTACHED, false);
                imagePreviewActivityLauncher.launch(startIntent);
            } else {
                // Clears the counter that onCaptureRequired parked in the repository, so a later
                // preview result finds no target.
                countersRepository.clearContorImage();
            }
        }
    }

    /**
     * Handles the user's choice in the preview. Replace deletes the shown file and captures again.
     * Attach encodes the file and stores it on the parked counter. Cancel removes a new,
     * unattached photo and clears the parked counter.
     */
    private void onImagePreviewResult(@Nullable Intent data) {
        if (data != null) {
            // A missing result counts as attach.
            int result = data.getIntExtra(PREVIEW_RESULT, PREVIEW_RESULT_ATTACH);
            if (result == PREVIEW_RESULT_REPLACE) {
                String imageFileName = data.getStringExtra(IMAGE_FILE_NAME);
                // The file name is relative to the FacebookSdk cache directory. The capture,
                // preview and download paths all use that same directory.
                File imgFile = new File(FacebookSdk.getCacheDir(), imageFileName);
                if (imgFile.exists()) {
                    imgFile.delete();
                }

                // Same permission flow as onCaptureRequired. A granted permission recaptures at
                // once. A denial with a rationale offers the app settings screen after 500 ms.
                // Otherwise the capture is stored in permissionGrantedCallback and the camera
                // permission is requested.
                if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                    Intent startIntent = new Intent(getActivity(), CaptureCounterImageActivity.class);
                    captureCounterImageActivityLauncher.launch(startIntent);
                } else {
                    // True after an earlier denial. The dialog's yes button opens this app's
                    // details in system settings and flags a child activity as open.
                    if (ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), Manifest.permission.CAMERA)) {
                        new Handler(Looper.getMainLooper()).postDelayed(() -> {
                            AppUtils.messageBoxQuestion(getContext(), R.string.camera_permission_denied, R.string.button_no, R.string.button_yes, true, () -> {
                                // do nothing
                            }, () -> {
                                setChildActivityOpen();
                                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                Uri uri = Uri.fromParts("package", getActivity().getPackageName(), null);
                                intent.setData(uri);
                                startActivity(intent);
                            });
                        }, 500);
                    } else {
                        // Runs from onPermissionsResult only if the camera permission is granted.
                        // The parked counter set before the first capture is still in the
                        // repository.
                        permissionGrantedCallback = (signal) -> {
                            Intent startIntent = new Intent(getActivity(), CaptureCounterImageActivity.class);
                            captureCounterImageActivityLauncher.launch(startIntent);
                        };
                        permissionsRequestLauncher.launch(new String[] { Manifest.permission.CAMERA });
                    }
                }
            } else if (result == PREVIEW_RESULT_ATTACH) {
                // Reads the whole file into bytes, then decodes it through the FileProvider URI. A
                // decoded bitmap is sent as 80-quality JPEG; if decoding gives nothing, the raw
                // file bytes are sent instead.
                String imageFileName = data.getStringExtra(IMAGE_FILE_NAME);
                File imgFile = new File(FacebookSdk.getCacheDir(), imageFileName);
                Bitmap bmp = null;
                // The buffer is sized from the file length before reading, and readFully fills
                // exactly that many bytes.
                byte[] bytes = new byte[(int) imgFile.length()];
                try {
                    //read file into bytes[]
                    final BufferedInputStream bufferedInputStream = new BufferedInputStream(new FileInputStream(imgFile));
                    final DataInputStream dataInputStream = new DataInputStream(bufferedInputStream);
                    dataInputStream.readFully(bytes);
                    dataInputStream.close();
                    bufferedInputStream.close();

                    // Uses the app's FileProvider authority, so the content resolver can open the
                    // cache file as an image.
                    Uri captureUri = FileProvider.getUriForFile(getContext(), "com.evdazo.ebloc.ro.provider", imgFile);
                    bmp = MediaStore.Images.Media.getBitmap(getActivity().getContentResolver(), captureUri);
                } catch (IOException ex) {
                    countersRepository.clearContorImage();
                }

                // Either way the counter receives Base64 text produced with Base64.DEFAULT flags.
                String base64 = "";
                if (bmp != null) {
                    ByteArrayOutputStream stream = new ByteArrayOutputStream();
                    // Re-encoding at quality 80 replaces the raw capture bytes with a recompressed
                    // JPEG.
                    bmp.compress(Bitmap.CompressFormat.JPEG, 80, stream);
                    byte[] byte_arr = stream.toByteArray();
                    base64 = Base64.encodeToString(byte_arr, Base64.DEFAULT);
                } else {
                    // Reached when the decode threw, after clearContorImage already ran in the
                    // catch block.
                    base64 = Base64.encodeToString(bytes, Base64.DEFAULT);
                }

                CounterData counterData = countersRepository.getContorImage();
                if (counterData != null) {
                    // The guid is the file name without its extension, for example "abc.jpeg"
                    // becomes "abc". onPreviewRequired later rebuilds "abc.jpeg" from that guid to
                    // find the cached file.
                    counterData.setGuid(imageFileName.replace(".jpeg", ""));
                    // The image is stored on the counter first and the parked counter is cleared,
                    // then the rows are redrawn so the attachment shows.
                    counterData.attachImage(base64);
                    countersRepository.clearContorImage();
                    countersAdapter.notifyDataSetChanged();
                    // fa update pe serviciu doar daca exista index
                    if (counterData.getIndexNew() > 0) {
                        countersAdapter.onImageAttached(counterData);
                    }
                }
            } else if (result == PREVIEW_RESULT_CANCEL) {
                // The file is deleted only when it is not the counter's current attachment, so
                // cancelling a preview of an already attached image keeps its cached file.
                String imageFileName = data.getStringExtra(IMAGE_FILE_NAME);
                File imgFile = new File(FacebookSdk.getCacheDir(), imageFileName);
                // A guid equal to the file name minus ".jpeg" means the file is the attachment
                // itself, so the file stays.
                if (imgFile.exists() && countersRepository.getContorImage() != null && countersRepository.getContorImage().getGuid() != null &&
                        !countersRepository.getContorImage().getGuid().equals(imageFileName.replace(".jpeg", ""))) {
                    imgFile.delete();
                }
                countersAdapter.notifyDataSetChanged();
                countersRepository.clearContorImage();
            }
        }
    }

    /**
     * Replaces months with the server list, treats its first entry as the current month, rebuilds
     * the month picker and chains the index request for that month. The index result then arrives
     * in handleCountersInfoResponse.
     */
    private Action1<CounterGetMonthResponse> handleMonthsInfoResponse() {
        return getMonthResponse -> {
            months.clear();
            // Clearing first means the list holds only the latest response, with no leftover
            // months.
            months.addAll(getMonthResponse.getMonthList());
            // intai luna curenta
            countersRepository.setCurrentMonth(months.get(0).getMonth());
            // afisare lista luni in combo
            insertMonthRows();
            // apel index
            countersRepository.getCounterIndexForMonthInfo(authRepository.getSessionId(), countersRepository.getCurrentAssociation().getId(), countersRepository.getCurrentMonth());
        };
    }

    // callback de la eroare lista luni
    // callback de la eroare lista index
    private Action1<String> handleMonthsAndApartmentsError() {
        // Shared by the months error and index error streams. "nologin" logs out at once. "nok"
        // shows the server error and logs out when the message is dismissed. Any other string only
        // ends the loading state.
        return t -> {
            setLocalLoading(false);
            // Switching on a String compares with equals, so the codes must match exactly.
            switch (t) {
                case "nologin" : {
                    logoutAndGoToLoginScreen();
                    break;
                }
                case "nok" : {
                    AppUtils.messageBoxInfo(MainActivity.getInstance(), R.string.internal_server_error, () -> logoutAndGoToLoginScreen());
                    break;
                }
            }
        };
    }

    // lista index
    private Action1<CounterGetIndexResponse> handleCountersInfoResponse() {
        // Rebuilds apartments, picks the current owner, builds a CounterData for each index entry
        // and filters the ones for the owner. Then it refreshes the picker and the view and ends
        // loading.
        return getIndexResponse -> {
            // populare apartamente
            apartments.clear();
            apartments.addAll(getIndexResponse.getApartmentList());

            // selectie apartament, in functie de preferinte
            if (apartments.size() > 0) {
                // The owner is chosen in this order: a stored preferred apartment, then the
                // association's first local apartment for global users, then the first apartment
                // in the list.
                if (countersRepository.getPreferredIdApartment() != 0) {
                    // apartament anterior
                    for (ApartmentInfoCounter apartmentGlobal : getIndexResponse.getApartmentList()) {
                        if (apartmentGlobal.getId() == countersRepository.getPreferredIdApartment()) {
                            countersRepository.setCurrentOwner(apartmentGlobal);
                        }
                    }
                    // The preferred id is used once and reset to 0 whether or not it matched. With
                    // no match, the previous current owner stays.
                    countersRepository.setPreferredIdApartment(0);
                } else if (countersRepository.getCurrentAssociation().isUserGlobal() && countersRepository.getCurrentAssociation().getFirstLocalIdAp() != 0) {
                    // apartament local preferat
                    boolean apartmentFound = false;
                    // If the first local apartment is missing from the list, the code falls back
                    // to the first apartment.
                    for (ApartmentInfoCounter apartmentGlobal : apartments) {
                        if (apartmentGlobal.getId() == countersRepository.getCurrentAssociation().getFirstLocalIdAp()) {
                            countersRepository.setCurrentOwner(apartmentGlobal);
                            apartmentFound = true;
                            break;
                        }
                    }
                    if (!apartmentFound) {
                        // primu apartament din lista
                        countersRepository.setCurrentOwner(apartments.get(0));
                    }
                } else {
                    // primu apartament din lista
                    countersRepository.setCurrentOwner(apartments.get(0));
                }
            } else {
                // With no apartments, an empty ApartmentInfoCounter stands in as owner. updateView
                // then shows no missing-counters message, because its id check needs a nonzero id.
                countersRepository.setCurrentOwner(new ApartmentInfoCounter());
            }

            // Both lists are emptied before rebuilding, because they are final and shared with the
            // previous adapter.
            selectedCounters.clear();
            allCounters.clear();
            // creez lista de contoare din datele obtinute de la server
            for (CounterIndex counterIndex : getIndexResponse.getCounterIndexList()) {
                // extragem informatiile contorului pornind de la counter_id
                CounterInfo counterInfo = getInfoForCounterId(counterIndex.getCounterId(), getIndexResponse.getCounterTypeList());

                // extragem informatiile apartamentului pornind de la apartment_id
                ApartmentInfoCounter apartment = getApartmentForId(counterIndex.getApartmentId(), apartments);

                // Index entries whose apartment is not among the returned apartments are dropped.
                // They then appear neither in the list nor in barcode lookups.
                if (apartment != null) {
                    boolean hasHeatingSystem = apartamentHasHeatingSystem(apartment, getIndexResponse);
                    CounterData counterData = new CounterData(countersRepository.getCurrentAssociation().getId(), counterIndex, counterInfo, apartment, hasHeatingSystem);
                    allCounters.add(counterData);
                }
            }
            // Filtering happens only after allCounters is complete, so the owner's counters are
            // taken in server order.
            if (apartments.size() > 0) {
                selectedCounters.addAll(getCountersForAppartment(countersRepository.getCurrentOwner()));
            }

            // actualizare lista apartamente
            insertApartmentsRows();
            // actualizare date si lista
            updateView();

            setLocalLoading(false);
        };
    }

    /**
     * Hands the response string and the cache directory to the save cache, which resolves the
     * pending saves.
     */
    private Action1<String> handleSaveCountersResponse() {
         return t -> {
             countersSaveCache.processResponse(t, getActivity().getCacheDir());
        };
    }

    /**
     * The no-internet error offers a retry. The retry turns loading back on and reruns the
     * request's own callback, and any exception the callback throws is swallowed.
     */
    private Action1<NoInternetErrorResponse> handleImageNoInternetError() {
        return t -> {
            setLocalLoading(false);
            AppUtils.messageBoxInfo(MainActivity.getInstance(), R.string.no_internet_error, R.string.retry, () -> {
                try {
                    setLocalLoading(true);
                    // The callback is supplied with the error by the repository, so retry repeats
                    // the exact request that failed.
                    t.callback.run();
                } catch (Exception ex) {
                    // ignore
                }
            });
        };
    }

    /**
     * Each download response is written out by DownloadService, which reports through the listener
     * from getOnImageSaved.
     */
    private Action1<DocumentDownloadResponse> handleImageDownload() {
        return t -> {
            downloadService.downloadDocument(t, getOnImageSaved());
         };
    }

    /**
     * Only "nologin" leads to logout here. Any other download error just ends loading.
     */
    private Action1<String> handleImageDownloadError() {
        return t -> {
            setLocalLoading(false);
            switch (t) {
                case "nologin" : {
                    logoutAndGoToLoginScreen();
                    break;
                }
            }
        };
    }

    /**
     * Listens for downloaded attachment files. Progress is ignored. Completion and failure both
     * end loading and release the adapter's pending preview.
     */
    private DownloadService.OnDocsDownload getOnImageSaved() {
        return new DownloadService.OnDocsDownload() {
            @Override
            public void progress(int progress, DownloadDoc downloadDoc) {
                /// do nothing
            }

            // If a child activity already opened in the meantime, the file is kept but nothing
            // else is launched.
            @Override
            public void completed(File file, DownloadDoc downloadDoc) {
                setLocalLoading(false);
                // This guard stops a second viewer when a tap and a download finish at nearly the
                // same time.
                if (isChildActivityOpen()) {
                    return;
                }

                setChildActivityOpen();

                // The adapter is told the preview is ready before the viewer launches, so its row
                // leaves the waiting state.
                countersAdapter.onPreviewReady();

                if (imageOpensExternal) {
                    openImageExternally(file);
                } else {
                    Intent startIntent = new Intent(getActivity(), ImagePreviewActivity.class);
                    // The name is rebuilt from the guid with ".jpeg", the same naming the cache
                    // checks in onPreviewRequired and onOpenImageRequired use.
                    startIntent.putExtra(IMAGE_FILE_NAME, downloadDoc.getGuid() + ".jpeg");
                    // imaginea e deja atasata
                    startIntent.putExtra(IMAGE_ATTACHED, true);
                    imagePreviewActivityLauncher.launch(startIntent);
                }
            }

            // On failure, no viewer opens and the child-activity flag is left unchanged.
            @Override
            public void failed(DownloadDoc downloadDoc) {
                setLocalLoading(false);
                countersAdapter.onPreviewReady();
            }
        };
    }

    /**
     * The save cache sees every error string before any further action. "lock_sync" takes no
     * further action. "nologin" and "nok" log the user out.
     */
    private Action1<String> handleSaveCountersError() {
        return t -> {
            countersSaveCache.processResponse(t, getActivity().getCacheDir());
            switch (t) {
                case "nologin": {
                    logoutAndGoToLoginScreen();
                    break;
                }
                // A lock_sync error is left entirely to countersSaveCache.processResponse.
                case "lock_sync": {
                    break;
                }
                case "nok": {
                    AppUtils.messageBoxInfo(MainActivity.getInstance(), R.string.internal_server_error, () -> logoutAndGoToLoginScreen());
                    break;
                }
            }
        };
    }

    /**
     * No connection during save is passed to the cache as "no_internet", so the cache handles it
     * like any other response code.
     */
    private Action1<NoInternetErrorResponse> handleNoInternetError() {
        return t -> {
          countersSaveCache.processResponse("no_internet", getActivity().getCacheDir());
        };
    }

    // seteaza datele de sus si lista de contoare
    private void updateView() {
        // termen limita citire contor
        if (months.size() > 0) {
            // Updates the header, deadline, scan button, month and apartment labels, and recreates
            // the counter adapter from selectedCounters. The deadline label uses the day text when
            // start and end are the same day, and the interval text otherwise.
            String dayCounterReadStart = months.get(0).getDayCounterReadStart();
            String dayCounterReadEnd = months.get(0).getDayCounterReadEnd();

            // Equal start and end strings mean a single reading day, so the day label is used
            // instead of the interval label.
            if (dayCounterReadStart.compareTo(dayCounterReadEnd) == 0) {
                binding.readIntervalTv.setText(EBlocApp.getAppContext().getResources().getString(R.string.read_counters_day) +
                        FormattingUtils.convertToFriendlyDateInterval(dayCounterReadStart, dayCounterReadEnd, associationRepository.getCurrentServerDate(), false)
                );
            } else {
                binding.readIntervalTv.setText(EBlocApp.getAppContext().getResources().getString(R.string.read_counters_interval) +
                        FormattingUtils.convertToFriendlyDateInterval(dayCounterReadStart, dayCounterReadEnd, associationRepository.getCurrentServerDate(), false)
                );
            }
        } else {
            binding.readIntervalTv.setText("");
        }
        // The deadline shows only if at least one counter of the current apartment can still have
        // its index edited.
        boolean hasRightEditIndex = false;
        for (CounterData counterData : selectedCounters) {
            if (counterData.hasRightEditIndex()) {
                hasRightEditIndex = true;
                break;
            }
        }

        // termen limita citire contor pentru "month"
        if (months.size() > 0 && countersRepository.getCurrentMonth().compareTo(months.get(0).getMonth()) == 0 && hasRightEditIndex) {
            // The deadline is computed again with the last flag true. An empty result or the
            // "anytime" text hides the label.
            String deadline = FormattingUtils.convertToFriendlyDateInterval(months.get(0).getDayCounterReadStart(), months.get(0).getDayCounterReadEnd(), associationRepository.getCurrentServerDate(), true);
            // Both an empty deadline and the anytime string mean no cutoff is worth showing.
            if (deadline.length() == 0 || deadline.compareTo(EBlocApp.getAppContext().getResources().getString(R.string.anytime)) == 0) {
                binding.readIntervalTv.setVisibility(View.GONE);
            } else {
                binding.readIntervalTv.setVisibility(View.VISIBLE);
            }
        } else {
            binding.readIntervalTv.setVisibility(View.GONE);
        }
        // Global users whose association allows editing at any time never see the deadline,
        // whatever was decided above.
        if (countersRepository.getCurrentAssociation().isUserGlobal() && countersRepository.getCurrentAssociation().hasCountersEditAnyTime()) {
            binding.readIntervalTv.setVisibility(View.GONE);
        }

        updateScanButtonVisibility();

        // setare luna selectata
        binding.monthTv.setText(FormattingUtils.convertMonthToFriendlyFormat(countersRepository.getCurrentMonth(), false, false));

        // setare apartament selectat
        binding.apartmentTv.setText(FormattingUtils.convertToFriendlyApartmentLabel(countersRepository.getCurrentOwner(),
                countersRepository.getCurrentAssociation().isUserGlobal()));
        // The block or entrance prefix is shown only when the owner has a non-empty prefix.
        if (countersRepository.getCurrentOwner().getPrefix().length() != 0) {
            binding.blockEntranceTv.setText(countersRepository.getCurrentOwner().getPrefix());
            binding.blockEntranceTv.setVisibility(View.VISIBLE);
        } else {
            binding.blockEntranceTv.setVisibility(View.GONE);
        }

        // setare lista afisata in functie de selectie
        if (selectedCounters.size() > 0) {
            // A new adapter is built on every call. Callers that talk to countersAdapter
            // afterwards must therefore do so after updateView.
            binding.missingCountersCv.setVisibility(View.GONE);
            binding.counterListCv.setVisibility(View.VISIBLE);
            // The adapter gets the shared torchlight and the attachment callbacks that start
            // capture, preview and external viewing.
            countersAdapter = new CountersListAdapter(selectedCounters, getContext(), torchlight, getAttachmentActions());
            binding.countersListLv.setAdapter(countersAdapter);
        } else {
            // With no counters the adapter becomes null. Code that reads countersAdapter, such as
            // onResume and the torch callback, checks for null.
            countersAdapter = null;
            binding.counterListCv.setVisibility(View.GONE);
            binding.countersListLv.setAdapter(countersAdapter);
            // The missing-counters text is shown only for a real apartment. The empty placeholder
            // owner has id 0.
            if (countersRepository.getCurrentOwner().getId() != 0) {
                binding.missingCountersCv.setVisibility(View.VISIBLE);
                binding.missingCounterTv.setText(R.string.apartment_without_counters);
            }
        }

        // Without months the apartment sheet content is hidden, so an empty picker cannot be
        // shown.
        if (months.isEmpty()) {
            apartmentSelectionDialog.getCustomSheetLayout().setVisibility(View.GONE);
        } else {
            apartmentSelectionDialog.getCustomSheetLayout().setVisibility(View.VISIBLE);
        }
    }

    /**
     * Callbacks the adapter calls from its rows. Capture parks the counter in the repository for
     * onImagePreviewResult. Preview and open either use the cached file or start a download that
     * ends in getOnImageSaved.
     */
    private CountersListAdapter.AttachmentActions getAttachmentActions() {
        return new CountersListAdapter.AttachmentActions() {
            // Returns false when busy, so the row knows nothing started. It returns true once a
            // capture, a permission request or the settings prompt is under way.
            @Override
            public boolean onCaptureRequired(CounterData counterData) {
                // The busy check comes before setLocalLoading(true), so a second tap is refused.
                if (isLocalLoading() || isChildActivityOpen()) {
                    return false;
                }
                // Loading is held only until the branch below picks its path, and each path clears
                // it again.
                setLocalLoading(true);

                // With the camera already granted, the counter is parked and the capture activity
                // starts at once.
                if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                    setLocalLoading(false);
                    setChildActivityOpen();
                    // Parking must come before launch, because onImagePreviewResult reads this
                    // counter when the photo comes back.
                    countersRepository.setContorImage(counterData);
                    Intent startIntent = new Intent(getActivity(), CaptureCounterImageActivity.class);
                    captureCounterImageActivityLauncher.launch(startIntent);
                } else {
                    // After an earlier denial, a question dialog offers the app settings. Either
                    // answer clears loading.
                    if (ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), Manifest.permission.CAMERA)) {
                        new Handler(Looper.getMainLooper()).postDelayed(() -> {
                            AppUtils.messageBoxQuestion(getContext(), R.string.camera_permission_denied, R.string.button_no, R.string.button_yes, true, () -> {
                                setLocalLoading(false);
                            }, () -> {
                                setChildActivityOpen();
                                setLocalLoading(false);
                                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                Uri uri = Uri.fromParts("package", getActivity().getPackageName(), null);
                                intent.setData(uri);
                                startActivity(intent);
                            });
                        }, 500);
                    } else {
                        // Here the counter is parked only inside the callback, so nothing is
                        // parked if the permission is refused.
                        setLocalLoading(false);
                        permissionGrantedCallback = (signal) -> {
                            countersRepository.setContorImage(counterData);
                            Intent startIntent = new Intent(getActivity(), CaptureCounterImageActivity.class);
                            captureCounterImageActivityLauncher.launch(startIntent);
                        };
                        permissionsRequestLauncher.launch(new String[] { Manifest.permission.CAMERA });
                    }
                }
                // Reached on every non-busy path, including a pending permission request.
                return true;
            }

            // Opens the attached image in the in-app preview. A cached file opens at once, and
            // anything else is downloaded first with imageOpensExternal set to false.
            @Override
            public void onPreviewRequired(CounterData counterData) {
                // Even when refused, the adapter is told the preview is ready, so the row does not
                // stay waiting.
                if (isLocalLoading() || isChildActivityOpen()) {
                    countersAdapter.onPreviewReady();
                    return;
                }
                setLocalLoading(true);

                // The cache file name is the counter guid plus ".jpeg", the same name
                // onImagePreviewResult turns back into a guid.
                File file =  new File(FacebookSdk.getCacheDir(), counterData.getGuid() + ".jpeg");
                if (file.exists()) {
                    countersAdapter.onPreviewReady();

                    countersRepository.setContorImage(counterData);

                    setLocalLoading(false);
                    setChildActivityOpen();
                    Intent startIntent = new Intent(getActivity(), ImagePreviewActivity.class);
                    startIntent.putExtra(IMAGE_FILE_NAME, counterData.getGuid() + ".jpeg");
                    // imaginea e deja atasata
                    startIntent.putExtra(IMAGE_ATTACHED, true);
                    imagePreviewActivityLauncher.launch(startIntent);
                } else {
                    // The counter is parked before the download so that a later attach or cancel
                    // in the preview still finds it.
                    countersRepository.setContorImage(counterData);
                    setLocalLoading(true);
                    // The download listener reads this flag to open the preview activity rather
                    // than an external viewer.
                    imageOpensExternal = false;
                    countersRepository.appDownloadAttach(authRepository.getSessionId(), counterData);
                }
            }

            // Opens the attachment in another app. A cached file opens directly unless a child
            // activity is already open; otherwise a download starts with imageOpensExternal true.
            @Override
            public void onOpenImageRequired(CounterData counterData) {
                // Same cache naming as the preview path.
                File file =  new File(FacebookSdk.getCacheDir(), counterData.getGuid() + ".jpeg");
                if (file.exists()) {
                    if (isChildActivityOpen()) {
                        return;
                    }
                    setChildActivityOpen();
                    countersAdapter.onPreviewReady();
                    openImageExternally(file);
                } else if (!isLocalLoading() && !isChildActivityOpen()) {
                    // A download starts only when nothing else is loading or open. Otherwise the
                    // tap is dropped without a message.
                    setLocalLoading(true);
                    imageOpensExternal = true;
                    countersRepository.appDownloadAttach(authRepository.getSessionId(), counterData);
                }
            }
        };
    }

    /**
     * Acts only when CAMERA is in the map and granted. A denial leaves permissionGrantedCallback
     * in place and launches nothing.
     */
    private void onPermissionsResult(Map<String, Boolean> permissions) {
        // Boolean.TRUE.equals treats a missing or null entry as not granted.
        if (permissions.containsKey(Manifest.permission.CAMERA) && Boolean.TRUE.equals(permissions.get(Manifest.permission.CAMERA))) {
            permissionGrantedCallback.call(null);
            // The one-shot callback is replaced with a no-op, so a later grant cannot launch a
            // second capture.
            permissionGrantedCallback = (signal) -> {};
        }
    }

    /**
     * The scan button shows only while the selected month is the first one in months and the
     * association flag from associationRepository is on. It is hidden in all other cases.
     */
    private void updateScanButtonVisibility() {
        // Any month other than index 0 hides the button, whatever the flag says.
        if (months.size() > 0 && countersRepository.getCurrentMonth().compareTo(months.get(0).getMonth()) == 0) {
            if (associationRepository.getButonScanareContor()) {
                binding.barcodeReadCv.setVisibility(View.VISIBLE);
            } else {
                binding.barcodeReadCv.setVisibility(View.GONE);
            }
        } else {
            binding.barcodeReadCv.setVisibility(View.GONE);
        }
    }

    // populeaza lista de luni din combo-box
    // rada 0 = rada curenta
    private void insertMonthRows() {
        // Fills the month sheet with friendly labels. Row position i stands for months[i], and the
        // click handler maps positions back the same way.
        RecyclerView monthRecyclerView = monthSelectionDialog.getCustomSheetLayout().findViewById(R.id.month_rv);
        String[] entries = new String[months.size()];
        // Each label goes to the slot indexOf returns, which is the first element equal to the
        // month.
        for (CounterMonth month : months) {
            entries[months.indexOf(month)] = FormattingUtils.convertMonthToFriendlyFormat(month.getMonth(), false, false);
        }

        // Choosing a month locks the rows, flushes pending saves, closes the sheet, selects the
        // month and requests its index. The apartment list is then rebuilt from that response.
        SimpleTextsAdapter.SimpleTextClickListener clickListener = (view, position) -> {
            setLocalLoading(true);
            if (countersAdapter != null) {
                countersAdapter.setReadOnly();
            }
            // Edits for the old month start saving before the lists are replaced.
            countersSaveCache.startSavingThread();
            monthSelectionDialog.closeCustomBsDialog();
            // setare luna
            countersRepository.setCurrentMonth(months.get(position).getMonth());
            // actualizare lista de pe server
            countersRepository.getCounterIndexForMonthInfo(authRepository.getSessionId(), countersRepository.getCurrentAssociation().getId(), countersRepository.getCurrentMonth());
        };
        // The row adjuster from bottomSheetAdjustments is passed along for the adapter to apply to
        // each row's layout.
        SimpleTextsAdapter recyclerViewAdapter = new SimpleTextsAdapter(entries, clickListener, bottomSheetAdjustments());

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        monthRecyclerView.setLayoutManager(layoutManager);
        monthRecyclerView.setAdapter(recyclerViewAdapter);
    }

    /**
     * On Android 14 and later, the function sets the month row height to a scaled value. It
     * returns null because Function<View, Void> needs a return value.
     */
    private Function<View, Void> bottomSheetAdjustments() {
        return (contentLayout) -> {
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                AppUtils.adjustGenericLayout(getContext(), contentLayout.findViewById(R.id.item_month_rl), R.dimen.sp_50, Dimension.HEIGHT);
            }
            return null;
        };
    }

    /**
     * Fills the apartment sheet. A tap flushes saves, sets the owner, filters its counters and
     * redraws. The adapter gets the apartment list and the global-user flag.
     */
    private void insertApartmentsRows() {
        // setare lista apartamente in combo
        RecyclerView apartmentRecyclerView = apartmentSelectionDialog.getCustomSheetLayout().findViewById(R.id.apartment_rv);

        // The position indexes into apartments, the same list the adapter was built from.
        ApartmentsAdapter.ApartmentClickListener clickListener = (view, position) -> {
            countersSaveCache.startSavingThread();
            apartmentSelectionDialog.closeCustomBsDialog();
            // With no apartments, an empty ApartmentInfoCounter becomes the owner and
            // selectedCounters is left as it was.
            if (apartments.size() > 0) {
                // setare apartament curent
                countersRepository.setCurrentOwner(apartments.get(position));

                selectedCounters.clear();
                selectedCounters.addAll(getCountersForAppartment(apartments.get(position)));
            } else {
                countersRepository.setCurrentOwner(new ApartmentInfoCounter());
            }

            // actualizare date din lista curenta
            updateView();
        };
        // The global-user flag is passed so the rows can label apartments the same way updateView
        // labels the owner.
        ApartmentsAdapter recyclerViewAdapter = new ApartmentsAdapter(apartments, clickListener, countersRepository.getCurrentAssociation().isUserGlobal());
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        apartmentRecyclerView.setLayoutManager(layoutManager);
        apartmentRecyclerView.setAdapter(recyclerViewAdapter);
    }

    /**
     * A linear search that returns the first apartment with a matching id, or null. Callers drop
     * the counter or show a message when it is null.
     */
    private ApartmentInfoCounter getApartmentForId(int apartmentId, List<ApartmentInfoCounter> allApartments) {
        ApartmentInfoCounter apartment = null;
        for (ApartmentInfoCounter currentApartment : allApartments) {
            if (currentApartment.getId() == apartmentId) {
                apartment = currentApartment;
                break;
            }
        }

        // poate fi null
        return apartment;
    }

    // obtine contoarele apartamentului
    private List<CounterData> getCountersForAppartment(ApartmentInfo apartmentInfo) {
        // Builds a new list in allCounters order with the counters whose apartment id matches. It
        // is empty when none do.
        List<CounterData> apartmentCounters = new ArrayList<>();
        for (CounterData counterData : allCounters) {
            if (counterData.getApartmentId() == apartmentInfo.getId()) {
                apartmentCounters.add(counterData);
            }
        }
        return apartmentCounters;
    }

    /**
     * Matches a scanned code against label ids, either as scanned or with its leading zeros
     * removed. The first match across all apartments wins, or null.
     */
    private CounterData getCounterWithLabelId(String labelId) {
        CounterData foundCounter = null;
        // Only the leading zeros are removed, for example "000123" becomes "123". A stored label
        // "123" then matches the scanned "000123".
        String removedZeros = labelId.replaceFirst("^0*","");
        for (CounterData counterData : allCounters) {
            if (counterData.getLabelId().equals(labelId) || counterData.getLabelId().equals(removedZeros)) {
                foundCounter = counterData;
                break;
            }
        }
        return foundCounter;
    }

    /**
     * Same leading-zero matching as the label lookup, but on serial numbers. handleBarcodeRead
     * tries it only after the label lookup fails.
     */
    private CounterData getCounterWithSeries(String series) {
        CounterData foundCounter = null;
        String removedZeros = series.replaceFirst("^0*","");
        for (CounterData counterData : allCounters) {
            if (counterData.getSeries().equals(series) || counterData.getSeries().equals(removedZeros)) {
                foundCounter = counterData;
                break;
            }
        }
        return foundCounter;
    }

    /**
     * Returns the first counter in allCounters with an equal guid, or null when none matches.
     */
    private CounterData getCounterWithGuid(String guid) {
        CounterData foundCounter = null;
        for (CounterData counterData : allCounters) {
            if (counterData.getGuid().equals(guid)) {
                foundCounter = counterData;
                break;
            }
        }
        return foundCounter;
    }

    /**
     * Collects the apartment's index entries and reports false as soon as one of them has counter
     * type 2. Any other mix, including no counters at all, gives true.
     */
    private boolean apartamentHasHeatingSystem(ApartmentInfoCounter apartment, CounterGetIndexResponse getIndexResponse) {
        boolean hasHeatingSystem = true;
        List<CounterIndex> apartmentCounters = new ArrayList<>();
        for (CounterIndex counterIndex : getIndexResponse.getCounterIndexList()) {
            if (counterIndex.getApartmentId() == apartment.getId()) {
                apartmentCounters.add(counterIndex);
            }
        }
        for (CounterIndex counterIndex : apartmentCounters) {
            CounterInfo counterInfo = getInfoForCounterId(counterIndex.getCounterId(), getIndexResponse.getCounterTypeList());
            // A counter id missing from the type list resolves to a default CounterInfo, so this
            // call never receives null.
            if (counterInfo.getCounterType() == 2) {
                // tip 2: fara sistem de incalzire
                hasHeatingSystem = false;
                break;
            }
        }
        return hasHeatingSystem;
    }

    // returneaza informatiile aditionale despre contor
    private CounterInfo getInfoForCounterId(int counterId, List<CounterInfo> counterTypes) {
        // Starts with an empty CounterInfo and swaps in the first type entry with a matching
        // counter id, so callers always get an object.
        CounterInfo currentCounterTypeInfo = new CounterInfo();
        for (CounterInfo counterType : counterTypes){
            if (counterType.getCounterId() == counterId) {
                currentCounterTypeInfo = counterType;
                break;
            }
        }

        return currentCounterTypeInfo;
    }

    /**
     * Logs the user out, opens LoginActivity and finishes the main activity. Dismissing the "nok"
     * message boxes triggers the same steps.
     */
    private void logoutAndGoToLoginScreen() {
        authRepository.logOut();
        Intent intent = new Intent(getContext(), LoginActivity.class);
        startActivity(intent);
        MainActivity.getInstance().finish();
    }

    /**
     * Finds the counter by label, then by series. It switches to that counter's apartment,
     * redraws, and opens the counter in the new adapter. Codes with no counter, or a counter whose
     * apartment is not listed, show an error message.
     */
    private void handleBarcodeRead(String barcode) {
        CounterData foundCounter = getCounterWithLabelId(barcode);
        // The series is searched only when no label matched, so a label match wins when both would
        // match.
        if (foundCounter == null) {
            foundCounter = getCounterWithSeries(barcode);
        }

        if (foundCounter != null) {
            // The apartment lookup can fail even for a known counter, and that case gets its own
            // message.
            ApartmentInfoCounter counterApp = getApartmentForId(foundCounter.getApartmentId(), apartments);
            if (counterApp == null) {
                AppUtils.messageBoxInfo(MainActivity.getInstance(), R.string.barcode_apartment_not_found);
            } else {
                Log.d("EBLOC_BARCODE_READER", "[+] Found appartment " + counterApp.getName());
                countersRepository.setCurrentOwner(counterApp);
                selectedCounters.clear();
                selectedCounters.addAll(getCountersForAppartment(counterApp));

                // For an editable counter, its id is stored in the repository so the rebuilt list
                // opens it with the keyboard.
                if (foundCounter.canBeEdited()) {
                    // setare contor curent pentru a-l deschide de indata ce se modifica lista din update
                    countersRepository.setOpenKeyboardForCounter(foundCounter.composeUniqueIdentifier());

                    // ascundere deschidere tastatura
                    AppUtils.hideKeyboard(MainActivity.getInstance());
                }
                // updateView replaces countersAdapter. The open call below therefore works on the
                // new adapter, which holds the new apartment's counters.
                updateView();

                // Scrolls to and opens the found counter in the list view.
                countersAdapter.openCounter(foundCounter, binding.countersListLv);
            }
        } else {
            AppUtils.messageBoxInfo(MainActivity.getInstance(), R.string.barcode_error);
        }
    }

    /**
     * Lets other pages select an apartment. It acts only when this page already shows the same
     * association and the apartment is in the loaded list, and silently returns otherwise.
     */
    public void selectAppartment(int idAsoc, int idAp) {
        // countersRepository is null until onActivityCreated, so early calls end here.
        if (countersRepository == null || countersRepository.getCurrentAssociation() == null ||
                countersRepository.getCurrentAssociation().getId() != idAsoc) {
            return;
        }
        ApartmentInfoCounter foundApartment = getApartmentForId(idAp, apartments);
        if (foundApartment != null) {
            countersRepository.setCurrentOwner(foundApartment);
            selectedCounters.clear();
            selectedCounters.addAll(getCountersForAppartment(foundApartment));

            // update lista
            updateView();
        }
    }

    // same instance for register and unregister
    private CameraManager.TorchCallback getTorchlightCallback() {
        // Created once and reused, so registerTorchCallback and unregisterTorchCallback always
        // receive the same object.
        if (torchlightCallback == null) {
            torchlightCallback = new CameraManager.TorchCallback() {
                @Override
                public void onTorchModeChanged(@NonNull String cameraId, boolean enabled) {
                    super.onTorchModeChanged(cameraId, enabled);
                    // The system's torch state is forwarded to torchlight first. The open row's
                    // torch button is refreshed 250 ms later.
                    torchlight.onSystemEventEnabled(enabled);

                    // The adapter may have been replaced or set to null during the delay, so it is
                    // read again when the delayed code runs.
                    new Handler().postDelayed(() -> {
                        if (countersAdapter != null) {
                            countersAdapter.updateTorchBtnForOpenCounter();
                        }
                    }, 250);
                }
            };
        }
        return torchlightCallback;
    }

    /**
     * Shares the cached file through the FileProvider with read permission. If no app can show
     * images, a message appears and dismissing it clears the child-activity flag set by the
     * callers.
     */
    private void openImageExternally(File file) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

        // The authority must match the one used when attaching, or getUriForFile cannot map the
        // cache file.
        Uri uri = FileProvider.getUriForFile(Objects.requireNonNull(FacebookSdk.getApplicationContext()), "com.evdazo.ebloc.ro.provider", file);
        intent.setDataAndType(uri, "image/*");

        // resolveActivity returns null when no installed app handles an image view intent.
        if (intent.resolveActivity(getActivity().getPackageManager()) != null) {
            startActivity(intent);
        } else {
            // Clearing the flag on dismiss unblocks the page, because no viewer activity started.
            AppUtils.messageBoxInfo(getActivity(), R.string.counters_no_app_available_to_view_image_file, this::setChildActivityClosed);
        }
    }

    /**
     * The layout the base class inflates in onCreateView.
     */
    @Override
    public int getLayoutResId() {
        return R.layout.fragment_counter;
    }

    /**
     * Keeps asking the torch to switch on every 100 ms until it reports on or the page pauses.
     * start() runs this object on a separate worker thread, and interrupt() only clears the
     * running flag.
     */
    private class EnabledCheckerRunnable extends Thread implements Runnable {
        private static final long RETRY_PERIOD_MILLISECONDS = 100;

        /**
         * The thread that actually runs the loop. This object itself is never started as a thread.
         */
        private Thread worker;
        /**
         * The loop runs while this is true. onPause and the confirmed-on branch both set it to
         * false through interrupt().
         */
        private boolean running = false;

        public void start () {
            // set before the worker runs, so a stop that comes first holds
            running = true;
            worker = new Thread(this);
            worker.start();
        }

        /**
         * Each pass checks the torch under the torchlight lock, the same lock onPause holds when
         * it stops the checker and turns the torch off.
         */
        public void run () {
            while (running) {
                try {
                    // Rechecking running inside the lock stops a switch-on after onPause has
                    // already cleared the flag.
                    synchronized (torchlight) {
                        if (running && !torchlight.isOn()) {
                            torchlight.switchOn();
                        } else {
                            // stop checking periodically when we've confirmed torchlight is actually turned on
                            this.interrupt();
                        }
                    }
                    // The static sleep pauses the worker thread, the one executing this loop, for
                    // RETRY_PERIOD_MILLISECONDS.
                    sleep(RETRY_PERIOD_MILLISECONDS);
                } catch (InterruptedException e) {
                    // Restores the worker's interrupt status. The loop still ends only when
                    // running becomes false.
                    Thread.currentThread().interrupt();
                }
            }
        }

        /**
         * Overrides Thread.interrupt to only clear running. onPause and the loop both stop the
         * checker through this method.
         */
        public void interrupt() {
            running = false;
        }
    }
}
