/*
 * Binds the fragment_avizier layout to typed references. The inflate methods build the view tree
 * from the layout and pass its root to bind. Bind looks up twenty child views by id and hands
 * them, with the root, to the private constructor. A built binding holds fixed, non-null
 * references, so callers read its public fields instead of searching the tree again. If any
 * required id is absent under the root, no binding is made and bind throws, naming the first
 * missing id in its lookup order.
 */
package com.evdazo.ebloc.ro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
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

public final class FragmentAvizierBinding implements ViewBinding {
  /**
   * Outermost view of the layout. Bind casts the passed view to ConstraintLayout before storing
   * it, and it is exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field is assigned once in the constructor. Bind checks every lookup before
   * constructing, so no field of a built binding is ever null.
   */
  @NonNull
  public final Button anunturiGeneraleBt;

  @NonNull
  public final CardView anunturiGeneraleCv;

  @NonNull
  public final ImageView apartmentDropdownIv;

  @NonNull
  public final RelativeLayout apartmentRl;

  @NonNull
  public final TextView apartmentTv;

  @NonNull
  public final ConstraintLayout avizierContentCl;

  @NonNull
  public final TextView avizierRapoarteUtileTv;

  @NonNull
  public final TextView blockEntranceTv;

  @NonNull
  public final ImageView monthDropdownIv;

  @NonNull
  public final RelativeLayout monthRl;

  @NonNull
  public final TextView monthTv;

  @NonNull
  public final ConstraintLayout noAccessScreenCl;

  @NonNull
  public final TextView rapoarteApartamentTv;

  @NonNull
  public final Button rapoarteApartamenteBt;

  @NonNull
  public final CardView rapoarteApartamenteCv;

  @NonNull
  public final Button rapoarteLunareBt;

  @NonNull
  public final CardView rapoarteLunareCv;

  @NonNull
  public final CardView rapoarteUtileCv;

  @NonNull
  public final RecyclerView rapoarteUtileRv;

  @NonNull
  public final CardView selectionCv;

  /**
   * Private, so bind is the only way in and every argument is known to be found. Arguments are
   * positional and several share a type (five CardViews, three Buttons), so a reordering here
   * would still compile but wire the wrong views.
   */
  private FragmentAvizierBinding(@NonNull ConstraintLayout rootView, @NonNull Button anunturiGeneraleBt,
      @NonNull CardView anunturiGeneraleCv, @NonNull ImageView apartmentDropdownIv,
      @NonNull RelativeLayout apartmentRl, @NonNull TextView apartmentTv,
      @NonNull ConstraintLayout avizierContentCl, @NonNull TextView avizierRapoarteUtileTv,
      @NonNull TextView blockEntranceTv, @NonNull ImageView monthDropdownIv,
      @NonNull RelativeLayout monthRl, @NonNull TextView monthTv,
      @NonNull ConstraintLayout noAccessScreenCl, @NonNull TextView rapoarteApartamentTv,
      @NonNull Button rapoarteApartamenteBt, @NonNull CardView rapoarteApartamenteCv,
      @NonNull Button rapoarteLunareBt, @NonNull CardView rapoarteLunareCv,
      @NonNull CardView rapoarteUtileCv, @NonNull RecyclerView rapoarteUtileRv,
      @NonNull CardView selectionCv) {
    this.rootView = rootView;
    this.anunturiGeneraleBt = anunturiGeneraleBt;
    this.anunturiGeneraleCv = anunturiGeneraleCv;
    this.apartmentDropdownIv = apartmentDropdownIv;
    this.apartmentRl = apartmentRl;
    this.apartmentTv = apartmentTv;
    this.avizierContentCl = avizierContentCl;
    this.avizierRapoarteUtileTv = avizierRapoarteUtileTv;
    this.blockEntranceTv = blockEntranceTv;
    this.monthDropdownIv = monthDropdownIv;
    this.monthRl = monthRl;
    this.monthTv = monthTv;
    this.noAccessScreenCl = noAccessScreenCl;
    this.rapoarteApartamentTv = rapoarteApartamentTv;
    this.rapoarteApartamenteBt = rapoarteApartamenteBt;
    this.rapoarteApartamenteCv = rapoarteApartamenteCv;
    this.rapoarteLunareBt = rapoarteLunareBt;
    this.rapoarteLunareCv = rapoarteLunareCv;
    this.rapoarteUtileCv = rapoarteUtileCv;
    this.rapoarteUtileRv = rapoarteUtileRv;
    this.selectionCv = selectionCv;
  }

