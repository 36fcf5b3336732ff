/*
 * Shows the ticket list of the current association and lets the user toggle closed tickets, open a
 * ticket or start a new one. Lifecycle callbacks and two association observables call
 * requestTickets, which asks ContactRepository for tickets unless a recent fetch for the same
 * association and session can be reused. The result arrives later through the tickets observable
 * subscribed in bind. handlePageRights decides whether the user may see the page and sets the
 * association that ContactRepository and AssociationRepository share. A static instance lets other
 * code reach the fragment through getInstance.
 */
package com.evdazo.ebloc.ro.ui.contact;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evdazo.ebloc.ro.R;
import com.evdazo.ebloc.ro.databinding.FragmentContactBinding;
import com.evdazo.ebloc.ro.models.Page.Page;
import com.evdazo.ebloc.ro.models.response.contact.ContactGetTicketsResponse;
import com.evdazo.ebloc.ro.models.response.contact.ContactTicketInfo;
import com.evdazo.ebloc.ro.models.response.other.AssociationInfo;
import com.evdazo.ebloc.ro.repositories.AssociationRepository;
import com.evdazo.ebloc.ro.repositories.AuthRepository;
import com.evdazo.ebloc.ro.repositories.ContactRepository;
import com.evdazo.ebloc.ro.ui.base.BaseFragment;
import com.evdazo.ebloc.ro.utils.AppUtils;
import com.evdazo.ebloc.ro.utils.Dimension;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class ContactFragment extends BaseFragment{

    public static final String PREFIX_FOR_CAMERA_FILE = "EBloc-Camera-File_";
    /**
     * Compared in requestTickets with the server-time difference divided by 60.
     */
    private final static int UPDATE_MINUTES = 5;
    /**
     * newInstance always replaces it, while getInstance creates one only when none exists.
     */
    private static ContactFragment instance = null;

    private FragmentContactBinding binding = null;

    /**
     * Server time of the last fetch, skipped fetch or pause; set to 0 to force the next fetch.
     */
    public long lastUpdate = 0; // used to update tickets

    private ContactRepository contactRepository;
    private AuthRepository authRepository;
    private AssociationRepository associationRepository;
    private AttachementExtensionsProvider extensionsProvider;

    /**
     * Together with lastSessionId, a change here bypasses the reuse window in requestTickets.
     */
    private int lastIdAsoc = 0;//updates list on idAsoc change
    private String lastSessionId = "";//updates list on switch user

    public static ContactFragment newInstance() {
        instance = new ContactFragment();
        return instance;
    }

    public static ContactFragment getInstance() {
        if(instance == null){
            instance = new ContactFragment();
        }
        return instance;
    }

    @Override
    public int getLayoutResId(){
        return R.layout.fragment_contact;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        contactRepository = ContactRepository.getInstance();
        authRepository = AuthRepository.getInstance();
        associationRepository = AssociationRepository.getInstance();
        extensionsProvider = new AttachementExtensionsProvider();
    }

    @Override
    public View onCreateView(
            @NonNull LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        View root = super.onCreateView(inflater, container, savedInstanceState);

        binding = FragmentContactBinding.bind(root);

        // Ignored while loading. The checkbox is updated from the negated old flag before the flag
        // is flipped, and lastUpdate is zeroed so the fetch is not skipped.
        binding.showClosedTicketsRl.setOnClickListener(view -> {

            if (!isLocalLoading()){
                showTicketsCheckbox(!contactRepository.isShowAllTickets());
                contactRepository.setShowAllTickets(!contactRepository.isShowAllTickets());
                lastUpdate = 0;
                requestTickets();
            }
        });

        // The checked box forwards its click to the row and re-checks itself; the visibility swap
        // in showTicketsCheckbox shows the state instead of the checked flag.
        binding.showTicketsCheckedCb.setOnClickListener(view -> {
            binding.showClosedTicketsRl.performClick();
            binding.showTicketsCheckedCb.setChecked(true);
        });

        return root;
    }

    @Override
    public void initViewElements(){
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle state) {
        super.onViewCreated(view, state);
        // On API 34 and later, both checkboxes get an sp_24 height and the no-access screen gets
        // sp_20 top padding.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE){
            AppUtils.adjustGenericLayout(getContext(),view.findViewById(R.id.show_tickets_checked_cb),R.dimen.sp_24, Dimension.HEIGHT);
            AppUtils.adjustGenericLayout(getContext(),view.findViewById(R.id.show_tickets_not_checked_cb),R.dimen.sp_24, Dimension.HEIGHT);
            AppUtils.adjustGenericLayout(getContext(),view.findViewById(R.id.no_access_screen_cl),R.dimen.sp_20, Dimension.PADDING_TOP);
        }
    }

    @Override
    public void onResume(){
        super.onResume();

        requestTickets();

        showTicketsCheckbox(contactRepository.isShowAllTickets());
    }
    @Override
    public void onPause(){
        super.onPause();

        // Stamping the pause time lets a quick resume reuse the last result instead of fetching
        // again.
        lastUpdate = associationRepository.getCurrentServerTime();
    }
    @Override
    public void onDestroy(){
        super.onDestroy();

        // Resets the shared repository flag so the closed-ticket filter does not outlive this
        // fragment.
        contactRepository.setShowAllTickets(false);
    }

    @Override
    public void bind(){
        // Each stream subscribes on the I/O scheduler and delivers on the main thread, since the
        // handlers touch views.
        subscription.add(contactRepository.getTicketsResponse()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::handleTicketsResponse));

        subscription.add(associationRepository.getAppNotificationPageRights()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(handlePageRights()));

        subscription.add(associationRepository.getCurrentPageObservable()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(handleCurrentPageChange()));

        // Guarded by both flags so a double tap or a tap during a fetch does not open a second
        // NewTicketActivity.
        binding.newTicketBt.setOnClickListener(v -> {
            if(!isChildActivityOpen()) {
                if (!isLocalLoading()){
                    setChildActivityOpen();
                    Intent intent = new Intent(v.getContext(), NewTicketActivity.class);
                    v.getContext().startActivity(intent);
                }
            }
        });
    }

    private boolean requestTickets(){
        // Skips the fetch only when the association is global or has id 0, (now - lastUpdate)/60
        // is below UPDATE_MINUTES, and the association and session are unchanged. For example,
        // lastUpdate 1000 and now 1200 give 200/60 = 3 < 5, so it is skipped. lastUpdate still
        // moves to now, so repeated calls keep extending the window.
        if((contactRepository.getCurrentAssociation().isUserGlobal() || contactRepository.getCurrentAssociation().getId() == 0) && (associationRepository.getCurrentServerTime() - lastUpdate)/60 < UPDATE_MINUTES && contactRepository.getCurrentAssociation().getId() == lastIdAsoc && authRepository.getSessionId().compareTo(lastSessionId) == 0){
            lastUpdate = associationRepository.getCurrentServerTime();
            return false;
        }
        lastUpdate = associationRepository.getCurrentServerTime();
        lastIdAsoc = contactRepository.getCurrentAssociation().getId();
        lastSessionId = authRepository.getSessionId();
        // Cleared again in handleTicketsResponse or handlePageRights.
        setLocalLoading(true);
        contactRepository.getTickets(
                authRepository.getSessionId(),
                contactRepository.getCurrentAssociation().getId());

        return true;
    }

    /**
     * Finds an association with the view right for page 3 among the pages, given the current
     * association id. Null shows the no-access screen, is stored in ContactRepository and prevents
     * any fetch.
     */
    private Action1<List<Page>> handlePageRights(){
        return pages ->{

            setLocalLoading(false);

            final AssociationInfo associationWithViewNotifPageRight = AppUtils.getCurrentAssociationWithViewPageRight(pages, 3, associationRepository.getCurrentAssociation().getId());
            showNoRightScreen(associationWithViewNotifPageRight == null);

            contactRepository.setCurrentAssociation(associationWithViewNotifPageRight);
            showTicketsCheckbox(contactRepository.isShowAllTickets());

            if(associationWithViewNotifPageRight != null){
                boolean shouldClearApartment = requestTickets();
                // A real fetch clears cached apartments so the previous association's apartments
                // are not used until the response sets new ones.
                if (shouldClearApartment){
                    contactRepository.getApartments().clear();
                }
                // The association is pushed to AssociationRepository only while this page (id 3)
                // is the current page.
                if(isCurrentPageVisible()) {
                    associationRepository.setCurrentAssociation(associationWithViewNotifPageRight, true);
                }
            }
        };
    }

    private Action1<Page> handleCurrentPageChange(){
        return page -> {
            // Acts only while this page is current and ContactRepository holds a non-zero
            // association that differs from AssociationRepository's; it restores that association
            // and fetches again.
            if(contactRepository.getCurrentAssociation() != null && associationRepository != null && isCurrentPageVisible() && contactRepository.getCurrentAssociation().getId() != associationRepository.getCurrentAssociation().getId() && contactRepository.getCurrentAssociation().getId() != 0){
                associationRepository.setCurrentAssociation(contactRepository.getCurrentAssociation(), true);
                showTicketsCheckbox(contactRepository.isShowAllTickets());
                boolean shouldClearApartment = requestTickets();
                if (shouldClearApartment){
                    contactRepository.getApartments().clear();
                }
            }
        };
    }

    private void handleTicketsResponse(ContactGetTicketsResponse response){
        // Apartments are stored first, then the list is rebuilt, then a selected ticket with a
        // non-zero id is replaced by its fresh copy from the response.
        contactRepository.setApartments(response.getApartmentInfoList());

        prepareTicketsAdapter(response);

        if(contactRepository.getSelectedTicket() != null){
            if (contactRepository.getSelectedTicket().getId() != 0) {
                for (ContactTicketInfo ticket : response.getTicketsList()) {
                    if (contactRepository.getSelectedTicket().getId() == ticket.getId()) {
                        contactRepository.setSelectedTicket(ticket);
                        break;
                    }
                }
            }
        }

        setLocalLoading(false);

        // Opens the details of the preferred ticket once. The id is reset to 0 whether or not it
        // was found, except when a child activity is already open: the early return keeps it for
        // the next response.
        if (contactRepository.getPreferredIdTicket() != 0){
            for (ContactTicketInfo ticket : response.getTicketsList()) {
                if (ticket.getId() == contactRepository.getPreferredIdTicket()){
                    if (isChildActivityOpen())
                        return;
                    contactRepository.setSelectedTicket(ticket);
                    // Marks the child activity open on the fragment held in the static instance.
                    ContactFragment.getInstance().setChildActivityOpen();
                    Intent intent = new Intent(getContext(), TicketDetailsActivity.class);
                    getContext().startActivity(intent);
                    break;
                }
            }
            contactRepository.setPreferredIdTicket(0);
        }
    }

    private void prepareTicketsAdapter(ContactGetTicketsResponse response){

        // A new adapter is built for every response; an empty list shows the placeholder card
        // instead.
        if(response.getTicketsList().size()>0) {
            binding.noTicketsCv.setVisibility(View.GONE);
            TicketsAdapter ticketsAdapter = new TicketsAdapter(response);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);

            binding.ticketsRv.setLayoutManager(linearLayoutManager);
            binding.ticketsRv.setAdapter(ticketsAdapter);
            binding.ticketsRv.setVisibility(View.VISIBLE);
        }else {
            binding.ticketsRv.setVisibility(View.GONE);
            binding.noTicketsCv.setVisibility(View.VISIBLE);
        }
    }

    private boolean isCurrentPageVisible(){
        // 3 is the same page id passed to getCurrentAssociationWithViewPageRight.
        return associationRepository.getCurrentPage().getPageId() == 3;
    }

    private void showNoRightScreen(boolean isNoRightScreen){
        if(isNoRightScreen){
            binding.contactContentCl.setVisibility(View.GONE);
            binding.noAccessScreenCl.setVisibility(View.VISIBLE);
        }else{
            binding.contactContentCl.setVisibility(View.VISIBLE);
            binding.noAccessScreenCl.setVisibility(View.GONE);
        }
    }

    /**
     * Two separate checkbox views are swapped by visibility rather than toggling one checked
     * state.
     */
    private void showTicketsCheckbox(boolean showTickets){
        if(showTickets){
            binding.showTicketsCheckedCb.setVisibility(View.VISIBLE);
            binding.showTicketsNotCheckedCb.setVisibility(View.GONE);
        }else{
            binding.showTicketsCheckedCb.setVisibility(View.GONE);
            binding.showTicketsNotCheckedCb.setVisibility(View.VISIBLE);
        }
    }

}
