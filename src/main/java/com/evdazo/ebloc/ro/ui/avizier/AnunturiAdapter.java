/*
 * Shows a list of DocumentAnunt items in a RecyclerView, with one row per item and ViewHolder.bind
 * filling each row. On every bind the row asks the shared AvizierRepository singleton which
 * document is downloading. The matching row shows a progress view in place of its file-type icon.
 * A tap goes to OnAnuntClickListener, and a true reply switches that row to the progress state at
 * once. The list is kept by reference, so changes to it must be followed by a notify call on the
 * adapter.
 */
package com.evdazo.ebloc.ro.ui.avizier;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evdazo.ebloc.ro.R;
import com.evdazo.ebloc.ro.repositories.AvizierRepository;
import com.evdazo.ebloc.ro.utils.FormattingUtils;

import java.util.List;

public class AnunturiAdapter extends RecyclerView.Adapter<AnunturiAdapter.ViewHolder> {

    /**
     * Stored as passed in, not copied; getItemCount and onBindViewHolder read it live.
     */
    private final List<DocumentAnunt> anunturi;
    private final OnAnuntClickListener clickListener;
    /**
     * Fetched once at construction and queried on every bind to find the row whose document is
     * downloading.
     */
    private final AvizierRepository avizierRepository;

    public AnunturiAdapter(List<DocumentAnunt> anunturi, OnAnuntClickListener clickListener) {
        this.anunturi = anunturi;
        this.clickListener = clickListener;
        avizierRepository = AvizierRepository.getInstance();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_app_avizier_anunt, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.bind(anunturi.get(position), position);
    }

    @Override
    public int getItemCount() {
        return anunturi.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private final TextView titleTv;
        private final TextView descriptionTv;
        private final TextView dateTv;
        private final ImageView typeIv;
        private final ImageView globalIv;
        private final ImageView uploadTypeIv;
        private final View downloadingPb;

        public ViewHolder(@NonNull View view) {
            super(view);
            titleTv = view.findViewById(R.id.title_tv);
            descriptionTv = view.findViewById(R.id.descriere_tv);
            dateTv = view.findViewById(R.id.date_tv);
            typeIv = view.findViewById(R.id.type_iv);
            globalIv = view.findViewById(R.id.global_iv);
            uploadTypeIv = view.findViewById(R.id.upload_type_iv);
            downloadingPb = view.findViewById(R.id.downloading_pb);
        }

        public void bind(DocumentAnunt anunt, int position) {

            titleTv.setText(anunt.getTitlu());
            descriptionTv.setText(anunt.getDescription());
            dateTv.setText(FormattingUtils.convertUnixTimeToString(anunt.getTime()));
            typeIv.setImageResource(FileTypes.getImageResourceBasedOnExtension(anunt.getExt()));
            uploadTypeIv.setImageResource(FileTypes.imageResourceUploadType(anunt.getType()));

            // Both branches set both views because rows are recycled: without the else, a reused
            // row could keep a spinner from an earlier item. With no download in progress, every
            // row shows its icon.
            if (avizierRepository.getDownloadDoc() != null &&
                    avizierRepository.getDownloadDoc().getGuid().equals(anunt.getGuid())) {
                downloadingPb.setVisibility(View.VISIBLE);
                typeIv.setVisibility(View.GONE);
            } else {
                downloadingPb.setVisibility(View.GONE);
                typeIv.setVisibility(View.VISIBLE);
            }

            // Only the exact value 1 shows the global marker; 0 or any other value hides it.
            if (anunt.getGlobal() == 1)
                globalIv.setVisibility(View.VISIBLE);
            else
                globalIv.setVisibility(View.GONE);

            // An empty description hides the view so the row collapses instead of leaving a blank
            // line.
            if (anunt.getDescription().length() != 0)
                descriptionTv.setVisibility(View.VISIBLE);
            else
                descriptionTv.setVisibility(View.GONE);

            // The listener is replaced on each bind so that it captures the item now shown, not
            // one from an earlier recycle.
            itemView.setOnClickListener(view -> {
                // The spinner set here lasts until the next bind, which again asks the repository
                // for the downloading document.
                if (clickListener.onClick(anunt)) {
                    downloadingPb.setVisibility(View.VISIBLE);
                    typeIv.setVisibility(View.GONE);
                }
            });
        }

    }

}
