// Stand-in for the Small plug-in loader's hidden-API unsealing: there are no plug-ins to load here.
package net.wequick.small;

import android.content.Context;
import android.util.Log;

public class ReflectionUnseal {
    public static void a(Context context) {
        Log.d("Small", "unseal: nothing to do without plug-ins");
    }
}
