/*
 * Binds a SearchOwnersActivity's list, search field and search icon into its fields and forwards
 * debounced back-icon clicks to onBackButtonPressed. unbind undoes both, and only one call is
 * allowed per binding.
 */
package com.evdazo.ebloc.ro.ui.addReceipt.searchOwners;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evdazo.ebloc.ro.R;

public class SearchOwnersActivity_ViewBinding implements Unbinder {
  private SearchOwnersActivity target;

  /**
   * Held only so unbind can detach the back-icon listener.
   */
  private View view7f0a00fb;

  public SearchOwnersActivity_ViewBinding(SearchOwnersActivity target) {
    // Views are looked up from the window's decor view, so the activity's content view must
    // already be set or each required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  public SearchOwnersActivity_ViewBinding(final SearchOwnersActivity target, View source) {
    this.target = target;

    View view;
    // A missing id throws IllegalStateException naming the field. The AsType lookup also throws
    // when the view is of another class.
    target.ownersRv = Utils.findRequiredViewAsType(source, R.id.owners_rv, "field 'ownersRv'", RecyclerView.class);
    target.searchEditText = Utils.findRequiredViewAsType(source, R.id.search_et, "field 'searchEditText'", EditText.class);
    target.searchIcon = Utils.findRequiredViewAsType(source, R.id.search_icon_iv, "field 'searchIcon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.back_icon_iv, "method 'onBackButtonPressed'");
    view7f0a00fb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackButtonPressed();
      }
    });
  }

  @Override
  public void unbind() {
    SearchOwnersActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any second unbind fail the check above.
    this.target = null;

    target.ownersRv = null;
    target.searchEditText = null;
    target.searchIcon = null;

    // The listener captures target, so removing it stops the view from keeping the activity
    // reachable.
    view7f0a00fb.setOnClickListener(null);
    view7f0a00fb = null;
  }
}
