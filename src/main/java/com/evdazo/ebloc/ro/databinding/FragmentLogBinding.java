/*
 * Binds the fragment_log layout's views to typed fields through the same inflate-then-bind path:
 * inflation builds the tree, bind looks up each of the eight required children in field order, and
 * the private constructor runs only if all were found. A missing child aborts with a
 * NullPointerException naming its id, and a root that is not a ConstraintLayout fails the final
 * cast.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdazo.ebloc.ro.R;

public final class FragmentLogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView apartmentDropdownIv;

  @NonNull
  public final CardView cardOperationTypeCv;

  @NonNull
  public final RelativeLayout cardOperationTypeRl;

  /**
   * contentCl and noAccessScreenCl share their type with rootView but are looked up separately by
   * their own ids.
   */
  @NonNull
  public final ConstraintLayout contentCl;

  @NonNull
  public final RecyclerView logsRv;

  @NonNull
  public final ConstraintLayout noAccessScreenCl;

  @NonNull
  public final CardView noDataCv;

  @NonNull
  public final TextView operationsTypeTv;

  private FragmentLogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView apartmentDropdownIv, @NonNull CardView cardOperationTypeCv,
      @NonNull RelativeLayout cardOperationTypeRl, @NonNull ConstraintLayout contentCl,
      @NonNull RecyclerView logsRv, @NonNull ConstraintLayout noAccessScreenCl,
      @NonNull CardView noDataCv, @NonNull TextView operationsTypeTv) {
    this.rootView = rootView;
    this.apartmentDropdownIv = apartmentDropdownIv;
    this.cardOperationTypeCv = cardOperationTypeCv;
    this.cardOperationTypeRl = cardOperationTypeRl;
    this.contentCl = contentCl;
    this.logsRv = logsRv;
    this.noAccessScreenCl = noAccessScreenCl;
    this.noDataCv = noDataCv;
    this.operationsTypeTv = operationsTypeTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated root, not parent, is what bind receives. Attaching is
    // done below only when asked and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_log, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Example: if every view up to logs_rv is present but no_access_screen_cl is absent, id still
    // holds R.id.no_access_screen_cl at the break and the message names it. no_data_cv and
    // operations_type_tv are then never looked up.
    missingId: {
      id = R.id.apartment_dropdown_iv;
      ImageView apartmentDropdownIv = ViewBindings.findChildViewById(rootView, id);
      if (apartmentDropdownIv == null) {
        break missingId;
      }

      id = R.id.card_operation_type_cv;
      CardView cardOperationTypeCv = ViewBindings.findChildViewById(rootView, id);
      if (cardOperationTypeCv == null) {
        break missingId;
      }

      id = R.id.card_operation_type_rl;
      RelativeLayout cardOperationTypeRl = ViewBindings.findChildViewById(rootView, id);
      if (cardOperationTypeRl == null) {
        break missingId;
      }

      id = R.id.content_cl;
      ConstraintLayout contentCl = ViewBindings.findChildViewById(rootView, id);
      if (contentCl == null) {
        break missingId;
      }

      id = R.id.logs_rv;
      RecyclerView logsRv = ViewBindings.findChildViewById(rootView, id);
      if (logsRv == null) {
        break missingId;
      }

      id = R.id.no_access_screen_cl;
      ConstraintLayout noAccessScreenCl = ViewBindings.findChildViewById(rootView, id);
      if (noAccessScreenCl == null) {
        break missingId;
      }

      id = R.id.no_data_cv;
      CardView noDataCv = ViewBindings.findChildViewById(rootView, id);
      if (noDataCv == null) {
        break missingId;
      }

      id = R.id.operations_type_tv;
      TextView operationsTypeTv = ViewBindings.findChildViewById(rootView, id);
      if (operationsTypeTv == null) {
        break missingId;
      }

      // The root cast runs after all eight lookups, so a root of another type throws
      // ClassCastException only when every child was found.
      return new FragmentLogBinding((ConstraintLayout) rootView, apartmentDropdownIv,
          cardOperationTypeCv, cardOperationTypeRl, contentCl, logsRv, noAccessScreenCl, noDataCv,
          operationsTypeTv);
    }
    // id here is always the one whose lookup returned null, since each break directly follows its
    // assignment.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