  /**
   * Returns the root view bind received, typed as ConstraintLayout through Java's covariant return
   * on the ViewBinding method.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root gets no layout parameters from a
   * container.
   */
  @NonNull
  public static FragmentAvizierBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAvizierBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when attaching. The parent only supplies
    // layout parameters, and the returned view is the layout root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_avizier, parent, false);
    // Passing attachToParent true requires a non-null parent, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAvizierBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step writes id before searching, so a break leaves the block with id naming exactly the
    // view that failed, and the later lookups are skipped. For example, if apartment_tv is absent,
    // the first four lookups succeed, id stays R.id.apartment_tv, and no binding is built.
    missingId: {
      id = R.id.anunturi_generale_bt;
      Button anunturiGeneraleBt = ViewBindings.findChildViewById(rootView, id);
      if (anunturiGeneraleBt == null) {
        break missingId;
      }

      id = R.id.anunturi_generale_cv;
      CardView anunturiGeneraleCv = ViewBindings.findChildViewById(rootView, id);
      if (anunturiGeneraleCv == null) {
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

      id = R.id.avizier_content_cl;
      ConstraintLayout avizierContentCl = ViewBindings.findChildViewById(rootView, id);
      if (avizierContentCl == null) {
        break missingId;
      }

      id = R.id.avizier_rapoarte_utile_tv;
      TextView avizierRapoarteUtileTv = ViewBindings.findChildViewById(rootView, id);
      if (avizierRapoarteUtileTv == null) {
        break missingId;
      }

      id = R.id.block_entrance_tv;
      TextView blockEntranceTv = ViewBindings.findChildViewById(rootView, id);
      if (blockEntranceTv == null) {
        break missingId;
      }

      id = R.id.month_dropdown_iv;
      ImageView monthDropdownIv = ViewBindings.findChildViewById(rootView, id);
      if (monthDropdownIv == null) {
        break missingId;
      }

      id = R.id.month_rl;
      RelativeLayout monthRl = ViewBindings.findChildViewById(rootView, id);
      if (monthRl == null) {
        break missingId;
      }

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

      id = R.id.rapoarte_apartament_tv;
      TextView rapoarteApartamentTv = ViewBindings.findChildViewById(rootView, id);
      if (rapoarteApartamentTv == null) {
        break missingId;
      }

      id = R.id.rapoarte_apartamente_bt;
      Button rapoarteApartamenteBt = ViewBindings.findChildViewById(rootView, id);
      if (rapoarteApartamenteBt == null) {
        break missingId;
      }

      id = R.id.rapoarte_apartamente_cv;
      CardView rapoarteApartamenteCv = ViewBindings.findChildViewById(rootView, id);
      if (rapoarteApartamenteCv == null) {
        break missingId;
      }

      id = R.id.rapoarte_lunare_bt;
      Button rapoarteLunareBt = ViewBindings.findChildViewById(rootView, id);
      if (rapoarteLunareBt == null) {
        break missingId;
      }

      id = R.id.rapoarte_lunare_cv;
      CardView rapoarteLunareCv = ViewBindings.findChildViewById(rootView, id);
      if (rapoarteLunareCv == null) {
        break missingId;
      }

      id = R.id.rapoarte_utile_cv;
      CardView rapoarteUtileCv = ViewBindings.findChildViewById(rootView, id);
      if (rapoarteUtileCv == null) {
        break missingId;
      }

      id = R.id.rapoarte_utile_rv;
      RecyclerView rapoarteUtileRv = ViewBindings.findChildViewById(rootView, id);
      if (rapoarteUtileRv == null) {
        break missingId;
      }

      id = R.id.selection_cv;
      CardView selectionCv = ViewBindings.findChildViewById(rootView, id);
      if (selectionCv == null) {
        break missingId;
      }

      // Reached only when all twenty lookups returned views. The root is cast here, so a root that
      // is not a ConstraintLayout throws ClassCastException at this point.
      return new FragmentAvizierBinding((ConstraintLayout) rootView, anunturiGeneraleBt,
          anunturiGeneraleCv, apartmentDropdownIv, apartmentRl, apartmentTv, avizierContentCl,
          avizierRapoarteUtileTv, blockEntranceTv, monthDropdownIv, monthRl, monthTv,
          noAccessScreenCl, rapoarteApartamentTv, rapoarteApartamenteBt, rapoarteApartamenteCv,
          rapoarteLunareBt, rapoarteLunareCv, rapoarteUtileCv, rapoarteUtileRv, selectionCv);
    }
    // Runs only on the failure path. It turns the numeric id into its full package:id/entry
    // resource name, so the message ends in, for example, id/apartment_tv.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as an exception instead of returning null, so callers never
    // receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
