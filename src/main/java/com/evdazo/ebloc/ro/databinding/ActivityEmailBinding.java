/*
 * Holds typed references to the views of the R.layout.activity_email layout, so callers can reach
 * the email composer's formatting toolbar, colour and font-size pickers, sender and recipient
 * cards, rich-text editor and send controls without their own findViewById calls. Instances come
 * only from the static factories. inflate builds the view tree from the layout and then delegates
 * to bind, and bind can also be called on a tree that already exists. bind resolves each id in a
 * fixed order under the root and passes the results to the private constructor, which copies them
 * into final fields. If any lookup fails, no instance is made and a NullPointerException naming
 * that id's resource is thrown instead.
 */
package com.evdazo.ebloc.ro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdazo.ebloc.ro.R;
import com.evdazo.ebloc.ro.ui.base.views.CustomEditText;

import jp.wasabeef.richeditor.RichEditor;

/**
 * Implements ViewBinding, exposing the tree root through getRoot. Every public field is final and
 * annotated NonNull because bind refuses to construct an instance while any lookup has come back
 * null.
 */
public final class ActivityEmailBinding implements ViewBinding {
  /**
   * Top of the inflated tree. bind casts the view it is given to RelativeLayout, so the layout's
   * root must be of that type, or bind fails with ClassCastException after all lookups have
   * succeeded.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The action* image buttons are only found and stored here; any click handling is attached by
   * whoever holds the binding.
   */
  @NonNull
  public final ImageButton actionBgColor;

  @NonNull
  public final ImageButton actionBold;

  @NonNull
  public final ImageButton actionInsertBullets;

  @NonNull
  public final ImageButton actionInsertLink;

  @NonNull
  public final ImageButton actionInsertNumbers;

  @NonNull
  public final ImageButton actionItalic;

  @NonNull
  public final ImageButton actionTxtColor;

  @NonNull
  public final ImageButton actionUnderline;

  @NonNull
  public final ImageButton addAttachmentBt;

  /**
   * Held as a RecyclerView with no adapter or layout manager set in this class, so the holder must
   * supply both before any items can appear.
   */
  @NonNull
  public final RecyclerView attachementsRv;

  @NonNull
  public final ConstraintLayout attachmentsCl;

  @NonNull
  public final CardView attachmentsCv;

  @NonNull
  public final ImageView backButtonIv;

  @NonNull
  public final CardView catreCv;

  @NonNull
  public final ImageView catreDropdownIv;

  @NonNull
  public final TextView catreLabel;

  @NonNull
  public final TextView catreTv;

  /**
   * The colour swatches are typed only as View. A caller that needs more than View methods must
   * cast, and bind checks nothing but presence for these ids.
   */
  @NonNull
  public final View colorBlue1;

  @NonNull
  public final View colorBlue2;

  @NonNull
  public final View colorBlue3;

  @NonNull
  public final View colorGreen;

  @NonNull
  public final View colorGrey1;

  @NonNull
  public final View colorGrey2;

  @NonNull
  public final View colorGrey3;

  @NonNull
  public final View colorGrey4;

  @NonNull
  public final View colorMagenta;

  @NonNull
  public final View colorOrange;

  @NonNull
  public final TextView colorPickerTitle;

  @NonNull
  public final View colorPickerTitleDivider;

  @NonNull
  public final View colorPink;

  @NonNull
  public final View colorRed;

  @NonNull
  public final View colorWhite;

  @NonNull
  public final View colorYellow;

  @NonNull
  public final ScrollView contentSv;

  @NonNull
  public final ConstraintLayout customToastCl;

  @NonNull
  public final TextView customToastTv;

  @NonNull
  public final CardView deLaCv;

  @NonNull
  public final TextView deLaLabel;

  @NonNull
  public final TextView deLaTv;

  /**
   * RichEditor comes from the jp.wasabeef richeditor library. bind obtains it like any other child
   * and leaves its content and settings untouched.
   */
  @NonNull
  public final RichEditor editor;

  @NonNull
  public final CardView emailCv;

