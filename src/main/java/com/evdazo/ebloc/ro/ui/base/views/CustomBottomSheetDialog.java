/*
 * Wraps a Material BottomSheetDialog whose content is a layout id given at construction, set to
 * open collapsed at a chosen peek height. createCustomDialog must run first: it builds the dialog,
 * inflates the content and applies the peek height. show, close and setBottomSheetOnCloseAction
 * all use the dialog it creates. The inflated view goes back to callers through
 * getCustomSheetLayout and the close callback, so they can read or fill its fields.
 */
package com.evdazo.ebloc.ro.ui.base.views;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.evdazo.ebloc.ro.R;
import com.evdazo.ebloc.ro.utils.AppUtils;

public class CustomBottomSheetDialog {

    private BottomSheetDialog bottomSheetDialog;

    private View sheetView;

    private float peekHeight; // The height of the partially expanded sheet

    private Activity activity;

    private BottomSheetCloseAction bottomSheetCloseAction;

    private int layoutId;

    public CustomBottomSheetDialog(float peekHeight, Activity activity, int layoutId) {
        this.peekHeight = peekHeight;
        this.activity = activity;
        this.layoutId = layoutId;
    }

    /**
     * Returns null until createCustomDialog has inflated the layout.
     */
    public View getCustomSheetLayout() {
        return sheetView;
    }

    public void createCustomDialog() {
        initDialog();
        customiseBottomSheetLayout();
    }

    private void initDialog() {
        bottomSheetDialog = new BottomSheetDialog(activity);
        // Inflated with no parent, so the layout root's own layout params are not applied;
        // setContentView then places the view inside the sheet container.
        sheetView = activity.getLayoutInflater().inflate(layoutId, null);
        bottomSheetDialog.setContentView(sheetView);
    }

    private void customiseBottomSheetLayout() {

        // design_bottom_sheet is the Material library's sheet container; its BottomSheetBehavior
        // controls peek height and state, and its parent is the coordinator that hosts it.
        FrameLayout frameLayout = bottomSheetDialog.findViewById(R.id.design_bottom_sheet);
        CoordinatorLayout coordinatorLayout = (CoordinatorLayout) frameLayout.getParent();
        BottomSheetBehavior bottomSheetBehavior = BottomSheetBehavior.from(frameLayout);

        // On API 34 and above, the given value is passed through AppUtils.spToDp before use; on
        // older versions it is used unchanged, and the cast below truncates it to whole pixels.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            peekHeight = AppUtils.spToDp(activity, peekHeight);
        }
        bottomSheetBehavior.setPeekHeight((int) peekHeight);

        // Start the sheet in its collapsed state
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        // Requests a new layout pass above the coordinator so the new peek height and collapsed
        // state take effect.
        coordinatorLayout.getParent().requestLayout();
    }

    /**
     * Show the bottom sheet
     */
    public void showCustomBsDialog() {
        bottomSheetDialog.show();
    }

    /**
     * Close the bottom sheet
     */
    public void closeCustomBsDialog() {
        // cancel also dismisses, so the close action set below runs here as well as when the user
        // dismisses the sheet.
        bottomSheetDialog.cancel();
    }

    /**
     * Replaces any earlier dismiss listener on the dialog; the callback receives the inflated
     * sheet view.
     */
    public void setBottomSheetOnCloseAction(BottomSheetCloseAction bottomSheetCloseAction) {
        this.bottomSheetCloseAction = bottomSheetCloseAction;
        bottomSheetDialog.setOnDismissListener(dialog -> {
            if (bottomSheetCloseAction != null)
                bottomSheetCloseAction.onCloseBottomSheet(sheetView);
        });

    }


    public interface BottomSheetCloseAction {
        void onCloseBottomSheet(View sheetLayout);
    }


}
