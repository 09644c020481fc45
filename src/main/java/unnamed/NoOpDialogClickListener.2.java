package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2910072.view.WeShopReceiverAddressAddView;

/**
 * Dialog button listener that does nothing, so the dialog just closes. The view argument is not
 * kept.
 */
public final class NoOpDialogClickListener
    implements android.content.DialogInterface.OnClickListener
{

    public NoOpDialogClickListener(WeShopReceiverAddressAddView weshopreceiveraddressaddview)
    {
    }

    public final void onClick(DialogInterface dialoginterface, int i)
    {
    }
}
