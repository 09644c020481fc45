/*
 * Streams the "url" extra through one MediaPlayer. onCreate looks up the views, attaches the
 * play/pause, seek and close listeners, and starts asynchronous preparation, so control passes to
 * MediaPreparedListener once preparation ends. The player, a single-thread scheduler and a
 * main-thread handler are shared with those listener classes through the static getters, and
 * onDestroy shuts down the scheduler and releases the player.
 */
package cn.zhui.client2910072;

import android.app.Activity;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

import unnamed.MediaCloseListener;
import unnamed.MediaPlayPauseListener;
import unnamed.MediaPreparedListener;
import unnamed.MediaSeekBarListener;
import unnamed.NetUtil;

/**
 * Plays the media at the "url" extra: a loading view until it is ready, then play/pause, a seek
 * bar, the time and close.
 */
public class MediaPlayerActivity extends Activity {
    private MediaPlayer player;
    private ScheduledExecutorService scheduler;
    private Handler handler;
    private View loadingView;
    private View controlPanel;
    private ImageView playButton;
    private SeekBar progressBar;
    private TextView timeText;
    private TextView titleView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.media_player);
        // Created in onCreate, so it is bound to the main thread's looper; work on the scheduler
        // thread can post through it to touch views.
        handler = new Handler();
        scheduler = Executors.newSingleThreadScheduledExecutor();
        loadingView = findViewById(R.id.media_loading);
        controlPanel = findViewById(R.id.media_controls);
        playButton = (ImageView) findViewById(R.id.media_play);
        progressBar = (SeekBar) findViewById(R.id.media_seek);
        timeText = (TextView) findViewById(R.id.media_time);
        titleView = (TextView) findViewById(R.id.media_title);
        playButton.setOnClickListener(new MediaPlayPauseListener(this));
        progressBar.setOnSeekBarChangeListener(new MediaSeekBarListener(this));
        findViewById(R.id.media_close).setOnClickListener(new MediaCloseListener(this));
        player = new MediaPlayer();
        // The prepared listener is set before prepareAsync, so the callback cannot be missed.
        player.setOnPreparedListener(new MediaPreparedListener(this));
        try {
            player.setDataSource(getIntent().getStringExtra("url"));
            player.prepareAsync();
        } catch (Exception e) {
            NetUtil.logWarn("MediaPlayerActivity", String.valueOf(e));
        }
    }

    @Override
    protected void onDestroy() {
        // Pending scheduled tasks are cancelled before the player is released.
        scheduler.shutdownNow();
        player.release();
        super.onDestroy();
    }

    /** A time in milliseconds as "mm:ss". */
    public static String formatTime(int millis) {
        // Example: 125000 ms is 125 s, which gives "02:05"; sub-second remainders are dropped, and
        // from 100 minutes on the minutes take three digits.
        int seconds = millis / 1000;
        return String.format("%02d:%02d", seconds / 60, seconds % 60);
    }

    public static MediaPlayer getPlayer(MediaPlayerActivity a) { return a.player; }

    public static ScheduledExecutorService getScheduler(MediaPlayerActivity a) { return a.scheduler; }

    public static Handler getHandler(MediaPlayerActivity a) { return a.handler; }

    public static View getLoadingView(MediaPlayerActivity a) { return a.loadingView; }

    public static View getControlPanel(MediaPlayerActivity a) { return a.controlPanel; }

    public static ImageView getPlayButton(MediaPlayerActivity a) { return a.playButton; }

    public static SeekBar getProgressBar(MediaPlayerActivity a) { return a.progressBar; }

    public static TextView getTimeText(MediaPlayerActivity a) { return a.timeText; }

    public static TextView getTitleView(MediaPlayerActivity a) { return a.titleView; }
}
