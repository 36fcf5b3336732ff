/*
 * Renders a list of statistics columns, one row per ColumnItemList. Each row shows a colored box
 * chosen by the column type, the column name and the amount with two decimals. The separator line
 * is hidden on the last row only. A tap on a row passes its position to the ColumnClickListener
 * supplied by the caller, which maps it back to the same list.
 */
package com.evdazo.ebloc.ro.ui.home.statistics;

import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evdazo.ebloc.ro.R;
import com.evdazo.ebloc.ro.utils.AppUtils;
import com.evdazo.ebloc.ro.utils.Dimension;
import com.evdazo.ebloc.ro.utils.FormattingUtils;

import java.util.List;

public class ColumnStatisticsAdapter extends RecyclerView.Adapter<ColumnStatisticsAdapter.ColumnHolder> {

    /**
     * Kept as passed in; item count and binding both read this list directly.
     */
    private final List<ColumnItemList> columns;
    private final ColumnClickListener columnClickListener;

    public ColumnStatisticsAdapter(List<ColumnItemList> columns, ColumnClickListener columnClickListener) {
        this.columns = columns;
        this.columnClickListener = columnClickListener;
    }

    @NonNull
    @Override
    public ColumnHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_statistics_column, parent, false);

        // Box width and arrow height are adjusted only on API 34 and above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            AppUtils.adjustGenericLayout(view.getContext(), view.findViewById(R.id.colored_box),
                    R.dimen.sp_18, Dimension.WIDTH);
            AppUtils.adjustGenericLayout(view.getContext(), view.findViewById(R.id.left_arrow_iv),
                    R.dimen.sp_24, Dimension.HEIGHT);
        }

        return new ColumnHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ColumnHolder holder, int position) {
        // isLast is true only for the final index: with 4 columns, position 3.
        holder.bind(columns.get(position), position, columns.size() - 1 == position);
    }

    @Override
    public int getItemCount() {
        return columns.size();
    }

    class ColumnHolder extends RecyclerView.ViewHolder {

        View coloredBox;
        TextView titleTv, ammountTv;
        RelativeLayout columnRowRl;
        View separatorLine;

        public ColumnHolder(View view) {
            super(view);
            coloredBox = view.findViewById(R.id.colored_box);
            titleTv = (TextView) view.findViewById(R.id.title_tv);
            ammountTv = (TextView) view.findViewById(R.id.ammount_tv);
            columnRowRl = (RelativeLayout) view.findViewById(R.id.column_row_rl);
            separatorLine = view.findViewById(R.id.separator_line);
        }

        public void bind(ColumnItemList columnItem, int position, boolean isLast) {
            coloredBox.setBackgroundColor(getColorFromColumnType(columnItem));
            titleTv.setText(columnItem.getColumnName());
            ammountTv.setText(FormattingUtils.formatNumberToString(columnItem.getAmount(), 2));
            // The listener gets the position captured at bind time, which indexes into columns.
            columnRowRl.setOnClickListener(view -> columnClickListener.onClick(position));

            // Set in both branches because recycled holders may carry the visibility left by an
            // earlier row.
            if (isLast) {
                separatorLine.setVisibility(View.GONE);
            } else {
                separatorLine.setVisibility(View.VISIBLE);
            }
        }

        /**
         * Color comes from FormattingUtils, keyed by the column's type id.
         */
        private int getColorFromColumnType(ColumnItemList columnItem) {
            return FormattingUtils.getChartColorByTypeId(columnItem.getColumnType());
        }

    }

    /**
     * Implemented by the screen hosting the list; position is the tapped row's index in columns.
     */
    interface ColumnClickListener {
        void onClick(int position);
    }

}
