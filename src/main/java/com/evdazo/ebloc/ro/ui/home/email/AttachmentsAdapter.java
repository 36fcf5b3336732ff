/*
 * Shows email attachments in a RecyclerView, one row per Attachement, with a shortened file name
 * and one of three states: uploaded (file-type icon), failed, or uploading (a pending spinner or a
 * progress icon in steps of ten). bind picks the state from the attachment's guid and its upload
 * progress value. Row clicks go to the OnAttachmentClickListener given at construction, together
 * with the attachment and its current index in the list. The list is held by reference, so whoever
 * changes it must notify the adapter before rows update.
 */
package com.evdazo.ebloc.ro.ui.home.email;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evdazo.ebloc.ro.R;
import com.evdazo.ebloc.ro.models.Attachement;
import com.evdazo.ebloc.ro.ui.contact.AttachementExtensionsProvider;
import com.evdazo.ebloc.ro.ui.contact.OnAttachmentClickListener;

import java.util.List;

public class AttachmentsAdapter extends RecyclerView.Adapter<AttachmentsAdapter.AttachmentHolder> {
    /**
     * Held as passed, not copied; getItemCount and the click index both read it live.
     */
    private final List<Attachement> attachments;
    private final OnAttachmentClickListener attachmentClickListener;
    /**
     * Maps a file extension to the drawable used as the type icon, both for uploaded files and for
     * a progress of 100 or more.
     */
    private final AttachementExtensionsProvider extensionsProvider = new AttachementExtensionsProvider();

    public AttachmentsAdapter(List<Attachement> elements, OnAttachmentClickListener attachmentClickListener) {
        this.attachments = elements;
        this.attachmentClickListener = attachmentClickListener;
    }

