// Stand-in for the Cocos2d-x engine's activity: no renderer or Lua VM, only the members this app
// calls, logging what the engine would be told.
package org.cocos2dx.lib;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

public class Cocos2dxActivity extends Activity {
    private static final String TAG = "Cocos2dxActivity";
    private static Cocos2dxActivity sContext = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sContext = this;
    }

    public static Context getContext() {
        return sContext;
    }

    public void OnAppPause(Activity activity) {
        Log.d(TAG, "game went to the background: " + activity);
    }

    public void onActivityResumed(Activity activity) {
        Log.d(TAG, "game came back: " + activity);
    }
}
