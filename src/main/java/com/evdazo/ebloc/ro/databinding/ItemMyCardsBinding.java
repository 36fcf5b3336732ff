/*
 * Keeps typed references to the views of the item_my_cards layout, with the ConstraintLayout root
 * exposed both as the root and as cardContainer. bind casts the root, then looks up seven required
 * descendants in order. It throws a NullPointerException with the resource name of the first one
 * absent; when all exist they go into one instance of final fields.
 */
package com.evdazo.ebloc.ro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdazo.ebloc.ro.R;

public final class ItemMyCardsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as rootView, assigned from the cast root in bind.
   */
  @NonNull
  public final ConstraintLayout cardContainer;

  @NonNull
  public final View divider2;

  @NonNull
  public final TextView expirationTv;

  /**
   * A Guideline is found like any other view, so it must carry the guideline2 id in the layout or
   * bind fails.
   */
  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final ImageView iconIv;

  @NonNull
  public final ImageButton moreIb;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView typeTv;

  private ItemMyCardsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cardContainer, @NonNull View divider2,
      @NonNull TextView expirationTv, @NonNull Guideline guideline2, @NonNull ImageView iconIv,
      @NonNull ImageButton moreIb, @NonNull TextView titleTv, @NonNull TextView typeTv) {
    this.rootView = rootView;
    this.cardContainer = cardContainer;
    this.divider2 = divider2;
    this.expirationTv = expirationTv;
    this.guideline2 = guideline2;
    this.iconIv = iconIv;
    this.moreIb = moreIb;
    this.titleTv = titleTv;
    this.typeTv = typeTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyCardsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; a non-null parent gives the inflated
   * root its layout params without attaching it.
   */
  @NonNull
  public static ItemMyCardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_my_cards, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyCardsBinding bind(@NonNull View rootView) {
    // Cast before the labeled block, so a root of another type fails with ClassCastException
    // before any id is checked.
    ConstraintLayout cardContainer = (ConstraintLayout) rootView;

    int id;
    // Lookups run in field order; if expiration_tv and type_tv are both absent, only expiration_tv
    // is reported, because the block is left at the first break.
    missingId: {
      id = R.id.divider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.expiration_tv;
      TextView expirationTv = ViewBindings.findChildViewById(rootView, id);
      if (expirationTv == null) {
        break missingId;
      }

      id = R.id.guideline2;
      Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.icon_iv;
      ImageView iconIv = ViewBindings.findChildViewById(rootView, id);
      if (iconIv == null) {
        break missingId;
      }

      id = R.id.more_ib;
      ImageButton moreIb = ViewBindings.findChildViewById(rootView, id);
      if (moreIb == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.type_tv;
      TextView typeTv = ViewBindings.findChildViewById(rootView, id);
      if (typeTv == null) {
        break missingId;
      }

      return new ItemMyCardsBinding((ConstraintLayout) rootView, cardContainer, divider2,
          expirationTv, guideline2, iconIv, moreIb, titleTv, typeTv);
    }
    // Converts the stored numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
