/*
 * Runnable that, while media is playing, shows the elapsed and total time as text and moves the
 * progress bar to match. The activity is reached through the timer task's owner.
 */
package unnamed;

import cn.zhui.client2910072.MediaPlayerActivity;

final class PlayerProgressTask implements Runnable {
    private MediaProgressTimerTask owner;

    PlayerProgressTask(MediaProgressTimerTask host) {
        owner = host;
    }

    @Override
    public final void run() {

        if (MediaPlayerActivity.getPlayer(owner.owner.activity).isPlaying()) {
            float f1 = MediaPlayerActivity.getPlayer(owner.owner.activity).getCurrentPosition();
            int i = MediaPlayerActivity.getPlayer(owner.owner.activity).getDuration();
            MediaPlayerActivity.getTimeText(owner.owner.activity).setText(MediaPlayerActivity.formatTime((int) f1) + " / "
                    + MediaPlayerActivity.formatTime(i));
            // The position is a float, so the ratio is not truncated: 30000 of 120000 with a
            // maximum of 100 sets the progress to 25.
            MediaPlayerActivity.getProgressBar(owner.owner.activity).setProgress((int) (f1 / i * MediaPlayerActivity.getProgressBar(owner.owner.activity).getMax()));
        }
    }
}
