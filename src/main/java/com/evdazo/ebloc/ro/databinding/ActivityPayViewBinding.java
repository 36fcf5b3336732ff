/*
 * Wraps the activity_pay_view layout, whose main view is a WebView, and exposes its seven views as
 * typed fields. Both inflate overloads inflate the layout and pass its root to bind. bind finds
 * each view under the root in a fixed order and throws at the first one that is absent, so a
 * binding never holds null fields.
 */
package com.evdazo.ebloc.ro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdazo.ebloc.ro.R;

public final class ActivityPayViewBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot as a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout closeButtonRl;

  @NonNull
  public final ImageButton closeIb;

  @NonNull
  public final FrameLayout loadingFl;

  @NonNull
  public final RelativeLayout loadingRl;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final WebView theWebView;

  @NonNull
  public final FrameLayout webViewFl;

  /**
   * Private, so bind is the only caller and has already verified each argument is non-null.
   */
  private ActivityPayViewBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout closeButtonRl, @NonNull ImageButton closeIb,
      @NonNull FrameLayout loadingFl, @NonNull RelativeLayout loadingRl,
      @NonNull ProgressBar progressBar, @NonNull WebView theWebView,
      @NonNull FrameLayout webViewFl) {
    this.rootView = rootView;
    this.closeButtonRl = closeButtonRl;
    this.closeIb = closeIb;
    this.loadingFl = loadingFl;
    this.loadingRl = loadingRl;
    this.progressBar = progressBar;
    this.theWebView = theWebView;
    this.webViewFl = webViewFl;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPayViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container, so no parent layout params are applied and the view is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPayViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag passed to the inflater is always false, so the returned view is the layout
    // root and bind can find its children; the parent only supplies layout params.
    View root = inflater.inflate(R.layout.activity_pay_view, parent, false);
    if (attachToParent) {
      // Passing true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPayViewBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each search, so a break leaves it set to the first missing view's id
    // and skips every later lookup.
    missingId: {
      id = R.id.close_button_rl;
      RelativeLayout closeButtonRl = ViewBindings.findChildViewById(rootView, id);
      if (closeButtonRl == null) {
        break missingId;
      }

      id = R.id.close_ib;
      ImageButton closeIb = ViewBindings.findChildViewById(rootView, id);
      if (closeIb == null) {
        break missingId;
      }

      id = R.id.loading_fl;
      FrameLayout loadingFl = ViewBindings.findChildViewById(rootView, id);
      if (loadingFl == null) {
        break missingId;
      }

      id = R.id.loading_rl;
      RelativeLayout loadingRl = ViewBindings.findChildViewById(rootView, id);
      if (loadingRl == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.the_web_view;
      // Found like the others by searching under rootView; a view with this id that is not a
      // WebView fails the assignment with ClassCastException.
      WebView theWebView = ViewBindings.findChildViewById(rootView, id);
      if (theWebView == null) {
        break missingId;
      }

      id = R.id.web_view_fl;
      FrameLayout webViewFl = ViewBindings.findChildViewById(rootView, id);
      if (webViewFl == null) {
        break missingId;
      }

      // Runs only after all seven lookups succeed; the root must be a RelativeLayout or this cast
      // throws.
      return new ActivityPayViewBinding((RelativeLayout) rootView, closeButtonRl, closeIb,
          loadingFl, loadingRl, progressBar, theWebView, webViewFl);
    }
    // The resource name, in package:type/entry form, makes the error readable; a missing
    // the_web_view reports a name ending in id/the_web_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
