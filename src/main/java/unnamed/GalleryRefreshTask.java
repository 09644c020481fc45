package unnamed;

import cn.zhui.client2910072.view.CListGalleryView;

import java.util.Iterator;

/**
 * Merges the latest loaded page into the gallery and updates its adapter.
 */
public final class GalleryRefreshTask
  implements Runnable
{
  private CListGalleryView galleryView;

  public GalleryRefreshTask(CListGalleryView paramCListGalleryView)
  {
    this.galleryView = paramCListGalleryView;
  }

  @Override
  public final void run()
  {
    // A reload replaces both lists, while paging appends to them.
    if (CListGalleryView.isReload(this.galleryView))
    {
      CListGalleryView.getArticles(this.galleryView).clear();
      CListGalleryView.getContents(this.galleryView).clear();
    }
    else
    {
      // drop the trailing loading placeholders
      if ((CListGalleryView.getArticles(this.galleryView).size() > 0) && ((Object)CListGalleryView.getArticles(this.galleryView).get(-1 + CListGalleryView.getArticles(this.galleryView).size()) instanceof LoadingItem))
      {
        CListGalleryView.getArticles(this.galleryView).remove(-1 + CListGalleryView.getArticles(this.galleryView).size());
        // With a single page the adapter is given the trimmed list now, because no later page will
        // refresh it.
        if (CListGalleryView.getPageCount(this.galleryView) == 1)
        {
          GalleryListAdapter localGalleryListAdapter2 = (GalleryListAdapter)CListGalleryView.getGallery(this.galleryView).getAdapter();
          localGalleryListAdapter2.items = CListGalleryView.getArticles(this.galleryView);
          localGalleryListAdapter2.notifyDataSetChanged();
        }
      }
      if ((CListGalleryView.getContents(this.galleryView).size() > 0) && ((Object)CListGalleryView.getContents(this.galleryView).get(-1 + CListGalleryView.getContents(this.galleryView).size()) instanceof TextItem))
      {
        CListGalleryView.getContents(this.galleryView).remove(-1 + CListGalleryView.getContents(this.galleryView).size());
        if (CListGalleryView.getPageCount(this.galleryView) == 1)
        {
          GalleryImageAdapter localGalleryImageAdapter2 = (GalleryImageAdapter)CListGalleryView.getGallery(this.galleryView).getAdapter();
          localGalleryImageAdapter2.items = CListGalleryView.getContents(this.galleryView);
          localGalleryImageAdapter2.notifyDataSetChanged();
        }
      }
    }
    // The empty view is shown only when both lists and the new page are empty.
    if ((CListGalleryView.getArticles(this.galleryView).size() <= 0) && (CListGalleryView.getContents(this.galleryView).size() <= 0)
        && (CListGalleryView.getData(this.galleryView).articles.size() <= 0) && (CListGalleryView.getData(this.galleryView).items.size() <= 0))
      this.galleryView.showEmpty(CListGalleryView.getData(this.galleryView).pageInfo);
    else
      CListGalleryView.applyPageInfo(this.galleryView, CListGalleryView.getData(this.galleryView).pageInfo);
    // Articles take precedence; the content branch runs only when the page has no articles.
    if (CListGalleryView.getData(this.galleryView).articles.size() > 0)
    {
      Iterator localIterator2 = CListGalleryView.getData(this.galleryView).articles.iterator();
      while (localIterator2.hasNext())
      {
        ArticleItem localArticleItem = (ArticleItem)localIterator2.next();
        CListGalleryView.getArticles(this.galleryView).add(localArticleItem);
      }
      int localPageCount = CListGalleryView.getData(this.galleryView).pageInfo.pageCount;
      CListGalleryView.getPage(this.galleryView);
      // Later pages refresh the existing adapter. Page 1 gets a new adapter instead.
      if (CListGalleryView.getPage(this.galleryView) > 1)
      {
        // The cast fails if the gallery currently holds the other adapter type, and the failure is
        // silently ignored.
        try
        {
          GalleryListAdapter localGalleryListAdapter1 = (GalleryListAdapter)CListGalleryView.getGallery(this.galleryView).getAdapter();
          localGalleryListAdapter1.items = CListGalleryView.getArticles(this.galleryView);
          localGalleryListAdapter1.notifyDataSetChanged();
        }
        catch (Exception localException1)
        {
        }
      }
      else
      {
        CListGalleryView.getGallery(this.galleryView).setAdapter(new GalleryListAdapter(this.galleryView, CListGalleryView.getHostActivity(this.galleryView)));
      }
    }
    else if (CListGalleryView.getData(this.galleryView).items.size() > 0)
    {
      Iterator localIterator1 = CListGalleryView.getData(this.galleryView).items.iterator();
      while (localIterator1.hasNext())
      {
        ContentItem localContentItem = (ContentItem)localIterator1.next();
        CListGalleryView.getContents(this.galleryView).add(localContentItem);
      }
      int localPageCount = CListGalleryView.getData(this.galleryView).pageInfo.pageCount;
      CListGalleryView.getPage(this.galleryView);
      if (CListGalleryView.getPage(this.galleryView) > 1)
      {
        try
        {
          GalleryImageAdapter localGalleryImageAdapter1 = (GalleryImageAdapter)CListGalleryView.getGallery(this.galleryView).getAdapter();
          localGalleryImageAdapter1.items = CListGalleryView.getContents(this.galleryView);
          localGalleryImageAdapter1.notifyDataSetChanged();
        }
        catch (Exception localException2)
        {
        }
      }
      else
      {
        CListGalleryView.getGallery(this.galleryView).setAdapter(new GalleryImageAdapter(this.galleryView, CListGalleryView.getHostActivity(this.galleryView)));
      }
    }
    CListGalleryView.getHostActivity(this.galleryView).onDataLoaded(CListGalleryView.getData(this.galleryView));
    // Loading is cleared last, so the pager cannot start another fetch while this merge is
    // running.
    CListGalleryView.setLoading(this.galleryView, false);
  }
}
