/*
 * Keeps the inflated bottom_sheet_paper_width layout and six of its child views, including the
 * paper width list, as final fields reachable from one object. Callers obtain it through inflate,
 * which builds the views from the layout resource, or through bind on an existing tree. bind
 * verifies that each child exists before the private constructor runs, and otherwise throws with
 * the missing view's resource name.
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

public final class BottomSheetPaperWidthBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Looked up by the month_view ID, which is the first check bind performs.
   */
  @NonNull
  public final View monthView;

  @NonNull
  public final ImageView paperWidthIv;

  @NonNull
  public final RelativeLayout paperWidthListRl;

  @NonNull
  public final RecyclerView paperWidthRv;

  @NonNull
  public final TextView paperWidthTitleTv;

  @NonNull
  public final RelativeLayout topPaperWidthRl;

  /**
   * Invoked only from bind with views that have all been found, so no field is null.
   */
  private BottomSheetPaperWidthBinding(@NonNull RelativeLayout rootView, @NonNull View monthView,
      @NonNull ImageView paperWidthIv, @NonNull RelativeLayout paperWidthListRl,
      @NonNull RecyclerView paperWidthRv, @NonNull TextView paperWidthTitleTv,
      @NonNull RelativeLayout topPaperWidthRl) {
    this.rootView = rootView;
    this.monthView = monthView;
    this.paperWidthIv = paperWidthIv;
    this.paperWidthListRl = paperWidthListRl;
    this.paperWidthRv = paperWidthRv;
    this.paperWidthTitleTv = paperWidthTitleTv;
    this.topPaperWidthRl = topPaperWidthRl;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetPaperWidthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetPaperWidthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root. parent, when present, still
    // supplies its layout params, and it must be non-null if attachToParent is true, since addView
    // is called on it.
    View root = inflater.inflate(R.layout.bottom_sheet_paper_width, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetPaperWidthBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported.
    int id;
    // Breaking out of this block skips the return and reaches the error path, carrying in id
    // whichever view was missing first.
    missingId: {
      id = R.id.month_view;
      View monthView = ViewBindings.findChildViewById(rootView, id);
      if (monthView == null) {
        break missingId;
      }

      id = R.id.paper_width_iv;
      ImageView paperWidthIv = ViewBindings.findChildViewById(rootView, id);
      if (paperWidthIv == null) {
        break missingId;
      }

      id = R.id.paper_width_list_rl;
      RelativeLayout paperWidthListRl = ViewBindings.findChildViewById(rootView, id);
      if (paperWidthListRl == null) {
        break missingId;
      }

      id = R.id.paper_width_rv;
      RecyclerView paperWidthRv = ViewBindings.findChildViewById(rootView, id);
      if (paperWidthRv == null) {
        break missingId;
      }

      id = R.id.paper_width_title_tv;
      TextView paperWidthTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (paperWidthTitleTv == null) {
        break missingId;
      }

      id = R.id.top_paper_width_rl;
      RelativeLayout topPaperWidthRl = ViewBindings.findChildViewById(rootView, id);
      if (topPaperWidthRl == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout triggers ClassCastException here, after all six
      // children were found.
      return new BottomSheetPaperWidthBinding((RelativeLayout) rootView, monthView, paperWidthIv,
          paperWidthListRl, paperWidthRv, paperWidthTitleTv, topPaperWidthRl);
    }
    // Example: if paper_width_rv is absent, month_view, paper_width_iv and paper_width_list_rl
    // pass, the break leaves id at R.id.paper_width_rv, and that name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