  @NonNull
  public final LinearLayout firstLineColors;

  @NonNull
  public final TextView fontSizeHuge;

  @NonNull
  public final ImageButton fontSizeIb;

  @NonNull
  public final TextView fontSizeLarge;

  @NonNull
  public final TextView fontSizeNormal;

  @NonNull
  public final CardView fontSizePickerCv;

  @NonNull
  public final TextView fontSizeSmall;

  @NonNull
  public final FrameLayout loadingFl;

  @NonNull
  public final ProgressBar loadingPb;

  @NonNull
  public final TextView numarDestinatariTv;

  @NonNull
  public final CardView pickerCv;

  @NonNull
  public final RelativeLayout pickerRl;

  /**
   * Declared as TextView, so any TextView subclass in the layout is accepted, but only TextView
   * methods are reachable through this field without a cast.
   */
  @NonNull
  public final TextView searchEt;

  @NonNull
  public final Button sendBtn;

  /**
   * Typed LinearLayout in the code, so layout params and methods used on it must be those of
   * LinearLayout, whatever the field name suggests.
   */
  @NonNull
  public final LinearLayout sendButtonRl;

  @NonNull
  public final CardView sendingMailCv;

  @NonNull
  public final LinearLayout sendingMailLl;

  @NonNull
  public final ProgressBar sendingMailPb;

  @NonNull
  public final RelativeLayout sendingMailRl;

  @NonNull
  public final TextView sendingMailTv;

  /**
   * CustomEditText is a type from this app's ui.base.views package; the binding only stores the
   * instance and configures nothing on it.
   */
  @NonNull
  public final CustomEditText subjectCet;

  @NonNull
  public final RelativeLayout subjectRl;

  @NonNull
  public final HorizontalScrollView toolbarHsv;

  @NonNull
  public final RelativeLayout toolbarRl;

  @NonNull
  public final View toolbarSeparator;

