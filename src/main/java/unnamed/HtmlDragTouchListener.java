/*
 * Touch handler for the floating drag handle in HTML mode. It shares the last-touch Y, moved and
 * touching values with HtmlExitTouchListener through HtmlModeActivity's static accessors. A drag
 * moves the handle vertically and lays the float button out at the same top and bottom. A tap
 * without movement, while the toolbar is hidden, shows the toolbar and hides both floating
 * controls.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client2910072.HtmlModeActivity;

/**
 * 浮动控件拖动的触摸处理
 *
 */
 final class HtmlDragTouchListener implements View.OnTouchListener {

	 private HtmlModeState owner;
	 
	HtmlDragTouchListener(HtmlModeState htmlModeHolder) {
		this.owner = htmlModeHolder;
    }
	
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		switch(event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				HtmlModeActivity.setLastTouchY(this.owner.host.activity, (int)event.getRawY());
				HtmlModeActivity.setMoved(this.owner.host.activity, false);
				HtmlModeActivity.setTouching(this.owner.host.activity, true);
				break;
			case MotionEvent.ACTION_UP:
				if (!HtmlModeActivity.isMoved(this.owner.host.activity)
						&& HtmlModeActivity.getToolbar(this.owner.host.activity).getVisibility() != View.VISIBLE) {
					HtmlModeActivity.getToolbar(this.owner.host.activity).setVisibility(View.VISIBLE);
	        		HtmlModeActivity.getFloatButton(this.owner.host.activity).setVisibility(View.GONE);
	        		HtmlModeActivity.getFloatHandle(this.owner.host.activity).setVisibility(View.GONE);
				}
				HtmlModeActivity.setTouching(this.owner.host.activity, false);
		        break;
		        
			case MotionEvent.ACTION_MOVE:
				int curY = (int)event.getRawY();
				// Both edges shift by the finger's travel since the last recorded Y; for example,
				// top 100, last Y 300 and current Y 320 give top 120.
				int top = v.getTop() + (curY - HtmlModeActivity.getLastTouchY(this.owner.host.activity));
				int bottom = v.getBottom() + (curY - HtmlModeActivity.getLastTouchY(this.owner.host.activity));
				int right = 0;
				int left = 0;
				int rightDragger = v.getRight();
				int leftDragger = v.getLeft();
				
				if (HtmlModeActivity.isTouching(this.owner.host.activity)) {
					// Travel of 5 pixels or less is ignored, so a tap with slight jitter still
					// counts as a tap on release.
					if (Math.abs(top - v.getTop()) > 5 || Math.abs(bottom - v.getBottom()) > 5) {
						if (top < 0) {
							top = 0;
							bottom = 0 + v.getHeight();
						}
						// Clamping keeps the handle's height: past the top it sits at 0, and past
						// getMaxBottom its bottom sits at that limit.
						if (bottom > HtmlModeActivity.getMaxBottom(this.owner.host.activity)) {
							bottom = HtmlModeActivity.getMaxBottom(this.owner.host.activity);
							top = bottom - v.getHeight();
						}
						v.layout(leftDragger, top, rightDragger, bottom);
						right = HtmlModeActivity.getFloatButton(this.owner.host.activity).getRight();
						left = HtmlModeActivity.getFloatButton(this.owner.host.activity).getLeft();
						HtmlModeActivity.getFloatButton(this.owner.host.activity).layout(left, top, right, bottom);
						// The last Y is only updated after a real move, so small motions add up
						// until they pass the 5-pixel threshold.
						HtmlModeActivity.setLastTouchY(this.owner.host.activity, (int)event.getRawY());
						HtmlModeActivity.setMoved(this.owner.host.activity, true);
					}
				}
				break;
		}
		return false;
	}
}
