// Stand-in: VasDolly; the channel is the APK's ZIP comment.
package com.tencent.vasdolly.helper;

import android.content.Context;

import java.io.IOException;
import java.util.zip.ZipFile;

public class ChannelReaderUtil {
    public static String getChannel(Context context) {
        try (ZipFile apk = new ZipFile(context.getPackageCodePath())) {
            return apk.getComment();
        } catch (IOException e) {
            return null;
        }
    }
}
