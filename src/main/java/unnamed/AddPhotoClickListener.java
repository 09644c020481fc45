/*
 * Opens the picture-selection screen from the add tile of the evaluation photo grid. It passes the
 * first cover info, an action item of type 200007 and the current selection, and expects a result
 * under request code 60234.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client2910072.BaseActivity;
import cn.zhui.client2910072.view.WeShopEvaluationView;

import java.io.Serializable;

final class AddPhotoClickListener implements View.OnClickListener
{
	private PictureGridAdapter adapter;

	AddPhotoClickListener(PictureGridAdapter adapter)
	{
		this.adapter = adapter;
	}

	@Override
	public final void onClick(View v)
	{
		Intent intent = new Intent(WeShopEvaluationView.getActivity(this.adapter.view), BaseActivity.class);
		ActionItem actionItem = new ActionItem();
		actionItem.type = 200007;
		// Reads element 0 of the cover info list, so that list must not be empty when the tile is
		// clicked.
		intent.putExtra("CoverInfo", (Serializable)WeShopEvaluationView.getCoverInfos(this.adapter.view).get(0));
		intent.putExtra("ActionItem", actionItem);
		intent.putParcelableArrayListExtra("SelectedPics", WeShopEvaluationView.getSelectedPics(this.adapter.view));
		WeShopEvaluationView.getActivity(this.adapter.view).startActivityForResult(intent, 60234);
	}
}
