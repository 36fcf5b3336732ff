/*
 * Binds the item_card_fond_ap_scara layout to typed view fields. inflate builds the view tree and
 * hands its root to bind. bind looks up each required child by id and either returns a binding
 * holding all of them or throws a NullPointerException naming the first id it could not find. The
 * root must be a ConstraintLayout and is reachable both through getRoot and through
 * messageContainerCl. The constructor is private and bind is the only code that calls it, so every
 * instance passes through those checks.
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

public final class ItemCardFondApScaraBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind stores the very same object here and in messageContainerCl.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView fondApScaraAmountTv;

  @NonNull
  public final RelativeLayout fondApScaraColumn1Rl;

  @NonNull
  public final RelativeLayout fondApScaraColumn2Rl;

  @NonNull
  public final CardView fondApScaraCv;

  @NonNull
  public final TextView fondApScaraDateTv;

  @NonNull
  public final TextView fondApScaraNameTv;

  @NonNull
  public final RelativeLayout fondApScaraRl;

  @NonNull
  public final View fondApScaraSeparator;

  @NonNull
  public final TextView fondApScaraTotalTv;

  /**
   * Not found by id: bind casts the root itself into this field, so it is identical to getRoot().
   */
  @NonNull
  public final ConstraintLayout messageContainerCl;

  @NonNull
  public final TextView scaraAmountTv;

  @NonNull
  public final RelativeLayout scaraColumn1Rl;

  @NonNull
  public final RelativeLayout scaraColumn2Rl;

  private ItemCardFondApScaraBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView fondApScaraAmountTv, @NonNull RelativeLayout fondApScaraColumn1Rl,
      @NonNull RelativeLayout fondApScaraColumn2Rl, @NonNull CardView fondApScaraCv,
      @NonNull TextView fondApScaraDateTv, @NonNull TextView fondApScaraNameTv,
      @NonNull RelativeLayout fondApScaraRl, @NonNull View fondApScaraSeparator,
      @NonNull TextView fondApScaraTotalTv, @NonNull ConstraintLayout messageContainerCl,
      @NonNull TextView scaraAmountTv, @NonNull RelativeLayout scaraColumn1Rl,
      @NonNull RelativeLayout scaraColumn2Rl) {
    this.rootView = rootView;
    this.fondApScaraAmountTv = fondApScaraAmountTv;
    this.fondApScaraColumn1Rl = fondApScaraColumn1Rl;
    this.fondApScaraColumn2Rl = fondApScaraColumn2Rl;
    this.fondApScaraCv = fondApScaraCv;
    this.fondApScaraDateTv = fondApScaraDateTv;
    this.fondApScaraNameTv = fondApScaraNameTv;
    this.fondApScaraRl = fondApScaraRl;
    this.fondApScaraSeparator = fondApScaraSeparator;
    this.fondApScaraTotalTv = fondApScaraTotalTv;
    this.messageContainerCl = messageContainerCl;
    this.scaraAmountTv = scaraAmountTv;
    this.scaraColumn1Rl = scaraColumn1Rl;
    this.scaraColumn2Rl = scaraColumn2Rl;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attaching; the root's layout_ attributes then
   * have no container to build LayoutParams from.
   */
  @NonNull
  public static ItemCardFondApScaraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCardFondApScaraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when attachToParent is true, so here parent only
    // supplies layout params; attaching happens by hand below, which requires a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_card_fond_ap_scara, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so if a child is missing the exception is thrown with the root
    // already added to parent.
    return bind(root);
  }

  /**
   * Checks ids in a fixed order and reports only the first missing one: with both scara_amount_tv
   * and scara_column2_rl absent, the message names scara_amount_tv.
   */
  @NonNull
  public static ItemCardFondApScaraBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.fond_ap_scara_amount_tv;
      // Searches below rootView; the result type is inferred from the variable, so a view with
      // this id but of another class throws ClassCastException here instead of yielding null.
      TextView fondApScaraAmountTv = ViewBindings.findChildViewById(rootView, id);
      if (fondApScaraAmountTv == null) {
        break missingId;
      }

      id = R.id.fond_ap_scara_column1_rl;
      RelativeLayout fondApScaraColumn1Rl = ViewBindings.findChildViewById(rootView, id);
      if (fondApScaraColumn1Rl == null) {
        break missingId;
      }

      id = R.id.fond_ap_scara_column2_rl;
      RelativeLayout fondApScaraColumn2Rl = ViewBindings.findChildViewById(rootView, id);
      if (fondApScaraColumn2Rl == null) {
        break missingId;
      }

      id = R.id.fond_ap_scara_cv;
      CardView fondApScaraCv = ViewBindings.findChildViewById(rootView, id);
      if (fondApScaraCv == null) {
        break missingId;
      }

      id = R.id.fond_ap_scara_date_tv;
      TextView fondApScaraDateTv = ViewBindings.findChildViewById(rootView, id);
      if (fondApScaraDateTv == null) {
        break missingId;
      }

      id = R.id.fond_ap_scara_name_tv;
      TextView fondApScaraNameTv = ViewBindings.findChildViewById(rootView, id);
      if (fondApScaraNameTv == null) {
        break missingId;
      }

      id = R.id.fond_ap_scara_rl;
      RelativeLayout fondApScaraRl = ViewBindings.findChildViewById(rootView, id);
      if (fondApScaraRl == null) {
        break missingId;
      }

      id = R.id.fond_ap_scara_separator;
      View fondApScaraSeparator = ViewBindings.findChildViewById(rootView, id);
      if (fondApScaraSeparator == null) {
        break missingId;
      }

      id = R.id.fond_ap_scara_total_tv;
      TextView fondApScaraTotalTv = ViewBindings.findChildViewById(rootView, id);
      if (fondApScaraTotalTv == null) {
        break missingId;
      }

      // The root itself, not a lookup; this cast throws ClassCastException for a root that is not
      // a ConstraintLayout, but only after the nine lookups above have passed.
      ConstraintLayout messageContainerCl = (ConstraintLayout) rootView;

      id = R.id.scara_amount_tv;
      TextView scaraAmountTv = ViewBindings.findChildViewById(rootView, id);
      if (scaraAmountTv == null) {
        break missingId;
      }

      id = R.id.scara_column1_rl;
      RelativeLayout scaraColumn1Rl = ViewBindings.findChildViewById(rootView, id);
      if (scaraColumn1Rl == null) {
        break missingId;
      }

      id = R.id.scara_column2_rl;
      RelativeLayout scaraColumn2Rl = ViewBindings.findChildViewById(rootView, id);
      if (scaraColumn2Rl == null) {
        break missingId;
      }

      // Reached only when all twelve lookups found their views.
      return new ItemCardFondApScaraBinding((ConstraintLayout) rootView, fondApScaraAmountTv,
          fondApScaraColumn1Rl, fondApScaraColumn2Rl, fondApScaraCv, fondApScaraDateTv,
          fondApScaraNameTv, fondApScaraRl, fondApScaraSeparator, fondApScaraTotalTv,
          messageContainerCl, scaraAmountTv, scaraColumn1Rl, scaraColumn2Rl);
    }
    // Turns the numeric id into its full resource name, such as
    // com.evdazo.ebloc.ro:id/scara_amount_tv, so the message names the view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown to whoever called bind or one of the inflate methods; nothing in this class catches
    // it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
