/*
 * Inflates the activity_dosar_add layout and exposes twelve of its views as final fields beside
 * the RelativeLayout root, among them a CardView, two CustomEditText fields and a ProgressBar.
 * inflate produces the view tree and bind resolves each required id in turn. Only a full set
 * reaches the private constructor; the first absent view instead becomes a NullPointerException
 * carrying its resource name.
 */
package com.evdazo.ebloc.ro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdazo.ebloc.ro.R;
import com.evdazo.ebloc.ro.ui.base.views.CustomEditText;

public final class ActivityDosarAddBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button addDosarBtn;

  @NonNull
  public final FrameLayout addDosarSpinnerFl;

  @NonNull
  public final ImageView backIconIv;

  @NonNull
  public final LinearLayout contentCv;

  @NonNull
  public final CustomEditText descriptionCet;

  @NonNull
  public final RelativeLayout descriptionRl;

  @NonNull
  public final CardView messageCv;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final CustomEditText titleCet;

  @NonNull
  public final RelativeLayout titleRl;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final RelativeLayout toolbarRl;

  /**
   * Only bind calls this, so the non-null annotations on every parameter hold by construction.
   */
  private ActivityDosarAddBinding(@NonNull RelativeLayout rootView, @NonNull Button addDosarBtn,
      @NonNull FrameLayout addDosarSpinnerFl, @NonNull ImageView backIconIv,
      @NonNull LinearLayout contentCv, @NonNull CustomEditText descriptionCet,
      @NonNull RelativeLayout descriptionRl, @NonNull CardView messageCv,
      @NonNull ProgressBar progressBar, @NonNull CustomEditText titleCet,
      @NonNull RelativeLayout titleRl, @NonNull TextView titleTv, @NonNull RelativeLayout toolbarRl) {
    this.rootView = rootView;
    this.addDosarBtn = addDosarBtn;
    this.addDosarSpinnerFl = addDosarSpinnerFl;
    this.backIconIv = backIconIv;
    this.contentCv = contentCv;
    this.descriptionCet = descriptionCet;
    this.descriptionRl = descriptionRl;
    this.messageCv = messageCv;
    this.progressBar = progressBar;
    this.titleCet = titleCet;
    this.titleRl = titleRl;
    this.titleTv = titleTv;
    this.toolbarRl = toolbarRl;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDosarAddBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDosarAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, which keeps the returned View as the layout's own root
    // instead of the parent container.
    View root = inflater.inflate(R.layout.activity_dosar_add, parent, false);
    // When this flag is true, parent must not be null, or addView throws NullPointerException. The
    // root is added once, after inflation.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDosarAddBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    // Lookups run from add_dosar_btn to toolbar_rl. A null from any of them skips the rest and
    // jumps past the constructor to the error path.
    missingId: {
      id = R.id.add_dosar_btn;
      Button addDosarBtn = ViewBindings.findChildViewById(rootView, id);
      if (addDosarBtn == null) {
        break missingId;
      }

      id = R.id.add_dosar_spinner_fl;
      FrameLayout addDosarSpinnerFl = ViewBindings.findChildViewById(rootView, id);
      if (addDosarSpinnerFl == null) {
        break missingId;
      }

      id = R.id.back_icon_iv;
      ImageView backIconIv = ViewBindings.findChildViewById(rootView, id);
      if (backIconIv == null) {
        break missingId;
      }

      id = R.id.content_cv;
      LinearLayout contentCv = ViewBindings.findChildViewById(rootView, id);
      if (contentCv == null) {
        break missingId;
      }

      id = R.id.description_cet;
      // A view with this id that is not a CustomEditText fails the assignment with
      // ClassCastException rather than breaking out.
      CustomEditText descriptionCet = ViewBindings.findChildViewById(rootView, id);
      if (descriptionCet == null) {
        break missingId;
      }

      id = R.id.description_rl;
      RelativeLayout descriptionRl = ViewBindings.findChildViewById(rootView, id);
      if (descriptionRl == null) {
        break missingId;
      }

      id = R.id.message_cv;
      // The same rule applies to the CardView: this id must name a CardView or a subclass of it.
      CardView messageCv = ViewBindings.findChildViewById(rootView, id);
      if (messageCv == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.title_cet;
      CustomEditText titleCet = ViewBindings.findChildViewById(rootView, id);
      if (titleCet == null) {
        break missingId;
      }

      id = R.id.title_rl;
      RelativeLayout titleRl = ViewBindings.findChildViewById(rootView, id);
      if (titleRl == null) {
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

      // All twelve views are non-null here. A layout root other than RelativeLayout makes this
      // cast throw ClassCastException.
      return new ActivityDosarAddBinding((RelativeLayout) rootView, addDosarBtn, addDosarSpinnerFl,
          backIconIv, contentCv, descriptionCet, descriptionRl, messageCv, progressBar, titleCet,
          titleRl, titleTv, toolbarRl);
    }
    // For example, if message_cv is the only missing id, six lookups succeed and the seventh
    // breaks out with id equal to R.id.message_cv. The exception text then ends in that id's
    // package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
