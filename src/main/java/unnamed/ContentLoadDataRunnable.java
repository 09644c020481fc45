/*
 * Loads the content view's HTML into its web view as UTF-8 text/html with an empty base URL,
 * logging before and after; exceptions thrown here are caught and go no further.
 */
package unnamed;

import cn.zhui.client2910072.view.ContentShowView;

public final class ContentLoadDataRunnable implements Runnable 

{

	private ContentShowView view;
	public ContentLoadDataRunnable(ContentShowView view)
	{
		this.view = view;
	}
	@Override
	public final void run() {

		try {
			// Images stay blocked until ContentWebViewClient.onPageFinished turns them back on, so
			// the text is laid out first.
			view.webView.getSettings().setBlockNetworkImage(true);

			NetUtil.logDebug("ClientDebug", "ReadyLoadData");
            
			view.webView.loadDataWithBaseURL("", view.getHtml(), "text/html", "utf-8", "");
			NetUtil.logDebug("ClientDebug", "StartLoadData");
		  } catch (Exception e) {
			  		 
		  }
	}

}
