/*
 * Binds the six views of the bottom_sheet_day layout, including a RecyclerView, to typed fields.
 * inflate builds the layout and passes the root to bind. bind looks up each id in turn and builds
 * the instance only when all six are present, throwing with the first missing id otherwise.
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

/**
 * View Binding layout class for file bottom_sheet_day.xml.
 */
@SuppressWarnings("ALL")
public final class BottomSheetDayBinding implements ViewBinding {
  /**
   * Root returned by getRoot; bind's cast requires the layout's top element to be a
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView calendarIv;

  @NonNull
  public final RelativeLayout dayListRl;

  /**
   * The list view is exposed as found; this class sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView dayRv;

  @NonNull
  public final TextView dayTitleTv;

  @NonNull
  public final View monthView;

  @NonNull
  public final RelativeLayout topDayRl;

  /**
   * Only bind constructs this, after all six lookups succeed.
   */
  private BottomSheetDayBinding(@NonNull RelativeLayout rootView, @NonNull ImageView calendarIv,
      @NonNull RelativeLayout dayListRl, @NonNull RecyclerView dayRv, @NonNull TextView dayTitleTv,
      @NonNull View monthView, @NonNull RelativeLayout topDayRl) {
    this.rootView = rootView;
    this.calendarIv = calendarIv;
    this.dayListRl = dayListRl;
    this.dayRv = dayRv;
    this.dayTitleTv = dayTitleTv;
    this.monthView = monthView;
    this.topDayRl = topDayRl;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetDayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent, if any, gives layout parameters only; attaching is done below so bind always
    // receives the inflated root.
    View root = inflater.inflate(R.layout.bottom_sheet_day, parent, false);
    // A true flag requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetDayBinding bind(@NonNull View rootView) {
    // Carries the id being searched so that a break leaves the missing one here.
    int id;
    // The first null lookup exits this block, skipping the remaining lookups and the constructor.
    missingId: {
      id = R.id.calendar_iv;
      ImageView calendarIv = ViewBindings.findChildViewById(rootView, id);
      if (calendarIv == null) {
        break missingId;
      }

      id = R.id.day_list_rl;
      RelativeLayout dayListRl = ViewBindings.findChildViewById(rootView, id);
      if (dayListRl == null) {
        break missingId;
      }

      id = R.id.day_rv;
      RecyclerView dayRv = ViewBindings.findChildViewById(rootView, id);
      if (dayRv == null) {
        break missingId;
      }

      id = R.id.day_title_tv;
      TextView dayTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (dayTitleTv == null) {
        break missingId;
      }

      id = R.id.month_view;
      View monthView = ViewBindings.findChildViewById(rootView, id);
      if (monthView == null) {
        break missingId;
      }

      id = R.id.top_day_rl;
      RelativeLayout topDayRl = ViewBindings.findChildViewById(rootView, id);
      if (topDayRl == null) {
        break missingId;
      }

      return new BottomSheetDayBinding((RelativeLayout) rootView, calendarIv, dayListRl, dayRv,
          dayTitleTv, monthView, topDayRl);
    }
    // Turns the id into its package:id/entry name, such as one ending in ":id/day_rv" when the
    // list is missing, and throws with that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
