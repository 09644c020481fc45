package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2910072.view.WeShopLoginView;

/**
 * A dialog button handler that does nothing, so the dialog reacts with its default behaviour only.
 */
public final class NoOpDialogClickListener
        implements DialogInterface.OnClickListener
{
    public NoOpDialogClickListener(WeShopLoginView view)
    {
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int witch) {
    }
}
