/*
 * Binds an ImagePreviewActivity's preview image and buttons into its fields and sends five
 * clickable views to the activity's handlers through debouncing listeners. The close and attach
 * views are both fields and click sources, while the back, refacere and preview_img_cv views only
 * carry handlers. unbind clears the three activity fields and then detaches every listener it set,
 * and a second call fails.
 */
package com.evdazo.ebloc.ro.ui.counter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evdazo.ebloc.ro.R;

public class ImagePreviewActivity_ViewBinding implements Unbinder {
  private ImagePreviewActivity target;

  private View closeBtnClick;
  private View attachBtnClick;
  private View backIconClick;
  private View refacereBtnClick;
  private View previewImgCvClick;

  public ImagePreviewActivity_ViewBinding(ImagePreviewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ImagePreviewActivity_ViewBinding(final ImagePreviewActivity target, View source) {
    this.target = target;

    View view;
    target.attachedImageIv = Utils.findRequiredViewAsType(source, R.id.attached_image_iv, "field 'attachedImageIv'", ImageView.class);
    // closeBtn and attachBt are kept as plain View, so their layout widget type can change without
    // touching this binding.
    view = Utils.findRequiredView(source, R.id.close_btn, "field 'closeBtn' and method 'onCloseBtnClick'");
    target.closeBtn = view;
    closeBtnClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseBtnClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.attach_btn, "field 'attachBt' and method 'onAttachBtnClick'");
    target.attachBt = view;
    attachBtnClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAttachBtnClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.back_icon_iv, "method 'onBackButtonClicked'");
    backIconClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackButtonClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.refacere_btn, "method 'onRefacereBtnClick'");
    refacereBtnClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRefacereBtnClick();
      }
    });
    // The handler previewImgCv shares the name of the view id but is a method, called with no
    // arguments on each click.
    view = Utils.findRequiredView(source, R.id.preview_img_cv, "method 'previewImgCv'");
    previewImgCvClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.previewImgCv();
      }
    });
  }

  @Override
  public void unbind() {
    ImagePreviewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the fields this binding set are cleared; the three handler-only views never had an
    // activity field.
    target.attachedImageIv = null;
    target.closeBtn = null;
    target.attachBt = null;

    // Each listener holds the activity through the captured target, so removing them lets the
    // activity be released even if a view outlives this binding.
    closeBtnClick.setOnClickListener(null);
    closeBtnClick = null;
    attachBtnClick.setOnClickListener(null);
    attachBtnClick = null;
    backIconClick.setOnClickListener(null);
    backIconClick = null;
    refacereBtnClick.setOnClickListener(null);
    refacereBtnClick = null;
    previewImgCvClick.setOnClickListener(null);
    previewImgCvClick = null;
  }
}
