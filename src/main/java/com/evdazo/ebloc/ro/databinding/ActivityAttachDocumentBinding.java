/*
 * Gives typed access to the seventeen child views of the activity_attach_document layout plus its
 * RelativeLayout root, including an ImageButton, a Button, a RecyclerView and several label and
 * value TextViews. Control runs from either inflate overload into bind, or straight into bind for
 * a tree built elsewhere. bind resolves every id in a fixed sequence and passes the results to the
 * private constructor only when all were found. A binding's fields are therefore non-null and do
 * not change after construction. A tree missing any required id produces a NullPointerException
 * naming the first absent id, instead of a binding.
 */
package com.evdazo.ebloc.ro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

/**
 * Each public field maps one id to its concrete widget type, so a caller gets, for example,
 * attachementsRv as a RecyclerView with no cast.
 */
public final class ActivityAttachDocumentBinding implements ViewBinding {
  /**
   * Set from the view passed to bind and returned unchanged by getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton addAttachmentBt;

  @NonNull
  public final LinearLayout addDocumentLl;

  @NonNull
  public final Button attachBtn;

  @NonNull
  public final FrameLayout attachSpinnerFl;

  @NonNull
  public final RecyclerView attachementsRv;

  @NonNull
  public final ImageView backIconIv;

  @NonNull
  public final CardView detailsCv;

  @NonNull
  public final TextView factTitleTv;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView seriaTv;

  @NonNull
  public final TextView seriaValTv;

  @NonNull
  public final LinearLayout sumaLl;

  @NonNull
  public final TextView sumaTv;

  @NonNull
  public final TextView sumaValTv;

  @NonNull
  public final CardView titleCv;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final RelativeLayout toolbarRl;

  /**
   * Takes the views in the same order bind looks them up. Every argument has already been checked
   * to be non-null by the time this runs.
   */
  private ActivityAttachDocumentBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton addAttachmentBt, @NonNull LinearLayout addDocumentLl,
      @NonNull Button attachBtn, @NonNull FrameLayout attachSpinnerFl,
      @NonNull RecyclerView attachementsRv, @NonNull ImageView backIconIv,
      @NonNull CardView detailsCv, @NonNull TextView factTitleTv, @NonNull ProgressBar progressBar,
      @NonNull TextView seriaTv, @NonNull TextView seriaValTv, @NonNull LinearLayout sumaLl,
      @NonNull TextView sumaTv, @NonNull TextView sumaValTv, @NonNull CardView titleCv,
      @NonNull TextView titleTv, @NonNull RelativeLayout toolbarRl) {
    this.rootView = rootView;
    this.addAttachmentBt = addAttachmentBt;
    this.addDocumentLl = addDocumentLl;
    this.attachBtn = attachBtn;
    this.attachSpinnerFl = attachSpinnerFl;
    this.attachementsRv = attachementsRv;
    this.backIconIv = backIconIv;
    this.detailsCv = detailsCv;
    this.factTitleTv = factTitleTv;
    this.progressBar = progressBar;
    this.seriaTv = seriaTv;
    this.seriaValTv = seriaValTv;
    this.sumaLl = sumaLl;
    this.sumaTv = sumaTv;
    this.sumaValTv = sumaValTv;
    this.titleCv = titleCv;
    this.titleTv = titleTv;
    this.toolbarRl = toolbarRl;
  }

  /**
   * Returns the same RelativeLayout object on every call; nothing is looked up again.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflating with a null parent and no attach, so the root gets no parent-derived
   * LayoutParams.
   */
  @NonNull
  public static ActivityAttachDocumentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAttachDocumentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout's root even when a parent is given. The
    // parent only decides which LayoutParams the root builds from its layout_ attributes.
    View root = inflater.inflate(R.layout.activity_attach_document, parent, false);
    // Adding to the parent happens here, not inside inflate. A null parent combined with
    // attachToParent true throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing view throws with root already sitting in parent.
    return bind(root);
  }

  /**
   * rootView is searched for all seventeen ids and is then cast to RelativeLayout, so it must be
   * the layout's root type for a binding to come back.
   */
  @NonNull
  public static ActivityAttachDocumentBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id and throws below.
    int id;
    // A failed lookup leaves id set to the failing id and jumps out of this block, skipping every
    // later lookup and the constructor call.
    missingId: {
      // Order matters for error reporting. If suma_val_tv is the only missing id, the thirteen
      // lookups before it succeed, the fourteenth breaks out with id set to suma_val_tv, and
      // title_cv, title_tv and toolbar_rl are never looked up.
      id = R.id.add_attachment_bt;
      ImageButton addAttachmentBt = ViewBindings.findChildViewById(rootView, id);
      if (addAttachmentBt == null) {
        break missingId;
      }

      id = R.id.add_document_ll;
      LinearLayout addDocumentLl = ViewBindings.findChildViewById(rootView, id);
      if (addDocumentLl == null) {
        break missingId;
      }

      id = R.id.attach_btn;
      Button attachBtn = ViewBindings.findChildViewById(rootView, id);
      if (attachBtn == null) {
        break missingId;
      }

      id = R.id.attach_spinner_fl;
      FrameLayout attachSpinnerFl = ViewBindings.findChildViewById(rootView, id);
      if (attachSpinnerFl == null) {
        break missingId;
      }

      id = R.id.attachements_rv;
      RecyclerView attachementsRv = ViewBindings.findChildViewById(rootView, id);
      if (attachementsRv == null) {
        break missingId;
      }

      id = R.id.back_icon_iv;
      ImageView backIconIv = ViewBindings.findChildViewById(rootView, id);
      if (backIconIv == null) {
        break missingId;
      }

      id = R.id.details_cv;
      CardView detailsCv = ViewBindings.findChildViewById(rootView, id);
      if (detailsCv == null) {
        break missingId;
      }

      id = R.id.fact_title_tv;
      TextView factTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (factTitleTv == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.seria_tv;
      TextView seriaTv = ViewBindings.findChildViewById(rootView, id);
      if (seriaTv == null) {
        break missingId;
      }

      id = R.id.seria_val_tv;
      TextView seriaValTv = ViewBindings.findChildViewById(rootView, id);
      if (seriaValTv == null) {
        break missingId;
      }

      id = R.id.suma_ll;
      LinearLayout sumaLl = ViewBindings.findChildViewById(rootView, id);
      if (sumaLl == null) {
        break missingId;
      }

      id = R.id.suma_tv;
      TextView sumaTv = ViewBindings.findChildViewById(rootView, id);
      if (sumaTv == null) {
        break missingId;
      }

      id = R.id.suma_val_tv;
      TextView sumaValTv = ViewBindings.findChildViewById(rootView, id);
      if (sumaValTv == null) {
        break missingId;
      }

      id = R.id.title_cv;
      CardView titleCv = ViewBindings.findChildViewById(rootView, id);
      if (titleCv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.toolbar_rl;
      RelativeLayout toolbarRl = ViewBindings.findChildViewById(rootView, id);
      if (toolbarRl == null) {
        break missingId;
      }

      // Reached only when all seventeen views were found. The cast is the last check, so a root of
      // another type throws ClassCastException here.
      return new ActivityAttachDocumentBinding((RelativeLayout) rootView, addAttachmentBt,
          addDocumentLl, attachBtn, attachSpinnerFl, attachementsRv, backIconIv, detailsCv,
          factTitleTv, progressBar, seriaTv, seriaValTv, sumaLl, sumaTv, sumaValTv, titleCv,
          titleTv, toolbarRl);
    }
    // Converts the failing numeric id into its package:id/entry name. For the example above the
    // name ends in id/suma_val_tv.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, keeping the NonNull return of bind and of both inflate
    // overloads.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
