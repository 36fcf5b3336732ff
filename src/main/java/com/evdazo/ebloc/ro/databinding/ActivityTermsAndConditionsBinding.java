/*
 * Gives typed access to the six views of activity_terms_and_conditions, among them a WebView, a
 * Button, a LinearLayout and the TextView searchEt. inflate builds the layout and passes its root
 * to bind, which finds each child by id and only then constructs the instance, so every public
 * field is non-null. The binding only holds references; loading content into the WebView or
 * handling the Button is left to the code that uses it.
 */
package com.evdazo.ebloc.ro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdazo.ebloc.ro.R;

public final class ActivityTermsAndConditionsBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView backIconIv;

    @NonNull
    public final Button closeBtn;

    @NonNull
    public final LinearLayout closeButtonLl;

    @NonNull
    public final WebView contentWv;

    /**
     * Declared as TextView, so bind accepts any TextView subclass under search_et, and callers
     * need a cast for methods of a narrower type.
     */
    @NonNull
    public final TextView searchEt;

    @NonNull
    public final RelativeLayout toolbarRl;

    /**
     * Private; only bind calls it, passing the children in the same order as the fields.
     */
    private ActivityTermsAndConditionsBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView backIconIv, @NonNull Button closeBtn,
            @NonNull LinearLayout closeButtonLl, @NonNull WebView contentWv,
            @NonNull TextView searchEt, @NonNull RelativeLayout toolbarRl) {
        this.rootView = rootView;
        this.backIconIv = backIconIv;
        this.closeBtn = closeBtn;
        this.closeButtonLl = closeButtonLl;
        this.contentWv = contentWv;
        this.searchEt = searchEt;
        this.toolbarRl = toolbarRl;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityTermsAndConditionsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityTermsAndConditionsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so that bind receives the layout's own root; passing parent
        // only lets the inflater create matching layout params.
        View root = inflater.inflate(R.layout.activity_terms_and_conditions, parent, false);
        if (attachToParent) {
            // NullPointerException here when attachToParent is true but parent is null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityTermsAndConditionsBinding bind(@NonNull View rootView) {
        // Looks up each required child in turn; the first missing one breaks out with its id.
        int id;
        missingId: {
            id = R.id.back_icon_iv;
            ImageView backIconIv = ViewBindings.findChildViewById(rootView, id);
            if (backIconIv == null) {
                break missingId;
            }

            id = R.id.close_btn;
            Button closeBtn = ViewBindings.findChildViewById(rootView, id);
            if (closeBtn == null) {
                break missingId;
            }

            id = R.id.close_button_ll;
            LinearLayout closeButtonLl = ViewBindings.findChildViewById(rootView, id);
            if (closeButtonLl == null) {
                break missingId;
            }

            id = R.id.content_wv;
            WebView contentWv = ViewBindings.findChildViewById(rootView, id);
            if (contentWv == null) {
                break missingId;
            }

            id = R.id.search_et;
            TextView searchEt = ViewBindings.findChildViewById(rootView, id);
            if (searchEt == null) {
                break missingId;
            }

            id = R.id.toolbar_rl;
            RelativeLayout toolbarRl = ViewBindings.findChildViewById(rootView, id);
            if (toolbarRl == null) {
                break missingId;
            }

            // Runs once all six children exist; if the layout root is not a RelativeLayout, the
            // cast throws ClassCastException.
            return new ActivityTermsAndConditionsBinding((RelativeLayout) rootView, backIconIv,
                    closeBtn, closeButtonLl, contentWv, searchEt, toolbarRl);
        }
        // Names the first missing child in lookup order, for example package:id/close_btn even if
        // content_wv is missing too, since close_btn is checked earlier.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
