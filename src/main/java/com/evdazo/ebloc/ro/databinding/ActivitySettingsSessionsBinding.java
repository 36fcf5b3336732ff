/*
 * Binds the views of the sessions settings layout to typed, non-null fields so screen code can use
 * them without its own lookups. A caller gets an instance either from inflate, which builds the
 * layout and then calls bind, or from bind, when it already has the root view. bind looks up each
 * required child by resource id, in a fixed order, beneath the given root. If every child is
 * found, the private constructor stores them all. If any is absent, bind throws and names the
 * first id that failed.
 */
package com.evdazo.ebloc.ro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdazo.ebloc.ro.R;

public final class ActivitySettingsSessionsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backIconIv;

  @NonNull
  public final FrameLayout loadingFl;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final CardView sectionsCv;

  @NonNull
  public final CardView sessionsListLabelCv;

  @NonNull
  public final RelativeLayout sessionsListLabelRl;

  @NonNull
  public final TextView sessionsListLabelTv;

  @NonNull
  public final RecyclerView sessionsListRv;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final RelativeLayout toolbarRl;

  /**
   * Private, so bind is the only way to build an instance, and every argument has already passed
   * its null check there.
   */
  private ActivitySettingsSessionsBinding(@NonNull RelativeLayout rootView, @NonNull ImageView backIconIv,
      @NonNull FrameLayout loadingFl, @NonNull ProgressBar progressBar,
      @NonNull CardView sectionsCv, @NonNull CardView sessionsListLabelCv,
      @NonNull RelativeLayout sessionsListLabelRl, @NonNull TextView sessionsListLabelTv,
      @NonNull RecyclerView sessionsListRv, @NonNull TextView titleTv,
      @NonNull RelativeLayout toolbarRl) {
    this.rootView = rootView;
    this.backIconIv = backIconIv;
    this.loadingFl = loadingFl;
    this.progressBar = progressBar;
    this.sectionsCv = sectionsCv;
    this.sessionsListLabelCv = sessionsListLabelCv;
    this.sessionsListLabelRl = sessionsListLabelRl;
    this.sessionsListLabelTv = sessionsListLabelTv;
    this.sessionsListRv = sessionsListRv;
    this.titleTv = titleTv;
    this.toolbarRl = toolbarRl;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingsSessionsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, layout_ attributes on the layout's root element have nothing to be resolved
    // against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingsSessionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false, so the parent only supplies layout params; attaching is
    // done by hand next, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_settings_sessions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingsSessionsBinding bind(@NonNull View rootView) {

    int id;
    // id is set before each lookup, so a break leaves it holding the id that was not found, for
    // the error message below.
    missingId: {
      id = R.id.back_icon_iv;
      // findChildViewById returns null when nothing under the root has this id; a view of another
      // type would fail with ClassCastException at this assignment instead.
      ImageView backIconIv = ViewBindings.findChildViewById(rootView, id);
      if (backIconIv == null) {
        break missingId;
      }

      id = R.id.loading_fl;
      FrameLayout loadingFl = ViewBindings.findChildViewById(rootView, id);
      if (loadingFl == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.sections_cv;
      CardView sectionsCv = ViewBindings.findChildViewById(rootView, id);
      if (sectionsCv == null) {
        break missingId;
      }

      id = R.id.sessions_list_label_cv;
      CardView sessionsListLabelCv = ViewBindings.findChildViewById(rootView, id);
      if (sessionsListLabelCv == null) {
        break missingId;
      }

      id = R.id.sessions_list_label_rl;
      RelativeLayout sessionsListLabelRl = ViewBindings.findChildViewById(rootView, id);
      if (sessionsListLabelRl == null) {
        break missingId;
      }

      id = R.id.sessions_list_label_tv;
      TextView sessionsListLabelTv = ViewBindings.findChildViewById(rootView, id);
      if (sessionsListLabelTv == null) {
        break missingId;
      }

      id = R.id.sessions_list_rv;
      RecyclerView sessionsListRv = ViewBindings.findChildViewById(rootView, id);
      if (sessionsListRv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.toolbar_rl;
      RelativeLayout toolbarRl = ViewBindings.findChildViewById(rootView, id);
      if (toolbarRl == null) {
        break missingId;
      }

      // The root is cast only after every lookup has succeeded, so a missing child is reported
      // before a root of the wrong type.
      return new ActivitySettingsSessionsBinding((RelativeLayout) rootView, backIconIv, loadingFl,
          progressBar, sectionsCv, sessionsListLabelCv, sessionsListLabelRl, sessionsListLabelTv,
          sessionsListRv, titleTv, toolbarRl);
    }
    // getResourceName yields the full package:type/entry form, and only the first missing id in
    // lookup order is reported even if several are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
