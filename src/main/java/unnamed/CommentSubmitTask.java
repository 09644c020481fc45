/*
 * Posts a comment or reply from the input box: reads two ids from the action parameter and keeps
 * or clears the reply target. It then calls NetUtil.submitComment and posts the matching success
 * or failure task. Any exception posts a generic request-error message instead.
 */
package unnamed;

import cn.zhui.client2910072.R;
import cn.zhui.client2910072.view.WeShopCommentListView;

/**
 * 提交评论任务
 */
public final class CommentSubmitTask implements Runnable {

	final WeShopCommentListView view;

	public CommentSubmitTask(WeShopCommentListView weShopCommentListView) {
		this.view = weShopCommentListView;
	}

	@Override
	public final void run() {
		try {
			// The ids are the values of the second and third "&" parts. For example, "&a=12&b=34"
			// splits into "", "a=12" and "b=34", which gives 12 and 34. Fewer parts throw and
			// reach the catch.
			String temp[] = WeShopCommentListView.getActionItem(view).actionParam.split("&");
			String peopleOnPageId = temp[1].split("=")[1];
			String shopId = temp[2].split("=")[1];
			// A non-numeric value throws here and the comment is never sent; the catch shows a
			// request-failed message.
			long replyYlmfId = Long.parseLong(peopleOnPageId);
			long shopGroupId = Long.parseLong(shopId);
			// the reply target only applies while the "@name:" prefix is still in the text
			if(WeShopCommentListView.getMentionText(view) == null || WeShopCommentListView.getCommentInput(view).getText().toString()
			.indexOf(WeShopCommentListView.getMentionText(view)) == -1) {
				WeShopCommentListView.setReplyCommentId(view, 0L);
				WeShopCommentListView.setReplyAuthorId(view, 0L);
			}
			// The reply ids are 0 here unless a mention prefix is still present.
			CommentSubmitResult result = NetUtil.submitComment(
					WeShopCommentListView.getActivity(view),
					replyYlmfId,
					WeShopCommentListView.getCommentInput(view).getText().toString(),
					WeShopCommentListView.getReplyCommentId(view),
					WeShopCommentListView.getReplyAuthorId(view), shopGroupId, "", "");
			if (result.status.success) {
				WeShopCommentListView.getHandler(view).post(new CommentSubmitSuccessTask(this, result));
			} else {
				WeShopCommentListView.getHandler(view).post(new CommentSubmitFailureTask(this, result));
			}
		} catch (Exception e) {
			WeShopCommentListView.getHandler(view).post(new Runnable() {
				public void run() {
					WeShopCommentListView.showMessage(view, WeShopCommentListView.getActivity(view),
							WeShopCommentListView.getActivity(view).getString(R.string.e_request_error_hit));
				}
			});
			e.printStackTrace();
		}
	}
}
