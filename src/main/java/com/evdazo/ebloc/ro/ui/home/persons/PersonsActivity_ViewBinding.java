/*
 * Binds PersonsActivity's count text, loading overlay, two card views and two RecyclerViews to its
 * fields, and sends clicks on the back icon and the modify button to its handlers. Both clickable
 * views are saved privately so that unbind can detach their listeners. unbind then nulls the
 * fields and may run only once.
 */
package com.evdazo.ebloc.ro.ui.home.persons;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evdazo.ebloc.ro.R;

public class PersonsActivity_ViewBinding implements Unbinder {
  private PersonsActivity target;

  private View view2131296501;

  private View view2131296693;

  public PersonsActivity_ViewBinding(PersonsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PersonsActivity_ViewBinding(final PersonsActivity target, View source) {
    this.target = target;

    View view;
    target.nrPersTv = Utils.findRequiredViewAsType(source, R.id.nr_pers_tv, "field 'nrPersTv'", TextView.class);
    target.loadingFl = Utils.findRequiredView(source, R.id.loading_fl, "field 'loadingFl'");
    target.declarationsListCv = Utils.findRequiredView(source, R.id.declarations_list_cv, "field 'declarationsListCv'");
    target.noDeclarationsCv = Utils.findRequiredView(source, R.id.no_declarations_cv, "field 'noDeclarationsCv'");
    // Both lists are cast to RecyclerView during lookup, so a layout that puts another view type
    // under these ids makes the constructor throw.
    target.declaratiiRv = Utils.findRequiredViewAsType(source, R.id.declaratii_rv, "field 'declaratiiRv'", RecyclerView.class);
    target.behindRv = Utils.findRequiredViewAsType(source, R.id.behind_rv, "field 'behindRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.back_icon_iv, "method 'onBackButtonClicked'");
    view2131296501 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackButtonClicked();
      }
    });
    // Here the view with id modifica_btn calls onPersonsCvClick, which is a different handler from
    // the one ModifyPersonsActivity binds to the same id.
    view = Utils.findRequiredView(source, R.id.modifica_btn, "method 'onPersonsCvClick'");
    view2131296693 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPersonsCvClick();
      }
    });
  }

  @Override
  public void unbind() {
    PersonsActivity target = this.target;
    // A null target means unbind has already run, so a second call fails instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nrPersTv = null;
    target.loadingFl = null;
    target.declarationsListCv = null;
    target.noDeclarationsCv = null;
    target.declaratiiRv = null;
    target.behindRv = null;

    view2131296501.setOnClickListener(null);
    view2131296501 = null;
    view2131296693.setOnClickListener(null);
    view2131296693 = null;
  }
}
