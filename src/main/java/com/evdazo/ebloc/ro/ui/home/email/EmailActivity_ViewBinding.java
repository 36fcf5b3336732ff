/*
 * Connects an email compose screen's layout to EmailActivity. Nineteen activity fields receive
 * views, and twenty-one views get debounced click listeners. Three of those listeners call the
 * back, attachment and send handlers, fourteen colour swatches all call pickColor with the tapped
 * view, and four font-size buttons each call their own handler. unbind, allowed only once, nulls
 * the nineteen fields and then detaches the twenty-one listeners through the private view fields
 * kept for that purpose.
 */
package com.evdazo.ebloc.ro.ui.home.email;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evdazo.ebloc.ro.R;
import com.evdazo.ebloc.ro.ui.base.views.CustomEditText;

import jp.wasabeef.richeditor.RichEditor;

public class EmailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound. unbind nulls it and throws if it is already null, so it is the only
   * guard against a double unbind.
   */
  private EmailActivity target;

  /**
   * This field and the twenty like it exist only so unbind can remove each listener; none of them
   * is read anywhere else in this class.
   */
  private View backButtonView;

  private View addAttachmentView;

  private View sendBtnView;

  private View colorGrey1View;

  private View colorGrey2View;

  private View colorGrey3View;

  private View colorGrey4View;

  private View colorWhiteView;

  private View colorMagentaView;

  private View colorPinkView;

  private View colorRedView;

  private View colorOrangeView;

  private View colorYellowView;

  private View colorGreenView;

  private View colorBlue1View;

  private View colorBlue2View;

  private View colorBlue3View;

  private View fontSizeSmallView;

  private View fontSizeNormalView;

  private View fontSizeLargeView;

  private View fontSizeHugeView;

  /**
   * Uses the activity window's decor view as the root, so setContentView must have run before this
   * constructor, or every required lookup throws.
   */
  public EmailActivity_ViewBinding(EmailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lookups run in order, and the first missing id or wrong type throws IllegalStateException
   * naming the field or method. Fields assigned before that point stay set on the activity.
   */
  public EmailActivity_ViewBinding(final EmailActivity target, View source) {
    this.target = target;

    View view;
    // castView confirms that the view at the editor id is the RichEditor class from the imported
    // library before it is assigned.
    target.mEditor = Utils.findRequiredViewAsType(source, R.id.editor, "field 'mEditor'", RichEditor.class);
    target.deLaTv = Utils.findRequiredViewAsType(source, R.id.de_la_tv, "field 'deLaTv'", TextView.class);
    target.catreTv = Utils.findRequiredViewAsType(source, R.id.catre_tv, "field 'catreTv'", TextView.class);
    target.numarDestinatariTv = Utils.findRequiredViewAsType(source, R.id.numar_destinatari_tv, "field 'numarDestinatariTv'", TextView.class);
    target.subjectCet = Utils.findRequiredViewAsType(source, R.id.subject_cet, "field 'subjectCet'", CustomEditText.class);
    target.colorPickerCv = Utils.findRequiredViewAsType(source, R.id.picker_cv, "field 'colorPickerCv'", CardView.class);
    target.fontSizePickerCv = Utils.findRequiredViewAsType(source, R.id.font_size_picker_cv, "field 'fontSizePickerCv'", CardView.class);
    target.colorPickerTitle = Utils.findRequiredViewAsType(source, R.id.color_picker_title, "field 'colorPickerTitle'", TextView.class);
    target.pickerRl = Utils.findRequiredViewAsType(source, R.id.picker_rl, "field 'pickerRl'", RelativeLayout.class);
    target.loadingFl = Utils.findRequiredViewAsType(source, R.id.loading_fl, "field 'loadingFl'", FrameLayout.class);
    // customToastCl, attachmentsCv, catreCv, sendingMailRl and toolbarSeparator are bound with
    // findRequiredView and no cast, so any view type is accepted at those ids.
    target.customToastCl = Utils.findRequiredView(source, R.id.custom_toast_cl, "field 'customToastCl'");
    target.customToastTv = Utils.findRequiredViewAsType(source, R.id.custom_toast_tv, "field 'customToastTv'", TextView.class);
    target.emailCv = Utils.findRequiredViewAsType(source, R.id.email_cv, "field 'emailCv'", CardView.class);
    target.attachmentsCv = Utils.findRequiredView(source, R.id.attachments_cv, "field 'attachmentsCv'");
    target.attachementsRv = Utils.findRequiredViewAsType(source, R.id.attachements_rv, "field 'attachementsRv'", RecyclerView.class);
    target.catreCv = Utils.findRequiredView(source, R.id.catre_cv, "field 'catreCv'");
    target.sendingMailRl = Utils.findRequiredView(source, R.id.sending_mail_rl, "field 'sendingMailRl'");
    target.contentSv = Utils.findRequiredViewAsType(source, R.id.content_sv, "field 'contentSv'", ScrollView.class);
    target.toolbarSeparator = Utils.findRequiredView(source, R.id.toolbar_separator, "field 'toolbarSeparator'");
    // From here on, each binding names only a method, so nothing is stored on the activity, and
    // the private field is unbind's only handle on the view.
    view = Utils.findRequiredView(source, R.id.back_button_iv, "method 'onBackButtonClicked'");
    backButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBackButtonClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.add_attachment_bt, "method 'onAddAttachmentClick'");
    addAttachmentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAddAttachmentClick();
      }
    });
    // ButterKnife ignores a click that arrives before the previous click's re-enable has run on
    // the main thread, so a quick double tap calls onSendBtnClick once. The gate is shared across
    // all debouncing listeners, so a tap on another control in that short window is dropped too.
    view = Utils.findRequiredView(source, R.id.send_btn, "method 'onSendBtnClick'");
    sendBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSendBtnClick();
      }
    });
    // The fourteen swatches share one handler and differ only by the view passed in, so pickColor
    // has to tell them apart from v. Adding a swatch means adding a layout id, a field, a binding
    // here and a release in unbind.
    view = Utils.findRequiredView(source, R.id.color_grey_1, "method 'pickColor'");
    colorGrey1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.pickColor(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.color_grey_2, "method 'pickColor'");
    colorGrey2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.pickColor(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.color_grey_3, "method 'pickColor'");
    colorGrey3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.pickColor(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.color_grey_4, "method 'pickColor'");
    colorGrey4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.pickColor(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.color_white, "method 'pickColor'");
    colorWhiteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.pickColor(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.color_magenta, "method 'pickColor'");
    colorMagentaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.pickColor(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.color_pink, "method 'pickColor'");
    colorPinkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.pickColor(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.color_red, "method 'pickColor'");
    colorRedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.pickColor(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.color_orange, "method 'pickColor'");
    colorOrangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.pickColor(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.color_yellow, "method 'pickColor'");
    colorYellowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.pickColor(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.color_green, "method 'pickColor'");
    colorGreenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.pickColor(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.color_blue_1, "method 'pickColor'");
    colorBlue1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.pickColor(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.color_blue_2, "method 'pickColor'");
    colorBlue2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.pickColor(v);
      }
    });
    // For example, a tap on color_blue_3 calls pickColor with the view whose id is
    // R.id.color_blue_3, the same handler the other thirteen swatches reach.
    view = Utils.findRequiredView(source, R.id.color_blue_3, "method 'pickColor'");
    colorBlue3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.pickColor(v);
      }
    });
    // Unlike the swatches, each font-size button calls its own handler with no argument, so the
    // clicked view is not passed on.
    view = Utils.findRequiredView(source, R.id.font_size_small, "method 'onFontSizeSmallClick'");
    fontSizeSmallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onFontSizeSmallClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.font_size_normal, "method 'onFontSizeNormalClick'");
    fontSizeNormalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onFontSizeNormalClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.font_size_large, "method 'onFontSizeLargeClick'");
    fontSizeLargeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onFontSizeLargeClick();
      }
    });
    // This is the last of the twenty-one click bindings; their order here matches the release
    // order in unbind.
    view = Utils.findRequiredView(source, R.id.font_size_huge, "method 'onFontSizeHugeClick'");
    fontSizeHugeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onFontSizeHugeClick();
      }
    });
  }

  /**
   * Copies target to a local and nulls the field before any clearing, so a repeated call throws at
   * the check instead of failing on an already-nulled view field.
   */
  @Override
  public void unbind() {
    EmailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these nineteen fields keeps the activity from holding views after its window content
    // is gone.
    target.mEditor = null;
    target.deLaTv = null;
    target.catreTv = null;
    target.numarDestinatariTv = null;
    target.subjectCet = null;
    target.colorPickerCv = null;
    target.fontSizePickerCv = null;
    target.colorPickerTitle = null;
    target.pickerRl = null;
    target.loadingFl = null;
    target.customToastCl = null;
    target.customToastTv = null;
    target.emailCv = null;
    target.attachmentsCv = null;
    target.attachementsRv = null;
    target.catreCv = null;
    target.sendingMailRl = null;
    target.contentSv = null;
    target.toolbarSeparator = null;

    // Each anonymous listener captures the activity. Removing the listeners means the views no
    // longer reference it, and then the private fields are dropped as well.
    backButtonView.setOnClickListener(null);
    backButtonView = null;
    addAttachmentView.setOnClickListener(null);
    addAttachmentView = null;
    sendBtnView.setOnClickListener(null);
    sendBtnView = null;
    colorGrey1View.setOnClickListener(null);
    colorGrey1View = null;
    colorGrey2View.setOnClickListener(null);
    colorGrey2View = null;
    colorGrey3View.setOnClickListener(null);
    colorGrey3View = null;
    colorGrey4View.setOnClickListener(null);
    colorGrey4View = null;
    colorWhiteView.setOnClickListener(null);
    colorWhiteView = null;
    colorMagentaView.setOnClickListener(null);
    colorMagentaView = null;
    colorPinkView.setOnClickListener(null);
    colorPinkView = null;
    colorRedView.setOnClickListener(null);
    colorRedView = null;
    colorOrangeView.setOnClickListener(null);
    colorOrangeView = null;
    colorYellowView.setOnClickListener(null);
    colorYellowView = null;
    colorGreenView.setOnClickListener(null);
    colorGreenView = null;
    colorBlue1View.setOnClickListener(null);
    colorBlue1View = null;
    colorBlue2View.setOnClickListener(null);
    colorBlue2View = null;
    colorBlue3View.setOnClickListener(null);
    colorBlue3View = null;
    fontSizeSmallView.setOnClickListener(null);
    fontSizeSmallView = null;
    fontSizeNormalView.setOnClickListener(null);
    fontSizeNormalView = null;
    fontSizeLargeView.setOnClickListener(null);
    fontSizeLargeView = null;
    // After this release, every field this class set, on itself and on the activity, is null.
    fontSizeHugeView.setOnClickListener(null);
    fontSizeHugeView = null;
  }
}
