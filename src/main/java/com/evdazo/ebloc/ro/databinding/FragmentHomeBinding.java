/*
 * Binds the views of the fragment_home layout to typed fields so callers reach them without
 * repeated lookups. Control enters through either inflate overload, which inflates the layout and
 * hands its root to bind; bind can also be called directly on a view that is already inflated.
 * bind finds each required child by id in a fixed order. Only if all of them are present does it
 * build the instance through the private constructor, whose fields never change afterwards. A
 * missing id ends binding with an exception naming the resource, so a layout edit that drops or
 * renames an id listed here must be mirrored in this class.
 */
package com.evdazo.ebloc.ro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdazo.ebloc.ro.R;
import com.evdazo.ebloc.ro.ui.home.CustomHorizontalBarChart;

/**
 * Holds one final reference per required view of fragment_home, plus the root. The references are
 * set once in the constructor and exposed as public fields, so callers read, for example,
 * binding.usersTv directly. The views stay reachable for as long as the binding object itself is
 * held.
 */
public final class FragmentHomeBinding implements ViewBinding {
  /**
   * Root of the inflated layout. bind casts the view it is given to CoordinatorLayout, so the top
   * element of the layout must be that class.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Each public field below matches one id in fragment_home and is declared with the class bind
   * expects at that id. Changing a view's class in the layout without changing the field type here
   * makes bind fail with a ClassCastException.
   */
  @NonNull
  public final Button addAccesBtn;

  @NonNull
  public final CardView apartmentCv;

  @NonNull
  public final ImageView apartmentIv;

  @NonNull
  public final TextView apartmentTv;

  @NonNull
  public final ImageView barCodeIv;

  @NonNull
  public final CardView barcodeCv;

  @NonNull
  public final TextView blockEntranceTv;

  @NonNull
  public final CardView contactCv;

  /**
   * Project view type from the ui.home package. bind requires the view at custom_chart to be this
   * class or a subclass.
   */
  @NonNull
  public final CustomHorizontalBarChart customChart;

  @NonNull
  public final CardView customChartCv;

  @NonNull
  public final RelativeLayout dueDateRl;

  @NonNull
  public final TextView dueDateTv;

  @NonNull
  public final TextView dueDateValueTv;

  @NonNull
  public final CardView emailCv;

  @NonNull
  public final ImageView emailIv;

  @NonNull
  public final LinearLayout emailLl;

  @NonNull
  public final RelativeLayout homeContentRl;

  @NonNull
  public final CardView indexCv;

  @NonNull
  public final TextView indexDateIntervalTv;

  @NonNull
  public final TextView indexDateTv;

  @NonNull
  public final LinearLayout legendAreaView;

  /**
   * Typed only as a FrameLayout container; whatever is placed inside it is handled outside this
   * class.
   */
  @NonNull
  public final FrameLayout map;

  @NonNull
  public final CardView mapCv;

  @NonNull
  public final TextView monthText;

  @NonNull
  public final RelativeLayout noAccessRl;

  @NonNull
  public final TextView noAccessTv;

  @NonNull
  public final CardView paymentCv;

  /**
   * Declared as a plain View, so a view of any class at payment_separator_view is accepted.
   */
  @NonNull
  public final View paymentSeparatorView;

  @NonNull
  public final TextView paymentValueTv;

  @NonNull
  public final CardView personsCv;

  @NonNull
  public final RelativeLayout personsRl;

  @NonNull
  public final TextView personsTv;

  @NonNull
  public final ImageView phoneIv;

  @NonNull
  public final ImageView smsIv;

  @NonNull
  public final CardView solduriCv;

  @NonNull
  public final RelativeLayout solduriRl;

  @NonNull
  public final TextView solduriTv;

  @NonNull
  public final TextView totalPayTv;

  @NonNull
  public final RelativeLayout totalPaymentRl;

  @NonNull
  public final RelativeLayout transmitereIndexRl;

  @NonNull
  public final CardView upkeepCv;

