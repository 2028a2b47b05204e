/*
 * Receives Activity lifecycle callbacks for the DouYin ad integration. Each callback logs its
 * arguments under the same tag as DouYinAdsImpl. onPause and onResume are the only callbacks that
 * also forward the activity to AppLog, so this object assumes AppLog.init has already been called
 * by DouYinAdsImpl.adsInitialized, which creates it.
 */
package com.daldara.game.sdk.platform.douyin;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.bytedance.applog.AppLog;
import com.daldara.game.sdk.advertising.IAdvertisingSdkLifecycle;

public class DouYinLifecycleImpl implements IAdvertisingSdkLifecycle {

    private static final String TAG = "抖音_ADS";

    /**
     * The activity is only logged and is not kept.
     */
    public DouYinLifecycleImpl(Activity activity) {
        Log.e(TAG, "DouYinLifecycleImpl: " + activity);
    }

    /**
     * onCreate, onNewIntent, onActivityResult, onStart, onRestart, onStop and onDestroy only log,
     * so AppLog receives nothing from them.
     */
    @Override
    public void onCreate(Activity activity, Intent intent) {
        Log.e(TAG, "onCreate: " + activity + ", " + intent);
    }

    @Override
    public void onNewIntent(Activity activity, Intent intent) {
        Log.e(TAG, "onNewIntent: " + activity + ", " + intent);
    }

    @Override
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        Log.e(TAG, "onActivityResult: " + activity + ", " + requestCode + ", " + resultCode + ", " + data);
    }

    @Override
    public void onStart(Activity activity) {
        Log.e(TAG, "onStart: " + activity);
    }

    @Override
    public void onPause(Activity activity) {
        Log.e(TAG, "onPause: " + activity);
        // The paused activity is passed to AppLog here, and onResume below passes the resumed
        // activity the same way.
        AppLog.onPause(activity);
    }

    @Override
    public void onResume(Activity activity) {
        Log.e(TAG, "onResume: " + activity);
        AppLog.onResume(activity);
    }

    @Override
    public void onRestart(Activity activity) {
        Log.e(TAG, "onRestart: " + activity);
    }

    @Override
    public void onStop(Activity activity) {
        Log.e(TAG, "onStop: " + activity);
    }

    @Override
    public void onDestroy(Activity activity) {
        Log.e(TAG, "onDestroy: " + activity);
    }


}
