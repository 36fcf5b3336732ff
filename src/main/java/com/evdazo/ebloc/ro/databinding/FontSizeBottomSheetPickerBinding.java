/*
 * Binds layout font_size_bottom_sheet_picker, whose root is a RelativeLayout, to nine public child
 * view fields, including four text views for font sizes. inflate creates the layout and hands the
 * root to bind. bind looks up every child in a fixed order and either builds the object or throws
 * naming the first missing id. Unlike the dialog bindings, the root is not exposed as a public
 * field, only through getRoot.
 */
package com.evdazo.ebloc.ro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdazo.ebloc.ro.R;

public final class FontSizeBottomSheetPickerBinding implements ViewBinding {
  /**
   * Held only for getRoot; none of the public fields refers to the root.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView apartmentIv;

  @NonNull
  public final TextView apartmentTitleTv;

  @NonNull
  public final LinearLayout colorsLl;

  @NonNull
  public final TextView fontHugeTv;

  @NonNull
  public final TextView fontLargeTv;

  @NonNull
  public final TextView fontNormalTv;

  @NonNull
  public final TextView fontSmallTv;

  /**
   * Typed as plain View, so any view class under the separator id passes the lookup.
   */
  @NonNull
  public final View separator;

  @NonNull
  public final RelativeLayout topApartmentRl;

  private FontSizeBottomSheetPickerBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView apartmentIv, @NonNull TextView apartmentTitleTv,
      @NonNull LinearLayout colorsLl, @NonNull TextView fontHugeTv, @NonNull TextView fontLargeTv,
      @NonNull TextView fontNormalTv, @NonNull TextView fontSmallTv, @NonNull View separator,
      @NonNull RelativeLayout topApartmentRl) {
    this.rootView = rootView;
    this.apartmentIv = apartmentIv;
    this.apartmentTitleTv = apartmentTitleTv;
    this.colorsLl = colorsLl;
    this.fontHugeTv = fontHugeTv;
    this.fontLargeTv = fontLargeTv;
    this.fontNormalTv = fontNormalTv;
    this.fontSmallTv = fontSmallTv;
    this.separator = separator;
    this.topApartmentRl = topApartmentRl;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FontSizeBottomSheetPickerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so layout_ attributes on the root RelativeLayout are not applied at
    // inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FontSizeBottomSheetPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attaching; the parent, which must then be non-null,
    // gets the view through addView afterwards.
    View root = inflater.inflate(R.layout.font_size_bottom_sheet_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FontSizeBottomSheetPickerBinding bind(@NonNull View rootView) {
    int id;
    // Nine lookups run in declaration order, each setting id first; if font_large_tv is missing,
    // the four earlier lookups succeed, id is left as R.id.font_large_tv and the break skips the
    // rest.
    missingId: {
      id = R.id.apartment_iv;
      // findChildViewById is generic, so a view of the wrong type under an id throws
      // ClassCastException at the assignment rather than breaking out of the block.
      ImageView apartmentIv = ViewBindings.findChildViewById(rootView, id);
      if (apartmentIv == null) {
        break missingId;
      }

      id = R.id.apartment_title_tv;
      TextView apartmentTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (apartmentTitleTv == null) {
        break missingId;
      }

      id = R.id.colors_ll;
      LinearLayout colorsLl = ViewBindings.findChildViewById(rootView, id);
      if (colorsLl == null) {
        break missingId;
      }

      id = R.id.font_huge_tv;
      TextView fontHugeTv = ViewBindings.findChildViewById(rootView, id);
      if (fontHugeTv == null) {
        break missingId;
      }

      id = R.id.font_large_tv;
      TextView fontLargeTv = ViewBindings.findChildViewById(rootView, id);
      if (fontLargeTv == null) {
        break missingId;
      }

      id = R.id.font_normal_tv;
      TextView fontNormalTv = ViewBindings.findChildViewById(rootView, id);
      if (fontNormalTv == null) {
        break missingId;
      }

      id = R.id.font_small_tv;
      TextView fontSmallTv = ViewBindings.findChildViewById(rootView, id);
      if (fontSmallTv == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.top_apartment_rl;
      RelativeLayout topApartmentRl = ViewBindings.findChildViewById(rootView, id);
      if (topApartmentRl == null) {
        break missingId;
      }

      // The root is cast only after all nine lookups succeed, so a non-RelativeLayout root throws
      // ClassCastException here, whereas a missing child throws NullPointerException below.
      return new FontSizeBottomSheetPickerBinding((RelativeLayout) rootView, apartmentIv,
          apartmentTitleTv, colorsLl, fontHugeTv, fontLargeTv, fontNormalTv, fontSmallTv, separator,
          topApartmentRl);
    }
    // getResourceName gives the qualified name, for example "com.evdazo.ebloc.ro:id/separator".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
