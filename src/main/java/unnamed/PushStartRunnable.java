/*
 * Binds the push token with the server when needed, then starts the push service named by the
 * push_style string resource. With style "socket", it calls the apns/Bind URL with main.tsid when
 * the token was never sent or the stored TSID differs. It then records the TSID and the haveSend
 * flag in main's SP util, so the bind is not repeated. Style "http" starts CheckNewService and
 * style "socket" starts TuisongService, each only when that service is not already running.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import cn.zhui.client2910072.CheckNewService;
import cn.zhui.client2910072.R;
import cn.zhui.client2910072.main;
import cn.zhui.push.TuisongService;

public final class PushStartRunnable implements Runnable {
    private Context context;

    public PushStartRunnable(Context ctx) {
        context = ctx;
    }

    @Override
    public final void run() {
        try {

            NetUtil.log("mSPUtil.getBoolean(haveSend) = " + main.getSpUtil().getBoolean("haveSend"));
            NetUtil.log("mSPUtil.getString(TSID) = " + main.getSpUtil().getString("TSID"));
            NetUtil.log("TSID = " + main.tsid);
            if ((!main.getSpUtil().getBoolean("haveSend") || !main.getSpUtil().getString("TSID").equals(main.tsid)) &&
                    context.getString(R.string.push_style).equals("socket")) {
                NetUtil.log("sendToken");
                Context ctx = context;
                String tsid = main.tsid;
                String uri = ServerConfig.getBaseUrl(ctx, "") + "/apns/Bind." + ServerConfig.pageExtension;
                uri += "?TOKEN=" + tsid;
                uri += ServerConfig.getCommonParams(ctx);

                // An exception from this request skips the two saves below and goes to the catch
                // block.
                new LoginResultHolder(HttpClient.request(ctx, uri, 0, false, true));

                main.getSpUtil().put("TSID", main.tsid);
                main.getSpUtil().put("haveSend", true);
                NetUtil.log("saveToken");

            }
            NetUtil.log("startService");
            if (context.getString(R.string.push_style).equals("http")) {
                if (!main.isServiceRunning(context, "cn.zhui.client2910072.CheckNewService")) {
                    Intent intent1 = new Intent(context, CheckNewService.class);
                    context.startService(intent1);
                }
            }
            if (context.getString(R.string.push_style).equals("socket")) {
                if (!main.isServiceRunning(context, "cn.zhui.push.TuisongService")) {
                    Intent intent2 = new Intent(context, TuisongService.class);
                    context.startService(intent2);
                }
            }
            NetUtil.log("startServiceOK");
        } catch (Exception e) {
            // On any failure, the stored TSID and haveSend flag are reset, so the next run tries
            // the bind again.
            e.printStackTrace();
            main.getSpUtil().put("TSID", "");
            main.getSpUtil().put("haveSend", false);
        }
    }
}