  @NonNull
  public final RelativeLayout upkeepStatsRl;

  @NonNull
  public final TextView upkeepStatsTv;

  @NonNull
  public final CardView usersCv;

  @NonNull
  public final RelativeLayout usersRl;

  @NonNull
  public final TextView usersTv;

  /**
   * Private, so instances come only from bind, which passes views it has already checked for null.
   * The constructor does no lookups and no checks of its own. The argument order must match the
   * call in bind: many parameters share a type, so a swap would compile silently and bind the
   * wrong view to a field.
   */
  private FragmentHomeBinding(@NonNull CoordinatorLayout rootView, @NonNull Button addAccesBtn,
      @NonNull CardView apartmentCv, @NonNull ImageView apartmentIv,
      @NonNull TextView apartmentTv, @NonNull ImageView barCodeIv, @NonNull CardView barcodeCv,
      @NonNull TextView blockEntranceTv, @NonNull CardView contactCv,
      @NonNull CustomHorizontalBarChart customChart, @NonNull CardView customChartCv,
      @NonNull RelativeLayout dueDateRl, @NonNull TextView dueDateTv,
      @NonNull TextView dueDateValueTv, @NonNull CardView emailCv, @NonNull ImageView emailIv,
      @NonNull LinearLayout emailLl, @NonNull RelativeLayout homeContentRl,
      @NonNull CardView indexCv, @NonNull TextView indexDateIntervalTv,
      @NonNull TextView indexDateTv, @NonNull LinearLayout legendAreaView, @NonNull FrameLayout map,
      @NonNull CardView mapCv, @NonNull TextView monthText, @NonNull RelativeLayout noAccessRl,
      @NonNull TextView noAccessTv, @NonNull CardView paymentCv, @NonNull View paymentSeparatorView,
      @NonNull TextView paymentValueTv, @NonNull CardView personsCv,
      @NonNull RelativeLayout personsRl, @NonNull TextView personsTv, @NonNull ImageView phoneIv,
      @NonNull ImageView smsIv, @NonNull CardView solduriCv, @NonNull RelativeLayout solduriRl,
      @NonNull TextView solduriTv, @NonNull TextView totalPayTv,
      @NonNull RelativeLayout totalPaymentRl, @NonNull RelativeLayout transmitereIndexRl,
      @NonNull CardView upkeepCv, @NonNull RelativeLayout upkeepStatsRl,
      @NonNull TextView upkeepStatsTv, @NonNull CardView usersCv, @NonNull RelativeLayout usersRl,
      @NonNull TextView usersTv) {
    // Plain assignments. Every field is final, so the set of bound views cannot change after
    // construction.
    this.rootView = rootView;
    this.addAccesBtn = addAccesBtn;
    this.apartmentCv = apartmentCv;
    this.apartmentIv = apartmentIv;
    this.apartmentTv = apartmentTv;
    this.barCodeIv = barCodeIv;
    this.barcodeCv = barcodeCv;
    this.blockEntranceTv = blockEntranceTv;
    this.contactCv = contactCv;
    this.customChart = customChart;
    this.customChartCv = customChartCv;
    this.dueDateRl = dueDateRl;
    this.dueDateTv = dueDateTv;
    this.dueDateValueTv = dueDateValueTv;
    this.emailCv = emailCv;
    this.emailIv = emailIv;
    this.emailLl = emailLl;
    this.homeContentRl = homeContentRl;
    this.indexCv = indexCv;
    this.indexDateIntervalTv = indexDateIntervalTv;
    this.indexDateTv = indexDateTv;
    this.legendAreaView = legendAreaView;
    this.map = map;
    this.mapCv = mapCv;
    this.monthText = monthText;
    this.noAccessRl = noAccessRl;
    this.noAccessTv = noAccessTv;
    this.paymentCv = paymentCv;
    this.paymentSeparatorView = paymentSeparatorView;
    this.paymentValueTv = paymentValueTv;
    this.personsCv = personsCv;
    this.personsRl = personsRl;
    this.personsTv = personsTv;
    this.phoneIv = phoneIv;
    this.smsIv = smsIv;
    this.solduriCv = solduriCv;
    this.solduriRl = solduriRl;
    this.solduriTv = solduriTv;
    this.totalPayTv = totalPayTv;
    this.totalPaymentRl = totalPaymentRl;
    this.transmitereIndexRl = transmitereIndexRl;
    this.upkeepCv = upkeepCv;
    this.upkeepStatsRl = upkeepStatsRl;
    this.upkeepStatsTv = upkeepStatsTv;
    this.usersCv = usersCv;
    this.usersRl = usersRl;
    this.usersTv = usersTv;
  }

