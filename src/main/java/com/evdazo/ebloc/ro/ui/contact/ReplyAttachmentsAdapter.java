/*
 * Shows a reply's attachments as compact cards, each with a shortened name and a type icon. Every
 * bind resets the row to show its icon. A card tap passes the attachment and its holder to the
 * nested listener, so the caller can switch that row between icon and progress bar. Inside this
 * class, the name OnAttachmentClickListener refers to the nested interface, which shadows the
 * package-level one.
 */
package com.evdazo.ebloc.ro.ui.contact;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.evdazo.ebloc.ro.R;
import com.evdazo.ebloc.ro.models.Attachement;

import java.util.List;

public class ReplyAttachmentsAdapter extends RecyclerView.Adapter<ReplyAttachmentsAdapter.MessageAttachmentHolder> {

    private final List<Attachement> attachments;
    private final OnAttachmentClickListener onAttachmentClickListener;

    public ReplyAttachmentsAdapter(List<Attachement> attachments, OnAttachmentClickListener onAttachmentClickListener) {
        this.attachments = attachments;
        this.onAttachmentClickListener = onAttachmentClickListener;
    }

    @NonNull
    @Override
    public MessageAttachmentHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_message_attachment, viewGroup, false);
        return new MessageAttachmentHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MessageAttachmentHolder holder, int position) {
        holder.bind(this.attachments.get(position));
    }

    @Override
    public int getItemCount() {
        return this.attachments.size();
    }

    public class MessageAttachmentHolder extends RecyclerView.ViewHolder {
        CardView attachmentCv;
        TextView nameTv;
        ImageView typeIv;
        ProgressBar downloadProgressPb;

        public MessageAttachmentHolder(@NonNull View itemView) {
            super(itemView);

            attachmentCv = itemView.findViewById(R.id.attachment_cv);

            nameTv = itemView.findViewById(R.id.name_tv);
            typeIv = itemView.findViewById(R.id.icon_iv);
            downloadProgressPb = itemView.findViewById(R.id.download_progress_pb);
        }

        public void bind(Attachement attachement) {
            // Names longer than five characters after trimming become their first three
            // characters, "..", then their last two. For example, "invoice.pdf" becomes "inv..df".
            // Names of five characters or fewer are shown whole.
            String fullName = attachement.getFileName().trim();

            if (fullName.length() > 5) {
                String first = fullName.substring(0, 3);
                String last = fullName.substring(fullName.length() - 2);

                fullName = first + ".." + last;
            }

            nameTv.setText(fullName);
            typeIv.setImageResource(getImageResourceBasedOnExtension(attachement.getFileExt()));
            // Resets the loading state so a recycled card does not keep the spinner left over from
            // its previous item.
            hideLoading();
            attachmentCv.setOnClickListener(view -> {
                onAttachmentClickListener.OnClick(attachement, this);
            });
        }

        /**
         * Compares the lowercased extension, without a dot, against fixed lists, so "PNG" matches
         * the image icon. Any extension not listed falls back to ic_attachment. ext must not be
         * null, since toLowerCase is called on it.
         */
        private int getImageResourceBasedOnExtension(String ext) {
            int resource = R.drawable.ic_attachment;

            if (ext.toLowerCase().equals("jpg") || ext.toLowerCase().equals("jpeg") || ext.toLowerCase().equals("png")) {
                resource = R.drawable.ic_image_file;
            } else if (ext.toLowerCase().equals("pdf")) {
                resource = R.drawable.ic_pdf_file;
            } else if (ext.toLowerCase().equals("txt") || ext.toLowerCase().equals("doc") || ext.toLowerCase().equals("docx")) {
                resource = R.drawable.ic_txt_file;
            } else if (ext.toLowerCase().equals("xls") || ext.toLowerCase().equals("xlsx")) {
                resource = R.drawable.ic_xls_file;
            } else if (ext.toLowerCase().equals("mpg") || ext.toLowerCase().equals("mp4") || ext.toLowerCase().equals("mov")
                    || ext.toLowerCase().equals("3gp") || ext.toLowerCase().equals("avi") || ext.toLowerCase().equals("wmv")
                    || ext.toLowerCase().equals("flv")) {
                resource = R.drawable.ic_movie_file;
            } else if (ext.toLowerCase().equals("zip")) {
                resource = R.drawable.ic_archive_file;
            }

            return resource;
        }

        /**
         * The type icon and the progress bar are never both shown; hideLoading shows the icon and
         * showLoading shows the bar.
         */
        public void hideLoading() {
            typeIv.setVisibility(View.VISIBLE);
            downloadProgressPb.setVisibility(View.GONE);
        }

        public void showLoading() {
            typeIv.setVisibility(View.GONE);
            downloadProgressPb.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The tapped holder is passed along so the listener can call showLoading or hideLoading on
     * that row.
     */
    public interface OnAttachmentClickListener {
        void OnClick(Attachement file, MessageAttachmentHolder holder);
    }
}
