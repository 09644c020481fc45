/*
 * Touch handler for the floating exit button in HTML mode, using the same shared last-Y, moved and
 * touching values as HtmlDragTouchListener. A drag moves the button vertically and keeps the float
 * handle at the same top and bottom. A tap without movement goes back in the WebView history when
 * it can. Otherwise it asks for confirmation before exiting the app.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client2910072.HtmlModeActivity;

/**
 * 退出面板的触摸处理
 *
 */
final class HtmlExitTouchListener implements View.OnTouchListener {
	
	
	HtmlExitTouchListener(HtmlModeState htmlModeHolder) {
		this.owner = htmlModeHolder;
	}
	
	
	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		boolean eventResult = false;
		switch(event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				HtmlModeActivity.setLastTouchY(this.owner.host.activity, (int)event.getRawY());
				HtmlModeActivity.setTouching(this.owner.host.activity, true);
				HtmlModeActivity.setMoved(this.owner.host.activity, false);
				break;
			
			case MotionEvent.ACTION_MOVE:
				int curY = (int)event.getRawY();
				// The drag arithmetic matches the handle's: edges move by the finger's travel
				// since the last recorded Y, travel of 5 pixels or less is ignored, and the result
				// is clamped between 0 and getMaxBottom.
				int top = v.getTop() + (curY - HtmlModeActivity.getLastTouchY(this.owner.host.activity));
				int bottom = v.getBottom() + (curY - HtmlModeActivity.getLastTouchY(this.owner.host.activity));
				int right = 0;
				int left = 0;
				int rightDragger = v.getRight();
				int leftDragger = v.getLeft();
				
				if (HtmlModeActivity.isTouching(this.owner.host.activity)) {
					if (Math.abs(top - v.getTop()) > 5 || Math.abs(bottom - v.getBottom()) > 5) {
						if (top < 0) {
							top = 0;
							bottom = 0 + v.getHeight();
						}
						if (bottom > HtmlModeActivity.getMaxBottom(this.owner.host.activity)) {
							bottom = HtmlModeActivity.getMaxBottom(this.owner.host.activity);
							top = bottom - v.getHeight();
						}
						v.layout(leftDragger, top, rightDragger, bottom);
						right = HtmlModeActivity.getFloatHandle(this.owner.host.activity).getRight();
						left = HtmlModeActivity.getFloatHandle(this.owner.host.activity).getLeft();
						HtmlModeActivity.getFloatHandle(this.owner.host.activity).layout(left, top, right, bottom);
						HtmlModeActivity.setLastTouchY(this.owner.host.activity, (int)event.getRawY());
						HtmlModeActivity.setMoved(this.owner.host.activity, true);
					}
				}

				break;
			case MotionEvent.ACTION_UP:
				// Only a drag clears the touching flag here; a tap leaves it set, and the next
				// ACTION_DOWN resets all three values.
				if (HtmlModeActivity.isMoved(this.owner.host.activity)) {	
					HtmlModeActivity.setTouching(this.owner.host.activity, false);
				} else {
					if (this.owner.host.activity.webView.canGoBack()) {
						this.owner.host.activity.webView.goBack();
						// Only the back navigation consumes the event; every other path returns
						// false.
						eventResult = true;
					} else {
						// 弹出退出提示 
						AlertDialog.Builder dialog = new AlertDialog.Builder(this.owner.host.activity);
			    		dialog.setIcon(R.drawable.alert_icon);
			    		dialog.setTitle(R.string.dialog_title);
			    		dialog.setMessage(R.string.exit_confirm);
			    		// Confirming runs ExitDialogListener, which ends the process; the negative
			    		// button uses DialogDismissClickListener.
			    		dialog.setPositiveButton(R.string.exit_ok, new ExitDialogListener(this));
			    		
			    		dialog.setNegativeButton(R.string.exit_cancel, new DialogDismissClickListener(this));
			    		dialog.show();
					}
				}
				break;
		}
		return eventResult;
	}
	
	final HtmlModeState owner;
}
