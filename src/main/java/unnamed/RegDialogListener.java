/*
 * Dialog button handler that starts RegActivity from the activity of the startup runnable owned by
 * its NoRegHandler. It sets "isExtends" to true and uses request code 1.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import cn.zhui.client2910072.RegActivity;

final class RegDialogListener implements DialogInterface.OnClickListener {
    private NoRegHandler noRegHandler;

    RegDialogListener(NoRegHandler handler) {
        noRegHandler = handler;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        Intent intent = new Intent();
        intent.setClass(noRegHandler.startup.activity, RegActivity.class);
        intent.putExtra("isExtends",true);
        noRegHandler.startup.activity.startActivityForResult(intent, 1);
    }
}
