/*
 * Binds the views of the bottom_sheet_card_options layout to typed fields. inflate creates the
 * layout, optionally adds it to a parent, and hands the root to bind. bind checks the eleven
 * required ids one after another. It constructs the instance only if all eleven are found and
 * throws with the first missing id's name otherwise. The card title is exposed both as its
 * TextInputLayout container and as the TextInputEditText inside it, each found by its own id.
 */
package com.evdazo.ebloc.ro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.evdazo.ebloc.ro.R;

/**
 * View Binding layout class for file bottom_sheet_card_options.xml.
 */
@SuppressWarnings("ALL")
public final class BottomSheetCardOptionsBinding implements ViewBinding {
  /**
   * Root returned by getRoot; the cast in bind requires it to be a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView cardBottomSheetDetails;

  @NonNull
  public final ImageView cardLogoIv;

  /**
   * Container view of the title input; the text field itself is the separate cardTitleText field.
   */
  @NonNull
  public final TextInputLayout cardTitle;

  @NonNull
  public final TextInputEditText cardTitleText;

  @NonNull
  public final Button deleteCardBt;

  @NonNull
  public final FrameLayout deleteCardLoadingFl;

  @NonNull
  public final Button saveBt;

  @NonNull
  public final FrameLayout saveLoadingFl;

  /**
   * These three fields use the same ids as the asoc-acces bottom sheet; each binding searches only
   * under its own root, so the shared names do not mix the two layouts.
   */
  @NonNull
  public final RelativeLayout sessionDisconnectContentRl;

  @NonNull
  public final View sessionDisconnectTopSeparator;

  @NonNull
  public final RelativeLayout topSessionDisconnectRl;

  /**
   * Reachable only through bind, which verifies every argument first.
   */
  private BottomSheetCardOptionsBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView cardBottomSheetDetails, @NonNull ImageView cardLogoIv,
      @NonNull TextInputLayout cardTitle, @NonNull TextInputEditText cardTitleText,
      @NonNull Button deleteCardBt, @NonNull FrameLayout deleteCardLoadingFl,
      @NonNull Button saveBt, @NonNull FrameLayout saveLoadingFl,
      @NonNull RelativeLayout sessionDisconnectContentRl,
      @NonNull View sessionDisconnectTopSeparator,
      @NonNull RelativeLayout topSessionDisconnectRl) {
    this.rootView = rootView;
    this.cardBottomSheetDetails = cardBottomSheetDetails;
    this.cardLogoIv = cardLogoIv;
    this.cardTitle = cardTitle;
    this.cardTitleText = cardTitleText;
    this.deleteCardBt = deleteCardBt;
    this.deleteCardLoadingFl = deleteCardLoadingFl;
    this.saveBt = saveBt;
    this.saveLoadingFl = saveLoadingFl;
    this.sessionDisconnectContentRl = sessionDisconnectContentRl;
    this.sessionDisconnectTopSeparator = sessionDisconnectTopSeparator;
    this.topSessionDisconnectRl = topSessionDisconnectRl;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating without a parent and without attaching.
   */
  @NonNull
  public static BottomSheetCardOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetCardOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed with false so it only shapes the root's layout parameters; the code
    // attaches manually afterwards, keeping the inflated root as the value given to bind.
    View root = inflater.inflate(R.layout.bottom_sheet_card_options, parent, false);
    // Needs a non-null parent when true, because addView is invoked on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetCardOptionsBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress so the failure path can name it.
    int id;
    // Any lookup returning null exits here, skipping the rest and the constructor; the error
    // therefore reports the first missing view in the order listed.
    missingId: {
      id = R.id.card_bottom_sheet_details;
      TextView cardBottomSheetDetails = ViewBindings.findChildViewById(rootView, id);
      if (cardBottomSheetDetails == null) {
        break missingId;
      }

      id = R.id.card_logo_iv;
      ImageView cardLogoIv = ViewBindings.findChildViewById(rootView, id);
      if (cardLogoIv == null) {
        break missingId;
      }

      id = R.id.card_title;
      TextInputLayout cardTitle = ViewBindings.findChildViewById(rootView, id);
      if (cardTitle == null) {
        break missingId;
      }

      id = R.id.card_title_text;
      TextInputEditText cardTitleText = ViewBindings.findChildViewById(rootView, id);
      if (cardTitleText == null) {
        break missingId;
      }

      id = R.id.delete_card_bt;
      Button deleteCardBt = ViewBindings.findChildViewById(rootView, id);
      if (deleteCardBt == null) {
        break missingId;
      }

      id = R.id.delete_card_loading_fl;
      FrameLayout deleteCardLoadingFl = ViewBindings.findChildViewById(rootView, id);
      if (deleteCardLoadingFl == null) {
        break missingId;
      }

      id = R.id.save_bt;
      Button saveBt = ViewBindings.findChildViewById(rootView, id);
      if (saveBt == null) {
        break missingId;
      }

      id = R.id.save_loading_fl;
      FrameLayout saveLoadingFl = ViewBindings.findChildViewById(rootView, id);
      if (saveLoadingFl == null) {
        break missingId;
      }

      id = R.id.session_disconnect_content_rl;
      RelativeLayout sessionDisconnectContentRl = ViewBindings.findChildViewById(rootView, id);
      if (sessionDisconnectContentRl == null) {
        break missingId;
      }

      id = R.id.session_disconnect_top_separator;
      View sessionDisconnectTopSeparator = ViewBindings.findChildViewById(rootView, id);
      if (sessionDisconnectTopSeparator == null) {
        break missingId;
      }

      id = R.id.top_session_disconnect_rl;
      RelativeLayout topSessionDisconnectRl = ViewBindings.findChildViewById(rootView, id);
      if (topSessionDisconnectRl == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeeded.
      return new BottomSheetCardOptionsBinding((RelativeLayout) rootView, cardBottomSheetDetails,
          cardLogoIv, cardTitle, cardTitleText, deleteCardBt, deleteCardLoadingFl, saveBt,
          saveLoadingFl, sessionDisconnectContentRl, sessionDisconnectTopSeparator,
          topSessionDisconnectRl);
    }
    // Converts the failing id to its package:id/entry name; for example, a layout without save_bt
    // gives a message ending in ":id/save_bt".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
