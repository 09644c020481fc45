/*
 * Keeps one socket open to the push server and turns each line it sends into an alert on screen.
 * onStartCommand starts a worker thread running listen. That thread connects to the "host:port" in
 * push_server, writes one "BIND <tsid>" line, then reads JSON lines until the server closes. Each
 * line becomes an AlarmInfo, which is posted to the main thread for NetUtil.showAlarm. onDestroy
 * closes the socket, and that ends the read loop.
 */
package cn.zhui.push;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.Socket;

import cn.zhui.client2910072.R;
import cn.zhui.client2910072.main;
import unnamed.AlarmInfo;
import unnamed.JsonNode;
import unnamed.NetUtil;

/**
 * The "socket" push: keeps a connection to the push server ("push_server", host:port), says
 * which device it is ("BIND <push id>") and raises the alert for each message (one JSON line).
 */
public class TuisongService extends Service {
    /**
     * Built when the service is constructed, which happens on the main thread, so posted alerts
     * run on the main looper.
     */
    private final Handler handler = new Handler();
    /**
     * Volatile because the worker thread assigns it while onStartCommand and onDestroy read it on
     * the main thread.
     */
    private volatile Socket socket;

    private final Runnable listen = new Runnable() {
        @Override
        public void run() {
            try {
                // A value without a colon throws ArrayIndexOutOfBoundsException and a bad port
                // throws NumberFormatException. Both land in the catch below, so the thread ends
                // with only a log line.
                String[] address = getString(R.string.push_server).split(":");
                socket = new Socket(address[0], Integer.parseInt(address[1]));
                OutputStream out = socket.getOutputStream();
                out.write(("BIND " + main.tsid + "\n").getBytes("UTF-8"));
                out.flush();
                BufferedReader in = new BufferedReader(new InputStreamReader(socket.getInputStream(), "UTF-8"));
                // readLine returns null once the server closes the stream, which ends the loop and
                // the thread.
                for (String line = in.readLine(); line != null; line = in.readLine()) {
                    final AlarmInfo info = new AlarmInfo(JsonNode.parse(line));
                    // The alert is shown through the handler because the UI must not be touched
                    // from this worker thread.
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            NetUtil.showAlarm(TuisongService.this, info);
                        }
                    });
                }
            } catch (Exception e) {
                // Closing the socket in onDestroy makes the blocked readLine throw, so a normal
                // shutdown is also logged here.
                NetUtil.logWarn("TuisongService", String.valueOf(e));
            }
        }
    };

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (socket == null) {
            new Thread(listen).start();
        }
        // START_STICKY asks the system to restart the service after it is killed.
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        try {
            if (socket != null) {
                // Closing from the main thread is what unblocks and ends the worker thread's read.
                socket.close();
            }
        } catch (Exception e) {
            NetUtil.logWarn("TuisongService", String.valueOf(e));
        }
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
