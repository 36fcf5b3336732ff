/*
 * Connects ten child views of the bottom_sheet_upload_attachment layout to public fields, among
 * them three Buttons, a FrameLayout and a ProgressBar. Callers get an instance from inflate, which
 * creates the view tree and may attach it, or from bind, when the tree already exists. bind
 * searches the root's descendants one id at a time in alphabetical order and throws at the first
 * missing one. Only after all ten are found does it call the private constructor, so no field is
 * ever null.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdazo.ebloc.ro.R;

public final class BottomSheetUploadAttachmentBinding implements ViewBinding {
  /**
   * This is the view bind received, cast to RelativeLayout, and getRoot returns it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView attachmentOptionsIv;

  @NonNull
  public final TextView attachmentOptionsTitleTv;

  @NonNull
  public final RelativeLayout contentRl;

  @NonNull
  public final Button fileManagerBt;

  @NonNull
  public final Button galleryBt;

  @NonNull
  public final FrameLayout loadingFl;

  @NonNull
  public final Button photoCameraBt;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout topAttachentOptionsTitleRl;

  @NonNull
  public final View topSeparator;

  /**
   * The arguments follow bind's lookup order, root first, and each is assigned to the field of the
   * same name with no further checks.
   */
  private BottomSheetUploadAttachmentBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView attachmentOptionsIv, @NonNull TextView attachmentOptionsTitleTv,
      @NonNull RelativeLayout contentRl, @NonNull Button fileManagerBt, @NonNull Button galleryBt,
      @NonNull FrameLayout loadingFl, @NonNull Button photoCameraBt,
      @NonNull ProgressBar progressBar, @NonNull RelativeLayout topAttachentOptionsTitleRl,
      @NonNull View topSeparator) {
    this.rootView = rootView;
    this.attachmentOptionsIv = attachmentOptionsIv;
    this.attachmentOptionsTitleTv = attachmentOptionsTitleTv;
    this.contentRl = contentRl;
    this.fileManagerBt = fileManagerBt;
    this.galleryBt = galleryBt;
    this.loadingFl = loadingFl;
    this.photoCameraBt = photoCameraBt;
    this.progressBar = progressBar;
    this.topAttachentOptionsTitleRl = topAttachentOptionsTitleRl;
    this.topSeparator = topSeparator;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetUploadAttachmentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root is unattached and has no LayoutParams from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetUploadAttachmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a parent present, the inflater uses it only to build LayoutParams for the root. Passing
    // false keeps the attaching under the explicit check below.
    View root = inflater.inflate(R.layout.bottom_sheet_upload_attachment, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attaching, so a root already added to the parent stays there if bind
    // throws.
    return bind(root);
  }

  @NonNull
  public static BottomSheetUploadAttachmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // id is assigned before each search, so that after a break it names the view that failed.
      // The views are searched among the root's descendants, not the root itself.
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

      id = R.id.content_rl;
      RelativeLayout contentRl = ViewBindings.findChildViewById(rootView, id);
      if (contentRl == null) {
        break missingId;
      }

      id = R.id.file_manager_bt;
      Button fileManagerBt = ViewBindings.findChildViewById(rootView, id);
      if (fileManagerBt == null) {
        break missingId;
      }

      id = R.id.gallery_bt;
      Button galleryBt = ViewBindings.findChildViewById(rootView, id);
      if (galleryBt == null) {
        break missingId;
      }

      id = R.id.loading_fl;
      FrameLayout loadingFl = ViewBindings.findChildViewById(rootView, id);
      if (loadingFl == null) {
        break missingId;
      }

      id = R.id.photo_camera_bt;
      Button photoCameraBt = ViewBindings.findChildViewById(rootView, id);
      if (photoCameraBt == null) {
        break missingId;
      }

      // Uses R.id.progressBar, the same id name as in the other bottom sheet bindings in this
      // package. Each binding searches only its own root.
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The id keeps the spelling top_attachent_options_title_rl, so it matches only a layout view
      // declared with exactly that id.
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

      // Reached only after all ten lookups succeed. A root that is not a RelativeLayout fails this
      // cast with ClassCastException.
      return new BottomSheetUploadAttachmentBinding((RelativeLayout) rootView,
          attachmentOptionsIv, attachmentOptionsTitleTv, contentRl, fileManagerBt, galleryBt,
          loadingFl, photoCameraBt, progressBar, topAttachentOptionsTitleRl, topSeparator);
    }
    // For example, with gallery_bt missing, the four earlier ids pass, id is R.id.gallery_bt when
    // the break fires, and the message carries that id's full package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
