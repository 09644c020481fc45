/*
 * Seeks the player when the user drags the seek bar; progress changes made by code are ignored.
 */
package unnamed;

import android.widget.SeekBar;

import cn.zhui.client2910072.MediaPlayerActivity;

/**
 * 进度条被拖动时，立即跳到对应的位置播放
 *
 */
public final class MediaSeekBarListener implements SeekBar.OnSeekBarChangeListener {

	private MediaPlayerActivity activity;
	
	
	public MediaSeekBarListener(MediaPlayerActivity activity) {
		this.activity = activity;
	}
	
	
	@Override
	public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
		if (fromUser) {
			// Maps the bar position to milliseconds in proportion: progress 250 of max 1000 on a
			// 120000 ms track seeks to 30000.
			MediaPlayerActivity.getPlayer(this.activity).seekTo((int)(progress * 1.0 / seekBar.getMax() * MediaPlayerActivity.getPlayer(this.activity).getDuration()));
			seekBar.setProgress(progress);
		}
	}
	
	@Override
	public final void onStartTrackingTouch(SeekBar seekBar) {}

	@Override
	public final void onStopTrackingTouch(SeekBar seekBar) {}

}
