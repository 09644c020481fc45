/*
 * Watches touches on a content web view. Unless the action's displayMode is 1, it hides the
 * toolbar and shows the menu and back buttons. It lets the sliding menu take touches only for a
 * rightward drag while the page is scrolled fully left.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client2910072.view.ContentShowView;

public final class ContentWebTouchListener implements View.OnTouchListener

{
	private ContentShowView view;
	private ActionItem item;
	public ContentWebTouchListener(ContentShowView view, ActionItem item)
	{
		this.view = view;
		this.item = item;
	}

	@Override
	public final boolean onTouch(View v, MotionEvent event)
    {
	    if(item.displayMode == 1)
	    {
	    	//不设置
	    }
	    else
	    {
	    	view.toolbar.setVisibility(View.GONE);
	    	view.menu.setVisibility(View.VISIBLE);
	    	view.goback.setVisibility(View.VISIBLE);

	    }
        //获取当前的坐标
        switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                	view.x1 = event.getX();
                    
                    if( !v.hasFocus() ) {
                        v.requestFocus();
                    }

                break;
                case MotionEvent.ACTION_UP:
                	if (!v.hasFocus()) {
                        v.requestFocus();
                    }
                break;
                case MotionEvent.ACTION_MOVE:
                	view.x2 = event.getX();
                	// Example: x1 = 100 and x2 = 140 give -40 with scroll 0, so the menu may
                	// slide; x2 = 60, or any horizontal scroll, turns it off.
                	if(v.getScrollX() == 0 && (view.x1 - view.x2) < 0)
                	{
                		view.context.slidingMenu.setTouchable(true);
                	}
                	else
                		view.context.slidingMenu.setTouchable(false);
                
                break;
                
        }
        // Returning false leaves the event to the web view, so its own scrolling and taps still
        // happen.
        return false;
    }
}
