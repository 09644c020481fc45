/*
 * Shows a dialog with the update title and the given notes. Its download button opens the stored
 * url with an ACTION_VIEW intent, and the cancel button, with no listener, just closes the dialog.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import cn.zhui.client2910072.R;

/**
 * Offers a newer version: its notes, and a button that opens its download address.
 */
final class UpdateInfoRunnable implements Runnable {
    private UpdateCheckTask task;
    private String text;
    private String url;

    UpdateInfoRunnable(UpdateCheckTask task, String text, String url) {
        this.task = task;
        this.text = text;
        this.url = url;
    }

    @Override
    public final void run() {
        new AlertDialog.Builder(task.owner.adapter.activity).setTitle(R.string.update_title).setMessage(text)
                .setPositiveButton(R.string.update_download, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The system chooses the receiving activity from the url's scheme;
                        // startActivity throws ActivityNotFoundException when no app handles it.
                        task.owner.adapter.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    }
                }).setNegativeButton(R.string.cancel, null).show();
    }
}
