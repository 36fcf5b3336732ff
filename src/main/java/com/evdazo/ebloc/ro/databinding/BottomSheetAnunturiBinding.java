/*
 * Gives typed access to the six child views of the bottom_sheet_anunturi layout, whose root is a
 * RelativeLayout. inflate builds the view tree and passes its root to bind. bind looks up each
 * child by id and throws, naming the id, as soon as one is absent; the private constructor only
 * stores what bind found.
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

public final class BottomSheetAnunturiBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout itemsRl;

  @NonNull
  public final RecyclerView itemsRv;

  /**
   * Held as a plain View, so whatever widget carries this id is accepted. The typed fields instead
   * throw ClassCastException in bind if the view found has another type.
   */
  @NonNull
  public final View separatorView;

  @NonNull
  public final ImageView topIv;

  @NonNull
  public final RelativeLayout topRl;

  @NonNull
  public final TextView topTitleTv;

  private BottomSheetAnunturiBinding(@NonNull RelativeLayout rootView,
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
  public static BottomSheetAnunturiBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated detached and without layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetAnunturiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout root itself, which bind needs. The
    // parent only supplies layout params; adding the root to it is done in the next step.
    View root = inflater.inflate(R.layout.bottom_sheet_anunturi, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetAnunturiBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Setting id before each search means a break leaves the failing id behind. For example, if
    // top_iv is missing, the first three lookups pass, id equals R.id.top_iv, and the error
    // message ends in id/top_iv.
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

      // The cast requires the layout root to be a RelativeLayout, matching what getRoot declares.
      return new BottomSheetAnunturiBinding((RelativeLayout) rootView, itemsRl, itemsRv,
          separatorView, topIv, topRl, topTitleTv);
    }
    // Only a break reaches this point. getResourceName turns the id into its resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
