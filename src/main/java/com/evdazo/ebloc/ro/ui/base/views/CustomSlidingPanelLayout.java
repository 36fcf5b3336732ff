/*
 * A SlidingPaneLayout whose swipe-to-slide the caller can limit. In normal mode every touch goes
 * to SlidingPaneLayout's own intercept logic. In special mode, only touches that start inside a
 * toolbar band or a strip along the left edge do. With neither mode enabled, which is the starting
 * state, it never intercepts and never consumes touches. Each intercept decision is stored in
 * isTouchEventEnabled, which onTouchEvent then uses to decide whether the pane may handle the
 * gesture.
 */
package com.evdazo.ebloc.ro.ui.base.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.slidingpanelayout.widget.SlidingPaneLayout;

import com.evdazo.ebloc.ro.utils.AppUtils;

public class CustomSlidingPanelLayout extends SlidingPaneLayout {

    /**
     * Sizes in dp, passed through AppUtils.convertDpToPx on each check.
     */
    private static final int SWIPE_TOOLBAR_HEIGHT = 40;
    private static final int SWIPE_TOOLBAR_WIDTH = 400;
    private static final int SCREEN_EDGE_WIDTH = 40;

    private boolean isNormalSlideEnabled = false;
    private boolean isSpecialSlideEnabled = false;
    /**
     * Set by every intercept call and read by onTouchEvent.
     */
    private boolean isTouchEventEnabled = false;

    /**
     * Top-left corner of the toolbar band, compared directly against the event's x and y; it stays
     * at 0,0 until setToolbarCoordinates is called.
     */
    private int[] toolbarCoordinates = new int[]{0, 0};

    public CustomSlidingPanelLayout(@NonNull Context context) {
        super(context);
    }

    public CustomSlidingPanelLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomSlidingPanelLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return determineReturnTypeForEvent(event);
    }

    @Override
    public boolean onInterceptHoverEvent(MotionEvent ev) {
        return super.onInterceptHoverEvent(ev);
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        if (event.getAction() == MotionEvent.ACTION_UP) {
            // The click is reported on ACTION_UP even when sliding is off, so accessibility click
            // handling still runs.
            performClick();
        }

        // Touches only slide the layer when the last intercept allowed it
        return isTouchEventEnabled && super.onTouchEvent(event);
    }


    /**
     * Normal mode wins; special mode is checked only when normal mode is off.
     */
    private boolean determineReturnTypeForEvent(MotionEvent event) {
        if (isNormalSlideEnabled) {
            isTouchEventEnabled = true;
            return super.onInterceptTouchEvent(event);
        } else if (isSpecialSlideEnabled && isSpecialSwipe(event)) {
            isTouchEventEnabled = true;
            return super.onInterceptTouchEvent(event);
        } else {
            isTouchEventEnabled = false;
            return false;
        }
    }


    private boolean isSpecialSwipe(MotionEvent event) {
        return isSwipeOnToolbar(event) || isSwipeOnScreenEdge(event);
    }

    private boolean isSwipeOnToolbar(MotionEvent event) {
        // Each bound is inclusive at the start and exclusive at the end. With toolbarCoordinates
        // at 0,100, a touch at y 90 fails the vertical test and falls through to the edge check.
        return toolbarCoordinates[0] <= event.getX()
                && event.getX() < (toolbarCoordinates[0] + AppUtils.convertDpToPx(SWIPE_TOOLBAR_WIDTH, getContext()))
                && toolbarCoordinates[1] <= event.getY()
                && event.getY() < (toolbarCoordinates[1] + AppUtils.convertDpToPx(SWIPE_TOOLBAR_HEIGHT, getContext()));
    }

    private boolean isSwipeOnScreenEdge(MotionEvent event) {
        // Tests only x, so a touch anywhere down the left strip counts.
        return 0 <= event.getX() && event.getX() <= AppUtils.convertDpToPx(SCREEN_EDGE_WIDTH, getContext());
    }

    /**
     * The two modes exclude each other; enabling one disables the other, and neither call returns
     * to the no-slide state.
     */
    public void enableNormalSlide() {
        isNormalSlideEnabled = true;
        isSpecialSlideEnabled = false;
    }

    public void enableSpecialSlide() {
        isSpecialSlideEnabled = true;
        isNormalSlideEnabled = false;
    }

    /**
     * Copies the first two values, so the argument needs at least two elements, and later changes
     * to it have no effect here.
     */
    public void setToolbarCoordinates(int[] toolbarCoordinates) {
        this.toolbarCoordinates[0] = toolbarCoordinates[0];
        this.toolbarCoordinates[1] = toolbarCoordinates[1];
    }
}
