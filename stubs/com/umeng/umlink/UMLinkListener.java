// Stand-in: Umeng U-Link.
package com.umeng.umlink;

import java.util.HashMap;

public interface UMLinkListener {
    void onInstall(HashMap<String, String> installParams);

    void onError(String error);
}
