/*
 * Binds a TermsAndConditionsActivity to its layout with ButterKnife: it stores the content WebView
 * on the activity and routes taps on the back icon and the close button to onBackButtonClicked and
 * onCloseBtnClick. It uses the same view ids as the data privacy screen, and its fields follow the
 * same bind-then-unbind lifecycle.
 */
package com.evdazo.ebloc.ro.ui.about;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evdazo.ebloc.ro.R;

public class TermsAndConditionsActivity_ViewBinding implements Unbinder {
    private TermsAndConditionsActivity target;

    private View view7f0a00fb;

    private View view7f0a017e;

    /**
     * Searches from the decor view, which needs the activity's layout already inflated.
     */
    public TermsAndConditionsActivity_ViewBinding(TermsAndConditionsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public TermsAndConditionsActivity_ViewBinding(final TermsAndConditionsActivity target, View source) {
        this.target = target;

        View view;
        target.contentWv = Utils.findRequiredViewAsType(source, R.id.content_wv, "field 'contentWv'", WebView.class);
        view = Utils.findRequiredView(source, R.id.back_icon_iv, "method 'onBackButtonClicked'");
        view7f0a00fb = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBackButtonClicked();
            }
        });
        // Here one view id has two handlers: the back icon and the close button each lead to their
        // own activity method.
        view = Utils.findRequiredView(source, R.id.close_btn, "method 'onCloseBtnClick'");
        view7f0a017e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCloseBtnClick();
            }
        });
    }

    @Override
    public void unbind() {
        TermsAndConditionsActivity target = this.target;
        // Only the first unbind gets past this check, because target is cleared straight after it.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.contentWv = null;

        view7f0a00fb.setOnClickListener(null);
        view7f0a00fb = null;
        view7f0a017e.setOnClickListener(null);
        view7f0a017e = null;
    }
}
