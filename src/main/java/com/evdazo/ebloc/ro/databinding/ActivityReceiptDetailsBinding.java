/*
 * Gives typed, non-null handles to the views of the activity_receipt_details layout, so callers
 * need no per-view lookups or casts. Instances come only from bind, through the private
 * constructor. inflate builds the layout tree and passes its root to bind, while bind can also be
 * handed a tree that already exists. bind resolves each required id under the root in a fixed
 * order and builds the object only when every view is found; otherwise it throws and names the
 * first id that is absent. Apart from these references the object holds no state and does no work
 * once built.
 */
package com.evdazo.ebloc.ro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdazo.ebloc.ro.R;

/**
 * Every public field is final and set once. bind refuses the tree whenever a lookup returns null,
 * so no field of a built instance is null.
 */
public final class ActivityReceiptDetailsBinding implements ViewBinding {

  /**
   * The view that bind received, returned by getRoot; unlike the other fields it does not come
   * from an id lookup.
   */
  private final RelativeLayout rootView;

  public final ConstraintLayout actionsLl;

  /**
   * The search associations binding also requires the id back_icon_iv, but each binding searches
   * only its own tree, so the shared id causes no clash.
   */
  public final ImageView backIconIv;

  /**
   * Declared as plain View, so any view class with this id passes the lookup; only a missing view
   * fails.
   */
  public final View codFiscalBottomDivider;

  public final FrameLayout deleteLoadingFl;

  public final ImageButton deleteReceiptBt;

  public final ProgressBar deleteSpinner;

  public final ScrollView detailsSv;

  /**
   * Required like every other view even though a Guideline draws nothing; removing it from the
   * layout makes bind throw.
   */
  public final Guideline guideline4;

  public final FrameLayout loadingFl;

  public final Button printReceiptBt;

  /**
   * Both this field and deleteSpinner are ProgressBar, found under different ids; using one in
   * place of the other still compiles, so the right field has to be picked by its id.
   */
  public final ProgressBar progressBar;

  public final RelativeLayout receiptAddressRl;

  public final TextView receiptAddressTitleTv;

  public final TextView receiptAddressTv;

  public final TextView receiptAmountLettersTitleTv;

  public final TextView receiptAmountNumberTitleTv;

  public final TextView receiptApartmentTitleTv;

  public final TextView receiptApartmentTv;

  public final RelativeLayout receiptBankRl;

  public final TextView receiptBankTitleTv;

  public final TextView receiptBankTv;

  public final RelativeLayout receiptCurrentAccountRl;

  public final TextView receiptCurrentAccountTitleTv;

  public final TextView receiptCurrentAccountTv;

  public final RelativeLayout receiptDateRl;

  public final TextView receiptDateTitleTv;

  public final TextView receiptDateTv;

  public final RelativeLayout receiptFiscalCodeRl;

  public final TextView receiptFiscalCodeTitleTv;

  public final TextView receiptFiscalCodeTv;

  public final RelativeLayout receiptNameRl;

  public final TextView receiptNameTv;

  public final RelativeLayout receiptReceivedAmountLettersRl;

  public final RelativeLayout receiptReceivedAmountNumbersRl;

  public final RelativeLayout receiptReceivedApartmentRl;

  public final RelativeLayout receiptReceivedFromRl;

  public final TextView receiptReceivedFromTitleTv;

  public final TextView receiptReceivedFromTv;

  public final RelativeLayout receiptReceivedRepresentRl;

  public final TextView receiptRepresentTitleTv;

  /**
   * The binding only holds this RecyclerView. It sets no adapter or other configuration on it, so
   * any items it shows depend on what the caller sets up.
   */
  public final RecyclerView receiptRepresentationRv;

  public final TextView receiptSumLettersTv;

  public final TextView receiptSumNumberTv;

  public final TextView receiptTitleTv;

  public final CardView section1Cv;

  public final CardView section2Cv;

  public final TextView titleTv;

  /**
   * toolbar_rl is another id that the search associations binding also looks up, each within its
   * own tree.
   */
  public final RelativeLayout toolbarRl;

