/*
 * When invoked, passes the gallery view's current loaded data to the host activity's onDataLoaded,
 * the same call GalleryRefreshTask makes at its end.
 */
package unnamed;

import cn.zhui.client2910072.view.CListGalleryView;

public final class GalleryRefreshCallback
  implements Callback
{
  private CListGalleryView galleryView;

  public GalleryRefreshCallback(CListGalleryView galleryView)
  {
    this.galleryView = galleryView;
  }

  @Override
  public final void call()
  {
    CListGalleryView.getHostActivity(this.galleryView).onDataLoaded(CListGalleryView.getData(this.galleryView));
  }
}
