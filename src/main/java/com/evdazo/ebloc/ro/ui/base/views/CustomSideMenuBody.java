package com.evdazo.ebloc.ro.ui.base.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import com.evdazo.ebloc.ro.R;

/**
 * Body of the side menu: inflates the side_menu_body rows into itself. MainActivity binds them
 * with SideMenuBodyBinding.bind(this) and sets their clicks and visibility.
 */
public class CustomSideMenuBody extends RelativeLayout {

    /**
     * Only the XML constructor exists, so this view is meant to be declared in a layout.
     */
    public CustomSideMenuBody(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.side_menu_body, this);
    }
}
