/*
 * Gives typed, non-null access to the views of the activity_capture_counter_image layout, whose
 * root must be a ConstraintLayout. Either inflate overload builds the view tree and hands it to
 * bind, which looks up fourteen child views by id in a fixed order and passes them, with the root,
 * to the private constructor. The first id that cannot be found stops the lookup and raises a
 * NullPointerException naming that resource, so bind never returns a binding with a missing view.
 * All fields are final and set once.
 */
package com.evdazo.ebloc.ro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdazo.ebloc.ro.R;

public final class ActivityCaptureCounterImageBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it as a ConstraintLayout rather
   * than a plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backIconIv;

  @NonNull
  public final ConstraintLayout buttonsCl;

  @NonNull
  public final ImageView caputureIv;

  @NonNull
  public final LinearLayout flashButtonsLl;

  @NonNull
  public final ImageView flashModeAutoIv;

  @NonNull
  public final ImageView flashModeFillIv;

  @NonNull
  public final ImageView flashModeNoFlashIv;

  /**
   * Declared as a plain View, so any view class placed under the frame_sv id satisfies the lookup
   * in bind.
   */
  @NonNull
  public final View frameSv;

  @NonNull
  public final FrameLayout frontFl;

  @NonNull
  public final TextView infoTv;

  @NonNull
  public final PreviewView preview;

  @NonNull
  public final TextView searchEt;

  @NonNull
  public final RelativeLayout toolbarRl;

  @NonNull
  public final ImageView torchIv;

  /**
   * Private, so instances come only from bind, which has already checked every argument against
   * null; the constructor only stores them.
   */
  private ActivityCaptureCounterImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backIconIv, @NonNull ConstraintLayout buttonsCl,
      @NonNull ImageView caputureIv, @NonNull LinearLayout flashButtonsLl,
      @NonNull ImageView flashModeAutoIv, @NonNull ImageView flashModeFillIv,
      @NonNull ImageView flashModeNoFlashIv, @NonNull View frameSv, @NonNull FrameLayout frontFl,
      @NonNull TextView infoTv, @NonNull PreviewView preview, @NonNull TextView searchEt,
      @NonNull RelativeLayout toolbarRl, @NonNull ImageView torchIv) {
    this.rootView = rootView;
    this.backIconIv = backIconIv;
    this.buttonsCl = buttonsCl;
    this.caputureIv = caputureIv;
    this.flashButtonsLl = flashButtonsLl;
    this.flashModeAutoIv = flashModeAutoIv;
    this.flashModeFillIv = flashModeFillIv;
    this.flashModeNoFlashIv = flashModeNoFlashIv;
    this.frameSv = frameSv;
    this.frontFl = frontFl;
    this.infoTv = infoTv;
    this.preview = preview;
    this.searchEt = searchEt;
    this.toolbarRl = toolbarRl;
    this.torchIv = torchIv;
  }

  /**
   * Narrows the ViewBinding return type, so callers get the root as a ConstraintLayout without a
   * cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attach, so the root's layout_ attributes are not resolved
   * against any container.
   */
  @NonNull
  public static ActivityCaptureCounterImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCaptureCounterImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so the parent, if given, only supplies layout
    // parameters; attaching is done by the explicit addView below. An attachToParent of true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_capture_counter_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing view throws while the root is already added to the
    // parent.
    return bind(root);
  }

  @NonNull
  public static ActivityCaptureCounterImageBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    // Lookups run in declaration order and stop at the first miss, so only that id is reported.
    // Example: if back_icon_iv is found but buttons_cl is not, id holds R.id.buttons_cl at the
    // break, and torch_iv is never searched even if it is also absent.
    missingId: {
      id = R.id.back_icon_iv;
      ImageView backIconIv = ViewBindings.findChildViewById(rootView, id);
      if (backIconIv == null) {
        break missingId;
      }

      id = R.id.buttons_cl;
      ConstraintLayout buttonsCl = ViewBindings.findChildViewById(rootView, id);
      if (buttonsCl == null) {
        break missingId;
      }

      id = R.id.caputure_iv;
      ImageView caputureIv = ViewBindings.findChildViewById(rootView, id);
      if (caputureIv == null) {
        break missingId;
      }

      id = R.id.flash_buttons_ll;
      LinearLayout flashButtonsLl = ViewBindings.findChildViewById(rootView, id);
      if (flashButtonsLl == null) {
        break missingId;
      }

      id = R.id.flash_mode_auto_iv;
      ImageView flashModeAutoIv = ViewBindings.findChildViewById(rootView, id);
      if (flashModeAutoIv == null) {
        break missingId;
      }

      id = R.id.flash_mode_fill_iv;
      ImageView flashModeFillIv = ViewBindings.findChildViewById(rootView, id);
      if (flashModeFillIv == null) {
        break missingId;
      }

      id = R.id.flash_mode_no_flash_iv;
      ImageView flashModeNoFlashIv = ViewBindings.findChildViewById(rootView, id);
      if (flashModeNoFlashIv == null) {
        break missingId;
      }

      id = R.id.frame_sv;
      View frameSv = ViewBindings.findChildViewById(rootView, id);
      if (frameSv == null) {
        break missingId;
      }

      id = R.id.front_fl;
      FrameLayout frontFl = ViewBindings.findChildViewById(rootView, id);
      if (frontFl == null) {
        break missingId;
      }

      id = R.id.info_tv;
      TextView infoTv = ViewBindings.findChildViewById(rootView, id);
      if (infoTv == null) {
        break missingId;
      }

      id = R.id.preview;
      PreviewView preview = ViewBindings.findChildViewById(rootView, id);
      if (preview == null) {
        break missingId;
      }

      id = R.id.search_et;
      TextView searchEt = ViewBindings.findChildViewById(rootView, id);
      if (searchEt == null) {
        break missingId;
      }

      id = R.id.toolbar_rl;
      RelativeLayout toolbarRl = ViewBindings.findChildViewById(rootView, id);
      if (toolbarRl == null) {
        break missingId;
      }

      id = R.id.torch_iv;
      ImageView torchIv = ViewBindings.findChildViewById(rootView, id);
      if (torchIv == null) {
        break missingId;
      }

      // The cast requires the passed root to be a ConstraintLayout; any other root type fails here
      // with a ClassCastException, even though all fourteen lookups succeeded.
      return new ActivityCaptureCounterImageBinding((ConstraintLayout) rootView, backIconIv,
          buttonsCl, caputureIv, flashButtonsLl, flashModeAutoIv, flashModeFillIv, flashModeNoFlashIv,
          frameSv, frontFl, infoTv, preview, searchEt, toolbarRl, torchIv);
    }
    // Reached only through a break, so id always names the view that was not found;
    // getResourceName turns it into the package:type/name form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
