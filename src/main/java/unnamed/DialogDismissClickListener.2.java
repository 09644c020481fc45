package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2910072.view.WeShopLogisticView;

/**
 * A dialog button that only closes its dialog.
 */
public final class DialogDismissClickListener
        implements DialogInterface.OnClickListener
{
    public DialogDismissClickListener(WeShopLogisticView view)
    {
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int witch) {
        dialogInterface.dismiss();
    }
}
