/*
 * Binds the bottom_sheet_operations_type layout: a title text view, an image view, a divider, a
 * list and two containers are found once and stored as final fields on a RelativeLayout-rooted
 * object. inflate creates the view tree and delegates to bind, so both routes share the same
 * checks. A missing child stops construction with a NullPointerException that names it.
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

public final class BottomSheetOperationsTypeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView calendarIv;

  @NonNull
  public final View divider;

  @NonNull
  public final RecyclerView itemsRv;

  @NonNull
  public final RelativeLayout monthListRl;

  @NonNull
  public final TextView title;

  @NonNull
  public final RelativeLayout topMonthRl;

  /**
   * Called solely from bind, after each lookup has returned a view.
   */
  private BottomSheetOperationsTypeBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView calendarIv, @NonNull View divider, @NonNull RecyclerView itemsRv,
      @NonNull RelativeLayout monthListRl, @NonNull TextView title,
      @NonNull RelativeLayout topMonthRl) {
    this.rootView = rootView;
    this.calendarIv = calendarIv;
    this.divider = divider;
    this.itemsRv = itemsRv;
    this.monthListRl = monthListRl;
    this.title = title;
    this.topMonthRl = topMonthRl;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetOperationsTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false, so the root is neither attached nor given a
    // container's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetOperationsTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is this layout's root. Adding it to parent,
    // which must then be non-null, happens on the next lines.
    View root = inflater.inflate(R.layout.bottom_sheet_operations_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetOperationsTypeBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported.
    int id;
    // Each check sets id before its lookup, so on a break id always names the view that failed;
    // the order runs from calendar_iv to top_month_rl.
    missingId: {
      id = R.id.calendar_iv;
      ImageView calendarIv = ViewBindings.findChildViewById(rootView, id);
      if (calendarIv == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.items_rv;
      RecyclerView itemsRv = ViewBindings.findChildViewById(rootView, id);
      if (itemsRv == null) {
        break missingId;
      }

      id = R.id.month_list_rl;
      RelativeLayout monthListRl = ViewBindings.findChildViewById(rootView, id);
      if (monthListRl == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.top_month_rl;
      RelativeLayout topMonthRl = ViewBindings.findChildViewById(rootView, id);
      if (topMonthRl == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; any other root type raises ClassCastException here
      // rather than the missing-view error.
      return new BottomSheetOperationsTypeBinding((RelativeLayout) rootView, calendarIv, divider,
          itemsRv, monthListRl, title, topMonthRl);
    }
    // getResourceName turns the int ID into its readable package:id/name form, for instance
    // package:id/items_rv when items_rv is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
