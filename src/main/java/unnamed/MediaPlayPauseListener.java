/*
 * Play/pause toggle: if the player is playing, it pauses it and shows the play icon; otherwise it
 * starts it and shows the pause icon.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2910072.MediaPlayerActivity;

/**
 * 播放/暂停 按钮的监听器
 *
 */
public final class MediaPlayPauseListener implements View.OnClickListener {
	
	
	public MediaPlayPauseListener(MediaPlayerActivity activity) {
		this.activity = activity;
	}
	
	
	@Override
	public final void onClick(View v) {
		// The icon shows the action the next tap will take, which is the opposite of the new
		// state.
		if (MediaPlayerActivity.getPlayer(this.activity).isPlaying()) {
			MediaPlayerActivity.getPlayButton(this.activity).setImageResource(R.drawable.media_play); 
			MediaPlayerActivity.getPlayer(this.activity).pause();
		} else {
			MediaPlayerActivity.getPlayButton(this.activity).setImageResource(R.drawable.media_pause); 
			MediaPlayerActivity.getPlayer(this.activity).start();
		}
	}
	

	private MediaPlayerActivity activity;
}
