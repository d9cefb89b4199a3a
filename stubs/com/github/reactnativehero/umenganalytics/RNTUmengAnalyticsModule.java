// Stand-in: Umeng analytics.
package com.github.reactnativehero.umenganalytics;

import android.app.Application;
import android.os.Bundle;

public class RNTUmengAnalyticsModule {
    public static Bundle metaData;

    public static void init(Application app, Bundle data, boolean debug) { metaData = data; }
}
