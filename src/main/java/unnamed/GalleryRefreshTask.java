/*
 * Applies a freshly loaded page to the gallery view, so it needs GalleryLoadTask to have stored
 * the data first. A reload empties the accumulated article and content lists, while a paged load
 * first drops a trailing placeholder from each list. Each page appends only one kind of entry, and
 * articles take priority over content items. On page one the gallery gets a fresh adapter; on
 * later pages the existing adapter is given the list and notified. The task ends by passing the
 * data to the host activity and clearing the loading flag.
 */
package unnamed;

import cn.zhui.client2910072.view.CListGalleryView;

import java.util.Iterator;

public final class GalleryRefreshTask
  implements Runnable
{
  private CListGalleryView galleryView;

  public GalleryRefreshTask(CListGalleryView galleryView)
  {
    this.galleryView = galleryView;
  }

  @Override
  public final void run()
  {
    // GallerySelectListener clears the reload flag before it requests the next page, so that path
    // keeps earlier pages; with the flag set, earlier pages are discarded.
    if (CListGalleryView.isReload(this.galleryView))
    {
      CListGalleryView.getArticles(this.galleryView).clear();
      CListGalleryView.getContents(this.galleryView).clear();
    }
    else
    {
      // drop the trailing loading placeholders
      if ((CListGalleryView.getArticles(this.galleryView).size() > 0) && (CListGalleryView.getArticles(this.galleryView).get(-1 + CListGalleryView.getArticles(this.galleryView).size()) instanceof LoadingItem))
      {
        CListGalleryView.getArticles(this.galleryView).remove(-1 + CListGalleryView.getArticles(this.galleryView).size());
        // With a page count of one, the adapter gets the shortened list and is notified at once;
        // with other counts, the list reaches the adapter when the new page is appended below.
        if (CListGalleryView.getPageCount(this.galleryView) == 1)
        {
          GalleryListAdapter adapter = (GalleryListAdapter)CListGalleryView.getGallery(this.galleryView).getAdapter();
          adapter.items = CListGalleryView.getArticles(this.galleryView);
          adapter.notifyDataSetChanged();
        }
      }
      // Same trimming for the content list, where the placeholder is a TextItem and the adapter a
      // GalleryImageAdapter.
      if ((CListGalleryView.getContents(this.galleryView).size() > 0) && (CListGalleryView.getContents(this.galleryView).get(-1 + CListGalleryView.getContents(this.galleryView).size()) instanceof TextItem))
      {
        CListGalleryView.getContents(this.galleryView).remove(-1 + CListGalleryView.getContents(this.galleryView).size());
        if (CListGalleryView.getPageCount(this.galleryView) == 1)
        {
          GalleryImageAdapter adapter = (GalleryImageAdapter)CListGalleryView.getGallery(this.galleryView).getAdapter();
          adapter.items = CListGalleryView.getContents(this.galleryView);
          adapter.notifyDataSetChanged();
        }
      }
    }
    // The empty view is shown only when both lists and the new page are empty.
    if ((CListGalleryView.getArticles(this.galleryView).size() <= 0) && (CListGalleryView.getContents(this.galleryView).size() <= 0)
        && (CListGalleryView.getData(this.galleryView).articles.size() <= 0) && (CListGalleryView.getData(this.galleryView).items.size() <= 0))
      this.galleryView.showEmpty(CListGalleryView.getData(this.galleryView).pageInfo);
    else
      CListGalleryView.applyPageInfo(this.galleryView, CListGalleryView.getData(this.galleryView).pageInfo);
    // Articles win over content items: when a page carries both, only the articles are appended.
    // Example: page 2 with 10 articles adds them after the 10 kept from page 1, so the adapter
    // sees 20.
    if (CListGalleryView.getData(this.galleryView).articles.size() > 0)
    {
      Iterator iterator = CListGalleryView.getData(this.galleryView).articles.iterator();
      while (iterator.hasNext())
      {
        ArticleItem article = (ArticleItem)iterator.next();
        CListGalleryView.getArticles(this.galleryView).add(article);
      }
      int pageCount = CListGalleryView.getData(this.galleryView).pageInfo.pageCount;
      CListGalleryView.getPage(this.galleryView);
      // Page 1 gets a new adapter, while later pages update the adapter already set and notify it.
      // Any exception from that update is swallowed.
      if (CListGalleryView.getPage(this.galleryView) > 1)
      {
        try
        {
          GalleryListAdapter adapter = (GalleryListAdapter)CListGalleryView.getGallery(this.galleryView).getAdapter();
          adapter.items = CListGalleryView.getArticles(this.galleryView);
          adapter.notifyDataSetChanged();
        }
        catch (Exception e)
        {
        }
      }
      else
      {
        // A new GalleryListAdapter replaces whatever adapter the gallery had, for example a
        // GalleryImageAdapter from an earlier load that returned content items.
        CListGalleryView.getGallery(this.galleryView).setAdapter(new GalleryListAdapter(this.galleryView, CListGalleryView.getHostActivity(this.galleryView)));
      }
    }
    else if (CListGalleryView.getData(this.galleryView).items.size() > 0)
    {
      // Reached only when the page has no articles; content items are accumulated the same way.
      Iterator iterator = CListGalleryView.getData(this.galleryView).items.iterator();
      while (iterator.hasNext())
      {
        ContentItem content = (ContentItem)iterator.next();
        CListGalleryView.getContents(this.galleryView).add(content);
      }
      int pageCount = CListGalleryView.getData(this.galleryView).pageInfo.pageCount;
      CListGalleryView.getPage(this.galleryView);
      // Same split as for articles: page 1 gets a new GalleryImageAdapter, later pages notify the
      // existing one.
      if (CListGalleryView.getPage(this.galleryView) > 1)
      {
        try
        {
          GalleryImageAdapter adapter = (GalleryImageAdapter)CListGalleryView.getGallery(this.galleryView).getAdapter();
          adapter.items = CListGalleryView.getContents(this.galleryView);
          adapter.notifyDataSetChanged();
        }
        catch (Exception e)
        {
        }
      }
      else
      {
        CListGalleryView.getGallery(this.galleryView).setAdapter(new GalleryImageAdapter(this.galleryView, CListGalleryView.getHostActivity(this.galleryView)));
      }
    }
    // The host is told about every completed load, empty or not. The loading flag is cleared last,
    // so GallerySelectListener can request another page only after this one is in the list.
    CListGalleryView.getHostActivity(this.galleryView).onDataLoaded(CListGalleryView.getData(this.galleryView));
    CListGalleryView.setLoading(this.galleryView, false);
  }
}
