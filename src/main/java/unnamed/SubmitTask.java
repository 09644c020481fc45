/*
 * Sends the evaluation from a worker thread. It uses the typed message, or the eval_photo_text
 * string when the message is empty but picture ids exist. It then either submits a comment or
 * calls the WsOrderFinish page with the order params, message and picture ids. Each outcome,
 * including any thrown exception, is handed back by posting a runnable to the evaluation view's
 * handler, so the message and finish steps run on that handler's thread.
 */
package unnamed;

import cn.zhui.client2910072.BaseActivity;
import cn.zhui.client2910072.view.WeShopEvaluationView;

import java.net.URLEncoder;

final class SubmitTask implements Runnable
{
	final SubmitClickListener listener;
	private String content;

	SubmitTask(SubmitClickListener listener, String content)
	{
		this.listener = listener;
		this.content = content;
	}

	@Override
	public final void run()
	{
		try
		{
			Object message = WeShopEvaluationView.getMessageInput(this.listener.view).getText().toString();
			// Both checks must hold: an empty message with no pictures is sent empty.
			if ((((String)message).equals("")) && (!this.content.equals("")))
				message = WeShopEvaluationView.getActivity(this.listener.view).getString(R.string.eval_photo_text);
			if (this.listener.request.isComment)
			{
				// Zeros fill the other id arguments; the picture ids go in as the comma-joined
				// string built by the click listener.
				final CommentSubmitResult commentResult = NetUtil.submitComment(WeShopEvaluationView.getActivity(this.listener.view), 0L, (String)message, 0L, 0L, 0L, this.content, WeShopEvaluationView.getOrderParams(this.listener.view));
				if (!commentResult.status.success)
				{
					WeShopEvaluationView.getHandler(this.listener.view).post(new ShowServerMessageRunnable(this, commentResult));
				}
				else
				{
					WeShopEvaluationView.getHandler(this.listener.view).post(new FinishWithSuccessRunnable(this));
				}
			}
			else
			{
				BaseActivity activity = WeShopEvaluationView.getActivity(this.listener.view);
				String str = WeShopEvaluationView.getOrderParams(this.listener.view);
				String ids = this.content;
				// Message and ids are URL-encoded with URLEncoder.encode(String), which uses the
				// platform default charset; the order params are appended as they are.
				String url = ServerConfig.getBaseUrl(activity, "") + "/weshop/order/WsOrderFinish." + ServerConfig.pageExtension + "?" + str + "&msg=" + URLEncoder.encode((String)message) + "&PicIds=" + URLEncoder.encode(ids) + ServerConfig.getCommonParams(activity);
				final ContentResult actionResult = new ContentResult(HttpClient.request(activity, url, 0, true, false).getChild("StatusInfo"));
				if (!actionResult.success)
				{
					WeShopEvaluationView.getHandler(this.listener.view).post(new ShowStatusMessageRunnable(this, actionResult));
				}
				else
				{
					WeShopEvaluationView.getHandler(this.listener.view).post(new FinishWithResultRunnable(this));
				}
			}
		}
		catch (Exception e)
		{
			// Any failure, whether from the network or from reading the response, ends here and is
			// shown to the user.
			final Exception exception = e;
			WeShopEvaluationView.getHandler(this.listener.view).post(new ShowExceptionRunnable(this, exception));
		}
	}
}