  /**
   * Private, so instances come only from bind, which has already null-checked each argument. The
   * constructor itself checks nothing, so the NonNull annotations here hold only because bind
   * enforces them.
   */
  private ActivityEmailBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton actionBgColor, @NonNull ImageButton actionBold,
      @NonNull ImageButton actionInsertBullets, @NonNull ImageButton actionInsertLink,
      @NonNull ImageButton actionInsertNumbers, @NonNull ImageButton actionItalic,
      @NonNull ImageButton actionTxtColor, @NonNull ImageButton actionUnderline,
      @NonNull ImageButton addAttachmentBt, @NonNull RecyclerView attachementsRv,
      @NonNull ConstraintLayout attachmentsCl, @NonNull CardView attachmentsCv,
      @NonNull ImageView backButtonIv, @NonNull CardView catreCv, @NonNull ImageView catreDropdownIv,
      @NonNull TextView catreLabel, @NonNull TextView catreTv, @NonNull View colorBlue1,
      @NonNull View colorBlue2, @NonNull View colorBlue3, @NonNull View colorGreen,
      @NonNull View colorGrey1, @NonNull View colorGrey2, @NonNull View colorGrey3,
      @NonNull View colorGrey4, @NonNull View colorMagenta, @NonNull View colorOrange,
      @NonNull TextView colorPickerTitle, @NonNull View colorPickerTitleDivider,
      @NonNull View colorPink, @NonNull View colorRed, @NonNull View colorWhite,
      @NonNull View colorYellow, @NonNull ScrollView contentSv,
      @NonNull ConstraintLayout customToastCl, @NonNull TextView customToastTv,
      @NonNull CardView deLaCv, @NonNull TextView deLaLabel, @NonNull TextView deLaTv,
      @NonNull RichEditor editor, @NonNull CardView emailCv,
      @NonNull LinearLayout firstLineColors, @NonNull TextView fontSizeHuge,
      @NonNull ImageButton fontSizeIb, @NonNull TextView fontSizeLarge,
      @NonNull TextView fontSizeNormal, @NonNull CardView fontSizePickerCv,
      @NonNull TextView fontSizeSmall, @NonNull FrameLayout loadingFl,
      @NonNull ProgressBar loadingPb, @NonNull TextView numarDestinatariTv,
      @NonNull CardView pickerCv, @NonNull RelativeLayout pickerRl, @NonNull TextView searchEt,
      @NonNull Button sendBtn, @NonNull LinearLayout sendButtonRl,
      @NonNull CardView sendingMailCv, @NonNull LinearLayout sendingMailLl,
      @NonNull ProgressBar sendingMailPb, @NonNull RelativeLayout sendingMailRl,
      @NonNull TextView sendingMailTv, @NonNull CustomEditText subjectCet,
      @NonNull RelativeLayout subjectRl, @NonNull HorizontalScrollView toolbarHsv,
      @NonNull RelativeLayout toolbarRl, @NonNull View toolbarSeparator) {
    // Plain field copies in parameter order. Swapping two arguments of the same type, such as two
    // ImageButtons, would still compile but wire the wrong view to a field, so this order must
    // stay aligned with the constructor call in bind.
    this.rootView = rootView;
    this.actionBgColor = actionBgColor;
    this.actionBold = actionBold;
    this.actionInsertBullets = actionInsertBullets;
    this.actionInsertLink = actionInsertLink;
    this.actionInsertNumbers = actionInsertNumbers;
    this.actionItalic = actionItalic;
    this.actionTxtColor = actionTxtColor;
    this.actionUnderline = actionUnderline;
    this.addAttachmentBt = addAttachmentBt;
    this.attachementsRv = attachementsRv;
    this.attachmentsCl = attachmentsCl;
    this.attachmentsCv = attachmentsCv;
    this.backButtonIv = backButtonIv;
    this.catreCv = catreCv;
    this.catreDropdownIv = catreDropdownIv;
    this.catreLabel = catreLabel;
    this.catreTv = catreTv;
    this.colorBlue1 = colorBlue1;
    this.colorBlue2 = colorBlue2;
    this.colorBlue3 = colorBlue3;
    this.colorGreen = colorGreen;
    this.colorGrey1 = colorGrey1;
    this.colorGrey2 = colorGrey2;
    this.colorGrey3 = colorGrey3;
    this.colorGrey4 = colorGrey4;
    this.colorMagenta = colorMagenta;
    this.colorOrange = colorOrange;
    this.colorPickerTitle = colorPickerTitle;
    this.colorPickerTitleDivider = colorPickerTitleDivider;
    this.colorPink = colorPink;
    this.colorRed = colorRed;
    this.colorWhite = colorWhite;
    this.colorYellow = colorYellow;
    this.contentSv = contentSv;
    this.customToastCl = customToastCl;
    this.customToastTv = customToastTv;
    this.deLaCv = deLaCv;
    this.deLaLabel = deLaLabel;
    this.deLaTv = deLaTv;
    this.editor = editor;
    this.emailCv = emailCv;
    this.firstLineColors = firstLineColors;
    this.fontSizeHuge = fontSizeHuge;
    this.fontSizeIb = fontSizeIb;
    this.fontSizeLarge = fontSizeLarge;
    this.fontSizeNormal = fontSizeNormal;
    this.fontSizePickerCv = fontSizePickerCv;
    this.fontSizeSmall = fontSizeSmall;
    this.loadingFl = loadingFl;
    this.loadingPb = loadingPb;
    this.numarDestinatariTv = numarDestinatariTv;
    this.pickerCv = pickerCv;
    this.pickerRl = pickerRl;
    this.searchEt = searchEt;
    this.sendBtn = sendBtn;
    this.sendButtonRl = sendButtonRl;
    this.sendingMailCv = sendingMailCv;
    this.sendingMailLl = sendingMailLl;
    this.sendingMailPb = sendingMailPb;
    this.sendingMailRl = sendingMailRl;
    this.sendingMailTv = sendingMailTv;
    this.subjectCet = subjectCet;
    this.subjectRl = subjectRl;
    this.toolbarHsv = toolbarHsv;
    this.toolbarRl = toolbarRl;
    this.toolbarSeparator = toolbarSeparator;
  }

  /**
   * Returns the same RelativeLayout that was passed to bind, not a copy; this is the view to
   * attach to a window or parent.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEmailBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment. With a null parent, the inflater
    // has no parent from which to generate LayoutParams for the root element.
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, or the addView call below throws
   * NullPointerException.
   */
  @NonNull
  public static ActivityEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot fixed at false, so the call returns the layout's own root rather
    // than parent. When a parent is given, it still supplies the LayoutParams type for that root.
    View root = inflater.inflate(R.layout.activity_email, parent, false);
    // Attaching by hand afterwards keeps root pointing at the inflated view, which bind needs to
    // search and cast. With attachToRoot true, the inflater would return parent instead.
    if (attachToParent) {
      parent.addView(root);
    }
    // A missing view surfaces here as the exception from bind. When attachToParent was true, the
    // root has already been added to parent by that point.
    return bind(root);
  }

  /**
   * Works on any tree that is already inflated. The root must be a RelativeLayout, and each id
   * looked up below must exist somewhere beneath it.
   */
  @NonNull
  public static ActivityEmailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path, skipping all later
    // lookups and discarding the references already found. For example, if action_bold is absent,
    // the break happens while id equals R.id.action_bold. The exception then names that resource
    // even if views further down are missing too.
    missingId: {
      // Each step sets id before searching. A new lookup added here must also set id first, or its
      // failure would be reported under the previous view's resource name.
      id = R.id.action_bg_color;
      // ViewBindings.findChildViewById searches the children of rootView, not rootView itself. Its
      // generic result is cast to the declared type on assignment, so a view with this id but an
      // unrelated class causes ClassCastException here rather than a null.
      ImageButton actionBgColor = ViewBindings.findChildViewById(rootView, id);
      if (actionBgColor == null) {
        break missingId;
      }

      // Lookups run in the alphabetical order of the id names, which decides which missing view is
      // reported when several are absent. Each null check sits right after its lookup, so no later
      // view is searched once one is missing.
      id = R.id.action_bold;
      ImageButton actionBold = ViewBindings.findChildViewById(rootView, id);
      if (actionBold == null) {
        break missingId;
      }

      id = R.id.action_insert_bullets;
      ImageButton actionInsertBullets = ViewBindings.findChildViewById(rootView, id);
      if (actionInsertBullets == null) {
        break missingId;
      }

      id = R.id.action_insert_link;
      ImageButton actionInsertLink = ViewBindings.findChildViewById(rootView, id);
      if (actionInsertLink == null) {
        break missingId;
      }

      id = R.id.action_insert_numbers;
      ImageButton actionInsertNumbers = ViewBindings.findChildViewById(rootView, id);
      if (actionInsertNumbers == null) {
        break missingId;
      }

      id = R.id.action_italic;
      ImageButton actionItalic = ViewBindings.findChildViewById(rootView, id);
      if (actionItalic == null) {
        break missingId;
      }

      id = R.id.action_txt_color;
      ImageButton actionTxtColor = ViewBindings.findChildViewById(rootView, id);
      if (actionTxtColor == null) {
        break missingId;
      }

      id = R.id.action_underline;
      ImageButton actionUnderline = ViewBindings.findChildViewById(rootView, id);
      if (actionUnderline == null) {
        break missingId;
      }

      id = R.id.add_attachment_bt;
      ImageButton addAttachmentBt = ViewBindings.findChildViewById(rootView, id);
      if (addAttachmentBt == null) {
        break missingId;
      }

      id = R.id.attachements_rv;
      RecyclerView attachementsRv = ViewBindings.findChildViewById(rootView, id);
      if (attachementsRv == null) {
        break missingId;
      }

      id = R.id.attachments_cl;
      ConstraintLayout attachmentsCl = ViewBindings.findChildViewById(rootView, id);
      if (attachmentsCl == null) {
        break missingId;
      }

      id = R.id.attachments_cv;
      CardView attachmentsCv = ViewBindings.findChildViewById(rootView, id);
      if (attachmentsCv == null) {
        break missingId;
      }

      id = R.id.back_button_iv;
      ImageView backButtonIv = ViewBindings.findChildViewById(rootView, id);
      if (backButtonIv == null) {
        break missingId;
      }

      id = R.id.catre_cv;
      CardView catreCv = ViewBindings.findChildViewById(rootView, id);
      if (catreCv == null) {
        break missingId;
      }

      id = R.id.catre_dropdown_iv;
      ImageView catreDropdownIv = ViewBindings.findChildViewById(rootView, id);
      if (catreDropdownIv == null) {
        break missingId;
      }

      id = R.id.catre_label;
      TextView catreLabel = ViewBindings.findChildViewById(rootView, id);
      if (catreLabel == null) {
        break missingId;
      }

      id = R.id.catre_tv;
      TextView catreTv = ViewBindings.findChildViewById(rootView, id);
      if (catreTv == null) {
        break missingId;
      }

      id = R.id.color_blue_1;
      View colorBlue1 = ViewBindings.findChildViewById(rootView, id);
      if (colorBlue1 == null) {
        break missingId;
      }

      id = R.id.color_blue_2;
      View colorBlue2 = ViewBindings.findChildViewById(rootView, id);
      if (colorBlue2 == null) {
        break missingId;
      }

      id = R.id.color_blue_3;
      View colorBlue3 = ViewBindings.findChildViewById(rootView, id);
      if (colorBlue3 == null) {
        break missingId;
      }

      id = R.id.color_green;
      View colorGreen = ViewBindings.findChildViewById(rootView, id);
      if (colorGreen == null) {
        break missingId;
      }

      id = R.id.color_grey_1;
      View colorGrey1 = ViewBindings.findChildViewById(rootView, id);
      if (colorGrey1 == null) {
        break missingId;
      }

      id = R.id.color_grey_2;
      View colorGrey2 = ViewBindings.findChildViewById(rootView, id);
      if (colorGrey2 == null) {
        break missingId;
      }

      id = R.id.color_grey_3;
      View colorGrey3 = ViewBindings.findChildViewById(rootView, id);
      if (colorGrey3 == null) {
        break missingId;
      }

      id = R.id.color_grey_4;
      View colorGrey4 = ViewBindings.findChildViewById(rootView, id);
      if (colorGrey4 == null) {
        break missingId;
      }

      id = R.id.color_magenta;
      View colorMagenta = ViewBindings.findChildViewById(rootView, id);
      if (colorMagenta == null) {
        break missingId;
      }

      id = R.id.color_orange;
      View colorOrange = ViewBindings.findChildViewById(rootView, id);
      if (colorOrange == null) {
        break missingId;
      }

      id = R.id.color_picker_title;
      TextView colorPickerTitle = ViewBindings.findChildViewById(rootView, id);
      if (colorPickerTitle == null) {
        break missingId;
      }

      id = R.id.color_picker_title_divider;
      View colorPickerTitleDivider = ViewBindings.findChildViewById(rootView, id);
      if (colorPickerTitleDivider == null) {
        break missingId;
      }

      id = R.id.color_pink;
      View colorPink = ViewBindings.findChildViewById(rootView, id);
      if (colorPink == null) {
        break missingId;
      }

      id = R.id.color_red;
      View colorRed = ViewBindings.findChildViewById(rootView, id);
      if (colorRed == null) {
        break missingId;
      }

      id = R.id.color_white;
      View colorWhite = ViewBindings.findChildViewById(rootView, id);
      if (colorWhite == null) {
        break missingId;
      }

      id = R.id.color_yellow;
      View colorYellow = ViewBindings.findChildViewById(rootView, id);
      if (colorYellow == null) {
        break missingId;
      }

      id = R.id.content_sv;
      ScrollView contentSv = ViewBindings.findChildViewById(rootView, id);
      if (contentSv == null) {
        break missingId;
      }

      id = R.id.custom_toast_cl;
      ConstraintLayout customToastCl = ViewBindings.findChildViewById(rootView, id);
      if (customToastCl == null) {
        break missingId;
      }

      id = R.id.custom_toast_tv;
      TextView customToastTv = ViewBindings.findChildViewById(rootView, id);
      if (customToastTv == null) {
        break missingId;
      }

      id = R.id.de_la_cv;
      CardView deLaCv = ViewBindings.findChildViewById(rootView, id);
      if (deLaCv == null) {
        break missingId;
      }

      id = R.id.de_la_label;
      TextView deLaLabel = ViewBindings.findChildViewById(rootView, id);
      if (deLaLabel == null) {
        break missingId;
      }

      id = R.id.de_la_tv;
      TextView deLaTv = ViewBindings.findChildViewById(rootView, id);
      if (deLaTv == null) {
        break missingId;
      }

      // The editor is found by the same child search as the plain views. Its class is checked only
      // by the cast to RichEditor, so the layout must declare that class or a subclass.
      id = R.id.editor;
      RichEditor editor = ViewBindings.findChildViewById(rootView, id);
      if (editor == null) {
        break missingId;
      }

      id = R.id.email_cv;
      CardView emailCv = ViewBindings.findChildViewById(rootView, id);
      if (emailCv == null) {
        break missingId;
      }

      id = R.id.first_line_colors;
      LinearLayout firstLineColors = ViewBindings.findChildViewById(rootView, id);
      if (firstLineColors == null) {
        break missingId;
      }

      id = R.id.font_size_huge;
      TextView fontSizeHuge = ViewBindings.findChildViewById(rootView, id);
      if (fontSizeHuge == null) {
        break missingId;
      }

      id = R.id.font_size_ib;
      ImageButton fontSizeIb = ViewBindings.findChildViewById(rootView, id);
      if (fontSizeIb == null) {
        break missingId;
      }

      id = R.id.font_size_large;
      TextView fontSizeLarge = ViewBindings.findChildViewById(rootView, id);
      if (fontSizeLarge == null) {
        break missingId;
      }

      id = R.id.font_size_normal;
      TextView fontSizeNormal = ViewBindings.findChildViewById(rootView, id);
      if (fontSizeNormal == null) {
        break missingId;
      }

      id = R.id.font_size_picker_cv;
      CardView fontSizePickerCv = ViewBindings.findChildViewById(rootView, id);
      if (fontSizePickerCv == null) {
        break missingId;
      }

      id = R.id.font_size_small;
      TextView fontSizeSmall = ViewBindings.findChildViewById(rootView, id);
      if (fontSizeSmall == null) {
        break missingId;
      }

      id = R.id.loading_fl;
      FrameLayout loadingFl = ViewBindings.findChildViewById(rootView, id);
      if (loadingFl == null) {
        break missingId;
      }

      id = R.id.loading_pb;
      ProgressBar loadingPb = ViewBindings.findChildViewById(rootView, id);
      if (loadingPb == null) {
        break missingId;
      }

      id = R.id.numar_destinatari_tv;
      TextView numarDestinatariTv = ViewBindings.findChildViewById(rootView, id);
      if (numarDestinatariTv == null) {
        break missingId;
      }

      id = R.id.picker_cv;
      CardView pickerCv = ViewBindings.findChildViewById(rootView, id);
      if (pickerCv == null) {
        break missingId;
      }

      id = R.id.picker_rl;
      RelativeLayout pickerRl = ViewBindings.findChildViewById(rootView, id);
      if (pickerRl == null) {
        break missingId;
      }

      id = R.id.search_et;
      TextView searchEt = ViewBindings.findChildViewById(rootView, id);
      if (searchEt == null) {
        break missingId;
      }

      id = R.id.send_btn;
      Button sendBtn = ViewBindings.findChildViewById(rootView, id);
      if (sendBtn == null) {
        break missingId;
      }

      id = R.id.send_button_rl;
      LinearLayout sendButtonRl = ViewBindings.findChildViewById(rootView, id);
      if (sendButtonRl == null) {
        break missingId;
      }

      id = R.id.sending_mail_cv;
      CardView sendingMailCv = ViewBindings.findChildViewById(rootView, id);
      if (sendingMailCv == null) {
        break missingId;
      }

      id = R.id.sending_mail_ll;
      LinearLayout sendingMailLl = ViewBindings.findChildViewById(rootView, id);
      if (sendingMailLl == null) {
        break missingId;
      }

      id = R.id.sending_mail_pb;
      ProgressBar sendingMailPb = ViewBindings.findChildViewById(rootView, id);
      if (sendingMailPb == null) {
        break missingId;
      }

      id = R.id.sending_mail_rl;
      RelativeLayout sendingMailRl = ViewBindings.findChildViewById(rootView, id);
      if (sendingMailRl == null) {
        break missingId;
      }

      id = R.id.sending_mail_tv;
      TextView sendingMailTv = ViewBindings.findChildViewById(rootView, id);
      if (sendingMailTv == null) {
        break missingId;
      }

      // The same rule applies to CustomEditText: a plain EditText carrying this id would fail the
      // cast instead of the null check.
      id = R.id.subject_cet;
      CustomEditText subjectCet = ViewBindings.findChildViewById(rootView, id);
      if (subjectCet == null) {
        break missingId;
      }

      id = R.id.subject_rl;
      RelativeLayout subjectRl = ViewBindings.findChildViewById(rootView, id);
      if (subjectRl == null) {
        break missingId;
      }

      id = R.id.toolbar_hsv;
      HorizontalScrollView toolbarHsv = ViewBindings.findChildViewById(rootView, id);
      if (toolbarHsv == null) {
        break missingId;
      }

      id = R.id.toolbar_rl;
      RelativeLayout toolbarRl = ViewBindings.findChildViewById(rootView, id);
      if (toolbarRl == null) {
        break missingId;
      }

      // This is the final lookup. Reaching the return below means every lookup succeeded, so the
      // constructor receives no null argument.
      id = R.id.toolbar_separator;
      View toolbarSeparator = ViewBindings.findChildViewById(rootView, id);
      if (toolbarSeparator == null) {
        break missingId;
      }

      // The cast of rootView happens only here, after all lookups. A root of the wrong type is
      // therefore reported as ClassCastException and not as a missing view.
      return new ActivityEmailBinding((RelativeLayout) rootView, actionBgColor, actionBold,
          actionInsertBullets, actionInsertLink, actionInsertNumbers, actionItalic, actionTxtColor,
          actionUnderline, addAttachmentBt, attachementsRv, attachmentsCl, attachmentsCv,
          backButtonIv, catreCv, catreDropdownIv, catreLabel, catreTv, colorBlue1, colorBlue2,
          colorBlue3, colorGreen, colorGrey1, colorGrey2, colorGrey3, colorGrey4, colorMagenta,
          colorOrange, colorPickerTitle, colorPickerTitleDivider, colorPink, colorRed, colorWhite,
          colorYellow, contentSv, customToastCl, customToastTv, deLaCv, deLaLabel, deLaTv, editor,
          emailCv, firstLineColors, fontSizeHuge, fontSizeIb, fontSizeLarge, fontSizeNormal,
          fontSizePickerCv, fontSizeSmall, loadingFl, loadingPb, numarDestinatariTv, pickerCv,
          pickerRl, searchEt, sendBtn, sendButtonRl, sendingMailCv, sendingMailLl, sendingMailPb,
          sendingMailRl, sendingMailTv, subjectCet, subjectRl, toolbarHsv, toolbarRl,
          toolbarSeparator);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full
    // package:type/entry name for the message, and it would itself throw
    // Resources.NotFoundException for an id the resources do not contain.
    String missingId = rootView.getResources().getResourceName(id);
    // No binding is returned in this case, so callers never receive one with null fields. The
    // message carries the resource name, for example ending in :id/action_bold when that view was
    // the first one missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
