/*
 * Handles the evaluation submit button. It hides the keyboard and shows a toast if the view says
 * it cannot submit yet; otherwise it joins the ids of the uploaded pictures and hands them to a
 * SubmitTask on a new thread.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import cn.zhui.client2910072.view.WeShopEvaluationView;

public final class SubmitClickListener implements View.OnClickListener
{
	final WeShopEvaluationView view;
	final ActionItem request;

	public SubmitClickListener(WeShopEvaluationView view, ActionItem actionItem)
	{
		this.view = view;
		this.request = actionItem;
	}

	@Override
	public final void onClick(View v)
	{
		WeShopEvaluationView.getInputMethodManager(this.view).hideSoftInputFromWindow(WeShopEvaluationView.getMessageInput(this.view).getWindowToken(), 0);
		if (!WeShopEvaluationView.canSubmit(this.view))
		{
			Toast.makeText(WeShopEvaluationView.getActivity(this.view), R.string.eval_missing, Toast.LENGTH_SHORT).show();
		}
		else
		{
			// Ids are joined with a trailing comma, so 12 and 34 give "12,34,"; with no uploads
			// the string stays empty. Only the first item of each upload result is used.
			String ids = "";
			int i = 0;
			while (i < WeShopEvaluationView.getUploadResults(this.view).size())
			{
				ids = ids + ((PicItem)((UploadResult)WeShopEvaluationView.getUploadResults(this.view).get(i)).items.get(0)).id + ",";
				i += 1;
			}
			new Thread(new SubmitTask(this, ids)).start();
		}
	}
	
}
