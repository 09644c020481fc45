/*
 * Lets the user drag a view vertically along with the web view's goback view. A press records the
 * finger's Y. Moves shift both views by the finger's travel, kept within the screen. A release
 * that was not a drag hides goback and menu and shows the toolbar. The gesture state lives on the
 * InnerWebView fields webviewtool_y, canscroll and change, shared across the events of one
 * gesture.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client2910072.view.InnerWebView;

public final class WebViewDragListener implements View.OnTouchListener

{

	private InnerWebView webView;
	private ActionItem item;
	public WebViewDragListener(InnerWebView webView, ActionItem item)
	{
		this.webView = webView;
		this.item = item;
	}

    @Override
    public final boolean onTouch(View v, MotionEvent event)
    {
        //获取当前的坐标
        switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                        webView.webviewtool_y = (int) event.getRawY();//获取Y坐标
                        webView.canscroll = true;
                        webView.change = false;
                break;
                case MotionEvent.ACTION_UP:
                	// A tap with no drag, in any display mode other than 1, swaps goback and menu
                	// for the toolbar; after a drag, or in mode 1, visibility is left as it was.
                	if (webView.change || 
                			item.displayMode == 1)
                	{}
                	else
                	{
						webView.goback.setVisibility(View.GONE);
						webView.menu.setVisibility(View.GONE);
						webView.toolbar.setVisibility(View.VISIBLE);
                	}

                    webView.canscroll = false;
                break;
                case MotionEvent.ACTION_MOVE:
                	// newy is the finger's travel since the last applied move; for example, a
                	// finger 20 px lower moves both top and bottom down by 20.
                	int newy = (int) event.getRawY() - webView.webviewtool_y;
                	int gobackLeft = webView.goback.getLeft();
                	int left = v.getLeft();
                	int top = v.getTop() + newy;
                	int gobackRight = webView.goback.getRight();
                	int right = v.getRight();
                	int bottom = v.getBottom() + newy;

                    if (webView.canscroll) {
	                    // Moves of 5 px or less are skipped without resetting the reference Y, so
	                    // small travel adds up until it passes the threshold.
	                    if (Math.abs(top - v.getTop()) > 5 || Math.abs(bottom - v.getBottom()) > 5)
	                    {
		                // Past the top edge the view is pinned at 0 with its height kept; past
		                // screenHeight the bottom is capped and the top follows.
		                if (top < 0) 
			            { 
		            	  bottom = v.getHeight();
		            	  top = 0;
			            }     
                                        if (bottom > webView.screenHeight)
                                        {
                            	  bottom = webView.screenHeight;
                            	  top = bottom - v.getHeight();
                                        }     
	                    
		                    v.layout(left, top, right, bottom);
	                    	webView.goback.layout(gobackLeft, top, gobackRight, bottom);
			            
	                    	// Resetting the reference Y makes the next move relative to this
	                    	// position.
	                    	webView.webviewtool_y = (int) event.getRawY();
	                    	webView.change = true;
                        }
            	}
            	break;
        	}
        // Returning false lets the touched view still run its normal touch handling.
        return false;
    }
}
