/*
 * Looks up ModifyPersonsActivity's views under a given root, assigns them to the activity's fields
 * and attaches debounced click listeners that call the activity's handlers. Each clickable view is
 * also kept in a private view field so that unbind can remove its listener. The constructor must
 * run before the activity reads those fields, and after unbind the fields are null again. A
 * missing or wrongly typed view makes construction throw instead of leaving a field null.
 */
package com.evdazo.ebloc.ro.ui.home.persons;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evdazo.ebloc.ro.R;
import com.evdazo.ebloc.ro.ui.base.views.CustomEditText;

public class ModifyPersonsActivity_ViewBinding implements Unbinder {
  /**
   * target stays non-null from construction until the first unbind, and a null value marks the
   * bindings as cleared.
   */
  private ModifyPersonsActivity target;

  private View view2131296376;

  private View view2131296373;

  private View view2131296408;

  private View view2131296693;

  private View view2131296501;

  private View view2131296563;

  private View view2131296510;

  /**
   * Uses the window's decor view as the search root, so every id below must be present in the
   * activity's content.
   */
  public ModifyPersonsActivity_ViewBinding(ModifyPersonsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ModifyPersonsActivity_ViewBinding(final ModifyPersonsActivity target, View source) {
    this.target = target;

    View view;
    target.currentPersEt = Utils.findRequiredViewAsType(source, R.id.current_pers_et, "field 'currentPersEt'", CustomEditText.class);
    target.monthTv = Utils.findRequiredViewAsType(source, R.id.month_tv, "field 'monthTv'", TextView.class);
    target.personsLabelTv = Utils.findRequiredViewAsType(source, R.id.persons_label_tv, "field 'personsLabelTv'", TextView.class);
    // The checkbox view is fetched once and used twice: it is cast into declarationCheckedCb and
    // also given the listener, so both refer to the same widget.
    view = Utils.findRequiredView(source, R.id.declaration_checked_cb, "field 'declarationCheckedCb' and method 'onCheckedCb'");
    target.declarationCheckedCb = Utils.castView(view, R.id.declaration_checked_cb, "field 'declarationCheckedCb'", CheckBox.class);
    view2131296376 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // castParam turns the clicked View back into a CheckBox for onCheckedCb and throws if the
        // clicked view is not one.
        target.onCheckedCb(Utils.castParam(p0, "doClick", 0, "onCheckedCb", 0, CheckBox.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.declaration_not_checked_cb, "field 'declarationNotCheckedCb' and method 'onNotCheckedCb'");
    target.declarationNotCheckedCb = Utils.castView(view, R.id.declaration_not_checked_cb, "field 'declarationNotCheckedCb'", CheckBox.class);
    view2131296373 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNotCheckedCb(Utils.castParam(p0, "doClick", 0, "onNotCheckedCb", 0, CheckBox.class));
      }
    });
    // checkboxRl is stored as a plain View, so no cast happens here, unlike the two checkboxes
    // above.
    view = Utils.findRequiredView(source, R.id.checkbox_rl, "field 'checkboxRl' and method 'onCheckboxRvClick'");
    target.checkboxRl = view;
    view2131296408 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCheckboxRvClick();
      }
    });
    target.nrPersDefTv = Utils.findRequiredViewAsType(source, R.id.nr_pers_def_tv, "field 'nrPersDefTv'", TextView.class);
    target.globalUserMonthLabelRl = Utils.findRequiredView(source, R.id.global_user_month_label_rl, "field 'globalUserMonthLabelRl'");
    target.loadingFl = Utils.findRequiredView(source, R.id.loading_fl, "field 'loadingFl'");
    view = Utils.findRequiredView(source, R.id.modifica_btn, "field 'modificaBtn' and method 'onModifyBtnClick'");
    target.modificaBtn = Utils.castView(view, R.id.modifica_btn, "field 'modificaBtn'", Button.class);
    view2131296693 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onModifyBtnClick();
      }
    });
    // The last three views get listeners but no activity field, so these private view fields are
    // the only references kept for them.
    view = Utils.findRequiredView(source, R.id.back_icon_iv, "method 'onBackButtonClicked'");
    view2131296501 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackButtonClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.month_rl, "method 'onMonthClicked'");
    view2131296563 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMonthClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.content_rl, "method 'onContentClick'");
    view2131296510 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onContentClick();
      }
    });
  }

  /**
   * First nulls the activity's fields, then removes and drops each stored view's listener, so
   * neither the views nor the listeners keep the activity reachable. A second call throws because
   * target is already null.
   */
  @Override
  public void unbind() {
    ModifyPersonsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.currentPersEt = null;
    target.monthTv = null;
    target.personsLabelTv = null;
    target.declarationCheckedCb = null;
    target.declarationNotCheckedCb = null;
    target.checkboxRl = null;
    target.nrPersDefTv = null;
    target.globalUserMonthLabelRl = null;
    target.loadingFl = null;
    target.modificaBtn = null;

    // Removing the listeners stops a later click from calling a handler on an activity that has
    // already been unbound.
    view2131296376.setOnClickListener(null);
    view2131296376 = null;
    view2131296373.setOnClickListener(null);
    view2131296373 = null;
    view2131296408.setOnClickListener(null);
    view2131296408 = null;
    view2131296693.setOnClickListener(null);
    view2131296693 = null;
    view2131296501.setOnClickListener(null);
    view2131296501 = null;
    view2131296563.setOnClickListener(null);
    view2131296563 = null;
    view2131296510.setOnClickListener(null);
    view2131296510 = null;
  }
}
