/*
 * Lists files chosen for upload, one row per DocumentToUpload, showing a name, a readable size and
 * a type icon picked from the file extension. Tapping the row or its more button reports the row's
 * position and item to the DocumentClickListener passed in. The list is held by reference, so the
 * caller edits it and notifies the adapter. Rows reach the adapter's Context and extension
 * provider because the holder is an inner class.
 */
package com.evdazo.ebloc.ro.ui.documente;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.evdazo.ebloc.ro.R;
import com.evdazo.ebloc.ro.ui.contact.AttachementExtensionsProvider;
import com.evdazo.ebloc.ro.utils.FormattingUtils;

import java.util.List;

public class DocumentAddAttachmentsAdapter extends RecyclerView.Adapter<DocumentAddAttachmentsAdapter.DocumentAddAttachmentsHolder> {

    private final List<DocumentToUpload> documents;
    private final DocumentClickListener documentClickListener;
    /**
     * Shared by all holders to map an extension to an icon resource.
     */
    private final AttachementExtensionsProvider extensionsProvider = new AttachementExtensionsProvider();

    public DocumentAddAttachmentsAdapter(Context context, List<DocumentToUpload> documents, DocumentClickListener documentClickListener) {
        this.context = context;
        this.documents = documents;
        this.documentClickListener = documentClickListener;
    }

    /**
     * Used only to read the page-label string resource in bind.
     */
    private final Context context;

    @NonNull
    @Override
    public DocumentAddAttachmentsHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_add_document, parent, false);
        DocumentAddAttachmentsHolder holder = new DocumentAddAttachmentsHolder(view, documentClickListener);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull DocumentAddAttachmentsHolder holder, int position) {

        // A fresh holder is built around the bound row's view; its constructor looks the child
        // views up again, so it binds the same widgets that holder holds.
        DocumentAddAttachmentsHolder documentAddAttachmentsHolder = new DocumentAddAttachmentsHolder(holder.itemView, documentClickListener);
        documentAddAttachmentsHolder.bind(position, documents.get(position));

    }

    @Override
    public int getItemCount() { return documents.size(); }

    public class DocumentAddAttachmentsHolder extends RecyclerView.ViewHolder {

        DocumentClickListener documentClickListener;
        TextView nameTv;
        TextView sizeTv;
        ImageButton moreBt;
        ImageView typeIv;
        ConstraintLayout containerCl;

        public DocumentAddAttachmentsHolder(@NonNull View itemView, DocumentClickListener documentClickListener) {
            super(itemView);
            this.documentClickListener = documentClickListener;
            nameTv = itemView.findViewById(R.id.name_tv);
            sizeTv = itemView.findViewById(R.id.size_tv);
            moreBt = itemView.findViewById(R.id.more_ib);
            typeIv = itemView.findViewById(R.id.type_iv);
            containerCl = itemView.findViewById(R.id.attachment_containter_cl);
        }

        public void bind(int position, DocumentToUpload documentToUpload) {

            if (documentToUpload.isImage()) {
                // Images get a numbered label instead of their file name, counted from one:
                // position 0 is formatted as page 1.
                nameTv.setText(String.format(context.getResources().getString(R.string.documents_add_page_file), position + 1));
            } else {
                nameTv.setText(documentToUpload.getFileName());
            }
            sizeTv.setText(FormattingUtils.convertToFriendlyFileSize(documentToUpload.getSizeInBytes()));
            typeIv.setImageResource(extensionsProvider.getIconBasedOnExtension(documentToUpload.getFileExt()));

            // Both targets capture this bind's position, so after items are removed the adapter
            // must be notified for rows to rebind with current positions.
            containerCl.setOnClickListener(v -> documentClickListener.onClick(position, documentToUpload));
            moreBt.setOnClickListener(v -> documentClickListener.onClick(position, documentToUpload));

        }


    }

    /**
     * Receives the tapped row's position and item; the row container and the more button report
     * the same arguments.
     */
    public interface DocumentClickListener {
        void onClick(int position, DocumentToUpload documentToUpload);
    }

}
