/*
 * Keeps the counter under the evaluation message box current. After each edit it works out how
 * many of 140 characters remain and writes that number into the eval_count string in place of its
 * # mark.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import cn.zhui.client2910072.view.WeShopEvaluationView;

public final class CharCountWatcher implements TextWatcher
{
	private WeShopEvaluationView view;

	public CharCountWatcher(WeShopEvaluationView view)
	{
		this.view = view;
	}

	@Override
	public final void afterTextChanged(Editable editable)
	{
		// The count goes negative once the text passes 140; for example, 150 characters shows -10.
		int i = 140 - editable.length();
		WeShopEvaluationView.getCountText(this.view).setText(WeShopEvaluationView.getActivity(this.view).getString(R.string.eval_count).replace("#", String.valueOf(i)));
	}

	@Override
	public final void beforeTextChanged(CharSequence sequence, int i1, int i2, int i3)
	{
	}

	@Override
	public final void onTextChanged(CharSequence sequence, int i1, int i2, int i3)
	{
	}
}
