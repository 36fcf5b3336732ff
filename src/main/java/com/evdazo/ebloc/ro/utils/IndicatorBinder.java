package com.evdazo.ebloc.ro.utils;

import android.app.Activity;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * Page indicator: one dot per ViewPager page, shown in a LinearLayout. The dot of the current page
 * uses the selected drawable, the others the unselected one. In progress style every dot up to the
 * current page is selected.
 */
public class IndicatorBinder {

    private static final int DOT_MARGIN_DP = 3;

    private ViewPager viewPager;

    private LinearLayout container;

    private int selectedDrawable;

    private int unselectedDrawable;

    private boolean progressStyle = false;

    private final List<ImageView> dots = new ArrayList<>();

    private final ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            updateDots(position);
        }
    };

    /**
     * Replaces the container's views with one dot per page of the pager's current adapter and
     * follows page changes until invalidate. Returns this binder.
     */
    public IndicatorBinder bind(Activity activity, ViewPager viewPager, LinearLayout container, int selectedDrawable, int unselectedDrawable) {
        this.viewPager = viewPager;
        this.container = container;
        this.selectedDrawable = selectedDrawable;
        this.unselectedDrawable = unselectedDrawable;

        container.removeAllViews();
        dots.clear();

        int count = viewPager.getAdapter() == null ? 0 : viewPager.getAdapter().getCount();
        int margin = AppUtils.convertDpToPx(DOT_MARGIN_DP, activity);
        for (int i = 0; i < count; i++) {
            ImageView dot = new ImageView(activity);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            params.setMargins(margin, 0, margin, 0);
            container.addView(dot, params);
            dots.add(dot);
        }

        viewPager.addOnPageChangeListener(pageChangeListener);
        updateDots(viewPager.getCurrentItem());
        return this;
    }

    /**
     * Stops following the pager and removes the dots.
     */
    public void invalidate() {
        if (viewPager != null)
            viewPager.removeOnPageChangeListener(pageChangeListener);
        for (ImageView dot : dots)
            container.removeView(dot);
        dots.clear();
    }

    public void setProgressStyle(boolean progressStyle) {
        this.progressStyle = progressStyle;
        if (viewPager != null)
            updateDots(viewPager.getCurrentItem());
    }

    private void updateDots(int position) {
        for (int i = 0; i < dots.size(); i++) {
            boolean selected = progressStyle ? i <= position : i == position;
            dots.get(i).setImageResource(selected ? selectedDrawable : unselectedDrawable);
        }
    }
}
