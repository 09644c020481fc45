/*
 * Sends a share request on a background thread for one ShareItem position. A per-activity sharing
 * flag, tested and set under the activity's lock, allows one share at a time. The action value,
 * title, share type, image URL and description go to the share2aiidnew page, and the parsed
 * ApiFormList is stored on the activity. A successful status opens BaseActivity with that response
 * and closes this activity; otherwise the flag is cleared and a message runnable is posted to the
 * UI handler.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import cn.zhui.client2910072.BaseActivity;
import cn.zhui.client2910072.ShareActivity;

import java.net.URLEncoder;

final class ShareTask implements Runnable {
	final ShareItemClickListener listener;
	private int position;

	ShareTask(ShareItemClickListener listener, int position) {
		this.listener = listener;
		this.position = position;
	}

	public final void run() {
		try {
			// The test and the set happen under one lock, so two quick taps cannot both pass the
			// check; the second returns at once.
			synchronized (this.listener.activity) {
				if (ShareActivity.isSharing(this.listener.activity))
					return;
				ShareActivity.setSharing(this.listener.activity, true);
			}
			ShareActivity share = this.listener.activity;

			Context context = this.listener.activity.getBaseContext();
			String title = ShareActivity.getActionHolder(
					this.listener.activity).getValue();
			String shareTitle = ShareActivity
					.getShareTitle(this.listener.activity);
			int shareType = ((ShareItem) ShareActivity.getShareItems(
					this.listener.activity).get(this.position)).shareType;
			String shareImage = ShareActivity
					.getShareImageUrl(this.listener.activity);
			String shareDesc = ShareActivity
					.getShareDescription(this.listener.activity);
			// Text values are URL-encoded; sharetype is an int and is appended as is.
			String url = ServerConfig.getBaseUrl(context, "")
					+ "/content/share2aiidnew." + ServerConfig.pageExtension
					+ "?ActionItem=" + URLEncoder.encode(title) + "&title="
					+ URLEncoder.encode(shareTitle) + "&sharetype="
					+ shareType + "&imgurl=" + shareImage + "&description="
					+ URLEncoder.encode(shareDesc)
					+ ServerConfig.getCommonParams(context);

			ShareActivity.setResponse(
					share,
					new ApiFormList(HttpClient.request(
							context, url, 0, true,
							false)));

			if (ShareActivity.getResponse(this.listener.activity).status.success) {
				Intent intent = new Intent(
						this.listener.activity.getBaseContext(),
						BaseActivity.class);
				// The ActionItem is marked TYPE_FORM and sent together with the response and the
				// share type as extras.
				ActionItem actionitem = new ActionItem();
				actionitem.type = ActionHelper.TYPE_FORM;
				intent.putExtra("ActionItem", actionitem);
				intent.putExtra("ApiFormShowList",
						ShareActivity.getResponse(this.listener.activity));
				intent.putExtra(
						"ShareType",
						((ShareItem) ShareActivity.getShareItems(
								this.listener.activity)
								.get(this.position)).shareType);
				this.listener.activity.startActivity(intent);
				ShareActivity.getProgressDialog(this.listener.activity)
						.dismiss();
				this.listener.activity.finish();
			} else {
				// The failure path clears the flag so a later tap can share again.
				ShareActivity.getProgressDialog(this.listener.activity).dismiss();
				ShareActivity.setSharing(this.listener.activity, false);
				ShareActivity.getHandler(this.listener.activity).post(
						new ShareSuccessRunnable(this));
			}
		} catch (Exception e) {
			// Any exception, including one from the request, resets the same state and shows the
			// exception's message.
			ShareActivity.getProgressDialog(this.listener.activity).dismiss();
			ShareActivity.setSharing(this.listener.activity, false);
			ShareActivity.getHandler(this.listener.activity).post(
					new ShareErrorRunnable(this, e));
			e.printStackTrace();
		}

	}
}
