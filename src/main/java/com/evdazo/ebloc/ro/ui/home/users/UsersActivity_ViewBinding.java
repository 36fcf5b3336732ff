/*
 * Connects a UsersActivity to its layout. The constructor stores the loading overlay, the
 * empty-content card, the users list and its container in the activity. It then routes back-icon
 * clicks to onBackButtonClicked and add-button clicks to onAddUserClick. unbind may run only once;
 * it nulls those fields and removes both listeners.
 */
package com.evdazo.ebloc.ro.ui.home.users;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evdazo.ebloc.ro.R;

public class UsersActivity_ViewBinding implements Unbinder {
  private UsersActivity target;

  private View view7f0a00fb;

  private View view7f0a0076;

  public UsersActivity_ViewBinding(UsersActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UsersActivity_ViewBinding(final UsersActivity target, View source) {
    this.target = target;

    View view;
    // Bound as a plain View, so any view type under loading_fl is accepted.
    target.loadingFl = Utils.findRequiredView(source, R.id.loading_fl, "field 'loadingFl'");
    target.usersNoContentCv = Utils.findRequiredViewAsType(source, R.id.users_no_content_cv, "field 'usersNoContentCv'", CardView.class);
    target.usersRv = Utils.findRequiredViewAsType(source, R.id.users_rv, "field 'usersRv'", RecyclerView.class);
    target.usersRl = Utils.findRequiredViewAsType(source, R.id.users_rl, "field 'usersRl'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.back_icon_iv, "method 'onBackButtonClicked'");
    view7f0a00fb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBackButtonClicked();
      }
    });
    // Unlike the add-user screen, this binding gives the add button no field, only the click
    // handler.
    view = Utils.findRequiredView(source, R.id.add_user_btn, "method 'onAddUserClick'");
    view7f0a0076 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAddUserClick();
      }
    });
  }

  @Override
  public void unbind() {
    UsersActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loadingFl = null;
    target.usersNoContentCv = null;
    target.usersRv = null;
    target.usersRl = null;

    // Removing the listeners drops the last link from the views to the activity through the
    // captured target.
    view7f0a00fb.setOnClickListener(null);
    view7f0a00fb = null;
    view7f0a0076.setOnClickListener(null);
    view7f0a0076 = null;
  }
}
