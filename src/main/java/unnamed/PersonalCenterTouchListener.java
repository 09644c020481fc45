/*
 * Drives pull-to-refresh on the personal center. During a move with a negative pull distance, the
 * header's top margin follows half the pull and a hint shows past 100 pixels. On release, a longer
 * pull starts a refresh, and an up or outside event starts the scroll task that steps the header
 * back. It returns false, so the event is not consumed.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import cn.zhui.client2910072.view.WeShopPersonalCenterView;

public final class PersonalCenterTouchListener implements View.OnTouchListener {
	private WeShopPersonalCenterView view;
	public PersonalCenterTouchListener(WeShopPersonalCenterView view) {
		this.view = view;
	}
	@Override
	public final boolean onTouch(View view, MotionEvent event) {
		// On release, a pull past 100 pixels upward-negative triggers a refresh.
		if (event.getAction() == MotionEvent.ACTION_UP) {
			if (WeShopPersonalCenterView.getPullTracker(this.view).distance < -100) {
				WeShopPersonalCenterView.startRefresh(this.view);
			}
			else {
				WeShopPersonalCenterView.getRefreshHint(this.view).setVisibility(View.GONE);
			}
		}
		LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) WeShopPersonalCenterView.getHeaderView(this.view).getLayoutParams();

		if (WeShopPersonalCenterView.getPullTracker(this.view).distance < 0 && event.getAction() == MotionEvent.ACTION_MOVE) {
			if (WeShopPersonalCenterView.getPullTracker(this.view).distance < -100) {
				WeShopPersonalCenterView.getRefreshHint(this.view).setVisibility(View.VISIBLE);
			}
			// If 150 dp is 450 px and the distance is -200, the margin becomes -(450 + -100) =
			// -350, revealing 100 px more header.
			params.setMargins(0, -(DensityUtil.dipToPx(WeShopPersonalCenterView.getActivity(this.view), 150.0F) + WeShopPersonalCenterView.getPullTracker(this.view).distance / 2), 0, 0);
			WeShopPersonalCenterView.getHeaderView(this.view).setLayoutParams(params);
		}
		else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_OUTSIDE) {
			// The target is 150 dp less the margin's magnitude; continuing the example, 450 - 350
			// = 100 px, covered in ten steps of -10.
			int endTopMargin = DensityUtil.dipToPx(WeShopPersonalCenterView.getActivity(this.view), 150.0F) - Math.abs(((LinearLayout.LayoutParams) WeShopPersonalCenterView.getHeaderView(this.view).getLayoutParams()).topMargin);
			int movementPerLoop = -10;
			PersonalCenterScrollTask scrollTask = new PersonalCenterScrollTask(this.view);
			scrollTask.execute(endTopMargin, movementPerLoop);
		}
		return false;
	}
}
