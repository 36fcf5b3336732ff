/*
 * Connects the six child views of the bottom_sheet_rapoarte_lunare layout to typed fields, so
 * callers do not look up ids themselves. Both inflate overloads lead to bind. bind searches for
 * every required child by id, in alphabetical order of id, and only then calls the private
 * constructor. An instance therefore always holds a RelativeLayout root and six non-null children.
 * If any lookup fails, bind throws instead of returning a partial binding.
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

public final class BottomSheetRapoarteLunareBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout itemsRl;

  @NonNull
  public final RecyclerView itemsRv;

  @NonNull
  public final View separatorView;

  @NonNull
  public final ImageView topIv;

  @NonNull
  public final RelativeLayout topRl;

  @NonNull
  public final TextView topTitleTv;

  /**
   * The constructor is private, so every instance comes from bind, which has already null-checked
   * each argument.
   */
  private BottomSheetRapoarteLunareBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout itemsRl, @NonNull RecyclerView itemsRv, @NonNull View separatorView,
      @NonNull ImageView topIv, @NonNull RelativeLayout topRl, @NonNull TextView topTitleTv) {
    this.rootView = rootView;
    this.itemsRl = itemsRl;
    this.itemsRv = itemsRv;
    this.separatorView = separatorView;
    this.topIv = topIv;
    this.topRl = topRl;
    this.topTitleTv = topTitleTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetRapoarteLunareBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root's own layout_* attributes produce no LayoutParams and the
    // root stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetRapoarteLunareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build LayoutParams of the parent's type from
    // the root's attributes. Attaching is done separately below, and it needs a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.bottom_sheet_rapoarte_lunare, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetRapoarteLunareBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.items_rl;
      // The lookup searches the root's descendants. id is assigned before each lookup, so a break
      // leaves id holding the view that was not found.
      RelativeLayout itemsRl = ViewBindings.findChildViewById(rootView, id);
      if (itemsRl == null) {
        break missingId;
      }

      id = R.id.items_rv;
      RecyclerView itemsRv = ViewBindings.findChildViewById(rootView, id);
      if (itemsRv == null) {
        break missingId;
      }

      id = R.id.separator_view;
      View separatorView = ViewBindings.findChildViewById(rootView, id);
      if (separatorView == null) {
        break missingId;
      }

      id = R.id.top_iv;
      ImageView topIv = ViewBindings.findChildViewById(rootView, id);
      if (topIv == null) {
        break missingId;
      }

      id = R.id.top_rl;
      RelativeLayout topRl = ViewBindings.findChildViewById(rootView, id);
      if (topRl == null) {
        break missingId;
      }

      id = R.id.top_title_tv;
      TextView topTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (topTitleTv == null) {
        break missingId;
      }

      // The root itself is cast here, so bind throws ClassCastException when given a view that is
      // not a RelativeLayout.
      return new BottomSheetRapoarteLunareBinding((RelativeLayout) rootView, itemsRl, itemsRv,
          separatorView, topIv, topRl, topTitleTv);
    }
    // For example, if items_rv is absent, items_rl passes, id still holds R.id.items_rv here, and
    // the message ends with that id's full package:type/entry resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
