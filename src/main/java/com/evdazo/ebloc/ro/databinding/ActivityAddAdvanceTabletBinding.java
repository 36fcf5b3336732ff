/*
 * Gives typed access to every view in the activity_add_advance_tablet layout, so activity code
 * never has to call findViewById itself. inflate builds the view tree from that layout and passes
 * its root to bind. bind looks up twenty-two required child ids in a fixed order. If every lookup
 * succeeds, it returns one binding whose public final fields hold the views and whose getRoot
 * returns the top LinearLayout. If a lookup fails, it stops at the first missing id and throws an
 * exception that names that id. The constructor is private, so a binding exists only after all
 * lookups have passed.
 */
package com.evdazo.ebloc.ro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdazo.ebloc.ro.R;

public final class ActivityAddAdvanceTabletBinding implements ViewBinding {
  /**
   * Root of the inflated tree. bind casts the incoming view to LinearLayout, so binding a root of
   * any other class fails with ClassCastException instead of the missing-id error.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button addReceiptBtn;

  @NonNull
  public final RelativeLayout addReceiptCv;

  @NonNull
  public final RadioButton advanceRb;

  @NonNull
  public final RelativeLayout advanceRl;

  /**
   * Only the reference is held here. Setting an adapter and a layout manager is left to the code
   * that uses the binding.
   */
  @NonNull
  public final RecyclerView advanceRv;

  @NonNull
  public final TextView advanceSubtitleTv;

  @NonNull
  public final TextView advanceTitleTv;

  @NonNull
  public final ImageView backIconIv;

  @NonNull
  public final CardView ownerCv;

  @NonNull
  public final View paySeparatorLine;

  @NonNull
  public final TextView remainingSumTitleTv;

  @NonNull
  public final TextView remainingSumTv;

  @NonNull
  public final RadioGroup restAdvanceRg;

  @NonNull
  public final RadioButton restRb;

  @NonNull
  public final RelativeLayout restRl;

  @NonNull
  public final TextView restSubtitleTv;

  @NonNull
  public final TextView restTitleTv;

  @NonNull
  public final TextView searchEt;

  @NonNull
  public final CardView selectOptionCv;

  @NonNull
  public final TextView selectOptionTitleTv;

  @NonNull
  public final View separatorLineSum;

  @NonNull
  public final RelativeLayout toolbarRl;

  private ActivityAddAdvanceTabletBinding(@NonNull LinearLayout rootView,
      @NonNull Button addReceiptBtn, @NonNull RelativeLayout addReceiptCv,
      @NonNull RadioButton advanceRb, @NonNull RelativeLayout advanceRl,
      @NonNull RecyclerView advanceRv, @NonNull TextView advanceSubtitleTv,
      @NonNull TextView advanceTitleTv, @NonNull ImageView backIconIv, @NonNull CardView ownerCv,
      @NonNull View paySeparatorLine, @NonNull TextView remainingSumTitleTv,
      @NonNull TextView remainingSumTv, @NonNull RadioGroup restAdvanceRg, @NonNull RadioButton restRb,
      @NonNull RelativeLayout restRl, @NonNull TextView restSubtitleTv,
      @NonNull TextView restTitleTv, @NonNull TextView searchEt, @NonNull CardView selectOptionCv,
      @NonNull TextView selectOptionTitleTv, @NonNull View separatorLineSum,
      @NonNull RelativeLayout toolbarRl) {
    this.rootView = rootView;
    this.addReceiptBtn = addReceiptBtn;
    this.addReceiptCv = addReceiptCv;
    this.advanceRb = advanceRb;
    this.advanceRl = advanceRl;
    this.advanceRv = advanceRv;
    this.advanceSubtitleTv = advanceSubtitleTv;
    this.advanceTitleTv = advanceTitleTv;
    this.backIconIv = backIconIv;
    this.ownerCv = ownerCv;
    this.paySeparatorLine = paySeparatorLine;
    this.remainingSumTitleTv = remainingSumTitleTv;
    this.remainingSumTv = remainingSumTv;
    this.restAdvanceRg = restAdvanceRg;
    this.restRb = restRb;
    this.restRl = restRl;
    this.restSubtitleTv = restSubtitleTv;
    this.restTitleTv = restTitleTv;
    this.searchEt = searchEt;
    this.selectOptionCv = selectOptionCv;
    this.selectOptionTitleTv = selectOptionTitleTv;
    this.separatorLineSum = separatorLineSum;
    this.toolbarRl = toolbarRl;
  }

