/*
 * Once the player is prepared, hides the loading view, shows the controls, starts playback and
 * schedules MediaProgressTimerTask on the activity's scheduler.
 */
package unnamed;

import android.media.MediaPlayer;
import android.view.View;

import cn.zhui.client2910072.MediaPlayerActivity;

import java.util.concurrent.TimeUnit;

/**
 * 播放器准备完成后，隐藏加载视图、显示播放控制面板，开始播放并定时刷新进度。
 *
 */
public final class MediaPreparedListener implements MediaPlayer.OnPreparedListener {
	public MediaPreparedListener(MediaPlayerActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onPrepared(MediaPlayer mp) {
		// 隐藏加载视图，显示控制面板
		MediaPlayerActivity.getLoadingView(this.activity).setVisibility(View.GONE); 
        MediaPlayerActivity.getControlPanel(this.activity).setVisibility(View.VISIBLE); 

		MediaPlayerActivity.getTitleView(this.activity).setText("film");
		
		mp.start(); 
		
		// The first run comes after 1000 ms and then every 1000 ms; each run posts a progress
		// update to the activity's handler.
		MediaPlayerActivity.getScheduler(this.activity).scheduleAtFixedRate(
				new MediaProgressTimerTask(this), 
				1000, 
				1000, 
				TimeUnit.MILLISECONDS);
	}
	
    final MediaPlayerActivity activity;
}
