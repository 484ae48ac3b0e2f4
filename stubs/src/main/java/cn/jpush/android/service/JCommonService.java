// Stand-in for JPush's JCommonService (not served): the service the app subclasses for the SDK.
package cn.jpush.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/** Without a push connection there is nothing to bind to or keep alive. */
public class JCommonService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
