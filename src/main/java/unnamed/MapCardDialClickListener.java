/*
 * When the phone row is tapped, opens the dialer with the card's phone number from MapCardActivity
 * filled in; ACTION_DIAL does not place the call.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import cn.zhui.client2910072.MapCardActivity;

/**
 * 电话按钮点击监听器
 *
 */
final class MapCardDialClickListener implements View.OnClickListener {
	MapCardDialClickListener(MapCardLoader loader) {
		this.owner = loader;
	}
	
	@Override
	public final void onClick(View v) {
		Uri telUri = Uri.parse("tel:" + MapCardActivity.getCardInfo(this.owner.activity).phone);
		Intent intent = new Intent(Intent.ACTION_DIAL, telUri);
		this.owner.activity.startActivity(intent);
	}
	
	private MapCardLoader owner;
}
