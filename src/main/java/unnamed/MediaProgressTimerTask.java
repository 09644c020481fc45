/*
 * Runs on the scheduler's thread and posts a PlayerProgressTask to the media activity's handler,
 * so the progress update itself runs on that handler's thread.
 */
package unnamed;

import cn.zhui.client2910072.MediaPlayerActivity;

/**
 * 定时把进度更新任务投递到主线程执行
 *
 */
final class MediaProgressTimerTask implements Runnable {
	MediaProgressTimerTask(MediaPreparedListener listener) {
		this.owner = listener;
	}
	
	@Override
	public final void run() {
    	MediaPlayerActivity.getHandler(this.owner.activity).post(
    			new PlayerProgressTask(this));
	}
	
	final MediaPreparedListener owner;
}
