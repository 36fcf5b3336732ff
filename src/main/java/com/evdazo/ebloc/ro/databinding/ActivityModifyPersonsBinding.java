/*
 * Turns the activity_modify_persons layout into one object whose final fields hold its views,
 * including a CustomEditText from the project's own base views. Callers obtain it through inflate,
 * which creates the tree and passes it to bind, or by calling bind on a tree they already have.
 * bind checks each required id in order and builds the binding only when all are present.
 * Otherwise it throws an exception naming the first id it could not find. The fields are set once
 * in the private constructor and never reassigned.
 */
package com.evdazo.ebloc.ro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdazo.ebloc.ro.R;
import com.evdazo.ebloc.ro.ui.base.views.CustomEditText;

public final class ActivityModifyPersonsBinding implements ViewBinding {
  /**
   * The tree handed to bind; it is kept apart from the looked-up children because
   * findChildViewById never matches the root itself.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backIconIv;

  @NonNull
  public final RelativeLayout checkboxRl;

  @NonNull
  public final TextView closedTicketsTv;

  @NonNull
  public final RelativeLayout contentRl;

  @NonNull
  public final CardView currentPersCv;

  /**
   * Typed as the project's CustomEditText, so the view with this id in the layout must be that
   * class or a subclass, or bind fails with a ClassCastException at the lookup.
   */
  @NonNull
  public final CustomEditText currentPersEt;

  @NonNull
  public final RelativeLayout currentPersRl;

  @NonNull
  public final CheckBox declarationCheckedCb;

  @NonNull
  public final CheckBox declarationNotCheckedCb;

  @NonNull
  public final RelativeLayout globalUserMonthLabelRl;

  @NonNull
  public final FrameLayout loadingFl;

  @NonNull
  public final Button modificaBtn;

  @NonNull
  public final ImageView monthDropdownIv;

  @NonNull
  public final RelativeLayout monthRl;

  @NonNull
  public final TextView monthTv;

  @NonNull
  public final CardView nrPersDefCv;

  @NonNull
  public final TextView nrPersDefTv;

  @NonNull
  public final TextView personsLabelTv;

  @NonNull
  public final RelativeLayout personsRl;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView searchEt;

  @NonNull
  public final RelativeLayout toolbarRl;

