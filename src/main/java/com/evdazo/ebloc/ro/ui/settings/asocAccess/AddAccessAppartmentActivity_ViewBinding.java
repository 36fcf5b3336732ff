/*
 * Binds the add-apartment screen. The constructor looks up its cards, client code input, checkbox,
 * error text, scroll view, button, loading overlay and progress view by id, and stores twelve of
 * them in the activity's fields. It connects five views to handler methods: the client code
 * checkbox reports through a checked-change listener, while the button, checkbox label, back icon
 * and third card use debounced click listeners. unbind clears the twelve fields and all five
 * listeners, and throws if the binding was already cleared.
 */
package com.evdazo.ebloc.ro.ui.settings.asocAccess;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;
import com.evdazo.ebloc.ro.R;

public class AddAccessAppartmentActivity_ViewBinding implements Unbinder {
  private AddAccessAppartmentActivity target;

  private View view7f0a0186;

  private View view7f0a0064;

  private View view7f0a0187;

  private View view7f0a00fb;

  private View view7f0a013f;

  public AddAccessAppartmentActivity_ViewBinding(AddAccessAppartmentActivity target) {
    // Uses the window's decor view as the search root, so the content view must be set before this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  public AddAccessAppartmentActivity_ViewBinding(final AddAccessAppartmentActivity target,
      View source) {
    this.target = target;

    View view;
    // Fields typed as plain View skip the cast, while findRequiredViewAsType adds a type check and
    // throws if the view has another class.
    target.card1Cv = Utils.findRequiredView(source, R.id.card1_cv, "field 'card1Cv'");
    target.card2Cv = Utils.findRequiredView(source, R.id.card2_cv, "field 'card2Cv'");
    target.codClientValidateCv = Utils.findRequiredView(source, R.id.cod_client_validate_cv, "field 'codClientValidateCv'");
    target.codClientEt = Utils.findRequiredViewAsType(source, R.id.cod_client_ed, "field 'codClientEt'", TextInputEditText.class);
    target.codClientCv = Utils.findRequiredView(source, R.id.cod_client_cv, "field 'codClientCv'");
    // The checkbox is both stored and listened to, so it is looked up once and then cast for the
    // field.
    view = Utils.findRequiredView(source, R.id.cod_client_cb, "field 'codClientCb' and method 'onCodClientCeckboxChange'");
    target.codClientCb = Utils.castView(view, R.id.cod_client_cb, "field 'codClientCb'", CheckBox.class);
    // Checked changes are not debounced, so every toggle calls the handler, including one made
    // through setChecked in code.
    view7f0a0186 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // castParam narrows the CompoundButton argument to CheckBox and fails with a message
        // naming the handler if it is of another type.
        target.onCodClientCeckboxChange(Utils.castParam(buttonView, "onCheckedChanged", 0, "onCodClientCeckboxChange", 0, CheckBox.class));
      }
    });
    target.codClientErrorTv = Utils.findRequiredViewAsType(source, R.id.cod_client_error, "field 'codClientErrorTv'", TextView.class);
    target.contentSv = Utils.findRequiredViewAsType(source, R.id.contenct_sv, "field 'contentSv'", ScrollView.class);
    view = Utils.findRequiredView(source, R.id.add_apartament_btn, "field 'addApartmentBtn' and method 'onAddAppBtnClick'");
    target.addApartmentBtn = Utils.castView(view, R.id.add_apartament_btn, "field 'addApartmentBtn'", Button.class);
    view7f0a0064 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onAddAppBtnClick();
      }
    });
    target.addApartmentLoadingFl = Utils.findRequiredView(source, R.id.add_apartment_loading_fl, "field 'addApartmentLoadingFl'");
    // The label beside the checkbox has its own click handler, separate from the checkbox's
    // checked-change listener.
    view = Utils.findRequiredView(source, R.id.cod_client_cb_label_tv, "field 'codClientCbLabelTv' and method 'onCodClientCbLabelClick'");
    target.codClientCbLabelTv = Utils.castView(view, R.id.cod_client_cb_label_tv, "field 'codClientCbLabelTv'", TextView.class);
    view7f0a0187 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onCodClientCbLabelClick();
      }
    });
    target.codClientPb = Utils.findRequiredView(source, R.id.cod_client_pb, "field 'codClientPb'");
    view = Utils.findRequiredView(source, R.id.back_icon_iv, "method 'onBackButtonClicked'");
    view7f0a00fb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onBackButtonClicked();
      }
    });
    // The third card only gets a click handler, unlike the first two cards, which are stored as
    // fields without listeners.
    view = Utils.findRequiredView(source, R.id.card3_cv, "method 'onCard3Click'");
    view7f0a013f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onCard3Click();
      }
    });
  }

  @Override
  public void unbind() {
    AddAccessAppartmentActivity target = this.target;
    // Calling unbind twice throws here, because target is already null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields lets the activity drop its references to the views once the binding is
    // cleared.
    target.card1Cv = null;
    target.card2Cv = null;
    target.codClientValidateCv = null;
    target.codClientEt = null;
    target.codClientCv = null;
    target.codClientCb = null;
    target.codClientErrorTv = null;
    target.contentSv = null;
    target.addApartmentBtn = null;
    target.addApartmentLoadingFl = null;
    target.codClientCbLabelTv = null;
    target.codClientPb = null;

    ((CompoundButton) view7f0a0186).setOnCheckedChangeListener(null);
    // The checkbox's listener is removed through the CompoundButton setter above, because it was
    // attached there rather than as a click listener.
    view7f0a0186 = null;
    view7f0a0064.setOnClickListener(null);
    view7f0a0064 = null;
    view7f0a0187.setOnClickListener(null);
    view7f0a0187 = null;
    view7f0a00fb.setOnClickListener(null);
    view7f0a00fb = null;
    view7f0a013f.setOnClickListener(null);
    view7f0a013f = null;
  }
}
