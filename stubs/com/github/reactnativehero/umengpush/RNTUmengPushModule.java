// Stand-in: Umeng push.
package com.github.reactnativehero.umengpush;

import android.app.Application;
import android.os.Bundle;

public class RNTUmengPushModule {
    public static Bundle metaData;

    public static void init(Application app, Bundle data, boolean debug) { metaData = data; }
}
