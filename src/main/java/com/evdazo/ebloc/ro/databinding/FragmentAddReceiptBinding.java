/*
 * Holds direct references to the views of the add-receipt fragment layout, so callers can reach
 * them without repeated lookups. inflate builds the view tree from R.layout.fragment_add_receipt,
 * optionally attaches it to a parent, then hands the root to bind. bind can also be called on its
 * own for a view tree that already exists. It looks up each view by ID beneath the root, binds the
 * included selection container through its own binding class, and passes all results to the
 * private constructor, which only stores them. A missing required view aborts binding with a
 * NullPointerException naming that view's resource ID, while two views may be absent and stay
 * null.
 */
package com.evdazo.ebloc.ro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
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

/**
 * Fixed once built: every field is final and set once by the private constructor, so a binding
 * reflects only the tree it was bound to and must be created again for a newly inflated tree.
 */
public final class FragmentAddReceiptBinding implements ViewBinding {
  /**
   * Root of the bound tree, kept private and exposed through getRoot; bind fills it by casting the
   * passed view to RelativeLayout, so the layout's top-level element must be a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout addReceiptContentRl;

  /**
   * May be null: bind stores the result of this lookup without a null check, so callers must test
   * it before use.
   */
  @Nullable
  public final RelativeLayout addReceiptDescriptionRl;

  /**
   * Same rule as addReceiptDescriptionRl: bind stores whatever the lookup returns, including null.
   */
  @Nullable
  public final RelativeLayout addReceiptSelectDebtRl;

  @NonNull
  public final View amountSeparatorLine;

  @NonNull
  public final TextView associationNameTv;

  /**
   * Typed as CustomEditText, so the view with ID available_amount_et must be that class or a
   * subclass; any other view type fails with ClassCastException at the assignment in bind.
   */
  @NonNull
  public final CustomEditText availableAmountEt;

  @NonNull
  public final RelativeLayout availableAmountRl;

  @NonNull
  public final RelativeLayout availableSumRl;

  @NonNull
  public final TextView availableSumTitleTv;

  @NonNull
  public final TextView blockEntranceTv;

  /**
   * Not a view but a nested binding for the included container layout, created in bind from the
   * view found under ID container_add_receipt_selection; the views inside that container are
   * reached through its fields.
   */
  @NonNull
  public final ContainerAddReceiptBinding containerAddReceiptSelection;

  @NonNull
  public final TextView descriptionTitleText;

  @NonNull
  public final TextView descriptionValueText;

  @NonNull
  public final RelativeLayout fillSpaceRl;

  @NonNull
  public final RelativeLayout noAccessRl;

  @NonNull
  public final CardView ownerCv;

  @NonNull
  public final RelativeLayout ownerRl;

  @NonNull
  public final TextView ownerTv;

  @NonNull
  public final View paySeparatorLine;

  @NonNull
  public final CardView paymentSumCv;

  @NonNull
  public final RelativeLayout paymentSumRl;

  @NonNull
  public final RelativeLayout receiptDateRl;

  @NonNull
  public final TextView receiptDateTitleText;

  @NonNull
  public final EditText receiptDateValueEt;

  @NonNull
  public final RelativeLayout receiptDateValueRl;

  @NonNull
  public final CardView receiptsOwnerSelectorCv;

  @NonNull
  public final RelativeLayout receiptsOwnerSelectorRv;

  @NonNull
  public final RelativeLayout remainingAmountRl;

  @NonNull
  public final TextView remainingAmountTitleTv;

  @NonNull
  public final TextView remainingAmountTv;

  @NonNull
  public final ScrollView scrollMain;

  @NonNull
  public final Button selectDebtButton;

  @NonNull
  public final View separatorLineReceiptDate;

  @NonNull
  public final View separatorLineSeriesAndNr;

  @NonNull
  public final RelativeLayout seriesAndNrRl;

