/*
 * Wraps the views of the activity_settings_notifications layout in one object, so an activity can
 * reach each of them as a typed, non-null, final field instead of calling findViewById again and
 * again. Control runs from either inflate overload into bind, which looks up each required id
 * under the root view. It stops at the first id that cannot be found and throws a
 * NullPointerException naming that id; only when all lookups succeed does bind call the private
 * constructor, which just stores the references. getRoot returns the inflated top-level
 * RelativeLayout, and the caller is responsible for putting it on screen.
 */
package com.evdazo.ebloc.ro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.login.widget.LoginButton;
import com.evdazo.ebloc.ro.R;

/**
 * Implements the androidx ViewBinding contract, whose only requirement is getRoot; instances are
 * created only through the static inflate and bind factories because the constructor is private.
 */
public final class ActivitySettingsNotificationsBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; bind casts the view it is given to
   * RelativeLayout, so the layout's top-level element must be a RelativeLayout or a subclass,
   * otherwise the cast throws ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Resolved from R.id.administrator_rl; like the other public fields it is final and cannot be
   * null once an instance exists, because bind throws before reaching the constructor if any
   * lookup fails.
   */
  @NonNull
  public final RelativeLayout administratorRl;

  /**
   * Declared as CheckBox, so callers can read or change its checked state directly; its
   * ProgressBar, RelativeLayout and TextView siblings with the same appCounters prefix are
   * separate lookups, so the layout must declare each of those ids as well.
   */
  @NonNull
  public final CheckBox appCountersCb;

  @NonNull
  public final TextView appCountersDetaliiTv;

  @NonNull
  public final ProgressBar appCountersPb;

  @NonNull
  public final RelativeLayout appCountersRl;

  @NonNull
  public final TextView appCountersTv;

  /**
   * Same arrangement as appCountersCb: a CheckBox with matching Pb, Rl, Tv and DetaliiTv fields,
   * each bound to its own id.
   */
  @NonNull
  public final CheckBox appIntretinereCb;

  @NonNull
  public final TextView appIntretinereDetaliiTv;

  @NonNull
  public final ProgressBar appIntretinerePb;

  @NonNull
  public final RelativeLayout appIntretinereRl;

  @NonNull
  public final TextView appIntretinereTv;

  /**
   * This group has only a CheckBox, a ProgressBar and a RelativeLayout; it has no TextView field
   * of its own, unlike the appCounters and appIntretinere groups.
   */
  @NonNull
  public final CheckBox appNewTicketCb;

  @NonNull
  public final ProgressBar appNewTicketPb;

  @NonNull
  public final RelativeLayout appNewTicketRl;

  /**
   * Typed as the androidx.cardview CardView, so the view at app_notifications_cv must be that
   * class or a subclass; a different class would fail with ClassCastException during bind.
   */
  @NonNull
  public final CardView appNotificationsCv;

  @NonNull
  public final CheckBox appTicketAnswerCb;

  @NonNull
  public final ProgressBar appTicketAnswerPb;

  @NonNull
  public final RelativeLayout appTicketAnswerRl;

  @NonNull
  public final TextView appTicketAnswerTv;

  @NonNull
  public final TextView appTicketTv;

  /**
   * LinearLayout resolved from R.id.application_notifications_ll; the field name spells out
   * application while the sibling fields use the app prefix.
   */
  @NonNull
  public final LinearLayout applicationNotificationsLl;

  @NonNull
  public final ImageView backIconIv;

  /**
   * ScrollView from R.id.content_sv; it is one of the required lookups, so it has to be present in
   * the layout even though it is a container rather than a control.
   */
  @NonNull
  public final ScrollView contentSv;

  @NonNull
  public final TextView contoareExageratDetaliiTv;

  @NonNull
  public final TextView contoareExageratTv;

  @NonNull
  public final TextView countersDetaliiTv;

  @NonNull
  public final RelativeLayout countersRl;

  @NonNull
  public final TextView countersTv;

  /**
   * A plain Button, separate from the LoginButton held in facebookLoginButton; the two are looked
   * up independently, and either one missing makes bind throw.
   */
  @NonNull
  public final Button customFacebookLoginBt;

  /**
   * The email rows pair a CheckBox with a ProgressBar; only the intretinere and new-ticket email
   * rows also get a RelativeLayout field, so the administrator, counters and ticket-answer email
   * rows have no container reference here.
   */
  @NonNull
  public final CheckBox emailAdministratorCb;

  @NonNull
  public final ProgressBar emailAdministratorPb;

  @NonNull
  public final CheckBox emailCountersCb;

  @NonNull
  public final ProgressBar emailCountersPb;

  @NonNull
  public final CheckBox emailIntretinereCb;

  @NonNull
  public final ProgressBar emailIntretinerePb;

  @NonNull
  public final RelativeLayout emailIntretinereRl;

  @NonNull
  public final CheckBox emailNewTicketCb;

  @NonNull
  public final ProgressBar emailNewTicketPb;

  @NonNull
  public final RelativeLayout emailNewTicketRl;

  /**
   * CardView resolved from R.id.email_notifications_cv; the same class constraint as
   * appNotificationsCv applies.
   */
  @NonNull
  public final CardView emailNotificationsCv;

  @NonNull
  public final CheckBox emailTicketAnswerCb;

  @NonNull
  public final ProgressBar emailTicketAnswerPb;

  @NonNull
  public final CheckBox facebookAnswerTicketCb;

  @NonNull
  public final ProgressBar facebookAnswerTicketPb;

  @NonNull
  public final RelativeLayout facebookAnswerTicketRl;

  @NonNull
  public final TextView facebookAnswerTicketTv;

  @NonNull
  public final CheckBox facebookCountersCb;

  @NonNull
  public final TextView facebookCountersDetaliiTv;

  @NonNull
  public final ProgressBar facebookCountersPb;

  @NonNull
  public final RelativeLayout facebookCountersRl;

  @NonNull
  public final TextView facebookCountersTv;

  /**
   * Typed as LoginButton from the com.facebook.login.widget package, so building this binding
   * requires that library on the classpath, and the view at facebook_login_button must be that
   * widget class or a subclass.
   */
  @NonNull
  public final LoginButton facebookLoginButton;

  @NonNull
  public final RelativeLayout facebookLoginRl;

  @NonNull
  public final CheckBox facebookNewTicketCb;

  @NonNull
  public final ProgressBar facebookNewTicketPb;

  @NonNull
  public final TextView facebookNewTicketTv;

  @NonNull
  public final CardView facebookNotificationsCv;

  @NonNull
  public final LinearLayout facebookNotificationsLl;

  /**
   * Separate from progressBar and from the per-row ProgressBar fields; it comes from its own id,
   * R.id.facebook_progress_bar.
   */
  @NonNull
  public final ProgressBar facebookProgressBar;

  /**
   * This group and fbNewTicketRl use the fb prefix in both field and id names, while the other
   * rows in this section use facebook; anyone searching the layout for one prefix will miss the
   * other.
   */
  @NonNull
  public final CheckBox fbIntretinereCb;

  @NonNull
  public final TextView fbIntretinereDetaliiTv;

  @NonNull
  public final ProgressBar fbIntretinerePb;

  @NonNull
  public final RelativeLayout fbIntretinereRl;

  @NonNull
  public final TextView fbIntretinereTv;

  /**
   * The only fb-prefixed field of the new-ticket row; its CheckBox, ProgressBar and TextView are
   * facebookNewTicketCb, facebookNewTicketPb and facebookNewTicketTv, bound to
   * facebook_new_ticket_* ids.
   */
  @NonNull
  public final RelativeLayout fbNewTicketRl;

  @NonNull
  public final TextView intretinereDetaliiTv;

  @NonNull
  public final TextView intretinereTv;

  /**
   * FrameLayout resolved from R.id.loading_fl; like every field it must exist in the inflated
   * layout for bind to succeed.
   */
  @NonNull
  public final FrameLayout loadingFl;

  @NonNull
  public final Button notificationsSettingsBt;

  /**
   * Bound to R.id.progressBar, the one camelCase id in this binding; renaming the id in the layout
   * renames the R constant, so this lookup must be changed to match.
   */
  @NonNull
  public final ProgressBar progressBar;

  /**
   * Declared as TextView, so the lookup accepts a TextView or any subclass of it, such as an
   * EditText; callers who need an EditText API must cast it themselves.
   */
  @NonNull
  public final TextView searchEt;

  @NonNull
  public final RelativeLayout ticketAnswerRl;

  @NonNull
  public final TextView ticketAnswerTv;

  @NonNull
  public final TextView ticketTv;

  /**
   * RelativeLayout from R.id.toolbar_rl; it is the last id checked in bind, so it is reported only
   * when every earlier lookup has succeeded.
   */
  @NonNull
  public final RelativeLayout toolbarRl;

  /**
   * Private, so only bind can call it, and only after every view is known to be non-null. Many
   * adjacent parameters share a type (for example several TextViews in a row), so the argument
   * order in bind must match this parameter list exactly; swapping two of them would still compile
   * but would wire the wrong views to the fields.
   */
  private ActivitySettingsNotificationsBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout administratorRl, @NonNull CheckBox appCountersCb,
      @NonNull TextView appCountersDetaliiTv, @NonNull ProgressBar appCountersPb,
      @NonNull RelativeLayout appCountersRl, @NonNull TextView appCountersTv,
      @NonNull CheckBox appIntretinereCb, @NonNull TextView appIntretinereDetaliiTv,
      @NonNull ProgressBar appIntretinerePb, @NonNull RelativeLayout appIntretinereRl,
      @NonNull TextView appIntretinereTv, @NonNull CheckBox appNewTicketCb,
      @NonNull ProgressBar appNewTicketPb, @NonNull RelativeLayout appNewTicketRl,
      @NonNull CardView appNotificationsCv, @NonNull CheckBox appTicketAnswerCb,
      @NonNull ProgressBar appTicketAnswerPb, @NonNull RelativeLayout appTicketAnswerRl,
      @NonNull TextView appTicketAnswerTv, @NonNull TextView appTicketTv,
      @NonNull LinearLayout applicationNotificationsLl, @NonNull ImageView backIconIv,
      @NonNull ScrollView contentSv, @NonNull TextView contoareExageratDetaliiTv,
      @NonNull TextView contoareExageratTv, @NonNull TextView countersDetaliiTv,
      @NonNull RelativeLayout countersRl, @NonNull TextView countersTv,
      @NonNull Button customFacebookLoginBt, @NonNull CheckBox emailAdministratorCb,
      @NonNull ProgressBar emailAdministratorPb, @NonNull CheckBox emailCountersCb,
      @NonNull ProgressBar emailCountersPb, @NonNull CheckBox emailIntretinereCb,
      @NonNull ProgressBar emailIntretinerePb, @NonNull RelativeLayout emailIntretinereRl,
      @NonNull CheckBox emailNewTicketCb, @NonNull ProgressBar emailNewTicketPb,
      @NonNull RelativeLayout emailNewTicketRl, @NonNull CardView emailNotificationsCv,
      @NonNull CheckBox emailTicketAnswerCb, @NonNull ProgressBar emailTicketAnswerPb,
      @NonNull CheckBox facebookAnswerTicketCb, @NonNull ProgressBar facebookAnswerTicketPb,
      @NonNull RelativeLayout facebookAnswerTicketRl, @NonNull TextView facebookAnswerTicketTv,
      @NonNull CheckBox facebookCountersCb, @NonNull TextView facebookCountersDetaliiTv,
      @NonNull ProgressBar facebookCountersPb, @NonNull RelativeLayout facebookCountersRl,
      @NonNull TextView facebookCountersTv, @NonNull LoginButton facebookLoginButton,
      @NonNull RelativeLayout facebookLoginRl, @NonNull CheckBox facebookNewTicketCb,
      @NonNull ProgressBar facebookNewTicketPb, @NonNull TextView facebookNewTicketTv,
      @NonNull CardView facebookNotificationsCv, @NonNull LinearLayout facebookNotificationsLl,
      @NonNull ProgressBar facebookProgressBar, @NonNull CheckBox fbIntretinereCb,
      @NonNull TextView fbIntretinereDetaliiTv, @NonNull ProgressBar fbIntretinerePb,
      @NonNull RelativeLayout fbIntretinereRl, @NonNull TextView fbIntretinereTv,
      @NonNull RelativeLayout fbNewTicketRl, @NonNull TextView intretinereDetaliiTv,
      @NonNull TextView intretinereTv, @NonNull FrameLayout loadingFl,
      @NonNull Button notificationsSettingsBt, @NonNull ProgressBar progressBar,
      @NonNull TextView searchEt, @NonNull RelativeLayout ticketAnswerRl,
      @NonNull TextView ticketAnswerTv, @NonNull TextView ticketTv,
      @NonNull RelativeLayout toolbarRl) {
    // Stores references only; no view is modified, so constructing a binding has no visible effect
    // on the layout.
    this.rootView = rootView;
    this.administratorRl = administratorRl;
    this.appCountersCb = appCountersCb;
    this.appCountersDetaliiTv = appCountersDetaliiTv;
    this.appCountersPb = appCountersPb;
    this.appCountersRl = appCountersRl;
    this.appCountersTv = appCountersTv;
    this.appIntretinereCb = appIntretinereCb;
    this.appIntretinereDetaliiTv = appIntretinereDetaliiTv;
    this.appIntretinerePb = appIntretinerePb;
    this.appIntretinereRl = appIntretinereRl;
    this.appIntretinereTv = appIntretinereTv;
    this.appNewTicketCb = appNewTicketCb;
    this.appNewTicketPb = appNewTicketPb;
    this.appNewTicketRl = appNewTicketRl;
    this.appNotificationsCv = appNotificationsCv;
    this.appTicketAnswerCb = appTicketAnswerCb;
    this.appTicketAnswerPb = appTicketAnswerPb;
    this.appTicketAnswerRl = appTicketAnswerRl;
    this.appTicketAnswerTv = appTicketAnswerTv;
    this.appTicketTv = appTicketTv;
    this.applicationNotificationsLl = applicationNotificationsLl;
    this.backIconIv = backIconIv;
    this.contentSv = contentSv;
    this.contoareExageratDetaliiTv = contoareExageratDetaliiTv;
    this.contoareExageratTv = contoareExageratTv;
    this.countersDetaliiTv = countersDetaliiTv;
    this.countersRl = countersRl;
    this.countersTv = countersTv;
    this.customFacebookLoginBt = customFacebookLoginBt;
    this.emailAdministratorCb = emailAdministratorCb;
    this.emailAdministratorPb = emailAdministratorPb;
    this.emailCountersCb = emailCountersCb;
    this.emailCountersPb = emailCountersPb;
    this.emailIntretinereCb = emailIntretinereCb;
    this.emailIntretinerePb = emailIntretinerePb;
    this.emailIntretinereRl = emailIntretinereRl;
    this.emailNewTicketCb = emailNewTicketCb;
    this.emailNewTicketPb = emailNewTicketPb;
    this.emailNewTicketRl = emailNewTicketRl;
    this.emailNotificationsCv = emailNotificationsCv;
    this.emailTicketAnswerCb = emailTicketAnswerCb;
    this.emailTicketAnswerPb = emailTicketAnswerPb;
    this.facebookAnswerTicketCb = facebookAnswerTicketCb;
    this.facebookAnswerTicketPb = facebookAnswerTicketPb;
    this.facebookAnswerTicketRl = facebookAnswerTicketRl;
    this.facebookAnswerTicketTv = facebookAnswerTicketTv;
    this.facebookCountersCb = facebookCountersCb;
    this.facebookCountersDetaliiTv = facebookCountersDetaliiTv;
    this.facebookCountersPb = facebookCountersPb;
    this.facebookCountersRl = facebookCountersRl;
    this.facebookCountersTv = facebookCountersTv;
    this.facebookLoginButton = facebookLoginButton;
    this.facebookLoginRl = facebookLoginRl;
    this.facebookNewTicketCb = facebookNewTicketCb;
    this.facebookNewTicketPb = facebookNewTicketPb;
    this.facebookNewTicketTv = facebookNewTicketTv;
    this.facebookNotificationsCv = facebookNotificationsCv;
    this.facebookNotificationsLl = facebookNotificationsLl;
    this.facebookProgressBar = facebookProgressBar;
    this.fbIntretinereCb = fbIntretinereCb;
    this.fbIntretinereDetaliiTv = fbIntretinereDetaliiTv;
    this.fbIntretinerePb = fbIntretinerePb;
    this.fbIntretinereRl = fbIntretinereRl;
    this.fbIntretinereTv = fbIntretinereTv;
    this.fbNewTicketRl = fbNewTicketRl;
    this.intretinereDetaliiTv = intretinereDetaliiTv;
    this.intretinereTv = intretinereTv;
    this.loadingFl = loadingFl;
    this.notificationsSettingsBt = notificationsSettingsBt;
    this.progressBar = progressBar;
    this.searchEt = searchEt;
    this.ticketAnswerRl = ticketAnswerRl;
    this.ticketAnswerTv = ticketAnswerTv;
    this.ticketTv = ticketTv;
    this.toolbarRl = toolbarRl;
  }

  /**
   * Satisfies ViewBinding.getRoot with a narrower return type, RelativeLayout, so callers can use
   * RelativeLayout methods without casting.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflate(inflater, null, false): because no parent is given, LayoutInflater
   * cannot build layout params from the XML root, and the returned view is not attached to
   * anything until the caller adds it, for example with setContentView(binding.getRoot()).
   */
  @NonNull
  public static ActivitySettingsNotificationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because parent.addView is called on it
   * directly; passing null with true throws NullPointerException after inflation has already
   * happened.
   */
  @NonNull
  public static ActivitySettingsNotificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, because LayoutInflater returns the parent rather
    // than the inflated view when it attaches; this way root is the layout's own top-level view,
    // and the parent still supplies layout params.
    View root = inflater.inflate(R.layout.activity_settings_notifications, parent, false);
    // Attaches by hand only after inflation, so that the object passed to bind is the layout root
    // that bind expects to cast to RelativeLayout.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate overloads end here, so a layout missing any required id fails in the same way
    // whichever entry point is used.
    return bind(root);
  }

  /**
   * Can also be used on a view tree inflated elsewhere, but the view passed in must be a
   * RelativeLayout containing all the required ids. It never returns null: it either returns a
   * fully populated binding or throws.
   */
  @NonNull
  public static ActivitySettingsNotificationsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // A labeled block rather than a loop: any break missingId jumps straight past the return to
    // the error path below, and id still holds the value of the failed lookup, so only the first
    // missing view is ever reported.
    missingId: {
      // The lookups follow the alphabetical order of the field names, which decides which id is
      // named when several are missing.
      id = R.id.administrator_rl;
      // findChildViewById returns null when no view with that id is found. Its generic return type
      // is checked at this assignment, so a view of the wrong class throws ClassCastException here
      // rather than the NullPointerException built below.
      RelativeLayout administratorRl = ViewBindings.findChildViewById(rootView, id);
      if (administratorRl == null) {
        break missingId;
      }

      id = R.id.app_counters_cb;
      CheckBox appCountersCb = ViewBindings.findChildViewById(rootView, id);
      if (appCountersCb == null) {
        break missingId;
      }

      id = R.id.app_counters_detalii_tv;
      TextView appCountersDetaliiTv = ViewBindings.findChildViewById(rootView, id);
      if (appCountersDetaliiTv == null) {
        break missingId;
      }

      // Example: if the layout lacks app_counters_pb, the four lookups above succeed, this one
      // yields null, control breaks out with id == R.id.app_counters_pb, and the message ends in
      // the resource name of that id.
      id = R.id.app_counters_pb;
      ProgressBar appCountersPb = ViewBindings.findChildViewById(rootView, id);
      if (appCountersPb == null) {
        break missingId;
      }

      id = R.id.app_counters_rl;
      RelativeLayout appCountersRl = ViewBindings.findChildViewById(rootView, id);
      if (appCountersRl == null) {
        break missingId;
      }

      id = R.id.app_counters_tv;
      TextView appCountersTv = ViewBindings.findChildViewById(rootView, id);
      if (appCountersTv == null) {
        break missingId;
      }

      id = R.id.app_intretinere_cb;
      CheckBox appIntretinereCb = ViewBindings.findChildViewById(rootView, id);
      if (appIntretinereCb == null) {
        break missingId;
      }

      id = R.id.app_intretinere_detalii_tv;
      TextView appIntretinereDetaliiTv = ViewBindings.findChildViewById(rootView, id);
      if (appIntretinereDetaliiTv == null) {
        break missingId;
      }

      id = R.id.app_intretinere_pb;
      ProgressBar appIntretinerePb = ViewBindings.findChildViewById(rootView, id);
      if (appIntretinerePb == null) {
        break missingId;
      }

      id = R.id.app_intretinere_rl;
      RelativeLayout appIntretinereRl = ViewBindings.findChildViewById(rootView, id);
      if (appIntretinereRl == null) {
        break missingId;
      }

      id = R.id.app_intretinere_tv;
      TextView appIntretinereTv = ViewBindings.findChildViewById(rootView, id);
      if (appIntretinereTv == null) {
        break missingId;
      }

      id = R.id.app_new_ticket_cb;
      CheckBox appNewTicketCb = ViewBindings.findChildViewById(rootView, id);
      if (appNewTicketCb == null) {
        break missingId;
      }

      id = R.id.app_new_ticket_pb;
      ProgressBar appNewTicketPb = ViewBindings.findChildViewById(rootView, id);
      if (appNewTicketPb == null) {
        break missingId;
      }

      id = R.id.app_new_ticket_rl;
      RelativeLayout appNewTicketRl = ViewBindings.findChildViewById(rootView, id);
      if (appNewTicketRl == null) {
        break missingId;
      }

      // The first CardView lookup; the same check runs for email_notifications_cv and
      // facebook_notifications_cv further down.
      id = R.id.app_notifications_cv;
      CardView appNotificationsCv = ViewBindings.findChildViewById(rootView, id);
      if (appNotificationsCv == null) {
        break missingId;
      }

      id = R.id.app_ticket_answer_cb;
      CheckBox appTicketAnswerCb = ViewBindings.findChildViewById(rootView, id);
      if (appTicketAnswerCb == null) {
        break missingId;
      }

      id = R.id.app_ticket_answer_pb;
      ProgressBar appTicketAnswerPb = ViewBindings.findChildViewById(rootView, id);
      if (appTicketAnswerPb == null) {
        break missingId;
      }

      id = R.id.app_ticket_answer_rl;
      RelativeLayout appTicketAnswerRl = ViewBindings.findChildViewById(rootView, id);
      if (appTicketAnswerRl == null) {
        break missingId;
      }

      id = R.id.app_ticket_answer_tv;
      TextView appTicketAnswerTv = ViewBindings.findChildViewById(rootView, id);
      if (appTicketAnswerTv == null) {
        break missingId;
      }

      id = R.id.app_ticket_tv;
      TextView appTicketTv = ViewBindings.findChildViewById(rootView, id);
      if (appTicketTv == null) {
        break missingId;
      }

      id = R.id.application_notifications_ll;
      LinearLayout applicationNotificationsLl = ViewBindings.findChildViewById(rootView, id);
      if (applicationNotificationsLl == null) {
        break missingId;
      }

      id = R.id.back_icon_iv;
      ImageView backIconIv = ViewBindings.findChildViewById(rootView, id);
      if (backIconIv == null) {
        break missingId;
      }

      id = R.id.content_sv;
      ScrollView contentSv = ViewBindings.findChildViewById(rootView, id);
      if (contentSv == null) {
        break missingId;
      }

      id = R.id.contoare_exagerat_detalii_tv;
      TextView contoareExageratDetaliiTv = ViewBindings.findChildViewById(rootView, id);
      if (contoareExageratDetaliiTv == null) {
        break missingId;
      }

      id = R.id.contoare_exagerat_tv;
      TextView contoareExageratTv = ViewBindings.findChildViewById(rootView, id);
      if (contoareExageratTv == null) {
        break missingId;
      }

      id = R.id.counters_detalii_tv;
      TextView countersDetaliiTv = ViewBindings.findChildViewById(rootView, id);
      if (countersDetaliiTv == null) {
        break missingId;
      }

      id = R.id.counters_rl;
      RelativeLayout countersRl = ViewBindings.findChildViewById(rootView, id);
      if (countersRl == null) {
        break missingId;
      }

      id = R.id.counters_tv;
      TextView countersTv = ViewBindings.findChildViewById(rootView, id);
      if (countersTv == null) {
        break missingId;
      }

      // The plain Button is checked here, well before the LoginButton lookup at
      // facebook_login_button, so a layout missing both reports this id.
      id = R.id.custom_facebook_login_bt;
      Button customFacebookLoginBt = ViewBindings.findChildViewById(rootView, id);
      if (customFacebookLoginBt == null) {
        break missingId;
      }

      id = R.id.email_administrator_cb;
      CheckBox emailAdministratorCb = ViewBindings.findChildViewById(rootView, id);
      if (emailAdministratorCb == null) {
        break missingId;
      }

      id = R.id.email_administrator_pb;
      ProgressBar emailAdministratorPb = ViewBindings.findChildViewById(rootView, id);
      if (emailAdministratorPb == null) {
        break missingId;
      }

      id = R.id.email_counters_cb;
      CheckBox emailCountersCb = ViewBindings.findChildViewById(rootView, id);
      if (emailCountersCb == null) {
        break missingId;
      }

      id = R.id.email_counters_pb;
      ProgressBar emailCountersPb = ViewBindings.findChildViewById(rootView, id);
      if (emailCountersPb == null) {
        break missingId;
      }

      id = R.id.email_intretinere_cb;
      CheckBox emailIntretinereCb = ViewBindings.findChildViewById(rootView, id);
      if (emailIntretinereCb == null) {
        break missingId;
      }

      id = R.id.email_intretinere_pb;
      ProgressBar emailIntretinerePb = ViewBindings.findChildViewById(rootView, id);
      if (emailIntretinerePb == null) {
        break missingId;
      }

      id = R.id.email_intretinere_rl;
      RelativeLayout emailIntretinereRl = ViewBindings.findChildViewById(rootView, id);
      if (emailIntretinereRl == null) {
        break missingId;
      }

      id = R.id.email_new_ticket_cb;
      CheckBox emailNewTicketCb = ViewBindings.findChildViewById(rootView, id);
      if (emailNewTicketCb == null) {
        break missingId;
      }

      id = R.id.email_new_ticket_pb;
      ProgressBar emailNewTicketPb = ViewBindings.findChildViewById(rootView, id);
      if (emailNewTicketPb == null) {
        break missingId;
      }

      id = R.id.email_new_ticket_rl;
      RelativeLayout emailNewTicketRl = ViewBindings.findChildViewById(rootView, id);
      if (emailNewTicketRl == null) {
        break missingId;
      }

      id = R.id.email_notifications_cv;
      CardView emailNotificationsCv = ViewBindings.findChildViewById(rootView, id);
      if (emailNotificationsCv == null) {
        break missingId;
      }

      id = R.id.email_ticket_answer_cb;
      CheckBox emailTicketAnswerCb = ViewBindings.findChildViewById(rootView, id);
      if (emailTicketAnswerCb == null) {
        break missingId;
      }

      id = R.id.email_ticket_answer_pb;
      ProgressBar emailTicketAnswerPb = ViewBindings.findChildViewById(rootView, id);
      if (emailTicketAnswerPb == null) {
        break missingId;
      }

      id = R.id.facebook_answer_ticket_cb;
      CheckBox facebookAnswerTicketCb = ViewBindings.findChildViewById(rootView, id);
      if (facebookAnswerTicketCb == null) {
        break missingId;
      }

      id = R.id.facebook_answer_ticket_pb;
      ProgressBar facebookAnswerTicketPb = ViewBindings.findChildViewById(rootView, id);
      if (facebookAnswerTicketPb == null) {
        break missingId;
      }

      id = R.id.facebook_answer_ticket_rl;
      RelativeLayout facebookAnswerTicketRl = ViewBindings.findChildViewById(rootView, id);
      if (facebookAnswerTicketRl == null) {
        break missingId;
      }

      id = R.id.facebook_answer_ticket_tv;
      TextView facebookAnswerTicketTv = ViewBindings.findChildViewById(rootView, id);
      if (facebookAnswerTicketTv == null) {
        break missingId;
      }

      id = R.id.facebook_counters_cb;
      CheckBox facebookCountersCb = ViewBindings.findChildViewById(rootView, id);
      if (facebookCountersCb == null) {
        break missingId;
      }

      id = R.id.facebook_counters_detalii_tv;
      TextView facebookCountersDetaliiTv = ViewBindings.findChildViewById(rootView, id);
      if (facebookCountersDetaliiTv == null) {
        break missingId;
      }

      id = R.id.facebook_counters_pb;
      ProgressBar facebookCountersPb = ViewBindings.findChildViewById(rootView, id);
      if (facebookCountersPb == null) {
        break missingId;
      }

      id = R.id.facebook_counters_rl;
      RelativeLayout facebookCountersRl = ViewBindings.findChildViewById(rootView, id);
      if (facebookCountersRl == null) {
        break missingId;
      }

      id = R.id.facebook_counters_tv;
      TextView facebookCountersTv = ViewBindings.findChildViewById(rootView, id);
      if (facebookCountersTv == null) {
        break missingId;
      }

      // Looked up the same way as the standard widgets; if the LoginButton class cannot be loaded,
      // inflation fails earlier in inflate, before bind is reached.
      id = R.id.facebook_login_button;
      LoginButton facebookLoginButton = ViewBindings.findChildViewById(rootView, id);
      if (facebookLoginButton == null) {
        break missingId;
      }

      id = R.id.facebook_login_rl;
      RelativeLayout facebookLoginRl = ViewBindings.findChildViewById(rootView, id);
      if (facebookLoginRl == null) {
        break missingId;
      }

      id = R.id.facebook_new_ticket_cb;
      CheckBox facebookNewTicketCb = ViewBindings.findChildViewById(rootView, id);
      if (facebookNewTicketCb == null) {
        break missingId;
      }

      id = R.id.facebook_new_ticket_pb;
      ProgressBar facebookNewTicketPb = ViewBindings.findChildViewById(rootView, id);
      if (facebookNewTicketPb == null) {
        break missingId;
      }

      id = R.id.facebook_new_ticket_tv;
      TextView facebookNewTicketTv = ViewBindings.findChildViewById(rootView, id);
      if (facebookNewTicketTv == null) {
        break missingId;
      }

      id = R.id.facebook_notifications_cv;
      CardView facebookNotificationsCv = ViewBindings.findChildViewById(rootView, id);
      if (facebookNotificationsCv == null) {
        break missingId;
      }

      id = R.id.facebook_notifications_ll;
      LinearLayout facebookNotificationsLl = ViewBindings.findChildViewById(rootView, id);
      if (facebookNotificationsLl == null) {
        break missingId;
      }

      id = R.id.facebook_progress_bar;
      ProgressBar facebookProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (facebookProgressBar == null) {
        break missingId;
      }

      id = R.id.fb_intretinere_cb;
      CheckBox fbIntretinereCb = ViewBindings.findChildViewById(rootView, id);
      if (fbIntretinereCb == null) {
        break missingId;
      }

      id = R.id.fb_intretinere_detalii_tv;
      TextView fbIntretinereDetaliiTv = ViewBindings.findChildViewById(rootView, id);
      if (fbIntretinereDetaliiTv == null) {
        break missingId;
      }

      id = R.id.fb_intretinere_pb;
      ProgressBar fbIntretinerePb = ViewBindings.findChildViewById(rootView, id);
      if (fbIntretinerePb == null) {
        break missingId;
      }

      id = R.id.fb_intretinere_rl;
      RelativeLayout fbIntretinereRl = ViewBindings.findChildViewById(rootView, id);
      if (fbIntretinereRl == null) {
        break missingId;
      }

      id = R.id.fb_intretinere_tv;
      TextView fbIntretinereTv = ViewBindings.findChildViewById(rootView, id);
      if (fbIntretinereTv == null) {
        break missingId;
      }

      id = R.id.fb_new_ticket_rl;
      RelativeLayout fbNewTicketRl = ViewBindings.findChildViewById(rootView, id);
      if (fbNewTicketRl == null) {
        break missingId;
      }

      id = R.id.intretinere_detalii_tv;
      TextView intretinereDetaliiTv = ViewBindings.findChildViewById(rootView, id);
      if (intretinereDetaliiTv == null) {
        break missingId;
      }

      id = R.id.intretinere_tv;
      TextView intretinereTv = ViewBindings.findChildViewById(rootView, id);
      if (intretinereTv == null) {
        break missingId;
      }

      id = R.id.loading_fl;
      FrameLayout loadingFl = ViewBindings.findChildViewById(rootView, id);
      if (loadingFl == null) {
        break missingId;
      }

      id = R.id.notifications_settings_bt;
      Button notificationsSettingsBt = ViewBindings.findChildViewById(rootView, id);
      if (notificationsSettingsBt == null) {
        break missingId;
      }

      // The id constant is R.id.progressBar, matching the camelCase name used in the layout rather
      // than the snake_case ids around it.
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.search_et;
      TextView searchEt = ViewBindings.findChildViewById(rootView, id);
      if (searchEt == null) {
        break missingId;
      }

      id = R.id.ticket_answer_rl;
      RelativeLayout ticketAnswerRl = ViewBindings.findChildViewById(rootView, id);
      if (ticketAnswerRl == null) {
        break missingId;
      }

      id = R.id.ticket_answer_tv;
      TextView ticketAnswerTv = ViewBindings.findChildViewById(rootView, id);
      if (ticketAnswerTv == null) {
        break missingId;
      }

      id = R.id.ticket_tv;
      TextView ticketTv = ViewBindings.findChildViewById(rootView, id);
      if (ticketTv == null) {
        break missingId;
      }

      // The last required lookup; passing this check means every variable handed to the
      // constructor is non-null.
      id = R.id.toolbar_rl;
      RelativeLayout toolbarRl = ViewBindings.findChildViewById(rootView, id);
      if (toolbarRl == null) {
        break missingId;
      }

      // The cast is done here and not at the top, so a root that is not a RelativeLayout throws
      // ClassCastException only after all the child lookups have passed.
      return new ActivitySettingsNotificationsBinding((RelativeLayout) rootView, administratorRl,
          appCountersCb, appCountersDetaliiTv, appCountersPb, appCountersRl, appCountersTv,
          appIntretinereCb, appIntretinereDetaliiTv, appIntretinerePb, appIntretinereRl,
          appIntretinereTv, appNewTicketCb, appNewTicketPb, appNewTicketRl, appNotificationsCv,
          appTicketAnswerCb, appTicketAnswerPb, appTicketAnswerRl, appTicketAnswerTv, appTicketTv,
          applicationNotificationsLl, backIconIv, contentSv, contoareExageratDetaliiTv,
          contoareExageratTv, countersDetaliiTv, countersRl, countersTv, customFacebookLoginBt,
          emailAdministratorCb, emailAdministratorPb, emailCountersCb, emailCountersPb,
          emailIntretinereCb, emailIntretinerePb, emailIntretinereRl, emailNewTicketCb,
          emailNewTicketPb, emailNewTicketRl, emailNotificationsCv, emailTicketAnswerCb,
          emailTicketAnswerPb, facebookAnswerTicketCb, facebookAnswerTicketPb, facebookAnswerTicketRl,
          facebookAnswerTicketTv, facebookCountersCb, facebookCountersDetaliiTv, facebookCountersPb,
          facebookCountersRl, facebookCountersTv, facebookLoginButton, facebookLoginRl,
          facebookNewTicketCb, facebookNewTicketPb, facebookNewTicketTv, facebookNotificationsCv,
          facebookNotificationsLl, facebookProgressBar, fbIntretinereCb, fbIntretinereDetaliiTv,
          fbIntretinerePb, fbIntretinereRl, fbIntretinereTv, fbNewTicketRl, intretinereDetaliiTv,
          intretinereTv, loadingFl, notificationsSettingsBt, progressBar, searchEt, ticketAnswerRl,
          ticketAnswerTv, ticketTv, toolbarRl);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry form, for example a name ending in id/app_counters_pb, which makes the
    // message readable; it would itself throw if the id were not a resource in the view's
    // resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so callers of bind and inflate never have to null-check
    // the binding or its fields; a layout change that drops a required id shows up as this
    // exception the first time the screen is inflated.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
