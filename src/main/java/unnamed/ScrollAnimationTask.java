/*
 * Animates the detail page's expand panel by scrolling it in small steps. The caller passes a
 * total distance and a signed step. The background loop publishes one value per step, and
 * onProgressUpdate scrolls the panel by that step on the UI thread, cutting the last step to what
 * is left. While it runs the page is marked as animating. At the end the collapsed flag is
 * flipped, and the panel is hidden if that flag was false before flipping.
 */
package unnamed;

import android.os.AsyncTask;
import android.view.View;

import cn.zhui.client2910072.view.WeShopDetailPageView;

public final class ScrollAnimationTask extends AsyncTask
{
	private WeShopDetailPageView detailView;

	ScrollAnimationTask(WeShopDetailPageView detailView)
	{
		this.detailView = detailView;
	}

	@Override
	protected final Object doInBackground(Object[] params)
	{
		return animate((Integer[])params);
	}

	@Override
	protected final void onPostExecute(Object result)
	{
		Void voidResult = (Void)result;
		if (!WeShopDetailPageView.isCollapsed(this.detailView).booleanValue())
			WeShopDetailPageView.getExpandPanel(this.detailView).setVisibility(View.INVISIBLE);
		WeShopDetailPageView.setCollapsed(this.detailView, Boolean.valueOf(!WeShopDetailPageView.isCollapsed(this.detailView).booleanValue()));
		WeShopDetailPageView.setAnimating(this.detailView, false);
		super.onPostExecute(voidResult);
	}

	@Override
	protected final void onProgressUpdate(Object[] progress)
	{
		// values: total distance, step, step number; the last step is cut to what is left
		Integer[] values = (Integer[])progress;
		// For example, distance 100, step 30, step number 4: i is 120 and j is -20, so the last
		// scroll is 30 - 20 = 10 pixels, bringing the total to exactly 100.
		int i = Math.abs(values[1].intValue()) * values[2].intValue();
		int j = values[0].intValue() - i;
		// For a negative step, the same remainder is applied with a negative sign.
		if (values[1].intValue() < 0)
			if (j > 0)
			{
				j = values[1].intValue();
				WeShopDetailPageView.scrollPanelBy(this.detailView, j);
			}
			else
			{
				j = Math.abs(values[1].intValue()) - Math.abs(j);
				WeShopDetailPageView.scrollPanelBy(this.detailView, -j);
			}
		else if (j > 0)
		{
			j = values[1].intValue();
			WeShopDetailPageView.scrollPanelBy(this.detailView, j);
		}
		else
		{
			j = Math.abs(values[1].intValue()) - Math.abs(j);
			WeShopDetailPageView.scrollPanelBy(this.detailView, j);
		}
	}

	@Override
	protected final void onPreExecute()
	{
		WeShopDetailPageView.setAnimating(this.detailView, true);
		// onPreExecute runs on the thread that called execute, so this changes that thread's
		// priority.
		android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_URGENT_AUDIO);
		super.onPreExecute();
	}

	private Void animate(Integer[] values)
	{
		// Any other number of arguments scrolls nothing, but onPostExecute still flips the
		// collapsed flag.
		if (values.length == 2)
		{
			int i1;
			// The step count rounds up: distance 100 with step 30 gives 3 full steps plus one for
			// the remainder, 4 in all. The step must not be zero.
			int i = values[0].intValue() / Math.abs(values[1].intValue());
			if (values[0].intValue() % Math.abs(values[1].intValue()) != 0)
				i1 = i + 1;
			else
				i1 = i;
			i = 0;
			while (i < i1)
			{
				publishProgress(new Integer[] { values[0], values[1], Integer.valueOf(i + 1) });
				try
				{
					// The 2 ms pause between steps paces the scroll.
					Thread.sleep(2L);
				}
				catch (InterruptedException interruptedException)
				{
					interruptedException.printStackTrace();
				}
				i += 1;
			}
			// when expanding, overshoot by 10% of the distance and come back
			if (values[1].intValue() > 0)
			{
				// The extra movement is 10 percent of the distance, in steps a quarter of the
				// original size. For example, distance 200 with step 40 moves 20 pixels back in
				// steps of -10, then 20 forward. Expanding needs a step of 4 or more, since step /
				// 4 is a divisor.
				i = values[0].intValue() * 10 / 100;
				int i2 = i / Math.abs(values[1].intValue() / 4);
				if (i % Math.abs(values[1].intValue() / 4) != 0)
					i2 += 1;
				int j = 0;
				while (j < i2)
				{
					publishProgress(new Integer[] { Integer.valueOf(i), Integer.valueOf(-values[1].intValue() / 4), Integer.valueOf(j + 1) });
					try
					{
						Thread.sleep(20L);
					}
					catch (InterruptedException interruptedException)
					{
						interruptedException.printStackTrace();
					}
					j += 1;
				}
				j = 0;
				while (j < i2)
				{
					publishProgress(new Integer[] { Integer.valueOf(i), Integer.valueOf(values[1].intValue() / 4), Integer.valueOf(j + 1) });
					try
					{
						Thread.sleep(10L);
					}
					catch (InterruptedException interruptedException)
					{
						interruptedException.printStackTrace();
					}
					j += 1;
				}
			}
		}
		return null;
	}
}
