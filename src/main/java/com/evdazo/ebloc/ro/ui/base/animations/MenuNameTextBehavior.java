/*
 * Coordinator behavior that slides a TextView from its laid-out position to a target point as the
 * AppBarLayout collapses, without fading it. The constructor takes the target x, y and collapsed
 * toolbar height from the SideMenuAnimationsBehavior attributes. The first dependency change
 * records where the view starts and how tall the bar is. Every later change interpolates linearly
 * between those two ends.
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
public class MenuNameTextBehavior extends CoordinatorLayout.Behavior<TextView> {

	private int startXPositionImage;
	private int startYPositionImage;
	private int startToolbarHeight;
	private float amountOfToolbarToMove;
	private float amountToMoveYPosition;
	private float amountToMoveXPosition;
	private boolean initialised = false;
	private float finalXPosition;
	private float finalYPosition;
	private float finalToolbarHeight;

	public MenuNameTextBehavior(Context context, AttributeSet attrs) {
		if (attrs != null) {
			// Index 1 is the collapsed toolbar height, 2 the target x and 3 the target y; missing
			// attrs leave all of them at 0.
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
		// Keeps progress from passing 100 percent when the bar scrolls further than its
		// collapsible distance.
		if(currentValue < this.finalToolbarHeight) {
			currentValue = this.finalToolbarHeight;
		}

		// Example: full height 400 and collapsed 160 give 240 to move; a bar y of -120 gives
		// current 280, so (400-280)*100/240 = 50 percent.
		float scrollValue = (maxValue - currentValue)*100 / (this.amountOfToolbarToMove);

		float scrollXValue = (scrollValue * this.amountToMoveXPosition) / 100;
		// Continuing the example: start y 120 and target y 60 give 60 to travel, half of it is 30,
		// so y is set to 90.
		float scrollYValue = (scrollValue * this.amountToMoveYPosition) / 100;

		child.setX(this.startXPositionImage - scrollXValue);
		child.setY(this.startYPositionImage - scrollYValue);

		return true;
	}

	private void initProperties(TextView child, View dependency) {
		// Start values are captured only on the first call, before this behavior has moved the
		// view; the positions are cast to int and lose any fraction.
		if(!this.initialised) {
			this.startXPositionImage = (int) child.getX();
			this.startYPositionImage = (int) child.getY();
			this.startToolbarHeight = dependency.getHeight();
			this.amountOfToolbarToMove = this.startToolbarHeight - this.finalToolbarHeight;
			this.amountToMoveXPosition = this.startXPositionImage - this.finalXPosition;
			this.amountToMoveYPosition = this.startYPositionImage - this.finalYPosition;
			this.initialised = true;
		}
	}

}
