/*
 * Reads the SDK's channel from the application's manifest meta-data, logs it, and stores it in
 * SdkManager together with a new DouYin ad platform, which AppActivity later fetches and starts.
 */
package com.daldara.game.sdk.util;

import android.app.Application;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;

import com.daldara.game.sdk.SdkManager;
import com.daldara.game.sdk.platform.douyin.DouYinAdsImpl;

/**
 * The SDK's start-up, run from DaldaRaApplication.onCreate.
 */
public class DaldaRaApplicationUtils {

    /** The manifest meta-data that holds the SDK's own channel. */
    private static final String CHANNEL_META_DATA = "DALDARA_CHANNEL";

    public static void onCreate(Application application) {
        // Stays null when there is no meta-data bundle, no such key, or the package lookup fails.
        String channel = null;
        try {
            Bundle metaData = application.getPackageManager().getApplicationInfo(
                    application.getPackageName(), PackageManager.GET_META_DATA).metaData;
            if (metaData != null) {
                channel = metaData.getString(CHANNEL_META_DATA);
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        Log.i(DouYinAdsImpl.TAG, "SDK channel: " + channel);
        // Runs even with a null channel, so SdkManager always holds an ad platform after this
        // method.
        SdkManager.setUp(channel, new DouYinAdsImpl());
    }
}
