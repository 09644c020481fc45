/*
 * Menu handler that shows a single-choice dialog of small, medium and large text sizes. It
 * preselects the size saved under txtSize in the htmlshow preferences and passes the choice to
 * ContentTextSizeChoiceListener.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.MenuItem;

import cn.zhui.client2910072.R;
import cn.zhui.client2910072.view.ContentShowView;

public final class ContentTextSizeMenuListener implements MenuItem.OnMenuItemClickListener 

{

	final ContentShowView view;
	public ContentTextSizeMenuListener(ContentShowView view)
	{
		this.view = view;
	}
	
	@Override
	public final boolean onMenuItemClick(MenuItem item) {
		SharedPreferences sp = view.context.getSharedPreferences("htmlshow", Context.MODE_PRIVATE);
		int txtSize = sp.getInt("txtSize",android.R.style.TextAppearance_Small);
		int index = 0;
		// Maps the stored style id to a list position: Small gives 0, Medium gives 1, and any
		// other value, Large included, gives 2. With nothing saved, the Small default gives 0.
		if(txtSize == android.R.style.TextAppearance_Small)
			index = 0;
		else if(txtSize == android.R.style.TextAppearance_Medium)
			index = 1;
		else
			index = 2;
		final CharSequence[] items = { view.context.getString(R.string.textsize_small),view.context.getString(R.string.textsize_medium),view.context.getString(R.string.textsize_large)
				}; 

		   // The shown dialog is stored on the view, so code holding the view can reach it later.
		   view.dialog = new AlertDialog.Builder(view.context)
		    .setIcon(R.drawable.notification)
		    .setTitle(R.string.option_textsize)
		    .setSingleChoiceItems(items, index, 
		      new ContentTextSizeChoiceListener(this))
		    .show(); 

		return false;
	}
}
