/*
 * Lets the game's activity pass each Android lifecycle callback, with itself as the first
 * argument, to the ad platform that IAdvertisingSdk.getLifecycle returns once adsInitialized has
 * run.
 */
package com.daldara.game.sdk.advertising;

import android.app.Activity;
import android.content.Intent;

/**
 * The game activity's lifecycle, handed on to an ad platform.
 */
public interface IAdvertisingSdkLifecycle {

    /**
     * Takes the intent separately because Activity.onCreate has only a Bundle; AppActivity passes
     * getIntent().
     */
    void onCreate(Activity activity, Intent intent);

    void onNewIntent(Activity activity, Intent intent);

    void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data);

    void onStart(Activity activity);

    void onPause(Activity activity);

    void onResume(Activity activity);

    void onRestart(Activity activity);

    void onStop(Activity activity);

    void onDestroy(Activity activity);
}
