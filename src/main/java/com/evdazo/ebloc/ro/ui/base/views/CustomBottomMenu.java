/*
 * Draws a five-slot bottom navigation bar (home, counters, payments, contact, info) from the
 * bottom_menu layout and forwards each slot's tap to one registered BottomMenuClickListener.
 * Highlighting is kept apart from clicks: a tap only calls the listener. The host must then call
 * one of the enable methods, which paints that slot in the activated color and the other four in
 * the deactivated color, or disableAllButtons to grey all five. Until one of those is called, the
 * colors are whatever the layout inflates. The info slot can switch to an add-receipt label and
 * icon, but a tap on it still reaches onInfoButtonPressed.
 */
package com.evdazo.ebloc.ro.ui.base.views;

import android.content.Context;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.evdazo.ebloc.ro.R;
import com.evdazo.ebloc.ro.databinding.BottomMenuBinding;

public class CustomBottomMenu extends LinearLayout {

    private BottomMenuBinding binding;

    /**
     * Single receiver for all five taps; it is null until setBottomMenuClickListener is called,
     * and taps made while it is null are dropped.
     */
    private BottomMenuClickListener bottomMenuClickListener;

    /**
     * Holds the last value passed to setAddReceiptButton; it changes only the info slot's text and
     * icon, not which callback a tap fires.
     */
    protected boolean addReceiptButton = false;

    /**
     * The only constructor takes an AttributeSet, so the menu is built from XML or with explicit
     * attributes; the layout is inflated and the click handlers wired here, before any enable call
     * can touch the binding.
     */
    public CustomBottomMenu(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }


    private void initView(Context context) {
        // Inflating with this as root attaches bottom_menu's views under this LinearLayout and
        // returns this, so the binding is bound over the menu itself rather than a detached tree.
        binding = BottomMenuBinding.bind(LayoutInflater.from(context).inflate(R.layout.bottom_menu, this));
        // Each slot's RelativeLayout, not its icon or label, takes the click, and each handler
        // reads the field at tap time, so a listener set later still receives taps.
        binding.bottomHomeRl.setOnClickListener(view -> {
            if (bottomMenuClickListener != null)
                bottomMenuClickListener.onHomeButtonPressed();
        });

        binding.bottomCountersRl.setOnClickListener(view -> {
            if (bottomMenuClickListener != null)
                bottomMenuClickListener.onCountersButtonPressed();
        });

        binding.bottomPaymentsRl.setOnClickListener(view -> {
            if (bottomMenuClickListener != null)
                bottomMenuClickListener.onPaymentsButtonPressed();
        });

        binding.bottomContactRl.setOnClickListener(view -> {
            if (bottomMenuClickListener != null)
                bottomMenuClickListener.onContactButtonPressed();
        });

        binding.bottomInfoRl.setOnClickListener(view -> {
            if (bottomMenuClickListener != null)
                bottomMenuClickListener.onInfoButtonPressed();
        });
    }

    /**
     * Colors the home slot as active and the other four as inactive; the counters, payments,
     * contact and info variants below do the same for their own slot.
     */
    public void enableHomeButton() {
        setBottomMenuColor(binding.bottomHomeIv, binding.bottomHomeTv);
        deselectOtherBottomMenuButtons(binding.bottomHomeRl);
    }

    public void enableCountersButton() {
        setBottomMenuColor(binding.bottomCountersIv, binding.bottomCountersTv);
        deselectOtherBottomMenuButtons(binding.bottomCountersRl);
    }

    public void enablePaymentsButton() {
        setBottomMenuColor(binding.bottomPaymentsIv, binding.bottomPaymentsTv);
        deselectOtherBottomMenuButtons(binding.bottomPaymentsRl);
    }

    public void enableContactButton() {
        setBottomMenuColor(binding.bottomContactIv, binding.bottomContactTv);
        deselectOtherBottomMenuButtons(binding.bottomContactRl);
    }

    public void enableInfoButton() {
        setBottomMenuColor(binding.bottomInfoIv, binding.bottomInfoTv);
        deselectOtherBottomMenuButtons(binding.bottomInfoRl);
    }

    /**
     * Greys every slot, for screens where no slot should appear selected.
     */
    public void disableAllButtons() {
        deselectAllBottomMenuButtons();
    }

    public boolean isAddReceiptButton() {
        return addReceiptButton;
    }

