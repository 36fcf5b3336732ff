/*
 * Shows a fixed list of four user-title choices in a RecyclerView and reports the tapped choice as
 * a byte code. The adapter owns the code array. onBindViewHolder passes the code at each position
 * to ViewHolder.bind, which picks the label from string resources and sets the row's click handler
 * to call the listener with that same code.
 */
package com.evdazo.ebloc.ro.ui.settings.changePassword;

import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evdazo.ebloc.ro.R;
import com.evdazo.ebloc.ro.utils.AppUtils;
import com.evdazo.ebloc.ro.utils.Dimension;

public class BottomSheetUserTitleAdapter extends RecyclerView.Adapter<BottomSheetUserTitleAdapter.ViewHolder> {

    private final Context context;
    private final OnTitleClickListener clickListener;

    // title codes in display order; 0 means no title set
    private final byte[] titles = {1, 2, 3, 0};

    public BottomSheetUserTitleAdapter(Context context, OnTitleClickListener clickListener) {
        this.context = context;
        this.clickListener = clickListener;
    }

    @NonNull
    @Override
    public BottomSheetUserTitleAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_user_title, parent, false);
        // Only on API level 34 and newer is the row container passed to
        // AppUtils.adjustGenericLayout with sp_50 and HEIGHT; on older versions the inflated
        // layout is used unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            View target = itemView.findViewById(R.id.user_title_rl);
            AppUtils.adjustGenericLayout(itemView.getContext(), target, R.dimen.sp_50, Dimension.HEIGHT);
        }
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The position indexes the array directly, so getItemCount must stay equal to
        // titles.length. For example, position 3 binds code 0.
        holder.bind(this.titles[position]);
    }

    @Override
    public int getItemCount() {
        return this.titles.length;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
        }

        public void bind(byte title) {
            TextView title_tv = itemView.findViewById(R.id.user_title_tv);
            // Codes 1 to 3 each have their own string. Any other value, including 0, falls through
            // to the default label.
            switch (title) {
                case 1:
                    title_tv.setText(context.getResources().getString(R.string.title_user_dl));
                    break;
                case 2:
                    title_tv.setText(context.getResources().getString(R.string.title_user_dna));
                    break;
                case 3:
                    title_tv.setText(context.getResources().getString(R.string.title_user_dra));
                    break;
                default:
                    title_tv.setText(context.getResources().getString(R.string.title_user_nesetat));

            }
            // The click handler is set again on every bind, so a recycled row reports the code it
            // now shows, not the code from its earlier position.
            itemView.findViewById(R.id.user_title_rl).setOnClickListener(v -> clickListener.onClick(title));
        }
    }

    public interface OnTitleClickListener{
        void onClick(byte title);
    }
}
