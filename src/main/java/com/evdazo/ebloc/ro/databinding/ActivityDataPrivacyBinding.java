/*
 * Inflates the activity_data_privacy layout and holds typed references to six of its views and the
 * RelativeLayout root. Both inflate overloads end in bind, which looks every view up by id in a
 * fixed order before it calls the private constructor. An instance therefore exists only when all
 * six views were found; otherwise a NullPointerException names the first missing id.
 */
package com.evdazo.ebloc.ro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdazo.ebloc.ro.R;

public final class ActivityDataPrivacyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backIconIv;

  @NonNull
  public final Button closeBtn;

  @NonNull
  public final LinearLayout closeButtonLl;

  @NonNull
  public final WebView contentWv;

  @NonNull
  public final TextView searchEt;

  @NonNull
  public final RelativeLayout toolbarRl;

  private ActivityDataPrivacyBinding(@NonNull RelativeLayout rootView, @NonNull ImageView backIconIv,
      @NonNull Button closeBtn, @NonNull LinearLayout closeButtonLl, @NonNull WebView contentWv,
      @NonNull TextView searchEt, @NonNull RelativeLayout toolbarRl) {
    this.rootView = rootView;
    this.backIconIv = backIconIv;
    this.closeBtn = closeBtn;
    this.closeButtonLl = closeButtonLl;
    this.contentWv = contentWv;
    this.searchEt = searchEt;
    this.toolbarRl = toolbarRl;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDataPrivacyBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root is inflated standalone.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDataPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the inflater returns the layout root rather than the parent.
    // If attachToParent is true and parent is null, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_data_privacy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDataPrivacyBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    // The first null lookup breaks out of this block past the constructor and leaves id at that
    // view's id. Later views are never looked up, so only the earliest missing one is reported.
    missingId: {
      id = R.id.back_icon_iv;
      ImageView backIconIv = ViewBindings.findChildViewById(rootView, id);
      if (backIconIv == null) {
        break missingId;
      }

      id = R.id.close_btn;
      Button closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.close_button_ll;
      LinearLayout closeButtonLl = ViewBindings.findChildViewById(rootView, id);
      if (closeButtonLl == null) {
        break missingId;
      }

      id = R.id.content_wv;
      WebView contentWv = ViewBindings.findChildViewById(rootView, id);
      if (contentWv == null) {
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

      // Requires the layout root to be a RelativeLayout, or this cast throws ClassCastException.
      return new ActivityDataPrivacyBinding((RelativeLayout) rootView, backIconIv, closeBtn,
          closeButtonLl, contentWv, searchEt, toolbarRl);
    }
    // getResourceName gives a package:type/entry string. For example, it ends in id/close_btn when
    // the back icon was found but the close button was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
