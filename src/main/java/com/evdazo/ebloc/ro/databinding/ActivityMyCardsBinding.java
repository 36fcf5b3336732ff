/*
 * Wraps the activity_my_cards layout so an activity gets typed references to its views without
 * repeated lookups. Both inflate overloads build the view tree and pass its root to bind. bind
 * resolves each required view by id in a fixed order and throws as soon as one is absent, so a
 * binding object exists only when every view was found. Callers set getRoot as the content view
 * and use the public fields for the widgets, and those references never change afterwards.
 */
package com.evdazo.ebloc.ro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdazo.ebloc.ro.R;

public final class ActivityMyCardsBinding implements ViewBinding {
  /**
   * Root of the bound tree, kept private and exposed only through getRoot, which narrows the
   * return type to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button addCardBtn;

  @NonNull
  public final ImageView backIconIv;

  @NonNull
  public final CardView cardListCv;

  @NonNull
  public final ListView cardsLv;

  @NonNull
  public final FrameLayout loadingFl;

  @NonNull
  public final CardView noCardsCv;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView searchEt;

  @NonNull
  public final RelativeLayout toolbarRl;

  /**
   * Private, so bind is the only way to create an instance, and that is what keeps every field
   * below non-null.
   */
  private ActivityMyCardsBinding(@NonNull RelativeLayout rootView, @NonNull Button addCardBtn,
      @NonNull ImageView backIconIv, @NonNull CardView cardListCv, @NonNull ListView cardsLv,
      @NonNull FrameLayout loadingFl, @NonNull CardView noCardsCv, @NonNull ProgressBar progressBar,
      @NonNull TextView searchEt, @NonNull RelativeLayout toolbarRl) {
    this.rootView = rootView;
    this.addCardBtn = addCardBtn;
    this.backIconIv = backIconIv;
    this.cardListCv = cardListCv;
    this.cardsLv = cardsLv;
    this.loadingFl = loadingFl;
    this.noCardsCv = noCardsCv;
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
  public static ActivityMyCardsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyCardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, so the parent only supplies layout params;
    // attaching is done by hand below so bind receives the layout's own root rather than the
    // parent.
    View root = inflater.inflate(R.layout.activity_my_cards, parent, false);
    if (attachToParent) {
      // A true flag with a null parent reaches this call and throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyCardsBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes its id into id before searching, so breaking out of this block leaves id
    // naming the first view not found, and the checks after it are skipped.
    missingId: {
      id = R.id.add_card_btn;
      // ViewBindings.findChildViewById searches the views under rootView, not rootView itself; a
      // view of a different class with this id fails the assignment with ClassCastException.
      Button addCardBtn = ViewBindings.findChildViewById(rootView, id);
      if (addCardBtn == null) {
        break missingId;
      }

      id = R.id.back_icon_iv;
      ImageView backIconIv = ViewBindings.findChildViewById(rootView, id);
      if (backIconIv == null) {
        break missingId;
      }

      id = R.id.card_list_cv;
      CardView cardListCv = ViewBindings.findChildViewById(rootView, id);
      if (cardListCv == null) {
        break missingId;
      }

      id = R.id.cards_lv;
      ListView cardsLv = ViewBindings.findChildViewById(rootView, id);
      if (cardsLv == null) {
        break missingId;
      }

      id = R.id.loading_fl;
      FrameLayout loadingFl = ViewBindings.findChildViewById(rootView, id);
      if (loadingFl == null) {
        break missingId;
      }

      id = R.id.no_cards_cv;
      CardView noCardsCv = ViewBindings.findChildViewById(rootView, id);
      if (noCardsCv == null) {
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

      // The cast runs only after all nine lookups succeed; a root that is not a RelativeLayout
      // throws ClassCastException here.
      return new ActivityMyCardsBinding((RelativeLayout) rootView, addCardBtn, backIconIv,
          cardListCv, cardsLv, loadingFl, noCardsCv, progressBar, searchEt, toolbarRl);
    }
    // getResourceName turns the integer id into package:type/entry form, so an absent search_et is
    // reported by a name ending in id/search_et.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
