/*
 * Gives typed, non-null access to the views of the activity_image_preview layout: image views,
 * buttons, text labels, card containers and a ConstraintLayout exposed as attachBtn. inflate
 * builds the tree and passes the root to bind. bind resolves each id under that root and
 * constructs the binding only when none is missing; otherwise it throws a NullPointerException
 * naming the first missing id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdazo.ebloc.ro.R;

public final class ActivityImagePreviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView ataseazaTv;

  /**
   * Typed as ConstraintLayout, not Button. The view with id attach_btn must be a ConstraintLayout,
   * or bind fails with ClassCastException.
   */
  @NonNull
  public final ConstraintLayout attachBtn;

  @NonNull
  public final ImageView attachedImageIv;

  @NonNull
  public final ImageView backIconIv;

  @NonNull
  public final RelativeLayout buttonsRl;

  @NonNull
  public final CardView card1Cv;

  @NonNull
  public final Button closeBtn;

  @NonNull
  public final TextView confirmTv;

  @NonNull
  public final CardView previewImgCv;

  @NonNull
  public final Button refacereBtn;

  /**
   * Typed as TextView, so any TextView subclass in the layout satisfies it, but only TextView
   * methods are reachable through this field.
   */
  @NonNull
  public final TextView searchEt;

  /**
   * Declared as plain View, so the lookup accepts whatever view carries the separator id.
   */
  @NonNull
  public final View separator;

  @NonNull
  public final RelativeLayout toolbarRl;

  /**
   * Called only from bind. Arguments are positional and must stay in the field order used there.
   */
  private ActivityImagePreviewBinding(@NonNull RelativeLayout rootView, @NonNull TextView ataseazaTv,
      @NonNull ConstraintLayout attachBtn, @NonNull ImageView attachedImageIv,
      @NonNull ImageView backIconIv, @NonNull RelativeLayout buttonsRl, @NonNull CardView card1Cv,
      @NonNull Button closeBtn, @NonNull TextView confirmTv, @NonNull CardView previewImgCv,
      @NonNull Button refacereBtn, @NonNull TextView searchEt, @NonNull View separator,
      @NonNull RelativeLayout toolbarRl) {
    this.rootView = rootView;
    this.ataseazaTv = ataseazaTv;
    this.attachBtn = attachBtn;
    this.attachedImageIv = attachedImageIv;
    this.backIconIv = backIconIv;
    this.buttonsRl = buttonsRl;
    this.card1Cv = card1Cv;
    this.closeBtn = closeBtn;
    this.confirmTv = confirmTv;
    this.previewImgCv = previewImgCv;
    this.refacereBtn = refacereBtn;
    this.searchEt = searchEt;
    this.separator = separator;
    this.toolbarRl = toolbarRl;
  }

  /**
   * Returns the root as the RelativeLayout that bind cast it to.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImagePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the result is unattached, and its top-level layout_ attributes get no params
    // to apply to.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImagePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here. The explicit addView below does the attaching when asked, which
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_image_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImagePreviewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Any null lookup jumps past the return to the code after this block, with id naming that
    // lookup.
    missingId: {
      id = R.id.ataseaza_tv;
      TextView ataseazaTv = ViewBindings.findChildViewById(rootView, id);
      if (ataseazaTv == null) {
        break missingId;
      }

      id = R.id.attach_btn;
      ConstraintLayout attachBtn = ViewBindings.findChildViewById(rootView, id);
      if (attachBtn == null) {
        break missingId;
      }

      id = R.id.attached_image_iv;
      ImageView attachedImageIv = ViewBindings.findChildViewById(rootView, id);
      if (attachedImageIv == null) {
        break missingId;
      }

      id = R.id.back_icon_iv;
      ImageView backIconIv = ViewBindings.findChildViewById(rootView, id);
      if (backIconIv == null) {
        break missingId;
      }

      id = R.id.buttons_rl;
      RelativeLayout buttonsRl = ViewBindings.findChildViewById(rootView, id);
      if (buttonsRl == null) {
        break missingId;
      }

      id = R.id.card1_cv;
      CardView card1Cv = ViewBindings.findChildViewById(rootView, id);
      if (card1Cv == null) {
        break missingId;
      }

      id = R.id.close_btn;
      Button closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.confirm_tv;
      TextView confirmTv = ViewBindings.findChildViewById(rootView, id);
      if (confirmTv == null) {
        break missingId;
      }

      id = R.id.preview_img_cv;
      CardView previewImgCv = ViewBindings.findChildViewById(rootView, id);
      if (previewImgCv == null) {
        break missingId;
      }

      id = R.id.refacere_btn;
      Button refacereBtn = ViewBindings.findChildViewById(rootView, id);
      if (refacereBtn == null) {
        break missingId;
      }

      id = R.id.search_et;
      TextView searchEt = ViewBindings.findChildViewById(rootView, id);
      if (searchEt == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.toolbar_rl;
      RelativeLayout toolbarRl = ViewBindings.findChildViewById(rootView, id);
      if (toolbarRl == null) {
        break missingId;
      }

      // The root must itself be a RelativeLayout for this cast to succeed; this is the only check
      // bind makes on the root.
      return new ActivityImagePreviewBinding((RelativeLayout) rootView, ataseazaTv, attachBtn,
          attachedImageIv, backIconIv, buttonsRl, card1Cv, closeBtn, confirmTv, previewImgCv,
          refacereBtn, searchEt, separator, toolbarRl);
    }
    // Example: a layout lacking refacere_btn passes the first nine lookups, breaks with id equal
    // to R.id.refacere_btn, and throws with a message ending in id/refacere_btn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
