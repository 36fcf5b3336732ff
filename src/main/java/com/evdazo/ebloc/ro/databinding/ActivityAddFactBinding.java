/*
 * Binds the activity_add_fact layout, whose root is a RelativeLayout, to twelve typed, final view
 * fields. inflate creates the tree and hands its root to bind. bind checks the required ids one by
 * one in a fixed order and builds the binding only when all are present. Otherwise it throws with
 * the name of the first id it could not find.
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

public final class ActivityAddFactBinding implements ViewBinding {
  /**
   * bind casts the given root to RelativeLayout, so a different root class throws
   * ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton addAttachmentBt;

  @NonNull
  public final LinearLayout addDocumentLl;

  @NonNull
  public final FrameLayout addDocumentSpinnerFl;

  @NonNull
  public final Button addFactBtn;

  @NonNull
  public final RecyclerView attachmentsRv;

  @NonNull
  public final ImageView backIconIv;

  @NonNull
  public final CardView infoCv;

  @NonNull
  public final RelativeLayout infoRl;

  @NonNull
  public final TextView missingCounterTv;

  /**
   * Looked up with R.id.progressBar, a camel-case id unlike the rest. A rename in the layout has
   * to be mirrored at that lookup.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final RelativeLayout toolbarRl;

  /**
   * Private, so bind is the only caller, and it calls this only after all twelve views were found,
   * so no field is null.
   */
  private ActivityAddFactBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton addAttachmentBt, @NonNull LinearLayout addDocumentLl,
      @NonNull FrameLayout addDocumentSpinnerFl, @NonNull Button addFactBtn,
      @NonNull RecyclerView attachmentsRv, @NonNull ImageView backIconIv, @NonNull CardView infoCv,
      @NonNull RelativeLayout infoRl, @NonNull TextView missingCounterTv,
      @NonNull ProgressBar progressBar, @NonNull TextView titleTv, @NonNull RelativeLayout toolbarRl) {
    this.rootView = rootView;
    this.addAttachmentBt = addAttachmentBt;
    this.addDocumentLl = addDocumentLl;
    this.addDocumentSpinnerFl = addDocumentSpinnerFl;
    this.addFactBtn = addFactBtn;
    this.attachmentsRv = attachmentsRv;
    this.backIconIv = backIconIv;
    this.infoCv = infoCv;
    this.infoRl = infoRl;
    this.missingCounterTv = missingCounterTv;
    this.progressBar = progressBar;
    this.titleTv = titleTv;
    this.toolbarRl = toolbarRl;
  }

  /**
   * Gives back the stored root unchanged, as the ViewBinding contract requires.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_* attributes produce no LayoutParams.
   */
  @NonNull
  public static ActivityAddFactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddFactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the inflated root rather than the parent. The
    // parent still supplies the type of LayoutParams.
    View root = inflater.inflate(R.layout.activity_add_fact, parent, false);
    // A true flag with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The views are checked in the order written. The first one not found ends the lookups, and the
   * views found before it are discarded.
   */
  @NonNull
  public static ActivityAddFactBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its id.
    int id;
    missingId: {
      id = R.id.add_attachment_bt;
      // A view of another class under this id throws ClassCastException rather than counting as
      // missing.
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

      id = R.id.add_fact_btn;
      Button addFactBtn = ViewBindings.findChildViewById(rootView, id);
      if (addFactBtn == null) {
        break missingId;
      }

      id = R.id.attachments_rv;
      RecyclerView attachmentsRv = ViewBindings.findChildViewById(rootView, id);
      if (attachmentsRv == null) {
        break missingId;
      }

      id = R.id.back_icon_iv;
      ImageView backIconIv = ViewBindings.findChildViewById(rootView, id);
      if (backIconIv == null) {
        break missingId;
      }

      id = R.id.info_cv;
      CardView infoCv = ViewBindings.findChildViewById(rootView, id);
      if (infoCv == null) {
        break missingId;
      }

      id = R.id.info_rl;
      RelativeLayout infoRl = ViewBindings.findChildViewById(rootView, id);
      if (infoRl == null) {
        break missingId;
      }

      id = R.id.missing_counter_tv;
      TextView missingCounterTv = ViewBindings.findChildViewById(rootView, id);
      if (missingCounterTv == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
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

      // The final step, reached only when none of the twelve lookups broke out of the block.
      return new ActivityAddFactBinding((RelativeLayout) rootView, addAttachmentBt, addDocumentLl,
          addDocumentSpinnerFl, addFactBtn, attachmentsRv, backIconIv, infoCv, infoRl,
          missingCounterTv, progressBar, titleTv, toolbarRl);
    }
    // Converts the numeric id into its package:type/entry name, for example
    // "com.evdazo.ebloc.ro:id/info_cv" when info_cv is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Fails at bind time, so the activity never receives a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
