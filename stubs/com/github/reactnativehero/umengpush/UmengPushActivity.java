// Stand-in: Umeng push; shows layout c, opens activity d.
package com.github.reactnativehero.umengpush;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class UmengPushActivity extends Activity {
    public static int c;
    public static Class<?> d;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(c);
        startActivity(new Intent(this, d));
        finish();
    }
}
