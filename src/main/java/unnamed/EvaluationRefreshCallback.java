/*
 * Callback that, when called, asks the evaluation view to refresh itself with the refresh data
 * that view currently holds.
 */
package unnamed;

import cn.zhui.client2910072.view.WeShopEvaluationView;

public final class EvaluationRefreshCallback implements Callback
{
	private WeShopEvaluationView view;

	public EvaluationRefreshCallback(WeShopEvaluationView view)
	{
		this.view = view;
	}

	@Override
	public final void call()
	{
		WeShopEvaluationView.refresh(this.view, WeShopEvaluationView.getRefreshData(this.view));
	}
}
