/*
 * Binds the views of the bar code screen layout to typed, non-null fields, including a custom
 * vertical text view from the app. inflate builds the layout and passes its root to bind. bind can
 * also wrap a root that already exists. The root itself is also exposed as a container field. bind
 * then looks up each remaining child by id in a fixed order and throws, naming the first id not
 * found, before any instance is made.
 */
package com.evdazo.ebloc.ro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdazo.ebloc.ro.R;
import com.evdazo.ebloc.ro.ui.home.showBarCode.VerticalTextView;

public final class ActivityShowBarCodeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout activityContainerRl;

  @NonNull
  public final RelativeLayout barCodeContainerRl;

  @NonNull
  public final CardView barCodeCv;

  @NonNull
  public final ImageView barCodeIv;

  @NonNull
  public final VerticalTextView codClientTv;

  @NonNull
  public final ImageView pagoIv;

  @NonNull
  public final RelativeLayout paymentsRl;

  @NonNull
  public final ImageView paypointIv;

  @NonNull
  public final ImageView qiwiIv;

  @NonNull
  public final ImageView selfpayIv;

  @NonNull
  public final ImageView undoiIv;

  /**
   * Private, so every instance comes from bind with all views already checked for null.
   */
  private ActivityShowBarCodeBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout activityContainerRl, @NonNull RelativeLayout barCodeContainerRl,
      @NonNull CardView barCodeCv, @NonNull ImageView barCodeIv,
      @NonNull VerticalTextView codClientTv, @NonNull ImageView pagoIv,
      @NonNull RelativeLayout paymentsRl, @NonNull ImageView paypointIv,
      @NonNull ImageView qiwiIv, @NonNull ImageView selfpayIv, @NonNull ImageView undoiIv) {
    this.rootView = rootView;
    this.activityContainerRl = activityContainerRl;
    this.barCodeContainerRl = barCodeContainerRl;
    this.barCodeCv = barCodeCv;
    this.barCodeIv = barCodeIv;
    this.codClientTv = codClientTv;
    this.pagoIv = pagoIv;
    this.paymentsRl = paymentsRl;
    this.paypointIv = paypointIv;
    this.qiwiIv = qiwiIv;
    this.selfpayIv = selfpayIv;
    this.undoiIv = undoiIv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShowBarCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, layout_ attributes on the layout's root element are not resolved.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShowBarCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the parent only supplies layout params; when attachToParent
    // is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.activity_show_bar_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShowBarCodeBinding bind(@NonNull View rootView) {
    // Cast before any lookup, so a root that is not a RelativeLayout fails with ClassCastException
    // before a missing child could be reported.
    RelativeLayout activityContainerRl = (RelativeLayout) rootView;

    int id;
    // id is reassigned before each lookup so that a break leaves the failing id in place for the
    // message below.
    missingId: {
      id = R.id.bar_code_container_rl;
      RelativeLayout barCodeContainerRl = ViewBindings.findChildViewById(rootView, id);
      if (barCodeContainerRl == null) {
        break missingId;
      }

      id = R.id.bar_code_cv;
      CardView barCodeCv = ViewBindings.findChildViewById(rootView, id);
      if (barCodeCv == null) {
        break missingId;
      }

      id = R.id.bar_code_iv;
      ImageView barCodeIv = ViewBindings.findChildViewById(rootView, id);
      if (barCodeIv == null) {
        break missingId;
      }

      id = R.id.cod_client_tv;
      // findChildViewById returns null when the id is absent beneath the root; a view of another
      // class with this id fails at this assignment.
      VerticalTextView codClientTv = ViewBindings.findChildViewById(rootView, id);
      if (codClientTv == null) {
        break missingId;
      }

      id = R.id.pago_iv;
      ImageView pagoIv = ViewBindings.findChildViewById(rootView, id);
      if (pagoIv == null) {
        break missingId;
      }

      id = R.id.payments_rl;
      RelativeLayout paymentsRl = ViewBindings.findChildViewById(rootView, id);
      if (paymentsRl == null) {
        break missingId;
      }

      id = R.id.paypoint_iv;
      ImageView paypointIv = ViewBindings.findChildViewById(rootView, id);
      if (paypointIv == null) {
        break missingId;
      }

      id = R.id.qiwi_iv;
      ImageView qiwiIv = ViewBindings.findChildViewById(rootView, id);
      if (qiwiIv == null) {
        break missingId;
      }

      id = R.id.selfpay_iv;
      ImageView selfpayIv = ViewBindings.findChildViewById(rootView, id);
      if (selfpayIv == null) {
        break missingId;
      }

      id = R.id.undoi_iv;
      ImageView undoiIv = ViewBindings.findChildViewById(rootView, id);
      if (undoiIv == null) {
        break missingId;
      }

      // rootView is cast a second time here and passed beside activityContainerRl, so both fields
      // hold the same view.
      return new ActivityShowBarCodeBinding((RelativeLayout) rootView, activityContainerRl,
          barCodeContainerRl, barCodeCv, barCodeIv, codClientTv, pagoIv, paymentsRl, paypointIv,
          qiwiIv, selfpayIv, undoiIv);
    }
    // Only the first missing id in lookup order is named, in the package:type/entry form that
    // getResourceName returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
