/*
 * General-state listener for the Baidu map SDK. Every network-state report logs the error and
 * shows the network error toast. A permission report logs its code; only when that code is 0 does
 * it also show the toast and set the application's mapReady to false.
 */
package unnamed;

import android.widget.Toast;

import cn.zhui.client2910072.MyApplication;
import cn.zhui.client2910072.R;

import com.baidu.mapapi.MKGeneralListener;

public final class MapGeneralListener implements MKGeneralListener {
    @Override
    public final void onGetNetworkState(int error) {
        NetUtil.logDebug("MyGeneralListener", "onGetNetworkState error is " + error);
        Toast.makeText(MyApplication.instance.getApplicationContext(),
                MyApplication.instance.getString(R.string.networkerror), Toast.LENGTH_LONG).show();
    }

    @Override
    public final void onGetPermissionState(int error) {
        NetUtil.logDebug("MyGeneralListener", "onGetPermissionState error is " + error);
        if (error == 0) {
            Toast.makeText(MyApplication.instance.getApplicationContext(),
                    MyApplication.instance.getString(R.string.networkerror),
                    Toast.LENGTH_LONG).show();
            MyApplication.instance.mapReady = false;
        }
    }
}
