package cn.zhui.client2910072;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * The http-mode background check for news (area A writes the real one; only what local settings
 * start and stop).
 */
public class CheckNewService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
