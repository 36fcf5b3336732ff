/*
 * Wires an AboutActivity to its layout with ButterKnife. The constructor looks up three text
 * views, stores them on the activity, and attaches click listeners that forward taps on the back
 * icon, the terms button and the privacy button to the activity's handler methods. The three
 * clicked views are kept in fields so that unbind can detach their listeners later. Call unbind at
 * most once; after it returns, the activity's bound view fields are null.
 */
package com.evdazo.ebloc.ro.ui.about;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evdazo.ebloc.ro.R;

public class AboutActivity_ViewBinding implements Unbinder {
    private AboutActivity target;

    private View view7f0a00fa;

    private View view7f0a05c3;

    private View view7f0a0203;

    /**
     * Searches the window's decor view, so the activity's content view must already be set or the
     * required lookups below will fail.
     */
    public AboutActivity_ViewBinding(AboutActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public AboutActivity_ViewBinding(final AboutActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the id is missing or the view is not a TextView, and the quoted
        // text names the field in that error.
        target.versionTv = Utils.findRequiredViewAsType(source, R.id.version_tv, "field 'versionTv'", TextView.class);
        target.buildTv = Utils.findRequiredViewAsType(source, R.id.build_tv, "field 'buildTv'", TextView.class);
        target.descriptionTv = Utils.findRequiredViewAsType(source, R.id.description_tv, "field 'descriptionTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.back_from_about_iv, "method 'onBackBtnClicked'");
        view7f0a00fa = view;
        // The debounced listener ignores a repeat tap that arrives before the first is handled, so
        // a double tap on the back icon calls onBackBtnClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBackBtnClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.terms_and_conditions_btn, "method 'onTermsAndConditionsClick'");
        view7f0a05c3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onTermsAndConditionsClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.data_privacy_btn, "method 'onDataPrivacyClick'");
        view7f0a0203 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onDataPrivacyClick();
            }
        });
    }

    @Override
    public void unbind() {
        AboutActivity target = this.target;
        // Setting target to null first makes a second unbind throw here, before it can reach the
        // view fields that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.versionTv = null;
        target.buildTv = null;
        target.descriptionTv = null;

        view7f0a00fa.setOnClickListener(null);
        view7f0a00fa = null;
        view7f0a05c3.setOnClickListener(null);
        view7f0a05c3 = null;
        view7f0a0203.setOnClickListener(null);
        view7f0a0203 = null;
    }
}
