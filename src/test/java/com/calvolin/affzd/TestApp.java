package com.calvolin.affzd;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.Intent;

import org.cocos2dx.lua.AppActivity;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/** Starts the app as Android would, and reads its log. */
public final class TestApp {

    /** The manifest's launcher activity, created and resumed in the manifest's Application. */
    public static ActivityController<AppActivity> launch() {
        Context app = RuntimeEnvironment.getApplication();
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(AppActivity.class.getName(), launcher.getComponent().getClassName());
        return Robolectric.buildActivity(AppActivity.class, launcher).setup();
    }

    /** The messages logged under the tag, one a line. */
    public static String log(String tag) {
        StringBuilder messages = new StringBuilder();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            messages.append(item.msg).append('\n');
        }
        return messages.toString();
    }
}
