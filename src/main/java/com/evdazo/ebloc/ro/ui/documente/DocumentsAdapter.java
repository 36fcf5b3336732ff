/*
 * Binds the document browser list, where each Document is either a folder (AppDosar) or a file
 * (AppDocument). Rows show a spinner when DocumentsRepository reports their item as downloading or
 * being deleted. Clicks go to OnDocumentClick, whose result decides whether the spinner appears at
 * once. Swipes arrive through onItemSwiped and are forwarded to the delete action as a position.
 * After layout, each row reports its measured height and the position stored in its view tag by
 * onBindViewHolder to OnRowHeightObtained.
 */
package com.evdazo.ebloc.ro.ui.documente;

import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evdazo.ebloc.ro.R;
import com.evdazo.ebloc.ro.models.response.documente.AppDocument;
import com.evdazo.ebloc.ro.models.response.documente.AppDosar;
import com.evdazo.ebloc.ro.repositories.DocumentsRepository;
import com.evdazo.ebloc.ro.ui.avizier.FileTypes;
import com.evdazo.ebloc.ro.utils.AppUtils;
import com.evdazo.ebloc.ro.utils.Dimension;
import com.evdazo.ebloc.ro.utils.FormattingUtils;

import java.util.List;

public class DocumentsAdapter extends RecyclerView.Adapter<DocumentsAdapter.ViewHolder> {

    private final List<Document> documente;
    private final OnDocumentClick documentClickListener;
    private final DocumentsRepository documentsRepository;
    private final FolderDocumentsActivity.OnRowHeightObtained onRowHeightObtained;
    private final FolderDocumentsActivity.DeleteAction deleteAction;
    private final View.OnLayoutChangeListener layoutChangeListener;

    public DocumentsAdapter(List<Document> documente, OnDocumentClick documentClickListener,
                            FolderDocumentsActivity.OnRowHeightObtained onRowHeightObtained,
                            FolderDocumentsActivity.DeleteAction deleteAction) {
        this.documente = documente;
        this.documentClickListener = documentClickListener;
        this.onRowHeightObtained = onRowHeightObtained;
        this.deleteAction = deleteAction;
        // Shared singleton; bind reads its download, delete and current-folder state, so a row
        // shows that state as of its last bind.
        documentsRepository = DocumentsRepository.getInstance();
        // One listener instance serves every row; it knows the row only through the view's tag,
        // which must hold an Integer position before the first layout.
        layoutChangeListener = (view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> {
            int newHeight = view.getMeasuredHeight();
            int position = (int) view.getTag();
            // Zero heights are skipped; a row laid out at 180 for position 2 is reported as
            // forRow(180, 2).
            if (newHeight > 0) {
                this.onRowHeightObtained.forRow(newHeight, position);
            }
        };
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_document, parent, false);
        ViewHolder holder = new ViewHolder(view);
        // A view is never put in the recycled pool, so it is not handed to another position.
        holder.setIsRecyclable(false);

        // On API 34 and later the title block gets its width from the sp_190 dimension; older
        // versions keep the layout's width.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            AppUtils.adjustGenericLayout(view.getContext(), view.findViewById(R.id.title_and_month_rl), R.dimen.sp_190, Dimension.WIDTH);
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Set before bind so the layout listener added there can read the position.
        holder.itemView.setTag(position);
        holder.bind(documente.get(position), position);
    }

    @Override
    public int getItemCount() {
        return documente.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private final TextView titleTv;
        private final TextView descriptionTv;
        private final TextView dateTv;
        private final ImageView typeIv;
        private final ImageView globalIv;
        private final ImageView uploadTypeIv;
        private final View downloadingPb;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            titleTv = itemView.findViewById(R.id.title_tv);
            descriptionTv = itemView.findViewById(R.id.descriere_tv);
            dateTv = itemView.findViewById(R.id.date_tv);
            typeIv = itemView.findViewById(R.id.type_iv);
            globalIv = itemView.findViewById(R.id.global_iv);
            uploadTypeIv = itemView.findViewById(R.id.upload_type_iv);
            downloadingPb = itemView.findViewById(R.id.downloading_pb);
        }

