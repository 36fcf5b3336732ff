/*
 * Gives typed, final references to the views of the activity_payment_history_details layout, whose
 * root must be a RelativeLayout. Both inflate methods inflate that layout and end in bind, and
 * callers that already hold an inflated view can call bind directly. bind looks up the
 * twenty-three child views by id in a fixed order and constructs the object only after every
 * lookup succeeds. The first absent id stops the search and is reported in a thrown exception.
 * Once built, the object only hands out the views it was given, through its public fields and
 * getRoot.
 */
package com.evdazo.ebloc.ro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdazo.ebloc.ro.R;

public final class ActivityPaymentHistoryDetailsBinding implements ViewBinding {
  /**
   * Kept private and typed as RelativeLayout; callers reach it through getRoot, which satisfies
   * the ViewBinding contract.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backIconIv;

  @NonNull
  public final RelativeLayout debtsRl;

  @NonNull
  public final RecyclerView debtsRv;

  @NonNull
  public final TextView debtsTitleTv;

  @NonNull
  public final RelativeLayout detailsRl;

  @NonNull
  public final RelativeLayout documentNumberRl;

  @NonNull
  public final TextView documentNumberTitleTv;

  @NonNull
  public final TextView documentNumberTv;

  @NonNull
  public final FrameLayout loadingFl;

  @NonNull
  public final RelativeLayout paymentAmmountRl;

  @NonNull
  public final TextView paymentAmmountTitleTv;

  @NonNull
  public final TextView paymentAmmountTv;

  @NonNull
  public final RelativeLayout paymentDateRl;

  @NonNull
  public final TextView paymentDateTitleTv;

  @NonNull
  public final TextView paymentDateTv;

  @NonNull
  public final RelativeLayout paymentTypeRl;

  @NonNull
  public final TextView paymentTypeTitleTv;

  @NonNull
  public final TextView paymentTypeTv;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final CardView section1Cv;

  @NonNull
  public final CardView section2Cv;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final RelativeLayout toolbarRl;

  private ActivityPaymentHistoryDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView backIconIv, @NonNull RelativeLayout debtsRl,
      @NonNull RecyclerView debtsRv, @NonNull TextView debtsTitleTv,
      @NonNull RelativeLayout detailsRl, @NonNull RelativeLayout documentNumberRl,
      @NonNull TextView documentNumberTitleTv, @NonNull TextView documentNumberTv,
      @NonNull FrameLayout loadingFl, @NonNull RelativeLayout paymentAmmountRl,
      @NonNull TextView paymentAmmountTitleTv, @NonNull TextView paymentAmmountTv,
      @NonNull RelativeLayout paymentDateRl, @NonNull TextView paymentDateTitleTv,
      @NonNull TextView paymentDateTv, @NonNull RelativeLayout paymentTypeRl,
      @NonNull TextView paymentTypeTitleTv, @NonNull TextView paymentTypeTv,
      @NonNull ProgressBar progressBar, @NonNull CardView section1Cv, @NonNull CardView section2Cv,
      @NonNull TextView titleTv, @NonNull RelativeLayout toolbarRl) {
    this.rootView = rootView;
    this.backIconIv = backIconIv;
    this.debtsRl = debtsRl;
    this.debtsRv = debtsRv;
    this.debtsTitleTv = debtsTitleTv;
    this.detailsRl = detailsRl;
    this.documentNumberRl = documentNumberRl;
    this.documentNumberTitleTv = documentNumberTitleTv;
    this.documentNumberTv = documentNumberTv;
    this.loadingFl = loadingFl;
    this.paymentAmmountRl = paymentAmmountRl;
    this.paymentAmmountTitleTv = paymentAmmountTitleTv;
    this.paymentAmmountTv = paymentAmmountTv;
    this.paymentDateRl = paymentDateRl;
    this.paymentDateTitleTv = paymentDateTitleTv;
    this.paymentDateTv = paymentDateTv;
    this.paymentTypeRl = paymentTypeRl;
    this.paymentTypeTitleTv = paymentTypeTitleTv;
    this.paymentTypeTv = paymentTypeTv;
    this.progressBar = progressBar;
    this.section1Cv = section1Cv;
    this.section2Cv = section2Cv;
    this.titleTv = titleTv;
    this.toolbarRl = toolbarRl;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the very view passed to bind; after either inflate method that is the freshly
    // inflated layout root.
    return rootView;
  }

  @NonNull
  public static ActivityPaymentHistoryDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the inflater has no container to build layout params from and the
    // root's layout_ attributes from the XML are not applied; use the three-argument form when the
    // target container is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPaymentHistoryDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only so the root gets layout params that fit it;
    // attachment is left to the next step so that bind always receives the layout root itself and
    // never the parent.
    View root = inflater.inflate(R.layout.activity_payment_history_details, parent, false);
    // Requires a non-null parent when attachToParent is true; with a null parent the addView call
    // throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Throws if the inflated layout lacks any of the expected ids, so a layout edit that removes
    // or renames one of them fails here at inflation time.
    return bind(root);
  }

  @NonNull
  public static ActivityPaymentHistoryDetailsBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which names it in the thrown error.
    int id;
    // The labeled block is the only exit path for failures: id always holds the last id tried, so
    // when debts_rl and title_tv are both absent the search stops at debts_rl and that is the one
    // reported.
    missingId: {
      id = R.id.back_icon_iv;
      // findChildViewById is generic, so the cast happens on assignment; a view that has this id
      // but another type throws ClassCastException here instead of reaching the missing-view
      // error.
      ImageView backIconIv = ViewBindings.findChildViewById(rootView, id);
      if (backIconIv == null) {
        break missingId;
      }

      id = R.id.debts_rl;
      RelativeLayout debtsRl = ViewBindings.findChildViewById(rootView, id);
      if (debtsRl == null) {
        break missingId;
      }

      id = R.id.debts_rv;
      RecyclerView debtsRv = ViewBindings.findChildViewById(rootView, id);
      if (debtsRv == null) {
        break missingId;
      }

      id = R.id.debts_title_tv;
      TextView debtsTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (debtsTitleTv == null) {
        break missingId;
      }

      id = R.id.details_rl;
      RelativeLayout detailsRl = ViewBindings.findChildViewById(rootView, id);
      if (detailsRl == null) {
        break missingId;
      }

      id = R.id.document_number_rl;
      RelativeLayout documentNumberRl = ViewBindings.findChildViewById(rootView, id);
      if (documentNumberRl == null) {
        break missingId;
      }

      id = R.id.document_number_title_tv;
      TextView documentNumberTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (documentNumberTitleTv == null) {
        break missingId;
      }

      id = R.id.document_number_tv;
      TextView documentNumberTv = ViewBindings.findChildViewById(rootView, id);
      if (documentNumberTv == null) {
        break missingId;
      }

      id = R.id.loading_fl;
      FrameLayout loadingFl = ViewBindings.findChildViewById(rootView, id);
      if (loadingFl == null) {
        break missingId;
      }

      id = R.id.payment_ammount_rl;
      RelativeLayout paymentAmmountRl = ViewBindings.findChildViewById(rootView, id);
      if (paymentAmmountRl == null) {
        break missingId;
      }

      id = R.id.payment_ammount_title_tv;
      TextView paymentAmmountTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (paymentAmmountTitleTv == null) {
        break missingId;
      }

      id = R.id.payment_ammount_tv;
      TextView paymentAmmountTv = ViewBindings.findChildViewById(rootView, id);
      if (paymentAmmountTv == null) {
        break missingId;
      }

      id = R.id.payment_date_rl;
      RelativeLayout paymentDateRl = ViewBindings.findChildViewById(rootView, id);
      if (paymentDateRl == null) {
        break missingId;
      }

      id = R.id.payment_date_title_tv;
      TextView paymentDateTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (paymentDateTitleTv == null) {
        break missingId;
      }

      id = R.id.payment_date_tv;
      TextView paymentDateTv = ViewBindings.findChildViewById(rootView, id);
      if (paymentDateTv == null) {
        break missingId;
      }

      id = R.id.payment_type_rl;
      RelativeLayout paymentTypeRl = ViewBindings.findChildViewById(rootView, id);
      if (paymentTypeRl == null) {
        break missingId;
      }

      id = R.id.payment_type_title_tv;
      TextView paymentTypeTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (paymentTypeTitleTv == null) {
        break missingId;
      }

      id = R.id.payment_type_tv;
      TextView paymentTypeTv = ViewBindings.findChildViewById(rootView, id);
      if (paymentTypeTv == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.section_1_cv;
      CardView section1Cv = ViewBindings.findChildViewById(rootView, id);
      if (section1Cv == null) {
        break missingId;
      }

      id = R.id.section_2_cv;
      CardView section2Cv = ViewBindings.findChildViewById(rootView, id);
      if (section2Cv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.toolbar_rl;
      RelativeLayout toolbarRl = ViewBindings.findChildViewById(rootView, id);
      if (toolbarRl == null) {
        break missingId;
      }

      // The root is cast only after all lookups succeed, so a root that is not a RelativeLayout
      // throws ClassCastException here, and a missing child is always reported before a wrong root
      // type.
      return new ActivityPaymentHistoryDetailsBinding((RelativeLayout) rootView, backIconIv,
          debtsRl, debtsRv, debtsTitleTv, detailsRl, documentNumberRl, documentNumberTitleTv,
          documentNumberTv, loadingFl, paymentAmmountRl, paymentAmmountTitleTv, paymentAmmountTv,
          paymentDateRl, paymentDateTitleTv, paymentDateTv, paymentTypeRl, paymentTypeTitleTv,
          paymentTypeTv, progressBar, section1Cv, section2Cv, titleTv, toolbarRl);
    }
    // Reached only by a break; getResourceName turns the numeric id into a package:type/entry
    // name, such as one ending in id/debts_rl, which makes the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked NullPointerException, so a caller that wants to handle a missing view must
    // catch it explicitly.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
