/*
 * Loads shake data in the background for the view's action and image size. It stores the first
 * article and posts the update task to the UI handler, or calls onLoadFailed.
 */
package unnamed;

import cn.zhui.client2910072.view.CShakeView;

public final class ShakeLoadTask implements Runnable {
	// Fields
	private CShakeView view;

	// Constructors
	public ShakeLoadTask(CShakeView view) {
		this.view = view;
	}

	@Override
	public final void run() {
		try {
			CShakeView.setLoading(view, true);
			CShakeView.setResult(view, NetUtil.loadShakeData(CShakeView.getActivity(view),
					CShakeView.getAction(view), "", 0, CShakeView.getImageSize(view), false));
			if (CShakeView.getResult(view).status.success) {
				// An empty articles list makes get(0) throw, and the catch below turns that into
				// onLoadFailed as well.
				CShakeView.setShakeItem(view, (ArticleItem) CShakeView.getResult(view).articles.get(0));
				CShakeView.getUiHandler(view).post(CShakeView.getUpdateTask(view));
			} else {
				view.onLoadFailed();
			}
		} catch (Exception e) {
			// Both a failed status and any exception end in onLoadFailed. The loading flag set
			// above is left as it is here.
			e.printStackTrace();
			view.onLoadFailed();
		}
	}
}