  @NonNull
  public final TextView seriesAndNrTitleText;

  /**
   * CustomEditText like availableAmountEt, with the same type requirement on the view found under
   * series_and_nr_value_et.
   */
  @NonNull
  public final CustomEditText seriesAndNrValueEt;

  @NonNull
  public final RelativeLayout seriesAndNrValueRl;

  @NonNull
  public final RelativeLayout totalPayRl;

  @NonNull
  public final TextView totalPayTitleTv;

  @NonNull
  public final TextView totalPayTv;

  private FragmentAddReceiptBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout addReceiptContentRl, @Nullable RelativeLayout addReceiptDescriptionRl,
      @Nullable RelativeLayout addReceiptSelectDebtRl, @NonNull View amountSeparatorLine,
      @NonNull TextView associationNameTv, @NonNull CustomEditText availableAmountEt,
      @NonNull RelativeLayout availableAmountRl, @NonNull RelativeLayout availableSumRl,
      @NonNull TextView availableSumTitleTv, @NonNull TextView blockEntranceTv,
      @NonNull ContainerAddReceiptBinding containerAddReceiptSelection,
      @NonNull TextView descriptionTitleText, @NonNull TextView descriptionValueText,
      @NonNull RelativeLayout fillSpaceRl, @NonNull RelativeLayout noAccessRl,
      @NonNull CardView ownerCv, @NonNull RelativeLayout ownerRl, @NonNull TextView ownerTv,
      @NonNull View paySeparatorLine, @NonNull CardView paymentSumCv,
      @NonNull RelativeLayout paymentSumRl, @NonNull RelativeLayout receiptDateRl,
      @NonNull TextView receiptDateTitleText, @NonNull EditText receiptDateValueEt,
      @NonNull RelativeLayout receiptDateValueRl, @NonNull CardView receiptsOwnerSelectorCv,
      @NonNull RelativeLayout receiptsOwnerSelectorRv, @NonNull RelativeLayout remainingAmountRl,
      @NonNull TextView remainingAmountTitleTv, @NonNull TextView remainingAmountTv,
      @NonNull ScrollView scrollMain, @NonNull Button selectDebtButton,
      @NonNull View separatorLineReceiptDate, @NonNull View separatorLineSeriesAndNr,
      @NonNull RelativeLayout seriesAndNrRl, @NonNull TextView seriesAndNrTitleText,
      @NonNull CustomEditText seriesAndNrValueEt, @NonNull RelativeLayout seriesAndNrValueRl,
      @NonNull RelativeLayout totalPayRl, @NonNull TextView totalPayTitleTv,
      @NonNull TextView totalPayTv) {
    // Plain assignment with no validation or side effects; the parameter order must match the call
    // in bind argument for argument, because many parameters share a type and a swap would still
    // compile but wire the wrong view to a field.
    this.rootView = rootView;
    this.addReceiptContentRl = addReceiptContentRl;
    this.addReceiptDescriptionRl = addReceiptDescriptionRl;
    this.addReceiptSelectDebtRl = addReceiptSelectDebtRl;
    this.amountSeparatorLine = amountSeparatorLine;
    this.associationNameTv = associationNameTv;
    this.availableAmountEt = availableAmountEt;
    this.availableAmountRl = availableAmountRl;
    this.availableSumRl = availableSumRl;
    this.availableSumTitleTv = availableSumTitleTv;
    this.blockEntranceTv = blockEntranceTv;
    this.containerAddReceiptSelection = containerAddReceiptSelection;
    this.descriptionTitleText = descriptionTitleText;
    this.descriptionValueText = descriptionValueText;
    this.fillSpaceRl = fillSpaceRl;
    this.noAccessRl = noAccessRl;
    this.ownerCv = ownerCv;
    this.ownerRl = ownerRl;
    this.ownerTv = ownerTv;
    this.paySeparatorLine = paySeparatorLine;
    this.paymentSumCv = paymentSumCv;
    this.paymentSumRl = paymentSumRl;
    this.receiptDateRl = receiptDateRl;
    this.receiptDateTitleText = receiptDateTitleText;
    this.receiptDateValueEt = receiptDateValueEt;
    this.receiptDateValueRl = receiptDateValueRl;
    this.receiptsOwnerSelectorCv = receiptsOwnerSelectorCv;
    this.receiptsOwnerSelectorRv = receiptsOwnerSelectorRv;
    this.remainingAmountRl = remainingAmountRl;
    this.remainingAmountTitleTv = remainingAmountTitleTv;
    this.remainingAmountTv = remainingAmountTv;
    this.scrollMain = scrollMain;
    this.selectDebtButton = selectDebtButton;
    this.separatorLineReceiptDate = separatorLineReceiptDate;
    this.separatorLineSeriesAndNr = separatorLineSeriesAndNr;
    this.seriesAndNrRl = seriesAndNrRl;
    this.seriesAndNrTitleText = seriesAndNrTitleText;
    this.seriesAndNrValueEt = seriesAndNrValueEt;
    this.seriesAndNrValueRl = seriesAndNrValueRl;
    this.totalPayRl = totalPayRl;
    this.totalPayTitleTv = totalPayTitleTv;
    this.totalPayTv = totalPayTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same object bind received as its root, not a copy or a child of it.
    return rootView;
  }

  @NonNull
  public static FragmentAddReceiptBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; without a parent the inflater cannot build layout
    // parameters for the root, so any layout_ attributes on the layout's top element are not
    // applied as layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddReceiptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when attachToParent is true; passing parent
    // still lets it build layout parameters suited to that parent, and the view is added by hand
    // below, so bind always receives the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_add_receipt, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so a missing view still throws even though the inflated tree
    // has already been added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentAddReceiptBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress; each required step assigns it before searching, so
    // when control leaves the labelled block on a failed check it names exactly the view that was
    // missing.
    int id;
    // Labelled block used as a single exit: every failed required lookup breaks out of it to the
    // shared error path, and only complete success reaches the return inside it.
    missingId: {
      id = R.id.add_receipt_content_rl;
      // findChildViewById searches the views beneath rootView rather than rootView itself, and
      // returns null when none of them carries the ID.
      RelativeLayout addReceiptContentRl = ViewBindings.findChildViewById(rootView, id);
      if (addReceiptContentRl == null) {
        break missingId;
      }

      // These two views are optional and may be absent from the layout.
      RelativeLayout addReceiptDescriptionRl = ViewBindings.findChildViewById(rootView,
          R.id.add_receipt_description_rl);

      RelativeLayout addReceiptSelectDebtRl = ViewBindings.findChildViewById(rootView,
          R.id.add_receipt_select_debt_rl);

      // Required lookups resume here; the two optional lookups above do not assign id, so it still
      // holds add_receipt_content_rl until this line overwrites it.
      id = R.id.amount_separator_line;
      View amountSeparatorLine = ViewBindings.findChildViewById(rootView, id);
      if (amountSeparatorLine == null) {
        break missingId;
      }

      id = R.id.association_name_tv;
      TextView associationNameTv = ViewBindings.findChildViewById(rootView, id);
      if (associationNameTv == null) {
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

      id = R.id.available_sum_rl;
      RelativeLayout availableSumRl = ViewBindings.findChildViewById(rootView, id);
      if (availableSumRl == null) {
        break missingId;
      }

      id = R.id.available_sum_title_tv;
      TextView availableSumTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (availableSumTitleTv == null) {
        break missingId;
      }

      id = R.id.block_entrance_tv;
      TextView blockEntranceTv = ViewBindings.findChildViewById(rootView, id);
      if (blockEntranceTv == null) {
        break missingId;
      }

      id = R.id.container_add_receipt_selection;
      // Found as a plain View because only its presence is checked here; its children are resolved
      // by ContainerAddReceiptBinding.bind on the next line.
      View containerAddReceiptSelection = ViewBindings.findChildViewById(rootView, id);
      if (containerAddReceiptSelection == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so any exception raised by the nested bind surfaces
      // before the later views in this list are checked.
      ContainerAddReceiptBinding binding_containerAddReceiptSelection = ContainerAddReceiptBinding.bind(containerAddReceiptSelection);

      id = R.id.description_title_text;
      TextView descriptionTitleText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTitleText == null) {
        break missingId;
      }

      id = R.id.description_value_text;
      TextView descriptionValueText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionValueText == null) {
        break missingId;
      }

      id = R.id.fill_space_rl;
      RelativeLayout fillSpaceRl = ViewBindings.findChildViewById(rootView, id);
      if (fillSpaceRl == null) {
        break missingId;
      }

      id = R.id.no_access_rl;
      RelativeLayout noAccessRl = ViewBindings.findChildViewById(rootView, id);
      if (noAccessRl == null) {
        break missingId;
      }

      id = R.id.owner_cv;
      CardView ownerCv = ViewBindings.findChildViewById(rootView, id);
      if (ownerCv == null) {
        break missingId;
      }

      id = R.id.owner_rl;
      RelativeLayout ownerRl = ViewBindings.findChildViewById(rootView, id);
      if (ownerRl == null) {
        break missingId;
      }

      // Example: if the layout has no owner_tv, this check breaks out with id equal to
      // R.id.owner_tv and skips every later lookup, and the thrown message reads Missing required
      // view with ID: followed by a name in the form package:id/owner_tv.
      id = R.id.owner_tv;
      TextView ownerTv = ViewBindings.findChildViewById(rootView, id);
      if (ownerTv == null) {
        break missingId;
      }

      id = R.id.pay_separator_line;
      View paySeparatorLine = ViewBindings.findChildViewById(rootView, id);
      if (paySeparatorLine == null) {
        break missingId;
      }

      id = R.id.payment_sum_cv;
      CardView paymentSumCv = ViewBindings.findChildViewById(rootView, id);
      if (paymentSumCv == null) {
        break missingId;
      }

      id = R.id.payment_sum_rl;
      RelativeLayout paymentSumRl = ViewBindings.findChildViewById(rootView, id);
      if (paymentSumRl == null) {
        break missingId;
      }

      id = R.id.receipt_date_rl;
      RelativeLayout receiptDateRl = ViewBindings.findChildViewById(rootView, id);
      if (receiptDateRl == null) {
        break missingId;
      }

      id = R.id.receipt_date_title_text;
      TextView receiptDateTitleText = ViewBindings.findChildViewById(rootView, id);
      if (receiptDateTitleText == null) {
        break missingId;
      }

      id = R.id.receipt_date_value_et;
      // A plain EditText, unlike the other two value fields, so any EditText subclass satisfies
      // this lookup.
      EditText receiptDateValueEt = ViewBindings.findChildViewById(rootView, id);
      if (receiptDateValueEt == null) {
        break missingId;
      }

      id = R.id.receipt_date_value_rl;
      RelativeLayout receiptDateValueRl = ViewBindings.findChildViewById(rootView, id);
      if (receiptDateValueRl == null) {
        break missingId;
      }

      id = R.id.receipts_owner_selector_cv;
      CardView receiptsOwnerSelectorCv = ViewBindings.findChildViewById(rootView, id);
      if (receiptsOwnerSelectorCv == null) {
        break missingId;
      }

      id = R.id.receipts_owner_selector_rv;
      RelativeLayout receiptsOwnerSelectorRv = ViewBindings.findChildViewById(rootView, id);
      if (receiptsOwnerSelectorRv == null) {
        break missingId;
      }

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
      // Like the others, this lookup covers the whole subtree under the root, so scroll_main need
      // not be a direct child; the views looked up after it may sit inside it.
      ScrollView scrollMain = ViewBindings.findChildViewById(rootView, id);
      if (scrollMain == null) {
        break missingId;
      }

      id = R.id.select_debt_button;
      Button selectDebtButton = ViewBindings.findChildViewById(rootView, id);
      if (selectDebtButton == null) {
        break missingId;
      }

      id = R.id.separator_line_receipt_date;
      View separatorLineReceiptDate = ViewBindings.findChildViewById(rootView, id);
      if (separatorLineReceiptDate == null) {
        break missingId;
      }

      id = R.id.separator_line_series_and_nr;
      View separatorLineSeriesAndNr = ViewBindings.findChildViewById(rootView, id);
      if (separatorLineSeriesAndNr == null) {
        break missingId;
      }

      id = R.id.series_and_nr_rl;
      RelativeLayout seriesAndNrRl = ViewBindings.findChildViewById(rootView, id);
      if (seriesAndNrRl == null) {
        break missingId;
      }

      id = R.id.series_and_nr_title_text;
      TextView seriesAndNrTitleText = ViewBindings.findChildViewById(rootView, id);
      if (seriesAndNrTitleText == null) {
        break missingId;
      }

      id = R.id.series_and_nr_value_et;
      CustomEditText seriesAndNrValueEt = ViewBindings.findChildViewById(rootView, id);
      if (seriesAndNrValueEt == null) {
        break missingId;
      }

      id = R.id.series_and_nr_value_rl;
      RelativeLayout seriesAndNrValueRl = ViewBindings.findChildViewById(rootView, id);
      if (seriesAndNrValueRl == null) {
        break missingId;
      }

      id = R.id.total_pay_rl;
      RelativeLayout totalPayRl = ViewBindings.findChildViewById(rootView, id);
      if (totalPayRl == null) {
        break missingId;
      }

      id = R.id.total_pay_title_tv;
      TextView totalPayTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (totalPayTitleTv == null) {
        break missingId;
      }

      // Last required lookup; getting past it means every required ID resolved, so the constructor
      // receives no null except possibly the two optional views.
      id = R.id.total_pay_tv;
      TextView totalPayTv = ViewBindings.findChildViewById(rootView, id);
      if (totalPayTv == null) {
        break missingId;
      }

      // The cast assumes rootView is a RelativeLayout; for containerAddReceiptSelection the nested
      // binding object, not the raw container view, is what gets passed.
      return new FragmentAddReceiptBinding((RelativeLayout) rootView, addReceiptContentRl,
          addReceiptDescriptionRl, addReceiptSelectDebtRl, amountSeparatorLine, associationNameTv,
          availableAmountEt, availableAmountRl, availableSumRl, availableSumTitleTv,
          blockEntranceTv, binding_containerAddReceiptSelection, descriptionTitleText,
          descriptionValueText, fillSpaceRl, noAccessRl, ownerCv, ownerRl, ownerTv,
          paySeparatorLine, paymentSumCv, paymentSumRl, receiptDateRl, receiptDateTitleText,
          receiptDateValueEt, receiptDateValueRl, receiptsOwnerSelectorCv, receiptsOwnerSelectorRv,
          remainingAmountRl, remainingAmountTitleTv, remainingAmountTv, scrollMain,
          selectDebtButton, separatorLineReceiptDate, separatorLineSeriesAndNr, seriesAndNrRl,
          seriesAndNrTitleText, seriesAndNrValueEt, seriesAndNrValueRl, totalPayRl,
          totalPayTitleTv, totalPayTv);
    }
    // Reached only through a break, with id holding the failed ID; getResourceName turns it into a
    // readable name of the form package:type/entry, and would itself throw
    // Resources.NotFoundException if the ID had no resource entry.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked NullPointerException, so callers such as inflate need no try block, and a
    // layout without a required view fails here at bind time rather than at a later use of a null
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
