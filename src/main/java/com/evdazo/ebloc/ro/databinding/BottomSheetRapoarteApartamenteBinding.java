/*
 * Binds the bottom_sheet_rapoarte_apartamente layout: a top header with image and title, a
 * separator, and a list container with its RecyclerView are found once and kept as final fields.
 * inflate creates the view tree and hands the root to bind. bind returns a binding only when all
 * six children exist, and otherwise throws with the first missing child's resource name.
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

public final class BottomSheetRapoarteApartamenteBinding implements ViewBinding {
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
   * Used solely by bind, after every view has been located.
   */
  private BottomSheetRapoarteApartamenteBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout itemsRl, @NonNull RecyclerView itemsRv,
      @NonNull View separatorView, @NonNull ImageView topIv, @NonNull RelativeLayout topRl,
      @NonNull TextView topTitleTv) {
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
  public static BottomSheetRapoarteApartamenteBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to a null parent with no attaching, so the caller must add getRoot to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetRapoarteApartamenteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the returned view is the layout's root. parent, if non-null, lends
    // its layout params and receives the view below when attachToParent is true.
    View root = inflater.inflate(R.layout.bottom_sheet_rapoarte_apartamente, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetRapoarteApartamenteBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported.
    int id;
    // Checks run from items_rl to top_title_tv; when several views are missing, only the first in
    // this order is named.
    missingId: {
      id = R.id.items_rl;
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

      // The root must be a RelativeLayout; otherwise this cast throws ClassCastException instead
      // of the missing-view error.
      return new BottomSheetRapoarteApartamenteBinding((RelativeLayout) rootView, itemsRl, itemsRv,
          separatorView, topIv, topRl, topTitleTv);
    }
    // Example: if top_iv is absent, the first three lookups pass, id is left at R.id.top_iv, and
    // its full name completes the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
