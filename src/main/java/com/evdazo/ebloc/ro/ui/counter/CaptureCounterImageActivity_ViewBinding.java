/*
 * Binds a CaptureCounterImageActivity's camera preview, flash-mode and torch icons and layout
 * containers into its fields, and routes six clickable views to the activity's handler methods.
 * Each click view is also kept in a private field, so that unbind can later detach its listener;
 * unbind first clears the activity's fields, then those listeners. Construction must come after
 * the layout is inflated, and unbind may run only once.
 */
package com.evdazo.ebloc.ro.ui.counter;

import android.view.View;
import android.widget.ImageView;

import androidx.camera.view.PreviewView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evdazo.ebloc.ro.R;

public class CaptureCounterImageActivity_ViewBinding implements Unbinder {
  private CaptureCounterImageActivity target;

  /**
   * Kept only so unbind can reach the views whose listeners were set; they are separate from the
   * activity's own view fields.
   */
  private View flashModeAutoClick;
  private View flashModeFillClick;
  private View flashModeNoFlashClick;
  private View torchClick;
  private View backIconClick;
  private View captureClick;

  public CaptureCounterImageActivity_ViewBinding(CaptureCounterImageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because each anonymous listener below captures it to call back into the
   * activity.
   */
  public CaptureCounterImageActivity_ViewBinding(final CaptureCounterImageActivity target, View source) {
    this.target = target;

    View view;
    target.previewView = Utils.findRequiredViewAsType(source, R.id.preview, "field 'previewView'", PreviewView.class);
    target.frameSv = Utils.findRequiredView(source, R.id.frame_sv, "field 'frameSv'");
    // The description names both the field and the handler, so a missing view produces an error
    // that mentions both.
    view = Utils.findRequiredView(source, R.id.flash_mode_auto_iv, "field 'flashModeAutoIv' and method 'onFlashModoAutoIvClick'");
    // castView checks that the found view is an ImageView; the same view object then serves as the
    // field and as the click source.
    target.flashModeAutoIv = Utils.castView(view, R.id.flash_mode_auto_iv, "field 'flashModeAutoIv'", ImageView.class);
    flashModeAutoClick = view;
    // Debouncing drops a further click that arrives before the previous one has been processed, so
    // a quick double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFlashModoAutoIvClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.flash_mode_fill_iv, "field 'flashModeFillIv' and method 'onFlashModeFillIvClick'");
    target.flashModeFillIv = Utils.castView(view, R.id.flash_mode_fill_iv, "field 'flashModeFillIv'", ImageView.class);
    flashModeFillClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFlashModeFillIvClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.flash_mode_no_flash_iv, "field 'flashModeNoFlashIv' and method 'onFlashModeNoFlashIvClick'");
    target.flashModeNoFlashIv = Utils.castView(view, R.id.flash_mode_no_flash_iv, "field 'flashModeNoFlashIv'", ImageView.class);
    flashModeNoFlashClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFlashModeNoFlashIvClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.torch_iv, "field 'torchIv' and method 'onTorchIvClick'");
    target.torchIv = Utils.castView(view, R.id.torch_iv, "field 'torchIv'", ImageView.class);
    torchClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTorchIvClick();
      }
    });
    // These four containers are bound as plain View, with no cast, so any layout type works for
    // them.
    target.toolbarRl = Utils.findRequiredView(source, R.id.toolbar_rl, "field 'toolbarRl'");
    target.frontFl = Utils.findRequiredView(source, R.id.front_fl, "field 'frontFl'");
    target.buttonsCl = Utils.findRequiredView(source, R.id.buttons_cl, "field 'buttonsCl'");
    target.flashButtonsLl = Utils.findRequiredView(source, R.id.flash_buttons_ll, "field 'flashButtonsLl'");
    // Bound for its click only: the activity keeps no field for this view, so the private field is
    // the one way unbind can reach it.
    view = Utils.findRequiredView(source, R.id.back_icon_iv, "method 'onBackButtonClicked'");
    backIconClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackButtonClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.caputure_iv, "method 'onCaptureIvClick'");
    captureClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCaptureIvClick();
      }
    });
  }

  @Override
  public void unbind() {
    CaptureCounterImageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.previewView = null;
    target.frameSv = null;
    target.flashModeAutoIv = null;
    target.flashModeFillIv = null;
    target.flashModeNoFlashIv = null;
    target.torchIv = null;
    target.toolbarRl = null;
    target.frontFl = null;
    target.buttonsCl = null;
    target.flashButtonsLl = null;

    // Removing each listener drops the captured reference to the activity that the view would
    // otherwise keep. These fields are all set in the constructor, so the calls need no null
    // check.
    flashModeAutoClick.setOnClickListener(null);
    flashModeAutoClick = null;
    flashModeFillClick.setOnClickListener(null);
    flashModeFillClick = null;
    flashModeNoFlashClick.setOnClickListener(null);
    flashModeNoFlashClick = null;
    torchClick.setOnClickListener(null);
    torchClick = null;
    backIconClick.setOnClickListener(null);
    backIconClick = null;
    captureClick.setOnClickListener(null);
    captureClick = null;
  }
}
