/*
 * Binds the views of the bottom_sheet_attachment_more layout to typed fields. The inflate methods
 * create the layout and pass its root to bind. bind looks up every required view under that root
 * in a fixed order. It returns a new instance only when all of them are present, and otherwise
 * throws an exception naming the first missing id. Instances only carry the found view references
 * and the root.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdazo.ebloc.ro.R;

/**
 * View Binding layout class for file bottom_sheet_attachment_more.xml.
 */
@SuppressWarnings("ALL")
public final class BottomSheetAttachmentMoreBinding implements ViewBinding {
  /**
   * Root returned by getRoot; bind casts its argument to RelativeLayout, so the layout's top
   * element must be one or a ClassCastException follows.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Like the other public fields, set once by the private constructor and never null, because bind
   * checks each one before constructing.
   */
  @NonNull
  public final Button attachmentDeleteBt;

  @NonNull
  public final ImageView attachmentOptionsIv;

  @NonNull
  public final TextView attachmentOptionsTitleTv;

  @NonNull
  public final Button attachmentViewBt;

  @NonNull
  public final RelativeLayout contentRl;

  @NonNull
  public final TextView fileNameTv;

  @NonNull
  public final TextView fileSizeTv;

  /**
   * Even this layout guide counts as required: if the layout lacks it, bind fails like any other
   * missing view.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final FrameLayout loadingFl;

  @NonNull
  public final ImageView logoIv;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ConstraintLayout sessionContainer;

  @NonNull
  public final RelativeLayout topAttachentOptionsTitleRl;

  @NonNull
  public final View topSeparator;

  /**
   * Only bind calls this, after confirming all fourteen views exist.
   */
  private BottomSheetAttachmentMoreBinding(@NonNull RelativeLayout rootView,
      @NonNull Button attachmentDeleteBt, @NonNull ImageView attachmentOptionsIv,
      @NonNull TextView attachmentOptionsTitleTv, @NonNull Button attachmentViewBt,
      @NonNull RelativeLayout contentRl, @NonNull TextView fileNameTv, @NonNull TextView fileSizeTv,
      @NonNull Guideline guideline, @NonNull FrameLayout loadingFl, @NonNull ImageView logoIv,
      @NonNull ProgressBar progressBar, @NonNull ConstraintLayout sessionContainer,
      @NonNull RelativeLayout topAttachentOptionsTitleRl, @NonNull View topSeparator) {
    this.rootView = rootView;
    this.attachmentDeleteBt = attachmentDeleteBt;
    this.attachmentOptionsIv = attachmentOptionsIv;
    this.attachmentOptionsTitleTv = attachmentOptionsTitleTv;
    this.attachmentViewBt = attachmentViewBt;
    this.contentRl = contentRl;
    this.fileNameTv = fileNameTv;
    this.fileSizeTv = fileSizeTv;
    this.guideline = guideline;
    this.loadingFl = loadingFl;
    this.logoIv = logoIv;
    this.progressBar = progressBar;
    this.sessionContainer = sessionContainer;
    this.topAttachentOptionsTitleRl = topAttachentOptionsTitleRl;
    this.topSeparator = topSeparator;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with a null parent and no attaching.
   */
  @NonNull
  public static BottomSheetAttachmentMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetAttachmentMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout parameters here; adding to it happens
    // separately so that the returned view is always the inflated root.
    View root = inflater.inflate(R.layout.bottom_sheet_attachment_more, parent, false);
    // A true flag with a null parent fails at addView, so callers must pass a parent whenever they
    // ask to attach.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetAttachmentMoreBinding bind(@NonNull View rootView) {
    // Records the id currently being searched, which is what the error message reports after a
    // break.
    int id;
    // Each lookup that returns null leaves this block at once, so later lookups are skipped and
    // the error names the earliest missing view in field order.
    missingId: {
      id = R.id.attachment_delete_bt;
      Button attachmentDeleteBt = ViewBindings.findChildViewById(rootView, id);
      if (attachmentDeleteBt == null) {
        break missingId;
      }

      id = R.id.attachment_options_iv;
      ImageView attachmentOptionsIv = ViewBindings.findChildViewById(rootView, id);
      if (attachmentOptionsIv == null) {
        break missingId;
      }

      id = R.id.attachment_options_title_tv;
      TextView attachmentOptionsTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (attachmentOptionsTitleTv == null) {
        break missingId;
      }

      id = R.id.attachment_view_bt;
      Button attachmentViewBt = ViewBindings.findChildViewById(rootView, id);
      if (attachmentViewBt == null) {
        break missingId;
      }

      id = R.id.content_rl;
      RelativeLayout contentRl = ViewBindings.findChildViewById(rootView, id);
      if (contentRl == null) {
        break missingId;
      }

      id = R.id.file_name_tv;
      TextView fileNameTv = ViewBindings.findChildViewById(rootView, id);
      if (fileNameTv == null) {
        break missingId;
      }

      id = R.id.file_size_tv;
      TextView fileSizeTv = ViewBindings.findChildViewById(rootView, id);
      if (fileSizeTv == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.loading_fl;
      FrameLayout loadingFl = ViewBindings.findChildViewById(rootView, id);
      if (loadingFl == null) {
        break missingId;
      }

      // Looks up the id logoIv, which is a different id from the logo_iv used by the asoc-acces
      // bottom sheet, so the two layouts must keep their own spellings.
      id = R.id.logoIv;
      ImageView logoIv = ViewBindings.findChildViewById(rootView, id);
      if (logoIv == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.session_container;
      ConstraintLayout sessionContainer = ViewBindings.findChildViewById(rootView, id);
      if (sessionContainer == null) {
        break missingId;
      }

      id = R.id.top_attachent_options_title_rl;
      RelativeLayout topAttachentOptionsTitleRl = ViewBindings.findChildViewById(rootView, id);
      if (topAttachentOptionsTitleRl == null) {
        break missingId;
      }

      id = R.id.top_separator;
      View topSeparator = ViewBindings.findChildViewById(rootView, id);
      if (topSeparator == null) {
        break missingId;
      }

      // Runs only if none of the fourteen lookups broke out of the block.
      return new BottomSheetAttachmentMoreBinding((RelativeLayout) rootView, attachmentDeleteBt,
          attachmentOptionsIv, attachmentOptionsTitleTv, attachmentViewBt, contentRl, fileNameTv,
          fileSizeTv, guideline, loadingFl, logoIv, progressBar, sessionContainer,
          topAttachentOptionsTitleRl, topSeparator);
    }
    // getResourceName yields a name such as package:id/top_separator, which makes the message
    // readable instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
