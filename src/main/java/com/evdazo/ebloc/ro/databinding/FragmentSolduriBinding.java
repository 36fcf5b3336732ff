/*
 * Inflates or wraps the fragment_solduri layout and resolves twenty-four views inside it by id
 * into public final fields, keeping the RelativeLayout root private behind getRoot(). Both inflate
 * overloads end in bind, which looks the views up one by one in field order. It calls the private
 * constructor only after every lookup has succeeded, so no constructed instance holds a null view.
 * A failed lookup makes bind throw a NullPointerException naming the missing resource instead of
 * returning a partial binding. Code that already has an inflated view can call bind directly; the
 * instance adds no behaviour beyond holding these references.
 */
package com.evdazo.ebloc.ro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdazo.ebloc.ro.R;

public final class FragmentSolduriBinding implements ViewBinding {
  /**
   * Root of the layout, exposed only through getRoot(); it is the exact view handed to bind, cast
   * to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Every public view field is assigned once from bind's lookups and can't be null in a
   * constructed instance, because bind reaches the constructor only when all lookups found a view.
   */
  @NonNull
  public final CardView apartmentCv;

  @NonNull
  public final ImageView apartmentDropdownIv;

  @NonNull
  public final RelativeLayout apartmentRl;

  @NonNull
  public final TextView apartmentTv;

  @NonNull
  public final TextView bancaAmountTv;

  @NonNull
  public final RelativeLayout bancaRl;

  @NonNull
  public final TextView bancaTv;

  @NonNull
  public final TextView blockEntranceTv;

  @NonNull
  public final TextView casaAmountTv;

  @NonNull
  public final RelativeLayout casaBancaRl;

  @NonNull
  public final RelativeLayout casaRl;

  @NonNull
  public final TextView casaTv;

  @NonNull
  public final RelativeLayout contentRl;

  @NonNull
  public final TextView datoriiAmountTv;

  @NonNull
  public final CardView datoriiCv;

  @NonNull
  public final RelativeLayout datoriiRl;

  @NonNull
  public final TextView datoriiTv;

  @NonNull
  public final RecyclerView fonduriRv;

  @NonNull
  public final CardView globalUserSold;

  @NonNull
  public final TextView missingCounterTv;

  @NonNull
  public final ConstraintLayout noAccessScreenCl;

  @NonNull
  public final CardView noDataCv;

  @NonNull
  public final LinearLayout soldGlobalLl;

  @NonNull
  public final View subCasaRlSeparator;

