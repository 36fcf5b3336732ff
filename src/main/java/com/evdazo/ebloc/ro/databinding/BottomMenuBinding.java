/*
 * Gives typed access to the views of the bottom_menu layout, so callers reach each view without
 * looking it up by id. A caller gets an instance from inflate, which inflates the layout and
 * passes the root to bind, or from bind directly on a view that is already inflated. bind is the
 * only caller of the private constructor. It resolves every child by id and throws as soon as one
 * cannot be found, so a binding that is returned has every field set. The layout root must be a
 * LinearLayout, because bind casts it without checking.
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

public final class BottomMenuBinding implements ViewBinding {
  /**
   * The inflated layout root that getRoot returns; bind stores the same object in bottomMenuLl.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each of the five menu entries (contact, counters, home, info, payments) gets a RelativeLayout,
   * an ImageView and a TextView, all found below the root by their layout ids.
   */
  @NonNull
  public final ImageView bottomContactIv;

  @NonNull
  public final RelativeLayout bottomContactRl;

  @NonNull
  public final TextView bottomContactTv;

  @NonNull
  public final ImageView bottomCountersIv;

  @NonNull
  public final RelativeLayout bottomCountersRl;

  @NonNull
  public final TextView bottomCountersTv;

  @NonNull
  public final ImageView bottomHomeIv;

  @NonNull
  public final RelativeLayout bottomHomeRl;

  @NonNull
  public final TextView bottomHomeTv;

  @NonNull
  public final ImageView bottomInfoIv;

  @NonNull
  public final RelativeLayout bottomInfoRl;

  @NonNull
  public final TextView bottomInfoTv;

  /**
   * Not found by id: bind assigns the root view itself here, so this field and getRoot() return
   * the same LinearLayout.
   */
  @NonNull
  public final LinearLayout bottomMenuLl;

  @NonNull
  public final ImageView bottomPaymentsIv;

  @NonNull
  public final RelativeLayout bottomPaymentsRl;

  @NonNull
  public final TextView bottomPaymentsTv;

  /**
   * Only bind calls this, and only after every lookup has returned a view, so none of the
   * arguments is null.
   */
  private BottomMenuBinding(@NonNull LinearLayout rootView, @NonNull ImageView bottomContactIv,
      @NonNull RelativeLayout bottomContactRl, @NonNull TextView bottomContactTv,
      @NonNull ImageView bottomCountersIv, @NonNull RelativeLayout bottomCountersRl,
      @NonNull TextView bottomCountersTv, @NonNull ImageView bottomHomeIv,
      @NonNull RelativeLayout bottomHomeRl, @NonNull TextView bottomHomeTv,
      @NonNull ImageView bottomInfoIv, @NonNull RelativeLayout bottomInfoRl,
      @NonNull TextView bottomInfoTv, @NonNull LinearLayout bottomMenuLl,
      @NonNull ImageView bottomPaymentsIv, @NonNull RelativeLayout bottomPaymentsRl,
      @NonNull TextView bottomPaymentsTv) {
    this.rootView = rootView;
    this.bottomContactIv = bottomContactIv;
    this.bottomContactRl = bottomContactRl;
    this.bottomContactTv = bottomContactTv;
    this.bottomCountersIv = bottomCountersIv;
    this.bottomCountersRl = bottomCountersRl;
    this.bottomCountersTv = bottomCountersTv;
    this.bottomHomeIv = bottomHomeIv;
    this.bottomHomeRl = bottomHomeRl;
    this.bottomHomeTv = bottomHomeTv;
    this.bottomInfoIv = bottomInfoIv;
    this.bottomInfoRl = bottomInfoRl;
    this.bottomInfoTv = bottomInfoTv;
    this.bottomMenuLl = bottomMenuLl;
    this.bottomPaymentsIv = bottomPaymentsIv;
    this.bottomPaymentsRl = bottomPaymentsRl;
    this.bottomPaymentsTv = bottomPaymentsTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so that the root gets layout params suited to it. The attach flag
    // is always false here, so inflate returns the layout root and not the parent, which bind
    // needs. Attaching is done separately below.
    View root = inflater.inflate(R.layout.bottom_menu, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomMenuBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step writes its id into id before searching, so when a break leaves this block, id
    // still names the view that was missing. Lookups run in field-name order and stop at the first
    // miss. For example, if bottom_home_Iv is absent, the six contact and counters lookups
    // succeed, id holds R.id.bottom_home_Iv, and nothing after it is searched.
    missingId: {
      id = R.id.bottom_contact_Iv;
      ImageView bottomContactIv = ViewBindings.findChildViewById(rootView, id);
      if (bottomContactIv == null) {
        break missingId;
      }

      id = R.id.bottom_contact_Rl;
      RelativeLayout bottomContactRl = ViewBindings.findChildViewById(rootView, id);
      if (bottomContactRl == null) {
        break missingId;
      }

      id = R.id.bottom_contact_Tv;
      TextView bottomContactTv = ViewBindings.findChildViewById(rootView, id);
      if (bottomContactTv == null) {
        break missingId;
      }

      id = R.id.bottom_counters_Iv;
      ImageView bottomCountersIv = ViewBindings.findChildViewById(rootView, id);
      if (bottomCountersIv == null) {
        break missingId;
      }

      id = R.id.bottom_counters_Rl;
      RelativeLayout bottomCountersRl = ViewBindings.findChildViewById(rootView, id);
      if (bottomCountersRl == null) {
        break missingId;
      }

      id = R.id.bottom_counters_Tv;
      TextView bottomCountersTv = ViewBindings.findChildViewById(rootView, id);
      if (bottomCountersTv == null) {
        break missingId;
      }

      id = R.id.bottom_home_Iv;
      ImageView bottomHomeIv = ViewBindings.findChildViewById(rootView, id);
      if (bottomHomeIv == null) {
        break missingId;
      }

      id = R.id.bottom_home_Rl;
      RelativeLayout bottomHomeRl = ViewBindings.findChildViewById(rootView, id);
      if (bottomHomeRl == null) {
        break missingId;
      }

      id = R.id.bottom_home_Tv;
      TextView bottomHomeTv = ViewBindings.findChildViewById(rootView, id);
      if (bottomHomeTv == null) {
        break missingId;
      }

      id = R.id.bottom_info_Iv;
      ImageView bottomInfoIv = ViewBindings.findChildViewById(rootView, id);
      if (bottomInfoIv == null) {
        break missingId;
      }

      id = R.id.bottom_info_Rl;
      RelativeLayout bottomInfoRl = ViewBindings.findChildViewById(rootView, id);
      if (bottomInfoRl == null) {
        break missingId;
      }

      id = R.id.bottom_info_Tv;
      TextView bottomInfoTv = ViewBindings.findChildViewById(rootView, id);
      if (bottomInfoTv == null) {
        break missingId;
      }

      // The root stands in for bottomMenuLl without a lookup; the cast throws ClassCastException
      // if the layout root is not a LinearLayout.
      LinearLayout bottomMenuLl = (LinearLayout) rootView;

      id = R.id.bottom_payments_Iv;
      ImageView bottomPaymentsIv = ViewBindings.findChildViewById(rootView, id);
      if (bottomPaymentsIv == null) {
        break missingId;
      }

      id = R.id.bottom_payments_Rl;
      RelativeLayout bottomPaymentsRl = ViewBindings.findChildViewById(rootView, id);
      if (bottomPaymentsRl == null) {
        break missingId;
      }

      id = R.id.bottom_payments_Tv;
      TextView bottomPaymentsTv = ViewBindings.findChildViewById(rootView, id);
      if (bottomPaymentsTv == null) {
        break missingId;
      }

      return new BottomMenuBinding((LinearLayout) rootView, bottomContactIv, bottomContactRl,
          bottomContactTv, bottomCountersIv, bottomCountersRl, bottomCountersTv, bottomHomeIv,
          bottomHomeRl, bottomHomeTv, bottomInfoIv, bottomInfoRl, bottomInfoTv, bottomMenuLl,
          bottomPaymentsIv, bottomPaymentsRl, bottomPaymentsTv);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full resource
    // name, such as <package>:id/bottom_home_Iv, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as a NullPointerException whose message ends with that resource
    // name, not as a null field later on.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
