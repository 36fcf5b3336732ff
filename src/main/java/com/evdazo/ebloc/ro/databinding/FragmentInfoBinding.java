/*
 * Wraps the views of the fragment_info layout in typed final fields, so callers reach them without
 * their own lookups. Either inflate method builds the view tree from R.layout.fragment_info and
 * hands its root to bind. bind resolves every required child by id in a fixed order and only then
 * calls the private constructor. A child missing from the tree stops binding with a
 * NullPointerException naming its resource id. The root must be a CoordinatorLayout, and getRoot
 * returns that same instance, so the binding and the view tree share one set of views with no
 * other state.
 */
package com.evdazo.ebloc.ro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdazo.ebloc.ro.R;

public final class FragmentInfoBinding implements ViewBinding {
  /**
   * Held privately and exposed only through getRoot, which narrows the ViewBinding return type to
   * CoordinatorLayout so callers need no cast.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Every public field below is final and set once from a view that bind has already found
   * non-null, so a constructed binding never holds a null view. Field order matches both the
   * constructor parameters and the sequence of checks in bind.
   */
  @NonNull
  public final CardView accountantCv;

  @NonNull
  public final TextView accountantLabel;

  @NonNull
  public final TextView accountantTv;

  @NonNull
  public final CardView accountsCv;

  @NonNull
  public final TextView accountsLabel;

  /**
   * Only the RecyclerView reference is bound here; this class sets no adapter or layout manager on
   * it.
   */
  @NonNull
  public final RecyclerView accountsRv;

  @NonNull
  public final CardView addressCv;

  @NonNull
  public final TextView addressLabel;

  @NonNull
  public final TextView addressTv;

  @NonNull
  public final CardView adminCv;

  @NonNull
  public final TextView adminLabel;

  @NonNull
  public final TextView adminTv;

  @NonNull
  public final CardView alertaCv;

  @NonNull
  public final TextView alertaTv;

  @NonNull
  public final CardView avertizareCv;

  @NonNull
  public final TextView avertizareTv;

  @NonNull
  public final CardView censorCv;

  @NonNull
  public final TextView censorLabel;

  @NonNull
  public final TextView censorTv;

  @NonNull
  public final CardView emailCv;

  @NonNull
  public final TextView emailLabel;

  @NonNull
  public final TextView emailTv;

  @NonNull
  public final CardView fiscalCv;

  @NonNull
  public final TextView fiscalLabel;

  @NonNull
  public final TextView fiscalTv;

  @NonNull
  public final LinearLayout infoContentRl;

  @NonNull
  public final TextView locationOfPaymentTv;

  @NonNull
  public final CardView nameCv;

  @NonNull
  public final TextView nameLabel;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final RelativeLayout noAccessRl;

  /**
   * Typed as plain View, so any view class under payment_location_divisor satisfies bind.
   */
  @NonNull
  public final View paymentLocationDivisor;

  @NonNull
  public final CardView presidentCv;

  @NonNull
  public final TextView presidentLabel;

  @NonNull
  public final TextView presidentTv;

  @NonNull
  public final CardView timetableCv;

  @NonNull
  public final TextView timetableLabel;

  @NonNull
  public final TextView timetableTv;

  /**
   * Private so that instances come only from bind, which has already checked every argument; the
   * constructor just stores the 38 child references and the root, with no checks of its own.
   */
  private FragmentInfoBinding(@NonNull CoordinatorLayout rootView, @NonNull CardView accountantCv,
      @NonNull TextView accountantLabel, @NonNull TextView accountantTv,
      @NonNull CardView accountsCv, @NonNull TextView accountsLabel,
      @NonNull RecyclerView accountsRv, @NonNull CardView addressCv,
      @NonNull TextView addressLabel, @NonNull TextView addressTv, @NonNull CardView adminCv,
      @NonNull TextView adminLabel, @NonNull TextView adminTv, @NonNull CardView alertaCv,
      @NonNull TextView alertaTv, @NonNull CardView avertizareCv, @NonNull TextView avertizareTv,
      @NonNull CardView censorCv, @NonNull TextView censorLabel, @NonNull TextView censorTv,
      @NonNull CardView emailCv, @NonNull TextView emailLabel, @NonNull TextView emailTv,
      @NonNull CardView fiscalCv, @NonNull TextView fiscalLabel, @NonNull TextView fiscalTv,
      @NonNull LinearLayout infoContentRl, @NonNull TextView locationOfPaymentTv,
      @NonNull CardView nameCv, @NonNull TextView nameLabel, @NonNull TextView nameTv,
      @NonNull RelativeLayout noAccessRl, @NonNull View paymentLocationDivisor,
      @NonNull CardView presidentCv, @NonNull TextView presidentLabel,
      @NonNull TextView presidentTv, @NonNull CardView timetableCv,
      @NonNull TextView timetableLabel, @NonNull TextView timetableTv) {
    this.rootView = rootView;
    this.accountantCv = accountantCv;
    this.accountantLabel = accountantLabel;
    this.accountantTv = accountantTv;
    this.accountsCv = accountsCv;
    this.accountsLabel = accountsLabel;
    this.accountsRv = accountsRv;
    this.addressCv = addressCv;
    this.addressLabel = addressLabel;
    this.addressTv = addressTv;
    this.adminCv = adminCv;
    this.adminLabel = adminLabel;
    this.adminTv = adminTv;
    this.alertaCv = alertaCv;
    this.alertaTv = alertaTv;
    this.avertizareCv = avertizareCv;
    this.avertizareTv = avertizareTv;
    this.censorCv = censorCv;
    this.censorLabel = censorLabel;
    this.censorTv = censorTv;
    this.emailCv = emailCv;
    this.emailLabel = emailLabel;
    this.emailTv = emailTv;
    this.fiscalCv = fiscalCv;
    this.fiscalLabel = fiscalLabel;
    this.fiscalTv = fiscalTv;
    this.infoContentRl = infoContentRl;
    this.locationOfPaymentTv = locationOfPaymentTv;
    this.nameCv = nameCv;
    this.nameLabel = nameLabel;
    this.nameTv = nameTv;
    this.noAccessRl = noAccessRl;
    this.paymentLocationDivisor = paymentLocationDivisor;
    this.presidentCv = presidentCv;
    this.presidentLabel = presidentLabel;
    this.presidentTv = presidentTv;
    this.timetableCv = timetableCv;
    this.timetableLabel = timetableLabel;
    this.timetableTv = timetableTv;
  }

