/*
 * Wraps the item_fond_op_detalii layout, holding typed references to its text views, a button, a
 * loading frame with its progress bar and the containers around them. Callers either inflate
 * through an inflate overload or pass an existing view to bind; both paths check every looked-up
 * ID before the private constructor stores the results. Here the ConstraintLayout root doubles as
 * messageContainerCl, while itemRl is an ordinary descendant found by ID. A missing ID stops bind
 * with an exception naming it.
 */
package com.evdazo.ebloc.ro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdazo.ebloc.ro.R;

public final class ItemFondOpDetaliiBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout accountColumn1Ll;

  @NonNull
  public final TextView dataTv;

  @NonNull
  public final TextView descTv;

  /**
   * A descendant found by lookup, not the root; a view with this ID that is not a RelativeLayout
   * fails with ClassCastException at the assignment.
   */
  @NonNull
  public final RelativeLayout itemRl;

  @NonNull
  public final FrameLayout loadingFl;

  /**
   * The root itself, the same object that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout messageContainerCl;

  @NonNull
  public final TextView noFactTv;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final Button vizualizareBt;

  private ItemFondOpDetaliiBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout accountColumn1Ll, @NonNull TextView dataTv, @NonNull TextView descTv,
      @NonNull RelativeLayout itemRl, @NonNull FrameLayout loadingFl,
      @NonNull ConstraintLayout messageContainerCl, @NonNull TextView noFactTv,
      @NonNull ProgressBar progressBar, @NonNull Button vizualizareBt) {
    this.rootView = rootView;
    this.accountColumn1Ll = accountColumn1Ll;
    this.dataTv = dataTv;
    this.descTv = descTv;
    this.itemRl = itemRl;
    this.loadingFl = loadingFl;
    this.messageContainerCl = messageContainerCl;
    this.noFactTv = noFactTv;
    this.progressBar = progressBar;
    this.vizualizareBt = vizualizareBt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFondOpDetaliiBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attaching, so the root gets no LayoutParams from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFondOpDetaliiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, so the root gets LayoutParams from parent but
    // is added by the explicit addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_fond_op_detalii, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFondOpDetaliiBinding bind(@NonNull View rootView) {
    // Looks up each required child view; a missing one ends in an exception naming its ID.
    int id;
    // The first absent view breaks out with id still set to it, and the lookups after it never
    // run, so each call reports only one missing ID even if several are gone.
    missingId: {
      id = R.id.account_column1_ll;
      LinearLayout accountColumn1Ll = ViewBindings.findChildViewById(rootView, id);
      if (accountColumn1Ll == null) {
        break missingId;
      }

      id = R.id.data_tv;
      TextView dataTv = ViewBindings.findChildViewById(rootView, id);
      if (dataTv == null) {
        break missingId;
      }

      id = R.id.desc_tv;
      TextView descTv = ViewBindings.findChildViewById(rootView, id);
      if (descTv == null) {
        break missingId;
      }

      id = R.id.item_rl;
      RelativeLayout itemRl = ViewBindings.findChildViewById(rootView, id);
      if (itemRl == null) {
        break missingId;
      }

      id = R.id.loading_fl;
      FrameLayout loadingFl = ViewBindings.findChildViewById(rootView, id);
      if (loadingFl == null) {
        break missingId;
      }

      // Cast rather than looked up because the container is the root; a root of any other type
      // throws ClassCastException here.
      ConstraintLayout messageContainerCl = (ConstraintLayout) rootView;

      id = R.id.no_fact_tv;
      TextView noFactTv = ViewBindings.findChildViewById(rootView, id);
      if (noFactTv == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.vizualizare_bt;
      Button vizualizareBt = ViewBindings.findChildViewById(rootView, id);
      if (vizualizareBt == null) {
        break missingId;
      }

      return new ItemFondOpDetaliiBinding((ConstraintLayout) rootView, accountColumn1Ll, dataTv,
          descTv, itemRl, loadingFl, messageContainerCl, noFactTv, progressBar, vizualizareBt);
    }
    // For example, with vizualizare_bt absent, the message ends in
    // com.evdazo.ebloc.ro:id/vizualizare_bt.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
