/*
 * Inflates or wraps the item_advance layout and binds its check image, separator and text views,
 * plus the root RelativeLayout under a second name. bind checks three children by id in order and
 * only then builds the instance; a missing child makes it throw a NullPointerException naming that
 * id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdazo.ebloc.ro.R;

public final class ItemAdvanceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView checkedIv;

  @NonNull
  public final RelativeLayout itemAdvanceRl;

  @NonNull
  public final View separatorLine;

  @NonNull
  public final TextView textTv;

  private ItemAdvanceBinding(@NonNull RelativeLayout rootView, @NonNull ImageView checkedIv,
      @NonNull RelativeLayout itemAdvanceRl, @NonNull View separatorLine,
      @NonNull TextView textTv) {
    this.rootView = rootView;
    this.checkedIv = checkedIv;
    this.itemAdvanceRl = itemAdvanceRl;
    this.separatorLine = separatorLine;
    this.textTv = textTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAdvanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdvanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attachment happens below and requires a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_advance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdvanceBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // If several children are missing, the first in this order is the one reported.
      id = R.id.checked_iv;
      ImageView checkedIv = ViewBindings.findChildViewById(rootView, id);
      if (checkedIv == null) {
        break missingId;
      }

      // Taken from rootView itself with no id lookup, so this field and getRoot() return the same
      // view, and it can never be the cause of the exception.
      RelativeLayout itemAdvanceRl = (RelativeLayout) rootView;

      id = R.id.separator_line;
      View separatorLine = ViewBindings.findChildViewById(rootView, id);
      if (separatorLine == null) {
        break missingId;
      }

      id = R.id.text_tv;
      TextView textTv = ViewBindings.findChildViewById(rootView, id);
      if (textTv == null) {
        break missingId;
      }

      return new ItemAdvanceBinding((RelativeLayout) rootView, checkedIv, itemAdvanceRl,
          separatorLine, textTv);
    }
    // id holds the id of the lookup that returned null, turned into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
