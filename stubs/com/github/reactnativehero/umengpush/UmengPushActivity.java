// Stand-in: Umeng push's activity; c is the layout it shows, d the activity it opens next.
package com.github.reactnativehero.umengpush;

import android.app.Activity;

public class UmengPushActivity extends Activity {
    public static int c;
    public static Class<?> d;
}
