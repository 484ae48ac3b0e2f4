// Stand-in for MobSDK (sharing service, not served): takes the app context and keys; no Mob server is contacted.
package com.mob;

import android.content.Context;

public class MobSDK {
    public static void init(Context ctx, String key, String secret) {
    }
}