        public void bind(Document document, int position) {

            titleTv.setText(document.getTitlu());

            // getDescriere must be non-null; an empty one hides the description line.
            if (document.getDescriere().isEmpty()) {
                descriptionTv.setVisibility(View.GONE);
            } else {
                descriptionTv.setText(document.getDescriere());
            }

            if (document instanceof AppDosar) {

                AppDosar dosar = (AppDosar) document;

                globalIv.setVisibility(View.GONE);
                uploadTypeIv.setVisibility(View.GONE);

                // A folder shows the spinner in place of its icon while the repository's pending
                // delete has the same item id.
                if (documentsRepository.getDeleteDoc() != null
                        && documentsRepository.getDeleteDoc().getItemId().equals(dosar.getItemId())) {
                    downloadingPb.setVisibility(View.VISIBLE);
                    typeIv.setVisibility(View.GONE);
                } else {
                    downloadingPb.setVisibility(View.GONE);
                    typeIv.setVisibility(View.VISIBLE);
                }

                // The count text pluralises each part and joins them: nrDocumente 3 and nrDosare 1
                // gives "3 documente - 1 dosar", 1 and 0 gives "1 document", and 0 and 0 shows the
                // no-content string.
                if (dosar.getNrDosare() + dosar.getNrDocumente() == 0) {
                    dateTv.setText(R.string.documents_error_no_content);
                } else {
                    String text = "";
                    if (dosar.getNrDocumente() > 0) {
                        text = dosar.getNrDocumente() + " document";
                        if (dosar.getNrDocumente() > 1) {
                            text += "e";
                        }
                    }
                    if (dosar.getNrDosare() > 0) {
                        if (dosar.getNrDocumente() > 0) {
                            text += " - ";
                        }
                        text += dosar.getNrDosare() + " dosar";
                        if (dosar.getNrDosare() > 1) {
                            text += "e";
                        }
                    }

                    dateTv.setText(text);
                }

                // Only a global value of exactly 1 selects the global folder icon.
                if (dosar.getGlobal() == 1) {
                    typeIv.setImageResource(R.drawable.ic_folder_global);
                } else {
                    typeIv.setImageResource(R.drawable.ic_folder);
                }

            } else {
                // Every non-folder Document is treated as an AppDocument; any other implementation
                // throws ClassCastException here.
                AppDocument appDocument = (AppDocument) document;

                dateTv.setText(FormattingUtils.convertUnixTimeToString(appDocument.getTime()));

                typeIv.setImageResource(FileTypes.getImageResourceBasedOnExtension(appDocument.getExt()));

                uploadTypeIv.setVisibility(View.VISIBLE);
                uploadTypeIv.setImageResource(FileTypes.imageResourceUploadType(appDocument.getTip()));

                // The globe marker follows the currently open folder's global flag, not a value on
                // the document, and needs getCurrentTreeElement to be non-null.
                if (documentsRepository.getCurrentTreeElement().getDosar().getGlobal() == 1) {
                    globalIv.setVisibility(View.VISIBLE);
                } else {
                    globalIv.setVisibility(View.GONE);
                }

                // A running download, matched by guid, is checked before a pending delete, matched
                // by item id; either one swaps the type icon for the spinner.
                if (documentsRepository.getDownloadDoc() != null && documentsRepository.getDownloadDoc().getGuid().equals(appDocument.getGuid())) {
                    downloadingPb.setVisibility(View.VISIBLE);
                    typeIv.setVisibility(View.GONE);
                } else if (documentsRepository.getDeleteDoc() != null && documentsRepository.getDeleteDoc().getItemId().equals(appDocument.getItemId())) {
                    downloadingPb.setVisibility(View.VISIBLE);
                    typeIv.setVisibility(View.GONE);
                } else {
                    downloadingPb.setVisibility(View.GONE);
                    typeIv.setVisibility(View.VISIBLE);
                }

            }

            // When the click handler returns true the spinner replaces the icon right away,
            // without waiting for a rebind.
            itemView.setOnClickListener(view -> {
                if (documentClickListener.onClick(document)) {
                    downloadingPb.setVisibility(View.VISIBLE);
                    typeIv.setVisibility(View.GONE);
                }
            });

            // Hooks this row into the shared height reporting once it is laid out.
            itemView.addOnLayoutChangeListener(layoutChangeListener);
        }

    }

    /**
     * Called by DocumentItemTouchCallback with the swiped row's adapter position; this adapter
     * does not remove the row itself.
     */
    public void onItemSwiped(int position) {
        deleteAction.onDelete(position);
    }

}
