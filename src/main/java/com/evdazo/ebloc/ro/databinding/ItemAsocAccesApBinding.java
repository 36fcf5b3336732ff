/*
 * Binds the item_asoc_acces_ap layout. inflate builds the tree, and bind resolves each required
 * child by ID. bind returns a binding of final typed references or throws with the resource name
 * of the first ID it cannot find. The root RelativeLayout is stored in rootView and again as
 * contentWrapperCl, so getRoot and that field return the same view.
 */
package com.evdazo.ebloc.ro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdazo.ebloc.ro.R;

public final class ItemAsocAccesApBinding implements ViewBinding {
  /**
   * Must be a RelativeLayout, since bind casts the root to that type before building the binding.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView accesPaginiTv;

  @NonNull
  public final TextView alteDrepturiTv;

  @NonNull
  public final RelativeLayout apDetailsRl;

  @NonNull
  public final TextView apartmentTv;

  @NonNull
  public final TextView blockEntranceTv;

  @NonNull
  public final TextView codClientTv;

  /**
   * Not looked up by ID; bind fills it with the root view itself.
   */
  @NonNull
  public final RelativeLayout contentWrapperCl;

  /**
   * Held as plain View, so the class of the view with divider2 is not constrained.
   */
  @NonNull
  public final View divider2;

  @NonNull
  public final TextView facturaElectTv;

  /**
   * Typed as ImageButton, so the view with more_ib must be one, or bind throws ClassCastException.
   */
  @NonNull
  public final ImageButton moreIb;

  /**
   * Only bind constructs instances, and only after every lookup has succeeded.
   */
  private ItemAsocAccesApBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView accesPaginiTv, @NonNull TextView alteDrepturiTv,
      @NonNull RelativeLayout apDetailsRl, @NonNull TextView apartmentTv,
      @NonNull TextView blockEntranceTv, @NonNull TextView codClientTv,
      @NonNull RelativeLayout contentWrapperCl, @NonNull View divider2,
      @NonNull TextView facturaElectTv, @NonNull ImageButton moreIb) {
    this.rootView = rootView;
    this.accesPaginiTv = accesPaginiTv;
    this.alteDrepturiTv = alteDrepturiTv;
    this.apDetailsRl = apDetailsRl;
    this.apartmentTv = apartmentTv;
    this.blockEntranceTv = blockEntranceTv;
    this.codClientTv = codClientTv;
    this.contentWrapperCl = contentWrapperCl;
    this.divider2 = divider2;
    this.facturaElectTv = facturaElectTv;
    this.moreIb = moreIb;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAsocAccesApBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root stays detached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAsocAccesApBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by the addView below instead of by the inflater, so attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.item_asoc_acces_ap, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAsocAccesApBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its ID kept for the error message.
    int id;
    missingId: {
      id = R.id.acces_pagini_tv;
      TextView accesPaginiTv = ViewBindings.findChildViewById(rootView, id);
      if (accesPaginiTv == null) {
        break missingId;
      }

      id = R.id.alte_drepturi_tv;
      TextView alteDrepturiTv = ViewBindings.findChildViewById(rootView, id);
      if (alteDrepturiTv == null) {
        break missingId;
      }

      id = R.id.ap_details_rl;
      RelativeLayout apDetailsRl = ViewBindings.findChildViewById(rootView, id);
      if (apDetailsRl == null) {
        break missingId;
      }

      id = R.id.apartment_tv;
      TextView apartmentTv = ViewBindings.findChildViewById(rootView, id);
      if (apartmentTv == null) {
        break missingId;
      }

      id = R.id.block_entrance_tv;
      TextView blockEntranceTv = ViewBindings.findChildViewById(rootView, id);
      if (blockEntranceTv == null) {
        break missingId;
      }

      id = R.id.cod_client_tv;
      TextView codClientTv = ViewBindings.findChildViewById(rootView, id);
      if (codClientTv == null) {
        break missingId;
      }

      // A root of another class throws ClassCastException here, once the six lookups above have
      // succeeded.
      RelativeLayout contentWrapperCl = (RelativeLayout) rootView;

      id = R.id.divider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.factura_elect_tv;
      TextView facturaElectTv = ViewBindings.findChildViewById(rootView, id);
      if (facturaElectTv == null) {
        break missingId;
      }

      id = R.id.more_ib;
      ImageButton moreIb = ViewBindings.findChildViewById(rootView, id);
      if (moreIb == null) {
        break missingId;
      }

      // rootView and contentWrapperCl receive the same cast root.
      return new ItemAsocAccesApBinding((RelativeLayout) rootView, accesPaginiTv, alteDrepturiTv,
          apDetailsRl, apartmentTv, blockEntranceTv, codClientTv, contentWrapperCl, divider2,
          facturaElectTv, moreIb);
    }
    // For example, with factura_elect_tv absent, the seven earlier IDs resolve, this line names
    // factura_elect_tv, and more_ib is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
