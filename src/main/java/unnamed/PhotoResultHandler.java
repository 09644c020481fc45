/*
 * Handles the result of the picture-selection screen for the evaluation view. On request 60234
 * with result 50000 it stores the returned picture list. It then either shows the photo grid with
 * a new adapter and starts an upload task for each picture not yet at 100 percent, or, when the
 * list holds at most one entry, shows the placeholder instead.
 */
package unnamed;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Build;
import android.view.View;
import android.widget.RelativeLayout;

import cn.zhui.client2910072.view.WeShopEvaluationView;

import java.util.ArrayList;

public final class PhotoResultHandler implements ActivityResultListener
{
	private WeShopEvaluationView view;

	public PhotoResultHandler(WeShopEvaluationView view)
	{
		this.view = view;
	}

	@Override
	public final void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		if ((requestCode == 60234) && (resultCode == 50000))
		{
			ArrayList selectedPics = data.getParcelableArrayListExtra("SelectedPics");
			// A missing extra keeps the previous selection rather than clearing it.
			if (selectedPics != null)
				WeShopEvaluationView.setSelectedPics(this.view, selectedPics);
			// A list holding only the add tile counts as empty, so the grid is shown for two or
			// more entries.
			if (WeShopEvaluationView.getSelectedPics(this.view).size() > 1)
			{
				WeShopEvaluationView.getPhotoPlaceholder(this.view).setVisibility(View.GONE);
				WeShopEvaluationView.getPhotoGrid(this.view).setVisibility(View.VISIBLE);
				WeShopEvaluationView.setPhotoAdapter(this.view, new PictureGridAdapter(this.view, WeShopEvaluationView.getSelectedPics(this.view)));
				WeShopEvaluationView.getPhotoGrid(this.view).setAdapter(WeShopEvaluationView.getPhotoAdapter(this.view));
				RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)WeShopEvaluationView.getContentLayout(this.view).getLayoutParams();
				// Rule 3 is RelativeLayout.BELOW, which places the content layout under the photo
				// grid.
				layoutParams.addRule(3, R.id.eval_photo_grid);
				WeShopEvaluationView.getContentLayout(this.view).setLayoutParams(layoutParams);
				// the last entry is the add button, so it is skipped
				int i = 0;
				while (i < -1 + WeShopEvaluationView.getPhotoAdapter(this.view).getCount())
				{
					if (WeShopEvaluationView.getPhotoAdapter(this.view).getEntry(i).progress != 100)
					{
						// The task is given the entry's position in the adapter list.
						ImageUploadTask imageUpload = new ImageUploadTask(this.view, i);
						// From Honeycomb on, execute() runs tasks one after another, so the thread
						// pool executor lets the uploads run in parallel.
						if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
							imageUpload.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
						else
							imageUpload.execute(new Void[0]);
					}
					i += 1;
				}
			}
			else
			{
				WeShopEvaluationView.getPhotoPlaceholder(this.view).setVisibility(View.VISIBLE);
				WeShopEvaluationView.getPhotoGrid(this.view).setVisibility(View.GONE);
			}
		}
	}
}