    /**
     * true puts the add_receipt_short text and ic_adauga_chitante icon in the info slot, false
     * puts back the info text and ic_info icon; the field is updated after the views, so
     * isAddReceiptButton reports what is shown.
     */
    public void setAddReceiptButton(boolean addReceiptButton) {
        if (addReceiptButton) {
            binding.bottomInfoTv.setText(R.string.add_receipt_short);
            binding.bottomInfoIv.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.ic_adauga_chitante));
        } else {
            binding.bottomInfoTv.setText(R.string.info);
            binding.bottomInfoIv.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.ic_info));
        }

        this.addReceiptButton = addReceiptButton;
    }

    private void setBottomMenuColor(ImageView icon, TextView text) {
        // SRC_IN keeps the icon's shape and alpha but replaces every pixel's color with the
        // activated color, so one tint works for any icon drawable; the label gets the same color.
        icon.setColorFilter(ContextCompat.getColor(getContext(), R.color.bottom_menu_activated_button), PorterDuff.Mode.SRC_IN);
        text.setTextColor(ContextCompat.getColor(getContext(), R.color.bottom_menu_activated_button));
    }

    private void deselectBottomMenuColor(ImageView icon, TextView text) {
        icon.setColorFilter(ContextCompat.getColor(getContext(), R.color.bottom_menu_deactivated_button), PorterDuff.Mode.SRC_IN);
        text.setTextColor(ContextCompat.getColor(getContext(), R.color.bottom_menu_deactivated_button));
    }

    /**
     * Matches selectedButton by reference against the five slot layouts and greys the four that
     * are not it; a layout that is none of the five changes nothing. For example, passing
     * bottomPaymentsRl greys home, counters, contact and info and leaves payments as it was.
     */
    private void deselectOtherBottomMenuButtons(RelativeLayout selectedButton) {
        if (selectedButton == binding.bottomHomeRl) {
            deselectBottomMenuColor(binding.bottomCountersIv, binding.bottomCountersTv);
            deselectBottomMenuColor(binding.bottomPaymentsIv, binding.bottomPaymentsTv);
            deselectBottomMenuColor(binding.bottomContactIv, binding.bottomContactTv);
            deselectBottomMenuColor(binding.bottomInfoIv, binding.bottomInfoTv);
        } else if (selectedButton == binding.bottomCountersRl) {
            deselectBottomMenuColor(binding.bottomHomeIv, binding.bottomHomeTv);
            deselectBottomMenuColor(binding.bottomPaymentsIv, binding.bottomPaymentsTv);
            deselectBottomMenuColor(binding.bottomContactIv, binding.bottomContactTv);
            deselectBottomMenuColor(binding.bottomInfoIv, binding.bottomInfoTv);
        } else if (selectedButton == binding.bottomPaymentsRl) {
            deselectBottomMenuColor(binding.bottomHomeIv, binding.bottomHomeTv);
            deselectBottomMenuColor(binding.bottomCountersIv, binding.bottomCountersTv);
            deselectBottomMenuColor(binding.bottomContactIv, binding.bottomContactTv);
            deselectBottomMenuColor(binding.bottomInfoIv, binding.bottomInfoTv);
        } else if (selectedButton == binding.bottomContactRl) {
            deselectBottomMenuColor(binding.bottomHomeIv, binding.bottomHomeTv);
            deselectBottomMenuColor(binding.bottomCountersIv, binding.bottomCountersTv);
            deselectBottomMenuColor(binding.bottomPaymentsIv, binding.bottomPaymentsTv);
            deselectBottomMenuColor(binding.bottomInfoIv, binding.bottomInfoTv);
        } else if (selectedButton == binding.bottomInfoRl) {
            deselectBottomMenuColor(binding.bottomHomeIv, binding.bottomHomeTv);
            deselectBottomMenuColor(binding.bottomCountersIv, binding.bottomCountersTv);
            deselectBottomMenuColor(binding.bottomPaymentsIv, binding.bottomPaymentsTv);
            deselectBottomMenuColor(binding.bottomContactIv, binding.bottomContactTv);
        }

    }

    /**
     * Unlike deselectOtherBottomMenuButtons, this has no exception, so all five slots end up
     * inactive.
     */
    private void deselectAllBottomMenuButtons() {
        deselectBottomMenuColor(binding.bottomHomeIv, binding.bottomHomeTv);
        deselectBottomMenuColor(binding.bottomCountersIv, binding.bottomCountersTv);
        deselectBottomMenuColor(binding.bottomPaymentsIv, binding.bottomPaymentsTv);
        deselectBottomMenuColor(binding.bottomContactIv, binding.bottomContactTv);
        deselectBottomMenuColor(binding.bottomInfoIv, binding.bottomInfoTv);
    }

    public void setBottomMenuClickListener(BottomMenuClickListener bottomMenuClickListener) {
        this.bottomMenuClickListener = bottomMenuClickListener;
    }

    /**
     * One callback per slot; the info callback fires whether the slot shows info or add-receipt.
     */
    public interface BottomMenuClickListener {
        void onHomeButtonPressed();

        void onCountersButtonPressed();

        void onPaymentsButtonPressed();

        void onContactButtonPressed();

        void onInfoButtonPressed();
    }


}
