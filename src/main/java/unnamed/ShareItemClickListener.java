/*
 * Handles a tap on a share option. For share types 1 and 2 it first asks wxApi whether the needed
 * app is installed and shows the nowechat message if not. Otherwise it creates and shows a loading
 * dialog and runs ShareTask for the tapped position on a new thread.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import cn.zhui.client2910072.MyApplication;
import cn.zhui.client2910072.R;
import cn.zhui.client2910072.ShareActivity;

public final class ShareItemClickListener implements AdapterView.OnItemClickListener {
	final ShareActivity activity;

	public ShareItemClickListener(ShareActivity activity) {
		this.activity = activity;
	}

	public final void onItemClick(AdapterView adapterview, View view, int i,
			long l) {
		// Share types 1 and 2 need the WeChat app to be installed.
		if (((((ShareItem) ShareActivity.getShareItems(this.activity).get(i)).shareType == 1) || (((ShareItem) ShareActivity
				.getShareItems(this.activity).get(i)).shareType == 2))
				&& (MyApplication.wxApi != null)
				&& (!MyApplication.wxApi.isWXAppInstalled())) {
			ShareActivity.showMessage(this.activity, this.activity,
					this.activity.getString(R.string.nowechat));
			return;
		}
		// Also reached when wxApi is null, since that case skips the install check; the dialog is
		// stored on the activity so ShareTask can dismiss it.
		ShareActivity.setProgressDialog(this.activity,
				LoadingDialog.create(this.activity));
		ShareActivity.getProgressDialog(this.activity).show();
		new Thread(new ShareTask(this, i)).start();
	}
}
