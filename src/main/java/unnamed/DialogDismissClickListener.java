package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2910072.BaseActivity;
import cn.zhui.client2910072.view.WeShopLogisticView;

/**
 * Dialog button handler that only closes the dialog; the activity argument is ignored.
 */
public final class DialogDismissClickListener implements DialogInterface.OnClickListener {
    public DialogDismissClickListener(BaseActivity activity) {
    }

    public DialogDismissClickListener(WeShopLogisticView view) {
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
