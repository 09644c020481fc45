/*
 * Restores the saved login at startup and decides how a token is obtained before content loads. It
 * reads "loginstr" from the "login" preferences into ServerConfig.token. A saved token finishes
 * login at once and counts down the startup latch; an empty one posts either a NoRegHandler or an
 * AutoRegStarter, depending on whether the auto_register string resource is empty. It then waits
 * on the latch and loads content only when a token is set.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import cn.zhui.client2910072.R;
import cn.zhui.client2910072.main;

public final class StartupRunnable implements Runnable {
    final main activity;

    public StartupRunnable(main activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        try {
            NetUtil.logDebug("ZhuiDebug", "StartUpMonitor:ReadyLoadContent_First");
            main.getHandler().post(new ReadyLoadRunnable(this));
            SharedPreferences settings = activity.getSharedPreferences("login", Context.MODE_PRIVATE);
            LoginStore loginstore = new LoginStore(settings);
            main.setLoginStore(activity, loginstore);
            String loginStr = main.getLoginStore(this.activity).get("loginstr");
            ServerConfig.token = loginStr;
            // A saved token sets main.registered when it is still false. If registered is already
            // true, the final branch runs the same login steps without touching the flag.
            if (!loginStr.equals("") && !main.registered) {
                NetUtil.log("has reg");
                main.registered = true;
                ServerConfig.token = loginStr;
                main.onLoginReady(activity);
                main.getStartupLatch().countDown();
                NetUtil.logDebug("ZhuiDebug", "latch.countDown()");
            } else if (loginStr.equals("") && activity.getString(R.string.auto_register).equals("")) {
                NetUtil.log("no reg,no reg");
                main.getHandler().post(new NoRegHandler(this));
            } else if (loginStr.equals("") && !activity.getString(R.string.auto_register).equals("")) {
                NetUtil.log("no reg,auto reg");
                main.getHandler().post(new AutoRegStarter(this));
            } else {
                NetUtil.log("has login");
                ServerConfig.token = loginStr;
                main.onLoginReady(activity);
                main.getStartupLatch().countDown();
                NetUtil.logDebug("ZhuiDebug", "latch.countDown()");
            }
            NetUtil.logDebug("ZhuiDebug", "latch.await()");
            // Blocks until the latch reaches zero. In the two register branches, this waits on
            // later work such as AutoRegisterTask's success path, which counts the latch down.
            main.getStartupLatch().await();
            NetUtil.logDebug("ZhuiDebug", "username = " + settings.getString("username", ""));
            if (!ServerConfig.token.equals("")) {
                main.loadContent(this.activity);
            }
        } catch (Exception e) {
            e.printStackTrace();
            main.setLoading(this.activity, false);
            main.getHandler().post(new ErrorDialogRunnable(activity, e));
            return;
        }
        NetUtil.logDebug("ZhuiDebug", "StartUpMonitor:ContentLoad_End");
    }
}
