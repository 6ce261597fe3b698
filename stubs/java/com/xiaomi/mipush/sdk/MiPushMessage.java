// Stand-in for the Xiaomi push SDK (not available here): a pushed message as handed to the app in an Intent extra.
package com.xiaomi.mipush.sdk;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class MiPushMessage implements Serializable {
    private final HashMap<String, String> mExtra = new HashMap<>();

    public Map<String, String> getExtra() {
        return mExtra;
    }
}
