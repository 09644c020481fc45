/*
 * Dialog button listener that does nothing, so pressing the button only closes the dialog by the
 * usual AlertDialog behaviour. The constructors accept a login view or an address-add view and
 * ignore it.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2910072.view.WeShopLoginView;
import cn.zhui.client2910072.view.WeShopReceiverAddressAddView;

public final class NoOpDialogClickListener
        implements DialogInterface.OnClickListener
{
    public NoOpDialogClickListener(WeShopLoginView view)
    {
    }

    public NoOpDialogClickListener(WeShopReceiverAddressAddView view)
    {
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int witch) {
    }
}
