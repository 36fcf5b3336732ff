/*
 * Binds the association search screen's list, search field and search icon into the activity, and
 * sends taps on the back icon to onBackButtonPressed. Each lookup throws IllegalStateException if
 * its id is missing or its view's class does not match. unbind clears the three fields and the
 * back icon's listener, and throws if it is called a second time.
 */
package com.evdazo.ebloc.ro.ui.mainScreen.searchAssociations;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evdazo.ebloc.ro.R;

public class SearchAssociationsActivity_ViewBinding implements Unbinder {
  private SearchAssociationsActivity target;

  /**
   * The back icon, held only so unbind can detach its listener; the activity has no field for it.
   */
  private View view2131296365;

  public SearchAssociationsActivity_ViewBinding(SearchAssociationsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SearchAssociationsActivity_ViewBinding(final SearchAssociationsActivity target, View source) {
    this.target = target;

    View view;
    target.associationsRv = Utils.findRequiredViewAsType(source, R.id.associations_rv, "field 'associationsRv'", RecyclerView.class);
    target.searchEditText = Utils.findRequiredViewAsType(source, R.id.search_et, "field 'searchEditText'", EditText.class);
    target.searchIcon = Utils.findRequiredViewAsType(source, R.id.search_icon_iv, "field 'searchIcon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.back_icon_iv, "method 'onBackButtonPressed'");
    view2131296365 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackButtonPressed();
      }
    });
  }

  @Override
  public void unbind() {
    SearchAssociationsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.associationsRv = null;
    target.searchEditText = null;
    target.searchIcon = null;

    // The listener is removed before the reference is dropped, because nothing else here can reach
    // the view afterwards.
    view2131296365.setOnClickListener(null);
    view2131296365 = null;
  }
}
