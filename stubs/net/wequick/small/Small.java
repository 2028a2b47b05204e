// Stand-in for the Small plug-in loader: there are no plug-ins to load here, so set-up completes at
// once.
package net.wequick.small;

import android.app.Application;
import android.content.Context;
import android.util.Log;

public class Small {
    private static final String TAG = "Small";

    public interface b {
        void onComplete();
    }

    public static void setLoadFromAssets(boolean loadFromAssets) {
        Log.d(TAG, "load from assets: " + loadFromAssets);
    }

    public static void preSetUp(Application application) {
        Log.d(TAG, "pre set-up: " + application);
    }

    public static void setUp(Context context, b listener) {
        Log.d(TAG, "set-up: no plug-ins");
        if (listener != null) {
            listener.onComplete();
        }
    }
}