  /**
   * Private and called only from bind, after every argument has been checked for null. It just
   * copies references, so the argument order must match the parameter list exactly: two TextView
   * arguments in swapped places would still compile and wire the wrong views.
   */
  private ActivityReceiptDetailsBinding(RelativeLayout rootView, ConstraintLayout actionsLl,
      ImageView backIconIv, View codFiscalBottomDivider, FrameLayout deleteLoadingFl,
      ImageButton deleteReceiptBt, ProgressBar deleteSpinner, ScrollView detailsSv,
      Guideline guideline4, FrameLayout loadingFl, Button printReceiptBt, ProgressBar progressBar,
      RelativeLayout receiptAddressRl, TextView receiptAddressTitleTv, TextView receiptAddressTv,
      TextView receiptAmountLettersTitleTv, TextView receiptAmountNumberTitleTv,
      TextView receiptApartmentTitleTv, TextView receiptApartmentTv, RelativeLayout receiptBankRl,
      TextView receiptBankTitleTv, TextView receiptBankTv, RelativeLayout receiptCurrentAccountRl,
      TextView receiptCurrentAccountTitleTv, TextView receiptCurrentAccountTv,
      RelativeLayout receiptDateRl, TextView receiptDateTitleTv, TextView receiptDateTv,
      RelativeLayout receiptFiscalCodeRl, TextView receiptFiscalCodeTitleTv,
      TextView receiptFiscalCodeTv, RelativeLayout receiptNameRl, TextView receiptNameTv,
      RelativeLayout receiptReceivedAmountLettersRl,
      RelativeLayout receiptReceivedAmountNumbersRl, RelativeLayout receiptReceivedApartmentRl,
      RelativeLayout receiptReceivedFromRl, TextView receiptReceivedFromTitleTv,
      TextView receiptReceivedFromTv, RelativeLayout receiptReceivedRepresentRl,
      TextView receiptRepresentTitleTv, RecyclerView receiptRepresentationRv,
      TextView receiptSumLettersTv, TextView receiptSumNumberTv, TextView receiptTitleTv,
      CardView section1Cv, CardView section2Cv, TextView titleTv, RelativeLayout toolbarRl) {
    this.rootView = rootView;
    this.actionsLl = actionsLl;
    this.backIconIv = backIconIv;
    this.codFiscalBottomDivider = codFiscalBottomDivider;
    this.deleteLoadingFl = deleteLoadingFl;
    this.deleteReceiptBt = deleteReceiptBt;
    this.deleteSpinner = deleteSpinner;
    this.detailsSv = detailsSv;
    this.guideline4 = guideline4;
    this.loadingFl = loadingFl;
    this.printReceiptBt = printReceiptBt;
    this.progressBar = progressBar;
    this.receiptAddressRl = receiptAddressRl;
    this.receiptAddressTitleTv = receiptAddressTitleTv;
    this.receiptAddressTv = receiptAddressTv;
    this.receiptAmountLettersTitleTv = receiptAmountLettersTitleTv;
    this.receiptAmountNumberTitleTv = receiptAmountNumberTitleTv;
    this.receiptApartmentTitleTv = receiptApartmentTitleTv;
    this.receiptApartmentTv = receiptApartmentTv;
    this.receiptBankRl = receiptBankRl;
    this.receiptBankTitleTv = receiptBankTitleTv;
    this.receiptBankTv = receiptBankTv;
    this.receiptCurrentAccountRl = receiptCurrentAccountRl;
    this.receiptCurrentAccountTitleTv = receiptCurrentAccountTitleTv;
    this.receiptCurrentAccountTv = receiptCurrentAccountTv;
    this.receiptDateRl = receiptDateRl;
    this.receiptDateTitleTv = receiptDateTitleTv;
    this.receiptDateTv = receiptDateTv;
    this.receiptFiscalCodeRl = receiptFiscalCodeRl;
    this.receiptFiscalCodeTitleTv = receiptFiscalCodeTitleTv;
    this.receiptFiscalCodeTv = receiptFiscalCodeTv;
    this.receiptNameRl = receiptNameRl;
    this.receiptNameTv = receiptNameTv;
    this.receiptReceivedAmountLettersRl = receiptReceivedAmountLettersRl;
    this.receiptReceivedAmountNumbersRl = receiptReceivedAmountNumbersRl;
    this.receiptReceivedApartmentRl = receiptReceivedApartmentRl;
    this.receiptReceivedFromRl = receiptReceivedFromRl;
    this.receiptReceivedFromTitleTv = receiptReceivedFromTitleTv;
    this.receiptReceivedFromTv = receiptReceivedFromTv;
    this.receiptReceivedRepresentRl = receiptReceivedRepresentRl;
    this.receiptRepresentTitleTv = receiptRepresentTitleTv;
    this.receiptRepresentationRv = receiptRepresentationRv;
    this.receiptSumLettersTv = receiptSumLettersTv;
    this.receiptSumNumberTv = receiptSumNumberTv;
    this.receiptTitleTv = receiptTitleTv;
    this.section1Cv = section1Cv;
    this.section2Cv = section2Cv;
    this.titleTv = titleTv;
    this.toolbarRl = toolbarRl;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReceiptDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater applies no parent-specific layout params to the root element,
    // and its layout_ attributes are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReceiptDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the new layout's root rather than
    // parent, while parent, if given, still supplies layout params for it.
    View root = inflater.inflate(R.layout.activity_receipt_details, parent, false);
    if (attachToParent) {
      // Attaching happens after inflation and before bind, so bind receives the new tree's root
      // whether or not it was added to parent.
      parent.addView(root);
    }
    // A layout without one of the required ids fails here with the same exception that bind throws
    // for an existing tree.
    return bind(root);
  }

