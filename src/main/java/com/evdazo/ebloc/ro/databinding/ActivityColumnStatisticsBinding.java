/*
 * Binds the activity_column_statistics layout, whose root must be a RelativeLayout, to nine typed
 * view fields. The inflate overloads create the tree and defer to bind, which resolves each child
 * id in order and constructs the binding only once all of them are present. The first absent id
 * ends the search with a NullPointerException naming it. Callers then reach the views through the
 * public final fields and the root through getRoot.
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
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdazo.ebloc.ro.R;

public final class ActivityColumnStatisticsBinding implements ViewBinding {
  /**
   * Held privately and returned by getRoot typed as RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backIconIv;

  @NonNull
  public final TextView columnAmountTv;

  @NonNull
  public final CardView columnPaymentsCv;

  @NonNull
  public final RecyclerView columnPaymentsRv;

  @NonNull
  public final RelativeLayout contentRl;

  @NonNull
  public final RelativeLayout noAccessRl;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final RelativeLayout toolbarRl;

  @NonNull
  public final CardView totalCv;

  /**
   * Only stores the references; it is reachable solely from bind, which guarantees that none of
   * them is null.
   */
  private ActivityColumnStatisticsBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView backIconIv, @NonNull TextView columnAmountTv,
      @NonNull CardView columnPaymentsCv, @NonNull RecyclerView columnPaymentsRv,
      @NonNull RelativeLayout contentRl, @NonNull RelativeLayout noAccessRl,
      @NonNull TextView titleTv, @NonNull RelativeLayout toolbarRl, @NonNull CardView totalCv) {
    this.rootView = rootView;
    this.backIconIv = backIconIv;
    this.columnAmountTv = columnAmountTv;
    this.columnPaymentsCv = columnPaymentsCv;
    this.columnPaymentsRv = columnPaymentsRv;
    this.contentRl = contentRl;
    this.noAccessRl = noAccessRl;
    this.titleTv = titleTv;
    this.toolbarRl = toolbarRl;
    this.totalCv = totalCv;
  }

  /**
   * Returns the same root that bind received, narrowed to RelativeLayout.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityColumnStatisticsBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for the full overload with a null parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityColumnStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; attachToParent instead drives the explicit addView, and a true
    // value needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_column_statistics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after attaching, so a missing view throws with the root already inside the
    // parent.
    return bind(root);
  }

  @NonNull
  public static ActivityColumnStatisticsBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    // Checks the nine ids in the same order as the constructor parameters. For instance, a layout
    // lacking both no_access_rl and total_cv reports no_access_rl, because the block exits before
    // total_cv is looked up.
    missingId: {
      id = R.id.back_icon_iv;
      ImageView backIconIv = ViewBindings.findChildViewById(rootView, id);
      if (backIconIv == null) {
        break missingId;
      }

      id = R.id.column_amount_tv;
      TextView columnAmountTv = ViewBindings.findChildViewById(rootView, id);
      if (columnAmountTv == null) {
        break missingId;
      }

      id = R.id.column_payments_cv;
      CardView columnPaymentsCv = ViewBindings.findChildViewById(rootView, id);
      if (columnPaymentsCv == null) {
        break missingId;
      }

      id = R.id.column_payments_rv;
      RecyclerView columnPaymentsRv = ViewBindings.findChildViewById(rootView, id);
      if (columnPaymentsRv == null) {
        break missingId;
      }

      id = R.id.content_rl;
      RelativeLayout contentRl = ViewBindings.findChildViewById(rootView, id);
      if (contentRl == null) {
        break missingId;
      }

      id = R.id.no_access_rl;
      RelativeLayout noAccessRl = ViewBindings.findChildViewById(rootView, id);
      if (noAccessRl == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.toolbar_rl;
      RelativeLayout toolbarRl = ViewBindings.findChildViewById(rootView, id);
      if (toolbarRl == null) {
        break missingId;
      }

      id = R.id.total_cv;
      CardView totalCv = ViewBindings.findChildViewById(rootView, id);
      if (totalCv == null) {
        break missingId;
      }

      // Casting the root to RelativeLayout fails with a ClassCastException if the bound view is of
      // another type, even when every child was found.
      return new ActivityColumnStatisticsBinding((RelativeLayout) rootView, backIconIv,
          columnAmountTv, columnPaymentsCv, columnPaymentsRv, contentRl, noAccessRl, titleTv,
          toolbarRl, totalCv);
    }
    // Only reachable by a break, so id is the id of the first missing view, converted to its
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
