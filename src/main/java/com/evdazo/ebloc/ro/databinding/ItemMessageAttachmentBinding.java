/*
 * Keeps typed references to the views of the item_message_attachment layout. inflate produces the
 * tree, and bind checks for four required descendants in turn. It throws a NullPointerException
 * naming the first missing id, or else returns an instance holding the ConstraintLayout root and
 * the four views.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdazo.ebloc.ro.R;

public final class ItemMessageAttachmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView attachmentCv;

  @NonNull
  public final ProgressBar downloadProgressPb;

  @NonNull
  public final ImageView iconIv;

  @NonNull
  public final TextView nameTv;

  private ItemMessageAttachmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView attachmentCv, @NonNull ProgressBar downloadProgressPb,
      @NonNull ImageView iconIv, @NonNull TextView nameTv) {
    this.rootView = rootView;
    this.attachmentCv = attachmentCv;
    this.downloadProgressPb = downloadProgressPb;
    this.iconIv = iconIv;
    this.nameTv = nameTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut with no parent, so the root gets no layout params from a parent and is not attached.
   */
  @NonNull
  public static ItemMessageAttachmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A null parent works only while attachToParent is false; otherwise addView is called on it.
   */
  @NonNull
  public static ItemMessageAttachmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_message_attachment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMessageAttachmentBinding bind(@NonNull View rootView) {
    // Set before each lookup so the error below reports the id that failed; with attachment_cv
    // present but download_progress_pb missing, the message names download_progress_pb.
    int id;
    missingId: {
      id = R.id.attachment_cv;
      CardView attachmentCv = ViewBindings.findChildViewById(rootView, id);
      if (attachmentCv == null) {
        break missingId;
      }

      id = R.id.download_progress_pb;
      ProgressBar downloadProgressPb = ViewBindings.findChildViewById(rootView, id);
      if (downloadProgressPb == null) {
        break missingId;
      }

      id = R.id.icon_iv;
      ImageView iconIv = ViewBindings.findChildViewById(rootView, id);
      if (iconIv == null) {
        break missingId;
      }

      id = R.id.name_tv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      // The root cast throws ClassCastException when the tree's root is not a ConstraintLayout; it
      // runs only after all four lookups succeed.
      return new ItemMessageAttachmentBinding((ConstraintLayout) rootView, attachmentCv,
          downloadProgressPb, iconIv, nameTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
