/*
 * Coordinator behavior that moves a RelativeLayout toward a target point in step with the collapse
 * of the AppBarLayout it depends on. The target x, y and collapsed toolbar height come from the
 * SideMenuAnimationsBehavior attributes in the constructor. The layout's start position and the
 * bar's full height are recorded on the first dependency change, and this shared state is fixed
 * from then on. Each change works out how far through the collapse the bar is and places the
 * layout the same fraction of the way along.
 */
package com.evdazo.ebloc.ro.ui.base.animations;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.evdazo.ebloc.ro.R;

@SuppressWarnings({"UnusedParameters", "FieldCanBeLocal"})
public class SwitchAssociationLayoutBehavior extends CoordinatorLayout.Behavior<RelativeLayout>{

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

    public SwitchAssociationLayoutBehavior(Context context, AttributeSet attrs) {
        if (attrs != null) {
            // Reads index 1 as collapsed toolbar height, index 2 as target x and index 3 as target
            // y, each defaulting to 0.
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.SideMenuAnimationsBehavior);
            this.finalXPosition = typedArray.getDimension(2, 0);
            this.finalYPosition = typedArray.getDimension(3, 0);
            this.finalToolbarHeight = typedArray.getDimension(1, 0);
            typedArray.recycle();
        }
    }

    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent, RelativeLayout child, View dependency) {
        // Any AppBarLayout sibling in the coordinator counts as the dependency, so its moves
        // trigger onDependentViewChanged.
        return dependency instanceof AppBarLayout;
    }

    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent, RelativeLayout child, View dependency) {
        initProperties(child, dependency);

        float maxValue = this.startToolbarHeight;
        float currentValue = maxValue + dependency.getY();
        // The floor at the collapsed height keeps the computed progress from going above 100
        // percent.
        if(currentValue < this.finalToolbarHeight) {
            currentValue = this.finalToolbarHeight;
        }

        // Example: full height 250 and collapsed 50 give 200 to move; a bar y of -100 gives
        // current 150, so (250-150)*100/200 = 50 percent.
        float scrollValue = (maxValue - currentValue)*100 / (this.amountOfToolbarToMove);

        float scrollXValue = (scrollValue * this.amountToMoveXPosition) / 100;
        // Continuing the example: start x 300 and target x 100 give 200, half is 100, so x is set
        // to 200; with equal start and target y, y stays put.
        float scrollYValue = (scrollValue * this.amountToMoveYPosition) / 100;

        child.setX(this.startXPositionImage - scrollXValue);
        child.setY(this.startYPositionImage - scrollYValue);

        // Returning true tells the coordinator that the child's position changed.
        return true;
    }

    private void initProperties(RelativeLayout child, View dependency) {
        // Values are fixed at the first callback; int casts drop fractions, so a start x of 10.7
        // is stored as 10.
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
