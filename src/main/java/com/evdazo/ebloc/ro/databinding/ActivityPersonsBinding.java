/*
 * Gives typed, final references to the thirteen child views of the activity_persons layout, whose
 * root must be a RelativeLayout. Either inflate method produces the layout and passes it to bind,
 * which can also be called directly on an already inflated view. bind resolves each id in a fixed
 * order and constructs the object only when all are found. Otherwise it reports the first missing
 * id by name in a NullPointerException.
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

public final class ActivityPersonsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backIconIv;

  @NonNull
  public final RecyclerView behindRv;

  @NonNull
  public final CardView currentPersCv;

  @NonNull
  public final RecyclerView declaratiiRv;

  @NonNull
  public final CardView declarationsListCv;

  @NonNull
  public final FrameLayout loadingFl;

  @NonNull
  public final Button modificaBtn;

  @NonNull
  public final CardView noDeclarationsCv;

  @NonNull
  public final TextView nrPersLabelTv;

  @NonNull
  public final TextView nrPersTv;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView searchEt;

  @NonNull
  public final RelativeLayout toolbarRl;

  /**
   * Private; only bind calls it, and only once all thirteen lookups have returned views.
   */
  private ActivityPersonsBinding(@NonNull RelativeLayout rootView, @NonNull ImageView backIconIv,
      @NonNull RecyclerView behindRv, @NonNull CardView currentPersCv,
      @NonNull RecyclerView declaratiiRv, @NonNull CardView declarationsListCv,
      @NonNull FrameLayout loadingFl, @NonNull Button modificaBtn,
      @NonNull CardView noDeclarationsCv, @NonNull TextView nrPersLabelTv,
      @NonNull TextView nrPersTv, @NonNull ProgressBar progressBar, @NonNull TextView searchEt,
      @NonNull RelativeLayout toolbarRl) {
    this.rootView = rootView;
    this.backIconIv = backIconIv;
    this.behindRv = behindRv;
    this.currentPersCv = currentPersCv;
    this.declaratiiRv = declaratiiRv;
    this.declarationsListCv = declarationsListCv;
    this.loadingFl = loadingFl;
    this.modificaBtn = modificaBtn;
    this.noDeclarationsCv = noDeclarationsCv;
    this.nrPersLabelTv = nrPersLabelTv;
    this.nrPersTv = nrPersTv;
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
  public static ActivityPersonsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so layout params from the root's XML attributes
    // are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPersonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout root, which is what bind needs;
    // parent only supplies layout params here.
    View root = inflater.inflate(R.layout.activity_persons, parent, false);
    // A true flag with a null parent throws a NullPointerException on the next line.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPersonsBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which names it in the thrown error.
    int id;
    // Lookup order decides the reported id: if both loading_fl and search_et are absent, id stops
    // at loading_fl and only that one appears in the message.
    missingId: {
      id = R.id.back_icon_iv;
      ImageView backIconIv = ViewBindings.findChildViewById(rootView, id);
      if (backIconIv == null) {
        break missingId;
      }

      id = R.id.behind_rv;
      RecyclerView behindRv = ViewBindings.findChildViewById(rootView, id);
      if (behindRv == null) {
        break missingId;
      }

      id = R.id.current_pers_cv;
      CardView currentPersCv = ViewBindings.findChildViewById(rootView, id);
      if (currentPersCv == null) {
        break missingId;
      }

      id = R.id.declaratii_rv;
      RecyclerView declaratiiRv = ViewBindings.findChildViewById(rootView, id);
      if (declaratiiRv == null) {
        break missingId;
      }

      id = R.id.declarations_list_cv;
      CardView declarationsListCv = ViewBindings.findChildViewById(rootView, id);
      if (declarationsListCv == null) {
        break missingId;
      }

      id = R.id.loading_fl;
      FrameLayout loadingFl = ViewBindings.findChildViewById(rootView, id);
      if (loadingFl == null) {
        break missingId;
      }

      id = R.id.modifica_btn;
      Button modificaBtn = ViewBindings.findChildViewById(rootView, id);
      if (modificaBtn == null) {
        break missingId;
      }

      id = R.id.no_declarations_cv;
      CardView noDeclarationsCv = ViewBindings.findChildViewById(rootView, id);
      if (noDeclarationsCv == null) {
        break missingId;
      }

      id = R.id.nr_pers_label_tv;
      TextView nrPersLabelTv = ViewBindings.findChildViewById(rootView, id);
      if (nrPersLabelTv == null) {
        break missingId;
      }

      id = R.id.nr_pers_tv;
      TextView nrPersTv = ViewBindings.findChildViewById(rootView, id);
      if (nrPersTv == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.search_et;
      // Declared as TextView, so any TextView subclass carrying this id, an EditText included,
      // passes the lookup; a view of an unrelated type throws ClassCastException at this
      // assignment.
      TextView searchEt = ViewBindings.findChildViewById(rootView, id);
      if (searchEt == null) {
        break missingId;
      }

      id = R.id.toolbar_rl;
      RelativeLayout toolbarRl = ViewBindings.findChildViewById(rootView, id);
      if (toolbarRl == null) {
        break missingId;
      }

      // The root cast comes last, so a root that is not a RelativeLayout fails here with
      // ClassCastException only after every child was found.
      return new ActivityPersonsBinding((RelativeLayout) rootView, backIconIv, behindRv,
          currentPersCv, declaratiiRv, declarationsListCv, loadingFl, modificaBtn, noDeclarationsCv,
          nrPersLabelTv, nrPersTv, progressBar, searchEt, toolbarRl);
    }
    // Reached only through a break, with id set to the first absent view; getResourceName converts
    // it to its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
