package com.zenberen.native_module;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class o_2 {
    private static final String coreName = "x5core.tbs";
    public static String a;

    public static void a(Context context) {
        File file = new File(context.getFilesDir(), coreName);
        try (InputStream in = context.getAssets().open(coreName); OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            a = file.getPath();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
