/*
 * Holds the inflated bottom_sheet_month layout together with six of its child views as final
 * fields, among them the month list. inflate builds the view tree and hands its root to bind. bind
 * looks up each child by ID and returns the binding only when all are present; otherwise it throws
 * with the name of the first missing ID.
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

public final class BottomSheetMonthBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView calendarIv;

  @NonNull
  public final TextView calendarTitleTv;

  @NonNull
  public final View divider;

  @NonNull
  public final RelativeLayout monthListRl;

  @NonNull
  public final RecyclerView monthRv;

  @NonNull
  public final RelativeLayout topMonthRl;

  /**
   * Reached only from bind once every view has been found, so the fields are never null after
   * construction.
   */
  private BottomSheetMonthBinding(@NonNull RelativeLayout rootView, @NonNull ImageView calendarIv,
      @NonNull TextView calendarTitleTv, @NonNull View divider,
      @NonNull RelativeLayout monthListRl, @NonNull RecyclerView monthRv,
      @NonNull RelativeLayout topMonthRl) {
    this.rootView = rootView;
    this.calendarIv = calendarIv;
    this.calendarTitleTv = calendarTitleTv;
    this.divider = divider;
    this.monthListRl = monthListRl;
    this.monthRv = monthRv;
    this.topMonthRl = topMonthRl;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetMonthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetMonthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout params here. Attaching is done by the addView
    // call below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.bottom_sheet_month, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetMonthBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported.
    int id;
    // Lookups run in a fixed order, calendar_iv first and top_month_rl last; when several views
    // are missing, only the earliest in that order is named.
    missingId: {
      id = R.id.calendar_iv;
      ImageView calendarIv = ViewBindings.findChildViewById(rootView, id);
      if (calendarIv == null) {
        break missingId;
      }

      id = R.id.calendar_title_tv;
      TextView calendarTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (calendarTitleTv == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.month_list_rl;
      RelativeLayout monthListRl = ViewBindings.findChildViewById(rootView, id);
      if (monthListRl == null) {
        break missingId;
      }

      id = R.id.month_rv;
      RecyclerView monthRv = ViewBindings.findChildViewById(rootView, id);
      if (monthRv == null) {
        break missingId;
      }

      id = R.id.top_month_rl;
      RelativeLayout topMonthRl = ViewBindings.findChildViewById(rootView, id);
      if (topMonthRl == null) {
        break missingId;
      }

      // rootView must itself be a RelativeLayout, or this cast throws ClassCastException after all
      // lookups have succeeded.
      return new BottomSheetMonthBinding((RelativeLayout) rootView, calendarIv, calendarTitleTv,
          divider, monthListRl, monthRv, topMonthRl);
    }
    // Example: if month_rv is missing, the first four lookups pass, the break leaves id at
    // R.id.month_rv, and its resource name is appended to the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
