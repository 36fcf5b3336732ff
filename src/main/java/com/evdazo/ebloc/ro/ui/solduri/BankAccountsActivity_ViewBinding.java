/*
 * Binds the accounts RecyclerView of a BankAccountsActivity and sends back-icon clicks to
 * onBackButtonClicked. The unbind method clears the field, detaches the listener and refuses a
 * second call.
 */
package com.evdazo.ebloc.ro.ui.solduri;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evdazo.ebloc.ro.R;

public class BankAccountsActivity_ViewBinding implements Unbinder {
  private BankAccountsActivity target;

  private View view7f0a00fb;

  public BankAccountsActivity_ViewBinding(BankAccountsActivity target) {
    // Searches from the window's decor view, so the activity's layout must be set first.
    this(target, target.getWindow().getDecorView());
  }

  public BankAccountsActivity_ViewBinding(final BankAccountsActivity target, View source) {
    this.target = target;

    View view;
    target.accountsRv = Utils.findRequiredViewAsType(source, R.id.accounts_rv, "field 'accountsRv'", RecyclerView.class);
    // The back icon is looked up only for its click, and view7f0a00fb keeps it for unbind.
    view = Utils.findRequiredView(source, R.id.back_icon_iv, "method 'onBackButtonClicked'");
    view7f0a00fb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onBackButtonClicked();
      }
    });
  }

  @Override
  public void unbind() {
    BankAccountsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.accountsRv = null;

    // Removing the listener releases the anonymous listener, which holds the activity as target.
    view7f0a00fb.setOnClickListener(null);
    view7f0a00fb = null;
  }
}
