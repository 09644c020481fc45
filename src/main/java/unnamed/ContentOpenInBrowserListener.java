/*
 * Menu handler that opens the content view's current web URL in another app through an ACTION_VIEW
 * intent, and does nothing when no URL is set.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.MenuItem;

import cn.zhui.client2910072.view.ContentShowView;

public final class ContentOpenInBrowserListener implements MenuItem.OnMenuItemClickListener 

{

	private ContentShowView view;
	public ContentOpenInBrowserListener(ContentShowView view)
	{
		this.view = view;
	}
		@Override
		public final boolean onMenuItemClick(MenuItem item) {
				if(view.webUrl != null)
				{
					Intent intent = new Intent(Intent.ACTION_VIEW);
					intent.setData(Uri.parse(view.webUrl));
					view.context.startActivity(intent);
				}
				// Returning false lets the menu's normal handling continue.
				return false;
			}
	 }
