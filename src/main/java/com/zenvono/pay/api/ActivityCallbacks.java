package com.zenvono.pay.api;

import android.app.Application;

/**
 * The activity callbacks of the pay SDK, registered with Application.registerActivityLifecycleCallbacks.
 */
public interface ActivityCallbacks extends Application.ActivityLifecycleCallbacks {
}
