/*
 * Runs a polling loop on the service's handler. check decides whether to poll, starts fetch on a
 * new thread and reschedules itself. fetch asks NetUtil for content newer than the stored
 * "NewLastID" and posts any result back to the handler for NetUtil.showAlarm. onStartCommand
 * restarts the loop and onDestroy stops it.
 */
package cn.zhui.client2910072;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.IBinder;

import java.util.Calendar;

import unnamed.AlarmInfo;
import unnamed.NetUtil;

/**
 * The "http" push: asks the server for new content at the set interval ("interval", minutes),
 * outside the quiet hours ("starttime" to "endtime"), while background notification is on.
 */
public class CheckNewService extends Service {
    private final Handler handler = new Handler();
    private SharedPreferences prefs;

    private final Runnable check = new Runnable() {
        @Override
        public void run() {
            // Background notification is on by default, and an hour inside the quiet window skips
            // only this poll.
            if (prefs.getBoolean("bgnotification", true) && !isQuietHour(Calendar.getInstance().get(Calendar.HOUR_OF_DAY))) {
                new Thread(fetch).start();
            }
            // The loop reschedules even when it skipped the poll. The interval is in minutes; the
            // default "30" gives 1,800,000 ms, and a non-numeric value throws
            // NumberFormatException.
            handler.postDelayed(check, Long.parseLong(prefs.getString("interval", "30")) * 60000L);
        }
    };

    private final Runnable fetch = new Runnable() {
        @Override
        public void run() {
            try {
                // A stored last id of 0 is used when none is saved yet; a null result means
                // nothing to show.
                final AlarmInfo info = NetUtil.checkNewContent(CheckNewService.this, prefs.getLong("NewLastID", 0L));
                if (info != null) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            NetUtil.showAlarm(CheckNewService.this, info);
                        }
                    });
                }
            } catch (Exception e) {
                NetUtil.logWarn("CheckNewService", String.valueOf(e));
            }
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        // The same preferences file the app's settings use, read at each check, so changes apply
        // from the next run.
        prefs = getSharedPreferences("cn.zhui.client2910072_preferences", Context.MODE_PRIVATE);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Removing first keeps a single loop when the service is started again.
        handler.removeCallbacks(check);
        handler.post(check);
        // START_STICKY asks the system to restart the service after it is killed.
        return START_STICKY;
    }

    /** Quiet from starttime up to endtime, across midnight when starttime is later. */
    private boolean isQuietHour(int hour) {
        int start = Integer.parseInt(prefs.getString("starttime", "0"));
        int end = Integer.parseInt(prefs.getString("endtime", "0"));
        // Start 8 and end 22 give quiet hours 8 through 21. Start 22 and end 6 give 22, 23 and 0
        // through 5. Equal values, as with both defaults at "0", are never quiet.
        return start < end ? hour >= start && hour < end : start > end && (hour >= start || hour < end);
    }

    @Override
    public void onDestroy() {
        handler.removeCallbacks(check);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