  /**
   * Returns the exact root instance bind received, so adding it to a hierarchy adds the views
   * every field points into.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout parameters from the XML are not resolved against
   * any container and the view is left detached.
   */
  @NonNull
  public static FragmentInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false so LayoutInflater returns the layout's own root
    // rather than parent, which is what bind needs; parent, when given, still supplies layout
    // parameters for that root.
    View root = inflater.inflate(R.layout.fragment_info, parent, false);
    // When attachToParent is true the root is added by hand, so parent must then be non-null or
    // this call throws.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so if a required view is missing the exception is thrown with
    // the root already added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // For example, if accountant_cv and accountant_label are found but accountant_tv is not, id
    // holds R.id.accountant_tv when break runs, and that is the name reported. Later ids such as
    // accounts_cv are never looked up.
    missingId: {
      id = R.id.accountant_cv;
      // findChildViewById is generic, so its result is cast to the local's declared type here. A
      // view with the right id but the wrong class throws ClassCastException instead of reaching
      // the null check.
      CardView accountantCv = ViewBindings.findChildViewById(rootView, id);
      if (accountantCv == null) {
        break missingId;
      }

      id = R.id.accountant_label;
      TextView accountantLabel = ViewBindings.findChildViewById(rootView, id);
      if (accountantLabel == null) {
        break missingId;
      }

      id = R.id.accountant_tv;
      TextView accountantTv = ViewBindings.findChildViewById(rootView, id);
      if (accountantTv == null) {
        break missingId;
      }

      id = R.id.accounts_cv;
      CardView accountsCv = ViewBindings.findChildViewById(rootView, id);
      if (accountsCv == null) {
        break missingId;
      }

      id = R.id.accounts_label;
      TextView accountsLabel = ViewBindings.findChildViewById(rootView, id);
      if (accountsLabel == null) {
        break missingId;
      }

      id = R.id.accounts_rv;
      RecyclerView accountsRv = ViewBindings.findChildViewById(rootView, id);
      if (accountsRv == null) {
        break missingId;
      }

      id = R.id.address_cv;
      CardView addressCv = ViewBindings.findChildViewById(rootView, id);
      if (addressCv == null) {
        break missingId;
      }

      id = R.id.address_label;
      TextView addressLabel = ViewBindings.findChildViewById(rootView, id);
      if (addressLabel == null) {
        break missingId;
      }

      id = R.id.address_tv;
      TextView addressTv = ViewBindings.findChildViewById(rootView, id);
      if (addressTv == null) {
        break missingId;
      }

      id = R.id.admin_cv;
      CardView adminCv = ViewBindings.findChildViewById(rootView, id);
      if (adminCv == null) {
        break missingId;
      }

      id = R.id.admin_label;
      TextView adminLabel = ViewBindings.findChildViewById(rootView, id);
      if (adminLabel == null) {
        break missingId;
      }

      id = R.id.admin_tv;
      TextView adminTv = ViewBindings.findChildViewById(rootView, id);
      if (adminTv == null) {
        break missingId;
      }

      id = R.id.alerta_cv;
      CardView alertaCv = ViewBindings.findChildViewById(rootView, id);
      if (alertaCv == null) {
        break missingId;
      }

      id = R.id.alerta_tv;
      TextView alertaTv = ViewBindings.findChildViewById(rootView, id);
      if (alertaTv == null) {
        break missingId;
      }

      id = R.id.avertizare_cv;
      CardView avertizareCv = ViewBindings.findChildViewById(rootView, id);
      if (avertizareCv == null) {
        break missingId;
      }

      id = R.id.avertizare_tv;
      TextView avertizareTv = ViewBindings.findChildViewById(rootView, id);
      if (avertizareTv == null) {
        break missingId;
      }

      id = R.id.censor_cv;
      CardView censorCv = ViewBindings.findChildViewById(rootView, id);
      if (censorCv == null) {
        break missingId;
      }

      id = R.id.censor_label;
      TextView censorLabel = ViewBindings.findChildViewById(rootView, id);
      if (censorLabel == null) {
        break missingId;
      }

      id = R.id.censor_tv;
      TextView censorTv = ViewBindings.findChildViewById(rootView, id);
      if (censorTv == null) {
        break missingId;
      }

      id = R.id.email_cv;
      CardView emailCv = ViewBindings.findChildViewById(rootView, id);
      if (emailCv == null) {
        break missingId;
      }

      id = R.id.email_label;
      TextView emailLabel = ViewBindings.findChildViewById(rootView, id);
      if (emailLabel == null) {
        break missingId;
      }

      id = R.id.email_tv;
      TextView emailTv = ViewBindings.findChildViewById(rootView, id);
      if (emailTv == null) {
        break missingId;
      }

      id = R.id.fiscal_cv;
      CardView fiscalCv = ViewBindings.findChildViewById(rootView, id);
      if (fiscalCv == null) {
        break missingId;
      }

      id = R.id.fiscal_label;
      TextView fiscalLabel = ViewBindings.findChildViewById(rootView, id);
      if (fiscalLabel == null) {
        break missingId;
      }

      id = R.id.fiscal_tv;
      TextView fiscalTv = ViewBindings.findChildViewById(rootView, id);
      if (fiscalTv == null) {
        break missingId;
      }

      // Each lookup is independent, so these ids may sit at any depth under rootView; only
      // presence and type are checked, not nesting.
      id = R.id.info_content_rl;
      LinearLayout infoContentRl = ViewBindings.findChildViewById(rootView, id);
      if (infoContentRl == null) {
        break missingId;
      }

      id = R.id.location_of_payment_tv;
      TextView locationOfPaymentTv = ViewBindings.findChildViewById(rootView, id);
      if (locationOfPaymentTv == null) {
        break missingId;
      }

      id = R.id.name_cv;
      CardView nameCv = ViewBindings.findChildViewById(rootView, id);
      if (nameCv == null) {
        break missingId;
      }

      id = R.id.name_label;
      TextView nameLabel = ViewBindings.findChildViewById(rootView, id);
      if (nameLabel == null) {
        break missingId;
      }

      id = R.id.name_tv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.no_access_rl;
      RelativeLayout noAccessRl = ViewBindings.findChildViewById(rootView, id);
      if (noAccessRl == null) {
        break missingId;
      }

      id = R.id.payment_location_divisor;
      View paymentLocationDivisor = ViewBindings.findChildViewById(rootView, id);
      if (paymentLocationDivisor == null) {
        break missingId;
      }

      id = R.id.president_cv;
      CardView presidentCv = ViewBindings.findChildViewById(rootView, id);
      if (presidentCv == null) {
        break missingId;
      }

      id = R.id.president_label;
      TextView presidentLabel = ViewBindings.findChildViewById(rootView, id);
      if (presidentLabel == null) {
        break missingId;
      }

      id = R.id.president_tv;
      TextView presidentTv = ViewBindings.findChildViewById(rootView, id);
      if (presidentTv == null) {
        break missingId;
      }

      id = R.id.timetable_cv;
      CardView timetableCv = ViewBindings.findChildViewById(rootView, id);
      if (timetableCv == null) {
        break missingId;
      }

      id = R.id.timetable_label;
      TextView timetableLabel = ViewBindings.findChildViewById(rootView, id);
      if (timetableLabel == null) {
        break missingId;
      }

      // Last check; reaching the return below means all 38 child lookups succeeded.
      id = R.id.timetable_tv;
      TextView timetableTv = ViewBindings.findChildViewById(rootView, id);
      if (timetableTv == null) {
        break missingId;
      }

      // The cast to CoordinatorLayout happens only here, after every lookup, so a root of another
      // type throws ClassCastException only when all children exist.
      return new FragmentInfoBinding((CoordinatorLayout) rootView, accountantCv, accountantLabel,
          accountantTv, accountsCv, accountsLabel, accountsRv, addressCv, addressLabel, addressTv,
          adminCv, adminLabel, adminTv, alertaCv, alertaTv, avertizareCv, avertizareTv, censorCv,
          censorLabel, censorTv, emailCv, emailLabel, emailTv, fiscalCv, fiscalLabel, fiscalTv,
          infoContentRl, locationOfPaymentTv, nameCv, nameLabel, nameTv, noAccessRl,
          paymentLocationDivisor, presidentCv, presidentLabel, presidentTv, timetableCv,
          timetableLabel, timetableTv);
    }
    // Reached only through a break, so id is the first missing one; getResourceName turns the
    // integer into a readable package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown although nothing was dereferenced, and no partially filled
    // binding is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
