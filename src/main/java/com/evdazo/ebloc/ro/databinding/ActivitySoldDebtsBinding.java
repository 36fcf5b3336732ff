/*
 * Holds typed references to the views of the activity_sold_debts layout: the ImageView backIconIv,
 * the RecyclerView soldDebtsRv, the TextView titleTv and the RelativeLayout toolbarRl. Both
 * inflate overloads lead into bind, which resolves each child by id and builds an instance only
 * when all four exist. After construction nothing changes, and every public field points at a view
 * in the hierarchy returned by getRoot.
 */
package com.evdazo.ebloc.ro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdazo.ebloc.ro.R;

public final class ActivitySoldDebtsBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView backIconIv;

    @NonNull
    public final RecyclerView soldDebtsRv;

    @NonNull
    public final TextView titleTv;

    @NonNull
    public final RelativeLayout toolbarRl;

    /**
     * Private, so instances come only from bind, which has already checked every argument against
     * null.
     */
    private ActivitySoldDebtsBinding(@NonNull RelativeLayout rootView, @NonNull ImageView backIconIv,
            @NonNull RecyclerView soldDebtsRv, @NonNull TextView titleTv, @NonNull RelativeLayout toolbarRl) {
        this.rootView = rootView;
        this.backIconIv = backIconIv;
        this.soldDebtsRv = soldDebtsRv;
        this.titleTv = titleTv;
        this.toolbarRl = toolbarRl;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySoldDebtsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySoldDebtsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false, so the returned View is the layout's own root and not
        // parent. That is the view bind needs; parent still supplies layout params for it, and
        // attaching happens in the step below.
        View root = inflater.inflate(R.layout.activity_sold_debts, parent, false);
        if (attachToParent) {
            // When attachToParent is true and parent is null, this call throws
            // NullPointerException and bind never runs.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySoldDebtsBinding bind(@NonNull View rootView) {
        // Looks up each required child in turn; the first missing one breaks out with its id.
        int id;
        missingId: {
            id = R.id.back_icon_iv;
            ImageView backIconIv = ViewBindings.findChildViewById(rootView, id);
            if (backIconIv == null) {
                break missingId;
            }

            id = R.id.sold_debts_rv;
            RecyclerView soldDebtsRv = ViewBindings.findChildViewById(rootView, id);
            if (soldDebtsRv == null) {
                break missingId;
            }

            id = R.id.title_tv;
            TextView titleTv = ViewBindings.findChildViewById(rootView, id);
            if (titleTv == null) {
                break missingId;
            }

            id = R.id.toolbar_rl;
            RelativeLayout toolbarRl = ViewBindings.findChildViewById(rootView, id);
            if (toolbarRl == null) {
                break missingId;
            }

            // Reached only after all four lookups succeed; the cast then throws ClassCastException
            // if the layout root is not a RelativeLayout.
            return new ActivitySoldDebtsBinding((RelativeLayout) rootView, backIconIv, soldDebtsRv,
                    titleTv, toolbarRl);
        }
        // getResourceName turns the int id into a name of the form package:id/sold_debts_rv for
        // the message. If two views are missing, only the first in lookup order is named.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
