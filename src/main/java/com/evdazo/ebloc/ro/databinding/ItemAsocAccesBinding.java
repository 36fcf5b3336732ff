/*
 * Wraps one inflated item_asoc_acces layout in an object holding typed references to its
 * RelativeLayout root and eleven child views, so callers never repeat ID lookups. Both inflate
 * overloads end in bind, which resolves every child by ID and passes them to the private
 * constructor; bind can also be called alone on a view inflated elsewhere. A binding exists only
 * when every listed child was found; otherwise bind throws, naming the first absent ID.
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
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdazo.ebloc.ro.R;

public final class ItemAsocAccesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public child field is assigned once in the constructor, and bind refuses to build a
   * binding while any child is missing, so none of these fields is ever null.
   */
  @NonNull
  public final TextView alteDrepturiTv;

  @NonNull
  public final RecyclerView apartamentsRv;

  @NonNull
  public final TextView asocAccesPaginiTv;

  @NonNull
  public final CardView asocItemCv;

  @NonNull
  public final RelativeLayout asocNameRl;

  @NonNull
  public final TextView asocNameTv;

  @NonNull
  public final RelativeLayout dropdownSection;

  @NonNull
  public final RelativeLayout headerRl;

  @NonNull
  public final View headerSeparatorLine;

  @NonNull
  public final ImageButton moreIb;

  @NonNull
  public final TextView userGlobalTv;

  /**
   * Private, so instances come only from bind, directly or through inflate, which has already
   * found every argument in the layout.
   */
  private ItemAsocAccesBinding(@NonNull RelativeLayout rootView, @NonNull TextView alteDrepturiTv,
      @NonNull RecyclerView apartamentsRv, @NonNull TextView asocAccesPaginiTv,
      @NonNull CardView asocItemCv, @NonNull RelativeLayout asocNameRl,
      @NonNull TextView asocNameTv, @NonNull RelativeLayout dropdownSection,
      @NonNull RelativeLayout headerRl, @NonNull View headerSeparatorLine,
      @NonNull ImageButton moreIb, @NonNull TextView userGlobalTv) {
    this.rootView = rootView;
    this.alteDrepturiTv = alteDrepturiTv;
    this.apartamentsRv = apartamentsRv;
    this.asocAccesPaginiTv = asocAccesPaginiTv;
    this.asocItemCv = asocItemCv;
    this.asocNameRl = asocNameRl;
    this.asocNameTv = asocNameTv;
    this.dropdownSection = dropdownSection;
    this.headerRl = headerRl;
    this.headerSeparatorLine = headerSeparatorLine;
    this.moreIb = moreIb;
    this.userGlobalTv = userGlobalTv;
  }

  /**
   * Narrows the ViewBinding return type, so callers get the RelativeLayout without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAsocAccesBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params from the XML are not applied and the view is left
    // detached; the caller must add it to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAsocAccesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is always false lets the root take layout params from the
    // parent without being attached, and the inflater returns the item's own root, not the parent,
    // which is what bind needs.
    View root = inflater.inflate(R.layout.item_asoc_acces, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAsocAccesBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id lives outside the labelled block and is set before each lookup, so after a break it still
    // holds the ID whose lookup failed.
    missingId: {
      id = R.id.alte_drepturi_tv;
      // findChildViewById searches the views below rootView, not rootView itself; null means no
      // child with this ID exists.
      TextView alteDrepturiTv = ViewBindings.findChildViewById(rootView, id);
      if (alteDrepturiTv == null) {
        // Breaking skips every later lookup; checks run in this fixed order, so when several
        // children are missing only the first one is reported.
        break missingId;
      }

      id = R.id.apartaments_rv;
      RecyclerView apartamentsRv = ViewBindings.findChildViewById(rootView, id);
      if (apartamentsRv == null) {
        break missingId;
      }

      id = R.id.asoc_acces_pagini_tv;
      TextView asocAccesPaginiTv = ViewBindings.findChildViewById(rootView, id);
      if (asocAccesPaginiTv == null) {
        break missingId;
      }

      id = R.id.asoc_item_cv;
      CardView asocItemCv = ViewBindings.findChildViewById(rootView, id);
      if (asocItemCv == null) {
        break missingId;
      }

      id = R.id.asoc_name_rl;
      RelativeLayout asocNameRl = ViewBindings.findChildViewById(rootView, id);
      if (asocNameRl == null) {
        break missingId;
      }

      id = R.id.asoc_name_tv;
      TextView asocNameTv = ViewBindings.findChildViewById(rootView, id);
      if (asocNameTv == null) {
        break missingId;
      }

      id = R.id.dropdown_section;
      RelativeLayout dropdownSection = ViewBindings.findChildViewById(rootView, id);
      if (dropdownSection == null) {
        break missingId;
      }

      id = R.id.header_rl;
      RelativeLayout headerRl = ViewBindings.findChildViewById(rootView, id);
      if (headerRl == null) {
        break missingId;
      }

      id = R.id.header_separator_line;
      View headerSeparatorLine = ViewBindings.findChildViewById(rootView, id);
      if (headerSeparatorLine == null) {
        break missingId;
      }

      id = R.id.more_ib;
      ImageButton moreIb = ViewBindings.findChildViewById(rootView, id);
      if (moreIb == null) {
        break missingId;
      }

      id = R.id.user_global_tv;
      TextView userGlobalTv = ViewBindings.findChildViewById(rootView, id);
      if (userGlobalTv == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeed; the cast throws ClassCastException if the
      // layout's root is not a RelativeLayout.
      return new ItemAsocAccesBinding((RelativeLayout) rootView, alteDrepturiTv, apartamentsRv,
          asocAccesPaginiTv, asocItemCv, asocNameRl, asocNameTv, dropdownSection, headerRl,
          headerSeparatorLine, moreIb, userGlobalTv);
    }
    // Example: if header_rl is absent, the break leaves id equal to R.id.header_rl, and the
    // message ends with its package-qualified resource name ending in id/header_rl.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout change that removes or renames any bound ID therefore fails here, before any caller
    // touches a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
