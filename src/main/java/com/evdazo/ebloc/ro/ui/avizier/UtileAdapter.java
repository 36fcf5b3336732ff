/*
 * Shows a list of RaportUtil items in a RecyclerView, using the same row layout as the
 * announcement list. ViewHolder.bind fills each row. On every bind it asks the shared
 * AvizierRepository singleton which document is downloading, and the matching row shows a progress
 * view instead of its file icon. A tap on the row's item_rl container goes to
 * OnAnuntClickListener, and a true reply switches that row to the progress state at once. The list
 * is kept by reference, so changes to it need a notify call on the adapter.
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

public class UtileAdapter extends RecyclerView.Adapter<UtileAdapter.ViewHolder> {

    /**
     * Stored as passed in, not copied; its size and elements are read live on each count and bind.
     */
    private final List<RaportUtil> utils;
    private final OnAnuntClickListener onUtilClickListener;
    private final AvizierRepository avizierRepository;

    public UtileAdapter(List<RaportUtil> utils, OnAnuntClickListener onUtilClickListener) {
        this.utils = utils;
        this.onUtilClickListener = onUtilClickListener;
        avizierRepository = AvizierRepository.getInstance();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Reuses the announcement row layout, so every view id looked up below must exist in it.
        // attachToRoot is false because RecyclerView attaches rows itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_app_avizier_anunt, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.bind(utils.get(position), position);
    }

    @Override
    public int getItemCount() {
        return utils.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private final TextView titleTv;
        private final TextView descriereTv;
        private final TextView dateTv;
        private final ImageView typeIv;
        /**
         * Click target for the row; unlike the announcement list, the listener goes on this inner
         * container instead of itemView.
         */
        private final View itemRl;
        private final ImageView globalIv;
        private final ImageView uploadTypeIv;
        private final View downloadingPb;

        public ViewHolder(@NonNull View view) {
            super(view);
            titleTv = view.findViewById(R.id.title_tv);
            descriereTv = view.findViewById(R.id.descriere_tv);
            dateTv = view.findViewById(R.id.date_tv);
            typeIv = view.findViewById(R.id.type_iv);
            itemRl = view.findViewById(R.id.item_rl);
            globalIv = view.findViewById(R.id.global_iv);
            uploadTypeIv = view.findViewById(R.id.upload_type_iv);
            downloadingPb = view.findViewById(R.id.downloading_pb);
        }

        public void bind(RaportUtil util, int position) {

            titleTv.setText(util.getTitlu());
            descriereTv.setText(util.getDescription());
            dateTv.setText(FormattingUtils.convertUnixTimeToString(util.getTime()));
            typeIv.setImageResource(FileTypes.getImageResourceBasedOnExtension(util.getExt()));
            uploadTypeIv.setImageResource(FileTypes.imageResourceUploadType(util.getType()));

            // Both branches set both views because holders are recycled; without the else, a
            // reused row could keep an old spinner. A null download document means every row shows
            // its icon.
            if (avizierRepository.getDownloadDoc() != null &&
                    avizierRepository.getDownloadDoc().getGuid().equals(util.getGuid())) {
                downloadingPb.setVisibility(View.VISIBLE);
                typeIv.setVisibility(View.GONE);
            } else {
                downloadingPb.setVisibility(View.GONE);
                typeIv.setVisibility(View.VISIBLE);
            }

            // Only the exact value 1 shows the global marker; any other value hides it.
            if (util.getGlobal() == 1)
                globalIv.setVisibility(View.VISIBLE);
            else
                globalIv.setVisibility(View.GONE);

            // An empty description hides its view so the row has no blank line.
            if (util.getDescription().length() != 0)
                descriereTv.setVisibility(View.VISIBLE);
            else
                descriereTv.setVisibility(View.GONE);

            itemRl.setOnClickListener(view -> {
                // The listener takes a DocumentAnunt, so each RaportUtil in the list must also
                // implement DocumentAnunt for this cast to succeed. The spinner set on true lasts
                // until the next bind asks the repository again.
                if (onUtilClickListener.onClick((DocumentAnunt) util)) {
                    downloadingPb.setVisibility(View.VISIBLE);
                    typeIv.setVisibility(View.GONE);
                }
            });
        }
    }
}