    @NonNull
    @Override
    public AttachmentHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View docItem = layoutInflater.inflate(R.layout.item_email_attachment, parent, false);
        return new AttachmentHolder(docItem, attachmentClickListener);
    }

    @Override
    public void onBindViewHolder(AttachmentHolder holder, int position) {
        // Binds through a new holder built over the recycled item view, so the views it finds
        // again are the same ones the passed holder wraps.
        new AttachmentHolder(holder.itemView, attachmentClickListener).bind(attachments.get(position));
    }

    @Override
    public int getItemCount() {
        return attachments.size();
    }

    /**
     * Not static, so bind can read the outer attachments list and extensionsProvider.
     */
    public class AttachmentHolder extends RecyclerView.ViewHolder {
        ImageView typeIv;
        TextView nameTv;
        View attachementCv;
        View uploadPending;
        ImageView uploadProgressIv;
        View uploadFailedIv;
        OnAttachmentClickListener onAttachmentClick;

        public AttachmentHolder(View v, OnAttachmentClickListener clickListener) {
            super(v);
            onAttachmentClick = clickListener;
            nameTv = v.findViewById(R.id.name_tv);
            typeIv = v.findViewById(R.id.type_iv);
            attachementCv = v.findViewById(R.id.attachment_containter_cl);
            uploadPending = v.findViewById(R.id.upload_pending_pb);
            uploadFailedIv = v.findViewById(R.id.upload_failed_iv);
            uploadProgressIv = v.findViewById(R.id.upload_progress_iv);
        }

        public void bind(Attachement attachement) {
            // After trimming, names longer than five characters keep their first three and last
            // two characters with '..' between; for example 'invoice.pdf' (11 chars) becomes
            // 'inv..df', while 'a.txt' stays whole.
            String name = attachement.getFileName().trim();
            if (name.length() > 5) {
                name = name.substring(0, 3) + ".." + name.substring(name.length() - 2);
            }
            nameTv.setText(name);
            // The index is looked up when the click happens, not at bind time, so it follows later
            // list changes; indexOf matches by equals and gives -1 if the attachment is no longer
            // in the list.
            attachementCv.setOnClickListener(v -> onAttachmentClick.onClick(itemView, attachments.indexOf(attachement), attachement));

            // A non-empty guid marks the upload as finished and overrides any progress value.
            if (attachement.getGuid() != null && !attachement.getGuid().isEmpty()) {
                typeIv.setImageResource(extensionsProvider.getIconBasedOnExtension(attachement.getFileExt()));
                typeIv.setVisibility(View.VISIBLE);
                uploadFailedIv.setVisibility(View.GONE);
                uploadProgressIv.setVisibility(View.GONE);
                uploadPending.setVisibility(View.GONE);
            } else if (attachement.getUploadProgress() == -1){
                uploadFailedIv.setVisibility(View.VISIBLE);
                uploadPending.setVisibility(View.GONE);
                typeIv.setVisibility(View.GONE);
                uploadProgressIv.setVisibility(View.GONE);
            } else {
                typeIv.setVisibility(View.GONE);
                uploadFailedIv.setVisibility(View.GONE);
                uploadPending.setVisibility(View.VISIBLE);

                // At 0 the spinner stays, and the progress icon is INVISIBLE rather than GONE, so
                // it keeps its space.
                if (attachement.getUploadProgress() == 0) {
                    uploadProgressIv.setVisibility(View.INVISIBLE);
                    return;
                }
                // Values from 1 to 9, and negatives other than -1, hide the spinner and return
                // here before any progress icon is chosen.
                if(attachement.getUploadProgress() < 10) {
                    uploadPending.setVisibility(View.GONE);
                    return;
                }

                uploadPending.setVisibility(View.GONE);
                uploadProgressIv.setVisibility(View.VISIBLE);
                // Each band has an exclusive lower (inclusive for the first band, 10–20) and an
                // inclusive upper bound, and it maps to
                // the icon named after its lower bound. For example, 35 falls in 30–40 and shows
                // ic_progress_30.
                if (attachement.getUploadProgress() >= 10 && attachement.getUploadProgress() <= 20) {
                    uploadProgressIv.setImageResource(R.drawable.ic_progress_10);
                    return;
                }
                if (attachement.getUploadProgress() > 20 && attachement.getUploadProgress() <= 30) {
                    uploadProgressIv.setImageResource(R.drawable.ic_progress_20);
                    return;
                }
                if (attachement.getUploadProgress() > 30 && attachement.getUploadProgress() <= 40) {
                    uploadProgressIv.setImageResource(R.drawable.ic_progress_30);
                    return;
                }
                if (attachement.getUploadProgress() > 40 && attachement.getUploadProgress() <= 50) {
                    uploadProgressIv.setImageResource(R.drawable.ic_progress_40);
                    return;
                }
                if (attachement.getUploadProgress() > 50 && attachement.getUploadProgress() <= 60) {
                    uploadProgressIv.setImageResource(R.drawable.ic_progress_50);
                    return;
                }
                if (attachement.getUploadProgress() > 60 && attachement.getUploadProgress() <= 70) {
                    uploadProgressIv.setImageResource(R.drawable.ic_progress_60);
                    return;
                }
                if (attachement.getUploadProgress() > 70 && attachement.getUploadProgress() <= 80) {
                    uploadProgressIv.setImageResource(R.drawable.ic_progress_70);
                    return;
                }
                if (attachement.getUploadProgress() > 80 && attachement.getUploadProgress() <= 90) {
                    uploadProgressIv.setImageResource(R.drawable.ic_progress_80);
                    return;
                }
                // The last band stops below 100; a progress of exactly 100 or more falls to the
                // else branch and shows the file-type icon as if finished.
                if (attachement.getUploadProgress() > 90 && attachement.getUploadProgress() < 100) {
                    uploadProgressIv.setImageResource(R.drawable.ic_progress_90);
                } else {
                    uploadFailedIv.setVisibility(View.GONE);
                    typeIv.setVisibility(View.VISIBLE);
                    typeIv.setImageResource(extensionsProvider.getIconBasedOnExtension(attachement.getFileExt()));
                    uploadProgressIv.setVisibility(View.GONE);
                }
            }
        }
    }
}
