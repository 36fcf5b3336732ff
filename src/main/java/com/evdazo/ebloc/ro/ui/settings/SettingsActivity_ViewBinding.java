/*
 * Looks up the settings screen's rows by id in a given view tree and stores four of them in the
 * activity's fields. It also routes clicks on eight views to the activity's handler methods. The
 * constructor does every lookup and listener hookup in one pass, and throws if any id is absent or
 * has the wrong type. unbind reverses this by nulling the activity's fields and detaching each
 * listener, and it may run only once.
 */
package com.evdazo.ebloc.ro.ui.settings;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evdazo.ebloc.ro.R;

public class SettingsActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the views and clicks; unbind sets this to null, which marks the binding
   * as cleared.
   */
  private SettingsActivity target;

  /**
   * Each view field below holds a clickable view only so that unbind can reach it and remove its
   * listener; this one holds the general settings row.
   */
  private View view7f0a0311;

  private View view7f0a048b;

  private View view7f0a053a;

  private View view7f0a00fb;

  private View view7f0a016a;

  private View view7f0a0404;

  private View view7f0a00c9;

  private View view7f0a0149;

  /**
   * Binds against the activity's window decor view, so the layout must already be set on the
   * activity, or the required lookups throw.
   */
  public SettingsActivity_ViewBinding(SettingsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SettingsActivity_ViewBinding(final SettingsActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.general_settings_rl, "field 'generalSettingsItemRl' and method 'onGeneralSettingsClicked'");
    target.generalSettingsItemRl = Utils.castView(view, R.id.general_settings_rl, "field 'generalSettingsItemRl'", LinearLayout.class);
    view7f0a0311 = view;
    // The debouncing listener drops a further click that arrives before the main thread has
    // re-enabled it, so a quick double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onGeneralSettingsClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.printer_settings_rl, "field 'printerSettingsItemRl' and method 'onPrinterSettingsClicked'");
    target.printerSettingsItemRl = Utils.castView(view, R.id.printer_settings_rl, "field 'printerSettingsItemRl'", LinearLayout.class);
    view7f0a048b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onPrinterSettingsClicked();
      }
    });
    // The separator is kept as a plain View with no listener, so it needs no cast and has no
    // listener to remove in unbind.
    target.printerSettingsSeparatorItemRl = Utils.findRequiredView(source, R.id.separator_line_2, "field 'printerSettingsSeparatorItemRl'");
    view = Utils.findRequiredView(source, R.id.session_container, "field 'sessionsContainer' and method 'setSessionsSelected'");
    target.sessionsContainer = Utils.castView(view, R.id.session_container, "field 'sessionsContainer'", LinearLayout.class);
    view7f0a053a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.setSessionsSelected();
      }
    });
    // The back icon, change password, notifications, association access and cards views only get
    // listeners; the activity holds no field for any of them.
    view = Utils.findRequiredView(source, R.id.back_icon_iv, "method 'onBackButtonClicked'");
    view7f0a00fb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onBackButtonClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.change_password_container, "method 'onChangePasswordClick'");
    view7f0a016a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onChangePasswordClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.notifications_container, "method 'onNotificationsClick'");
    view7f0a0404 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onNotificationsClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.asoc_access_container, "method 'onAsocAccessClick'");
    view7f0a00c9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onAsocAccessClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.cards_container, "method 'onCardsClick'");
    view7f0a0149 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onCardsClick();
      }
    });
  }

  @Override
  public void unbind() {
    SettingsActivity target = this.target;
    // A second unbind ends here because the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.generalSettingsItemRl = null;
    target.printerSettingsItemRl = null;
    target.printerSettingsSeparatorItemRl = null;
    target.sessionsContainer = null;

    // Detaching the listeners removes the views' hold on the anonymous listeners, each of which
    // captures the activity.
    view7f0a0311.setOnClickListener(null);
    view7f0a0311 = null;
    view7f0a048b.setOnClickListener(null);
    view7f0a048b = null;
    view7f0a053a.setOnClickListener(null);
    view7f0a053a = null;
    view7f0a00fb.setOnClickListener(null);
    view7f0a00fb = null;
    view7f0a016a.setOnClickListener(null);
    view7f0a016a = null;
    view7f0a0404.setOnClickListener(null);
    view7f0a0404 = null;
    view7f0a00c9.setOnClickListener(null);
    view7f0a00c9 = null;
    view7f0a0149.setOnClickListener(null);
    view7f0a0149 = null;
  }
}
