/*
 * Gives typed, non-null access to the views of the activity_fond_operations layout. Either inflate
 * overload builds the view tree with a LayoutInflater and passes its root to bind, and bind can
 * also be called on a tree inflated elsewhere. bind looks up every required child by id in a fixed
 * order and calls the private constructor only when all are found. If any lookup fails, bind
 * throws a NullPointerException naming the first missing id, so no half-filled binding is ever
 * returned.
 */
package com.evdazo.ebloc.ro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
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

public final class ActivityFondOperationsBinding implements ViewBinding {
  /**
   * Top element of the layout, kept private and handed out only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Every public field is set once from a successful bind, which has already checked it for null,
   * so callers can use these fields without null checks.
   */
  @NonNull
  public final ImageView apartmentDropdownIv;

  @NonNull
  public final ImageView backIconIv;

  @NonNull
  public final CardView cardOperationTypeCv;

  @NonNull
  public final RelativeLayout cardOperationTypeRl;

  @NonNull
  public final CheckBox forAsocCb;

  @NonNull
  public final CardView forAsocCv;

  @NonNull
  public final ProgressBar forAsocPb;

  @NonNull
  public final RelativeLayout forAsocRl;

  @NonNull
  public final TextView forAsocTv;

  @NonNull
  public final CardView noDataCv;

  @NonNull
  public final CardView noFilteredDataCv;

  @NonNull
  public final RecyclerView operationsRv;

  @NonNull
  public final TextView operationsTypeTv;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout progressRl;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final RelativeLayout toolbarRl;

  /**
   * Private, so bind is the only way to get an instance. Several parameters share a type, so an
   * argument out of order in bind's call would still compile and bind the wrong view; keep the two
   * lists in step.
   */
  private ActivityFondOperationsBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView apartmentDropdownIv, @NonNull ImageView backIconIv,
      @NonNull CardView cardOperationTypeCv, @NonNull RelativeLayout cardOperationTypeRl,
      @NonNull CheckBox forAsocCb, @NonNull CardView forAsocCv, @NonNull ProgressBar forAsocPb,
      @NonNull RelativeLayout forAsocRl, @NonNull TextView forAsocTv, @NonNull CardView noDataCv,
      @NonNull CardView noFilteredDataCv, @NonNull RecyclerView operationsRv,
      @NonNull TextView operationsTypeTv, @NonNull ProgressBar progressBar,
      @NonNull RelativeLayout progressRl, @NonNull TextView titleTv,
      @NonNull RelativeLayout toolbarRl) {
    this.rootView = rootView;
    this.apartmentDropdownIv = apartmentDropdownIv;
    this.backIconIv = backIconIv;
    this.cardOperationTypeCv = cardOperationTypeCv;
    this.cardOperationTypeRl = cardOperationTypeRl;
    this.forAsocCb = forAsocCb;
    this.forAsocCv = forAsocCv;
    this.forAsocPb = forAsocPb;
    this.forAsocRl = forAsocRl;
    this.forAsocTv = forAsocTv;
    this.noDataCv = noDataCv;
    this.noFilteredDataCv = noFilteredDataCv;
    this.operationsRv = operationsRv;
    this.operationsTypeTv = operationsTypeTv;
    this.progressBar = progressBar;
    this.progressRl = progressRl;
    this.titleTv = titleTv;
    this.toolbarRl = toolbarRl;
  }

  /**
   * Narrows ViewBinding's View return type to RelativeLayout, the type bind cast the root to.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFondOperationsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater has nothing to build layout params from, so layout_ attributes
    // on the layout's top element are not applied to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFondOperationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params for the root, and attaching is left to the next step.
    // If attachToParent is true, parent must be non-null because it is dereferenced there.
    View root = inflater.inflate(R.layout.activity_fond_operations, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind searches only beneath root, so it gives the same result whether or not root was just
    // added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityFondOperationsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The labeled block is the single exit for failures. Each null lookup breaks out past the
    // return, so the code after the block runs only in that case.
    missingId: {
      id = R.id.apartment_dropdown_iv;
      // findChildViewById is generic, so the result is cast to the declared type on assignment. A
      // view with this id but another class raises ClassCastException rather than the missing-view
      // error.
      ImageView apartmentDropdownIv = ViewBindings.findChildViewById(rootView, id);
      if (apartmentDropdownIv == null) {
        break missingId;
      }

      id = R.id.back_icon_iv;
      ImageView backIconIv = ViewBindings.findChildViewById(rootView, id);
      if (backIconIv == null) {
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

      id = R.id.for_asoc_cb;
      CheckBox forAsocCb = ViewBindings.findChildViewById(rootView, id);
      if (forAsocCb == null) {
        break missingId;
      }

      id = R.id.for_asoc_cv;
      CardView forAsocCv = ViewBindings.findChildViewById(rootView, id);
      if (forAsocCv == null) {
        break missingId;
      }

      id = R.id.for_asoc_pb;
      ProgressBar forAsocPb = ViewBindings.findChildViewById(rootView, id);
      if (forAsocPb == null) {
        break missingId;
      }

      id = R.id.for_asoc_rl;
      RelativeLayout forAsocRl = ViewBindings.findChildViewById(rootView, id);
      if (forAsocRl == null) {
        break missingId;
      }

      id = R.id.for_asoc_tv;
      TextView forAsocTv = ViewBindings.findChildViewById(rootView, id);
      if (forAsocTv == null) {
        break missingId;
      }

      id = R.id.no_data_cv;
      CardView noDataCv = ViewBindings.findChildViewById(rootView, id);
      if (noDataCv == null) {
        break missingId;
      }

      id = R.id.no_filtered_data_cv;
      CardView noFilteredDataCv = ViewBindings.findChildViewById(rootView, id);
      if (noFilteredDataCv == null) {
        break missingId;
      }

      id = R.id.operations_rv;
      RecyclerView operationsRv = ViewBindings.findChildViewById(rootView, id);
      if (operationsRv == null) {
        break missingId;
      }

      id = R.id.operations_type_tv;
      TextView operationsTypeTv = ViewBindings.findChildViewById(rootView, id);
      if (operationsTypeTv == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progress_rl;
      RelativeLayout progressRl = ViewBindings.findChildViewById(rootView, id);
      if (progressRl == null) {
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

      // Reached only after every lookup succeeded. The cast requires the root of the tree to be a
      // RelativeLayout; any other root fails here with ClassCastException.
      return new ActivityFondOperationsBinding((RelativeLayout) rootView, apartmentDropdownIv,
          backIconIv, cardOperationTypeCv, cardOperationTypeRl, forAsocCb, forAsocCv, forAsocPb,
          forAsocRl, forAsocTv, noDataCv, noFilteredDataCv, operationsRv, operationsTypeTv,
          progressBar, progressRl, titleTv, toolbarRl);
    }
    // For example, if apartment_dropdown_iv is found but back_icon_iv is not, id still holds
    // R.id.back_icon_iv, and getResourceName turns it into a name of the form
    // package:id/back_icon_iv for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
