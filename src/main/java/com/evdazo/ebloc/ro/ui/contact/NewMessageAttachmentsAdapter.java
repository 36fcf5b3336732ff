/*
 * Shows the attachments of a message being composed, one row each with its name, readable size,
 * type icon and upload state. onCreateViewHolder inflates the long attachment row and gives it the
 * shared click listener. onBindViewHolder wraps the row's view in a fresh holder and binds the
 * attachment at that position. Taps on a row's container or its more button go to that listener
 * with the item's current index. The list is held by reference rather than copied, so changes the
 * caller makes show up on the next bind and in getItemCount.
 */
package com.evdazo.ebloc.ro.ui.contact;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.evdazo.ebloc.ro.R;
import com.evdazo.ebloc.ro.models.Attachement;

import java.util.List;

public class NewMessageAttachmentsAdapter extends RecyclerView.Adapter<NewMessageAttachmentsAdapter.MessageAttachmentHolder> {

    private final List<Attachement> attachments;
    private final OnAttachmentClickListener onAttachmentClick;
    /**
     * Picks the type icon for a file extension; one instance serves every holder of this adapter
     * through the inner class.
     */
    private final AttachementExtensionsProvider extensionsProvider = new AttachementExtensionsProvider();

    public NewMessageAttachmentsAdapter(List<Attachement> attachments, OnAttachmentClickListener onAttachmentClick) {
        this.attachments = attachments;
        this.onAttachmentClick = onAttachmentClick;
    }

