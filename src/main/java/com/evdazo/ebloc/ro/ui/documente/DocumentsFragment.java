/*
 * Shows the documents page: the top-level folders and documents of the selected association in a
 * list, or a no-access screen when no association grants view rights. bind subscribes to four
 * repository streams. The page-rights list chooses the association, page switches keep the global
 * association in step, data responses fill the list, and connectivity errors offer a retry.
 * requestDocuments resets the repository's folder tree to a blank root, and reloads from the
 * server only when its snapshot of time, association id and session id says the list is stale.
 * Clicking a folder enters it in the repository and opens FolderDocumentsActivity.
 */
package com.evdazo.ebloc.ro.ui.documente;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.evdazo.ebloc.ro.R;
import com.evdazo.ebloc.ro.databinding.FragmentDocumenteBinding;
import com.evdazo.ebloc.ro.models.Page.Page;
import com.evdazo.ebloc.ro.models.response.AppDocumenteGetDataResponse;
import com.evdazo.ebloc.ro.models.response.documente.AppDocument;
import com.evdazo.ebloc.ro.models.response.documente.AppDosar;
import com.evdazo.ebloc.ro.models.response.other.AssociationInfo;
import com.evdazo.ebloc.ro.network.NoInternetErrorResponse;
import com.evdazo.ebloc.ro.repositories.AssociationRepository;
import com.evdazo.ebloc.ro.repositories.AuthRepository;
import com.evdazo.ebloc.ro.repositories.DocumentsRepository;
import com.evdazo.ebloc.ro.ui.base.BaseFragment;
import com.evdazo.ebloc.ro.utils.AppUtils;
import com.evdazo.ebloc.ro.utils.Dimension;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class DocumentsFragment extends BaseFragment {
    /**
     * Page id of this screen; compared with the repository's current page and passed to the rights
     * lookup.
     */
    private final int currentPageId = 10;
    private static final int UPDATE_MINUTES = 15;

    public DocumentsFragment() {}

    private FragmentDocumenteBinding binding;
    private AuthRepository authRepository;
    private AssociationRepository associationRepository;
    private DocumentsRepository documentsRepository;
    private DocumentsAdapter adapter;

    /**
     * Last created fragment, reachable statically so DosarAddActivity can call setNeedsUpdate on
     * it; newInstance replaces it, while getInstance creates one only when none exists.
     */
    private static DocumentsFragment instance;

    public static DocumentsFragment newInstance() {
        instance = new DocumentsFragment();
        return instance;
    }

    public static DocumentsFragment getInstance() {
        if (instance == null) {
            instance = new DocumentsFragment();
        }
        return instance;
    }

    /**
     * Zero means the list must load on the next resume: it starts at zero and setNeedsUpdate sets
     * it back, while onPause and requestDocuments store the server time.
     */
    public long lastUpdate = 0;
    /**
     * Association id and session id used by the last load; a change in either makes
     * requestDocuments reload.
     */
    private int lastIdAsoc = 0;
    private String lastSessionId = "";

    @Override
    public void onResume() {
        super.onResume();
        // Only a zero lastUpdate triggers a load here, so returning after onPause, which stored a
        // server time, keeps the existing list.
        if (lastUpdate == 0) {
            requestDocuments();
        }
    }

    @Override
    public void initViewElements() {
    }

    @Override
    public void bind() {
        // Each stream is observed on the main thread because every handler touches views through
        // binding.
        subscription.add(associationRepository.getAppNotificationPageRights()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(handleNewPageList()));

        subscription.add(associationRepository.getCurrentPageObservable()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(handleNewCurrentPage()));

        subscription.add(documentsRepository.getAppGetDataResponseSubject()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(handleAppDocumentsDataReceived()));

        subscription.add(documentsRepository.getErrorNoInternetErrorResponse()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(handleNoInternetError()));
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The repositories fetched here are the ones the handlers and requestDocuments read.
        authRepository = AuthRepository.getInstance();
        associationRepository = AssociationRepository.getInstance();
        documentsRepository = DocumentsRepository.getInstance();

        LinearLayoutManager layoutManager = new LinearLayoutManager(
                getActivity(), LinearLayoutManager.VERTICAL, false);
        binding.documenteAsociatieRv.setLayoutManager(layoutManager);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View baseView = super.onCreateView(inflater, container, savedInstanceState);
        // Wraps the view the base class returned rather than inflating the layout a second time.
        binding = FragmentDocumenteBinding.bind(baseView);
        return baseView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // On API 34 and above the loading frame, no-access screen and progress bar get their
        // margins and sizes adjusted through AppUtils.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            AppUtils.adjustGenericLayout(getContext(), view.findViewById(R.id.loading_fl), R.dimen.sp_50, Dimension.MARGIN_TOP);
            AppUtils.adjustGenericLayout(getContext(), view.findViewById(R.id.no_access_screen_cl), R.dimen.sp_20, Dimension.MARGIN_TOP);
            AppUtils.adjustGenericLayout(getContext(), view.findViewById(R.id.loading_pb), R.dimen.sp_35, Dimension.HEIGHT);
            AppUtils.adjustGenericLayout(getContext(), view.findViewById(R.id.loading_pb), R.dimen.sp_35, Dimension.WIDTH);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stores the server time when the page is left, so a later onResume sees a nonzero
        // lastUpdate and skips reloading.
        lastUpdate = associationRepository.getCurrentServerTime();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_documente;
    }

    private Action1<List<Page>> handleNewPageList() {
        return appGetRightResponsePageInfo -> {
            setLocalLoading(false);
            // Looks in the received page list for an association giving view rights on
            // currentPageId, given the globally selected association's id; null means none
            // qualifies.
            AssociationInfo associationInfo = AppUtils.getCurrentAssociationWithViewPageRight(appGetRightResponsePageInfo, currentPageId, associationRepository.getCurrentAssociation().getId());

            //no association with view rights, show no rights info
            showNoRightScreen(associationInfo == null);
            // The repository keeps the chosen association even when it is null, since
            // requestDocuments and the click handler read it from there.
            documentsRepository.setCurrentAssociation(associationInfo);

            if (associationInfo != null) {
                requestDocuments();
                // The global selection is changed only while this page is the one displayed.
                if (isCurrentPageVisible()) {
                    associationRepository.setCurrentAssociation(associationInfo, true);
                }
            }
        };
    }

    public void setNeedsUpdate() {
        lastUpdate = 0;
    }

    private Action1<Page> handleNewCurrentPage() {
        return appGetRightResponsePageInfo -> {
            // When the displayed page becomes this one and the documents association differs from
            // the global one, the documents association is made global and the list reloaded.
            if (isCurrentPageVisible()) {
                if (documentsRepository.getCurrentAssociation().getId() != associationRepository.getCurrentAssociation().getId()) {
                    associationRepository.setCurrentAssociation(documentsRepository.getCurrentAssociation(), true);
                    requestDocuments();
                }
            }
        };
    }

    private void requestDocuments() {
        // The tree is rebuilt from a blank root folder on every call, even when no request
        // follows.
        documentsRepository.resetTree();
        documentsRepository.enterDosar(new AppDosar());
        // The server-time difference is divided by 60 and compared with UPDATE_MINUTES: a
        // difference of 1000 gives 16, which reaches 15 and forces a reload; 600 gives 10, which
        // alone does not.
        long minutes = (associationRepository.getCurrentServerTime() - lastUpdate) / 60;
        // Reloads when any one holds: the association is not a global-user one and has a nonzero
        // id (such associations reload on every call), the age threshold is reached, the
        // association changed, or the session id changed.
        if ((!documentsRepository.getCurrentAssociation().isUserGlobal()
                && documentsRepository.getCurrentAssociation().getId() != 0)
                || (minutes >= UPDATE_MINUTES)
                || (documentsRepository.getCurrentAssociation().getId() != lastIdAsoc)
                || (authRepository.getSessionId().compareTo(lastSessionId) != 0)) {
            // The snapshot is stored before the request so the next call compares against it; the
            // final 0 asks for the root folder.
            lastUpdate = associationRepository.getCurrentServerTime();
            lastIdAsoc = documentsRepository.getCurrentAssociation().getId();
            lastSessionId = authRepository.getSessionId();
            binding.loadingFl.setVisibility(View.VISIBLE);
            setLocalLoading(true);
            documentsRepository.appDocumentsGetData(
                    authRepository.getSessionId(),
                    documentsRepository.getCurrentAssociation().getId(),
                    0);
        } else {
            // Even without a reload lastUpdate moves to now, so the age window restarts from this
            // call.
            lastUpdate = associationRepository.getCurrentServerTime();
        }
    }

    private void showNoRightScreen(boolean show) {
        if (show) {
            binding.documentsContentCl.setVisibility(View.GONE);
            binding.noAccessScreenCl.setVisibility(View.VISIBLE);
        } else {
            binding.documentsContentCl.setVisibility(View.VISIBLE);
            binding.noAccessScreenCl.setVisibility(View.GONE);
        }
    }

    private boolean isCurrentPageVisible() {
        return associationRepository.getCurrentPage().getPageId() == currentPageId;
    }

    private Action1<AppDocumenteGetDataResponse> handleAppDocumentsDataReceived() {
        Context context = getContext();
        // Clicks are ignored while a child screen is open or a load is running, so one tap cannot
        // open two folder screens; the clicked row is entered in the repository as a folder before
        // the child activity starts.
        OnDocumentClick onDocumentClick = document -> {
            if (!isChildActivityOpen() && !isLocalLoading()) {
                setChildActivityOpen();
                documentsRepository.enterDosar((AppDosar) document);

                // For global-user associations the list is marked stale by zeroing lastUpdate.
                if (documentsRepository.getCurrentAssociation().isUserGlobal()) {
                    setNeedsUpdate();
                }

                Intent myIntent = new Intent(context, FolderDocumentsActivity.class);
                context.startActivity(myIntent);
            }
            return false;
        };
        // Empty callbacks: rows on this screen do not react to height measurements or delete
        // actions.
        FolderDocumentsActivity.OnRowHeightObtained onRowHeightObtained = (index, height) -> {

        };
        FolderDocumentsActivity.DeleteAction deleteAction = (index) -> {
        };
        return appDocumentsDataResponse -> {
            // Only the root response (folder id 0), which is what requestDocuments asks for,
            // refreshes this list; responses for other folders are skipped.
            if (appDocumentsDataResponse.getIdDosar() != 0) {
                return;
            }
            setLocalLoading(false);
            binding.loadingFl.setVisibility(View.GONE);
            // The repository gets the whole response and its add right before the list is built.
            documentsRepository.responseForDosar(appDocumentsDataResponse);
            documentsRepository.setRightAdd(appDocumentsDataResponse.getRightAdd());
            // Folders are listed first, then documents, both as Document rows; each response
            // replaces the adapter with a new one.
            List<Document> documentList = new ArrayList<>();
            for (AppDosar dosar : appDocumentsDataResponse.getDosare()) {
                documentList.add(dosar);
            }

            for (AppDocument document : appDocumentsDataResponse.getDocumente()) {
                documentList.add(document);
            }
            adapter = new DocumentsAdapter(documentList, onDocumentClick, onRowHeightObtained, deleteAction);
            binding.documenteAsociatieRv.setAdapter(adapter);
        };
    }
    private Action1<NoInternetErrorResponse> handleNoInternetError() {
        return noInternetErrorResponse -> {
            // Errors arriving while no load from this fragment is running are ignored, so after
            // the first one clears the loading flag a failed load shows only one dialog.
            if (!isLocalLoading()) {
                return;
            }
            setLocalLoading(false);
            binding.loadingFl.setVisibility(View.GONE);
            // Retry restores the loading state and reruns the failed request through its callback;
            // an exception from the rerun is caught and ignored.
            AppUtils.messageBoxInfo(getContext(), R.string.no_internet_error, R.string.retry, () -> {
                try {
                    setLocalLoading(true);
                    binding.loadingFl.setVisibility(View.VISIBLE);
                    noInternetErrorResponse.callback.run();
                } catch (Exception e) {
                    //retry failed, do nothing
                }
            });
        };
    }
}