  /**
   * Private, so bind is the only way to create an instance; it stores the references without
   * checking them and relies on bind having done so.
   */
  private FragmentSolduriBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView apartmentCv, @NonNull ImageView apartmentDropdownIv,
      @NonNull RelativeLayout apartmentRl, @NonNull TextView apartmentTv,
      @NonNull TextView bancaAmountTv, @NonNull RelativeLayout bancaRl, @NonNull TextView bancaTv,
      @NonNull TextView blockEntranceTv, @NonNull TextView casaAmountTv,
      @NonNull RelativeLayout casaBancaRl, @NonNull RelativeLayout casaRl,
      @NonNull TextView casaTv, @NonNull RelativeLayout contentRl,
      @NonNull TextView datoriiAmountTv, @NonNull CardView datoriiCv,
      @NonNull RelativeLayout datoriiRl, @NonNull TextView datoriiTv,
      @NonNull RecyclerView fonduriRv, @NonNull CardView globalUserSold,
      @NonNull TextView missingCounterTv, @NonNull ConstraintLayout noAccessScreenCl,
      @NonNull CardView noDataCv, @NonNull LinearLayout soldGlobalLl,
      @NonNull View subCasaRlSeparator) {
    this.rootView = rootView;
    this.apartmentCv = apartmentCv;
    this.apartmentDropdownIv = apartmentDropdownIv;
    this.apartmentRl = apartmentRl;
    this.apartmentTv = apartmentTv;
    this.bancaAmountTv = bancaAmountTv;
    this.bancaRl = bancaRl;
    this.bancaTv = bancaTv;
    this.blockEntranceTv = blockEntranceTv;
    this.casaAmountTv = casaAmountTv;
    this.casaBancaRl = casaBancaRl;
    this.casaRl = casaRl;
    this.casaTv = casaTv;
    this.contentRl = contentRl;
    this.datoriiAmountTv = datoriiAmountTv;
    this.datoriiCv = datoriiCv;
    this.datoriiRl = datoriiRl;
    this.datoriiTv = datoriiTv;
    this.fonduriRv = fonduriRv;
    this.globalUserSold = globalUserSold;
    this.missingCounterTv = missingCounterTv;
    this.noAccessScreenCl = noAccessScreenCl;
    this.noDataCv = noDataCv;
    this.soldGlobalLl = soldGlobalLl;
    this.subCasaRlSeparator = subCasaRlSeparator;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and stays
   * detached; the caller has to add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static FragmentSolduriBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSolduriBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here: the parent is used only to build layout params for the
    // root. inflate then returns the layout's own root rather than the parent, which is what bind
    // needs.
    View root = inflater.inflate(R.layout.fragment_solduri, parent, false);
    // A true attachToParent requires a non-null parent, since addView is then called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view already inflated from fragment_solduri; the inflate overloads also route
   * through here, so both paths share the same checks.
   */
  @NonNull
  public static FragmentSolduriBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each failed lookup breaks out of this labeled block to the shared error path, with id still
    // holding the id that failed; the return at the end of the block is the only normal exit.
    missingId: {
      // Lookups run in field order, so with several views missing only the first is reported: if
      // apartment_tv and no_data_cv are both absent, the message names apartment_tv.
      id = R.id.apartment_cv;
      // The generic result is cast on assignment, so a view with this id but an incompatible class
      // fails with ClassCastException here rather than with the missing-view message.
      CardView apartmentCv = ViewBindings.findChildViewById(rootView, id);
      if (apartmentCv == null) {
        break missingId;
      }

      id = R.id.apartment_dropdown_iv;
      ImageView apartmentDropdownIv = ViewBindings.findChildViewById(rootView, id);
      if (apartmentDropdownIv == null) {
        break missingId;
      }

      id = R.id.apartment_rl;
      RelativeLayout apartmentRl = ViewBindings.findChildViewById(rootView, id);
      if (apartmentRl == null) {
        break missingId;
      }

      id = R.id.apartment_tv;
      TextView apartmentTv = ViewBindings.findChildViewById(rootView, id);
      if (apartmentTv == null) {
        break missingId;
      }

      id = R.id.banca_amount_tv;
      TextView bancaAmountTv = ViewBindings.findChildViewById(rootView, id);
      if (bancaAmountTv == null) {
        break missingId;
      }

      id = R.id.banca_rl;
      RelativeLayout bancaRl = ViewBindings.findChildViewById(rootView, id);
      if (bancaRl == null) {
        break missingId;
      }

      id = R.id.banca_tv;
      TextView bancaTv = ViewBindings.findChildViewById(rootView, id);
      if (bancaTv == null) {
        break missingId;
      }

      id = R.id.block_entrance_tv;
      TextView blockEntranceTv = ViewBindings.findChildViewById(rootView, id);
      if (blockEntranceTv == null) {
        break missingId;
      }

      id = R.id.casa_amount_tv;
      TextView casaAmountTv = ViewBindings.findChildViewById(rootView, id);
      if (casaAmountTv == null) {
        break missingId;
      }

      id = R.id.casa_banca_rl;
      RelativeLayout casaBancaRl = ViewBindings.findChildViewById(rootView, id);
      if (casaBancaRl == null) {
        break missingId;
      }

      id = R.id.casa_rl;
      RelativeLayout casaRl = ViewBindings.findChildViewById(rootView, id);
      if (casaRl == null) {
        break missingId;
      }

      id = R.id.casa_tv;
      TextView casaTv = ViewBindings.findChildViewById(rootView, id);
      if (casaTv == null) {
        break missingId;
      }

      id = R.id.content_rl;
      RelativeLayout contentRl = ViewBindings.findChildViewById(rootView, id);
      if (contentRl == null) {
        break missingId;
      }

      id = R.id.datorii_amount_tv;
      TextView datoriiAmountTv = ViewBindings.findChildViewById(rootView, id);
      if (datoriiAmountTv == null) {
        break missingId;
      }

      id = R.id.datorii_cv;
      CardView datoriiCv = ViewBindings.findChildViewById(rootView, id);
      if (datoriiCv == null) {
        break missingId;
      }

      id = R.id.datorii_rl;
      RelativeLayout datoriiRl = ViewBindings.findChildViewById(rootView, id);
      if (datoriiRl == null) {
        break missingId;
      }

      id = R.id.datorii_tv;
      TextView datoriiTv = ViewBindings.findChildViewById(rootView, id);
      if (datoriiTv == null) {
        break missingId;
      }

      id = R.id.fonduri_rv;
      // Only located, not configured: no adapter or layout manager is attached in this class.
      RecyclerView fonduriRv = ViewBindings.findChildViewById(rootView, id);
      if (fonduriRv == null) {
        break missingId;
      }

      id = R.id.global_user_sold;
      CardView globalUserSold = ViewBindings.findChildViewById(rootView, id);
      if (globalUserSold == null) {
        break missingId;
      }

      id = R.id.missing_counter_tv;
      TextView missingCounterTv = ViewBindings.findChildViewById(rootView, id);
      if (missingCounterTv == null) {
        break missingId;
      }

      id = R.id.no_access_screen_cl;
      ConstraintLayout noAccessScreenCl = ViewBindings.findChildViewById(rootView, id);
      if (noAccessScreenCl == null) {
        break missingId;
      }

      id = R.id.no_data_cv;
      CardView noDataCv = ViewBindings.findChildViewById(rootView, id);
      if (noDataCv == null) {
        break missingId;
      }

      id = R.id.sold_global_ll;
      LinearLayout soldGlobalLl = ViewBindings.findChildViewById(rootView, id);
      if (soldGlobalLl == null) {
        break missingId;
      }

      id = R.id.sub_casa_rl_separator;
      View subCasaRlSeparator = ViewBindings.findChildViewById(rootView, id);
      if (subCasaRlSeparator == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root of another class throws
      // ClassCastException even after all children were found.
      return new FragmentSolduriBinding((RelativeLayout) rootView, apartmentCv, apartmentDropdownIv,
          apartmentRl, apartmentTv, bancaAmountTv, bancaRl, bancaTv, blockEntranceTv, casaAmountTv,
          casaBancaRl, casaRl, casaTv, contentRl, datoriiAmountTv, datoriiCv, datoriiRl, datoriiTv,
          fonduriRv, globalUserSold, missingCounterTv, noAccessScreenCl, noDataCv, soldGlobalLl,
          subCasaRlSeparator);
    }
    // getResourceName turns the numeric id into its package:type/entry name so the message
    // identifies the view readably.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers that want to handle a missing view must catch NullPointerException, as no dedicated
    // exception type is used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
