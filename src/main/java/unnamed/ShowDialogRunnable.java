/*
 * Posted to the evaluation view's handler when no cover info exists. It shows the eval_no_photos
 * string through the view's message method, reaching the view through the listener that posted it.
 */
package unnamed;

import cn.zhui.client2910072.view.WeShopEvaluationView;

final class ShowDialogRunnable implements Runnable
{
	private PickPhotoClickListener owner;

	ShowDialogRunnable(PickPhotoClickListener owner)
	{
		this.owner = owner;
	}

	@Override
	public final void run()
	{
		WeShopEvaluationView.showMessage(this.owner.view, WeShopEvaluationView.getActivity(this.owner.view), WeShopEvaluationView.getActivity(this.owner.view).getString(R.string.eval_no_photos));
	}
}
