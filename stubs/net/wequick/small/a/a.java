// Stand-in for the Small plug-in loader's process check.
package net.wequick.small.a;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Process;

public class a {
    /** True when the current process is the app's main process, named as the package. */
    public static boolean a(Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningAppProcessInfo info : manager.getRunningAppProcesses()) {
            if (info.pid == Process.myPid()) {
                return context.getPackageName().equals(info.processName);
            }
        }
        return false;
    }
}
