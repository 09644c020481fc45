/*
 * Shows an alert on the UI handler with the load exception's message. Its retry button restarts
 * the page load, and its exit button finishes the activity.
 */
package unnamed;

import android.app.AlertDialog;

import cn.zhui.client2910072.R;
import cn.zhui.client2910072.view.CommodityDetailPageView;

final class DetailPageErrorTask implements Runnable {
	// ConstFields
	final DetailPageLoadTask owner;
	// Fields
	private Exception exception;

	// Constructors
	DetailPageErrorTask(DetailPageLoadTask owner, Exception ex) {
		this.owner = owner;
		exception = ex;
	}

	@Override
	public final void run() {
		try {
			new AlertDialog.Builder(CommodityDetailPageView.getActivity(owner.view))
					.setIcon(R.drawable.alert)
					.setTitle(R.string.tipsTitle)
					.setMessage(exception.getMessage())
					.setPositiveButton(R.string.commodityError2,
							new DetailPageRetryListener(this))
					.setNegativeButton(R.string.exit,
							new DetailPageErrorCancelListener(this)).show();
		} catch (Exception e) {
			// If building or showing the dialog fails, the exception is printed and swallowed, and
			// no dialog appears.
			e.printStackTrace();
		}
	}
}
