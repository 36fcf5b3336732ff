/*
 * Binds the item_app_avizier_anunt layout into a holder of typed child views. inflate passes the
 * new root to bind, which checks each required ID in a fixed order against the root's descendants.
 * bind stops at the first absent ID and throws with its resource name, or else builds the binding.
 * The root RelativeLayout is exposed both through getRoot and as itemRl. The other fields are
 * children found by ID: text, image, progress, layout and plain views.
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

public final class ItemAppAvizierAnuntBinding implements ViewBinding {
  /**
   * Root of the inflated tree and the value getRoot returns. bind sets it from the same view it
   * stores in itemRl.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView dateTv;

  @NonNull
  public final TextView descriereTv;

  @NonNull
  public final ProgressBar downloadingPb;

  @NonNull
  public final ImageView globalIv;

  @NonNull
  public final RelativeLayout imageRl;

  /**
   * Not a separate child: bind casts the root itself into this field.
   */
  @NonNull
  public final RelativeLayout itemRl;

  /**
   * Typed only as View, so bind accepts any view class carrying this ID.
   */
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

  /**
   * Private; bind is the only caller and passes the references in field order.
   */
  private ItemAppAvizierAnuntBinding(@NonNull RelativeLayout rootView, @NonNull TextView dateTv,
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
  public static ItemAppAvizierAnuntBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container; callers that need them use
    // the three-argument form.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAppAvizierAnuntBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false even when attaching, so the attach happens through addView
    // below. A true attachToParent therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.item_app_avizier_anunt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAppAvizierAnuntBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its ID kept for the error message.
    int id;
    missingId: {
      id = R.id.date_tv;
      // Each lookup takes its type from the variable it is assigned to. A view with this ID but
      // another class throws ClassCastException rather than reaching the missing-ID path.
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

      // A root that is not a RelativeLayout throws ClassCastException here, after the five lookups
      // above have succeeded.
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

      // Reached only when all eleven lookups returned non-null, so every @NonNull field holds a
      // view.
      return new ItemAppAvizierAnuntBinding((RelativeLayout) rootView, dateTv, descriereTv,
          downloadingPb, globalIv, imageRl, itemRl, separator, titleAndMonthRl, titleTv, typeIv,
          typeRl, uploadTypeIv);
    }
    // id is left at the last ID tried, which is the absent one. For example, a missing separator
    // stops the checks there, and title_and_month_rl through upload_type_iv are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
