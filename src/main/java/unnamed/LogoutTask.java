/*
 * Sends the logout request on a background thread. The WsUserLogout URL is built from the base
 * URL, page extension and common parameters. The response's "StatusInfo" child is read as a
 * ContentResult, and the matching success or failure runnable is posted to the activity's handler,
 * because UI work cannot run on this thread.
 */
package unnamed;

import cn.zhui.client2910072.OptionListActivity;

final class LogoutTask implements Runnable {
	final LogoutDialogListener listener;

	LogoutTask(LogoutDialogListener listener) {
		this.listener = listener;
	}

	public final void run() {
		try {
			OptionListActivity activity = listener.parent.holder.activity;
			String url = ServerConfig.getBaseUrl(activity, "")
					+ "/weshop/login/WsUserLogout." + ServerConfig.pageExtension
					+ "?" + ServerConfig.getCommonParams(activity);
			ContentResult contentResult = new ContentResult(
					HttpClient.request(activity, url, 0, true, false)
							.getChild("StatusInfo"));
			if (contentResult.success) {
				this.listener.parent.holder.activity.handler
						.post(new LogoutSuccessRunnable(this));
			} else {
				this.listener.parent.holder.activity.handler
						.post(new LogoutFailureRunnable(this));
			}
		} catch (Exception e) {
			// Any exception from building the URL, the request or parsing is treated as a failed
			// logout.
			e.printStackTrace();
			this.listener.parent.holder.activity.handler
					.post(new LogoutFailureRunnable(this));
		}
	}
}
