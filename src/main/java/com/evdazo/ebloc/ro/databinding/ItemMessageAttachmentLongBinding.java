/*
 * Keeps typed references to the views of the item_message_attachment_long layout: a
 * ConstraintLayout root plus ten required descendants. inflate builds the tree and passes it to
 * bind, which looks the ten up in a fixed order. At the first one not found, bind leaves the
 * labeled block and throws a NullPointerException with that id's resource name. When all are found
 * they are stored in final public fields of a single instance, and getRoot returns the root.
 */
package com.evdazo.ebloc.ro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdazo.ebloc.ro.R;

public final class ItemMessageAttachmentLongBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout attachmentContainterCl;

  @NonNull
  public final CardView messageCv;

  @NonNull
  public final ImageButton moreIb;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final TextView sizeTv;

  @NonNull
  public final ImageView typeIv;

  @NonNull
  public final ImageView uploadCompleteIv;

  @NonNull
  public final ImageView uploadFailedIv;

  @NonNull
  public final ProgressBar uploadPendingPb;

  @NonNull
  public final ImageView uploadProgressIv;

  /**
   * Private; bind is the only caller, so each argument has passed a null check first.
   */
  private ItemMessageAttachmentLongBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout attachmentContainterCl, @NonNull CardView messageCv,
      @NonNull ImageButton moreIb, @NonNull TextView nameTv, @NonNull TextView sizeTv,
      @NonNull ImageView typeIv, @NonNull ImageView uploadCompleteIv,
      @NonNull ImageView uploadFailedIv, @NonNull ProgressBar uploadPendingPb,
      @NonNull ImageView uploadProgressIv) {
    this.rootView = rootView;
    this.attachmentContainterCl = attachmentContainterCl;
    this.messageCv = messageCv;
    this.moreIb = moreIb;
    this.nameTv = nameTv;
    this.sizeTv = sizeTv;
    this.typeIv = typeIv;
    this.uploadCompleteIv = uploadCompleteIv;
    this.uploadFailedIv = uploadFailedIv;
    this.uploadPendingPb = uploadPendingPb;
    this.uploadProgressIv = uploadProgressIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMessageAttachmentLongBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null; the inflater receives parent only for
   * layout params and never attaches the view itself.
   */
  @NonNull
  public static ItemMessageAttachmentLongBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_message_attachment_long, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMessageAttachmentLongBinding bind(@NonNull View rootView) {
    // id always holds the lookup being tried, so after a break it is the missing one: if more_ib
    // is absent, the first two lookups succeed, the third breaks and the message names more_ib.
    int id;
    missingId: {
      id = R.id.attachment_containter_cl;
      ConstraintLayout attachmentContainterCl = ViewBindings.findChildViewById(rootView, id);
      if (attachmentContainterCl == null) {
        break missingId;
      }

      id = R.id.message_cv;
      CardView messageCv = ViewBindings.findChildViewById(rootView, id);
      if (messageCv == null) {
        break missingId;
      }

      id = R.id.more_ib;
      // Assignment casts the found view to ImageButton, so a different view type with this id
      // throws ClassCastException rather than reaching the missing-id path.
      ImageButton moreIb = ViewBindings.findChildViewById(rootView, id);
      if (moreIb == null) {
        break missingId;
      }

      id = R.id.name_tv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.size_tv;
      TextView sizeTv = ViewBindings.findChildViewById(rootView, id);
      if (sizeTv == null) {
        break missingId;
      }

      id = R.id.type_iv;
      ImageView typeIv = ViewBindings.findChildViewById(rootView, id);
      if (typeIv == null) {
        break missingId;
      }

      id = R.id.upload_complete_iv;
      ImageView uploadCompleteIv = ViewBindings.findChildViewById(rootView, id);
      if (uploadCompleteIv == null) {
        break missingId;
      }

      id = R.id.upload_failed_iv;
      ImageView uploadFailedIv = ViewBindings.findChildViewById(rootView, id);
      if (uploadFailedIv == null) {
        break missingId;
      }

      id = R.id.upload_pending_pb;
      // The lookup order matters only for which id the exception reports when several views are
      // absent.
      ProgressBar uploadPendingPb = ViewBindings.findChildViewById(rootView, id);
      if (uploadPendingPb == null) {
        break missingId;
      }

      id = R.id.upload_progress_iv;
      ImageView uploadProgressIv = ViewBindings.findChildViewById(rootView, id);
      if (uploadProgressIv == null) {
        break missingId;
      }

      // rootView is cast here, after all ten lookups, so a root that is not a ConstraintLayout
      // fails with ClassCastException only once every child exists.
      return new ItemMessageAttachmentLongBinding((ConstraintLayout) rootView,
          attachmentContainterCl, messageCv, moreIb, nameTv, sizeTv, typeIv, uploadCompleteIv,
          uploadFailedIv, uploadPendingPb, uploadProgressIv);
    }
    // Turns the numeric id into its resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
