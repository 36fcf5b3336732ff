/*
 * Binds the item_paper_width layout, which has a RelativeLayout root and one required text view.
 * The inflate overloads produce the root, and bind wraps it by casting the root into
 * itemPaperWidthRl and looking up paper_width_tv before building the instance.
 */
package com.evdazo.ebloc.ro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdazo.ebloc.ro.R;

public final class ItemPaperWidthBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This is an alias of rootView, filled by the same cast in bind.
   */
  @NonNull
  public final RelativeLayout itemPaperWidthRl;

  @NonNull
  public final TextView paperWidthTv;

  private ItemPaperWidthBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout itemPaperWidthRl, @NonNull TextView paperWidthTv) {
    this.rootView = rootView;
    this.itemPaperWidthRl = itemPaperWidthRl;
    this.paperWidthTv = paperWidthTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPaperWidthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPaperWidthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attachment happens in the next step if
    // requested.
    View root = inflater.inflate(R.layout.item_paper_width, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPaperWidthBinding bind(@NonNull View rootView) {
    // The cast runs before any lookup, so a root of another type fails with ClassCastException
    // right away.
    RelativeLayout itemPaperWidthRl = (RelativeLayout) rootView;

    // A missing child breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.paper_width_tv;
      TextView paperWidthTv = ViewBindings.findChildViewById(rootView, id);
      if (paperWidthTv == null) {
        break missingId;
      }

      return new ItemPaperWidthBinding((RelativeLayout) rootView, itemPaperWidthRl, paperWidthTv);
    }
    // Only one id can reach this point, so the message always names paper_width_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
