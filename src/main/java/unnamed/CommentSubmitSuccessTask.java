/*
 * Resets the input after a comment is accepted and puts the returned comment at the top of the
 * list.
 */
package unnamed;

import cn.zhui.client2910072.R;
import cn.zhui.client2910072.view.WeShopCommentListView;

final class CommentSubmitSuccessTask implements Runnable {
	private CommentSubmitTask submitTask;
	private CommentSubmitResult result;

	CommentSubmitSuccessTask(CommentSubmitTask cmtTask,
			CommentSubmitResult cmtResult) {
		submitTask = cmtTask;
		result = cmtResult;
	}

	@Override
	public final void run() {
		// Hiding the keyboard and restoring the wsc_textbox background undo what the mention click
		// set up. With the text cleared, a later submit without a retyped prefix also clears the
		// reply ids.
		WeShopCommentListView.getInputMethodManager(submitTask.view).hideSoftInputFromWindow(WeShopCommentListView.getCommentInput(submitTask.view).getWindowToken(),
				0);
		WeShopCommentListView.getCommentInput(submitTask.view).setText("");
		WeShopCommentListView.getCommentInput(submitTask.view).setBackgroundResource(R.drawable.wsc_textbox);
		WeShopCommentListView.getCommentInput(submitTask.view).clearFocus();
		WeShopCommentListView.getCommentList(submitTask.view).add(0, result.comment);
		WeShopCommentListView.getAdapter(submitTask.view).notifyDataSetChanged();
	}
}
