/*
 * Watches gallery selection. Touch on the host's content layout is enabled only while position 0
 * is selected. Selecting the last loaded item starts a fetch of the next page.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import cn.zhui.client2910072.view.CListGalleryView;

public final class GallerySelectListener
  implements AdapterView.OnItemSelectedListener
{
  private CListGalleryView galleryView;
  /**
   * Only this result's article count is used, as the per-page size when finding the last loaded
   * position.
   */
  private FavListResult page;

  public GallerySelectListener(CListGalleryView galleryView, FavListResult page)
  {
    this.galleryView = galleryView;
    this.page = page;
  }

  @Override
  public final void onItemSelected(AdapterView parent, View view, int position, long id)
  {
    if (position == 0)
      CListGalleryView.getHostActivity(this.galleryView).contentLayout.setTouchable(true);
    else
      CListGalleryView.getHostActivity(this.galleryView).contentLayout.setTouchable(false);
    // last loaded item selected: fetch the next page
    if ((this.page.articles.size() * CListGalleryView.getPage(this.galleryView) - 1 == position) && (CListGalleryView.getPage(this.galleryView) < CListGalleryView.getPageCount(this.galleryView)) && (!CListGalleryView.isLoading(this.galleryView)))
    {
      // Example: with 10 articles per page and page 2 loaded, position 19 equals 10 * 2 - 1; if
      // the page count exceeds 2 and nothing is loading, page 3 is requested. Clearing reload
      // makes GalleryRefreshTask append rather than replace.
      CListGalleryView.setReload(this.galleryView, false);
      CListGalleryView.nextPage(this.galleryView);
      new Thread(CListGalleryView.getLoadRunnable(this.galleryView)).start();
    }
  }

  @Override
  public final void onNothingSelected(AdapterView parent)
  {
  }
}
