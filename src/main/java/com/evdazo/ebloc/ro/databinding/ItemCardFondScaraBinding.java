/*
 * Exposes the views of the item_card_fond_scara layout as typed, non-null fields. Callers either
 * inflate the layout through one of the two inflate methods or pass an existing root to bind. bind
 * checks seven child ids in sequence and throws a NullPointerException naming the first one it
 * cannot find. It returns a binding only when every id is found, with the ConstraintLayout root
 * stored twice, as rootView and as messageContainerCl.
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

public final class ItemCardFondScaraBinding implements ViewBinding {
  /**
   * Returned by getRoot and also stored as messageContainerCl.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView fondScaraAmountTv;

  @NonNull
  public final RelativeLayout fondScaraColumn1Rl;

  @NonNull
  public final RelativeLayout fondScaraColumn2Rl;

  @NonNull
  public final CardView fondScaraCv;

  @NonNull
  public final TextView fondScaraDateTv;

  @NonNull
  public final TextView fondScaraNameTv;

  @NonNull
  public final RelativeLayout fondScaraRl;

  /**
   * Filled by casting the root in bind; no id lookup is involved.
   */
  @NonNull
  public final ConstraintLayout messageContainerCl;

  /**
   * Private, so only bind creates instances, and it passes no null argument.
   */
  private ItemCardFondScaraBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView fondScaraAmountTv, @NonNull RelativeLayout fondScaraColumn1Rl,
      @NonNull RelativeLayout fondScaraColumn2Rl, @NonNull CardView fondScaraCv,
      @NonNull TextView fondScaraDateTv, @NonNull TextView fondScaraNameTv,
      @NonNull RelativeLayout fondScaraRl, @NonNull ConstraintLayout messageContainerCl) {
    this.rootView = rootView;
    this.fondScaraAmountTv = fondScaraAmountTv;
    this.fondScaraColumn1Rl = fondScaraColumn1Rl;
    this.fondScaraColumn2Rl = fondScaraColumn2Rl;
    this.fondScaraCv = fondScaraCv;
    this.fondScaraDateTv = fondScaraDateTv;
    this.fondScaraNameTv = fondScaraNameTv;
    this.fondScaraRl = fondScaraRl;
    this.messageContainerCl = messageContainerCl;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCardFondScaraBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to the three-argument inflate with a null parent and no attaching, so the root
    // gets no LayoutParams from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCardFondScaraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; parent is only consulted for layout params, and when
    // attachToParent is true the addView below needs a non-null parent.
    View root = inflater.inflate(R.layout.item_card_fond_scara, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // addView precedes bind, so a layout missing a child is already in parent when bind throws.
    return bind(root);
  }

  /**
   * Resolution order follows the code below; if fond_scara_cv and fond_scara_rl were both absent,
   * the message would report fond_scara_cv.
   */
  @NonNull
  public static ItemCardFondScaraBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.fond_scara_amount_tv;
      // Searches rootView's descendants; the type comes from the assignment, so a view of another
      // class under this id throws ClassCastException.
      TextView fondScaraAmountTv = ViewBindings.findChildViewById(rootView, id);
      if (fondScaraAmountTv == null) {
        break missingId;
      }

      id = R.id.fond_scara_column1_rl;
      RelativeLayout fondScaraColumn1Rl = ViewBindings.findChildViewById(rootView, id);
      if (fondScaraColumn1Rl == null) {
        break missingId;
      }

      id = R.id.fond_scara_column2_rl;
      RelativeLayout fondScaraColumn2Rl = ViewBindings.findChildViewById(rootView, id);
      if (fondScaraColumn2Rl == null) {
        break missingId;
      }

      id = R.id.fond_scara_cv;
      CardView fondScaraCv = ViewBindings.findChildViewById(rootView, id);
      if (fondScaraCv == null) {
        break missingId;
      }

      id = R.id.fond_scara_date_tv;
      TextView fondScaraDateTv = ViewBindings.findChildViewById(rootView, id);
      if (fondScaraDateTv == null) {
        break missingId;
      }

      id = R.id.fond_scara_name_tv;
      TextView fondScaraNameTv = ViewBindings.findChildViewById(rootView, id);
      if (fondScaraNameTv == null) {
        break missingId;
      }

      id = R.id.fond_scara_rl;
      RelativeLayout fondScaraRl = ViewBindings.findChildViewById(rootView, id);
      if (fondScaraRl == null) {
        break missingId;
      }

      // Needs a ConstraintLayout root; otherwise ClassCastException is thrown here, after the
      // seven lookups above have already passed.
      ConstraintLayout messageContainerCl = (ConstraintLayout) rootView;

      return new ItemCardFondScaraBinding((ConstraintLayout) rootView, fondScaraAmountTv,
          fondScaraColumn1Rl, fondScaraColumn2Rl, fondScaraCv, fondScaraDateTv, fondScaraNameTv,
          fondScaraRl, messageContainerCl);
    }
    // Turns the id into a name such as com.evdazo.ebloc.ro:id/fond_scara_rl for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
