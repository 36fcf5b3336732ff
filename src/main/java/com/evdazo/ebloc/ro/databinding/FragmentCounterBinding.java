/*
 * Binds the fragment_counter layout, rooted in a RelativeLayout, to typed references for seventeen
 * child views, among them a ListView of counters, a scan Button and the apartment and month rows.
 * The inflate methods create the view tree and pass its root to bind. Bind resolves every id in a
 * fixed sequence and builds the binding only after all are found. A missing id aborts the sequence
 * and ends in a NullPointerException carrying that id's resource name, so no half-built binding
 * ever exists.
 */
package com.evdazo.ebloc.ro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdazo.ebloc.ro.R;

public final class FragmentCounterBinding implements ViewBinding {
  /**
   * Unlike the avizier and contact bindings, the root here is a RelativeLayout, so bind casts to
   * that type and getRoot returns it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView apartmentDropdownIv;

  @NonNull
  public final RelativeLayout apartmentRl;

  @NonNull
  public final TextView apartmentTv;

  @NonNull
  public final CardView barcodeReadCv;

  @NonNull
  public final TextView blockEntranceTv;

  @NonNull
  public final Button btScanCode;

  @NonNull
  public final RelativeLayout counterContentRl;

  @NonNull
  public final CardView counterListCv;

  /**
   * A ListView, not a RecyclerView as in the other list-bearing layouts here, so callers attach an
   * adapter through the ListView API.
   */
  @NonNull
  public final ListView countersListLv;

  @NonNull
  public final TextView missingCounterTv;

  @NonNull
  public final CardView missingCountersCv;

  @NonNull
  public final ImageView monthDropdownIv;

  @NonNull
  public final RelativeLayout monthRl;

  @NonNull
  public final TextView monthTv;

  @NonNull
  public final RelativeLayout noAccessRl;

  @NonNull
  public final TextView readIntervalTv;

  @NonNull
  public final CardView selectionCv;

  /**
   * Only bind calls this. With four RelativeLayout parameters besides the root, and several
   * CardViews and TextViews, the positional order here and in bind's call must match, or views
   * would be wired to the wrong fields without a compile error.
   */
  private FragmentCounterBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView apartmentDropdownIv, @NonNull RelativeLayout apartmentRl,
      @NonNull TextView apartmentTv, @NonNull CardView barcodeReadCv,
      @NonNull TextView blockEntranceTv, @NonNull Button btScanCode,
      @NonNull RelativeLayout counterContentRl, @NonNull CardView counterListCv,
      @NonNull ListView countersListLv, @NonNull TextView missingCounterTv,
      @NonNull CardView missingCountersCv, @NonNull ImageView monthDropdownIv,
      @NonNull RelativeLayout monthRl, @NonNull TextView monthTv, @NonNull RelativeLayout noAccessRl,
      @NonNull TextView readIntervalTv, @NonNull CardView selectionCv) {
    this.rootView = rootView;
    this.apartmentDropdownIv = apartmentDropdownIv;
    this.apartmentRl = apartmentRl;
    this.apartmentTv = apartmentTv;
    this.barcodeReadCv = barcodeReadCv;
    this.blockEntranceTv = blockEntranceTv;
    this.btScanCode = btScanCode;
    this.counterContentRl = counterContentRl;
    this.counterListCv = counterListCv;
    this.countersListLv = countersListLv;
    this.missingCounterTv = missingCounterTv;
    this.missingCountersCv = missingCountersCv;
    this.monthDropdownIv = monthDropdownIv;
    this.monthRl = monthRl;
    this.monthTv = monthTv;
    this.noAccessRl = noAccessRl;
    this.readIntervalTv = readIntervalTv;
    this.selectionCv = selectionCv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCounterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container, so the root receives no layout parameters from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCounterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false in every case, so inflate returns the layout root. When attachToParent
    // is true, parent must be non-null because addView is then called on it.
    View root = inflater.inflate(R.layout.fragment_counter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCounterBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step writes id before searching, so a break carries the failing id out of the block.
    // For example, if bt_scan_code is missing, the five earlier lookups succeed, id remains
    // R.id.bt_scan_code, and the eleven later lookups never run.
    missingId: {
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

      id = R.id.barcode_read_cv;
      CardView barcodeReadCv = ViewBindings.findChildViewById(rootView, id);
      if (barcodeReadCv == null) {
        break missingId;
      }

      id = R.id.block_entrance_tv;
      TextView blockEntranceTv = ViewBindings.findChildViewById(rootView, id);
      if (blockEntranceTv == null) {
        break missingId;
      }

      id = R.id.bt_scan_code;
      Button btScanCode = ViewBindings.findChildViewById(rootView, id);
      if (btScanCode == null) {
        break missingId;
      }

      id = R.id.counter_content_rl;
      RelativeLayout counterContentRl = ViewBindings.findChildViewById(rootView, id);
      if (counterContentRl == null) {
        break missingId;
      }

      id = R.id.counter_list_cv;
      CardView counterListCv = ViewBindings.findChildViewById(rootView, id);
      if (counterListCv == null) {
        break missingId;
      }

      id = R.id.counters_list_lv;
      ListView countersListLv = ViewBindings.findChildViewById(rootView, id);
      if (countersListLv == null) {
        break missingId;
      }

      id = R.id.missing_counter_tv;
      TextView missingCounterTv = ViewBindings.findChildViewById(rootView, id);
      if (missingCounterTv == null) {
        break missingId;
      }

      id = R.id.missing_counters_cv;
      CardView missingCountersCv = ViewBindings.findChildViewById(rootView, id);
      if (missingCountersCv == null) {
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

      id = R.id.no_access_rl;
      RelativeLayout noAccessRl = ViewBindings.findChildViewById(rootView, id);
      if (noAccessRl == null) {
        break missingId;
      }

      // The id readInterval_tv is spelled in mixed case, unlike the snake_case ids around it, and
      // the readIntervalTv field is derived from that spelling.
      id = R.id.readInterval_tv;
      TextView readIntervalTv = ViewBindings.findChildViewById(rootView, id);
      if (readIntervalTv == null) {
        break missingId;
      }

      id = R.id.selection_cv;
      CardView selectionCv = ViewBindings.findChildViewById(rootView, id);
      if (selectionCv == null) {
        break missingId;
      }

      // Reached only after all seventeen lookups succeeded. A root that is not a RelativeLayout
      // fails this cast with ClassCastException.
      return new FragmentCounterBinding((RelativeLayout) rootView, apartmentDropdownIv,
          apartmentRl, apartmentTv, barcodeReadCv, blockEntranceTv, btScanCode, counterContentRl,
          counterListCv, countersListLv, missingCounterTv, missingCountersCv, monthDropdownIv,
          monthRl, monthTv, noAccessRl, readIntervalTv, selectionCv);
    }
    // Runs only on the failure path and turns the stored id into its package:id/name form for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
