/*
 * Base fragment that ties one CompositeSubscription to each view it creates. onCreateView inflates
 * the subclass layout, and onViewCreated runs initViewElements and clears bindSet. The next
 * onResume creates the subscription and calls bind(), and onDestroyView unsubscribes it. So bind
 * runs again each time the view is rebuilt, not once per fragment. It also carries the same
 * child-activity and local-loading flags as BaseActivity.
 */
package com.evdazo.ebloc.ro.ui.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import rx.subscriptions.CompositeSubscription;

@SuppressWarnings({"RedundantSuppression", "IntegerDivisionInFloatingPointContext"})
public abstract class BaseFragment extends Fragment {
	protected boolean bindSet;
	protected boolean childActivity;
	protected boolean localLoading;

	@SuppressWarnings("WeakerAccess")
	protected CompositeSubscription subscription;

	public abstract int getLayoutResId();

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		childActivity = false;
		localLoading = false;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// attachToRoot is false because the fragment machinery adds the returned view to the
		// container itself.
		return inflater.inflate(getLayoutResId(), container, false);
	}

	public abstract void initViewElements();

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		initViewElements();
		// Resetting here means a recreated view, for example after returning from the back stack,
		// gets a fresh subscription and bind on its next resume.
		bindSet = false;
	}

	@Override
	public void onResume() {
		super.onResume();
		childActivity = false;
		// Only the first resume after a view is created binds; later resumes of the same view skip
		// it.
		if (!bindSet) {
			bindSubscription();
			bindSet = true;
		}
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Stops work bound to the old view once that view is gone; the null check covers a view
		// destroyed before any resume.
		unbindSubscription();
		bindSet = false;
	}

	private void unbindSubscription() {
		if (subscription != null) subscription.unsubscribe();
	}

	public abstract void bind();

	private void bindSubscription() {
		this.subscription = new CompositeSubscription();
		bind();
	}

	protected void bindView(View view) {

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

}
