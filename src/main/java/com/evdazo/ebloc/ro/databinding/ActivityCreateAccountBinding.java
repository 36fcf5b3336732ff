/*
 * Maps the activity_create_account layout onto twenty-seven typed view fields plus a
 * RelativeLayout root, so screen code can use them without findViewById or casts. inflate builds
 * the tree, optionally attaches it, and calls bind. bind resolves each id in turn and constructs
 * the binding only when all are present; otherwise it throws a NullPointerException naming the
 * first id it could not find. The fields are public and final, so the set of bound views is fixed
 * once bind returns, while the views themselves remain mutable.
 */
package com.evdazo.ebloc.ro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.evdazo.ebloc.ro.R;

public final class ActivityCreateAccountBinding implements ViewBinding {
  /**
   * Private; callers get it from getRoot as a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backIconIv;

  @NonNull
  public final CardView card1Cv;

  @NonNull
  public final CardView card2Cv;

  @NonNull
  public final CardView card3Cv;

  @NonNull
  public final CheckBox codClientCb;

  @NonNull
  public final TextView codClientCbLabelTv;

  @NonNull
  public final CardView codClientCv;

  @NonNull
  public final TextInputEditText codClientEd;

  /**
   * A TextView of its own under cod_client_error, bound separately from codClientTil.
   */
  @NonNull
  public final TextView codClientError;

  @NonNull
  public final LinearLayout codClientLl;

  /**
   * One of two ProgressBar fields; this one comes from cod_client_pb and progressBar from the
   * progressBar id, so they are distinct views.
   */
  @NonNull
  public final ProgressBar codClientPb;

  @NonNull
  public final TextInputLayout codClientTil;

  @NonNull
  public final CardView codClientValidateCv;

  /**
   * Field name follows the id contenct_sv; renaming the layout id requires changing the R.id
   * reference in bind as well.
   */
  @NonNull
  public final ScrollView contenctSv;

  @NonNull
  public final Button createAccountBtn;

  @NonNull
  public final FrameLayout createAccountLoadingFl;

  @NonNull
  public final TextInputEditText emailTie;

  @NonNull
  public final TextInputLayout emailTil;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView searchEt;

  @NonNull
  public final ImageView titleDropdownIv;

  @NonNull
  public final TextView titleLabelTv;

  @NonNull
  public final RelativeLayout titleRl;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final RelativeLayout toolbarRl;

  /**
   * username holds the TextInputLayout and usernameText holds the TextInputEditText, unlike the
   * email pair, whose names end in Til and Tie.
   */
  @NonNull
  public final TextInputLayout username;

  @NonNull
  public final TextInputEditText usernameText;

