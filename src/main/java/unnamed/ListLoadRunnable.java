/*
 * Fetches one page of the related list for the current tab on the calling thread and stores it on
 * the view. It uses the repost parameters in mode 1 and the comment parameters in mode 2. A failed
 * status is posted as ListLoadSuccessRunnable; success posts ListAppendRunnable, which also
 * dismisses the dialog.
 */
package unnamed;

import cn.zhui.client2910072.view.WeiboDetailPageView;

/**
 * 按列表类型加载转发或评论列表
 */
public final class ListLoadRunnable implements Runnable {

	final WeiboDetailPageView weiboDetailView;

	public ListLoadRunnable(WeiboDetailPageView _datailView) {

		weiboDetailView = _datailView;

	}

	@Override
	public void run() {

		try {

			// Any other mode fetches nothing, and the status check below reads whatever list
			// result the view already holds.
			switch (WeiboDetailPageView.getTabMode(weiboDetailView)) {
			case 1:

				WeiboDetailPageView.setListResult(weiboDetailView,NetUtil.fetchRelativeList(WeiboDetailPageView.getActivity(weiboDetailView), WeiboDetailPageView.getListRequest(weiboDetailView),
						WeiboDetailPageView.getRepostParam(weiboDetailView), false));
				break;

			case 2:

				WeiboDetailPageView.setListResult(weiboDetailView,NetUtil.fetchRelativeList(WeiboDetailPageView.getActivity(weiboDetailView), WeiboDetailPageView.getListRequest(weiboDetailView),
						WeiboDetailPageView.getCommentParam(weiboDetailView), false));
				break;
			}

			if (!WeiboDetailPageView.getListResult(weiboDetailView).status.success) {

				ContentResult result = WeiboDetailPageView.getListResult(weiboDetailView).status;

				WeiboDetailPageView.getHandler(weiboDetailView).post(new ListLoadSuccessRunnable(this, result));
				WeiboDetailPageView.getLoadingDialog(weiboDetailView).dismiss();

			} else {

				WeiboDetailPageView.getHandler(weiboDetailView).post(new ListAppendRunnable(this));

			}

		} catch (Exception e) {
			// Exceptions, including a null result, are printed and close the dialog; no error is
			// posted.
			e.printStackTrace();
			WeiboDetailPageView.getLoadingDialog(weiboDetailView).dismiss();
		}

	}

}
