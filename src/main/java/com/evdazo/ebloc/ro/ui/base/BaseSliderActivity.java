/*
 * Activity base that adds Slidr swipe-to-dismiss. onCreate attaches it, and the slide-closed event
 * is forwarded to an optional SliderActions callback. If no callback is set, the listener reports
 * the close as unhandled to Slidr.
 */
package com.evdazo.ebloc.ro.ui.base;

import android.os.Bundle;

import com.r0adkll.slidr.Slidr;
import com.r0adkll.slidr.model.SlidrConfig;
import com.r0adkll.slidr.model.SlidrListener;

public abstract class BaseSliderActivity extends BaseActivity {

    public interface SliderActions {
        void onClose();
    }

    private SliderActions sliderActions;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, so the content view from getLayoutResId is already in place
        // when Slidr attaches.
        Slidr.attach(this, new SlidrConfig.Builder().listener(getSliderListener()).build());
    }

    private SlidrListener getSliderListener() {
        return new SlidrListener(){
            @Override
            public void onSlideStateChanged(int state) {

            }
            @Override
            public void onSlideChange(float percent) {

            }
            @Override
            public void onSlideOpened() {

            }
            @Override
            public boolean onSlideClosed() {
                // The boolean returned tells Slidr whether a registered callback handled the
                // close; with no callback it is false.
                if(sliderActions != null){
                    sliderActions.onClose();
                    return true;
                } else {
                    return false;
                }
            }
        };
    }

    public void setSliderActions(SliderActions sliderActions) {
        this.sliderActions = sliderActions;
    }
}