  /**
   * Returns the same CoordinatorLayout that was passed to bind, which fulfils the ViewBinding
   * contract.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut that inflates with no parent and no attachment. The root's layout parameters from XML
   * are therefore not resolved against any parent container.
   */
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates fragment_home and binds it. When attachToParent is true the root is added to parent,
   * so parent must be non-null in that case.
   */
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. Passing parent here still lets it build layout
    // parameters suited to parent. Attaching is done separately below, so the view returned here
    // is the layout's own root and not the parent, which is what bind needs.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      // Adds the root as the last child of parent, using the layout parameters built during
      // inflation.
      parent.addView(root);
    }
    // Binding happens after attaching. If a view is missing, the exception is thrown even though
    // the root has already been added to parent.
    return bind(root);
  }

  /**
   * Works on any view that is a CoordinatorLayout and contains every id listed below, whether it
   * came from inflate or from elsewhere. A root of another class passes every lookup and then
   * fails at the cast in the constructor call.
   */
  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out
    // so its resource name can be reported.
    int id;
    // The labelled block lets each failed check jump past the constructor call to the error path,
    // with id still holding the id that was not found. A successful run returns from inside the
    // block and never reaches the code after it.
    missingId: {
      // The lookups run in the fixed order written here, and that order decides which id is
      // reported when several are missing. For example, if both map and users_tv are absent, map
      // is checked first and is the one named.
      id = R.id.add_acces_btn;
      // The result type of findChildViewById is inferred from this declaration. A view of another
      // class at this id therefore fails with a ClassCastException at this assignment rather than
      // producing a null.
      Button addAccesBtn = ViewBindings.findChildViewById(rootView, id);
      if (addAccesBtn == null) {
        break missingId;
      }

      id = R.id.apartment_cv;
      CardView apartmentCv = ViewBindings.findChildViewById(rootView, id);
      if (apartmentCv == null) {
        break missingId;
      }

      id = R.id.apartment_iv;
      ImageView apartmentIv = ViewBindings.findChildViewById(rootView, id);
      if (apartmentIv == null) {
        break missingId;
      }

      id = R.id.apartment_tv;
      TextView apartmentTv = ViewBindings.findChildViewById(rootView, id);
      if (apartmentTv == null) {
        break missingId;
      }

      id = R.id.bar_code_iv;
      ImageView barCodeIv = ViewBindings.findChildViewById(rootView, id);
      if (barCodeIv == null) {
        break missingId;
      }

      id = R.id.barcode_cv;
      CardView barcodeCv = ViewBindings.findChildViewById(rootView, id);
      if (barcodeCv == null) {
        break missingId;
      }

      id = R.id.block_entrance_tv;
      TextView blockEntranceTv = ViewBindings.findChildViewById(rootView, id);
      if (blockEntranceTv == null) {
        break missingId;
      }

      id = R.id.contact_cv;
      CardView contactCv = ViewBindings.findChildViewById(rootView, id);
      if (contactCv == null) {
        break missingId;
      }

      id = R.id.custom_chart;
      CustomHorizontalBarChart customChart = ViewBindings.findChildViewById(rootView, id);
      if (customChart == null) {
        break missingId;
      }

      id = R.id.custom_chart_cv;
      CardView customChartCv = ViewBindings.findChildViewById(rootView, id);
      if (customChartCv == null) {
        break missingId;
      }

      id = R.id.due_date_rl;
      RelativeLayout dueDateRl = ViewBindings.findChildViewById(rootView, id);
      if (dueDateRl == null) {
        break missingId;
      }

      id = R.id.due_date_Tv;
      TextView dueDateTv = ViewBindings.findChildViewById(rootView, id);
      if (dueDateTv == null) {
        break missingId;
      }

      id = R.id.due_date_value_tv;
      TextView dueDateValueTv = ViewBindings.findChildViewById(rootView, id);
      if (dueDateValueTv == null) {
        break missingId;
      }

      id = R.id.email_cv;
      CardView emailCv = ViewBindings.findChildViewById(rootView, id);
      if (emailCv == null) {
        break missingId;
      }

      id = R.id.email_iv;
      ImageView emailIv = ViewBindings.findChildViewById(rootView, id);
      if (emailIv == null) {
        break missingId;
      }

      id = R.id.email_ll;
      LinearLayout emailLl = ViewBindings.findChildViewById(rootView, id);
      if (emailLl == null) {
        break missingId;
      }

      id = R.id.home_content_rl;
      RelativeLayout homeContentRl = ViewBindings.findChildViewById(rootView, id);
      if (homeContentRl == null) {
        break missingId;
      }

      id = R.id.index_cv;
      CardView indexCv = ViewBindings.findChildViewById(rootView, id);
      if (indexCv == null) {
        break missingId;
      }

      id = R.id.index_date_interval_tv;
      TextView indexDateIntervalTv = ViewBindings.findChildViewById(rootView, id);
      if (indexDateIntervalTv == null) {
        break missingId;
      }

      id = R.id.index_date_tv;
      TextView indexDateTv = ViewBindings.findChildViewById(rootView, id);
      if (indexDateTv == null) {
        break missingId;
      }

      id = R.id.legend_area_view;
      LinearLayout legendAreaView = ViewBindings.findChildViewById(rootView, id);
      if (legendAreaView == null) {
        break missingId;
      }

      id = R.id.map;
      FrameLayout map = ViewBindings.findChildViewById(rootView, id);
      if (map == null) {
        break missingId;
      }

      id = R.id.map_cv;
      CardView mapCv = ViewBindings.findChildViewById(rootView, id);
      if (mapCv == null) {
        break missingId;
      }

      id = R.id.month_text;
      TextView monthText = ViewBindings.findChildViewById(rootView, id);
      if (monthText == null) {
        break missingId;
      }

      id = R.id.no_access_rl;
      RelativeLayout noAccessRl = ViewBindings.findChildViewById(rootView, id);
      if (noAccessRl == null) {
        break missingId;
      }

      id = R.id.no_access_tv;
      TextView noAccessTv = ViewBindings.findChildViewById(rootView, id);
      if (noAccessTv == null) {
        break missingId;
      }

      id = R.id.payment_cv;
      CardView paymentCv = ViewBindings.findChildViewById(rootView, id);
      if (paymentCv == null) {
        break missingId;
      }

      id = R.id.payment_separator_view;
      // Accepts any View subclass, so this check fails only when the id is absent altogether.
      View paymentSeparatorView = ViewBindings.findChildViewById(rootView, id);
      if (paymentSeparatorView == null) {
        break missingId;
      }

      id = R.id.payment_value_tv;
      TextView paymentValueTv = ViewBindings.findChildViewById(rootView, id);
      if (paymentValueTv == null) {
        break missingId;
      }

      id = R.id.persons_cv;
      CardView personsCv = ViewBindings.findChildViewById(rootView, id);
      if (personsCv == null) {
        break missingId;
      }

      id = R.id.persons_rl;
      RelativeLayout personsRl = ViewBindings.findChildViewById(rootView, id);
      if (personsRl == null) {
        break missingId;
      }

      id = R.id.persons_tv;
      TextView personsTv = ViewBindings.findChildViewById(rootView, id);
      if (personsTv == null) {
        break missingId;
      }

      id = R.id.phone_iv;
      ImageView phoneIv = ViewBindings.findChildViewById(rootView, id);
      if (phoneIv == null) {
        break missingId;
      }

      id = R.id.sms_iv;
      ImageView smsIv = ViewBindings.findChildViewById(rootView, id);
      if (smsIv == null) {
        break missingId;
      }

      id = R.id.solduri_cv;
      CardView solduriCv = ViewBindings.findChildViewById(rootView, id);
      if (solduriCv == null) {
        break missingId;
      }

      id = R.id.solduri_rl;
      RelativeLayout solduriRl = ViewBindings.findChildViewById(rootView, id);
      if (solduriRl == null) {
        break missingId;
      }

      id = R.id.solduri_tv;
      TextView solduriTv = ViewBindings.findChildViewById(rootView, id);
      if (solduriTv == null) {
        break missingId;
      }

      id = R.id.total_pay_tv;
      TextView totalPayTv = ViewBindings.findChildViewById(rootView, id);
      if (totalPayTv == null) {
        break missingId;
      }

      id = R.id.total_payment_rl;
      RelativeLayout totalPaymentRl = ViewBindings.findChildViewById(rootView, id);
      if (totalPaymentRl == null) {
        break missingId;
      }

      id = R.id.transmitere_index_rl;
      RelativeLayout transmitereIndexRl = ViewBindings.findChildViewById(rootView, id);
      if (transmitereIndexRl == null) {
        break missingId;
      }

      id = R.id.upkeep_cv;
      CardView upkeepCv = ViewBindings.findChildViewById(rootView, id);
      if (upkeepCv == null) {
        break missingId;
      }

      id = R.id.upkeep_stats_rl;
      RelativeLayout upkeepStatsRl = ViewBindings.findChildViewById(rootView, id);
      if (upkeepStatsRl == null) {
        break missingId;
      }

      id = R.id.upkeep_stats_tv;
      TextView upkeepStatsTv = ViewBindings.findChildViewById(rootView, id);
      if (upkeepStatsTv == null) {
        break missingId;
      }

      id = R.id.users_cv;
      CardView usersCv = ViewBindings.findChildViewById(rootView, id);
      if (usersCv == null) {
        break missingId;
      }

      id = R.id.users_rl;
      RelativeLayout usersRl = ViewBindings.findChildViewById(rootView, id);
      if (usersRl == null) {
        break missingId;
      }

      id = R.id.users_tv;
      TextView usersTv = ViewBindings.findChildViewById(rootView, id);
      if (usersTv == null) {
        break missingId;
      }

      // Reached only when every lookup above returned non-null, so no field of the new binding is
      // null. The cast of rootView to CoordinatorLayout happens here, after all the lookups.
      return new FragmentHomeBinding((CoordinatorLayout) rootView, addAccesBtn, apartmentCv,
          apartmentIv, apartmentTv, barCodeIv, barcodeCv, blockEntranceTv, contactCv, customChart,
          customChartCv, dueDateRl, dueDateTv, dueDateValueTv, emailCv, emailIv, emailLl,
          homeContentRl, indexCv, indexDateIntervalTv, indexDateTv, legendAreaView, map, mapCv,
          monthText, noAccessRl, noAccessTv, paymentCv, paymentSeparatorView, paymentValueTv,
          personsCv, personsRl, personsTv, phoneIv, smsIv, solduriCv, solduriRl, solduriTv,
          totalPayTv, totalPaymentRl, transmitereIndexRl, upkeepCv, upkeepStatsRl, upkeepStatsTv,
          usersCv, usersRl, usersTv);
    }
    // Runs only after a break, so id holds the first id that was not found. getResourceName turns
    // the integer into the package:type/entry form used in the message, and throws
    // Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view becomes an exception, never a null field. The message reads, for example,
    // "Missing required view with ID: com.evdazo.ebloc.ro:id/map".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
