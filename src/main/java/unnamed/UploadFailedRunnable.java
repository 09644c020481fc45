/*
 * Posted by ImageUploadTask when an upload throws. It resets that entry's progress to 0, sets its
 * failed mark to 1 and refreshes the picture grid so the failure shows.
 */
package unnamed;

import cn.zhui.client2910072.view.WeShopEvaluationView;

final class UploadFailedRunnable implements Runnable {
    private ImageUploadTask task;

    UploadFailedRunnable(ImageUploadTask task) {
        this.task = task;
    }

    public final void run() {
        WeShopEvaluationView.getPhotoAdapter(this.task.view).getEntry(this.task.position).progress = 0;
        WeShopEvaluationView.getPhotoAdapter(this.task.view).getEntry(this.task.position).failed = 1;
        WeShopEvaluationView.getPhotoAdapter(this.task.view).notifyDataSetChanged();
    }
}
