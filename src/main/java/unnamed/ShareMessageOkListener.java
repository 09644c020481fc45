/*
 * Dialog button listener built from a ShareActivity; its click handler returns without acting, and
 * the activity is not kept.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2910072.ShareActivity;

public final class ShareMessageOkListener implements android.content.DialogInterface.OnClickListener {

    public ShareMessageOkListener(ShareActivity shareActivity) {
    }

    @Override
    public final void onClick(DialogInterface dialoginterface, int i) {
        return;
    }

}
