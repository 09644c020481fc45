/*
 * Initializes the activity's plugins first, then registers the service name "PhoneGapZhuiPlugin"
 * with its class name on the web view's plugin manager.
 */
package unnamed;

import cn.zhui.client2910072.PhoneGap;

final class PluginRegistrationTask implements Runnable {
    private SplashHolder holder;

    PluginRegistrationTask(SplashHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void run() {
        PhoneGap.initPlugins(this.holder.activity);
		PhoneGap.getWebView(this.holder.activity).pluginManager.addService(
				"PhoneGapZhuiPlugin", "cn.zhui.client2910072.PhoneGapZhuiPlugin");
    }
}
