/*
 * Click handler for the evaluation view's photo area. When the view has cover infos, it opens the
 * picture-selection screen with the first cover info, an action item of type 200007 and the
 * current selection, expecting a result under 60234. Otherwise it posts a runnable to the view's
 * handler that shows the no-photos message.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client2910072.BaseActivity;
import cn.zhui.client2910072.view.WeShopEvaluationView;

import java.io.Serializable;

public final class PickPhotoClickListener implements View.OnClickListener
{
	final WeShopEvaluationView view;

	public PickPhotoClickListener(WeShopEvaluationView view)
	{
		this.view = view;
	}

	@Override
	public final void onClick(View v)
	{
		if (WeShopEvaluationView.getCoverInfos(this.view).size() > 0)
		{
			Intent intent = new Intent(WeShopEvaluationView.getActivity(this.view), BaseActivity.class);
			ActionItem actionItem = new ActionItem();
			actionItem.type = 200007;
			intent.putExtra("CoverInfo", (Serializable)WeShopEvaluationView.getCoverInfos(this.view).get(0));
			intent.putExtra("ActionItem", actionItem);
			intent.putParcelableArrayListExtra("SelectedPics", WeShopEvaluationView.getSelectedPics(this.view));
			WeShopEvaluationView.getActivity(this.view).startActivityForResult(intent, 60234);
		}
		else
		{
			// The posted runnable reaches the evaluation view through this listener's view field.
			WeShopEvaluationView.getHandler(this.view).post(new ShowDialogRunnable(this));
		}
	}
	
}