  /**
   * Returns the same instance on every call. Callers pass it to setContentView or add it to a
   * container.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater cannot turn the root's layout_* attributes into LayoutParams, so
   * the root gets default params until it is added somewhere.
   */
  @NonNull
  public static ActivityAddAdvanceTabletBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddAdvanceTabletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets matching LayoutParams. Attachment is left to the
    // next step because inflating with attachToRoot true returns the parent rather than the
    // inflated root, and bind needs the inflated root.
    View root = inflater.inflate(R.layout.activity_add_advance_tablet, parent, false);
    // A call with attachToParent true and a null parent throws NullPointerException on addView.
    // The @Nullable parent is only valid when attachToParent is false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also works on a tree inflated elsewhere, as long as it holds views with all these ids. The
   * lookup order decides which id is reported when several are missing.
   */
  @NonNull
  public static ActivityAddAdvanceTabletBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its id.
    int id;
    // Each failed lookup breaks to the statement after this block. The only normal exit from the
    // block is the return at its end.
    missingId: {
      id = R.id.add_receipt_btn;
      // The generic return type is inferred from the assignment. A view with this id but of
      // another class throws ClassCastException here instead of giving null.
      Button addReceiptBtn = ViewBindings.findChildViewById(rootView, id);
      if (addReceiptBtn == null) {
        break missingId;
      }

      id = R.id.add_receipt_cv;
      RelativeLayout addReceiptCv = ViewBindings.findChildViewById(rootView, id);
      if (addReceiptCv == null) {
        break missingId;
      }

      id = R.id.advance_rb;
      RadioButton advanceRb = ViewBindings.findChildViewById(rootView, id);
      if (advanceRb == null) {
        break missingId;
      }

      id = R.id.advance_rl;
      RelativeLayout advanceRl = ViewBindings.findChildViewById(rootView, id);
      if (advanceRl == null) {
        break missingId;
      }

      id = R.id.advance_rv;
      RecyclerView advanceRv = ViewBindings.findChildViewById(rootView, id);
      if (advanceRv == null) {
        break missingId;
      }

      id = R.id.advance_subtitle_tv;
      TextView advanceSubtitleTv = ViewBindings.findChildViewById(rootView, id);
      if (advanceSubtitleTv == null) {
        break missingId;
      }

      id = R.id.advance_title_tv;
      TextView advanceTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (advanceTitleTv == null) {
        break missingId;
      }

      id = R.id.back_icon_iv;
      ImageView backIconIv = ViewBindings.findChildViewById(rootView, id);
      if (backIconIv == null) {
        break missingId;
      }

      id = R.id.owner_cv;
      CardView ownerCv = ViewBindings.findChildViewById(rootView, id);
      if (ownerCv == null) {
        break missingId;
      }

      id = R.id.pay_separator_line;
      View paySeparatorLine = ViewBindings.findChildViewById(rootView, id);
      if (paySeparatorLine == null) {
        break missingId;
      }

      id = R.id.remaining_sum_title_tv;
      TextView remainingSumTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (remainingSumTitleTv == null) {
        break missingId;
      }

      id = R.id.remaining_sum_tv;
      TextView remainingSumTv = ViewBindings.findChildViewById(rootView, id);
      if (remainingSumTv == null) {
        break missingId;
      }

      id = R.id.rest_advance_rg;
      RadioGroup restAdvanceRg = ViewBindings.findChildViewById(rootView, id);
      if (restAdvanceRg == null) {
        break missingId;
      }

      id = R.id.rest_rb;
      RadioButton restRb = ViewBindings.findChildViewById(rootView, id);
      if (restRb == null) {
        break missingId;
      }

      id = R.id.rest_rl;
      RelativeLayout restRl = ViewBindings.findChildViewById(rootView, id);
      if (restRl == null) {
        break missingId;
      }

      id = R.id.rest_subtitle_tv;
      TextView restSubtitleTv = ViewBindings.findChildViewById(rootView, id);
      if (restSubtitleTv == null) {
        break missingId;
      }

      id = R.id.rest_title_tv;
      TextView restTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (restTitleTv == null) {
        break missingId;
      }

      id = R.id.search_et;
      TextView searchEt = ViewBindings.findChildViewById(rootView, id);
      if (searchEt == null) {
        break missingId;
      }

      id = R.id.select_option_cv;
      CardView selectOptionCv = ViewBindings.findChildViewById(rootView, id);
      if (selectOptionCv == null) {
        break missingId;
      }

      id = R.id.select_option_title_tv;
      TextView selectOptionTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (selectOptionTitleTv == null) {
        break missingId;
      }

      id = R.id.separator_line_sum;
      View separatorLineSum = ViewBindings.findChildViewById(rootView, id);
      if (separatorLineSum == null) {
        break missingId;
      }

      id = R.id.toolbar_rl;
      RelativeLayout toolbarRl = ViewBindings.findChildViewById(rootView, id);
      if (toolbarRl == null) {
        break missingId;
      }

      // Reached only when all twenty-two views were found.
      return new ActivityAddAdvanceTabletBinding((LinearLayout) rootView, addReceiptBtn,
          addReceiptCv, advanceRb, advanceRl, advanceRv, advanceSubtitleTv, advanceTitleTv,
          backIconIv, ownerCv, paySeparatorLine, remainingSumTitleTv, remainingSumTv, restAdvanceRg,
          restRb, restRl, restSubtitleTv, restTitleTv, searchEt, selectOptionCv,
          selectOptionTitleTv, separatorLineSum, toolbarRl);
    }
    // getResourceName gives the package:type/entry form. For example, a missing advance_rv
    // produces "com.evdazo.ebloc.ro:id/advance_rv", which is appended to the message below.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown whenever the layout and this binding disagree, for example a layout variant that
    // lacks one of the ids. Nothing is partially bound.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
