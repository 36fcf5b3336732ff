/*
 * Binds a DataPrivacyActivity's WebView and two clickable views with ButterKnife. The constructor
 * stores the WebView on the activity and sends back-icon and close-button taps, through debounced
 * listeners, to onBackButtonClicked and onCloseBtnClick. Both clicked views are held in fields so
 * that unbind can remove their listeners and drop every reference.
 */
package com.evdazo.ebloc.ro.ui.about;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evdazo.ebloc.ro.R;

public class DataPrivacyActivity_ViewBinding implements Unbinder {
    private DataPrivacyActivity target;

    private View view7f0a00fb;

    private View view7f0a017e;

    public DataPrivacyActivity_ViewBinding(DataPrivacyActivity target) {
        // Uses the window's decor view as the search root, so setContentView must have run before
        // this constructor.
        this(target, target.getWindow().getDecorView());
    }

    public DataPrivacyActivity_ViewBinding(final DataPrivacyActivity target, View source) {
        this.target = target;

        View view;
        // Throws if content_wv is missing or is not a WebView.
        target.contentWv = Utils.findRequiredViewAsType(source, R.id.content_wv, "field 'contentWv'", WebView.class);
        view = Utils.findRequiredView(source, R.id.back_icon_iv, "method 'onBackButtonClicked'");
        view7f0a00fb = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBackButtonClicked();
            }
        });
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
        DataPrivacyActivity target = this.target;
        // A repeated unbind fails here instead of calling setOnClickListener on a null field
        // below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.contentWv = null;

        view7f0a00fb.setOnClickListener(null);
        view7f0a00fb = null;
        view7f0a017e.setOnClickListener(null);
        view7f0a017e = null;
    }
}
