/*
 * Lists known printers with name and MAC address, marks the row whose MAC matches the repository's
 * current printer, and forwards taps to an OnItemClickListener. Rows are matched by MAC string.
 * lastClick and lastMac are shared by all rows. The click handler in bind writes them, and
 * colorSelectedItemBackground reads lastClick to decide whether the selected row may show the
 * connected icon. setPrinterList must supply data before any row binds.
 */
package com.evdazo.ebloc.ro.ui.settings.printSettings;

import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.evdazo.ebloc.ro.EBlocApp;
import com.evdazo.ebloc.ro.R;
import com.evdazo.ebloc.ro.print.MyPrinter;
import com.evdazo.ebloc.ro.print.PrintBase;
import com.evdazo.ebloc.ro.repositories.AssociationRepository;
import com.evdazo.ebloc.ro.utils.AppUtils;
import com.evdazo.ebloc.ro.utils.Dimension;

import java.util.List;

public class PrinterAdapter extends RecyclerView.Adapter<PrinterAdapter.ViewHolder> {
    private int layoutResId;
    AssociationRepository associationRepository;
    private List<MyPrinter> myPrinters;
    private OnItemClickListener onItemClickListener;
    /**
     * Time of the last row tap in milliseconds. Zero means no tap yet, so the first binds always
     * fall past the 700 ms window.
     */
    private long lastClick = 0;
    /**
     * Seeded in the constructor with the current printer's MAC, so tapping the already selected
     * printer counts as a repeat tap.
     */
    private String lastMac = "";

    PrinterAdapter(int viewId) {
        layoutResId = viewId;
        associationRepository = AssociationRepository.getInstance();
        // The repository must already hold a current printer here, since its MAC is read at
        // construction.
        lastMac = AssociationRepository.getInstance().getCurrentPrinter().getMac();
    }

    // set adapter data source
    void setPrinterList(List<MyPrinter> printerList) {
        // notifyDataSetChanged rebinds every row, so the check mark, icon and separator all
        // refresh.
        this.myPrinters = printerList;
        notifyDataSetChanged();
    }

    // set item click listener
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater
                .from(parent.getContext())
                .inflate(layoutResId, parent, false);
        // On API 34 and newer, the row and check icon are passed to AppUtils.adjustGenericLayout
        // with the sp_60 and sp_24 dimensions for HEIGHT. Older versions keep the layout's own
        // sizes.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            AppUtils.adjustGenericLayout(view.getContext(), view.findViewById(R.id.item_printer_rl), R.dimen.sp_60, Dimension.HEIGHT);
            AppUtils.adjustGenericLayout(view.getContext(), view.findViewById(R.id.checked_iv), R.dimen.sp_24, Dimension.HEIGHT);
        }
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.bind(myPrinters.get(position), position);
    }

    @Override
    public int getItemCount() {
        // The list is null until setPrinterList first runs; reporting zero keeps onBindViewHolder
        // from reading it.
        if (myPrinters == null)
            return 0;
        return myPrinters.size();
    }

    // item click listener interface
    public interface OnItemClickListener {
        void onItemClick(MyPrinter printer, int position);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * Field initialisers run after super(itemView) in the constructor, so itemView is already
         * set when these lookups happen.
         */
        RelativeLayout itemPrinter = itemView.findViewById(R.id.item_printer_rl);
        TextView printerNameTv = itemView.findViewById(R.id.printer_name_tv);
        TextView printerMacAddressTv = itemView.findViewById(R.id.printer_mac_address);
        View separatorLine = itemView.findViewById(R.id.separator_line);
        ImageView checkedIv = itemView.findViewById(R.id.checked_iv);
        ImageView printerIcon = itemView.findViewById(R.id.ic_print);

        private ViewHolder(@NonNull View itemView) {
            super(itemView);
        }

        private void bind(final MyPrinter myPrinter, final int position) {
            colorSelectedItemBackground(myPrinter);
            hideSeparatorLineForLastItem(position);

            printerNameTv.setText(myPrinter.getName());
            printerMacAddressTv.setText(myPrinter.getMac());

            // on item click listener
            itemPrinter.setOnClickListener(view -> {
                // A tap on a new printer stores the real time, so a rebind within 700 ms shows the
                // plain icon. Re-tapping the printer in lastMac backdates the stamp by 1000 ms so
                // it is outside the window at once. Example: with a tap at t and a rebind at
                // t+200, a new printer gives 200, not above 700, while the same printer gives
                // 1200, above 700.
                long clickTime = System.currentTimeMillis();
                lastClick = clickTime;
                if(myPrinter.getMac().compareTo(lastMac) == 0) {
                    lastClick = clickTime - 1000;
                }
                onItemClickListener.onItemClick(myPrinter, position);
                // Updated only after the listener runs, so the comparison above always sees the
                // previously tapped MAC.
                lastMac = myPrinter.getMac();
            });
        }

        private void colorSelectedItemBackground(MyPrinter myPrinter) {
            long currentClick = System.currentTimeMillis();
            // The selected row shows the check mark. Its icon turns green and "on" only if
            // PrintBase reports a connection and more than 700 ms have passed since the last tap.
            // Every other case gets the plain icon in highlighted_text.
            if (myPrinter.getMac().compareTo(associationRepository.getCurrentPrinter().getMac()) == 0) {
                checkedIv.setVisibility(View.VISIBLE);
                if(currentClick - lastClick > 700) {
                    PrintBase.getInstance();
                    if(!PrintBase.getPrinterConnected()) {
                        printerIcon.setImageResource(R.drawable.printer_icon);
                        printerIcon.setColorFilter(ContextCompat.getColor(EBlocApp.getAppContext(), R.color.highlighted_text));
                    } else {
                        printerIcon.setImageResource(R.drawable.printer_icon_on);
                        printerIcon.setColorFilter(ContextCompat.getColor(EBlocApp.getAppContext(), R.color.notification_green));
                    }
                } else {
                    printerIcon.setImageResource(R.drawable.printer_icon);
                    printerIcon.setColorFilter(ContextCompat.getColor(EBlocApp.getAppContext(), R.color.highlighted_text));
                }
            } else {
                checkedIv.setVisibility(View.GONE);
                printerIcon.setImageResource(R.drawable.printer_icon);
                printerIcon.setColorFilter(ContextCompat.getColor(EBlocApp.getAppContext(), R.color.highlighted_text));
            }
        }

        private void hideSeparatorLineForLastItem(int position) {
            // Only the last row hides its separator, using INVISIBLE so the row keeps its height.
            // The else branch restores separators on recycled rows.
            if (position == myPrinters.size() - 1)
                separatorLine.setVisibility(View.INVISIBLE);
            else
                separatorLine.setVisibility(View.VISIBLE);
        }
    }
}