  /**
   * Private and only assigns. The twenty-eight arguments arrive in the same order that bind looks
   * them up, so adding a view means inserting it consistently in the field list, the parameter
   * list, the assignments, the lookup sequence and the constructor call.
   */
  private ActivityCreateAccountBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView backIconIv, @NonNull CardView card1Cv, @NonNull CardView card2Cv,
      @NonNull CardView card3Cv, @NonNull CheckBox codClientCb, @NonNull TextView codClientCbLabelTv,
      @NonNull CardView codClientCv, @NonNull TextInputEditText codClientEd,
      @NonNull TextView codClientError, @NonNull LinearLayout codClientLl,
      @NonNull ProgressBar codClientPb, @NonNull TextInputLayout codClientTil,
      @NonNull CardView codClientValidateCv, @NonNull ScrollView contenctSv,
      @NonNull Button createAccountBtn, @NonNull FrameLayout createAccountLoadingFl,
      @NonNull TextInputEditText emailTie, @NonNull TextInputLayout emailTil,
      @NonNull ProgressBar progressBar, @NonNull TextView searchEt,
      @NonNull ImageView titleDropdownIv, @NonNull TextView titleLabelTv,
      @NonNull RelativeLayout titleRl, @NonNull TextView titleTv, @NonNull RelativeLayout toolbarRl,
      @NonNull TextInputLayout username, @NonNull TextInputEditText usernameText) {
    this.rootView = rootView;
    this.backIconIv = backIconIv;
    this.card1Cv = card1Cv;
    this.card2Cv = card2Cv;
    this.card3Cv = card3Cv;
    this.codClientCb = codClientCb;
    this.codClientCbLabelTv = codClientCbLabelTv;
    this.codClientCv = codClientCv;
    this.codClientEd = codClientEd;
    this.codClientError = codClientError;
    this.codClientLl = codClientLl;
    this.codClientPb = codClientPb;
    this.codClientTil = codClientTil;
    this.codClientValidateCv = codClientValidateCv;
    this.contenctSv = contenctSv;
    this.createAccountBtn = createAccountBtn;
    this.createAccountLoadingFl = createAccountLoadingFl;
    this.emailTie = emailTie;
    this.emailTil = emailTil;
    this.progressBar = progressBar;
    this.searchEt = searchEt;
    this.titleDropdownIv = titleDropdownIv;
    this.titleLabelTv = titleLabelTv;
    this.titleRl = titleRl;
    this.titleTv = titleTv;
    this.toolbarRl = toolbarRl;
    this.username = username;
    this.usernameText = usernameText;
  }

  /**
   * Returns the root held since construction, typed as RelativeLayout.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreateAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the full overload with a null parent and no attach, so the root's layout_ attributes
    // are not applied against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here regardless of the flag; the parent, if any, only informs layout
    // parameters, and attaching goes through addView. An attachToParent of true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_create_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so a missing view throws while the root is already in the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityCreateAccountBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    // Each lookup assigns the result to a typed local, so a view of the wrong class under an id
    // fails with a ClassCastException rather than breaking out. Ids are checked in the listed
    // order and the first miss wins: with email_tie and username both absent, email_tie is
    // reported.
    missingId: {
      id = R.id.back_icon_iv;
      ImageView backIconIv = ViewBindings.findChildViewById(rootView, id);
      if (backIconIv == null) {
        break missingId;
      }

      id = R.id.card1_cv;
      CardView card1Cv = ViewBindings.findChildViewById(rootView, id);
      if (card1Cv == null) {
        break missingId;
      }

      id = R.id.card2_cv;
      CardView card2Cv = ViewBindings.findChildViewById(rootView, id);
      if (card2Cv == null) {
        break missingId;
      }

      id = R.id.card3_cv;
      CardView card3Cv = ViewBindings.findChildViewById(rootView, id);
      if (card3Cv == null) {
        break missingId;
      }

      id = R.id.cod_client_cb;
      CheckBox codClientCb = ViewBindings.findChildViewById(rootView, id);
      if (codClientCb == null) {
        break missingId;
      }

      id = R.id.cod_client_cb_label_tv;
      TextView codClientCbLabelTv = ViewBindings.findChildViewById(rootView, id);
      if (codClientCbLabelTv == null) {
        break missingId;
      }

      id = R.id.cod_client_cv;
      CardView codClientCv = ViewBindings.findChildViewById(rootView, id);
      if (codClientCv == null) {
        break missingId;
      }

      id = R.id.cod_client_ed;
      TextInputEditText codClientEd = ViewBindings.findChildViewById(rootView, id);
      if (codClientEd == null) {
        break missingId;
      }

      id = R.id.cod_client_error;
      TextView codClientError = ViewBindings.findChildViewById(rootView, id);
      if (codClientError == null) {
        break missingId;
      }

      id = R.id.cod_client_ll;
      LinearLayout codClientLl = ViewBindings.findChildViewById(rootView, id);
      if (codClientLl == null) {
        break missingId;
      }

      id = R.id.cod_client_pb;
      ProgressBar codClientPb = ViewBindings.findChildViewById(rootView, id);
      if (codClientPb == null) {
        break missingId;
      }

      id = R.id.cod_client_til;
      TextInputLayout codClientTil = ViewBindings.findChildViewById(rootView, id);
      if (codClientTil == null) {
        break missingId;
      }

      id = R.id.cod_client_validate_cv;
      CardView codClientValidateCv = ViewBindings.findChildViewById(rootView, id);
      if (codClientValidateCv == null) {
        break missingId;
      }

      id = R.id.contenct_sv;
      ScrollView contenctSv = ViewBindings.findChildViewById(rootView, id);
      if (contenctSv == null) {
        break missingId;
      }

      id = R.id.create_account_btn;
      Button createAccountBtn = ViewBindings.findChildViewById(rootView, id);
      if (createAccountBtn == null) {
        break missingId;
      }

      id = R.id.create_account_loading_fl;
      FrameLayout createAccountLoadingFl = ViewBindings.findChildViewById(rootView, id);
      if (createAccountLoadingFl == null) {
        break missingId;
      }

      id = R.id.email_tie;
      TextInputEditText emailTie = ViewBindings.findChildViewById(rootView, id);
      if (emailTie == null) {
        break missingId;
      }

      id = R.id.email_til;
      TextInputLayout emailTil = ViewBindings.findChildViewById(rootView, id);
      if (emailTil == null) {
        break missingId;
      }

      // The only id constant here in camel case; it resolves a different view from cod_client_pb.
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.search_et;
      TextView searchEt = ViewBindings.findChildViewById(rootView, id);
      if (searchEt == null) {
        break missingId;
      }

      id = R.id.title_dropdown_iv;
      ImageView titleDropdownIv = ViewBindings.findChildViewById(rootView, id);
      if (titleDropdownIv == null) {
        break missingId;
      }

      id = R.id.title_label_tv;
      TextView titleLabelTv = ViewBindings.findChildViewById(rootView, id);
      if (titleLabelTv == null) {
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

      id = R.id.username;
      TextInputLayout username = ViewBindings.findChildViewById(rootView, id);
      if (username == null) {
        break missingId;
      }

      id = R.id.username_text;
      TextInputEditText usernameText = ViewBindings.findChildViewById(rootView, id);
      if (usernameText == null) {
        break missingId;
      }

      // The root cast requires a RelativeLayout root; all twenty-seven children are passed in
      // constructor order.
      return new ActivityCreateAccountBinding((RelativeLayout) rootView, backIconIv, card1Cv,
          card2Cv, card3Cv, codClientCb, codClientCbLabelTv, codClientCv, codClientEd,
          codClientError, codClientLl, codClientPb, codClientTil, codClientValidateCv, contenctSv,
          createAccountBtn, createAccountLoadingFl, emailTie, emailTil, progressBar, searchEt,
          titleDropdownIv, titleLabelTv, titleRl, titleTv, toolbarRl, username, usernameText);
    }
    // id still holds the value from the lookup that broke out; getResourceName turns it into a
    // readable package:type/name string for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
