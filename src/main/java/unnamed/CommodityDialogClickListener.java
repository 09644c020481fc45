/*
 * Handles a choice in a commodity page's option dialog. Positions below the action count open that
 * action item. The position just past them starts a background reload of the page, unless reload
 * is hidden.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import cn.zhui.client2910072.view.CommodityDetailPageView;

public final class CommodityDialogClickListener implements DialogInterface.OnClickListener

{

	private CommodityDetailPageView view;
	private ContentResult info;
	private Context context;
	private CharSequence[] items;
	public CommodityDialogClickListener(CommodityDetailPageView view, ContentResult info, Context context, CharSequence[] items)
	{
		this.view = view;
		this.info = info;
		this.context = context;
		this.items = items;
	}
	@Override
	public final void onClick(DialogInterface dialog, int which)
    {
    	// Example: with 3 action items, choices 0 to 2 open items and choice 3 reloads. This
    	// relies on the reload entry sitting right after the actions in the dialog's list.
    	if(which < info.actionItems.size())
    	{
    		ActionItem item = (ActionItem) info.actionItems.get(which);
    		ActionHelper.open(context, item, null);
    	}
    	else if(which == info.actionItems.size() && (info.hideReload == false))
    	{
    		Thread loadContent = new Thread(CommodityDetailPageView.getLoadContent(view));
        	loadContent.start();
    	}
    	else if(items != null)
    	{

    	}
    }
}
