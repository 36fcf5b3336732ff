/*
 * Binds the item_appartment_counter layout. Its ConstraintLayout root contains text, edit, image,
 * button, progress, guideline and nested layout children. inflate creates the tree and passes it
 * to bind, which looks up each required child ID in a fixed order. bind either returns a binding
 * with every reference filled or throws, naming the first missing ID. Instances are immutable
 * holders: all fields are final, and the root is reachable both from getRoot and from containerCl.
 * Nothing here reads or changes view state; callers do that through the public fields.
 */
package com.evdazo.ebloc.ro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdazo.ebloc.ro.R;
import com.evdazo.ebloc.ro.ui.base.views.CustomEditText;

/**
 * Implements ViewBinding, so code working with any binding can get the root without knowing this
 * layout.
 */
public final class ItemAppartmentCounterBinding implements ViewBinding {
    /**
     * bind casts the passed view to ConstraintLayout for this field, so the layout's top element
     * must be of that class.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView arrowIv;

    @NonNull
    public final ImageView cameraIv;

    @NonNull
    public final RelativeLayout cameraRl;

    /**
     * A ConstraintLayout Guideline, bound like any other child although it only serves as a
     * positioning reference.
     */
    @NonNull
    public final Guideline centerGuideline;

    /**
     * bind requires the view with ID consum_et to be a CustomEditText; any other class throws
     * ClassCastException on assignment.
     */
    @NonNull
    public final CustomEditText consumEt;

    /**
     * Typed as RelativeLayout, so the view with consum_tiet must be a RelativeLayout, or bind
     * fails with ClassCastException.
     */
    @NonNull
    public final RelativeLayout consumTiet;

    @NonNull
    public final TextView consumTv;

    /**
     * Same object as rootView; bind assigns it by casting the root rather than by an ID lookup.
     */
    @NonNull
    public final ConstraintLayout containerCl;

    @NonNull
    public final TextView counterNameTv;

    @NonNull
    public final ConstraintLayout dropdownSectionCl;

    @NonNull
    public final LinearLayout headerLl;

    @NonNull
    public final ImageView iconIv;

    @NonNull
    public final TextView indexCurentTv;

    @NonNull
    public final CustomEditText indexCurrentEt;

    @NonNull
    public final RelativeLayout indexCurrentTiet;

    @NonNull
    public final CustomEditText indexPrecedentEt;

    @NonNull
    public final RelativeLayout indexPrecedentTiet;

    @NonNull
    public final TextView labelIndexPrecedentTv;

    @NonNull
    public final Button openImageBt;

    /**
     * Declared as plain View, so any view class with this ID is accepted.
     */
    @NonNull
    public final View paymentLocationDivisor;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final ProgressBar progressBarOpenImage;

    @NonNull
    public final Button saveBt;

    /**
     * Typed as RelativeLayout rather than Button, so click handling set through this field is
     * attached to a layout view.
     */
    @NonNull
    public final RelativeLayout torchBt;

    @NonNull
    public final LinearLayout torchCameraLl;

    @NonNull
    public final ImageView torchIv;

