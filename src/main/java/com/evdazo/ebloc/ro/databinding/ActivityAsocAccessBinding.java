/*
 * Binds the activity_asoc_access layout to a typed object holding its RelativeLayout root and
 * eight child views, among them a RecyclerView, a loading FrameLayout and a CardView. inflate
 * builds the tree from the layout and passes it to bind. bind looks up each id in turn and returns
 * a binding only if all eight are found; otherwise it throws, naming the first missing id.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdazo.ebloc.ro.R;

public final class ActivityAsocAccessBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button addApartamentBtn;

  @NonNull
  public final ImageView backIconIv;

  @NonNull
  public final RecyclerView cardsRv;

  @NonNull
  public final FrameLayout loadingFl;

  @NonNull
  public final CardView noAccesCv;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView searchEt;

  @NonNull
  public final RelativeLayout toolbarRl;

  /**
   * Private, so each instance comes from bind with every field already checked to be non-null.
   */
  private ActivityAsocAccessBinding(@NonNull RelativeLayout rootView,
      @NonNull Button addApartamentBtn, @NonNull ImageView backIconIv,
      @NonNull RecyclerView cardsRv, @NonNull FrameLayout loadingFl, @NonNull CardView noAccesCv,
      @NonNull ProgressBar progressBar, @NonNull TextView searchEt,
      @NonNull RelativeLayout toolbarRl) {
    this.rootView = rootView;
    this.addApartamentBtn = addApartamentBtn;
    this.backIconIv = backIconIv;
    this.cardsRv = cardsRv;
    this.loadingFl = loadingFl;
    this.noAccesCv = noAccesCv;
    this.progressBar = progressBar;
    this.searchEt = searchEt;
    this.toolbarRl = toolbarRl;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAsocAccessBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the layout's root gets no LayoutParams from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAsocAccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here whatever attachToParent says, so inflate returns the layout's
    // root itself, which bind later casts to RelativeLayout.
    View root = inflater.inflate(R.layout.activity_asoc_access, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAsocAccessBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id and throws below.
    int id;
    missingId: {
      // Ids are tried in this order. If both cards_rv and no_acces_cv are absent, the search stops
      // at cards_rv and only that id is reported; no_acces_cv is never looked up.
      id = R.id.add_apartament_btn;
      Button addApartamentBtn = ViewBindings.findChildViewById(rootView, id);
      if (addApartamentBtn == null) {
        break missingId;
      }

      id = R.id.back_icon_iv;
      ImageView backIconIv = ViewBindings.findChildViewById(rootView, id);
      if (backIconIv == null) {
        break missingId;
      }

      id = R.id.cards_rv;
      RecyclerView cardsRv = ViewBindings.findChildViewById(rootView, id);
      if (cardsRv == null) {
        break missingId;
      }

      id = R.id.loading_fl;
      FrameLayout loadingFl = ViewBindings.findChildViewById(rootView, id);
      if (loadingFl == null) {
        break missingId;
      }

      id = R.id.no_acces_cv;
      CardView noAccesCv = ViewBindings.findChildViewById(rootView, id);
      if (noAccesCv == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.search_et;
      TextView searchEt = ViewBindings.findChildViewById(rootView, id);
      if (searchEt == null) {
        break missingId;
      }

      id = R.id.toolbar_rl;
      RelativeLayout toolbarRl = ViewBindings.findChildViewById(rootView, id);
      if (toolbarRl == null) {
        break missingId;
      }

      // The root cast runs only after all lookups succeed. A root that is not a RelativeLayout
      // throws ClassCastException rather than the missing-view error.
      return new ActivityAsocAccessBinding((RelativeLayout) rootView, addApartamentBtn,
          backIconIv, cardsRv, loadingFl, noAccesCv, progressBar, searchEt, toolbarRl);
    }
    // getResourceName gives the package:id/entry form, so for the case above the message ends in
    // id/cards_rv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
