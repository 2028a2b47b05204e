package com.daldara.game.sdk;

import com.daldara.game.sdk.advertising.IAdvertisingSdk;

/**
 * Holds what the SDK's start-up set up: its own channel and the ad platform.
 */
public class SdkManager {

    private static String channel;
    private static IAdvertisingSdk advertisingSdk;

    public static void setUp(String sdkChannel, IAdvertisingSdk adsSdk) {
        channel = sdkChannel;
        advertisingSdk = adsSdk;
    }

    /** The SDK's own channel, from the app's manifest meta-data. */
    public static String getChannel() {
        return channel;
    }

    /** The ad platform, through which the game starts it and reports its events. */
    public static IAdvertisingSdk getAdvertisingSdk() {
        return advertisingSdk;
    }
}
