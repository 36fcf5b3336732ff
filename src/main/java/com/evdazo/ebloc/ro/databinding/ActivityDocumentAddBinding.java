/*
 * Inflates the activity_document_add layout and keeps typed references to fourteen of its views,
 * including two CustomEditText fields, a RecyclerView and a ProgressBar, alongside the
 * RelativeLayout root. Control always flows from inflate to bind to the private constructor. bind
 * checks every id in a fixed order and builds the object only if none is missing, so callers never
 * see a partly filled binding.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdazo.ebloc.ro.R;
import com.evdazo.ebloc.ro.ui.base.views.CustomEditText;

public final class ActivityDocumentAddBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton addAttachmentBt;

  @NonNull
  public final LinearLayout addDocumentLl;

  @NonNull
  public final FrameLayout addDocumentSpinnerFl;

  @NonNull
  public final Button addFileBtn;

  @NonNull
  public final RecyclerView attachementsRv;

  @NonNull
  public final ImageView backIconIv;

  @NonNull
  public final LinearLayout contentCv;

  @NonNull
  public final CustomEditText descriptionCet;

  @NonNull
  public final RelativeLayout descriptionRl;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final CustomEditText titleCet;

  @NonNull
  public final RelativeLayout titleRl;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final RelativeLayout toolbarRl;

  /**
   * Private, with one parameter per field. bind is the one caller, so every value passed in has
   * already been checked for null.
   */
  private ActivityDocumentAddBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton addAttachmentBt, @NonNull LinearLayout addDocumentLl,
      @NonNull FrameLayout addDocumentSpinnerFl, @NonNull Button addFileBtn,
      @NonNull RecyclerView attachementsRv, @NonNull ImageView backIconIv,
      @NonNull LinearLayout contentCv, @NonNull CustomEditText descriptionCet,
      @NonNull RelativeLayout descriptionRl, @NonNull ProgressBar progressBar,
      @NonNull CustomEditText titleCet, @NonNull RelativeLayout titleRl, @NonNull TextView titleTv,
      @NonNull RelativeLayout toolbarRl) {
    this.rootView = rootView;
    this.addAttachmentBt = addAttachmentBt;
    this.addDocumentLl = addDocumentLl;
    this.addDocumentSpinnerFl = addDocumentSpinnerFl;
    this.addFileBtn = addFileBtn;
    this.attachementsRv = attachementsRv;
    this.backIconIv = backIconIv;
    this.contentCv = contentCv;
    this.descriptionCet = descriptionCet;
    this.descriptionRl = descriptionRl;
    this.progressBar = progressBar;
    this.titleCet = titleCet;
    this.titleRl = titleRl;
    this.titleTv = titleTv;
    this.toolbarRl = toolbarRl;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDocumentAddBinding inflate(@NonNull LayoutInflater inflater) {
    // Always uses a null parent with attachToParent false, so the missing-parent failure cannot
    // arise through this overload.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDocumentAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the inflated root itself, while a given parent still
    // has its LayoutParams type applied to that root.
    View root = inflater.inflate(R.layout.activity_document_add, parent, false);
    // Attaching is done by hand, so parent must be non-null whenever this flag is true, or addView
    // throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDocumentAddBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    // Fourteen lookups run in sequence, and any null one breaks out to the error path below. The
    // constructor call at the end is reached only after all of them succeed.
    missingId: {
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

      id = R.id.add_document_spinner_fl;
      FrameLayout addDocumentSpinnerFl = ViewBindings.findChildViewById(rootView, id);
      if (addDocumentSpinnerFl == null) {
        break missingId;
      }

      id = R.id.add_file_btn;
      Button addFileBtn = ViewBindings.findChildViewById(rootView, id);
      if (addFileBtn == null) {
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

      id = R.id.content_cv;
      LinearLayout contentCv = ViewBindings.findChildViewById(rootView, id);
      if (contentCv == null) {
        break missingId;
      }

      id = R.id.description_cet;
      // The assignment casts the found view to CustomEditText. A view with this id of another type
      // throws ClassCastException instead of taking the null break.
      CustomEditText descriptionCet = ViewBindings.findChildViewById(rootView, id);
      if (descriptionCet == null) {
        break missingId;
      }

      id = R.id.description_rl;
      RelativeLayout descriptionRl = ViewBindings.findChildViewById(rootView, id);
      if (descriptionRl == null) {
        break missingId;
      }

      // This id is spelled progressBar in the resources, unlike the underscored ids around it.
      // This reference has to follow any change to that id in the layout.
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.title_cet;
      CustomEditText titleCet = ViewBindings.findChildViewById(rootView, id);
      if (titleCet == null) {
        break missingId;
      }

      id = R.id.title_rl;
      RelativeLayout titleRl = ViewBindings.findChildViewById(rootView, id);
      if (titleRl == null) {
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

      // Reached only when all fourteen views are non-null. The root cast throws ClassCastException
      // if the layout root is not a RelativeLayout.
      return new ActivityDocumentAddBinding((RelativeLayout) rootView, addAttachmentBt,
          addDocumentLl, addDocumentSpinnerFl, addFileBtn, attachementsRv, backIconIv, contentCv,
          descriptionCet, descriptionRl, progressBar, titleCet, titleRl, titleTv, toolbarRl);
    }
    // id still holds the id of the failed lookup. For example, if only title_tv is absent, every
    // earlier lookup succeeds, id is R.id.title_tv, and the message ends with its resource name in
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
