/*
 * Drives pull-to-refresh on the user-info view from touch events. While the user pulls, it moves
 * the header down by half the pull distance. On release it may refresh, and it starts a
 * ScrollAnimTask to spring the header back.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import cn.zhui.client2910072.view.WeShopUserInfoView;

/**
 * 滚动回弹状态处理
 *
 */
public final class ScrollTouchListener implements View.OnTouchListener {

	//父容器
	private WeShopUserInfoView userInfoView;
	
	public ScrollTouchListener(WeShopUserInfoView _userInfoView) {
		
		this.userInfoView = _userInfoView;
	} 
	
	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_UP) {
			// On release, a pull distance below -100 triggers a refresh; otherwise the refresh tip
			// is hidden. In both cases the header springs back below.
			if (WeShopUserInfoView.getPullState(userInfoView).distance < -100) {
				WeShopUserInfoView.refresh(userInfoView);
			} else {
				WeShopUserInfoView.getRefreshTip(userInfoView).setVisibility(View.GONE);
			}
		}
		LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) WeShopUserInfoView.getHeaderLayout(userInfoView).getLayoutParams();
		if (WeShopUserInfoView.getPullState(userInfoView).distance < 0
				&& event.getAction() == MotionEvent.ACTION_MOVE) {
			if (WeShopUserInfoView.getPullState(userInfoView).distance < -100) {
				WeShopUserInfoView.getRefreshTip(userInfoView).setVisibility(View.VISIBLE);
			}
			// A pull of distance d sets the top margin to -(150dp + d/2). For example, with 150dp
			// at 300 px and d = -60, the margin is -270.
			layoutParams.setMargins(
					0,
					-(DensityUtil.dipToPx(WeShopUserInfoView.getHostActivity(userInfoView), 150.0F) + WeShopUserInfoView.getPullState(userInfoView).distance / 2),
					0, 0);
			WeShopUserInfoView.getHeaderLayout(userInfoView).setLayoutParams(layoutParams);
		} else if (event.getAction() == MotionEvent.ACTION_UP
				|| event.getAction() == MotionEvent.ACTION_OUTSIDE) {
			// 计算剩余高度差
			int delta = DensityUtil.dipToPx(WeShopUserInfoView.getHostActivity(userInfoView), 150.0F)
					- Math.abs(((LinearLayout.LayoutParams) WeShopUserInfoView.getHeaderLayout(userInfoView)
							.getLayoutParams()).topMargin);
			// 启动回弹动画
			ScrollAnimTask task = new ScrollAnimTask(userInfoView);
			// The remaining gap is 150dp minus the size of the current margin. For example, 300 -
			// 270 gives 30, which is animated in steps of -10.
			task.execute(delta, -10);
		}
		// Returning false leaves the event unconsumed.
		return false;
	}
	
}
