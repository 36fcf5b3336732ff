/*
 * Binds the item_card_fond_ap_asoc layout: it keeps a ConstraintLayout root and eleven children
 * found by ID, and exposes the root a second time as messageContainerCl. Both inflate overloads
 * inflate detached, optionally add the view to a parent, then hand it to bind. bind checks each
 * child in a fixed order and stops at the first missing one, throwing a NullPointerException that
 * carries that ID's resource name. Only a binding whose every field is non-null can be built, and
 * each field is set once in the private constructor.
 */
package com.evdazo.ebloc.ro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdazo.ebloc.ro.R;

public final class ItemCardFondApAsocBinding implements ViewBinding {
  /**
   * Private; getRoot returns it typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Public child fields are final and filled only by the constructor, so they stay tied to the
   * views of the one inflated item.
   */
  @NonNull
  public final RelativeLayout apAsocColumn1Rl;

  @NonNull
  public final RelativeLayout apAsocColumn2Rl;

  @NonNull
  public final TextView asocAmountTv;

  @NonNull
  public final TextView fondApAsocAmountTv;

  @NonNull
  public final RelativeLayout fondApAsocColumn1Rl;

  @NonNull
  public final RelativeLayout fondApAsocColumn2Rl;

  @NonNull
  public final CardView fondApAsocCv;

  @NonNull
  public final TextView fondApAsocDateTv;

  @NonNull
  public final TextView fondApAsocNameTv;

  @NonNull
  public final RelativeLayout fondApAsocRl;

  @NonNull
  public final View fondApAsocSeparator;

  /**
   * The same ConstraintLayout as rootView; no separate child is looked up for it.
   */
  @NonNull
  public final ConstraintLayout messageContainerCl;

  /**
   * Reachable only from bind, which has already found every argument.
   */
  private ItemCardFondApAsocBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout apAsocColumn1Rl, @NonNull RelativeLayout apAsocColumn2Rl,
      @NonNull TextView asocAmountTv, @NonNull TextView fondApAsocAmountTv,
      @NonNull RelativeLayout fondApAsocColumn1Rl, @NonNull RelativeLayout fondApAsocColumn2Rl,
      @NonNull CardView fondApAsocCv, @NonNull TextView fondApAsocDateTv,
      @NonNull TextView fondApAsocNameTv, @NonNull RelativeLayout fondApAsocRl,
      @NonNull View fondApAsocSeparator, @NonNull ConstraintLayout messageContainerCl) {
    this.rootView = rootView;
    this.apAsocColumn1Rl = apAsocColumn1Rl;
    this.apAsocColumn2Rl = apAsocColumn2Rl;
    this.asocAmountTv = asocAmountTv;
    this.fondApAsocAmountTv = fondApAsocAmountTv;
    this.fondApAsocColumn1Rl = fondApAsocColumn1Rl;
    this.fondApAsocColumn2Rl = fondApAsocColumn2Rl;
    this.fondApAsocCv = fondApAsocCv;
    this.fondApAsocDateTv = fondApAsocDateTv;
    this.fondApAsocNameTv = fondApAsocNameTv;
    this.fondApAsocRl = fondApAsocRl;
    this.fondApAsocSeparator = fondApAsocSeparator;
    this.messageContainerCl = messageContainerCl;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCardFondApAsocBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root without XML layout params applied and detached; the caller
    // must attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCardFondApAsocBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the item root, not the parent, which is the
    // view bind expects.
    View root = inflater.inflate(R.layout.item_card_fond_ap_asoc, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCardFondApAsocBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup and outlives the block, so after a break it holds the failed
    // ID.
    missingId: {
      id = R.id.ap_asoc_column1_rl;
      // Searches the descendants of rootView; null means no child carries this ID.
      RelativeLayout apAsocColumn1Rl = ViewBindings.findChildViewById(rootView, id);
      if (apAsocColumn1Rl == null) {
        // Breaking skips the remaining lookups, so with several children missing, only the
        // earliest in this order is reported.
        break missingId;
      }

      id = R.id.ap_asoc_column2_rl;
      RelativeLayout apAsocColumn2Rl = ViewBindings.findChildViewById(rootView, id);
      if (apAsocColumn2Rl == null) {
        break missingId;
      }

      id = R.id.asoc_amount_tv;
      TextView asocAmountTv = ViewBindings.findChildViewById(rootView, id);
      if (asocAmountTv == null) {
        break missingId;
      }

      id = R.id.fond_ap_asoc_amount_tv;
      TextView fondApAsocAmountTv = ViewBindings.findChildViewById(rootView, id);
      if (fondApAsocAmountTv == null) {
        break missingId;
      }

      id = R.id.fond_ap_asoc_column1_rl;
      RelativeLayout fondApAsocColumn1Rl = ViewBindings.findChildViewById(rootView, id);
      if (fondApAsocColumn1Rl == null) {
        break missingId;
      }

      id = R.id.fond_ap_asoc_column2_rl;
      RelativeLayout fondApAsocColumn2Rl = ViewBindings.findChildViewById(rootView, id);
      if (fondApAsocColumn2Rl == null) {
        break missingId;
      }

      id = R.id.fond_ap_asoc_cv;
      CardView fondApAsocCv = ViewBindings.findChildViewById(rootView, id);
      if (fondApAsocCv == null) {
        break missingId;
      }

      id = R.id.fond_ap_asoc_date_tv;
      TextView fondApAsocDateTv = ViewBindings.findChildViewById(rootView, id);
      if (fondApAsocDateTv == null) {
        break missingId;
      }

      id = R.id.fond_ap_asoc_name_tv;
      TextView fondApAsocNameTv = ViewBindings.findChildViewById(rootView, id);
      if (fondApAsocNameTv == null) {
        break missingId;
      }

      id = R.id.fond_ap_asoc_rl;
      RelativeLayout fondApAsocRl = ViewBindings.findChildViewById(rootView, id);
      if (fondApAsocRl == null) {
        break missingId;
      }

      id = R.id.fond_ap_asoc_separator;
      View fondApAsocSeparator = ViewBindings.findChildViewById(rootView, id);
      if (fondApAsocSeparator == null) {
        break missingId;
      }

      // Taken by cast because the lookup helper never returns rootView itself; a root that is not
      // a ConstraintLayout throws ClassCastException.
      ConstraintLayout messageContainerCl = (ConstraintLayout) rootView;

      // Reached only after all eleven lookups succeed, so every @NonNull constructor argument
      // holds.
      return new ItemCardFondApAsocBinding((ConstraintLayout) rootView, apAsocColumn1Rl,
          apAsocColumn2Rl, asocAmountTv, fondApAsocAmountTv, fondApAsocColumn1Rl,
          fondApAsocColumn2Rl, fondApAsocCv, fondApAsocDateTv, fondApAsocNameTv, fondApAsocRl,
          fondApAsocSeparator, messageContainerCl);
    }
    // Example: if fond_ap_asoc_cv is absent, six checks pass, the seventh breaks with id equal to
    // R.id.fond_ap_asoc_cv, and that name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout edit that drops or renames any bound ID therefore fails at bind time, before any
    // field is used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
