/*
 * A Handler that keeps no state and passes each message on to the base Handler unchanged.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import cn.zhui.client2910072.view.CListGalleryView;

public final class GalleryHandler extends Handler {
	
	public GalleryHandler(CListGalleryView g) {
	}

	@Override
	public final void handleMessage(Message msg) {
		super.handleMessage(msg);
	}
	
}
