/*
 * Coordinator behavior that moves a TextView toward a target point and fades it out as the
 * AppBarLayout it depends on scrolls away. The constructor reads the target x, y and collapsed
 * toolbar height from layout attributes. The first dependency change records the view's start
 * position and the bar's full height. Each change then turns the bar's offset into a percent of
 * the collapsible distance and moves and fades the view by that percent.
 */
package com.evdazo.ebloc.ro.ui.base.animations;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.evdazo.ebloc.ro.R;

@SuppressWarnings({"FieldCanBeLocal", "UnusedParameters"})
public class MenuEmailTextBehavior extends CoordinatorLayout.Behavior<TextView> {

	private int startXPosition;
	private int startYPosition;
	private int startToolbarHeight;
	private float amountOfToolbarToMove;
	private float amountToMoveYPosition;
	private float amountToMoveXPosition;
	private boolean initialised = false;
	private float finalXPosition;
	private float finalYPosition;
	private float finalToolbarHeight;

	public MenuEmailTextBehavior(Context context, AttributeSet attrs) {
		if (attrs != null) {
			// Indices 1, 2 and 3 of this styleable are read as collapsed toolbar height, target x
			// and target y; with no attrs all three stay 0.
			TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.SideMenuAnimationsBehavior);
			this.finalXPosition = typedArray.getDimension(2, 0);
			this.finalYPosition = typedArray.getDimension(3, 0);
			this.finalToolbarHeight = typedArray.getDimension(1, 0);
			typedArray.recycle();
		}
	}

	@Override
	public boolean layoutDependsOn(CoordinatorLayout parent, TextView child, View dependency) {
		return dependency instanceof AppBarLayout;
	}

	@Override
	public boolean onDependentViewChanged(CoordinatorLayout parent, TextView child, View dependency) {
		initProperties(child, dependency);

		float maxValue = this.startToolbarHeight;
		float currentValue = maxValue + dependency.getY();
		// Clamping caps progress at 100 percent, so once the bar has moved past the collapsible
		// distance the view rests at the target and stays fully transparent.
		if(currentValue < this.finalToolbarHeight) {
			currentValue = this.finalToolbarHeight;
		}

		// Example: full height 300 and collapsed 100 give 200 to move; a bar y of -50 gives
		// current 250, so (300-250)*100/200 = 25 percent.
		float scrollValue = (maxValue - currentValue)*100 / (this.amountOfToolbarToMove);

		// Continuing the example: start x 200 and target x 40 give 160 to travel, 25 percent of it
		// is 40, so x becomes 160 and alpha 0.75.
		float scrollXValue = (scrollValue * this.amountToMoveXPosition) / 100;
		float scrollYValue = (scrollValue * this.amountToMoveYPosition) / 100;

		float fadeOutValue = scrollValue / 100f;

		child.setX(this.startXPosition - scrollXValue);
		child.setY(this.startYPosition - scrollYValue);
		child.setAlpha(1 - fadeOutValue);

		return true;
	}

	private void initProperties(TextView child, View dependency) {
		// Snapshot taken once, at the first callback, so later positions set by this behavior are
		// never taken as the start.
		if(!this.initialised) {
			this.startXPosition = (int) child.getX();
			this.startYPosition = (int) child.getY();
			this.startToolbarHeight = dependency.getHeight();
			this.amountOfToolbarToMove = this.startToolbarHeight - this.finalToolbarHeight;
			this.amountToMoveXPosition = this.startXPosition - this.finalXPosition;
			this.amountToMoveYPosition = this.startYPosition - this.finalYPosition;
			this.initialised = true;
		}
	}

}
