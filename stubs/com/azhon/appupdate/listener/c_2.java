// Stand-in: app-update download listener (shrunk).
package com.azhon.appupdate.listener;

import java.io.File;

public interface c_2 {
    void a(File file);

    void b(int progress, int max);

    void c(Throwable throwable);

    void cancel();

    void start();
}
