/*
 * Connects a CustomBottomMenu to its five tabs (home, counters, payments, contact, info). Each tab
 * has a RelativeLayout, an ImageView and a TextView, and the layouts also get click handlers. The
 * constructor finds every required view under the source view, writes it into the menu's fields
 * and sends each layout's clicks to the matching bottom…OnClick method. The clickable layouts are
 * also kept in this binder's own view fields, so unbind can later null the menu's fields and
 * detach every listener. Call unbind exactly once, after construction.
 */
package com.evdazo.ebloc.ro.ui.base.views;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evdazo.ebloc.ro.R;

public class CustomBottomMenu_ViewBinding implements Unbinder {
  private CustomBottomMenu target;

  /**
   * The five view fields below hold the clickable tab layouts for the life of the binding. They
   * are the only way unbind can reach those views to remove their listeners, since it nulls the
   * target's fields.
   */
  private View view7f0a0119;

  private View view7f0a0116;

  private View view7f0a0121;

  private View view7f0a0113;

  private View view7f0a011c;

  /**
   * The menu is a View and is also the root that the views are searched under, so it is passed
   * twice.
   */
  public CustomBottomMenu_ViewBinding(CustomBottomMenu target) {
    this(target, target);
  }

  public CustomBottomMenu_ViewBinding(final CustomBottomMenu target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException when the id is absent under source, and it
    // puts this description into the message. A layout without the home tab fails here at
    // construction, not later at click time.
    view = Utils.findRequiredView(source, R.id.bottom_home_Rl, "field 'bottomHomeLayout' and method 'bottomHomeOnClick'");
    // castView checks the found view's type and throws if it is not a RelativeLayout. The same
    // view object is then stored both on the menu and in view7f0a0119.
    target.bottomHomeLayout = Utils.castView(view, R.id.bottom_home_Rl, "field 'bottomHomeLayout'", RelativeLayout.class);
    view7f0a0119 = view;
    // DebouncingOnClickListener ignores a click that comes before it re-enables itself after the
    // previous one. A fast double tap therefore calls bottomHomeOnClick once. The other four tabs
    // follow the same pattern.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bottomHomeOnClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.bottom_counters_Rl, "field 'bottomCountersLayout' and method 'bottomCounterOnClick'");
    target.bottomCountersLayout = Utils.castView(view, R.id.bottom_counters_Rl, "field 'bottomCountersLayout'", RelativeLayout.class);
    view7f0a0116 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bottomCounterOnClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.bottom_payments_Rl, "field 'bottomPaymentsLayout' and method 'bottomPaymentsOnClick'");
    target.bottomPaymentsLayout = Utils.castView(view, R.id.bottom_payments_Rl, "field 'bottomPaymentsLayout'", RelativeLayout.class);
    view7f0a0121 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bottomPaymentsOnClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.bottom_contact_Rl, "field 'bottomContactLayout' and method 'bottomContactOnClick'");
    target.bottomContactLayout = Utils.castView(view, R.id.bottom_contact_Rl, "field 'bottomContactLayout'", RelativeLayout.class);
    view7f0a0113 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bottomContactOnClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.bottom_info_Rl, "field 'bottomInfoLayout' and method 'bottomInfoOnClick'");
    target.bottomInfoLayout = Utils.castView(view, R.id.bottom_info_Rl, "field 'bottomInfoLayout'", RelativeLayout.class);
    view7f0a011c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bottomInfoOnClick();
      }
    });
    // The icons and labels are bound without listeners. Only their type is checked, so the wrong
    // widget type under one of these ids throws here.
    target.bottomHomeIcon = Utils.findRequiredViewAsType(source, R.id.bottom_home_Iv, "field 'bottomHomeIcon'", ImageView.class);
    target.bottomCountersIcon = Utils.findRequiredViewAsType(source, R.id.bottom_counters_Iv, "field 'bottomCountersIcon'", ImageView.class);
    target.bottomPaymentsIcon = Utils.findRequiredViewAsType(source, R.id.bottom_payments_Iv, "field 'bottomPaymentsIcon'", ImageView.class);
    target.bottomContactIcon = Utils.findRequiredViewAsType(source, R.id.bottom_contact_Iv, "field 'bottomContactIcon'", ImageView.class);
    target.bottomInfoIcon = Utils.findRequiredViewAsType(source, R.id.bottom_info_Iv, "field 'bottomInfoIcon'", ImageView.class);
    target.bottomHomeText = Utils.findRequiredViewAsType(source, R.id.bottom_home_Tv, "field 'bottomHomeText'", TextView.class);
    target.bottomCountersText = Utils.findRequiredViewAsType(source, R.id.bottom_counters_Tv, "field 'bottomCountersText'", TextView.class);
    target.bottomPaymentsText = Utils.findRequiredViewAsType(source, R.id.bottom_payments_Tv, "field 'bottomPaymentsText'", TextView.class);
    target.bottomContactText = Utils.findRequiredViewAsType(source, R.id.bottom_contact_Tv, "field 'bottomContactText'", TextView.class);
    target.bottomInfoText = Utils.findRequiredViewAsType(source, R.id.bottom_info_Tv, "field 'bottomInfoText'", TextView.class);
  }

  @Override
  public void unbind() {
    // The local copy and the null check come before anything is cleared. A repeated unbind
    // therefore throws before it can touch the menu or the already-nulled view fields.
    CustomBottomMenu target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bottomHomeLayout = null;
    target.bottomCountersLayout = null;
    target.bottomPaymentsLayout = null;
    target.bottomContactLayout = null;
    target.bottomInfoLayout = null;
    target.bottomHomeIcon = null;
    target.bottomCountersIcon = null;
    target.bottomPaymentsIcon = null;
    target.bottomContactIcon = null;
    target.bottomInfoIcon = null;
    target.bottomHomeText = null;
    target.bottomCountersText = null;
    target.bottomPaymentsText = null;
    target.bottomContactText = null;
    target.bottomInfoText = null;

    // Detaching the listeners drops the anonymous classes' references to the menu. Without this,
    // the views would still call into the menu after unbind. Each view field is nulled right after
    // its listener is removed.
    view7f0a0119.setOnClickListener(null);
    view7f0a0119 = null;
    view7f0a0116.setOnClickListener(null);
    view7f0a0116 = null;
    view7f0a0121.setOnClickListener(null);
    view7f0a0121 = null;
    view7f0a0113.setOnClickListener(null);
    view7f0a0113 = null;
    view7f0a011c.setOnClickListener(null);
    view7f0a011c = null;
  }
}
