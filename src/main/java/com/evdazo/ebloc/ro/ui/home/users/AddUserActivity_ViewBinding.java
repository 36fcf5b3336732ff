/*
 * Connects an AddUserActivity to its layout. The constructor stores the add button, the loading
 * overlay, the username and email inputs and the title text in the activity. It wires three click
 * handlers: the add button to onAddUserClick, the back icon to onBackButtonClicked and the title
 * row to onTitleClick. The three clicked views are kept in fields only so that unbind, which may
 * run once, can detach their listeners.
 */
package com.evdazo.ebloc.ro.ui.home.users;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;
import com.evdazo.ebloc.ro.R;

public class AddUserActivity_ViewBinding implements Unbinder {
  private AddUserActivity target;

  private View view7f0a0076;

  private View view7f0a00fb;

  private View view7f0a05f8;

  public AddUserActivity_ViewBinding(AddUserActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddUserActivity_ViewBinding(final AddUserActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.add_user_btn, "field 'addUserBtn' and method 'onAddUserClick'");
    // The add button is both a field and a click source, so it is found once and then cast to
    // Button.
    target.addUserBtn = Utils.castView(view, R.id.add_user_btn, "field 'addUserBtn'", Button.class);
    view7f0a0076 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAddUserClick();
      }
    });
    // findRequiredView with no type leaves addUserLoadingFl as a plain View, and no cast is
    // checked.
    target.addUserLoadingFl = Utils.findRequiredView(source, R.id.add_user_loading_fl, "field 'addUserLoadingFl'");
    // The username input is looked up under the username_text id, which does not follow the
    // field's name.
    target.userNameTiet = Utils.findRequiredViewAsType(source, R.id.username_text, "field 'userNameTiet'", TextInputEditText.class);
    target.emailTiet = Utils.findRequiredViewAsType(source, R.id.email_tiet, "field 'emailTiet'", TextInputEditText.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back_icon_iv, "method 'onBackButtonClicked'");
    view7f0a00fb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBackButtonClicked();
      }
    });
    // Only a listener is bound for title_rl; the activity gets no field for it.
    view = Utils.findRequiredView(source, R.id.title_rl, "method 'onTitleClick'");
    view7f0a05f8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTitleClick();
      }
    });
  }

  @Override
  public void unbind() {
    AddUserActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.addUserBtn = null;
    target.addUserLoadingFl = null;
    target.userNameTiet = null;
    target.emailTiet = null;
    target.titleTv = null;

    view7f0a0076.setOnClickListener(null);
    view7f0a0076 = null;
    view7f0a00fb.setOnClickListener(null);
    view7f0a00fb = null;
    view7f0a05f8.setOnClickListener(null);
    view7f0a05f8 = null;
  }
}