  /**
   * Only bind calls this, after checking every argument for null, so it stores the references
   * without checking them again.
   */
  private ActivityModifyPersonsBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView backIconIv, @NonNull RelativeLayout checkboxRl,
      @NonNull TextView closedTicketsTv, @NonNull RelativeLayout contentRl,
      @NonNull CardView currentPersCv, @NonNull CustomEditText currentPersEt,
      @NonNull RelativeLayout currentPersRl, @NonNull CheckBox declarationCheckedCb,
      @NonNull CheckBox declarationNotCheckedCb,
      @NonNull RelativeLayout globalUserMonthLabelRl, @NonNull FrameLayout loadingFl,
      @NonNull Button modificaBtn, @NonNull ImageView monthDropdownIv,
      @NonNull RelativeLayout monthRl, @NonNull TextView monthTv, @NonNull CardView nrPersDefCv,
      @NonNull TextView nrPersDefTv, @NonNull TextView personsLabelTv,
      @NonNull RelativeLayout personsRl, @NonNull ProgressBar progressBar,
      @NonNull TextView searchEt, @NonNull RelativeLayout toolbarRl) {
    this.rootView = rootView;
    this.backIconIv = backIconIv;
    this.checkboxRl = checkboxRl;
    this.closedTicketsTv = closedTicketsTv;
    this.contentRl = contentRl;
    this.currentPersCv = currentPersCv;
    this.currentPersEt = currentPersEt;
    this.currentPersRl = currentPersRl;
    this.declarationCheckedCb = declarationCheckedCb;
    this.declarationNotCheckedCb = declarationNotCheckedCb;
    this.globalUserMonthLabelRl = globalUserMonthLabelRl;
    this.loadingFl = loadingFl;
    this.modificaBtn = modificaBtn;
    this.monthDropdownIv = monthDropdownIv;
    this.monthRl = monthRl;
    this.monthTv = monthTv;
    this.nrPersDefCv = nrPersDefCv;
    this.nrPersDefTv = nrPersDefTv;
    this.personsLabelTv = personsLabelTv;
    this.personsRl = personsRl;
    this.progressBar = progressBar;
    this.searchEt = searchEt;
    this.toolbarRl = toolbarRl;
  }

  /**
   * Returns the root given to bind, the same instance on every call.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no parent-derived layout params until it is added
   * somewhere.
   */
  @NonNull
  public static ActivityModifyPersonsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent lets the inflater build suitable layout params for the root; it is added to
   * that parent only when attachToParent is true, and then the parent must not be null.
   */
  @NonNull
  public static ActivityModifyPersonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false so the inflater returns the layout's own root, not the
    // parent, which bind needs for its RelativeLayout cast.
    View root = inflater.inflate(R.layout.activity_modify_persons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires a RelativeLayout root containing every id below; passing a view from another layout
   * usually ends in the NullPointerException at the end.
   */
  @NonNull
  public static ActivityModifyPersonsBinding bind(@NonNull View rootView) {
    // Updated before each lookup so that, when a break leaves the block, it holds exactly the id
    // that failed.
    int id;
    // Any break jumps past the constructor call to the error path, so the method either returns a
    // complete binding or throws.
    missingId: {
      id = R.id.back_icon_iv;
      ImageView backIconIv = ViewBindings.findChildViewById(rootView, id);
      if (backIconIv == null) {
        break missingId;
      }

      id = R.id.checkbox_rl;
      RelativeLayout checkboxRl = ViewBindings.findChildViewById(rootView, id);
      if (checkboxRl == null) {
        break missingId;
      }

      id = R.id.closed_tickets_tv;
      TextView closedTicketsTv = ViewBindings.findChildViewById(rootView, id);
      if (closedTicketsTv == null) {
        break missingId;
      }

      id = R.id.content_rl;
      RelativeLayout contentRl = ViewBindings.findChildViewById(rootView, id);
      if (contentRl == null) {
        break missingId;
      }

      id = R.id.current_pers_cv;
      CardView currentPersCv = ViewBindings.findChildViewById(rootView, id);
      if (currentPersCv == null) {
        break missingId;
      }

      id = R.id.current_pers_et;
      // Looked up with the same generic call as the plain widgets; the target type comes only from
      // the variable it is assigned to.
      CustomEditText currentPersEt = ViewBindings.findChildViewById(rootView, id);
      if (currentPersEt == null) {
        break missingId;
      }

      id = R.id.current_pers_rl;
      RelativeLayout currentPersRl = ViewBindings.findChildViewById(rootView, id);
      if (currentPersRl == null) {
        break missingId;
      }

      id = R.id.declaration_checked_cb;
      CheckBox declarationCheckedCb = ViewBindings.findChildViewById(rootView, id);
      if (declarationCheckedCb == null) {
        break missingId;
      }

      id = R.id.declaration_not_checked_cb;
      CheckBox declarationNotCheckedCb = ViewBindings.findChildViewById(rootView, id);
      if (declarationNotCheckedCb == null) {
        break missingId;
      }

      id = R.id.global_user_month_label_rl;
      RelativeLayout globalUserMonthLabelRl = ViewBindings.findChildViewById(rootView, id);
      if (globalUserMonthLabelRl == null) {
        break missingId;
      }

      id = R.id.loading_fl;
      FrameLayout loadingFl = ViewBindings.findChildViewById(rootView, id);
      if (loadingFl == null) {
        break missingId;
      }

      id = R.id.modifica_btn;
      Button modificaBtn = ViewBindings.findChildViewById(rootView, id);
      if (modificaBtn == null) {
        break missingId;
      }

      id = R.id.month_dropdown_iv;
      ImageView monthDropdownIv = ViewBindings.findChildViewById(rootView, id);
      if (monthDropdownIv == null) {
        break missingId;
      }

      id = R.id.month_rl;
      RelativeLayout monthRl = ViewBindings.findChildViewById(rootView, id);
      if (monthRl == null) {
        break missingId;
      }

      id = R.id.month_tv;
      TextView monthTv = ViewBindings.findChildViewById(rootView, id);
      if (monthTv == null) {
        break missingId;
      }

      id = R.id.nr_pers_def_cv;
      CardView nrPersDefCv = ViewBindings.findChildViewById(rootView, id);
      if (nrPersDefCv == null) {
        break missingId;
      }

      id = R.id.nr_pers_def_tv;
      TextView nrPersDefTv = ViewBindings.findChildViewById(rootView, id);
      if (nrPersDefTv == null) {
        break missingId;
      }

      id = R.id.persons_label_tv;
      TextView personsLabelTv = ViewBindings.findChildViewById(rootView, id);
      if (personsLabelTv == null) {
        break missingId;
      }

      id = R.id.persons_rl;
      RelativeLayout personsRl = ViewBindings.findChildViewById(rootView, id);
      if (personsRl == null) {
        break missingId;
      }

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

      id = R.id.toolbar_rl;
      RelativeLayout toolbarRl = ViewBindings.findChildViewById(rootView, id);
      if (toolbarRl == null) {
        break missingId;
      }

      // Runs only once every lookup has found a view; rootView is cast here, so a
      // non-RelativeLayout root passes all the lookups and then throws a ClassCastException.
      return new ActivityModifyPersonsBinding((RelativeLayout) rootView, backIconIv, checkboxRl,
          closedTicketsTv, contentRl, currentPersCv, currentPersEt, currentPersRl,
          declarationCheckedCb, declarationNotCheckedCb, globalUserMonthLabelRl, loadingFl,
          modificaBtn, monthDropdownIv, monthRl, monthTv, nrPersDefCv, nrPersDefTv,
          personsLabelTv, personsRl, progressBar, searchEt, toolbarRl);
    }
    // getResourceName gives the full name of the failed id; for example, if month_tv is the first
    // missing view, the message ends with package:id/month_tv.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id in lookup order appears; later missing views go unreported until
    // this one is present.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
