/*
 * Binds the item_bar_chart_legend layout: it keeps the LinearLayout root, a CardView and a
 * TextView found by ID, and also exposes the root as itemBarChartLegend. Inflation always funnels
 * into bind, which throws, naming the first missing child, rather than returning a partial
 * binding.
 */
package com.evdazo.ebloc.ro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdazo.ebloc.ro.R;

public final class ItemBarChartLegendBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView chartLegendIconCv;

  @NonNull
  public final TextView chartLegendTitleTv;

  /**
   * The same object as rootView, offered under a second name.
   */
  @NonNull
  public final LinearLayout itemBarChartLegend;

  private ItemBarChartLegendBinding(@NonNull LinearLayout rootView,
      @NonNull CardView chartLegendIconCv, @NonNull TextView chartLegendTitleTv,
      @NonNull LinearLayout itemBarChartLegend) {
    this.rootView = rootView;
    this.chartLegendIconCv = chartLegendIconCv;
    this.chartLegendTitleTv = chartLegendTitleTv;
    this.itemBarChartLegend = itemBarChartLegend;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBarChartLegendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBarChartLegendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so bind receives the item root; parent, when given, only
    // supplies layout params.
    View root = inflater.inflate(R.layout.item_bar_chart_legend, parent, false);
    // A true attachToParent requires a non-null parent, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBarChartLegendBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id keeps the last ID tried, so after a break it names the child that was not found.
    missingId: {
      id = R.id.chart_legend_icon_cv;
      // The lookup covers descendants of rootView, not rootView itself.
      CardView chartLegendIconCv = ViewBindings.findChildViewById(rootView, id);
      if (chartLegendIconCv == null) {
        break missingId;
      }

      id = R.id.chart_legend_title_tv;
      TextView chartLegendTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (chartLegendTitleTv == null) {
        break missingId;
      }

      // The root itself, taken by cast because the lookup helper never returns rootView; a
      // non-LinearLayout root throws ClassCastException.
      LinearLayout itemBarChartLegend = (LinearLayout) rootView;

      return new ItemBarChartLegendBinding((LinearLayout) rootView, chartLegendIconCv,
          chartLegendTitleTv, itemBarChartLegend);
    }
    // Example: with chart_legend_icon_cv present but chart_legend_title_tv absent, the second
    // check breaks and the message names chart_legend_title_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
