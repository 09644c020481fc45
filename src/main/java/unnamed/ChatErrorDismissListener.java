/*
 * Dialog button handler that only dismisses its dialog; the constructor does not keep the list
 * view it is given.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2910072.view.WeShopMessageHistroyListView;

public final class ChatErrorDismissListener implements DialogInterface.OnClickListener{
	public ChatErrorDismissListener(WeShopMessageHistroyListView listView)
    {
    	
    }
	
    @Override
    public final void onClick(DialogInterface dialog, int which)
    {
        dialog.dismiss();
    }
}