  @NonNull
  public static ActivityReceiptDetailsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id set.
    int id;
    // id is written before each lookup, so on a break it still holds the id that was not found.
    // The label and the String declared after the block share a name, which Java allows because
    // labels and variables live in separate namespaces.
    missingId: {
      // Lookups run in this order and stop at the first miss. If actions_ll is found but
      // back_icon_iv is not, the block is left at the second check with id set to
      // R.id.back_icon_iv, and no later id is looked at.
      id = R.id.actions_ll;
      // findChildViewById searches the views under rootView and returns a result cast to the type
      // of this local. A view with the right id but of another class therefore throws
      // ClassCastException at the assignment rather than giving null.
      ConstraintLayout actionsLl = ViewBindings.findChildViewById(rootView, id);
      if (actionsLl == null) {
        break missingId;
      }

      id = R.id.back_icon_iv;
      ImageView backIconIv = ViewBindings.findChildViewById(rootView, id);
      if (backIconIv == null) {
        break missingId;
      }

      id = R.id.cod_fiscal_bottom_divider;
      View codFiscalBottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (codFiscalBottomDivider == null) {
        break missingId;
      }

      id = R.id.delete_loading_fl;
      FrameLayout deleteLoadingFl = ViewBindings.findChildViewById(rootView, id);
      if (deleteLoadingFl == null) {
        break missingId;
      }

      id = R.id.delete_receipt_bt;
      ImageButton deleteReceiptBt = ViewBindings.findChildViewById(rootView, id);
      if (deleteReceiptBt == null) {
        break missingId;
      }

      id = R.id.delete_spinner;
      ProgressBar deleteSpinner = ViewBindings.findChildViewById(rootView, id);
      if (deleteSpinner == null) {
        break missingId;
      }

      id = R.id.details_sv;
      ScrollView detailsSv = ViewBindings.findChildViewById(rootView, id);
      if (detailsSv == null) {
        break missingId;
      }

      id = R.id.guideline4;
      Guideline guideline4 = ViewBindings.findChildViewById(rootView, id);
      if (guideline4 == null) {
        break missingId;
      }

      id = R.id.loading_fl;
      FrameLayout loadingFl = ViewBindings.findChildViewById(rootView, id);
      if (loadingFl == null) {
        break missingId;
      }

      id = R.id.print_receipt_bt;
      Button printReceiptBt = ViewBindings.findChildViewById(rootView, id);
      if (printReceiptBt == null) {
        break missingId;
      }

      // This id is spelled progressBar, not in the underscore style of the others, so renaming it
      // in the layout also changes R.id.progressBar here.
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.receipt_address_rl;
      RelativeLayout receiptAddressRl = ViewBindings.findChildViewById(rootView, id);
      if (receiptAddressRl == null) {
        break missingId;
      }

      id = R.id.receipt_address_title_tv;
      TextView receiptAddressTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (receiptAddressTitleTv == null) {
        break missingId;
      }

      id = R.id.receipt_address_tv;
      TextView receiptAddressTv = ViewBindings.findChildViewById(rootView, id);
      if (receiptAddressTv == null) {
        break missingId;
      }

      id = R.id.receipt_amount_letters_title_tv;
      TextView receiptAmountLettersTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (receiptAmountLettersTitleTv == null) {
        break missingId;
      }

      id = R.id.receipt_amount_number_title_tv;
      TextView receiptAmountNumberTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (receiptAmountNumberTitleTv == null) {
        break missingId;
      }

      id = R.id.receipt_apartment_title_tv;
      TextView receiptApartmentTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (receiptApartmentTitleTv == null) {
        break missingId;
      }

      id = R.id.receipt_apartment_tv;
      TextView receiptApartmentTv = ViewBindings.findChildViewById(rootView, id);
      if (receiptApartmentTv == null) {
        break missingId;
      }

      id = R.id.receipt_bank_rl;
      RelativeLayout receiptBankRl = ViewBindings.findChildViewById(rootView, id);
      if (receiptBankRl == null) {
        break missingId;
      }

      id = R.id.receipt_bank_title_tv;
      TextView receiptBankTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (receiptBankTitleTv == null) {
        break missingId;
      }

      id = R.id.receipt_bank_tv;
      TextView receiptBankTv = ViewBindings.findChildViewById(rootView, id);
      if (receiptBankTv == null) {
        break missingId;
      }

      id = R.id.receipt_current_account_rl;
      RelativeLayout receiptCurrentAccountRl = ViewBindings.findChildViewById(rootView, id);
      if (receiptCurrentAccountRl == null) {
        break missingId;
      }

      id = R.id.receipt_current_account_title_tv;
      TextView receiptCurrentAccountTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (receiptCurrentAccountTitleTv == null) {
        break missingId;
      }

      id = R.id.receipt_current_account_tv;
      TextView receiptCurrentAccountTv = ViewBindings.findChildViewById(rootView, id);
      if (receiptCurrentAccountTv == null) {
        break missingId;
      }

      id = R.id.receipt_date_rl;
      RelativeLayout receiptDateRl = ViewBindings.findChildViewById(rootView, id);
      if (receiptDateRl == null) {
        break missingId;
      }

      id = R.id.receipt_date_title_tv;
      TextView receiptDateTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (receiptDateTitleTv == null) {
        break missingId;
      }

      id = R.id.receipt_date_tv;
      TextView receiptDateTv = ViewBindings.findChildViewById(rootView, id);
      if (receiptDateTv == null) {
        break missingId;
      }

      id = R.id.receipt_fiscal_code_rl;
      RelativeLayout receiptFiscalCodeRl = ViewBindings.findChildViewById(rootView, id);
      if (receiptFiscalCodeRl == null) {
        break missingId;
      }

      id = R.id.receipt_fiscal_code_title_tv;
      TextView receiptFiscalCodeTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (receiptFiscalCodeTitleTv == null) {
        break missingId;
      }

      id = R.id.receipt_fiscal_code_tv;
      TextView receiptFiscalCodeTv = ViewBindings.findChildViewById(rootView, id);
      if (receiptFiscalCodeTv == null) {
        break missingId;
      }

      id = R.id.receipt_name_rl;
      RelativeLayout receiptNameRl = ViewBindings.findChildViewById(rootView, id);
      if (receiptNameRl == null) {
        break missingId;
      }

      id = R.id.receipt_name_tv;
      TextView receiptNameTv = ViewBindings.findChildViewById(rootView, id);
      if (receiptNameTv == null) {
        break missingId;
      }

      id = R.id.receipt_received_amount_letters_rl;
      RelativeLayout receiptReceivedAmountLettersRl = ViewBindings.findChildViewById(rootView, id);
      if (receiptReceivedAmountLettersRl == null) {
        break missingId;
      }

      id = R.id.receipt_received_amount_numbers_rl;
      RelativeLayout receiptReceivedAmountNumbersRl = ViewBindings.findChildViewById(rootView, id);
      if (receiptReceivedAmountNumbersRl == null) {
        break missingId;
      }

      id = R.id.receipt_received_apartment_rl;
      RelativeLayout receiptReceivedApartmentRl = ViewBindings.findChildViewById(rootView, id);
      if (receiptReceivedApartmentRl == null) {
        break missingId;
      }

      id = R.id.receipt_received_from_rl;
      RelativeLayout receiptReceivedFromRl = ViewBindings.findChildViewById(rootView, id);
      if (receiptReceivedFromRl == null) {
        break missingId;
      }

      id = R.id.receipt_received_from_title_tv;
      TextView receiptReceivedFromTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (receiptReceivedFromTitleTv == null) {
        break missingId;
      }

      id = R.id.receipt_received_from_tv;
      TextView receiptReceivedFromTv = ViewBindings.findChildViewById(rootView, id);
      if (receiptReceivedFromTv == null) {
        break missingId;
      }

      id = R.id.receipt_received_represent_rl;
      RelativeLayout receiptReceivedRepresentRl = ViewBindings.findChildViewById(rootView, id);
      if (receiptReceivedRepresentRl == null) {
        break missingId;
      }

      id = R.id.receipt_represent_title_tv;
      TextView receiptRepresentTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (receiptRepresentTitleTv == null) {
        break missingId;
      }

      // A missing RecyclerView is handled like any other view: the block is left and the exception
      // names receipt_representation_rv.
      id = R.id.receipt_representation_rv;
      RecyclerView receiptRepresentationRv = ViewBindings.findChildViewById(rootView, id);
      if (receiptRepresentationRv == null) {
        break missingId;
      }

      id = R.id.receipt_sum_letters_tv;
      TextView receiptSumLettersTv = ViewBindings.findChildViewById(rootView, id);
      if (receiptSumLettersTv == null) {
        break missingId;
      }

      id = R.id.receipt_sum_number_tv;
      TextView receiptSumNumberTv = ViewBindings.findChildViewById(rootView, id);
      if (receiptSumNumberTv == null) {
        break missingId;
      }

      id = R.id.receipt_title_tv;
      TextView receiptTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (receiptTitleTv == null) {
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

      // Reached only when every lookup above found its view, so all arguments are non-null. The
      // cast of rootView is the one check still left.
      return new ActivityReceiptDetailsBinding((RelativeLayout) rootView, actionsLl, backIconIv,
          codFiscalBottomDivider, deleteLoadingFl, deleteReceiptBt, deleteSpinner, detailsSv,
          guideline4, loadingFl, printReceiptBt, progressBar, receiptAddressRl,
          receiptAddressTitleTv, receiptAddressTv, receiptAmountLettersTitleTv,
          receiptAmountNumberTitleTv, receiptApartmentTitleTv, receiptApartmentTv, receiptBankRl,
          receiptBankTitleTv, receiptBankTv, receiptCurrentAccountRl, receiptCurrentAccountTitleTv,
          receiptCurrentAccountTv, receiptDateRl, receiptDateTitleTv, receiptDateTv,
          receiptFiscalCodeRl, receiptFiscalCodeTitleTv, receiptFiscalCodeTv, receiptNameRl,
          receiptNameTv, receiptReceivedAmountLettersRl, receiptReceivedAmountNumbersRl,
          receiptReceivedApartmentRl, receiptReceivedFromRl, receiptReceivedFromTitleTv,
          receiptReceivedFromTv, receiptReceivedRepresentRl, receiptRepresentTitleTv,
          receiptRepresentationRv, receiptSumLettersTv, receiptSumNumberTv, receiptTitleTv,
          section1Cv, section2Cv, titleTv, toolbarRl);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry form, so a missing back_icon_iv gives a name ending in id/back_icon_iv.
    // If the id is unknown to rootView's resources, getResourceName itself throws
    // Resources.NotFoundException.
    String missingId = rootView.getResources().getResourceName(id);
    // No binding is returned or partly built: the caller gets this exception, naming only the
    // first missing view, even if more are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
