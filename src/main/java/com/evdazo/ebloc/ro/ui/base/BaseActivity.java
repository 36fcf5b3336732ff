/*
 * Base activity that inflates the subclass's layout in onCreate and wires one
 * CompositeSubscription per create–destroy cycle. On the first onResume it creates the
 * subscription and then calls the subclass's bind(). onDestroy unsubscribes it. It also keeps
 * plain flags for visibility, child-activity-open and local loading, which callers set and read;
 * every resume clears the child flag.
 */
package com.evdazo.ebloc.ro.ui.base;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import rx.subscriptions.CompositeSubscription;

@SuppressWarnings({"IntegerDivisionInFloatingPointContext", "RegExpRedundantNestedCharacterClass", "RedundantSuppression"})
public abstract class BaseActivity extends AppCompatActivity {

    protected boolean bindSet;
    protected boolean childActivity;
    protected boolean localLoading;

    @SuppressWarnings("WeakerAccess")
    protected CompositeSubscription subscription;
    // Called only after subscription holds a new CompositeSubscription, so subclasses can add
    // their subscriptions to it here.
    protected abstract void bind();

    public abstract int getLayoutResId();
    protected boolean activityVisible;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutResId());
        bindSet = false;
        childActivity = false;
        localLoading = false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        childActivity = false;
        activityVisible = true;
        // bindSet keeps later resumes from binding twice; onCreate and onDestroy reset it so a new
        // instance binds again.
        if (!bindSet) {
            bindSubscription();
            bindSet = true;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        activityVisible = false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unsubscribing the composite ends everything added in bind; the null check covers an
        // activity destroyed before its first resume.
        unbind();
        bindSet = false;
    }

    private void bindSubscription() {
        this.subscription = new CompositeSubscription();
        bind();
    }

    private void unbind() {
        if (subscription != null) subscription.unsubscribe();
    }

    public void setChildActivityOpen() {
        childActivity = true;
    }
    public void setChildActivityClosed() {
        childActivity = false;
    }
    public boolean isChildActivityOpen() {
        return childActivity;
    }
    public void setLocalLoading(boolean localLoading) {
        this.localLoading = localLoading;
    }
    public boolean isLocalLoading() {
        return localLoading;
    }
    public boolean isActivityVisible() {
        return activityVisible;
    }
}
