/*
 * Renders a ticket's reply thread in a RecyclerView, always turning the last position into an
 * action button row instead of a message. Message rows show the text, a date and author line, a
 * background color chosen by reply type, and a five-column grid of attachments whose clicks go to
 * the listener passed in. The button row's label depends on whether the ticket is open and whether
 * the user is global, and its clicks go to the open-ticket listener from the activity. The caller
 * has to append one extra element to the list for the button row.
 */
package com.evdazo.ebloc.ro.ui.contact;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evdazo.ebloc.ro.R;
import com.evdazo.ebloc.ro.models.Attachement;
import com.evdazo.ebloc.ro.models.response.contact.ContactTicketInfo;
import com.evdazo.ebloc.ro.models.response.contact.ContactTicketReply;
import com.evdazo.ebloc.ro.utils.FormattingUtils;

import java.util.List;

public class TicketRepliesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Held by reference; its last element stands in for the button row and is never bound as a
     * message.
     */
    private final List<ContactTicketReply> replies;
    private final ContactTicketInfo selectedTicket;
    private final View.OnClickListener onOpenTicketBtnClick;
    private final ReplyAttachmentsAdapter.OnAttachmentClickListener onAttachmentClickListener;

    private final boolean userIsGlobal;

    public TicketRepliesAdapter(List<ContactTicketReply> replies, ContactTicketInfo selectedTicket, View.OnClickListener onOpenTicketBtnClick, ReplyAttachmentsAdapter.OnAttachmentClickListener onAttachmentClickListener, boolean userIsGlobal) {
        this.replies = replies;
        this.selectedTicket = selectedTicket;
        this.onAttachmentClickListener = onAttachmentClickListener;
        this.onOpenTicketBtnClick = onOpenTicketBtnClick;
        this.userIsGlobal = userIsGlobal;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // View type 100 marks the button row; every other type gets a message row.
        if (viewType == 100) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_reopen_ticket, parent, false);
            return new ReopenTicketButtonHolder(view);
        }

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_ticket_message, parent, false);
        return new TicketMessageHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // For an empty list size() - 1 is -1, which no position matches, so nothing is bound.
        if (position == replies.size() - 1) {
            ((ReopenTicketButtonHolder) holder).bind();
            return;
        }

        ((TicketMessageHolder) holder).bind(replies.get(position));
    }

    @Override
    public int getItemCount() {
        return replies.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (position == replies.size() - 1) {
            return 100;
        }

        // The default view type is 0, so every message row gets type 0.
        return super.getItemViewType(position);
    }

    class TicketMessageHolder extends RecyclerView.ViewHolder {
        TextView contentTv;
        TextView dateTv;
        ConstraintLayout messageCl;
        RecyclerView attachmentsRv;

        Context context;

        public TicketMessageHolder(@NonNull View itemView) {
            super(itemView);

            contentTv = itemView.findViewById(R.id.content_tv);
            dateTv = itemView.findViewById(R.id.date_tv);
            messageCl = itemView.findViewById(R.id.message_cl);
            attachmentsRv = itemView.findViewById(R.id.attachements_rv);

            context = itemView.getContext();
        }

        public void bind(ContactTicketReply ticketMessage) {
            contentTv.setText(ticketMessage.getMessage());

            // The date line joins the formatted time, the fixed " - Creat de: " text and the
            // author's user name.
            String messageDate = FormattingUtils.convertUnixTimeToString(ticketMessage.getTime()) + " - Creat de: " + ticketMessage.getUserName();
            dateTv.setText(messageDate);
            messageCl.setBackgroundColor(ContextCompat.getColor(context, getColorBasedOnType(ticketMessage.getType())));

            prepareAttachmentsAdapter(ticketMessage.getAttachList());
        }

        private void prepareAttachmentsAdapter(List<Attachement> attachments) {
            // A fresh attachments adapter is built on every bind, so a recycled row never keeps
            // the previous message's attachments.
            ReplyAttachmentsAdapter adapter = new ReplyAttachmentsAdapter(attachments, onAttachmentClickListener);

            GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 5);
            attachmentsRv.setLayoutManager(gridLayoutManager);
            attachmentsRv.setAdapter(adapter);
            attachmentsRv.setVisibility(View.VISIBLE);
        }

        private int getColorBasedOnType(int type) {
            // Type 1, 2 and 3 replies get the message, answer and notification colors; any other
            // type gets the default color.
            if (type == 1) {
                return R.color.ticket_reply_message_color;
            } else if (type == 2) {
                return R.color.ticket_reply_answer_color;
            } else if (type == 3) {
                return R.color.ticket_reply_notification_color;
            } else {
                return R.color.default_ticket_reply_color;
            }
        }
    }

    public void hideLoading() {

    }

    class ReopenTicketButtonHolder extends RecyclerView.ViewHolder {

        Button reopenTicketBt;
        FrameLayout loadingFl;

        public ReopenTicketButtonHolder(@NonNull View itemView) {
            super(itemView);

            reopenTicketBt = itemView.findViewById(R.id.reopen_tichet_btn);
            loadingFl = itemView.findViewById(R.id.loading_fl);
        }

        public void bind() {
            // The overlay is hidden on every bind, so notifyDataSetChanged from the activity
            // resets a row that was left loading after a click.
            loadingFl.setVisibility(View.GONE);
            reopenTicketBt.setOnClickListener(v -> {
                // The overlay is shown and the label cleared before the activity's listener runs,
                // even if that listener then ignores the click.
                loadingFl.setVisibility(View.VISIBLE);
                reopenTicketBt.setText("");
                onOpenTicketBtnClick.onClick(v);
            });

            // A closed ticket shows the reopen label for every user; only an open ticket's label
            // depends on the user type.
            if (selectedTicket.getOpen() == 0) {
                reopenTicketBt.setText(R.string.reopen_ticket_bt_label);
                return;
            }

            if (userIsGlobal) {
                reopenTicketBt.setText(R.string.reply_to_ticket_bt_label);
            } else {
                reopenTicketBt.setText(R.string.ticket_new_comment_button_label);
            }
        }
    }
}
