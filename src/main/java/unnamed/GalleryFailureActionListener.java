/*
 * Maps a tapped dialog choice to the gallery's failure result: a choice below the result's action
 * count opens that action in the context.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import cn.zhui.client2910072.view.CListGalleryView;

public final class GalleryFailureActionListener implements DialogInterface.OnClickListener {
	private CListGalleryView gallery;
	private ContentResult data;
	private Context context;
	private CharSequence[] items;
	
	public GalleryFailureActionListener(CListGalleryView g, ContentResult d, Context co, CharSequence[] choices) {
		gallery = g;
		data = d;
		context = co;
		items = choices;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		if(which < data.actions.size()) {
			ActionHelper.open(context, (ActionItem)data.actions.get(which), null);
		} else if(which == data.actions.size() && !data.finished) {
			new Thread(CListGalleryView.getLoadRunnable(gallery)).start();
		} else {
			CharSequence[] choices = items;
		}
	}
}
