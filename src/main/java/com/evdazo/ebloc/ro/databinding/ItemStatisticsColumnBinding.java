/*
 * Binds the views of the item_statistics_column layout to typed fields. Its RelativeLayout row
 * holds a colored box, an arrow image, a separator, an inner layout and two text views. The
 * inflate overloads create the layout and call bind, which looks up six child IDs in order and
 * throws at the first absent one. The row container is the root itself.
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

public final class ItemStatisticsColumnBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView ammountTv;

  @NonNull
  public final View coloredBox;

  /**
   * Same object as the root; set in bind by casting rootView.
   */
  @NonNull
  public final RelativeLayout columnRowRl;

  @NonNull
  public final ImageView leftArrowIv;

  @NonNull
  public final RelativeLayout rowDataRl;

  @NonNull
  public final View separatorLine;

  @NonNull
  public final TextView titleTv;

  /**
   * Private; reached only from bind once all six lookups succeed.
   */
  private ItemStatisticsColumnBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView ammountTv, @NonNull View coloredBox, @NonNull RelativeLayout columnRowRl,
      @NonNull ImageView leftArrowIv, @NonNull RelativeLayout rowDataRl,
      @NonNull View separatorLine, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.ammountTv = ammountTv;
    this.coloredBox = coloredBox;
    this.columnRowRl = columnRowRl;
    this.leftArrowIv = leftArrowIv;
    this.rowDataRl = rowDataRl;
    this.separatorLine = separatorLine;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStatisticsColumnBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent supplying layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStatisticsColumnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaches only through addView after inflating, with the parent serving for layout params; a
    // null parent with attachToParent true throws NullPointerException.
    View root = inflater.inflate(R.layout.item_statistics_column, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStatisticsColumnBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view; its ID goes into the exception.
    int id;
    missingId: {
      id = R.id.ammount_tv;
      TextView ammountTv = ViewBindings.findChildViewById(rootView, id);
      if (ammountTv == null) {
        break missingId;
      }

      id = R.id.colored_box;
      View coloredBox = ViewBindings.findChildViewById(rootView, id);
      if (coloredBox == null) {
        break missingId;
      }

      // Taken by casting the root, between the colored_box and left_arrow_iv lookups. A root of
      // another type throws ClassCastException with id still at R.id.colored_box.
      RelativeLayout columnRowRl = (RelativeLayout) rootView;

      id = R.id.left_arrow_iv;
      ImageView leftArrowIv = ViewBindings.findChildViewById(rootView, id);
      if (leftArrowIv == null) {
        break missingId;
      }

      id = R.id.row_data_rl;
      RelativeLayout rowDataRl = ViewBindings.findChildViewById(rootView, id);
      if (rowDataRl == null) {
        break missingId;
      }

      id = R.id.separator_line;
      View separatorLine = ViewBindings.findChildViewById(rootView, id);
      if (separatorLine == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      return new ItemStatisticsColumnBinding((RelativeLayout) rootView, ammountTv, coloredBox,
          columnRowRl, leftArrowIv, rowDataRl, separatorLine, titleTv);
    }
    // id is the last ID assigned: with ammount_tv, colored_box and left_arrow_iv present but
    // row_data_rl missing, the message carries R.id.row_data_rl's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
