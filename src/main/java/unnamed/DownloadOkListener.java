package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

/**
 * OK on the download question: hands the link to the app that downloads it.
 */
final class DownloadOkListener implements DialogInterface.OnClickListener {
    private DownloadStartListener owner;
    private String url;

    DownloadOkListener(DownloadStartListener owner, String url) {
        this.owner = owner;
        this.url = url;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Parses the link into an ACTION_VIEW intent; startActivity throws when no app can handle
        // it.
        owner.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}
