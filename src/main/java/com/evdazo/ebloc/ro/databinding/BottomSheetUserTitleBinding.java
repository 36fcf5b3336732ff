/*
 * Wraps the bottom_sheet_user_title layout in an object with one typed field per required child
 * view. Both inflate overloads end in bind, which can also be called directly on a root that is
 * already inflated. bind looks up the six children by resource ID in a fixed order and builds an
 * instance only when all of them are found. The root must be a RelativeLayout, because bind casts
 * it to that type.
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

public final class BottomSheetUserTitleBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot, which hands it back typed as a RelativeLayout rather
   * than a plain View.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View monthView;

  @NonNull
  public final ImageView paperWidthIv;

  @NonNull
  public final TextView paperWidthTitleTv;

  @NonNull
  public final RelativeLayout titlesListRl;

  @NonNull
  public final RecyclerView titlesListRv;

  @NonNull
  public final RelativeLayout topPaperWidthRl;

  /**
   * Private, so instances come only from bind, after all six lookups have returned non-null views.
   */
  private BottomSheetUserTitleBinding(@NonNull RelativeLayout rootView, @NonNull View monthView,
      @NonNull ImageView paperWidthIv, @NonNull TextView paperWidthTitleTv,
      @NonNull RelativeLayout titlesListRl, @NonNull RecyclerView titlesListRv,
      @NonNull RelativeLayout topPaperWidthRl) {
    this.rootView = rootView;
    this.monthView = monthView;
    this.paperWidthIv = paperWidthIv;
    this.paperWidthTitleTv = paperWidthTitleTv;
    this.titlesListRl = titlesListRl;
    this.titlesListRv = titlesListRv;
    this.topPaperWidthRl = topPaperWidthRl;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetUserTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root receives no layout params from a parent and is not
    // attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetUserTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater can still build layout params from the
    // parent while attaching is left to the step below.
    View root = inflater.inflate(R.layout.bottom_sheet_user_title, parent, false);
    // A true attachToParent with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetUserTitleBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block so its resource ID can be reported.
    int id;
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

      id = R.id.paper_width_title_tv;
      TextView paperWidthTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (paperWidthTitleTv == null) {
        break missingId;
      }

      id = R.id.titles_list_rl;
      RelativeLayout titlesListRl = ViewBindings.findChildViewById(rootView, id);
      if (titlesListRl == null) {
        break missingId;
      }

      id = R.id.titles_list_rv;
      RecyclerView titlesListRv = ViewBindings.findChildViewById(rootView, id);
      if (titlesListRv == null) {
        break missingId;
      }

      id = R.id.top_paper_width_rl;
      RelativeLayout topPaperWidthRl = ViewBindings.findChildViewById(rootView, id);
      if (topPaperWidthRl == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout, even after all six
      // children were found.
      return new BottomSheetUserTitleBinding((RelativeLayout) rootView, monthView, paperWidthIv,
          paperWidthTitleTv, titlesListRl, titlesListRv, topPaperWidthRl);
    }
    // If month_view and paper_width_iv are found but paper_width_title_tv is not, id still holds
    // R.id.paper_width_title_tv here, so that name is reported and the remaining IDs are never
    // checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
