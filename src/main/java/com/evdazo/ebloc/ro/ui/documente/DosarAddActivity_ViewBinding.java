/*
 * Wires the add-folder screen's layout to the activity. The constructor stores the title, the two
 * input fields, the spinner overlay and the add button. It also gives the add button and the back
 * icon debounced listeners that call onAddDosarClick and onBackButtonClicked. unbind() clears
 * those fields and listeners once.
 */
package com.evdazo.ebloc.ro.ui.documente;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evdazo.ebloc.ro.R;
import com.evdazo.ebloc.ro.ui.base.views.CustomEditText;

public class DosarAddActivity_ViewBinding implements Unbinder {
    private DosarAddActivity target;

    /**
     * The two clickable views are held only so unbind() can remove listeners that capture the
     * activity.
     */
    private View view7f0a006b;

    private View view7f0a00fb;

    public DosarAddActivity_ViewBinding(DosarAddActivity target) {
        // The decor view is used as the root, so the content view must be set before this runs.
        this(target, target.getWindow().getDecorView());
    }

    public DosarAddActivity_ViewBinding(final DosarAddActivity target, View source) {
        this.target = target;

        View view;
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
        // findRequiredView throws if add_dosar_btn is absent, and castView throws if that view is
        // not a Button.
        view = Utils.findRequiredView(source, R.id.add_dosar_btn, "field 'addDosarBtn' and method 'onAddDosarClick'");
        target.addDosarBtn = Utils.castView(view, R.id.add_dosar_btn, "field 'addDosarBtn'", Button.class);
        view7f0a006b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onAddDosarClick();
            }
        });
        target.titleCet = Utils.findRequiredViewAsType(source, R.id.title_cet, "field 'titleCet'", CustomEditText.class);
        target.descriptionCet = Utils.findRequiredViewAsType(source, R.id.description_cet, "field 'descriptionCet'", CustomEditText.class);
        target.addDosarSpinnerFl = Utils.findRequiredView(source, R.id.add_dosar_spinner_fl, "field 'addDosarSpinnerFl'");
        // The back icon is looked up for its handler only and is not stored on the activity.
        view = Utils.findRequiredView(source, R.id.back_icon_iv, "method 'onBackButtonClicked'");
        view7f0a00fb = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBackButtonClicked();
            }
        });
    }

    @Override
    public void unbind() {
        DosarAddActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Once target is null, a second unbind() throws instead of calling setOnClickListener on
        // already-cleared views.
        this.target = null;

        target.titleTv = null;
        target.addDosarBtn = null;
        target.titleCet = null;
        target.descriptionCet = null;
        target.addDosarSpinnerFl = null;

        view7f0a006b.setOnClickListener(null);
        view7f0a006b = null;
        view7f0a00fb.setOnClickListener(null);
        view7f0a00fb = null;
    }
}
