package com.daldara.game.sdk;

/**
 * The settings the game passes to the ad platform's start.
 */
public class DaldaRaSdkSetting {

    private final int orientation;

    public DaldaRaSdkSetting(int orientation) {
        this.orientation = orientation;
    }

    /** As android.content.res.Configuration.orientation. */
    public int getOrientation() {
        return orientation;
    }
}
