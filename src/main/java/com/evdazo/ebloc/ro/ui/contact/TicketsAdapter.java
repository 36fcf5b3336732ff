/*
 * Shows support tickets as clickable cards in a RecyclerView. The constructor takes the ticket
 * list from a tickets response and the contact repository singleton. onCreateViewHolder inflates a
 * card layout, and onBindViewHolder pairs each card with a click listener before handing both to
 * the holder's bind method. A click only acts when the contact fragment is neither loading nor
 * already showing a child screen. It then stores the chosen ticket in the repository, marks the
 * child screen open and starts the ticket details activity, while the holder fills the card's
 * texts and colours it by the ticket's open flag.
 */
package com.evdazo.ebloc.ro.ui.contact;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.evdazo.ebloc.ro.R;
import com.evdazo.ebloc.ro.models.response.contact.ContactGetTicketsResponse;
import com.evdazo.ebloc.ro.models.response.contact.ContactTicketInfo;
import com.evdazo.ebloc.ro.repositories.ContactRepository;
import com.evdazo.ebloc.ro.utils.FormattingUtils;

import java.util.List;

public class TicketsAdapter extends RecyclerView.Adapter<TicketsAdapter.TicketViewHolder> {
    /**
     * Taken from the response as is and never changed by the adapter; it backs both getItemCount
     * and the position lookups in the click listener and bind.
     */
    private final List<ContactTicketInfo> tickets;
    private final ContactRepository contactRepository;

    public TicketsAdapter(ContactGetTicketsResponse contactResponse) {
        tickets = contactResponse.getTicketsList();
        contactRepository = ContactRepository.getInstance();
    }

    @NonNull
    @Override
    public TicketViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_ticket_card, parent, false);
        return new TicketViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull TicketViewHolder holder, int position) {
        // A new listener is built on every bind and captures this position, so a click looks up
        // the ticket at the index the card was last bound to.
        View.OnClickListener cardViewListener = v -> {
            // The two checks keep a click from starting another details screen while loading runs
            // or while one is already open; setChildActivityOpen below raises the second flag
            // before the activity starts.
            if (!ContactFragment.getInstance().isLocalLoading() && !ContactFragment.getInstance().isChildActivityOpen()) {
                // we first notify the repo that we need to display info for this ticket
                contactRepository.setSelectedTicket(tickets.get(position));

                // also notify the main fragment that we opened the child activity
                ContactFragment.getInstance().setChildActivityOpen();

                Intent i = new Intent(v.getContext(), TicketDetailsActivity.class);
                v.getContext().startActivity(i);
            }
        };

        holder.bind(tickets.get(position), cardViewListener);
    }

    @Override
    public int getItemCount() {
        return tickets.size();
    }

    class TicketViewHolder extends RecyclerView.ViewHolder {
        ConstraintLayout ticketCl;
        TextView ticketNumberTv;
        TextView apartmentTv;
        TextView prefixTv;
        TextView titleTv;
        TextView contentTv;
        TextView dateTv;
        CardView ticketCv;

        /**
         * Cached from the item view so bind can resolve the ticket-number string and the card
         * colours.
         */
        Context context;

        public TicketViewHolder(View itemView) {
            super(itemView);
            ticketCl = itemView.findViewById(R.id.ticket_cl);
            ticketNumberTv = itemView.findViewById(R.id.ticket_number_tv);
            apartmentTv = itemView.findViewById(R.id.apartment_tv);
            prefixTv = itemView.findViewById(R.id.prefix_tv);
            titleTv = itemView.findViewById(R.id.title_tv);
            contentTv = itemView.findViewById(R.id.content_tv);
            dateTv = itemView.findViewById(R.id.date_tv);
            ticketCv = itemView.findViewById(R.id.ticket_cv);

            this.context = itemView.getContext();
        }

        public void bind(ContactTicketInfo ticketInfo, View.OnClickListener cardViewListener) {
            ticketNumberTv.setText(context.getString(R.string.ticketNumber, ticketInfo.getId()));
            apartmentTv.setText(FormattingUtils.convertToFriendlyApartmentLabel(ticketInfo, contactRepository.getCurrentAssociation().isUserGlobal()));
            // Each optional text is hidden when null or empty and shown otherwise; both branches
            // set visibility because a recycled holder may still carry the state left by an
            // earlier ticket.
            if (ticketInfo.getPrefix() == null || ticketInfo.getPrefix().length() == 0) {
                prefixTv.setVisibility(View.GONE);
            } else {
                prefixTv.setText(ticketInfo.getPrefix());
                prefixTv.setVisibility(View.VISIBLE);
            }

            if (ticketInfo.getTitle() == null || ticketInfo.getTitle().isEmpty()) {
                titleTv.setVisibility(View.GONE);
            } else {
                titleTv.setVisibility(View.VISIBLE);
                titleTv.setText(ticketInfo.getTitle());
            }

            contentTv.setText(ticketInfo.getMessage());
            // Joins the formatted creation time and the creator's name with the fixed separator "
            // - Creat de: " into one line.
            String dateCreated = FormattingUtils.convertUnixTimeToString(ticketInfo.getTimeCreated()) + " - Creat de: "
                    + ticketInfo.getUserNameCreated();
            dateTv.setText(dateCreated);

            ticketCv.setOnClickListener(cardViewListener);

            // An open flag of exactly 0 gets the closed colour; any other value, not only 1, gets
            // the opened colour.
            if (ticketInfo.getOpen() == 0) {
                // ticket is closed
                ticketCl.setBackgroundColor(ContextCompat.getColor(context, R.color.closed_ticket));
            } else {
                ticketCl.setBackgroundColor(ContextCompat.getColor(context, R.color.opened_ticket));
            }
        }
    }
}
