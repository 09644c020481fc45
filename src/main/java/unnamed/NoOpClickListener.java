/*
 * A click listener whose taps do nothing. Its constructor ignores the view it is given.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2910072.view.WeShopMessageHistroyListView;

public final class NoOpClickListener implements View.OnClickListener{
    public NoOpClickListener(WeShopMessageHistroyListView listView)
    {
    	
    }

	@Override
	public void onClick(View v) {
		// No operation
	}
}
