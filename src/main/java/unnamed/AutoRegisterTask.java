/*
 * Registers an account automatically and then completes the startup login step. doInBackground
 * builds the UserRegAuto URL from the server base URL, page extension, app name and common params,
 * and parses the reply into a RegResponse. onPostExecute then stores the token, username and
 * password in the "login" preferences and sets main.registered. It also calls main.onLoginReady
 * and counts down the startup latch, so a thread waiting on that latch can go on. When the call
 * fails but a response was parsed, it posts an AutoRegFailRunnable instead.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;

import cn.zhui.client2910072.R;
import cn.zhui.client2910072.main;

public final class AutoRegisterTask extends AsyncTask {
    RegResponse response;
    Context context;
    private String title;
    /**
     * Stays false when the request or parsing throws; onPostExecute reads that as failure.
     */
    private boolean success = false;

    public AutoRegisterTask(Context context) {
        this.context = context;
    }

    @Override
    protected final Object doInBackground(Object... args) {
        try {
            Context ctx = context;
            String uri = ServerConfig.getBaseUrl(ctx, "") + "/passport/UserRegAuto." + ServerConfig.pageExtension;
            uri += "?DevName=" + ctx.getString(R.string.app_name);
            uri += ServerConfig.getCommonParams(ctx);

            response = new RegResponse(HttpClient.request(ctx, uri, 0, false, true));
            success = response.result.success;
            title = response.result.title;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return success;
    }

    @Override
    protected final void onPostExecute(Object result) {
        if (success) {
            ServerConfig.token = response.token;
            String msg;
            String pwd = response.password;

            // The credentials dialog appears only when the auto_register string resource is empty;
            // the token and credentials are stored either way.
            if (context.getString(R.string.auto_register).equals("")) {
                msg = context.getString(R.string.reg_success) + "：\n\n";
                msg += context.getString(R.string.username) + "：" + response.username;
                msg += context.getString(R.string.suffix) + "：" + pwd + "\n\n";
                msg += context.getString(R.string.reg_hint);
                new AlertDialog.Builder(context)
                        .setIcon(R.drawable.alert_icon)
                        .setTitle(title)
                        .setMessage(msg).show();
            }
            SharedPreferences settings = context.getSharedPreferences("login", Context.MODE_PRIVATE);
            SharedPreferences.Editor edit = settings.edit();
            edit.putString("loginstr", response.token);
            edit.putString("username", response.username);
            edit.putString("password", pwd);
            edit.commit();

            main.registered = true;
            NetUtil.log("reg success");
            main.onLoginReady(context);
            main.getStartupLatch().countDown();
            NetUtil.logDebug("ZhuiDebug", "latch.countDown()");
        } else {
            // A null response means the request itself threw, so nothing is posted and this branch
            // never counts the startup latch down.
            if (response != null) {
                main.getHandler().post(new AutoRegFailRunnable(this));
            }
        }
        super.onPostExecute(result);
    }
}
