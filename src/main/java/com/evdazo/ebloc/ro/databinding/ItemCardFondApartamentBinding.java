/*
 * Maps the item_card_fond_apartament layout onto typed fields. Either inflate overload produces
 * the view tree and passes its root to bind. bind resolves seven children by id, one after
 * another, and throws a NullPointerException naming the first one absent. The ConstraintLayout
 * root is kept as rootView and messageContainerCl, and the private constructor is reached only
 * from bind.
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

public final class ItemCardFondApartamentBinding implements ViewBinding {
  /**
   * Same object as messageContainerCl; getRoot hands it out.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView fondApAmountTv;

  @NonNull
  public final RelativeLayout fondApColumn1Rl;

  @NonNull
  public final RelativeLayout fondApColumn2Rl;

  @NonNull
  public final CardView fondApCv;

  @NonNull
  public final TextView fondApDateTv;

  @NonNull
  public final TextView fondApNameTv;

  @NonNull
  public final RelativeLayout fondApRl;

  /**
   * Assigned from the root by a cast in bind, never looked up by id.
   */
  @NonNull
  public final ConstraintLayout messageContainerCl;

  /**
   * Only bind calls this, and only once none of its lookups came back null.
   */
  private ItemCardFondApartamentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView fondApAmountTv, @NonNull RelativeLayout fondApColumn1Rl,
      @NonNull RelativeLayout fondApColumn2Rl, @NonNull CardView fondApCv,
      @NonNull TextView fondApDateTv, @NonNull TextView fondApNameTv,
      @NonNull RelativeLayout fondApRl, @NonNull ConstraintLayout messageContainerCl) {
    this.rootView = rootView;
    this.fondApAmountTv = fondApAmountTv;
    this.fondApColumn1Rl = fondApColumn1Rl;
    this.fondApColumn2Rl = fondApColumn2Rl;
    this.fondApCv = fondApCv;
    this.fondApDateTv = fondApDateTv;
    this.fondApNameTv = fondApNameTv;
    this.fondApRl = fondApRl;
    this.messageContainerCl = messageContainerCl;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCardFondApartamentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing null for parent means the root's layout_ attributes are not turned into
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCardFondApartamentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; a true attachToParent is honoured by the addView below and
    // needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_card_fond_apartament, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any already inflated view, such as one recycled by a list; the ids are checked in the
   * order written, so only the first one missing is reported.
   */
  @NonNull
  public static ItemCardFondApartamentBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.fond_ap_amount_tv;
      // Only views under rootView are searched, and a match of the wrong class fails with
      // ClassCastException at this assignment.
      TextView fondApAmountTv = ViewBindings.findChildViewById(rootView, id);
      if (fondApAmountTv == null) {
        break missingId;
      }

      id = R.id.fond_ap_column1_rl;
      RelativeLayout fondApColumn1Rl = ViewBindings.findChildViewById(rootView, id);
      if (fondApColumn1Rl == null) {
        break missingId;
      }

      id = R.id.fond_ap_column2_rl;
      RelativeLayout fondApColumn2Rl = ViewBindings.findChildViewById(rootView, id);
      if (fondApColumn2Rl == null) {
        break missingId;
      }

      id = R.id.fond_ap_cv;
      CardView fondApCv = ViewBindings.findChildViewById(rootView, id);
      if (fondApCv == null) {
        break missingId;
      }

      id = R.id.fond_ap_date_tv;
      TextView fondApDateTv = ViewBindings.findChildViewById(rootView, id);
      if (fondApDateTv == null) {
        break missingId;
      }

      id = R.id.fond_ap_name_tv;
      TextView fondApNameTv = ViewBindings.findChildViewById(rootView, id);
      if (fondApNameTv == null) {
        break missingId;
      }

      id = R.id.fond_ap_rl;
      RelativeLayout fondApRl = ViewBindings.findChildViewById(rootView, id);
      if (fondApRl == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout, and does so after the
      // seven lookups above have succeeded.
      ConstraintLayout messageContainerCl = (ConstraintLayout) rootView;

      // The root is cast a second time for the rootView argument, so both fields point at one
      // view.
      return new ItemCardFondApartamentBinding((ConstraintLayout) rootView, fondApAmountTv,
          fondApColumn1Rl, fondApColumn2Rl, fondApCv, fondApDateTv, fondApNameTv, fondApRl,
          messageContainerCl);
    }
    // The resource name, such as com.evdazo.ebloc.ro:id/fond_ap_rl, tells which view the inflated
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
