/*
 * Loads one page of a ContentShowView's content and hands back the outcome. A successful result is
 * posted to the view's handler as ContentDoneRunnable. A failed status goes to the view's
 * GetActionDialog, and an exception is posted as ContentExceptionRunnable. The view's loading flag
 * makes a run that starts while another load is in progress do nothing.
 */
package unnamed;

import cn.zhui.client2910072.view.ContentShowView;

public final class ContentPageLoadTask implements Runnable 

{

	final ContentShowView view;
	public ContentPageLoadTask(ContentShowView view)
	{
		this.view = view;
	}
	@Override
	public final void run() {
		try
        {
			if(!view.loading)
			{
				NetUtil.logDebug("ClientDebug", "screenwidth" + view.screenwidth + ":");
	            view.loading = true;
	            // Page 1 starts a fresh buffer; later pages keep the existing text, to which
	            // ContentDoneRunnable appends each new page's html.
	            if(this.view.CurrentPage == 1)
	            	this.view.webcontent = new StringBuilder();
                int notimize = this.view.p.getInt("NoOptimize", 0);
                this.view.NightMode =this.view.p.getBoolean("NightMode",false);
            		              
                this.view.contentshowInfo = NetUtil.loadHtmlPage(this.view.context, this.view.ai.zid, this.view.ai.actionId, this.view.url,  this.view.ai.actionParam, this.view.CurrentPage, notimize, this.view.NavID, this.view.Refresh, this.view.screenwidth, this.view.ai, this.view.Refresh == "1");
                // Reset after the request, so later loads pass "0" unless something sets Refresh
                // again.
                this.view.Refresh = "0";
                this.view.progressDialog.dismiss();
                
                NetUtil.logDebug("ClientDebug", "EndLoadingHtml");
                if(!this.view.contentshowInfo.status.success)
                {
    		    	this.view.progressDialog.dismiss();
                    ContentResult result = this.view.contentshowInfo.status;
                    
                    this.view.GetActionDialog(this.view.context, result);
                }
                else
                {
                	
                	// Posted through mHandler, so appending and showing the page run on that
                	// handler's thread and not inside this run.
                	view.mHandler.post(new ContentDoneRunnable(this));

                	// The flag is cleared here on success; after a failed result GetActionDialog clears it.
                	this.view.loading = false;
                }
			}
        }
        catch (Exception e) {
        	e.printStackTrace();
        	// Cleared here too, so a load that threw does not block every later run.
        	this.view.loading = false;
        	this.view.progressDialog.dismiss();
        	view.mHandler.post(new ContentExceptionRunnable(this, e));
        }

	}

}
