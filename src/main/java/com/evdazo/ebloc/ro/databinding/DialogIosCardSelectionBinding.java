/*
 * Binds the dialog_ios_card_selection layout, rooted at a CardView, to an object with six child
 * fields. The inflate overloads hand their root to bind, which callers may also use on a view they
 * inflated themselves. bind fetches the children by resource ID in order and leaves the labeled
 * block at the first miss. The dialog field is the root itself, so dialog and getRoot refer to the
 * same CardView.
 */
package com.evdazo.ebloc.ro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdazo.ebloc.ro.R;

public final class DialogIosCardSelectionBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ConstraintLayout cardsListCl;

  @NonNull
  public final View cardsListDivider;

  @NonNull
  public final RecyclerView cardsRv;

  @NonNull
  public final CardView dialog;

  @NonNull
  public final Button payBt;

  @NonNull
  public final TextView titleTv;

  /**
   * Reached only from bind, which supplies the root both as rootView and as dialog.
   */
  private DialogIosCardSelectionBinding(@NonNull CardView rootView,
      @NonNull ConstraintLayout cardsListCl, @NonNull View cardsListDivider,
      @NonNull RecyclerView cardsRv, @NonNull CardView dialog, @NonNull Button payBt,
      @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.cardsListCl = cardsListCl;
    this.cardsListDivider = cardsListDivider;
    this.cardsRv = cardsRv;
    this.dialog = dialog;
    this.payBt = payBt;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogIosCardSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root gets no layout params from one and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogIosCardSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given; attaching happens only through the
    // explicit addView below.
    View root = inflater.inflate(R.layout.dialog_ios_card_selection, parent, false);
    // A null parent with attachToParent set to true makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogIosCardSelectionBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block so its resource ID can be reported.
    int id;
    missingId: {
      id = R.id.cards_list_cl;
      ConstraintLayout cardsListCl = ViewBindings.findChildViewById(rootView, id);
      if (cardsListCl == null) {
        break missingId;
      }

      id = R.id.cards_list_divider;
      View cardsListDivider = ViewBindings.findChildViewById(rootView, id);
      if (cardsListDivider == null) {
        break missingId;
      }

      id = R.id.cards_rv;
      RecyclerView cardsRv = ViewBindings.findChildViewById(rootView, id);
      if (cardsRv == null) {
        break missingId;
      }

      // The root is cast here, after cards_list_cl, cards_list_divider and cards_rv have been
      // found, so a missing one of those is reported before a wrong root type can throw
      // ClassCastException.
      CardView dialog = (CardView) rootView;

      // If pay_bt is missing, the break happens with id equal to R.id.pay_bt, and title_tv is
      // never looked up.
      id = R.id.pay_bt;
      Button payBt = ViewBindings.findChildViewById(rootView, id);
      if (payBt == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      return new DialogIosCardSelectionBinding((CardView) rootView, cardsListCl, cardsListDivider,
          cardsRv, dialog, payBt, titleTv);
    }
    // getResourceName turns the stored ID into its full resource name, which is appended to the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
