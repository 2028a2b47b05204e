// Stand-in for the Small plug-in loader's upgrade check: there are no plug-ins, so no upgrade.
package net.wequick.small;

import android.content.Context;

public class UpgradeManager {
    public interface b {
        void onFinish();
    }

    public UpgradeManager(Context context) {
    }

    public void a(b listener) {
        listener.onFinish();
    }
}
