package com.daldara.game.sdk.platform.douyin;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.bytedance.applog.AppLog;
import com.daldara.game.sdk.advertising.IAdvertisingSdkLifecycle;

/**
 * Only onPause and onResume reach AppLog. The other hooks only log.
 */
public class DouYinLifecycleImpl implements IAdvertisingSdkLifecycle {

    private static final String TAG = "抖音_ADS";

    /**
     * The activity is only logged, not kept.
     */
    public DouYinLifecycleImpl(Activity activity) {
        Log.e(TAG, "DouYinLifecycleImpl: " + activity);
    }

    @Override
    public void onCreate(Activity mActivity, Intent intent) {
        Log.e(TAG, "onCreate: " + mActivity + ", " + intent);
    }

    @Override
    public void onNewIntent(Activity activity, Intent intent) {
        Log.e(TAG, "onNewIntent: " + activity + ", " + intent);
    }

    @Override
    public void onActivityResult(Activity mActivity, int requestCode, int resultCode, Intent data) {
        Log.e(TAG, "onActivityResult: " + mActivity + ", " + requestCode + ", " + resultCode + ", " + data);
    }

    @Override
    public void onStart(Activity mActivity) {
        Log.e(TAG, "onStart: " + mActivity);
    }

    @Override
    public void onPause(Activity mActivity) {
        Log.e(TAG, "onPause: " + mActivity);
        // Paired with AppLog.onResume in onResume below.
        AppLog.onPause(mActivity);
    }

    @Override
    public void onResume(Activity mActivity) {
        Log.e(TAG, "onResume: " + mActivity);
        AppLog.onResume(mActivity);
    }

    @Override
    public void onRestart(Activity mActivity) {
        Log.e(TAG, "onRestart: " + mActivity);
    }

    @Override
    public void onStop(Activity mActivity) {
        Log.e(TAG, "onStop: " + mActivity);
    }

    @Override
    public void onDestroy(Activity mActivity) {
        Log.e(TAG, "onDestroy: " + mActivity);
    }


}