    @NonNull
    @Override
    public MessageAttachmentHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_message_attachment_long, viewGroup, false);
        return new NewMessageAttachmentsAdapter.MessageAttachmentHolder(view, onAttachmentClick);
    }

    @Override
    public void onBindViewHolder(@NonNull MessageAttachmentHolder holder, int position) {
        // Building a new holder over the recycled itemView runs findViewById again and resets the
        // progress, failed and complete icons to hidden before bind. This keeps a row from showing
        // the upload state of the item it held before.
        MessageAttachmentHolder messageAttachmentHolder = new MessageAttachmentHolder(holder.itemView, onAttachmentClick);
        messageAttachmentHolder.bind(this.attachments.get(position));
    }

    @Override
    public int getItemCount() {
        return this.attachments.size();
    }

    public class MessageAttachmentHolder extends RecyclerView.ViewHolder {
        OnAttachmentClickListener onAttachmentClick;

        ConstraintLayout containerCl;
        ImageView uploadProgressIv;
        ImageView uploadCompleteIv;
        ImageView uploadFailedIv;
        ImageView typeIv;
        ImageButton moreBt;

        TextView nameTv;
        TextView sizeTv;

        ProgressBar uploadPending;

        public MessageAttachmentHolder(@NonNull View itemView, OnAttachmentClickListener onAttachmentClick) {
            super(itemView);

            nameTv = itemView.findViewById(R.id.name_tv);
            sizeTv = itemView.findViewById(R.id.size_tv);
            moreBt = itemView.findViewById(R.id.more_ib);
            containerCl = itemView.findViewById(R.id.attachment_containter_cl);
            uploadCompleteIv = itemView.findViewById(R.id.upload_complete_iv);
            uploadFailedIv = itemView.findViewById(R.id.upload_failed_iv);
            uploadProgressIv = itemView.findViewById(R.id.upload_progress_iv);
            uploadPending = itemView.findViewById(R.id.upload_pending_pb);
            typeIv = itemView.findViewById(R.id.type_iv);

            this.onAttachmentClick = onAttachmentClick;

            // Progress icon starts INVISIBLE so it keeps its space in the layout; the failed and
            // complete icons start GONE.
            this.uploadProgressIv.setVisibility(View.INVISIBLE);
            this.uploadFailedIv.setVisibility(View.GONE);
            this.uploadCompleteIv.setVisibility(View.GONE);
        }

        public void bind(TicketAttachment attachment) {
            this.nameTv.setText(String.valueOf(attachment.getFileName()));
            this.sizeTv.setText(composeFriendlyFileSize(attachment.getFileSize()));

            // The index is looked up when the tap happens, so it reflects the list at that moment.
            // indexOf matches with equals, so it gives -1 if the item has been removed and the
            // first match if the item appears more than once.
            this.moreBt.setOnClickListener((it) -> onAttachmentClick.onClick(itemView, NewMessageAttachmentsAdapter.this.attachments.indexOf(attachment), attachment));
            this.containerCl.setOnClickListener((it) -> onAttachmentClick.onClick(itemView, NewMessageAttachmentsAdapter.this.attachments.indexOf(attachment), attachment));
            this.typeIv.setImageResource(extensionsProvider.getIconBasedOnExtension(attachment.getFileExt()));

            // A progress of -1 marks a failed upload
            if(attachment.getUploadProgress() == -1){
                // Only the failed icon shows; the progress and complete icons stay hidden from the
                // constructor's reset.
                this.uploadFailedIv.setVisibility(View.VISIBLE);
                this.uploadPending.setVisibility(View.GONE);
            }else {
                // Progress is a float on a 0 to 100 scale. At exactly 0 the spinner shows and the
                // progress icon stays hidden. Above 0 and below 10, both are hidden. Any other
                // negative value, such as -0.5, also lands in the below-10 branch.
                this.uploadCompleteIv.setVisibility(View.GONE);
                this.uploadFailedIv.setVisibility(View.GONE);
                this.uploadPending.setVisibility(View.VISIBLE);
                if(attachment.getUploadProgress() == 0){
                    this.uploadProgressIv.setVisibility(View.INVISIBLE);
                }else if(attachment.getUploadProgress() < 10){
                    this.uploadPending.setVisibility(View.GONE);
                }else {
                    this.uploadPending.setVisibility(View.GONE);
                    this.uploadProgressIv.setVisibility(View.VISIBLE);
                    // Each band of ten is closed at its top and uses the drawable named for the
                    // band's lower bound. For example, 35 gives ic_progress_30 and exactly 20
                    // gives ic_progress_10.
                    if(attachment.getUploadProgress() >= 10 && attachment.getUploadProgress() <= 20) {
                        this.uploadProgressIv.setImageResource(R.drawable.ic_progress_10);
                    }else if(attachment.getUploadProgress() > 20 && attachment.getUploadProgress() <= 30){
                        this.uploadProgressIv.setImageResource(R.drawable.ic_progress_20);
                    }else if(attachment.getUploadProgress() > 30 && attachment.getUploadProgress() <= 40){
                        this.uploadProgressIv.setImageResource(R.drawable.ic_progress_30);
                    }else if(attachment.getUploadProgress() > 40 && attachment.getUploadProgress() <= 50){
                        this.uploadProgressIv.setImageResource(R.drawable.ic_progress_40);
                    }else if(attachment.getUploadProgress() > 50 && attachment.getUploadProgress() <= 60){
                        this.uploadProgressIv.setImageResource(R.drawable.ic_progress_50);
                    }else if(attachment.getUploadProgress() > 60 && attachment.getUploadProgress() <= 70){
                        this.uploadProgressIv.setImageResource(R.drawable.ic_progress_60);
                    }else if(attachment.getUploadProgress() > 70 && attachment.getUploadProgress() <= 80){
                        this.uploadProgressIv.setImageResource(R.drawable.ic_progress_70);
                    }else if(attachment.getUploadProgress() > 80 && attachment.getUploadProgress() <= 90){
                        this.uploadProgressIv.setImageResource(R.drawable.ic_progress_80);
                    }else if(attachment.getUploadProgress() > 90 && attachment.getUploadProgress() < 100){
                        this.uploadProgressIv.setImageResource(R.drawable.ic_progress_90);
                    }else {
                        // Reached at 100 or above, including values over 100; the complete icon
                        // and the full progress drawable are shown.
                        this.uploadFailedIv.setVisibility(View.GONE);
                        this.uploadCompleteIv.setVisibility(View.VISIBLE);
                        this.uploadProgressIv.setImageResource(R.drawable.ic_progress_100);
                    }
                }
            }
        }

        /**
         * Treats the size as bytes and uses integer division, so results are truncated. For
         * example, 1,500,000 gives 1464 KB, which is at least 1024, so it shows 1464 / 1024 = "1
         * MB". Sizes under 1024 bytes show "0 KB".
         */
        private String composeFriendlyFileSize(int fileSize) {
            String friendlyFileSize = "";
            int fileSizeInKB = fileSize / 1024;
            if (fileSizeInKB < 1024) {
                friendlyFileSize = String.valueOf(fileSizeInKB) + " KB";
            } else {
                friendlyFileSize = String.valueOf(fileSizeInKB / 1024) + " MB";
            }
            return friendlyFileSize;
        }
    }
}
