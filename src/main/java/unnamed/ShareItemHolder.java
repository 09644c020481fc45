/*
 * Caches a share row's icon and label views for ShareItemAdapter; the constructor ignores its
 * argument.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client2910072.ShareActivity;

public final class ShareItemHolder {
	ImageView icon;
	TextView label;

	ShareItemHolder(ShareActivity activity) {
	}
}
