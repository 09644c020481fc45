/*
 * Holds one share option's icon resource, label and share type; the activity argument is not
 * stored.
 */
package unnamed;

import cn.zhui.client2910072.ShareActivity;

public final class ShareItem {
	Integer iconRes;
	String label;
	int shareType;

	public ShareItem(ShareActivity shareActivity, Integer icon, String label, int type) {
		this.iconRes = icon;
		this.label = label;
		this.shareType = type;
	}
}
