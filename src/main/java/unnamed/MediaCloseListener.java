/*
 * Close-button handler that finishes the media player activity it was given.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2910072.MediaPlayerActivity;

/**
 * 关闭按钮的监听器
 *
 */
public final class MediaCloseListener implements View.OnClickListener {
	
	
	public MediaCloseListener(MediaPlayerActivity activity) {
		this.activity = activity;
	}
	
	
	@Override
	public final void onClick(View v) {
		this.activity.finish();
	}

	
	private MediaPlayerActivity activity;
}
