/*
 * Forwards each Application activity-lifecycle callback to a replaceable proxy and drops the
 * callback while that proxy is null. This lets it be registered before the proxy exists and be
 * given one later through setProxy; callbacks that arrive before then are lost, not queued or
 * replayed.
 */
package com.zenvono.pay;

import android.app.Activity;
import android.os.Bundle;

import com.zenvono.pay.api.ActivityCallbacks;

/**
 * Registered with the Application before the proxy exists; hands each callback on to the proxy once
 * ZenvoNoSDK has set it.
 */
public class ActivityCallbacksImpl implements ActivityCallbacks {

	private ActivityCallbacks mProxy;

	public ActivityCallbacksImpl(ActivityCallbacks proxy) {
		mProxy = proxy;
	}

	/**
	 * Takes effect for every later callback; passing null switches forwarding off again.
	 */
	public void setProxy(ActivityCallbacks proxy) {
		mProxy = proxy;
	}

	@Override
	public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
		// Each callback below checks the same field, so a proxy set between two callbacks receives
		// the second one only.
		if (mProxy != null) {
			mProxy.onActivityCreated(activity, savedInstanceState);
		}
	}

	@Override
	public void onActivityStarted(Activity activity) {
		if (mProxy != null) {
			mProxy.onActivityStarted(activity);
		}
	}

	@Override
	public void onActivityResumed(Activity activity) {
		if (mProxy != null) {
			mProxy.onActivityResumed(activity);
		}
	}

	@Override
	public void onActivityPaused(Activity activity) {
		if (mProxy != null) {
			mProxy.onActivityPaused(activity);
		}
	}

	@Override
	public void onActivityStopped(Activity activity) {
		if (mProxy != null) {
			mProxy.onActivityStopped(activity);
		}
	}

	@Override
	public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
		if (mProxy != null) {
			mProxy.onActivitySaveInstanceState(activity, outState);
		}
	}

	@Override
	public void onActivityDestroyed(Activity activity) {
		if (mProxy != null) {
			mProxy.onActivityDestroyed(activity);
		}
	}
}
