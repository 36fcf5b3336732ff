/*
 * Gives typed access to the views of the activity_add_advance layout, whose root is a
 * LinearLayout. An instance comes either from inflate, which builds the view tree and passes it to
 * bind, or from bind called directly on a tree that already exists. bind looks up each required ID
 * under the root in a fixed order and breaks out at the first one missing, then throws with that
 * ID's resource name. The private constructor runs only after every lookup has found its view, so
 * none of the exposed fields can be null.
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

public final class ActivityAddAdvanceBinding implements ViewBinding {
  /**
   * Private and returned only by getRoot; it is the same view that bind receives, cast to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field below is final and assigned once in the constructor from a lookup that bind
   * has already checked, so callers need no null checks on them.
   */
  @NonNull
  public final Button addReceiptBtn;

  @NonNull
  public final RelativeLayout addReceiptCv;

  @NonNull
  public final RadioButton advanceRb;

  @NonNull
  public final RelativeLayout advanceRl;

  /**
   * bind only finds this RecyclerView; nothing in this class sets an adapter or layout manager on
   * it, so it shows no items until the caller attaches them.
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

  /**
   * Held as a plain View, as is separatorLineSum, so the binding offers only View methods for it.
   */
  @NonNull
  public final View paySeparatorLine;

  @NonNull
  public final TextView remainingSumTitleTv;

  @NonNull
  public final TextView remainingSumTv;

  /**
   * The radio group and the two radio buttons are exposed as separate fields; this class registers
   * no listeners and sets no checked state on any of them.
   */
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

  private ActivityAddAdvanceBinding(@NonNull LinearLayout rootView, @NonNull Button addReceiptBtn,
      @NonNull RelativeLayout addReceiptCv, @NonNull RadioButton advanceRb,
      @NonNull RelativeLayout advanceRl, @NonNull RecyclerView advanceRv,
      @NonNull TextView advanceSubtitleTv, @NonNull TextView advanceTitleTv,
      @NonNull ImageView backIconIv, @NonNull CardView ownerCv, @NonNull View paySeparatorLine,
      @NonNull TextView remainingSumTitleTv, @NonNull TextView remainingSumTv,
      @NonNull RadioGroup restAdvanceRg, @NonNull RadioButton restRb, @NonNull RelativeLayout restRl,
      @NonNull TextView restSubtitleTv, @NonNull TextView restTitleTv, @NonNull TextView searchEt,
      @NonNull CardView selectOptionCv, @NonNull TextView selectOptionTitleTv,
      @NonNull View separatorLineSum, @NonNull RelativeLayout toolbarRl) {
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

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddAdvanceBinding inflate(@NonNull LayoutInflater inflater) {
    // Form without a parent: the tree is inflated without parent layout parameters and left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddAdvanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed to the inflater even when attaching, so the parent is used only to resolve
    // the root's layout parameters and addView does the attaching; calling this with
    // attachToParent true and a null parent makes that addView throw a NullPointerException.
    View root = inflater.inflate(R.layout.activity_add_advance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate forms route through bind, so a missing required view surfaces as an exception
    // during inflation instead of at a later field access.
    return bind(root);
  }

  @NonNull
  public static ActivityAddAdvanceBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step writes the ID into id before the lookup, so when a lookup returns null and breaks
    // out, id still holds the ID that failed. Order decides which ID is reported: with both
    // owner_cv and toolbar_rl absent, the exception names owner_cv, since it is checked earlier.
    missingId: {
      id = R.id.add_receipt_btn;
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

      // Reached only when every lookup has returned a view. The cast requires the layout's root to
      // be a LinearLayout; any other root type fails here with a ClassCastException rather than
      // the missing-ID message.
      return new ActivityAddAdvanceBinding((LinearLayout) rootView, addReceiptBtn, addReceiptCv,
          advanceRb, advanceRl, advanceRv, advanceSubtitleTv, advanceTitleTv, backIconIv, ownerCv,
          paySeparatorLine, remainingSumTitleTv, remainingSumTv, restAdvanceRg, restRb, restRl,
          restSubtitleTv, restTitleTv, searchEt, selectOptionCv, selectOptionTitleTv,
          separatorLineSum, toolbarRl);
    }
    // Resolves the failing ID to its full resource name, such as
    // "com.evdazo.ebloc.ro:id/owner_cv", so the exception message names the XML entry rather than
    // a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Every missing required view ends in this NullPointerException, its message being the fixed
    // prefix followed by the resolved resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
