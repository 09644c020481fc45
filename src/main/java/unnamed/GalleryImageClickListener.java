/*
 * Handles a tap on a gallery image: it marks the gallery for reload, puts the item's id into the
 * gallery's action item as its parameter, shows a loading dialog and runs the gallery's load task
 * on a new thread.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2910072.view.CListGalleryView;

final class GalleryImageClickListener implements View.OnClickListener {
	private GalleryImageAdapter adapter;
	private ContentItem item;
	
	GalleryImageClickListener(GalleryImageAdapter gia, ContentItem ci) {
		adapter = gia;
		item = ci;
	}

	@Override
	public final void onClick(View v) {
        CListGalleryView.setReload(adapter.gallery, true);
        CListGalleryView.getActionItem(adapter.gallery).actionParam = item.id;
        CListGalleryView.setLoading(adapter.gallery, true);

        CListGalleryView.setLoadingDialog(adapter.gallery, LoadingDialog.create(v.getContext()));
        CListGalleryView.getProgressDialog(adapter.gallery).show();
        
        new Thread(CListGalleryView.getLoadRunnable(adapter.gallery)).start();
	}
}
