/*
 * Binds the activity_select_debt layout to typed fields, including a nested binding for an
 * included receipt container. inflate creates the tree from the layout and passes its root to
 * bind. bind resolves seventeen child ids one after another and wraps the included container in a
 * ContainerAddReceiptBinding. It constructs the binding only if every lookup succeeds; the first
 * missing id stops the lookups and is named in a NullPointerException.
 */
package com.evdazo.ebloc.ro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdazo.ebloc.ro.R;
import com.evdazo.ebloc.ro.ui.base.views.CustomEditText;

public final class ActivitySelectDebtBinding implements ViewBinding {
  /**
   * Private root of the inflated layout, returned by getRoot; the public fields below are all
   * descendants of it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout addReceiptBtnRl;

  @NonNull
  public final RelativeLayout addReceiptContentRl;

  /**
   * Typed as the app's CustomEditText, so the layout must declare that class for
   * available_amount_et or the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final CustomEditText availableAmountEt;

  @NonNull
  public final RelativeLayout availableAmountRl;

  @NonNull
  public final TextView availableSumTitleTv;

  @NonNull
  public final ImageView backIconIv;

  /**
   * Holds a whole binding for the included layout rather than a View, so the container's own
   * children are reached through this object.
   */
  @NonNull
  public final ContainerAddReceiptBinding containerAddReceipt;

  @NonNull
  public final RelativeLayout remainingAmountRl;

  @NonNull
  public final TextView remainingAmountTitleTv;

  @NonNull
  public final TextView remainingAmountTv;

  @NonNull
  public final ScrollView scrollMain;

  @NonNull
  public final TextView searchEt;

  @NonNull
  public final Button selectDebtButton;

  /**
   * Declared as a plain View, so nothing beyond View methods is available on it without a cast.
   */
  @NonNull
  public final View separatorLineSums;

  @NonNull
  public final RelativeLayout sumAvailableRl;

  @NonNull
  public final CardView sumsCv;

