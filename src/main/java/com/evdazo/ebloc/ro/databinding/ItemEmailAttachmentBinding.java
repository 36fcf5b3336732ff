/*
 * Holds typed references to the views of the item_email_attachment layout, whose root is a
 * ConstraintLayout: a name text, a type image, upload status images and a pending progress bar,
 * all inside an inner container. Either inflate overload inflates the layout and passes the root
 * to bind, which looks up seven child ids in order and throws on the first missing one with its
 * resource name. Unlike the RelativeLayout-rooted items, no field here is filled from the root;
 * every public field comes from an id lookup.
 */
package com.evdazo.ebloc.ro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdazo.ebloc.ro.R;

public final class ItemEmailAttachmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A child container found by id, distinct from the root returned by getRoot.
   */
  @NonNull
  public final ConstraintLayout attachmentContainterCl;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final ImageView typeIv;

  /**
   * uploadCompleteIv, uploadFailedIv, uploadPendingPb and uploadProgressIv are all required; bind
   * does not choose among them or set their visibility.
   */
  @NonNull
  public final ImageView uploadCompleteIv;

  @NonNull
  public final ImageView uploadFailedIv;

  @NonNull
  public final ProgressBar uploadPendingPb;

  @NonNull
  public final ImageView uploadProgressIv;

  private ItemEmailAttachmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout attachmentContainterCl, @NonNull TextView nameTv,
      @NonNull ImageView typeIv, @NonNull ImageView uploadCompleteIv,
      @NonNull ImageView uploadFailedIv, @NonNull ProgressBar uploadPendingPb,
      @NonNull ImageView uploadProgressIv) {
    this.rootView = rootView;
    this.attachmentContainterCl = attachmentContainterCl;
    this.nameTv = nameTv;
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
  public static ItemEmailAttachmentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment; the caller adds the root where it is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEmailAttachmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by the addView below rather than by the inflater; with true it
    // needs a non-null parent or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_email_attachment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEmailAttachmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // Lookups run in this order: attachment_containter_cl, name_tv, type_iv, upload_complete_iv,
      // upload_failed_iv, upload_pending_pb, upload_progress_iv.
      id = R.id.attachment_containter_cl;
      ConstraintLayout attachmentContainterCl = ViewBindings.findChildViewById(rootView, id);
      if (attachmentContainterCl == null) {
        break missingId;
      }

      id = R.id.name_tv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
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
      ProgressBar uploadPendingPb = ViewBindings.findChildViewById(rootView, id);
      if (uploadPendingPb == null) {
        break missingId;
      }

      id = R.id.upload_progress_iv;
      ImageView uploadProgressIv = ViewBindings.findChildViewById(rootView, id);
      if (uploadProgressIv == null) {
        break missingId;
      }

      // The cast to ConstraintLayout throws ClassCastException if the layout root is of another
      // type, even after every lookup has passed.
      return new ItemEmailAttachmentBinding((ConstraintLayout) rootView, attachmentContainterCl,
          nameTv, typeIv, uploadCompleteIv, uploadFailedIv, uploadPendingPb, uploadProgressIv);
    }
    // Only a break reaches here, so id names the first missing view; e.g. with name_tv and type_iv
    // found but upload_complete_iv absent, the message names upload_complete_iv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
