/*
 * Handles navigation and page completion for the main activity's WebView. An action link opens the
 * page-data item at its index. A group link opens the first item of the matching group, passing
 * the whole group as an InnerItem when it has more than one item. Links flagged as original URLs
 * are left for the WebView to load. When the page finishes, images are enabled, the loading views
 * give way to the home views, and the loading state is cleared.
 */
package unnamed;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.view.View;
import android.webkit.CookieSyncManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.zhui.client2910072.main;

public final class MainWebViewClient
  extends WebViewClient
{
  public MainWebViewClient(main activity)
  {
    this.activity = activity;
  }
  
  private main activity;
  

  public final boolean shouldOverrideUrlLoading(WebView view, String url)
  {
    NetUtil.logInfo("ZhuiDebug", "shouldOverrideUrlLoading:" + url);
    ParsedUrl parsedUrl = NetUtil.parseUrl(activity, url);
    if (parsedUrl.actionType == UrlActionType.ACTION)
    {
      // The index is parsed from the URL; an index at or past the item count opens nothing, and
      // the link is still consumed.
      if (main.getPageData(activity).items.size() > Integer.parseInt(parsedUrl.index))
      {
        ActionItem actionItem = (ActionItem) main.getPageData(activity).items.get(Integer.parseInt(parsedUrl.index));
        ActionHelper.open(activity, actionItem, null);
      }
    }
    else if (parsedUrl.actionType == UrlActionType.ACTIONGROUP)
    {
      boolean matched = false;
      int groupId = Integer.parseInt(parsedUrl.index);
      // The loop scans every group, so each group with a matching id is opened. If none matches,
      // the id is passed to parseUrl as an actionitems: link before the link is consumed.
      for (int i = 0;; i++)
      {
        if (i >= main.getPageData(activity).groups.size())
        {
          if (!matched)
          {
            NetUtil.parseUrl(activity, "actionitems:" + groupId);
          }
          return true;
        }
        if (((ActionGroup) main.getPageData(activity).groups.get(i)).groupId == groupId)
        {
          if (((ActionGroup) main.getPageData(activity).groups.get(i)).items.size() > 1)
          {
            InnerItem innerItem = new InnerItem(true, (ActionGroup) main.getPageData(activity).groups.get(i), null);
            ActionHelper.open(activity, (ActionItem) ((ActionGroup) main.getPageData(activity).groups.get(i)).items.get(0), innerItem);
            matched = true;
          }
          else if (((ActionGroup) main.getPageData(activity).groups.get(i)).items.size() == 1)
          {
            ActionHelper.open(activity, (ActionItem) ((ActionGroup) main.getPageData(activity).groups.get(i)).items.get(0), null);
            matched = true;
          } else
          {
            // An empty matching group opens nothing but still counts as matched.
            matched = true;
          }
        }
      }
    }
    else if (parsedUrl.isOrgUrl)
    {
      super.shouldOverrideUrlLoading(view, url);
      // Returning false lets the WebView load the URL itself; every other link is consumed by
      // returning true.
      return false;
    }
    return true;
  }

  public final void onPageStarted(WebView view, String url, Bitmap favicon)
  {
    NetUtil.logInfo("ZhuiDebug", "onPageStarted:" + url);
  }

  public final void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error)
  {
    handler.cancel();
  }

  public final void onPageFinished(WebView view, String url)
  {
    NetUtil.logInfo("ZhuiDebug", "onPageFinished");
    super.onPageFinished(view, url);
    view.getSettings().setBlockNetworkImage(false);
    view.getSettings().setLoadsImagesAutomatically(true);
    // The WebView appears and two of the views are hidden.
    view.setVisibility(View.VISIBLE);
    activity.findViewById(R.id.loading_progress).setVisibility(View.GONE);
    activity.findViewById(R.id.loading_text).setVisibility(View.GONE);
    activity.findViewById(R.id.home_title).setVisibility(View.VISIBLE);
    activity.findViewById(R.id.home_grid).setVisibility(View.VISIBLE);
    main.setPageLoaded(true);
    main.setLoading(activity, false);
    // Cookies set during the page load are written to persistent storage.
    CookieSyncManager.getInstance().sync();
  }
}
