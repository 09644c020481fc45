/*
 * Web view client for the content view. It routes link taps, keeps back and forward history on the
 * view, re-enables images when a page finishes and reports load errors. shouldOverrideUrlLoading
 * parses each URL: content links update the view's url and NavID and reload on a background
 * thread, action links open an ActionItem from the page info, and URLs flagged isOrgUrl load
 * normally. It also sets IsOrgURL on the view, which doUpdateVisitedHistory reads afterwards, so
 * the two methods share that flag.
 */
package unnamed;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.zhui.client2910072.R;
import cn.zhui.client2910072.view.ContentShowView;

public final class ContentWebViewClient extends WebViewClient

{

	final ContentShowView view;
	private HtmlPageInfo callback;
	public ContentWebViewClient(ContentShowView view, HtmlPageInfo callback)
	{
		super();
		this.view = view;
		this.callback = callback;
	}

    @Override
    public final void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error)
    {
    	// Any certificate error stops the load rather than proceeding.
    	handler.cancel();
    }

    

    @Override
    public final void onReceivedError(WebView webView, int errorCode, final String description,
		    final String failingUrl)
    {
    	// The error description is handed to the view's handler, which shows it on the UI thread.
    	view.mHandler.post(new ContentErrorRunnable(this, description));
	}
	      
	@Override
	public final void onPageStarted(WebView view, String url,
			Bitmap favicon) {
		NetUtil.logDebug("ClientDebug", "onPageStarted:" + url);
	}

	
	@Override
    public final void doUpdateVisitedHistory(WebView webview, String url, boolean reload) {
    	// Reloads leave both history stacks alone. A new visit clears forward history and, for
    	// URLs flagged as original, pushes the URL onto the back stack, unless it contains
    	// Jump.aspx? and starts with the configured server base URL.
    	if (reload) {
    	} else {
			view.historyforward.clear();
    	    if (view.IsOrgURL) {
    	    	if(url.indexOf("Jump.aspx?") < 0 || !url.startsWith(ServerConfig.getBaseUrl(webview.getContext(), "")))
    	    	{
    	            HistoryItem item = new HistoryItem(url,false,true);
    	            view.historyback.push(item);
    	    	}
            }
        }
    }

	
	@Override
	public final void onPageFinished(WebView view, String url) 
	{
		NetUtil.logDebug("ClientDebug", "onPageFinished");
		// Undoes the image block set before loading HTML, so pictures load once the page is done.
		view.getSettings().setBlockNetworkImage(false);
	    view.getSettings().setLoadsImagesAutomatically(true);
	    // Forward stays enabled if the view holds more than one forward entry or the web view
	    // itself can go forward.
	    if(this.view.historyforward.size() > 1 || this.view.webView.canGoForward())
	    {
	    	this.view.forward.setImageResource(R.drawable.forward);
	    }
	    else
	    {
	    	this.view.forward.setImageResource(R.drawable.forward_disabled);
	    }
		super.onPageFinished(view, url);
	}
			

	
	@Override
	public final boolean shouldOverrideUrlLoading(WebView webView, String url)
	{
		// The flag set here is read by doUpdateVisitedHistory for the visit this navigation
		// produces.
		ParsedUrl parsedUrl = NetUtil.parseUrl(view.context, url);
		view.IsOrgURL = parsedUrl.isOrgUrl;
		if(parsedUrl.isContent)
		{
			if(!parsedUrl.url.equals(""))
				view.url = parsedUrl.url;
			if(!parsedUrl.navId.equals(""))
				view.NavID = parsedUrl.navId;

			Thread loadContent = new Thread(view.loadContent);
			loadContent.start();

			view.mHandler.post(new ContentLoadedRunnable(this));
		}
		else
		{	
			if(parsedUrl.actionType == UrlActionType.ACTION)
			{
				 // The index is parsed from the URL, and an index at or past the action count is
				 // ignored; for example, with 2 items, index 2 does nothing.
				 if(callback.actionItems.size() > Integer.parseInt(parsedUrl.index) )
				 {
			    	 ActionItem actionItem = (ActionItem) callback.actionItems.get(Integer.parseInt(parsedUrl.index));
			    	 ActionHelper.open(view.context, actionItem, null);
				 }
			}
			else if(parsedUrl.isOrgUrl)
			{
				// Returning false lets the web view load the URL itself.
				super.shouldOverrideUrlLoading(webView, url);
				return false;
			}
			else if(parsedUrl.actionType == UrlActionType.ACTIONGROUP)
			{
				int index = Integer.parseInt(parsedUrl.index);
				NetUtil.parseUrl(view.context , "actionitems:" + index);
			}
		}
		// Every path except the isOrgUrl branch returns true, so the web view does not load those
		// URLs on its own.
		return true;
	}

}
