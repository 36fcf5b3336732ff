/*
 * Binds the activity_users layout to nine typed views, among them a Button, a RecyclerView, a
 * CardView, a FrameLayout with a ProgressBar alongside it, and the TextView searchEt. Both inflate
 * overloads end in bind, which checks every child by id under the root before the private
 * constructor stores them. An instance therefore never holds a null field, and the root returned
 * by getRoot is always a RelativeLayout.
 */
package com.evdazo.ebloc.ro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdazo.ebloc.ro.R;

public final class ActivityUsersBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final Button addUserBtn;

    @NonNull
    public final ImageView backIconIv;

    @NonNull
    public final FrameLayout loadingFl;

    @NonNull
    public final ProgressBar progressBar;

    /**
     * Declared as TextView, so bind accepts any TextView subclass found under search_et, and
     * narrower methods need a cast by the caller.
     */
    @NonNull
    public final TextView searchEt;

    @NonNull
    public final RelativeLayout toolbarRl;

    @NonNull
    public final CardView usersNoContentCv;

    @NonNull
    public final RelativeLayout usersRl;

    @NonNull
    public final RecyclerView usersRv;

    /**
     * Private; bind is the only caller, and the arguments must follow the field order because
     * several share a type, such as the three RelativeLayouts including rootView.
     */
    private ActivityUsersBinding(@NonNull RelativeLayout rootView, @NonNull Button addUserBtn,
            @NonNull ImageView backIconIv, @NonNull FrameLayout loadingFl,
            @NonNull ProgressBar progressBar, @NonNull TextView searchEt,
            @NonNull RelativeLayout toolbarRl, @NonNull CardView usersNoContentCv,
            @NonNull RelativeLayout usersRl, @NonNull RecyclerView usersRv) {
        this.rootView = rootView;
        this.addUserBtn = addUserBtn;
        this.backIconIv = backIconIv;
        this.loadingFl = loadingFl;
        this.progressBar = progressBar;
        this.searchEt = searchEt;
        this.toolbarRl = toolbarRl;
        this.usersNoContentCv = usersNoContentCv;
        this.usersRl = usersRl;
        this.usersRv = usersRv;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityUsersBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent with no attaching, so the root gets no parent layout params until
        // the caller adds it somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityUsersBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false so that bind receives the layout's own root rather than
        // parent; attaching, when asked for, is done by addView below.
        View root = inflater.inflate(R.layout.activity_users, parent, false);
        if (attachToParent) {
            // Throws NullPointerException when attachToParent is true and parent is null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityUsersBinding bind(@NonNull View rootView) {
        // Looks up each required child in turn; the first missing one breaks out with its id.
        int id;
        // Each lookup sets id before searching, so a break leaves the failing id in place for the
        // message. If users_rl and users_rv are both missing, users_rl is checked first and is the
        // only one reported.
        missingId: {
            id = R.id.add_user_btn;
            Button addUserBtn = ViewBindings.findChildViewById(rootView, id);
            if (addUserBtn == null) {
                break missingId;
            }

            id = R.id.back_icon_iv;
            ImageView backIconIv = ViewBindings.findChildViewById(rootView, id);
            if (backIconIv == null) {
                break missingId;
            }

            id = R.id.loading_fl;
            FrameLayout loadingFl = ViewBindings.findChildViewById(rootView, id);
            if (loadingFl == null) {
                break missingId;
            }

            // progressBar is the same constant looked up by the statistics and ticket details
            // bindings; the search stays under this rootView, so each layout finds its own view.
            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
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

            id = R.id.users_no_content_cv;
            CardView usersNoContentCv = ViewBindings.findChildViewById(rootView, id);
            if (usersNoContentCv == null) {
                break missingId;
            }

            id = R.id.users_rl;
            RelativeLayout usersRl = ViewBindings.findChildViewById(rootView, id);
            if (usersRl == null) {
                break missingId;
            }

            id = R.id.users_rv;
            RecyclerView usersRv = ViewBindings.findChildViewById(rootView, id);
            if (usersRv == null) {
                break missingId;
            }

            // All nine lookups succeeded by this point; the cast throws ClassCastException if the
            // layout root is not a RelativeLayout.
            return new ActivityUsersBinding((RelativeLayout) rootView, addUserBtn, backIconIv,
                    loadingFl, progressBar, searchEt, toolbarRl, usersNoContentCv, usersRl, usersRv);
        }
        // Turns the failing id into a package:id/entry resource name so the exception message
        // names the view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