    /**
     * Private and called only by bind; it stores each reference as given, with arguments in the
     * same order as the fields.
     */
    private ItemAppartmentCounterBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView arrowIv, @NonNull ImageView cameraIv, @NonNull RelativeLayout cameraRl, @NonNull Guideline centerGuideline, @NonNull CustomEditText consumEt, @NonNull RelativeLayout consumTiet, @NonNull TextView consumTv, @NonNull ConstraintLayout containerCl, @NonNull TextView counterNameTv, @NonNull ConstraintLayout dropdownSectionCl, @NonNull LinearLayout headerLl, @NonNull ImageView iconIv, @NonNull TextView indexCurentTv, @NonNull CustomEditText indexCurrentEt, @NonNull RelativeLayout indexCurrentTiet, @NonNull CustomEditText indexPrecedentEt, @NonNull RelativeLayout indexPrecedentTiet, @NonNull TextView labelIndexPrecedentTv, @NonNull Button openImageBt, @NonNull View paymentLocationDivisor, @NonNull ProgressBar progressBar, @NonNull ProgressBar progressBarOpenImage, @NonNull Button saveBt, @NonNull RelativeLayout torchBt, @NonNull LinearLayout torchCameraLl, @NonNull ImageView torchIv) {
        this.rootView = rootView;
        this.arrowIv = arrowIv;
        this.cameraIv = cameraIv;
        this.cameraRl = cameraRl;
        this.centerGuideline = centerGuideline;
        this.consumEt = consumEt;
        this.consumTiet = consumTiet;
        this.consumTv = consumTv;
        this.containerCl = containerCl;
        this.counterNameTv = counterNameTv;
        this.dropdownSectionCl = dropdownSectionCl;
        this.headerLl = headerLl;
        this.iconIv = iconIv;
        this.indexCurentTv = indexCurentTv;
        this.indexCurrentEt = indexCurrentEt;
        this.indexCurrentTiet = indexCurrentTiet;
        this.indexPrecedentEt = indexPrecedentEt;
        this.indexPrecedentTiet = indexPrecedentTiet;
        this.labelIndexPrecedentTv = labelIndexPrecedentTv;
        this.openImageBt = openImageBt;
        this.paymentLocationDivisor = paymentLocationDivisor;
        this.progressBar = progressBar;
        this.progressBarOpenImage = progressBarOpenImage;
        this.saveBt = saveBt;
        this.torchBt = torchBt;
        this.torchCameraLl = torchCameraLl;
        this.torchIv = torchIv;
    }

    /**
     * Returns the same view as containerCl.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemAppartmentCounterBinding inflate(@NonNull LayoutInflater inflater) {
        // Null parent and false: the root is neither attached nor given layout params from a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemAppartmentCounterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent while keeping attach false lets the inflater size the root for that
        // container, and the addView below performs the attach. With attachToParent true, a null
        // parent throws NullPointerException at addView.
        View root = inflater.inflate(R.layout.item_appartment_counter, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs on the fresh tree, so a layout lacking any required ID fails at inflation time
        // rather than later.
        return bind(root);
    }

    @NonNull
    public static ItemAppartmentCounterBinding bind(@NonNull View rootView) {
        // A missing child view breaks out of the block with its ID kept for the error message.
        int id;
        missingId: {
            id = R.id.arrow_iv;
            // The generic lookup takes its type from this variable. A view with the right ID but
            // the wrong class throws ClassCastException instead of taking the missing-ID path.
            ImageView arrowIv = ViewBindings.findChildViewById(rootView, id);
            if (arrowIv == null) {
                break missingId;
            }

            id = R.id.camera_iv;
            ImageView cameraIv = ViewBindings.findChildViewById(rootView, id);
            if (cameraIv == null) {
                break missingId;
            }

            id = R.id.camera_rl;
            RelativeLayout cameraRl = ViewBindings.findChildViewById(rootView, id);
            if (cameraRl == null) {
                break missingId;
            }

            id = R.id.center_guideline;
            Guideline centerGuideline = ViewBindings.findChildViewById(rootView, id);
            if (centerGuideline == null) {
                break missingId;
            }

            id = R.id.consum_et;
            CustomEditText consumEt = ViewBindings.findChildViewById(rootView, id);
            if (consumEt == null) {
                break missingId;
            }

            id = R.id.consum_tiet;
            RelativeLayout consumTiet = ViewBindings.findChildViewById(rootView, id);
            if (consumTiet == null) {
                break missingId;
            }

            id = R.id.consum_tv;
            TextView consumTv = ViewBindings.findChildViewById(rootView, id);
            if (consumTv == null) {
                break missingId;
            }

            // The root is cast without a lookup. A root that is not a ConstraintLayout throws
            // ClassCastException here, only after the seven lookups above have succeeded.
            ConstraintLayout containerCl = (ConstraintLayout) rootView;

            id = R.id.counter_name_tv;
            TextView counterNameTv = ViewBindings.findChildViewById(rootView, id);
            if (counterNameTv == null) {
                break missingId;
            }

            id = R.id.dropdown_section_cl;
            ConstraintLayout dropdownSectionCl = ViewBindings.findChildViewById(rootView, id);
            if (dropdownSectionCl == null) {
                break missingId;
            }

            id = R.id.header_ll;
            LinearLayout headerLl = ViewBindings.findChildViewById(rootView, id);
            if (headerLl == null) {
                break missingId;
            }

            id = R.id.icon_iv;
            ImageView iconIv = ViewBindings.findChildViewById(rootView, id);
            if (iconIv == null) {
                break missingId;
            }

            id = R.id.index_curent_tv;
            TextView indexCurentTv = ViewBindings.findChildViewById(rootView, id);
            if (indexCurentTv == null) {
                break missingId;
            }

            id = R.id.index_current_et;
            CustomEditText indexCurrentEt = ViewBindings.findChildViewById(rootView, id);
            if (indexCurrentEt == null) {
                break missingId;
            }

            id = R.id.index_current_tiet;
            RelativeLayout indexCurrentTiet = ViewBindings.findChildViewById(rootView, id);
            if (indexCurrentTiet == null) {
                break missingId;
            }

            id = R.id.index_precedent_et;
            CustomEditText indexPrecedentEt = ViewBindings.findChildViewById(rootView, id);
            if (indexPrecedentEt == null) {
                break missingId;
            }

            id = R.id.index_precedent_tiet;
            RelativeLayout indexPrecedentTiet = ViewBindings.findChildViewById(rootView, id);
            if (indexPrecedentTiet == null) {
                break missingId;
            }

            id = R.id.label_index_precedent_tv;
            TextView labelIndexPrecedentTv = ViewBindings.findChildViewById(rootView, id);
            if (labelIndexPrecedentTv == null) {
                break missingId;
            }

            id = R.id.open_image_bt;
            Button openImageBt = ViewBindings.findChildViewById(rootView, id);
            if (openImageBt == null) {
                break missingId;
            }

            id = R.id.payment_location_divisor;
            View paymentLocationDivisor = ViewBindings.findChildViewById(rootView, id);
            if (paymentLocationDivisor == null) {
                break missingId;
            }

            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.progressBarOpenImage;
            ProgressBar progressBarOpenImage = ViewBindings.findChildViewById(rootView, id);
            if (progressBarOpenImage == null) {
                break missingId;
            }

            id = R.id.save_bt;
            Button saveBt = ViewBindings.findChildViewById(rootView, id);
            if (saveBt == null) {
                break missingId;
            }

            id = R.id.torch_bt;
            RelativeLayout torchBt = ViewBindings.findChildViewById(rootView, id);
            if (torchBt == null) {
                break missingId;
            }

            id = R.id.torch_camera_ll;
            LinearLayout torchCameraLl = ViewBindings.findChildViewById(rootView, id);
            if (torchCameraLl == null) {
                break missingId;
            }

            id = R.id.torch_iv;
            ImageView torchIv = ViewBindings.findChildViewById(rootView, id);
            if (torchIv == null) {
                break missingId;
            }

            // Reached only after all 25 lookups returned non-null. The root is passed twice: once
            // cast for rootView and once as containerCl.
            return new ItemAppartmentCounterBinding((ConstraintLayout) rootView, arrowIv, cameraIv,
                    cameraRl, centerGuideline, consumEt, consumTiet, consumTv, containerCl,
                    counterNameTv, dropdownSectionCl, headerLl, iconIv, indexCurentTv, indexCurrentEt,
                    indexCurrentTiet, indexPrecedentEt, indexPrecedentTiet, labelIndexPrecedentTv,
                    openImageBt, paymentLocationDivisor, progressBar, progressBarOpenImage, saveBt,
                    torchBt, torchCameraLl, torchIv);
        }
        // id is left at the ID that failed. For example, if header_ll is absent, arrow_iv through
        // dropdown_section_cl were found, header_ll is reported, and the lookups after it never
        // run.
        String missingId = rootView.getResources().getResourceName(id);
        // The absence is reported as a NullPointerException, with the full resource name appended
        // to the fixed prefix.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
