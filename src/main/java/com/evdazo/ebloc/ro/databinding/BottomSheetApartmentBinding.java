/*
 * Gives typed access to the six child views of the bottom_sheet_apartment layout under a
 * RelativeLayout root. Among them are a RecyclerView, an image, a title and a plain View. Callers
 * get an instance only through bind, either directly on an inflated view or through inflate, which
 * inflates R.layout.bottom_sheet_apartment first. bind stops at the first id it cannot find and
 * throws with that id's name, so the constructor only ever sees complete, non-null views.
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

public final class BottomSheetApartmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView apartmentIv;

  @NonNull
  public final RelativeLayout apartmentListRl;

  @NonNull
  public final RecyclerView apartmentRv;

  @NonNull
  public final TextView apartmentTitleTv;

  /**
   * Typed as a plain View, so bind accepts any widget with this id; the other fields throw
   * ClassCastException if their view has another class.
   */
  @NonNull
  public final View apartmentView;

  @NonNull
  public final RelativeLayout topApartmentRl;

  private BottomSheetApartmentBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView apartmentIv, @NonNull RelativeLayout apartmentListRl,
      @NonNull RecyclerView apartmentRv, @NonNull TextView apartmentTitleTv,
      @NonNull View apartmentView, @NonNull RelativeLayout topApartmentRl) {
    this.rootView = rootView;
    this.apartmentIv = apartmentIv;
    this.apartmentListRl = apartmentListRl;
    this.apartmentRv = apartmentRv;
    this.apartmentTitleTv = apartmentTitleTv;
    this.apartmentView = apartmentView;
    this.topApartmentRl = topApartmentRl;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetApartmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is left detached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetApartmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false, so inflate returns the layout root and not the parent. A parent
    // still supplies matching layout params, and adding is done just below.
    View root = inflater.inflate(R.layout.bottom_sheet_apartment, parent, false);
    // A non-null parent is required when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetApartmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before each search, so a break leaves the missing id in it. For example, if
    // apartment_rv is missing, the lookups of apartment_iv and apartment_list_rl pass, id is
    // R.id.apartment_rv, and the three later ids are not searched.
    missingId: {
      id = R.id.apartment_iv;
      ImageView apartmentIv = ViewBindings.findChildViewById(rootView, id);
      if (apartmentIv == null) {
        break missingId;
      }

      id = R.id.apartment_list_rl;
      RelativeLayout apartmentListRl = ViewBindings.findChildViewById(rootView, id);
      if (apartmentListRl == null) {
        break missingId;
      }

      id = R.id.apartment_rv;
      RecyclerView apartmentRv = ViewBindings.findChildViewById(rootView, id);
      if (apartmentRv == null) {
        break missingId;
      }

      id = R.id.apartment_title_tv;
      TextView apartmentTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (apartmentTitleTv == null) {
        break missingId;
      }

      id = R.id.apartment_view;
      View apartmentView = ViewBindings.findChildViewById(rootView, id);
      if (apartmentView == null) {
        break missingId;
      }

      id = R.id.top_apartment_rl;
      RelativeLayout topApartmentRl = ViewBindings.findChildViewById(rootView, id);
      if (topApartmentRl == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout, the type getRoot returns.
      return new BottomSheetApartmentBinding((RelativeLayout) rootView, apartmentIv,
          apartmentListRl, apartmentRv, apartmentTitleTv, apartmentView, topApartmentRl);
    }
    // Only a break reaches here; the resource name makes the failing view identifiable in the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