  @NonNull
  public final RelativeLayout toolbarRl;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   * The fields are final and set once here.
   */
  private ActivitySelectDebtBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout addReceiptBtnRl, @NonNull RelativeLayout addReceiptContentRl,
      @NonNull CustomEditText availableAmountEt, @NonNull RelativeLayout availableAmountRl,
      @NonNull TextView availableSumTitleTv, @NonNull ImageView backIconIv,
      @NonNull ContainerAddReceiptBinding containerAddReceipt,
      @NonNull RelativeLayout remainingAmountRl, @NonNull TextView remainingAmountTitleTv,
      @NonNull TextView remainingAmountTv, @NonNull ScrollView scrollMain,
      @NonNull TextView searchEt, @NonNull Button selectDebtButton,
      @NonNull View separatorLineSums, @NonNull RelativeLayout sumAvailableRl,
      @NonNull CardView sumsCv, @NonNull RelativeLayout toolbarRl) {
    this.rootView = rootView;
    this.addReceiptBtnRl = addReceiptBtnRl;
    this.addReceiptContentRl = addReceiptContentRl;
    this.availableAmountEt = availableAmountEt;
    this.availableAmountRl = availableAmountRl;
    this.availableSumTitleTv = availableSumTitleTv;
    this.backIconIv = backIconIv;
    this.containerAddReceipt = containerAddReceipt;
    this.remainingAmountRl = remainingAmountRl;
    this.remainingAmountTitleTv = remainingAmountTitleTv;
    this.remainingAmountTv = remainingAmountTv;
    this.scrollMain = scrollMain;
    this.searchEt = searchEt;
    this.selectDebtButton = selectDebtButton;
    this.separatorLineSums = separatorLineSums;
    this.sumAvailableRl = sumAvailableRl;
    this.sumsCv = sumsCv;
    this.toolbarRl = toolbarRl;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectDebtBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload that inflates detached, with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectDebtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here makes inflate return the layout's root instead of the parent. The parent
    // still supplies layout params, and attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_select_debt, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectDebtBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Lookups run in this exact order. If both add_receipt_btn_rl and sums_cv were missing, only
      // add_receipt_btn_rl would appear in the error, because the block is left at the first null.
      id = R.id.add_receipt_btn_rl;
      RelativeLayout addReceiptBtnRl = ViewBindings.findChildViewById(rootView, id);
      if (addReceiptBtnRl == null) {
        break missingId;
      }

      id = R.id.add_receipt_content_rl;
      RelativeLayout addReceiptContentRl = ViewBindings.findChildViewById(rootView, id);
      if (addReceiptContentRl == null) {
        break missingId;
      }

      id = R.id.available_amount_et;
      CustomEditText availableAmountEt = ViewBindings.findChildViewById(rootView, id);
      if (availableAmountEt == null) {
        break missingId;
      }

      id = R.id.available_amount_rl;
      RelativeLayout availableAmountRl = ViewBindings.findChildViewById(rootView, id);
      if (availableAmountRl == null) {
        break missingId;
      }

      id = R.id.available_sum_title_tv;
      TextView availableSumTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (availableSumTitleTv == null) {
        break missingId;
      }

      id = R.id.back_icon_iv;
      ImageView backIconIv = ViewBindings.findChildViewById(rootView, id);
      if (backIconIv == null) {
        break missingId;
      }

      id = R.id.container_add_receipt;
      // Looked up as a plain View and null-checked here, so the nested bind below is only ever
      // given a view that exists.
      View containerAddReceipt = ViewBindings.findChildViewById(rootView, id);
      if (containerAddReceipt == null) {
        break missingId;
      }
      // Built immediately after its null check and before the remaining ids are resolved, so
      // anything thrown by the nested bind surfaces ahead of later missing views.
      ContainerAddReceiptBinding binding_containerAddReceipt = ContainerAddReceiptBinding.bind(containerAddReceipt);

      id = R.id.remaining_amount_rl;
      RelativeLayout remainingAmountRl = ViewBindings.findChildViewById(rootView, id);
      if (remainingAmountRl == null) {
        break missingId;
      }

      id = R.id.remaining_amount_title_tv;
      TextView remainingAmountTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (remainingAmountTitleTv == null) {
        break missingId;
      }

      id = R.id.remaining_amount_tv;
      TextView remainingAmountTv = ViewBindings.findChildViewById(rootView, id);
      if (remainingAmountTv == null) {
        break missingId;
      }

      id = R.id.scroll_main;
      ScrollView scrollMain = ViewBindings.findChildViewById(rootView, id);
      if (scrollMain == null) {
        break missingId;
      }

      // The search_et id is bound as a TextView, so it must be a TextView or subclass in the
      // layout for this assignment to succeed.
      id = R.id.search_et;
      TextView searchEt = ViewBindings.findChildViewById(rootView, id);
      if (searchEt == null) {
        break missingId;
      }

      id = R.id.select_debt_button;
      Button selectDebtButton = ViewBindings.findChildViewById(rootView, id);
      if (selectDebtButton == null) {
        break missingId;
      }

      id = R.id.separator_line_sums;
      View separatorLineSums = ViewBindings.findChildViewById(rootView, id);
      if (separatorLineSums == null) {
        break missingId;
      }

      id = R.id.sum_available_rl;
      RelativeLayout sumAvailableRl = ViewBindings.findChildViewById(rootView, id);
      if (sumAvailableRl == null) {
        break missingId;
      }

      id = R.id.sums_cv;
      CardView sumsCv = ViewBindings.findChildViewById(rootView, id);
      if (sumsCv == null) {
        break missingId;
      }

      // Last of the seventeen lookups; only when this also succeeds does control reach the
      // constructor call.
      id = R.id.toolbar_rl;
      RelativeLayout toolbarRl = ViewBindings.findChildViewById(rootView, id);
      if (toolbarRl == null) {
        break missingId;
      }

      // Every local here is non-null at this point. The cast requires the layout's root to be a
      // RelativeLayout, otherwise ClassCastException is thrown instead of the missing-view error.
      return new ActivitySelectDebtBinding((RelativeLayout) rootView, addReceiptBtnRl,
          addReceiptContentRl, availableAmountEt, availableAmountRl, availableSumTitleTv,
          backIconIv, binding_containerAddReceipt, remainingAmountRl, remainingAmountTitleTv,
          remainingAmountTv, scrollMain, searchEt, selectDebtButton, separatorLineSums,
          sumAvailableRl, sumsCv, toolbarRl);
    }
    // Only reachable through a break, so id is the first id whose lookup returned null. For
    // example, if sums_cv is absent, the message names sums_cv and toolbar_rl is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
