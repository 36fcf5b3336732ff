/*
 * Binds the activity_statistics layout to seventeen typed fields: image views, text views, card
 * views, relative layouts, a frame layout, a progress bar and a RecyclerView. Callers get an
 * instance from inflate, which builds the hierarchy and hands its root to bind, or they call bind
 * directly on a root inflated elsewhere. bind checks every child before the constructor runs, so
 * once an instance exists each public field refers to a view under getRoot. Nothing is mutable
 * after construction.
 */
package com.evdazo.ebloc.ro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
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

public final class ActivityStatisticsBinding implements ViewBinding {
    /**
     * Root of the bound layout; the cast in bind ensures it is a RelativeLayout.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView apartmentDropdownIv;

    @NonNull
    public final ImageView backIconIv;

    @NonNull
    public final RelativeLayout contentRl;

    @NonNull
    public final FrameLayout loadingFl;

    @NonNull
    public final TextView missingCounterTv;

    @NonNull
    public final CardView monthCv;

    @NonNull
    public final RelativeLayout monthRl;

    @NonNull
    public final TextView monthTv;

    @NonNull
    public final CardView noStatsCv;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final CardView statisticsCv;

    @NonNull
    public final RecyclerView statisticsRv;

    @NonNull
    public final TextView titleTv;

    @NonNull
    public final RelativeLayout toolbarRl;

    @NonNull
    public final CardView totalCv;

    @NonNull
    public final TextView totalIncomeTv;

    @NonNull
    public final TextView totalTv;

    /**
     * Private, and its only caller is bind, which passes the seventeen children in declaration
     * order. Several neighbouring parameters share a type, such as the four CardViews or the five
     * TextViews, so a swapped pair would compile and bind the wrong view. The field list, this
     * signature and the call in bind must change together.
     */
    private ActivityStatisticsBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView apartmentDropdownIv, @NonNull ImageView backIconIv,
            @NonNull RelativeLayout contentRl, @NonNull FrameLayout loadingFl,
            @NonNull TextView missingCounterTv, @NonNull CardView monthCv,
            @NonNull RelativeLayout monthRl, @NonNull TextView monthTv, @NonNull CardView noStatsCv,
            @NonNull ProgressBar progressBar, @NonNull CardView statisticsCv,
            @NonNull RecyclerView statisticsRv, @NonNull TextView titleTv,
            @NonNull RelativeLayout toolbarRl, @NonNull CardView totalCv,
            @NonNull TextView totalIncomeTv, @NonNull TextView totalTv) {
        this.rootView = rootView;
        this.apartmentDropdownIv = apartmentDropdownIv;
        this.backIconIv = backIconIv;
        this.contentRl = contentRl;
        this.loadingFl = loadingFl;
        this.missingCounterTv = missingCounterTv;
        this.monthCv = monthCv;
        this.monthRl = monthRl;
        this.monthTv = monthTv;
        this.noStatsCv = noStatsCv;
        this.progressBar = progressBar;
        this.statisticsCv = statisticsCv;
        this.statisticsRv = statisticsRv;
        this.titleTv = titleTv;
        this.toolbarRl = toolbarRl;
        this.totalCv = totalCv;
        this.totalIncomeTv = totalIncomeTv;
        this.totalTv = totalTv;
    }

    /**
     * The RelativeLayout return type narrows the View declared by ViewBinding, so callers need no
     * cast to use RelativeLayout methods on the root.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityStatisticsBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut for the no-parent case: with a null root, LayoutInflater gives the layout's
        // root no layout params from a parent, and it stays detached until the caller places it,
        // for example as activity content.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityStatisticsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is fixed at false so the result is the layout root rather than parent,
        // which is what bind must receive. parent still supplies layout params, and attaching is
        // done separately below.
        View root = inflater.inflate(R.layout.activity_statistics, parent, false);
        if (attachToParent) {
            // attachToParent true with a null parent throws NullPointerException here, before any
            // lookup happens.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityStatisticsBinding bind(@NonNull View rootView) {
        // Looks up each required child in turn; the first missing one breaks out with its id.
        int id;
        // Each lookup assigns id before searching, so when break leaves the block, id still holds
        // the id that failed. The return inside the block is the only path that skips the throw
        // below.
        missingId: {
            id = R.id.apartment_dropdown_iv;
            ImageView apartmentDropdownIv = ViewBindings.findChildViewById(rootView, id);
            if (apartmentDropdownIv == null) {
                break missingId;
            }

            id = R.id.back_icon_iv;
            ImageView backIconIv = ViewBindings.findChildViewById(rootView, id);
            if (backIconIv == null) {
                break missingId;
            }

            id = R.id.content_rl;
            RelativeLayout contentRl = ViewBindings.findChildViewById(rootView, id);
            if (contentRl == null) {
                break missingId;
            }

            id = R.id.loading_fl;
            FrameLayout loadingFl = ViewBindings.findChildViewById(rootView, id);
            if (loadingFl == null) {
                break missingId;
            }

            id = R.id.missing_counter_tv;
            TextView missingCounterTv = ViewBindings.findChildViewById(rootView, id);
            if (missingCounterTv == null) {
                break missingId;
            }

            id = R.id.month_cv;
            CardView monthCv = ViewBindings.findChildViewById(rootView, id);
            if (monthCv == null) {
                break missingId;
            }

            id = R.id.month_rl;
            RelativeLayout monthRl = ViewBindings.findChildViewById(rootView, id);
            if (monthRl == null) {
                break missingId;
            }

            // The lookups run in this fixed order. If month_tv and total_tv are both absent, the
            // eighth lookup fails first and the exception names month_tv only.
            id = R.id.month_tv;
            TextView monthTv = ViewBindings.findChildViewById(rootView, id);
            if (monthTv == null) {
                break missingId;
            }

            id = R.id.no_stats_cv;
            CardView noStatsCv = ViewBindings.findChildViewById(rootView, id);
            if (noStatsCv == null) {
                break missingId;
            }

            // This id constant is progressBar, spelled as it stands, and the bindings for ticket
            // details and users look up the same constant. Each search covers only the rootView
            // passed in, so the layouts that share it do not interfere.
            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.statistics_cv;
            CardView statisticsCv = ViewBindings.findChildViewById(rootView, id);
            if (statisticsCv == null) {
                break missingId;
            }

            id = R.id.statistics_rv;
            RecyclerView statisticsRv = ViewBindings.findChildViewById(rootView, id);
            if (statisticsRv == null) {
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

            id = R.id.total_cv;
            CardView totalCv = ViewBindings.findChildViewById(rootView, id);
            if (totalCv == null) {
                break missingId;
            }

            id = R.id.total_income_tv;
            TextView totalIncomeTv = ViewBindings.findChildViewById(rootView, id);
            if (totalIncomeTv == null) {
                break missingId;
            }

            id = R.id.total_tv;
            TextView totalTv = ViewBindings.findChildViewById(rootView, id);
            if (totalTv == null) {
                break missingId;
            }

            // Reached only when all seventeen lookups returned non-null; the cast then throws
            // ClassCastException if the layout root is not a RelativeLayout.
            return new ActivityStatisticsBinding((RelativeLayout) rootView, apartmentDropdownIv,
                    backIconIv, contentRl, loadingFl, missingCounterTv, monthCv, monthRl, monthTv,
                    noStatsCv, progressBar, statisticsCv, statisticsRv, titleTv, toolbarRl, totalCv,
                    totalIncomeTv, totalTv);
        }
        // Converts the failing int id to its full resource name, of the form package:id/entry, so
        // the message names the view instead of giving a raw number.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null means callers of bind and inflate never receive a
        // partly bound instance.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
