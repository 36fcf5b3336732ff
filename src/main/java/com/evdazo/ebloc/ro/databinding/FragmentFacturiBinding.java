/*
 * Gives typed access to the fragment_facturi layout: a RelativeLayout root and 26 required child
 * views, including three RecyclerViews, several CardViews, a month selector group, loading and
 * no-access overlays, and plain spacer and separator views. Every instance is built the same way.
 * An inflate overload builds the tree and delegates to bind, or a caller passes an already
 * inflated tree straight to bind. bind looks up the ids one after another, stops at the first one
 * that is missing, and otherwise hands all of them to the private constructor. The fields are
 * final and public, so callers read the views directly and nothing is looked up again after
 * binding.
 */
package com.evdazo.ebloc.ro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdazo.ebloc.ro.R;

public final class FragmentFacturiBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, whose return type is narrowed to RelativeLayout
   * so callers need no cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button addFacturaBtn;

  @NonNull
  public final ImageView apartmentDropdownIv;

  @NonNull
  public final CardView facturiCheltCv;

  @NonNull
  public final RelativeLayout facturiCheltRl;

  @NonNull
  public final RecyclerView facturiCheltRv;

  @NonNull
  public final RelativeLayout facturiContentRl;

  @NonNull
  public final CardView facturiFondCv;

  @NonNull
  public final RelativeLayout facturiFondRl;

  @NonNull
  public final RecyclerView facturiFondRv;

  @NonNull
  public final CardView facturiVenitCv;

  @NonNull
  public final RecyclerView facturiVenitRv;

  @NonNull
  public final FrameLayout loadingFl;

  @NonNull
  public final TextView missingCounterTv;

  @NonNull
  public final CardView monthCv;

  @NonNull
  public final RelativeLayout monthRl;

  @NonNull
  public final TextView monthTv;

  @NonNull
  public final ConstraintLayout noAccessScreenCl;

  @NonNull
  public final CardView noCardsCv;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final NestedScrollView scrollNv;

  /**
   * These separators and spacers are declared as plain View, so the layout may use any view class
   * for these ids without breaking the binding.
   */
  @NonNull
  public final View separatorLineBottom;

  @NonNull
  public final View separatorLineTitle;

  @NonNull
  public final View space;

  @NonNull
  public final View spaceBelowCard1;

  @NonNull
  public final View spaceBelowCard2;

  @NonNull
  public final TextView titleCard2Tv;

  private FragmentFacturiBinding(@NonNull RelativeLayout rootView, @NonNull Button addFacturaBtn,
      @NonNull ImageView apartmentDropdownIv, @NonNull CardView facturiCheltCv,
      @NonNull RelativeLayout facturiCheltRl, @NonNull RecyclerView facturiCheltRv,
      @NonNull RelativeLayout facturiContentRl, @NonNull CardView facturiFondCv,
      @NonNull RelativeLayout facturiFondRl, @NonNull RecyclerView facturiFondRv,
      @NonNull CardView facturiVenitCv, @NonNull RecyclerView facturiVenitRv,
      @NonNull FrameLayout loadingFl, @NonNull TextView missingCounterTv,
      @NonNull CardView monthCv, @NonNull RelativeLayout monthRl, @NonNull TextView monthTv,
      @NonNull ConstraintLayout noAccessScreenCl, @NonNull CardView noCardsCv,
      @NonNull ProgressBar progressBar, @NonNull NestedScrollView scrollNv,
      @NonNull View separatorLineBottom, @NonNull View separatorLineTitle, @NonNull View space,
      @NonNull View spaceBelowCard1, @NonNull View spaceBelowCard2, @NonNull TextView titleCard2Tv) {
    // Arguments are stored in the same order bind passes them. Adding or reordering a view means
    // changing the field, this parameter list and the call in bind together.
    this.rootView = rootView;
    this.addFacturaBtn = addFacturaBtn;
    this.apartmentDropdownIv = apartmentDropdownIv;
    this.facturiCheltCv = facturiCheltCv;
    this.facturiCheltRl = facturiCheltRl;
    this.facturiCheltRv = facturiCheltRv;
    this.facturiContentRl = facturiContentRl;
    this.facturiFondCv = facturiFondCv;
    this.facturiFondRl = facturiFondRl;
    this.facturiFondRv = facturiFondRv;
    this.facturiVenitCv = facturiVenitCv;
    this.facturiVenitRv = facturiVenitRv;
    this.loadingFl = loadingFl;
    this.missingCounterTv = missingCounterTv;
    this.monthCv = monthCv;
    this.monthRl = monthRl;
    this.monthTv = monthTv;
    this.noAccessScreenCl = noAccessScreenCl;
    this.noCardsCv = noCardsCv;
    this.progressBar = progressBar;
    this.scrollNv = scrollNv;
    this.separatorLineBottom = separatorLineBottom;
    this.separatorLineTitle = separatorLineTitle;
    this.space = space;
    this.spaceBelowCard1 = spaceBelowCard1;
    this.spaceBelowCard2 = spaceBelowCard2;
    this.titleCard2Tv = titleCard2Tv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFacturiBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so no layout params come from a container. The caller must add the
    // returned root to a hierarchy itself if needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFacturiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create matching layout params. attachToRoot is
    // false here so the call returns the layout root, and attaching is handled below.
    View root = inflater.inflate(R.layout.fragment_facturi, parent, false);
    // A true flag needs a non-null parent; with a null parent, addView would be called on null and
    // throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFacturiBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below as soon as a required view is missing.
    int id;
    // The labeled block lets any failed lookup skip straight to building the error message, while
    // a full success returns from inside the block.
    missingId: {
      id = R.id.add_factura_btn;
      // findChildViewById is generic, so the result is cast to Button at this assignment. If
      // add_factura_btn names a view of another class, a ClassCastException is thrown instead of
      // the missing-view error.
      Button addFacturaBtn = ViewBindings.findChildViewById(rootView, id);
      if (addFacturaBtn == null) {
        break missingId;
      }

      id = R.id.apartment_dropdown_iv;
      ImageView apartmentDropdownIv = ViewBindings.findChildViewById(rootView, id);
      if (apartmentDropdownIv == null) {
        break missingId;
      }

      id = R.id.facturi_chelt_cv;
      CardView facturiCheltCv = ViewBindings.findChildViewById(rootView, id);
      if (facturiCheltCv == null) {
        break missingId;
      }

      id = R.id.facturi_chelt_rl;
      RelativeLayout facturiCheltRl = ViewBindings.findChildViewById(rootView, id);
      if (facturiCheltRl == null) {
        break missingId;
      }

      id = R.id.facturi_chelt_rv;
      RecyclerView facturiCheltRv = ViewBindings.findChildViewById(rootView, id);
      if (facturiCheltRv == null) {
        break missingId;
      }

      id = R.id.facturi_content_rl;
      RelativeLayout facturiContentRl = ViewBindings.findChildViewById(rootView, id);
      if (facturiContentRl == null) {
        break missingId;
      }

      id = R.id.facturi_fond_cv;
      CardView facturiFondCv = ViewBindings.findChildViewById(rootView, id);
      if (facturiFondCv == null) {
        break missingId;
      }

      id = R.id.facturi_fond_rl;
      RelativeLayout facturiFondRl = ViewBindings.findChildViewById(rootView, id);
      if (facturiFondRl == null) {
        break missingId;
      }

      id = R.id.facturi_fond_rv;
      RecyclerView facturiFondRv = ViewBindings.findChildViewById(rootView, id);
      if (facturiFondRv == null) {
        break missingId;
      }

      id = R.id.facturi_venit_cv;
      CardView facturiVenitCv = ViewBindings.findChildViewById(rootView, id);
      if (facturiVenitCv == null) {
        break missingId;
      }

      id = R.id.facturi_venit_rv;
      RecyclerView facturiVenitRv = ViewBindings.findChildViewById(rootView, id);
      if (facturiVenitRv == null) {
        break missingId;
      }

      id = R.id.loading_fl;
      FrameLayout loadingFl = ViewBindings.findChildViewById(rootView, id);
      if (loadingFl == null) {
        break missingId;
      }

      id = R.id.missing_counter_tv;
      TextView missingCounterTv = ViewBindings.findChildViewById(rootView, id);
      if (missingCounterTv == null) {
        break missingId;
      }

      id = R.id.month_cv;
      CardView monthCv = ViewBindings.findChildViewById(rootView, id);
      if (monthCv == null) {
        break missingId;
      }

      id = R.id.month_rl;
      RelativeLayout monthRl = ViewBindings.findChildViewById(rootView, id);
      if (monthRl == null) {
        break missingId;
      }

      // Trace: if month_tv is absent, the 15 lookups before it succeed, this one returns null, and
      // the thrown message ends with "id/month_tv". Any views found later in the order are never
      // reached.
      id = R.id.month_tv;
      TextView monthTv = ViewBindings.findChildViewById(rootView, id);
      if (monthTv == null) {
        break missingId;
      }

      id = R.id.no_access_screen_cl;
      ConstraintLayout noAccessScreenCl = ViewBindings.findChildViewById(rootView, id);
      if (noAccessScreenCl == null) {
        break missingId;
      }

      id = R.id.no_cards_cv;
      CardView noCardsCv = ViewBindings.findChildViewById(rootView, id);
      if (noCardsCv == null) {
        break missingId;
      }

      // This id is written in camelCase, unlike its neighbours, so the layout must declare exactly
      // progressBar for the lookup to match.
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.scroll_nv;
      NestedScrollView scrollNv = ViewBindings.findChildViewById(rootView, id);
      if (scrollNv == null) {
        break missingId;
      }

      id = R.id.separator_line_bottom;
      View separatorLineBottom = ViewBindings.findChildViewById(rootView, id);
      if (separatorLineBottom == null) {
        break missingId;
      }

      id = R.id.separator_line_title;
      View separatorLineTitle = ViewBindings.findChildViewById(rootView, id);
      if (separatorLineTitle == null) {
        break missingId;
      }

      // The generic id name space is looked up like any other id, and a missing one fails bind
      // just as a missing list or card would.
      id = R.id.space;
      View space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.space_below_card1;
      View spaceBelowCard1 = ViewBindings.findChildViewById(rootView, id);
      if (spaceBelowCard1 == null) {
        break missingId;
      }

      id = R.id.space_below_card2;
      View spaceBelowCard2 = ViewBindings.findChildViewById(rootView, id);
      if (spaceBelowCard2 == null) {
        break missingId;
      }

      id = R.id.title_card2_tv;
      TextView titleCard2Tv = ViewBindings.findChildViewById(rootView, id);
      if (titleCard2Tv == null) {
        break missingId;
      }

      // The cast requires fragment_facturi's top view to be a RelativeLayout; a different root
      // class throws ClassCastException even though all child lookups passed.
      return new FragmentFacturiBinding((RelativeLayout) rootView, addFacturaBtn,
          apartmentDropdownIv, facturiCheltCv, facturiCheltRl, facturiCheltRv, facturiContentRl,
          facturiFondCv, facturiFondRl, facturiFondRv, facturiVenitCv, facturiVenitRv, loadingFl,
          missingCounterTv, monthCv, monthRl, monthTv, noAccessScreenCl, noCardsCv, progressBar,
          scrollNv, separatorLineBottom, separatorLineTitle, space, spaceBelowCard1,
          spaceBelowCard2, titleCard2Tv);
    }
    // Reached only through a break, so id is the first required id that was not found.
    // getResourceName gives its package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view is reported. If several ids are absent, the earlier ones in the
    // lookup order have to be restored before the next one shows up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
