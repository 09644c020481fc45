/*
 * Merges the page data last fetched by the list view into its article and image lists and updates
 * the grid. Then it clears the loading flag, notifies the host activity and dismisses the progress
 * dialog. It changes views, so it must run on the UI thread. Articles take precedence: a page's
 * content items are used only when it has no articles.
 */
package unnamed;

import cn.zhui.client2910072.view.CListGridView;

import java.util.Iterator;

public final class ListDataUpdater
  implements Runnable
{

  private CListGridView list;

  public ListDataUpdater(CListGridView view)
  {
    this.list = view;
  }

  public final void run()
  {
    // A refresh empties both lists first, so the new page replaces what is shown instead of
    // extending it.
    if (CListGridView.isRefresh(this.list))
    {
      CListGridView.getArticleItems(this.list).clear();
      CListGridView.getImageItems(this.list).clear();
    }
    // After that step, a non-empty list means a later page is being added, so the action list is
    // updated. An empty list gets a fresh action list.
    if ((CListGridView.getArticleItems(this.list).size() > 0) || (CListGridView.getImageItems(this.list).size() > 0))
    {
	  CListGridView.updateActionList(this.list, CListGridView.getPageData(this.list).actionItems);

    }
    else
    {
      this.list.initActionList(CListGridView.getPageData(this.list).actionItems);

    }
    if (CListGridView.getPageData(this.list).articles.size() > 0)
    {
        Iterator iterator = CListGridView.getPageData(this.list).articles.iterator();
        while (iterator.hasNext())
        {
          ArticleItem article = (ArticleItem)iterator.next();
          CListGridView.getArticleItems(this.list).add(article);
        }
        // Page 1 or lower gets a new adapter. Later pages reuse the grid's adapter, point it at
        // the grown list and notify it, so page 3 shows items from pages 1 to 3.
        if (CListGridView.getPageIndex(this.list) <= 1)
        {
          CListGridView.getGridView(this.list).setAdapter(new ArticleGridAdapter(this.list, CListGridView.getHostActivity(this.list)));
        }
        else
        {
          try
          {
            ArticleGridAdapter adapter = (ArticleGridAdapter)CListGridView.getGridView(this.list).getAdapter();
            adapter.items = CListGridView.getArticleItems(this.list);
            adapter.notifyDataSetChanged();
          }
          catch (Exception e)
          {
          }
        }
    }
    else if (CListGridView.getPageData(this.list).items.size() > 0)
    {

        Iterator iterator = CListGridView.getPageData(this.list).items.iterator();
        while (iterator.hasNext())
        {
          ContentItem content = (ContentItem)iterator.next();
          CListGridView.getImageItems(this.list).add(content);
        }
        if (CListGridView.getPageIndex(this.list) <= 1)
        {
          CListGridView.getGridView(this.list).setAdapter(new ImageGridAdapter(this.list, CListGridView.getHostActivity(this.list)));
        }
        else
        {
          try
          {
            ImageGridAdapter adapter = (ImageGridAdapter)CListGridView.getGridView(this.list).getAdapter();
            adapter.items = CListGridView.getImageItems(this.list);
            adapter.notifyDataSetChanged();
          }
          catch (Exception e)
          {
          }
        }
    }

	  // This runs whether or not the page had data, so an empty page still ends the loading state.
	  CListGridView.setLoading(this.list, false);
	  CListGridView.getHostActivity(this.list).onDataLoaded(CListGridView.getPageData(this.list));

	CListGridView.getProgressDialog(this.list).dismiss();
  }
}
