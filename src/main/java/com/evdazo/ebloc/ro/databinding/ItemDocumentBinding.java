/*
 * Holds typed references to the views of the item_document layout: title, date and description
 * texts, type and upload images, a progress bar and the nested containers around them. Each
 * inflate overload inflates the layout and passes the root to bind, which checks eleven child ids
 * in order and throws on the first missing one with its resource name. Only when every lookup
 * succeeds is the holder built, so no field is ever null. itemRl is the root view, found by a
 * cast, so it and getRoot return the same object.
 */
package com.evdazo.ebloc.ro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdazo.ebloc.ro.R;

public final class ItemDocumentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView dateTv;

  @NonNull
  public final TextView descriereTv;

  /**
   * A required ProgressBar; bind fails if the layout lacks it even when a caller never uses it.
   */
  @NonNull
  public final ProgressBar downloadingPb;

  @NonNull
  public final ImageView globalIv;

  @NonNull
  public final RelativeLayout imageRl;

  @NonNull
  public final RelativeLayout itemRl;

  @NonNull
  public final View separator;

  @NonNull
  public final RelativeLayout titleAndMonthRl;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final ImageView typeIv;

  @NonNull
  public final RelativeLayout typeRl;

  @NonNull
  public final ImageView uploadTypeIv;

  private ItemDocumentBinding(@NonNull RelativeLayout rootView, @NonNull TextView dateTv,
      @NonNull TextView descriereTv, @NonNull ProgressBar downloadingPb,
      @NonNull ImageView globalIv, @NonNull RelativeLayout imageRl, @NonNull RelativeLayout itemRl,
      @NonNull View separator, @NonNull RelativeLayout titleAndMonthRl, @NonNull TextView titleTv,
      @NonNull ImageView typeIv, @NonNull RelativeLayout typeRl, @NonNull ImageView uploadTypeIv) {
    this.rootView = rootView;
    this.dateTv = dateTv;
    this.descriereTv = descriereTv;
    this.downloadingPb = downloadingPb;
    this.globalIv = globalIv;
    this.imageRl = imageRl;
    this.itemRl = itemRl;
    this.separator = separator;
    this.titleAndMonthRl = titleAndMonthRl;
    this.titleTv = titleTv;
    this.typeIv = typeIv;
    this.typeRl = typeRl;
    this.uploadTypeIv = uploadTypeIv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDocumentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent or attachment; the caller decides where the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDocumentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater; the addView below does the attaching and
    // throws NullPointerException if it is true while parent is null.
    View root = inflater.inflate(R.layout.item_document, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDocumentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // Lookups run in this order: date_tv, descriere_tv, downloading_pb, global_iv, image_rl,
      // separator, title_and_month_rl, title_tv, type_iv, type_rl, upload_type_iv; the first one
      // missing ends the search.
      id = R.id.date_tv;
      TextView dateTv = ViewBindings.findChildViewById(rootView, id);
      if (dateTv == null) {
        break missingId;
      }

      id = R.id.descriere_tv;
      TextView descriereTv = ViewBindings.findChildViewById(rootView, id);
      if (descriereTv == null) {
        break missingId;
      }

      id = R.id.downloading_pb;
      ProgressBar downloadingPb = ViewBindings.findChildViewById(rootView, id);
      if (downloadingPb == null) {
        break missingId;
      }

      id = R.id.global_iv;
      ImageView globalIv = ViewBindings.findChildViewById(rootView, id);
      if (globalIv == null) {
        break missingId;
      }

      id = R.id.image_rl;
      RelativeLayout imageRl = ViewBindings.findChildViewById(rootView, id);
      if (imageRl == null) {
        break missingId;
      }

      // The root fills the item field with no lookup; id still holds image_rl here, but a failed
      // cast throws ClassCastException and never reaches the missing-view message.
      RelativeLayout itemRl = (RelativeLayout) rootView;

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.title_and_month_rl;
      RelativeLayout titleAndMonthRl = ViewBindings.findChildViewById(rootView, id);
      if (titleAndMonthRl == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.type_iv;
      ImageView typeIv = ViewBindings.findChildViewById(rootView, id);
      if (typeIv == null) {
        break missingId;
      }

      id = R.id.type_rl;
      RelativeLayout typeRl = ViewBindings.findChildViewById(rootView, id);
      if (typeRl == null) {
        break missingId;
      }

      id = R.id.upload_type_iv;
      ImageView uploadTypeIv = ViewBindings.findChildViewById(rootView, id);
      if (uploadTypeIv == null) {
        break missingId;
      }

      // Argument order must match the private constructor; rootView and itemRl are passed the same
      // view.
      return new ItemDocumentBinding((RelativeLayout) rootView, dateTv, descriereTv, downloadingPb,
          globalIv, imageRl, itemRl, separator, titleAndMonthRl, titleTv, typeIv, typeRl,
          uploadTypeIv);
    }
    // id is the last value set before the break, so it names the failing view; e.g. if separator
    // is present but title_and_month_rl is not, the message names title_and_month_rl.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
