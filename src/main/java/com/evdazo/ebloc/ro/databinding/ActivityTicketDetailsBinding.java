/*
 * Collects typed references to the fifteen views of activity_ticket_details, including a
 * RecyclerView, two CardViews, a ProgressBar, several TextViews and the plain View
 * apartmentDividerV. inflate creates the hierarchy and hands its root to bind, which looks up each
 * child under that root and throws unless all of them are present. Only then does the private
 * constructor store them, so the fields are final, non-null and fixed for the object's life.
 */
package com.evdazo.ebloc.ro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdazo.ebloc.ro.R;

public final class ActivityTicketDetailsBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Typed as plain View, so any widget carrying apartment_divider_v satisfies bind, and callers
     * get only View methods without a cast.
     */
    @NonNull
    public final View apartmentDividerV;

    @NonNull
    public final LinearLayout apartmentLl;

    @NonNull
    public final TextView apartmentTv;

    @NonNull
    public final ImageView backIconIv;

    @NonNull
    public final RecyclerView messagesListRv;

    @NonNull
    public final TextView missingCounterTv;

    @NonNull
    public final CardView noReplysCv;

    @NonNull
    public final TextView prefixTv;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final RelativeLayout progressRl;

    @NonNull
    public final CardView ticketNameCv;

    @NonNull
    public final TextView ticketNumberTv;

    @NonNull
    public final TextView ticketTitleTv;

    @NonNull
    public final TextView titleTv;

    @NonNull
    public final RelativeLayout toolbarRl;

    /**
     * Parameter order matches the field order and the argument list in bind. Six parameters are
     * TextView and two are CardView, so a swapped pair compiles and binds the wrong view; all
     * three places must be edited together.
     */
    private ActivityTicketDetailsBinding(@NonNull RelativeLayout rootView,
            @NonNull View apartmentDividerV, @NonNull LinearLayout apartmentLl,
            @NonNull TextView apartmentTv, @NonNull ImageView backIconIv,
            @NonNull RecyclerView messagesListRv, @NonNull TextView missingCounterTv,
            @NonNull CardView noReplysCv, @NonNull TextView prefixTv,
            @NonNull ProgressBar progressBar, @NonNull RelativeLayout progressRl,
            @NonNull CardView ticketNameCv, @NonNull TextView ticketNumberTv,
            @NonNull TextView ticketTitleTv, @NonNull TextView titleTv,
            @NonNull RelativeLayout toolbarRl) {
        this.rootView = rootView;
        this.apartmentDividerV = apartmentDividerV;
        this.apartmentLl = apartmentLl;
        this.apartmentTv = apartmentTv;
        this.backIconIv = backIconIv;
        this.messagesListRv = messagesListRv;
        this.missingCounterTv = missingCounterTv;
        this.noReplysCv = noReplysCv;
        this.prefixTv = prefixTv;
        this.progressBar = progressBar;
        this.progressRl = progressRl;
        this.ticketNameCv = ticketNameCv;
        this.ticketNumberTv = ticketNumberTv;
        this.ticketTitleTv = ticketTitleTv;
        this.titleTv = titleTv;
        this.toolbarRl = toolbarRl;
    }

    /**
     * Covariant override: ViewBinding declares View, while this returns the RelativeLayout that
     * bind cast and stored.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityTicketDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent; the root is then left without parent-derived layout params
        // until the caller attaches it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityTicketDetailsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is fixed at false so the returned view is the layout root, not parent,
        // since bind must search under the layout's own root. Attaching happens only through the
        // explicit addView below.
        View root = inflater.inflate(R.layout.activity_ticket_details, parent, false);
        if (attachToParent) {
            // Needs a non-null parent when attachToParent is true; otherwise NullPointerException
            // is thrown here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityTicketDetailsBinding bind(@NonNull View rootView) {
        // Looks up each required child in turn; the first missing one breaks out with its id.
        int id;
        // Lookups follow a fixed order and stop at the first failure. If ticket_number_tv and
        // ticket_title_tv are both missing, the twelfth lookup breaks out and the message names
        // ticket_number_tv only.
        missingId: {
            id = R.id.apartment_divider_v;
            View apartmentDividerV = ViewBindings.findChildViewById(rootView, id);
            if (apartmentDividerV == null) {
                break missingId;
            }

            id = R.id.apartment_ll;
            LinearLayout apartmentLl = ViewBindings.findChildViewById(rootView, id);
            if (apartmentLl == null) {
                break missingId;
            }

            id = R.id.apartment_tv;
            TextView apartmentTv = ViewBindings.findChildViewById(rootView, id);
            if (apartmentTv == null) {
                break missingId;
            }

            id = R.id.back_icon_iv;
            ImageView backIconIv = ViewBindings.findChildViewById(rootView, id);
            if (backIconIv == null) {
                break missingId;
            }

            id = R.id.messages_list_rv;
            RecyclerView messagesListRv = ViewBindings.findChildViewById(rootView, id);
            if (messagesListRv == null) {
                break missingId;
            }

            id = R.id.missing_counter_tv;
            TextView missingCounterTv = ViewBindings.findChildViewById(rootView, id);
            if (missingCounterTv == null) {
                break missingId;
            }

            id = R.id.no_replys_cv;
            CardView noReplysCv = ViewBindings.findChildViewById(rootView, id);
            if (noReplysCv == null) {
                break missingId;
            }

            id = R.id.prefix_tv;
            TextView prefixTv = ViewBindings.findChildViewById(rootView, id);
            if (prefixTv == null) {
                break missingId;
            }

            // The progressBar constant, spelled as it stands, is shared with other bindings; the
            // search is limited to this rootView, so each layout resolves its own view.
            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.progress_rl;
            RelativeLayout progressRl = ViewBindings.findChildViewById(rootView, id);
            if (progressRl == null) {
                break missingId;
            }

            id = R.id.ticket_name_cv;
            CardView ticketNameCv = ViewBindings.findChildViewById(rootView, id);
            if (ticketNameCv == null) {
                break missingId;
            }

            id = R.id.ticket_number_tv;
            TextView ticketNumberTv = ViewBindings.findChildViewById(rootView, id);
            if (ticketNumberTv == null) {
                break missingId;
            }

            id = R.id.ticket_title_tv;
            TextView ticketTitleTv = ViewBindings.findChildViewById(rootView, id);
            if (ticketTitleTv == null) {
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

            // Only reached when all fifteen lookups returned non-null. The cast throws
            // ClassCastException if the layout root is not a RelativeLayout.
            return new ActivityTicketDetailsBinding((RelativeLayout) rootView, apartmentDividerV,
                    apartmentLl, apartmentTv, backIconIv, messagesListRv, missingCounterTv,
                    noReplysCv, prefixTv, progressBar, progressRl, ticketNameCv, ticketNumberTv,
                    ticketTitleTv, titleTv, toolbarRl);
        }
        // getResourceName maps the failing int id to a package:id/entry name so the message
        // identifies the view in the layout.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown as NullPointerException, so no caller ever gets an instance with a null field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
