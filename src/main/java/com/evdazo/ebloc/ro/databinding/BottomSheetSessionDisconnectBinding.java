/*
 * Connects fourteen child views of the bottom_sheet_session_disconnect layout to public final
 * fields, including a ConstraintLayout Guideline, a ProgressBar and a Button. A caller either
 * inflates the layout through an inflate overload or passes an already inflated root to bind. Both
 * paths end in bind, which checks every child in alphabetical order of id and then builds the
 * instance through the private constructor. The binding holds no state beyond these view
 * references, and getRoot hands back the RelativeLayout it was bound to.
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

public final class BottomSheetSessionDisconnectBinding implements ViewBinding {
  /**
   * The root is typed RelativeLayout because bind casts the view it receives to that type, and
   * only getRoot exposes it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout disconnectLoadingFl;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final TextView paperWidthTitleTv;

  /**
   * The id R.id.progressBar is also used by the other bottom sheet bindings here. Each bind
   * searches only under its own root, so the lookups do not interfere.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ImageView revizuitiConectareaIv;

  @NonNull
  public final ConstraintLayout sessionContainer;

  @NonNull
  public final TextView sessionDetails;

  @NonNull
  public final Button sessionDisconnectBt;

  @NonNull
  public final RelativeLayout sessionDisconnectContentRl;

  @NonNull
  public final View sessionDisconnectTopSeparator;

  @NonNull
  public final TextView sessionIp;

  @NonNull
  public final TextView sessionLabel;

  @NonNull
  public final RelativeLayout topSessionDisconnectRl;

  /**
   * Takes fifteen views in the order bind finds them, root first. Each one is stored in the field
   * of the same name, and none is checked again here.
   */
  private BottomSheetSessionDisconnectBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout disconnectLoadingFl, @NonNull Guideline guideline,
      @NonNull ImageView logo, @NonNull TextView paperWidthTitleTv,
      @NonNull ProgressBar progressBar, @NonNull ImageView revizuitiConectareaIv,
      @NonNull ConstraintLayout sessionContainer, @NonNull TextView sessionDetails,
      @NonNull Button sessionDisconnectBt, @NonNull RelativeLayout sessionDisconnectContentRl,
      @NonNull View sessionDisconnectTopSeparator, @NonNull TextView sessionIp,
      @NonNull TextView sessionLabel, @NonNull RelativeLayout topSessionDisconnectRl) {
    this.rootView = rootView;
    this.disconnectLoadingFl = disconnectLoadingFl;
    this.guideline = guideline;
    this.logo = logo;
    this.paperWidthTitleTv = paperWidthTitleTv;
    this.progressBar = progressBar;
    this.revizuitiConectareaIv = revizuitiConectareaIv;
    this.sessionContainer = sessionContainer;
    this.sessionDetails = sessionDetails;
    this.sessionDisconnectBt = sessionDisconnectBt;
    this.sessionDisconnectContentRl = sessionDisconnectContentRl;
    this.sessionDisconnectTopSeparator = sessionDisconnectTopSeparator;
    this.sessionIp = sessionIp;
    this.sessionLabel = sessionLabel;
    this.topSessionDisconnectRl = topSessionDisconnectRl;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the exact root that bind received, the same object on every call.
    return rootView;
  }

  @NonNull
  public static BottomSheetSessionDisconnectBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching, so the root's layout_width and layout_height attributes
    // are not turned into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetSessionDisconnectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false, so one path serves both cases: the inflater only builds
    // LayoutParams from the parent, and the code below does any attaching.
    View root = inflater.inflate(R.layout.bottom_sheet_session_disconnect, parent, false);
    if (attachToParent) {
      // The root is added before bind runs. If bind then throws for a missing view, the root has
      // already been placed in the parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetSessionDisconnectBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Every step stores the id before searching. For example, with guideline absent,
      // disconnect_loading_fl passes, id becomes R.id.guideline, the break fires, and no later
      // view such as logo is looked up.
      id = R.id.disconnect_loading_fl;
      FrameLayout disconnectLoadingFl = ViewBindings.findChildViewById(rootView, id);
      if (disconnectLoadingFl == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.paper_width_title_tv;
      TextView paperWidthTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (paperWidthTitleTv == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.revizuiti_conectarea_iv;
      ImageView revizuitiConectareaIv = ViewBindings.findChildViewById(rootView, id);
      if (revizuitiConectareaIv == null) {
        break missingId;
      }

      id = R.id.session_container;
      ConstraintLayout sessionContainer = ViewBindings.findChildViewById(rootView, id);
      if (sessionContainer == null) {
        break missingId;
      }

      id = R.id.session_details;
      TextView sessionDetails = ViewBindings.findChildViewById(rootView, id);
      if (sessionDetails == null) {
        break missingId;
      }

      id = R.id.session_disconnect_bt;
      Button sessionDisconnectBt = ViewBindings.findChildViewById(rootView, id);
      if (sessionDisconnectBt == null) {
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

      id = R.id.session_ip;
      TextView sessionIp = ViewBindings.findChildViewById(rootView, id);
      if (sessionIp == null) {
        break missingId;
      }

      id = R.id.session_label;
      TextView sessionLabel = ViewBindings.findChildViewById(rootView, id);
      if (sessionLabel == null) {
        break missingId;
      }

      id = R.id.top_session_disconnect_rl;
      RelativeLayout topSessionDisconnectRl = ViewBindings.findChildViewById(rootView, id);
      if (topSessionDisconnectRl == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups returned a view. The cast requires the root to be a
      // RelativeLayout and throws ClassCastException otherwise.
      return new BottomSheetSessionDisconnectBinding((RelativeLayout) rootView, disconnectLoadingFl,
          guideline, logo, paperWidthTitleTv, progressBar, revizuitiConectareaIv, sessionContainer,
          sessionDetails, sessionDisconnectBt, sessionDisconnectContentRl,
          sessionDisconnectTopSeparator, sessionIp, sessionLabel, topSessionDisconnectRl);
    }
    // getResourceName turns the stored id into its full package:type/entry name, which is added to
    // the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
