/*
 * Wraps the inflated bottom_sheet_fond_operations layout in an object that holds direct references
 * to fifteen of its child views, so callers reach them as fields instead of repeated lookups. The
 * inflate overloads build the view tree from the layout resource and pass its root to bind. bind
 * resolves every child by ID and either returns a complete binding or throws. All fields are final
 * and set once by the private constructor, so inflate and bind are the only ways to get an
 * instance.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdazo.ebloc.ro.R;

public final class BottomSheetFondOperationsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView bottomSheetTitleTv;

  @NonNull
  public final TextView dataTv;

  @NonNull
  public final LinearLayout descriereLl;

  @NonNull
  public final TextView descriereTv;

  @NonNull
  public final RecyclerView fondOpItemsRv;

  @NonNull
  public final ImageView logoIv;

  @NonNull
  public final LinearLayout nameLl;

  @NonNull
  public final TextView numarTv;

  @NonNull
  public final TextView numeTv;

  @NonNull
  public final View separator;

  @NonNull
  public final View separatorRv;

  @NonNull
  public final RelativeLayout sessionDisconnectContentRl;

  @NonNull
  public final TextView sumaTv;

  @NonNull
  public final RelativeLayout topRl;

  @NonNull
  public final View topSeparator;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so no argument reaches here
   * as null.
   */
  private BottomSheetFondOperationsBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView bottomSheetTitleTv, @NonNull TextView dataTv,
      @NonNull LinearLayout descriereLl, @NonNull TextView descriereTv,
      @NonNull RecyclerView fondOpItemsRv, @NonNull ImageView logoIv, @NonNull LinearLayout nameLl,
      @NonNull TextView numarTv, @NonNull TextView numeTv, @NonNull View separator,
      @NonNull View separatorRv, @NonNull RelativeLayout sessionDisconnectContentRl,
      @NonNull TextView sumaTv, @NonNull RelativeLayout topRl, @NonNull View topSeparator) {
    this.rootView = rootView;
    this.bottomSheetTitleTv = bottomSheetTitleTv;
    this.dataTv = dataTv;
    this.descriereLl = descriereLl;
    this.descriereTv = descriereTv;
    this.fondOpItemsRv = fondOpItemsRv;
    this.logoIv = logoIv;
    this.nameLl = nameLl;
    this.numarTv = numarTv;
    this.numeTv = numeTv;
    this.separator = separator;
    this.separatorRv = separatorRv;
    this.sessionDisconnectContentRl = sessionDisconnectContentRl;
    this.sumaTv = sumaTv;
    this.topRl = topRl;
    this.topSeparator = topSeparator;
  }

  /**
   * Returns the layout's top-level view, the one to place in a dialog or container; every view
   * held in the public fields lies beneath it.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and stays detached
   * until the caller adds it.
   */
  @NonNull
  public static BottomSheetFondOperationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation always passes attachToRoot as false and attaches by hand afterwards. That way parent
   * can still supply layout params while the returned root is the layout's own view, not parent.
   * Passing attachToParent as true with a null parent fails at addView.
   */
  @NonNull
  public static BottomSheetFondOperationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bottom_sheet_fond_operations, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the view has been added, so if a child is missing the exception is thrown
    // with the root already inside parent.
    return bind(root);
  }

  @NonNull
  public static BottomSheetFondOperationsBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported.
    int id;
    // A failed lookup breaks out of this labelled block with id still set to the ID that was not
    // found. The block never completes normally because it ends in a return.
    missingId: {
      id = R.id.bottom_sheet_title_tv;
      // findChildViewById searches the root's descendants, so the root view itself never matches
      // one of these IDs.
      TextView bottomSheetTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetTitleTv == null) {
        break missingId;
      }

      id = R.id.data_tv;
      TextView dataTv = ViewBindings.findChildViewById(rootView, id);
      if (dataTv == null) {
        break missingId;
      }

      id = R.id.descriere_ll;
      LinearLayout descriereLl = ViewBindings.findChildViewById(rootView, id);
      if (descriereLl == null) {
        break missingId;
      }

      id = R.id.descriere_tv;
      TextView descriereTv = ViewBindings.findChildViewById(rootView, id);
      if (descriereTv == null) {
        break missingId;
      }

      id = R.id.fond_op_items_rv;
      RecyclerView fondOpItemsRv = ViewBindings.findChildViewById(rootView, id);
      if (fondOpItemsRv == null) {
        break missingId;
      }

      id = R.id.logo_iv;
      ImageView logoIv = ViewBindings.findChildViewById(rootView, id);
      if (logoIv == null) {
        break missingId;
      }

      id = R.id.name_ll;
      LinearLayout nameLl = ViewBindings.findChildViewById(rootView, id);
      if (nameLl == null) {
        break missingId;
      }

      id = R.id.numar_tv;
      TextView numarTv = ViewBindings.findChildViewById(rootView, id);
      if (numarTv == null) {
        break missingId;
      }

      id = R.id.nume_tv;
      TextView numeTv = ViewBindings.findChildViewById(rootView, id);
      if (numeTv == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.separator_rv;
      View separatorRv = ViewBindings.findChildViewById(rootView, id);
      if (separatorRv == null) {
        break missingId;
      }

      id = R.id.session_disconnect_content_rl;
      RelativeLayout sessionDisconnectContentRl = ViewBindings.findChildViewById(rootView, id);
      if (sessionDisconnectContentRl == null) {
        break missingId;
      }

      id = R.id.suma_tv;
      TextView sumaTv = ViewBindings.findChildViewById(rootView, id);
      if (sumaTv == null) {
        break missingId;
      }

      id = R.id.top_rl;
      RelativeLayout topRl = ViewBindings.findChildViewById(rootView, id);
      if (topRl == null) {
        break missingId;
      }

      id = R.id.top_separator;
      View topSeparator = ViewBindings.findChildViewById(rootView, id);
      if (topSeparator == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a RelativeLayout, and this
      // is checked only after all fifteen lookups pass.
      return new BottomSheetFondOperationsBinding((RelativeLayout) rootView, bottomSheetTitleTv,
          dataTv, descriereLl, descriereTv, fondOpItemsRv, logoIv, nameLl, numarTv, numeTv,
          separator, separatorRv, sessionDisconnectContentRl, sumaTv, topRl, topSeparator);
    }
    // Example: with name_ll absent, the break leaves id equal to R.id.name_ll, so the message ends
    // with that ID's full resource name in package:id/name_ll form. Earlier children such as
    // data_tv had already been found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
