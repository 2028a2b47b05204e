/*
 * Initialises two SDKs when the process starts, then watches activity lifecycles so the Cocos2dx
 * activity is told when the whole app leaves the foreground and whenever any activity resumes. A
 * counter of started-minus-stopped activities detects the moment no activity is visible.
 */
package org.cocos2dx.lua;

import android.app.Activity;
import android.os.Bundle;

import com.daldara.game.sdk.DaldaRaApplication;
import com.zenvono.pay.ZenvoNoSDK;
import com.tencent.bugly.crashreport.CrashReport;

import org.cocos2dx.lib.Cocos2dxActivity;

public class GameApplication extends DaldaRaApplication {

    /**
     * Activities started but not yet stopped; reaching 0 means none is visible.
     */
    private int appCount = 0;

    @Override
    public void onCreate() {
        super.onCreate();
        ZenvoNoSDK.init(this);
		registerActivityLifecycleCallbacks(ZenvoNoSDK.getActivityCallbacks());
		CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", false);
		registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
			@Override
			public void onActivityStopped(Activity activity) {
				appCount--;
				// Only the drop to zero pauses, so moving from A to B (B starts: 2, A stops: 1)
				// does not.
				if (appCount == 0) {
					// A null context, before any Cocos2dxActivity exists, skips the call.
					Cocos2dxActivity act = (Cocos2dxActivity) Cocos2dxActivity.getContext();
					if (act != null) {
						act.OnAppPause(activity);
					}
				}
			}

			@Override
			public void onActivityStarted(Activity activity) {
				appCount++;
			}

			@Override
			public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
			}

			@Override
			public void onActivityResumed(Activity activity) {
				// Forwarded on every resume, whatever the counter holds.
				Cocos2dxActivity act = (Cocos2dxActivity) Cocos2dxActivity.getContext();
				if (act != null) {
					act.onActivityResumed(activity);
				}
			}

			@Override
			public void onActivityPaused(Activity activity) {
			}

			@Override
			public void onActivityDestroyed(Activity activity) {
			}

			@Override
			public void onActivityCreated(Activity activity, Bundle bundle) {
			}
		});
    }
 
}
